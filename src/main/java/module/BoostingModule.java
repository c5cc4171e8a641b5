package module;

import com.norrilor.fast.module.main.model.BoostingModel;

import contract.BoostingModel2;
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

    BoostingModel2 provideModel2(BoostingModel model) {
        return model;
    }
}
