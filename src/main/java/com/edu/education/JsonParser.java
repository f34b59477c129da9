/*
 * Rx mapping step that casts its input to String and parses it as a JSONObject, throwing on
 * non-String input or invalid JSON.
 */
package com.edu.education;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * 将返回response string转换为JSONObject
 */

public class JsonParser implements Function<Object, Object> {
    boolean checked = false;

    @Override
    public Object apply(Object s) throws Exception {
        return parseJson((String) s);
    }

    public Object parseJson(String s) throws Exception {
        return new JSONObject(s);
    }
}
