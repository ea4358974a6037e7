package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;
import app.listeners.EngineerAreaClickListener;

import app.util.ExportUtils;

import app.ads.InterstitialAdHolder;

import app.expression.ExpressionEvaluator;

/**
 * Each computeX method reads its operands from the leading slots of editxts, normalises them into
 * strings, and leaves two results in d1 and d2.
 */
public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * open_fav_bottom_dialog reads indexes 1 and 2, so this array needs at least three entries
     * before that dialog opens.
     */
    public final ColorStateList[] colorStateLists;
    public SharedPreferences sharedPreferences;
    public boolean applyThemeColors = true;

    /**
     * The compute methods here use at most the first six slots: cylinder, cone and ellipse use
     * 0-1, frustum 0-3 and prism 0-5.
     */
    public final String[] strings = {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
    /**
     * Every slot that a compute method reads must be bound to a field before it runs; an unbound
     * slot throws on the first length() call.
     */
    public final EditText[] editxts = {null,null,null,null,null,null,null};
    public final boolean[] bools;

    public Double d1;
    public Double d2;

    public FrameLayout adContainer;
    public InterstitialAdHolder interstitialAd;
    public void open_fav_bottom_dialog(View view) {
        playFeedback();

        final Dialog dialog = new Dialog(Engineer_area.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView yes = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView cancel = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView save = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = dialog.findViewById(R.id.favourite_setup_view);

        final ColorStateList[] colorStateLists = this.colorStateLists;

        // The buttons use entry 2 and the title strip uses entry 1 of the shared tint array.
        cancel.setBackgroundTintList(colorStateLists[2]);
        save.setBackgroundTintList(colorStateLists[2]);
        reset_title.setBackgroundTintList(colorStateLists[1]);
        favourite_setup_view.setBackgroundTintList(colorStateLists[1]);

        // When applyThemeColors is set, a false flag leaves that text at its layout colour.
        // Otherwise each flag picks white over black.
        if (applyThemeColors) {
            int yesYesKekda = getResources().getColor(R.color.black);
            yes.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_1)));

            ColorStateList color = ColorStateList.valueOf(
                    getResources().getColor(R.color.black));
            if (bools[0]) {
                reset_title.setTextColor(color);
            }
            if (bools[1]) {
                cancel.setTextColor(color);
                save.setTextColor(color);
            }
        } else {
            int noNoKekda = getResources().getColor(R.color.white);
            ColorStateList color = ColorStateList.valueOf(
                    getResources().getColor(R.color.black));
            ColorStateList white = CalcHelpers.colorStateFromArea(this, R.color.white);
            if (bools[0]) {
                reset_title.setTextColor(white);
            } else {
                reset_title.setTextColor(color);
            }
            if (bools[1]) {
                save.setTextColor(white);
                cancel.setTextColor(white);
            } else {
                save.setTextColor(color);
                cancel.setTextColor(color);
            }
        }

        // These listeners differ only by the integer, so each code must match the action
        // EngineerAreaClickListener runs for it (4 cancel, 0 save here; 1-3 in the share sheet).
        cancel.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 4));
        save.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 0));

        LottieAnimationView imageView = dialog.findViewById(R.id.favourite_lottie_anim);
        // The stored counter steps 0→1→2→3→0 on each opening, so successive openings rotate
        // through the four animations. With nothing stored yet, the first opening shows animation
        // 2.
        int num = sharedPreferences.getInt("favourite_setup_random_anim_st", 0);
        num = num + 1;
        if (num > 3) num = 0;
        pt0.o(sharedPreferences, "favourite_setup_random_anim_st", num);

        switch (num) {
            case 0:
                imageView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                imageView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                imageView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                imageView.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, giving a full-width sheet as
        // tall as its content.
        Window window = CalcHelpers.showWithLayout(dialog, -1, -2);
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(80 /*Bottom*/);
    }


    public void share_text_image_pdf(View view) {
        playFeedback();

        final Dialog dialog = new Dialog(Engineer_area.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = dialog.findViewById(R.id.choose_text);

        TextView t_s_text = dialog.findViewById(R.id.text_share_text);
        TextView i_s_texts = dialog.findViewById(R.id.image_share_text);
        TextView p_s_text = dialog.findViewById(R.id.pdf_share_text);


        ImageView text_img = dialog.findViewById(R.id.text_share_image);
        ImageView image_img = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_img = dialog.findViewById(R.id.pdf_share_image);

        if (applyThemeColors) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_1)));

            choose_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));

            choose_text.setTextColor(getResources().getColor(R.color.black));
            t_s_text.setTextColor(getResources().getColor(R.color.black));
            i_s_texts.setTextColor(getResources().getColor(R.color.black));
            p_s_text.setTextColor(getResources().getColor(R.color.black));

            text_img.setImageTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.black)));
            image_img.setImageTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.black)));
            pt0.p(getResources(),R.color.black,pdf_img);
        }

        text_share_layout.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 1));
        image_share_layout.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 2));
        pdf_share_layout.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 3));

        // The window size and gravity are applied after show().
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(-1, -2);

        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(80 /*Bottom*/);
    }


    public final void computeCylinder() {

        // An empty field becomes "0" so the later Double.parseDouble does not throw on an empty
        // string.
        for (int i = 0; i < 2; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            int times;
            int countOccurrences = pt0.j(val, ".", "",
                    (times = val.length()));

            // A plain number with that count at 2 or more, such as "1.2.3", cannot be parsed, so
            // it is reset to "0". Text holding an operator is left for the evaluator instead.
            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 2; i++) {
            strings[i] = editxts[i].getText().toString();

            // Grouping commas are dropped, and the display symbols ÷ and × become / and * before
            // any evaluation.
            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            // A leading minus also matches the operator class, so "-5" goes through the evaluator
            // too.
            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                // The field gets the localized text, but strings[i] keeps the unlocalized form
                // that the parseDouble calls below depend on.
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        double a = Double.parseDouble(strings[0]);
        Double firsts = CalcHelpers.multiplyStringAsDouble(strings[1], a);

        Double b = CalcHelpers.divideToDouble(strings[0], 2.0);
        // 3.1415926535 is π to ten decimals. For b = 2, third ≈ 12.566370614 and third / 2 ≈
        // 6.283185307.
        Double third = (b * b) * 3.1415926535;

        d1 = ExportUtils.sum(third / 2.0, firsts);

        // 6.283185307 is 2π, so halving it leaves b·π. For b = 2 this is ≈ 6.283.
        Double second = (b * 6.283185307) / 2.0;
        double sides = Double.parseDouble(strings[1]) + Double.parseDouble(strings[0]);
        d2 = CalcHelpers.addAsDouble(strings[1], second + sides);

        // Focus returns to the first field with its text selected, so the next entry replaces it.
        editxts[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(editxts[0], Engineer_area.this);

    }

    public final void computeCone() {

        for (int i = 0; i < 2; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            int times;
            int countOccurrences = pt0.j(val, ".", "",
                    (times = val.length()));

            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 2; i++) {
            strings[i] = editxts[i].getText().toString();

            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        double a = Double.parseDouble(strings[0]);
        Double firsts = CalcHelpers.multiplyStringAsDouble(strings[1], a);

        Double b = CalcHelpers.divideToDouble(strings[0], 2.0);

        // Unlike the cylinder, the full π·b² term is added without halving.
        Double third = (b * b) * 3.1415926535;
        d1 = ExportUtils.sum(third, firsts);

        Double second = CalcHelpers.multiplyBoxedDoubles(b, 6.283185307);
        d2 = ExportUtils.sum(second, Double.parseDouble(strings[1]) + Double.parseDouble(strings[1]));

        editxts[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(editxts[0], Engineer_area.this);

    }

    public final void computeEllipse() {
        for (int i = 0; i < 2; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            int times;
            int countOccurrences = pt0.j(val, ".", "",
                    (times = val.length()));

            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 2; i++) {
            strings[i] = editxts[i].getText().toString();

            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        // For strings[0] = "3", a ≈ 9.4247779605.
        double a = Double.parseDouble(strings[0]) * 3.1415926535;
        Double firsts = CalcHelpers.multiplyStringAsDouble(strings[1], a);

        Double third = CalcHelpers.multiplyStringAsDouble(strings[0], Double.parseDouble(strings[0])) +
                CalcHelpers.multiplyStringAsDouble(strings[1], Double.parseDouble(strings[1]));

        d1 = firsts;

        String string1 = "sqrt(";
        String string2 = ")";
        // The square root is taken by building the text sqrt(third / 2) and evaluating it. So the
        // text form of that double must be something ExpressionEvaluator parses.
        String concat = CalcHelpers.appendDoubleText(third / 2.0, new StringBuilder(string1), string2);
        ExpressionEvaluator value = new ExpressionEvaluator(concat);
        // The evaluated square root is scaled by 2π.
        d2 = (6.283185307 * value.evaluate());

        editxts[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(editxts[0], Engineer_area.this);

    }


    public final void computeFrustum() {
        // The frustum reads four fields, so slots 0-3 must be bound.
        for (int i = 0; i < 4; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            int times;
            int countOccurrences = pt0.j(val, ".", "",
                    (times = val.length()));

            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 4; i++) {
            strings[i] = editxts[i].getText().toString();

            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        double a = Double.parseDouble(strings[0]);
        double third = CalcHelpers.subtractStringFromDouble(strings[2], a);
        Double firsts = CalcHelpers.multiplyStringAsDouble(strings[1], third);

        double third2 = Double.parseDouble(strings[2]);
        d1 = ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(strings[3], third2), firsts);

        // strings[0] is counted twice. For strings[0] = 2 and strings[1] = 5, sides = 9.
        double sides = Double.parseDouble(strings[1]) + Double.parseDouble(strings[0]) +
                Double.parseDouble(strings[0]);

        d2 = CalcHelpers.addAsDouble(strings[3], sides);

        editxts[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(editxts[0], Engineer_area.this);

    }


    public final void computePrism() {
        // The prism reads six fields, so slots 0-5 must be bound.
        for (int i = 0; i < 6; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            int times;
            int countOccurrences = pt0.j(val, ".", "",
                    (times = val.length()));

            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 6; i++) {
            strings[i] = editxts[i].getText().toString();

            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        double third = Double.parseDouble(strings[1]);
        // a feeds both the area term third2 and, through at, the side sum in d2, so changing it
        // changes both results.
        Double a = CalcHelpers.subtractDoubleFromString(strings[3], third);
        Double third2 = CalcHelpers.multiplyBoxedDoubles(a, Double.parseDouble(strings[0]));
        double third3 = Double.parseDouble(strings[2]);
        Double third4 = CalcHelpers.multiplyStringAsDouble(strings[3], third3);
        Double at = CalcHelpers.subtractDoubles(a, Double.parseDouble(strings[5]));
        Double at2 = CalcHelpers.multiplyBoxedDoubles(at, Double.parseDouble(strings[4]));
        d1 = ExportUtils.sum(at2, third4 + third2);

        // strings[0] is counted twice here. For strings[0] = 2, strings[1] = 5 and strings[3] = 4,
        // sides = 13.
        double sides = Double.parseDouble(strings[1]) + Double.parseDouble(strings[0]) +
                Double.parseDouble(strings[0]) + Double.parseDouble(strings[3]);

        d2 = CalcHelpers.addAsDouble(strings[5], at + sides);
        editxts[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(editxts[0], Engineer_area.this);

    }
}
