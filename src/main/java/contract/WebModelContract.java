package contract;

import com.jess.arms.mvp.IModel;

/** The Web screen's data. */
public interface WebModelContract extends IModel {
}
