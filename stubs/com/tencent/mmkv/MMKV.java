// Stand-in for MMKV (native, cannot run on this JVM): a named key-value store kept in the app's
// SharedPreferences file "mmkv_<id>", so every part of the app sees the same values.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static MMKV mmkvWithID(String id, int mode) {
        // The mode is ignored and no MMKV.initialize call is needed here; MMKV throws
        // IllegalStateException without it.
        return new MMKV(id);
    }

    /** The running app's file, looked up on each use. */
    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }
}
