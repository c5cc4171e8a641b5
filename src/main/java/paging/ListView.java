/*
 * Two entry points for loaded items, each with a flag telling whether the load succeeded.
 */
package paging;

import com.jess.arms.mvp.IView;

import java.util.List;

/** A paged list as its presenter sees it: the first page replaces the data, later pages append. */
public interface ListView<T> extends IView {
    void setData(List<T> data, boolean isSuccess);

    void appendData(List<T> data, boolean isSuccess);
}
