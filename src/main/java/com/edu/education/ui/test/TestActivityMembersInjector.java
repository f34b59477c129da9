/*
 * Fills a TestActivity's injected fields from four providers: the AppController and UserSession go
 * through BaseActivityInjector, then the activity's own fragmentInjector and presenter are
 * assigned directly. The providers are fixed at construction, and each injectMembers call asks
 * every provider for a value again, so a provider that hands out new objects gives each injected
 * activity its own.
 */
package com.edu.education.ui.test;

import android.support.v4.app.Fragment;

import com.edu.education.AppController;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.UserSession;
import com.edu.education.EducationRepository;
import com.edu.education.ui.base.BaseActivityInjector;

import dagger.android.DispatchingAndroidInjector;

public final class TestActivityMembersInjector implements MembersInjector<TestActivity> {
  private final Provider<AppController> baseServiceProvider;

  private final Provider<UserSession> baseHelperProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<EducationRepository> presenterProvider;

  public TestActivityMembersInjector(
      Provider<AppController> baseServiceProvider,
      Provider<UserSession> baseHelperProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EducationRepository> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException at its get() call in injectMembers.
    assert baseServiceProvider != null;
    this.baseServiceProvider = baseServiceProvider;
    assert baseHelperProvider != null;
    this.baseHelperProvider = baseHelperProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestActivity> create(
      Provider<AppController> baseServiceProvider,
      Provider<UserSession> baseHelperProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EducationRepository> presenterProvider) {
    return new TestActivityMembersInjector(
        baseServiceProvider, baseHelperProvider, fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, so both of them are already in place when fragmentInjector
    // and presenter are assigned below.
    BaseActivityInjector.injectAppController(instance, baseServiceProvider);
    BaseActivityInjector.injectUserSession(instance, baseHelperProvider);
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
