/*
 * Fills the injectable fields of an AdvancedActivity from three providers stored at construction.
 * injectMembers forwards to injectAdvancedActivity. That method rejects a null target, then lets
 * BaseActivityInjector set the app controller and user session. Only after that does it assign the
 * repository field from its own provider.
 */
package com.edu.education.ui.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.AppController;
import com.edu.education.EducationRepository;
import com.edu.education.UserSession;
import com.edu.education.ui.base.BaseActivityInjector;

public final class AdvancedActivityMembersInjector implements MembersInjector<AdvancedActivity> {
  private final Provider<AppController> injectorProvider;

  private final Provider<UserSession> preferencesProvider;

  private final Provider<EducationRepository> repositoryProvider;

  public AdvancedActivityMembersInjector(
      Provider<AppController> injectorProvider,
      Provider<UserSession> preferencesProvider,
      Provider<EducationRepository> repositoryProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled; otherwise
    // a null provider is stored without complaint.
    assert injectorProvider != null;
    this.injectorProvider = injectorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AdvancedActivity> create(
      Provider<AppController> injectorProvider,
      Provider<UserSession> preferencesProvider,
      Provider<EducationRepository> repositoryProvider) {
    // Static factory that builds the injector from the same three providers and returns it under
    // its MembersInjector interface type.
    return new AdvancedActivityMembersInjector(
        injectorProvider, preferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AdvancedActivity instance) {
    injectAdvancedActivity(instance);
  }

  public void injectAdvancedActivity(AdvancedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectAppController(instance, injectorProvider);
    BaseActivityInjector.injectUserSession(instance, preferencesProvider);
    // get() is called on every injection, so whether activities share one repository depends on
    // how the provider is bound.
    instance.repository = repositoryProvider.get();
  }
}
