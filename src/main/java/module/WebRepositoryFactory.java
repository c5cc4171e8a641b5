/*
 * Each get() forwards to the WebModel provider and returns its model as WebModelContract.
 */
package module;

import com.norrilor.fast.module.common.model.WebModel;

import contract.WebModelContract;
import javax.inject.Provider;

public final class WebRepositoryFactory {
    public static Provider<WebModelContract> create(WebModule module, Provider<WebModel> model) {
        return model::get;
    }
}
