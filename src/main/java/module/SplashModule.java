package module;

import com.norrilor.fast.module.main.model.SplashModel;

import contract.SplashModel2;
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

    SplashModel2 provideModel2(SplashModel model) {
        return model;
    }
}
