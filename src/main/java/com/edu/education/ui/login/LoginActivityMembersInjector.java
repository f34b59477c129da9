/*
 * Injects LoginActivity from three providers stored at construction. The AppController and
 * UserSession providers go to BaseActivityInjector, and then the EducationRepository provider
 * fills repository, so the base-class members are set before the activity's own field. The
 * repository is fetched again on every injectMembers call.
 */
package com.edu.education.ui.login;

import com.edu.education.AppController;
import com.edu.education.EducationRepository;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.UserSession;
import com.edu.education.ui.base.BaseActivityInjector;

/**
 * Fills the injected fields of LoginActivity: first the base-class fields through
 * BaseActivityInjector, then its own repository.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Supplies the AppController member.
   */
  private final Provider<AppController> apiServiceProvider;

  /**
   * Supplies the UserSession member.
   */
  private final Provider<UserSession> appDependencyProvider;

  /**
   * Supplies the EducationRepository assigned to the repository field.
   */
  private final Provider<EducationRepository> presenterProvider;

  public LoginActivityMembersInjector(
      Provider<AppController> apiServiceProvider,
      Provider<UserSession> appDependencyProvider,
      Provider<EducationRepository> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later rather than here.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appDependencyProvider != null;
    this.appDependencyProvider = appDependencyProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AppController> apiServiceProvider,
      Provider<UserSession> appDependencyProvider,
      Provider<EducationRepository> presenterProvider) {
    // Each call returns a new injector that holds the same three providers.
    return new LoginActivityMembersInjector(apiServiceProvider, appDependencyProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected up front with a clear message instead of failing inside the
    // helper calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectAppController(instance, apiServiceProvider);
    BaseActivityInjector.injectUserSession(instance, appDependencyProvider);
    instance.repository = presenterProvider.get();
  }
}
