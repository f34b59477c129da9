/*
 * Dagger members injector for MoreActivity. A component obtains it through create with three
 * providers and calls injectMembers on each new activity. The two inherited base-activity members
 * are filled through BaseActivityInjector's shared helpers. The activity's own apiService field
 * then takes a value from the repository provider.
 */
package com.edu.education.ui.my;

import com.edu.education.AppController;
import com.edu.education.EducationRepository;
import com.edu.education.UserSession;
import com.edu.education.ui.base.BaseActivityInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills MoreActivity: the two base-activity members first, then its own repository field.
 */
public final class MoreActivityMembersInjector implements MembersInjector<MoreActivity> {
    private final Provider<AppController> presenterProvider;

    private final Provider<UserSession> navigatorProvider;

    private final Provider<EducationRepository> repositoryProvider;

    public MoreActivityMembersInjector(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider,
            Provider<EducationRepository> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MoreActivity> create(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider,
            Provider<EducationRepository> repositoryProvider) {
        return new MoreActivityMembersInjector(presenterProvider, navigatorProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(MoreActivity instance) {
        // A null activity fails here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, navigatorProvider);
        // Each injection calls get once, so whether activities share one repository depends on how
        // the provider is bound.
        instance.apiService = repositoryProvider.get();
    }
}
