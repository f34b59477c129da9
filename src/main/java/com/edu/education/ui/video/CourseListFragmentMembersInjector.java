/*
 * Dagger members injector for CourseListFragment. It fills the fragment's package-private
 * presenter field from the provider each time injectMembers runs. The constructor's null checks
 * are Java assertions, which run only when assertions are enabled.
 */
package com.edu.education.ui.video;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

public final class CourseListFragmentMembersInjector implements MembersInjector<CourseListFragment> {
  private final Provider<EducationRepository> presenterProvider;

  public CourseListFragmentMembersInjector(Provider<EducationRepository> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseListFragment> create(
      Provider<EducationRepository> presenterProvider) {
    return new CourseListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() happens on every injection, and whether it returns a shared repository depends
    // on how the binding is scoped.
    instance.presenter = presenterProvider.get();
  }
}
