/*
 * Shows the saved addresses as cards in a RecyclerView, each with its address text, current
 * temperature, summary, icon and background photo. The presenter's list arrives through
 * addLocationList, which also supplies the unit settings used when binding. Clicks on a card or on
 * its delete button go to the ItemMyLocationClick listener, which receives the item's position.
 * notifyItemRemovedAdapter removes an entry locally and renumbers the cards that follow it.
 */
package com.valdebex.weatheraccurate.forecast.ui.mylocation;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLocationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private ItemMyLocationClick mListener;
    /**
     * Holds the adapter's own list: addLocationList copies the caller's entries in, so later
     * changes to the caller's list do not reach the adapter.
     */
    private List<Address> listAddress = new ArrayList<>();
    /**
     * Captured in onCreateViewHolder, so it stays null until the first holder is created; binding
     * only uses it after that point.
     */
    private Context mContext;
    private AppUnits mAppUnits;

    public void setListener(ItemMyLocationClick mListener) {
        this.mListener = mListener;
    }

    /**
     * Until this is called the list is empty, so no holder is bound, and mAppUnits is always set
     * before onBind reads it.
     */
    public void addLocationList(List<Address> mListAddress, AppUnits mAppUnits) {
        this.listAddress.clear();
        this.listAddress.addAll(mListAddress);
        this.mAppUnits = mAppUnits;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_location, parent, false);
        return new MyLocationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // onBind fills the views, then onClick replaces the click listeners, so a recycled holder
        // never keeps listeners from its previous position.
        holder.onBind(position);
        holder.onClick(position);
    }

    @Override
    public int getItemCount() {
        return listAddress.size();
    }

    /**
     * The position must lie within the list, or remove throws; an empty list is skipped instead.
     */
    public void notifyItemRemovedAdapter(int position) {
        if (listAddress.isEmpty())
            return;
        listAddress.remove(position);
        notifyItemRemoved(position);
        // Rebinds every item from the removed index to the end, so their click listeners capture
        // the new positions. For example, removing index 0 from [A, B, C] rebinds B as 0 and C as
        // 1.
        notifyItemRangeChanged(position, listAddress.size());
    }

    public class MyLocationHolder extends BaseViewHolder {

        @BindView(R.id.fr_item_my_location)
        CardView frItemMyLocation;
        @BindView(R.id.tv_address_location_item)
        TextView tvAddressName;
        @BindView(R.id.btn_delete_location_item)
        ImageView btnDeleteItem;
        @BindView(R.id.tv_temperature_location_item)
        TextView tvTemperature;
        @BindView(R.id.tv_status_summary_location_item)
        TextView tvStatusLocationItem;
        @BindView(R.id.iv_status_weather_location_item)
        WeatherIconView ivWeatherLocation;
        @BindView(R.id.iv_holder_weather_location_item)
        ImageView ivPhotoHolder;

        public MyLocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bindContent() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The weather may be absent. In that case the recycled card's temperature, summary,
            // icon and photo are blanked so values from another address do not show.
            Address address = listAddress.get(position);
            Weather weather = address.getWeather();

            tvAddressName.setText(address.formatted_address);
            if (weather == null) {
                tvTemperature.setText("");
                tvStatusLocationItem.setText("");
                ivWeatherLocation.setVisibility(View.INVISIBLE);
                ivPhotoHolder.setImageDrawable(null);
                return;
            }
            ivWeatherLocation.setVisibility(View.VISIBLE);

            // Both units are rounded up front, so 21.6 °C gives 22. The second Math.round on the
            // chosen value returns a long, so the text reads "22" plus the unit string rather than
            // "22.0".
            double valueC = Math.round(weather.getCurrently().getTemperature());
            double valueF = Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature()));

            double temp = valueC;
            // Celsius is kept only when the unit setting matches the Celsius type, ignoring case.
            // Any other value selects the Fahrenheit figure.
            if (!UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature))
                temp = valueF;

            tvTemperature.setText(Math.round(temp) + mAppUnits.temperature);
            tvStatusLocationItem.setText(WeatherUtils.geTextSummaryWeather(weather.getCurrently().getSummary(), mContext));
            ivWeatherLocation.setWeatherIcon(WeatherUtils.geIconSummaryWeather(weather.getCurrently().getIcon()));
            Utils.loadPhotoBorderWithGlide(mContext, ivPhotoHolder, WeatherUtils.getBackgroundWeather(weather.getCurrently().getIcon()));
        }

        @Override
        public void onClick(int position) {
            // The position is captured when the item is bound. The listener must already be set
            // through setListener, or a click fails.
            frItemMyLocation.setOnClickListener(view -> getAdapter().mListener.onItemClick(position));
            btnDeleteItem.setOnClickListener(view -> getAdapter().mListener.showDialogDeleteLocation(listAddress.get(position), position));
        }

        private MyLocationAdapter getAdapter() {
            return MyLocationAdapter.this;
        }
    }


    /**
     * Implemented by the screen that owns the adapter. The delete callback receives the Address as
     * well as its index, so the caller can remove it from storage and from the adapter.
     */
    public interface ItemMyLocationClick {
        void onItemClick(int position);

        void showDialogDeleteLocation(Address address, int position);
    }
}
