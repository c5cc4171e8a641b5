/*
 * Keeps the QRCode view passed at construction and returns that same object from provideView.
 */
package module;

import contract.QRCodeViewContract;

/** Gives the QRCode component its view. */
public class QRCodeModule {
    private final QRCodeViewContract view;

    public QRCodeModule(QRCodeViewContract view) {
        this.view = view;
    }

    QRCodeViewContract provideView() {
        return view;
    }
}
