package com.edu.education;

import com.edu.education.http.pojo.params.BaseParams;

/**
 * Each call to get() builds a fresh EducationApi. Nothing is cached, so every call also asks all
 * three providers for their instances.
 */
public final class EducationApiFactory implements InstanceFactory<EducationApi> {
    private final FieldInjector<EducationApi> apiProvider;
    private final InstanceProvider<HttpRequests> clientProvider;
    private final InstanceProvider<BaseParams> paramsProvider;
    private final InstanceProvider<UserSession> storeProvider;

    @Override
    public EducationApi get() {
        return createApi();
    }

    public EducationApiFactory(FieldInjector<EducationApi> apiProvider,
                               InstanceProvider<HttpRequests> clientProvider, InstanceProvider<BaseParams> paramsProvider,
                               InstanceProvider<UserSession> storeProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, on first use.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert paramsProvider != null;
        this.paramsProvider = paramsProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public EducationApi createApi() {
        // Member injection runs after the constructor returns, so injected fields are not yet set
        // while the constructor runs.
        return Injections.injectMembers(
                apiProvider,
                new EducationApi(
                        clientProvider.get(),
                        paramsProvider.get(),
                        storeProvider.get()));
    }

    public static InstanceFactory<EducationApi> newFactory(FieldInjector<EducationApi> apiProvider,
                                                   InstanceProvider<HttpRequests> clientProvider, InstanceProvider<BaseParams> paramsProvider,
                                                   InstanceProvider<UserSession> storeProvider) {
        return new EducationApiFactory(apiProvider, clientProvider, paramsProvider, storeProvider);
    }
}
