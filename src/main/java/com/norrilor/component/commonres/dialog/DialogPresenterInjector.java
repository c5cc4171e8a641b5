/*
 * Sets a bottom dialog fragment's protected presenter from outside the fragment class, which works
 * because both share a package.
 */
package com.norrilor.component.commonres.dialog;

import com.jess.arms.mvp.IPresenter;

public final class DialogPresenterInjector<P extends IPresenter> {


    public static <P extends IPresenter> void injectPresenter(BaseBottomDialogFragment<P> fragment, P presenter) {
        fragment.presenter = presenter;
    }

}
