package com.norrilor.component.commonres.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.norrilor.component.commonres.R;

import java.util.Collection;
import java.util.List;

/**
 * A base adapter which can show a divider between cells. The divider is a view
 * with a constant id {@link R.id#public_base_recycler_divider}
 *
 * @param <T> the item type
 */
public abstract class BaseDividerAdapter<T> extends BaseAdapter<T> {

  public BaseDividerAdapter(int layoutResId, List<T> data) {
    super(layoutResId, data);
  }

  public BaseDividerAdapter(List<T> data) {
    super(data);
  }

  public BaseDividerAdapter(int layoutResId) {
    super(layoutResId);
  }

  protected abstract void bind(ViewHolder helper, T item);

  @Override
  protected void convert(ViewHolder helper, T item) {
    bind(helper, item);
    // Runs after bind(), so the divider's visibility always wins over whatever bind() set on it.
    dividerVisible(helper, getLastPosition());
  }

  private void dividerVisible(ViewHolder helper, int lastPosition) {
    final int newVisibility = helper.getAdapterPosition() == lastPosition
        ? View.INVISIBLE
        : View.VISIBLE;
    final View vDivider = helper.getView(R.id.public_base_recycler_divider);
    if (vDivider != null) {
      vDivider.setVisibility(newVisibility);
    }
  }

  private int getLastPosition() {
    // This counts header rows, e.g. three items and one header give 3.
    return mData.size() - 1 + getHeaderLayoutCount();
  }

  @Override
  public void addData(@NonNull Collection<? extends T> newData) {
    // Read before adding: the old last row gets a visible divider again once rows follow it.
    int lastPosition = getLastPosition();
    super.addData(newData);
    notifyItemChanged(lastPosition);
  }

  @Override
  public void remove(int position) {
    super.remove(position);
    // getLastPosition() now reflects the shorter list: when the last row went, the new last row is
    // redrawn without its divider.
    if (position == getLastPosition() + 1) {
      notifyItemChanged(position - 1);
    }
  }

}
