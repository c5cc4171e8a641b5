/*
 * Keeps the Splash view it is built with and returns it from provideView. provideModel passes a
 * SplashModel through as SplashModelContract for this package's provider factories.
 */
package module;

import com.norrilor.fast.module.main.model.SplashModel;

import contract.SplashModelContract;
import contract.SplashView;

/** Gives the Splash component its view and binds the model to its contract. */
public class SplashModule {
    private final SplashView view;

    public SplashModule(SplashView view) {
        this.view = view;
    }

    SplashView provideView() {
        return view;
    }

    SplashModelContract provideModel(SplashModel model) {
        return model;
    }
}
