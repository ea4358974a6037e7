/*
 * Compares two loans or deposits side by side. Six fields hold amount, yearly rate and tenure in
 * months for each entry, and the mode stored under which_loan_selected_st (0 to 5) picks the
 * formulas. Keypad handlers edit the focused field through appendInput and wipe stale results.
 * equal_button runs calculateComparison, which cleans and evaluates the field text into
 * inputValues, checks the first entry and then the second, writes resultViews, and fills the
 * shared arrays firstLoanAmounts, firstLoanRates, altRateFactors, firstPercents and rangeB before
 * updateResultColors colours the differences. The detail buttons call computeSchedules to fill the
 * monthly and yearly tables, which buildPdfLayouts or updateChart then read, and every handler
 * recolours views from the tintStates, colorCache and enabledFlags that applyTheme fills.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
import app.listeners.LoanMath;
import app.listeners.LoanCompareRevealTask;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.Legend;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.graphics.drawable.ColorDrawable;
import app.util.ExportUtils;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.ButtonTouchListener;
import arith.NumberOps;
import util.MathUtils;
import app.math.BoxedMath;
import util.TextJoiner;
import expression.ExpressionEvaluator;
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
import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import java.util.ArrayList;
import java.util.List;
import android.widget.Toast;
import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.UiHelper;
import app.listeners.ViewUtils;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.joda.time.DateTime;
import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import app.listeners.UiHelper2;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import app.listeners.BackPressHandler;
import app.listeners.BottomTipClickListener;
import app.listeners.FocusTouchListener;
import app.listeners.LoanCompareAdListener;
import app.listeners.NoOpAdCallback;
import app.listeners.ScreenshotTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.LoanCompareShareListener;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.HapticFeedbackConstants;
import app.listeners.DelayedTask;
import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
/**
Activity that validates two sets of amount, yearly rate and tenure inputs and shows their
 * quarterly-compounded results side by side.
 *
 * This activity holds the loan comparison views. applyTheme recolours them from themeIndex and
 * isLightTheme and attaches the scale touch listeners.
 *
 * Screen comparing two loans or deposits side by side. Input fields 0–2 describe the first entry
 * and 3–5 the second.
 *
 * Button handlers for the loan comparison screen. Each handler sets the highlight on the chosen
 * toggle, resets the others to the theme colours, and then shows or hides the charts and detail
 * rows to match.
 */
