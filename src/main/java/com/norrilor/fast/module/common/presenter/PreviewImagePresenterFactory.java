package com.norrilor.fast.module.common.presenter;

import javax.inject.Provider;

import contract.PreviewImageModelContract;
import contract.PreviewImageRepoModule;

public final class PreviewImagePresenterFactory implements dagger.internal.Factory<PreviewImagePresenter> {
    private final Provider<PreviewImageModelContract> modelProvider;
    private final Provider<PreviewImageRepoModule> repoModuleProvider;

    public PreviewImagePresenterFactory(Provider<PreviewImageModelContract> modelProvider, Provider<PreviewImageRepoModule> repoModuleProvider) {
        this.modelProvider = modelProvider;
        this.repoModuleProvider = repoModuleProvider;
    }

    public static PreviewImagePresenterFactory create(Provider<PreviewImageModelContract> modelProvider, Provider<PreviewImageRepoModule> repoModuleProvider) {
        return new PreviewImagePresenterFactory(modelProvider, repoModuleProvider);
    }

    @Override
    public PreviewImagePresenter get() {
        return new PreviewImagePresenter(modelProvider.get(), repoModuleProvider.get());
    }
}
