/*
 * Extends the JzvdStd player so a screen can register three optional listeners. Each listener is
 * called right after the base class has handled the matching player event. Every listener field
 * starts null and is checked before use, so unset listeners are ignored. Calling a setter again
 * replaces the earlier listener, and passing null turns that listener off.
 */
package com.edu.education.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 播放器：在JzvdStd上加播放进度、播放完成和进入全屏的回调
 */
public class MyJzvdStd extends JzvdStd {

    public interface CompletionListener {
        void onComplete();
    }

    public interface FullscreenToggleListener {
        void onFullscreen();
    }

    public interface OnProgressChangeListener {
        /**
         * Position and duration in milliseconds.
         */
        void onProgressChange(long progress, long duration);
    }

    private CompletionListener completeListener;
    private FullscreenToggleListener fullscreenListener;
    private OnProgressChangeListener progressChangeListener;

    /**
     * The player builds its fullscreen copy through this constructor.
     */
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompleteListener(CompletionListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setFullscreenListener(FullscreenToggleListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // The integer progress argument is not forwarded; listeners can derive it from position
        // and duration, for example 30000 of 120000 ms gives 25.
        super.onProgress(progress, position, duration);
        if (progressChangeListener != null) {
            progressChangeListener.onProgressChange(position, duration);
        }
    }

    @Override
    public void onAutoCompletion() {
        // The base handling runs before the listener is told, the same order as in the other two
        // overrides.
        super.onAutoCompletion();
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    /**
     * Fires once the fullscreen copy exists, so the listener can reach it.
     */
    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreen();
        }
    }
}
