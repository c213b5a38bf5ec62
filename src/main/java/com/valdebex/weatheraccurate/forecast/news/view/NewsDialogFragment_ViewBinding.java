/*
 * Butter Knife binding that makes a tap on the news dialog's close button call the fragment's
 * onFinishNews through a debouncing listener. The constructor fails if the button is missing from
 * source. It keeps the button so that unbind can remove the listener. A second unbind throws,
 * because the first one clears target.
 */
package com.valdebex.weatheraccurate.forecast.news.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class NewsDialogFragment_ViewBinding implements Unbinder {
  private NewsDialogFragment target;

  private View viewCloseDialogNews;

  @UiThread
  public NewsDialogFragment_ViewBinding(final NewsDialogFragment target, View source) {
    this.target = target;

    View view;
    // The string names the bound method for the error message raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_close_dialog_news, "method 'onFinishNews'");
    viewCloseDialogNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishNews();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCloseDialogNews.setOnClickListener(null);
    viewCloseDialogNews = null;
  }
}
