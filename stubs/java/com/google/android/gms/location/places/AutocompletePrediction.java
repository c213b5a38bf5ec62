// Stand-in for com.google.android.gms.location.places.AutocompletePrediction (Places SDK, not
// served): a tzdata place matching the typed text, with the matched part styled; its place id is
// the zone id, e.g. "Europe/Paris".
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

import java.util.Locale;

import stubs.server.ZoneTable;

public class AutocompletePrediction implements Freezable<AutocompletePrediction> {
    private final ZoneTable.City mCity;
    private final String mQuery;

    AutocompletePrediction(ZoneTable.City city, String query) {
        mCity = city;
        mQuery = query;
    }

    public String getPlaceId() {
        return mCity.zone;
    }

    public CharSequence getFullText(CharacterStyle matchStyle) {
        return styled(mCity.address(), matchStyle);
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return styled(mCity.name, matchStyle);
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return styled(mCity.country, matchStyle);
    }

    @Override
    public AutocompletePrediction freeze() {
        // Returns this same object, whereas the library returns a frozen copy; the fields here are
        // final anyway.
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    private CharSequence styled(String text, CharacterStyle style) {
        int at = text.toLowerCase(Locale.ROOT).indexOf(mQuery);
        if (style == null || at < 0) return text;
        SpannableString span = new SpannableString(text);
        span.setSpan(CharacterStyle.wrap(style), at, at + mQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
