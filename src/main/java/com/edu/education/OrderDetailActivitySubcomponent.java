/*
 * Declares OrderDetailActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for the same activity.
 */
package com.edu.education;

import com.edu.education.ui.my.OrderDetailActivity;

import dagger.android.AndroidInjector;

public abstract class OrderDetailActivitySubcomponent {

    public interface Builder extends AndroidInjector<OrderDetailActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<OrderDetailActivity> {}
    }


}
