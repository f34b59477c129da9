/*
 * Declares SearchActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.home.SearchActivity;

import dagger.android.AndroidInjector;

public abstract class SearchActivitySubcomponent {

    public interface Builder extends AndroidInjector<SearchActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<SearchActivity> {}
    }


}
