package module;

import contract.WebViewContract;
import javax.inject.Provider;

public final class WebRepoFactory {
    public static Provider<WebViewContract> create(WebModule module) {
        return module::provideView;
    }
}
