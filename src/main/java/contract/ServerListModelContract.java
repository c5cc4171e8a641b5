package contract;

import com.jess.arms.mvp.IModel;

/** The ServerList screen's data. */
public interface ServerListModelContract extends IModel {
}
