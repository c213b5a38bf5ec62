// Stand-in for MaterialDateTimePicker's TimePickerDialog (com.wdullaer, not served; it must be a support DialogFragment):
// an android.widget.TimePicker in an AlertDialog that reports the picked time, kept within the min/max time.
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    public enum Version {
        VERSION_1,
        VERSION_2
    }

    private OnTimeSetListener listener;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;
    private String okText;
    private String cancelText;
    private int minSeconds = 0;
    private int maxSeconds = 24 * 3600 - 1;
    private Integer accentColor;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setMinTime(int hour, int minute, int second) {
        minSeconds = hour * 3600 + minute * 60 + second;
    }

    public void setMaxTime(int hour, int minute, int second) {
        maxSeconds = hour * 3600 + minute * 60 + second;
    }

    // This stand-in has one look, so the version choice changes nothing.
    public void setVersion(Version version) {
    }

    /**
     * The color here only tints the two button labels, whereas the library also colors the
     * picker's header and clock.
     */
    public void setAccentColor(int color) {
        accentColor = color;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final TimePicker picker = new TimePicker(getActivity());
        picker.setIs24HourView(is24HourMode);
        picker.setCurrentHour(hourOfDay);
        picker.setCurrentMinute(minute);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(okText != null ? okText : getString(android.R.string.ok),
                        (d, which) -> onTimePicked(picker.getCurrentHour(), picker.getCurrentMinute()))
                .setNegativeButton(cancelText != null ? cancelText : getString(android.R.string.cancel), null)
                .create();
        if (accentColor != null) {
            dialog.setOnShowListener(d -> {
                for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                    Button button = dialog.getButton(which);
                    if (button != null) {
                        button.setTextColor(accentColor);
                    }
                }
            });
        }
        return dialog;
    }

    private void onTimePicked(int hour, int min) {
        // A pick outside the limits is clamped after OK, so 23:30 with max 22:00 reports 22:00,
        // whereas the library keeps such times from being picked.
        int seconds = Math.max(minSeconds, Math.min(maxSeconds, hour * 3600 + min * 60));
        hourOfDay = seconds / 3600;
        minute = (seconds % 3600) / 60;
        if (listener != null) {
            listener.onTimeSet(this, hourOfDay, minute, seconds % 60);
        }
    }
}
