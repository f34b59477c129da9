/*
 * A singleton CookieJar that keeps cookies in a concurrent map and mirrors them as hex strings
 * into the CookiePrefsFile shared preferences. init must run before any cookie is saved, because
 * prefs stays null until then. init reads the comma-joined keys under "names", decodes each
 * "cookie_" + key entry by parsing it against ApiPaths.baseUrl, and then drops any cookie that has
 * expired. loadForRequest ignores the URL and returns a copy of every stored cookie. The same key,
 * the cookie name followed by its domain, indexes both the map and the preference entry.
 */
package com.edu.education;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PersistentCookieStore implements CookieJar {


    private final Map<String, Cookie> cookies;
    private SharedPreferences prefs;
    private boolean loaded = false;

    private static final PersistentCookieStore INSTANCE = new PersistentCookieStore();

    private PersistentCookieStore() {
        cookies = new ConcurrentHashMap<>();
    }

    public static PersistentCookieStore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", 0);
        String string = prefs.getString("names", null);
        if (string != null) {
            String[] cookieNames = TextUtils.split(string, ",");
            int length = cookieNames.length;
            for (int i = 0; i < length; i++) {
                String name = cookieNames[i];
                String encodedCookie = prefs.getString("cookie_" + name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = this.decodeCookie(encodedCookie);
                    // Cookie.parse returns null for text it cannot read, and such entries are
                    // skipped rather than stored.
                    if (decodedCookie != null) {
                        this.cookies.put(name, decodedCookie);
                    }
                }
            }
            this.removeExpired(new Date());
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            saveCookie(cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return getCookies();
    }

    public List<Cookie> getCookies() {
        return new ArrayList<>(cookies.values());
    }

    public void saveCookie(Cookie cookie) {
        if (!loaded || cookie.persistent()) {
            // Name and domain are joined without a separator, so cookie sid in domain host gets
            // the key sidhost, and a later cookie with the same name and domain replaces it.
            String key = cookie.name() + cookie.domain();
            // A cookie that arrives already expired deletes the stored entry under that key
            // instead of being kept.
            if (!CookieUtils.isExpired(cookie, new Date())) {
                this.cookies.put(key, cookie);
            } else {
                this.cookies.remove(key);
            }

            SharedPreferences.Editor editor = this.prefs.edit();
            // The names list is rebuilt from the current map keys on every save, so it matches the
            // map after both the put and the remove branches.
            editor.putString("names", TextUtils.join(",", this.cookies.keySet()));
            editor.putString("cookie_" + key, this.encodeCookie(cookie));

            // commit writes synchronously on the calling thread before returning.
            editor.commit();
        }
    }

    public boolean removeExpired(Date date) {
        SharedPreferences.Editor editor = prefs.edit();
        boolean modified = false;
        // Removing entries from a ConcurrentHashMap while iterating its entrySet is allowed and
        // throws no ConcurrentModificationException.
        for (Map.Entry<String, Cookie> entry : this.cookies.entrySet()) {
            String key = entry.getKey();
            if (CookieUtils.isExpired(entry.getValue(), date)) {
                cookies.remove(key);
                editor.remove("cookie_" + key);
                modified = true;
            }
        }
        // The names list is rewritten only when an entry was removed, but the commit below runs
        // either way.
        if (modified) {
            editor.putString("names", TextUtils.join(",", cookies.keySet()));
        }
        editor.commit();
        return modified;
    }


    protected String encodeCookie(Cookie cookie) {
        if (cookie == null) {
            return null;
        } else {
            // Cookie.toString produces header-style text that Cookie.parse in decodeCookie can
            // read back, and getBytes uses the platform default charset.
            byte[] bytes = cookie.toString().getBytes();
            return this.bytesToHex(bytes);
        }
    }

    protected Cookie decodeCookie(String cookieStr) {
        byte[] bytes = this.hexToBytes(cookieStr);
        return Cookie.parse(HttpUrl.parse(ApiPaths.baseUrl), new String(bytes));
    }

    protected String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        int length = bytes.length;

        for (int i = 0; i < length; ++i) {
            byte b = bytes[i];
            // Masking with 255 maps a negative byte to 0..255; for example, byte -1 becomes 255,
            // which prints as ff.
            int value = b & 255;
            // Pads single-digit values so every byte takes exactly two characters; for example,
            // bytes {10, -1} give 0a then ff, and after upper-casing, 0AFF.
            if (value < 16) {
                sb.append('0');
            }

            sb.append(Integer.toHexString(value));
        }

        return sb.toString().toUpperCase(Locale.US);
    }

    protected byte[] hexToBytes(String str) {
        int len = str.length();
        byte[] bytes = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            // Each pair of characters forms one byte: for 0AFF, 0 shifted by 4 plus A is 10, and F
            // shifted by 4 plus F is 255, which casts to -1. A string of odd length makes charAt(i
            // + 1) run past the end and throw.
            bytes[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }

        return bytes;
    }
}
