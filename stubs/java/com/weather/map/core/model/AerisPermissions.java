// Stand-in for the weather-maps SDK com.weather.map (not served): what the client may show.
package com.weather.map.core.model;

public class AerisPermissions {
}
