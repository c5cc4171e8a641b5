/*
 * A component implementing this fills the members of the ServerListFragment passed to inject.
 */
package app.di;

import com.norrilor.fast.module.main.ui.fragment.ServerListFragment;

/** Injects ServerListFragment. */
public interface ServerListInjector {
    void inject(ServerListFragment target);
}
