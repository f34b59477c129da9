package com.edu.education;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps cookies per host in memory. Each response replaces that host's whole list.
 */
public class MemoryCookieStore implements CookieJar {

      public static final Map<String,List<Cookie>> cookieStore = new ConcurrentHashMap<>();


    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookie) {
        cookieStore.put(url.host(),cookie);

    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url.host());
        // An unknown host gets a fresh empty list.
        if(cookies == null){
            cookies = new ArrayList<>();
        }
        return cookies;
    }
}
