/*
 * Declares WelcomeActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.start.WelcomeActivity;

import dagger.android.AndroidInjector;

public abstract class WelcomeActivitySubcomponent {

    public interface Builder extends AndroidInjector<WelcomeActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<WelcomeActivity> {}
    }


}
