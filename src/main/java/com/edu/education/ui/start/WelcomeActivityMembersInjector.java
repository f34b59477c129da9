/*
 * Dagger members injector for WelcomeActivity. It keeps two providers and, when injectMembers
 * runs, passes the activity with each provider to BaseActivityInjector, first for the app
 * controller and then for the user session. A null activity is rejected with NullPointerException
 * before any field is touched.
 */
package com.edu.education.ui.start;

import com.edu.education.AppController;
import com.edu.education.UserSession;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.ui.base.BaseActivityInjector;

public final class WelcomeActivityMembersInjector implements MembersInjector<WelcomeActivity> {
    private final Provider<AppController> presenterProvider;
    private final Provider<UserSession> navigatorProvider;

    public WelcomeActivityMembersInjector(Provider<AppController> presenterProvider, Provider<UserSession> navigatorProvider) {
        // Java asserts are checked only when assertions are enabled. With them off, a null
        // provider is stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<WelcomeActivity> create(Provider<AppController> presenterProvider, Provider<UserSession> navigatorProvider) {
        return new WelcomeActivityMembersInjector(presenterProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        injectFields(instance);
    }

    /**
     * Both fields are set through BaseActivityInjector rather than directly, using the provider
     * fields as they are named here.
     */
    public void injectFields(WelcomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityInjector.injectAppController(instance, presenterProvider);
            BaseActivityInjector.injectUserSession(instance, navigatorProvider);
        }
    }
}
