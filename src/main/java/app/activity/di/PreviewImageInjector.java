/*
 * Single injection entry point for PreviewImageActivity, implemented by PreviewImageComponent.
 */
package app.activity.di;

import com.norrilor.fast.module.common.ui.activity.PreviewImageActivity;

public interface PreviewImageInjector {
  void inject(PreviewImageActivity activity);
}
