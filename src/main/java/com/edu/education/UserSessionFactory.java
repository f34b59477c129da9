package com.edu.education;

import android.app.Application;

/**
 * Supplies UserSession by calling AppModule on every get(); nothing is cached in this class.
 */
public final class UserSessionFactory implements BindingFactory {

    private final AppModule module;

    private final InstanceProvider<Application> applicationProvider;

    public UserSessionFactory(AppModule module, InstanceProvider<Application> applicationProvider) {

        // Asserts only run when assertions are enabled. Otherwise a null argument is stored and
        // fails later, in provide().
        assert module != null;

        this.module = module;

        assert applicationProvider != null;

        this.applicationProvider = applicationProvider;

    }

    /**
     * Untyped entry point that delegates to provide().
     */
    @Override
    public Object get() {

        return provide();

    }

    public UserSession provide() {

        return ProvisionChecks.checkNotNull(module.provideUserSession(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static BindingFactory<UserSession> create(AppModule module, InstanceProvider<Application> applicationProvider) {

        return new UserSessionFactory(module, applicationProvider);

    }

}
