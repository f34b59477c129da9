/*
 * Declares AdvancedActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.home.AdvancedActivity;

import dagger.android.AndroidInjector;

public abstract class AdvancedActivitySubcomponent {

    public interface Builder extends AndroidInjector<AdvancedActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<AdvancedActivity> {}
    }


}
