/*
 * Declares PaySuccessActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.my.PaySuccessActivity;

import dagger.android.AndroidInjector;

public abstract class PaySuccessActivitySubcomponent {

    public interface Builder extends AndroidInjector<PaySuccessActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<PaySuccessActivity> {}
    }


}
