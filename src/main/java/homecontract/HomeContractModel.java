package homecontract;

import com.jess.arms.mvp.IModel;

/** The home page's data. */
public interface HomeContractModel extends IModel {
}
