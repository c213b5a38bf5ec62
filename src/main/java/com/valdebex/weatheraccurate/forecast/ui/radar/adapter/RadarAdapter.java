/*
 * Shows a list of RadarLayer entries as menu rows in a RecyclerView and highlights the one whose
 * type matches the current radar type. addItemsLayer replaces the whole list along with the
 * context, click listener and selected type. It must run before rows bind, because onBind reads
 * mContext and the click handler reads mListener. Each bound row gets its text, color and icon
 * from onBind and its click handler from onClick, which hands the tapped layer back through
 * ItemClickListener.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;

import java.util.ArrayList;
import java.util.List;

public class RadarAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<RadarLayer> listLayerType;
    private Context mContext;
    private ItemClickListener mListener;
    private String mRadarType = "";

    public RadarAdapter() {
        this.listLayerType = new ArrayList<>();
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to listLayer do not
     * reach it; notifyDataSetChanged then rebinds every row.
     */
    public void addItemsLayer(List<RadarLayer> listLayer, Context context, String radarType, ItemClickListener listener) {
        mContext = context;
        mListener = listener;
        mRadarType = radarType;
        listLayerType.clear();
        listLayerType.addAll(listLayer);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_radar, parent, false);
        return new RadarHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // onClick runs on every bind so the row's button always carries a handler for its current
        // position, since recycled holders move between positions.
        holder.onBind(position);
        holder.onClick(position);
    }

    @Override
    public int getItemCount() {
        return listLayerType.size();
    }

    public class RadarHolder extends BaseViewHolder {

        @BindView(R.id.iv_radar_type)
        ImageView ivRadarType;
        @BindView(R.id.tv_radar_type)
        TextView tvRadarType;
        @BindView(R.id.fr_radar_type)
        LinearLayout btnRadarType;

        public RadarHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            RadarLayer radarLayer = listLayerType.get(position);
            tvRadarType.setText(radarLayer.title);
            // Matching ignores case: a layer of type "rain" counts as selected when mRadarType is
            // "RAIN", and it gets white text and its active icon.
            if (radarLayer.type.equalsIgnoreCase(mRadarType)) {
                tvRadarType.setTextColor(mContext.getResources().getColor(R.color.white));
                ivRadarType.setImageResource(radarLayer.iconActive);
            } else {
                tvRadarType.setTextColor(mContext.getResources().getColor(R.color.white_alpha));
                ivRadarType.setImageResource(radarLayer.icon);
            }
        }

        @Override
        public void onClick(int position) {
            btnRadarType.setOnClickListener(v -> {
                // The position captured at bind time picks the layer, and getAdapter reaches the
                // enclosing adapter's listener.
                getAdapter().mListener.onSelectItem(listLayerType.get(position));
            });

        }

        @Override
        protected void bindContent() {

        }

        private RadarAdapter getAdapter() {
            return RadarAdapter.this;
        }
    }

    public interface ItemClickListener {
        void onSelectItem(RadarLayer radarLayer);
    }

}
