package com.edu.education;

public final class ApiProviderFactory implements abk {
    private static final ApiProviderFactory INSTANCE = new ApiProviderFactory();

    @Override
    public Object get() {
        return createApiProviderImpl();
    }

    public ApiProviderImpl createApiProviderImpl() {
        return new ApiProviderImpl();
    }

    public static abk<ApiProviderImpl> provider() {
        return INSTANCE;
    }

}
