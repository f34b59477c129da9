/*
 * Declares TestActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.test.TestActivity;

import dagger.android.AndroidInjector;

public abstract class TestActivitySubcomponent {

    public interface Builder extends AndroidInjector<TestActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<TestActivity> {}
    }


}
