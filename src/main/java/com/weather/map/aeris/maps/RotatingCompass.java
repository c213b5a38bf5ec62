/*
 * Compass view that keeps the inherited click setup but takes its heading from a TrueNorthListener
 * bound to this compass.
 */
package com.weather.map.aeris.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RotatingCompass extends AbstractCompass {

    public RotatingCompass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initCompass(View.OnClickListener listener) {
        super.initCompass(listener);
        // Assigned after the super call, so this listener is the value left in the field when
        // initCompass returns.
        compassListener = new TrueNorthListener(this, getContext());
    }

}
