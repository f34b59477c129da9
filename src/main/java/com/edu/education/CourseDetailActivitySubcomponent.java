/*
 * Declares CourseDetailActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.home.CourseDetailActivity;

import dagger.android.AndroidInjector;

public abstract class CourseDetailActivitySubcomponent {

    public interface Builder extends AndroidInjector<CourseDetailActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<CourseDetailActivity> {}
    }


}
