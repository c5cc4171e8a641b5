/*
 * Gives every screen the same start and end. onCreate wires the presenter, layout, bindings and
 * event bus before the subclass hooks run, and onDestroy undoes them. Subclasses supply
 * setupActivityComponent and getLayoutId.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.norrilor.component.commonsdk.core.IViewConfig;
import com.norrilor.component.commonsdk.core.ViewConfig;

import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

import app.core.ToastUtil;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's screens: the component hook injects the presenter, then the layout is set, its views
 * bound and the screen's own initView and initData run. The screen takes its tagged events while it
 * lives.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IView, IViewConfig, ActivityLifecycleable {
    protected P mPresenter;
    /**
     * Handed out by provideLifecycleSubject; a BehaviorSubject replays its latest event to each
     * new subscriber.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, so a component that calls ActivityInjector has set mPresenter before
        // initView and initData use it.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutId = getLayoutId(savedInstanceState);
        // A layout id of 0 skips setContentView and ButterKnife and leaves unbinder null, which
        // onDestroy checks.
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        // Registered before the hooks run, so events posted during initView or initData already
        // reach this screen.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event lands on a screen whose views are being unbound.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // After this, getPresenter returns null and the destroyed screen no longer holds the
        // presenter.
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    public P getPresenter() {
        return mPresenter;
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int getLayoutId(Bundle savedInstanceState);

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public ViewConfig getViewConfig() {
        return ViewConfig.DEFAULT.clone();
    }

    /**
     * These do nothing by default; screens that show progress override them.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public void showMessage(String message) {
        ToastUtil.showShortToastOnUi(message);
    }

    public void killMyself() {
        finish();
    }

    public Activity getActivity() {
        return this;
    }

    public Context hostContext() {
        return this;
    }
}
