/*
 * Declares MainActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.home.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivitySubcomponent {

    public interface Builder extends AndroidInjector<MainActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MainActivity> {}
    }


}
