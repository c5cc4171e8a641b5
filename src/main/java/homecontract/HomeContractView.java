package homecontract;

import com.jess.arms.mvp.IView;

/** The home page as its presenter sees it. */
public interface HomeContractView extends IView {
}
