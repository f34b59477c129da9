/*
 * Injects a CourseDetailActivity from three providers that the constructor stores. A null activity
 * is refused with a NullPointerException. Otherwise the shared BaseActivityInjector helpers set
 * the app controller and user session, in that order. The repository field is then filled from the
 * third provider, which is called once per injection.
 */
package com.edu.education.ui.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.AppController;
import com.edu.education.EducationRepository;
import com.edu.education.UserSession;
import com.edu.education.ui.base.BaseActivityInjector;

public final class CourseDetailActivityMembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<AppController> injectorProvider;

  private final Provider<UserSession> preferencesProvider;

  private final Provider<EducationRepository> repositoryProvider;

  public CourseDetailActivityMembersInjector(
      Provider<AppController> injectorProvider,
      Provider<UserSession> preferencesProvider,
      Provider<EducationRepository> repositoryProvider) {
    // Each assert runs only when assertions are enabled, so in a normal build a null provider
    // passes through to the field.
    assert injectorProvider != null;
    this.injectorProvider = injectorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(
      Provider<AppController> injectorProvider,
      Provider<UserSession> preferencesProvider,
      Provider<EducationRepository> repositoryProvider) {
    // Convenience factory that is equivalent to calling the constructor, returned as the generic
    // MembersInjector type.
    return new CourseDetailActivityMembersInjector(
        injectorProvider, preferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    injectCourseDetailActivity(instance);
  }

  public void injectCourseDetailActivity(CourseDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectAppController(instance, injectorProvider);
    BaseActivityInjector.injectUserSession(instance, preferencesProvider);
    // The field is assigned directly, which works because CourseDetailActivity is in the same
    // package and the field is not private.
    instance.repository = repositoryProvider.get();
  }
}
