package module;

import contract.WebModelContract;
import contract.WebViewContract;

/** Gives the Web component its view and binds the model to its contract. */
public class WebModule {
    private final WebViewContract view;

    public WebModule(WebViewContract view) {
        this.view = view;
    }

    WebViewContract provideView() {
        return view;
    }
}
