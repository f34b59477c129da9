/*
 * Declares VideoActivity's Dagger AndroidInjector as Builder, with BaseBuilder extending
 * AndroidInjector.Builder for that activity.
 */
package com.edu.education;

import com.edu.education.ui.video.VideoActivity;

import dagger.android.AndroidInjector;

public abstract class VideoActivitySubcomponent {

    public interface Builder extends AndroidInjector<VideoActivity> {

       abstract class BaseBuilder extends AndroidInjector.Builder<VideoActivity> {}
    }


}
