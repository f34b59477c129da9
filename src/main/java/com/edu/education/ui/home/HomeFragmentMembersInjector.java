/*
 * Fills the repository field of a HomeFragment from one provider stored at construction. A null
 * fragment makes injectHomeFragment throw NullPointerException before the provider is touched.
 */
package com.edu.education.ui.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<EducationRepository> repositoryProvider;

  public HomeFragmentMembersInjector(Provider<EducationRepository> repositoryProvider) {
    // Only checked when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<EducationRepository> repositoryProvider) {
    return new HomeFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectHomeFragment(instance);
  }

  public void injectHomeFragment(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
