/*
 * Draws a read-only progress gauge. setMax and setProgress store the range and the value and
 * request a redraw. onDraw fits the largest upper half circle into the padded area, keeps room for
 * the dot, then paints the full track, the progress arc and a dot at its end.
 */
package com.valdebex.weatheraccurate.forecast.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Display-only half-circle arc from left to right with the progress drawn over the track and a
 * dot at the current point.
 */
public class CircularSeekBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private int mMax = 100;
    private int mProgress = 0;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 dp in pixels; both arcs use this width.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.argb(96, 255, 255, 255));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setColor(Color.rgb(255, 193, 7));
        mThumbPaint.setColor(Color.rgb(255, 193, 7));
    }

    public void setMax(int max) {
        // A max below 1 becomes 1, so onDraw never divides by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..mMax, using mMax as it stands at this call.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thumb = 5 * getResources().getDisplayMetrics().density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumb;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * thumb;
        // A half circle needs a width of two radii but a height of only one. Example: a 200x100 px
        // view at density 2 with no padding gives thumb 10, width 180, height 80 and radius
        // min(90, 80) = 80.
        float radius = Math.min(width / 2f, height);
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + thumb + width / 2f;
        // The centre sits on the arc's baseline, one radius below the top margin; in the example
        // cx = 100 and cy = 90.
        float cy = getPaddingTop() + thumb + radius;
        mArc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // For example, progress 25 of 100 gives a 45-degree sweep.
        float sweep = 180f * mProgress / mMax;
        // 180 degrees is the leftmost point, and a positive sweep runs clockwise over the top to
        // the right.
        canvas.drawArc(mArc, 180f, 180f, false, mTrackPaint);
        canvas.drawArc(mArc, 180f, sweep, false, mProgressPaint);
        // In the example the angle is 225 degrees, which places the dot about 57 px left of and
        // above the centre, at about (43, 33).
        double angle = Math.toRadians(180f + sweep);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                thumb, mThumbPaint);
    }
}
