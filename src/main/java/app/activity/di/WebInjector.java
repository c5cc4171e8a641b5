/*
 * Single injection entry point for WebActivity, implemented by WebComponent.
 */
package app.activity.di;

import com.norrilor.fast.module.common.ui.activity.WebActivity;

public interface WebInjector {
  void inject(WebActivity activity);
}
