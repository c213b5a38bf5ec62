/*
 * Fills the four view fields of a ThemeNotificationAdapter row holder from its item view by id,
 * and nulls them on unbind. ThemeNotificationHolder's constructor reaches this through
 * ButterKnife.bind with the inflated item_notification_theme row.
 */
package com.valdebex.weatheraccurate.forecast.theme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class ThemeNotificationAdapter$ThemeNotificationHolder_ViewBinding implements Unbinder {
    private ThemeNotificationAdapter.ThemeNotificationHolder target;

    @UiThread
    public ThemeNotificationAdapter$ThemeNotificationHolder_ViewBinding(ThemeNotificationAdapter.ThemeNotificationHolder target, View source) {
        this.target = target;

        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification_preview, "field 'ivNotification'", ImageView.class);
        // The CardView field named btnWidget is the whole tappable card, id btn_notification_item.
        // The holder's onClick attaches its listener to this card, not to btnApplyNotification.
        target.btnWidget = Utils.findRequiredViewAsType(source, R.id.btn_notification_item, "field 'btnWidget'", CardView.class);
        target.btnApplyNotification = Utils.findRequiredViewAsType(source, R.id.btn_apply_notification, "field 'btnApplyNotification'", TextView.class);
        target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked_notification, "field 'ivChecked'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeNotificationAdapter.ThemeNotificationHolder target = this.target;
        // Unbinding twice throws IllegalStateException, because target is null after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNotification = null;
        target.btnWidget = null;
        target.btnApplyNotification = null;
        target.ivChecked = null;
    }
}
