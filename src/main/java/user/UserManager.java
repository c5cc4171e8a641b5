/*
 * Passes ad-controller requests through to the LoginManager singleton and keeps none of its own.
 */
package user;

import ad.AdController;
import app.core.LoginManager;

/** One of the managers that LoginManager holds: the user's side of the app. */
public class UserManager {
    /** The ads the user is shown. */
    public AdController getAdManager() {
        return LoginManager.getInstance().getAdManager();
    }
}
