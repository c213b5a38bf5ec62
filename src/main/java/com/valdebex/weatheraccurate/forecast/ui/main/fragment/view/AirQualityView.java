/*
 * Shows the air-quality index for the current weather. initViews() reads the stored quality record
 * through DatabaseHelper by the weather's quality id, then sets the number, its colour, a title
 * and a description from WeatherUtils, plus a linked powered-by label. The same pass runs on the
 * first init() and on every refreshSubView() call, and tapping the label opens the source site in
 * a browser.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.QualityData;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

public class AirQualityView extends BaseSubView {

    @BindView(R.id.tv_ari_quality)
    TextView tvAriQuality;
    @BindView(R.id.tv_title_content_quality)
    TextView tvTitleContentQuality;
    @BindView(R.id.tv_description_content_quality)
    TextView tvDescriptionContentQuality;
    @BindView(R.id.tv_powered_air)
    TextView tvPoweredAir;

    private Context mContext;
    private Weather mWeather;
    private AppUnits mAppUnits;
    private DatabaseHelper mHelper;

    /**
     * Last index shown; it keeps its old value when a refresh finds no quality data.
     */
    int aqi = 0;

    public AirQualityView(Context mContext, Weather mWeather, AppUnits mAppUnits) {
        super(mContext);
        this.mContext = mContext;
        this.mWeather = mWeather;
        // Fields are set before onCreate() because initViews() reads mWeather and mHelper and
        // would fail on null if reached first.
        this.mAppUnits = mAppUnits;
        mHelper = new DatabaseHelper(mContext);
        onCreate();
    }


    @Override
    public int getLayoutId() {
        return R.layout.subview_air_quality;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initViews();
    }

    private void initViews() {
        // A missing id or a missing record returns early, leaving the previously displayed values
        // and the powered-by label untouched.
        if (mWeather.getQualityId() == null) return;
        QualityData qualityData = mHelper.getQualityData(mWeather.getQualityId());
        if (qualityData == null) return;
        try {
            aqi = qualityData.getAqi();
            // Appending an empty string makes a CharSequence; setText(int) would treat the number
            // as a string resource id.
            tvAriQuality.setText(aqi + "");
            tvAriQuality.setTextColor(WeatherUtils.getColorAriQuality(mContext, aqi));

            tvTitleContentQuality.setText(WeatherUtils.getTitleAirQuality(mContext, aqi));
            tvTitleContentQuality.setTextColor(WeatherUtils.getColorAriQuality(mContext, aqi));
            tvDescriptionContentQuality.setText(WeatherUtils.getDescriptionAriQuality(mContext, aqi));

        } catch (Exception e) {
        }
        // SPANNABLE keeps the link spans produced by Html.fromHtml in the label.
        tvPoweredAir.setText(Html.fromHtml(getHtmlText()), TextView.BufferType.SPANNABLE);
    }

    private String getHtmlText() {
        return mContext.getString(R.string.lbl_powered_by) + "<font color='#FFFFFF'> <a href=\\\"...\\\"> aqicn.org</a></font>";
    }

    public void refreshSubView(Weather weather, AppUnits appUnits) {
        mWeather = weather;
        mAppUnits = appUnits;
        initViews();
    }

    @OnClick(R.id.tv_powered_air)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://aqicn.org/"));
        mContext.startActivity(intent);
    }


}
