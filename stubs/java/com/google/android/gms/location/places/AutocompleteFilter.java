// Stand-in for com.google.android.gms.location.places.AutocompleteFilter (Places SDK, not served):
// carries the type filter; the tzdata search has one kind of place, so it filters nothing.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    public static final int TYPE_FILTER_NONE = 0;

    private final int mTypeFilter;

    private AutocompleteFilter(int typeFilter) {
        mTypeFilter = typeFilter;
    }

    public static class Builder {
        private int mTypeFilter = TYPE_FILTER_NONE;

        public Builder setTypeFilter(int typeFilter) {
            mTypeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(mTypeFilter);
        }
    }
}
