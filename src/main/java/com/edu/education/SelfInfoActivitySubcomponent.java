/*
 * Declares SelfInfoActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.my.SelfInfoActivity;

import dagger.android.AndroidInjector;

public abstract class SelfInfoActivitySubcomponent {

    public interface Builder extends AndroidInjector<SelfInfoActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<SelfInfoActivity> {}
    }


}
