// Stand-in for MVPArms (not served): keeps the activities of the app, the one in front, and hands
// app-wide messages to one listener.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    public interface MessageListener {
        void handleMessage(AppManager appManager, Message message);
    }

    private static AppManager instance;

    private final Application application;
    private final List<Activity> activities = new ArrayList<>();
    private Activity current;
    private MessageListener messageListener;

    public AppManager(Application application) {
        this.application = application;
        instance = this;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Hands a message to the app's listener. */
    public static void post(Message message) {
        // Only the listener sees the message here; MVPArms's AppManager first acts on its own
        // message codes, such as starting an activity or killing all activities.
        if (instance != null && instance.messageListener != null) {
            instance.messageListener.handleMessage(instance, message);
        }
    }

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public Activity getCurrent() {
        return current;
    }

    public void startActivity(Class<?> activityClass) {
        Intent intent = new Intent(application, activityClass);
        if (current != null) {
            current.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void finishAllExcept(Class<?>... kept) {
        for (Activity activity : new ArrayList<>(activities)) {
            boolean keep = false;
            for (Class<?> c : kept) {
                keep |= c.isInstance(activity);
            }
            if (!keep) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * Nothing here, while MVPArms clears the current activity when that activity stops; this stub
     * clears it only on destroy.
     */
    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (current == activity) {
            current = null;
        }
    }
}
