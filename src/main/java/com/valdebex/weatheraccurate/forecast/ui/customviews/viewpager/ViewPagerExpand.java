/*
 * Lets ViewPager handle touches only when the enabled flag is set and the pager has child views or
 * a current item other than 0. Otherwise both the intercept and the touch handler return false, so
 * no swipe can begin, for example before any page has been added.
 */
package com.valdebex.weatheraccurate.forecast.ui.customviews.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerExpand extends  ViewPager{
  private boolean enabled = true;
  public ViewPagerExpand(Context context) {
    super(context);
  }

  public ViewPagerExpand(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (enabled) {
      if(this.getCurrentItem() == 0 && getChildCount() == 0){
        return false;
      }
      return super.onTouchEvent(event);
    }
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (enabled) {
      if(this.getCurrentItem() == 0 && getChildCount() == 0){
        return false;
      }
      return super.onInterceptTouchEvent(event);
    }
    return false;
  }
}
