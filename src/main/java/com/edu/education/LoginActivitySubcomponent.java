/*
 * Declares LoginActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class LoginActivitySubcomponent {

    public interface Builder extends AndroidInjector<LoginActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<LoginActivity> {}
    }


}
