/*
 * View side of the search screen, through which the presenter shows suggestions, reports no match
 * and closes the screen.
 */
package com.valdebex.weatheraccurate.forecast.ui.search;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

import java.util.ArrayList;

public interface SearchMvp extends BaseMvpView {

	void onSearchFailure();

	void setDataForViews(ArrayList<AutocompletePrediction> dataResponse);

	void finishSearchActivity();

}
