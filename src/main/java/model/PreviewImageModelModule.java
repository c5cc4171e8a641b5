/*
 * Supplies PreviewImageModel instances: each get() builds a new model from the current repository
 * manager, with no further fields set.
 */
package model;

import com.jess.arms.integration.IRepositoryManager;
import com.norrilor.fast.module.common.model.PreviewImageModel;

import javax.inject.Provider;

public final class PreviewImageModelModule {
    public static Provider<PreviewImageModel> provideModel(Provider<IRepositoryManager> manager) {
        return () -> new PreviewImageModel(manager.get());
    }
}
