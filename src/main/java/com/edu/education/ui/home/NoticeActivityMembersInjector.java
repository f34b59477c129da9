/*
 * Fills a NoticeActivity's injectable fields from three providers kept since construction. The
 * shared base-activity fields, the app controller and the user session, are set through
 * BaseActivityInjector. The activity's own repository field is then assigned directly.
 */
package com.edu.education.ui.home;

import com.edu.education.AppController;
import com.edu.education.EducationRepository;
import com.edu.education.UserSession;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.ui.base.BaseActivityInjector;

public final class NoticeActivityMembersInjector implements MembersInjector<NoticeActivity> {

    private final Provider<AppController> presenterProvider;

    private final Provider<UserSession> apiProvider;

    private final Provider<EducationRepository> repositoryProvider;

    /**
     * The null checks here are Java asserts, so they take effect only when assertions are enabled.
     * The providers are stored as given and are not resolved until injectMembers runs.
     */
    public NoticeActivityMembersInjector(
            Provider<AppController> presenterProvider,
            Provider<UserSession> apiProvider,
            Provider<EducationRepository> repositoryProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static factory that only calls the constructor; callers get the result typed as a
     * MembersInjector.
     */
    public static MembersInjector<NoticeActivity> create(
            Provider<AppController> presenterProvider,
            Provider<UserSession> apiProvider,
            Provider<EducationRepository> repositoryProvider) {
        return new NoticeActivityMembersInjector(presenterProvider, apiProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(NoticeActivity instance) {
        // A null activity is rejected before any provider is queried, so no get() runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are set before the repository, using the same two helpers the other activity
        // injectors in this package call.
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, apiProvider);
        // A fresh get() runs on every injection. What it returns depends on the Provider instance
        // passed in.
        instance.repository = repositoryProvider.get();
    }
}
