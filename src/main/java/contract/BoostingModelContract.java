package contract;

import com.jess.arms.mvp.IModel;

/** The Boosting screen's data. */
public interface BoostingModelContract extends IModel {
}
