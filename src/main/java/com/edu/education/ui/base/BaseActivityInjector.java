/*
 * Dagger member injector that fills BaseActivity's appController and userSession from two
 * providers. injectMembers casts its argument and hands it to injectFields, which rejects null
 * before setting both fields; the two static helpers each set one field and do no null check.
 */
package com.edu.education.ui.base;

import com.edu.education.AppController;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.UserSession;

/**
 * Copies the provider values into the app controller and user session fields of a BaseActivity.
 */
public final class BaseActivityInjector implements MembersInjector {
    private Provider<AppController> appControllerProvider;

    private Provider<UserSession> userSessionProvider;

    public BaseActivityInjector(
            Provider<AppController> appControllerProvider, Provider<UserSession> userSessionProvider) {
        this.appControllerProvider = appControllerProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-BaseActivity argument fails here with ClassCastException before any field is set.
        injectFields((BaseActivity) instance);
    }

    public void injectFields(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a new get() from the provider, so whether activities share an instance
        // depends on the provider's binding.
        instance.appController = appControllerProvider.get();
        instance.userSession = userSessionProvider.get();
    }

    public static void injectAppController(
            BaseActivity instance, Provider<AppController> appControllerProvider) {
        instance.appController = appControllerProvider.get();
    }

    public static void injectUserSession(
            BaseActivity instance, Provider<UserSession> userSessionProvider) {
        instance.userSession = userSessionProvider.get();
    }
}
