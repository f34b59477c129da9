/*
 * Dagger factory for ApiProviderImpl: get and createApiProviderImpl return a new instance on every
 * call, while provider always returns the one shared factory.
 */
package com.edu.education;

import dagger.internal.Factory;

public final class ApiProviderFactory implements Factory {
    private static final ApiProviderFactory INSTANCE = new ApiProviderFactory();

    @Override
    public Object get() {
        return createApiProviderImpl();
    }

    public ApiProviderImpl createApiProviderImpl() {
        return new ApiProviderImpl();
    }

    public static Factory<ApiProviderImpl> provider() {
        return INSTANCE;
    }

}
