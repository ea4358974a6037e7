/*
 * Handles a tap on one unit checkbox in a group. It records the chosen index on the shared
 * MainActivity and in preferences, updates the unit label, and leaves only the tapped box checked.
 * When there is an input value it recomputes the converted result, then closes the unit panel and
 * brings the converter back. All state it changes lives on the activity. The listener holds only
 * its own index and the label, checkbox and factor arrays, which share that index.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Conversion unit selection listener.
 * Fired when user taps one of the unit checkboxes in MainActivity.
 * Closes the unit selection panel and recalculates the conversion result.
 */
public final class ConversionUnitListener implements View.OnClickListener {

    /**
     * Index this listener selects, used to read unitLabels and conversionFactors; each checkbox
     * gets its own listener built with its position.
     */
    public final int unitIndex;
    public final MainActivity activity;
    public final String[] unitLabels;
    public final CheckBox[] unitBoxes;
    /**
     * Factors are kept as strings and parsed on every tap, so each entry must parse as a double or
     * Double.parseDouble throws NumberFormatException.
     */
    public final String[] conversionFactors;

    @Override
    public final void onClick(View view) {
        int ignored = MainActivity.INITIAL_STATE;
        activity.playTapCue();
        // The activity field is set first because every later step reads the index back from the
        // activity, not from unitIndex.
        activity.selectedUnitIndex = this.unitIndex;
        SharedPreferences.Editor editor = activity.prefs.edit();
        // apply() writes asynchronously under this key, so the click does not wait for the disk
        // write.
        editor.putInt("ft_in_conversion_selected_st", activity.selectedUnitIndex);
        editor.apply();
        activity.labelViews[10].setText(this.unitLabels[activity.selectedUnitIndex]);
        // Clearing every box and then checking the tapped view gives single-choice behaviour; the
        // cast below requires this listener to be attached only to CheckBoxes.
        for (CheckBox checkBox : this.unitBoxes) {
            checkBox.setChecked(false);
        }
        ((CheckBox) view).setChecked(true);
        // A current value of exactly zero skips the recomputation and leaves the old result text
        // on screen.
        if (activity.currentValue != 0.0d) {
            // Result is factor times input, for example factor "12" with currentValue 2.5 gives
            // 30.0.
            double value = Double.parseDouble(this.conversionFactors[activity.selectedUnitIndex]) * activity.currentValue;
            // Units 4 and 5 are rounded to two decimals
            if (activity.selectedUnitIndex == 4 || activity.selectedUnitIndex == 5) {
                // Scales, rounds and unscales: 3.14159 becomes 314.159, rounds to 314, and gives
                // 3.14.
                value = Math.round(value * 100.0d) / 100.0d;
            }
            TextView resultText = activity.labelViews[9];
            String formatted = MainActivity.formatNumber(value);
            resultText.setText(activity.formatOutput(formatted));
        }
        // The converter and its button table are shown again and conversionOpen is cleared before
        // the unit panel is emptied and hidden.
        activity.converterScroll.setVisibility(View.VISIBLE);
        TableLayout buttonTable = (TableLayout) activity.findViewById(R.id.feet_inch_button_tbr);
        buttonTable.setVisibility(View.VISIBLE);
        activity.conversionOpen = false;
        LinearLayout unitLayout = (LinearLayout) activity.findViewById(R.id.add_converion_unit_layout);
        unitLayout.removeAllViews();
        unitLayout.setVisibility(View.GONE);
        unitLayout.clearAnimation();
        // The same showAnimation object is started on both restored views.
        activity.converterScroll.startAnimation(activity.showAnimation);
        buttonTable.startAnimation(activity.showAnimation);
    }

    public ConversionUnitListener(MainActivity mainActivity, int unitIndex, String[] unitLabels, CheckBox[] unitBoxes, String[] conversionFactors) {
        this.activity = mainActivity;
        this.unitIndex = unitIndex;
        this.unitLabels = unitLabels;
        this.unitBoxes = unitBoxes;
        this.conversionFactors = conversionFactors;
    }
}
