package contract;

import com.jess.arms.mvp.IModel;

/** The QRCode screen's data. */
public interface QRCodeModelContract extends IModel {
}
