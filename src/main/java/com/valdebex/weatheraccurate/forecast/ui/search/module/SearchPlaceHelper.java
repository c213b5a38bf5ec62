/*
 * Runs two Places lookups off the main thread and reports their outcome to a SearchListener on the
 * main thread: a typed query becomes a list of autocomplete predictions, and a chosen place id
 * becomes a new Address with coordinates. Both paths are RxJava streams that subscribe on the io
 * scheduler and observe on the main thread, and both use the GeoDataClient built in the
 * constructor. A failure on either path ends in onSearchFailure.
 */
package com.valdebex.weatheraccurate.forecast.ui.search.module;

import android.content.Context;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBufferResponse;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.ui.search.SearchListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SearchPlaceHelper {
    private Context mContext;
    private SearchListener mListener;
    private GeoDataClient mGeoDataClient;
    private DatabaseHelper mDataHelper;

    public SearchPlaceHelper(Context context, SearchListener mListener){
        this.mContext = context;
        this.mListener = mListener;
        mGeoDataClient = Places.getGeoDataClient(mContext);
        mDataHelper = new DatabaseHelper(mContext);
    }

    public void automationSearchPlaceApi(String constraint) {
        getAutocomplete(constraint);
    }

    private void getAutocomplete(String constraint) {
        // Both corners are the same point, latitude 0 and longitude 0, so the bounds cover no
        // area.
        LatLngBounds mBounds = new LatLngBounds(new LatLng(0, 0), new LatLng(0, 0));
        // TYPE_FILTER_NONE asks for predictions of every place type.
        AutocompleteFilter mPlaceFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_NONE).build();
        final Task<AutocompletePredictionBufferResponse> results =
                mGeoDataClient.getAutocompletePredictions(constraint, mBounds, mPlaceFilter);
        // With no network a toast is shown and the method returns without calling the listener, so
        // the caller gets neither success nor failure.
        if (!UtilsLib.isNetworkConnect(mContext)) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
            return;
        }
        // The whole stream is also capped at 30 seconds by the timeout below; the inner 20-second
        // wait normally ends first, and either limit ends in onError.
        Observable.create((ObservableOnSubscribe<ArrayList<AutocompletePrediction>>) emitter -> {
            try {
                // Blocks the io thread for up to 20 seconds; a timeout, interrupt or failed task
                // lands in the catch and reaches onError, while freezeAndClose copies the
                // predictions and releases the buffer.
                Tasks.await(results, 20, TimeUnit.SECONDS);
                emitter.onNext(DataBufferUtils.freezeAndClose(results.getResult()));
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(new Observer<ArrayList<AutocompletePrediction>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<AutocompletePrediction> autocompletePredictions) {
                        // A null list calls onSearchFailure, and the success callback below still
                        // runs in every case.
                        if (autocompletePredictions == null) {
                            mListener.onSearchFailure();
                        }
                        mListener.onSuccessAutocompletePrediction(autocompletePredictions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers the wait timing out, the task failing and the outer 30-second
                        // timeout.
                        mListener.onSearchFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks up placeId and hands the resulting Address to the listener on the main thread; any
     * failure becomes onSearchFailure, and both callbacks are skipped when no listener was given.
     */
    public void addAddressToDb(String placeId) {
        saveAddressObservable(placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Address>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Address address) {
                        if (mListener != null) {
                            mListener.handleGetWeatherDataWithAddress(address);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onSearchFailure();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks up the place by its id and builds a new Address from it.
     *
     * @param placeId placeId
     */
    private Observable<Address> saveAddressObservable(String placeId) {
        // The stream emits from the task's completion listener rather than blocking, so it
        // produces nothing until getPlaceById finishes.
        return Observable.create(emitter -> mGeoDataClient.getPlaceById(placeId).addOnCompleteListener(task -> {
            PlaceBufferResponse placeBufferResponse = null;
            try {
                placeBufferResponse = task.getResult();
                // Only the first place of the response is used, and its values are copied into the
                // Address before the buffer is released.
                if (placeBufferResponse != null && placeBufferResponse.getCount() != 0) {
                    Address address = new Address();
                    Place place = placeBufferResponse.get(0);
                    address.formatted_address = place.getAddress().toString();
                    address.isCurrentAddress = false;
                    address.latitude = place.getLatLng().latitude;
                    address.longitude = place.getLatLng().longitude;
                    // The id is the wall-clock time in milliseconds at creation.
                    address.setId(System.currentTimeMillis());
                    // Released before emitting because the Address already holds copies of every
                    // field it needs.
                    placeBufferResponse.release();
                    emitter.onNext(address);
                    emitter.onComplete();
                } else {
                    if (placeBufferResponse != null) {
                        placeBufferResponse.release();
                    }
                    // An empty response is signalled through onError.
                    emitter.onError(null);
                }
            } catch (RuntimeRemoteException e) {
                // Request did not complete successfully
                emitter.onError(e);
            } catch (Exception e) {
                // Releases the buffer if getResult returned one, then reports the exception.
                if (placeBufferResponse != null) {
                    placeBufferResponse.release();
                }
                emitter.onError(e);
            }
        }));
    }
}
