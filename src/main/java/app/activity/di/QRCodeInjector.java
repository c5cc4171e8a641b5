/*
 * Single injection entry point for QRCodeActivity, implemented by QRCodeComponent.
 */
package app.activity.di;

import com.norrilor.fast.module.common.ui.activity.QRCodeActivity;

public interface QRCodeInjector {
  void inject(QRCodeActivity activity);
}
