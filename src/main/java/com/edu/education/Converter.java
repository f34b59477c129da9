/*
 * Declares convert for a single value and supports for checking whether a class applies.
 */
package com.edu.education;

public interface Converter {
    Object convert(Object value);

    boolean supports(Class<?> type);
}
