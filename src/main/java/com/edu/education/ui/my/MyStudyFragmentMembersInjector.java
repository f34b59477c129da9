/*
 * Sets the studyService field of a MyStudyFragment from an EducationRepository provider stored at
 * construction. injectMembers delegates to injectFragment, which rejects a null fragment and then
 * assigns the provider's get() result.
 */
package com.edu.education.ui.my;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

public final class MyStudyFragmentMembersInjector implements MembersInjector<MyStudyFragment> {
    private final Provider<EducationRepository> presenterProvider;

    /**
     * The assert runs only when JVM assertions are enabled.
     */
    public MyStudyFragmentMembersInjector(Provider<EducationRepository> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyStudyFragment> create(Provider<EducationRepository> presenterProvider) {
        return new MyStudyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyStudyFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyStudyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is resolved once per injection call, and its result is stored as is.
        instance.studyService = presenterProvider.get();
    }
}
