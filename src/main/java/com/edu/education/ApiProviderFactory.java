package com.edu.education;

/**
 * Supplies ApiProvider by passing the ApiProviderImpl instance through AppModule on every get().
 */
public final class ApiProviderFactory implements BindingFactory {

    private final AppModule module;

    private final InstanceProvider<ApiProviderImpl> apiProviderImplProvider;

    public ApiProviderFactory(AppModule module, InstanceProvider<ApiProviderImpl> apiProviderImplProvider) {

        // Asserts only run when assertions are enabled. Otherwise a null argument is stored and
        // fails later, in provide().
        assert module != null;

        this.module = module;

        assert apiProviderImplProvider != null;

        this.apiProviderImplProvider = apiProviderImplProvider;

    }

    /**
     * Untyped entry point that delegates to provide().
     */
    @Override
    public Object get() {

        return provide();

    }

    public ApiProvider provide() {

        return ProvisionChecks.checkNotNull(module.provideApiProvider(apiProviderImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static BindingFactory<ApiProvider> create(AppModule module, InstanceProvider<ApiProviderImpl> apiProviderImplProvider) {

        return new ApiProviderFactory(module, apiProviderImplProvider);

    }

}
