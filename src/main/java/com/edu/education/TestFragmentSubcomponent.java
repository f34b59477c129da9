/*
 * Declares TestFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.edu.education;

import com.edu.education.ui.test.TestFragment;

import dagger.android.AndroidInjector;

public abstract class TestFragmentSubcomponent {

    public interface Builder extends AndroidInjector<TestFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<TestFragment> {}
    }


}
