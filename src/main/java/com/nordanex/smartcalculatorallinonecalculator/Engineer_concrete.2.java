package com.nordanex.smartcalculatorallinonecalculator;

import app.util.TextJoiner;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.base.ClickDispatcher;
import app.listeners.TipClickListener;
import app.listeners.ScrollToBottomTask9;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import ads.InterstitialAd;

/**
 * Concrete calculator screen. inputFields holds 7 fields, editTexts and unitSpinners 9 each, and
 * resultViews 29; every slot must be filled before insertText runs.
 */
public class Engineer_concrete extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public InterstitialAd interstitialAd;
    public Dialog dialog;
    public SharedPreferences preferences;
    /**
     * Starts true, so day styling applies unless it is cleared before a dialog is built.
     */
    public boolean dayMode = true;
    public int focusedIndex = 0;
    public final EditText[] inputFields = new EditText[]{null, null, null, null, null, null, null};
    public final EditText[] editTexts = new EditText[]{null, null, null, null, null, null, null, null, null};
    public final TextView[] resultViews = new TextView[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final Spinner[] unitSpinners = new Spinner[]{null, null, null, null, null, null, null, null, null};
    public final ColorStateList[] tintColors;
    public final boolean[] buttonStates;

    /**
     * Returns true after putting up the break dialog and starting the ad, or false with only a log
     * line when no ad is held.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // requestWindowFeature has to come before setContentView; a window refuses feature
            // requests once its content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);
            if (dayMode) {
                TextView adBreakWaitText = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            // Cycle through the four break animations
            LottieAnimationView adBreakLottieAnim = dialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored index is advanced before use and wraps after 3. A first run with no saved
            // value gets 1 and shows animation 2, and a saved 3 becomes 0 and shows animation 1. A
            // saved value below -1 matches no case and leaves the view's own animation in place.
            int randomInt = preferences.getInt("ad_break_random_anim_st", 0);
            randomInt++;
            if (randomInt > 3) {
                randomInt = 0;
            }
            // Written back before the switch picks the animation, so each call moves one step on
            // from the last.
            pt0.o(preferences, "ad_break_random_anim_st", randomInt);
            switch (randomInt) {
                case 0:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            dialog.show();
            // Window size, background, animation and gravity are applied after show(). The ad
            // itself is shown last, once the break dialog is up.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showWelcomeTip() {
        // preferences is assigned here; insertText and showInterstitialAd both read this field, so
        // this must run before either of them.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // One-element arrays, so the listeners given these same objects below share any change to
        // element 0. A missing key reads as 0.
        int[] bottom_tip_0_count_st = {preferences.getInt("bottom_tip_0_count_st", 0)},
                bool_x = {0}, bottom_tip_1_count_st = {preferences.getInt("bottom_tip_1_count_st", 0)};

        // The full welcome tip appears while the first count is 0 or 1. After that the short
        // purchase tip appears until the second count passes 1, and then nothing is shown.
        if (bottom_tip_0_count_st[0] <= 1) {
            Dialog dialog_x = new Dialog(this);
            dialog_x.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_x.setContentView(R.layout.bottom_welcome);

            TextView welcomeTextView0 = dialog_x.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomeTextView1 = dialog_x.findViewById(R.id.bottom_welcome_text_1);
            TextView welcomeTextView2 = dialog_x.findViewById(R.id.bottom_welcome_text_2);
            TextView welcomeTextView3 = dialog_x.findViewById(R.id.bottom_welcome_text_3);
            TextView welcomeTipTextView = dialog_x.findViewById(R.id.bottom_welcome_tip_text);
            TextView welcomeTextViewButton0 = dialog_x.findViewById(R.id.bottom_welcome_text_button_0);
            TextView welcomeTitleTextView = dialog_x.findViewById(R.id.bottom_welcome_title_text);
            TextView welcomeTextViewTop = dialog_x.findViewById(R.id.bottom_welcome_tip_text_top);
            welcomeTextViewTop.setVisibility(View.GONE);

            ImageView welcomeImageView0 = dialog_x.findViewById(R.id.bottom_welcome_image_0);
            ImageView welcomeImageView1 = dialog_x.findViewById(R.id.bottom_welcome_image_1);
            ImageView welcomeImageView2 = dialog_x.findViewById(R.id.bottom_welcome_image_2);
            ImageView welcomeImageView3 = dialog_x.findViewById(R.id.bottom_welcome_image_3);

            ScrollView welcomeScrollView = dialog_x.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout welcomeLinearLayout = dialog_x.findViewById(R.id.bottom_welcome_linear_layout);
            // tintColors needs at least three entries, since indices 1 and 2 are read here.
            welcomeTextViewButton0.setBackgroundTintList(tintColors[1]);

            View[] welcomeViewArray = {
                    dialog_x.findViewById(R.id.welcome_view_0),
                    dialog_x.findViewById(R.id.welcome_view_1),
                    dialog_x.findViewById(R.id.welcome_view_2),
                    dialog_x.findViewById(R.id.welcome_view_3),
                    dialog_x.findViewById(R.id.welcome_view_4)
            };

            for (int i = 0; i < welcomeViewArray.length; i++) {
                welcomeViewArray[i].setBackgroundTintList(tintColors[2]);
            }

            ColorStateList welcomeTintColorStates;
            if (dayMode) {
                welcomeTintColorStates = ViewUtils.concreteColorStates(this, R.color.black);
                int welcomeTipTextColor = getResources().getColor(R.color.black);

                welcomeImageView0.setBackgroundTintList(tintColors[1]);
                welcomeImageView1.setBackgroundTintList(tintColors[1]);
                welcomeImageView2.setBackgroundTintList(tintColors[1]);
                welcomeImageView3.setBackgroundTintList(tintColors[1]);
                welcomeLinearLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_1)));
                welcomeTitleTextView.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_0)));

                welcomeTipTextView.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_0)));

                welcomeTipTextView.setTextColor(welcomeTipTextColor);
                welcomeTitleTextView.setTextColor(welcomeTipTextColor);

                welcomeTipTextView.setTextColor(welcomeTipTextColor);

                welcomeTextView0.setTextColor(welcomeTipTextColor);
                welcomeTextView1.setTextColor(welcomeTipTextColor);
                welcomeTextView2.setTextColor(welcomeTipTextColor);
                welcomeTextView3.setTextColor(welcomeTipTextColor);

                if (buttonStates[0]) {
                    welcomeTextViewButton0.setTextColor(welcomeTintColorStates);
                }
            } else {
                welcomeTintColorStates = ViewUtils.concreteColorStates(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int welcomeTipTextColor = (getResources().getColor(R.color.white));
                welcomeLinearLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_0)));
                welcomeTitleTextView.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources()
                        , R.color.theme_black_1
                        , welcomeTipTextView
                        , welcomeTipTextColor);

                welcomeTitleTextView.setTextColor(welcomeTipTextColor);
                welcomeTipTextView.setTextColor(welcomeTipTextColor);

                welcomeTextView0.setTextColor(welcomeTipTextColor);
                welcomeTextView1.setTextColor(welcomeTipTextColor);
                welcomeTextView2.setTextColor(welcomeTipTextColor);
                welcomeTextView3.setTextColor(welcomeTipTextColor);

                if (!buttonStates[0]) {
                    welcomeTextViewButton0.setTextColor(welcomeTintColorStates);
                }
            }

            welcomeTipTextView.setText(getResources().getString(R.string.tip_text_26));

            welcomeTextView0.setText(getResources().getString(R.string.tip_text_27));
            welcomeTextView1.setText(getResources().getString(R.string.tip_text_28));
            welcomeTextView2.setText(getResources().getString(R.string.tip_text_29));
            welcomeTextView3.setText(getResources().getString(R.string.tip_text_30));

            welcomeImageView0.setImageResource(R.drawable.tip_image_textture_0);
            welcomeImageView1.setImageResource(R.drawable.tip_image_textture_1);
            welcomeImageView2.setImageResource(R.drawable.tip_image_textture_2);
            welcomeImageView3.setImageResource(R.drawable.tip_image_textture_3);

            welcomeTitleTextView.setText(getResources().getString(R.string.tip_text_1));

            welcomeTextViewButton0.setOnClickListener(new TipClickListener(
                    this,
                    bool_x,
                    dialog_x,
                    welcomeImageView0,
                    welcomeTextView0,
                    welcomeTextViewButton0,
                    bottom_tip_1_count_st,
                    editor,
                    welcomeScrollView,
                    bottom_tip_0_count_st
                    , 1));

            dialog_x.show();
            dialog_x.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            CalcHelpers.setDialogBackground(0, dialog_x.getWindow(), dialog_x).windowAnimations = R.style.DialogAnimation;
            dialog_x.getWindow().setGravity(Gravity.BOTTOM);

            // Posted to the main looper one second after show(), so the task runs well after the
            // dialog is up.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask9(
                    welcomeScrollView, 0), 1000);

        } else if (bottom_tip_1_count_st[0] > 1) {
            // Both tips were already shown
        } else {
            Dialog dialog_y = new Dialog(this);
            dialog_y.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_y.setContentView(R.layout.bottom_welcome);

            TextView welcomeTextView0 = dialog_y.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomeResultTextView = dialog_y.findViewById(R.id.bottom_welcome_tip_text);
            ImageView imageBottom = dialog_y.findViewById(R.id.bottom_welcome_image_0);
            imageBottom.setImageTintList(tintColors[1]);

            TableRow sbTableRow = dialog_y.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow dbTableRow = dialog_y.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow mTableRow = dialog_y.findViewById(R.id.bottom_welcome_tbr_3);
            LinearLayout linearLayout = dialog_y.findViewById(R.id.tip_linear_layout);
            linearLayout.setVisibility(View.GONE);

            TextView purchaseText = dialog_y.findViewById(R.id.bottom_welcome_text_button_0);
            purchaseText.setText(getResources().getString(R.string.tip_text_31));

            // This alias starts out as the tip text view, so the next setText fills the tip text.
            // It is rebound to the title view two lines down, and all later styling of
            // welcomeTextViewTop applies to the title.
            TextView welcomeTextViewTop = welcomeResultTextView;
            welcomeTextViewTop.setText(getResources().getString(R.string.tip_text_26));
            welcomeTextView0.setText(getResources().getString(R.string.tip_text_32));
            imageBottom.setImageResource(R.drawable.pro_arrow_texture);
            welcomeTextViewTop = dialog_y.findViewById(R.id.bottom_welcome_title_text);
            welcomeTextViewTop.setText(getResources().getString(R.string.tip_text_1));

            // Rebinds linearLayout from the hidden tip layout to the dialog's outer layout, so the
            // day and night background tints below land on the visible container.
            linearLayout = dialog_y.findViewById(R.id.bottom_welcome_linear_layout);
            purchaseText.setBackgroundTintList(tintColors[1]);

            View[] welcomeViewArray = new View[]{
                    dialog_y.findViewById(R.id.welcome_view_0),
                    dialog_y.findViewById(R.id.welcome_view_1),
                    dialog_y.findViewById(R.id.welcome_view_2),

                    dialog_y.findViewById(R.id.welcome_view_3),
                    dialog_y.findViewById(R.id.welcome_view_4)
            };

            for (int i = 0; i < welcomeViewArray.length; i++) {
                welcomeViewArray[i].setBackgroundTintList(tintColors[2]);
            }

            ColorStateList welcomeTintColorStates;
            if (dayMode) {
                welcomeTintColorStates = ViewUtils.concreteColorStates(this, R.color.black);
                int welcomeTipTextColor = getResources().getColor(R.color.black);

                linearLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_1)));
                welcomeTextViewTop.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_0)));

                CalcHelpers.applyViewTint(getResources()
                        , R.color.theme_white_0
                        , welcomeResultTextView
                        , welcomeTipTextColor);

                welcomeTextViewTop.setTextColor(welcomeTipTextColor);
                welcomeResultTextView.setTextColor(welcomeTipTextColor);
                welcomeTextView0.setTextColor(welcomeTipTextColor);

                if (buttonStates[0]) {
                    purchaseText.setTextColor(welcomeTintColorStates);
                }
            } else {
                welcomeTintColorStates = ViewUtils.concreteColorStates(this, R.color.white); ColorStateList.valueOf(getResources().getColor(R.color.black));
                int welcomeTipTextColor = getResources().getColor(R.color.white);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_0)));
                welcomeTextViewTop.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources()
                        , R.color.theme_black_1
                        , welcomeResultTextView
                        , welcomeTipTextColor);

                welcomeTextViewTop.setTextColor(welcomeTipTextColor);
                welcomeResultTextView.setTextColor(welcomeTipTextColor);
                welcomeTextView0.setTextColor(welcomeTipTextColor);

                if (!buttonStates[0]) {
                    purchaseText.setTextColor(welcomeTintColorStates);
                }
            }

            // The second tip hides all three table rows and the tip layout, leaving the tip text,
            // one line, one image and the purchase button.
            sbTableRow.setVisibility(View.GONE);
            dbTableRow.setVisibility(View.GONE);
            mTableRow.setVisibility(View.GONE);

            ScrollView scrollView = dialog_y.findViewById(R.id.bottom_welcome_scroll_view);
            // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT, the same window size the first dialog
            // sets with setLayout.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(purchaseText, new ClickDispatcher(this, dialog_y, bottom_tip_1_count_st, editor, 7),
                    dialog_y, -1, -2), dialog_y).windowAnimations = R.style.DialogAnimation;
            dialog_y.getWindow().setGravity(Gravity.BOTTOM);

            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask9(
                    scrollView, 1), 1000);
        }
    }

    public final void insertText(String number) {
        playClickFeedback();
        int index1, index2;
        SharedPreferences.Editor editor = preferences.edit();

        // Finding currently focused field for EditText
        for (index1 = 0; index1 < inputFields.length; index1++) {
            if (inputFields[index1].isFocused()) {
                focusedIndex = index1;
            }
        }

        boolean insertText = true;

        // Finding currently focused field for numberEditText
        for (index2 = 0; index2 < editTexts.length; index2++) {
            if (editTexts[index2].isFocused()) {
                focusedIndex = index2;
                insertText = false;
            }
        }
        if (insertText) {
            // Getting existing value from focused field
            String oldValue = inputFields[focusedIndex].getText().toString();
            // Getting current cursor position in the EditText
            int cursorPos = inputFields[focusedIndex].getSelectionStart();

            // Splitting the text at the cursor
            String leftStr = oldValue.substring(0, cursorPos);
            String rightStr = oldValue.substring(cursorPos);

            // Adding text and setting cursor position
            inputFields[focusedIndex].setText(String.format("%s%s%s", leftStr, number, rightStr));
            // The digit goes in at the cursor, then convertNumbers rewrites the whole text and the
            // cursor moves to the end, not just past the insert. Example: text "1234" with the
            // cursor at 2 and number "5" gives "12534" with the cursor at 5.
            inputFields[focusedIndex].setText(convertNumbers(inputFields[focusedIndex].getText().toString()));
            inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
        }else if (!insertText) {

            // Getting existing value from focused field
            String oldValue = editTexts[focusedIndex].getText().toString();
            // Getting current cursor position in the EditText
            int cursorPos = editTexts[focusedIndex].getSelectionStart();

            // Splitting the text at the cursor
            String leftStr = oldValue.substring(0, cursorPos);
            String rightStr = oldValue.substring(cursorPos);

            // Adding text and setting cursor position
            editTexts[focusedIndex].setText(String.format("%s%s%s", leftStr, number, rightStr));
            editTexts[focusedIndex].setText(convertNumbers(editTexts[focusedIndex].getText().toString()));
            editTexts[focusedIndex].setSelection(editTexts[focusedIndex].length());

            // Only the first three editTexts are saved, under concrete_ratio_1 to
            // concrete_ratio_3, and editing any of them resets unitSpinners[0] to its first entry.
            // Other indices are neither saved nor reset.
            switch (focusedIndex) {
                case 0:
                    ViewUtils.saveText(editTexts[focusedIndex], editor, "concrete_ratio_1");
                    unitSpinners[0].setSelection(0);
                    break;
                case 1:
                    ViewUtils.saveText(editTexts[focusedIndex], editor, "concrete_ratio_2");
                    unitSpinners[0].setSelection(0);
                    break;
                case 2:
                    ViewUtils.saveText(editTexts[focusedIndex], editor, "concrete_ratio_3");
                    unitSpinners[0].setSelection(0);
                    break;
            }
            // apply() writes to disk in the background; reads through preferences see the new
            // values at once.
            editor.apply();
        }

        // Clearing the result fields 17 to 25
        for (int i = 17; i < resultViews.length; i++) {
            // The array holds 29 views but only indices 17 through 25 are cleared; 26, 27 and 28
            // keep their text.
            if (i < 26) {
                resultViews[i].setText("");
            }
        }
    }

}
