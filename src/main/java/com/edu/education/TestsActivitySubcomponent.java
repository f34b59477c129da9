/*
 * Declares TestsActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.test.TestsActivity;

import dagger.android.AndroidInjector;

public abstract class TestsActivitySubcomponent {

    public interface Builder extends AndroidInjector<TestsActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<TestsActivity> {}
    }


}
