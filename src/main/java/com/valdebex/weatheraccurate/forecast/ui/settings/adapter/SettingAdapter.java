/*
 * Shows a list of Settings entries in a RecyclerView, one item_settings row each, and reports row
 * taps to an ItemClickListener. addListSettings replaces the whole backing list and refreshes
 * every row. Each bind fills the row's two texts from the item at that position. It also installs
 * a click handler that passes that same item to the listener. The listener must be set before any
 * row is tapped.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.ui.settings.model.Settings;

import java.util.ArrayList;
import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  private ItemClickListener mListener;
  private List<Settings> listSettings = new ArrayList<>();

  public void setListener(ItemClickListener mListener) {
    this.mListener = mListener;
  }

  /**
   * Clears and refills the adapter's own list rather than keeping the caller's. Later changes to
   * the argument list do not reach the adapter until this is called again.
   */
  public void addListSettings(List<Settings> listSettings) {
    this.listSettings.clear();
    this.listSettings.addAll(listSettings);
    notifyDataSetChanged();
  }

  @NonNull @Override public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View view;
    view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_settings, parent, false);
    return new SettingHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    holder.onBind(position);
    // The click handler is reinstalled on every bind, so a recycled holder reports the item it now
    // shows.
    holder.onClick(position);
  }

  @Override public int getItemCount() {
    return listSettings.size();
  }

  public class SettingHolder extends BaseViewHolder {

    @BindView(R.id.tv_title_settings) TextView tvTitleSettings;
    @BindView(R.id.tv_description_settings) TextView tvDescriptionSettings;
    @BindView(R.id.btn_adapter_settings) LinearLayout btnAdapterSettings;

    public SettingHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override public void onBind(int position) {
      super.onBind(position);
      Settings settings = listSettings.get(position);
      tvTitleSettings.setText(settings.title);
      tvDescriptionSettings.setText(settings.description);
    }

    @Override public void onClick(int position) {
      btnAdapterSettings.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          mListener.onItemClickSettings(listSettings.get(position));
        }
      });
    }

    @Override protected void bindContent() {

    }
  }

  public interface ItemClickListener {
    void onItemClickSettings(Settings settings);
  }
}
