package com.valdebex.weatheraccurate.forecast.ui.customviews.shimmer;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Sweeps a light highlight across a ShimmerTextView's text, over and over.
 */
public class Shimmer {

    private static final long DURATION_MS = 1500L;
    private ValueAnimator mAnimator;

    public Shimmer() {
    }

    public void start(final ShimmerTextView view) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The value counts view widths, so the sweep follows the view's current size: from just
        // left of the text to just past its right end.
        mAnimator = ValueAnimator.ofFloat(0f, 2f);
        mAnimator.setDuration(DURATION_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation ->
                view.setGradientX((float) animation.getAnimatedValue() * view.getWidth()));
        view.setShimmering(true);
        final ValueAnimator animator = mAnimator;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (animator == mAnimator && !animator.isStarted()) {
                    animator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        mAnimator.start();
    }
}
