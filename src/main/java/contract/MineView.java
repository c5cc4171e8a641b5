package contract;

import com.jess.arms.mvp.IView;

/** The user's page as its presenter sees it. */
public interface MineView extends IView {
}
