/*
 * Declares TestSingleFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same fragment.
 */
package com.edu.education;

import com.edu.education.ui.test.TestSingleFragment;

import dagger.android.AndroidInjector;

public abstract class TestSingleFragmentSubcomponent {

    public interface Builder extends AndroidInjector<TestSingleFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<TestSingleFragment> {}
    }


}
