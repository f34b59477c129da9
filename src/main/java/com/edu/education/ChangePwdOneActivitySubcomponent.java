/*
 * Declares ChangePwdOneActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.login.ChangePwdOneActivity;

import dagger.android.AndroidInjector;

public abstract class ChangePwdOneActivitySubcomponent {

    public interface Builder extends AndroidInjector<ChangePwdOneActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<ChangePwdOneActivity> {}
    }


}