public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_INDEX = 0;

    public TableLayout tableLayout;
    /**
     * detailRow is the month/year toggle row and loanDetailButtonRow the row of the three detail
     * buttons. onCreate hides both. equal_button shows the button row only after the first entry
     * validates, and change_detail_mode_1 and change_detail_mode_2 show the toggle row.
     */
    public TableRow detailRow, loanDetailButtonRow;

    public RelativeLayout rootLayout;
    /**
     * loanDetailButtonText0 carries the highlight on the pie page. change_detail_mode_1 moves the
     * highlight to firstDetailView and builds the schedule table, and change_detail_mode_2 moves
     * it to secondDetailView and draws the line chart. The calculations hide those two whenever a
     * tenure passes 360 months, because the tables have room for only a limited number of rows.
     */
    public TextView compoundValueText, labelTextLeft,
            labelTextRight, loanDetailText, loanDetailButtonText0, detailMonthText, detailYearsText, firstDetailView, secondDetailView;
    /**
     * compoundRow holds the two compounding spinners and is shown only when onCreate finds mode 2.
     * loanSelectRow holds the loan 1 and loan 2 toggles, which are resultViews 15 and 16. It
     * appears after a calculation whose first entry is valid and is hidden again by appendInput.
     */
    public TableRow compoundRow, loanSelectRow;

    /**
     * Each spinner position, 0 to 3, stands for 12, 4, 2 or 1 compounding periods a year in mode
     * 2. applySpinnerSelection saves the positions under compound_spinner_compare_id_1_st and
     * _2_st, and onCreate restores them from there before anything else reads them.
     */
    public Spinner compoundSpinner1, compoundSpinner2;
    /**
     * These are the result slots shared between the calculations, updateResultColors and
     * computeSchedules. firstLoanAmounts[0..2] hold the first entry's three displayed results and
     * [3..5] the second entry's, in the same row order, so updateResultColors can pair slot i with
     * slot i + 3. firstLoanRates[0] and altRateFactors[0] hold each entry's per-month rate and [1]
     * its installment, and computeSchedules steps through the months with them.
     */
    public final Double[] firstLoanAmounts,
            firstLoanRates,
            altRateFactors;

    /**
     * showAdBreak treats null as no ad being ready and returns false. back_button then opens
     * MainActivity directly instead of waiting on the ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * bannerContainer receives the AdView built in onCreate. bannerAdView and banneradview are set
     * to that same object.
     */
    public FrameLayout bannerContainer;
    public AdView bannerAdView;

    /**
     * loadBannerAd skips a new request while this is true.
     */
    public boolean bannerLoading = false;
    /**
     * bannerAdHeight is the adaptive banner height in pixels, measured in onCreate.
     * storedBannerHeight is the value last applied as top padding and saved under
     * banner_height_st. applyBannerPadding does its work only when the two differ, so repeated
     * calls with an unchanged height do nothing.
     */
    public float bannerAdHeight = 0, storedBannerHeight = 0;
    /**
     * Counts banner requests made by loadBannerAd. Because the counter is tested before it is
     * increased, requests stop after the sixteenth.
     */
    public int bannerLoadAttempts = 0;
    /**
     * interstitialLoading blocks overlapping requests in loadInterstitialAd. interstitialAttempts
     * caps the requests at 21, since every value from 0 to 20 still passes the check.
     */
    public boolean interstitialLoading = false;
    public int interstitialAttempts = 0;
    public boolean storagePermissionGranted = false;
    /**
     * The separator that groupDigits inserts between digit groups. onCreate loads it from the
     * comma string resource. The yearly and monthly deletion step in groupDigits removes a single
     * character, so the grouping works as described only while this text is one character long.
     */
    public String commaText = "";
    /**
     * Read by playClickFeedback on every key press. onCreate loads them from buttonsound_st
     * (default true) and buttonvibration_st (default false).
     */
    public boolean buttonSoundOn = false, buttonVibrationOn = false;
    /**
     * When this is 1, groupDigits puts a separator every three digits. Any other value uses a last
     * group of three and pairs before it. onCreate replaces this initial 2 with numberformat_st,
     * whose default there is 1.
     */
    public int groupingMode = 2;
    /**
     * When commaAllowed is false, convertNumbersToWords returns its text unchanged, so fields and
     * results show no separators at all. isLightTheme comes from dayornight_st and chooses the day
     * or night colours in every handler.
     */
    public boolean commaAllowed = true, isLightTheme = true;
    /**
     * topBarView and pdfLowerView are the latest views inflated by buildPdfLayouts. containerView
     * is the result area: applyTheme tints it, and equal_button scrolls to its top.
     */
    public View topBarView, innerView, pdfLowerView, containerView;
    /**
     * loanDetailAddLayout receives the schedule sections. Key presses, the clear key, spinner
     * changes and the detail page handlers call removeAllViews on it, so an old table is removed
     * before a new one is added below.
     */
    public LinearLayout loanDetailAddLayout, pdfUpperPart, pdfUpperBottomPart;
    public SharedPreferences prefs;
    /**
     * equal_button animates this scroll view's scrollY to the top of the result area after each
     * calculation.
     */
    public ScrollView buttonScrollView;
    /**
     * pdfSheetDialog is the waiting sheet that buildPdfLayouts shows and that can't be cancelled.
     * adDialog is created in onCreate and replaced by a new dialog on each showAdBreak call.
     */
    public Dialog pdfSheetDialog, adDialog;
    /**
     * buildPdfLayouts stores the inner linear layout of the section it inflates at index
     * currentSection. Because it resets currentSection to 0 first, it writes slot 0 itself.
     */
    public final LinearLayout[] pdfSectionLayouts = new LinearLayout[31];
    public int currentSection = 0;
    /**
     * Principal, Interest and Balance, the line-chart legend labels in mode 0. The deposit modes
     * take only index 1 from this array and name the other two entries themselves.
     */
    public final String[] legendLabels;

    // Series colors and labels for the line chart
    public final int[] legendColors;

    /**
     * Hidden in onCreate; drawPieChart makes it visible only when the first entry is valid.
     */
    public PieChart pieChart;

    public LineChart lineChart;
    /**
     * Seventeen text views. Indexes 0, 5 and 10 are row headings set per mode in onCreate; 1, 6
     * and 11 show the first entry's results and 3, 8 and 13 the second's; 2, 4, 7, 9, 12 and 14
     * show their differences; 15 and 16 are the loan 1 and loan 2 toggles. The clearing loops run
     * from 1 to 14 and skip 5 and 10, so the headings survive every reset.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};

    //USER INPUT FIELDS
    public final EditText[] inputFields = {null, null, null, null, null, null};
    /**
     * The cleaned text of the six fields, with separators removed and operators evaluated.
     * calculateComparison writes it and every calculation parses from it. Each slot starts as "0"
     * so it parses before the first run.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0"};
    /**
     * focusedField is the field that keypad input goes to, refreshed from focus on each key.
     * currentMode is the stored comparison type 0 to 5. activeSchedule is 1 for the first entry
     * and 2 for the second, and chooses which percentages, tables and chart data are used.
     */
    public int focusedField = 0, currentMode = 0, activeSchedule = 1;

    /**
     * True shows schedules and chart points per month, false per year. The month and year toggles
     * set it, and the detail page handlers reset it to month whenever a page opens.
     */
    public boolean isDetailView;
    /**
     * ratio is the scale a pressed key shrinks to, and limitValue the scale animation time in
     * milliseconds that animateScale uses. applyTheme reloads both from scale_down_value_st and
     * scale_animation_speed_st, replacing the constructor's defaults.
     */
    public float ratio;
    public int limitValue;
    public int indexB;
    /**
     * Holds the first favourite screen number from 1_favourite_button_st. onCreate fills the star
     * on the top bar when it or the second favourite equals this screen's stored number.
     */
    public int counterB;
    /**
     * Month rows for the first entry. Row m is month m, with column 0 the principal part or
     * deposit, column 1 the interest and column 2 the balance. The 370 rows leave room for months
     * 1 to 369, and in the deposit modes row 0 column 2 seeds the balance that month 1 builds on.
     */
    public final Double[][] monthlyTableA;
    /**
     * resultTable and altYearlySummary hold one row per completed year, row y for year y up to 34,
     * with the same three columns as the month tables. altSchedule is the second entry's month
     * table.
     */
    public final Double[][] resultTable, altSchedule, altYearlySummary;
    /**
     * Two text-contrast flags, both starting true, that applyTheme clears per theme. A view on the
     * tintStates[1] colour gets black text when flag 0 equals isLightTheme, and a view on
     * tintStates[2] when flag 1 does. For example, theme 12 in day mode clears flag 0, so by day
     * text on the primary colour is not turned black and the detail buttons use white.
     */
    public final boolean[] enabledFlags;
    /**
     * detailsShown records whether the first entry's tenure allowed the detail buttons, so the
     * second entry's check runs only when the first left them visible. firstValid decides whether
     * the pie and detail rows appear. inputsValid carries the outcome of each validation step into
     * the next.
     */
    public boolean detailsShown, firstValid, inputsValid;
    /**
     * The pie's centre text and slice labels. The constructor sets defaults, and
     * calculateComparison rewrites them for the mode on every run, whether or not the input was
     * valid.
     */
    public final String[] seriesNames;

    /**
     * Index 0 is the day-mode key background, set only by day. Index 1 is the theme's primary and
     * index 2 its secondary colour; applyTheme fills both in either mode.
     */
    public final ColorStateList[] tintStates;
    /**
     * Pie slice percentages for the first and second entries. Every write sets slice 1 to 100
     * minus slice 0, so the two slices add up to 100.
     */
    public final float[] firstPercents;
    public final float[] rangeB;
    /**
     * detailPage is 0 for the pie, 1 for the schedule table and 2 for the line chart; the month
     * and year toggles rebuild only pages 1 and 2. countA to countC are reset by buildPdfLayouts
     * just before it posts the row building.
     */
    public int detailPage, countA, countB, countC, indexA;
    public PdfDocument pdfDocument;
    /**
     * The theme's two colours as plain integers at indexes 1 and 2, used for the pie slices.
     * applyTheme writes only those two indexes.
     */
    public final int[] colorCache;

    /**
     * Axis and value text colours that onCreate fills: index 0 is black and is used by day, index
     * 2 is white and is used by night.
     */
    public final int[] seriesColors;
    public LinearLayout appAdvLayout;

    /**
     * Requests an interstitial only while the screen's root layout is shown and no request is in
     * flight. The counter is tested before it grows, so values 0 through 20 each allow one
     * request, 21 in total. LoanCompareAdListener receives the result with index 1, which
     * separates this path from the first load in onCreate.
     */
    public static void loadInterstitialAd(fina_loan_compare screen) {
        if (screen.rootLayout.isShown()) {
            if (screen.interstitialAttempts <= 20 && !screen.interstitialLoading) {
                screen.interstitialAttempts++;
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(screen,
                        screen.getResources().getString(R.string.interstitialid),
                        adRequest,
                        new LoanCompareAdListener(screen, 1));
            }
        }
    }

    /**
     * Runs only when the measured banner height differs from the one last applied. It pads the
     * root layout's top by the banner height, gives the keypad table weight 1.15 with 5 dp side
     * and bottom margins, and saves the height so onCreate can apply the same padding on the next
     * launch before any ad has loaded.
     */
    public static void applyBannerPadding(fina_loan_compare screen) {
        if (screen.storedBannerHeight != screen.bannerAdHeight) {
            screen.storedBannerHeight = screen.bannerAdHeight;
            // Math.round turns the float height into whole pixels, so 150.4 becomes 150 and 150.5
            // becomes 151.
            screen.rootLayout.setPadding(0, Math.round(screen.bannerAdHeight), 0, 0);
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.15f;
            // 5 dp converted to pixels and truncated by the int cast; at a density of 2.75 that is
            // 13.75, so the margin is 13 pixels.
            int scaledMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, screen.getResources().getDisplayMetrics());
            layoutParams.setMargins(scaledMargin, 0, scaledMargin, scaledMargin);
            screen.text_allbutton_adv.setLayoutParams(layoutParams);
            SharedPreferences.Editor editor = screen.pref.edit();
            editor.putFloat("banner_height_st", screen.storedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Uses the same gating as loadInterstitialAd, with a limit of 16 requests. The banner is made
     * invisible before loading, so nothing shows until LoanCompareRevealTask, given index 1,
     * handles the result.
     */
    public static void loadBannerAd(fina_loan_compare screen) {
        if (screen.rootLayout.isShown()) {
            if (screen.bannerLoadAttempts <= 15 && !screen.bannerLoading) {
                screen.bannerLoadAttempts++;
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                screen.bannerAdView.setVisibility(View.INVISIBLE);
                screen.bannerAdView.loadAd(adRequest);
                screen.bannerAdView.setAdListener(new LoanCompareRevealTask(screen, 1));
            }
        }
    }

    /**
     * Cancels an unfinished animation so the new scale always starts from full size, then scales
     * about the view's centre for limitValue milliseconds. setFillAfter keeps the final scale once
     * the animation ends, so the view stays at that size until another animation replaces it. A
     * 200 by 100 view pivots at (100, 50).
     */
    public static void animateScale(fina_loan_compare fragment, View view, float toScaleX, float toScaleY) {
        Animation currentAnim = view.getAnimation();
        if (currentAnim != null && !currentAnim.hasEnded()) {
            currentAnim.cancel();
        }
        float pivotX = (float) view.getWidth() / 2;
        float pivotY = (float) view.getHeight() / 2;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, toScaleX, 1.0f, toScaleY,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(fragment.limitValue);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Starts building the schedule table page. It adds a fresh section with a column header bar to
     * loanDetailAddLayout, shows the waiting sheet and posts the row building. isDetailView picks
     * the monthly path (DelayedTask 1 via setMainResult) or the yearly one (DelayedTask 0 via
     * resetEq) and the matching header. Callers clear loanDetailAddLayout first, and detailPage 1
     * is only set by change_detail_mode_1 after computeSchedules has run.
     */
    public final void buildPdfLayouts() {
        // Sections are counted from 0 on every build.
        currentSection = 0;

        if (isDetailView) {
            // Inflated without a parent and then added, so each call appends one new section to
            // the container.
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

            // The header bar uses the theme's secondary colour.
            tbr.setBackgroundTintList(tintStates[2]);

            // Black header text when the day/night mode matches flag 1, following the enabledFlags
            // contrast rule.
            if (isLightTheme && enabledFlags[1] || !isLightTheme && !enabledFlags[1]) {
                r1.setTextColor(getResources().getColor(R.color.black));
                r2.setTextColor(getResources().getColor(R.color.black));
                r3.setTextColor(getResources().getColor(R.color.black));
                r4.setTextColor(getResources().getColor(R.color.black));
            }
            // Modes 1 to 5 are deposit types, so the second and fourth column headings become
            // deposit and total.
            if (currentMode >= 1) {
                r2.setText(R.string.loan_deposit);
                r4.setText(R.string.loan_total);
            }

            pdfSheetDialog = new Dialog(fina_loan_compare.this);
            pdfSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pdfSheetDialog.setContentView(R.layout.bottom_pdf_image_sheet);
            // Not cancelable: back presses and taps outside the sheet do not close the waiting
            // sheet.
            pdfSheetDialog.setCancelable(false);

            final TextView dialog_text = pdfSheetDialog.findViewById(R.id.wait_choose_text);
            final LinearLayout pid_layout = pdfSheetDialog.findViewById(R.id.pdf_image_main_layout);
            final LottieAnimationView lavlayout = pdfSheetDialog.findViewById(R.id.lottie_animation_id);

            // Cycle through the four waiting animations, one step per use
            int randomAnim = pref.getInt("fina_loan_compare_random_anim_st", 0) + 1;
            // Wraps after 3, so the stored counter walks 0, 1, 2, 3, 0. With nothing stored, the
            // first value used is 1, which picks the second animation.
            if (randomAnim > 3) randomAnim = 0;
            // Saved before the switch so the next opening shows the next animation. The yearly
            // branch uses the same key, so both branches advance one shared sequence.
            ScreenHelpers.putIntAndApply(pref, "fina_loan_compare_random_anim_st", randomAnim);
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

            // choose_text_0 is the waiting text for the monthly table; the yearly branch shows
            // choose_text_1.
            dialog_text.setText(getResources().getString(R.string.choose_text_0));
            if (isLightTheme) {
                dialog_text.setTextColor(getResources().getColor(R.color.black));
                dialog_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                pid_layout.setBackgroundResource(R.drawable.bottom_share_theme_day);
            }
            // The window size, transparent background, slide animation and bottom gravity are
            // applied after show(). The sheet spans the screen width and wraps its height.
            pdfSheetDialog.show();
            pdfSheetDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Colour 0 is fully transparent, so only the sheet layout's own background is drawn.
            pdfSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            pdfSheetDialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            pdfSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The build counters restart for the new table before the row task is posted.
            countB = countC = 0;
            countA = 1;
            // Posts DelayedTask 1 one millisecond later on the main looper, so the rows are built
            // in a later message, after this click handler has returned.
            setMainResult();

        } else {
            // Yearly path: the same section and header setup, except for the first column heading
            // and the waiting text.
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
            // The first column heading shows years instead of months.
            r1b.setText(getResources().getString(R.string.loan_year));

            pdfSheetDialog = new Dialog(fina_loan_compare.this);
            pdfSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pdfSheetDialog.setContentView(R.layout.bottom_pdf_image_sheet);
            pdfSheetDialog.setCancelable(false);

            final TextView dialog_text2 = pdfSheetDialog.findViewById(R.id.wait_choose_text);
            final LinearLayout pid_layout2 = pdfSheetDialog.findViewById(R.id.pdf_image_main_layout);

            dialog_text2.setText(getResources().getString(R.string.choose_text_1));
            if (isLightTheme) {
                dialog_text2.setTextColor(getResources().getColor(R.color.black));
                dialog_text2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                pid_layout2.setBackgroundResource(R.drawable.bottom_share_theme_day);
            }

            final LottieAnimationView lavlayout2 = pdfSheetDialog.findViewById(R.id.lottie_animation_id);
            // Cycle through the four waiting animations, one step per use
            int randomAnim2 = pref.getInt("fina_loan_compare_random_anim_st", 0) + 1;
            // Shares the counter key with the monthly branch, so both branches advance one
            // sequence.
            if (randomAnim2 > 3) randomAnim2 = 0;
            ScreenHelpers.putIntAndApply(pref, "fina_loan_compare_random_anim_st", randomAnim2);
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
            pdfSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            pdfSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            pdfSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

            countB = countC = 0;
            countA = 1;
            // DelayedTask 0 builds the yearly rows.
            resetEq();
        }
    }

    /**
     * Draws the pie for whichever entry activeSchedule selects, and does nothing unless the last
     * calculation left firstValid set. Both slices come from firstPercents or rangeB, labels and
     * centre text from seriesNames, and all text colours follow day or night mode. The data is
     * replaced on every call, so switching loans only needs another call.
     */
    public final void drawPieChart() {
        if (firstValid) {
            pieChart.setVisibility(View.VISIBLE);
            pieChart.setDrawHoleEnabled(true);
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

            pieChart.getDescription().setEnabled(false);

            Legend legend = pieChart.getLegend();
            if (isLightTheme) {
                legend.setTextColor(Color.BLACK);
            } else {
                legend.setTextColor(Color.WHITE);
            }
            legend.setTextSize(14);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setDrawInside(false);
            legend.setEnabled(true);

            List<PieEntry> entries = new ArrayList<>();
            // activeSchedule 1 uses the first entry's percentages; any other value uses rangeB.
            if (activeSchedule == 1) {
                entries.add(new PieEntry(firstPercents[0], seriesNames[1]));
                entries.add(new PieEntry(firstPercents[1], seriesNames[2]));
            } else {
                entries.add(new PieEntry(rangeB[0], seriesNames[1]));
                entries.add(new PieEntry(rangeB[1], seriesNames[2]));
            }

            List<Integer> colors = new ArrayList<>();
            // In mode 0, slice 0 gets colorCache[1] and slice 1 gets colorCache[2]; the deposit
            // modes swap them. The loops only repeat the same pair, so with two slices just the
            // first two colours in the list are used.
            if (currentMode == 0) {
                for (int i : ColorTemplate.MATERIAL_COLORS) {
                    colors.add(colorCache[1]);
                    colors.add(colorCache[2]);
                }
                for (int i : ColorTemplate.VORDIPLOM_COLORS) {
                    colors.add(colorCache[1]);
                    colors.add(colorCache[2]);
                }
            } else {
                for (int i : ColorTemplate.MATERIAL_COLORS) {
                    colors.add(colorCache[2]);
                    colors.add(colorCache[1]);
                }
                for (int i : ColorTemplate.VORDIPLOM_COLORS) {
                    colors.add(colorCache[2]);
                    colors.add(colorCache[1]);
                }
            }

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);

            // Configure every data set of the pie data
            for (IDataSet set : (List<IDataSet>) (List<?>) data.getDataSets()) {
                ((BaseDataSet) set).setDrawValues(true);
            }

            // With setUsePercentValues on, PercentFormatter bound to this chart prints each slice
            // value with a percent sign.
            PercentFormatter percentFormatter = new PercentFormatter(pieChart);
            for (IDataSet set : (List<IDataSet>) (List<?>) data.getDataSets()) {
                ((BaseDataSet) set).setValueFormatter(percentFormatter);
            }

            for (IDataSet set : (List<IDataSet>) (List<?>) data.getDataSets()) {
                ((BaseDataSet) set).setValueTextSize(18);
            }

            int textColor = isLightTheme ? Color.BLACK : Color.WHITE;
            for (IDataSet set : (List<IDataSet>) (List<?>) data.getDataSets()) {
                ((BaseDataSet) set).setValueTextColor(textColor);
            }

            // invalidate redraws with the new data, and the animator below then replays the
            // drawing from nothing.
            pieChart.setData(data);

            pieChart.invalidate();

            // Animate the Y phase of the chart
            ChartAnimator animator = pieChart.getAnimator();
            Easing.EasingFunction easing = Easing.EaseInOutQuad;
            // Drives the animator's phaseY from 0 to 1 over 700 ms with ease-in-out, which grows
            // the slices in. animator.mListener, the listener the chart gave its ChartAnimator, is
            // added so each frame redraws at the new phase.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animator, "phaseY", 0f, 1f);
            objectAnimator.setInterpolator(easing);
            objectAnimator.setDuration(700);
            objectAnimator.addUpdateListener(animator.mListener);
            objectAnimator.start();
        }
    }

    public TextView show_details_calculate_first,show_details_calculate_second;
    public SharedPreferences sharedPreferences;
    /**
     * The same array object as resultViews, so calculate writes into the same seventeen views.
     */
    public final TextView[] textViewLabels_LoanCompare=resultViews;
    /**
     * The same array as inputValues, so calculate parses the text that calculateComparison has
     * already cleaned.
     */
    public final String[] strInputValue=inputValues;
    /**
     * The constructor makes these the same arrays as firstLoanRates, altRateFactors and
     * firstLoanAmounts, so writes through either name land in one place.
     */
    public final Double[] doubleData;
    public final Double[] doubleData2;
    public final Double[] compareResultData;
    /**
     * Stored tenures of calculate(): three times the whole number of months entered.
     */
    public int intTenureTime,intTenureTimeB;
    public final Double[][] doubleData3;
    public boolean secondCheckRange;
    /**
     * The same arrays as firstPercents and rangeB, so the percentages calculate writes feed
     * drawPieChart.
     */
    public final float[] floatPercent;
    public final float[] rangeBPercent;
    /**
     * allFieldsReadyRange and firstCheckRange are calculate's own copies of inputsValid and
     * firstValid. show records whether the first tenure allowed the detail buttons.
     */
    public boolean firstCheckRange,allFieldsReadyRange,show;

    /**
     * Mode 4 calculation, called from calculateComparison. Each entry is checked field by field,
     * with a toast for the first non-positive value, and then worked from the quarterly factor 1 +
     * rate / 400, its cube roots and the tenure. Results go to resultViews 1, 6 and 11 for the
     * first entry and 3, 8 and 13 for the second, and into the shared arrays that
     * updateResultColors, drawPieChart and computeSchedules read. The second entry is only
     * examined when the first passes.
     */
    public final void calculate() {

        //region Range A
        if (Double.parseDouble(strInputValue[0])<=0) {
            allFieldsReadyRange = false;
            firstCheckRange = false;
            String toastMessage = "Enter the valid first deposit amount";
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(strInputValue[1])<=0) {
            allFieldsReadyRange = false;
            firstCheckRange = false;
            String toastMessage = "Enter the valid first interest rate per year";
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(strInputValue[2])<=0) {
            allFieldsReadyRange = false;
            firstCheckRange = false;
            String toastMessage = "Enter the valid first tenure in months";
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        }else{
            firstCheckRange=true;
            allFieldsReadyRange=true;
        }
        if(allFieldsReadyRange){
            Double doubleValueA,doubleValueB,doubleValueC,doubleValueE;

            // Quarterly compounding: rate per quarter is the yearly rate / 400.
            doubleValueA=1.0+((Double.parseDouble(strInputValue[1]))/(100*4));

            // For a rate of 8 the factor is 1.02, so with a tenure of 12 this is 1.02^12, about
            // 1.268242, leaving about 0.268242 after the next line.
            doubleValueB=(Math.pow(doubleValueA, Double.parseDouble(strInputValue[2])));
            doubleValueB=doubleValueB-1.0;

            // 1.02^(−1/3) is about 0.993421, so the next line leaves about 0.006579.
            doubleValueC=Math.pow(doubleValueA, (-1.0)/3);
            doubleValueC=1-doubleValueC;

            // ViewUtils.divided and CalcHelpers.multiplyBoxedDoubles combine that term and the one
            // above with the amount; the outcome is the first entry's main result.
            doubleValueE=CalcHelpers.multiplyBoxedDoubles(ViewUtils.divided(doubleValueC, doubleValueB), Double.parseDouble(strInputValue[0]));

            Double doubleValueF;
            // With a rate of 8, the divisor is 1.02^(1/3) − 1, about 0.006623. The quotient
            // becomes the per-month rate in firstLoanRates[0] through doubleData.
            doubleValueF=ViewUtils.divided(doubleValueC, Double.valueOf(Math.pow(doubleValueA,((double) 1)/3)-1.0));

            // The stored tenure is three times the entered value, so the 360 check below trips for
            // an entry of 121 or more. A fractional entry is truncated to whole months here, so
            // "12.5" counts as 12.
            intTenureTime=((int) Double.parseDouble(strInputValue[2]))*3;
            // computeSchedules and updateChart loop up to firstPeriods, so in this mode the first
            // schedule has three times as many rows as the tenure entered: 12 entered gives 36
            // month rows and 3 yearly points.
            firstPeriods = intTenureTime;

            UiHelper.setCompareResultText(doubleValueE, this, textViewLabels_LoanCompare[1]);

            // The amount times the stored tenure: 1000 with 12 entered gives 1000 × 36 = 36000,
            // shown in resultViews[11] through formatTwoDecimals.
            Double doubleValueG = (Double.parseDouble(strInputValue[0])) * intTenureTime;
            textViewLabels_LoanCompare[11].setText(formatTwoDecimals(doubleValueG.toString()));

            // CalcHelpers.subtractDoubles combines this product with the main result into the
            // middle row's figure.
            Double doubleValueH = CalcHelpers.subtractDoubles(doubleValueG, doubleValueE);
            UiHelper.setCompareResultText(doubleValueH, this, textViewLabels_LoanCompare[6]);

            // compareResultData is firstLoanAmounts: slot 0 holds the main result, slot 1 the
            // middle figure and slot 2 the product, and updateResultColors compares them with
            // slots 3 to 5.
            compareResultData[0]=doubleValueE;
            compareResultData[1]=doubleValueH;
            compareResultData[2]=doubleValueG;

            // doubleData is firstLoanRates, so this becomes the rate that computeSchedules case 4
            // applies to each month's balance.
            doubleData[0]=doubleValueF;

            // floatPercent is firstPercents, the first entry's pie slices.
            floatPercent[0]=UiHelper.computeFloatRatio(doubleValueE, doubleValueG,100.0);
            floatPercent[1]=100-floatPercent[0];

            // Anything above 360 months can't get per-quarter detail.
            if (intTenureTime > 360) {
                // Uses its own show flag instead of detailsShown, which this mode leaves as the
                // previous calculation set it.
                show=false;
                firstDetailView.setVisibility(View.GONE);
                secondDetailView.setVisibility(View.GONE);
                Toast.makeText(fina_loan_compare.this,R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
            } else {
                show=true;
                firstDetailView.setVisibility(View.VISIBLE);
                secondDetailView.setVisibility(View.VISIBLE);
            }

            //region Range B
            if (Double.parseDouble(strInputValue[3])<=0) {
                // A bad second entry also clears firstCheckRange. The final copy into firstValid
                // then makes equal_button take its clearing branch, which blanks the first entry's
                // results as well.
                allFieldsReadyRange = false;
                firstCheckRange=false;
                String toastMessage = "Enter the valid second deposit amount";
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(strInputValue[4])<=0) {
                allFieldsReadyRange = false;
                firstCheckRange=false;
                String toastMessage = "Enter the valid second interest rate per year";
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(strInputValue[5])<=0) {
                allFieldsReadyRange = false;
                firstCheckRange=false;
                String toastMessage = "Enter the valid second tenure in months";
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            }else{
                allFieldsReadyRange=true;
                firstCheckRange=true;
            }
            if(allFieldsReadyRange){
                Double doubleValueBA,doubleValueBB,doubleValueBC,doubleValueBE;

                // The same quarterly factor, built from the second rate.
                doubleValueBA=1.0+((Double.parseDouble(strInputValue[4]))/(100*4));

                doubleValueBB=(Math.pow(doubleValueBA, Double.parseDouble(strInputValue[5])));
                doubleValueBB=doubleValueBB-1.0;

                doubleValueBC=Math.pow(doubleValueBA, (-1.0)/3);
                doubleValueBC=1-doubleValueBC;

                doubleValueBE=CalcHelpers.multiplyBoxedDoubles(ViewUtils.divided(doubleValueBC, doubleValueBB), Double.parseDouble(strInputValue[3]));

                Double doubleValueBF;
                doubleValueBF=ViewUtils.divided(doubleValueBC, Double.valueOf(Math.pow(doubleValueBA,((double) 1)/3)-1.0));

                intTenureTimeB=((int) Double.parseDouble(strInputValue[5]))*3;
                // altMonthCount is the second schedule's row count, likewise three times the
                // entry.
                altMonthCount = intTenureTimeB;

                UiHelper.setCompareResultText(doubleValueBE, this, textViewLabels_LoanCompare[3]);

                Double doubleValueBG = (Double.parseDouble(strInputValue[3])) * intTenureTimeB;
                textViewLabels_LoanCompare[13].setText(formatTwoDecimals(doubleValueBG.toString()));
                Double doubleValueBH = CalcHelpers.subtractDoubles(doubleValueBG, doubleValueBE);
                UiHelper.setCompareResultText(doubleValueBH, this, textViewLabels_LoanCompare[8]);

                compareResultData[3]=doubleValueBE;
                compareResultData[4]=doubleValueBH;
                compareResultData[5]=doubleValueBG;

                doubleData2[0]=doubleValueBF;

                rangeBPercent[0]=UiHelper.computeFloatRatio(doubleValueBE, doubleValueBG,100.0);
                rangeBPercent[1]=100-rangeBPercent[0];

                // If above 360 months, hide the detail section.
                if (show) {
                    // Checked only when the first tenure passed, so detail buttons hidden by the
                    // first entry stay hidden.
                    if (intTenureTimeB > 360) {
                        firstDetailView.setVisibility(View.GONE);
                        secondDetailView.setVisibility(View.GONE);
                        Toast.makeText(fina_loan_compare.this,R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        firstDetailView.setVisibility(View.VISIBLE);
                        secondDetailView.setVisibility(View.VISIBLE);
                    }
                }
                // Both entries' slots are now set, so the difference cells can be filled and
                // coloured.
                updateResultColors();
            }
            //endregion
        }
        //endregion
        firstValid = firstCheckRange;
    }

    /**
     * Current date as a display string in whichever of the 8 saved
     * formats the user picked.
     */
    public final String formatCurrentDate(){
        // Index 0 is a filler so month numbers 1 to 12 index their names directly.
        String[] monthNames={"No","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
        Calendar calendar = Calendar.getInstance();
        int day,month,year;
        day=calendar.get(Calendar.DATE);
        // Calendar months start at 0, hence the + 1.
        month=calendar.get(Calendar.MONTH)+1;
        year=calendar.get(Calendar.YEAR);
        CharSequence textView_format="";
        // The chosen format is stored under date_format_selected_st in the userdata preferences;
        // with nothing stored, format 3 is used.
        sharedPreferences=getSharedPreferences("userdata",MODE_PRIVATE);
        switch (sharedPreferences.getInt("date_format_selected_st",3)){
            // Day, month name and year, with the day zero-padded: day 5 of month 3 becomes "05 Mar
            // " followed by the year.
            case 0:
                StringBuilder sb_123 = new StringBuilder();
                String value1s;
                if (day < 10) {
                    value1s=CalcHelpers.appendIntAsString(day,sb_123.append("0"));
                } else {
                    value1s = String.valueOf(day);
                }
                value1s=ExportUtils.joinToBuilder(value1s," ").append(monthNames[month]).toString();
                textView_format=new StringBuilder().append(value1s).append(" ").append(year).toString();
                break;
            // Month name first: day 5 of month 3 gives "Mar 05 " followed by the year.
            case 1:
                StringBuilder sb_1234 = new StringBuilder();
                String value2s =sb_1234.append(monthNames[month]).toString();
                if (day < 10) {
                    value2s =new StringBuilder().append(value2s).append(" 0").toString();
                } else {
                    value2s =new StringBuilder().append(value2s).append(" ").toString();
                }
                value2s=CalcHelpers.appendIntAsString(day,new StringBuilder().append(value2s));
                textView_format=new StringBuilder().append(value2s).append(" ").append(year).toString();
                break;
            // Like format 1, with a comma joined before the year by ExportUtils.joinToBuilder.
            case 2:
                StringBuilder sb_12345 = new StringBuilder();
               String value3s =sb_12345.append(monthNames[month]).toString();
                if (day < 10) {
                    value3s =new StringBuilder().append(value3s).append(" 0").toString();
                } else {
                    value3s =new StringBuilder().append(value3s).append(" ").toString();
                }
                value3s= CalcHelpers.appendIntAsString(day,new StringBuilder().append(value3s));
                textView_format =ExportUtils.joinToBuilder(value3s,",").append(year).toString();
                break;
            // Numeric day/month/year with both parts padded: day 5 of month 3 gives "05/03/"
            // followed by the year.
            case 3:
                StringBuilder sb_1 = new StringBuilder();
                String value1 = sb_1.toString();
                if (day < 10) {
                    value1 = CalcHelpers.appendIntAsString(day,new StringBuilder().append("0"));
                } else {
                    value1 = String.valueOf(day);
                }
                StringBuilder sb_12 = new StringBuilder();
                value1 = sb_12.append(value1).toString();
                if (month < 10){
                    value1 = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value1).append("/0"));
                }else {
                    value1 =new StringBuilder().append(value1).append("/").toString();
                    value1 = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value1));
                }
                textView_format =new StringBuilder().append(value1).append("/").append(year).toString();
                break;
            // Month first: month 3, day 5 gives "03/05/" followed by the year.
            case 4:
                StringBuilder sb_13 = new StringBuilder();
                String value2 = sb_13.toString();
                if (month < 10) {
                    value2 = CalcHelpers.appendIntAsString(month,new StringBuilder().append("0"));
                } else {
                    value2 = String.valueOf(month);
                }
                StringBuilder sb_4 = new StringBuilder();
                value2 = sb_4.append(value2).toString();
                if (day < 10) {
                    value2 = CalcHelpers.appendIntAsString(day,new StringBuilder().append(value2).append("/0"));
                }else {
                    value2 =new StringBuilder().append(value2).append("/").toString();
                    value2 = CalcHelpers.appendIntAsString(day,new StringBuilder().append(value2));
                }
                textView_format =new StringBuilder().append(value2).append("/").append(year).toString();
                break;
            // Dotted day.month.year with both parts padded, the year joined by
            // ExportUtils.joinToBuilder.
            case 5:
                StringBuilder sb_134 = new StringBuilder();
                String value3 = sb_134.toString();
                if (day < 10) {
                    value3 = CalcHelpers.appendIntAsString(day,new StringBuilder().append("0"));
                } else {
                    value3 = String.valueOf(day);
                }
                StringBuilder sb= new StringBuilder();
                value3 = sb.append(value3).toString();
                if (month < 10){
                    value3 = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value3).append(".0"));
                }else {
                    value3 =new StringBuilder().append(value3).append(".").toString();
                    value3 = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value3));
                }
                textView_format = CalcHelpers.appendIntAsString(year,ExportUtils.joinToBuilder(value3,"."));
                break;
            // Dashed day-month-year with both parts padded.
            case 6:
                StringBuilder sbx = new StringBuilder();
                String value1x = sbx.toString();
                if (day < 10) {
                    value1x = CalcHelpers.appendIntAsString(day,new StringBuilder().append("0"));
                } else {
                    value1x = String.valueOf(day);
                }
                StringBuilder sb_1x = new StringBuilder();
                value1x = sb_1x.append(value1x).toString();
                if (month < 10){
                    value1x = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value1x).append("-0"));
                }else {
                    value1x =new StringBuilder().append(value1x).append("-").toString();
                    value1x = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value1x));
                }
                textView_format =ExportUtils.joinToBuilder(value1x,"-").append(year).toString();
                break;
            // Year first, then the padded month and day: month 3, day 5 gives the year followed by
            // "-03-05".
            case 7:
                StringBuilder sbxy = new StringBuilder();
                String value2xy = sbxy.toString();
                value2xy = year+value2xy;
                StringBuilder sb_4xy = new StringBuilder();
                value2xy = sb_4xy.append(value2xy).toString();
                if (month < 10) {
                    value2xy = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value2xy).append("-0"));
                }else {
                    value2xy =new StringBuilder().append(value2xy).append("-").toString();
                    value2xy = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value2xy));
                }
                value2xy =new StringBuilder().append(value2xy).append("-").toString();
                if (day < 10) {
                    value2xy = CalcHelpers.appendIntAsString(day,new StringBuilder().append(value2xy).append("0"));
                }else {
                    value2xy =new StringBuilder().append(value2xy).toString();
                    value2xy =new StringBuilder().append(value2xy).append(day).toString();
                }
                textView_format = value2xy;
                break;
        }

        // Also builds an unpadded day/month/year string and parses it with the dd/MM/yyyy pattern
        // into a Joda DateTime. A ParseException is printed and has no effect on the returned
        // text.
        String stringDate = CalcHelpers.appendThreeInts(day,new StringBuilder(),"/",month,"/",year);
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long new_date_calculate = formatter.parse(stringDate).getTime();
            DateTime dateTime = new DateTime(new_date_calculate);
            dateTime.getDayOfWeek();
        } catch (ParseException e){e.printStackTrace();
        }
        // A stored format outside 0 to 7 matches no case, so the empty starting text is returned.
        return textView_format.toString();
    }

    public int themeIndex;

    // Applies the selected colour theme and light/dark mode to the views.
    public final void applyTheme() {
        // First pass: tintStates[1] and tintStates[2] get the primary and secondary colour lists
        // for themes 0 to 59. Any other index leaves them as they were, which before the first
        // successful call means null.
        int id = themeIndex;
        ColorStateList[] listRef = tintStates;
        switch (id) {
            case 0:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                break;
            case 3:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                break;
            case 4:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                break;
            case 5:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                break;
            case 6:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                break;
            case 13:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                break;
            case 14:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                break;
            case 15:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                break;
            case 16:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                break;
            case 17:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                break;
            case 18:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                break;
            case 19:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                break;
            case 20:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                break;
            case 21:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                break;
            case 22:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                break;
            case 23:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                break;
            case 24:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                break;
            case 25:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                break;
            case 26:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                break;
            case 27:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                break;
            case 28:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                break;
            case 31:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                break;
            case 32:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                break;
            case 33:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                break;
            case 34:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                break;
            case 35:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                break;
            case 36:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                break;
            case 37:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                break;
            case 38:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                break;
            case 39:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                break;
            case 40:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                break;
            case 41:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                break;
            case 42:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                break;
            case 45:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                break;
            case 46:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                break;
            case 47:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                break;
            case 48:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                break;
            case 49:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                break;
            case 50:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                break;
            case 53:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                break;
            case 54:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                break;
            case 55:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                break;
            case 56:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                break;
            case 57:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                break;
            case 58:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                break;
            case 59:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                break;
        }

        // Second pass: the same two colours as plain integers in colorCache, plus the contrast
        // flags. Flags are only ever cleared here and never set back, so calling applyTheme again
        // with the same theme and mode, as onCreate does, changes nothing. Theme 14, for example,
        // clears both flags by day and neither by night.
        int i = themeIndex;
        boolean[] flags = enabledFlags;
        int[] cache = colorCache;
        switch (i) {
            case 0:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                if (isLightTheme) flags[1] = false;
                break;
            case 3:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                if (isLightTheme) flags[0] = false;
                break;
            case 4:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 5:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 6:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                if (isLightTheme) flags[0] = false;
                else flags[1] = false;
                break;
            case 13:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                if (isLightTheme) flags[1] = false;
                else flags[0] = false;
                break;
            case 14:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 15:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 16:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 17:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 18:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 19:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 20:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 21:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 22:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 23:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 24:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 25:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 26:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                if (isLightTheme) flags[1] = false;
                break;
            case 27:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                if (isLightTheme) flags[0] = false;
                break;
            case 28:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                if (!isLightTheme) flags[0] = false;
                else flags[1] = false;
                break;
            case 31:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                if (!isLightTheme) flags[1] = false;
                else flags[0] = false;
                break;
            case 32:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                if (isLightTheme) flags[0] = false;
                break;
            case 33:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                if (isLightTheme) flags[1] = false;
                break;
            case 34:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                if (!isLightTheme) flags[1] = false;
                else flags[0] = false;
                break;
            case 35:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                if (!isLightTheme) flags[0] = false;
                else flags[1] = false;
                break;
            case 36:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 37:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 38:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 39:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 40:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 41:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 42:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 45:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 46:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 47:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 48:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 49:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 50:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 53:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 54:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 55:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 56:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 57:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 58:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                if (!isLightTheme) flags[0] = false;
                else flags[1] = false;
                break;
            case 59:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                if (!isLightTheme) flags[1] = false;
                else flags[0] = false;
                break;
        }

        // Black as an integer and as a colour list: the contrast text colour for coloured keys and
        // the image key's icon tint.
        int baseColor = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black);
        ColorStateList tintState = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.black);
        ColorStateList defaultTint = ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0));

        // Status and navigation bar styling needs API 26, where the light navigation bar flag
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_0);
            int l = isLightTheme ? getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0) : getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_1);

            if (isLightTheme) {
                // The light bar flags give dark icons over the light bar colour by day; night mode
                // removes them for light icons.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }


            // Both bars get the page background colour: theme_white_0 by day, theme_black_1 by
            // night.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, l, l);
        }
        containerView.setBackgroundTintList(listRef[1]);
        findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.result_scroll_view_2).setBackgroundTintList(listRef[1]);

        Button b0 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_0), b1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_1),
                b2 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_2), b3 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_3), b4 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_4);
        Button b5 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_5), b6 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_6),
                b7 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_7), b8 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_8), b9 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_9);
        Button b10 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_10), b11 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_11),
                b12 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_12), b13 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_13), b14 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_14);
        Button b15 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_15), b16 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_16),
                b17 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_17), b18 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_18);
        // Nineteen keypad buttons in layout id order; the loops below select them by position.
        final Button[] keyboardButtons = {b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12, b13, b14, b15, b16, b17, b18};
        ImageView buttonView1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_0), buttonView2 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_1),
                buttonView3 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_2);
        final ImageView[] topButtons = {buttonView1, buttonView2, buttonView3};
        final ImageView[] imgButton = {(ImageView) findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_image_0)};
        final ScrollView srvLayoutButtonConsist = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.srv_buttonconsist);
        final TextView titleText = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text_0);
        titleText.setBackgroundTintList(listRef[1]);
        loanDetailText.setBackgroundTintList(listRef[1]);
        labelTextLeft.setBackgroundTintList(listRef[2]);
        labelTextRight.setBackgroundTintList(listRef[2]);

        if (isLightTheme) {
            listRef[0] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            // Positions 7, 8, 12, 13, 17 and 18 get the primary colour and position 3 the
            // secondary; their text turns black only when the matching flag allows, and the title
            // and labels follow the same flags. Every other key gets the light tint and black
            // text.
            for (i = 0; i < 19; ++i) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(listRef[1]);
                    if (flags[0]) {
                        keyboardButtons[i].setTextColor(baseColor);
                        titleText.setTextColor(baseColor);
                        loanDetailText.setTextColor(baseColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(listRef[2]);
                    if (flags[1]) {
                        keyboardButtons[i].setTextColor(baseColor);
                        labelTextLeft.setTextColor(baseColor);
                        labelTextRight.setTextColor(baseColor);
                    }
                } else {
                    keyboardButtons[i].setTextColor(baseColor);
                    keyboardButtons[i].setBackgroundTintList(listRef[0]);
                }
            }
            // The keypad image key uses the secondary colour and gets a black icon tint when flag
            // 1 allows.
            imgButton[0].setBackgroundTintList(listRef[2]);
            if (flags[1]) imgButton[0].setImageTintList(tintState);
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            text_allbutton_adv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            srvLayoutButtonConsist.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));

            // By day, the three top bar icons are black on the page colour.
            for (i = 0; i < 3; ++i) {
                topButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black)));
                topButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            }
        } else {
            // Night mode colours only the accent keys and leaves the other keys as the layout
            // draws them.
            for (i = 0; i < 19; ++i) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(listRef[1]);
                    if (!flags[0]) {
                        keyboardButtons[i].setTextColor(baseColor);
                        titleText.setTextColor(baseColor);
                        loanDetailText.setTextColor(baseColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(listRef[2]);
                    if (!flags[1]) {
                        keyboardButtons[i].setTextColor(baseColor);
                        labelTextLeft.setTextColor(baseColor);
                        labelTextRight.setTextColor(baseColor);
                    }
                }
            }
            imgButton[0].setBackgroundTintList(listRef[2]);
            if (!flags[1]) imgButton[0].setImageTintList(tintState);
        }
