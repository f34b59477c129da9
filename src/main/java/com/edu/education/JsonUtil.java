/*
 * Reparses a value from its String.valueOf text, so a null value is parsed from the text null.
 */
package com.edu.education;

import java.lang.reflect.Type;

public class JsonUtil {

    /**
     * Converts one parsed JSON value (its text form) to the given type.
     */
    public static Object fromJson(Object value, Type type) {
        return JsonParserProvider.getParser().fromJson(String.valueOf(value), type);
    }
}
