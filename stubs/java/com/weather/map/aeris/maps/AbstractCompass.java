// Stand-in for the weather-maps SDK com.weather.map (not served): a compass view; it draws nothing.
package com.weather.map.aeris.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class AbstractCompass extends View implements Compass {
    protected AbstractCompassListener compassListener;

    public AbstractCompass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initCompass(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
