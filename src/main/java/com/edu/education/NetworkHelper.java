/*
 * Reads and writes the private SharedPreferences file named education. Objects are stored as text
 * through the shared JSON parser, so one key holds either plain text or JSON text.
 */
package com.edu.education;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：字符串直接保存，对象以JSON保存
 */
public class NetworkHelper {

    private final SharedPreferences prefs;

    public NetworkHelper(Context context) {
        prefs = context.getSharedPreferences("education", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting a failed write.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public <T> T getObject(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : JsonParserProvider.getParser().fromJson(json, type);
    }

    public void putObject(String key, Object value) {
        putString(key, JsonParserProvider.getParser().toJson(value));
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
