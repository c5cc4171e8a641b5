/*
 * Applied through compose. subscribeOn runs the subscription, and so the upstream work, on the io
 * pool. observeOn delivers every item, error and completion on the main thread.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Does a stream's work off the main thread and hands its results to the main thread, where the view shows them. */
public class LoadingTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
