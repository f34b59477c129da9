/*
 * Holds one EducationRepository provider, stored once at construction, and asks it for a value
 * again on every injectMembers call for a TestFragment.
 */
package com.edu.education.ui.test;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

/**
 * Injects TestFragment. Its only field, repository, receives the EducationRepository from
 * presenterProvider.
 */
public final class TestFragmentMembersInjector implements MembersInjector<TestFragment> {
  private final Provider<EducationRepository> presenterProvider;

  public TestFragmentMembersInjector(Provider<EducationRepository> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestFragment> create(
      Provider<EducationRepository> presenterProvider) {
    return new TestFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestFragment instance) {
    // A null fragment is rejected before the provider is touched, so nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = presenterProvider.get();
  }
}
