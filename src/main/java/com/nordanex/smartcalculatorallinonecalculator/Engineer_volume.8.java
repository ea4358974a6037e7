package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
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
import app.listeners.VolumeShareListener;
import app.listeners.ViewUtils;

import app.math.ExpressionEvaluator;

import app.util.ExportUtils;

/**
 * Volume calculator screen. All of its spinners share this listener, and each calculate method
 * below fills the result fields from the current contents of inputValues.
 */
public class Engineer_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public SharedPreferences prefs;
    public boolean darkTheme = true;
    public TextView altVolumeResultView;
    public TextView calculatedWeightText;
    public TextView calculatedAreaText;
    public TextView amountResultView;
    /**
     * Holds thirty text inputs, all starting at "0" so that Double.parseDouble succeeds before the
     * user types anything. An empty or non-numeric entry makes parseDouble throw
     * NumberFormatException, and a null entry throws NullPointerException. The calculate methods
     * read only indices 0 to 2.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    public final Spinner[] lengthSpinners = new Spinner[7];
    public EditText densityInput;
    public Spinner volumeUnitSpinner;
    public Spinner weightUnitSpinner;
    public Spinner materialSpinner;
    public Spinner densitySpinner;
    public Spinner priceSpinner;
    public Spinner areaUnitSpinner;

    // Indices for tracking spinner state
    public int materialIndex = 0;
    public int densityIndex = 0;
    public final int[] lengthIndices = new int[7];
    public int volumeUnitIndex = 0;
    public int weightUnitIndex = 0;
    public int priceUnitIndex = 0;
    public int areaUnitIndex = 0;

    /**
     * Every calculate method sets this value. Only the torus, sphere, tetrahedron and spherical
     * cap methods also set altVolumeValue, so after a cone, rectangular or frustum calculation it
     * still holds whatever it held before.
     */
    public Double bottomTipCount;
    public Double altVolumeValue;
    public boolean bannerLoaded = false;
    /**
     * Being final, both arrays have to be assigned in every constructor. This class reads
     * tintColors[1], tintColors[2], enabledFlags[0] and enabledFlags[1].
     */
    public final ColorStateList[] tintColors;
    public final boolean[] enabledFlags;

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Until the spinner has a child view, nothing in this handler runs. That covers styling,
        // unit sync, saving and clearing.
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(18f);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            if (this.darkTheme) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!this.darkTheme) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            SharedPreferences.Editor editor = this.prefs.edit();
            // lengthIndices[0] still holds the previous selection at this point, so this
            // comparison must come before the refresh below. Otherwise a change to the first
            // length unit would never be copied to the other six spinners.
            int lengthSpinnerId = this.lengthIndices[0];
            int selectedLengthSpinnerId = (int) this.lengthSpinners[0].getSelectedItemId();
            if (lengthSpinnerId != selectedLengthSpinnerId) {
                // Spinners 1 to 6 always follow spinner 0's unit. Their own selection callbacks
                // come back through this method, but by then lengthIndices[0] matches, so the copy
                // does not repeat.
                this.lengthSpinners[1].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[2].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[3].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[4].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[5].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[6].setSelection(selectedLengthSpinnerId);
            }
            this.lengthIndices[0] = (int) this.lengthSpinners[0].getSelectedItemId();
            this.lengthIndices[1] = (int) this.lengthSpinners[1].getSelectedItemId();
            this.lengthIndices[2] = (int) this.lengthSpinners[2].getSelectedItemId();
            this.lengthIndices[3] = (int) this.lengthSpinners[3].getSelectedItemId();
            this.lengthIndices[4] = (int) this.lengthSpinners[4].getSelectedItemId();
            this.lengthIndices[5] = (int) this.lengthSpinners[5].getSelectedItemId();
            this.lengthIndices[6] = (int) this.lengthSpinners[6].getSelectedItemId();
            this.densityIndex = (int) this.densitySpinner.getSelectedItemId();
            this.volumeUnitIndex = (int) this.volumeUnitSpinner.getSelectedItemId();
            this.weightUnitIndex = (int) this.weightUnitSpinner.getSelectedItemId();
            this.materialIndex = (int) this.materialSpinner.getSelectedItemId();
            this.priceUnitIndex = (int) this.priceSpinner.getSelectedItemId();
            this.areaUnitIndex = (int) this.areaUnitSpinner.getSelectedItemId();
            // Choosing any of these six positions sends the material spinner back to position 0,
            // and 0 is what gets saved.
            if (this.materialIndex == 1 || this.materialIndex == 21 || this.materialIndex == 45 || this.materialIndex == 66 || this.materialIndex == 80 || this.materialIndex == 100) {
                this.materialIndex = 0;
                this.materialSpinner.setSelection(0);
            }
            // Only the first length unit is stored, because the other six are kept equal to it.
            editor.putInt("volume_length_unit_spinner_id_0_st", this.lengthIndices[0]);
            editor.putInt("volume_unit_spinner_id_st", this.volumeUnitIndex);
            editor.putInt("density_spinner_id_st", this.densityIndex);
            editor.putInt("weight_unit_spinner_id_st", this.weightUnitIndex);
            editor.putInt("set_material_spinner_id_st", this.materialIndex);
            editor.putInt("volume_price_unit_spinner_id_st", this.priceUnitIndex);
            editor.putInt("volume_area_unit_spinner_id_st", this.areaUnitIndex);
            editor.apply();
            // The four result fields are cleared before updateDisplay so no figure from the old
            // units stays on screen.
            this.calculatedAreaText.setText("");
            this.altVolumeResultView.setText("");
            this.calculatedWeightText.setText("");
            this.amountResultView.setText("");
            updateDisplay();
            // Puts the cursor at the end of the density text.
            this.densityInput.setSelection(this.densityInput.length());
        }
    }

    public void open_fav_bottom_dialog(final View view) {
        playClickFeedback();
        Dialog fav_bottom_dialog = new Dialog(this);
        fav_bottom_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fav_bottom_dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout fav_bottom_setup_linear_layout = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView fav_bottom_setup_reset_0 = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView fav_bottom_setup_reset_1 = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView fav_bottom_setup_reset_2 = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView fav_bottom_setup_reset_title = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View fav_setup_view = fav_bottom_dialog.findViewById(R.id.favourite_setup_view);

        // Set background tint lists
        fav_bottom_setup_reset_1.setBackgroundTintList(this.tintColors[2]);
        fav_bottom_setup_reset_2.setBackgroundTintList(this.tintColors[2]);
        fav_bottom_setup_reset_title.setBackgroundTintList(this.tintColors[1]);
        fav_setup_view.setBackgroundTintList(this.tintColors[1]);

        if (this.darkTheme) {
            getResources().getColor(R.color.black);
            fav_bottom_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            fav_bottom_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList primary_dark_tint_color = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (this.enabledFlags[0]) {
                fav_bottom_setup_reset_title.setTextColor(primary_dark_tint_color);
            }
            if (this.enabledFlags[1]) {
                fav_bottom_setup_reset_1.setTextColor(primary_dark_tint_color);
                fav_bottom_setup_reset_2.setTextColor(primary_dark_tint_color);
            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList primary_tint_color = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList primary_dark_tint_color = ActivityHelpers.volumeColorStates(this, R.color.white);
            if (this.enabledFlags[0]) {
                fav_bottom_setup_reset_title.setTextColor(primary_dark_tint_color);
            } else {
                fav_bottom_setup_reset_title.setTextColor(primary_tint_color);
            }
            if (this.enabledFlags[1]) {
                fav_bottom_setup_reset_2.setTextColor(primary_dark_tint_color);
                fav_bottom_setup_reset_1.setTextColor(primary_dark_tint_color);
            } else {
                fav_bottom_setup_reset_2.setTextColor(primary_tint_color);
                fav_bottom_setup_reset_1.setTextColor(primary_tint_color);
            }
        }

        // Each VolumeShareListener gets its own action code. This dialog uses 0 and 1, and the
        // share dialog uses 2 to 4.
        fav_bottom_setup_reset_1.setOnClickListener(new VolumeShareListener(this, fav_bottom_dialog, 0));

        fav_bottom_setup_reset_2.setOnClickListener(new VolumeShareListener(this, fav_bottom_dialog, 1));

        //*************************** LOTTIE ANIMATION **********************************************
        LottieAnimationView favourite_lottie_anim = fav_bottom_dialog.findViewById(R.id.favourite_lottie_anim);
        // The animation index goes up by one every time the dialog opens and wraps from 3 back to
        // 0. With no stored value, the first dialog shows index 1.
        int favourite_setup_random_anim_st = this.prefs.getInt("favourite_setup_random_anim_st", 0);
        favourite_setup_random_anim_st++;
        if (favourite_setup_random_anim_st > 3) {
            favourite_setup_random_anim_st = 0;
        }
        pt0.o(this.prefs, "favourite_setup_random_anim_st", favourite_setup_random_anim_st);
        switch (favourite_setup_random_anim_st) {
            case 0:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                break;
        }
        //**************************** Dialog Properties Settings with Animation****************************
        Window bottom_dialog_window = CalcHelpers.showDialogWindow(fav_bottom_dialog, -1, -2);
        CalcHelpers.setDialogBackground(0, bottom_dialog_window, fav_bottom_dialog).windowAnimations = R.style.DialogAnimation;
        fav_bottom_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog shareChoseDialog = new Dialog(this);
        shareChoseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareChoseDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout share_main_layout = shareChoseDialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = shareChoseDialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = shareChoseDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = shareChoseDialog.findViewById(R.id.pdf_share_layout);

        TextView choose_text = shareChoseDialog.findViewById(R.id.choose_text);
        TextView text_share_text = shareChoseDialog.findViewById(R.id.text_share_text);
        TextView image_share_text = shareChoseDialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = shareChoseDialog.findViewById(R.id.pdf_share_text);

        ImageView text_share_image = shareChoseDialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = shareChoseDialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = shareChoseDialog.findViewById(R.id.pdf_share_image);
        if (darkTheme) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));
            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdf_share_image);
        }

        text_share_layout.setOnClickListener(new VolumeShareListener(this, shareChoseDialog, 2));

        image_share_layout.setOnClickListener(new VolumeShareListener(this, shareChoseDialog, 3));

        pdf_share_layout.setOnClickListener(new VolumeShareListener(this, shareChoseDialog, 4));

        shareChoseDialog.show();
        // -1 and -2 are the match-parent width and wrap-content height.
        shareChoseDialog.getWindow().setLayout(-1, -2);
        //**************************** Dialog Properties Settings with Animation****************************
        CalcHelpers.setDialogBackground(0, shareChoseDialog.getWindow(), shareChoseDialog).windowAnimations = R.style.DialogAnimation;
        shareChoseDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public final void calculateTorusValues() {
        // Half the difference of the first two inputs. For 10 and 4 this gives 3.0.
        Double parseDouble = Double.valueOf(Double.parseDouble(inputValues[0]) - Double.parseDouble(inputValues[1])) / 2.0;
        Double multiplyBoxedDoubles = CalcHelpers.multiplyBoxedDoubles(parseDouble, parseDouble);
        // This constant is π². Doubled it is about 19.739, and times four it is about 39.478. With
        // the half-difference 3 and inputs[1] = 4, the first product is 19.739 × 9 = 177.65 before
        // the helper applies inputs[1].
        Double valueOf = Double.valueOf(9.869604400525171d);
        double doubleValue = multiplyBoxedDoubles * (2.0d * valueOf);
        Double d = CalcHelpers.multiplyStringAsDouble(this.inputValues[1], doubleValue);
        this.bottomTipCount = d;
        double d2 = parseDouble;
        this.altVolumeValue = CalcHelpers.multiplyStringAsDouble(this.inputValues[1], valueOf * 4.0d * d2);

        updateConversions();
    }

    public final void calculateSphereValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]);
        Double addUp = CalcHelpers.addAsDouble(strArr[0], parseDouble);
        Double multiplyBoxedDoubles = CalcHelpers.multiplyBoxedDoubles(addUp, addUp);
        // The squared sum is divided by 8 before it is combined with inputs[1]² / 6.
        Double valueOf = Double.valueOf(multiplyBoxedDoubles.doubleValue() / 8.0d);
        Double multiplyStringAsDouble = CalcHelpers.multiplyStringAsDouble(this.inputValues[1], Double.parseDouble(this.inputValues[1]));
        // 3.1415926535 is π. The 6.283185307 on the next line is 2π.
        this.bottomTipCount = CalcHelpers.multiplyBoxedDoubles(ExportUtils.sum(multiplyStringAsDouble.doubleValue() / 6.0d, valueOf), Double.parseDouble(this.inputValues[1]) * 3.1415926535d);
        this.altVolumeValue = Double.valueOf(CalcHelpers.multiplyBoxedDoubles(multiplyStringAsDouble, 2.0d).doubleValue() + multiplyBoxedDoubles.doubleValue()) * 6.283185307d;
        updateConversions();
    }

    public final void calculateConeValues() {
        // 0.333333 is used as 1/3, so inputs of 3 and 1 give 0.999999 rather than 1 before
        // inputs[2] is applied.
        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(this.inputValues[2], (Double.parseDouble(this.inputValues[1]) * ((Double.parseDouble(this.inputValues[0]) * 0.333333d))));
        updateConversions();
    }

    public final void calculateRectangularValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]);
        // The square of inputs[0] is scaled by 0.5735 and then combined with inputs[1].
        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(strArr[1], (parseDouble * Double.parseDouble(strArr[0])) * 0.5735d);
        updateConversions();
    }

    public final void calculateFrustumValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]);
        Double multiplyStringAsDouble = CalcHelpers.multiplyStringAsDouble(strArr[0], parseDouble);
        String[] strArr2 = this.inputValues;
        double parseDouble2 = Double.parseDouble(strArr2[2]);
        Double multiplyStringAsDouble2 = CalcHelpers.multiplyStringAsDouble(strArr2[2], parseDouble2);
        String[] strArr3 = this.inputValues;
        double parseDouble3 = Double.parseDouble(strArr3[0]);
        // The three cross terms are inputs[2]·inputs[0], inputs[2]² and inputs[0]². Their sum is
        // combined with inputs[1] × 0.5735.
        this.bottomTipCount = CalcHelpers.multiplyBoxedDoubles(ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(strArr3[2], parseDouble3), multiplyStringAsDouble2.doubleValue() + multiplyStringAsDouble.doubleValue()), Double.parseDouble(this.inputValues[1]) * 0.5735d);
        updateConversions();
    }

    public final void calculateTetrahedronValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]) * Double.parseDouble(strArr[0]);
        // 0.11785113019 equals √2/12, and the next line uses √3. For inputs[0] = 2, the inline
        // square is 4.0.
        this.bottomTipCount = CalcHelpers.multiplyStringChain(strArr[0], parseDouble, 0.11785113019d);
        this.altVolumeValue = CalcHelpers.multiplyStringChain(this.inputValues[0], Double.parseDouble(this.inputValues[0]), 1.7320508075d);
        updateConversions();
    }

    public final void calculateSphericalCapValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]);
        Double multiplyStringAsDouble = CalcHelpers.multiplyStringAsDouble(strArr[0], parseDouble);
        // 1.570796326 is π/2, 3.1415926535 is π, and 0.52359877558 is π/6.
        this.bottomTipCount = CalcHelpers.multiplyBoxedDoubles(multiplyStringAsDouble, Double.parseDouble(this.inputValues[1]) * 1.570796326d);
        Double multiplyBoxedDoubles = CalcHelpers.multiplyBoxedDoubles(multiplyStringAsDouble, 3.1415926535d);
        String[] strArr2 = this.inputValues;
        double parseDouble2 = Double.parseDouble(strArr2[0]) * Double.parseDouble(strArr2[0]);
        Double multiplyStringAsDouble2 = CalcHelpers.multiplyStringAsDouble(this.inputValues[0], parseDouble2);
        String[] strArr3 = this.inputValues;
        Double multiplyStringAsDouble3 = CalcHelpers.multiplyStringAsDouble(strArr3[1], Double.parseDouble(strArr3[1]));
        // The power term is evaluated as an expression string
        this.altVolumeValue = ExportUtils.sum(multiplyBoxedDoubles, ViewUtils.multiplyValues(CalcHelpers.subtractDoubles(multiplyStringAsDouble2, Double.valueOf(new ExpressionEvaluator(String.valueOf(ExportUtils.sum(CalcHelpers.multiplyBoxedDoubles(multiplyStringAsDouble3, 4.0d), multiplyStringAsDouble)) + "^(1.5)").evaluate())), Double.valueOf(Double.parseDouble(this.inputValues[0]) / multiplyStringAsDouble3.doubleValue()) * 0.52359877558d));
        updateConversions();
    }
}
