// Stand-in for com.google.android.gms.location.places.GeoDataClient (Places SDK, not served):
// searches and resolves the places of the machine's tzdata tables (stubs.server.ZoneTable) on a
// background thread, answering through play-services Tasks. No match gives an empty buffer; an
// unknown place id fails the task with an ApiException.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import stubs.server.ZoneTable;

public class GeoDataClient {
    private static final int MAX_RESULTS = 20;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "places-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    GeoDataClient() {
    }

    /** Places whose city or country contains the text; cities starting with it come first. */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(
            String query, LatLngBounds bounds, AutocompleteFilter filter) {
        return Tasks.call(EXECUTOR, () -> {
            String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
            List<List<AutocompletePrediction>> ranks = new ArrayList<>();
            for (int i = 0; i < 3; i++) ranks.add(new ArrayList<>());
            if (!text.isEmpty()) {
                for (ZoneTable.City city : ZoneTable.cities()) {
                    String name = city.name.toLowerCase(Locale.ROOT);
                    int rank = name.startsWith(text) ? 0 : name.contains(text) ? 1
                            : city.country.toLowerCase(Locale.ROOT).contains(text) ? 2 : -1;
                    if (rank >= 0) ranks.get(rank).add(new AutocompletePrediction(city, text));
                }
            }
            List<AutocompletePrediction> result = new ArrayList<>();
            for (List<AutocompletePrediction> rank : ranks) result.addAll(rank);
            return new AutocompletePredictionBufferResponse(
                    result.subList(0, Math.min(MAX_RESULTS, result.size())));
        });
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        return Tasks.call(EXECUTOR, () -> {
            List<Place> places = new ArrayList<>();
            for (String id : placeIds) {
                ZoneTable.City city = ZoneTable.byZone(id);
                if (city == null) {
                    throw new ApiException(new Status(CommonStatusCodes.ERROR, "Unknown place id: " + id));
                }
                places.add(new Place(city));
            }
            return new PlaceBufferResponse(places);
        });
    }
}
