/*
 * Exposes the module's stored view as a Provider; each get() returns the same view.
 */
package module;

import contract.PreviewImageViewContract;
import javax.inject.Provider;

public final class PreviewImageViewFactory {
    public static Provider<PreviewImageViewContract> create(PreviewImageModule module) {
        return module::provideView;
    }
}
