package com.edu.education;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps cookies per host in memory. A response's cookies replace that host's cookies of the
 * same name and path; the others stay.
 */
public class MemoryCookieStore implements CookieJar {

      public static final Map<String,List<Cookie>> cookieStore = new ConcurrentHashMap<>();


    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookie) {
        List<Cookie> cookies = new ArrayList<>(loadForRequest(url));
        for (Cookie c : cookie) {
            // A cookie replaces the stored one of the same name and path.
            for (int i = cookies.size() - 1; i >= 0; i--) {
                if (cookies.get(i).name().equals(c.name()) && cookies.get(i).path().equals(c.path())) cookies.remove(i);
            }
            cookies.add(c);
        }
        cookieStore.put(url.host(),cookies);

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
