/*
 * launch only posts EVENT_RE_LOGIN through EventUtils and returns at once; the work runs wherever
 * that message is handled.
 */
package app.core;

import com.norrilor.component.commonsdk.core.AppManagerCode;

import app.util.EventUtils;

/** Asks for a new login: the app's message handler clears the session and opens the main screen. */
public class LoginLauncher {
    public void launch() {
        EventUtils.postMessage(AppManagerCode.EVENT_RE_LOGIN);
    }
}
