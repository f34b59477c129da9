package com.edu.education;

import com.google.gson.Gson;

/**
 * 返回json解析器（Gson）
 */
public class JsonParserProvider {

    private static Gson parser;

    /**
     * Lazily creates one shared Gson; the lock is taken only while it is still null.
     */
    public static Gson getParser() {
        if (parser == null) {
            synchronized (JsonParserProvider.class) {
                if (parser == null) {
                    parser = new Gson();
                }
            }
        }
        return parser;
    }
}
