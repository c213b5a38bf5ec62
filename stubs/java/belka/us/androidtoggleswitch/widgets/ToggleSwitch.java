// Stand-in for ToggleSwitch (belka.us.androidtoggleswitch, not served): a row of labelled buttons, one of them checked.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    private final ArrayList<TextView> buttons = new ArrayList<>();
    private final ArrayList<View> separators = new ArrayList<>();
    private int activeBgColor = Color.DKGRAY;
    private int inactiveBgColor = Color.LTGRAY;
    private int separatorColor = Color.WHITE;
    private int checkedPosition = -1;
    private OnToggleSwitchChangeListener listener;

    public ToggleSwitch(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLabels(ArrayList<String> labels) {
        removeAllViews();
        buttons.clear();
        separators.clear();
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        for (int i = 0; i < labels.size(); i++) {
            if (i > 0) {
                View separator = new View(getContext());
                addView(separator, new LayoutParams(Math.max(1, padding / 8), LayoutParams.MATCH_PARENT));
                separators.add(separator);
            }
            final int position = i;
            TextView button = new TextView(getContext());
            button.setText(labels.get(i));
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.WHITE);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(v -> onButtonClicked(position));
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            buttons.add(button);
        }
        if (checkedPosition >= buttons.size()) {
            checkedPosition = -1;
        }
        refresh();
    }

    public void setActiveBgColor(int color) {
        activeBgColor = color;
        refresh();
    }

    public void setInactiveBgColor(int color) {
        inactiveBgColor = color;
        refresh();
    }

    public void setSeparatorColor(int color) {
        separatorColor = color;
        refresh();
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the button at position without notifying the listener; a position outside the
     * labels checks none.
     */
    public void setCheckedTogglePosition(int position) {
        checkedPosition = position >= 0 && position < buttons.size() ? position : -1;
        refresh();
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    private void onButtonClicked(int position) {
        if (position == checkedPosition) {
            return;
        }
        checkedPosition = position;
        refresh();
        if (listener != null) {
            listener.onToggleSwitchChangeListener(position, true);
        }
    }

    private void refresh() {
        for (int i = 0; i < buttons.size(); i++) {
            TextView button = buttons.get(i);
            boolean checked = i == checkedPosition;
            button.setBackgroundColor(checked ? activeBgColor : inactiveBgColor);
            button.setSelected(checked);
        }
        for (View separator : separators) {
            separator.setBackgroundColor(separatorColor);
        }
    }
}
