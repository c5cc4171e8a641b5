/*
 * Each get() forwards to the PreviewImageModel provider and returns its model typed as
 * PreviewImageModelContract.
 */
package module;

import com.norrilor.fast.module.common.model.PreviewImageModel;

import contract.PreviewImageModelContract;
import javax.inject.Provider;

public final class PreviewImageRepositoryFactory {
    public static Provider<PreviewImageModelContract> create(PreviewImageModule module, Provider<PreviewImageModel> model) {
        return model::get;
    }
}
