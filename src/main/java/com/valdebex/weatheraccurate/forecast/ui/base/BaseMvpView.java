package com.valdebex.weatheraccurate.forecast.ui.base;

/**
 * A view that shows and hides a loading state.
 */
public interface BaseMvpView extends MvpView {

    void showLoading();

    void hideLoading();
}
