/*
 * Sets the apiService field of a MyExamFragment from an EducationRepository provider held since
 * construction. injectMembers delegates to injectFragment, which rejects a null fragment before
 * calling the provider's get().
 */
package com.edu.education.ui.my;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

public final class MyExamFragmentMembersInjector implements MembersInjector<MyExamFragment> {
    private final Provider<EducationRepository> presenterProvider;

    /**
     * The assert runs only with JVM assertions enabled.
     */
    public MyExamFragmentMembersInjector(Provider<EducationRepository> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyExamFragment> create(Provider<EducationRepository> presenterProvider) {
        return new MyExamFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyExamFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyExamFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per injection, and its result is stored as is.
        instance.apiService = presenterProvider.get();
    }
}
