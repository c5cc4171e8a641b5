package com.norrilor.component.commonres.adapter;

/**
 * Presents one kind of list item.
 *
 * @param <T> the type parameter
 */
public abstract class ItemPresenter<T> {
  /** The item's layout. */
  public abstract int getLayoutRes();
}
