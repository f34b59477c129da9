/*
 * Declares TestMulFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.edu.education;

import com.edu.education.ui.test.TestMulFragment;

import dagger.android.AndroidInjector;

public abstract class TestMulFragmentSubcomponent {

    public interface Builder extends AndroidInjector<TestMulFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<TestMulFragment> {}
    }


}
