package com.valdebex.weatheraccurate.forecast.ui.customviews.viewpager;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

/**
 * Moves the child with the given id slower than its page, and shrinks pages that are off centre by
 * the border.
 */
public class ParallaxPagerTransformer implements ViewPager.PageTransformer {
  private int id;
  private int border = 0;
  /**
   * This is the fraction of the child's width it lags by. With a width of 500 and position 0.5,
   * the child shifts -50 px.
   */
  private float speed = 0.2f;

  public ParallaxPagerTransformer(int id) {
    this.id = id;
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override
  public void transformPage(View view, float position) {
    View imageView = view.findViewById(id);
    if (view == null) {
      Log.w("ParallaxPager", "There is no view");
    }

    // Pages at or beyond ±1 are skipped, so they keep their last translation and scale.
    if (imageView != null && Build.VERSION.SDK_INT > 11
        && (position > -1 && position < 1) // (-1,1)
        ) {

      // position: <1;-1> from center to left and right

      // move the inner view slower than the page to get the parallax effect
      imageView.setTranslationX(-position * imageView.getWidth() * speed);

      // shrink pages that are not centered by the border
      float scale = (float) (view.getWidth() - border ) /  view.getWidth();
      // With width 400 and border 40 the scale is 0.9. Any position other than exactly 0 gets that
      // scale.
      if(position == 0) {
        view.setScaleX(1);
        view.setScaleY(1);
      } else {
        view.setScaleX(scale);
        view.setScaleY(scale);
      }
    }
  }

  public void setBorder(int border) {
    this.border = border;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

}
