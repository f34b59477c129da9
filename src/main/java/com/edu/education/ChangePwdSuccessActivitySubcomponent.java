/*
 * Declares ChangePwdSuccessActivity's Dagger AndroidInjector as Builder, with a nested BaseBuilder
 * extending AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.login.ChangePwdSuccessActivity;

import dagger.android.AndroidInjector;

public abstract class ChangePwdSuccessActivitySubcomponent {

    public interface Builder extends AndroidInjector<ChangePwdSuccessActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<ChangePwdSuccessActivity> {}
    }


}
