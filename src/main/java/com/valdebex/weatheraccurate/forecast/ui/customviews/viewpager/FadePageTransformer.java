/*
 * Cancels each page's normal swipe shift and fades it by its distance from centre, so pages
 * cross-fade in place.
 */
package com.valdebex.weatheraccurate.forecast.ui.customviews.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FadePageTransformer implements ViewPager.PageTransformer {
  @Override
  public void transformPage(View page, float position) {
    page.setTranslationX(-position * (float) page.getWidth());
    page.setAlpha(1.0F - Math.abs(position));
  }
}
