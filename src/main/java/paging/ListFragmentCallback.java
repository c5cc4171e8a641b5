/*
 * Divides a paged list screen's work: the screen builds the layout manager and adapter, loads the
 * first page or a numbered one, sets up the empty view when it is created, and decides whether the
 * load-more end footer shows.
 */
package paging;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrilor.component.commonres.adapter.ViewHolder;
import com.norrilor.component.commonres.list.EmptyView;

/** What a paged list screen supplies to its list delegate. */
public interface ListFragmentCallback<T> {
    RecyclerView.LayoutManager createLayoutManager();

    BaseQuickAdapter<T, ViewHolder> createAdapter();

    void loadFirstPage();

    void loadPage(int page);

    void onEmptyViewCreated(EmptyView emptyView);

    boolean isLoadMoreEndVisible();
}
