/*
 * Declares ChangePwdTwoActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.login.ChangePwdTwoActivity;

import dagger.android.AndroidInjector;

public abstract class ChangePwdTwoActivitySubcomponent {

    public interface Builder extends AndroidInjector<ChangePwdTwoActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<ChangePwdTwoActivity> {}
    }


}
