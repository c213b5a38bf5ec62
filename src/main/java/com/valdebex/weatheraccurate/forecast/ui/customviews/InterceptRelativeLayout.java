/*
 * A RelativeLayout that can swallow touches meant for its children. setIntercept switches this on
 * and off, and the layout starts out intercepting.
 */
package com.valdebex.weatheraccurate.forecast.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * While intercepting, touches stop here and do not reach the children.
 */
public class InterceptRelativeLayout extends RelativeLayout {

    private boolean isIntercept = true;

    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True sends the touch stream to this layout's own onTouchEvent; when switching is off,
        // RelativeLayout's default decides.
        return isIntercept || super.onInterceptTouchEvent(ev);
    }
}
