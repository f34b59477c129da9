/*
 * Declares MyExamFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.edu.education;

import com.edu.education.ui.my.MyExamFragment;

import dagger.android.AndroidInjector;

public abstract class MyExamFragmentSubcomponent {

    public interface Builder extends AndroidInjector<MyExamFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MyExamFragment> {}
    }


}
