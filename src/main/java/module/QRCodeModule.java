package module;

import contract.QRCodeModelContract;
import contract.QRCodeViewContract;

/** Gives the QRCode component its view and binds the model to its contract. */
public class QRCodeModule {
    private final QRCodeViewContract view;

    public QRCodeModule(QRCodeViewContract view) {
        this.view = view;
    }

    QRCodeViewContract provideView() {
        return view;
    }
}
