/*
 * Declares QuestionActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.my.QuestionActivity;

import dagger.android.AndroidInjector;

public abstract class QuestionActivitySubcomponent {

    public interface Builder extends AndroidInjector<QuestionActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<QuestionActivity> {}
    }


}
