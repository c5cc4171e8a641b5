package contract;

import com.jess.arms.mvp.IModel;

/** The Boosting screen's data. */
public interface BoostingModel2 extends IModel {
}
