package com.norrilor.fast.module.common.presenter;

import pa.a_2;

import s3.PreviewImageModelContract;
import s3.PreviewImageRepoModule;

public final class PreviewImagePresenterFactory implements oa.b_2<PreviewImagePresenter> {
    private final a_2<PreviewImageModelContract> modelProvider;
    private final a_2<PreviewImageRepoModule> repoModuleProvider;

    public PreviewImagePresenterFactory(a_2<PreviewImageModelContract> modelProvider, a_2<PreviewImageRepoModule> repoModuleProvider) {
        this.modelProvider = modelProvider;
        this.repoModuleProvider = repoModuleProvider;
    }

    public static PreviewImagePresenterFactory create(a_2<PreviewImageModelContract> modelProvider, a_2<PreviewImageRepoModule> repoModuleProvider) {
        return new PreviewImagePresenterFactory(modelProvider, repoModuleProvider);
    }

    @Override
    public PreviewImagePresenter get() {
        return new PreviewImagePresenter(modelProvider.get(), repoModuleProvider.get());
    }
}
