package com.edu.education;

/**
 * 返回json解析器
 */
public class JsonParserProvider {

    private static JsonParser parser;

    /**
     * Lazily creates one shared JsonParser; the lock is taken only while it is still null.
     */
    public static JsonParser getParser() {
        if (parser == null) {
            synchronized (JsonParserProvider.class) {
                if (parser == null) {
                    parser = new JsonParser();
                }
            }
        }
        return parser;
    }
}
