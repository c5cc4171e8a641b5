package com.norrilor.fast.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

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
        // Ps: 登录令牌校验，extra 为 546 的路由无需登录
        if (request.getExtra() != 546) {
            boolean isLogin = SessionManager.isLoggedIn();
            if (!isLogin) {
                LoginManager.getInstance().getLoginLauncher().launch();
                callback.onInterrupt(new IllegalStateException("Login required: " + request.getPath()));
                return;
            }
        }
        callback.onContinue(request);
    }
}
