/*
 * Drives the card-style screens and dialogs through Robolectric. These are the QR code activity
 * reached by an ARouter route, the image preview pager fed by a local HTTP server, the share sheet
 * built from explicit parameters or from the server config, the update dialog, and ToastUtil's
 * reward toast, share card and daily ad-click counter. Tests share state through two helpers.
 * signIn stores a user and token in SessionManager, and config puts a ServerConfig into the app
 * component's extras. Screens read that state when they open or when a button is clicked, so each
 * test sets it just before the step that depends on it.
 */
package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.norrilor.component.commonsdk.core.RouterHub;
import com.norrilor.component.commonsdk.entity.ServerConfig;
import com.norrilor.component.commonsdk.entity.Token;
import com.norrilor.component.commonsdk.entity.User;
import com.norrilor.fast.bean.Image;
import com.norrilor.fast.module.common.ui.activity.PreviewImageActivity;
import com.norrilor.fast.module.common.ui.activity.QRCodeActivity;
import com.norrilor.fast.module.common.ui.dialog.ShareSheetDialog;
import com.norrilor.fast.module.main.ui.activity.MainActivity;
import com.norrilor.fast.module.mine.ui.dialog.UpdateDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.core.ToastUtil;
import app.util.SessionManager;

/** The QR code card, image preview, share sheet, update dialog, reward toast and share card. */
public class CardsTest extends AppTest {
    /**
     * Builds the session the QR card reads. The nick_name fills tv_nickname, recommend_id "R-7"
     * fills tv_mine and scan_qr_code is the content drawn into the code image. The parsed user is
     * returned so a caller can compare against it.
     */
    private static User signIn() {
        User user = new Gson().fromJson("{\"id\":\"u7\",\"nick_name\":\"Ann\",\"scan_qr_code\":\"https://fast.example/r/u7\",\"recommend_id\":\"R-7\"}", User.class);
        SessionManager.saveUser(user);
        // The token is saved next to the user, so the session holds both, as it would after a real
        // sign-in.
        SessionManager.saveToken(new Gson().fromJson("{\"token\":\"t7\"}", Token.class));
        return user;
    }

    /**
     * Puts the config into the app component's extras cache under "key_server_config". The share
     * button looks it up at click time, so this can be called after the card is already open.
     */
    private static void config(String json) {
        ((App) RuntimeEnvironment.getApplication()).getAppComponent().extras()
                .put("key_server_config", new Gson().fromJson(json, ServerConfig.class));
    }

