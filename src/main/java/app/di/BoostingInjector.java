/*
 * A component implementing this fills the members of the BoostingActivity passed to inject.
 */
package app.di;

import com.norrilor.fast.module.main.ui.activity.BoostingActivity;

/** Injects BoostingActivity. */
public interface BoostingInjector {
    void inject(BoostingActivity target);
}
