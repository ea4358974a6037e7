/*
 * Computes the filled, total and empty volumes of three tank shapes from numeric text held in dh,
 * and handles the spinner unit selection and the bottom-sheet dialogs around those results. Any
 * spinner change goes through onItemSelected, which saves every spinner's position to
 * SharedPreferences, refreshes the unit labels, blanks the old results and calls updateDisplay.
 * Each calculate method reads fixed dh slots and writes volume_cal, then final_v, then
 * remaining_v, and only then calls recalculate, so those three fields are state shared with it.
 * The two dialog methods build bottom sheets whose buttons all go to TankVolumeClickListener, each
 * with its own action code.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.TankVolumeClickListener;
import app.listeners.ViewUtils;

import util.MathUtils;

import expression.ExpressionElement;
import expression.ExpressionEvaluator;

public class Engineer_tank_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public TextView volume_cal_final_price_final_text;
    public TextView area_find_text;
    public EditText volume_value_et;
    public Spinner priceSpinner;
    public Spinner densitySpinner;
    public Spinner metricUnitSpinner;
    public Spinner volumeUnitSpinner;
    public Spinner weightUnitSpinner;
    public Spinner materialSpinner;
    public SharedPreferences preferences;
    public TextView results_tv;
    public TextView volume_cal_final_text;
    public TextView volume_unit_text;
    public TextView results_kg_pound_tv;
    public TextView density_converter_liquid_volume_unit;
    /**
     * Picks black or white text in onItemSelected and picks the colour scheme in both dialog
     * builders; it starts true.
     */
    public boolean dayMode = true;
    /**
     * Thirty numeric inputs stored as text and parsed with Double.parseDouble by the calculate
     * methods; every slot starts as "0", and the shape methods here read slots 0 to 6, with a
     * different meaning for each shape.
     */
    public final String[] dh = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Thirteen label slots; onItemSelected writes the length-unit text into the even slots 2 to
     * 12, so those entries must hold views before any spinner fires, while slot 0 and the odd
     * slots are never touched there.
     */
    public final TextView[] in_units_value = {null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Spinner positions copied from the six spinners in onItemSelected and saved under the tank_*
     * preference keys; concreteValue indexes the length-unit label array and volume_uc_current
     * indexes the volume-unit label array.
     */
    public int materialId = 0;
    public int currentWeightUnit_enter = 0;
    public int concreteValue = 0;
    public int currentPriceCurrency = 0;
    public int volume_uc_current = 0;
    public int currentWeightUnit = 0;
    /**
     * Results shared between the calculate methods and recalculate: volume_cal is the whole tank,
     * final_v the filled part and remaining_v the unfilled part; all three stay null until a
     * calculate method has run.
     */
    public Double volume_cal;
    public Double final_v;
    public Double remaining_v;
    public boolean isReady;
    /**
     * Background tints for the favourites sheet: index 2 for the two reset buttons, index 1 for
     * the title and the divider view.
     */
    public final ColorStateList[] tintColors;
    /**
     * Flags read by open_fav_bottom_dialog: slot 0 controls the title text colour and slot 1 the
     * colour of the two reset buttons.
     */
    public final boolean[] buttonTinted;

    /**
     * Handles a change on any of the six spinners by rereading all of them, not only the one that
     * fired, so the saved preferences and labels always match the whole current selection.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The first child is the view that shows the current choice; while the spinner has no
        // child view yet, the guard skips the styling and all the work below.
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(18);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            if (dayMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!dayMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            // One editor collects all six ids and apply is called once at the end, so the six keys
            // are written together without blocking.
            SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
            currentWeightUnit_enter = (int) densitySpinner.getSelectedItemId();
            concreteValue = (int) metricUnitSpinner.getSelectedItemId();
            volume_uc_current = (int) volumeUnitSpinner.getSelectedItemId();
            currentWeightUnit = (int) weightUnitSpinner.getSelectedItemId();
            currentPriceCurrency = (int) priceSpinner.getSelectedItemId();
            materialId = (int) materialSpinner.getSelectedItemId();
            // these material positions cannot be chosen; fall back to the first entry
            if (materialId == 1 || materialId == 21 || materialId == 45 || materialId == 66 || materialId == 80 || materialId == 100) {
                // Resetting both the field and the spinner keeps the saved id and the visible
                // choice in step; for example, picking position 21 stores 0.
                materialId = 0;
                materialSpinner.setSelection(0);
            }

            sharedPreferencesEditor.putInt("tank_volume_unit_spinner_id_st", volume_uc_current);
            sharedPreferencesEditor.putInt("tank_density_spinner_id_st", currentWeightUnit_enter);
            sharedPreferencesEditor.putInt("tank_metric_unit_spinner_id_st", concreteValue);
            sharedPreferencesEditor.putInt("tank_weight_unit_spinner_id_st", currentWeightUnit);
            sharedPreferencesEditor.putInt("tank_price_unit_spinner_id_st", currentPriceCurrency);
            sharedPreferencesEditor.putInt("tank_set_material_spinner_id_st", materialId);
            sharedPreferencesEditor.apply();
            // Every even slot of in_units_value gets the label at index concreteValue; with
            // concreteValue 2, slots 2, 4, 6, 8, 10 and 12 all show the third entry of
            // area_length_unit_value_text.
            for (int i_assign = 2; i_assign < in_units_value.length; i_assign += 2) {
                String[] area_length_unit_value_text = getResources().getStringArray(R.array.area_length_unit_value_text);
                in_units_value[i_assign].setText(area_length_unit_value_text[concreteValue]);
            }

            // The same volume-unit label, indexed by volume_uc_current, goes to both volume text
            // views.
            String[] volume_units = getResources().getStringArray(R.array.volume_unit_value_text);
            density_converter_liquid_volume_unit.setText(volume_units[volume_uc_current]);
            volume_unit_text.setText(volume_units[volume_uc_current]);
            // The earlier results were worked out under the previous selections, so they are
            // blanked before updateDisplay runs with the new ones.
            results_tv.setText("");
            results_kg_pound_tv.setText("");
            volume_cal_final_price_final_text.setText("");
            area_find_text.setText("");
            volume_cal_final_text.setText("");
            updateDisplay();
            // Puts the cursor back at the end of the volume input after the refresh.
            volume_value_et.setSelection(volume_value_et.length());
        }
    }

    /**
     * Builds and shows the favourites reset sheet in the colours of the current mode, wires two of
     * its buttons to TankVolumeClickListener codes 0 and 1, and plays a Lottie animation that
     * changes on every opening.
     */
    public void open_fav_bottom_dialog(View view) {

        playClickFeedback();

        final Dialog bottomdialog = new Dialog(Engineer_tank_volume.this);
        bottomdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomdialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout linearLayout = bottomdialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView remove_all_fav_text = bottomdialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView remove_last_fav_text = bottomdialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView remove_fav_status_text = bottomdialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title_text = bottomdialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view_1 = bottomdialog.findViewById(R.id.favourite_setup_view);

        remove_last_fav_text.setBackgroundTintList(tintColors[2]);
        remove_fav_status_text.setBackgroundTintList(tintColors[2]);
        reset_title_text.setBackgroundTintList(tintColors[1]);
        view_1.setBackgroundTintList(tintColors[1]);

        // Day mode uses black text on a theme_white_1 sheet; the title and reset buttons turn
        // black only when their buttonTinted flag is set, and otherwise keep the colours from the
        // layout.
        if (dayMode) {
            int colors_1 = getResources().getColor(R.color.black);
            remove_all_fav_text.setTextColor(colors_1);
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList day_text_colors;
            day_text_colors = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (buttonTinted[0]) {
                reset_title_text.setTextColor(day_text_colors);
            }
            if (buttonTinted[1]) {
                remove_last_fav_text.setTextColor(day_text_colors);
                remove_fav_status_text.setTextColor(day_text_colors);
            }
        } else if (!dayMode) {
            int colors_2 = getResources().getColor(R.color.white);

            ColorStateList night_text_colors, button_colors_night;
            night_text_colors = ColorStateList.valueOf(getResources().getColor(R.color.black));
            button_colors_night = ActivityHelpers.tankVolumeColorStates(this, R.color.white);

            if (buttonTinted[0])
                reset_title_text.setTextColor(button_colors_night);
            else
                reset_title_text.setTextColor(night_text_colors);

            if (buttonTinted[1]) {
                remove_fav_status_text.setTextColor(button_colors_night);
                remove_last_fav_text.setTextColor(button_colors_night);
            } else {
                remove_fav_status_text.setTextColor(night_text_colors);
                remove_last_fav_text.setTextColor(night_text_colors);
            }
        }

        // Each listener receives this activity, the dialog and its own code; codes 0 and 1 here
        // and 2 to 4 in share_text_image_pdf are all different.
        remove_last_fav_text.setOnClickListener(new TankVolumeClickListener(this, bottomdialog, 0));
        remove_fav_status_text.setOnClickListener(new TankVolumeClickListener(this, bottomdialog, 1));

        LottieAnimationView lottieAnimationView = bottomdialog.findViewById(R.id.favourite_lottie_anim);

        // cycle through the four animations on each opening
        int recent_visit = preferences.getInt("favourite_setup_random_anim_st", 0);
        // The index runs 0, 1, 2, 3 and then wraps: a stored 3 becomes 4, which resets to 0; with
        // nothing stored, the default 0 gives 1, so the first opening shows the second animation.
        int randomAnim = recent_visit + 1;
        if (randomAnim > 3) {
            randomAnim = 0;
        }
        pt0.o(preferences, "favourite_setup_random_anim_st", randomAnim);

        // Only values 0 to 3 reach this switch, so one of the four raw animations is always set.
        switch (randomAnim) {
            case 0:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // The -1 and -2 passed here equal MATCH_PARENT and WRAP_CONTENT, the same sizes
        // share_text_image_pdf sets itself; the returned window attributes get the slide style,
        // and the gravity keeps the sheet at the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(bottomdialog, -1, -2), bottomdialog).windowAnimations = R.style.DialogAnimation;
        bottomdialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens the share sheet with text, image and PDF options, routed to TankVolumeClickListener
     * with codes 2, 3 and 4, which carry on from the codes used by the favourites sheet.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();

        Dialog mDialog = new Dialog(Engineer_tank_volume.this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout bottom_share_sheet_layout_linear_layout = mDialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = mDialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = mDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = mDialog.findViewById(R.id.pdf_share_layout);
        TextView f_id_fav = mDialog.findViewById(R.id.choose_text);
        TextView text_share_tv = mDialog.findViewById(R.id.text_share_text);
        TextView image_share_tv = mDialog.findViewById(R.id.image_share_text);
        TextView pdf_share_tv = mDialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = mDialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = mDialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = mDialog.findViewById(R.id.pdf_share_image);

        // Only day mode recolours the sheet; in night mode the colours from the layout stay as
        // they are.
        if (dayMode) {
            bottom_share_sheet_layout_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            f_id_fav.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            f_id_fav.setTextColor(getResources().getColor(R.color.black));
            text_share_tv.setTextColor(getResources().getColor(R.color.black));
            image_share_tv.setTextColor(getResources().getColor(R.color.black));
            pdf_share_tv.setTextColor(getResources().getColor(R.color.black));

            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdf_share_image);
        }

        text_share_layout.setOnClickListener(new TankVolumeClickListener(this, mDialog, 2));
        image_share_layout.setOnClickListener(new TankVolumeClickListener(this, mDialog, 3));
        pdf_share_layout.setOnClickListener(new TankVolumeClickListener(this, mDialog, 4));

        // The layout size is set after show, and then the background, animation style and bottom
        // gravity are applied to the same window.
        mDialog.show();
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CalcHelpers.setDialogBackground(0, mDialog.getWindow(), mDialog).windowAnimations = R.style.DialogAnimation;
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Vertical tank with a conical frustum at the bottom, a cylinder in the middle and a dome on
     * top; dh[0] is the bottom diameter, dh[1] the cone height, dh[2] the cylinder height, dh[3]
     * the dome height, dh[4] the main diameter and dh[5] the liquid level measured from the
     * bottom.
     */
    public final void calculateDomedTank() {
        String[] values = dh;
        // Both diameters are halved into radii; the cube of the main radius is needed only when
        // the dome is a hemisphere.
        Double radius = CalcHelpers.divideToDouble(values[4], 2.0);
        Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
        double radiusValue = radius;
        Double radiusCubed = CalcHelpers.multiplyBoxedDoubles(radius, radius * radiusValue);
        Double bottomRadius = CalcHelpers.divideToDouble(values[0], 2.0);
        Double bottomRadiusSquared = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
        Double radiusProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, radius);
        double radiusSquaredValue = radiusSquared;
        // cone frustum: pi*h/3 * (r^2 + r*R + R^2)
        Double coneVolume = CalcHelpers.multiplyBoxedDoubles(MathUtils.add(radiusProduct, bottomRadiusSquared + radiusSquaredValue), Double.parseDouble(values[1]) * 1.0471975511);
        // 3.1415926535 is pi, so the cylinder part is pi·r² times dh[2].
        double baseArea = radiusSquared * 3.1415926535;
        Double cylinderVolume = CalcHelpers.multiplyStringAsDouble(values[2], baseArea);
        Double domeVolume = 0.0;
        double factor;
        double base;
        // Exact double equality chooses the dome formula: a dome as tall as the radius is a
        // hemisphere, 2π/3·r³, and any other height uses 2π/3·r²·h; for diameter 4 this gives
        // 16.76 with dome height 2 and 8.38 with dome height 1.
        if (radius.doubleValue() == Double.parseDouble(values[3])) {
            factor = 2.094395103380531;
            base = radiusCubed;
            domeVolume = base * factor;
        } else if (radius.doubleValue() != Double.parseDouble(values[3])) {
            factor = Double.parseDouble(values[3]) * 2.094395102123894;
            base = radiusSquared;
            domeVolume = base * factor;
        }
        double coneValue = coneVolume;
        // The total is the sum of the three sections, and it is stored before the fill level is
        // looked at.
        volume_cal = MathUtils.add(domeVolume, cylinderVolume + coneValue);
        double coneHeight = Double.parseDouble(values[1]);
        // bodyHeight is cone plus cylinder height, and totalHeight adds the dome on top;
        // emptyHeight is the gap from the level up to the very top, and it is used only when the
        // level lies inside the dome.
        Double bodyHeight = CalcHelpers.addStringAsDouble(values[2], coneHeight);
        double bodyHeightValue = bodyHeight;
        double totalHeight = Double.parseDouble(values[3]) + bodyHeightValue;
        Double emptyHeight = CalcHelpers.subtractDoubleFromString(values[5], totalHeight);
        double fillVolume;
        Double fillVolumeBoxed;
        // Level inside the cone: the radius at the level grows linearly from the bottom radius
        // toward the main radius, and the partial frustum uses it as its top; with bottom diameter
        // 2, main diameter 4, cone height 3 and level 1.5, the level radius is 1 + 1.5·1/3 = 1.5
        // and the fill is π/3·1.5·(1 + 1.5 + 2.25) ≈ 7.46.
        if (Double.parseDouble(values[5]) <= Double.parseDouble(values[1])) {
            double radiusDifference = radius.doubleValue() - bottomRadius.doubleValue();
            Double levelRadius = MathUtils.add(bottomRadius, CalcHelpers.multiplyAsDouble(values[5], radiusDifference) / Double.parseDouble(values[1]));
            Double levelRadiusSquared = CalcHelpers.multiplyBoxedDoubles(levelRadius, levelRadius);
            Double bottomSquared = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
            Double levelProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, levelRadius);
            double levelRadiusSquaredValue = levelRadiusSquared;
            Double radiusSum = MathUtils.add(levelProduct, bottomSquared + levelRadiusSquaredValue);
            double heightFactor = Double.parseDouble(values[5]) * 1.0471975511;
            fillVolume = radiusSum * heightFactor;
            fillVolumeBoxed = fillVolume;
            final_v = fillVolumeBoxed;
        } else if (!(Double.parseDouble(values[5]) > Double.parseDouble(values[1])) || !(Double.parseDouble(values[5]) < bodyHeight)) {
            if (Double.parseDouble(values[5]) >= bodyHeight) {
                // volume of the unfilled part of the dome
                Double emptyDomeVolume;
                // Hemisphere: the empty cap of depth e at the top has volume π·e²·(r − e/3), and
                // the filled dome is the whole dome minus that cap.
                if (radius.doubleValue() == Double.parseDouble(values[3])) {
                    Double capFactor = CalcHelpers.subtractDoubles(emptyHeight / 3.0, radius);
                    double capArea = emptyHeight * 3.1415926535;
                    emptyDomeVolume = CalcHelpers.multiplyBoxedDoubles(capFactor, emptyHeight * capArea);
                } else {
                    if (radius.doubleValue() == Double.parseDouble(values[3])) {
                        double totalValue = volume_cal;
                        remaining_v = CalcHelpers.subtractDoubles(final_v, totalValue);
                        recalculate();
                        return;
                    }
                    // Dome of another height hd: the empty cap is π·r²·e²·(3hd − e)/(3hd²), the
                    // ellipsoidal cap volume; with e equal to hd it comes back to the full dome
                    // volume 2π/3·r²·hd.
                    Double capFactor = CalcHelpers.subtractDoubles(emptyHeight, CalcHelpers.multiplyAsDouble(values[3], 3.0));
                    double domeHeight = Double.parseDouble(values[3]);
                    Double domeHeightSquared = CalcHelpers.multiplyStringAsDouble(values[3], domeHeight);
                    double scaledArea = radiusSquared * 1.04719755116;
                    double capArea = emptyHeight * scaledArea;
                    emptyDomeVolume = ViewUtils.divide(domeHeightSquared, ViewUtils.multiply(capFactor, emptyHeight * capArea));
                }
                // Filled volume is the dome minus the empty cap, plus the whole cylinder and cone
                // below it.
                Double filledDome = CalcHelpers.subtractDoubles(emptyDomeVolume, domeVolume);
                double coneVolumeValue = coneVolume;
                fillVolumeBoxed = MathUtils.add(filledDome, cylinderVolume + coneVolumeValue);
                final_v = fillVolumeBoxed;
            }
        } else {
            // Level inside the cylinder: the full cone plus a cylinder slice of height level minus
            // cone height; carrying on the example above with cylinder height 5 and level 4, the
            // slice is 1·π·4 ≈ 12.57, and with the full cone of 7π ≈ 21.99 the fill is about
            // 34.56.
            double level = Double.parseDouble(values[5]);
            Double cylinderPart = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.subtractDoubleFromString(values[1], level), radiusSquared * 3.1415926535);
            double coneVolumeValue = coneVolume;
            fillVolume = cylinderPart + coneVolumeValue;
            fillVolumeBoxed = fillVolume;
            final_v = fillVolumeBoxed;
        }
        // Remaining is total minus fill, and all three results are set before recalculate runs.
        double totalValue = volume_cal;
        remaining_v = CalcHelpers.subtractDoubles(final_v, totalValue);
        recalculate();
    }

    /**
     * Rectangular tank made of a pyramid-frustum hopper under a box; dh[0] and dh[6] are the
     * bottom width and depth, dh[3] and dh[4] the top width and depth, dh[1] the hopper height,
     * dh[2] the box height and dh[5] the level.
     */
    public final void calculateFormulaTank() {
        // The mean-area term sqrt(A1·A2) is built as text of the form sqrt(w1*d1*w2*d2) and worked
        // out by ExpressionEvaluator with an empty element array.
        StringBuilder expression = new StringBuilder("sqrt(");
        String[] values = dh;
        ViewUtils.appendNumber(values[0], expression, "*");
        ViewUtils.appendNumber(values[6], expression, "*");
        ViewUtils.appendNumber(values[3], expression, "*");
        String areaExpression = expression.append(Double.parseDouble(values[4])).append(")").toString();
        ExpressionElement[] elements = new ExpressionElement[0];
        Double areaRoot = new ExpressionEvaluator(areaExpression, elements).calculate();
        double bottomWidth = Double.parseDouble(values[0]);
        Double bottomArea = CalcHelpers.multiplyStringAsDouble(values[6], bottomWidth);
        double topWidth = Double.parseDouble(values[3]);
        Double topArea = CalcHelpers.multiplyStringAsDouble(values[4], topWidth);
        double bottomAreaValue = bottomArea;
        // pyramid frustum: h/3 * (A1 + A2 + sqrt(A1*A2))
        Double hopperVolume = CalcHelpers.multiplyBoxedDoubles(MathUtils.add(areaRoot, topArea + bottomAreaValue), CalcHelpers.divideAsDouble(values[1], 3.0));
        // The box above the hopper is the top footprint dh[3]·dh[4] times dh[2]; for a 2×2 base, a
        // 4×4 top, hopper height 2 and box height 3, the hopper is (16 + 4 + 8)·2/3 ≈ 18.67 and
        // the total is 48 + 18.67 ≈ 66.67.
        double boxHeight = Double.parseDouble(values[2]);
        double boxFootprint = Double.parseDouble(values[3]) * boxHeight;
        volume_cal = MathUtils.add(CalcHelpers.multiplyStringAsDouble(values[4], boxFootprint), hopperVolume);
        double fillVolume;
        // Level inside the hopper: each side widens linearly, by half the width difference scaled
        // by level/dh[1], so the cross-section at the level is the base plus twice that offset; in
        // the example, level 1 gives an offset of 0.5, a 3×3 section, sqrt(2·2·3·3) = 6 and a fill
        // of 1/3·(9 + 4 + 6) ≈ 6.33.
        if (Double.parseDouble(values[5]) <= Double.parseDouble(values[1])) {
            Double widthOffset = ViewUtils.multiply((Double.parseDouble(values[3]) - Double.parseDouble(values[0])) / 2.0,
                    Double.parseDouble(values[5])) / Double.parseDouble(values[1]);
            double bottomWidthValue = Double.parseDouble(values[0]);
            Double levelWidth = MathUtils.add(widthOffset, widthOffset + bottomWidthValue);
            Double depthOffset = ViewUtils.multiply((Double.parseDouble(values[4]) - Double.parseDouble(values[6])) / 2.0,
                    Double.parseDouble(values[5])) / Double.parseDouble(values[1]);
            double bottomDepthValue = Double.parseDouble(values[6]);
            Double levelDepth = MathUtils.add(depthOffset, depthOffset + bottomDepthValue);
            // The second sqrt text combines the bottom values with the computed level width and
            // depth, which are appended as Double text.
            StringBuilder expression2 = new StringBuilder("sqrt(");
            ViewUtils.appendNumber(values[0], expression2, "*");
            String levelExpression = expression2.append(Double.parseDouble(values[6])).append("*").append(levelWidth).append("*").append(levelDepth)
                    .append(")").toString();
            ExpressionElement[] levelElements = new ExpressionElement[0];
            Double levelAreaRoot = new ExpressionEvaluator(levelExpression, levelElements).calculate();
            double bottomWidthAgain = Double.parseDouble(values[0]);
            Double bottomAreaAgain = CalcHelpers.multiplyStringAsDouble(values[6], bottomWidthAgain);
            Double levelArea = CalcHelpers.multiplyBoxedDoubles(levelDepth, levelWidth);
            double levelAreaRootValue = levelAreaRoot;
            Double areaSum = MathUtils.add(levelArea, bottomAreaAgain + levelAreaRootValue);
            Double levelThird = CalcHelpers.divideToDouble(values[5], 3.0);
            double areaSumValue = areaSum;
            fillVolume = levelThird * areaSumValue;
            final_v = fillVolume;
        } else if (Double.parseDouble(values[5]) > Double.parseDouble(values[1])) {
            double level = Double.parseDouble(values[5]);
            Double heightAboveHopper = CalcHelpers.subtractDoubleFromString(values[1], level);
            double topWidthValue = Double.parseDouble(values[3]);
            Double boxPart = CalcHelpers.multiplyBoxedDoubles(heightAboveHopper, Double.parseDouble(values[4]) * topWidthValue);
            double hopperValue = hopperVolume;
            fillVolume = boxPart + hopperValue;
            final_v = fillVolume;
        }
        // Remaining is total minus fill, worked out before recalculate runs; in the example with
        // level 3 it is about 32.
        double totalValue = volume_cal;
        remaining_v = CalcHelpers.subtractDoubles(final_v, totalValue);
        recalculate();
    }

    /**
     * Horizontal cylindrical tank filled to a depth: dh[0] is the length, dh[1] the diameter and
     * dh[2] the liquid depth, and the total is length·π·r².
     */
    public final void calculateSegmentTank() {
        String[] values = dh;
        Double radius = CalcHelpers.divideToDouble(values[1], 2.0);
        Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
        double circleArea = radiusSquared * 3.1415926535;
        volume_cal = CalcHelpers.multiplyStringAsDouble(values[0], circleArea);
        double segmentVolume;
        // For any depth other than exactly the radius, the wetted cross-section is a circular
        // segment with cos(θ/2) = (r − depth)/r, and its area r²/2·(θ − sin θ) is multiplied by
        // the length; both arccos and sin are worked out from expression text by
        // ExpressionEvaluator.
        if (Double.parseDouble(values[2]) != radius.doubleValue()) {
            double radiusValue = radius;
            Double cosine = ViewUtils.divide(radius, CalcHelpers.subtractStringFromDouble(values[2], radiusValue));
            // central angle of the filled circular segment
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(cosine, new StringBuilder("arccos("), ")")).calculate() * 2.0;
            double segmentArea = ViewUtils.multiply(CalcHelpers.subtractDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(angle, new StringBuilder("sin("), ")")).calculate(), angle), radiusSquared * 0.5);
            segmentVolume = Double.parseDouble(values[0]) * segmentArea;
            final_v = segmentVolume;
        } else if (Double.parseDouble(values[2]) == radius.doubleValue()) {
            segmentVolume = volume_cal / 2.0;
            final_v = segmentVolume;
        }
        // Remaining is total minus fill, set before recalculate as for the other shapes.
        double totalValue = volume_cal;
        remaining_v = CalcHelpers.subtractDoubles(final_v, totalValue);
        recalculate();
    }

}
