/*
 * Declares ScanResultActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.home.ScanResultActivity;

import dagger.android.AndroidInjector;

public abstract class ScanResultActivitySubcomponent {

    public interface Builder extends AndroidInjector<ScanResultActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<ScanResultActivity> {}
    }


}
