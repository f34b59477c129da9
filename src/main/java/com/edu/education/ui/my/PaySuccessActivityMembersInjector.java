/*
 * Fills a PaySuccessActivity using only the two base-activity providers, AppController and
 * UserSession. injectMembers delegates to injectActivity, which rejects a null activity and passes
 * both providers to the BaseActivityInjector helpers. This class sets no field of its own.
 */
package com.edu.education.ui.my;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.UserSession;
import com.edu.education.AppController;
import com.edu.education.ui.base.BaseActivityInjector;

public final class PaySuccessActivityMembersInjector implements MembersInjector<PaySuccessActivity> {
    private final Provider<AppController> presenterProvider;

    private final Provider<UserSession> navigatorProvider;

    /**
     * The assert checks run only when JVM assertions are enabled. Neither provider is resolved
     * here; both are passed on to the helpers.
     */
    public PaySuccessActivityMembersInjector(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static factory with the same effect as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<PaySuccessActivity> create(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider) {
        return new PaySuccessActivityMembersInjector(presenterProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(PaySuccessActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(PaySuccessActivity instance) {
        // A null activity fails with NullPointerException before either helper runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, navigatorProvider);
    }
}
