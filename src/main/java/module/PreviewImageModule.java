package module;

import contract.PreviewImageModelContract;
import contract.PreviewImageRepoModule;

/** Gives the PreviewImage component its view and binds the model to its contract. */
public class PreviewImageModule {
    private final PreviewImageRepoModule view;

    public PreviewImageModule(PreviewImageRepoModule view) {
        this.view = view;
    }

    PreviewImageRepoModule provideView() {
        return view;
    }
}
