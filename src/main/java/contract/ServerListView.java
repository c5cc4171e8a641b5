package contract;

import com.jess.arms.mvp.IView;

/** The server list sheet as its presenter sees it. */
public interface ServerListView extends IView {
}
