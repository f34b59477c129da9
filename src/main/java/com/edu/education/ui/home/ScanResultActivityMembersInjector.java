/*
 * Fills a ScanResultActivity's inherited app-controller and user-session fields from two providers
 * by delegating to BaseActivityInjector. Unlike the notice injector, it sets no field of its own.
 */
package com.edu.education.ui.home;

import com.edu.education.AppController;
import com.edu.education.UserSession;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.ui.base.BaseActivityInjector;

public final class ScanResultActivityMembersInjector implements MembersInjector<ScanResultActivity> {

    private final Provider<AppController> presenterProvider;

    private final Provider<UserSession> apiProvider;

    /**
     * The asserts check for null providers only when Java assertions are enabled.
     */
    public ScanResultActivityMembersInjector(
            Provider<AppController> presenterProvider,
            Provider<UserSession> apiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<ScanResultActivity> create(
            Provider<AppController> presenterProvider,
            Provider<UserSession> apiProvider) {
        return new ScanResultActivityMembersInjector(presenterProvider, apiProvider);
    }

    @Override
    public void injectMembers(ScanResultActivity instance) {
        // A null activity fails fast with a NullPointerException before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Same order as the other injectors: the app controller first, then the user session.
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, apiProvider);
    }
}
