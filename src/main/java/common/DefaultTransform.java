/*
 * Checks each emitted value before LoadingTransformer wraps the stream. A Response with a non-zero
 * code ends the stream as an error. Every other value, whether a Response or not, passes through
 * unchanged.
 */
package common;

import com.norrilor.component.commonsdk.entity.Response;
import com.norrilor.component.commonsdk.http.ServicesException;

import app.util.LoadingTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Runs a request off the main thread and answers on it; a Response whose code is not 0 becomes a
 * ServicesException with the server's code and message.
 */
public class DefaultTransform<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.flatMap(value -> {
            if (value instanceof Response && ((Response) value).getCode() != 0) {
                Response response = (Response) value;
                // Example: a Response with code 2 and msg "busy" becomes ServicesException(2,
                // "busy"), while code 0 is emitted as is.
                return Observable.<T>error(new ServicesException(response.getCode(), response.getMsg()));
            }
            return Observable.just(value);
        }).compose(new LoadingTransformer<>());
    }
}
