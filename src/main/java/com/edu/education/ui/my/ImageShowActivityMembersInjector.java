/*
 * Injects ImageShowActivity by passing its two providers to BaseActivityInjector, AppController
 * first and then UserSession. The constructor keeps them without checks and create simply wraps
 * it.
 */
package com.edu.education.ui.my;

import com.edu.education.AppController;
import com.edu.education.UserSession;
import com.edu.education.ui.base.BaseActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * ImageShowActivity has no injectable fields of its own, so only the two base-activity members are filled.
 */
public final class ImageShowActivityMembersInjector implements MembersInjector<ImageShowActivity> {
    /**
     * Supplies the AppController member.
     */
    private final Provider<AppController> presenterProvider;

    /**
     * Supplies the UserSession member.
     */
    private final Provider<UserSession> navigatorProvider;

    public ImageShowActivityMembersInjector(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<ImageShowActivity> create(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider) {
        return new ImageShowActivityMembersInjector(presenterProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(ImageShowActivity instance) {
        // A null activity throws before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, navigatorProvider);
    }
}
