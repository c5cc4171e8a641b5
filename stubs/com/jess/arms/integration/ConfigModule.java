// Stand-in for MVPArms (not served): a module named in the manifest that configures the framework.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;

import java.util.List;

import config.ConfigBuilder;

/**
 * Options go to the app's ConfigBuilder here, not to MVPArms's GlobalConfigModule.
 */
public interface ConfigModule {
    void applyOptions(Context context, ConfigBuilder.Builder builder);

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
