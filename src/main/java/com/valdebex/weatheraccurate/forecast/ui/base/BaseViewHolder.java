package com.valdebex.weatheraccurate.forecast.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holders bind their own views in their constructors. Adapters call onBind and then onClick for
 * every row.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
    }

    public void onClick(int position) {
    }

    protected void bindContent() {
    }

    protected void onRecycle() {
    }
}
