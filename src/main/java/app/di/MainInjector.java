/*
 * A component implementing this fills the members of the MainActivity passed to inject.
 */
package app.di;

import com.norrilor.fast.module.main.ui.activity.MainActivity;

/** Injects MainActivity. */
public interface MainInjector {
    void inject(MainActivity target);
}