// if white bg
        if (isLightTheme) {
            // By day every result view turns black, and the first six passes also restyle the six
            // input fields with black text, the hint colour and a light background.
            for (i = 0; i < resultViews.length; i++) {
                UiHelper.setCompareTextColor(this, com.nordanex.smartcalculatorallinonecalculator.R.color.black, resultViews[i]);
                if (i < inputFields.length) {
                    inputFields[i].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                    inputFields[i].setHintTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.hintbalckcolor));
                    inputFields[i].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
                }
            }

            // The three input rows and the two loan labels get the light card colour.
            TableRow row0 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.table_row_0);
            TableRow row1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.table_row_1);
            TableRow row2 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.table_row_2);

            row0.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            row1.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            row2.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);

            labelTextLeft.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            labelTextRight.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
        }
        // The scale settings are read before the touch listeners are attached, since animateScale
        // takes its duration from limitValue.
        SharedPreferences scalePrefs = this.pref;
        this.ratio = scalePrefs.getFloat("scale_down_value_st", 0.9F);
        this.limitValue = scalePrefs.getInt("scale_animation_speed_st", 50);
        // ButtonTouchListener kind 0 serves text keys, kind 1 the image key, kind 2 the top bar
        // and kind 3 the detail and toggle texts below.
        for (i = 0; i < 19; i++)
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        imgButton[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (i = 0; i < 3; ++i)
            topButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));

        // Covers the pie, table and chart buttons, the month and year toggles, and the two loan
        // toggles text_v_15 and text_v_16.
        final TextView[] detailTexts = {findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.loan_detail_button_text_0), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.loan_detail_button_text_1), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.loan_detail_button_text_2), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.detail_month),
                findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.details_years), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_v_15), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_v_16)};
        for (i = 0; i < 7; i++) {
            detailTexts[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }


    /**
     * compoundSpinnerCompareId1 and altCompoundingMode are the two spinner positions that
     * calculateComparison case 2 and computeSchedules case 2 read.
     */
    public int compoundSpinnerCompareId1 = 0;
    public int altCompoundingMode = 0;
    /**
     * The same arrays as inputFields and inputValues under other names.
     */
    public final EditText[] stuffSelected = inputFields;
    public final String[] stuffMore = inputValues;
    public int mode = 0;



    /**
     * Month counts of the first and second schedules, written by each calculation.
     * computeSchedules fills rows 1 up to these counts, so each must stay below the 370 table
     * rows.
     */
    public int firstPeriods = 0;
    public int altMonthCount = 0;



    /**
     * Entry point of equal_button. It first normalises every field: empty becomes "0", separators
     * are stripped, ÷ and × become / and *, and any text with an operator is evaluated and written
     * back regrouped. The cleaned strings in inputValues then feed the mode's formulas (0 loan, 1
     * simple interest, 2 compound, 3 quarterly deposit, 4 calculate(), 5 calculateLoans()), and
     * seriesNames are set for the pie.
     */
    public final void calculateComparison() {

        // Set VAL zero string if user do not add valid input.

        int index = 0;
        while (index < stuffSelected.length) {

            // An empty field reads as 0, so Double.parseDouble below succeeds and validation
            // reports the field instead of an exception being thrown.
            if (stuffSelected[index].length() == 0) {
                stuffSelected[index].setText("0");
            }

            // Check for valid input without operator.
            String tierText = stuffSelected[index].getText().toString();
            // Text without an operator for which ScreenHelpers.countRemoved reports two or more
            // for "." is also reset to 0.
            if (ScreenHelpers.countRemoved(tierText, ".", "", tierText.length()) >= 2 && !tierText.matches(".*[÷×*/+-].*")) {
                stuffSelected[index].setText("0");
            }
            index += 1;
        }

        // Convert input text values.

        int index2 = 0;
        while (index2 < stuffSelected.length) {
            stuffMore[index2] = stuffSelected[index2].getText().toString();
            // Separators added for display are removed before parsing.
            stuffMore[index2] = stuffMore[index2].replaceAll(",", "");
            stuffMore[index2] = stuffMore[index2].replaceAll("÷", "/");
            stuffMore[index2] = stuffMore[index2].replaceAll("×", "*");

            // The character class matches ÷, ×, *, /, + and -, so a leading minus also sends the
            // text to the evaluator.
            if (stuffMore[index2].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator expressionEvaluator1 = new ExpressionEvaluator(stuffMore[index2]);
                double val1 = expressionEvaluator1.evaluate();
                String value1 = String.valueOf(val1);

                // String.valueOf of a finite double always contains a point; 10/3, for example,
                // gives "3.3333333333333335", which is then passed with the one-fraction-digit
                // pattern to CalcHelpers.formatNumber.
                if (value1.contains(".")) {
                    // A point whatever the phone's language, as the parse calls below read it.
                    DecimalFormat oneDecimal = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
                    oneDecimal.setMaximumFractionDigits(1);
                    value1 = CalcHelpers.formatNumber(value1, oneDecimal);
                }

                stuffMore[index2] = value1;
                // The field shows the evaluated value regrouped for display, while inputValues
                // keeps the bare number for parsing.
                stuffSelected[index2].setText(convertNumbersToWords(stuffMore[index2]));
            }
            index2 += 1;
        }

        // Get values from user input.

        switch (currentMode) {
            // Loan mode: monthly installment, total payment and total interest for each loan.
            case 0:

                // Fields are checked in the order amount, rate, tenure; the first non-positive one
                // gets a toast and stops the calculation for both entries.
                if (Double.parseDouble(stuffMore[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid first loan amount", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid first interest rate per year", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid first tenure in months", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else {
                    firstValid = true;
                    inputsValid = true;
                }

                if (inputsValid) {

                    // A fractional tenure is truncated to whole months here, so "12.5" counts as
                    // 12.
                    firstPeriods = (int) Double.parseDouble(stuffMore[2]);

                    Double firstMonthlyRate = UiHelper.parseAndDivide(stuffMore[1], 12.0, 100.0);
                    // If the monthly rate comes out at 0.01, the power over 12 months is 1.01^12,
                    // about 1.126825; ViewUtils.divided then combines it with that value less one
                    // into the factor that the installment uses.
                    Double firstMonthsFactorPower = Math.pow(ViewUtils.add(firstMonthlyRate, 1.0), firstPeriods);
                    Double firstGrowthFactor = NumberOps.subtractDoubles(firstMonthsFactorPower, 1.0);
                    Double firstAmortizationFactor = ViewUtils.divided(firstGrowthFactor, firstMonthsFactorPower);

                    double firstPrincipal = Double.parseDouble(stuffMore[0]);
                    Double firstInstallment = CalcHelpers.multiplyBoxedDoubles(firstAmortizationFactor, firstMonthlyRate * firstPrincipal);
                    // The total is the value setCompareResultAndReturn gives back after showing
                    // the installment, times the month count, so it is built on the installment as
                    // returned for display.
                    Double firstTotalPayment = UiHelper.setCompareResultAndReturn(firstInstallment, this, resultViews[1]) * firstPeriods;
                    // The total is shown in the third row, and its returned value is what the
                    // interest is worked out from.
                    double firstTotalShown = UiHelper.setCompareResultAndReturn(firstTotalPayment, this, resultViews[11]);
                    Double firstInterest = CalcHelpers.subtractDoubleFromString(stuffMore[0], firstTotalShown);
                    UiHelper.setCompareResultText(firstInterest, this, resultViews[6]);

                    // Slots 0 to 2 hold installment, interest and total. firstLoanRates keeps the
                    // monthly rate and installment that computeSchedules case 0 steps through
                    // month by month.
                    firstLoanAmounts[0] = firstInstallment;
                    firstLoanAmounts[1] = firstInterest;
                    firstLoanAmounts[2] = firstTotalPayment;
                    firstLoanRates[0] = firstMonthlyRate;
                    firstLoanRates[1] = firstInstallment;

                    firstPercents[0] = UiHelper.computeFloatRatio(firstTotalPayment, Double.parseDouble(stuffMore[0]), 100.0);
                    firstPercents[1] = 100.0F - firstPercents[0];

                    // Amortization details are only offered up to 360 months.
                    if (firstPeriods > 360) {
                        // A first tenure above 360 months hides both detail buttons and records
                        // that in detailsShown, so the second entry's check can't show them again.
                        detailsShown = false;
                        secondDetailView.setVisibility(View.GONE);
                        firstDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        detailsShown = true;
                        secondDetailView.setVisibility(View.VISIBLE);
                        firstDetailView.setVisibility(View.VISIBLE);
                    }

                    // A bad second entry clears firstValid, so equal_button clears all results,
                    // including the first loan's, which were already shown.
                    if (Double.parseDouble(stuffMore[3]) <= 0) {
                        Toast.makeText(this, "Enter the valid second loan amount", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[4]) <= 0) {
                        Toast.makeText(this, "Enter the valid second interest rate per year", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[5]) <= 0) {
                        Toast.makeText(this, "Enter the valid second tenure in months", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else {
                        firstValid = true;
                        inputsValid = true;
                    }

                    if (inputsValid) {

                        // Whole months of the second tenure, truncated like the first.
                        altMonthCount = (int) Double.parseDouble(stuffMore[5]);

                        Double altMonthlyRate = UiHelper.parseAndDivide(stuffMore[4], 12.0, 100.0);
                        Double altMonthsFactorPower = Math.pow(ViewUtils.add(altMonthlyRate, 1.0), altMonthCount);
                        Double altGrowthFactor = NumberOps.subtractDoubles(altMonthsFactorPower, 1.0);
                        Double altAmortizationFactor = ViewUtils.divided(altGrowthFactor, altMonthsFactorPower);

                        double altPrincipal = Double.parseDouble(stuffMore[3]);
                        Double altInstallment = CalcHelpers.multiplyBoxedDoubles(altAmortizationFactor, altMonthlyRate * altPrincipal);
                        Double altTotalPayment = UiHelper.setCompareResultAndReturn(altInstallment, this, resultViews[3]) * altMonthCount;
                        double altTotalShown = UiHelper.setCompareResultAndReturn(altTotalPayment, this, resultViews[13]);
                        Double altInterest = CalcHelpers.subtractDoubleFromString(stuffMore[3], altTotalShown);
                        UiHelper.setCompareResultText(altInterest, this, resultViews[8]);

                        firstLoanAmounts[3] = altInstallment;
                        firstLoanAmounts[4] = altInterest;
                        firstLoanAmounts[5] = altTotalPayment;
                        altRateFactors[0] = altMonthlyRate;
                        altRateFactors[1] = altInstallment;

                        rangeB[0] = UiHelper.computeFloatRatio(altTotalPayment, Double.parseDouble(stuffMore[3]), 100.0);
                        rangeB[1] = 100.0F - rangeB[0];

                        // Runs only when the first tenure allowed details; a second tenure above
                        // 360 then hides them.
                        if (detailsShown) {
                            if (altMonthCount > 360) {
                                secondDetailView.setVisibility(View.GONE);
                                firstDetailView.setVisibility(View.GONE);
                                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                            } else {
                                secondDetailView.setVisibility(View.VISIBLE);
                                firstDetailView.setVisibility(View.VISIBLE);
                            }
                        }
                        updateResultColors();
                    }
                }

                // The pie names are set whether or not the inputs were valid.
                seriesNames[0] = "Total payment";
                seriesNames[1] = "Principal";
                seriesNames[2] = "Interest";
                break;
            // Simple interest mode: maturity, interest earned and monthly interest for each
            // deposit.
            case 1:

                if (Double.parseDouble(stuffMore[0]) <= 0) {
                    // Messages use each field's hint, which onCreate sets to the deposit amount
                    // label for fields 0 and 3 in this mode.
                    Toast.makeText(this, "Enter the valid first " + stuffSelected[0].getHint().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid first " + stuffSelected[1].getHint().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid first " + stuffSelected[2].getHint().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else {
                    firstValid = true;
                    inputsValid = true;
                }

                if (inputsValid) {

                    firstPeriods = (int) Double.parseDouble(stuffMore[2]);

                    Double sinTermFirst = CalcHelpers.divideToDouble(stuffMore[2], 12.0);
                    Double sinTermFirstBasic = CalcHelpers.divideToDouble(stuffMore[1], 100.0);
                    // For 10000 at 6 over 24 months, with the two divisions giving 2 and 0.06, the
                    // maturity below comes to (2 × 0.06 + 1) × 10000 = 11200.
                    double sinTermFirstPrincipal = Double.parseDouble(stuffMore[0]);

                    // Simple interest maturity amount.
                    Double sinTermFirstCompleted = (sinTermFirst * sinTermFirstBasic + 1.0) * sinTermFirstPrincipal;
                    // The interest earned is worked out from the maturity value that was returned
                    // for display.
                    double sinTermFirstShown = UiHelper.setCompareResultAndReturn(sinTermFirstCompleted, this, resultViews[1]);
                    Double sinTermFirstInterest = CalcHelpers.subtractDoubleFromString(stuffMore[0], sinTermFirstShown);
                    UiHelper.setCompareResultText(sinTermFirstInterest, this, resultViews[6]);

                    Double firstMonthlyRate = UiHelper.parseAndDivide(stuffMore[1], 12.0, 100.0);
                    Double firstMonthsFactorPower = Math.pow(ViewUtils.add(firstMonthlyRate, 1.0), firstPeriods);
                    Double firstGrowthFactor = NumberOps.subtractDoubles(firstMonthsFactorPower, 1.0);
                    Double firstAmortizationFactor = ViewUtils.divided(firstGrowthFactor, firstMonthsFactorPower);

                    double firstPrincipal = Double.parseDouble(stuffMore[0]);
                    Double firstInstallment = CalcHelpers.multiplyBoxedDoubles(firstAmortizationFactor, firstMonthlyRate * firstPrincipal);
                    // The monthly interest is the monthly rate times the deposit, shown in the
                    // third row.
                    Double firstMonthlyInterest = CalcHelpers.multiplyBoxedDoubles(firstMonthlyRate, Double.parseDouble(stuffMore[0]));
                    UiHelper.setCompareResultText(firstMonthlyInterest, this, resultViews[11]);

                    // Here the slots hold maturity, interest and monthly interest; the monthly
                    // rate goes to firstLoanRates[0] for computeSchedules case 1.
                    firstLoanAmounts[0] = sinTermFirstCompleted;
                    firstLoanAmounts[1] = sinTermFirstInterest;
                    firstLoanAmounts[2] = firstMonthlyInterest;
                    firstLoanRates[0] = firstMonthlyRate;
                    firstLoanRates[1] = firstInstallment;

                    firstPercents[0] = UiHelper.computeFloatRatio(sinTermFirstCompleted, Double.parseDouble(stuffMore[0]), 100.0);
                    firstPercents[1] = 100.0F - firstPercents[0];

                    if (firstPeriods > 360) {
                        detailsShown = false;
                        secondDetailView.setVisibility(View.GONE);
                        firstDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        detailsShown = true;
                        secondDetailView.setVisibility(View.VISIBLE);
                        firstDetailView.setVisibility(View.VISIBLE);
                    }

                    if (Double.parseDouble(stuffMore[3]) <= 0) {
                        Toast.makeText(this, "Enter the valid second " + stuffSelected[3].getHint().toString(), Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[4]) <= 0) {
                        Toast.makeText(this, "Enter the valid second " + stuffSelected[4].getHint().toString(), Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[5]) <= 0) {
                        Toast.makeText(this, "Enter the valid second " + stuffSelected[5].getHint().toString(), Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else {
                        firstValid = true;
                        inputsValid = true;
                    }

                    if (inputsValid) {

                        altMonthCount = (int) Double.parseDouble(stuffMore[5]);

                        Double singleTermSecond = CalcHelpers.divideToDouble(stuffMore[5], 12.0);
                        Double singleTermSecondBasic = CalcHelpers.divideToDouble(stuffMore[4], 100.0);
                        double singleTermSecondPrincipal = Double.parseDouble(stuffMore[3]);

                        Double singleTermSecondCompleted = (singleTermSecond * singleTermSecondBasic + 1.0) * singleTermSecondPrincipal;
                        double singleTermSecondShown = UiHelper.setCompareResultAndReturn(singleTermSecondCompleted, this, resultViews[3]);
                        Double singleTermSecondInterest = CalcHelpers.subtractDoubleFromString(stuffMore[3], singleTermSecondShown);
                        UiHelper.setCompareResultText(singleTermSecondInterest, this, resultViews[8]);

                        Double altMonthlyRate = UiHelper.parseAndDivide(stuffMore[4], 12.0, 100.0);
                        Double altMonthsFactorPower = Math.pow(ViewUtils.add(altMonthlyRate, 1.0), altMonthCount);
                        Double altGrowthFactor = NumberOps.subtractDoubles(altMonthsFactorPower, 1.0);
                        Double altAmortizationFactor = ViewUtils.divided(altGrowthFactor, altMonthsFactorPower);

                        double altPrincipal = Double.parseDouble(stuffMore[3]);
                        Double altInstallment = CalcHelpers.multiplyBoxedDoubles(altAmortizationFactor, altMonthlyRate * altPrincipal);
                        Double altMonthlyInterest = CalcHelpers.multiplyBoxedDoubles(altMonthlyRate, Double.parseDouble(stuffMore[3]));
                        UiHelper.setCompareResultText(altMonthlyInterest, this, resultViews[13]);

                        firstLoanAmounts[3] = singleTermSecondCompleted;
                        firstLoanAmounts[4] = singleTermSecondInterest;
                        firstLoanAmounts[5] = altMonthlyInterest;
                        altRateFactors[0] = altMonthlyRate;
                        altRateFactors[1] = altInstallment;

                        rangeB[0] = UiHelper.computeFloatRatio(singleTermSecondCompleted, Double.parseDouble(stuffMore[3]), 100.0);
                        rangeB[1] = 100.0F - rangeB[0];

                        if (detailsShown) {
                            if (altMonthCount > 360) {
                                secondDetailView.setVisibility(View.GONE);
                                firstDetailView.setVisibility(View.GONE);
                                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                            } else {
                                secondDetailView.setVisibility(View.VISIBLE);
                                firstDetailView.setVisibility(View.VISIBLE);
                            }
                        }
                        updateResultColors();
                    }
                }

                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
            // Compound interest mode: each deposit takes its periods per year from its own
            // spinner.
            case 2:

                if (Double.parseDouble(stuffMore[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid first deposit amount", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid first interest rate per year", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid first tenure in months", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else {
                    firstValid = true;
                    inputsValid = true;
                }

                if (inputsValid) {

                    firstPeriods = (int) Double.parseDouble(stuffMore[2]);

                    Double depositFirstFinal = CalcHelpers.divideToDouble(stuffMore[2], 12.0);
                    Double depositFirstIntereRate = CalcHelpers.divideToDouble(stuffMore[1], 100.0);

                    // Compounding periods per year.
                    double depositFirstPerRage = 0.0;
                    // Spinner position to periods per year: 0 monthly (12), 1 quarterly (4), 2
                    // half-yearly (2), 3 yearly (1).
                    switch (compoundSpinnerCompareId1) {
                        case 0:
                            depositFirstPerRage = 12.0;
                            break;
                        case 1:
                            depositFirstPerRage = 4.0;
                            break;
                        case 2:
                            depositFirstPerRage = 2.0;
                            break;
                        case 3:
                            depositFirstPerRage = 1.0;
                            break;
                    }

                    double firstMonthsFactor = depositFirstIntereRate / depositFirstPerRage + 1.0;
                    // Raised to years × periods: 10000 at 8 for 12 months compounded quarterly,
                    // with the divisions giving 1 year and 0.08, gives 1.02^4, about 1.082432, and
                    // a maturity of about 10824.32.
                    double firstGrowth = Math.pow(firstMonthsFactor, depositFirstFinal * depositFirstPerRage);
                    Double depositFirstMaturity = CalcHelpers.multiplyBoxedDoubles(firstGrowth, Double.parseDouble(stuffMore[0]));
                    double depositFirstShown = UiHelper.setCompareResultAndReturn(depositFirstMaturity, this, resultViews[1]);
                    Double depositFirstInterest = CalcHelpers.subtractDoubleFromString(stuffMore[0], depositFirstShown);
                    UiHelper.setCompareResultText(depositFirstInterest, this, resultViews[6]);

                    // The monthly rate and installment are still worked out and stored; the
                    // schedule then applies the rate at the spinner's period.
                    Double firstMonthlyRate = UiHelper.parseAndDivide(stuffMore[1], 12.0, 100.0);
                    Double firstMonthsFactorPower = Math.pow(ViewUtils.add(firstMonthlyRate, 1.0), firstPeriods);
                    Double firstGrowthFactor = NumberOps.subtractDoubles(firstMonthsFactorPower, 1.0);
                    Double firstAmortizationFactor = ViewUtils.divided(firstGrowthFactor, firstMonthsFactorPower);

                    Double firstInstallment = CalcHelpers.multiplyBoxedDoubles(firstAmortizationFactor, Double.parseDouble(stuffMore[0]) * firstMonthlyRate);
                    Double firstMonthlyInterest = CalcHelpers.multiplyBoxedDoubles(firstMonthlyRate, Double.parseDouble(stuffMore[0]));
                    UiHelper.setCompareResultText(firstMonthlyInterest, this, resultViews[11]);

                    firstLoanAmounts[0] = depositFirstMaturity;
                    firstLoanAmounts[1] = depositFirstInterest;
                    firstLoanAmounts[2] = firstMonthlyInterest;
                    firstLoanRates[0] = firstMonthlyRate;
                    firstLoanRates[1] = firstInstallment;

                    firstPercents[0] = UiHelper.computeFloatRatio(depositFirstMaturity, Double.parseDouble(stuffMore[0]), 100.0);
                    firstPercents[1] = 100.0F - firstPercents[0];

                    if (firstPeriods > 360) {
                        detailsShown = false;
                        secondDetailView.setVisibility(View.GONE);
                        firstDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        detailsShown = true;
                        secondDetailView.setVisibility(View.VISIBLE);
                        firstDetailView.setVisibility(View.VISIBLE);
                    }

                    if (Double.parseDouble(stuffMore[3]) <= 0) {
                        Toast.makeText(this, "Enter the valid second deposit amount", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[4]) <= 0) {
                        Toast.makeText(this, "Enter the valid second interest rate per year", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[5]) <= 0) {
                        Toast.makeText(this, "Enter the valid second tenure in months", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else {
                        firstValid = true;
                        inputsValid = true;
                    }

                    if (inputsValid) {

                        altMonthCount = (int) Double.parseDouble(stuffMore[5]);

                        Double depositSecondFinal = CalcHelpers.divideToDouble(stuffMore[5], 12.0);
                        Double depositSecondIntereRate = CalcHelpers.divideToDouble(stuffMore[4], 100.0);

                        double depositSecondPerRage = 0.0;
                        // The second deposit uses the second spinner's position.
                        switch (altCompoundingMode) {
                            case 0:
                                depositSecondPerRage = 12.0;
                                break;
                            case 1:
                                depositSecondPerRage = 4.0;
                                break;
                            case 2:
                                depositSecondPerRage = 2.0;
                                break;
                            case 3:
                                depositSecondPerRage = 1.0;
                                break;
                        }

                        double depositSecondMonthsFactor = depositSecondIntereRate / depositSecondPerRage + 1.0;
                        double depositSecondGrowth = Math.pow(depositSecondMonthsFactor, depositSecondFinal * depositSecondPerRage);
                        Double depositSecondMaturity = CalcHelpers.multiplyBoxedDoubles(depositSecondGrowth, Double.parseDouble(stuffMore[3]));
                        double depositSecondShown = UiHelper.setCompareResultAndReturn(depositSecondMaturity, this, resultViews[3]);
                        Double depositSecondInterest = CalcHelpers.subtractDoubleFromString(stuffMore[3], depositSecondShown);
                        UiHelper.setCompareResultText(depositSecondInterest, this, resultViews[8]);

                        Double altMonthlyRate = UiHelper.parseAndDivide(stuffMore[4], 12.0, 100.0);
                        Double altMonthsFactorPower = Math.pow(ViewUtils.add(altMonthlyRate, 1.0), altMonthCount);
                        Double altGrowthFactor = NumberOps.subtractDoubles(altMonthsFactorPower, 1.0);
                        Double altAmortizationFactor = ViewUtils.divided(altGrowthFactor, altMonthsFactorPower);

                        double altPrincipal = Double.parseDouble(stuffMore[3]);
                        Double altInstallment = CalcHelpers.multiplyBoxedDoubles(altAmortizationFactor, altMonthlyRate * altPrincipal);
                        Double altMonthlyInterest = CalcHelpers.multiplyBoxedDoubles(altMonthlyRate, Double.parseDouble(stuffMore[3]));
                        UiHelper.setCompareResultText(altMonthlyInterest, this, resultViews[13]);

                        firstLoanAmounts[3] = depositSecondMaturity;
                        firstLoanAmounts[4] = depositSecondInterest;
                        firstLoanAmounts[5] = altMonthlyInterest;
                        altRateFactors[0] = altMonthlyRate;
                        altRateFactors[1] = altInstallment;

                        rangeB[0] = UiHelper.computeFloatRatio(depositSecondMaturity, Double.parseDouble(stuffMore[3]), 100.0);
                        rangeB[1] = 100.0F - rangeB[0];

                        if (detailsShown) {
                            if (altMonthCount > 360) {
                                secondDetailView.setVisibility(View.GONE);
                                firstDetailView.setVisibility(View.GONE);
                                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                            } else {
                                secondDetailView.setVisibility(View.VISIBLE);
                                firstDetailView.setVisibility(View.VISIBLE);
                            }
                        }
                        updateResultColors();
                    }
                }

                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
            // Fixed deposit mode: compounded quarterly whatever the spinners hold, and with no
            // third-row result; onCreate hides table_row_2 for modes 2 and 3.
            case 3:

                if (Double.parseDouble(stuffMore[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid first deposit amount", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid first interest rate per year", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid first tenure in months", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else {
                    firstValid = true;
                    inputsValid = true;
                }

                if (inputsValid) {

                    firstPeriods = (int) Double.parseDouble(stuffMore[2]);

                    Double quarterlyFirstYears = CalcHelpers.divideToDouble(stuffMore[2], 12.0);
                    Double quarterlyFirstRate = CalcHelpers.divideToDouble(stuffMore[1], 100.0);

                    // Compounded quarterly.
                    double firstMonthsFactor = quarterlyFirstRate / 4.0 + 1.0;
                    // The exponent is years × 4, so 24 months gives 8 quarters.
                    double firstGrowth = Math.pow(firstMonthsFactor, quarterlyFirstYears * 4.0);
                    Double quarterlyFirstMaturity = CalcHelpers.multiplyBoxedDoubles(firstGrowth, Double.parseDouble(stuffMore[0]));
                    double quarterlyFirstShown = UiHelper.setCompareResultAndReturn(quarterlyFirstMaturity, this, resultViews[1]);
                    Double quarterlyFirstInterest = CalcHelpers.subtractDoubleFromString(stuffMore[0], quarterlyFirstShown);
                    UiHelper.setCompareResultText(quarterlyFirstInterest, this, resultViews[6]);

                    Double firstMonthlyRate = UiHelper.parseAndDivide(stuffMore[1], 12.0, 100.0);
                    Double firstMonthsFactorPower = Math.pow(ViewUtils.add(firstMonthlyRate, 1.0), firstPeriods);
                    Double firstGrowthFactor = NumberOps.subtractDoubles(firstMonthsFactorPower, 1.0);
                    Double firstAmortizationFactor = ViewUtils.divided(firstGrowthFactor, firstMonthsFactorPower);

                    Double firstInstallment = CalcHelpers.multiplyBoxedDoubles(firstAmortizationFactor, Double.parseDouble(stuffMore[0]) * firstMonthlyRate);

                    firstLoanAmounts[0] = quarterlyFirstMaturity;
                    firstLoanAmounts[1] = quarterlyFirstInterest;
                    // There is no third result in this mode, so slot 2 is 0; its difference cells
                    // compare zeros and end up blank.
                    firstLoanAmounts[2] = 0.0;
                    firstLoanRates[0] = firstMonthlyRate;
                    firstLoanRates[1] = firstInstallment;

                    firstPercents[0] = UiHelper.computeFloatRatio(quarterlyFirstMaturity, Double.parseDouble(stuffMore[0]), 100.0);
                    firstPercents[1] = 100.0F - firstPercents[0];

                    if (firstPeriods > 360) {
                        detailsShown = false;
                        secondDetailView.setVisibility(View.GONE);
                        firstDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        detailsShown = true;
                        secondDetailView.setVisibility(View.VISIBLE);
                        firstDetailView.setVisibility(View.VISIBLE);
                    }

                    if (Double.parseDouble(stuffMore[3]) <= 0) {
                        Toast.makeText(this, "Enter the valid second deposit amount", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[4]) <= 0) {
                        Toast.makeText(this, "Enter the valid second interest rate per year", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[5]) <= 0) {
                        Toast.makeText(this, "Enter the valid second tenure in months", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else {
                        firstValid = true;
                        inputsValid = true;
                    }

                    if (inputsValid) {

                        altMonthCount = (int) Double.parseDouble(stuffMore[5]);

                        Double quarterlySecondYears = CalcHelpers.divideToDouble(stuffMore[5], 12.0);
                        Double quarterlySecondRate = CalcHelpers.divideToDouble(stuffMore[4], 100.0);

                        double secondMonthsFactor = quarterlySecondRate / 4.0 + 1.0;
                        double secondGrowth = Math.pow(secondMonthsFactor, quarterlySecondYears * 4.0);
                        Double quarterlySecondMaturity = CalcHelpers.multiplyBoxedDoubles(secondGrowth, Double.parseDouble(stuffMore[3]));
                        double quarterlySecondShown = UiHelper.setCompareResultAndReturn(quarterlySecondMaturity, this, resultViews[3]);
                        Double quarterlySecondInterest = CalcHelpers.subtractDoubleFromString(stuffMore[3], quarterlySecondShown);
                        UiHelper.setCompareResultText(quarterlySecondInterest, this, resultViews[8]);

                        Double altMonthlyRate = UiHelper.parseAndDivide(stuffMore[4], 12.0, 100.0);
                        Double altMonthsFactorPower = Math.pow(ViewUtils.add(altMonthlyRate, 1.0), altMonthCount);
                        Double altGrowthFactor = NumberOps.subtractDoubles(altMonthsFactorPower, 1.0);
                        Double altAmortizationFactor = ViewUtils.divided(altGrowthFactor, altMonthsFactorPower);

                        double altPrincipal = Double.parseDouble(stuffMore[3]);
                        Double altInstallment = CalcHelpers.multiplyBoxedDoubles(altAmortizationFactor, altMonthlyRate * altPrincipal);

                        firstLoanAmounts[3] = quarterlySecondMaturity;
                        firstLoanAmounts[4] = quarterlySecondInterest;
                        firstLoanAmounts[5] = 0.0;
                        altRateFactors[0] = altMonthlyRate;
                        altRateFactors[1] = altInstallment;

                        rangeB[0] = UiHelper.computeFloatRatio(quarterlySecondMaturity, Double.parseDouble(stuffMore[3]), 100.0);
                        rangeB[1] = 100.0F - rangeB[0];

                        if (detailsShown) {
                            if (altMonthCount > 360) {
                                secondDetailView.setVisibility(View.GONE);
                                firstDetailView.setVisibility(View.GONE);
                                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                            } else {
                                secondDetailView.setVisibility(View.VISIBLE);
                                firstDetailView.setVisibility(View.VISIBLE);
                            }
                        }
                        updateResultColors();
                    }
                }

                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
            case 4:
                // Mode 4 is handled by calculate(), which sets firstValid itself.
                calculate();
                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
            case 5:
                // Mode 5 is handled by calculateLoans().
                calculateLoans();
                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
        }
    }
    public InterstitialAd RA_Ad_InterStr;
    public Dialog RA_Ad_BreakDialog;

    //comm vars


    //ad break
    public final boolean showAdBreak() {
        // Shows a bottom ad-break sheet with a cycled animation and then the interstitial over it,
        // and returns true. With no interstitial loaded it logs and returns false, and back_button
        // then navigates by itself.
        if (interstitialAd != null) {
            // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView or
            // Android throws, so each call sets up a fresh dialog.
            adDialog = new Dialog(fina_loan_compare.this);
            adDialog.requestWindowFeature(1);
            adDialog.setContentView(R.layout.bottom_ad_break);
            adDialog.setCancelable(false);
            //if false then dark theme
            if (isLightTheme) {
                TextView AdDialogWait = adDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout AdDialogLinear = adDialog.findViewById(R.id.ad_break_linear_layout);
                AdDialogWait.setTextColor(getResources().getColor(R.color.black));
                AdDialogWait.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                AdDialogLinear.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView adBreakAnim = adDialog.findViewById(R.id.ad_break_lottie_anim);
            // Uses its own counter key, separate from the waiting sheet's, with the same 0 to 3
            // wrap.
            int ln = pref.getInt("ad_break_random_anim_st", 0);
            ln += 1;
            if (ln > 3) {
                ln = 0;
            }
            ScreenHelpers.putIntAndApply(pref, "ad_break_random_anim_st", ln);

            switch (ln) {
                case 0:
                    adBreakAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    adBreakAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    adBreakAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    adBreakAnim.setAnimation(R.raw.animation_lottie_4);
            }

            adDialog.show();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the width and wraps
            // its height.
            adDialog.getWindow().setLayout(-1, -2);
            TextJoiner.setWindowBackground(0, adDialog.getWindow());
            adDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The sheet is shown first, so it sits under the interstitial.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    } //end of ad break

    //calculate
    public final void calculateLoans() {
        // Mode 5 calculation. Each entry is checked in the order amount, rate, tenure. ((1 + r)^n
        // − 1) × amount is combined with the monthly rate r and 1 + r into the main result, amount
        // × months gives the invested total, and CalcHelpers.subtractDoubles combines those two
        // into the interest row. A loan-style installment is stored as in mode 0.
        Double monthlyPayment;
        Double interestPart;
        // Nested checks in the order amount, rate, tenure, each failure with its own toast.
        if (!(Double.parseDouble(inputValues[0]) <= 0.0D)) {
            if (!(Double.parseDouble(inputValues[1]) <= 0.0D)) {
                if (!(Double.parseDouble(inputValues[2]) <= 0.0D)) {
                    firstValid = true;
                    inputsValid = true;
                } else {
                    Toast.makeText(this, "Enter the valid first tenure in months", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                }
            } else {
                Toast.makeText(this, "Enter the valid first interest rate per year", Toast.LENGTH_SHORT).show();
                inputsValid = false;
                firstValid = false;
            }
        } else {
            Toast.makeText(this, "Enter the valid first deposit amount", Toast.LENGTH_SHORT).show();
            inputsValid = false;
            firstValid = false;
        }
        if (inputsValid) {
            // Tenure is truncated to a whole number of months, so "12.5" counts as 12.
            firstPeriods = (int) Double.parseDouble(inputValues[2]);
            Double monthlyRate = UiHelper.parseAndDivide(inputValues[1], 12.0D, 100.0D);
            Double rateFactor = MathUtils.add(monthlyRate, 1.0D);
            // With r = 0.01 and 12 months this is 1.01^12 − 1, about 0.126825; times an amount of
            // 1000 that is about 126.825 before the division.
            Double rateFactorPower = Math.pow(rateFactor, firstPeriods) - 1.0D;

            monthlyPayment = ViewUtils.divided(monthlyRate, ViewUtils.multiplied(rateFactor,
                    rateFactorPower * Double.parseDouble(inputValues[0])));
            UiHelper.setCompareResultText(monthlyPayment, this, resultViews[1]);

            // Amount × months, for example 1000 × 12 = 12000, shown in resultViews[11], which
            // onCreate labels as the invested amount in this mode.
            interestPart = Double.parseDouble(inputValues[0]) * firstPeriods;
            // formatTwoDecimals rounds to two places and groups the digits.
            resultViews[11].setText(formatTwoDecimals(String.valueOf(interestPart)));

            Double totalInterest = CalcHelpers.subtractDoubles(interestPart, monthlyPayment);
            resultViews[6].setText(formatTwoDecimals(String.valueOf(totalInterest)));

            Double rateFactor2 = monthlyRate + 1.0D;
            Double ratePow2 = Math.pow(rateFactor2, firstPeriods);
            Double rateFactor3 = ViewUtils.divided(UiHelper2.subtractDoubles(ratePow2, 1.0D), ratePow2);

            rateFactor3 = CalcHelpers.multiplyBoxedDoubles(rateFactor3, Double.parseDouble(inputValues[0]) * monthlyRate);

            firstLoanAmounts[0] = monthlyPayment;
            firstLoanAmounts[1] = totalInterest;
            firstLoanAmounts[2] = interestPart;
            // computeSchedules case 5 reads firstLoanRates[0] as the monthly rate for each month's
            // interest.
            firstLoanRates[0] = monthlyRate;
            firstLoanRates[1] = rateFactor3;
            firstPercents[0] = UiHelper.computeFloatRatio(monthlyPayment, interestPart, 100.0D);
            firstPercents[1] = 100.0F - firstPercents[0];

            if (firstPeriods > 360) {
                detailsShown = false;
                firstDetailView.setVisibility(View.GONE);
                secondDetailView.setVisibility(View.GONE);
                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
            } else {
                detailsShown = true;
                firstDetailView.setVisibility(View.VISIBLE);
                secondDetailView.setVisibility(View.VISIBLE);
            }

            if (Double.parseDouble(inputValues[3]) <= 0.0D) {
                Toast.makeText(this, "Enter the valid second deposit amount", Toast.LENGTH_SHORT).show();
                inputsValid = false;
                this.firstValid = false;
            } else if (Double.parseDouble(inputValues[4]) <= 0.0D) {
                Toast.makeText(this, "Enter the valid second interest rate per year", Toast.LENGTH_SHORT).show();
                inputsValid = false;
                this.firstValid = false;
            } else if (Double.parseDouble(inputValues[5]) <= 0.0D) {
                Toast.makeText(this, "Enter the valid second tenure in months", Toast.LENGTH_SHORT).show();
                inputsValid = false;
                this.firstValid = false;
            } else {
                firstValid = true;
                inputsValid = true;
            }
            if (inputsValid) {
                // Second entry: the same steps with fields 3 to 5, written into the alt arrays and
                // slots 3 to 5.
                altMonthCount = (int) Double.parseDouble(inputValues[5]);
                Double monthlyRate2 = UiHelper.parseAndDivide(inputValues[4], 12.0D, 100.0D);

                Double rateFactor4 = MathUtils.add(monthlyRate2, 1.0D);
                Double ratePow4 = Math.pow(rateFactor4, altMonthCount) - 1.0D;

                Double monthlyPayment2 = ViewUtils.divided(monthlyRate2, ViewUtils.multiplied(rateFactor4,
                        ratePow4 * Double.parseDouble(inputValues[3])));
                UiHelper.setCompareResultText(monthlyPayment2, this, resultViews[3]);

                Double interestPart2 = Double.parseDouble(inputValues[3]) * altMonthCount;
                resultViews[13].setText(formatTwoDecimals(String.valueOf(interestPart2)));

                Double totalInterest2 = CalcHelpers.subtractDoubles(interestPart2, monthlyPayment2);
                resultViews[8].setText(formatTwoDecimals(String.valueOf(totalInterest2)));

                Double rateFactor5 = monthlyRate2 + 1.0D;
                Double ratePow5 = Math.pow(rateFactor5, altMonthCount);
                Double rateFactor6 = ViewUtils.divided(UiHelper2.subtractDoubles(ratePow5, 1.0D), ratePow5);

                rateFactor6 = CalcHelpers.multiplyBoxedDoubles(rateFactor6, monthlyRate2 * Double.parseDouble(inputValues[3]));

                firstLoanAmounts[3] = monthlyPayment2;
                firstLoanAmounts[4] = totalInterest2;
                firstLoanAmounts[5] = interestPart2;
                altRateFactors[0] = monthlyRate2;
                altRateFactors[1] = rateFactor6;

                rangeB[0] = UiHelper.computeFloatRatio(monthlyPayment2, interestPart2, 100.0D);
                rangeB[1] = 100.0F - rangeB[0];

                if (detailsShown) {
                    if (altMonthCount > 360) {
                        firstDetailView.setVisibility(View.GONE);
                        secondDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        firstDetailView.setVisibility(View.VISIBLE);
                        secondDetailView.setVisibility(View.VISIBLE);
                    }
                }

                updateResultColors();
            }
        }
    }

    /**
     * Mode 2 only: reads both spinner positions, saves them, and puts the screen back to its state
     * before any calculation (results cleared, detail rows and charts hidden, keypad shown), so
     * results worked out with the old frequency are removed.
     */
    public final void applySpinnerSelection() {
        if (currentMode == 2) {
            SharedPreferences.Editor editor = pref.edit();
            // An ArrayAdapter uses the position as the item id, so the stored value is the 0 to 3
            // position.
            compoundSpinnerCompareId1 = (int) compoundSpinner1.getSelectedItemId();
            altCompoundingMode = (int) compoundSpinner2.getSelectedItemId();
            editor.putInt("compound_spinner_compare_id_1_st", compoundSpinnerCompareId1);
            editor.putInt("compound_spinner_compare_id_2_st", altCompoundingMode);
            editor.apply();

            int i;
            for (i = 1; i < 15; i++) {
                if (i != 5 && i != 10) {
                    resultViews[i].setText("");
                }
            }
            loanDetailAddLayout.removeAllViews();
            // The pie page is selected again, and its button takes the highlight.
            detailPage = 0;
            loanDetailButtonText0.setBackgroundTintList(tintStates[1]);
            if (isLightTheme) {
                UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
                if (!enabledFlags[0]) {
                    loanDetailButtonText0.setTextColor(getResources().getColor(R.color.white));
                } else {
                    loanDetailButtonText0.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
                if (enabledFlags[0]) {
                    loanDetailButtonText0.setTextColor(getResources().getColor(R.color.white));
                } else {
                    loanDetailButtonText0.setTextColor(getResources().getColor(R.color.black));
                }
            }
            loanDetailButtonRow.setVisibility(View.GONE);
            detailRow.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            text_allbutton_adv.setVisibility(View.VISIBLE);
        }
    }

    //button input handling
    public final void appendInput(String inputString) {
        // Inserts a keypad character at the cursor of the focused field, regroups the field, moves
        // the cursor to the end, and discards every shown result and chart, since they no longer
        // match the input.
        playClickFeedback();
        // The field that has focus wins; if none has focus, the previous focusedField is kept.
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedField = i;
            }
        }
        String inputValue = inputFields[focusedField].getText().toString();
        int cursorPosition = inputFields[focusedField].getSelectionStart();
        String valueBeforeCursor = inputValue.substring(0, cursorPosition);
        String valueAfterCursor = inputValue.substring(cursorPosition);
        // "12" with the cursor at position 1 and input "5" becomes "152".
        inputFields[focusedField].setText(String.format("%s%s%s", valueBeforeCursor, inputString, valueAfterCursor));
        // Regrouped at once, so typing 4 after "123" shows "1,234" in threes mode with ',' as the
        // separator.
        inputFields[focusedField].setText(convertNumbersToWords(inputFields[focusedField].getText().toString()));
        // The cursor moves to the end even when the insert was in the middle.
        inputFields[focusedField].setSelection(inputFields[focusedField].length());
        int i;
        for (i = 1; i < 15; i++) {
            if (i != 5 && i != 10) {
                resultViews[i].setText("");
            }
        }
        loanDetailAddLayout.removeAllViews();
        loanDetailButtonRow.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        // The loan toggles are hidden, and loan 1 is reselected and highlighted with the secondary
        // colour.
        loanSelectRow.setVisibility(View.GONE);
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);
        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, resultViews[16]);
            if (!enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, resultViews[16]);
            if (enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Clear key: resets the loan toggle to loan 1, empties all six fields and every result, hides
     * charts and detail rows, and returns focus to the first field.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);
        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, resultViews[16]);
            if (!enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, resultViews[16]);
            if (enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        }
        int i;
        for (i = 0; i < inputFields.length; i++) {
            // Empty text becomes "0" only when the next calculation runs.
            inputFields[i].setText("");
        }
        int i2;
        for (i2 = 1; i2 < 15; i2++) {
            if (i2 != 5 && i2 != 10) {
                resultViews[i2].setText("");
            }
        }
        inputFields[0].requestFocus();
        loanDetailAddLayout.removeAllViews();
        loanDetailButtonRow.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
    }

    /**
     * Backspace key: deletes the character before the cursor in the focused field, regroups the
     * field, and clears results like the other keys.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);
        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, resultViews[16]);
            if (!enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, resultViews[16]);
            if (enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        }
        int i;
        for (i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedField = i;
            }
        }
        int cursorPosition = inputFields[focusedField].getSelectionStart();
        int inputLength = inputFields[focusedField].getText().length();
        // There is nothing to delete at position 0 or in an empty field, but the regrouping below
        // still runs.
        if (!(cursorPosition == 0 || inputLength == 0)) {
            // The field's Editable is cast to SpannableStringBuilder and edited in place before
            // being set back.
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder)
                    inputFields[focusedField].getText();
            spannableStringBuilder.replace(cursorPosition - 1, cursorPosition, "");
            inputFields[focusedField].setText(spannableStringBuilder);
        }

        // The remaining digits are regrouped: "1,234" with the cursor at the end loses the 4 and
        // shows "123".
        inputFields[focusedField].setText(convertNumbersToWords(inputFields[focusedField].getText().toString()));
        inputFields[focusedField].setSelection(inputFields[focusedField].length());
        int i2;
        for (i2 = 1; i2 < 15; i2++) {
            if (i2 != 5 && i2 != 10) {
                resultViews[i2].setText("");
            }
        }
        loanDetailAddLayout.removeAllViews();
        loanDetailButtonRow.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
    }

    /**
     * Pie page: selects page 0, clears any table, highlights its button and draws the pie; no
     * schedules are computed here.
     */
    public void change_detail_mode_0(View view) {
        playClickFeedback();
        pieChart.setVisibility(View.VISIBLE);
        detailRow.setVisibility(View.GONE);
        isDetailView = true;
        loanDetailAddLayout.removeAllViews();
        detailPage = 0;
        loanDetailButtonText0.setBackgroundTintList(tintStates[1]);
        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
            if (!enabledFlags[0]) {
                loanDetailButtonText0.setTextColor(getResources().getColor(R.color.white));
            } else {
                loanDetailButtonText0.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
            if (enabledFlags[0]) {
                loanDetailButtonText0.setTextColor(getResources().getColor(R.color.white));
            } else {
                loanDetailButtonText0.setTextColor(getResources().getColor(R.color.black));
            }
        }
        drawPieChart();
        lineChart.setVisibility(View.GONE);
        loanDetailAddLayout.setVisibility(View.GONE);
    }




    /**
     * Schedule table page: shows the month/year row with month selected, highlights the table
     * button, fills the tables for the selected entry and builds the table. computeSchedules must
     * run before buildPdfLayouts, because the rows are built from those tables.
     */
    public void change_detail_mode_1(View v) {
        playClickFeedback();
        loanDetailAddLayout.setVisibility(View.VISIBLE);
        detailRow.setVisibility(View.VISIBLE);
        isDetailView = true;
        detailMonthText.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, detailYearsText);
            detailMonthText.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, detailYearsText);
            detailMonthText.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        // The old table is removed before a new one is built.
        loanDetailAddLayout.removeAllViews();
        detailPage = 1;
        firstDetailView.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, loanDetailButtonText0);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, loanDetailButtonText0);
            UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
            firstDetailView.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, loanDetailButtonText0);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, loanDetailButtonText0);
            UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
            firstDetailView.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        computeSchedules();
        buildPdfLayouts();
        pieChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
    }

    /**
     * Line chart page: like the table page, except that updateChart plots the same tables.
     */
    public void change_detail_mode_2(View v) {
        playClickFeedback();
        lineChart.setVisibility(View.VISIBLE);
        detailRow.setVisibility(View.VISIBLE);
        isDetailView = true;
        detailMonthText.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, detailYearsText);
            detailMonthText.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, detailYearsText);
            detailMonthText.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        loanDetailAddLayout.removeAllViews();
        detailPage = 2;
        secondDetailView.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, loanDetailButtonText0);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, loanDetailButtonText0);
            UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
            secondDetailView.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, loanDetailButtonText0);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, loanDetailButtonText0);
            UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
            secondDetailView.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        // The tables are filled first, because updateChart reads every row up to the month count.
        computeSchedules();
        updateChart();
        pieChart.setVisibility(View.GONE);
        loanDetailAddLayout.setVisibility(View.GONE);
    }

    /**
     * Calculate key. It resets the page and both schedule flags, runs calculateComparison and
     * hides the keypad. When the first entry is valid it shows the pie and detail buttons for loan
     * 1; otherwise it clears the results. Finally it scrolls to the result area.
     */
    public void equal_button(View v) {
        playClickFeedback();
        detailPage = 0;
        // computeSchedules fills each entry's tables only while its flag is false, so clearing
        // both makes the detail pages rebuild from the new input.
        computed = altComputed = false;
        calculateComparison();
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        text_allbutton_adv.setVisibility(View.GONE);
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, resultViews[16]);
            resultViews[15].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, resultViews[16]);
            resultViews[15].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        // firstValid reflects the last check made, so a bad second entry also leads to the
        // clearing branch.
        if (firstValid) {
            loanSelectRow.setVisibility(View.VISIBLE);
            loanDetailButtonRow.setVisibility(View.VISIBLE);
            drawPieChart();
            lineChart.setVisibility(View.GONE);
            loanDetailAddLayout.setVisibility(View.GONE);
            detailRow.setVisibility(View.GONE);
            loanDetailButtonText0.setBackgroundTintList(tintStates[1]);

            if (isLightTheme) {
                UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
                loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
            } else {
                UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
                loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
            }
        } else {
            for (int i = 1; i < 15; i++) {
                if (i != 5 && i != 10) resultViews[i].setText("");
            }
            loanSelectRow.setVisibility(View.GONE);
            loanDetailAddLayout.removeAllViews();
            detailPage = 0;
            loanDetailButtonText0.setBackgroundTintList(tintStates[1]);

            if (isLightTheme) {
                UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
                loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
            } else {
                UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
                loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
            }

            loanDetailButtonRow.setVisibility(View.GONE);
            detailRow.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
        }

        // The scroll time comes from scrolling_speed_st, 500 ms by default.
        ObjectAnimator.ofInt(buttonScrollView, "scrollY", containerView.getTop())
                .setDuration(pref.getInt("scrolling_speed_st", 500))
                .start();
    }

    /**
     * Loan 1 toggle: marks it active, highlights it, and redraws the pie from firstPercents. The
     * schedule flags are left alone, so tables already built stay in place.
     */
    public void loan_1_selected(View v) {
        playClickFeedback();
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, resultViews[16]);
            resultViews[15].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, resultViews[16]);
            resultViews[15].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        loanSelectRow.setVisibility(View.VISIBLE);
        loanDetailButtonRow.setVisibility(View.VISIBLE);
        drawPieChart();
        lineChart.setVisibility(View.GONE);
        loanDetailAddLayout.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        loanDetailButtonText0.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
            loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
            loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }
    }

    /**
     * Loan 2 toggle: activeSchedule 2 makes drawPieChart use rangeB and makes computeSchedules
     * build the second entry's tables.
     */
    public void loan_2_selected(View v) {
        playClickFeedback();
        activeSchedule = 2;
        resultViews[16].setBackgroundTintList(tintStates[2]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, resultViews[15]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, resultViews[15]);
            resultViews[16].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, resultViews[15]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, resultViews[15]);
            resultViews[16].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        loanSelectRow.setVisibility(View.VISIBLE);
        loanDetailButtonRow.setVisibility(View.VISIBLE);
        drawPieChart();
        lineChart.setVisibility(View.GONE);
        loanDetailAddLayout.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        loanDetailButtonText0.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
            loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
            loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }
    }
    // Header rows
    public TableRow loan_select_tbr;
    /**
     * Several of the snake-case fields below are assigned, in onCreate, the same views or arrays
     * as the camel-case fields above.
     */
    public TableRow detail_row;
    public TableRow loan_detail_button_row;
    // Labels for the two loans being compared.
    public TextView label_text_left;
    public TextView label_text_right;
    public TextView compund_v_text;
    public TextView loan_detail_text;
    public TextView detail_month;
    public TextView details_years;
    // Buttons below the table
    public TextView loan_detail_button_text_0;
    public TextView loan_detail_button_text_1;
    public TextView loan_detail_button_text_2;
    // Two spinners, one for each loan's compounding frequency.
    public Spinner compound_spinner_1;
    public Spinner compound_spinner_2;
    // Index selected in the compounding spinners.
    public int compound_spinner_compare_id_1;
    public int compound_spinner_compare_id_2;
    // Banner advertisement container & view
    public FrameLayout BannerContianer;
    /**
     * The same AdView as bannerAdView; both are set together in onCreate.
     */
    public AdView banneradview;
    public RelativeLayout mainlayout;
    public Dialog Ad_Dialog;
    // To access stored values
    public SharedPreferences pref;
    public ScrollView srv_buttonconsist;
    public View result_scroll_view;
    public PieChart pie_chart;
    public LineChart line_chart;
    public LinearLayout loan_detail_add_layout;
    public LinearLayout pdf_upper_part;
    public LinearLayout pdf_upper_bottom_part;
    // Container holding the on-screen keypad.
    public TableLayout text_allbutton_adv;
    // Row with the compounding frequency spinners.
    public TableRow compound_tbr;
    public LinearLayout app_adv_layout;
    // Banner advertisement height
    public float banner_adv_height = 0.0F;
    public float banner_adv_height_store = 0.0F;
    // Number formatting
    public String commaconst = "";
    public boolean buttonsound = false;
    public boolean buttonvibration = false;
    public int numberformat = 2;
    public boolean commaallow = true;
    // Theme: false = night mode, true = day mode
    public boolean dayornight_st = true;
    // Result fields for both loans.
    public final TextView[] result_text_view = resultViews;
    // Input fields for both loans: amount, rate, period for each loan.
    public final EditText[] input_text = inputFields;
    // Which kind of loan is being compared.
    public int which_loan_selected = 0;
    /**
     * whitetop and azuretop receive the same colours that onCreate writes into seriesColors and
     * legendColors.
     */
    public final int[] whitetop;
    public final int[] azuretop;
    public int theme_color_store;
    /**
     * colargraph and pop_click_arrayboolean are the same arrays as tintStates and enabledFlags.
     */
    public final ColorStateList[] colargraph;
    public final boolean[] pop_click_arrayboolean;
    // Which screen this comparison was opened from.
    public int activity_number_selected;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds the screen in this order: ads (unless purchased), view lookups, theme,
        // mode-specific spinners and labels, restored preferences, and the first-use tip sheet.
        // applyTheme runs both before and after the spinner setup, and applySpinnerSelection runs
        // after the saved spinner positions are restored.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fina_loan_compare);

        // The system keyboard stays hidden; input comes from the on-screen keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        rootLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);

        pref = getSharedPreferences("userdata", MODE_PRIVATE);
        // Ads start only when alreadypurchased_st is false.
        if (!pref.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(fina_loan_compare.this, new NoOpAdCallback(0));

            banneradview = bannerAdView = new AdView(this);
            banneradview.setAdUnitId(getString(R.string.banneradsid));
            AdRequest adRequest = CalcHelpers.addContainerView(bannerContainer, bannerAdView).build();
            // The adaptive banner width is in dp: a screen 1080 px wide at density 2.625 gives
            // 411.
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fina_loan_compare.this,
                    (int) (metrics.widthPixels / metrics.density));
            banneradview.setAdSize(adSize);

            // The height in pixels, which applyBannerPadding later compares with the saved height.
            bannerAdHeight = adSize.getHeightInPixels(fina_loan_compare.this);
            // hide the banner until it loads.
            banneradview.setVisibility(View.INVISIBLE);

            // The listener is attached after the request starts and gets index 0, the onCreate
            // path.
            banneradview.loadAd(adRequest);
            banneradview.setAdListener(new LoanCompareRevealTask(this, 0));

            // The interstitial is requested only if no_adv_enabled_st is also false.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest interstitialadRequest = new AdRequest.Builder().build();

                InterstitialAd.load(fina_loan_compare.this, getResources().getString(R.string.interstitialid), interstitialadRequest,
                        new LoanCompareAdListener(this, 0));
            }
        }
        //
        adDialog = new Dialog(fina_loan_compare.this);
        // Only for compounding frequency changer
        compoundRow = (TableRow) findViewById(R.id.compound_tbr);
        compoundRow.setVisibility(View.GONE);

        //
        label_text_left = labelTextLeft = (TextView) findViewById(R.id.loan_number_text_1);
        label_text_right = labelTextRight = (TextView) findViewById(R.id.loan_number_text_2);
        compoundValueText = (TextView) findViewById(R.id.compund_v_text);
        compoundValueText.setVisibility(View.GONE);

        compound_spinner_1 = compoundSpinner1 = findViewById(R.id.compound_spinner_1);
        compound_spinner_2 = compoundSpinner2 = findViewById(R.id.compound_spinner_2);

        appAdvLayout = findViewById(R.id.app_adv_layout);
        // Colors for the color change
        legendColors[0] = azuretop[0] = getResources().getColor(R.color.akashi);
        // legendColors: 0 akashi, 1 red, 2 bmi_color_1. updateChart gives the principal or deposit
        // line index 0 or 1 depending on the mode, and the balance line index 2.
        legendColors[1] = azuretop[1] = getResources().getColor(R.color.red);
        legendColors[2] = azuretop[2] = getResources().getColor(R.color.bmi_color_1);
        // White top
        seriesColors[0] = whitetop[0] = getResources().getColor(R.color.black);
        // seriesColors: 0 black, 1 theme_white_1, 2 white.
        seriesColors[1] = whitetop[1] = getResources().getColor(R.color.theme_white_1);
        seriesColors[2] = whitetop[2] = getResources().getColor(R.color.white);
        loan_detail_text = loanDetailText = findViewById(R.id.loan_detail_text);
        loanSelectRow = findViewById(R.id.loan_select_tbr);
        loanSelectRow.setVisibility(View.GONE);
        containerView = findViewById(R.id.result_scroll_view);
        // Comma constant
        commaText = getResources().getString(R.string.comma);

        pdfUpperBottomPart = (LinearLayout) findViewById(R.id.pdf_upper_bottom_part);
        pdfUpperPart = findViewById(R.id.pdf_upper_part);

        detailMonthText = findViewById(R.id.detail_month);
        detailYearsText = findViewById(R.id.details_years);

        buttonScrollView = findViewById(R.id.srv_buttonconsist);


        pieChart = findViewById(R.id.pie_chart);
        lineChart = findViewById(R.id.line_chart);
        //
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        // For Buttons
        loanDetailButtonText0 = findViewById(R.id.loan_detail_button_text_0);
        firstDetailView = findViewById(R.id.loan_detail_button_text_1);
        secondDetailView = findViewById(R.id.loan_detail_button_text_2);
        loanDetailButtonRow = findViewById(R.id.loan_detail_button_layout);
        loanDetailButtonRow.setVisibility(View.GONE);
        //
        loanDetailAddLayout = findViewById(R.id.loan_detail_add_layout);
        loanDetailAddLayout.setVisibility(View.GONE);
        // Row Hiding
        detailRow = findViewById(R.id.month_year_detail_layout);
        detailRow.setVisibility(View.GONE);
        //initializing result text view
        result_text_view[0] = findViewById(R.id.text_v_0);
        // Indexes follow text_v_0 to text_v_16; resultViews describes what each one holds.
        result_text_view[1] = findViewById(R.id.text_v_1);
        result_text_view[2] = findViewById(R.id.text_v_2);
        result_text_view[3] = findViewById(R.id.text_v_3);
        result_text_view[4] = findViewById(R.id.text_v_4);
        result_text_view[5] = findViewById(R.id.text_v_5);
        result_text_view[6] = findViewById(R.id.text_v_6);
        result_text_view[7] = findViewById(R.id.text_v_7);
        result_text_view[8] = findViewById(R.id.text_v_8);
        result_text_view[9] = findViewById(R.id.text_v_9);
        result_text_view[10] = findViewById(R.id.text_v_10);
        result_text_view[11] = findViewById(R.id.text_v_11);
        result_text_view[12] = findViewById(R.id.text_v_12);
        result_text_view[13] = findViewById(R.id.text_v_13);
        result_text_view[14] = findViewById(R.id.text_v_14);
        result_text_view[15] = findViewById(R.id.text_v_15);
        result_text_view[16] = findViewById(R.id.text_v_16);
        //

        input_text[0] = (EditText) findViewById(R.id.text_e_0);
        input_text[1] = (EditText) findViewById(R.id.text_e_1);
        input_text[2] = (EditText) findViewById(R.id.text_e_2);
        input_text[3] = (EditText) findViewById(R.id.text_e_3);
        input_text[4] = (EditText) findViewById(R.id.text_e_4);
        input_text[5] = (EditText) findViewById(R.id.text_e_5);

        // Field 0 starts focused, so the first key press goes there.
        input_text[0].requestFocus();

        text_allbutton_adv = findViewById(R.id.all_number_button);
        LinearLayout mainbutton = findViewById(R.id.allbuttonlayout);
        text_allbutton_adv.setVisibility(View.VISIBLE);

        // First theme pass, using dayornight_st (default night) and theme_color_store_st (default
        // 2).
        isLightTheme = pref.getBoolean("dayornight_st", false);
        themeIndex = pref.getInt("theme_color_store_st", 2);
        applyTheme();

        // Loan selected
        currentMode = pref.getInt("which_loan_selected_st", 0);
        // 2 = compound interest: show the compounding frequency spinners
        if (currentMode == 2) {
            // Mode 2 shows the spinner row and gives both spinners the frequency list, with
            // drop-down rows styled for day or night.
            compoundRow.setVisibility(View.VISIBLE);
            compoundValueText.setVisibility(View.VISIBLE);
            // Create an ArrayAdapter using the string array and a default spinner layout
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(fina_loan_compare.this,
                    R.array.compound_interest_compare_frequency, R.layout.spinner_selected_text_font_size_18sp);
            // Specify the layout to use when the list of choices appears
            if (isLightTheme) {
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else {
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);

            }
            // Apply the adapter to the spinner1
            compound_spinner_1.setAdapter(adapter);
            // This activity handles selection changes in onItemSelected.
            compound_spinner_1.setOnItemSelectedListener(fina_loan_compare.this);

            ArrayAdapter<CharSequence> adapter_compare_2 = ArrayAdapter.createFromResource(fina_loan_compare.this,
                    R.array.compound_interest_compare_frequency, R.layout.spinner_selected_text_font_size_18sp);
            // Specify the layout to use when the list of choices appears
            if (isLightTheme) {
                adapter_compare_2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else {
                adapter_compare_2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            // Apply the adapter to the spinner2
            compound_spinner_2.setAdapter(adapter_compare_2);
            compound_spinner_2.setOnItemSelectedListener(fina_loan_compare.this);

            if (isLightTheme) {
                UiHelper.setCompareTextColor(this, R.color.black, compoundValueText);
                compoundValueText.setBackgroundResource(R.color.theme_white_1);

                compound_spinner_1.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                compound_spinner_1.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

                compound_spinner_2.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                compound_spinner_2.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
        }

        //Theme color = day/night
        pref = getSharedPreferences("userdata", MODE_PRIVATE);
        // Second theme pass after the spinners are set up; it reads the same keys, so the colours
        // do not change.
        isLightTheme = pref.getBoolean("dayornight_st", false);
        themeIndex = pref.getInt("theme_color_store_st", 2);
        applyTheme();

        activity_number_selected = pref.getInt("activity_number_selected_st", 0);
        //
        counterB = pref.getInt("1_favourite_button_st", 233);
        // The favourite defaults 233 and 198 are only compared with this screen's stored number.
        int counterb2 = pref.getInt("2_favourite_button_st", 198);
        // setting favorite of star marks
        if ((counterB == activity_number_selected) || (counterb2 == activity_number_selected)) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }


        //
        if (pref.getBoolean("alreadypurchased_st", false)) {
            // Purchased users have no banner, so there is no top padding.
            storedBannerHeight = 0;
        } else if (!pref.getBoolean("alreadypurchased_st", false)) {
            // Restores the last saved banner height as top padding and the keypad layout, so space
            // for the banner is reserved before the new ad loads.
            storedBannerHeight = pref.getFloat("banner_height_st", 0);

            if (storedBannerHeight != 0) {
                rootLayout.setPadding(0, Math.round(storedBannerHeight), 0, 0);

                TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                float weight = (float) 1.15;
                params.weight = weight;
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
                params.setMargins(margin, 0, margin, margin);

                text_allbutton_adv.setLayoutParams(params);
            }
        }

        //  Comma Text
        commaAllowed = pref.getBoolean("commaallow_st", true);
        // The grouping default here is 1 (threes), unlike the field's initial 2.
        groupingMode = pref.getInt("numberformat_st", 1);
        //  Button sound
        buttonSoundOn = pref.getBoolean("buttonsound_st", true);
        //  Button vibration
        buttonVibrationOn = pref.getBoolean("buttonvibration_st", false);
        pref.getInt("totalappuse_st", 1);

        // The saved spinner positions are restored before applySpinnerSelection reads them back.
        compoundSpinnerCompareId1 = pref.getInt("compound_spinner_compare_id_1_st", 0);
        // Setting spinner_1 item to the one selected before.
        compoundSpinner1.setSelection(compoundSpinnerCompareId1);
        //
        altCompoundingMode = pref.getInt("compound_spinner_compare_id_2_st", 0);
        // Setting spinner_2 item to the one selected before.
        compoundSpinner2.setSelection(altCompoundingMode);

        // In mode 2 this reads, saves and clears; the other modes skip it.
        applySpinnerSelection();

        currentMode = pref.getInt("which_loan_selected_st", 0);
        View last_row = findViewById(R.id.table_row_2);
        // Per-mode headings and hints; mode 0 keeps the layout's own texts.
        switch (currentMode) {
            case 1:
                loan_detail_text.setText(R.string.loan_compare_simple_interest_head);
                label_text_left.setText(R.string.loan_compare_simple_interest_1);
                label_text_right.setText(R.string.loan_compare_simple_interest_2);
                for (int index = 0; index < 2; index++) {
                    // index × 3 is 0 and then 3, the amount fields of the two entries.
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                }
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                result_text_view[10].setText(R.string.loan_monthly_interest);
                break;
            case 2:
                loan_detail_text.setText(R.string.loan_comparing_compound_interest);
                label_text_left.setText(R.string.loan_compare_compound_interest_1);
                label_text_right.setText(R.string.loan_compare_compound_interest_2);
                for (int index = 0; index < 2; index++) {
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                }
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                result_text_view[10].setText(R.string.loan_monthly_interest);
                // table_row_2 is hidden in modes 2 and 3.
                last_row.setVisibility(View.GONE);
                break;
            case 3:

                loan_detail_text.setText(R.string.loan_comparing_fd_head);
                label_text_left.setText(R.string.loan_1_fd);
                label_text_right.setText(R.string.loan_2_fd);
                for (int index = 0; index < 2; index++) {
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                }
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                result_text_view[10].setText(R.string.loan_monthly_interest);
                last_row.setVisibility(View.GONE);
                break;
            case 4:
                loan_detail_text.setText(R.string.loan_comparing_rd_head);
                label_text_left.setText(R.string.loan_1_rd);
                label_text_right.setText(R.string.loan_2_rd);
                for (int index = 0; index < 2; index++) {
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                    // Mode 4 also relabels the tenure fields 2 and 5.
                    input_text[ri+2].setHint(R.string.loan_compare_hint_3);
                }
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                result_text_view[10].setText(R.string.loan_invested_amount);
                break;
            case 5:
                loan_detail_text.setText(R.string.loan_comparing_sip_head);
                label_text_left.setText(R.string.loan_1_sip);
                label_text_right.setText(R.string.loan_2_sip);
                for (int index = 0; index < 2; index++) {
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                }
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                result_text_view[10].setText(R.string.loan_invested_amount);
                break;
        }

        pref.getBoolean("reviewdone_st", false);
        if (!pref.getBoolean("alreadypurchased_st", false)) {
            pref.getInt("upgpro_st", 2);
        }

        for (int i = 0; i < input_text.length; i++) {
            // Each field takes focus without opening the system keyboard.
            input_text[i].setShowSoftInputOnFocus(false);
        }

        input_text[0].requestFocus();

        for (int id = 0; id < input_text.length; id++) {
            // Each FocusTouchListener receives the field's index and 18.
            input_text[id].setOnTouchListener(new FocusTouchListener(this, id, 18));
        }

        // A one-element array, so BottomTipClickListener can change the count it is handed.
        int[] count = {0};
        pref = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        count[0] = pref.getInt("bottom_tip_0_count_st", 0);

        // Bottom tip dialog, shown for the first uses only
        if (count[0] <= 1) {

            final Dialog dialog = new Dialog(fina_loan_compare.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            //View Mapping
            TextView bottom_welcome_text_0 = (dialog.findViewById(R.id.bottom_welcome_text_0));
            TextView bottom_welcome_text_1 = (dialog.findViewById(R.id.bottom_welcome_text_1));
            TextView bottom_welcome_text_2 = (dialog.findViewById(R.id.bottom_welcome_text_2));
            TextView bottom_welcome_text_3 = (dialog.findViewById(R.id.bottom_welcome_text_3));

            TextView bottom_welcome_tip_text = (dialog.findViewById(R.id.bottom_welcome_tip_text));
            TextView bottom_welcome_text_button_0 = (dialog.findViewById(R.id.bottom_welcome_text_button_0));
            bottom_welcome_text_button_0.setText(getResources().getString(R.string.tip_text_31));

            TextView bottom_welcome_title_text = (dialog.findViewById(R.id.bottom_welcome_title_text));
            TextView bottom_welcome_tip_text_top = (dialog.findViewById(R.id.bottom_welcome_tip_text_top));
            bottom_welcome_tip_text_top.setVisibility(View.GONE);

            ImageView bottom_welcome_image_0 = (dialog.findViewById(R.id.bottom_welcome_image_0));
            ImageView bottom_welcome_image_1 = (dialog.findViewById(R.id.bottom_welcome_image_1));
            ImageView bottom_welcome_image_2 = (dialog.findViewById(R.id.bottom_welcome_image_2));
            ImageView bottom_welcome_image_3 = (dialog.findViewById(R.id.bottom_welcome_image_3));

            //ScrollViewWelcome
            ScrollView bottom_welcome_scroll_view = (dialog.findViewById(R.id.bottom_welcome_scroll_view));
            LinearLayout bottom_welcome_linear_layout = (dialog.findViewById(R.id.bottom_welcome_linear_layout));

            bottom_welcome_text_button_0.setBackgroundTintList(tintStates[1]);
            Resources resource = getResources();
            View[] view = {
                    dialog.findViewById(R.id.welcome_view_0),
                    dialog.findViewById(R.id.welcome_view_1),
                    dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3),
                    dialog.findViewById(R.id.welcome_view_4)
            };

            // setting view backgroundTint
            for (int i = 0; i < view.length; i++) {
                // The divider views take the secondary colour.
                view[i].setBackgroundTintList(tintStates[2]);
            }
            ColorStateList hintTextColorStateList;
            if (isLightTheme) {

                hintTextColorStateList = UiHelper.compareColorState(fina_loan_compare.this, R.color.black);
                int color = resource.getColor(R.color.black);

                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottom_welcome_tip_text, color);


                bottom_welcome_title_text.setTextColor(color);
                bottom_welcome_tip_text.setTextColor(color);

                bottom_welcome_text_0.setTextColor(color);
                bottom_welcome_text_1.setTextColor(color);
                bottom_welcome_text_2.setTextColor(color);
                bottom_welcome_text_3.setTextColor(color);
                // By day the button text turns black only when flag 0 allows it, as on the keypad.
                if (enabledFlags[0]) {
                    bottom_welcome_text_button_0.setTextColor(hintTextColorStateList);
                }


            } else {
                hintTextColorStateList = UiHelper.compareColorState(fina_loan_compare.this, R.color.white);
                ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int color = resource.getColor(R.color.white);

                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottom_welcome_tip_text, color);

                bottom_welcome_title_text.setTextColor(color);
                bottom_welcome_tip_text.setTextColor(color);

                bottom_welcome_text_0.setTextColor(color);
                bottom_welcome_text_1.setTextColor(color);
                bottom_welcome_text_2.setTextColor(color);
                bottom_welcome_text_3.setTextColor(color);
                if (!enabledFlags[0]) {
                    bottom_welcome_text_button_0.setTextColor(hintTextColorStateList);
                }
            }

            bottom_welcome_tip_text.setText(getResources().getString(R.string.tip_text_26));

            bottom_welcome_text_0.setText(getResources().getString(R.string.tip_text_27));

            bottom_welcome_text_1.setText(getResources().getString(R.string.tip_text_28));

            bottom_welcome_text_2.setText(getResources().getString(R.string.tip_text_29));

            bottom_welcome_text_3.setText(getResources().getString(R.string.tip_text_30));

            //Setting Images
            bottom_welcome_image_0.setImageResource(R.drawable.tip_image_textture_0);
            bottom_welcome_image_1.setImageResource(R.drawable.tip_image_textture_1);
            bottom_welcome_image_2.setImageResource(R.drawable.tip_image_textture_2);
            bottom_welcome_image_3.setImageResource(R.drawable.tip_image_textture_3);

            //Bottom Title :Text
            bottom_welcome_title_text.setText(getResources().getString(R.string.tip_text_1));

            // Button
            Window pop_bol = ViewHelpers.bindAndShowDialogWindow(bottom_welcome_text_button_0, new BottomTipClickListener(this, dialog, count, editor, 25), dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Setting animation slide up
            ViewHelpers.setDialogBackground(0, pop_bol, dialog).windowAnimations = R.style.DialogAnimation;
            // The sheet slides up from the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // ScreenshotTask kind 16 receives the scroll view one second later.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(this, 16, bottom_welcome_scroll_view), 1000);

        }

        // Back presses are routed to BackPressHandler kind 3.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 3));
    }
    public final Double[][] valueTable;

    /**
     * Favourites sheet: colours its title and buttons by the contrast flags, wires the two buttons
     * to LoanCompareShareListener kinds 4 and 0, and shows a cycled animation.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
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
            ColorStateList whiteTint = UiHelper.compareColorState(this, R.color.white);
            
            // By night, text on a coloured button is white when the flag is set and black
            // otherwise, the reverse of the day rule.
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
        
        removeBtn1.setOnClickListener(new LoanCompareShareListener(this, dialog, 4));
        addBtn2.setOnClickListener(new LoanCompareShareListener(this, dialog, 0));
        LottieAnimationView lottieView = (LottieAnimationView) dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations on each opening
        int index = pref.getInt("favourite_setup_random_anim_st", 0) + 1;
        // Wraps after 3 like the other sheets, but on its own key.
        if (index > 3) {
            index = 0;
        }
        ScreenHelpers.putIntAndApply(pref, "favourite_setup_random_anim_st", index);
        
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
        
        // Shown at full width with wrapped height through CalcHelpers, then given the slide
        // animation.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Month toggle: highlights month, switches to monthly detail and rebuilds the open page. The
     * table is cleared and rebuilt, the chart is redrawn, and on the pie page only the colours
     * change. No click sound is played here.
     */
    public void set_detail_mode_month(View view) {
        detailMonthText.setBackgroundTintList(tintStates[1]);
        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, detailYearsText);
            if (enabledFlags[0]) {
                detailMonthText.setTextColor(getResources().getColor(R.color.black));
            } else {
                detailMonthText.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, detailYearsText);
            if (enabledFlags[0]) {
                detailMonthText.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailMonthText.setTextColor(getResources().getColor(R.color.black));
            }
        }
        isDetailView = true;
        if (detailPage == 1) {
            loanDetailAddLayout.removeAllViews();
            buildPdfLayouts();
        } else if (detailPage == 2) {
            updateChart();
        }
    }

    /**
     * Year toggle: the mirror of the month toggle with isDetailView false, so table rows and chart
     * points are per year.
     */
    public void set_detail_mode_year(View view) {
        detailYearsText.setBackgroundTintList(tintStates[1]);
        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, detailMonthText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, detailMonthText);
            if (enabledFlags[0]) {
                detailYearsText.setTextColor(getResources().getColor(R.color.black));
            } else {
                detailYearsText.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, detailMonthText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, detailMonthText);
            if (enabledFlags[0]) {
                detailYearsText.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailYearsText.setTextColor(getResources().getColor(R.color.black));
            }
        }
        isDetailView = false;
        if (detailPage == 1) {
            loanDetailAddLayout.removeAllViews();
            buildPdfLayouts();
        } else if (detailPage == 2) {
            updateChart();
        }
    }

    /**
     * Share sheet with text, image and PDF options, handled by LoanCompareShareListener kinds 1, 2
     * and 3. Only day mode recolours it; night mode keeps the layout's colours.
     */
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
            ScreenHelpers.tintImage(getResources(), R.color.black, image3);
        }
        
        textShareLayout.setOnClickListener(new LoanCompareShareListener(this, dialog, 1));
        imageShareLayout.setOnClickListener(new LoanCompareShareListener(this, dialog, 2));
        pdfShareLayout.setOnClickListener(new LoanCompareShareListener(this, dialog, 3));
        
        dialog.show();
        dialog.getWindow().setLayout(-1, -2);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    // Shows the differences between the two loans; which sign is good depends on the mode
    public final void updateResultColors() {
        // Each difference row passes the same two slots in swapped order to
        // CalcHelpers.subtractDoubles and colours the value that is returned for display. In loan
        // mode a negative value is akashi and a positive one red. When neither test holds, the
        // cell is blanked.
        if (currentMode == 0) {
            // Slots 0 and 3 are the two entries' main results (cells 2 and 4), slots 1 and 4 the
            // second row (cells 7 and 9), and slots 2 and 5 the third (cells 12 and 14).
            Double diff1 = CalcHelpers.subtractDoubles(firstLoanAmounts[3], firstLoanAmounts[0]);
            if (UiHelper.setCompareResultAndReturn(diff1, this, resultViews[2]) < 0.0d) {
                TextView tv = resultViews[2];
                tv.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff1 > 0.0d) {
                TextView tv2 = resultViews[2];
                tv2.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[2].setText("");
            }
            Double diff2 = CalcHelpers.subtractDoubles(firstLoanAmounts[0], firstLoanAmounts[3]);
            if (UiHelper.setCompareResultAndReturn(diff2, this, resultViews[4]) < 0.0d) {
                TextView tv3 = resultViews[4];
                tv3.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff2 > 0.0d) {
                TextView tv4 = resultViews[4];
                tv4.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[4].setText("");
            }
            Double diff3 = CalcHelpers.subtractDoubles(firstLoanAmounts[4], firstLoanAmounts[1]);
            if (UiHelper.setCompareResultAndReturn(diff3, this, resultViews[7]) < 0.0d) {
                TextView tv5 = resultViews[7];
                tv5.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff3 > 0.0d) {
                TextView tv6 = resultViews[7];
                tv6.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[7].setText("");
            }
            Double diff4 = CalcHelpers.subtractDoubles(firstLoanAmounts[1], firstLoanAmounts[4]);
            if (UiHelper.setCompareResultAndReturn(diff4, this, resultViews[9]) < 0.0d) {
                TextView tv7 = resultViews[9];
                tv7.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff4 > 0.0d) {
                TextView tv8 = resultViews[9];
                tv8.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[9].setText("");
            }
            Double diff5 = CalcHelpers.subtractDoubles(firstLoanAmounts[5], firstLoanAmounts[2]);
            if (UiHelper.setCompareResultAndReturn(diff5, this, resultViews[12]) < 0.0d) {
                TextView tv9 = resultViews[12];
                tv9.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff5 > 0.0d) {
                TextView tv10 = resultViews[12];
                tv10.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[12].setText("");
            }
            Double diff6 = CalcHelpers.subtractDoubles(firstLoanAmounts[2], firstLoanAmounts[5]);
            if (UiHelper.setCompareResultAndReturn(diff6, this, resultViews[14]) < 0.0d) {
                TextView tv11 = resultViews[14];
                tv11.setTextColor(getResources().getColor(R.color.akashi));
            } else if (diff6 > 0.0d) {
                TextView tv12 = resultViews[14];
                tv12.setTextColor(getResources().getColor(R.color.red));
            } else {
                resultViews[14].setText("");
            }
        } else {
            // Deposit modes: the same pairs with the two colours swapped.
            Double diff1 = CalcHelpers.subtractDoubles(firstLoanAmounts[3], firstLoanAmounts[0]);
            if (UiHelper.setCompareResultAndReturn(diff1, this, resultViews[2]) < 0.0d) {
                TextView tv = resultViews[2];
                tv.setTextColor(getResources().getColor(R.color.red));
            } else if (diff1 > 0.0d) {
                TextView tv2 = resultViews[2];
                tv2.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[2].setText("");
            }
            Double diff2 = CalcHelpers.subtractDoubles(firstLoanAmounts[0], firstLoanAmounts[3]);
            if (UiHelper.setCompareResultAndReturn(diff2, this, resultViews[4]) < 0.0d) {
                TextView tv3 = resultViews[4];
                tv3.setTextColor(getResources().getColor(R.color.red));
            } else if (diff2 > 0.0d) {
                TextView tv4 = resultViews[4];
                tv4.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[4].setText("");
            }
            Double diff3 = CalcHelpers.subtractDoubles(firstLoanAmounts[4], firstLoanAmounts[1]);
            if (UiHelper.setCompareResultAndReturn(diff3, this, resultViews[7]) < 0.0d) {
                TextView tv5 = resultViews[7];
                tv5.setTextColor(getResources().getColor(R.color.red));
            } else if (diff3 > 0.0d) {
                TextView tv6 = resultViews[7];
                tv6.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[7].setText("");
            }
            Double diff4 = CalcHelpers.subtractDoubles(firstLoanAmounts[1], firstLoanAmounts[4]);
            if (UiHelper.setCompareResultAndReturn(diff4, this, resultViews[9]) < 0.0d) {
                TextView tv7 = resultViews[9];
                tv7.setTextColor(getResources().getColor(R.color.red));
            } else if (diff4 > 0.0d) {
                TextView tv8 = resultViews[9];
                tv8.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[9].setText("");
            }
            Double diff5 = CalcHelpers.subtractDoubles(firstLoanAmounts[5], firstLoanAmounts[2]);
            if (UiHelper.setCompareResultAndReturn(diff5, this, resultViews[12]) < 0.0d) {
                TextView tv9 = resultViews[12];
                tv9.setTextColor(getResources().getColor(R.color.red));
            } else if (diff5 > 0.0d) {
                TextView tv10 = resultViews[12];
                tv10.setTextColor(getResources().getColor(R.color.akashi));
            } else {
                resultViews[12].setText("");
            }
            Double diff6 = CalcHelpers.subtractDoubles(firstLoanAmounts[2], firstLoanAmounts[5]);
            if (UiHelper.setCompareResultAndReturn(diff6, this, resultViews[14]) < 0.0d) {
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
    public boolean computed = false;


    public boolean altComputed = false;

    // Builds the monthly and yearly tables of the first loan, or of the alternative loan
    // when activeSchedule is not 1; each loan's tables are built only once.
    public final void computeSchedules() {
        // For each mode the loop runs from month 1 to the month count, writing principal or
        // deposit, interest and balance into the month row. Every 12th month it writes a year row
        // and resets the yearly sums. A tenure of 30 months fills 30 month rows and 2 year rows,
        // and the last 6 months appear in no year row.
        Double interestDue;
        Double interestAccrued;
        Double loanBalance;
        Double principalPayment;
        Double totalPaid;

        if (activeSchedule == 1) {
            switch (currentMode) {
                // Loan: the interest is the monthly rate on the balance, the principal part comes
                // from that interest and the installment in firstLoanRates[1], and the new balance
                // is carried to the next month.
                case 0: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        Double principalAccrued = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = CalcHelpers.subtractDoubles(interestDue, firstLoanRates[1]);
                            monthlyTableA[monthIdx][0] = principalPayment;
                            principalAccrued = BoxedMath.addDoubles(principalPayment, principalAccrued);
                            loanBalance = CalcHelpers.subtractDoubles(principalPayment, loanBalance);
                            monthlyTableA[monthIdx][2] = loanBalance;
                            // Every 12th month closes a year: the sums go to row yearIdx and
                            // restart from 0.
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                resultTable[yearIdx][0] = principalAccrued;
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = loanBalance;
                                interestAccrued = 0.0;
                                principalAccrued = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                // Simple interest: the deposit appears only in month 1's column 0, the interest is
                // worked out once in month 1 and repeated, and each balance builds on the previous
                // row's, which is why row 0 column 2 is seeded with the deposit.
                case 1: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        monthlyTableA[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx <= 1) {
                                monthlyTableA[monthIdx][0] = loanBalance;
                            } else {
                                monthlyTableA[monthIdx][0] = 0.0;
                            }
                            if (monthIdx <= 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, monthlyTableA[monthIdx - 1][2]);
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = monthlyTableA[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                // Only year 1 carries the deposit in column 0.
                                if (yearIdx == 1) {
                                    resultTable[yearIdx][0] = monthlyTableA[0][2];
                                } else {
                                    resultTable[yearIdx][0] = 0.0;
                                }
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                // Compound interest: the interest is recomputed on the current balance at the
                // spinner's period and repeated in between.
                case 2: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        monthlyTableA[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx <= 1) {
                                monthlyTableA[monthIdx][0] = loanBalance;
                            } else {
                                monthlyTableA[monthIdx][0] = 0.0;
                            }
                            switch (compoundSpinnerCompareId1) {
                                case 0: {
                                    interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    break;
                                }
                                case 1: {
                                    // Quarterly: recomputed in months 1, 4, 7, 10, 13 and so on,
                                    // where (m − 1) % 3 is 0; months 2 and 3 repeat month 1's
                                    // interest.
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    if (monthIdx > 2 && (monthIdx - 1) % 3 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    break;
                                }
                                case 2: {
                                    // Half-yearly: recomputed in months 1, 7, 13, 19 and so on.
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    if (monthIdx > 2 && (monthIdx - 1) % 6 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    break;
                                }
                                case 3: {
                                    // Yearly: recomputed in months 1, 13, 25 and so on.
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    if (monthIdx > 2 && (monthIdx - 1) % 12 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    break;
                                }
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, monthlyTableA[monthIdx - 1][2]);
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = monthlyTableA[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    resultTable[yearIdx][0] = monthlyTableA[0][2];
                                } else {
                                    resultTable[yearIdx][0] = 0.0;
                                }
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                // Fixed deposit: the quarterly rhythm of case 2's position 1, whatever the spinner
                // holds.
                case 3: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        monthlyTableA[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx <= 1) {
                                monthlyTableA[monthIdx][0] = loanBalance;
                            } else {
                                monthlyTableA[monthIdx][0] = 0.0;
                            }
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            }
                            if (monthIdx > 2 && (monthIdx - 1) % 3 == 0) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, monthlyTableA[monthIdx - 1][2]);
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = monthlyTableA[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    resultTable[yearIdx][0] = monthlyTableA[0][2];
                                } else {
                                    resultTable[yearIdx][0] = 0.0;
                                }
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                // Recurring deposit: column 0 holds the fixed monthly deposit, totalPaid sums the
                // deposits for each year, and from month 2 the balance adds a fresh deposit before
                // the interest is combined. The month count here is three times the entry, as set
                // by calculate().
                case 4: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.subtractDoubles(loanBalance, loanBalance * firstLoanRates[0]);
                            } else {
                                // From month 2 the interest is worked out on the previous balance
                                // plus one deposit, through LoanMath.subtractSum.
                                interestDue = LoanMath.subtractSum(loanBalance, Double.parseDouble(inputValues[0]), firstLoanRates[0] * (loanBalance + Double.parseDouble(inputValues[0])));
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            monthlyTableA[monthIdx][0] = Double.parseDouble(inputValues[0]);
                            totalPaid = CalcHelpers.addAsDouble(inputValues[0], totalPaid);
                            if (monthIdx == 1) {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance);
                            } else {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance + Double.parseDouble(inputValues[0]));
                            }
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = principalPayment;
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                // Year rows hold the deposits paid that year, the year's interest,
                                // and the closing balance.
                                resultTable[yearIdx][0] = totalPaid;
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                                totalPaid = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                // SIP: like case 4, except that the interest is the monthly rate times the balance
                // plus the deposit from month 2.
                case 5: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            } else {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance + Double.parseDouble(inputValues[0]));
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            monthlyTableA[monthIdx][0] = Double.parseDouble(inputValues[0]);
                            totalPaid = CalcHelpers.addAsDouble(inputValues[0], totalPaid);
                            if (monthIdx == 1) {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance);
                            } else {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance + Double.parseDouble(inputValues[0]));
                            }
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = principalPayment;
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                resultTable[yearIdx][0] = totalPaid;
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                                totalPaid = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
            }
        } else {
            // Second entry: the same cases with fields 3 to 5, altRateFactors, altMonthCount,
            // altCompoundingMode and the alt tables, guarded by altComputed.
            switch (currentMode) {
                case 0: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        Double principalAccrued = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = CalcHelpers.subtractDoubles(interestDue, altRateFactors[1]);
                            altSchedule[monthIdx][0] = principalPayment;
                            principalAccrued = BoxedMath.addDoubles(principalPayment, principalAccrued);
                            loanBalance = CalcHelpers.subtractDoubles(principalPayment, loanBalance);
                            altSchedule[monthIdx][2] = loanBalance;
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                altYearlySummary[yearIdx][0] = principalAccrued;
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = loanBalance;
                                interestAccrued = 0.0;
                                principalAccrued = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 1: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        altSchedule[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx <= 1) {
                                altSchedule[monthIdx][0] = loanBalance;
                            } else {
                                altSchedule[monthIdx][0] = 0.0;
                            }
                            if (monthIdx <= 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, altSchedule[monthIdx - 1][2]);
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = altSchedule[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    altYearlySummary[yearIdx][0] = altSchedule[0][2];
                                } else {
                                    altYearlySummary[yearIdx][0] = 0.0;
                                }
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 2: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        altSchedule[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx <= 1) {
                                altSchedule[monthIdx][0] = loanBalance;
                            } else {
                                altSchedule[monthIdx][0] = 0.0;
                            }
                            switch (altCompoundingMode) {
                                case 0: {
                                    interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    break;
                                }
                                case 1: {
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    if (monthIdx > 2 && (monthIdx - 1) % 3 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    break;
                                }
                                case 2: {
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    if (monthIdx > 2 && (monthIdx - 1) % 6 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    break;
                                }
                                case 3: {
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    if (monthIdx > 2 && (monthIdx - 1) % 12 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    break;
                                }
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, altSchedule[monthIdx - 1][2]);
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = altSchedule[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    altYearlySummary[yearIdx][0] = altSchedule[0][2];
                                } else {
                                    altYearlySummary[yearIdx][0] = 0.0;
                                }
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 3: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        altSchedule[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx <= 1) {
                                altSchedule[monthIdx][0] = loanBalance;
                            } else {
                                altSchedule[monthIdx][0] = 0.0;
                            }
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            }
                            if (monthIdx > 2 && (monthIdx - 1) % 3 == 0) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, altSchedule[monthIdx - 1][2]);
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = altSchedule[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    altYearlySummary[yearIdx][0] = altSchedule[0][2];
                                } else {
                                    altYearlySummary[yearIdx][0] = 0.0;
                                }
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 4: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.subtractDoubles(loanBalance, loanBalance * altRateFactors[0]);
                            } else {
                                interestDue = LoanMath.subtractSum(loanBalance, Double.parseDouble(inputValues[3]), altRateFactors[0] * (loanBalance + Double.parseDouble(inputValues[3])));
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            altSchedule[monthIdx][0] = Double.parseDouble(inputValues[3]);
                            totalPaid = CalcHelpers.addAsDouble(inputValues[3], totalPaid);
                            if (monthIdx == 1) {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance);
                            } else {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance + Double.parseDouble(inputValues[3]));
                            }
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = principalPayment;
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                altYearlySummary[yearIdx][0] = totalPaid;
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                                totalPaid = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 5: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            } else {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance + Double.parseDouble(inputValues[3]));
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            altSchedule[monthIdx][0] = Double.parseDouble(inputValues[3]);
                            totalPaid = CalcHelpers.addAsDouble(inputValues[3], totalPaid);
                            if (monthIdx == 1) {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance);
                            } else {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance + Double.parseDouble(inputValues[3]));
                            }
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = principalPayment;
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                altYearlySummary[yearIdx][0] = totalPaid;
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                                totalPaid = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
            }
        }
    }
    public final boolean[] observers;
    public int activityNumberSelected;

    // Inserts the grouping separator into the integer part of the number
    public final String groupDigits(String noGroupingNumber) {
        // groupingMode 1 puts a separator every three digits; any other mode puts one before the
        // last three digits and then every two. Integer parts of up to three digits come back
        // unchanged, except that a bare fraction like ".5" gets a leading 0. Integer parts longer
        // than the listed lengths (102 digits in threes mode, 101 otherwise) give an empty string.
        String result = noGroupingNumber;
        StringBuilder sb = new StringBuilder(noGroupingNumber);
        int dotIndex;
        if (noGroupingNumber.contains(".")) {
            dotIndex = noGroupingNumber.indexOf(".");
        } else {
            dotIndex = noGroupingNumber.length();
        }
        int r6 = 0;
        if (groupingMode == 1) {
            if (dotIndex >= 0 && dotIndex <= 3) {
                return dotIndex == 0 ? CalcHelpers.insertAtIndex(noGroupingNumber, 0, "0") : result;
            }
            // Lengths 4, 7, 10 and so on leave one leading digit: separators go at position 1 and
            // then every 4 characters as the string grows, so "1234567" gets one at 1 and at 5,
            // giving "1,234,567" with ',' as the separator.
            if (dotIndex != 4 && dotIndex != 7 && dotIndex != 10 && dotIndex != 13 && dotIndex != 16 && dotIndex != 19
                    && dotIndex != 22 && dotIndex != 25 && dotIndex != 28 && dotIndex != 31 && dotIndex != 34
                    && dotIndex != 37 && dotIndex != 40 && dotIndex != 43 && dotIndex != 46 && dotIndex != 49
                    && dotIndex != 52 && dotIndex != 55 && dotIndex != 58 && dotIndex != 61 && dotIndex != 64
                    && dotIndex != 67 && dotIndex != 70 && dotIndex != 73 && dotIndex != 76 && dotIndex != 79
                    && dotIndex != 82 && dotIndex != 85 && dotIndex != 88 && dotIndex != 91 && dotIndex != 94
                    && dotIndex != 97 && dotIndex != 100) {
                // Lengths 5, 8, 11 and so on start at position 2: "12345" becomes "12,345".
                if (dotIndex != 5 && dotIndex != 8 && dotIndex != 11 && dotIndex != 14 && dotIndex != 17 && dotIndex != 20
                        && dotIndex != 23 && dotIndex != 26 && dotIndex != 29 && dotIndex != 32 && dotIndex != 35
                        && dotIndex != 38 && dotIndex != 41 && dotIndex != 44 && dotIndex != 47 && dotIndex != 50
                        && dotIndex != 53 && dotIndex != 56 && dotIndex != 59 && dotIndex != 62 && dotIndex != 65
                        && dotIndex != 68 && dotIndex != 71 && dotIndex != 74 && dotIndex != 77 && dotIndex != 80
                        && dotIndex != 83 && dotIndex != 86 && dotIndex != 89 && dotIndex != 92 && dotIndex != 95
                        && dotIndex != 98 && dotIndex != 101) {
                    // Lengths 6, 9, 12 and so on start at position 3.
                    if (dotIndex != 6 && dotIndex != 9 && dotIndex != 12 && dotIndex != 15 && dotIndex != 18 && dotIndex != 21
                            && dotIndex != 24 && dotIndex != 27 && dotIndex != 30 && dotIndex != 33 && dotIndex != 36
                            && dotIndex != 39 && dotIndex != 42 && dotIndex != 45 && dotIndex != 48 && dotIndex != 51
                            && dotIndex != 54 && dotIndex != 57 && dotIndex != 60 && dotIndex != 63 && dotIndex != 66
                            && dotIndex != 69 && dotIndex != 72 && dotIndex != 75 && dotIndex != 78 && dotIndex != 81
                            && dotIndex != 84 && dotIndex != 87 && dotIndex != 90 && dotIndex != 93 && dotIndex != 96
                            && dotIndex != 99 && dotIndex != 102) {
                        return "";
                    }
                    // dotIndex grows with each insert, so the loop still reaches the end of the
                    // longer string.
                    for (int curr = 3; curr < dotIndex; dotIndex++, curr += 4) {
                        sb.insert(curr, commaText);
                        result = sb.toString();
                    }
                    return result;
                }
                for (int curr = 2; curr < dotIndex; dotIndex++, curr += 4) {
                    sb.insert(curr, commaText);
                    result = sb.toString();
                }
                return result;
            }
            for (int curr = 1; curr < dotIndex; dotIndex++, curr += 4) {
                sb.insert(curr, commaText);
                result = sb.toString();
            }
            return result;
        }
        // Other grouping mode: the same rule for short numbers.
        if (dotIndex >= 0 && dotIndex <= 3) {
            return dotIndex == 0 ? CalcHelpers.insertAtIndex(noGroupingNumber, 0, "0") : result;
        }
        // Even lengths start at position 1 and odd ones at 2, inserting every three characters;
        // that puts one separator inside the last three digits, which the deleteCharAt below
        // removes.
        if (dotIndex != 4 && dotIndex != 6 && dotIndex != 8 && dotIndex != 10 && dotIndex != 12 && dotIndex != 14
                && dotIndex != 16 && dotIndex != 18 && dotIndex != 20 && dotIndex != 22 && dotIndex != 24 && dotIndex != 26
                && dotIndex != 28 && dotIndex != 30 && dotIndex != 32 && dotIndex != 34 && dotIndex != 36 && dotIndex != 38
                && dotIndex != 40 && dotIndex != 42 && dotIndex != 44 && dotIndex != 46 && dotIndex != 48 && dotIndex != 50
                && dotIndex != 52 && dotIndex != 54 && dotIndex != 56 && dotIndex != 58 && dotIndex != 60 && dotIndex != 62
                && dotIndex != 64 && dotIndex != 66 && dotIndex != 68 && dotIndex != 70 && dotIndex != 72 && dotIndex != 74
                && dotIndex != 76 && dotIndex != 78 && dotIndex != 80 && dotIndex != 82 && dotIndex != 84 && dotIndex != 86
                && dotIndex != 88 && dotIndex != 90 && dotIndex != 92 && dotIndex != 94 && dotIndex != 96 && dotIndex != 98
                && dotIndex != 100) {
            if (dotIndex != 5 && dotIndex != 7 && dotIndex != 9 && dotIndex != 11 && dotIndex != 13 && dotIndex != 15
                    && dotIndex != 17 && dotIndex != 19 && dotIndex != 21 && dotIndex != 23 && dotIndex != 25
                    && dotIndex != 27 && dotIndex != 29 && dotIndex != 31 && dotIndex != 33 && dotIndex != 35
                    && dotIndex != 37 && dotIndex != 39 && dotIndex != 41 && dotIndex != 43 && dotIndex != 45
                    && dotIndex != 47 && dotIndex != 49 && dotIndex != 51 && dotIndex != 53 && dotIndex != 55
                    && dotIndex != 57 && dotIndex != 59 && dotIndex != 61 && dotIndex != 63 && dotIndex != 65
                    && dotIndex != 67 && dotIndex != 69 && dotIndex != 71 && dotIndex != 73 && dotIndex != 75
                    && dotIndex != 77 && dotIndex != 79 && dotIndex != 81 && dotIndex != 83 && dotIndex != 85
                    && dotIndex != 87 && dotIndex != 89 && dotIndex != 91 && dotIndex != 93 && dotIndex != 95
                    && dotIndex != 97 && dotIndex != 99 && dotIndex != 101) {
                return "";
            }
            int curr = 2;
            // For "1234567", inserts at 2, 5 and 8 give "12,34,56,7", and removing the character
            // two places before the end leaves "12,34,567".
            while (curr < dotIndex) {
                sb.insert(curr, commaText);
                result = sb.toString();
                dotIndex++;
                curr += 3;
            }
            // r6 is two places before the end of the integer part, where the extra separator sits:
            // "12345.6" becomes "12,34,5.6" and then "12,345.6".
            if (!result.contains(".")) {
                r6 = result.length() - 2;
            } else {
                r6 = result.indexOf(".") - 2;
            }
        } else {
            // For "123456", inserts at 1, 4 and 7 give "1,23,45,6", and the deletion leaves
            // "1,23,456".
            for (int curr = 1; curr < dotIndex; curr += 3) {
                sb.insert(curr, commaText);
                result = sb.toString();
                dotIndex++;
            }
            if (!result.contains(".")) {
                r6 = result.length() - 2;
            } else {
                r6 = result.indexOf(".") - 2;
            }
        }
        // Removes exactly one character, so this step expects the separator to be one character
        // long.
        sb.deleteCharAt(r6);
        result = sb.toString();
        return result;
    }

    public final String formatTwoDecimals(String newText) {
        // "1234.5678" becomes "1234.57" and then "1,234.57" in threes mode. Double strings such as
        // "36000.0" also take this branch and come out as "36,000". Text without a point is only
        // regrouped.
        if (newText.contains(".")) {
            // A point whatever the phone's language: convertNumbersToWords groups the digits
            // before it.
            DecimalFormat twoDecimals = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
            twoDecimals.setMaximumFractionDigits(2);
            newText = convertNumbersToWords(twoDecimals.format(Double.valueOf(Double.parseDouble(newText))));
        } else {
            newText = convertNumbersToWords(newText);
        }
        return newText;
    }

    /**
     * Plots three series for the selected entry from the tables computeSchedules filled: running
     * sums of column 0 and column 1, and the balance in column 2, per month (x = month) or per
     * year (x = years, one point every 12 months). Those rows must be filled first: an unset cell
     * is null, and parsing its text throws.
     */
    public final void updateChart() {
        lineChart.setVisibility(View.VISIBLE);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setDrawGridBackground(true);
        lineChart.setDrawBorders(true);
        lineChart.setDrawMarkers(true);
        lineChart.setBorderWidth(2.5f);
        lineChart.setGridBackgroundColor(Color.TRANSPARENT);
        lineChart.getXAxis().setTextSize(10f);
        lineChart.getAxisLeft().setTextSize(10f);
        lineChart.getAxisLeft().setTextSize(10f);

        if (isLightTheme) {
            lineChart.getXAxis().setTextColor(seriesColors[0]);
            lineChart.getAxisLeft().setTextColor(seriesColors[0]);
            lineChart.getAxisRight().setTextColor(seriesColors[0]);
        } else {
            lineChart.getXAxis().setTextColor(seriesColors[2]);
            lineChart.getAxisLeft().setTextColor(seriesColors[2]);
            lineChart.getAxisRight().setTextColor(seriesColors[2]);
        }

        Legend legend = lineChart.getLegend();
        // Mode 0 uses the label array in order; the deposit modes name the first and last entries
        // Deposit and Total and swap colours 0 and 1 to match the lines.
        int monthBucket = currentMode;
        int check = 0;
        LegendEntry[] entries;

        if (monthBucket == 0) {
            entries = new LegendEntry[3];
            for (int i = 0; i < 3; i++) {
                LegendEntry entry = new LegendEntry();
                entry.formColor = legendColors[i];
                entry.label = String.valueOf(legendLabels[i]);
                entries[i] = entry;
            }
        } else {
            entries = new LegendEntry[3];
            do {
                LegendEntry entry = new LegendEntry();
                if (check == 0) {
                    entry.formColor = legendColors[1];
                    entry.label = "Deposit";
                } else if (check == 1) {
                    entry.formColor = legendColors[0];
                    entry.label = String.valueOf(legendLabels[check]);
                } else if (check == 2) {
                    entry.formColor = legendColors[2];
                    entry.label = "Total";
                }
                entries[check] = entry;
                check++;
            } while (check < 3);
        }
        legend.setCustom(entries);
        // legend.g = true; (setCustom above sets it)
        legend.setTextSize(14f);
        legend.setFormSize(10f);
        legend.setTextColor(isLightTheme ? Color.BLACK : Color.WHITE);

        Description desc = new Description();
        desc.setTextColor(isLightTheme ? seriesColors[0] : seriesColors[2]);
        // Offsets of 5 dp converted to pixels.
        desc.setXOffset(Utils.convertDpToPixel(5f));
        desc.setYOffset(Utils.convertDpToPixel(5f));
        // The description names the x-axis unit.
        desc.setText(isDetailView ? "Months" : "Years");
        desc.setTextSize(18f);
        lineChart.setDescription(desc);

        // Cumulative principal
        ArrayList spec = new ArrayList();
        // Year points sit at x = m / 12, so month 12 is x = 1 and month 24 is x = 2; a 30-month
        // tenure gives two points.
        if (activeSchedule == 1) {
            if (!isDetailView) {
                float cumulative = 0f;
                int y = 0;
                for (int m = 1; m <= firstPeriods; m++) {
                    if (m % 12 == 0) {
                        y++;
                        // Each year's column 0 is added to the running total; in simple and
                        // compound modes only year 1 carries a value there, so this line stays
                        // flat after x = 1.
                        cumulative += Float.parseFloat(String.valueOf(resultTable[y][0]));
                        spec.add(new Entry(m / 12f, cumulative));
                    }
                }
            } else {
                int m = 1;
                float cumulative = 0f;
                while (m <= firstPeriods) {
                    cumulative += Float.parseFloat(String.valueOf(monthlyTableA[m][0]));
                    spec.add(new Entry(m, cumulative));
                    m++;
                }
            }
        } else if (!isDetailView) {
            int y = 0;
            float cumulative = 0f;
            for (int m = 1; m <= altMonthCount; m++) {
                if (m % 12 == 0) {
                    y++;
                    cumulative += Float.parseFloat(String.valueOf(altYearlySummary[y][0]));
                    spec.add(new Entry(m / 12f, cumulative));
                }
            }
        } else {
            int m = 1;
            float cumulative = 0f;
            while (m <= altMonthCount) {
                cumulative += Float.parseFloat(String.valueOf(altSchedule[m][0]));
                spec.add(new Entry(m, cumulative));
                m++;
            }
        }

        // Cumulative interest
        ArrayList expenseSeries = new ArrayList();
        if (activeSchedule == 1) {
            if (!isDetailView) {
                int y = 0;
                float cumulative = 0f;
                for (int m = 1; m <= firstPeriods; m++) {
                    if (m % 12 == 0) {
                        y++;
                        cumulative = Float.parseFloat(String.valueOf(resultTable[y][1])) + cumulative;
                        expenseSeries.add(new Entry(m / 12f, cumulative));
                    }
                }
            } else {
                int m = 1;
                float cumulative = 0f;
                while (m <= firstPeriods) {
                    cumulative += Float.parseFloat(String.valueOf(monthlyTableA[m][1]));
                    expenseSeries.add(new Entry(m, cumulative));
                    m++;
                }
            }
        } else if (!isDetailView) {
            int y = 0;
            float cumulative = 0f;
            for (int m = 1; m <= altMonthCount; m++) {
                if (m % 12 == 0) {
                    y++;
                    cumulative = Float.parseFloat(String.valueOf(altYearlySummary[y][1])) + cumulative;
                    expenseSeries.add(new Entry(m / 12f, cumulative));
                }
            }
        } else {
            int m = 1;
            float cumulative = 0f;
            while (m <= altMonthCount) {
                cumulative += Float.parseFloat(String.valueOf(altSchedule[m][1]));
                expenseSeries.add(new Entry(m, cumulative));
                m++;
            }
        }

        // Balance
        ArrayList total = new ArrayList();
        // The balance line plots column 2 as stored, without summing.
        if (activeSchedule == 1) {
            if (!isDetailView) {
                int y = 0;
                for (int m = 1; m <= firstPeriods; m++) {
                    if (m % 12 == 0) {
                        y++;
                        float val = Float.parseFloat(String.valueOf(resultTable[y][2]));
                        total.add(new Entry(m / 12f, val));
                    }
                }
            } else {
                int m = 1;
                while (m <= firstPeriods) {
                    float val = Float.parseFloat(String.valueOf(monthlyTableA[m][2]));
                    total.add(new Entry(m, val));
                    m++;
                }
            }
        } else if (!isDetailView) {
            int y = 0;
            for (int m = 1; m <= altMonthCount; m++) {
                if (m % 12 == 0) {
                    y++;
                    float val = Float.parseFloat(String.valueOf(altYearlySummary[y][2]));
                    total.add(new Entry(m / 12f, val));
                }
            }
        } else {
            int m = 1;
            while (m <= altMonthCount) {
                float val = Float.parseFloat(String.valueOf(altSchedule[m][2]));
                total.add(new Entry(m, val));
                m++;
            }
        }

        LineDataSet dsSpec = new LineDataSet(spec, "Data set 1 ");
        LineDataSet dsExp = new LineDataSet(expenseSeries, "Data set 2 ");
        LineDataSet dsTotal = new LineDataSet(total, "Data set 3 ");
        ArrayList all = new ArrayList();
        all.add(dsSpec);
        all.add(dsExp);
        all.add(dsTotal);

        dsSpec.setDrawFilled(false);
        dsExp.setDrawFilled(false);
        dsTotal.setDrawFilled(false);

        // The line colours follow the legend set above.
        if (currentMode == 0) {
            dsSpec.setColor(legendColors[0]);
            dsExp.setColor(legendColors[1]);
            dsSpec.setCircleColor(legendColors[0]);
            dsExp.setCircleColor(legendColors[1]);
        } else {
            dsSpec.setColor(legendColors[1]);
            dsExp.setColor(legendColors[0]);
            dsSpec.setCircleColor(legendColors[1]);
            dsExp.setCircleColor(legendColors[0]);
        }

        dsTotal.setColor(legendColors[2]);
        dsTotal.setCircleColor(legendColors[2]);
        dsSpec.setDrawCircleHole(false);
        dsExp.setDrawCircleHole(false);
        dsTotal.setDrawCircleHole(false);
        dsSpec.setDrawValues(false);
        dsExp.setDrawValues(false);
        dsTotal.setDrawValues(false);
        dsSpec.setValueTextSize(10f);
        dsExp.setValueTextSize(10f);
        dsTotal.setValueTextSize(10f);
        if (isLightTheme) {
            dsSpec.setValueTextColor(seriesColors[0]);
            dsExp.setValueTextColor(seriesColors[0]);
            dsTotal.setValueTextColor(seriesColors[0]);
        } else {
            dsSpec.setValueTextColor(seriesColors[2]);
            dsExp.setValueTextColor(seriesColors[2]);
            dsTotal.setValueTextColor(seriesColors[2]);
        }

        LineData lineData = new LineData(all);
        lineChart.setData(lineData);
        lineChart.invalidate();
        // notifyDataSetChanged makes the chart recompute its ranges for the new data.
        lineChart.notifyDataSetChanged();
    }

    public fina_loan_compare() {
        // One boxed zero fills every slot; each write replaces a slot, so sharing the zero links
        // nothing.
        Double zero = 0.0;
        // Eight slots each, of which the calculations write indexes 0 and 1.
        firstLoanRates = new Double[]{zero, zero, zero, zero, zero, zero, zero, zero};
        altRateFactors = new Double[]{zero, zero, zero, zero, zero, zero, zero, zero};
        firstLoanAmounts = new Double[]{zero, zero, zero, zero, zero, zero};
        isDetailView = true;
        firstPeriods = 0;
        altMonthCount = 0;
        // 370 month rows and 35 year rows per entry, enough for 360 months and 30 years.
        monthlyTableA = new Double[370][3];
        resultTable = new Double[35][3];
        computed = false;
        altSchedule = new Double[370][3];
        altYearlySummary = new Double[35][3];
        altComputed = false;
        detailPage = 0;
        // Placeholder values until onCreate stores the real colours.
        seriesColors = new int[]{0, 1, 2};
        firstPercents = new float[]{0.0f, 0.0f};
        rangeB = new float[]{0.0f, 0.0f};
        seriesNames = new String[]{"Amount", "Principal", "Interest"};
        legendColors = new int[]{0, 1, 2};
        legendLabels = new String[]{"Principal", "Interest", "Balance"};
        firstValid = false;
        inputsValid = false;
        countA = 0;
        countB = 0;
        countC = 0;
        detailsShown = false;
        indexB = 0;
        tintStates = new ColorStateList[3];
        colorCache = new int[3];
        observers = new boolean[]{true, true};
        activityNumberSelected = 0;
        counterB = 0;
        // Defaults used until applyTheme reads the scale settings from preferences.
        limitValue = 50;
        ratio = 0.85f;
        // Sizes follow their readers.
        enabledFlags = new boolean[]{true, true};
        // The RD comparison (calculate) writes what the tables and differences read (as the pie).
        doubleData = firstLoanRates;
        doubleData2 = altRateFactors;
        compareResultData = firstLoanAmounts;
        doubleData3 = new Double[370][3];
        floatPercent = firstPercents;
        rangeBPercent = rangeB;
        whitetop = new int[3];
        azuretop = new int[3];
        // colargraph and pop_click_arrayboolean share tintStates and enabledFlags, so both names
        // see the same colours and flags.
        colargraph = tintStates;
        pop_click_arrayboolean = enabledFlags;
        valueTable = new Double[370][3];
    }

    public final void playClickFeedback() {
        // 🔊 Sound
        if (buttonSoundOn) {
            // A new player is created for each click and started immediately.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();

            // ScreenshotTask kind 18 receives the player 200 ms later.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new ScreenshotTask(this, 18, mp), 200L);
        }

        // 📳 Vibration
        if (buttonVibrationOn) {
            // FLAG_IGNORE_GLOBAL_SETTING vibrates even when system touch feedback is turned off.
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public final void setMainResult() {
        // DelayedTask kind 1 runs one millisecond later on the main thread; buildPdfLayouts uses
        // it for the monthly table.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 1), 1L);
    }

    public final void resetEq() {
        // DelayedTask kind 0, used for the yearly table.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 0), 1L);
    }

    public void back_button(View view) {
        // Back key: purchased users return to MainActivity at once; others see the ad break if one
        // is ready and otherwise return directly. finish() closes this screen, so it isn't left on
        // the back stack.
        playClickFeedback();
        pref = getSharedPreferences("userdata", MODE_PRIVATE);
        if (pref.getBoolean("alreadypurchased_st", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (!showAdBreak()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void dividebutton_push(View v) {
        // Operators are allowed only in fields 0 to 3, that is, the first entry and the second
        // amount; the second rate and tenure take digits only.
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedField = i;
            }
        }
        if (focusedField < 4) {
            appendInput(getResources().getString(R.string.divideText));
        }
    }

    public void dotbutton_push(View v) {
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedField = i;
            }
        }
        // No decimal point in the tenure fields 2 and 5, which are parsed as whole months.
        if (focusedField != 2 && focusedField != 5) {
            appendInput(getResources().getString(R.string.decimalText));
        }
    }

    public void eightbutton_push(View view) {
        appendInput(getResources().getString(R.string.eightText));

    }

    public void fivebutton_push(View view) {
        appendInput(getResources().getString(R.string.fiveText));

    }

    public void doublezerobutton_push(View view) {
        // Adds two zeros with one press.
        appendInput(getResources().getString(R.string.doublezerotext));

    }

    public TableLayout tableview;
    public final EditText[] editTextPrb = inputFields;
    public int mfocusedEditText = 0;
    public int dpage;
    public boolean firstValue;
    public boolean isWRITE_EXTERNAL_STORAGE = false;

    /**
     * Sets the storage flag from the first result; an empty result array, which a cancelled
     * request gives, counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            isWRITE_EXTERNAL_STORAGE = true;
        } else {
            isWRITE_EXTERNAL_STORAGE = false;
        }
    }

    public void onebutton_push(View view) {
        appendInput(getResources().getString(R.string.oneText));
    }

    public void twobutton_push(View view) {
        appendInput(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View view) {
        appendInput(getResources().getString(R.string.threeText));
    }

    public void fourbutton_push(View view) {
        appendInput(getResources().getString(R.string.fourText));
    }

    public void sixbutton_push(View view) {
        appendInput(getResources().getString(R.string.sixText));
    }

    public void ninebutton_push(View view) {
        appendInput(getResources().getString(R.string.nineText));
    }

    public void multiplybutton_push(View view) {
        // The same field rule as the divide key, tracked in mfocusedEditText.
        for (int i = 0; i < editTextPrb.length; i++) {
            if (editTextPrb[i].isFocused()) {
                mfocusedEditText = i;
            }
        }
        if (mfocusedEditText < 4)
            appendInput(getResources().getString(R.string.multiplyText));
    }

    public void sevenbutton_push(View view) {
        appendInput(getResources().getString(R.string.sevenText));
    }

    public void zerobutton_push(View view) {
        appendInput(getResources().getString(R.string.zeroText));
    }

    public void plusbutton_push(View view) {
        for (int i = 0; i < editTextPrb.length; i++) {
            if (editTextPrb[i].isFocused()) {
                mfocusedEditText = i;
            }
        }
        if (mfocusedEditText < 4)
            appendInput(getResources().getString(R.string.addText));
    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        // Hiding the keypad only changes its visibility; the field contents stay.
        text_allbutton_adv.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        text_allbutton_adv.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        for (int i = 0; i < editTextPrb.length; i++) {
            if (editTextPrb[i].isFocused()) {
                mfocusedEditText = i;
            }
        }
        if (mfocusedEditText < 4)
            appendInput(getResources().getString(R.string.subtractText));
    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        // Opens the developer page link from resources and closes this screen.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    /**
     * Restyles the spinner's shown item (size 18, centred, with the day or night colour) and
     * applies the selection. Before the spinner has laid out a child the call does nothing, and
     * applySpinnerSelection is not called either.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
            if (isLightTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!isLightTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            applySpinnerSelection();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public final void requestStoragePermission() {
        // Write permission is only requested up to API 28; later versions are treated as granted
        // without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(fina_loan_compare.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                isWRITE_EXTERNAL_STORAGE = false;
                // Request code 100; the answer arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(fina_loan_compare.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                isWRITE_EXTERNAL_STORAGE = true;
            }
        } else {
            isWRITE_EXTERNAL_STORAGE = true;
        }
    }

    public final String convertNumbersToWords(String result) {
        // Regroups digits: existing separators are removed, the text is split at every switch
        // between digit-and-point runs and other characters, and each number run goes through
        // groupDigits. "1234+5678" splits into "1234", "+" and "5678" and comes back as
        // "1,234+5,678".
        if (commaAllowed) {
            String tempVal = result;
            tempVal = tempVal.replace(",", "");
            // split into alternating runs of numeric and non-numeric characters
            String[] splitStr = tempVal.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            tempVal = "";
            StringBuilder lastVal = new StringBuilder(tempVal);
            for (int i = 0; i < splitStr.length; i++) {
                // Runs of digits and points are grouped, while operators and other text pass
                // through, so "-1234" becomes "-1,234".
                if (splitStr[i].matches("[0-9.]+")) {
                    tempVal = groupDigits(splitStr[i]);
                } else if (splitStr[i].matches("[0-9]+")) {
                    if (splitStr[i].contains(".")) {
                        tempVal = splitStr[i];
                    } else {
                        tempVal = groupDigits(splitStr[i]);
                    }
                } else {
                    tempVal = splitStr[i];
                }
                lastVal.append(tempVal);
                tempVal = String.valueOf(lastVal);
            }
            tempVal = String.valueOf(lastVal);
            return tempVal;
        } else {
            return result;
        }
    }
}
