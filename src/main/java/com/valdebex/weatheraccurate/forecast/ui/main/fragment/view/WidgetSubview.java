/*
 * Shows a horizontal list of theme entries with two tab-like labels that switch the list between
 * widget themes and notification themes. The active label is underlined and the other is shown
 * plain. The constructor calls onCreate and then opens the widget list. Clicks arrive through
 * onViewClicked, which reloads either list or opens ThemeWidgetsActivity. Each switch builds a new
 * adapter and layout manager rather than updating the old ones.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.theme.ThemeHelper;
import com.valdebex.weatheraccurate.forecast.theme.ThemeWidgets;
import com.valdebex.weatheraccurate.forecast.theme.ThemeWidgetsActivity;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.ui.main.adapter.WidgetAndNotificationAdapter;

import java.util.ArrayList;
import java.util.List;

public class WidgetSubview extends BaseSubView {

  private Context mContext;

  @BindView(R.id.tv_widget_home)
  TextView tvWidgetHome;
  @BindView(R.id.tv_notification_home)
  TextView tvNotificationHome;
  @BindView(R.id.rv_widget_notification)
  RecyclerView rvWidgetNotification;

  private List<ThemeWidgets> listThemeWidget = new ArrayList<>();
  /**
   * Replaced on every tab switch; refers to the adapter currently attached to the recycler view.
   */
  private WidgetAndNotificationAdapter mAdapter;

  public WidgetSubview(Context context) {
    super(context);
    mContext = context;
    onCreate();
    defaultLoad();
  }

  /**
   * Installs a fresh adapter over the given list, plus a new horizontal, non-reversed
   * LinearLayoutManager and a default item animator.
   */
  private void initRecyclerViews(List<ThemeWidgets> listThemeWidget) {
    mAdapter = new WidgetAndNotificationAdapter(listThemeWidget);
    LinearLayoutManager mLinearLayout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    rvWidgetNotification.setLayoutManager(mLinearLayout);
    rvWidgetNotification.setItemAnimator(new DefaultItemAnimator());
    rvWidgetNotification.setAdapter(mAdapter);
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  private void defaultLoad() {
    final SpannableString spannableWidget = new SpannableString(getResources().getString(R.string.lbl_widget));
    // The underline spans the whole label, from 0 to its length, marking the widget tab as
    // selected.
    spannableWidget.setSpan(new UnderlineSpan(), 0, spannableWidget.length(), 0);
    tvWidgetHome.setText(spannableWidget);
    initRecyclerViews(ThemeHelper.getListThemeWidgets2());
    mAdapter.notifyDataSetChanged();
    // Plain resource text on the other label removes any underline left over from the notification
    // tab.
    tvNotificationHome.setText(R.string.lbl_title_notification_settings);
  }

  private void chooseNotification() {
    final SpannableString spannableNotification = new SpannableString(
        getResources().getString(R.string.lbl_title_notification_settings));
    spannableNotification.setSpan(new UnderlineSpan(), 0, spannableNotification.length(), 0);
    tvNotificationHome.setText(spannableNotification);
    // Swaps the list to notification themes.
    initRecyclerViews(ThemeHelper.getListThemeNotification());
    mAdapter.notifyDataSetChanged();
    // Resets the widget label to plain text, so only one label is underlined at a time.
    tvWidgetHome.setText(R.string.lbl_widget);
  }

  private void startWidgetNotificationDetails() {
    mContext.startActivity(ThemeWidgetsActivity.getStartIntent(mContext));
  }

  @Override
  public int getLayoutId() {
    return R.layout.subview_widget_notification;
  }

  @OnClick({R.id.tv_widget_home, R.id.tv_notification_home, R.id.btn_expand_widget_subview})
  public void onViewClicked(View view) {
    // Only the three ids in @OnClick reach here; the switch has no default branch.
    switch (view.getId()) {
      case R.id.tv_widget_home:
        defaultLoad();
        break;
      case R.id.tv_notification_home:
        chooseNotification();
        break;
      case R.id.btn_expand_widget_subview:
        startWidgetNotificationDetails();
        break;
    }
  }
}