    @Test
    public void qrCardNeedsASessionAndShowsTheUsersCodeAndShares() throws Exception {
        // With no session saved yet, the route does not open the card: the next started activity
        // is MainActivity instead.
        ARouter.getInstance().build(RouterHub.MINE_QR_CODE).navigation(RuntimeEnvironment.getApplication());
        pump(200);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        signIn();
        ARouter.getInstance().build(RouterHub.MINE_QR_CODE).navigation(RuntimeEnvironment.getApplication());
        pump(200);
        // The intent the router started is replayed into a Robolectric-built activity, so the card
        // runs its full create/start/resume with the route's extras.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QRCodeActivity card = Robolectric.buildActivity(QRCodeActivity.class, open).setup().get();
        assertEquals("Ann", ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("R-7", ((TextView) card.findViewById(R.id.tv_mine)).getText().toString());
        // The image view holds a BitmapDrawable with a nonzero width, showing a code was rendered
        // from the user's scan_qr_code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        assertTrue(qr.getWidth() > 0);

        card.findViewById(R.id.tv_share).performClick();
        pump(50);
        // The first click happens before any config is stored, and no sheet is added.
        assertNull(card.getSupportFragmentManager().findFragmentByTag("ShareSheetDialog"));
        // Once the config carries title, url and text, the same click adds a fragment tagged
        // "ShareSheetDialog".
        config("{\"share_title\":\"T\",\"share_url\":\"https://s\",\"share_text_content\":\"go\"}");
        card.findViewById(R.id.tv_share).performClick();
        pump(50);
        assertNotNull(card.getSupportFragmentManager().findFragmentByTag("ShareSheetDialog"));
    }

    @Test
    public void previewPagesThroughTheImagesAndSavesTheShownOne() throws Exception {
        // A 4x4 PNG is encoded once, and the server returns these bytes for every path, so the
        // preview's download of "/a.png" receives a decodable image.
        Bitmap png = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // Port 0 lets the system choose a free port, which is read back when the URL is built
        // below.
        HttpServer images = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        images.createContext("/", exchange -> {
            // The body length is known up front from the buffered bytes, so a fixed Content-Length
            // is sent instead of chunking.
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        images.start();
        try {
            String url = "http://localhost:" + images.getAddress().getPort() + "/a.png";
            ArrayList<Image> list = new ArrayList<>();
            list.add(new Image(url));
            // The second image is a local file path. On that page the download button is hidden,
            // as checked after paging.
            list.add(new Image("/sdcard/b.png"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                    .putParcelableArrayListExtra("preview_image_data", list);
            PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
            TextView indicator = preview.findViewById(R.id.view_preview_indicator);
            // The indicator is 1-based "position/total": the first of two images reads "1/2", the
            // second "2/2".
            assertEquals("1/2", indicator.getText().toString());
            preview.findViewById(R.id.iv_download).performClick();
            // Saving finishes asynchronously. This polls up to 50 times with 100 ms pumps, about 5
            // s, until the latest toast is the success text. The assert after the loop then fails
            // with the actual toast text if that never happened.
            for (int i = 0; i < 50 && !RuntimeEnvironment.getApplication().getString(R.string.save_image_successfully).equals(ShadowToast.getTextOfLatestToast()); i++) {
                pump(100);
            }
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_image_successfully), ShadowToast.getTextOfLatestToast());
            // The saved file is announced with a media-scanner broadcast, and its path must lie
            // inside the app's data directory as inAppData checks.
            Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
            assertTrue(inAppData(scan.getData().getPath()));
            ((ViewPager) preview.findViewById(R.id.mViewPager)).setCurrentItem(1);
            assertEquals("2/2", indicator.getText().toString());
            assertEquals(View.GONE, preview.findViewById(R.id.iv_download).getVisibility());
            // An intent without "preview_image_data" must still set up without throwing.
            Robolectric.buildActivity(PreviewImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)).setup();
        } finally {
            // The server is stopped in finally, so its port and thread are released even when an
            // assertion fails.
            images.stop(0);
        }
    }

    @Test
    public void shareSheetIsBuiltFromParamsOrTheConfigWithTheShareCardFallback() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The builder is given only a title and url. Clicking the send-group entry must dismiss
        // the sheet.
        ShareSheetDialog sheet = new ShareSheetDialog.ShareParamsBuilder().setTitle("T").setUrl("https://s").build();
        sheet.show(host.getSupportFragmentManager());
        pump(50);
        sheet.getDialog().findViewById(R.id.dlg_share_send_group).performClick();
        pump(50);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ShareSheetDialog"));

        signIn();
        // This config holds a title and text but no share_url. The builder takes its parameters
        // from the stored config, and its cancel entry still dismisses the sheet.
        config("{\"share_title\":\"T\",\"share_text_content\":\"go\"}");
        ShareSheetDialog fromConfig = new ShareSheetDialog.ConfigShareParamsBuilder().build();
        fromConfig.show(host.getSupportFragmentManager());
        pump(50);
        fromConfig.getDialog().findViewById(R.id.dlg_share_cancel).performClick();
        pump(50);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ShareSheetDialog"));
    }

    @Test
    public void updateDialogDismissesOnUpdateByDefaultAndOnItsCloseIcon() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A default dialog shows the close icon, and tapping update dismisses it. getDialog()
        // returns null once the fragment is gone.
        UpdateDialog update = new UpdateDialog();
        update.showDialog(host.getSupportFragmentManager());
        pump(50);
        assertEquals(View.VISIBLE, update.getDialog().findViewById(R.id.iv_close).getVisibility());
        update.getDialog().findViewById(R.id.tv_update).performClick();
        pump(50);
        assertNull(update.getDialog());

        UpdateDialog again = new UpdateDialog();
        again.showDialog(host.getSupportFragmentManager());
        pump(50);
        again.getDialog().findViewById(R.id.iv_close).performClick();
        pump(50);
        assertNull(again.getDialog());

        // A one-element array lets the lambda count clicks, since a captured local must be
        // effectively final.
        int[] updates = {0};
        // Each setter returns the dialog, so version, content, button text, close visibility and
        // listener are chained before showing.
        UpdateDialog set = new UpdateDialog().setVersion("v2.0").setContent("Faster servers").setUpdateText("Get it")
                .setCloseVisible(false).setOnUpdateClickListener(v -> updates[0]++);
        set.showDialog(host.getSupportFragmentManager());
        pump(50);
        assertEquals("v2.0", ((TextView) set.getDialog().findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("Faster servers", ((TextView) set.getDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, set.getDialog().findViewById(R.id.iv_close).getVisibility());
        TextView updateButton = set.getDialog().findViewById(R.id.tv_update);
        assertEquals("Get it", updateButton.getText().toString());
        updateButton.performClick();
        // The custom listener runs exactly once per click.
        assertEquals(1, updates[0]);
    }

    @Test
    public void rewardToastShareCardAndTheDailyAdClickCounter() {
        // With amount 5 and title "Read", tv_coins gets a fixed label with the amount appended and
        // tv_title gets the title. The null third argument is accepted.
        ToastUtil.showRewardView(5, "Read", null);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("金币+5", ((TextView) toast.getView().findViewById(R.id.tv_coins)).getText().toString());
        assertEquals("Read", ((TextView) toast.getView().findViewById(R.id.tv_title)).getText().toString());

        signIn();
        // The share card is drawn after sign-in, and its width is 375 dp converted to pixels for
        // the test display.
        Bitmap card = ToastUtil.createShareCard();
        assertEquals(SizeUtils.dp2px(375), card.getWidth());

        // A count of 5 still allows an ad click and 6 does not. The count is kept in SPUtils under
        // today's "yyyy-MM-dd" date followed by ":adClickCount", so each day reads a fresh key.
        ToastUtil.setAdClickCount(5);
        assertTrue(ToastUtil.canClickAd());
        ToastUtil.setAdClickCount(6);
        assertEquals(false, ToastUtil.canClickAd());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(6, SPUtils.getInstance().getInt(today + ":adClickCount"));
    }
}
