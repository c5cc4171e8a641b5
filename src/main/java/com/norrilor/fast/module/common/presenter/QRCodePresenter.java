/*
 * Presenter for the QR code screen: createQrBitmap renders a square code through QrCodeUtil, and
 * onDestroy clears the injected references and recycles any bitmap still held.
 */
package com.norrilor.fast.module.common.presenter;

import android.app.Application;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.SizeUtils;
import com.norrilor.fast.util.QrCodeUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.QRCodeModelContract;
import contract.QRCodeViewContract;

public class QRCodePresenter extends BasePresenter<QRCodeModelContract, QRCodeViewContract> {

    Application application;
    RxErrorHandler errorHandler;
    AppManager appManager;
    private Bitmap qrBitmap;

    public QRCodePresenter(QRCodeModelContract model, QRCodeViewContract view) {
        super(model, view);
    }

    public void reset() {

    }

    public Bitmap createQrBitmap(String value) {
        // 130 dp converted to pixels and used for both sides; at a density of 3.0 that is 390 by
        // 390.
        int size = SizeUtils.dp2px(130.0F);
        return QrCodeUtil.createQrBitmap(value, size, size);
    }

    /** Back from the screen the card opened (request 4098): the card shows the current user again. */
    public void handleActivityResult() {
        mRootView.initData(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
        // The isRecycled check keeps a bitmap from being recycled twice, and the field is cleared
        // afterwards.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }

}
