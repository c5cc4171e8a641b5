// Stand-in for AndroidEventBus (not served): delivers a posted object, on the main thread, to every
// registered @Subscriber method whose tag matches and whose one parameter accepts the object.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        for (Object subscriber : subscribers) {
            for (Method method : methodsFor(subscriber.getClass(), event, tag)) {
                Runnable call = () -> invoke(subscriber, method, event);
                // Every call runs on the main thread here, whatever the @Subscriber's mode;
                // AndroidEventBus runs ThreadMode.POST on the posting thread and ASYNC off the
                // main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    call.run();
                } else {
                    mainHandler.post(call);
                }
            }
        }
    }

    private static List<Method> methodsFor(Class<?> type, Object event, String tag) {
        List<Method> found = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s != null && s.tag().equals(tag) && m.getParameterTypes().length == 1
                        && accepts(m.getParameterTypes()[0], event)) {
                    found.add(m);
                }
            }
        }
        return found;
    }

    private static boolean accepts(Class<?> param, Object event) {
        if (event == null) {
            return !param.isPrimitive();
        }
        if (param == boolean.class) return event instanceof Boolean;
        if (param == int.class) return event instanceof Integer;
        if (param == long.class) return event instanceof Long;
        return param.isInstance(event);
    }

    private void invoke(Object subscriber, Method method, Object event) {
        if (!subscribers.contains(subscriber)) {
            return;
        }
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("event " + method.getName(), e.getCause() != null ? e.getCause() : e);
        }
    }
}
