/*
 * Stores the Web view given at construction; provideView returns that same instance each time.
 */
package module;

import contract.WebViewContract;

/** Gives the Web component its view. */
public class WebModule {
    private final WebViewContract view;

    public WebModule(WebViewContract view) {
        this.view = view;
    }

    WebViewContract provideView() {
        return view;
    }
}
