// Stand-in for RxErrorHandler (not served): hands errors of an Rx stream to one listener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

public class RxErrorHandler {
    public interface ResponseErrorListener {
        void handleResponseError(Context context, Throwable t);
    }

    private final Context context;
    private final ResponseErrorListener listener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void handleError(Throwable t) {
        if (listener != null) {
            listener.handleResponseError(context, t);
        }
    }
}
