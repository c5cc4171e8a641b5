package com.norrilor.component.commonres.adapter;

/**
 * Multi item presenter.
 *
 * @param <T> the type parameter
 */
public abstract class MultiItemPresenter<T> extends ItemPresenter<T> {

  /**
   * Gets item types.
   *
   * @return the item types
   */
  public abstract int[] getItemTypes();

  /**
   * Gets item type.
   *
   * @param t the item
   * @return the item type
   */
  public abstract int getItemType(T t);

  /**
   * Gets layout res.
   *
   * @param itemType the item type
   * @return the layout res
   */
  public abstract int getLayoutRes(int itemType);

  /**
   * Multi-type presenters take their layouts from getLayoutRes(int), so this returns 0.
   */
  @Override
  public final int getLayoutRes() {
    return 0;
  }
}
