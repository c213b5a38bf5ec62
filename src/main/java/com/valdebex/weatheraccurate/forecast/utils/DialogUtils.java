/*
 * Static helpers that build and show AlertDialogs for app permission settings, network settings,
 * deleting a location, unlocking by video, rating, exiting and a premium offer. Each call creates
 * its own builder from the given context and keeps no state between calls. Several button handlers
 * cast the context to MainActivity, so those dialogs must be shown from MainActivity. Button
 * handlers forward to a caller's listener, start a system settings screen, log an event through
 * TrackingFirebaseUtils or write a preference flag.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import angtrim.com.fivestarslibrary.FiveStarsDialog;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.Advertisement;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.ConstantAds;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

public class DialogUtils {

    public static void showSettingsDialog(Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // The dialog is cancelled before the settings screen is launched, so it is gone when the
        // user comes back.
        builder.setPositiveButton("GO TO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings(mContext);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    private static void openSettings(Context mContext) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI built from this app's package name selects this app's page in the
        // system application details settings.
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    //  setting
    public static void showDialogNetworkSetting(Activity mActivity) {
        // Takes an Activity rather than a Context because the positive button calls
        // startActivityForResult, so the result comes back to this activity under
        // REQUEST_WIFI_SETTING.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.network_not_found);
        builder.setMessage(R.string.lbl_go_to_network_settings);
        builder.setPositiveButton(R.string.lbl_goto_settings, (dialog, which) -> {
            dialog.cancel();
            gotoSettingNetworkIfDisconnect(mActivity);
        });
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> dialog.cancel());
        builder.show();
    }

    public static void showDeleteLocationDialog(Context mContext, DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // The empty FrameLayout is set as the view before create(), so the custom layout can be
        // inflated into it later. inflate with a parent attaches to that parent and returns it, so
        // the findViewById calls search its children.
        FrameLayout parent = new FrameLayout(mContext);
        builder.setView(parent);

        final AlertDialog dialog = builder.create();

        LayoutInflater inflater = dialog.getLayoutInflater();

        // A transparent 24 dp inset around the window background gives the custom layout a margin.
        // The converted dp value is rounded to whole pixels.
        final int inset = Math.round(Utils.convertDpToPx(24f, mContext));
        InsetDrawable insetDrawable =
                new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), inset);
        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        final View view = inflater.inflate(R.layout.layout_dialog_delete_location, parent);
        TextView txtDelete = view.findViewById(R.id.btn_delete_location);
        TextView txtCancel = view.findViewById(R.id.btn_cancel_delete_location);

        txtCancel.setOnClickListener(v -> dialog.cancel());
        txtDelete.setOnClickListener(v -> {
            // Delete reports to the caller as a positive-button click on this dialog, then cancels
            // it itself. This layout has no real builder buttons to do that automatically.
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.cancel();
        });

        dialog.show();
    }

    public static void showDeleteLocationDialog_2(Context mContext, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.lbl_delete_location);
        builder.setMessage(R.string.lbl_question_delete_location);
        // Plain-button variant: the caller's listener gets the real positive click, and the
        // builder closes the dialog after the click.
        builder.setPositiveButton(R.string.lbl_delete, listener);
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> dialog.cancel());
        builder.show();
    }

    //  show dialog watch video
    public static void showWatchVideoDialog(Context mContext, DialogListener listener, boolean isLoadFailed, long hour) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_watch_video, null);
        builder.setView(dialog);

        TextView tvTitle = dialog.findViewById(R.id.tv_title_show_video_dialog);
        // isLoadFailed switches three things at once: the failure title, the hidden feature line
        // and a retry label on the unlock button.
        tvTitle.setText(isLoadFailed ? mContext.getString(R.string.lbl_un_lock_failed) :
                mContext.getString(R.string.lbl_watch_video));

        TextView shortFeature = dialog.findViewById(R.id.tv_short_feature_video_dialog);
        shortFeature.setVisibility(isLoadFailed ? View.GONE : View.VISIBLE);

        // An hour of 0 shows the radar text. Any other value builds "(" + free-use text + " 2 " +
        // hour text + ")" when hour is 2.
        String shortTitle = hour == 0 ? mContext.getString(R.string.lbl_free_use_radar) : "(" + mContext.getString(R.string.lbl_free_use) + " " + hour
                + " " + mContext.getString(R.string.lbl_hour) + ")";
        shortFeature.setText(shortTitle);

        TextView unLock = dialog.findViewById(R.id.tv_lock_video);
        unLock.setText(mContext.getString(isLoadFailed ? R.string.lbl_retry : R.string.lbl_un_lock));

        LinearLayout btnWatchVideo = dialog.findViewById(R.id.btn_watch_video);
        LinearLayout btnJoinPro = dialog.findViewById(R.id.btn_join_pro);

        AlertDialog alertDialog = builder.create();

        btnJoinPro.setOnClickListener(view -> {
            TrackingFirebaseUtils.subscribeEvent(mContext, Constants.Firebase.PURCHASE_DIALOG_UNLOCK);
            ((MainActivity) mContext).subscriptionMoreForecast();
            alertDialog.dismiss();
        });

        btnWatchVideo.setOnClickListener(view -> {
            listener.onWatchVideo();
            alertDialog.dismiss();
        });

        if (alertDialog.isShowing()) {
            return;
        }
        alertDialog.show();
    }

    //  show dialog rate
    public static void showDialogRateApp(Context mContext, int delayTime) {
        if (mContext == null) {
            return;
        }
        final FiveStarsDialog fiveStarsDialog = new FiveStarsDialog(mContext, "");
        fiveStarsDialog
                .setRateText(Utils.getMsgRateApp(mContext))
                .setTitle(mContext.getString(R.string.lbl_title_rates))
                .setTextNegative(mContext.getString(R.string.lbl_later))
                .setTextNeutral(mContext.getString(R.string.lbl_never))
                .setTextPositive(mContext.getString(R.string.lbl_ok))
                .setForceMode(false)
                .showAfter(delayTime);
    }

    //  show dialog exit app
    public static void showDialogExitApp(Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.msg_exit_app);
        View exitApp = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit_app, null);
        builder.setView(exitApp);

        //  load banner
        FrameLayout llAdsExit = exitApp.findViewById(R.id.ll_ads_container_exit);
        // The banner is added to the exit layout's container before the dialog is built, so it
        // loads with the dialog.
        Advertisement.addBannerAdsToContainer(llAdsExit, ConstantAds.BANNER_EXIT_AD, mContext);

        builder.setPositiveButton(R.string.btn_yes, (dialog, id) -> {
            dialog.dismiss();
            ((MainActivity) mContext).finish();
        });

        //  cancel exit dialog if is close
        builder.setNegativeButton(R.string.btn_no, (dialog, id) -> dialog.cancel());

        //  rate button unless rating is disabled
        if (!PreferencesHelper.getInstances().getBooleanSPR("disabled", false, mContext)) {
            builder.setNeutralButton(mContext.getString(R.string.lbl_rate_us), (dialog, id) -> {
                TrackingFirebaseUtils.subscribeEvent(mContext, Constants.Firebase.RATE_EXIT_APP);
                OtherSettingUtils.rateApps(mContext);
            });
        }

        AlertDialog alertDialog = builder.create();

        if (alertDialog.isShowing()) {
            return;
        }
        alertDialog.show();
    }

    //  show premium dialog when the app opens
    public static void showDialogPremiumWhenOpenApp(Context mContext) {
        if (mContext == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.title_checkout_premium);
        builder.setMessage(R.string.msg_content_premium);
        // Try-for-free starts the subscription flow on MainActivity, logs the event, and stores
        // KEY_DISABLE_DIALOG_PREMIUM as true before dismissing.
        builder.setPositiveButton(R.string.lbl_try_for_free, (dialog, which) -> {
            ((MainActivity) mContext).subscriptionDialogOpenApp();
            TrackingFirebaseUtils.subscribeEvent(mContext, Constants.Firebase.PURCHASE_DIALOG_PREMIUM_OPEN_APP);
            PreferencesHelper.getInstances().setBooleanSPR("KEY_DISABLE_DIALOG_PREMIUM", true, mContext);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.lbl_maybe_later, (dialog, which) -> dialog.cancel());

        final AlertDialog dialog = builder.create();

        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    //   show dialog permission display over other app
    public static void showDialogPermissionNews(Context mContext) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.lbl_today_weather_news);
        builder.setMessage(R.string.lbl_today_weather_news);

        builder.setPositiveButton(R.string.btn_grant, (dialog, which) -> {
            // Grant opens the system screen for the display-over-other-apps permission through
            // Utils, then dismisses the dialog.
            Utils.intentPermissionSystemAlertDialog(mContext);
            dialog.dismiss();
        });

        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> dialog.cancel());

        final AlertDialog dialog = builder.create();

        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    /**
     * go to setting network if disconnect
     */
    private static void gotoSettingNetworkIfDisconnect(Activity activity) {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        // Opens the system Wi-Fi settings. The caller's onActivityResult receives
        // REQUEST_WIFI_SETTING when the user returns.
        activity.startActivityForResult(intent, Constants.REQUEST_WIFI_SETTING);
    }

}
