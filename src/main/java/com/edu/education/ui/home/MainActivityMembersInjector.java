/*
 * Injects a MainActivity. After rejecting a null target, BaseActivityInjector sets the app
 * controller and then the user session from their providers. The activity's fragmentInjector field
 * is then assigned from the third provider. That field is the value supportFragmentInjector later
 * returns to fragments.
 */
package com.edu.education.ui.home;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.AppController;
import com.edu.education.UserSession;
import com.edu.education.ui.base.BaseActivityInjector;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppController> injectorProvider;

  private final Provider<UserSession> preferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public MainActivityMembersInjector(
      Provider<AppController> injectorProvider,
      Provider<UserSession> preferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // These asserts take effect only with assertions enabled, so without them null providers are
    // stored unchecked.
    assert injectorProvider != null;
    this.injectorProvider = injectorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppController> injectorProvider,
      Provider<UserSession> preferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // Factory equivalent to the constructor, typed as the MembersInjector interface.
    return new MainActivityMembersInjector(
        injectorProvider, preferencesProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMainActivity(instance);
  }

  public void injectMainActivity(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectAppController(instance, injectorProvider);
    BaseActivityInjector.injectUserSession(instance, preferencesProvider);
    // Assigned directly because the field is package-private in MainActivity; it stays null if
    // this injector never runs.
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }
}
