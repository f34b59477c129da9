/*
 * Declares a Dagger AndroidInjector as Builder for H5PayActivity, imported from an external SDK
 * package, with a matching BaseBuilder.
 */
package com.edu.education;

import com.alipay.sdk.app.H5PayActivity;

import dagger.android.AndroidInjector;

public abstract class H5PayActivitySubcomponent {

    public interface Builder extends AndroidInjector<H5PayActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<H5PayActivity> {}
    }


}
