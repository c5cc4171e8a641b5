/*
 * Retrofit turns each method into a GET request, and every parameter becomes a query value. The
 * int values are always sent, e.g. page=1&per_page=20. getbg and search read the body into
 * Response, while checkAppVersion hands the raw body to its caller.
 */
package api;

import com.norrilor.component.commonsdk.entity.Response;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The backend's endpoints. */
public interface ApiService {
    @GET("api/servers")
    Observable<Response> getbg(@Query("category") String categoryName, @Query("page") int page,
                               @Query("per_page") int perPage, @Query("order") String order,
                               @Query("cat") int cat, @Query("ads_cat") int adsCat);

    @GET("api/version")
    Observable<ResponseBody> checkAppVersion();

    @GET("api/search")
    Observable<Response> search(@Query("keyword") String keyword, @Query("country") String country);
}
