/*
 * Declares ImageShowActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.my.ImageShowActivity;

import dagger.android.AndroidInjector;

public abstract class ImageShowActivitySubcomponent {

    public interface Builder extends AndroidInjector<ImageShowActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<ImageShowActivity> {}
    }


}
