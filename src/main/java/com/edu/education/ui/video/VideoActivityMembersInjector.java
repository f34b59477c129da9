/*
 * Dagger members injector for VideoActivity that fills four dependencies. The AppController and
 * UserSession go through static helpers of BaseActivityInjector. fragmentInjector and presenter
 * are assigned directly to the activity's package-private fields. Despite their names,
 * helperProvider supplies the AppController and injectorProvider supplies the UserSession. The
 * base-class members are injected before the activity's own fields.
 */
package com.edu.education.ui.video;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.UserSession;
import com.edu.education.EducationRepository;
import com.edu.education.AppController;
import com.edu.education.ui.base.BaseActivityInjector;

import dagger.android.DispatchingAndroidInjector;

public final class VideoActivityMembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<AppController> helperProvider;

  private final Provider<UserSession> injectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<EducationRepository> presenterProvider;

  public VideoActivityMembersInjector(
      Provider<AppController> helperProvider,
      Provider<UserSession> injectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EducationRepository> presenterProvider) {
    // These checks are Java assertions and run only when assertions are enabled. Otherwise a null
    // provider is stored and fails later when get() is called.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert injectorProvider != null;
    this.injectorProvider = injectorProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The factory only forwards to the constructor, keeping the four providers in the same order.
   */
  public static MembersInjector<VideoActivity> create(
      Provider<AppController> helperProvider,
      Provider<UserSession> injectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EducationRepository> presenterProvider) {
    return new VideoActivityMembersInjector(
        helperProvider, injectorProvider, fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    if (instance == null) {
      // A null instance is rejected before any provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectAppController(instance, helperProvider);
    BaseActivityInjector.injectUserSession(instance, injectorProvider);
    // fragmentInjector must be set before hosted fragments attach, because supportFragmentInjector
    // returns this field to them.
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
