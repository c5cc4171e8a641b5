/*
 * Wraps the module's stored view in a Provider that always returns it.
 */
package module;

import contract.QRCodeViewContract;
import javax.inject.Provider;

public final class QRCodeViewFactory {
    public static Provider<QRCodeViewContract> create(QRCodeModule module) {
        return module::provideView;
    }
}
