/*
 * Looks up the four @BindView views of ThemeWidgetsActivity by id and assigns them to its fields,
 * then clears them on unbind. Each binding object can be unbound only once.
 */
package com.valdebex.weatheraccurate.forecast.theme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.customviews.viewpager.ViewPagerExpand;

public class ThemeWidgetsActivity_ViewBinding implements Unbinder {
    private ThemeWidgetsActivity target;

    @UiThread
    public ThemeWidgetsActivity_ViewBinding(ThemeWidgetsActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeWidgetsActivity_ViewBinding(ThemeWidgetsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
        // without these ids therefore fails here instead of leaving a null field for later.
        target.toolbarWidgetTheme = Utils.findRequiredViewAsType(source, R.id.toolbar_widget_theme, "field 'toolbarWidgetTheme'", Toolbar.class);
        target.llBannerTheme = Utils.findRequiredViewAsType(source, R.id.ll_banner_theme, "field 'llBannerTheme'", LinearLayout.class);
        target.tabLayoutTheme = Utils.findRequiredViewAsType(source, R.id.tab_layout_theme, "field 'tabLayoutTheme'", TabLayout.class);
        target.vpTheme = Utils.findRequiredViewAsType(source, R.id.vp_theme, "field 'vpTheme'", ViewPagerExpand.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeWidgetsActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException and
        // does not touch the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarWidgetTheme = null;
        target.llBannerTheme = null;
        target.tabLayoutTheme = null;
        target.vpTheme = null;
    }
}
