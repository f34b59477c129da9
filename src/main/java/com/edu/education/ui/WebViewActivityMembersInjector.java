/*
 * Injects a WebViewActivity by passing its two stored providers to BaseActivityInjector,
 * AppController first and UserSession second. create only wraps the constructor, and the providers
 * are used only when injectMembers runs.
 */
package com.edu.education.ui;

import com.edu.education.AppController;
import com.edu.education.UserSession;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.ui.base.BaseActivityInjector;

/**
 * Fills the AppController and UserSession fields that BaseActivity declares.
 */
public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Supplies the AppController that is passed to injectAppController.
   */
  private final Provider<AppController> sessionProvider;
  private final Provider<UserSession> userProvider;

  public WebViewActivityMembersInjector(
      Provider<AppController> sessionProvider, Provider<UserSession> userProvider) {
    // These asserts run only when assertions are enabled, so null providers may pass unnoticed.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<AppController> sessionProvider, Provider<UserSession> userProvider) {
    // Each call builds a new injector that just holds the two providers.
    return new WebViewActivityMembersInjector(sessionProvider, userProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // A null instance always throws NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectAppController(instance, sessionProvider);
    BaseActivityInjector.injectUserSession(instance, userProvider);
  }
}
