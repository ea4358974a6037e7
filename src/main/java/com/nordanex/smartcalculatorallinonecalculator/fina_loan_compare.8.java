package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.LoanCompareShareListener;
import app.listeners.UiHelper;

public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public SharedPreferences prefs;
    public LinearLayout loanDetailAddLayout;
    public TextView detailMonthText;
    public TextView detailYearsText;
    /**
     * This theme flag is chosen between light and dark colors in every dialog and tab method here.
     */
    public boolean isLightTheme = true;
    /**
     * There are 17 slots. updateResultColors writes only slots 2, 4, 7, 9, 12 and 14, so those
     * must be bound before it runs.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * 0 selects one coloring of the differences, and any other value selects the reversed
     * coloring.
     */
    public int currentMode = 0;
    public final boolean[] enabledFlags;
    public final ColorStateList[] tintStates;
    public boolean isDetailView;
    public int detailPage;

    public final Double[] firstLoanAmounts;
    public final Double[][] valueTable;

    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView,
        // which Android rejects afterwards.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout bottomSheet = (LinearLayout) dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        final TextView removeText = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        final TextView removeBtn1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        final TextView addBtn2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        final TextView titleText = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View dividerView = dialog.findViewById(R.id.favourite_setup_view);
        
        removeBtn1.setBackgroundTintList(tintStates[2]);
        addBtn2.setBackgroundTintList(tintStates[2]);
        titleText.setBackgroundTintList(tintStates[1]);
        dividerView.setBackgroundTintList(tintStates[1]);
        
        // In the light theme, text is set to black only when the matching flag is on. Otherwise
        // the layout's own colors stay. The dark theme always sets a color, white or black.
        if (isLightTheme) {
            int black = getResources().getColor(R.color.black);
            removeText.setTextColor(getResources().getColor(R.color.black));
            bottomSheet.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            
            if (enabledFlags[0]) {
                titleText.setTextColor(blackTint);
            }
            if (enabledFlags[1]) {
                removeBtn1.setTextColor(blackTint);
                addBtn2.setTextColor(blackTint);
            }
        } else {
            int white = getResources().getColor(R.color.white);
            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTint = UiHelper.colorList(this, R.color.white);
            
            if (enabledFlags[0]) {
                titleText.setTextColor(whiteTint);
            } else {
                titleText.setTextColor(blackTint);
            }
            if (enabledFlags[1]) {
                addBtn2.setTextColor(whiteTint);
                removeBtn1.setTextColor(whiteTint);
            } else {
                addBtn2.setTextColor(blackTint);
                removeBtn1.setTextColor(blackTint);
            }
        }
        
        // Each listener gets this dialog and a code. The share sheet uses codes 1 to 3, so these
        // two buttons take 4 and 0.
        removeBtn1.setOnClickListener(new LoanCompareShareListener(this, dialog, 4));
        addBtn2.setOnClickListener(new LoanCompareShareListener(this, dialog, 0));
        LottieAnimationView lottieView = (LottieAnimationView) dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations on each opening
        int index = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (index > 3) {
            index = 0;
        }
        // The wrapped index is passed under the same key read above, so the next opening starts
        // from it. The switch below covers exactly 0 to 3, so the wrap bound must match the number
        // of animations.
        pt0.o(prefs, "favourite_setup_random_anim_st", index);
        
        switch (index) {
            case 0:
                lottieView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottieView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottieView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottieView.setAnimation(R.raw.animation_lottie_4);
                break;
        }
        
        CalcHelpers.windowAttributes(0, CalcHelpers.showWithLayout(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        // Gravity 80 is Gravity.BOTTOM, which pins the dialog to the foot of the screen as a
        // bottom sheet.
        dialog.getWindow().setGravity(80);
    }

    /**
     * Highlights the month tab and resets the year tab to the plain theme colors. The month tab's
     * text color flips with enabledFlags[0] and the theme.
     */
    public void set_detail_mode_month(View view) {
        detailMonthText.setBackgroundTintList(tintStates[1]);
        if (isLightTheme) {
            UiHelper.setTextColorRes(this, R.color.black, detailYearsText);
            UiHelper.setBackgroundTintRes(this, R.color.theme_white_1, detailYearsText);
            if (enabledFlags[0]) {
                detailMonthText.setTextColor(getResources().getColor(R.color.black));
            } else {
                detailMonthText.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            UiHelper.setTextColorRes(this, R.color.white, detailYearsText);
            UiHelper.setBackgroundTintRes(this, R.color.theme_black_0, detailYearsText);
            if (enabledFlags[0]) {
                detailMonthText.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailMonthText.setTextColor(getResources().getColor(R.color.black));
            }
        }
        // Month mode sets isDetailView to true and year mode sets it to false. It is set before
        // the page is redrawn, so a redraw that reads it sees the new mode.
        isDetailView = true;
        // Page 1 is cleared and rebuilt, and page 2 redraws its chart. Any other page only gets
        // the new tab colors and flag.
        if (detailPage == 1) {
            // The container is emptied first, so the refresh does not stack onto rows from the
            // previous mode.
            loanDetailAddLayout.removeAllViews();
            refreshDetailRows();
        } else if (detailPage == 2) {
            updateChart();
        }
    }

    /**
     * This mirrors set_detail_mode_month with the tabs swapped and isDetailView cleared. Keep the
     * two methods in step.
     */
    public void set_detail_mode_year(View view) {
        detailYearsText.setBackgroundTintList(tintStates[1]);
        if (isLightTheme) {
            UiHelper.setTextColorRes(this, R.color.black, detailMonthText);
            UiHelper.setBackgroundTintRes(this, R.color.theme_white_1, detailMonthText);
            if (enabledFlags[0]) {
                detailYearsText.setTextColor(getResources().getColor(R.color.black));
            } else {
                detailYearsText.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            UiHelper.setTextColorRes(this, R.color.white, detailMonthText);
            UiHelper.setBackgroundTintRes(this, R.color.theme_black_0, detailMonthText);
            if (enabledFlags[0]) {
                detailYearsText.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailYearsText.setTextColor(getResources().getColor(R.color.black));
            }
        }
        isDetailView = false;
        if (detailPage == 1) {
            loanDetailAddLayout.removeAllViews();
            refreshDetailRows();
        } else if (detailPage == 2) {
            updateChart();
        }
    }

    public void share_text_image_pdf(View view) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout mainLayout = (LinearLayout) dialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = (LinearLayout) dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = (LinearLayout) dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = (LinearLayout) dialog.findViewById(R.id.pdf_share_layout);
        final TextView choseText = (TextView) dialog.findViewById(R.id.choose_text);
        final TextView text1 = (TextView) dialog.findViewById(R.id.text_share_text);
        final TextView text2 = (TextView) dialog.findViewById(R.id.image_share_text);
        final TextView text3 = (TextView) dialog.findViewById(R.id.pdf_share_text);
        ImageView image1 = (ImageView) dialog.findViewById(R.id.text_share_image);
        ImageView image2 = (ImageView) dialog.findViewById(R.id.image_share_image);
        ImageView image3 = (ImageView) dialog.findViewById(R.id.pdf_share_image);
        
        // Only the light theme retints the sheet. In the dark theme, every view keeps its layout
        // colors.
        if (isLightTheme) {
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choseText.setTextColor(getResources().getColor(R.color.black));
            text1.setTextColor(getResources().getColor(R.color.black));
            text2.setTextColor(getResources().getColor(R.color.black));
            text3.setTextColor(getResources().getColor(R.color.black));
            image1.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, image3);
        }
        
        // Codes 1, 2 and 3 go to text, image and PDF sharing in that order.
        textShareLayout.setOnClickListener(new LoanCompareShareListener(this, dialog, 1));
        imageShareLayout.setOnClickListener(new LoanCompareShareListener(this, dialog, 2));
        pdfShareLayout.setOnClickListener(new LoanCompareShareListener(this, dialog, 3));
        
        // The window size and gravity are applied after show(). -1 and -2 are MATCH_PARENT width
        // and WRAP_CONTENT height.
        dialog.show();
        dialog.getWindow().setLayout(-1, -2);
        CalcHelpers.windowAttributes(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(80);
    }

    // Shows the differences between the two loans; which sign is good depends on the mode
    public final void updateResultColors() {
        // Mode 0 colors a negative difference akashi and a positive one red. Every other mode, not
        // only 1, swaps the two colors. A zero difference clears the text, and that view keeps
        // whatever color it had before.
        if (currentMode == 0) {
            // Entries 0 to 2 are paired with entries 3 to 5. Each pair is passed once in each
            // order, so the two views of a pair show opposite readings of the same comparison.
            Double diff1 = CalcHelpers.difference(firstLoanAmounts[3], firstLoanAmounts[0]);
            // The sign check uses the value returned by setAmountText, but the positive branch
            // tests the raw difference. Both must stay consistent if either changes.
            if (UiHelper.setAmountText(diff1, this, resultViews[2]) < 0.0d) {
                TextView tv = resultViews[2];
                tv.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff1 > 0.0d) {
                TextView tv2 = resultViews[2];
                tv2.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[2].setText("");
            }
            Double diff2 = CalcHelpers.difference(firstLoanAmounts[0], firstLoanAmounts[3]);
            if (UiHelper.setAmountText(diff2, this, resultViews[4]) < 0.0d) {
                TextView tv3 = resultViews[4];
                tv3.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff2 > 0.0d) {
                TextView tv4 = resultViews[4];
                tv4.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[4].setText("");
            }
            Double diff3 = CalcHelpers.difference(firstLoanAmounts[4], firstLoanAmounts[1]);
            if (UiHelper.setAmountText(diff3, this, resultViews[7]) < 0.0d) {
                TextView tv5 = resultViews[7];
                tv5.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff3 > 0.0d) {
                TextView tv6 = resultViews[7];
                tv6.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[7].setText("");
            }
            Double diff4 = CalcHelpers.difference(firstLoanAmounts[1], firstLoanAmounts[4]);
            if (UiHelper.setAmountText(diff4, this, resultViews[9]) < 0.0d) {
                TextView tv7 = resultViews[9];
                tv7.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff4 > 0.0d) {
                TextView tv8 = resultViews[9];
                tv8.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[9].setText("");
            }
            Double diff5 = CalcHelpers.difference(firstLoanAmounts[5], firstLoanAmounts[2]);
            if (UiHelper.setAmountText(diff5, this, resultViews[12]) < 0.0d) {
                TextView tv9 = resultViews[12];
                tv9.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff5 > 0.0d) {
                TextView tv10 = resultViews[12];
                tv10.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[12].setText("");
            }
            Double diff6 = CalcHelpers.difference(firstLoanAmounts[2], firstLoanAmounts[5]);
            if (UiHelper.setAmountText(diff6, this, resultViews[14]) < 0.0d) {
                TextView tv11 = resultViews[14];
                tv11.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff6 > 0.0d) {
                TextView tv12 = resultViews[14];
                tv12.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[14].setText("");
            }
        } else {
            // This is the same six pairs and target views as mode 0, with the red and akashi
            // colors swapped. For example, a result of -500 in view 2 is red here but akashi in
            // mode 0.
            Double diff1 = CalcHelpers.difference(firstLoanAmounts[3], firstLoanAmounts[0]);
            if (UiHelper.setAmountText(diff1, this, resultViews[2]) < 0.0d) {
                TextView tv = resultViews[2];
                tv.setTextColor(getResources().getColor(R.color.red));
            } else if (diff1 > 0.0d) {
                TextView tv2 = resultViews[2];
                tv2.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[2].setText("");
            }
            Double diff2 = CalcHelpers.difference(firstLoanAmounts[0], firstLoanAmounts[3]);
            if (UiHelper.setAmountText(diff2, this, resultViews[4]) < 0.0d) {
                TextView tv3 = resultViews[4];
                tv3.setTextColor(getResources().getColor(R.color.red));
            } else if (diff2 > 0.0d) {
                TextView tv4 = resultViews[4];
                tv4.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[4].setText("");
            }
            Double diff3 = CalcHelpers.difference(firstLoanAmounts[4], firstLoanAmounts[1]);
            if (UiHelper.setAmountText(diff3, this, resultViews[7]) < 0.0d) {
                TextView tv5 = resultViews[7];
                tv5.setTextColor(getResources().getColor(R.color.red));
            } else if (diff3 > 0.0d) {
                TextView tv6 = resultViews[7];
                tv6.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[7].setText("");
            }
            Double diff4 = CalcHelpers.difference(firstLoanAmounts[1], firstLoanAmounts[4]);
            if (UiHelper.setAmountText(diff4, this, resultViews[9]) < 0.0d) {
                TextView tv7 = resultViews[9];
                tv7.setTextColor(getResources().getColor(R.color.red));
            } else if (diff4 > 0.0d) {
                TextView tv8 = resultViews[9];
                tv8.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[9].setText("");
            }
            Double diff5 = CalcHelpers.difference(firstLoanAmounts[5], firstLoanAmounts[2]);
            if (UiHelper.setAmountText(diff5, this, resultViews[12]) < 0.0d) {
                TextView tv9 = resultViews[12];
                tv9.setTextColor(getResources().getColor(R.color.red));
            } else if (diff5 > 0.0d) {
                TextView tv10 = resultViews[12];
                tv10.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[12].setText("");
            }
            Double diff6 = CalcHelpers.difference(firstLoanAmounts[2], firstLoanAmounts[5]);
            if (UiHelper.setAmountText(diff6, this, resultViews[14]) < 0.0d) {
                TextView tv11 = resultViews[14];
                tv11.setTextColor(getResources().getColor(R.color.red));
            } else if (diff6 > 0.0d) {
                TextView tv12 = resultViews[14];
                tv12.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[14].setText("");
            }
        }
    }
}
