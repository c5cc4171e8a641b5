/*
 * Supplies the layout and the ids of its loading, load-failed and load-ended views to the
 * library's LoadMoreView, which shows one of them according to the current load state.
 */
package com.norrilor.component.commonres.adapter;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.norrilor.component.commonres.R;

/**
 * The default {@link LoadMoreView}.
 *
 */
public class DefaultLoadMoreView extends LoadMoreView {
  @Override
  public int getLayoutId() {
    return R.layout.public_load_more_view;
  }

  @Override
  protected int getLoadingViewId() {
    return R.id.load_more_loading_view;
  }

  @Override
  protected int getLoadFailViewId() {
    return R.id.load_more_load_fail_view;
  }

  @Override
  protected int getLoadEndViewId() {
    return R.id.load_more_load_end_view;
  }

}
