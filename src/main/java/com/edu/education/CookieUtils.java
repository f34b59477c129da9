/*
 * Reports a non-null cookie as expired once expiresAt is at or before date; a null cookie gives
 * false.
 */
package com.edu.education;

import okhttp3.Cookie;

import java.util.Date;

public class CookieUtils {
    public static boolean isExpired(Cookie cookie, Date date) {
        return cookie != null && cookie.expiresAt() <= date.getTime();
    }
}
