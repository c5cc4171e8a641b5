package contract;

import com.jess.arms.mvp.IModel;

/** The ServerList screen's data. */
public interface ServerListModel2 extends IModel {
}
