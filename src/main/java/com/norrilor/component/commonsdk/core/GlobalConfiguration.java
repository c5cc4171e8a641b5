/*
 * Plugs the app's settings into the framework's ConfigModule. It supplies networking and
 * serialization options for the shared builder, the activity and fragment lifecycle callbacks that
 * set up toolbars, status bars and density, and an app lifecycle hook that initializes ARouter
 * when the Application is created. These methods fill the builder and the lists passed in.
 */
package com.norrilor.component.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;

import converter.ConverterFactories;
import router.RouterManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import config.ConfigBuilder;

import app.core.HeaderInterceptor;
import gsonconfig.DefaultGsonConfiguration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

/**
 * ================================================
 * 根据当前的应用场景实现此接口以提供一些框架所需的信息和订阅框架的某些事件
 * ================================================
 */
public class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, ConfigBuilder.Builder builder) {
        // Gson also writes complex map keys as structured values, Retrofit gets the project's
        // converter factory, and OkHttp allows 60 seconds each for connect, read and write.
        builder
                .httpHandler(new HeaderInterceptor())
                .gsonConfiguration(new DefaultGsonConfiguration())
                .gsonBuilder((context1, builder1) -> builder1.serializeNulls().enableComplexMapKeySerialization())     //序列化null
                .retrofitBuilder((context1, builder1) -> builder1.addConverterFactory(ConverterFactories.create()).build())
                .okHttpBuilder((configure, builder1) -> builder1.connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                )
                .rxCacheBuilder((configure, builder1) -> {
                    // Cached data past expiry is still served when the loader cannot supply fresh
                    // data; the lambda configures the builder in place and returns null.
                    builder1.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        // Each call adds a new callbacks instance; its density baseline sits in static fields, so
        // all instances share it.
        list.add(new ActivityLifecycleCallbacksImp());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        list.add(new FragmentLifecycleCallbacksImp());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        list.add(new AppLifecycles() {
            private void initARouter(Application context) {
                // Logging and debug mode are switched on before ARouter.init, for debug builds only.
                if (AppUtils.isAppDebug(context.getPackageName())) {
                    ARouter.openLog();
                    ARouter.openDebug();
                }
                // Routes are registered before ARouter.init is called.
                RouterManager.registerRoutes();
                ARouter.init(context);
            }

            @Override
            public void attachBaseContext(Context base) {
            }

            @Override
            public void onCreate(Application application) {
                // 初始化路由器
                initARouter(application);
            }

            @Override
            public void onTerminate(Application application) {
            }
        });
    }
}
