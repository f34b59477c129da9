/*
 * Declares RegisterActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.login.RegisterActivity;

import dagger.android.AndroidInjector;

public abstract class RegisterActivitySubcomponent {

    public interface Builder extends AndroidInjector<RegisterActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<RegisterActivity> {}
    }


}
