/*
 * Connects SettingsFeatureFragment's annotated fields and its row-click handler to the views of an
 * inflated layout, and undoes that when the fragment is torn down. The constructor looks up every
 * bound id in the source view and assigns the fragment's fields. It also installs a debounced
 * click listener on each of the nine feature rows that forwards to onViewClicked. Each row view is
 * kept in its own field here so that unbind can later remove its listener. unbind clears the
 * fragment's view fields and the listeners, and a second call throws.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.features;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class SettingsFeatureFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment receiving the views. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private SettingsFeatureFragment target;

    /**
     * Each field holds one feature row that carries a click listener, in the order the rows are
     * bound below, so unbind can detach it.
     */
    private View view2131361972;
    private View view2131361977;
    private View view2131361968;
    private View view2131361992;
    private View view2131362000;
    private View view2131361981;
    private View view2131362005;
    private View view2131361995;
    private View view2131361960;

    /**
     * This constructor is meant for the UI thread. Every lookup is required: if an id is missing
     * from the source layout or its view has the wrong type, Utils throws, and the quoted
     * description names the field or method involved.
     */
    @UiThread
    public SettingsFeatureFragment_ViewBinding(final SettingsFeatureFragment target, View source) {
        this.target = target;

        View view;
        // Toggles and the toolbar are only assigned here; the fragment adds its own listeners to
        // them in setActionForViews.
        target.tgDetailsFeature = Utils.findRequiredViewAsType(source, R.id.tg_details_feature, "field 'tgDetailsFeature'", ToggleButton.class);
        // The row view is looked up once, cast for the field, remembered for unbind, and then
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.fr_details_feature, "field 'frDetailsFeature' and method 'onViewClicked'");
        target.frDetailsFeature = Utils.castView(view, R.id.fr_details_feature, "field 'frDetailsFeature'", FrameLayout.class);
        view2131361972 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // which keeps one tap from reaching onViewClicked twice. The anonymous listener also holds
        // target, which is one reason unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tgHourlyFeatures = Utils.findRequiredViewAsType(source, R.id.tg_hourly_features, "field 'tgHourlyFeatures'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.fr_hourly_features, "field 'frHourlyFeatures' and method 'onViewClicked'");
        target.frHourlyFeatures = Utils.castView(view, R.id.fr_hourly_features, "field 'frHourlyFeatures'", FrameLayout.class);
        view2131361977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tgDailyFeatures = Utils.findRequiredViewAsType(source, R.id.tg_daily_features, "field 'tgDailyFeatures'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.fr_daily_features, "field 'frDailyFeatures' and method 'onViewClicked'");
        target.frDailyFeatures = Utils.castView(view, R.id.fr_daily_features, "field 'frDailyFeatures'", FrameLayout.class);
        view2131361968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tgPrecipitationFeatures = Utils.findRequiredViewAsType(source, R.id.tg_precipitation_features, "field 'tgPrecipitationFeatures'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.fr_precipitation_features, "field 'frPrecipitationFeatures' and method 'onViewClicked'");
        target.frPrecipitationFeatures = Utils.castView(view, R.id.fr_precipitation_features, "field 'frPrecipitationFeatures'", FrameLayout.class);
        view2131361992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tgSunFeatures = Utils.findRequiredViewAsType(source, R.id.tg_sun_features, "field 'tgSunFeatures'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.fr_sun_features, "field 'frSunFeatures' and method 'onViewClicked'");
        target.frSunFeatures = Utils.castView(view, R.id.fr_sun_features, "field 'frSunFeatures'", FrameLayout.class);
        view2131362000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tgMoonFeatures = Utils.findRequiredViewAsType(source, R.id.tg_moon_features, "field 'tgMoonFeatures'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.fr_moon_features, "field 'frMoonFeatures' and method 'onViewClicked'");
        target.frMoonFeatures = Utils.castView(view, R.id.fr_moon_features, "field 'frMoonFeatures'", FrameLayout.class);
        view2131361981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tgWindFeatures = Utils.findRequiredViewAsType(source, R.id.tg_wind_features, "field 'tgWindFeatures'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.fr_wind_features, "field 'frWindFeatures' and method 'onViewClicked'");
        target.frWindFeatures = Utils.castView(view, R.id.fr_wind_features, "field 'frWindFeatures'", FrameLayout.class);
        view2131362005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tgRadarFeatures = Utils.findRequiredViewAsType(source, R.id.tg_radar_features, "field 'tgRadarFeatures'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.fr_radar_features, "field 'frRadarFeatures' and method 'onViewClicked'");
        target.frRadarFeatures = Utils.castView(view, R.id.fr_radar_features, "field 'frRadarFeatures'", FrameLayout.class);
        view2131361995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The toolbar is only assigned; the fragment sets its navigation handler itself.
        target.toolbarFeatureSettings = Utils.findRequiredViewAsType(source, R.id.toolbar_feature_settings, "field 'toolbarFeatureSettings'", Toolbar.class);
        target.tgAirQualityFeatures = Utils.findRequiredViewAsType(source, R.id.tg_air_quality_features, "field 'tgAirQualityFeatures'", ToggleButton.class);
        // The air quality row has no field on the fragment, so only its click listener is wired,
        // and the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.fr_air_quality_features, "method 'onViewClicked'");
        view2131361960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsFeatureFragment target = this.target;
        // Clearing target before anything else makes a second call fail here, instead of
        // dereferencing row fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases the view hierarchy from the fragment, and code
        // that touches these fields afterwards gets a NullPointerException.
        target.tgDetailsFeature = null;
        target.frDetailsFeature = null;
        target.tgHourlyFeatures = null;
        target.frHourlyFeatures = null;
        target.tgDailyFeatures = null;
        target.frDailyFeatures = null;
        target.tgPrecipitationFeatures = null;
        target.frPrecipitationFeatures = null;
        target.tgSunFeatures = null;
        target.frSunFeatures = null;
        target.tgMoonFeatures = null;
        target.frMoonFeatures = null;
        target.tgWindFeatures = null;
        target.frWindFeatures = null;
        target.tgRadarFeatures = null;
        target.frRadarFeatures = null;
        target.toolbarFeatureSettings = null;
        target.tgAirQualityFeatures = null;

        // Removing each listener drops the reference from the view back to the fragment, and then
        // the saved row is released.
        view2131361972.setOnClickListener(null);
        view2131361972 = null;
        view2131361977.setOnClickListener(null);
        view2131361977 = null;
        view2131361968.setOnClickListener(null);
        view2131361968 = null;
        view2131361992.setOnClickListener(null);
        view2131361992 = null;
        view2131362000.setOnClickListener(null);
        view2131362000 = null;
        view2131361981.setOnClickListener(null);
        view2131361981 = null;
        view2131362005.setOnClickListener(null);
        view2131362005 = null;
        view2131361995.setOnClickListener(null);
        view2131361995 = null;
        view2131361960.setOnClickListener(null);
        view2131361960 = null;
    }
}
