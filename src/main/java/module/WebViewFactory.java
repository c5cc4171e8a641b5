/*
 * Exposes the module's stored view as a Provider of that same instance.
 */
package module;

import contract.WebViewContract;
import javax.inject.Provider;

public final class WebViewFactory {
    public static Provider<WebViewContract> create(WebModule module) {
        return module::provideView;
    }
}
