package module;

import contract.PreviewImageModelContract;
import contract.PreviewImageViewContract;

/** Gives the PreviewImage component its view and binds the model to its contract. */
public class PreviewImageModule {
    private final PreviewImageViewContract view;

    public PreviewImageModule(PreviewImageViewContract view) {
        this.view = view;
    }

    PreviewImageViewContract provideView() {
        return view;
    }
}
