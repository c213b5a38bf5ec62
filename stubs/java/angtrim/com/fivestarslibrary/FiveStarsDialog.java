// Stand-in for FiveStarsDialog (angtrim.com.fivestarslibrary, not served): a rate dialog with a RatingBar. A rating at or
// above the threshold opens the store listing, a lower one the mail composer to the support address; rating or "never"
// stops further showing (the same "disabled" default preference the app's own rate paths set).
package angtrim.com.fivestarslibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class FiveStarsDialog {
    private static final String KEY_DISABLED = "disabled";
    private static final String KEY_COUNT = "five_stars_show_count";
    private static final int THRESHOLD = 4;

    private final Context context;
    private final String supportEmail;
    private String rateText = "";
    private String title = "";
    private String textNegative;
    private String textNeutral;
    private String textPositive;
    private boolean forceMode;

    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail == null ? "" : supportEmail;
        this.textNegative = context.getString(android.R.string.cancel);
        this.textNeutral = context.getString(android.R.string.no);
        this.textPositive = context.getString(android.R.string.ok);
    }

    public FiveStarsDialog setRateText(String rateText) {
        // The app marks paragraphs with <n/> ... <n>.
        this.rateText = rateText == null ? "" : rateText.replace("<n/>", "").replace("<n>", "\n").trim();
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FiveStarsDialog setTextNegative(String text) {
        this.textNegative = text;
        return this;
    }

    public FiveStarsDialog setTextNeutral(String text) {
        this.textNeutral = text;
        return this;
    }

    public FiveStarsDialog setTextPositive(String text) {
        this.textPositive = text;
        return this;
    }

    /**
     * In force mode a rating below the threshold goes to the store too.
     */
    public FiveStarsDialog setForceMode(boolean forceMode) {
        this.forceMode = forceMode;
        return this;
    }

    /**
     * Counts this call and shows the dialog once the count reaches numberOfAccess, unless disabled.
     */
    public void showAfter(int numberOfAccess) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean(KEY_DISABLED, false)) {
            return;
        }
        int count = prefs.getInt(KEY_COUNT, 0) + 1;
        prefs.edit().putInt(KEY_COUNT, count).apply();
        if (count >= numberOfAccess) {
            show();
        }
    }

    private void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        TextView message = new TextView(context);
        message.setText(rateText);
        content.addView(message);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        content.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(textPositive, (dialog, which) -> onRated(ratingBar.getRating()))
                .setNeutralButton(textNeutral, (dialog, which) -> disable())
                .setNegativeButton(textNegative, (dialog, which) -> resetCount())
                .show();
    }

    private void onRated(float rating) {
        if (rating <= 0) {
            return;
        }
        disable();
        if (rating >= THRESHOLD || forceMode) {
            Uri market = Uri.parse("market://details?id=" + context.getPackageName());
            if (!start(new Intent(Intent.ACTION_VIEW, market))) {
                start(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        } else {
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail));
            mail.putExtra(Intent.EXTRA_SUBJECT, title);
            start(mail);
        }
    }

    private void disable() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_DISABLED, true).apply();
    }

    private void resetCount() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_COUNT, 0).apply();
    }

    private boolean start(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
