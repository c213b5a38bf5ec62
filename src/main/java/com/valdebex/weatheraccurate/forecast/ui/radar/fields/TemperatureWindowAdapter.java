/*
 * Builds the info window for a map marker. getView inflates a single TextView, and fillView writes
 * into it the temperature passed through WeatherUtil.appendDegree, with the drawable named by the
 * marker's TemperatureInfoData shown on its left.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.weather.map.aeris.maps.AerisMarkerWindow;
import com.weather.map.core.utils.FileUtil;
import com.weather.map.core.utils.WeatherUtil;
import com.valdebex.weatheraccurate.forecast.R;

public class TemperatureWindowAdapter extends AerisMarkerWindow {
    private Context context;
    private LayoutInflater inflater;

    public TemperatureWindowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public View getView() {
        return (TextView) inflater.inflate(R.layout.dialog_aeris_windowadapter, null);
    }

    @Override
    public void fillView(View view, Marker marker) {
        TextView textView = (TextView) view;

        // The data attached to the marker must be a TemperatureInfoData, or this cast throws.
        TemperatureInfoData info = (TemperatureInfoData) getData(marker);

        textView.setText(WeatherUtil.appendDegree(info.temperature));


        int icon = FileUtil.getDrawableByName(info.icon, context);

        // The icon goes in the left slot, and the zeros leave the top, right and bottom slots
        // empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    @Override
    public void onInfoWindowPressed(Marker marker) {

    }
}
