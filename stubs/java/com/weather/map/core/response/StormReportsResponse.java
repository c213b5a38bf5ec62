// Stand-in for the weather-maps SDK com.weather.map (not served): a data answer (type only).
package com.weather.map.core.response;

public class StormReportsResponse {
}
