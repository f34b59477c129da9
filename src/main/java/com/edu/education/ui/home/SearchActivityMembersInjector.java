package com.edu.education.ui.home;

import com.edu.education.AppController;
import com.edu.education.UserSession;
import com.edu.education.abh;
import com.edu.education.afr;
import com.edu.education.ui.base.BaseActivityInjector;

/**
 * Injects only the base-activity fields into SearchActivity. There are no extra members.
 */
public final class SearchActivityMembersInjector implements abh<SearchActivity> {

    private final afr<AppController> presenterProvider;

    private final afr<UserSession> apiProvider;

    public SearchActivityMembersInjector(
            afr<AppController> presenterProvider,
            afr<UserSession> apiProvider) {
        // These asserts only check when assertions are enabled. A null provider otherwise surfaces
        // at injection time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static abh<SearchActivity> create(
            afr<AppController> presenterProvider,
            afr<UserSession> apiProvider) {
        return new SearchActivityMembersInjector(presenterProvider, apiProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // Fails fast on null, before either base injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, apiProvider);
    }
}
