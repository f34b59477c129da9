/*
 * Declares MyFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.edu.education;

import com.edu.education.ui.home.MyFragment;

import dagger.android.AndroidInjector;

public abstract class MyFragmentSubcomponent {

    public interface Builder extends AndroidInjector<MyFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MyFragment> {}
    }


}
