/*
 * Keeps the login session: the user, the token and the server config. The getters build the
 * derived values: login state, raw token string and user id. None of these getters returns null
 * for missing data; each returns false or an empty string instead.
 */
package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;
import com.norrilor.component.commonsdk.entity.ServerConfig;
import com.norrilor.component.commonsdk.entity.Token;
import com.norrilor.component.commonsdk.entity.User;

/**
 * Session data is kept in the in-memory component cache and mirrored as JSON in persistent storage,
 * which is read back when the cache has no entry.
 */
public class SessionManager {

    public static void saveUser(User user) {
        ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).extras().put("key_user_entity", user);
        SPUtils.getInstance().put("key_user_entity", GsonUtils.toJson(user));
    }

    public static void saveToken(Token token) {
        ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).extras().put("key_token_entity", token);
        SPUtils.getInstance().put("key_token_entity", GsonUtils.toJson(token));
    }

    public static User getUser() {
        Object obj = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).extras().get("key_user_entity");
        // On a cache miss the saved JSON is parsed, but the result is not put back into the cache,
        // so every later miss parses it again.
        return obj == null ? GsonUtils.fromJson(SPUtils.getInstance().getString("key_user_entity", ""), User.class) : (User) obj;
    }

    public static Token getToken() {
        Object obj = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).extras().get("key_token_entity");
        return obj == null ? GsonUtils.fromJson(SPUtils.getInstance().getString("key_token_entity", ""), Token.class) : (Token) obj;
    }

    public static boolean isLoggedIn() {
        // A session counts as logged in only with a non-empty token, a stored user and an
        // account_state other than 4.
        return !(TextUtils.isEmpty(getTokenValue()) || getUser() == null || getUser().getAccount_state() == 4);
    }

    public static String getTokenValue() {
        Token token = getToken();
        // A missing token becomes an empty string, so callers can test for it with
        // TextUtils.isEmpty.
        return token != null ? token.getToken() : "";
    }

    public static String getUserId() {
        User user = getUser();
        // Returns an empty string when there is no user or the id is empty; otherwise it looks the
        // user up a second time to return the id.
        return (user == null || TextUtils.isEmpty(user.getId())) ? "" : getUser().getId();
    }

    public static ServerConfig getServerConfig() {
        // The server config is read the same way: cache first, then the JSON stored under the same
        // key.
        Object obj = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).extras().get("key_server_config");
        return obj == null ? GsonUtils.fromJson(SPUtils.getInstance().getString("key_server_config", ""), ServerConfig.class) : (ServerConfig) obj;
    }
}
