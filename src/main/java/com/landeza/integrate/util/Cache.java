/*
 * Wraps one private SharedPreferences file named z_account with string and boolean get and put,
 * all through a shared static preferences object and editor. getInstance passes its context to
 * init on each call, so the file is opened by the first call with a non-null context. Until then,
 * puts are dropped and gets return null or the default.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Cache {

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static Cache cache;

    private Cache() {
    }

    public static Cache getInstance(Context context) {
        if (cache == null) {
            cache = new Cache();
        }
        // Called on every getInstance, but it only creates the preferences and editor while they
        // are still null.
        init(context);
        return cache;
    }

    private static void init(Context context) {
        if (context == null) return;
        if (preferences == null) {
            preferences = context.getSharedPreferences("z_account", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = preferences.edit();
            editor.apply();
        }
    }

    public void put(final String key, String value) {
        if (TextUtils.isEmpty(key)) return;
        if (editor != null) {
            editor.putString(key, value);
            // apply writes asynchronously and does not report failure.
            editor.apply();
        }
    }

    public void put(final String key, boolean value) {
        if (TextUtils.isEmpty(key)) return;
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public String get(final String key) {
        if (TextUtils.isEmpty(key)) return null;
        if (preferences != null) {
            return preferences.getString(key, null);
        }
        return null;
    }

    public boolean get(final String key, boolean defValue) {
        if (TextUtils.isEmpty(key)) return defValue;
        if (preferences != null) {
            return preferences.getBoolean(key, defValue);
        }
        return defValue;
    }
}
