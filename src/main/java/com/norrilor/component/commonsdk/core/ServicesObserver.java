/*
 * Base RxJava Observer for service calls that turns every failure into a ServicesException with a
 * code and message, then dispatches it. onSubscribe hands the Disposable to the presenter and
 * shows loading on the view; onComplete and onError hide it. onError maps network, timeout and
 * HTTP errors to codes, and onServicesException then toasts, posts re-login or login-status
 * events, or forwards the code and message to the abstract onError(int, String). Subclasses
 * implement onNext and onError(int, String).
 */
package com.norrilor.component.commonsdk.core;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.norrilor.component.commonsdk.http.ServicesException;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;

import app.state.StateHolder;

import app.util.EventUtils;
import app.util.SessionManager;
import app.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * RxJava统一错误处理
 */
public abstract class ServicesObserver<T> implements Observer<T> {

    /**
     * Optional; when set, it receives each Disposable through addDispose.
     */
    private BasePresenter mPresenter;
    /**
     * Optional view that shows loading on subscribe and hides it on completion or error; it can be
     * attached later with setRootView.
     */
    private IView mRootView;
    /**
     * Gates the toast for recoverable errors; code 4005 can still toast when this is false.
     */
    private boolean mShowErrorToast;

    public ServicesObserver(BasePresenter presenter) {
        this(presenter, null, true);
    }

    public ServicesObserver(BasePresenter presenter, IView rootView) {
        this(presenter, rootView, true);
    }

    public ServicesObserver(BasePresenter presenter, IView rootView, boolean showErrorToast) {
        this.mRootView = rootView;
        this.mPresenter = presenter;
        this.mShowErrorToast = showErrorToast;
    }

    @Deprecated
    public ServicesObserver(IView rootView) {
        this(rootView, true);
    }

    public ServicesObserver(IView rootView, boolean showErrorToast) {
        this(showErrorToast);
        this.mRootView = rootView;
    }

    /**
     * The boolean-only constructor leaves both presenter and view null, so there is no disposal
     * tracking and no loading indicator.
     */
    public ServicesObserver(boolean showErrorToast) {
        this.mShowErrorToast = showErrorToast;
    }


    /**
     * @param t 成功返回的T类型数据
     */
    @Override
    public abstract void onNext(T t);

    /**
     * 请求失败回调
     *
     * @param code    状态码
     * @param message 状态描述
     */
    public abstract void onError(int code, String message);

    @Override
    public void onSubscribe(Disposable disposable) {
        // Without a presenter, the Disposable is not stored anywhere by this class.
        if (mPresenter != null) {
            mPresenter.addDispose(disposable);
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
    }

    @Override
    public void onComplete() {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The full stack trace is logged before mapping, since the mapping keeps only a code and
        // message.
        LogUtils.e(Log.getStackTraceString(throwable));
        // Example: an UnknownHostException becomes code -1002 and a SocketTimeoutException becomes
        // -1003; any throwable not matched below becomes -1001.
        if (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException) {
            onServicesException(new ServicesException(-1002, "The network is unavailable!"));
        } else if (throwable instanceof SocketTimeoutException) {
            onServicesException(new ServicesException(-1003, "Request network timeout!"));
        } else if (throwable instanceof HttpException) {
            onHttpException((HttpException) throwable);
        } else if (throwable instanceof ServicesException) {
            onServicesException((ServicesException) throwable);
        } else {
            onServicesException(new ServicesException(-1001, "unknown error"));
        }
        // Rx delivers onError or onComplete, never both, so hideLoading() runs once per stream.
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }

    /**
     * 处理Http请求错误
     */
    private void onHttpException(HttpException throwable) {
        int code;
        String message;
        // Example: a 404 response becomes code 404 with a fixed message; an unlisted code such as
        // 502 keeps its code and uses the response's own status message.
        if (throwable.code() == 504) {
            code = throwable.code();
            message = "The network connection is unavailable";
        } else if (throwable.code() == 500) {
            code = throwable.code();
            message = "Server error";
        } else if (throwable.code() == 401) {
            code = throwable.code();
            message = "Login expired, please log in again";
        } else if (throwable.code() == 404) {
            code = throwable.code();
            message = "The request address does not exist";
        } else if (throwable.code() == 403) {
            code = throwable.code();
            message = "The request was rejected by the server";
        } else if (throwable.code() == 307) {
            code = throwable.code();
            message = "The request is redirected to another page";
        } else {
            code = throwable.code();
            message = throwable.message();
        }
        onServicesException(new ServicesException(code, message));
    }

    /**
     * 处理错误
     */
    private void onServicesException(ServicesException e) {
        // A toast shows when toasts are enabled and the exception reports itself recoverable, or
        // for code 4005 while StateHolder.getReady() is true; this runs before any code-specific
        // handling.
        if ((mShowErrorToast && e.isRecoverable())
                || (e.getCode() == 4005 && StateHolder.getReady())) {
            ToastUtils.showLong(e.getMessage());
        }

        // Codes 101, 102 and 4002 only post the re-login message and return, so onError(int,
        // String) is not called for them.
        switch (e.getCode()) {
            case 101:
            case 102:
            case 4002:
                EventUtils.postMessage(AppManagerCode.EVENT_RE_LOGIN);
                return;
            default:
                break;
        }

        switch (e.getCode()) {
            case 441:
                // 清除登录信息并通知刷新登录状态
                SessionManager.saveToken(null);
                SessionManager.saveUser(null);
                EventUtils.postEvent(AppManagerCode.UPDATE_LOGIN_STATUS);
                break;

            // 440 and 442 also post re-login; like 441 they skip onError(int, String), so only
            // codes outside these six reach subclasses.
            case 440:
            case 442:
                EventUtils.postMessage(AppManagerCode.EVENT_RE_LOGIN);
                break;

            default:
                // Every other code is first posted as an event with its message, then passed to
                // the subclass's onError.
                EventUtils.postMessageWithObject(e.getCode(), e.getMessage());
                onError(e.getCode(), e.getMessage());
                break;
        }
    }

    /**
     * Attaches a view after construction; it must be set before subscription for showLoading to
     * run.
     */
    public void setRootView(IView rootView) {
        this.mRootView = rootView;
    }
}
