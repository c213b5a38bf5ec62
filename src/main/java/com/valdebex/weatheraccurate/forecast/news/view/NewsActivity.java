/*
 * Transparent, title-less host activity whose only visible content is a NewsDialogFragment for the
 * address name carried in its start intent. getStartIntent both builds and launches the intent.
 * The back key is swallowed, so the screen is closed through the dialog.
 */
package com.valdebex.weatheraccurate.forecast.news.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;

import com.valdebex.weatheraccurate.forecast.ui.main.lan.LocaleHelper;

public class NewsActivity extends AppCompatActivity {

    public static Intent getStartIntent(final Context context, final String addressName) {
        final Intent intent = new Intent(context, NewsActivity.class);
        // NEW_TASK lets a non-activity context such as the service start it, and CLEAR_TASK clears
        // any existing task it would join.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_ADDRESS_NAME", addressName);

        context.startActivity(intent);

        return intent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // LocaleHelper wraps the base context so resources load in the locale it sets.
        super.attachBaseContext(LocaleHelper.setLocale(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // After recreation the fragment manager restores the dialog itself, so a new one is shown
        // only on first launch; otherwise two dialogs would stack.
        if (savedInstanceState == null) {
            NewsDialogFragment newsDialog = NewsDialogFragment.newInstance(getIntent().getStringExtra("KEY_ADDRESS_NAME"));
            newsDialog.show(getSupportFragmentManager(), newsDialog.getTag());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow the back key so the news screen cannot be dismissed with it
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
