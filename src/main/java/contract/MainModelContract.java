/*
 * Declares the main model's backend calls as RxJava observables, a raw body for the update check
 * and Response otherwise, next to the VPN service link.
 */
package contract;

import androidx.lifecycle.MutableLiveData;

import com.jess.arms.mvp.IModel;
import com.norrilor.component.commonsdk.entity.Response;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/** The main screen's data: the backend's lists and the VPN service's state. */
public interface MainModelContract extends IModel {
    Observable<ResponseBody> checkUpdate();

    Observable<Response> getbg(String categoryName, int page, int perPage, String order, int cat, int adsCat);

    Observable<Response> searchByCountry(String country);

    /** Listens to the VPN service's broadcasts and asks it for its state. */
    void registerActionReceiver();

    void reloadServerList();

    /**
     * MainPresenter.vpnStatus returns this on every read.
     */
    MutableLiveData<Boolean> runningState();

    String currentSubscriptionFilter();
}
