/*
 * Builds and shows a loading dialog entirely in code: a dark, centered vertical layout with a
 * spinner above white message text, using the LoadingDialogCustom style and no title bar.
 */
package com.google.android.gms.corebase;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

public class viewdlg {
    Context activity;
    /**
     * Assigned only by showDialog, so isShowing, dismiss and hideDialog need an earlier showDialog
     * call.
     */
    Dialog dialog;
   
    public viewdlg(Context act) {
        this.activity = act;
    }
 
    /**
     * Uses the same loading_ads string that ut.showProgress passes by default.
     */
    public void showDialog() {
    	showDialog(activity.getResources().getString(R.string.loading_ads));
    }
    public void showDialog(String loadingText) {
        // Each call builds a new Dialog and replaces the stored reference.
        dialog = new Dialog(activity,R.style.LoadingDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses cannot close it; code must call dismiss or hideDialog.
        dialog.setCancelable(false);
        LinearLayout container=new LinearLayout(activity);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.setGravity(Gravity.CENTER);
        container.setBackgroundColor(Color.parseColor("#353535"));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(16,16,16,16);
        ProgressBar progressBar=new ProgressBar(activity);
        // These sizes and paddings are raw pixels, so they appear smaller on denser screens.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(80,80);
        progressBar.setLayoutParams(params);
        container.addView(progressBar);
        TextView textView=new TextView(activity);
        textView.setText(loadingText);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setPadding(8,8,8,8);
        textView.setTextSize(14f);
        textView.setGravity(Gravity.CENTER);
        container.addView(textView);
        dialog.setContentView(container);
        dialog.show();
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }
 
    public void dismiss() {
        dialog.dismiss();
    }
 
    /**
     * Same effect as dismiss.
     */
    public void hideDialog() {
        dialog.dismiss();
    }
}
