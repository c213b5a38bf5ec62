/*
 * Callback that hands a RadarLayer to its implementer, here RadarActivity.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar;

import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;

public interface RadarListener {
    void buildMapRadar(RadarLayer radarLayer);
}
