/*
 * Stores the view handed in at construction and returns it from provideView. provideModel passes a
 * MainModel through under its MainModelContract type for this package's factories.
 */
package module;

import com.norrilor.fast.module.main.model.MainModel;

import contract.MainModelContract;
import contract.MainView;

/** Gives the Main component its view and binds the model to its contract. */
public class MainModule {
    private final MainView view;

    public MainModule(MainView view) {
        this.view = view;
    }

    MainView provideView() {
        return view;
    }

    MainModelContract provideModel(MainModel model) {
        return model;
    }
}
