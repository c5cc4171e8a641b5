package contract;

import com.jess.arms.mvp.IModel;

/** The PreviewImage screen's data. */
public interface PreviewImageModelContract extends IModel {
}
