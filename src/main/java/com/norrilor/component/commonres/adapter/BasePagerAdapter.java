/*
 * Feeds a ViewPager from a list by inflating one view per page from the given layout and passing
 * it, with the item at that position, to the subclass's convert. The inflated page view is also
 * the key object returned from instantiateItem, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.norrilor.component.commonres.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
  private List<T> mDataList;
  private final int mLayoutRes;

  public BasePagerAdapter(int layoutRes, List<T> dataList) {
    mDataList = dataList;
    mLayoutRes = layoutRes;
  }

  @Override
  public int getCount() {
    final List<T> dataList = mDataList;
    return dataList == null ? 0 : dataList.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // Returning POSITION_NONE for every page makes a later notifyDataSetChanged recreate all
    // pages, so a list swapped in through setDataList is shown.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  protected abstract void convert(View itemView, int position, T item);

  protected View getView(ViewGroup container, int position) {
    return LayoutInflater.from(container.getContext()).inflate(mLayoutRes, container, false);
  }

  @Nullable
  public T getItem(int position) {
    // Out-of-range positions give null, and so does every position while the list is null, since
    // getCount is then 0; convert may therefore receive a null item.
    return position < 0 || position >= getCount() ? null : mDataList.get(position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final View itemView = getView(container, position);
    container.addView(itemView);
    convert(itemView, position, getItem(position));
    return itemView;
  }

  public void setDataList(List<T> list) {
    mDataList = list;
  }
}
