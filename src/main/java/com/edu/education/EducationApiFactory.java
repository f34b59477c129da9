/*
 * Builds EducationApi objects for Dagger. Each get pulls an HttpRequests, a BaseParams and a
 * UserSession from the providers, constructs a new EducationApi and runs the members injector on
 * it. Nothing is cached, so every get returns a new object.
 */
package com.edu.education;

import com.edu.education.http.pojo.params.BaseParams;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EducationApiFactory implements Factory<EducationApi> {
    private final MembersInjector<EducationApi> membersInjector;
    private final Provider<HttpRequests> clientProvider;
    private final Provider<BaseParams> paramsProvider;
    private final Provider<UserSession> userSessionProvider;

    @Override
    public EducationApi get() {
        return createApi();
    }

    public EducationApiFactory(MembersInjector<EducationApi> membersInjector,
                               Provider<HttpRequests> clientProvider, Provider<BaseParams> paramsProvider,
                               Provider<UserSession> userSessionProvider) {
        // These asserts only run when assertions are enabled; with them off, a null argument is
        // stored and the NullPointerException only comes when createApi calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert paramsProvider != null;
        this.paramsProvider = paramsProvider;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
    }

    public EducationApi createApi() {
        // The providers are asked again on every call, in constructor-argument order, and the
        // injector runs on the new object before it is returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EducationApi(
                        clientProvider.get(),
                        paramsProvider.get(),
                        userSessionProvider.get()));
    }

    /**
     * Static entry point that only calls the constructor with the same four arguments.
     */
    public static Factory<EducationApi> newFactory(MembersInjector<EducationApi> membersInjector,
                                                   Provider<HttpRequests> clientProvider, Provider<BaseParams> paramsProvider,
                                                   Provider<UserSession> userSessionProvider) {
        return new EducationApiFactory(membersInjector, clientProvider, paramsProvider, userSessionProvider);
    }
}
