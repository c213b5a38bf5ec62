/*
 * Callbacks a place search helper uses to report autocomplete results, a failed search, a resolved
 * address to fetch weather for, and that the screen may close.
 */
package com.valdebex.weatheraccurate.forecast.ui.search;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;

import java.util.ArrayList;

public interface SearchListener {

	void handleGetWeatherDataWithAddress(Address address);

	void onSearchFailure();

	void onFinish();

	void onSuccessAutocompletePrediction(ArrayList<AutocompletePrediction> likelyPlaces);
}
