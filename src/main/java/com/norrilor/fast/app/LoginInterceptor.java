/*
 * Guards every ARouter navigation: routes whose extra equals RouterHub.EXTRA_NO_LOGIN pass
 * straight through, and all others continue only when SessionManager reports a logged-in session.
 */
package com.norrilor.fast.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.norrilor.component.commonsdk.core.RouterHub;

import app.util.SessionManager;

import app.core.LoginManager;

/**
 * @Description : Ps: 路由守卫器
 */
public class LoginInterceptor implements IInterceptor {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void process(Postcard request, InterceptorCallback callback) {
        // Ps: 登录令牌校验，extra 为 EXTRA_NO_LOGIN 的路由无需登录
        if (request.getExtra() != RouterHub.EXTRA_NO_LOGIN) {
            boolean isLogin = SessionManager.isLoggedIn();
            if (!isLogin) {
                // Without a session the login screen is launched first, then this navigation is
                // interrupted with the route path in the error, so the target page does not open.
                LoginManager.getInstance().getLoginLauncher().launch();
                callback.onInterrupt(new IllegalStateException("Login required: " + request.getPath()));
                return;
            }
        }
        callback.onContinue(request);
    }
}
