/*
 * Sets the orderService field of a MyOrderFragment from an EducationRepository provider stored at
 * construction. injectMembers delegates to injectFragment, which rejects a null fragment and then
 * assigns the provider's get() result.
 */
package com.edu.education.ui.my;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.education.EducationRepository;

public final class MyOrderFragmentMembersInjector implements MembersInjector<MyOrderFragment> {
    private final Provider<EducationRepository> presenterProvider;

    /**
     * The assert runs only when JVM assertions are enabled.
     */
    public MyOrderFragmentMembersInjector(Provider<EducationRepository> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyOrderFragment> create(Provider<EducationRepository> presenterProvider) {
        return new MyOrderFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyOrderFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyOrderFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is resolved once per injection call, and the result is stored as is.
        instance.orderService = presenterProvider.get();
    }
}
