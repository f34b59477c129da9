/*
 * Fills a TestsActivity's injected fields: the AppController and UserSession go through
 * BaseActivityInjector, then the activity's own fragmentInjector and presenter are assigned.
 * TestsActivity calls presenter when it loads the paper and returns fragmentInjector from
 * supportFragmentInjector, so both must be set before either of those runs. Each injectMembers
 * call takes a new value from every provider.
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

public final class TestsActivityMembersInjector implements MembersInjector<TestsActivity> {
  private final Provider<AppController> baseServiceProvider;

  private final Provider<UserSession> baseHelperProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<EducationRepository> presenterProvider;

  public TestsActivityMembersInjector(
      Provider<AppController> baseServiceProvider,
      Provider<UserSession> baseHelperProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EducationRepository> presenterProvider) {
    // The asserts only fire with assertions enabled; without them a null provider is kept and
    // surfaces as a NullPointerException at its get() call in injectMembers.
    assert baseServiceProvider != null;
    this.baseServiceProvider = baseServiceProvider;
    assert baseHelperProvider != null;
    this.baseHelperProvider = baseHelperProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestsActivity> create(
      Provider<AppController> baseServiceProvider,
      Provider<UserSession> baseHelperProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EducationRepository> presenterProvider) {
    return new TestsActivityMembersInjector(
        baseServiceProvider, baseHelperProvider, fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TestsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the activity's own two, so the base fields are in place
    // first.
    BaseActivityInjector.injectAppController(instance, baseServiceProvider);
    BaseActivityInjector.injectUserSession(instance, baseHelperProvider);
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
