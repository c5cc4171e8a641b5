/*
 * Builds a PreviewImagePresenter for Dagger from a model provider and a view provider. Each call
 * to get asks both providers again, so whether presenters share a model or view depends only on
 * the providers passed in.
 */
package com.norrilor.fast.module.common.presenter;

import javax.inject.Provider;

import contract.PreviewImageModelContract;
import contract.PreviewImageViewContract;

public final class PreviewImagePresenterFactory implements dagger.internal.Factory<PreviewImagePresenter> {
    private final Provider<PreviewImageModelContract> modelProvider;
    private final Provider<PreviewImageViewContract> viewProvider;

    public PreviewImagePresenterFactory(Provider<PreviewImageModelContract> modelProvider, Provider<PreviewImageViewContract> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static PreviewImagePresenterFactory create(Provider<PreviewImageModelContract> modelProvider, Provider<PreviewImageViewContract> viewProvider) {
        return new PreviewImagePresenterFactory(modelProvider, viewProvider);
    }

    @Override
    public PreviewImagePresenter get() {
        // The model is fetched before the view, matching the constructor's argument order.
        return new PreviewImagePresenter(modelProvider.get(), viewProvider.get());
    }
}
