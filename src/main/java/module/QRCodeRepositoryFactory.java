/*
 * Each get() forwards to the QRCodeModel provider and returns its model typed as
 * QRCodeModelContract.
 */
package module;

import com.norrilor.fast.module.common.model.QRCodeModel;

import contract.QRCodeModelContract;
import javax.inject.Provider;

public final class QRCodeRepositoryFactory {
    public static Provider<QRCodeModelContract> create(QRCodeModule module, Provider<QRCodeModel> model) {
        return model::get;
    }
}
