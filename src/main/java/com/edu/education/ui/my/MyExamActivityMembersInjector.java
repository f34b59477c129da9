/*
 * Fills the injectable fields of a MyExamActivity from three providers that are stored at
 * construction. injectMembers delegates to injectActivity. That method rejects a null activity,
 * passes the AppController and UserSession providers to the BaseActivityInjector helpers, and then
 * stores the third provider's DispatchingAndroidInjector in the activity's fragmentInjector field.
 */
package com.edu.education.ui.my;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.UserSession;
import com.edu.education.AppController;
import com.edu.education.ui.base.BaseActivityInjector;

public final class MyExamActivityMembersInjector implements MembersInjector<MyExamActivity> {
    private final Provider<AppController> presenterProvider;

    private final Provider<UserSession> navigatorProvider;

    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider;

    /**
     * The providers are kept unresolved. This class calls get() only on the fragment-injector
     * provider, and only inside injectActivity. The assert checks run only when JVM assertions are
     * enabled.
     */
    public MyExamActivityMembersInjector(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider,
            Provider<dagger.android.DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert dispatchingInjectorProvider != null;
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    }

    /**
     * Static factory with the same effect as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<MyExamActivity> create(
            Provider<AppController> presenterProvider,
            Provider<UserSession> navigatorProvider,
            Provider<dagger.android.DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider) {
        return new MyExamActivityMembersInjector(presenterProvider, navigatorProvider, dispatchingInjectorProvider);
    }

    @Override
    public void injectMembers(MyExamActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(MyExamActivity instance) {
        // A null activity fails with NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-activity fields are filled first through the shared helpers; the subclass's own
        // fragmentInjector field is set last.
        BaseActivityInjector.injectAppController(instance, presenterProvider);
        BaseActivityInjector.injectUserSession(instance, navigatorProvider);
        instance.fragmentInjector = dispatchingInjectorProvider.get();
    }
}
