/*
 * Declares CourseFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.edu.education;

import com.edu.education.ui.home.CourseFragment;

import dagger.android.AndroidInjector;

public abstract class CourseFragmentSubcomponent {

    public interface Builder extends AndroidInjector<CourseFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<CourseFragment> {}
    }


}
