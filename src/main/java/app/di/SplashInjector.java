/*
 * A component implementing this fills the members of the SplashActivity passed to inject.
 */
package app.di;

import com.norrilor.fast.module.main.ui.activity.SplashActivity;

/** Injects SplashActivity. */
public interface SplashInjector {
    void inject(SplashActivity target);
}
