/*
 * Backs the language list in the language dialog by holding the display names and the index of the
 * chosen one. Each row's ViewHolder shows a name, and its radio button is checked only when the
 * row index equals selectedLanguagePosition. Tapping a row or its radio button moves
 * selectedLanguagePosition to that row, rebinds the old row so its button clears, and checks the
 * tapped button directly. getSelectedLanguage reads the name at the current index when the user
 * confirms.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.lan;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.valdebex.weatheraccurate.forecast.BaseApplication;
import com.valdebex.weatheraccurate.forecast.R;

import java.util.ArrayList;

public class ChangeLanguageAdapter extends RecyclerView.Adapter<ChangeLanguageAdapter.ViewHolder> {

    /**
     * All holders share this index. Once dataSet is non-empty it must be a valid index into it,
     * since getSelectedLanguage and the binding read it unchecked.
     */
    public int selectedLanguagePosition = 0;
    ArrayList<String> dataSet = new ArrayList<>();

    public ArrayList<String> getDataSet() {
        return dataSet;
    }

    public String getSelectedLanguage() {
        // CollectionUtils.isEmpty is true for both null and empty lists, so in those cases the
        // lbl_default string is returned and no index is read.
        return CollectionUtils.isEmpty(dataSet) ? BaseApplication.getAppContext().getString(R.string.lbl_default)
                                                : dataSet.get(selectedLanguagePosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lan_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Keeps the given list reference and redraws every row; selectedLanguagePosition is left as it
     * is.
     */
    public void updateData(ArrayList<String> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_check_country) RadioButton cbCountry;
        @BindView(R.id.tv_item_country) TextView tvCountry;

        /**
         * Row index captured at bind time; both click handlers make it the new selection.
         */
        private int position;
        public boolean isSelected = false;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(int position) {
            this.position = position;
            tvCountry.setText(dataSet.get(position));
            isSelected = position == selectedLanguagePosition;
            cbCountry.setChecked(isSelected);
        }

        @OnClick(R.id.ll_item_country)
        public void onViewClicked() {
            int selected = selectedLanguagePosition;
            selectedLanguagePosition = position;
            // Only the old row is rebound; the tapped row is checked by setChecked below. Example:
            // selection 2, tap row 5 → index becomes 5, row 2 rebinds unchecked, row 5 is checked
            // here.
            ChangeLanguageAdapter.this.notifyItemChanged(selected);

            cbCountry.setChecked(true);
        }

        @OnClick(R.id.rb_check_country)
        public void onRbClick() {
            int selected = selectedLanguagePosition;
            selectedLanguagePosition = position;
            ChangeLanguageAdapter.this.notifyItemChanged(selected);

            cbCountry.setChecked(true);
        }
    }
}
