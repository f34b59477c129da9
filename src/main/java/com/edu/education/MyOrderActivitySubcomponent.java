/*
 * Declares MyOrderActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.my.MyOrderActivity;

import dagger.android.AndroidInjector;

public abstract class MyOrderActivitySubcomponent {

    public interface Builder extends AndroidInjector<MyOrderActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MyOrderActivity> {}
    }


}
