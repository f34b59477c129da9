/*
 * Declares GovDynamicActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.home.GovDynamicActivity;

import dagger.android.AndroidInjector;

public abstract class GovDynamicActivitySubcomponent {

    public interface Builder extends AndroidInjector<GovDynamicActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<GovDynamicActivity> {}
    }


}
