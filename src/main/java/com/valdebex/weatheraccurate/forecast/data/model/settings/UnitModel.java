/*
 * Defines the selectable units for temperature, distance, wind speed and pressure as enums whose
 * string is both the stored value and the label. Each getList turns its enum's values() into
 * strings through the shared types helper, so list order is declaration order.
 */
package com.valdebex.weatheraccurate.forecast.data.model.settings;

import java.util.ArrayList;

/**
 * The unit choices. Each constant's type is the string stored in AppUnits and shown as the unit;
 * getList() gives the types in toggle order.
 */
public class UnitModel {

    public enum Temperature {
        /**
         * Declaration order is list order; inserting a constant shifts the positions of the ones
         * after it.
         */
        TEMPERATURE_C("\u00b0C"), TEMPERATURE_F("\u00b0F");

        private final String type;

        Temperature(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * types() collects toString, not name(), so changing this changes every getList result and
         * no longer matches values already stored.
         */
        @Override
        public String toString() {
            return type;
        }

        public static ArrayList<String> getList() {
            return types(values());
        }
    }

    public enum Distance {
        DISTANCE_KM("km"), DISTANCE_MI("mi");

        private final String type;

        Distance(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        public static ArrayList<String> getList() {
            return types(values());
        }
    }

    public enum WindSpeed {
        /**
         * Five labels in this order: km/h, mph, kph, m/s, ft/s; for example, list index 3 is m/s.
         */
        WIND_SPEED_KM("km/h"), WIND_SPEED_MPH("mph"), WIND_SPEED_KPH("kph"), WIND_SPEED_MS("m/s"), WIND_SPEED_FT("ft/s");

        private final String type;

        WindSpeed(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        public static ArrayList<String> getList() {
            return types(values());
        }
    }

    public enum Pressure {
        PRESSURE_MINI_BAR("mbar"), PRESSURE_HPA("hPa"), PRESSURE_INHG("inHg"), PRESSURE_MMHG("mmHg");

        private final String type;

        Pressure(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        public static ArrayList<String> getList() {
            return types(values());
        }
    }

    /**
     * Works for any of the four enums because it calls only toString on each constant. An empty
     * array gives an empty list, and each call returns a new list that the caller may change.
     */
    private static ArrayList<String> types(Enum<?>[] units) {
        ArrayList<String> list = new ArrayList<>();
        for (Enum<?> unit : units) {
            list.add(unit.toString());
        }
        return list;
    }
}
