/*
 * Stores the PreviewImage view at construction; provideView returns that same instance on every
 * call.
 */
package module;

import contract.PreviewImageViewContract;

/** Gives the PreviewImage component its view. */
public class PreviewImageModule {
    private final PreviewImageViewContract view;

    public PreviewImageModule(PreviewImageViewContract view) {
        this.view = view;
    }

    PreviewImageViewContract provideView() {
        return view;
    }
}
