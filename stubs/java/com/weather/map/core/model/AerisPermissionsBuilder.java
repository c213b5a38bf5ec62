// Stand-in for the weather-maps SDK com.weather.map (not served): the builder of AerisPermissions; no permission is kept.
package com.weather.map.core.model;

public class AerisPermissionsBuilder {

    public AerisPermissionsBuilder withInteractive(boolean a, boolean b, boolean c, boolean d, boolean e) {
        return this;
    }

    public AerisPermissionsBuilder withEarthquakes() {
        return this;
    }

    public AerisPermissionsBuilder withFires() {
        return this;
    }

    public AerisPermissionsBuilder withLightning() {
        return this;
    }

    public AerisPermissionsBuilder withRecords() {
        return this;
    }

    public AerisPermissionsBuilder withStormcells() {
        return this;
    }

    public AerisPermissionsBuilder withStormreports() {
        return this;
    }

    public AerisPermissionsBuilder withAdvisories() {
        return this;
    }

    public AerisPermissions build() {
        return new AerisPermissions();
    }
}
