/*
 * Declares the splash model's getbg request, returned as an RxJava observable of the backend's
 * Response.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.norrilor.component.commonsdk.entity.Response;

import io.reactivex.Observable;

/** The splash screen's data. */
public interface SplashModelContract extends IModel {
    Observable<Response> getbg(String categoryName, int page, int perPage, String order, int cat, int adsCat);
}
