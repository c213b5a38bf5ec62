/*
 * Shows Places autocomplete predictions in a RecyclerView, one row per prediction with its primary
 * and secondary text, and reports the tapped prediction to an ItemClickListener. The caller
 * replaces the whole list through addItemsSuggestion, which redraws every row, and each holder
 * gets its views through ButterKnife when it is created.
 */
package com.valdebex.weatheraccurate.forecast.ui.search.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.valdebex.weatheraccurate.forecast.R;

import java.util.ArrayList;

public class AdapterSearchLocation extends RecyclerView.Adapter<AdapterSearchLocation.SearchLocationHolder> {
    /**
     * One bold span is shared by every row; each prediction applies it to the parts of its text
     * that match the query.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    private ArrayList<AutocompletePrediction> autocompletePredictions = new ArrayList<>();
    private Context mContext;
    private ItemClickListener mListener;

    public interface ItemClickListener {
        void onItemClick(AutocompletePrediction mAutocompletePrediction);
    }

    public AdapterSearchLocation(Context mContext, ItemClickListener mListener){
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen; an empty list empties the view.
     */
    public void addItemsSuggestion(ArrayList<AutocompletePrediction> autocompletePredictions) {
        this.autocompletePredictions.clear();
        this.autocompletePredictions.addAll(autocompletePredictions);
        notifyDataSetChanged();
    }

    @Override
    public SearchLocationHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_search_location, parent, false);
        return new SearchLocationHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchLocationHolder holder, final int position) {
        holder.tvItemAddressSearch.setText(autocompletePredictions.get(position).getPrimaryText(STYLE_BOLD));
        holder.tvSecondAddress.setText(autocompletePredictions.get(position).getSecondaryText(STYLE_BOLD));

        // The listener captures the bound position and reads the list at click time, so it passes
        // on whatever entry sits at that index then.
        holder.viewItem.setOnClickListener(view -> mListener.onItemClick(autocompletePredictions.get(position)));
    }

    @Override
    public int getItemCount() {
        return autocompletePredictions.size();
    }

    public class SearchLocationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_address_search)
        TextView tvItemAddressSearch;
        @BindView(R.id.tv_second_address)
        TextView tvSecondAddress;
        @BindView(R.id.view_item_search_location)
        View viewItem;

        public SearchLocationHolder(View mView) {
            super(mView);
            // Binding goes through the generated ViewBinding class, which fills the three
            // annotated fields from this item view.
            ButterKnife.bind(this, mView);
        }
    }
}
