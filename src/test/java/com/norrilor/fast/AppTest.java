/*
 * Serves as the base for the app's Robolectric tests. An @After hook resets library and app
 * statics by reflection, and static helpers check app-data paths, lay out lists and drive the main
 * looper alongside real threads.
 */
package com.norrilor.fast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.norrilor.component.commonsdk.core.ActivityLifecycleCallbacksImp;
import com.norrilor.fast.util.PrefsManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Robolectric starts a new Application for each test in the same JVM; a device starts one per
 * process. What the app keeps in statics (its singletons, the event bus, the router) is cleared after
 * each test so the next test's app starts as a fresh process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Each reset finds a private field or method by its name; if one is not there, the reflective
     * lookup throws and fails the test instead of leaving state behind. The order here does not
     * matter, since each step clears independent static state.
     */
    @After
    public void freshProcessForTheNextTest() throws Exception {
        set(PrefsManager.class, "instance", null);
        set(ActivityLifecycleCallbacksImp.class, "sNoncompatDensity", 0f);
        ((Map<?, ?>) get(SPUtils.class, null, "SP_UTILS_MAP")).clear();
        // The utilcode lifecycle singleton still holds activities, status listeners and callbacks
        // from the previous test. Its lists and map are emptied in place rather than replaced.
        Class<?> utilsLifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Object lifecycle = get(utilsLifecycle, null, "INSTANCE");
        for (String list : new String[]{"mActivityList", "mStatusListeners"}) {
            ((Collection<?>) get(utilsLifecycle, lifecycle, list)).clear();
        }
        ((Map<?, ?>) get(utilsLifecycle, lifecycle, "mActivityLifecycleCallbacksMap")).clear();
        ((List<?>) get(EventBus.class, EventBus.getDefault(), "subscribers")).clear();
        set(Class.forName("com.alibaba.android.arouter.launcher.ARouter"), "hasInit", false);
        set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        // Warehouse.clear is invoked statically to empty ARouter's route store. Together with both
        // hasInit flags set to false, this lets the next test register routes and initialise
        // again.
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /**
     * Whether a path lies in the app's data folder. Each test's app has its own, and a path kept in a
     * static (StorageConfig) holds the first test's, so any test's folder counts.
     */
    static boolean inAppData(String path) {
        // With dataDir /a/b/c/app, a path counts when it starts with /a/b/ and contains /app/. For
        // example, /a/b/x/app/files/f counts, even though x differs from c.
        File data = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        return path.startsWith(data.getParentFile().getParent() + File.separator)
                && path.contains(File.separator + data.getName() + File.separator);
    }

    /** Lays a list out on a 1000 x 4000 px area, so that its rows have views to find and click. */
    static void layout(View list) {
        // Exact specs force a 1000 by 4000 px size whatever the list requests; layout then places
        // it at the origin.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    /** Runs the main looper and lets background work (HTTP, router, sockets) finish, for real. */
    static void pump(int millis) throws InterruptedException {
        // pump(100) runs with waited at 0, 20, and so on up to 100, six passes in all: 120 ms of
        // looper time and about 120 ms of real sleep. That gives other threads time to post back
        // work, which the next pass then runs.
        for (int waited = 0; waited <= millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * A null target reads a static field.
     */
    private static Object get(Class<?> type, Object target, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Always writes a static field, passing null as the instance.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
