package com.valdebex.weatheraccurate.forecast.ui.search.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Adapter that handles autocomplete requests from the Places Geo Data API.
 * {@link AutocompletePrediction} results from the API are frozen and stored directly in this
 * adapter. (See {@link AutocompletePrediction#freeze()}.)
 */
public class AutoCompleteAdapter extends RecyclerView.Adapter<BaseViewHolder>
        implements Filterable {
    private static final String TAG = "PlaceAutocompleteAdapter";
    private Context mContext;
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);
    /**
     * Current results returned by this adapter.
     */
    private ArrayList<AutocompletePrediction> mResultList;

    /**
     * Handles autocomplete requests.
     */
    private GeoDataClient mGeoDataClient;

    /**
     * The bounds used to restrict the request to a geographical area.
     */
    private LatLngBounds mBounds;
    private AutocompleteFilter mPlaceFilter;

    /**
     * Initializes with the Geo Data client, autocomplete query bounds and filter.
     */
    public AutoCompleteAdapter(Context context, GeoDataClient geoDataClient,
                               LatLngBounds bounds, AutocompleteFilter filter) {
        mContext = context;
        mGeoDataClient = geoDataClient;
        mBounds = bounds;
        mPlaceFilter = filter;
    }

    /**
     * Sets the bounds for all subsequent queries.
     */
    public void setBounds(LatLngBounds bounds) {
        // Applies only to queries started after this call. Results already shown are kept.
        mBounds = bounds;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. performFiltering runs on the Filter's worker thread
        // and publishResults on the UI thread, which is why getAutocomplete may block.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Skip the autocomplete query if no constraints are given.
                ArrayList<AutocompletePrediction> mAutocompletePredictions = new ArrayList<>();
                // A null constraint sends no query and yields an empty list with count 0.
                if (constraint != null) {
                    // Query the autocomplete API for the (constraint) search string.
                    mAutocompletePredictions = getAutocomplete(constraint);
                }

                // Results
                results.values = mAutocompletePredictions;
                // getAutocomplete returns null when the query fails, so count is 0 for both a
                // failure and no matches.
                if (mAutocompletePredictions != null) {
                    results.count = mAutocompletePredictions.size();
                } else {
                    results.count = 0;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // When count is 0, mResultList is cleared so no stale results remain shown.
                if (results != null && results.count > 0) {
                    // The API returned at least one result, update the data.
                    mResultList = (ArrayList<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    // The API did not return any results, invalidate the data set.
                    mResultList = null;
                    notifyDataSetChanged();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Override this method to display a readable result in the AutocompleteTextView
                // when clicked.
                if (resultValue instanceof AutocompletePrediction) {
                    // Passing null applies no style span, so the text has no bold parts.
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
        return filter;
    }

    /**
     * Submits an autocomplete query to the Places Geo Data Autocomplete API.
     * Results are returned as frozen AutocompletePrediction objects, ready to be cached.
     * Returns an empty list if no results were found.
     * Returns null if the query did not complete successfully.
     * This method MUST be called off the main UI thread, as it will block until data is returned
     * from the API, which may include a network request.
     *
     * @param constraint Autocomplete query string
     * @return Results from the autocomplete API or null if the query was not successful.
     * @see GeoDataClient#getAutocompletePredictions(String, LatLngBounds,
     * AutocompleteFilter)
     */
    @SuppressLint("LongLogTag")
    private ArrayList<AutocompletePrediction> getAutocomplete(final CharSequence constraint) {
        Log.i(TAG, "Starting autocomplete query for: " + constraint);
        // Submit the query to the autocomplete API and retrieve a Task that will
        // contain the results when the query completes.
        final Task<AutocompletePredictionBufferResponse> results =
                mGeoDataClient.getAutocompletePredictions(constraint.toString(), mBounds, mPlaceFilter);
        try {
            // Waits up to 60 seconds. A failure, timeout or interrupt is printed and null is
            // returned.
            Tasks.await(results, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
            return null;
        }

        try {
            // Throws RuntimeExecutionException if the task failed.
            AutocompletePredictionBufferResponse autocompletePredictions = results.getResult();

            Log.i(TAG, "Query completed. Received " + autocompletePredictions.getCount()
                    + " predictions.");
            // Copy the results into our own data structure, because we can't hold onto the buffer.
            // AutocompletePrediction objects encapsulate the API response (place ID and description).
            return DataBufferUtils.freezeAndClose(autocompletePredictions);
        } catch (RuntimeExecutionException e) {
            Toast.makeText(mContext, "Error contacting API: " + e.toString(),
                    Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Error getting autocomplete prediction API call", e);
            // null marks a failed query, as distinct from an empty list meaning no matches.
            return null;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_search_location, parent, false);
        return new AutoCompleteAdapter.AutoCompleteHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The row text is filled first, then the holder's click hook runs for the same position.
        holder.onBind(position);
        holder.onClick(position);
    }


    @Override
    public int getItemCount() {
        // mResultList is null until a non-empty result is published, and after an empty one.
        return mResultList == null ? 0 : mResultList.size();
    }


    /**
     * Uses the same row layout and view ids as AdapterSearchLocation's holder.
     */
    public class AutoCompleteHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_address_search)
        TextView tvItemAddressSearch;
        @BindView(R.id.view_item_search_location)
        View viewItem;
        @BindView(R.id.tv_second_address)
        TextView tvSecondAddress;

        public AutoCompleteHolder(View mView) {
            super(mView);
            ButterKnife.bind(this, mView);
        }

        @Override
        protected void bindContent() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            tvItemAddressSearch.setText(
                    mResultList.get(position).getPrimaryText(STYLE_BOLD)
            );
            tvSecondAddress.setText(mResultList.get(position).getSecondaryText(STYLE_BOLD));
        }
        @Override
        public void onClick(int position) {

        }
    }


}
