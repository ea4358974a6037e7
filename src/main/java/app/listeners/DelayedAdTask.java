/*
 * Runs one deferred action chosen by an integer id against a target object, both fixed at
 * construction. Most ids unwrap a field from the target and pass it to a static load, show, reload
 * or retry call on one of the calculator screens. Id 24 instead treats the target as the
 * Engineer_rcc screen itself: it builds that screen's result table, wires its unit spinners,
 * applies theme colors, hides unused rows and labels the cells for the selected shape. The
 * target's runtime type must match the cast used for its id, and each id returns as soon as its
 * action finishes.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Immutable Runnable that pairs an action id with the object it acts on, so one class can be
 * queued in many places. run does not check the target for null or test its type, so a wrong
 * pairing fails only when the task runs.
 */
public final class DelayedAdTask implements Runnable {
    /**
     * Selects the case in run. Ids 0 to 28 each have a named case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int taskId;
    /**
     * Object the chosen case casts and reads from. Its runtime type must match the cast for
     * taskId, for example PaintAdLoader for ids 6 and 7, or a ClassCastException is thrown inside
     * run.
     */
    public final Object target;

    /**
     * Stores both arguments unchanged. No validation happens here, so a mismatched id and target
     * is only detected when run executes.
     */
    public DelayedAdTask(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Copies both fields into locals before the switch. The fields are final, so this does not
        // change behavior.
        int i = this.taskId;
        Object obj = this.target;
        // The id given at construction selects the action run on the target
        switch (i) {
            // Ids come in pairs that do exactly the same thing: 0/1, 2/3, and so on up to 22/23.
            // After the lone id 24 the pairing shifts to 25/26 and 27/28. Either id of a pair can
            // be used interchangeably.
            case 0:
                Engineer_filling.loadInterstitialAd(((EngineerFillingAdCallback) obj).owner);
                return;
            case 1:
                Engineer_filling.loadInterstitialAd(((EngineerFillingAdCallback) obj).owner);
                return;
            case 2:
                // Ids 2 and 3 read the calculator field of a LandAreaAdCallback, while ids 4 and 5
                // expect a different wrapper, LandAreaTriangleTask, for the same screen class.
                Engineer_land_area_triangle.showInterstitialAd(((LandAreaAdCallback) obj).calculator);
                return;
            case 3:
                Engineer_land_area_triangle.showInterstitialAd(((LandAreaAdCallback) obj).calculator);
                return;
            case 4:
                Engineer_land_area_triangle.loadBannerAd(((LandAreaTriangleTask) obj).landAreaTriangle);
                return;
            case 5:
                Engineer_land_area_triangle.loadBannerAd(((LandAreaTriangleTask) obj).landAreaTriangle);
                return;
            case 6:
                Engineer_paint.loadInterstitialAd(((PaintAdLoader) obj).paint);
                return;
            case 7:
                Engineer_paint.loadInterstitialAd(((PaintAdLoader) obj).paint);
                return;
            case 8:
                // Ids 8 and 9 expect a PaintAdCallback, which is a different wrapper type from the
                // PaintAdLoader used by ids 6 and 7.
                Engineer_paint.reloadBannerAd(((PaintAdCallback) obj).engineer);
                return;
            case 9:
                Engineer_paint.reloadBannerAd(((PaintAdCallback) obj).engineer);
                return;
            case 10:
                Engineer_pavement.loadInterstitialAd(((AdLoadCallback3) obj).pavement);
                return;
            case 11:
                Engineer_pavement.loadInterstitialAd(((AdLoadCallback3) obj).pavement);
                return;
            case 12:
                Engineer_pavement.loadBannerAd(((PavementAdCallback) obj).pavement);
                return;
            case 13:
                Engineer_pavement.loadBannerAd(((PavementAdCallback) obj).pavement);
                return;
            case 14:
                // Ids 14 to 17 target the plaster screen, and the holder and plaster fields come
                // from two different wrapper types.
                Engineer_plaster.showInterstitial(((PlasterAdCallback) obj).holder);
                return;
            case 15:
                Engineer_plaster.showInterstitial(((PlasterAdCallback) obj).holder);
                return;
            case 16:
                Engineer_plaster.reloadBanner(((EngineerPlasterBannerTask) obj).plaster);
                return;
            case 17:
                Engineer_plaster.reloadBanner(((EngineerPlasterBannerTask) obj).plaster);
                return;
            case 18:
                // Ids 18 to 21 call the retry methods of the pop plaster screen, one for the
                // interstitial and one for the banner.
                Engineer_pop_plaster.retryInterstitialLoad(((PopPlasterAdCallback) obj).owner);
                return;
            case 19:
                Engineer_pop_plaster.retryInterstitialLoad(((PopPlasterAdCallback) obj).owner);
                return;
            case 20:
                Engineer_pop_plaster.retryBannerLoad(((PopPlasterDelayedTask) obj).plaster);
                return;
            case 21:
                Engineer_pop_plaster.retryBannerLoad(((PopPlasterDelayedTask) obj).plaster);
                return;
            case 22:
                // Ids 22 and 23 load the RCC banner through RccAdCallback, while ids 25 and 26 use
                // RccAdCallback2 for the interstitial.
                Engineer_rcc.loadBannerAd(((RccAdCallback) obj).activity);
                return;
            case 23:
                Engineer_rcc.loadBannerAd(((RccAdCallback) obj).activity);
                return;
            case 24:
                // Inflates the RCC result table, binds its cells and unit spinners and labels it for the selected shape
                Engineer_rcc engineer_rcc = (Engineer_rcc) obj;
                // Inflates with no parent and attaches only through addView on the next line,
                // keeping the new view in bottomMarker. The addView has to come before the
                // findViewById calls below, because lookups through the screen only see views
                // already in its hierarchy.
                View view = engineer_rcc.bottomMarker = engineer_rcc.getLayoutInflater().inflate(R.layout.add_rcc_calculation, null, false);
                engineer_rcc.linearLayout.addView(view);
                TextView textView = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_0);
                // Fills the screen's own resultViews array in place, so the screen sees these
                // views afterwards. The array needs at least 39 slots, indices 0 to 38, or this
                // block throws ArrayIndexOutOfBoundsException.
                TextView[] textViewArr = engineer_rcc.resultViews;
                textViewArr[0] = textView;
                textViewArr[1] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_1);
                textViewArr[2] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_2);
                textViewArr[3] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_3);
                textViewArr[4] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_4);
                textViewArr[5] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_5);
                textViewArr[6] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_6);
                textViewArr[7] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_7);
                textViewArr[8] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_8);
                textViewArr[9] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_9);
                textViewArr[10] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_10);
                textViewArr[11] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_11);
                textViewArr[12] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_12);
                textViewArr[13] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_13);
                textViewArr[14] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_14);
                textViewArr[15] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_15);
                textViewArr[16] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_16);
                textViewArr[17] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_17);
                textViewArr[18] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_18);
                textViewArr[19] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_19);
                textViewArr[20] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_20);
                textViewArr[21] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_21);
                textViewArr[22] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_22);
                textViewArr[23] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_23);
                textViewArr[24] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_24);
                textViewArr[25] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_25);
                textViewArr[26] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_26);
                textViewArr[27] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_27);
                textViewArr[28] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_28);
                textViewArr[29] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_29);
                textViewArr[30] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_30);
                textViewArr[31] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_31);
                textViewArr[32] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_32);
                textViewArr[33] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_33);
                textViewArr[34] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_34);
                textViewArr[35] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_35);
                textViewArr[36] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_36);
                textViewArr[37] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_37);
                textViewArr[38] = (TextView) engineer_rcc.findViewById(R.id.steel_cal_v_38);
                TextView textView2 = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_0);
                // cellsColumnD must hold at least 13 slots, indices 0 to 12. Its first cell is
                // relabelled later for most shape positions.
                TextView[] textViewArr2 = engineer_rcc.cellsColumnD;
                textViewArr2[0] = textView2;
                textViewArr2[1] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_1);
                textViewArr2[2] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_2);
                textViewArr2[3] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_3);
                textViewArr2[4] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_4);
                textViewArr2[5] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_5);
                textViewArr2[6] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_6);
                textViewArr2[7] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_7);
                textViewArr2[8] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_8);
                textViewArr2[9] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_9);
                textViewArr2[10] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_10);
                textViewArr2[11] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_11);
                textViewArr2[12] = (TextView) engineer_rcc.findViewById(R.id.concrete_cal_v_12);
                TableRow tableRow = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_0);
                // extraRows must hold at least 14 slots. Its length is what limits the row-hiding
                // loop further down.
                TableRow[] tableRowArr = engineer_rcc.extraRows;
                tableRowArr[0] = tableRow;
                tableRowArr[1] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_1);
                tableRowArr[2] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_2);
                tableRowArr[3] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_3);
                tableRowArr[4] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_4);
                tableRowArr[5] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_5);
                tableRowArr[6] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_6);
                tableRowArr[7] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_7);
                tableRowArr[8] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_8);
                tableRowArr[9] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_9);
                tableRowArr[10] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_10);
                tableRowArr[11] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_11);
                tableRowArr[12] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_12);
                tableRowArr[13] = (TableRow) engineer_rcc.findViewById(R.id.steel_cal_tbr_13);
                Spinner spinner = (Spinner) engineer_rcc.findViewById(R.id.spinner_4);
                // Only slots 4 to 11 of spinners are filled here. The later loops run from 4 to
                // the array's length, so they assume every slot from 4 upward holds a spinner.
                Spinner[] spinnerArr = engineer_rcc.spinners;
                spinnerArr[4] = spinner;
                spinnerArr[5] = (Spinner) engineer_rcc.findViewById(R.id.spinner_5);
                spinnerArr[6] = (Spinner) engineer_rcc.findViewById(R.id.spinner_6);
                spinnerArr[7] = (Spinner) engineer_rcc.findViewById(R.id.spinner_7);
                spinnerArr[8] = (Spinner) engineer_rcc.findViewById(R.id.spinner_8);
                spinnerArr[9] = (Spinner) engineer_rcc.findViewById(R.id.spinner_9);
                spinnerArr[10] = (Spinner) engineer_rcc.findViewById(R.id.spinner_10);
                spinnerArr[11] = (Spinner) engineer_rcc.findViewById(R.id.spinner_11);
                // Every adapter follows the same pattern: a text array resource, a selected-item
                // layout, and a dropdown layout chosen by darkTheme2. When darkTheme2 is true the
                // day dropdown layout is used, otherwise the night one.
                ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(engineer_rcc, R.array.rcc_steel_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
                if (engineer_rcc.darkTheme2) {
                    adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else {
                    adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                spinnerArr[4].setAdapter(adapter4);
                // The screen is the listener for all eight spinners, so its callback has to tell
                // them apart by which view fired.
                spinnerArr[4].setOnItemSelectedListener(engineer_rcc);
                // Spinners 4 and 7 share the rcc_steel_volume_unit_value_text array, and spinners
                // 8 to 11 all share rcc_cement_quantity_wight_text. Each spinner still gets its
                // own adapter instance.
                ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(engineer_rcc, R.array.rcc_steel_weight, R.layout.spinner_selected_text_font_size_18sp);
                if (engineer_rcc.darkTheme2) {
                    adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else {
                    adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                spinnerArr[5].setAdapter(adapter5);
                spinnerArr[5].setOnItemSelectedListener(engineer_rcc);
                ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(engineer_rcc, R.array.steel_calculated_unit, R.layout.spinner_selected_text_font_size_18sp);
                if (engineer_rcc.darkTheme2) {
                    adapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else {
                    adapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                spinnerArr[6].setAdapter(adapter6);
                spinnerArr[6].setOnItemSelectedListener(engineer_rcc);
                ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(engineer_rcc, R.array.rcc_steel_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
                if (engineer_rcc.darkTheme2) {
                    adapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else {
                    adapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                spinnerArr[7].setAdapter(adapter7);
                spinnerArr[7].setOnItemSelectedListener(engineer_rcc);
                ArrayAdapter<CharSequence> adapter8 = ArrayAdapter.createFromResource(engineer_rcc, R.array.rcc_cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
                if (engineer_rcc.darkTheme2) {
                    adapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else {
                    adapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                spinnerArr[8].setAdapter(adapter8);
                spinnerArr[8].setOnItemSelectedListener(engineer_rcc);
                ArrayAdapter<CharSequence> adapter9 = ArrayAdapter.createFromResource(engineer_rcc, R.array.rcc_cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
                if (engineer_rcc.darkTheme2) {
                    adapter9.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else {
                    adapter9.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                spinnerArr[9].setAdapter(adapter9);
                spinnerArr[9].setOnItemSelectedListener(engineer_rcc);
                ArrayAdapter<CharSequence> adapter10 = ArrayAdapter.createFromResource(engineer_rcc, R.array.rcc_cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
                if (engineer_rcc.darkTheme2) {
                    adapter10.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else {
                    adapter10.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                spinnerArr[10].setAdapter(adapter10);
                spinnerArr[10].setOnItemSelectedListener(engineer_rcc);
                ArrayAdapter<CharSequence> adapter11 = ArrayAdapter.createFromResource(engineer_rcc, R.array.rcc_cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
                if (engineer_rcc.darkTheme2) {
                    adapter11.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else {
                    adapter11.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                spinnerArr[11].setAdapter(adapter11);
                spinnerArr[11].setOnItemSelectedListener(engineer_rcc);
                TextView textView3 = (TextView) engineer_rcc.findViewById(R.id.title_non_text_3);
                TextView textView4 = (TextView) engineer_rcc.findViewById(R.id.title_non_text_4);
                // Tint index 1 is used for both title views and the result scroll view, so
                // themeTints needs at least two entries.
                ColorStateList[] colorStateListArr = engineer_rcc.themeTints;
                textView3.setBackgroundTintList(colorStateListArr[1]);
                textView4.setBackgroundTintList(colorStateListArr[1]);
                // Restores each spinner's saved choice from unitModes. unitModes must be at least
                // as long as spinners, and each value must be a valid position in that spinner's
                // adapter.
                for (int i2 = 4; i2 < spinnerArr.length; i2++) {
                    spinnerArr[i2].setSelection(engineer_rcc.unitModes[i2]);
                }
                // Black is read once and reused for the two title views in both theme branches.
                int color = engineer_rcc.getResources().getColor(R.color.black);
                engineer_rcc.findViewById(R.id.result_scroll_view).setBackgroundTintList(colorStateListArr[1]);
                // When darkTheme2 is true, every steel and concrete cell gets black text. Steel
                // cells from index 14 (of 39) and concrete cells from index 6 (of 13) also get the
                // theme_white_1 background, so cells 0 to 13 and 0 to 5 keep the layout's
                // background.
                if (engineer_rcc.darkTheme2) {
                    int i3 = 0;
                    while (true) {
                        // The loop re-reads the local array reference on each pass, which makes it
                        // equivalent to an ordinary indexed loop over resultViews.
                        TextView[] textViewArr3 = textViewArr;
                        if (i3 >= textViewArr3.length) {
                            break;
                        }
                        textViewArr3[i3].setTextColor(engineer_rcc.getResources().getColor(R.color.black));
                        if (i3 > 13) {
                            textViewArr3[i3].setBackgroundResource(R.color.theme_white_1);
                        }
                        i3++;
                    }
                    int i4 = 0;
                    while (true) {
                        TextView[] textViewArr4 = textViewArr2;
                        if (i4 >= textViewArr4.length) {
                            break;
                        }
                        textViewArr4[i4].setTextColor(engineer_rcc.getResources().getColor(R.color.black));
                        if (i4 > 5) {
                            textViewArr4[i4].setBackgroundResource(R.color.theme_white_1);
                        }
                        i4++;
                    }
                    // Switches the popup and the rounded background of spinners 4 upward to their
                    // day drawables, only in this branch.
                    for (int i5 = 4; i5 < spinnerArr.length; i5++) {
                        spinnerArr[i5].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                        spinnerArr[i5].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
                    }
                    // Titles 3 and 4 turn black in the darkTheme2 branch only when
                    // buttonTextTinted[0] is true, and in the other branch only when it is false.
                    // In every other combination they keep the layout's color.
                    if (engineer_rcc.buttonTextTinted[0]) {
                        textView3.setTextColor(color);
                        textView4.setTextColor(color);
                    }
                } else if (!engineer_rcc.buttonTextTinted[0]) {
                    textView3.setTextColor(color);
                    textView4.setTextColor(color);
                }
                // Set only after the adapters, selections and colors are applied, and never reset
                // within this method.
                engineer_rcc.isLocked = true;
                // Rows from index displayModes[selectedPosition] upward are set to GONE, and
                // earlier rows are left untouched. For a value of 5, rows 5 to 13 are hidden. A
                // value of 14 or more hides none. The loop runs to 20 but there are only 14 rows,
                // so the length check is what keeps the index in range.
                for (int i6 = 0; i6 < 20; i6++) {
                    // selectedPosition must be a valid index into displayModes, or this line
                    // throws before any row is hidden.
                    if (i6 < tableRowArr.length && i6 >= engineer_rcc.displayModes[engineer_rcc.selectedPosition]) {
                        tableRowArr[i6].setVisibility(View.GONE);
                    }
                }
                // Labels steel cells 3 to 7 and the first concrete cell according to the selected
                // shape. Each branch returns, which ends run. Cells a branch does not set keep the
                // text from the freshly inflated layout.
                switch (engineer_rcc.selectedPosition) {
                    case 0:
                        // Positions 0 and 1 leave concrete cell 0 untouched. Position 1 adds a
                        // third and fourth dimension label in cells 5 and 6.
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        return;
                    case 1:
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        textViewArr[5].setText(R.string.rcc_result_d_3);
                        textViewArr[6].setText(R.string.rcc_result_d_4);
                        return;
                    case 2:
                    // Positions 2 and 3 share one labelling: two dimensions, rcc_result_r_0 in
                    // cell 5, and the column volume title.
                    case 3:
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        textViewArr[5].setText(R.string.rcc_result_r_0);
                        textViewArr2[0].setText(R.string.column_volume);
                        return;
                    case 4:
                    // Positions 4, 6 and 9 use two dimensions and two reinforcement labels. The
                    // next group, 5, 7, 8, 11, 12 and 13, adds rcc_result_r_3 in cell 7.
                    case 6:
                    case 9:
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        textViewArr[5].setText(R.string.rcc_result_r_1);
                        textViewArr[6].setText(R.string.rcc_result_r_2);
                        textViewArr2[0].setText(R.string.column_volume);
                        return;
                    case 5:
                    case 7:
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        textViewArr[5].setText(R.string.rcc_result_r_1);
                        textViewArr[6].setText(R.string.rcc_result_r_2);
                        textViewArr[7].setText(R.string.rcc_result_r_3);
                        textViewArr2[0].setText(R.string.column_volume);
                        return;
                    // Position 10 is the only one that starts with rcc_result_d_0 and puts a
                    // reinforcement label in cell 4.
                    case 10:
                        textViewArr[3].setText(R.string.rcc_result_d_0);
                        textViewArr[4].setText(R.string.rcc_result_r_0);
                        textViewArr2[0].setText(R.string.column_volume);
                        return;
                    // Positions 14 to 16 label cells 3 and 4 as top and bottom instead of the
                    // plain rcc_result_d_1 and rcc_result_d_2 used elsewhere.
                    case 14:
                    case 15:
                    case 16:
                        textViewArr[3].setText(R.string.rcc_result_d_top_1);
                        textViewArr[4].setText(R.string.rcc_result_d_bottom_2);
                        textViewArr[5].setText(R.string.rcc_result_r_0);
                        textViewArr2[0].setText(R.string.beam_volume);
                        return;
                    // Position 17 puts a third dimension in cell 5, which moves rcc_result_r_0 to
                    // cell 6, and uses the beam volume title.
                    case 17:
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        textViewArr[5].setText(R.string.rcc_result_d_3);
                        textViewArr[6].setText(R.string.rcc_result_r_0);
                        textViewArr2[0].setText(R.string.beam_volume);
                        return;
                    case 18:
                    case 19:
                        // Positions 18 to 22 differ only in cell 5: rcc_cb for 18 and 19, and
                        // rcc_eb for 20 to 22.
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        textViewArr[5].setText(R.string.rcc_cb);
                        textViewArr[6].setText(R.string.rcc_result_r_0);
                        textViewArr2[0].setText(R.string.beam_volume);
                        return;
                    case 20:
                    case 21:
                    case 22:
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        textViewArr[5].setText(R.string.rcc_eb);
                        textViewArr[6].setText(R.string.rcc_result_r_0);
                        textViewArr2[0].setText(R.string.beam_volume);
                        return;
                    case 23:
                        // Position 23 has the same cell labels as positions 4, 6 and 9 but uses
                        // the beam volume title instead of the column one.
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        textViewArr[5].setText(R.string.rcc_result_r_1);
                        textViewArr[6].setText(R.string.rcc_result_r_2);
                        textViewArr2[0].setText(R.string.beam_volume);
                        return;
                    case 24:
                    case 25:
                    case 26:
                        // Positions 24 to 26 set only the two dimension labels and the slab volume
                        // title. Any position above 26 or below 0 reaches the default and sets no
                        // labels at all.
                        textViewArr[3].setText(R.string.rcc_result_d_1);
                        textViewArr[4].setText(R.string.rcc_result_d_2);
                        textViewArr2[0].setText(R.string.slab_volume);
                        return;
                    default:
                        return;
                }
            case 25:
                // Ids 25 and 26 form the first pair after the lone id 24. They read the rcc field
                // of an RccAdCallback2.
                Engineer_rcc.loadInterstitialAd(((RccAdCallback2) obj).rcc);
                return;
            case 26:
                Engineer_rcc.loadInterstitialAd(((RccAdCallback2) obj).rcc);
                return;
            case 27:
                // Ids 27 and 28 load the RCC weight banner through the calculator field of an
                // RccWeightAdCallback.
                Engineer_rcc_weight.loadBanner(((RccWeightAdCallback) obj).calculator);
                return;
            case 28:
                Engineer_rcc_weight.loadBanner(((RccWeightAdCallback) obj).calculator);
                return;
            default:
                // Reached by any id outside 0 to 28, including negative ids. The target must then
                // be an RccWeightAdListener, whose engineer field is passed to showInterstitial.
                Engineer_rcc_weight.showInterstitial(((RccWeightAdListener) obj).engineer);
                return;
        }
    }
}
