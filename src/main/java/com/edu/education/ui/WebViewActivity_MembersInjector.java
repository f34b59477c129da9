package com.edu.education.ui;

import com.edu.education.AppController;
import com.edu.education.UserSession;
import com.edu.education.abh;
import com.edu.education.afr;
import com.edu.education.ui.base.BaseActivityInjector;

/**
 * Fills the AppController and UserSession fields that BaseActivity declares.
 */
public final class WebViewActivity_MembersInjector implements abh<WebViewActivity> {
  private final afr<AppController> sessionProvider;
  private final afr<UserSession> userProvider;

  public WebViewActivity_MembersInjector(
      afr<AppController> sessionProvider, afr<UserSession> userProvider) {
    // These asserts run only when assertions are enabled, so null providers may pass unnoticed.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static abh<WebViewActivity> create(
      afr<AppController> sessionProvider, afr<UserSession> userProvider) {
    return new WebViewActivity_MembersInjector(sessionProvider, userProvider);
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
