/*
 * Keeps a single EducationRepository provider from construction and pulls a value from it each
 * time a TestMulFragment is injected.
 */
package com.edu.education.ui.test;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

/**
 * Injects TestMulFragment. Its only field, repository, receives the EducationRepository from
 * presenterProvider.
 */
public final class TestMulFragmentMembersInjector implements MembersInjector<TestMulFragment> {
  private final Provider<EducationRepository> presenterProvider;

  public TestMulFragmentMembersInjector(Provider<EducationRepository> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestMulFragment> create(
      Provider<EducationRepository> presenterProvider) {
    return new TestMulFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestMulFragment instance) {
    // Null is rejected up front with a NullPointerException, before presenterProvider.get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = presenterProvider.get();
  }
}
