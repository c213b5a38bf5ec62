package com.valdebex.weatheraccurate.forecast.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.valdebex.weatheraccurate.forecast.ui.main.fragment.view.HomeView;

/**
 * Tells its listener, once per setBottomReached, when the visible bottom of the scroll reaches
 * the home container's bottom minus the height of the parts below the sun view.
 */
public class WeatherScrollView extends ScrollView {

    private OnBottomReachedListener mListener;
    private HomeView mHomeView;
    private FrameLayout mContainer;
    private boolean isBottomReached = false;

    public WeatherScrollView(Context context) {
        super(context);
    }

    public WeatherScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Re-arms the one-shot report.
     */
    public void setBottomReached() {
        isBottomReached = false;
    }

    public void setHomeView(HomeView homeView, FrameLayout container) {
        mHomeView = homeView;
        mContainer = container;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isBottomReached || mListener == null || mHomeView == null || mContainer == null) {
            return;
        }
        // The container's bottom in the coordinates of the scrolled content.
        int bottom = mContainer.getHeight();
        View view = mContainer;
        while (view != null && view != this) {
            bottom += view.getTop();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return;
        }
        if (t + getHeight() >= bottom - mHomeView.calculatorPaddingBottom()) {
            isBottomReached = true;
            mListener.onBottomReached();
        }
    }

    public interface OnBottomReachedListener {
        void onBottomReached();
    }
}
