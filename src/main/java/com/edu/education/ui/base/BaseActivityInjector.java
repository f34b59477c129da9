package com.edu.education.ui.base;

import com.edu.education.AppController;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.UserSession;

/**
 * Copies the provider values into the app controller and user session fields of a BaseActivity.
 */
public final class BaseActivityInjector implements MembersInjector {
    private Provider<AppController> presenterProvider;

    private Provider<UserSession> userManagerProvider;

    public BaseActivityInjector(
            Provider<AppController> presenterProvider, Provider<UserSession> userManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-BaseActivity instance fails the cast with ClassCastException.
        injectFields((BaseActivity) instance);
    }

    public void injectFields(BaseActivity instance) {
        // A null instance is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appController = presenterProvider.get();
        instance.userSession = userManagerProvider.get();
    }

    /**
     * Static forms set one field each and perform no null check.
     */
    public static void injectPresenter(
            BaseActivity instance, Provider<AppController> presenterProvider) {
        instance.appController = presenterProvider.get();
    }

    public static void injectUserManager(
            BaseActivity instance, Provider<UserSession> userManagerProvider) {
        instance.userSession = userManagerProvider.get();
    }
}
