/*
 * Holds the view passed in and returns that same instance from every provideView call.
 */
package homemodule;

import homecontract.HomeContractView;

/** Gives the home component its view. */
public class HomeModule {
    private final HomeContractView view;

    public HomeModule(HomeContractView view) {
        this.view = view;
    }

    public HomeContractView provideView() {
        return view;
    }
}
