/*
 * Declares MyFileActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.my.MyFileActivity;

import dagger.android.AndroidInjector;

public abstract class MyFileActivitySubcomponent {

    public interface Builder extends AndroidInjector<MyFileActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MyFileActivity> {}
    }


}
