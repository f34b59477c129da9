/*
 * Draws three circles in a row whose sizes pulse one after another, with createAnimators writing
 * per-circle scales that draw reads on each redraw.
 */
package com.edu.education;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * 加载指示器
 */

public class BallPulseIndicator extends com.edu.education.myrecyclerview.progressindicator.BaseIndicator {

    /**
     * Current scale of each circle, indexed 0 to 2; the animators write it and draw reads it.
     */
    private float[] scales = new float[]{1, 1, 1};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Three diameters plus two 4-unit gaps fill the shorter side; for example 68 gives radius
        // (68 - 8) / 6 = 10.
        float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 6;
        // Center of the left circle; with width 68 this is 34 - 24 = 10, so the loop places
        // centers at 10, 34 and 58.
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Staggered starts make the circles shrink to 0.3 and back in turn, left to right; a
        // repeat count of -1 loops forever.
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
