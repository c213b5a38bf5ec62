/*
 * Shows an interactive weather map centred on coordinates passed in through newInstances, with
 * Aeris AMP tile layers drawn over a Google map. Two asynchronous steps must both finish before
 * initMap runs. The AMP layer-list task sets m_isAmpReady, and onMapReady sets m_isMapReady;
 * onMapReady is reached only after location permission is granted. Whichever step finishes second
 * calls initMap. After that, a radar-menu choice reaches buildMapRadar, which replaces the AMP
 * layer, and a long press requests the nearest observation and replaces the single temperature
 * marker.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.weather.map.aeris.maps.AerisMapContainerView;
import com.weather.map.aeris.maps.AerisMapOptions;
import com.weather.map.aeris.maps.AerisMapView;
import com.weather.map.aeris.maps.interfaces.OnAerisMapLongClickListener;
import com.weather.map.aeris.maps.interfaces.OnAerisMarkerInfoWindowClickListener;
import com.weather.map.aeris.maps.maker.AerisMarker;
import com.weather.map.aeris.tiles.AerisAmp;
import com.weather.map.aeris.tiles.AerisAmpGetLayersTask;
import com.weather.map.aeris.tiles.AerisAmpLayer;
import com.weather.map.aeris.tiles.AerisAmpOnGetLayersTaskCompleted;
import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.aeris.tiles.AerisPolygonData;
import com.weather.map.core.communication.AerisCallback;
import com.weather.map.core.communication.EndpointType;
import com.weather.map.core.communication.fields.Fields;
import com.weather.map.core.communication.fields.ObservationFields;
import com.weather.map.core.communication.loaders.ObservationsTask;
import com.weather.map.core.communication.loaders.ObservationsTaskCallback;
import com.weather.map.core.communication.parameter.ParameterBuilder;
import com.weather.map.core.communication.parameter.PlaceParameter;
import com.weather.map.core.model.AerisError;
import com.weather.map.core.model.AerisPermissions;
import com.weather.map.core.model.AerisResponse;
import com.weather.map.core.model.Observation;
import com.weather.map.core.model.RelativeTo;
import com.weather.map.core.response.EarthquakesResponse;
import com.weather.map.core.response.FiresResponse;
import com.weather.map.core.response.ObservationResponse;
import com.weather.map.core.response.RecordsResponse;
import com.weather.map.core.response.StormCellResponse;
import com.weather.map.core.response.StormReportsResponse;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.radar.RadarListener;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarType;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.TemperatureInfoData;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.TemperatureWindowAdapter;
import com.valdebex.weatheraccurate.forecast.ui.radar.view.RadarMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback for map readiness, long presses, info-window taps, observation requests
 * and the radar menu, so every result is handled on this one instance.
 */
