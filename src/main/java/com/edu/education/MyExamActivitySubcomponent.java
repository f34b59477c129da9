/*
 * Declares MyExamActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.my.MyExamActivity;

import dagger.android.AndroidInjector;

public abstract class MyExamActivitySubcomponent {

    public interface Builder extends AndroidInjector<MyExamActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MyExamActivity> {}
    }


}
