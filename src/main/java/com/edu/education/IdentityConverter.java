/*
 * Pass-through converter: both convert overloads return their input unchanged and ignore any
 * responseType. supports delegates to TypeChecker.
 */
package com.edu.education;

import java.lang.reflect.Type;

/**
 * 原始类型转换
 */

public final class IdentityConverter implements TypedConverter, Converter {

    @Override
    public final boolean supports(Class<?> responseType) {
        return TypeChecker.isSupportedType(responseType);
    }

    @Override
    public final Object convert(Object object) {
        return object;
    }


    @Override
    public final Object convert(Object object, Type responseType) {
        return object;
    }
}
