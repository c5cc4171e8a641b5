package minecontract;

import com.jess.arms.mvp.IModel;

/** The user's page data. */
public interface UserService extends IModel {
}
