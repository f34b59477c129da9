/*
 * Declares NoticeActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.home.NoticeActivity;

import dagger.android.AndroidInjector;

public abstract class NoticeActivitySubcomponent {

    public interface Builder extends AndroidInjector<NoticeActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<NoticeActivity> {}
    }


}
