/*
 * Dagger members injector for CaptureActivity, obtained through create with two providers.
 * injectMembers checks for null, then delegates both inherited members to BaseActivityInjector.
 * AppController is filled before UserSession, the same order the other activity injectors use.
 */
package com.edu.education.zxing;

import com.edu.education.AppController;
import com.edu.education.UserSession;
import com.edu.education.ui.base.BaseActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * CaptureActivity has no injectable fields of its own, so only the two base-activity members are filled.
 */
public final class CaptureActivityMembersInjector implements MembersInjector<CaptureActivity> {
    private final Provider<AppController> presenterProvider;

    private final Provider<UserSession> navigatorProvider;

    public CaptureActivityMembersInjector(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<CaptureActivity> create(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider) {
        return new CaptureActivityMembersInjector(presenterProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(CaptureActivity instance) {
        if (instance == null) {
            // Fails fast on a null activity, before either provider is used.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each helper is handed the provider itself, not a value, so when get is called is up to
        // BaseActivityInjector.
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, navigatorProvider);
    }
}
