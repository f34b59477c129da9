/*
 * Like Converter, except that convert also takes a java.lang.reflect.Type argument.
 */
package com.edu.education;

import java.lang.reflect.Type;

public interface Serializer {
    Object convert(Object value, Type type);

    boolean supports(Class<?> type);
}
