// Stand-in for com.google.android.gms.location.places.PlaceBufferResponse (Places SDK, not
// served): a DataBuffer over a list of places instead of a DataHolder.
package com.google.android.gms.location.places;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.ArrayList;
import java.util.List;

public class PlaceBufferResponse extends AbstractDataBuffer<Place> {
    private List<Place> mItems;

    PlaceBufferResponse(List<Place> items) {
        super(null);
        mItems = new ArrayList<>(items);
    }

    @Override
    public Place get(int position) {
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
