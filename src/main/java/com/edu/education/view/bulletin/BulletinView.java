/*
 * Cycles through adapter-built views in a ViewAnimator, driven by one self-rescheduling Runnable
 * posted on the view's own message queue. setAdapter rebuilds the children and restarts the timer,
 * attaching restarts it, and detaching cancels it.
 */
package com.edu.education.view.bulletin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

/**
 * 公告栏：逐条显示 BulletinAdapter 的条目，每隔几秒向上翻到下一条，点击回调条目位置。
 * Flipping runs while the view is attached and there is more than one item.
 */
public class BulletinView extends ViewAnimator {
    // 翻页间隔
    private static final int FLIP_INTERVAL = 3000;
    private OnBulletinItemClickListener onBulletinItemClickListener;

    /**
     * Reschedules itself only after a flip; with zero or one child it stops, and only a later
     * startFlipping starts it again.
     */
    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
                postDelayed(this, FLIP_INTERVAL);
            }
        }
    };

    public interface OnBulletinItemClickListener {
        void onItemClick(int position);
    }

    public BulletinView(Context context) {
        this(context, null);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The new item slides in from one full height below while the old one slides out one
        // height upward; each move takes 500 ms, well within the 3000 ms interval.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the shown items with the adapter's, starting again from the first.
     */
    public void setAdapter(BulletinAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener reports its own index.
            final int position = i;
            View view = adapter.getView(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBulletinItemClickListener != null) {
                        onBulletinItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(view);
        }
        startFlipping();
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        this.onBulletinItemClickListener = listener;
    }

    private void startFlipping() {
        // Cancels any pending run first, so attaching and setting an adapter back to back still
        // leave a single chain instead of two flipping at double speed.
        removeCallbacks(flipRunnable);
        postDelayed(flipRunnable, FLIP_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipRunnable);
        super.onDetachedFromWindow();
    }
}
