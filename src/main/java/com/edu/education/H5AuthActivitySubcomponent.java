/*
 * Declares a Dagger AndroidInjector as Builder for H5AuthActivity, imported from an external SDK
 * package, with a matching BaseBuilder.
 */
package com.edu.education;

import com.alipay.sdk.app.H5AuthActivity;

import dagger.android.AndroidInjector;

public abstract class H5AuthActivitySubcomponent {

    public interface Builder extends AndroidInjector<H5AuthActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<H5AuthActivity> {}
    }


}
