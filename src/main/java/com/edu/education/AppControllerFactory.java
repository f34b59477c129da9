package com.edu.education;

import android.app.Application;

/**
 * Supplies AppController by calling AppModule on every get(); nothing is cached in this class.
 */
public final class AppControllerFactory implements BindingFactory {

    private final AppModule module;

    private final InstanceProvider<Application> applicationProvider;

    public AppControllerFactory(AppModule module, InstanceProvider<Application> applicationProvider) {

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

    public AppController provide() {

        return ProvisionChecks.checkNotNull(module.provideAppController(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static BindingFactory<AppController> create(AppModule module, InstanceProvider<Application> applicationProvider) {

        return new AppControllerFactory(module, applicationProvider);

    }

}
