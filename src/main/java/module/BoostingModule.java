/*
 * Keeps the view it was built with and returns that same instance every time. provideModel hands
 * back a BoostingModel unchanged but typed as BoostingModelContract, for the provider factories in
 * this package.
 */
package module;

import com.norrilor.fast.module.main.model.BoostingModel;

import contract.BoostingModelContract;
import contract.BoostingView;

/** Gives the Boosting component its view and binds the model to its contract. */
public class BoostingModule {
    private final BoostingView view;

    public BoostingModule(BoostingView view) {
        this.view = view;
    }

    BoostingView provideView() {
        return view;
    }

    BoostingModelContract provideModel(BoostingModel model) {
        return model;
    }
}
