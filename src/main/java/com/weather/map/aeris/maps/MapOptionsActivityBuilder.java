/*
 * Wraps an AerisPermissionsBuilder to collect which tile, point and polygon layers are enabled,
 * then produces an AerisPermissions through build. Every with method changes the one shared inner
 * builder and returns this, so calls chain and accumulate. Nothing is reset between calls, so
 * enabling a layer cannot be undone by a later call on the same instance.
 */
package com.weather.map.aeris.maps;

import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.aeris.tiles.AerisPolygonData;
import com.weather.map.core.model.AerisPermissions;
import com.weather.map.core.model.AerisPermissionsBuilder;

public class MapOptionsActivityBuilder {
    private final AerisPermissionsBuilder builder;

    public MapOptionsActivityBuilder() {
        builder = new AerisPermissionsBuilder();
    }

    /**
     * Passes true for all five withInteractive arguments.
     */
    public MapOptionsActivityBuilder withAllTiles() {
        builder.withInteractive(true, true, true, true, true);
        return this;
    }

    /**
     * The four options fill the first, second, third and fifth withInteractive arguments while the
     * fourth is always true, so withTiles(false, false, false, false) still passes one true value.
     */
    public MapOptionsActivityBuilder withTiles(boolean option1, boolean option2, boolean option3, boolean option4){
        builder.withInteractive(option1, option2, option3, true, option4);
        return this;
    }

    /**
     * Each listed type turns on its matching builder layer. Types without a case, such as
     * AIR_QUALITY, reach the default and add nothing, and an empty argument list changes nothing.
     */
    public MapOptionsActivityBuilder withPoints(AerisPointData... dataTypes) {
        for (AerisPointData dataType : dataTypes) {
            switch (dataType) {
                case EARTHQUAKES:
                    builder.withEarthquakes();
                    break;
                case FIRE:
                    builder.withFires();
                    break;
                case LIGHTNING_STRIKES:
                    builder.withLightning();
                    break;
                case RECORDS:
                    builder.withRecords();
                    break;
                case STORM_CELLS:
                    builder.withStormcells();
                    break;
                case STORM_REPORTS:
                    builder.withStormreports();
                    break;
                default:
                    break;
            }
        }
        return this;
    }

    /**
     * Enables the same six point layers that withPoints can select, all in one chain.
     */
    public MapOptionsActivityBuilder withAllPoints() {
        builder.withFires()
                .withLightning()
                .withStormcells()
                .withStormreports()
                .withEarthquakes()
                .withRecords();
        return this;

    }

    public MapOptionsActivityBuilder withAllPolygons() {
        builder.withAdvisories();
        return this;

    }


    /**
     * Only WARNINGS leads to a builder call, withAdvisories; any other polygon type is ignored, so
     * withPolygons(WARNINGS) has the same effect as withAllPolygons.
     */
    public MapOptionsActivityBuilder withPolygons(AerisPolygonData... types) {
        for (AerisPolygonData type : types) {
            if (type == AerisPolygonData.WARNINGS)
                builder.withAdvisories();
        }
        return this;

    }

    public AerisPermissions build() {
        return builder.build();
    }


}
