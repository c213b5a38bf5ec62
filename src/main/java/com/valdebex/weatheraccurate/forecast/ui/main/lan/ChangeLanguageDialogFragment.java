/*
 * Shows a dialog that lists languages and, on OK, switches the app's language and restarts it.
 * onViewCreated builds a ChangeLanguageAdapter with LocaleHelper's saved position and country
 * list. OK compares the adapter's position with the saved one, and only when they differ it saves
 * the new position, resolves a language code from the chosen display name and applies it to the
 * activity and the application context. It then dismisses the dialog and relaunches SplashActivity
 * one second later. Cancel, or OK with no change, only dismisses.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.lan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseDialogFragment;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;

import java.util.Objects;

public class ChangeLanguageDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rv_country_dialog)
    RecyclerView rvChangeLanguage;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private ChangeLanguageAdapter adapter;
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the RadioButton style as the dialog's theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RadioButton);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requireNonNull throws NullPointerException at once if the dialog has no window; the two
        // calls after it both make the window background transparent.
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_language_fragment;
    }

    @Override
    public void setActionForViews() {
    }

    @Override
    public void onViewCreated() {
        // Kept for the LocaleHelper calls, including those made later from the click handlers.
        this.mContext = getContext();
        initData();
    }

    private void initData() {
        adapter = new ChangeLanguageAdapter();
        // Set before updateData so the first bind already checks the saved language.
        adapter.selectedLanguagePosition = LocaleHelper.getSelectedLanguagePosition(mContext);
        adapter.updateData(LocaleHelper.getListCountries());
        rvChangeLanguage.setAdapter(adapter);
        rvChangeLanguage.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Compared with the stored position, so choosing the language already in use skips
                // the restart.
                if (adapter.selectedLanguagePosition != LocaleHelper.getSelectedLanguagePosition(mContext)) {
                    changeLanguage(adapter.selectedLanguagePosition, adapter.getSelectedLanguage());
                } else {
                    this.dismiss();
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }

    private void changeLanguage(int selectedLanguagePosition, String name) {
        LocaleHelper.setSelectedLanguagePosition(selectedLanguagePosition, mContext);
        // The code comes from the display name returned by the adapter, not from the position.
        String code = LocaleHelper.getLanguageCodeByDisplayName(name);
        LocaleHelper.setNewLocale(getActivity(), code);
        LocaleHelper.applyLanguageForApplicationContext(code);

        restartToApplyLanguage();
    }

    private void restartToApplyLanguage() {
        // Taken before dismiss, because getActivity can return null once the fragment is detached,
        // and the delayed task runs after that.
        FragmentActivity activity = getActivity();

        dismiss();
        // The Handler is created on the calling thread; the one-second delay starts after the
        // dialog is dismissed.
        new Handler().postDelayed(() -> restartApp(activity, SplashActivity.class), 1000);
    }

    public static void restartApp(FragmentActivity activity, Class<?> cls) {
        // With a null activity nothing is started and the process keeps running.
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK together with CLEAR_TASK removes the existing activities, so SplashActivity
            // starts alone in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            // End the process so the new locale takes effect from a fresh start
            Runtime.getRuntime().exit(0);
        }
    }
}
