/*
 * Builds EducationRepository instances for dependency injection: create() takes one value from
 * each of the four providers, passes them to the constructor, then hands the new object to the
 * members injector. Each get() or create() call yields a new instance, and the static create wraps
 * the constructor behind the Factory interface.
 */
package com.edu.education;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EducationRepositoryFactory
        implements Factory {
    private final MembersInjector<EducationRepository> membersInjector;
    private final Provider<AppController> appControllerProvider;
    private final Provider<SchedulerTransformer> schedulerTransformerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<EducationApi> educationApiProvider;

    /**
     * Factory is implemented raw, so this returns Object; it only delegates to create().
     */
    @Override
    public Object get() {
        return create();
    }

    public EducationRepositoryFactory(
            MembersInjector<EducationRepository> membersInjector,
            Provider<AppController> appControllerProvider,
            Provider<SchedulerTransformer> schedulerTransformerProvider,
            Provider<UserSession> userSessionProvider, Provider<EducationApi> educationApiProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null provider is
        // stored and fails later inside create().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appControllerProvider != null;
        this.appControllerProvider = appControllerProvider;
        assert schedulerTransformerProvider != null;
        this.schedulerTransformerProvider = schedulerTransformerProvider;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert educationApiProvider != null;
        this.educationApiProvider = educationApiProvider;
    }

    public EducationRepository create() {
        // Provider values are read in constructor parameter order (service, schedulerTransformer,
        // userSession, educationApi), and members are injected only after the constructor has run.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EducationRepository(
                        appControllerProvider.get(), schedulerTransformerProvider.get(), userSessionProvider.get(), educationApiProvider.get()));
    }

    public static Factory<EducationRepository> create(
            MembersInjector<EducationRepository> membersInjector,
            Provider<AppController> appControllerProvider,
            Provider<SchedulerTransformer> schedulerTransformerProvider,
            Provider<UserSession> userSessionProvider, Provider<EducationApi> educationApiProvider) {
        return new EducationRepositoryFactory(
                membersInjector,
                appControllerProvider,
                schedulerTransformerProvider,
                userSessionProvider,
                educationApiProvider);
    }
}
