package com.valdebex.weatheraccurate.forecast.ui.base;

import com.valdebex.weatheraccurate.forecast.observer.units.UpdateUnits;
import com.valdebex.weatheraccurate.forecast.utils.ConstantObserver;

/**
 * Holds the attached view. While attached, the presenter also hears unit changes through
 * updateUnit.
 */
public class BasePresenter<V extends MvpView> implements UpdateUnits {

    private V mMvpView;

    public void attachView(V mvpView) {
        mMvpView = mvpView;
        // Removed first so that a second attach does not register twice.
        ConstantObserver.publisherUnit.removeObserver(this);
        ConstantObserver.publisherUnit.registerObserver(this);
    }

    public void detachView() {
        mMvpView = null;
        ConstantObserver.publisherUnit.removeObserver(this);
    }

    /**
     * Null when no view is attached.
     */
    public V getMvpView() {
        return mMvpView;
    }

    @Override
    public void updateUnit() {
    }
}
