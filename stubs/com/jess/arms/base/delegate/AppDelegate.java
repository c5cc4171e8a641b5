// Stand-in for MVPArms (not served): reads the ConfigModules that the manifest names (meta-data
// whose value is "ConfigModule"), runs their lifecycles and callbacks, builds the app component
// (Gson, OkHttp, Retrofit, repository manager, app manager, cache) from their options and drives
// the fragments' framework hooks.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import config.ConfigBuilder;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ui.DialogConfig;

public class AppDelegate implements AppLifecycles {
    /** The backend's base URL: a setting, read from this system property. */
    public static final String BASE_URL_PROPERTY = "fast.api.url";

    private final List<ConfigModule> modules = new ArrayList<>();
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private AppComponent appComponent;

    public AppDelegate(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if ("ConfigModule".equals(info.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("ConfigModule", e);
        }
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(context, appLifecycles);
            module.injectActivityLifecycle(context, activityLifecycles);
            module.injectFragmentLifecycle(context, fragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        ConfigBuilder.Builder builder = new ConfigBuilder.Builder();
        for (ConfigModule module : modules) {
            module.applyOptions(application, builder);
        }
        // Built by hand here; MVPArms builds the component with Dagger and also stores the config
        // modules in its extras cache.
        appComponent = new Component(application, builder.build(application));
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        fragmentLifecycles.add(new FragmentDelegate());
        application.registerActivityLifecycleCallbacks(new FragmentCallbacksInstaller());
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(Application application) {
        // Only the app lifecycles are told here; MVPArms's AppDelegate also unregisters its
        // activity callbacks and drops its component on terminate.
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** Installs the fragment callbacks on each activity and publishes its lifecycle for RxLifecycle. */
    private final class FragmentCallbacksInstaller implements Application.ActivityLifecycleCallbacks {
        private void publish(Activity activity, ActivityEvent event) {
            if (activity instanceof ActivityLifecycleable) {
                ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
            }
        }

        /**
         * Only fragment callbacks and lifecycle events are handled here; MVPArms's activity
         * callbacks also run an IActivity's hooks such as setupActivityComponent and initData.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            publish(activity, ActivityEvent.CREATE);
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override public void onActivityStarted(Activity activity) { publish(activity, ActivityEvent.START); }
        @Override public void onActivityResumed(Activity activity) { publish(activity, ActivityEvent.RESUME); }
        @Override public void onActivityPaused(Activity activity) { publish(activity, ActivityEvent.PAUSE); }
        @Override public void onActivityStopped(Activity activity) { publish(activity, ActivityEvent.STOP); }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { publish(activity, ActivityEvent.DESTROY); }
    }

    /**
     * Runs a fragment's hooks (DialogConfig: setupComponent when created, initViews once its view or
     * dialog exists; IFragment: setupFragmentComponent and initData likewise) and publishes a
     * FragmentLifecycleable's lifecycle for RxLifecycle.
     */
    private final class FragmentDelegate extends FragmentManager.FragmentLifecycleCallbacks {
        private void publish(Fragment f, FragmentEvent event) {
            if (f instanceof FragmentLifecycleable) {
                ((FragmentLifecycleable) f).provideLifecycleSubject().onNext(event);
            }
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            publish(f, FragmentEvent.ATTACH);
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            if (f instanceof DialogConfig) {
                ((DialogConfig) f).setupComponent(appComponent);
            }
            if (f instanceof IFragment) {
                ((IFragment) f).setupFragmentComponent(appComponent);
            }
            publish(f, FragmentEvent.CREATE);
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            publish(f, FragmentEvent.CREATE_VIEW);
        }

        @Override
        public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            if (f instanceof DialogConfig) {
                ((DialogConfig) f).initViews(savedInstanceState);
            }
            if (f instanceof IFragment) {
                ((IFragment) f).initData(savedInstanceState);
            }
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            publish(f, FragmentEvent.START);
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            publish(f, FragmentEvent.RESUME);
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            publish(f, FragmentEvent.PAUSE);
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            publish(f, FragmentEvent.STOP);
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            publish(f, FragmentEvent.DESTROY_VIEW);
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            publish(f, FragmentEvent.DESTROY);
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            publish(f, FragmentEvent.DETACH);
        }
    }

    private static final class Component implements AppComponent {
        private final Application application;
        private final ConfigBuilder config;
        private final AppManager appManager;
        private final Gson gson;
        private final RxErrorHandler rxErrorHandler;
        private final Cache<String, Object> extras = new Cache.MapCache<>();
        private final IRepositoryManager repositoryManager;
        private Retrofit retrofit;

        Component(Application application, ConfigBuilder config) {
            this.application = application;
            this.config = config;
            this.appManager = new AppManager(application);
            GsonBuilder gsonBuilder = new GsonBuilder();
            if (config.gsonConfiguration != null) config.gsonConfiguration.configure(application, gsonBuilder);
            if (config.gsonBuilder != null) config.gsonBuilder.configure(application, gsonBuilder);
            this.gson = gsonBuilder.create();
            this.rxErrorHandler = new RxErrorHandler();
            this.repositoryManager = new RepositoryManager(this::retrofit);
        }

        private synchronized Retrofit retrofit() {
            if (retrofit == null) {
                OkHttpClient.Builder http = new OkHttpClient.Builder();
                if (config.httpHandler != null) {
                    http.addInterceptor(chain -> {
                        Request request = config.httpHandler.beforeRequest(chain, chain.request());
                        Response response = chain.proceed(request);
                        return config.httpHandler.afterResponse(request.url().toString(), chain, response);
                    });
                }
                if (config.okHttpBuilder != null) config.okHttpBuilder.configure(application, http);
                // The base URL comes from a system property with a local fallback, rather than
                // from the ConfigModule options as in MVPArms.
                Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
                        .client(http.build());
                if (config.retrofitBuilder != null) config.retrofitBuilder.configure(application, builder);
                retrofit = builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
            return retrofit;
        }

        @Override public Application application() { return application; }
        @Override public AppManager appManager() { return appManager; }
        @Override public IRepositoryManager repositoryManager() { return repositoryManager; }
        @Override public RxErrorHandler rxErrorHandler() { return rxErrorHandler; }
        @Override public Gson gson() { return gson; }
        @Override public Cache<String, Object> extras() { return extras; }
    }
}
