/*
 * Static helpers built on one application context that init sets: toasts marshalled to the UI
 * thread, a custom coin reward toast, a per-day ad click counter in SharedPreferences, the
 * advertising id, a rendered share card bitmap and manifest channel metadata. init must run first.
 * The OnUi methods drop messages while the context is null, but the other methods use it
 * unchecked.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norrilor.component.commonsdk.entity.User;
import com.norrilor.fast.R;
import com.norrilor.fast.util.PrefsManager;
import com.norrilor.fast.util.QrCodeUtil;

import java.text.SimpleDateFormat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import app.util.SessionManager;
import image.ImageLoader;
import store.ValueStore;

public class ToastUtil {
    /**
     * Holds the application context, not an activity, so keeping it in a static field ties it to
     * no screen.
     */
    private static Context appContext;

    private static void showShortToast(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }

    private static void showLongToast(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
    }

    private static void showShortToastRes(int resId) {
        Toast.makeText(appContext, appContext.getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * runOnUiThread runs the toast at once on the main thread and posts it from any other thread.
     */
    public static void showLongToastOnUi(String message) {
        if (appContext != null) {
            ThreadUtils.runOnUiThread(()->showLongToast(message));
        }
    }

    public static void showShortToastOnUi(String message) {
        if (appContext != null) {
            ThreadUtils.runOnUiThread(() -> showShortToast(message));
        }
    }

    public static void showShortToastResOnUi(int resId) {
        if (appContext != null) {
            ThreadUtils.runOnUiThread(() -> showShortToastRes(resId));
        }
    }

    /**
     * PrefsManager is initialized here with the same context, so anything that reads it depends on
     * this call.
     */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
        PrefsManager.init(appContext);
    }

    /**
     * The key is today's date in the device's default time zone plus ":adClickCount", so each
     * calendar day starts a new count and older keys stay in storage.
     */
    public static void setAdClickCount(int count) {
        String key = String.format("%s:adClickCount", TimeUtils.getNowString(
                new SimpleDateFormat("yyyy-MM-dd")
        ));
        SPUtils.getInstance().put(key, count);
    }

    public static int getAdClickCount() {
        String key = String.format("%s:adClickCount", TimeUtils.getNowString(
                new SimpleDateFormat("yyyy-MM-dd")
        ));
        // A day with no stored count reads as 0.
        return SPUtils.getInstance().getInt(key, 0);
    }

    public static boolean canClickAd() {
        int count = getAdClickCount();
        // True for stored counts 0 through 5; at 6 it turns false.
        return count <= 5;
    }
    public static void showCoinReward(int coin) {
        showRewardView(coin, null, null);
    }

    /**
     * getAdvertisingIdInfo blocks and throws if called on the main thread. That exception, like
     * any other, yields "".
     */
    public static String getAdvertisingId() {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
        } catch (Exception e) {
            // 获取失败时返回空字符串
        }

        return adInfo != null ? adInfo.getId() : "";

    }

    /**
     * The view is inflated with no parent, so its size is set explicitly to 160 by 153 dp.
     */
    public static void showRewardView(int coin, String title, CharSequence desc) {
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.layout_toast_coins, null);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }

        view.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(160),
                SizeUtils.dp2px(153)));


        TextView tvCoins = view.findViewById(R.id.tv_coins);
        // With no desc the text is "金币" plus "+coin", e.g. coin 10 gives "金币+10". With desc and
        // coin > 0 it is desc plus "+coin". With desc and coin <= 0 it is desc alone. SpanUtils
        // applies the color only to the last appended segment, the "+N" part.
        if (TextUtils.isEmpty(desc)) {
            tvCoins.setText(new SpanUtils().append("金币")
                    .append(String.format("+%d", coin))
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_59FF00))
                    .create());
        } else {
            if (coin > 0) {
                tvCoins.setText(new SpanUtils().append(desc)
                        .append(String.format("+%d", coin))
                        .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_59FF00))
                        .create());
            } else {
                tvCoins.setText(desc);
            }

        }

        // Uses utilcode's ToastUtils, not app.util.ToastUtils, to show the custom view centered.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(view);

    }

    /**
     * Builds the share card off screen and returns it as a bitmap. The saved user is used without
     * a null check, so a user must be saved before this is called.
     */
    public static Bitmap createShareCard() {
        // 动态创建 View（不显示）
        View cardView = View.inflate(appContext, R.layout.card_share, null);
            
        TextView tvUserName = cardView.findViewById(R.id.tv_username);
        ImageView imgHead = cardView.findViewById(R.id.iv_head);
        TextView tvGold = cardView.findViewById(R.id.tv_gold);
        ImageView ivQrCode = cardView.findViewById(R.id.iv_qr);

        User user = SessionManager.getUser();

        if(!TextUtils.isEmpty(user.getHead())) {
            imgHead.post(() -> loadHeadImage(imgHead, user));
        }
        tvUserName.setText(user.getNick_name());
        // setFontSize applies only to the last segment, so "元" is drawn at 25 dp and "0.50" keeps
        // the layout's size.
        tvGold.setText(new SpanUtils().append("0.50").append("元").setFontSize(25, true).create());

        // The QR bitmap is square, 110 dp converted to pixels on each side.
        int qrSize = SizeUtils.dp2px(110); // 转为像素
        Bitmap qrBitmap = QrCodeUtil.createQrBitmap(user.getScan_qr_code(), qrSize, qrSize);
        ivQrCode.setImageBitmap(qrBitmap);


        // The card is rendered at 375 by 667 dp, converted to pixels.
        return renderToBitmap(cardView, SizeUtils.dp2px(375), SizeUtils.dp2px(667));
    }


    private static void loadHeadImage(ImageView imgHead, User user) {
        ImageLoader.load(imgHead, user.getHead());
    }

    private static Bitmap renderToBitmap(View cardView, int width, int height) {
        // EXACTLY specs force the given size whatever the layout's own params request.
        cardView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        cardView.layout(0, 0, cardView.getMeasuredWidth(), cardView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(cardView.getWidth(),
                        cardView.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled white before drawing, so transparent parts of the layout come out
        // white.
        canvas.drawColor(Color.WHITE);
        cardView.draw(canvas);
        return bitmap;
    }

    public static String getSavedValue() {
        return ValueStore.get(appContext, "");
    }

    /** Shows the reward for the seconds read. */
    public static void reportReadSeconds(int seconds) {
        // The seconds are shown directly as the coin amount: 30 seconds shows "+30".
        showCoinReward(seconds);
    }

    /** The app's distribution channel, from the manifest's CHANNEL meta-data. */
    public static String getChannel() {
        try {
            Bundle metaData = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing metadata bundle or CHANNEL entry, like an unknown package, yields "".
            return metaData != null ? metaData.getString("CHANNEL", "") : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's default image, for shares that have none. */
    public static Bitmap getDefaultBitmap() {
        return ImageUtils.drawable2Bitmap(appContext.getResources().getDrawable(R.drawable.product_default_icon));
    }
}
