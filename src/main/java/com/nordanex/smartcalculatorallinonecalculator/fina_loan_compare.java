package com.nordanex.smartcalculatorallinonecalculator;

import a1.y_2;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import c4.e_2;
import c4.f_2;
import c4.i_2;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.internal.ads.pt0;

import app.base.m_2;

import h3.d_2;
import h3.j_2;
import h3.k_2;
import listeners.BannerAdListener;
import listeners.InterstitialLoadCallback;
import java.util.ArrayList;
import java.util.List;

import l3.b_2;

import o4.a_2;

import r5.z_2;

public class fina_loan_compare extends m_2 implements AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_INDEX = 0;

    public TableLayout tableLayout;
    public TableRow detailRow, loanDetailButtonRow;
    public RelativeLayout rootLayout;
    public TextView compoundValueText, labelTextLeft,
            labelTextRight, loanDetailText, loanDetailButtonText0, detailMonthText, detailYearsText, firstDetailView, secondDetailView;
    public TableRow compoundRow, loanSelectRow;
    public Spinner compoundSpinner1, compoundSpinner2;
    public int compoundSpinnerCompareId1, altCompoundingMode;
    public final Double[] firstLoanAmounts, firstLoanRates, altRateFactors;

    public a_2 interstitialAd;
    public FrameLayout bannerContainer;
    public i_2 bannerAdView;

    public boolean bannerLoading = false;
    public float bannerAdHeight = 0, storedBannerHeight = 0;
    public int bannerLoadAttempts = 0;
    public boolean interstitialLoading = false;
    public int interstitialAttempts = 0;
    public boolean storagePermissionGranted = false;
    public String commaText = "";
    public boolean buttonSoundOn = false, buttonVibrationOn = false;
    public int groupingMode = 2;
    public boolean commaAllowed = true, isLightTheme = true;
    public View topBarView, innerView, pdfLowerView, containerView;
    public LinearLayout loanDetailAddLayout, pdfUpperPart, pdfUpperBottomPart;
    public SharedPreferences prefs;
    public ScrollView buttonScrollView;
    public Dialog pdfSheetDialog, adDialog;
    /**
     * Holds up to 31 PDF sections; currentSection must stay within 0 to 30.
     */
    public final LinearLayout[] pdfSectionLayouts = new LinearLayout[31];
    public int currentSection = 0;
    public final String[] legendLabels;
    public final int[] legendColors;
    public PieChart pieChart;
    public LineChart lineChart;
    public final TextView[] resultViews = new TextView[17];
    public final EditText[] inputFields = new EditText[6];
    /**
     * Six inputs, one per entry in inputFields, each starting as "0".
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0"};
    public int focusedField = 0, currentMode = 0, activeSchedule = 1;
    public boolean isDetailView;
    public float ratio;
    public int limitValue;
    public int indexB;
    public int counterB, firstPeriods, altMonthCount;
    public final Double[][] monthlyTableA;
    public final Double[][] resultTable, altSchedule, altYearlySummary;
    public final boolean[] enabledFlags;
    public boolean computed, detailsShown, firstValid, altComputed, inputsValid;
    public final String[] seriesNames;
    public final ColorStateList[] tintStates;
    public final float[] firstPercents;
    public final float[] rangeB;
    public int detailPage, countA, countB, countC, indexA;
    public PdfDocument pdfDocument;

    public final int[] colorCache;
    public final int[] seriesColors;
    public LinearLayout appAdvLayout;

    public static void loadInterstitialAd(fina_loan_compare screen) {
        if (screen.rootLayout.isShown()) {
            // The counter rises before each request, so up to 21 interstitial requests are made;
            // none is sent while one is loading or the root layout is off screen.
            if (screen.interstitialAttempts <= 20 && !screen.interstitialLoading) {
                screen.interstitialAttempts++;
                f_2 adRequest = new f_2(new e_2());
                a_2.a(screen,
                        screen.getResources().getString(R.string.interstitialid),
                        adRequest,
                        new InterstitialLoadCallback(screen, 1));
            }
        }
    }

    public static void applyBannerPadding(fina_loan_compare screen) {
        // Runs only when the height changed, so repeated calls with the same height skip the
        // relayout and the preference write.
        if (screen.storedBannerHeight != screen.bannerAdHeight) {
            screen.storedBannerHeight = screen.bannerAdHeight;
            // The float height is rounded for the padding, so 50.6 px becomes 51.
            screen.rootLayout.setPadding(0, Math.round(screen.bannerAdHeight), 0, 0);
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.15f;
            // Converts 5 dp to pixels for the current screen; at density 2.0 that is 10 px on the
            // left, right and bottom.
            int scaledMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, screen.getResources().getDisplayMetrics());
            layoutParams.setMargins(scaledMargin, 0, scaledMargin, scaledMargin);
            screen.tableLayout.setLayoutParams(layoutParams);
            SharedPreferences.Editor editor = screen.prefs.edit();
            // Stored as "banner_height_st" so a later launch can read back the last applied
            // height.
            editor.putFloat("banner_height_st", screen.storedBannerHeight);
            editor.apply();
        }
    }

    public static void loadBannerAd(fina_loan_compare screen) {
        if (screen.rootLayout.isShown()) {
            // Up to 16 banner requests pass this check; the view stays invisible until the
            // listener acts on the result.
            if (screen.bannerLoadAttempts <= 15 && !screen.bannerLoading) {
                screen.bannerLoadAttempts++;
                f_2 adRequest = new f_2(new e_2());
                screen.bannerAdView.setVisibility(View.INVISIBLE);
                screen.bannerAdView.a(adRequest);
                screen.bannerAdView.setAdListener(new BannerAdListener(screen, 1));
            }
        }
    }

    public static void animateScale(fina_loan_compare fragment, View view, float toScaleX, float toScaleY) {
        Animation currentAnim = view.getAnimation();
        // A running scale is cancelled first; without this the new animation would replace it
        // mid-way.
        if (currentAnim != null && !currentAnim.hasEnded()) {
            currentAnim.cancel();
        }
        // Pivot is the view's centre in pixels, so a 200 by 100 view scales about (100, 50).
        float pivotX = (float) view.getWidth() / 2;
        float pivotY = (float) view.getHeight() / 2;
        // Every run starts from scale 1.0, so a view held at a previous fill-after scale jumps
        // back to full size before animating.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, toScaleX, 1.0f, toScaleY,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        // limitValue is the duration in milliseconds.
        scaleAnimation.setDuration(fragment.limitValue);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Adds the first PDF section and the top bar, shows the waiting sheet, then starts the detail
     * or yearly update; section index 0 always holds the lower layout.
     */
    public final void buildPdfLayouts() {
        // Restarts filling at slot 0 of the 31 section slots, so a second build overwrites earlier
        // slots.
        currentSection = 0;

        if (isDetailView) {
            pdfLowerView = getLayoutInflater().inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
            loanDetailAddLayout.addView(pdfLowerView);
            pdfSectionLayouts[currentSection] = pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);

            topBarView = getLayoutInflater().inflate(R.layout.add_loan_top_bar, null, false);
            pdfSectionLayouts[currentSection].addView(topBarView);

            final TextView r1 = topBarView.findViewById(R.id.top_bar_text_0);
            final TextView r2 = topBarView.findViewById(R.id.top_bar_text_1);
            final TextView r3 = topBarView.findViewById(R.id.top_bar_text_2);
            final TextView r4 = topBarView.findViewById(R.id.top_bar_text_3);
            final TableRow tbr = topBarView.findViewById(R.id.top_bar_tbr);

            tbr.setBackgroundTintList(tintStates[2]);

            // Text turns black exactly when isLightTheme equals enabledFlags[1]: light with the
            // flag set, or dark with it cleared; otherwise the layout's own colour stays.
            if (isLightTheme && enabledFlags[1] || !isLightTheme && !enabledFlags[1]) {
                r1.setTextColor(getResources().getColor(R.color.black));
                r2.setTextColor(getResources().getColor(R.color.black));
                r3.setTextColor(getResources().getColor(R.color.black));
                r4.setTextColor(getResources().getColor(R.color.black));
            }
            // In mode 1 or above the second and fourth columns are relabelled as deposit and
            // total.
            if (currentMode >= 1) {
                r2.setText(R.string.loan_deposit);
                r4.setText(R.string.loan_total);
            }

            pdfSheetDialog = new Dialog(fina_loan_compare.this);
            pdfSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pdfSheetDialog.setContentView(R.layout.bottom_pdf_image_sheet);
            // Back and outside taps do not dismiss the sheet while the export runs.
            pdfSheetDialog.setCancelable(false);

            final TextView dialog_text = pdfSheetDialog.findViewById(R.id.wait_choose_text);
            final LinearLayout pid_layout = pdfSheetDialog.findViewById(R.id.pdf_image_main_layout);
            final LottieAnimationView lavlayout = pdfSheetDialog.findViewById(R.id.lottie_animation_id);

            // Cycle through the four waiting animations, one step per use
            int randomAnim = prefs.getInt("fina_loan_compare_random_anim_st", 0) + 1;
            // The counter runs 1, 2, 3 and then wraps to 0, so a stored 3 becomes 4 and is reset
            // to 0; any value outside 0 to 3 would match no case and leave the default animation.
            if (randomAnim > 3) randomAnim = 0;
            pt0.o(prefs, "fina_loan_compare_random_anim_st", randomAnim);
            switch (randomAnim) {
                case 0:
                    lavlayout.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    lavlayout.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lavlayout.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lavlayout.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            dialog_text.setText(getResources().getString(R.string.choose_text_0));
            if (isLightTheme) {
                dialog_text.setTextColor(getResources().getColor(R.color.black));
                dialog_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                pid_layout.setBackgroundResource(R.drawable.bottom_share_theme_day);
            }
            pdfSheetDialog.show();
            pdfSheetDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            y_2.r(0, pdfSheetDialog.getWindow());
            pdfSheetDialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            // Placed at the bottom, full width and content height, so the sheet reads as a bottom
            // sheet.
            pdfSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Each build starts with countB at 0 and countA at 1 before the update is scheduled.
            countB = 0;
            countA = 1;
            scheduleFirstUpdate();

        } else {
            pdfLowerView = getLayoutInflater().inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
            loanDetailAddLayout.addView(pdfLowerView);
            pdfSectionLayouts[currentSection] = pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);

            topBarView = getLayoutInflater().inflate(R.layout.add_loan_top_bar, null, false);
            pdfSectionLayouts[currentSection].addView(topBarView);

            final TextView r1b = topBarView.findViewById(R.id.top_bar_text_0);
            final TextView r2b = topBarView.findViewById(R.id.top_bar_text_1);
            final TextView r3b = topBarView.findViewById(R.id.top_bar_text_2);
            final TextView r4b = topBarView.findViewById(R.id.top_bar_text_3);
            final TableRow tbrb = topBarView.findViewById(R.id.top_bar_tbr);

            tbrb.setBackgroundTintList(tintStates[2]);

            // Same rule as the detail branch: black text only when isLightTheme and
            // enabledFlags[1] agree.
            if (isLightTheme && enabledFlags[1] || !isLightTheme && !enabledFlags[1]) {
                r1b.setTextColor(getResources().getColor(R.color.black));
                r2b.setTextColor(getResources().getColor(R.color.black));
                r3b.setTextColor(getResources().getColor(R.color.black));
                r4b.setTextColor(getResources().getColor(R.color.black));
            }
            if (currentMode >= 1) {
                r2b.setText(R.string.loan_deposit);
                r4b.setText(R.string.loan_total);
            }
            // The yearly branch relabels the first column as the year; the detail branch keeps the
            // layout's label.
            r1b.setText(getResources().getString(R.string.loan_year));

            pdfSheetDialog = new Dialog(fina_loan_compare.this);
            pdfSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pdfSheetDialog.setContentView(R.layout.bottom_pdf_image_sheet);
            pdfSheetDialog.setCancelable(false);

            final TextView dialog_text2 = pdfSheetDialog.findViewById(R.id.wait_choose_text);
            final LinearLayout pid_layout2 = pdfSheetDialog.findViewById(R.id.pdf_image_main_layout);

            // The yearly export shows choose_text_1 where the detail export shows choose_text_0.
            dialog_text2.setText(getResources().getString(R.string.choose_text_1));
            if (isLightTheme) {
                dialog_text2.setTextColor(getResources().getColor(R.color.black));
                dialog_text2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                pid_layout2.setBackgroundResource(R.drawable.bottom_share_theme_day);
            }

            final LottieAnimationView lavlayout2 = pdfSheetDialog.findViewById(R.id.lottie_animation_id);
            // Cycle through the four waiting animations, one step per use
            int randomAnim2 = prefs.getInt("fina_loan_compare_random_anim_st", 0) + 1;
            // Same wrap as the detail branch and the same preference key, so both branches share
            // one rotation: a detail export after a yearly one picks the next animation, not the
            // first.
            if (randomAnim2 > 3) randomAnim2 = 0;
            pt0.o(prefs, "fina_loan_compare_random_anim_st", randomAnim2);
            switch (randomAnim2) {
                case 0:
                    lavlayout2.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    lavlayout2.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lavlayout2.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lavlayout2.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            pdfSheetDialog.show();
            pdfSheetDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            y_2.r(0, pdfSheetDialog.getWindow());
            pdfSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            pdfSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

            countB = 0;
            countA = 1;
            scheduleSecondUpdate();
        }
    }

    /**
     * Draws the two-slice split of the active schedule; both slices share the series names from
     * seriesNames[1] and seriesNames[2], with seriesNames[0] in the centre.
     */
    public final void drawPieChart() {
        // Without valid first inputs the chart is left as it was, including its visibility.
        if (firstValid) {
            pieChart.setVisibility(View.VISIBLE);
            pieChart.setDrawHoleEnabled(true);
            // Slices show their share of the total, so 30 and 70 display as 30% and 70%, and 1 and
            // 3 as 25% and 75%.
            pieChart.setUsePercentValues(true);
            pieChart.setEntryLabelTextSize(18);
            pieChart.setHoleColor(Color.TRANSPARENT);

            if (isLightTheme) {
                pieChart.setEntryLabelColor(Color.BLACK);
                pieChart.setCenterTextColor(Color.BLACK);
            } else {
                pieChart.setEntryLabelColor(Color.WHITE);
                pieChart.setCenterTextColor(Color.WHITE);
            }

            pieChart.setCenterText(seriesNames[0]);
            pieChart.setCenterTextSize(18);

            pieChart.getDescription().a = false;

            g3.e_2 legend = pieChart.getLegend();
            if (isLightTheme) {
                legend.e = Color.BLACK;
            } else {
                legend.e = Color.WHITE;
            }
            legend.a(14);
            legend.i = 1;
            legend.h = 3;
            legend.j = 2;
            legend.k = false;
            legend.a = true;

            List<k_2> entries = new ArrayList<>();
            // Schedule 1 draws firstPercents; any other value of activeSchedule draws rangeB.
            if (activeSchedule == 1) {
                entries.add(new k_2(firstPercents[0], seriesNames[1]));
                entries.add(new k_2(firstPercents[1], seriesNames[2]));
            } else {
                entries.add(new k_2(rangeB[0], seriesNames[1]));
                entries.add(new k_2(rangeB[1], seriesNames[2]));
            }

            List<Integer> colors = new ArrayList<>();
            // Colours go in as pairs, so the list alternates; with two entries the first slice
            // takes colorCache[1] in mode 0 and colorCache[2] in any other mode, swapping the two
            // slices' colours.
            if (currentMode == 0) {
                for (int i : o3.a_2.b) {
                    colors.add(colorCache[1]);
                    colors.add(colorCache[2]);
                }
                for (int i : o3.a_2.a) {
                    colors.add(colorCache[1]);
                    colors.add(colorCache[2]);
                }
            } else {
                for (int i : o3.a_2.b) {
                    colors.add(colorCache[2]);
                    colors.add(colorCache[1]);
                }
                for (int i : o3.a_2.a) {
                    colors.add(colorCache[2]);
                    colors.add(colorCache[1]);
                }
            }

            j_2 dataSet = new j_2(entries);
            dataSet.a = colors;

            h3.i_2 data = new h3.i_2(dataSet);

            // Configure every data set of the pie data
            for (b_2 set : (List<b_2>) data.i) {
                ((d_2) set).j = true;
            }

            i3.c_2 percentFormatter = new i3.c_2(pieChart);
            for (b_2 set : (List<b_2>) data.i) {
                ((d_2) set).f = percentFormatter;
            }

            for (b_2 set : (List<b_2>) data.i) {
                ((d_2) set).l(18);
            }

            // Value text follows the theme: black on light, white on dark.
            int textColor = isLightTheme ? Color.BLACK : Color.WHITE;
            for (b_2 set : (List<b_2>) data.i) {
                ((d_2) set).k(textColor);
            }

            pieChart.setData(data);

            pieChart.invalidate();

            // Animate the Y phase of the chart
            e3.a_2 animator = pieChart.P;
            e3.b_2 easing = z_2.g;
            // phaseY goes from 0 to 1 over 700 ms, and the update listener redraws each frame, so
            // slices grow in from nothing after setData.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animator, "phaseY", 0f, 1f);
            objectAnimator.setInterpolator(easing);
            objectAnimator.setDuration(700);
            objectAnimator.addUpdateListener(animator.a);
            objectAnimator.start();
        }
    }

}
