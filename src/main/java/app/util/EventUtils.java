/*
 * Posts app-wide notifications in two ways: integer-coded Messages go through AppManager, and
 * tagged events go through the default EventBus, where the tag string chooses the subscribers.
 */
package app.util;

import android.os.Bundle;
import android.os.Message;

import org.simple.eventbus.EventBus;

import com.jess.arms.integration.AppManager;

public class EventUtils {

    public static void postMessage(int what) {
        Message message = new Message();
        message.what = what;
        // Messages go through AppManager, not EventBus.
        AppManager.post(message);
    }

    public static void postMessageWithObject(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        AppManager.post(message);
    }

    /**
     * Posts an empty Bundle under the tag, not null.
     */
    public static void postEvent(String tag) {
        postEventWithBundle(tag, null);
    }

    public static void postEventWithBundle(String event, Bundle bundle) {
        // A null bundle is swapped for an empty one, so subscribers to this tag always receive a
        // non-null Bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        EventBus.getDefault().post(bundle, event);
    }

    public static void postEventWithObject(String event, Object obj) {
        EventBus.getDefault().post(obj, event);
    }
}
