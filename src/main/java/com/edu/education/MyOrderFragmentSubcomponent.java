/*
 * Declares MyOrderFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.edu.education;

import com.edu.education.ui.my.MyOrderFragment;

import dagger.android.AndroidInjector;

public abstract class MyOrderFragmentSubcomponent {

    public interface Builder extends AndroidInjector<MyOrderFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MyOrderFragment> {}
    }


}
