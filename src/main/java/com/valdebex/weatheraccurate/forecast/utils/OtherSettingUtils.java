/*
 * Opens other apps for feedback mail, sharing, store pages and the privacy page, each through an
 * implicit intent. Every intent goes through start, which reports whether any activity took it.
 * The store actions use that result to try the market scheme first and then fall back to the web
 * store address.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valdebex.weatheraccurate.forecast.R;

/**
 * Share, rate, feedback, privacy and more-apps actions. Contexts that are not an Activity get
 * FLAG_ACTIVITY_NEW_TASK; a missing handler is ignored.
 */
public class OtherSettingUtils {

    private static final String MARKET_DETAILS = "market://details?id=";
    private static final String WEB_DETAILS = "https://play.google.com/store/apps/details?id=";
    private static final String MARKET_DEVELOPER = "market://search?q=pub:";
    private static final String WEB_DEVELOPER = "https://play.google.com/store/search?q=pub:";

    public static void feedbackEmail(Context context) {
        // The subject is the app label plus the version when one is known: label "Weather" with
        // version "12" gives "Weather 12", and a null version leaves only the label.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constants.EMAIL_RATE));
        String version = Utils.getVersionCode(context);
        intent.putExtra(Intent.EXTRA_SUBJECT, getAppName(context) + (version == null ? "" : " " + version));
        start(context, intent);
    }

    public static void shareApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getAppName(context));
        // The shared text is the label, a newline, then the web store page for this package, so
        // the receiver gets a link that works without a store app.
        intent.putExtra(Intent.EXTRA_TEXT, getAppName(context) + "\n" + WEB_DETAILS + context.getPackageName());
        start(context, intent);
    }

    public static void moreApps(Context context) {
        // Encoded so spaces and symbols in the developer name survive inside the query; a space,
        // for example, becomes %20.
        String developer = Uri.encode(context.getString(R.string.store_developer_name));
        openStore(context, MARKET_DEVELOPER + developer, WEB_DEVELOPER + developer);
    }

    public static void rateApps(Context context) {
        openStore(context, MARKET_DETAILS + context.getPackageName(), WEB_DETAILS + context.getPackageName());
    }

    public static void showPrivacy(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
    }

    private static void openStore(Context context, String marketUri, String webUrl) {
        // The web URL is opened only when no installed app handles the market scheme.
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)))) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    private static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    private static boolean start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the application or
        // a service, throws without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Returns false instead of crashing; openStore relies on this to decide whether to try
            // its fallback.
            return false;
        }
    }
}
