/*
 * Stores one EducationRepository provider at construction and reads it anew for every
 * TestSingleFragment passed to injectMembers.
 */
package com.edu.education.ui.test;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

/**
 * Injects TestSingleFragment. Its only field, repository, receives the EducationRepository
 * from presenterProvider.
 */
public final class TestSingleFragmentMembersInjector implements MembersInjector<TestSingleFragment> {
  private final Provider<EducationRepository> presenterProvider;

  public TestSingleFragmentMembersInjector(Provider<EducationRepository> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestSingleFragment> create(
      Provider<EducationRepository> presenterProvider) {
    return new TestSingleFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestSingleFragment instance) {
    // The null check runs first, so a null fragment throws without fetching a repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = presenterProvider.get();
  }
}
