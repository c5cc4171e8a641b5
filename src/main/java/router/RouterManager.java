/*
 * Loads ARouter's generated tables into its LogisticsCenter by reflection. getService looks up a
 * provider by class, and inject runs a target's generated injector if one exists. The single
 * instance holds no state of its own.
 */
package router;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import injection.Injector;

/**
 * The app's router on ARouter: its generated route table, services and the generated field
 * injectors (Target$$ARouter$$Autowired).
 */
public final class RouterManager {
    private static final RouterManager INSTANCE = new RouterManager();
    /**
     * Each table name is appended to this prefix; for example, Root$$app becomes
     * com.alibaba.android.arouter.routes.ARouter$$Root$$app.
     */
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the app's route table, interceptors and providers with ARouter, as ARouter's build
     * plugin does; ARouter.init runs after it.
     */
    public static void registerRoutes() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            // Access is forced open, and register is invoked with a null receiver because it is
            // called as a static method.
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Interceptors$$app"}) {
                register.invoke(null, ROUTES + table);
            }
        } catch (ReflectiveOperationException e) {
            // A missing class or method, or an exception thrown inside register, is rethrown
            // unchecked, so a broken table fails at the call.
            throw new IllegalStateException("route table", e);
        }
    }

    public <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    /** Fills the target's routed fields through its generated injector, when it has one. */
    public void inject(Object target) {
        // For a target of class com.x.Home, the injector loaded is com.x.Home$$ARouter$$Autowired,
        // built through its no-argument constructor.
        try {
            ((Injector) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired")
                    .getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // the target has no routed fields
        } catch (ReflectiveOperationException e) {
            // An injector class that exists but cannot be built or run is an error, unlike one
            // that is absent.
            throw new IllegalStateException("inject " + target.getClass().getName(), e);
        }
    }
}
