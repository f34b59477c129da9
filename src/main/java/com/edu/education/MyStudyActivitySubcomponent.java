/*
 * Declares MyStudyActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.my.MyStudyActivity;

import dagger.android.AndroidInjector;

public abstract class MyStudyActivitySubcomponent {

    public interface Builder extends AndroidInjector<MyStudyActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MyStudyActivity> {}
    }


}
