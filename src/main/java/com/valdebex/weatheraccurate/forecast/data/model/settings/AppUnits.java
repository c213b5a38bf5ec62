package com.valdebex.weatheraccurate.forecast.data.model.settings;

/**
 * The chosen units, each a UnitModel type string (also the suffix shown after values). Stored as
 * Gson JSON, so the field names are the stored keys.
 */
public class AppUnits {
    public String temperature = UnitModel.Temperature.TEMPERATURE_C.getType();
    public String distance = UnitModel.Distance.DISTANCE_KM.getType();
    public String windspeed = UnitModel.WindSpeed.WIND_SPEED_KM.getType();
    public String pressure = UnitModel.Pressure.PRESSURE_MINI_BAR.getType();

    public AppUnits() {
    }
}
