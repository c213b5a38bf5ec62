/*
 * Screen where the user types a place name, sees autocomplete suggestions and picks one to add.
 * Each text change goes to SearchPresenter, which calls back through SearchMvp to toggle the
 * loading indicator, fill the suggestion list or show a not-found message, and finally close the
 * screen. A tapped suggestion is handed back to the presenter to be stored. The presenter is
 * attached in onViewCreated and detached in onDestroy.
 */
package com.valdebex.weatheraccurate.forecast.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.utility.UtilsLib;
import com.wang.avi.AVLoadingIndicatorView;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseActivity;
import com.valdebex.weatheraccurate.forecast.ui.search.adapter.AdapterSearchLocation;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.BannerAdsUtils;

import java.util.ArrayList;

public class SearchLocationActivity extends BaseActivity implements SearchMvp, AdapterSearchLocation.ItemClickListener {

	@BindView(R.id.toolbar_details)
	Toolbar toolbarDetails;
	@BindView(R.id.et_action_search)
	EditText etActionSearch;
	@BindView(R.id.rv_suggest_location)
	RecyclerView rvSearchLocation;
	@BindView(R.id.progress_loading_search)
	AVLoadingIndicatorView progressLoadingSearch;
	@BindView(R.id.tv_no_location)
	TextView tvNoLocation;
	@BindView(R.id.ll_banner_search)
	LinearLayout llBannerSearch;

	private Context mContext;
	private SearchPresenter mPresenter;
	private AdapterSearchLocation mAdapter;
	private CharSequence mChar;

	public static Intent getStartIntent(Context context) {
		return new Intent(context, SearchLocationActivity.class);
	}

	/**
	 * Creates the presenter with this context and attaches this activity as its view, which also
	 * registers the presenter on the event bus.
	 */
	@Override
	public void onViewCreated() {
		mContext = getContext();
		mPresenter = new SearchPresenter(mContext);
		mPresenter.attachView(this);

		initToolbar();
		initRecyclerViews();
	}

	private void initRecyclerViews() {
		mAdapter = new AdapterSearchLocation(mContext, this);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		rvSearchLocation.setLayoutManager(manager);
		rvSearchLocation.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	private void initToolbar() {
		assert toolbarDetails != null;
		setSupportActionBar(toolbarDetails);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_search_location;
	}

	@Override
	public void setActionForViews() {
		toolbarDetails.setNavigationOnClickListener(view -> finish());
		// The indicator starts hidden and is shown only while a search request is running.
		progressLoadingSearch.setVisibility(View.GONE);

		BannerAdsUtils.getInstances().loadSmartBannerAd(mContext, llBannerSearch, AdsId.arrBannerOther);
	}

	@OnTextChanged(R.id.et_action_search)
	protected void onSearchAddressLocation(CharSequence text) {
		if (!UtilsLib.isNetworkConnect(mContext)) {
			rvSearchLocation.setVisibility(View.GONE);
			tvNoLocation.setVisibility(View.VISIBLE);
			tvNoLocation.setText(mContext.getString(R.string.network_not_found));
			return;
		}
		mPresenter.doSearchAddress(text.toString().trim());
	}

	@Override
	public void showLoading() {
		if (progressLoadingSearch != null) {
			progressLoadingSearch.setVisibility(View.VISIBLE);
			progressLoadingSearch.show();
		}
	}

	@Override
	public void hideLoading() {
		if (progressLoadingSearch != null) {
			progressLoadingSearch.hide();
			progressLoadingSearch.setVisibility(View.GONE);
		}
	}

	@Override
	public void setDataForViews(ArrayList<AutocompletePrediction> dataResponse) {
		tvNoLocation.setVisibility(View.GONE);
		rvSearchLocation.setVisibility(View.VISIBLE);
		mAdapter.addItemsSuggestion(dataResponse);
	}

	@Override
	public void finishSearchActivity() {
		finish();
	}

	@Override
	public void onSearchFailure() {
		rvSearchLocation.setVisibility(View.GONE);
		tvNoLocation.setVisibility(View.VISIBLE);
		tvNoLocation.setText(mContext.getString(R.string.lbl_location_not_found));
	}

	@Override
	public void onItemClick(AutocompletePrediction address) {
		mPresenter.insertAddress(address);
	}

	@Override
	protected void onDestroy() {
		// Detaching first also unregisters the presenter from the event bus.
		mPresenter.detachView();
		super.onDestroy();
	}
}
