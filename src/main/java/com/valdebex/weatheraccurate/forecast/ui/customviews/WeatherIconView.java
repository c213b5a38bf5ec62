/*
 * An image view that sets a drawable resource and, when that drawable can animate, starts it, so
 * animated weather icons play as soon as they are shown.
 */
package com.valdebex.weatheraccurate.forecast.ui.customviews;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Shows a weather icon; an animated drawable is started.
 */
public class WeatherIconView extends AppCompatImageView {

    public WeatherIconView(Context context) {
        super(context);
    }

    public WeatherIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWeatherIcon(int drawableRes) {
        setImageResource(drawableRes);
        Drawable drawable = getDrawable();
        // Static drawables are shown as they are and skip this step.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