public class MyMapFragment extends Fragment implements OnMapReadyCallback, OnAerisMapLongClickListener, OnAerisMarkerInfoWindowClickListener, AerisCallback, ObservationsTaskCallback, RadarListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS  = 0;
    private AerisAmp m_aerisAmp;
    /**
     * The one observation marker; each new observation result removes it before adding another, so
     * at most one is on the map.
     */
    private Marker m_marker;
    /**
     * Created in initMap; onResult and onObservationsLoaded call it, so they rely on initMap
     * having already run.
     */
    private TemperatureWindowAdapter m_infoAdapter;
    private GoogleMap m_googleMap;
    /**
     * Kept from onCreateView so initViews can hand it to mapView.onCreate.
     */
    private Bundle m_savedInstanceState;
    /**
     * Stays null until initMap; loadLayerRadarMap leaves the layers alone while it is null.
     */
    private AerisMapOptions m_mapOptions =  null;
    protected AerisMapView mapView;
    Unbinder unbinder;
    private View view;
    /**
     * Toggled by showOrHideLeftMenu; hideLeftMenuRadar forces it to false, so a menu closed after
     * a choice opens again on the next button click.
     */
    private boolean isShowMenu =  false;
    /**
     * Readiness flags for the two asynchronous steps; each callback sets its own flag and checks
     * the other before calling initMap.
     */
    private boolean m_isMapReady = false;
    private boolean m_isAmpReady = false;
    @BindView(R.id.fr_panel_radar)
    FrameLayout frPanelRadar;
    @BindView(R.id.btn_menu_layer)
    FrameLayout btnMenuLayer;
    @BindView(R.id.fr_radar_menu)
    FrameLayout frRadarMenu;
    private RadarMenuView radarMenuView;
    /**
     * Map centre, read from the arguments in onCreate; 0.0 when a key is absent.
     */
    private double lat = 0.0;
    private double lng = 0.0;


    /**
     * Stores the coordinates in the argument bundle under the keys that onCreate reads back, so
     * they survive recreation of the fragment.
     */
    public static MyMapFragment newInstances(double lat, double lng) {

        MyMapFragment fragment = new MyMapFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("KEY_WEATHER_LAT", lat);
        bundle.putDouble("KEY_WEATHER_LON", lng);

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment came from newInstances, so the argument bundle exists.
        lat = getArguments().getDouble("KEY_WEATHER_LAT", 0.0);
        lng = getArguments().getDouble("KEY_WEATHER_LON", 0.0);
    }

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_savedInstanceState = savedInstanceState;
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_interactive_maps, container, false);
        // Binds the three FrameLayouts and the menu-button click; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        AerisMapContainerView mapContainerView = (AerisMapContainerView) view.findViewById(R.id.map_view);
        mapView = mapContainerView.getAerisMapView();
        // The map view gets onCreate with the saved state before any later lifecycle call is
        // forwarded to it.
        mapView.onCreate(m_savedInstanceState);

        // Create new amp object for retrieving map layers
        m_aerisAmp = new AerisAmp(getString(R.string.aerisapi_client_id), getString(R.string.aerisapi_client_secret));
        try {
            // Fetches the available AMP layers in the background; GetLayersTaskCallback then marks
            // AMP ready and may start initMap.
            AerisAmpGetLayersTask getLayersTask = new AerisAmpGetLayersTask(new GetLayersTaskCallback(), m_aerisAmp);
            getLayersTask.execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Flips isShowMenu and opens or closes the menu to match. Callers pass the button whose
     * background changes, the menu container, and the panel that is shown while the menu is open.
     */
    public void showOrHideLeftMenu(final ViewGroup flMenuLayer, final ViewGroup llLeftMenu, ViewGroup flPanelRadar) {
        isShowMenu = !isShowMenu;
        if (isShowMenu) {
            showLeftMenuRadar(flMenuLayer, llLeftMenu, flPanelRadar);
        } else {
            hideLeftMenuRadar(flMenuLayer, llLeftMenu, flPanelRadar);
        }
    }

    private void showLeftMenuRadar(ViewGroup flMenuLayer, ViewGroup llLeftMenu, ViewGroup flPanelRadar) {
        // A new RadarMenuView is built on each open, with this fragment as its listener, so a
        // choice comes back through buildMapRadar; the close path removes it with removeAllViews.
        radarMenuView = new RadarMenuView(getContext(), this, "RADAR_NOAA");
        flMenuLayer.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
        llLeftMenu.addView(radarMenuView);
        animationOpenView(llLeftMenu);
        flPanelRadar.setVisibility(View.VISIBLE);
    }

    /**
     * Public so buildMapRadar can close the menu after a choice. It sets isShowMenu to false
     * rather than toggling it, so calling it on a closed menu leaves the state consistent.
     */
    public void hideLeftMenuRadar(ViewGroup flMenuLayer, ViewGroup llLeftMenu, ViewGroup flPanelRadar) {
        isShowMenu = false;
        flMenuLayer.setBackgroundColor(getResources().getColor(R.color.transparent));
        llLeftMenu.removeAllViews();
        animationCloseView(llLeftMenu);
        flPanelRadar.setVisibility(View.GONE);
    }

    private void animationOpenView(View relativeLayout) {
        // Slides the view in from 500 pixels left of its place over 1000 ms; setFillAfter keeps it
        // at the end position.
        TranslateAnimation animate = new TranslateAnimation(
                -500f,                // fromXDelta
                0,                 // toXDelta
                0,  // fromYDelta
                0);                // toYDelta
        animate.setDuration(1000);
        animate.setFillAfter(true);
        relativeLayout.startAnimation(animate);
        relativeLayout.setVisibility(View.VISIBLE);
    }

    private void animationCloseView(View relativeLayout) {
        // Plays the close animation from resources, then hides the view; INVISIBLE keeps its space
        // in the layout, unlike GONE.
        relativeLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_right));
        relativeLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Records readiness and hands the Google map to the Aeris view. initMap runs here only if
        // the AMP layers have already arrived; otherwise GetLayersTaskCallback starts it.
        m_isMapReady = true;
        m_googleMap = googleMap;
        mapView.init(googleMap);
        if ( m_isAmpReady ) {
            initMap();
        }
    }

    @OnClick(R.id.btn_menu_layer)
    public void onViewClicked() {
        showOrHideLeftMenu(btnMenuLayer, frRadarMenu, frPanelRadar);
    }

    @Override
    public void buildMapRadar(RadarLayer radarLayer) {
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
        loadLayerRadarMap(radarLayer.type);
    }


    /****************** APP RADAR **************/
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map is requested only once location permission is held; otherwise the permission
        // request path requests it after a grant.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestMultiplePermissions();
        } else {
            mapView.getMapAsync(this);
        }
    }

    /**
     * Collects the location and storage permissions not yet granted and requests them together
     * under REQUEST_PERMISSIONS; if none are missing, the map is requested at once. Example:
     * location missing and storage granted gives a one-element request array.
     */
    private void requestMultiplePermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionStorage = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            String[] array = listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]);
            requestPermissions(array, REQUEST_PERMISSIONS);
        } else {
            mapView.getMapAsync(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // Location is always part of this request, because onActivityCreated asks only
                // when it is missing, and it is added to the list first; so grantResults[0] is the
                // location result.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mapView.getMapAsync(this);
                } else {
                    // On denial the map is not requested, so onMapReady and initMap do not run.
                    Toast.makeText(getActivity(), R.string.permissions_verbiage, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /****************** AERIS *********************/
    private void initMap() {

        // Enable the use of the m_mapOptions object and hide the animation button
        mapView.setUseMapOptions(true);
        // Reached only after both ready flags are set; it configures options, layers, the centre,
        // the long-press handling and the info windows in one pass.
        mapView.hideAnimationButton();

        // Enable the option menu

        setHasOptionsMenu(true);

        // Initiate m_mapOptions and retrieve the preferences previously set

        m_mapOptions = new AerisMapOptions();
        m_aerisAmp.getPermissibleLayers(false);
        m_mapOptions.setAerisAMP(m_aerisAmp);

        if (!m_mapOptions.getMapPreferences(getActivity())) {
            // The getMapPreferences returned false meaning there were some
            // problems with the preferences. Set default ones.
            m_mapOptions.setDefaultAmpLayers();
            m_mapOptions.setPointData(AerisPointData.NONE);
            m_mapOptions.setPolygonData(AerisPolygonData.NONE);
            // Save new default preferences
            m_mapOptions.saveMapPreferences(getActivity());
        }

        // Get Google map and set type

        mapView.getMap().setMapType(GoogleMap.MAP_TYPE_HYBRID);

        AerisAmp aerisAMP = m_mapOptions.getAerisAMP();

        // Apply new layers to the map

        // If no map layers were added during the initial setup,
        // then add some default ones
        if (aerisAMP.getActiveMapLayers().size() < 1) {
            aerisAMP.setDefaultLayers();
        }

        // Add the AerisAmp layer (aerisAMP)
        mapView.addLayer(aerisAMP);

        // Trigger the maps to include the user's selected point layers
        mapView.addLayer(m_mapOptions.getPointData());

        // Always show the tropical cyclone error cones polygon layer
        AerisPolygonData polyData = AerisPolygonData.TROPICAL_CYCLONE_ERROR_CONES;
        mapView.addLayer(polyData);

        //Move center to a specific latitude/longitude
        MarkerOptions txtGardens = new MarkerOptions();
        // Centres at zoom 7 on the argument coordinates; with no argument values this is 0.0, 0.0.
        mapView.moveToLocation(new LatLng(lat, lng), 7);

        //Marker options at the same latitude/longitude
        txtGardens.position(new LatLng(lat, lng));

        GoogleMap googleMap = m_googleMap;

        // Long presses come back to onMapLongClick, which starts the observation request.
        mapView.setOnAerisMapLongClickListener(this);

        //Keep a reference to the info window adapter so markers can be added to it later
        m_infoAdapter = new TemperatureWindowAdapter(getActivity());
        // Registered here, so observation results that arrive later can add markers through
        // m_infoAdapter.
        mapView.addWindowInfoAdapter(m_infoAdapter);

        //Handle info window clicks in this fragment
        mapView.setOnAerisWindowClickListener(this);

    }
    /**
     * Replaces the AMP layers with the one whose RadarType name matches typeRadar, ignoring case;
     * an unmatched type leaves no AMP layer. Before initMap has created m_mapOptions, the layers
     * are not touched, but the map view is still resumed. Example: "wind_speed" matches WIND_SPEED
     * and adds the winds layer.
     */
    private void loadLayerRadarMap(String typeRadar){
        if (mapView == null) {
            return;
        }

        if (m_mapOptions != null) {
            // Repeat the same steps as in initMap to get Google map layers used
            // in setting new MapOptions object for amp

            m_mapOptions.getMapPreferences(getActivity());
            // Clears the old layers so only the layer chosen below is added.
            m_aerisAmp.clearLayers();
            if (RadarType.CLOUDS.toString().equalsIgnoreCase(typeRadar)) {
                AerisAmpLayer cloudsLayer = new AerisAmpLayer("fsatellite", "Forecast Clouds", 75);
                m_aerisAmp.setLayer(cloudsLayer);
            }

            // typeRadar must be non-null, since from here on methods are called on it directly.
            if (typeRadar.equalsIgnoreCase(RadarType.TEMPERATURE.toString())) {
                AerisAmpLayer temperaturesLayer = new AerisAmpLayer("temperatures", "Temperatures", 75);
                m_aerisAmp.setLayer(temperaturesLayer);
            }
            if (typeRadar.equalsIgnoreCase(RadarType.WIND_SPEED.toString())) {
                AerisAmpLayer windsLayer = new AerisAmpLayer("winds", "Wind Speed", 100);
                m_aerisAmp.setLayer(windsLayer);
            }
            if (typeRadar.equalsIgnoreCase(RadarType.PRECIPITATION_RATE.toString())) {
                AerisAmpLayer rainsLayer = new AerisAmpLayer("fqpf-accum","Rains", 75);
                // Only the rain layer sets category and regions.
                rainsLayer.category = "forecasts";
                rainsLayer.regions = "Global";
                m_aerisAmp.setLayer(rainsLayer);
            }

            mapView.getMap().setMapType(GoogleMap.MAP_TYPE_HYBRID);

            // Add the AerisAmp layer (aerisAMP)
            mapView.addLayer(m_aerisAmp);
        }
        // Runs whether or not the layers changed, so the map view is resumed after every radar
        // choice.
        mapView.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is null until onCreateView has run initViews.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_maps_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onMapLongClick(double latitude, double longitude) {
        // Asks for icon, Celsius, Fahrenheit and relative-to fields. The result arrives in
        // onObservationsLoaded or onObservationsFailed.
        ParameterBuilder pb = new ParameterBuilder()
                .withFields(ObservationFields.ICON, ObservationFields.TEMP_C, ObservationFields.TEMP_F, Fields.RELATIVE_TO);

        //Request the closest observation to the pressed point
        new ObservationsTask(getActivity(), this).requestClosest(new PlaceParameter(latitude, longitude), pb.build());
    }

    @Override
    public void onResult(EndpointType type, AerisResponse response) {

        //If the request is actually successful
        if (type == EndpointType.OBSERVATIONS && response.isSuccessfulWithResponses()) {
            final ObservationResponse observationResponse = new ObservationResponse(response.getFirstResponse());
            final Observation observation = observationResponse.getObservation();
            final RelativeTo relativeTo = observationResponse.getRelativeTo();

            // Removing the previous marker keeps a single temperature marker on the map.
            if (m_marker != null) {
                m_marker.remove();
            }

            // The info window gets the icon and the Fahrenheit temperature as text.
            TemperatureInfoData infoData = new TemperatureInfoData(observation.icon, String.valueOf(observation.tempF));
            // Placed at the observation's relative-to coordinates, which come from the response
            // rather than from the pressed point.
            m_marker = m_infoAdapter.addGoogleMarker(mapView.getMap(), relativeTo.lat, relativeTo.lon, BitmapDescriptorFactory.fromResource(R.drawable.map_indicator_blank), infoData);
            m_marker.showInfoWindow();
        }
    }


    @Override
    public void earthquakeWindowPressed(EarthquakesResponse earthquakesResponse, AerisMarker aerisMarker) {
        // Info-window taps for each Aeris marker kind show only a short toast.
        Toast.makeText(getActivity(), "Earthquake pressed!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stormReportsWindowPressed(StormReportsResponse stormReportsResponse, AerisMarker aerisMarker) {
        Toast.makeText(getActivity(), "Storm Report pressed!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stormCellsWindowPressed(StormCellResponse stormCellResponse, AerisMarker aerisMarker) {
        Toast.makeText(getActivity(), "Storm Cell pressed!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void wildfireWindowPressed(FiresResponse firesResponse, AerisMarker aerisMarker) {
        Toast.makeText(getActivity(), "Wildfire pressed!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void recordsWindowPressed(RecordsResponse recordsResponse, AerisMarker aerisMarker) {
        Toast.makeText(getActivity(), "Daily Record pressed!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onObservationsFailed(AerisError error) {
        // Any marker already on the map stays in place.
        Toast.makeText(getActivity(), "Failed to load observation at that point", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onObservationsLoaded(List<ObservationResponse> obRs) {
        // Expects a non-empty list and reads only its first entry.
        ObservationResponse observationResponse = obRs.get(0);
        final Observation observation = observationResponse.getObservation();
        final RelativeTo relativeTo = observationResponse.getRelativeTo();

        if (m_marker != null) {
            m_marker.remove();
        }

        //Data shown in the marker's info window
        TemperatureInfoData infoData = new TemperatureInfoData(observation.icon, String.valueOf(observation.tempF));

        //Calling our custom marker addGoogleMarker method will set the marker data and return the marker we can store for later manipulation/removal
        m_marker = m_infoAdapter.addGoogleMarker(mapView.getMap(), relativeTo.lat, relativeTo.lon, BitmapDescriptorFactory.fromResource(R.drawable.map_indicator_blank), infoData);

        //Set the marker to show the info window immediately
        m_marker.showInfoWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause, low-memory and destroy events are passed on to the map view, which relies on its
        // host to forward them.
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Initialises the map once both the AMP layers and the Google map are ready.
     */
    public class GetLayersTaskCallback implements AerisAmpOnGetLayersTaskCompleted {
        @Override
        public void onAerisAmpGetLayersTaskCompleted(ArrayList<AerisAmpLayer> availableLayers, AerisPermissions permissions) {
            // Only marks AMP as ready; initMap starts now if the Google map is ready, otherwise
            // onMapReady starts it.
            m_isAmpReady = true;
            if ( m_isMapReady ) {
                initMap();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the click listener; the map view itself is destroyed later,
        // in onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


}
