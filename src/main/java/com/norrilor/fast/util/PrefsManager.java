/*
 * Lazy singleton over one private SharedPreferences file. It stores privacy consent, an ad count
 * and time for each of three placements, a GAID, the selected server id and the server list as
 * JSON. init must run before the first getInstance, because the constructor reads the static
 * appContext and throws without it. Every setter writes through one shared Editor and then calls
 * apply, which updates memory at once and writes to disk in the background. Getters return false,
 * 0, 0L or an empty string for keys that were never stored.
 */
package com.norrilor.fast.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.CollectionUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norrilor.fast.bean.ServerBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PrefsManager {

    /**
     * Holds the application context rather than the caller's, so the singleton does not keep an
     * Activity alive.
     */
    private static Context appContext;
    private static PrefsManager instance;

    private final SharedPreferences prefs;
    /**
     * One Editor is reused for every write, and each apply commits whatever is pending since the
     * previous apply.
     */
    private final SharedPreferences.Editor editor;

    private PrefsManager() {
        if (appContext == null) {
            throw new RuntimeException("Please initialize in Application!");
        }
        prefs = appContext.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Created on the first call. A call before init throws from the constructor and leaves
     * instance null, so a later call made after init still succeeds.
     */
    public static PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    /**
     * Calling init again after the instance exists changes appContext but not the preferences
     * already opened.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * A compile-time constant, so the constructor can use it even though it is declared further
     * down.
     */
    private static final String DB_NAME = "MimiDb";

    /**
     * The stored key text differs from the constant name; renaming it would orphan values already
     * saved.
     */
    private static final String KEY_IS_AGREE_PRIVACY_POLICY = "is_agree_privacy_police";
    private static final String KEY_HOME_NATIVE_AD_COUNT = "key_home_native_ad_count";
    private static final String KEY_HOME_NATIVE_AD_TIME = "key_home_native_ad_time";

    private static final String KEY_LINKED_AD_COUNT = "key_linked_ad_count";
    private static final String KEY_LINKED_AD_TIME = "key_linked_ad_time";


    private static final String KEY_DISCONNECT_AD_COUNT = "key_disconnect_ad_count";
    private static final String KEY_DISCONNECT_AD_TIME = "key_disconnect_ad_time";
    private static final String KEY_GAID = "key_get_gaid";
    private static final String KEY_SELECTED_SERVER_ID = "selected_server_id";
    private static final String KEY_SERVER_LIST = "server_list";

    public boolean isAgreePrivacyPolicy() {
        return prefs.getBoolean(KEY_IS_AGREE_PRIVACY_POLICY, false);
    }

    public void setAgreePrivacyPolicy(boolean isAgreePrivacyPolicy) {
        editor.putBoolean(KEY_IS_AGREE_PRIVACY_POLICY, isAgreePrivacyPolicy);
        editor.apply();
    }

    public int getHomeNativeAdCount() {
        return prefs.getInt(KEY_HOME_NATIVE_AD_COUNT, 0);
    }

    public void setHomeNativeAdCount(int adCount) {
        editor.putInt(KEY_HOME_NATIVE_AD_COUNT, adCount);
        editor.apply();
    }

    public long getHomeNativeAdTime() {
        return prefs.getLong(KEY_HOME_NATIVE_AD_TIME, 0L);
    }

    public void setHomeNativeAdTime(long adTime) {
        editor.putLong(KEY_HOME_NATIVE_AD_TIME, adTime);
        editor.apply();
    }

    public int getLinkedAdCount() {
        return prefs.getInt(KEY_LINKED_AD_COUNT, 0);
    }

    public void setLinkedAdCount(int adCount) {
        editor.putInt(KEY_LINKED_AD_COUNT, adCount);
        editor.apply();
    }

    public long getLinkedAdTime() {
        return prefs.getLong(KEY_LINKED_AD_TIME, 0L);
    }

    public void setLinkedAdTime(long adTime) {
        editor.putLong(KEY_LINKED_AD_TIME, adTime);
        editor.apply();
    }

    public int getDisconnectAdCount() {
        return prefs.getInt(KEY_DISCONNECT_AD_COUNT, 0);
    }

    public void setDisconnectAdCount(int adCount) {
        editor.putInt(KEY_DISCONNECT_AD_COUNT, adCount);
        editor.apply();
    }

    public long getDisconnectAdTime() {
        return prefs.getLong(KEY_DISCONNECT_AD_TIME, 0L);
    }

    public void setDisconnectAdTime(long adTime) {
        editor.putLong(KEY_DISCONNECT_AD_TIME, adTime);
        editor.apply();
    }

    public String getGaid() {
        return prefs.getString(KEY_GAID, "");
    }

    public void setGaid(String gaid) {
        editor.putString(KEY_GAID, gaid);
        editor.apply();
    }

    public String getSelectedServerId() {
        return prefs.getString(KEY_SELECTED_SERVER_ID, "");
    }

    public void setSelectedServerId(String id) {
        editor.putString(KEY_SELECTED_SERVER_ID, id);
        editor.apply();
    }

    /**
     * Returns a new empty list when nothing is stored; otherwise Gson rebuilds the list from the
     * JSON written by setServerList. The anonymous TypeToken subclass keeps the ServerBean element
     * type that erasure would otherwise lose.
     */
    public List<ServerBean> getServerList() {
        List<ServerBean> serverList = new ArrayList<>();
        String serverListStr = prefs.getString(KEY_SERVER_LIST, "");
        Type type = new TypeToken<List<ServerBean>>() {
        }.getType();
        if (!TextUtils.isEmpty(serverListStr)) {
            serverList = GsonUtils.fromJson(serverListStr, type);
        }
        return serverList;
    }

    /**
     * Copies into a fresh ArrayList, so a null or empty input is stored as "[]" and reads back as
     * an empty list.
     */
    public void setServerList(List<ServerBean> serverList) {
        List<ServerBean> cloneList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(serverList)) {
            cloneList.addAll(serverList);
        }
        editor.putString(KEY_SERVER_LIST, GsonUtils.toJson(cloneList));
        editor.apply();
    }
}
