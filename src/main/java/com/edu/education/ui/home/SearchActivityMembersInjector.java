/*
 * Injects a SearchActivity with the same two base-activity dependencies as the scan-result
 * injector, through BaseActivityInjector, and nothing else.
 */
package com.edu.education.ui.home;

import com.edu.education.AppController;
import com.edu.education.UserSession;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.ui.base.BaseActivityInjector;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {

    private final Provider<AppController> presenterProvider;

    private final Provider<UserSession> apiProvider;

    /**
     * The providers are kept rather than resolved, and each is queried only when injectMembers
     * runs. The asserts check for null only with assertions enabled.
     */
    public SearchActivityMembersInjector(
            Provider<AppController> presenterProvider,
            Provider<UserSession> apiProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<SearchActivity> create(
            Provider<AppController> presenterProvider,
            Provider<UserSession> apiProvider) {
        return new SearchActivityMembersInjector(presenterProvider, apiProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // Rejects a null target before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both base fields are set in one pass; there is no activity-specific field to fill.
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, apiProvider);
    }
}
