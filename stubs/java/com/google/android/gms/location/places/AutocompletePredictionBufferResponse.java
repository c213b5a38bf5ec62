// Stand-in for com.google.android.gms.location.places.AutocompletePredictionBufferResponse (Places
// SDK, not served): a DataBuffer over a list of predictions instead of a DataHolder.
package com.google.android.gms.location.places;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.ArrayList;
import java.util.List;

public class AutocompletePredictionBufferResponse extends AbstractDataBuffer<AutocompletePrediction> {
    private List<AutocompletePrediction> mItems;

    AutocompletePredictionBufferResponse(List<AutocompletePrediction> items) {
        super(null);
        mItems = new ArrayList<>(items);
    }

    @Override
    public AutocompletePrediction get(int position) {
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public void release() {
        mItems = new ArrayList<>();
    }
}
