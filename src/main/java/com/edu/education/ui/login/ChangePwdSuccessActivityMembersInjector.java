/*
 * Injects ChangePwdSuccessActivity by passing its two stored providers to BaseActivityInjector,
 * AppController before UserSession. create only wraps the constructor, and the providers are not
 * called until injectMembers runs.
 */
package com.edu.education.ui.login;

import com.edu.education.AppController;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.UserSession;
import com.edu.education.ui.base.BaseActivityInjector;

/**
 * Injects only the two base-class fields, since ChangePwdSuccessActivity takes no repository.
 */
public final class ChangePwdSuccessActivityMembersInjector implements MembersInjector<ChangePwdSuccessActivity> {
  /**
   * Supplies the AppController member.
   */
  private final Provider<AppController> apiServiceProvider;

  /**
   * Supplies the UserSession member.
   */
  private final Provider<UserSession> appDependencyProvider;

  public ChangePwdSuccessActivityMembersInjector(
      Provider<AppController> apiServiceProvider, Provider<UserSession> appDependencyProvider) {
    // Asserts run only when assertions are enabled. Without them a null provider is kept and fails
    // later.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appDependencyProvider != null;
    this.appDependencyProvider = appDependencyProvider;
  }

  public static MembersInjector<ChangePwdSuccessActivity> create(
      Provider<AppController> apiServiceProvider, Provider<UserSession> appDependencyProvider) {
    // Each call returns a new injector that holds the same two providers.
    return new ChangePwdSuccessActivityMembersInjector(apiServiceProvider, appDependencyProvider);
  }

  @Override
  public void injectMembers(ChangePwdSuccessActivity instance) {
    // A null activity is rejected up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectAppController(instance, apiServiceProvider);
    BaseActivityInjector.injectUserSession(instance, appDependencyProvider);
  }
}
