/*
 * An indeterminate progress strip. setRefreshing records the start time, and onDraw works out each
 * frame from the time elapsed since then. It paints the current colour across the bar and the next
 * colour as a band growing from the centre, then asks for another frame. setColorScheme swaps in
 * colours from resources, and the default height is 4 dp.
 */
package com.valdebex.weatheraccurate.forecast.ui.customviews.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin horizontal bar that, while refreshing, sweeps its four colours one after another out
 * from the centre. It draws nothing when not refreshing.
 */
public class HorizontalRefreshLayout extends View {

    /**
     * Each colour phase lasts 2 s; with four colours the pattern repeats every 8 s.
     */
    private static final long CYCLE_MS = 2000L;
    private final Paint mPaint = new Paint();
    private final int[] mColors = {Color.GRAY, Color.LTGRAY, Color.GRAY, Color.LTGRAY};
    private boolean isRefreshing = false;
    private long mStartTime;

    public HorizontalRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes colour resource ids.
     */
    public void setColorScheme(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
        int[] res = {colorRes1, colorRes2, colorRes3, colorRes4};
        for (int i = 0; i < res.length; i++) {
            mColors[i] = getResources().getColor(res[i]);
        }
        invalidate();
    }

    public void setRefreshing(boolean refreshing) {
        // Restarting the clock only on a change from off to on keeps the animation steady when
        // true is set repeatedly.
        if (refreshing && !isRefreshing) {
            mStartTime = SystemClock.uptimeMillis();
        }
        isRefreshing = refreshing;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 4 dp in pixels, e.g. 10 px at density 2.5; resolveSize lets an exact or smaller limit
        // from the parent win.
        int height = Math.round(4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isRefreshing) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - mStartTime;
        // Example: at 5000 ms elapsed, the phase is 5000 / 2000 = 2 (mod 4 stays 2), and the
        // fraction is 1000 / 2000 = 0.5.
        int index = (int) ((elapsed / CYCLE_MS) % mColors.length);
        float fraction = (elapsed % CYCLE_MS) / (float) CYCLE_MS;
        int width = getWidth();
        // On a 400 px bar, half is 100 in that example, so the next colour covers 100..300 px.
        float half = width / 2f * fraction;
        mPaint.setColor(mColors[index]);
        canvas.drawRect(0, 0, width, getHeight(), mPaint);
        mPaint.setColor(mColors[(index + 1) % mColors.length]);
        canvas.drawRect(width / 2f - half, 0, width / 2f + half, getHeight(), mPaint);
        // Schedules the next frame. The loop ends after setRefreshing(false), because onDraw then
        // returns before this call.
        postInvalidateOnAnimation();
    }
}
