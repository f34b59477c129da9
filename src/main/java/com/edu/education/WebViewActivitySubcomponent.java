/*
 * Declares WebViewActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.WebViewActivity;

import dagger.android.AndroidInjector;

public abstract class WebViewActivitySubcomponent {

    public interface Builder extends AndroidInjector<WebViewActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<WebViewActivity> {}
    }


}
