/*
 * Declares HomeFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.edu.education;

import com.edu.education.ui.home.HomeFragment;

import dagger.android.AndroidInjector;

public abstract class HomeFragmentSubcomponent {

    public interface Builder extends AndroidInjector<HomeFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<HomeFragment> {}
    }


}
