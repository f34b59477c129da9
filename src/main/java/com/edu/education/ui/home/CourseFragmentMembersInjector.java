/*
 * Sets the repository field of a CourseFragment from a single provider kept since construction.
 * injectMembers delegates to injectCourseFragment, which throws NullPointerException for a null
 * target before it calls the provider.
 */
package com.edu.education.ui.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

public final class CourseFragmentMembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<EducationRepository> repositoryProvider;

  public CourseFragmentMembersInjector(Provider<EducationRepository> repositoryProvider) {
    // Enforced only when assertions are enabled at runtime.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CourseFragment> create(
      Provider<EducationRepository> repositoryProvider) {
    return new CourseFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    injectCourseFragment(instance);
  }

  public void injectCourseFragment(CourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
