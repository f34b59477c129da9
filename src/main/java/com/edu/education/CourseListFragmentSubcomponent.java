/*
 * Declares CourseListFragment's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same fragment.
 */
package com.edu.education;

import com.edu.education.ui.video.CourseListFragment;

import dagger.android.AndroidInjector;

public abstract class CourseListFragmentSubcomponent {

    public interface Builder extends AndroidInjector<CourseListFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<CourseListFragment> {}
    }


}
