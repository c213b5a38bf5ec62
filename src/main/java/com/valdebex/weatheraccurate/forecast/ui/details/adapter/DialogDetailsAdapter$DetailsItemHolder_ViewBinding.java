/*
 * Fills the three view fields of a details row holder by looking each one up by id in the given
 * root view, and nulls them again on unbind. The constructor must run before unbind, and a second
 * unbind throws because the stored target is already cleared.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class DialogDetailsAdapter$DetailsItemHolder_ViewBinding implements Unbinder {
  private DialogDetailsAdapter.DetailsItemHolder target;

  @UiThread
  public DialogDetailsAdapter$DetailsItemHolder_ViewBinding(DialogDetailsAdapter.DetailsItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type.
    target.ivThumbnailDetails = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_details, "field 'ivThumbnailDetails'", ImageView.class);
    target.tvTitleDetails = Utils.findRequiredViewAsType(source, R.id.tv_title_details, "field 'tvTitleDetails'", TextView.class);
    target.tvValueDetails = Utils.findRequiredViewAsType(source, R.id.tv_value_details, "field 'tvValueDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDetailsAdapter.DetailsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.ivThumbnailDetails = null;
    target.tvTitleDetails = null;
    target.tvValueDetails = null;
  }
}
