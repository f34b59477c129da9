/*
 * Turns a parsed JSON array into a HashSet, converting each element with JsonUtil.fromJson;
 * supports accepts any Set type.
 */
package com.edu.education;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public final class JsonSetConverter implements TypedConverter {

    @Override
    public final Object convert(Object raw, Type type) {
        Set<Object> converted = null;
        // Other raw classes yield null; a null raw throws NullPointerException here.
        if (raw.getClass().equals(org.json.alipay.a.class)) {
            org.json.alipay.a array = (org.json.alipay.a) raw;
            converted = new HashSet<>();
            Type itemType = Object.class;
            if (type instanceof ParameterizedType) {
                // Set<String> gives String items; a raw Set falls back to Object, and equal items
                // collapse.
                itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            for (int i = 0; i < array.a(); i++) {
                converted.add(JsonUtil.fromJson(array.a(i), itemType));
            }
        }
        return converted;
    }

    @Override
    public final boolean supports(Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }

}
