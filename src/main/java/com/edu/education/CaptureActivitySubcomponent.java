/*
 * Declares CaptureActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.zxing.CaptureActivity;

import dagger.android.AndroidInjector;

public abstract class CaptureActivitySubcomponent {

    public interface Builder extends AndroidInjector<CaptureActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<CaptureActivity> {}
    }


}
