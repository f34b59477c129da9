/*
 * Fills a SelfInfoActivity from three providers stored at construction. injectMembers delegates to
 * injectActivity. That method rejects a null activity, hands the AppController and UserSession
 * providers to the BaseActivityInjector helpers, and then assigns the EducationRepository from the
 * third provider to the activity's apiService field.
 */
package com.edu.education.ui.my;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.UserSession;
import com.edu.education.AppController;
import com.edu.education.EducationRepository;
import com.edu.education.ui.base.BaseActivityInjector;

public final class SelfInfoActivityMembersInjector implements MembersInjector<SelfInfoActivity> {
    private final Provider<AppController> presenterProvider;

    private final Provider<UserSession> navigatorProvider;

    private final Provider<EducationRepository> fragmentPresenterProvider;

    /**
     * The assert checks run only when JVM assertions are enabled. Only the third provider is
     * resolved by this class.
     */
    public SelfInfoActivityMembersInjector(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider,
            Provider<EducationRepository> fragmentPresenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert fragmentPresenterProvider != null;
        this.fragmentPresenterProvider = fragmentPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor, returning the MembersInjector interface type.
     */
    public static MembersInjector<SelfInfoActivity> create(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider,
            Provider<EducationRepository> fragmentPresenterProvider) {
        return new SelfInfoActivityMembersInjector(presenterProvider, navigatorProvider, fragmentPresenterProvider);
    }

    @Override
    public void injectMembers(SelfInfoActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(SelfInfoActivity instance) {
        // A null activity fails fast, before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The shared base-activity fields are filled first, then the subclass field apiService.
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, navigatorProvider);
        instance.apiService = fragmentPresenterProvider.get();
    }
}
