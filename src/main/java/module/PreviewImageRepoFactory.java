package module;

import contract.PreviewImageRepoModule;
import javax.inject.Provider;

public final class PreviewImageRepoFactory {
    public static Provider<PreviewImageRepoModule> create(PreviewImageModule module) {
        return module::provideView;
    }
}
