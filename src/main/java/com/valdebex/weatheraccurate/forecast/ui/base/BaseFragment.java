/*
 * Base for the app's fragments, built like BaseActivity. It inflates and binds the subclass's
 * layout, runs its setup hooks and unbinds when the view is destroyed, so bound fields are valid
 * only between onCreateView and onDestroyView. It remembers a BaseActivity host so it can forward
 * fragment swaps. It runs its own single-permission request, which ends in permissionGranted or
 * permissionDenied.
 */
package com.valdebex.weatheraccurate.forecast.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The view is inflated from getLayoutId and bound, then onCreateView() and setActionForViews run
 * in that order.
 */
public abstract class BaseFragment extends Fragment implements BaseMvpView {

    /**
     * Differs from BaseActivity's 1000; this fragment ignores results that carry any other code.
     */
    private static final int REQUEST_CODE_PERMISSION = 1001;
    protected BaseActivity mActivity;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void onCreateView();

    public abstract void setActionForViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other kind of host leaves mActivity null, and pushFragment then does nothing.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        onCreateView();
        setActionForViews();
        return view;
    }

    /**
     * Asked by the fragment itself, so the answer comes back to this fragment's
     * onRequestPermissionsResult.
     */
    public void requestPermission(String permission) {
        // getContext() is null when the fragment is detached, so call this only while it is
        // attached; requestPermissions also throws in that state.
        if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted(permission);
        } else {
            requestPermissions(new String[]{permission}, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        // An empty result counts as denied, and only the first permission is reported.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted(permissions[0]);
        } else {
            permissionDenied();
        }
    }

    public void permissionGranted(String permission) {
    }

    public void permissionDenied() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Goes through the activity's fragment manager, so the host pops it with Back.
     */
    public void pushFragment(boolean addToBackStack, int containerViewId, Fragment fragment) {
        // Does nothing when the host is not a BaseActivity.
        if (mActivity != null) {
            mActivity.pushFragment(addToBackStack, containerViewId, fragment);
        }
    }

    @Override
    public void onDestroyView() {
        // Bound fields are cleared together with the view; the fragment object can outlive it, for
        // example on the back stack, and get a new view later.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
