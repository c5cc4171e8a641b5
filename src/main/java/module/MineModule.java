/*
 * Stores one MineView and returns that same instance from every provideView call.
 */
package module;

import contract.MineView;

/** Gives the user page's component its view. */
public class MineModule {
    private final MineView view;

    public MineModule(MineView view) {
        this.view = view;
    }

    public MineView provideView() {
        return view;
    }
}
