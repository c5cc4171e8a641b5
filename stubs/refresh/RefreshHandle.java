// Stand-in for SmartRefreshLayout 1.x (not served): the refresh layout as its listener sees it.
package refresh;

public interface RefreshHandle {
    RefreshHandle finishRefresh(boolean success);
}
