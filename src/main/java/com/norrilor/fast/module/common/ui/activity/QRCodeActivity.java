/*
 * Shows the signed-in user's QR card: the avatar, the nickname, a QR bitmap the presenter makes
 * from the user's scan code, and the recommend id. getLayoutId runs the router's injection on this
 * activity. initData then reads the user from SessionManager to fill the views, and no intent
 * extras are used. The share button opens a ShareSheetDialog only when a server config is present.
 * Activity results with request code 4098 are passed to the presenter.
 */
package com.norrilor.fast.module.common.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrilor.component.commonres.widget.radius.RadiusImageView;
import com.norrilor.component.commonsdk.entity.User;
import com.norrilor.fast.R;
import com.norrilor.fast.module.common.presenter.QRCodePresenter;
import com.norrilor.fast.module.common.ui.dialog.ShareSheetDialog;

import app.activity.di.QRCodeComponent;
import contract.QRCodeViewContract;
import com.jess.arms.di.component.AppComponent;
import image.ImageLoader;
import module.QRCodeModule;
import router.RouterManager;
import app.util.SessionManager;

public class QRCodeActivity extends BaseActivity<QRCodePresenter> implements QRCodeViewContract {
    @BindView(R.id.iv_avatar)
    RadiusImageView mRivAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_qr_code)
    ImageView mIvPrCode;
    @BindView(R.id.cl_qr_code)
    ConstraintLayout mClCode;
    @BindView(R.id.tv_mine)
    TextView mTvMine;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        RouterManager.getInstance().inject(this);
        return R.layout.activity_qr_code;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        QRCodeComponent.newBuilder()
                .appComponent(appComponent)
                .module(new QRCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every value shown on the card comes from this session user.
        User user = SessionManager.getUser();
        //加载头像
        ImageLoader.load(mRivAvatar, user.getHead());
        mTvNickname.setText(user.getNick_name());
        // The presenter turns the user's scan code string into the bitmap, and it is shown as is.
        Bitmap qrBitmap = mPresenter.createQrBitmap(user.getScan_qr_code());
        mIvPrCode.setImageBitmap(qrBitmap);
        mTvMine.setText(user.getRecommend_id());
    }

    @OnClick(R.id.tv_share)
    public void onShareClick() {
        // Without a server config the tap does nothing.
        if (SessionManager.getServerConfig() != null) {
            ShareSheetDialog.ConfigShareParamsBuilder builder = new ShareSheetDialog.ConfigShareParamsBuilder();
            // No options are set on the builder before build() is called.
            builder.build().show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked. resultCode and data are not passed on, and other
        // request codes are ignored.
        if (requestCode == 4098) {
            mPresenter.handleActivityResult();
        }
    }
}
