/*
 * Number.class.isAssignableFrom also accepts any Number subclass, such as BigDecimal or
 * AtomicInteger, not only the boxed primitives.
 */
package com.edu.education;

/**
 * 原始类型：基本类型、其包装类和String
 */
public class TypeChecker {

    public static boolean isSupportedType(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Boolean.class
                || type == Character.class || Number.class.isAssignableFrom(type);
    }
}
