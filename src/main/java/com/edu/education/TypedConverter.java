/*
 * Lets a caller ask a converter whether it handles a class before converting to it.
 */
package com.edu.education;

import java.lang.reflect.Type;

/**
 * Converts a value to a target Type; supports() picks the applicable classes.
 */
public interface TypedConverter {
    Object convert(Object value, Type type);

    boolean supports(Class<?> type);
}
