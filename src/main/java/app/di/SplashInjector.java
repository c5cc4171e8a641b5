package app.di;

import com.norrilor.fast.module.main.ui.activity.SplashActivity;

/** Injects the splash screen. */
public interface SplashInjector {
    void inject(SplashActivity activity);
}
