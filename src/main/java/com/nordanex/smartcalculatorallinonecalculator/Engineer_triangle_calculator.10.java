/*
 * Powers a calculator screen with two solvers and two bottom-sheet dialogs. Each solver reads the
 * first input fields and turns blank or rejected text into "0". It rewrites entries containing
 * operators or π with their evaluated values and keeps the cleaned strings in editText_array.
 * Those strings are rescaled by the factor chosen in setlectedItemArray[0], run through the
 * formulas, rescaled for each output dropdown and written to TextArray slots 8 and 9. The dialog
 * methods build, theme and show their sheets, hand row clicks to TriangleDialogClickListener with
 * an integer code, and the favourite sheet also advances an animation index kept in preferences.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.TriangleDialogClickListener;
import app.listeners.ViewUtils;

import expression.ExpressionEvaluator;

// This activity validates the side or angle fields, converts every entered value into a shared
// base unit, and then applies the matching geometric formulas before adjusting each result for the
// unit selected in its dropdown.
public class Engineer_triangle_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Holds the key "favourite_setup_random_anim_st" that open_fav_bottom_dialog reads and writes;
     * it must be assigned before that dialog opens, or the getInt call throws a
     * NullPointerException.
     */
    public SharedPreferences preferences;
    /**
     * When true, both dialogs get the light styling; when false, the share sheet keeps its layout
     * colours and the favourite sheet uses white or black text chosen by check_array.
     */
    public boolean lightTheme = true;
    /**
     * Output slots: index 8 receives the area from both solvers, and index 9 receives the angle
     * from solve_right_triangle or the arc length from solve_triangle_by_angles; no other slot is
     * touched here.
     */
    public final TextView[] TextArray = {null,null,null,null,null,null,null,null,null,null};
    /**
     * Input fields; the solvers read and may overwrite indices 0 to 2, so those three must be
     * bound before either solver runs.
     */
    public final EditText[] editTextArray = {null,null,null,null,null,null};
    /**
     * Dropdown positions: [0] is the input length unit and [1] the angle unit (0 degrees, 1
     * radians). [2] is the area output unit and [3] the arc-length output unit. A position with no
     * matching case leaves inputs unscaled and an area or arc length at 0.0.
     */
    public final int[] setlectedItemArray = {2,0,2,2};
    /**
     * Working copies of the field text after cleanup and unit scaling; the solvers parse these,
     * while the visible fields change only when an expression is evaluated or an angle is
     * rejected.
     */
    public final String[] editText_array = {"","","","","",""};
    /**
     * Only indices 1 and 2 are read here, as background tints in the favourite dialog, so they
     * must be filled before it opens.
     */
    public final ColorStateList[] colors = new ColorStateList[3];
    /**
     * Flags for the favourite dialog's text colours: [0] governs the title and [1] the two reset
     * rows.
     */
    public final boolean[] check_array = {true,true};

    /**
     * Builds the favourite bottom sheet, colours it for the current theme, wires the two reset
     * rows and picks the next animation in a four-step rotation.
     */
    public void open_fav_bottom_dialog(View view) {
        hideKeyboard();
        Dialog dialog = new Dialog(this);
        // 1 = Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        // The feature request has to come before setContentView, because Android refuses window
        // feature requests once content has been added.
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout setupLayout = (LinearLayout) dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView reset0 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView resetTitle = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View setupView = dialog.findViewById(R.id.favourite_setup_view);

        // reset0 gets no tint, only a text colour in the light branch.
        reset1.setBackgroundTintList(colors[2]);
        reset2.setBackgroundTintList(colors[2]);
        resetTitle.setBackgroundTintList(colors[1]);
        setupView.setBackgroundTintList(colors[1]);

        if (lightTheme) {
            getResources().getColor(R.color.black);
            reset0.setTextColor(getResources().getColor(R.color.black));
            setupLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // Unlike the dark branch, a false flag here sets nothing, so that text keeps the
            // colour from the layout.
            if (check_array[0]) {
                resetTitle.setTextColor(black);
            }
            if (check_array[1]) {
                reset1.setTextColor(black);
                reset2.setTextColor(black);
            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In the dark theme every flag picks a colour: true gives white, false gives black.
            ColorStateList white = ActivityHelpers.colorList(this, R.color.white);
            if (check_array[0]) {
                resetTitle.setTextColor(white);
            } else {
                resetTitle.setTextColor(black);
            }
            if (check_array[1]) {
                reset2.setTextColor(white);
                reset1.setTextColor(white);
            } else {
                reset2.setTextColor(black);
                reset1.setTextColor(black);
            }
        }

        // Codes 4 and 0 here and 1 to 3 in the share sheet keep every action of the shared
        // listener class distinct.
        reset1.setOnClickListener(new TriangleDialogClickListener(this, dialog, 4));
        reset2.setOnClickListener(new TriangleDialogClickListener(this, dialog, 0));

        // cycle through the four lottie animations on every opening
        LottieAnimationView lottieAnim = (LottieAnimationView) dialog.findViewById(R.id.favourite_lottie_anim);
        // The stored index is advanced before use; with nothing stored, the default 0 becomes 1,
        // so the first opening shows animation_lottie_2.
        int animIndex = preferences.getInt("favourite_setup_random_anim_st", 0) + 1;
        // The wrap keeps the index in 0..3: a stored 3 becomes 4 here and then 0, which selects
        // animation_lottie_1.
        if (animIndex > 3) {
            animIndex = 0;
        }
        // The advanced index goes to pt0.o under the same key getInt read, before the switch
        // consumes it.
        pt0.o(preferences, "favourite_setup_random_anim_st", animIndex);
        switch (animIndex) {
            case 0:
                lottieAnim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottieAnim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottieAnim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottieAnim.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // -1 and -2 are the layout constants MATCH_PARENT and WRAP_CONTENT, giving a full-width
        // sheet as tall as its content; the animation style is set on the attributes that
        // ViewUtils.transparentAttributes returns.
        ViewUtils.transparentAttributes(0, ViewUtils.showWithLayout(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        // 80 = Gravity.BOTTOM
        dialog.getWindow().setGravity(80);
    }

    /**
     * Builds the share bottom sheet with text, image and PDF rows, each routed to
     * TriangleDialogClickListener with codes 1, 2 and 3.
     */
    public void share_text_image_pdf(View view) {
        hideKeyboard();
        Dialog dialog = new Dialog(this);
        // 1 = Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout shareMainLayout = (LinearLayout) dialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = (LinearLayout) dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = (LinearLayout) dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = (LinearLayout) dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = (TextView) dialog.findViewById(R.id.choose_text);
        TextView textShareText = (TextView) dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = (TextView) dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = (TextView) dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = (ImageView) dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = (ImageView) dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = (ImageView) dialog.findViewById(R.id.pdf_share_image);

        // Only the light theme restyles this sheet; otherwise the layout's own colours stay.
        if (lightTheme) {
            shareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            chooseText.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdfShareImage);
        }

        textShareLayout.setOnClickListener(new TriangleDialogClickListener(this, dialog, 1));
        imageShareLayout.setOnClickListener(new TriangleDialogClickListener(this, dialog, 2));
        pdfShareLayout.setOnClickListener(new TriangleDialogClickListener(this, dialog, 3));

        dialog.show();
        // The size is set after show(), so full width (-1) and content height (-2) apply to the
        // window the dialog has created.
        dialog.getWindow().setLayout(-1, -2);
        ViewUtils.transparentAttributes(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        // 80 = Gravity.BOTTOM
        dialog.getWindow().setGravity(80);
    }

    /**
     * Reads two lengths from fields 0 and 1 and scales them by the input unit. It takes the ratio
     * field 1 / field 0 as an angle, shown in TextArray[9] in the unit from setlectedItemArray[1].
     * It derives an area from field 0 and that angle, shown in TextArray[8] in the unit from
     * setlectedItemArray[2].
     */
    public final void solve_right_triangle() {

        int i=0;

        // First pass: an empty field becomes "0", and text for which pt0.j returns 2 or more is
        // reset to "0" unless it contains an operator.
        for (i=0;i<3;i++) {
            if (editTextArray[i].length()==0)
                editTextArray[i].setText("0");
            String etest = editTextArray[i].getText().toString();
            // Text with an operator is exempt from the reset because the next pass hands it to
            // ExpressionEvaluator.
            if (pt0.j(etest,".","",etest.length())>=2)
                if ((etest.matches(".*[÷×*/+-].*"))) {}
                else
                    editTextArray[i].setText("0");
        }

        for (i=0;i<3;i++) {
            // π is replaced by the literal 3.141592653 before any parsing.
            editText_array[i] = editTextArray[i].getText().toString().replaceAll("π", "3.141592653");
            // Commas are stripped because Double.parseDouble does not accept them.
            editText_array[i] = editText_array[i].replaceAll(",","");
            editText_array[i] = editText_array[i].replaceAll( "÷", "/");
            editText_array[i] = editText_array[i].replaceAll( "×", "*");
            // The character class also contains the minus sign, so a plain negative entry such as
            // "-4" goes through ExpressionEvaluator too.
            if ((editText_array[i].matches(".*[÷×*/+-].*"))) {
                // The evaluated value replaces both the working string and the visible field, so
                // an entry like "3*4" shows as 12, through formatNumber, after solving.
                editText_array[i] = trimDecimal(String.valueOf(new ExpressionEvaluator(editText_array[i]).evaluate()));
                editTextArray[i].setText(formatNumber(editText_array[i]));
            }
        }

        // convert both lengths into the base length unit
        for (i = 0; i< 2; i++) {
            // Each input-unit index passes its factor to ViewUtils.divide. The arc-length output
            // switch multiplies by the same factor for the same index, so index 0 is the base unit
            // and index 2, for example, uses 0.001 in both directions.
            switch (setlectedItemArray[0]) {
                case 0:
                    editText_array[i] = editText_array[i];
                    break;
                case 1:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.1);
                    break;
                case 2:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.001);
                    break;
                case 3:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.000001);
                    break;
                case 4:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.0393700787);
                    break;
                case 5:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.0032808399);
                    break;
                case 6:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.0010936133);
                    break;
                case 7:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.000000621371192);
                    break;
                case 8:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.0000497096954);
                    break;
                case 9:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.00000497096954);
                    break;
            }
        }

        // Both lengths are parsed after scaling, and their quotient is taken as radians: entering
        // 3 and 4 in the same unit gives 4/3 ≈ 1.3333. Because this is double division, a zero in
        // field 0 yields Infinity or NaN rather than an exception.
        Double angle_rad = Double.parseDouble(editText_array[1]) / Double.parseDouble(editText_array[0]);
        // 57.29577951308232 is 180/π, the degrees-per-radian factor, handed to ViewUtils.times
        // along with angle_rad.
        Double angle_deg = ViewUtils.times(angle_rad, 57.29577951308232);

        // Index 0 shows the degree value and 1 the radian value; any other index leaves
        // TextArray[9] unchanged.
        switch (setlectedItemArray[1])
        {
            case 0:
                TextArray[9].setText(formatNumber(trimDecimalZeros(String.valueOf(angle_deg))));
                break;
            case 1:
                TextArray[9].setText(formatNumber(trimDecimalZeros(String.valueOf(angle_rad))));
                break;
        }

        Double area_unit = 0.0;
        // Dividing degrees by 360 and multiplying by π gives half the angle in radians: about
        // 76.39° gives about 0.6667, half of 1.3333.
        double half_angle_rad = angle_deg / 360.0 * 3.141592653;
        // Field 0 times that half-angle, so with field 0 = 3 this is 2.0; the next line combines
        // it with the same field-0 string through ViewUtils.multiplyStringAsText.
        double radius_times_half_angle = Double.parseDouble(editText_array[0]) * half_angle_rad;
        Double area = ViewUtils.multiplyStringAsText(editText_array[0], radius_times_half_angle);

        // Area factors for indices 1 to 3 are the squares of the length factors 0.1, 0.001 and
        // 0.000001; an unmatched index leaves area_unit at 0.0.
        switch (setlectedItemArray[2]) {
            case 0:
                area_unit = area;
                break;
            case 1:
                area_unit = area * 0.01;
                break;
            case 2:
                area_unit = area * 0.000001;
                break;
            case 3:
                area_unit = area * 1e-12;
                break;
            case 4:
                area_unit = area * 0.0015500031;
                break;
            case 5:
                area_unit = area * 1.07639104e-5;
                break;
            case 6:
                area_unit = area * 1.19599005e-6;
                break;
            case 7:
                area_unit = area * 3.8610215854245e-13;
                break;
            case 8:
                area_unit = area * 2.4710436922533e-9;
                break;
            case 9:
                area_unit = area * 2.4710516301528e-11;
                break;
            case 10:
                area_unit = area * 2.47105381e-10;
                break;
            case 11:
                area_unit = area * 1e-10;
                break;
            case 12:
                area_unit = area * 1e-8;
                break;
            case 13:
                area_unit = area * 9.88421524e-9;
                break;
            case 14:
                area_unit = area * 3.95e-10;
                break;
            case 15:
                area_unit = area * 2.471e-8;
                break;
        }

        // trimDecimalZeros and then formatNumber turn the double into display text.
        String areaText = trimDecimalZeros(String.valueOf(area_unit));
        TextArray[8].setText(formatNumber(areaText));
    }

    /**
     * Reads a radius from field 0 and an angle from field 1, rejects out-of-range angles, then
     * writes an arc length to TextArray[9] and an area to TextArray[8].
     */
    public final void solve_triangle_by_angles() {

        int i=0;

        // Same cleanup as solve_right_triangle: blank or reset fields become "0" before parsing.
        for (i=0;i<3;i++) {
            if (editTextArray[i].length()==0)
                editTextArray[i].setText("0");
            String etest = editTextArray[i].getText().toString();
            if (pt0.j(etest,".","",etest.length())>=2)
                if ((etest.matches(".*[÷×*/+-].*"))) {}
                else
                    editTextArray[i].setText("0");
        }

        for (i=0;i<3;i++) {
            editText_array[i] = editTextArray[i].getText().toString().replaceAll("π", "3.141592653");
            editText_array[i] = editText_array[i].replaceAll(",","");
            editText_array[i] = editText_array[i].replaceAll("÷", "/");
            editText_array[i] = editText_array[i].replaceAll("×", "*");
            if ((editText_array[i].matches(".*[÷×*/+-].*"))) {
                editText_array[i] = trimDecimal(String.valueOf(new ExpressionEvaluator(editText_array[i]).evaluate()));
                editTextArray[i].setText(formatNumber(editText_array[i]));
            }
        }

        // The range check uses the entered unit, before any scaling: degrees above 360 and radians
        // above 6.2831853071795 (2π) are rejected, while exactly 360 passes.
        if (setlectedItemArray[1] == 0) {
            if (Double.parseDouble(editText_array[1]) > 360.0) {
                Toast.makeText(Engineer_triangle_calculator.this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                editTextArray[0].setText("");
                editTextArray[1].setText("");
                // After a rejection both working strings are forced to "0", so the parse calls
                // below still receive a number: entering 400 in degrees shows the toast, clears
                // both fields and continues with zeros.
                editText_array[0] = "0";
                editText_array[1] = "0";
            }
        } else if (Double.parseDouble(editText_array[1]) > 6.2831853071795) {
            Toast.makeText(Engineer_triangle_calculator.this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
            editTextArray[0].setText("");
            editTextArray[1].setText("");
            editText_array[0] = "0";
            editText_array[1] = "0";
        }

        // Only the radius is length-scaled; field 1 holds an angle and is handled by the next
        // switch.
        switch (setlectedItemArray[0]) {
            case 0:
                editText_array[0] = editText_array[0];
                break;
            case 1:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.1);
                break;
            case 2:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.001);
                break;
            case 3:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.000001);
                break;
            case 4:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.0393700787);
                break;
            case 5:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.0032808399);
                break;
            case 6:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.0010936133);
                break;
            case 7:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.000000621371192);
                break;
            case 8:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.0000497096954);
                break;
            case 9:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.00000497096954);
                break;
        }

        // angles entered in radians are converted to degrees
        switch (setlectedItemArray[1])
        {
            case 0:
                editText_array[1] = editText_array[1];
                break;
            case 1:
                // 57.2957795130823 is 180/π, passed to ViewUtils.multiplyText so the code below
                // works in degrees; 1.5707963 rad corresponds to about 90°.
                editText_array[1] = ViewUtils.multiplyText(editText_array[1], 57.2957795130823);
                break;
        }

        // angle / 360 × 6.283185306 (2π) is the angle in radians, so 90° gives about 1.5707963,
        // which CalcHelpers.product combines with the scaled radius.
        Double arc_length = CalcHelpers.product(Double.parseDouble(editText_array[1]) / 360.0 * 6.283185306, Double.parseDouble(editText_array[0]));
        // Stays 0.0 when setlectedItemArray[3] matches no case.
        Double arc_length_unit = 0.0;

        // These multipliers are the per-index factors that the input switch passes to
        // ViewUtils.divide, taking the base-unit result back to the chosen unit; index 2, for
        // example, multiplies by 0.001.
        switch (setlectedItemArray[3])
        {
            case 0:
                arc_length_unit = arc_length;
                break;
            case 1:
                arc_length_unit = arc_length * 0.1;
                break;
            case 2:
                arc_length_unit = arc_length * 0.001;
                break;
            case 3:
                arc_length_unit = arc_length * 0.000001;
                break;
            case 4:
                arc_length_unit = arc_length * 0.0393700787;
                break;
            case 5:
                arc_length_unit = arc_length * 0.0032808399;
                break;
            case 6:
                arc_length_unit = arc_length * 0.0010936133;
                break;
            case 7:
                arc_length_unit = arc_length * 0.000000621371192;
                break;
            case 8:
                arc_length_unit = arc_length * 0.0000497096954;
                break;
            case 9:
                arc_length_unit = arc_length * 0.00000497096954;
                break;
        }

        String arcLengthText = trimDecimalZeros(String.valueOf(arc_length_unit));
        TextArray[9].setText(formatNumber(arcLengthText));

        Double area_unit = 0.0;
        // Half the angle in radians, as in solve_right_triangle: 90° gives about 0.7854.
        double half_angle_rad = Double.parseDouble(editText_array[1]) / 360.0 * 3.141592653;
        // The area is built from arc_length and its product with the half-angle, both passed to
        // ViewUtils.times.
        Double area = ViewUtils.times(arc_length, arc_length * half_angle_rad);

        // Same factor table as the right-triangle area; an unmatched index leaves area_unit at
        // 0.0.
        switch (setlectedItemArray[2])
        {
            case 0:
                area_unit = area;
                break;
            case 1:
                area_unit = area * 0.01;
                break;
            case 2:
                area_unit = area * 0.000001;
                break;
            case 3:
                area_unit = area * 1e-12;
                break;
            case 4:
                area_unit = area * 0.0015500031;
                break;
            case 5:
                area_unit = area * 1.07639104e-5;
                break;
            case 6:
                area_unit = area * 1.19599005e-6;
                break;
            case 7:
                area_unit = area * 3.8610215854245e-13;
                break;
            case 8:
                area_unit = area * 2.4710436922533e-9;
                break;
            case 9:
                area_unit = area * 2.4710516301528e-11;
                break;
            case 10:
                area_unit = area * 2.47105381e-10;
                break;
            case 11:
                area_unit = area * 1e-10;
                break;
            case 12:
                area_unit = area * 1e-8;
                break;
            case 13:
                area_unit = area * 9.88421524e-9;
                break;
            case 14:
                area_unit = area * 3.95e-10;
                break;
            case 15:
                area_unit = area * 2.471e-8;
                break;
        }

        // Converted to display text the same way as the arc length above.
        String areaText = trimDecimalZeros(String.valueOf(area_unit));
        TextArray[8].setText(formatNumber(areaText));
    }
}
