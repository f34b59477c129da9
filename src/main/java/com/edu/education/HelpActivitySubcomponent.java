/*
 * Declares HelpActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.my.HelpActivity;

import dagger.android.AndroidInjector;

public abstract class HelpActivitySubcomponent {

    public interface Builder extends AndroidInjector<HelpActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<HelpActivity> {}
    }


}
