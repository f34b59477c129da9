/*
 * Declares MoreActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.my.MoreActivity;

import dagger.android.AndroidInjector;

public abstract class MoreActivitySubcomponent {

    public interface Builder extends AndroidInjector<MoreActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<MoreActivity> {}
    }


}
