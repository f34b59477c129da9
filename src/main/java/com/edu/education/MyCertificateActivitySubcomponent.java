/*
 * Declares MyCertificateActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.my.MyCertificateActivity;

import dagger.android.AndroidInjector;

public abstract class MyCertificateActivitySubcomponent {

    public interface Builder extends AndroidInjector<MyCertificateActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MyCertificateActivity> {}
    }


}
