/*
 * Sets the repository field of a MyFragment from a provider stored at construction. It throws
 * NullPointerException for a null target before calling the provider.
 */
package com.edu.education.ui.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

public final class MyFragmentMembersInjector implements MembersInjector<MyFragment> {
  private final Provider<EducationRepository> repositoryProvider;

  public MyFragmentMembersInjector(Provider<EducationRepository> repositoryProvider) {
    // Active only when the JVM enables assertions.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<EducationRepository> repositoryProvider) {
    return new MyFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    injectMyFragment(instance);
  }

  public void injectMyFragment(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
