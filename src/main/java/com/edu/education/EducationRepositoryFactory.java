package com.edu.education;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new EducationRepository on every get or create call and then runs members injection on
 * it, so no instance is shared between calls.
 */
public final class EducationRepositoryFactory
        implements Factory {
    private final MembersInjector<EducationRepository> membersInjector;
    private final Provider<AppController> networkProvider;
    private final Provider<SchedulerTransformer> callbackProvider;
    private final Provider<UserSession> dispatcherProvider;
    private final Provider<EducationApi> serviceProvider;

    @Override
    public Object get() {
        return create();
    }

    public EducationRepositoryFactory(
            MembersInjector<EducationRepository> membersInjector,
            Provider<AppController> networkProvider,
            Provider<SchedulerTransformer> callbackProvider,
            Provider<UserSession> dispatcherProvider, Provider<EducationApi> serviceProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // here and fails with a NullPointerException on the first create.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert callbackProvider != null;
        this.callbackProvider = callbackProvider;
        assert dispatcherProvider != null;
        this.dispatcherProvider = dispatcherProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public EducationRepository create() {
        // All four providers are read first, then member injection runs on the constructed
        // instance before it is returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EducationRepository(
                        networkProvider.get(), callbackProvider.get(), dispatcherProvider.get(), serviceProvider.get()));
    }

    /**
     * A static entry point that only wraps the constructor, so the same null rules apply.
     */
    public static Factory<EducationRepository> create(
            MembersInjector<EducationRepository> membersInjector,
            Provider<AppController> networkProvider,
            Provider<SchedulerTransformer> callbackProvider,
            Provider<UserSession> dispatcherProvider, Provider<EducationApi> serviceProvider) {
        return new EducationRepositoryFactory(
                membersInjector,
                networkProvider,
                callbackProvider,
                dispatcherProvider,
                serviceProvider);
    }
}
