/*
 * Declares CourseIntroduceFragment's Dagger AndroidInjector as Builder, with a nested BaseBuilder
 * extending AndroidInjector.Builder for the same fragment.
 */
package com.edu.education;

import com.edu.education.ui.video.CourseIntroduceFragment;

import dagger.android.AndroidInjector;

public abstract class CourseIntroduceFragmentSubcomponent {

    public interface Builder extends AndroidInjector<CourseIntroduceFragment> {

       abstract class BaseBuilder extends AndroidInjector.Builder<CourseIntroduceFragment> {}
    }


}
