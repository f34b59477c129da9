/*
 * Adapts AppModule.provideUserSession to Dagger's Provider interface and passes the Application on
 * each get(). DaggerAppComponent wraps it in DoubleCheck, and the single UserSession that results
 * is shared by the activity injectors and every EducationApi.
 */
package com.edu.education;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UserSession by calling AppModule on every get(); nothing is cached in this class.
 */
public final class AppModule_ProvideUserSessionFactory implements Factory {

    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public AppModule_ProvideUserSessionFactory(AppModule module, Provider<Application> applicationProvider) {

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

        // A null session from the module throws NullPointerException with the message shown, so a
        // UserSession injected through this path is never null.
        return Preconditions.checkNotNull(module.provideUserSession(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static Factory<UserSession> create(AppModule module, Provider<Application> applicationProvider) {

        return new AppModule_ProvideUserSessionFactory(module, applicationProvider);

    }

}
