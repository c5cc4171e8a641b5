/*
 * Finishes whatever activity it is handed, which ends that screen.
 */
package network;

import android.app.Activity;

/** One of the managers that LoginManager holds: after a login it closes the screen that asked. */
public class NetworkManager {
    public void handle(Activity current) {
        current.finish();
    }
}
