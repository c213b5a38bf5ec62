/*
 * Lists the radar map layers for one radar source and reports the user's choice. Setup reads the
 * stored layer type and the layer list for mRadarSource from RadarCenter and gives both to a
 * RadarAdapter, with this view as its click listener. A click saves the type for that source and
 * passes the layer to the RadarListener.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.view;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.ui.radar.RadarListener;
import com.valdebex.weatheraccurate.forecast.ui.radar.adapter.RadarAdapter;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;
import com.valdebex.weatheraccurate.forecast.ui.radar.helper.RadarCenter;

import java.util.ArrayList;
import java.util.List;

public class RadarMenuView extends BaseSubView implements RadarAdapter.ItemClickListener {

	@BindView(R.id.rv_menu_layer)
	RecyclerView rvMenuLayer;

	private List<RadarLayer> listRadarTypes = new ArrayList<>();
	private RadarAdapter mAdapter;
	private Context mContext;

	private String mRadarType = "";
	private String mRadarSource = "";
	private RadarListener radarListener;

	/**
	 * Leaves mContext and radarListener null and mRadarSource empty, and does not call onCreate().
	 */
	public RadarMenuView(Context context) {
		super(context);
	}

	public RadarMenuView(Context context, RadarListener radarListener, String radarSource) {
		super(context);
		this.mContext = context;
		this.radarListener = radarListener;
		this.mRadarSource = radarSource;
		onCreate();
	}

	@Override
	public void init(Context context) {
		super.init(context);

		initData();
		initViews();
	}

	/**
	 * Clears first so that running init again replaces the layers rather than appending
	 * duplicates.
	 */
	private void initData() {
		listRadarTypes.clear();
		mRadarType = RadarCenter.getRadarTypeWithSource(mContext, mRadarSource);
		listRadarTypes.addAll(RadarCenter.getListLayerRadarWithSource(mContext, mRadarSource));
	}

	private void initViews() {
		mAdapter = new RadarAdapter();

		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		rvMenuLayer.setLayoutManager(manager);
		rvMenuLayer.setItemAnimator(new DefaultItemAnimator());

		rvMenuLayer.setAdapter(mAdapter);
		// Relies on initData having already filled the list and the stored type.
		mAdapter.addItemsLayer(listRadarTypes, mContext, mRadarType, this);
	}

	private void checkNetworkConnection() {
		if (!UtilsLib.isNetworkConnect(mContext)) {
			UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
		}
	}

	@Override
	public void onSelectItem(RadarLayer layer) {
		// Saved before the network check, so when offline the choice is still stored and the map
		// still rebuilt; the toast is only a warning.
		RadarCenter.setRadarTypeWithSource(mContext, layer.type, mRadarSource);
		checkNetworkConnection();
		// Null when the one-argument constructor was used.
		if (radarListener != null) radarListener.buildMapRadar(layer);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_menu_radar;
	}
}
