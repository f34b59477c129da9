/*
 * Declares MyStudyFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.edu.education;

import com.edu.education.ui.my.MyStudyFragment;

import dagger.android.AndroidInjector;

public abstract class MyStudyFragmentSubcomponent {

    public interface Builder extends AndroidInjector<MyStudyFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MyStudyFragment> {}
    }


}
