/*
 * Saves a previewed image to local storage. saveImage checks the image, then builds an Observable
 * whose body, loadImageToFile, fetches the original-size file through ImageLoader and copies it
 * into StorageConfig.IMAGE_DIR. The result passes through a loading transformer and a lifecycle
 * binding to an observer. That observer asks the media scanner to index the copy and reports
 * success or failure to the view.
 */
package com.norrilor.fast.module.common.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.request.target.Target;
import com.norrilor.component.commonsdk.core.ServicesObserver;
import com.norrilor.fast.R;
import com.norrilor.fast.bean.Image;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import app.util.LoadingTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

import config.StorageConfig;

import contract.PreviewImageModelContract;
import contract.PreviewImageViewContract;

import image.ImageLoader;

/**
 * @Description : 图片预览
 */
public class PreviewImagePresenter extends BasePresenter<PreviewImageModelContract, PreviewImageViewContract> {

    public PreviewImagePresenter(PreviewImageModelContract model, PreviewImageViewContract view) {
        super(model, view);
    }

    /**
     * Blocks on get() until the file is ready; every failure, whether a missing file or an
     * exception from loading or copying, reaches the emitter as the save_picture_fail text, so the
     * view always sees that one message.
     */
    private static void loadImageToFile(final Activity activity, final Image image, ObservableEmitter<File> emitter) throws Exception {
        try {
            File targetFile = ImageLoader.with(activity)
                    .load(image.getPath())
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            if (targetFile != null && targetFile.exists()) {
                // 原图
                File savePath = new File(StorageConfig.IMAGE_DIR, System.currentTimeMillis() + ".png");
                FileUtils.copy(targetFile, savePath);
                emitter.onNext(savePath);
            } else {
                emitter.tryOnError(new Throwable(activity.getString(R.string.save_picture_fail)));
            }
        } catch (Exception e) {
            emitter.tryOnError(new Throwable(activity.getString(R.string.save_picture_fail)));
        }
    }

    public void saveImage(final Image image) {
        final Activity activity = mRootView.getActivity();
        // A null image or an empty path fails at once, before any loading work starts.
        if (image == null || TextUtils.isEmpty(image.getPath())) {
            mRootView.onSaveResult(false, activity.getString(R.string.save_picture_fail));
            return;
        }
        Observable.<File>create(it -> {
            loadImageToFile(activity, image, it);
        }).compose(new LoadingTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ServicesObserver<File>(this) {
                    @Override
                    public void onNext(File value) {
                        // The scan broadcast lets the system media store pick up the new file; the
                        // view then receives its absolute path.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(value));
                        activity.sendBroadcast(intent);
                        mRootView.onSaveResult(true, value.getAbsolutePath());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mRootView.onSaveResult(false, msg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
