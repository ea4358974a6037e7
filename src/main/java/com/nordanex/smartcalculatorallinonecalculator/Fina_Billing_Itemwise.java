/*
 * Runs an Android activity that turns pairs of keypad-entered numbers into per-row amounts and a
 * bill summary. Keypad handlers write into the focused entry of inputFields, whose even and odd
 * slots are the two factors of one row. They then call calculate, which writes the row's product
 * into the matching odd slot of item_1, sums those slots into sub_total_text, and then either
 * hands on to calculate_discount_tax or builds the ranking text in cheaper_text_0 and
 * cheaper_text_1. addItemRow grows inputFields and item_1 by two entries at a time and places each
 * new row in the current entry of pageLayouts, opening a further page layout in pdf_container at
 * fixed row counts. onCreate must read the stored preferences and bind every view field before it
 * calls applyTheme, because applyTheme fills themeTints and textColorFlags, which every bottom
 * sheet opened later reads to color its buttons and text.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
import app.listeners.BackPressCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.NoOpCallback;
import app.listeners.LayoutImageShareTask;
import app.util.ExportUtils;
import com.google.android.gms.internal.ads.ScreenHelpers;
import util.TextJoiner;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.BillingActionListener;
import app.listeners.BillingAdLoadListener;
import app.listeners.CalcHelpers;
import app.listeners.ItemwiseDelayedTask;
import app.listeners.ScrollToBottomTask4;
import app.listeners.SettingsRedirectListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import com.google.android.gms.ads.MobileAds;
import app.listeners.BillingItemTouchListener;
import app.listeners.BillingTipListener;
import app.listeners.FocusTouchListener;
import app.base.ClickDispatcher;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import org.joda.time.DateTime;
import android.os.Build;
import android.widget.Button;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;
import android.widget.Toast;
import app.listeners.BillingItemTouchListener2;
/**
Screen for itemwise billing. A stored choice shows either the shopping-list layout or the
 * unit-price layout. Ads load only without the purchase flag, and at most one bottom tip dialog
 * opens per creation, picked from two stored tip counts.
 *
 * Item-wise billing screen. Rows are pairs of fields, and the screen either ranks rows by amount
 * or applies a discount and tax to the grand total.
 *
 * Itemwise billing screen. applyTheme colors its keyboard, table, totals and system bars from
 * themeIndex, darkTheme and selected, and attaches the touch listeners. The layout must already be
 * set and the view fields assigned, because nothing here checks for null.
 *
 * Item-wise billing screen. Rows of price and discount fields are filled from an on-screen keypad
 * and laid out across page layouts inside pdfContainer.
 */
public class Fina_Billing_Itemwise extends BaseActivity {

    // ==================== BUTTON ANIMATION ====================
    public int maxEntries = 50;
    /**
     * applyTheme overwrites this with the stored "scale_down_value_st" value, whose default is
     * 0.9, so 0.85 holds only until applyTheme has run during onCreate.
     */
    public float scaleDownValue = 0.85f;

    /* =========================
       PREFERENCES & STATES
       ========================= */
    public SharedPreferences preferences;
    /**
     * Serves both as the fallback for every stored animation position read in this class and as
     * the first argument handed to TextJoiner.setWindowBackground and
     * CalcHelpers.setDialogBackground, so changing it changes both uses at once.
     */
    public final static int defaultCode = 0;

    // ==================== DIALOGS & UI STATE ====================
    public Dialog adBreakDialog, extraDialog;
    /**
     * selected is copied from the stored purchase flag in onCreate; it decides whether the sort
     * button toggles the ranking order or opens the upgrade sheet, and which tint applyTheme gives
     * that button. When darkTheme is true, the screen and its sheets use the theme_white colors
     * with black text and light system bars; when it is false, they use theme_black backgrounds.
     */
    public boolean selected = false, soundEnabled = false, hapticEnabled = false, darkTheme = true;
    /**
     * focusedIndex is an index into inputFields: row number focusedIndex / 2, column focusedIndex
     * % 2, so index 5 is the second field of the third row. itemCount counts rows, starting at 1
     * for the row built into the layout.
     */
    public int focusedIndex = 0, itemCount = 1;
    public TextView[] itemLabels = new TextView[2];  // row labels, two per row

    /**
     * addItemRow replaces this array with a longer copy instead of resizing it, so a reference
     * taken before a row is added still sees only the old rows. Even slots hold each row's first
     * factor and odd slots its second, and the order must stay paired with item_1.
     */
    public EditText[] inputFields = new EditText[2]; // row input fields, two per row
    public LinearLayout totalLayout, itemsLayout, taxLayout, discountLayout, roundOffLayout;

    // ==================== INPUTS & LABELS ====================
    public EditText firstEditText, secondEditText;
    public TextView infoText0, infoText1, infoText2, infoText3, infoText4, infoText5,
            infoText6, infoText7, infoText8, infoText9, infoText10, infoText11;
    public LinearLayout contentLayout;
    public TableRow headerRow;

    /* =========================
       PDF GENERATION
       ========================= */
    public final LinearLayout[] pageLayouts = new LinearLayout[14];
    /**
     * pageIndex is the slot of pageLayouts that receives the next row. It starts at 0 and rises by
     * one at each of the ten page-break counts in addItemRow, so it reaches 10 at most when
     * itemCount stops at 120, within the 14 slots.
     */
    public int pageIndex = 0;
    /**
     * requestStoragePermission and onRequestPermissionsResult both write this flag; on API levels
     * above 28 it becomes true without any request.
     */
    public boolean storagePermissionGranted = false;
    public PdfDocument pdfDocument;

    // ==================== TABLE & UI ELEMENTS ====================
    public int dateFormatIndex = 3, sortState = 0, calculationMode = 0;
    /**
     * With false, calculate ranks rows from the smallest amount and uses "<" in the chain; with
     * true, it ranks from the largest and uses ">". change_unit_price_order flips it only while
     * selected is true, then recalculates at once.
     */
    public boolean sortDescending = false;
    public int themeIndex = 0;
    /**
     * Slot 0 gets theme_white_1 only in the light branch of applyTheme, and slots 1 and 2 get the
     * pair chosen by selected_theme. Slot 1 tints primary surfaces such as titles, the reset
     * button and the ascending sort button; slot 2 tints secondary ones such as cancel buttons and
     * the descending sort button. Every sheet reads these tints, so applyTheme has to run first or
     * the tints are null.
     */
    public final ColorStateList[] themeTints = new ColorStateList[3];
    public final int[] themeColors = new int[3];
    public TextView subTotalLabel, grandTotalLabel, statusText;
    /**
     * Index 0 governs text on surfaces tinted with themeTints[1], index 1 text on surfaces tinted
     * with themeTints[2]. In the dark palette a true flag means white text and false means black;
     * in the light palette true means black, and false leaves the layout color or, on the sort
     * button, white. applyTheme clears flags per theme, and nothing in this class sets them back
     * to true.
     */
    public final boolean[] textColorFlags = {true, true};

    // ==================== ADS & UI COMPONENTS ====================
    public AdView adView;
    /**
     * loadAdView returns at once while this is true, so no further banner requests are made after
     * it is set.
     */
    public boolean adViewLoaded = false;
    public float bannerHeight = 0.0f;
    public float appliedBannerHeight = 0.0f;
    public FrameLayout adFrame;
    /**
     * loadAdView increments this before each request and stops when it exceeds 15, which allows 16
     * requests per activity instance.
     */
    public int adViewShowCount = 0;

    /* =========================
       UI COMPONENTS
       ========================= */
    public RelativeLayout headerLayout;
    public InterstitialAd interstitialAd;
    /**
     * While interstitialBlocked is true, showInterstitialIfReady returns without loading;
     * interstitialShowCount counts its loads and ends them once it passes 20.
     */
    public boolean interstitialBlocked = false;
    public int interstitialShowCount = 0;
    public TableLayout billTable;

    public int lastItemIndex = 0;
    public int lastPageIndex = 0;

    // Scales the view around its centre, replacing any running animation
    public static void scaleView(Fina_Billing_Itemwise itemwise, View view, float scaleX, float scaleY) {
        // A press that arrives while an earlier scale is still running would otherwise start from
        // the view's unscaled state on top of a half-finished animation, so the old one is
        // cancelled first.
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        // The pivot is in absolute pixels of the view itself, so a 200 by 120 view scales around
        // (100, 60) and stays centred.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        // The duration in milliseconds comes from maxEntries, which applyTheme reads from
        // "scale_animation_speed_st" with a default of 50.
        scaleAnimation.setDuration(itemwise.maxEntries);
        // fillAfter keeps the view at its final scale after the animation ends. Because every
        // animation here starts from 1.0, a later call with factors of 1.0 replaces it and returns
        // the view to full size.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Increments the counter before loading, and the >20 test therefore allows 21 loads per
     * activity. The result goes to BillingAdLoadListener with mode 1, while the first load in
     * onCreate uses mode 0.
     */
    public static void showInterstitialIfReady(Fina_Billing_Itemwise itemwise) {
        // Load the interstitial only while the screen is visible, up to a retry limit
        if (!itemwise.mainlayout.isShown() || itemwise.interstitialShowCount>20 || itemwise.interstitialBlocked) {
            return;
        }
        itemwise.interstitialShowCount++;
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(itemwise, itemwise.getResources().getString(R.string.interstitialid), adRequest, new BillingAdLoadListener(itemwise, 1));
    }

    /**
     * Does layout work only when banner_hight differs from old_banner_hight, so repeated calls
     * with the same height change nothing. It pads mainlayout by the banner height, resets the
     * keypad layout, and stores the height under "banner_height_st", which the next onCreate uses
     * to pad the screen before any ad has loaded.
     */
    public static void applyBannerPadding(Fina_Billing_Itemwise itemwise) {
        if (itemwise.old_banner_hight != itemwise.banner_hight) {
            itemwise.old_banner_hight = itemwise.banner_hight;

            // The float pixel height is rounded to a whole pixel for the padding, so 137.5 becomes
            // 138.
            itemwise.mainlayout.setPadding(0, Math.round(itemwise.banner_hight), 0, 0);

            TableLayout.LayoutParams tblparams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            // These weight and margin values match the ones onCreate applies from the stored
            // height, so the keypad gets the same layout whichever path sets it.
            tblparams.weight = 1.15f;
            // Converts 5 dp to pixels for the current screen; at density 3 this gives 15 px of
            // side and bottom margin.
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5,
                    itemwise.getResources().getDisplayMetrics()
            );
            tblparams.setMargins(px, 0, px, px);
            itemwise.all_number_button.setLayoutParams(tblparams);

            // Persisting the applied height lets the next launch reserve the banner's space
            // immediately instead of shifting the layout once the ad arrives.
            SharedPreferences.Editor editor = itemwise.preferences.edit();
            editor.putFloat("banner_height_st", itemwise.old_banner_hight);
            editor.apply();
        }
    }

    /**
     * Allows 16 requests because of the >15 test, and none while the screen is hidden or after
     * adViewLoaded is set. The banner stays invisible during loading, and the listener gets mode
     * 0, unlike the mode 1 used for the first load in onCreate.
     */
    public static void loadAdView(Fina_Billing_Itemwise itemwise) {
        if (!itemwise.mainlayout.isShown()|| itemwise.adViewShowCount>15 || itemwise.adViewLoaded) {
            return;
        }
        itemwise.adViewShowCount++;
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        itemwise.adView.setVisibility(View.INVISIBLE);
        itemwise.adView.loadAd(adRequest);
        itemwise.adView.setAdListener(new ItemwiseDelayedTask(itemwise, 0));
    }

    /**
     * Returns true only when an interstitial was held and shown; back_button starts MainActivity
     * itself only on false. The bottom sheet is shown before the ad, so it sits under the ad's
     * window.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // requestWindowFeature must come before setContentView, or the dialog throws, so each
            // call sets up a fresh dialog.
            adBreakDialog = new Dialog(this);
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Non-cancelable, so a back press or outside tap cannot dismiss the sheet while the ad
            // is up.
            adBreakDialog.setCancelable(false);
            if (darkTheme) {
                TextView adWaitTextView = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adLinearlayout_main = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                adWaitTextView.setTextColor(getResources().getColor(R.color.black));
                adWaitTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adLinearlayout_main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycle to the next animation each time the dialog opens
            int selectedAnim = preferences.getInt("ad_break_random_anim_st", defaultCode);
            selectedAnim++;
            // Stored values run 1, 2, 3, 0, 1 and so on. With nothing stored, the default 0 is
            // incremented to 1 before use, so the first ad break plays animation_lottie_2.
            if (selectedAnim > 3) {
                selectedAnim = 0;
            }
            // The new position is written back before the sheet is built, so the next opening
            // continues from here under its own key, apart from the other sheets' keys.
            ScreenHelpers.putIntAndApply(preferences, "ad_break_random_anim_st", selectedAnim);
            switch (selectedAnim) {
                case 1:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                    break;
                case 0:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                    break;
            }

            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(defaultCode, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Passing this activity lets the ad present itself over the screen and over the sheet
            // just shown.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Opens the reset confirmation sheet; the reset itself and the cancel action run through
     * BillingActionListener with codes 3 and 2, each given this dialog so it can be dismissed.
     */
    public void allClrearbutton_push(@SuppressWarnings("unused") View view) {

        playFeedback();
        Dialog bottomDialog = new Dialog(Fina_Billing_Itemwise.this);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomDialog.setContentView(R.layout.bottom_fina_item_wise_reset);
        LinearLayout rest_linearlayout_main = bottomDialog.findViewById(R.id.item_wise_rest_linear_layout);
        TextView discardButton = bottomDialog.findViewById(R.id.bottom_item_wise_reset_0);
        TextView cancelButton = bottomDialog.findViewById(R.id.bottom_item_wise_reset_1);
        TextView resetButton = bottomDialog.findViewById(R.id.bottom_item_wise_reset_2);
        TextView resetTextView = bottomDialog.findViewById(R.id.bottom_reset_title);
        View resetView = bottomDialog.findViewById(R.id.reset_view);
        // Cancel takes the secondary tint and the reset button, title and divider the primary one,
        // which is why cancel's text follows textColorFlags[1] and the other two follow
        // textColorFlags[0] below.
        cancelButton.setBackgroundTintList(themeTints[2]);
        resetButton.setBackgroundTintList(themeTints[1]);
        resetTextView.setBackgroundTintList(themeTints[1]);
        resetView.setBackgroundTintList(themeTints[1]);

        // Light palette: text on the tinted views turns black only where its flag is true;
        // otherwise the layout's own text color stays.
        if (darkTheme) {
            int black = getResources().getColor(R.color.black);
            discardButton.setTextColor(getResources().getColor(R.color.black));
            rest_linearlayout_main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList hintTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (textColorFlags[0]) {
                resetButton.setTextColor(hintTextColor);
                resetTextView.setTextColor(hintTextColor);
            }
            if (textColorFlags[1]) {
                cancelButton.setTextColor(hintTextColor);
            }

        } else {
            // Dark palette: a true flag gives white text on the tinted views and a false flag
            // gives black, so every tinted label gets an explicit color here.
            int white = getResources().getColor(R.color.white);
            ColorStateList hintTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList textColor = ViewHelpers.colorStateListOf(this, R.color.white);
            if (textColorFlags[0]) {
                resetButton.setTextColor(textColor);
                resetTextView.setTextColor(textColor);
            } else {
                resetButton.setTextColor(hintTextColor);
                resetTextView.setTextColor(hintTextColor);
            }
            if (textColorFlags[1]) {
                cancelButton.setTextColor(textColor);
            } else {
                cancelButton.setTextColor(hintTextColor);
            }
        }

        cancelButton.setOnClickListener(new BillingActionListener(this, bottomDialog, 2));
        resetButton.setOnClickListener(new BillingActionListener(this, bottomDialog, 3));
        LottieAnimationView lottieAnimationView = bottomDialog.findViewById(R.id.item_lottie_anim);
        // Cycle to the next animation each time the dialog opens
        int selectedAnim = preferences.getInt("Fina_Billing_Itemwise_random_anim_st", defaultCode);
        selectedAnim++;
        // The reset sheet cycles through four animations under its own key, so opening other
        // sheets does not move its position.
        if (selectedAnim > 3) {
            selectedAnim = 0;
        }
        ScreenHelpers.putIntAndApply(preferences, "Fina_Billing_Itemwise_random_anim_st", selectedAnim);
        switch (selectedAnim) {
            case 1:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                break;
            case 0:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                break;
        }

        // The helpers show the dialog at full width and wrapped height, then the returned
        // attributes get the slide animation; gravity is set afterwards to anchor the sheet at the
        // bottom.
        CalcHelpers.setDialogBackground(defaultCode,
                CalcHelpers.showDialogWindow(bottomDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT),
                bottomDialog).windowAnimations = R.style.DialogAnimation;
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * With selected true, flips between ascending and descending ranking and recolors the button.
     * Without it, opens the upgrade sheet instead, so ranking order cannot change.
     */
    public void change_unit_price_order(@SuppressWarnings("unused") final View view) {

        playFeedback();
        if (selected) {
            if (sortDescending) {
                sortDescending = false;
                up_down_unit_price_text.setText(getResources().getString(R.string.unit_price_ascending));
                up_down_unit_price_text.setBackgroundTintList(themeTints[1]);
                // The text turns white in the light palette when textColorFlags[0] is false and in
                // the dark palette when it is true; otherwise it turns black. This is the same
                // rule applyTheme uses for this button.
                if (darkTheme ? !textColorFlags[0] : textColorFlags[0]) {
                    up_down_unit_price_text.setTextColor(getResources().getColor(R.color.white));
                } else {
                    up_down_unit_price_text.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                sortDescending = true;
                up_down_unit_price_text.setText(getResources().getString(R.string.unit_price_descending));
                up_down_unit_price_text.setBackgroundTintList(themeTints[2]);
                if (darkTheme ? !textColorFlags[1] : textColorFlags[1]) {
                    up_down_unit_price_text.setTextColor(getResources().getColor(R.color.white));
                } else {
                    up_down_unit_price_text.setTextColor(getResources().getColor(R.color.black));
                }
            }
            // calculate reads sortDescending only in ranking mode (which_shopping_list_calculation
            // not 0), where it rebuilds both ranking texts in the new order.
            calculate();
        } else {

            // Builds the upgrade sheet, which has eight feature rows, a title, a plan line and two
            // buttons, all tinted from themeTints.
            Dialog bd = new Dialog(Fina_Billing_Itemwise.this);
            bd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bd.setContentView(R.layout.bottom_pro_version);
            TextView title = bd.findViewById(R.id.bottom_pro_title_text);
            TextView planText = bd.findViewById(R.id.bottom_pro_plan_text);
            title.setBackgroundTintList(themeTints[2]);
            planText.setBackgroundTintList(themeTints[1]);

            TextView textButton0 = bd.findViewById(R.id.bottom_pro_text_button_0);
            TextView textButton1 = bd.findViewById(R.id.bottom_pro_text_button_1);
            textButton0.setBackgroundTintList(themeTints[2]);
            textButton1.setBackgroundTintList(themeTints[1]);

            ImageView[] imageIcons = new ImageView[]{
                    bd.findViewById(R.id.bottom_pro_image_0),
                    bd.findViewById(R.id.bottom_pro_image_1),
                    bd.findViewById(R.id.bottom_pro_image_2),
                    bd.findViewById(R.id.bottom_pro_image_3),
                    bd.findViewById(R.id.bottom_pro_image_4),
                    bd.findViewById(R.id.bottom_pro_image_5),
                    bd.findViewById(R.id.bottom_pro_image_6),
                    bd.findViewById(R.id.bottom_pro_image_7)
            };
            // The first five icons (0 to 4) take the secondary tint and the last three the primary
            // one; the bound 8 matches the array's length.
            for (int i = 0; i < 8; i++) {
                imageIcons[i].setImageTintList(i <= 4 ? themeTints[2] : themeTints[1]);
            }

            TextView[] textViews = new TextView[]{
                    bd.findViewById(R.id.bottom_pro_text_0),
                    bd.findViewById(R.id.bottom_pro_text_1),
                    bd.findViewById(R.id.bottom_pro_text_2),
                    bd.findViewById(R.id.bottom_pro_text_3),
                    bd.findViewById(R.id.bottom_pro_text_4),
                    bd.findViewById(R.id.bottom_pro_text_5),
                    bd.findViewById(R.id.bottom_pro_text_6),
                    bd.findViewById(R.id.bottom_pro_text_7)
            };

            if (darkTheme) {
                int textColor = getResources().getColor(R.color.black);
                LinearLayout bottomMain = bd.findViewById(R.id.bottom_pro_linear_layout);
                bottomMain.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                for (TextView tv : textViews) {
                    tv.setTextColor(textColor);
                }
                ColorStateList hintTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
                if (textColorFlags[0]) {
                    textButton1.setTextColor(hintTextColor);
                    planText.setTextColor(hintTextColor);
                }
                if (textColorFlags[1]) {
                    textButton0.setTextColor(hintTextColor);
                    title.setTextColor(hintTextColor);
                }
            } else {
                int textColor = getResources().getColor(R.color.white);
                LinearLayout bottomMain = bd.findViewById(R.id.bottom_pro_linear_layout);
                bottomMain.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                for (TextView tv : textViews) {
                    tv.setTextColor(textColor);
                }
                ColorStateList hintTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
                ColorStateList textColor1 = ViewHelpers.colorStateListOf(this, R.color.white);
                if (textColorFlags[0]) {
                    textButton1.setTextColor(textColor1);
                    planText.setTextColor(textColor1);
                } else {
                    textButton1.setTextColor(hintTextColor);
                    planText.setTextColor(hintTextColor);
                }
                if (textColorFlags[1]) {
                    textButton0.setTextColor(textColor1);
                    title.setTextColor(textColor1);
                } else {
                    textButton0.setTextColor(hintTextColor);
                    title.setTextColor(hintTextColor);
                }
            }

            // The shown date is three days after now, formatted "dd MMM yyyy" in the device
            // locale, so the month abbreviation follows the user's language.
            Calendar activationCalendar = Calendar.getInstance();
            activationCalendar.add(Calendar.DAY_OF_YEAR, 3);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            String formattedDate2 = dateFormat.format(activationCalendar.getTime());
            TextView activationTextView = textViews[6];
            // Appends " : " and the date to whatever text the seventh row already holds, so
            // reopening the sheet starts from the layout's text again.
            activationTextView.setText(activationTextView.getText().toString() + " : " + formattedDate2);

            // This local shadows the field but opens the same "userdata" file, so the price read
            // and the animation position below use the same store as the rest of the class.
            SharedPreferences preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
            TextView priceTextView = textViews[7];
            // When no price has been stored, the line reads "Offline" in place of a price.
            priceTextView.setText(TextJoiner.join("Starting ", formattedDate2, " : ",
                    preferences.getString("subscription_price_st", "Offline"), " / Year"));

            textButton0.setOnClickListener(new BillingActionListener(this, bd, 7));
            // The left button closes the sheet through BillingActionListener code 7, and the right
            // one goes to SettingsRedirectListener with code 10 and this preferences object.
            textButton1.setOnClickListener(new SettingsRedirectListener(this, bd, preferences, 10));

            LottieAnimationView lottieAnimationView = bd.findViewById(R.id.bottom_pro_lottie_anim);
            // Cycle to the next animation each time the dialog opens
            int selectedAnim = preferences.getInt("pro_bottom_random_anim_st", defaultCode);
            selectedAnim++;

            // This sheet has three animations, so positions wrap after 2: stored values run 1, 2,
            // 0, and the first opening plays animation_lottie_6.
            if (selectedAnim > 2) {
                selectedAnim = 0;
            }

            ScreenHelpers.putIntAndApply(preferences, "pro_bottom_random_anim_st", selectedAnim);
            switch (selectedAnim) {
                case 1:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_6);
                    break;
                case 2:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_7);
                    break;
                case 0:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_5);
                    break;
            }

            CalcHelpers.setDialogBackground(defaultCode,
                    CalcHelpers.showDialogWindow(bd, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT),
                    bd).windowAnimations = R.style.DialogAnimation;
            bd.getWindow().setGravity(Gravity.BOTTOM);

            final ScrollView scrollView = bd.findViewById(R.id.bottom_pro_scroll_view);
            Handler handler = new Handler(Looper.getMainLooper());
            // The scroll task runs on the main looper 1000 ms after the sheet is shown, with mode
            // 2 here; the welcome sheets use 0 and 1.
            handler.postDelayed(new ScrollToBottomTask4(scrollView, 2), 1000);
        }
    }

    /**
     * The on-screen keypad table. equal_button and keyboarddownbutton_push hide it, and
     * keyupdownbutton_push shows it. Its layout params are rewritten whenever banner padding is
     * applied.
     */
    public TableLayout all_number_button;

    public TextView dis, tax;

    /**
     * The sort-order button in ranking mode; its text, tint and text color change in
     * change_unit_price_order and applyTheme.
     */
    public TextView up_down_unit_price_text;

    /**
     * onCreate shows exactly one of the first two layouts, chosen by the stored calculation mode.
     */
    public LinearLayout unit_price_linear_layout, shopping_list_linear_layout, shareall_fianl_linear_layout;
    public LinearLayout appAdvLayout, pdf_lower_part_layout;

    public FrameLayout bannerContainer;
    public RelativeLayout mainlayout;

    public Dialog welcome_dialog_type2;

    /**
     * Percentage entries for the bill mode; insertText, backspace and navigation treat them apart
     * from the row fields, and calculate_discount_tax reads them.
     */
    public EditText tax_text_enter, discount_text_enter;

    //cheaper text
    public TextView cheaper_text_0, cheaper_text_1;

    public TextView textview_1, textview_2, textview_3, textview_4;
    /**
     * Holds the subtotal as a plain number with a dot separator and no grouping, because
     * calculate_discount_tax parses it back with Double.parseDouble.
     */
    public TextView sub_total_text;
    /**
     * Results of calculate_discount_tax, each rounded to at most two decimals; clipboard_button
     * copies total_text in bill mode.
     */
    public TextView discount_text, tax_text, total_text;
    public TextView percentage_1, percentage_2;

    /**
     * New page layouts are appended here by addItemRow at each page break.
     */
    public LinearLayout pdf_container;
    public TableRow itemwise_tbr;

    /**
     * banner_hight is the adaptive banner's height in pixels, and old_banner_hight the height last
     * applied as padding; applyBannerPadding acts only when the two differ.
     */
    public float banner_hight = 0.0F;
    public float old_banner_hight = 0.0F;

    //already purchased
    public boolean clsound_enabled = false;
    public boolean haptic_enabled = false;
    /**
     * Holds the same stored value as darkTheme, both set in one assignment in onCreate; applyTheme
     * reads it for the sort button color.
     */
    public boolean dayornight = true;

    public EditText[] edit = {null, null};
    /**
     * Parallel to inputFields: even slots are the row-number labels, and odd slots the row amounts
     * that calculate writes and sums. addItemRow appends two labels per row.
     */
    public TextView[] item_1 = {null, null};

    public final LinearLayout[] all_second_lower_layout = new LinearLayout[14];
    public int current_pdf_index = 0;

    //date format
    public int formate_date_change = 3;

    /**
     * 0 means bill mode (discount and tax on the subtotal); any other value means ranking mode in
     * calculate.
     */
    public int which_shopping_list_calculation = 0;

    //theme setup
    public int selected_theme = 0;

    public final ColorStateList[] theme_color_setup = new ColorStateList[3];
    public final boolean[] text_color_setup = {true, true};

    //button click listener
    public int activity_number_selected = 0;
    public int favourite_button = 0;

    /**
     * Binds the layout and view fields, starts ads when no purchase is stored, applies stored
     * banner padding, reads the theme and mode, runs applyTheme, and shows the chosen mode's
     * layout. It then points pageLayouts[0] at the first page layout, so addItemRow has a target,
     * and may open one tip sheet. applyTheme must stay after the view lookups and the theme reads
     * above it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the layout file
        setContentView(R.layout.fina_billing_itemwise);

        //prevent the keyboard to popup
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The root layout is also what the ad loaders test with isShown and what playFeedback uses
        // for haptic feedback, so it has to be bound before either can run.
        mainlayout = findViewById(R.id.mainlayout);

        //banner ad
        bannerContainer = findViewById(R.id.bannerContianer);

        //init the preferences

        preferences = getSharedPreferences("userdata", MODE_PRIVATE);

        //ads only when not purchased

        if (!preferences.getBoolean("alreadypurchased_st", false)) {

            // The banner and interstitial below are set up only on this branch, so a purchased
            // user never gets an AdView and adView stays null.
            MobileAds.initialize(this, new NoOpCallback(23));

            // Create a new ad view.

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));

            // Create an ad request.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            // Get the display width in dp
            final DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive size takes the width in dp: 1080 pixels at density 2.75 gives 392.7,
            // truncated to 392.
            final float widthPixels = displayMetrics.widthPixels;
            final float density = displayMetrics.density;
            final int adWidth = (int) (widthPixels / density);

            // Get adaptive ad size and set it to the AdView.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            adView.setAdSize(adSize);
            // The pixel height is kept so applyBannerPadding can later compare it with the stored
            // height and pad the screen to fit.
            banner_hight = adSize.getHeightInPixels(this);

            //keep the banner invisible
            adView.setVisibility(View.INVISIBLE);

            // Start loading the ad.
            adView.loadAd(adRequest);

            // The first banner load reports to ItemwiseDelayedTask with mode 1; retries from
            // loadAdView use mode 0.
            adView.setAdListener(new ItemwiseDelayedTask(this,1));


            //interstial adv
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                // An interstitial is requested only when both the purchase flag and
                // "no_adv_enabled_st" are unset.
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(builder);

                //front interstitial ad
                String fullScreenAds=getResources().getString(R.string.interstitialid);
                // The load result goes to BillingAdLoadListener with mode 0; showAdBreak shows an
                // ad only once interstitialAd holds one.
                InterstitialAd.load(this, fullScreenAds,adRequest2,new BillingAdLoadListener(this,0));

            }

        }


        // A placeholder sheet; showAdBreak builds a fresh one each time, because
        // requestWindowFeature must precede setContentView.
        adBreakDialog = new Dialog(this);


        up_down_unit_price_text = findViewById(R.id.up_down_unit_price_text);

        //cheaper text
        cheaper_text_0 = findViewById(R.id.cheaper_text_0);
        cheaper_text_1 = findViewById(R.id.cheaper_text_1);

        shopping_list_linear_layout = findViewById(R.id.shopping_list_linear_layout);
        unit_price_linear_layout = findViewById(R.id.unit_price_linear_layout);

        shareall_fianl_linear_layout = findViewById(R.id.shopping_list_cal_linear);

        Animation animUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        Animation animDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        //app adv layout
        appAdvLayout = (LinearLayout) findViewById(R.id.app_adv_layout);

        //share all linear layout

        LinearLayout share_all_linear_layout = findViewById(R.id.share_all_linear_layout);

        //pdf linear
        pdf_container = findViewById(R.id.add_new_pdf_linear);
        pdf_lower_part_layout = findViewById(R.id.pdf_lower_part_linear_store_0);

        itemwise_tbr = findViewById(R.id.itemwise_tbr);

        dis = findViewById(R.id.dis);
        tax = findViewById(R.id.tax);
        percentage_1 = findViewById(R.id.percentage_1);
        percentage_2 = findViewById(R.id.percentage_2);

        discount_text = findViewById(R.id.discount_text);
        tax_text = findViewById(R.id.tax_text);
        total_text = findViewById(R.id.total_text);

        discount_text_enter = findViewById(R.id.discount_text_enter);
        tax_text_enter = findViewById(R.id.tax_text_enter);

        sub_total_text = findViewById(R.id.sub_total_text);
        subTotalLabel = findViewById(R.id.sub_total_text_0);
        grandTotalLabel = findViewById(R.id.sub_total_text_1);
        // These assignments make discountLabel and summaryLabel the same views as dis and
        // percentage_1, so applyTheme's coloring through the new names reaches them.
        discountLabel = dis;
        summaryLabel = percentage_1;
        totalLayout = findViewById(R.id.total_linear_layout);

        // itemLabel and textview_1 are one view; applyTheme tints and colors it through itemLabel.
        textview_1 = itemLabel = findViewById(R.id.textview_1);
        textview_2 = findViewById(R.id.textview_2);
        textview_3 = findViewById(R.id.textview_3);
        textview_4 = findViewById(R.id.textview_4);


        // The two fields built into the layout form the first row; addItemRow appends every later
        // row after them, so they keep slots 0 and 1.
        inputFields[0] = findViewById(R.id.edit_1_1);
        inputFields[1] = findViewById(R.id.edit_1_2);



        // Without the soft keyboard, text reaches these fields only through the on-screen keypad,
        // which is why the window is also set to keep the system keyboard hidden.
        discount_text_enter.setShowSoftInputOnFocus(false);
        tax_text_enter.setShowSoftInputOnFocus(false);

        // The touch listeners for the percentage entries get modes 4 and 5; row fields use
        // different listeners.
        discount_text_enter.setOnTouchListener(new BillingItemTouchListener(this,4));
        tax_text_enter.setOnTouchListener(new BillingItemTouchListener(this,5));



        //assign item stuff
        item_1[0] = findViewById(R.id.item_1_1);
        item_1[1] = findViewById(R.id.item_1_2);



        // Each field's listener receives the field's index x, so a touch can be tied back to its
        // slot in inputFields.
        for(int x = 0; x< inputFields.length; x++)
        {
            final int position = x;
            inputFields[position].setShowSoftInputOnFocus(false);
            inputFields[position].setOnTouchListener(new FocusTouchListener(this,x,15));
        }

        //set the first to on focus
        inputFields[0].requestFocus();

        ScrollView item_list_view = findViewById(R.id.item_list_scrollview);


        all_number_button = findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);


        all_number_button.setVisibility(View.VISIBLE);




        //top bar button


        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // The star icon is filled when either of the two stored favourite numbers equals this
        // screen's stored number; otherwise it keeps its layout image.
        activity_number_selected = preferences.getInt("activity_number_selected_st",0);

        favourite_button = preferences.getInt("1_favourite_button_st",233);
        int favourite_button_second = preferences.getInt("2_favourite_button_st",198);

        if (favourite_button == activity_number_selected || favourite_button_second == activity_number_selected)
        {
            //the activity is favourite
            ImageView img = findViewById(R.id.top_bar_button_2);
            img.setImageResource(R.drawable.star_fill);

        }


        // With a purchase stored, no banner exists, so no padding is reserved.
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            old_banner_hight = 0;
        }

        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            //get banner hight
            float old_banner_hight = preferences.getFloat("banner_height_st", 0);

            this.old_banner_hight = old_banner_hight;

            // A stored height of 0 means none has been saved, and the layout keeps its own padding
            // until applyBannerPadding runs.
            if (old_banner_hight != 0) {
                mainlayout.setPadding(0, Math.round(old_banner_hight),0,0);

                TableLayout.LayoutParams all_number_button_layout_params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                all_number_button_layout_params.weight=1.15f;

                int pixel = 5;
                // Converts 5 dp to pixels, the same margin applyBannerPadding sets.
                pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, getResources().getDisplayMetrics());

                all_number_button_layout_params.setMargins(pixel,0,pixel,pixel);
                all_number_button.setLayoutParams(all_number_button_layout_params);

            }

        }

        // selected simply mirrors the stored purchase flag: true only when it is stored as true.
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            selected = preferences.getBoolean("alreadypurchased_st", false);
        } else {
            selected = false;
        }

        // One stored value sets both darkTheme and dayornight, so the two agree for the life of
        // the activity.
        dayornight = darkTheme = preferences.getBoolean("dayornight_st",false);

        // applyTheme runs right after this read and needs darkTheme, selected, selected_theme and
        // all bound views. Moving it above any of them would leave themeTints or textColorFlags
        // wrong for every sheet.
        selected_theme = preferences.getInt("theme_color_store_st",2);

        //set theme to the layout
        applyTheme();

        //get key board preferences
        clsound_enabled = preferences.getBoolean("buttonsound_st",true);

        //get the button vibration
        haptic_enabled = preferences.getBoolean("buttonvibration_st",false);

        preferences.getString("olddiscount_st","");
        preferences.getString("oldtaxrate_st","");

        preferences.getInt("totalappuse_st",1);

        preferences.getBoolean("reviewdone_st",false);

        //date formate chose
        formate_date_change = preferences.getInt("date_format_selected_st",3);

        if(!preferences.getBoolean("alreadypurchased_st",false))
        {
            preferences.getInt("upgpro_st",2);
        }

        // calculationMode keeps a copy of the mode for clipboard_button, while calculate reads
        // which_shopping_list_calculation.
        which_shopping_list_calculation = preferences.getInt("which_shopping_list_choose_st",0);
        calculationMode = which_shopping_list_calculation;

        // Bill mode shows the shopping-list layout. Ranking mode shows the unit-price layout and
        // runs calculate at once; with the empty first row, the amount is 0, cheaper_text_0 reads
        // "Cheapest item : 1" and the chain stays "Cheap items : ".
        if (which_shopping_list_calculation == 0)
        {
            shopping_list_linear_layout.setVisibility(View.VISIBLE);
            unit_price_linear_layout.setVisibility(View.GONE);

            TextView tool_bar_text = findViewById(R.id.title_non_text_0);
            tool_bar_text.setText(R.string.title_name_16);

        }else {
            shopping_list_linear_layout.setVisibility(View.GONE);
            unit_price_linear_layout.setVisibility(View.VISIBLE);

            calculate();
            TextView tool_bar_text = findViewById(R.id.title_non_text_0);
            tool_bar_text.setText(R.string.title_name_17);
        }


        //set the first pdf to property
        pageLayouts[pageIndex] = pdf_lower_part_layout;

        //shared preferences stuff
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // One editor is shared by both tip sheets' listeners, which receive it to write the tip
        // counts.
        SharedPreferences.Editor editor = preferences.edit();

        // One-element arrays let the listeners receive the array object itself rather than a copy
        // of the int, so a count they change is visible through the same array.
        final int[] bottom_tip_0_count = {preferences.getInt("bottom_tip_0_count_st", 0)};
        final int[] go_to_pro_tip_dialog_stuff = {0};
        final int[] bottom_tip_3_count = {preferences.getInt("bottom_tip_3_count_st", 0)};



        // The first tip opens while its stored count is at most 1. Otherwise the second tip opens
        // while its own count is at most 1, and when both counts exceed 1 no tip opens on this
        // creation.
        if(bottom_tip_0_count[0] <= 1)
        {
            //the welcome tip text
            Dialog welcome_dialog = new Dialog(this);
            welcome_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            welcome_dialog.setContentView(R.layout.bottom_welcome);

            TextView welcome_text_tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcome_text_tm_2 = welcome_dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcome_text_tm_3 = welcome_dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcome_text_tm_4 = welcome_dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tip_text_top = welcome_dialog.findViewById(R.id.bottom_welcome_tip_text);

            TextView button_text_tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_text_button_0);

            TextView button_header_textt = welcome_dialog.findViewById(R.id.bottom_welcome_title_text);


            TextView upper_text_tm_tip = welcome_dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The first tip hides the small text above the tip block and fills four text and image
            // rows below.
            upper_text_tm_tip.setVisibility(View.GONE);


            ImageView tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView tm_2 = welcome_dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView tm_3 = welcome_dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView tm_4 = welcome_dialog.findViewById(R.id.bottom_welcome_image_3);

            //dialog scroll view
            final ScrollView bottom_welcome_scroll_view=welcome_dialog.findViewById(R.id.bottom_welcome_scroll_view);


            //dialog linear layout
            LinearLayout bottom_welcome_linear_layout=welcome_dialog.findViewById(R.id.bottom_welcome_linear_layout);

            //colour set
            button_text_tm_1.setBackgroundTintList(themeTints[1]);

            View view[] = {welcome_dialog.findViewById(R.id.welcome_view_0), welcome_dialog.findViewById(R.id.welcome_view_1), welcome_dialog.findViewById(R.id.welcome_view_2), welcome_dialog.findViewById(R.id.welcome_view_3), welcome_dialog.findViewById(R.id.welcome_view_4)};
            // The five divider views take the secondary tint in both palettes.
            for (int x = 0; x < view.length; x++) {
                final int finalX = x;
                view[finalX].setBackgroundTintList(themeTints[2]);
            }

            // Light palette: the sheet gets theme_white backgrounds and black text, and the button
            // turns black only when textColorFlags[0] is true, matching its primary tint.
            if(dayornight)
            {
                //white theme
                final ColorStateList clickableTextColor = ActivityHelpers.billingItemwiseColorStates(this, R.color.black);
                final int uncheckableTextColor = getResources().getColor(R.color.black);



                //set the image colour
                tm_1.setBackgroundTintList(themeTints[1]);
                tm_2.setBackgroundTintList(themeTints[1]);
                tm_3.setBackgroundTintList(themeTints[1]);
                tm_4.setBackgroundTintList(themeTints[1]);



                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                button_header_textt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                tip_text_top.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));


                tip_text_top.setTextColor(uncheckableTextColor);


                button_header_textt.setTextColor(uncheckableTextColor);
                tip_text_top.setTextColor(uncheckableTextColor);

                welcome_text_tm_1.setTextColor(uncheckableTextColor);
                welcome_text_tm_2.setTextColor(uncheckableTextColor);
                welcome_text_tm_3.setTextColor(uncheckableTextColor);
                welcome_text_tm_4.setTextColor(uncheckableTextColor);

                if (textColorFlags[0]) {
                    // Set the clickable text color for the TextView
                    button_text_tm_1.setTextColor(clickableTextColor);
                }

            }else{
                //black theme
                final ColorStateList clickableTextColor = ActivityHelpers.billingItemwiseColorStates(this, R.color.white);
                final ColorStateList uncheckableTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));

                final int uncheckableTextColor_1 = getResources().getColor(R.color.white);


                // Dark palette: theme_black backgrounds and white text; the button gets the white
                // color states only when textColorFlags[0] is false.
                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                button_header_textt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_text_top, uncheckableTextColor_1);


                button_header_textt.setTextColor(uncheckableTextColor_1);
                tip_text_top.setTextColor(uncheckableTextColor_1);

                welcome_text_tm_1.setTextColor(uncheckableTextColor_1);
                welcome_text_tm_2.setTextColor(uncheckableTextColor_1);
                welcome_text_tm_3.setTextColor(uncheckableTextColor_1);
                welcome_text_tm_4.setTextColor(uncheckableTextColor_1);


                if (!textColorFlags[0]) {
                    // Set the clickable text color for the TextView
                    button_text_tm_1.setTextColor(clickableTextColor);
                }

            }

            tip_text_top.setText(getResources().getString(R.string.tip_text_26));
            welcome_text_tm_1.setText(getResources().getString(R.string.tip_text_27));
            welcome_text_tm_2.setText(getResources().getString(R.string.tip_text_28));
            welcome_text_tm_3.setText(getResources().getString(R.string.tip_text_29));
            welcome_text_tm_4.setText(getResources().getString(R.string.tip_text_30));


            tm_1.setImageResource(R.drawable.tip_image_textture_0);
            tm_2.setImageResource(R.drawable.tip_image_textture_1);
            tm_3.setImageResource(R.drawable.tip_image_textture_2);
            tm_4.setImageResource(R.drawable.tip_image_textture_3);



            //header text
            button_header_textt.setText(getResources().getString(R.string.tip_text_1));

            // The listener receives the first two tip rows, the button, both counts, the shared
            // editor and the scroll view, so one button can step the sheet and record progress.
            button_text_tm_1.setOnClickListener(new BillingTipListener(this,go_to_pro_tip_dialog_stuff,welcome_dialog,tm_1,tm_2,welcome_text_tm_1,welcome_text_tm_2,button_text_tm_1,bottom_tip_3_count,editor,bottom_welcome_scroll_view,bottom_tip_0_count));




            welcome_dialog.show();
            // The window size is set after show(), once the dialog window exists, to give a
            // full-width sheet of wrapped height.
            welcome_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            CalcHelpers.setDialogBackground(0,welcome_dialog.getWindow(), welcome_dialog).windowAnimations = R.style.DialogAnimation;
            welcome_dialog.getWindow().setGravity(Gravity.BOTTOM);

            Handler handler = new Handler(Looper.getMainLooper());
            // Scrolls the sheet 1000 ms after it opens, using mode 0; the second tip uses mode 1.
            handler.postDelayed(new ScrollToBottomTask4(bottom_welcome_scroll_view,0), 1000);




        }else if (bottom_tip_3_count[0] <= 1) {
            // The second tip reuses the welcome layout but hides the tip block and rows 2 and 3,
            // leaving two text and image rows and one button.
            Dialog welcome_dialog = new Dialog(this);
            welcome_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            welcome_dialog.setContentView(R.layout.bottom_welcome);


            //all initial declaration
            TextView welcome_text_tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcome_text_tm_2 = welcome_dialog.findViewById(R.id.bottom_welcome_text_1);

            ImageView tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView tm_2 = welcome_dialog.findViewById(R.id.bottom_welcome_image_1);

            TableRow upper_tip_1 = welcome_dialog.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow upper_tip_2 = welcome_dialog.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow upper_tip_3 = welcome_dialog.findViewById(R.id.bottom_welcome_tbr_3);

            LinearLayout upper_text_tip_0 = welcome_dialog.findViewById(R.id.tip_linear_layout);
            upper_text_tip_0.setVisibility(View.GONE);


            TextView button_text_tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_text_button_0);
            button_text_tm_1.setText(getResources().getString(R.string.tip_text_31));


            TextView tip_text_top = welcome_dialog.findViewById(R.id.bottom_welcome_tip_text);
            tip_text_top.setText(getResources().getString(R.string.tip_text_26));

            welcome_text_tm_1.setText(getResources().getString(R.string.tip_text_35));
            welcome_text_tm_2.setText(getResources().getString(R.string.tip_text_34));


            //set photo
            tm_1.setImageResource(R.drawable.tip_image_textture_5);
            tm_2.setImageResource(R.drawable.pro_arrow_texture);

            // Only the arrow image takes the primary tint; the other image keeps its own colors.
            tm_2.setImageTintList(themeTints[1]);

            upper_tip_2.setVisibility(View.GONE);
            upper_tip_3.setVisibility(View.GONE);



            welcome_text_tm_1.setText(getResources().getString(R.string.tip_text_35));
            welcome_text_tm_2.setText(getResources().getString(R.string.tip_text_34));

            button_text_tm_1.setText(getResources().getString(R.string.tip_text_31));

            TextView button_header_textt = welcome_dialog.findViewById(R.id.bottom_welcome_title_text);
            button_header_textt.setText(getResources().getString(R.string.tip_text_1));

            //dialog linear layout
            LinearLayout bottom_welcome_linear_layout=welcome_dialog.findViewById(R.id.bottom_welcome_linear_layout);

            //colour set
            button_text_tm_1.setBackgroundTintList(themeTints[1]);

            View view[] = {welcome_dialog.findViewById(R.id.welcome_view_0), welcome_dialog.findViewById(R.id.welcome_view_1), welcome_dialog.findViewById(R.id.welcome_view_2), welcome_dialog.findViewById(R.id.welcome_view_3), welcome_dialog.findViewById(R.id.welcome_view_4)};
            for (int x = 0; x < view.length; x++) {
                final int finalX = x;
                view[finalX].setBackgroundTintList(themeTints[2]);
            }

            // Same palette rule as the first tip: black text in the light palette and white in the
            // dark one, with the button's text following textColorFlags[0].
            if(dayornight)
            {
                //white theme
                final ColorStateList clickableTextColor = ActivityHelpers.billingItemwiseColorStates(this, R.color.black);
                final int uncheckableTextColor = getResources().getColor(R.color.black);




                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                button_header_textt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tip_text_top, uncheckableTextColor);


                button_header_textt.setTextColor(uncheckableTextColor);
                tip_text_top.setTextColor(uncheckableTextColor);

                welcome_text_tm_1.setTextColor(uncheckableTextColor);
                welcome_text_tm_2.setTextColor(uncheckableTextColor);


                if (textColorFlags[0]) {
                    // Set the clickable text color for the TextView
                    button_text_tm_1.setTextColor(clickableTextColor);
                }

            }else{
                //black theme
                final ColorStateList clickableTextColor = ActivityHelpers.billingItemwiseColorStates(this, R.color.white);
                final ColorStateList uncheckableTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));

                final int uncheckableTextColor_1 = getResources().getColor(R.color.white);


                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                button_header_textt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_text_top, uncheckableTextColor_1);


                button_header_textt.setTextColor(uncheckableTextColor_1);
                tip_text_top.setTextColor(uncheckableTextColor_1);

                welcome_text_tm_1.setTextColor(uncheckableTextColor_1);
                welcome_text_tm_2.setTextColor(uncheckableTextColor_1);

                if (!textColorFlags[0]) {
                    // Set the clickable text color for the TextView
                    button_text_tm_1.setTextColor(clickableTextColor);
                }

            }


            upper_tip_2.setVisibility(View.GONE);
            upper_tip_3.setVisibility(View.GONE);
            //dialog scroll view
            ScrollView scrollView = welcome_dialog.findViewById(R.id.bottom_welcome_scroll_view);

            //button click listener
            Window dialogWindow = CalcHelpers.bindClickAndShow(button_text_tm_1, new ClickDispatcher(this, welcome_dialog, bottom_tip_3_count, editor,24),welcome_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The button was bound to ClickDispatcher code 24 with the second count and the
            // editor; the returned window gets the shared background and slide animation.
            CalcHelpers.setDialogBackground(0,dialogWindow, welcome_dialog).windowAnimations = R.style.DialogAnimation;
            welcome_dialog.getWindow().setGravity(Gravity.BOTTOM);



            // Delay the scroll task using Handler
            Handler handler = new Handler(Looper.getMainLooper());
            // Mode 1 selects the second tip's scroll behaviour in ScrollToBottomTask4.
            handler.postDelayed(new ScrollToBottomTask4(scrollView,1), 1000); // Delay for 1 second





        }


        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed; code 25 selects its behaviour.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 25));





    }


    public final ColorStateList[] custom_colors = new ColorStateList[3];

    public final boolean[] custom_theme_change = {true, true};

    /**
     * Opens the favourite setup sheet; its two action buttons go to BillingActionListener with
     * codes 0 and 1, each given the dialog so the action can close it.
     */
    public void open_fav_bottom_dialog(View c) {
        playFeedback();
        Dialog favouriteSetupBottomDialog = new Dialog(Fina_Billing_Itemwise.this);
        favouriteSetupBottomDialog.requestWindowFeature(1);
        favouriteSetupBottomDialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout favouriteSetupLinearLayout = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottomFavouriteSetupReset0 = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottomFavouriteSetupReset1 = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottomFavouriteSetupReset2 = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView thisTitle = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        View favouriteSetupView = favouriteSetupBottomDialog.findViewById(R.id.favourite_setup_view);

        // Both action buttons take the secondary tint, so their text follows textColorFlags[1];
        // the title and divider take the primary tint and follow textColorFlags[0].
        bottomFavouriteSetupReset1.setBackgroundTintList(themeTints[2]);
        bottomFavouriteSetupReset2.setBackgroundTintList(themeTints[2]);
        thisTitle.setBackgroundTintList(themeTints[1]);
        favouriteSetupView.setBackgroundTintList(themeTints[1]);

        if (darkTheme) {
            int colorBlack = getResources().getColor(R.color.black);
            bottomFavouriteSetupReset0.setTextColor(getResources().getColor(R.color.black));
            favouriteSetupLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList contentColorDark = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (textColorFlags[0]) {
                thisTitle.setTextColor(contentColorDark);
            }
            if (textColorFlags[1]) {
                bottomFavouriteSetupReset1.setTextColor(contentColorDark);
                bottomFavouriteSetupReset2.setTextColor(contentColorDark);
            }
        } else {
            int colorWhite = getResources().getColor(R.color.white);
            ColorStateList contentColorLight = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // Dark palette: a true flag gives the white color states, and a false flag gives plain
            // black.
            ColorStateList customColorLight = ActivityHelpers.billingItemwiseColorStates(this,R.color.white);

            if (textColorFlags[0]) {
                thisTitle.setTextColor(customColorLight);
            } else {
                thisTitle.setTextColor(contentColorLight);
            }
            if (textColorFlags[1]) {
                bottomFavouriteSetupReset2.setTextColor(customColorLight);
                bottomFavouriteSetupReset1.setTextColor(customColorLight);
            } else {
                bottomFavouriteSetupReset2.setTextColor(contentColorLight);
                bottomFavouriteSetupReset1.setTextColor(contentColorLight);
            }
        }
        bottomFavouriteSetupReset1.setOnClickListener(new BillingActionListener(this,favouriteSetupBottomDialog, 0));

        bottomFavouriteSetupReset2.setOnClickListener(new BillingActionListener(this,favouriteSetupBottomDialog, 1));

        LottieAnimationView lottieAnimationView = favouriteSetupBottomDialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations, one step each time the dialog opens
        int getRandomAnimPosition = preferences.getInt("favourite_setup_random_anim_st", 0);
        getRandomAnimPosition++;
        // Four animations under this sheet's own key: stored values run 1, 2, 3, 0, and the first
        // opening plays animation_lottie_2.
        if (getRandomAnimPosition > 3) {
            getRandomAnimPosition = 0;
        }
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", getRandomAnimPosition);
        switch (getRandomAnimPosition) {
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

        // Shows the sheet at full width and wrapped height, then sets the slide animation on the
        // returned attributes.
        CalcHelpers.setDialogBackground(0,CalcHelpers.showDialogWindow(favouriteSetupBottomDialog,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT),favouriteSetupBottomDialog).windowAnimations = R.style.DialogAnimation;

        favouriteSetupBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Offers three export choices, wired to BillingActionListener codes 4, 5 and 6 for the text,
     * image and PDF rows. Only the light palette recolors the sheet; the dark palette keeps the
     * layout's colors.
     */
    public void share_text_image_pdf(View v) {
        playFeedback();
        Dialog dialog = new Dialog(Fina_Billing_Itemwise.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout mainLayout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout textLayout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageLayout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfLayout = dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = dialog.findViewById(R.id.choose_text);
        TextView textShareText = dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = dialog.findViewById(R.id.pdf_share_image);

        if (darkTheme) {
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            chooseText.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            // The PDF icon is tinted through ScreenHelpers.tintImage with the same black the other
            // two icons get directly.
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }

        textLayout.setOnClickListener(new BillingActionListener(this,dialog, 4));
        imageLayout.setOnClickListener(new BillingActionListener(this,dialog, 5));
        pdfLayout.setOnClickListener(new BillingActionListener(this,dialog, 6));

        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0,dialog.getWindow(),dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public EditText[] editText_AmountArray = {null, null};
    public EditText editText_Price, editText_Discount;
    public TextView textView_ItemNumber, textView_AmountValue, textView_TotalValue;
    public TextView textView_DiscountValue, textView_TaxValue, textView_Total;
    public int focusPos = 0;
    public TextView[] textView_ItemNumberArray = {null, null};

    /**
     * Recomputes the focused row's amount, the subtotal, and then either the bill totals or the
     * ranking. It recomputes only the focused row's product; other rows keep the amounts written
     * when they were last edited, since the subtotal re-reads them from their labels.
     */
    public final void calculate() {
        // If either field of the last row is empty, its amount label is set to "0", so a
        // half-filled last row adds nothing to the subtotal.
        if (focusedIndex < inputFields.length) {
            if (inputFields[inputFields.length - 1].length() != 0) {
                if (inputFields[inputFields.length - 2].length() == 0)
                    item_1[item_1.length - 1].setText("0");
            } else
                item_1[item_1.length - 1].setText("0");
        }

        Double sum = 0.0;
        // The focused index is folded to its row: an even index reads itself and the next field,
        // and an odd one reads the previous field and itself. For focusedIndex 3, fields 2 and 3
        // are read and the amount goes to item_1[3].
        String editText_QtyDouble = (focusedIndex % 2 == 0)
                ? inputFields[focusedIndex].getText().toString() : inputFields[focusedIndex - 1].getText().toString();
        int pos = (focusedIndex % 2 == 0) ? focusedIndex + 1 : focusedIndex;
        String editText_PriceDouble = (focusedIndex % 2 == 0)
                ? inputFields[pos].getText().toString() : inputFields[focusedIndex].getText().toString();

        // Text that Double.parseDouble could not read is replaced with "0": an empty field, a lone
        // ".", or a dotted string for which ScreenHelpers.countRemoved returns 2 or more for the
        // dot.
        if (editText_QtyDouble.length() == 0) editText_QtyDouble = "0";
        if (editText_QtyDouble.length() <= 1 && editText_QtyDouble.contains(".")) editText_QtyDouble = "0";
        if (editText_QtyDouble.contains(".") && editText_QtyDouble.length() >= 2
                && ScreenHelpers.countRemoved(editText_QtyDouble, ".", "", editText_QtyDouble.length()) >= 2) editText_QtyDouble = "0";
        // A leading or trailing "E", as in "E5" or "5E", would make Double.parseDouble throw, so
        // it becomes "0" instead.
        if (editText_QtyDouble.startsWith("E") == true) editText_QtyDouble = "0";
        if (editText_QtyDouble.endsWith("E") == true) editText_QtyDouble = "0";

        // Text holding any of the characters I, n, f, t, y, N, a, the ÷ and × signs, plus or minus
        // is treated as zero rather than parsed.
        if (editText_QtyDouble.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) editText_QtyDouble = "0";

        if (editText_PriceDouble.length() == 0) editText_PriceDouble = "0";
        if (editText_PriceDouble.length() <= 1 && editText_PriceDouble.contains(".")) editText_PriceDouble = "0";
        if (editText_PriceDouble.contains(".") && editText_PriceDouble.length() >= 2
                && ScreenHelpers.countRemoved(editText_PriceDouble, ".", "", editText_PriceDouble.length()) >= 2) editText_PriceDouble = "0";
        if (editText_PriceDouble.startsWith("E") == true) editText_PriceDouble = "0";
        if (editText_PriceDouble.endsWith("E") == true) editText_PriceDouble = "0";

        if (editText_PriceDouble.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) editText_PriceDouble = "0";

        // The US symbols and the "#" pattern give a dot separator with no grouping, so the label
        // text can be parsed back; at most two decimals are kept.
        DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(2);
        // The row amount is the product of its two fields: "3" and "2.5" give 7.5, shown as "7.5",
        // while 1/3 would show as "0.33".
        Double s = Double.parseDouble(editText_QtyDouble) * Double.parseDouble(editText_PriceDouble);
        item_1[pos].setText(df.format(s));
        // Only odd slots hold amounts, so the loop steps by two from slot 1, parsing each row's
        // shown text.
        for (int pos2 = 1; pos2 < item_1.length; pos2 = pos2 + 2)
            sum = ExportUtils.add(sum, Double.parseDouble(item_1[pos2].getText().toString()));
        DecimalFormat dft = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        dft.setMaximumFractionDigits(2);
        String tot = dft.format(sum);
        // Rows showing 7.5 and 2 give a subtotal of "9.5"; a whole total such as 10.0 shows as
        // "10".
        sub_total_text.setText(tot);

        // Ranking mode; bill mode goes to calculate_discount_tax at the end instead.
        if (which_shopping_list_calculation != 0) {
            int length = 0;

            // length is the number of rows, one per odd slot, so an item_1 of length 6 gives 3.
            for (int i4 = 1; i4 < item_1.length; i4++)
                if (i4 % 2 != 0) length++;

            Double[] Amounts = new Double[length];
            for (int i4 = 1, j = 0; i4 < item_1.length; i4++)
                if (i4 % 2 != 0) {
                    Amounts[j] = Double.parseDouble(item_1[i4].getText().toString());
                    j++;
                }

            // Sorting a copy keeps Amounts in row order, which the lookup below needs in order to
            // turn a sorted value back into an item number.
            Double[] array2 = new Double[length];
            for (int i4 = 0; i4 < length; i4++)
                array2[i4] = Amounts[i4];

            if (!sortDescending) {
                String comp = "Cheapest item : ";
                String comp2 = "Cheap items : ";

                Arrays.sort(array2);
                // Ranks are tracked for the first seven positions only; an entry that no row fills
                // keeps its default item number 1.
                int[] ivitArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                boolean[] booleanArray = new boolean[]{false, false, false, false, false, false, false};
                int[] ivit = new int[]{0, 0, 0, 0, 0, 0, 0};
                // map each sorted rank back to its 1-based item number
                for (int i4 = 0; i4 < length; i4++) {
                    // Each rank takes the first row whose amount equals its sorted value and whose
                    // index differs from the ivit entries of earlier ranks. With amounts 3, 5, 3
                    // the sorted values are 3, 3, 5: index 0 takes rank 0, index 1 rank 2 and
                    // index 2 rank 1, so ivitArray begins 1, 3, 2.
                    if (array2[0].equals(Amounts[i4]) && !booleanArray[0]) {
                        ivit[0] = i4;
                        ivitArray[0] = i4 + 1;
                        booleanArray[0] = true;
                    }
                    if (length >= 2 && array2[1].equals(Amounts[i4]) && !booleanArray[1] && ivit[0] != i4) {
                        ivit[1] = i4;
                        ivitArray[1] = i4 + 1;
                        booleanArray[1] = true;
                    }
                    if (length >= 3 && array2[2].equals(Amounts[i4]) && !booleanArray[2] && ivit[0] != i4 && ivit[1] != i4) {
                        ivit[2] = i4;
                        ivitArray[2] = i4 + 1;
                        booleanArray[2] = true;
                    }
                    if (length >= 4 && array2[3].equals(Amounts[i4]) && !booleanArray[3] && ivit[0] != i4 && ivit[1] != i4 && ivit[2] != i4) {
                        ivit[3] = i4;
                        ivitArray[3] = i4 + 1;
                        booleanArray[3] = true;
                    }
                    if (length >= 5 && array2[4].equals(Amounts[i4]) && !booleanArray[4] && ivit[0] != i4 && ivit[1] != i4 && ivit[2] != i4
                            && ivit[3] != i4) {
                        ivit[4] = i4;
                        ivitArray[4] = i4 + 1;
                        booleanArray[4] = true;
                    }
                    if (length >= 6 && array2[5].equals(Amounts[i4]) && !booleanArray[5] && ivit[0] != i4 && ivit[1] != i4 && ivit[2] != i4
                            && ivit[3] != i4 && ivit[4] != i4) {
                        ivit[5] = i4;
                        ivitArray[5] = i4 + 1;
                        booleanArray[5] = true;
                    }
                    if (length >= 7 && array2[6].equals(Amounts[i4]) && !booleanArray[6] && ivit[0] != i4 && ivit[1] != i4 && ivit[2] != i4
                            && ivit[3] != i4 && ivit[4] != i4 && ivit[5] != i4) {
                        ivit[6] = i4;
                        ivitArray[6] = i4 + 1;
                        booleanArray[6] = true;
                    }
                }

                // Neighbouring sorted values are joined with "=" when equal and "<" otherwise; the
                // example gives "Cheap items :  1 = 3 < 2". With one row the chain stays "Cheap
                // items : ", and rows past the seventh rank are not listed.
                if (length > 1)
                    if (array2[0].equals(array2[1]))
                        comp2 = "Cheap items :  " + ivitArray[0] + " = " + ivitArray[1];
                    else
                        comp2 = "Cheap items :  " + ivitArray[0] + " < " + ivitArray[1];

                if (length > 2)
                    if (array2[1].equals(array2[2]))
                        comp2 = comp2 + " = " + ivitArray[2];
                    else
                        comp2 = comp2 + " < " + ivitArray[2];

                if (length > 3)
                    if (array2[2].equals(array2[3]))
                        comp2 = comp2 + " = " + ivitArray[3];
                    else
                        comp2 = comp2 + " < " + ivitArray[3];

                if (length > 4)
                    if (array2[3].equals(array2[4]))
                        comp2 = comp2 + " = " + ivitArray[4];
                    else
                        comp2 = comp2 + " < " + ivitArray[4];

                if (length > 5)
                    if (array2[4].equals(array2[5]))
                        comp2 = comp2 + " = " + ivitArray[5];
                    else
                        comp2 = comp2 + " < " + ivitArray[5];

                if (length > 6)
                    if (array2[5].equals(array2[6]))
                        comp2 = comp2 + " = " + ivitArray[6];
                    else
                        comp2 = comp2 + " < " + ivitArray[6];

                // cheaper_text_0 shows the item at rank 0, "Cheapest item : 1" in the example.
                cheaper_text_1.setText(comp2);
                comp = comp + ivitArray[0];
                cheaper_text_0.setText(comp);
            } else {
                String comp = "Priciest item : ";
                String comp2 = "Expensive items : ";

                // The same mapping runs on values sorted largest first: amounts 4, 9, 6 produce
                // "Priciest item : 2" and "Expensive items :  2 > 3 > 1".
                Arrays.sort(array2, Collections.reverseOrder());
                int[] ivitArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                boolean[] booleanArray = new boolean[]{false, false, false, false, false, false, false};

                int[] ivit = new int[]{0, 0, 0, 0, 0, 0, 0};

                // map each sorted rank back to its 1-based item number
                for (int i4 = 0; i4 < length; i4++) {
                    if (array2[0].equals(Amounts[i4])
                            && !booleanArray[0]) {
                        ivit[0] = i4;
                        ivitArray[0] = i4 + 1;
                        booleanArray[0] = true;
                    }
                    if (length >= 2 && array2[1].equals(Amounts[i4]) && !booleanArray[1]
                            && ivit[0] != i4) {
                        ivit[1] = i4;
                        ivitArray[1] = i4 + 1;
                        booleanArray[1] = true;
                    }

                    if (length >= 3
                            && array2[2].equals(Amounts[i4])
                            && !booleanArray[2]
                            && ivit[0] != i4
                            && ivit[1] != i4) {
                        ivit[2] = i4;
                        ivitArray[2] = i4 + 1;
                        booleanArray[2] = true;
                    }

                    if (length >= 4
                            && array2[3].equals(Amounts[i4])
                            && !booleanArray[3]
                            && ivit[0] != i4
                            && ivit[1] != i4
                            && ivit[2] != i4) {
                        ivit[3] = i4;
                        ivitArray[3] = i4 + 1;
                        booleanArray[3] = true;
                    }
                    if (length >= 5
                            && array2[4].equals(Amounts[i4])
                            && !booleanArray[4]
                            && ivit[0] != i4
                            && ivit[1] != i4
                            && ivit[2] != i4
                            && ivit[3] != i4) {
                        ivit[4] = i4;
                        ivitArray[4] = i4 + 1;
                        booleanArray[4] = true;
                    }

                    if (length >= 6
                            && array2[5].equals(Amounts[i4])
                            && !booleanArray[5]
                            && ivit[0] != i4
                            && ivit[1] != i4
                            && ivit[2] != i4
                            && ivit[3] != i4
                            && ivit[4] != i4) {
                        ivit[5] = i4;
                        ivitArray[5] = i4 + 1;
                        booleanArray[5] = true;
                    }

                    if (length >= 7
                            && array2[6].equals(Amounts[i4])
                            && !booleanArray[6]
                            && ivit[0] != i4
                            && ivit[1] != i4
                            && ivit[2] != i4
                            && ivit[3] != i4
                            && ivit[4] != i4
                            && ivit[5] != i4) {
                        ivit[6] = i4;
                        ivitArray[6] = i4 + 1;
                        booleanArray[6] = true;
                    }

                }

                // Neighbouring values are joined with ">" in this order, and "=" still marks equal
                // amounts.
                if (length > 1)
                    if (array2[0].equals(array2[1]))
                        comp2 = "Expensive items :  " + ivitArray[0] + " = " + ivitArray[1];
                    else
                        comp2 = "Expensive items :  " + ivitArray[0] + " > " + ivitArray[1];

                if (length > 2)
                    if (array2[1].equals(array2[2]))
                        comp2 = comp2 + " = " + ivitArray[2];
                    else
                        comp2 = comp2 + " > " + ivitArray[2];

                if (length > 3)
                    if (array2[2].equals(array2[3]))
                        comp2 = comp2 + " = " + ivitArray[3];
                    else
                        comp2 = comp2 + " > " + ivitArray[3];

                if (length > 4)
                    if (array2[3].equals(array2[4]))
                        comp2 = comp2 + " = " + ivitArray[4];
                    else
                        comp2 = comp2 + " > " + ivitArray[4];

                if (length > 5)
                    if (array2[4].equals(array2[5]))
                        comp2 = comp2 + " = " + ivitArray[5];
                    else
                        comp2 = comp2 + " > " + ivitArray[5];

                if (length > 6)
                    if (array2[5].equals(array2[6]))
                        comp2 = comp2 + " = " + ivitArray[6];
                    else
                        comp2 = comp2 + " > " + ivitArray[6];

                cheaper_text_1.setText(comp2);
                comp = comp + ivitArray[0];
                cheaper_text_0.setText(comp);
            }

        } else {
            // Bill mode applies discount and tax to the subtotal that was just written.
            calculate_discount_tax();
        }

    }

    /**
     * Derives the discount, tax and total labels from sub_total_text and the two percentage
     * entries, with each step reading the rounded label text of the step before it.
     */
    public final void calculate_discount_tax() {
        String total = sub_total_text.getText().toString();
        String discount = discount_text_enter.getText().toString();
        String tax = tax_text_enter.getText().toString();

        if (total.length() == 0) total = "0";
        if (total.length() <= 1 && total.contains(".")) total = "0";
        if (total.contains(".") && total.length() >= 2
                && ScreenHelpers.countRemoved(total, ".", "", total.length()) >= 2) total = "0";
        if (total.startsWith("E") == true) total = "0";
        if (total.endsWith("E") == true) total = "0";
        if (total.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) total = "0";
        // The two percentage entries are cleaned by the same rules as row fields, so empty or
        // unreadable input counts as 0.
        if (discount.length() == 0) discount = "0";
        if (discount.length() <= 1 && discount.contains(".")) discount = "0";
        if (discount.contains(".") && discount.length() >= 2
                && ScreenHelpers.countRemoved(discount, ".", "", discount.length()) >= 2) discount = "0";
        if (discount.startsWith("E") == true) discount = "0";
        if (discount.endsWith("E") == true) discount = "0";
        if (discount.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) discount = "0";
        if (tax.length() == 0) tax = "0";
        if (tax.length() <= 1 && tax.contains(".")) tax = "0";
        if (tax.contains(".") && tax.length() >= 2
                && ScreenHelpers.countRemoved(tax, ".", "", tax.length()) >= 2) tax = "0";
        if (tax.startsWith("E") == true) tax = "0";
        if (tax.endsWith("E") == true) tax = "0";

        if (tax.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) tax = "0";
        // The discount text and 100.0 go to CalcHelpers.divideAsDouble; its result g is the factor
        // applied to the subtotal.
        double g = CalcHelpers.divideAsDouble(discount, 100.0);

        // The subtotal is parsed straight from its label, which calculate wrote with a dot
        // separator and no grouping, so the parse can succeed.
        Double v = Double.parseDouble(sub_total_text.getText().toString()) * g;
        DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(2);
        // The discount amount is rounded to at most two decimals, so 33.333 shows as "33.33".
        discount_text.setText(df.format(v));

        Double g2 = Double.parseDouble(tax) / 100.0;
        // The taxable base uses the rounded discount label, so it matches the figure on screen: a
        // subtotal of 200 with a discount label of 20 gives 180.
        Double v2 = Double.parseDouble(sub_total_text.getText().toString()) - Double.parseDouble(discount_text.getText().toString());
        // g2 is the tax percentage over 100, so "5" gives 0.05; CalcHelpers.multiplyBoxedDoubles
        // combines it with the base v2.
        Double v3 = CalcHelpers.multiplyBoxedDoubles(g2, v2);
        DecimalFormat df2 = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        df2.setMaximumFractionDigits(2);
        tax_text.setText(df2.format(v3));

        // The total is the rounded tax label plus the base, so a tax label of 9 on a base of 180
        // shows "189".
        Double v4 = Double.parseDouble(tax_text.getText().toString()) + v2;

        DecimalFormat df3 = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        df3.setMaximumFractionDigits(2);
        total_text.setText(df3.format(v4));

    }

    public int dateStyle_X = 3, sort = 0, width = 50;
    public boolean doubt = false;

    /**
     * Builds today's date as text in the layout chosen by formate_date_change. For day 5, month 3
     * and year Y, case 0 gives "05 Mar Y", case 1 "Mar 05 Y", case 2 "Mar 05,Y", case 3 "05/03/Y",
     * case 4 "03/05/Y", case 5 "05.03.Y", case 6 "05-03-Y" and case 7 "Y-03-05".
     */
    public final String date() {

        // Slot 0 is filler, because Month below runs from 1 to 12 and indexes the array directly.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
                "Sep", "Oct", "Nov", "Dec"};
        String s = "", d = "";
        String D, M;
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
        int[] dateStyle = {c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
        int Date = dateStyle[0], Month = dateStyle[1], Year = dateStyle[2];

        switch (formate_date_change) {
            case 0:
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                d = D + " " + months[Month] + " " + Year;
                break;
            case 1:
                if (Date < 10) s = months[Month] + " 0" + Date;
                else s = months[Month] + " " + Date;

                d = s + " " + Year;
                break;
            case 2:
                if (Date < 10) s = months[Month] + " 0" + Date;
                else s = months[Month] + " " + Date;

                d = s + "," + Year;
                break;
            case 3:
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                if (Month < 10) M = "0" + Month;
                else M = String.valueOf(Month);
                d = D + "/" + M + "/" + Year;
                break;
            case 4:
                if (Month < 10) M = "0" + Month;
                else M = String.valueOf(Month);
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                d = M + "/" + D + "/" + Year;
                break;
            case 5:
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                if (Month < 10) M = "0" + Month;
                else M = String.valueOf(Month);

                d = D + "." + M + "." + Year;
                break;
            case 6:
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                if (Month < 10) M = "0" + Month;
                else M = String.valueOf(Month);

                d = D + "-" + M + "-" + Year;
                break;
            case 7:
                // Case 7 builds the dashes into M and D themselves, so joining year, month and day
                // needs no separator.
                if (Month < 10) M = "-0" + Month;
                else M = "-" + Month;

                if (Date < 10) D = "-0" + Date;
                else D = "-" + Date;

                d = Year + M + D;
                break;
        }
        String s3 = Date + "/" + Month + "/" + Year;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long milliseconds = sdf.parse(s3).getTime();
            DateTime dateTime = new DateTime(milliseconds);
            dateTime.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;

    }
    
    public TextView totalLabel;
    public TableRow summaryRow;
    public EditText discountPercentInput;
    public TextView taxLabel;

    public EditText priceInput;
    /**
     * onCreate points this at percentage_1, so applyTheme colors that view through this name.
     */
    public TextView summaryLabel;
    public TextView discountValue;
    /**
     * onCreate points this at dis.
     */
    public TextView discountLabel;
    public TextView taxValue;
    public TextView grandTotalValue;
    public TextView roundOffValue;
    
    public TextView quantityLabel;
    public TextView unitPriceLabel;
    public TextView amountLabel;
    /**
     * onCreate points this at textview_1, the first header label.
     */
    public TextView itemLabel;
    
    /**
     * Colors the screen from selected_theme and darkTheme, then attaches the keypad, image and
     * sort-button touch listeners. It runs once from onCreate; later rows get their colors from
     * addItemRow, since only the first row exists at this point.
     */
    public final void applyTheme(){
        // This switch fills themeTints[1] and [2] from the chosen pair; a value outside 0 to 59
        // leaves both unchanged, which is null on a fresh activity.
        switch (selected_theme){
            
            case 0: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_color_0_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_color_0_2);
                break;
            }
            
            
            case 1:{
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_1_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_1_2);
                break;
            }
            case 2: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_color_2_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_color_2_2);
                break;
            }
            case 3: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_3_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_3_2);
                break;
            }
            case 4: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_4_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_4_2);
                break;
            }
            case 5: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_5_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_5_2);
                break;
            }
            case 6: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_6_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_6_2);
                break;
            }
            case 7: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_7_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_7_2);
                break;
            }
            case 8: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_8_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_8_2);
                break;
            }
            case 9: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_9_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_9_2);
                break;
            }
            case 10: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_10_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_10_2);
                break;
            }
            case 11: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_11_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_11_2);
                break;
            }
            case 12: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_12_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_12_2);
                break;
            }
            case 13: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_13_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_13_2);
                break;
            }
            case 14: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_14_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_14_2);
                break;
            }
            case 15: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_15_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_15_2);
                break;
            }
            case 16: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_16_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_16_2);
                break;
            }
            case 17: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_17_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_17_2);
                break;
            }
            case 18: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_18_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_18_2);
                break;
            }
            case 19: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_19_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_19_2);
                break;
            }
            case 20: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_20_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_20_2);
                break;
            }
            case 21: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_21_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_21_2);
                break;
            }
            case 22: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_22_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_22_2);
                break;
            }
            case 23: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_23_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_23_2);
                break;
            }
            case 24: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_24_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_24_2);
                break;
            }
            case 25: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_25_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_25_2);
                break;
            }
            case 26: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_26_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_26_2);
                break;
            }
            case 27: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_27_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_27_2);
                break;
            }
            case 28: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_28_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_28_2);
                break;
            }
            case 29: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_29_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_29_2);
                break;
            }
            case 30: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_30_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_30_2);
                break;
            }
            case 31: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_31_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_31_2);
                break;
            }
            case 32: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_32_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_32_2);
                break;
            }
            case 33: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_33_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_33_2);
                break;
            }
            case 34: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_34_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_34_2);
                break;
            }
            case 35: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_35_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_35_2);
                break;
            }
            case 36: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_36_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_36_2);
                break;
            }
            case 37: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_37_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_37_2);
                break;
            }
            case 38: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_38_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_38_2);
                break;
            }
            case 39: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_39_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_39_2);
                break;
            }
            case 40: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_40_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_40_2);
                break;
            }
            case 41: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_41_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_41_2);
                break;
            }
            case 42: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_42_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_42_2);
                break;
            }
            case 43: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_43_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_43_2);
                break;
            }
            case 44: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_44_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_44_2);
                break;
            }
            case 45: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_45_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_45_2);
                break;
            }
            case 46: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_46_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_46_2);
                break;
            }
            case 47: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_47_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_47_2);
                break;
            }
            case 48: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_48_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_48_2);
                break;
            }
            case 49: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_49_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_49_2);
                break;
            }
            case 50: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_50_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_50_2);
                break;
            }
            case 51: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_51_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_51_2);
                break;
            }
            case 52: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_52_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_52_2);
                break;
            }
            case 53: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_53_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_53_2);
                break;
            }
            
            case 54: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_54_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_54_2);
                break;
            }
            
            
            case 55: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_55_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_55_2);
                break;
            }
            case 56: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_56_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_56_2);
                break;
            }
            case 57: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_57_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_57_2);
                break;
            }
            case 58: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_58_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_58_2);
                break;
            }
            case 59: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_59_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_59_2);
                break;
            }
        }
    
        // The second switch stores the same pair as plain ints in themeColors and clears
        // textColorFlags where the tint needs the other text color in the current palette.
        switch (selected_theme){
            // Themes without a flag change keep both flags true, so text on tinted surfaces uses
            // the default for the palette.
            case 0: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_0_2);
             
                break;
            }
            
            case 1: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_1_2);
           
                break;
            }
            case 2: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_2_2);
                //text color
                if(darkTheme){
                    // Theme 2 in the light palette clears flag 1, so text on secondary-tinted
                    // surfaces is no longer forced black there.
                    textColorFlags[1]=false;
                }
           
                break;
            }
            case 3: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_3_2);
                //text color
                if(darkTheme){
                    // Theme 3 in the light palette clears flag 0, which affects text on
                    // primary-tinted surfaces.
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 4: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_4_2);
                //text color
                if(!darkTheme){
                    // Theme 4 in the dark palette clears flag 1, so secondary-tinted buttons get
                    // black text instead of white.
                    textColorFlags[1]=false;
                }
           
                break;
            }
            case 5: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_5_2);
                //text color
                if(!darkTheme){
                    // Theme 5 in the dark palette clears flag 0, so primary-tinted surfaces get
                    // black text.
                    textColorFlags[0]=false;
                }
           
                break;
            }
            case 6: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_6_2);
           
                break;
            }
            case 7: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_7_2);
           
                break;
            }
            case 8: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_8_2);
           
                break;
            }
            case 9: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_9_2);
           
                break;
            }
            case 10: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_10_2);
           
                break;
            }
            case 11: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_11_2);
           
                break;
            }
            case 12: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_12_2);
                //text color
                if(darkTheme){
                    // Theme 12 clears a different flag per palette: flag 0 in the light palette
                    // and flag 1 in the dark one.
                    textColorFlags[0]=false;
                }else {
                    textColorFlags[1]=false;
                }
           
                break;
            }
            case 13: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_13_2);
                //text color
                if(darkTheme){
                    textColorFlags[1]=false;
                }else {
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 14: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_14_2);
                //text color
                if(darkTheme){
                    // Theme 14 in the light palette clears both flags, so no tinted surface is
                    // forced to black text.
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 15: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_15_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 16: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_16_2);
                //text color
                if(!darkTheme){
                    // Theme 16 in the dark palette clears both flags, so every tinted surface gets
                    // black text.
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 17: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_17_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 18: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_18_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 19: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_19_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 20: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_20_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 21: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_21_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 22: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_22_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 23: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_23_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 24: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_24_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 25: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_25_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 26: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_26_2);
                //text color
                if(darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 27: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_27_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 28: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_28_2);
           
                break;
            }
            
            case 29: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_29_2);
           
                break;
            }
            
            case 30: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_30_2);
                //text color
                if(darkTheme){
                    // Theme 30 is the reverse of 12: flag 1 in the light palette and flag 0 in the
                    // dark one.
                    textColorFlags[1]=false;
                }else {
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 31: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_31_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                }else {
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 32: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_32_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 33: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_33_2);
                //text color
                if(darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 34: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_34_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }else {
                    // Theme 34 clears flag 1 in the dark palette and flag 0 in the light one,
                    // matching theme 12's pattern with the branches swapped.
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 35: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_35_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }else {
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 36: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_36_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 37: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_37_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 38: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_38_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 39: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_39_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 40: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_40_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 41: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_41_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 42: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_42_2);
           
                break;
            }
            
            case 43: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_43_2);
           
                break;
            }
            
            case 44: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_44_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 45: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_45_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 46: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_46_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 47: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_47_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 48: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_48_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 49: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_49_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 50: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_50_2);
           
                break;
            }
            
            case 51: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_51_2);
           
                break;
            }
            
            case 52: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_52_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 53: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_53_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            
            case 54: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_54_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 55: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_55_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 56: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_56_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 57: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_57_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 58: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_58_2);
                //text color
                if(!darkTheme){
                    // Theme 58 clears flag 0 in the dark palette and flag 1 in the light one.
                    textColorFlags[0]=false;
                }else{
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 59: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_59_2);
                //text color
                if(!darkTheme){
                    // Theme 59 clears flag 1 in the dark palette and flag 0 in the light one.
                    textColorFlags[1]=false;
                }else{
                    textColorFlags[0]=false;
                }
           
                break;
            }
        }
        // Both hold black, as an int for text and as color states for image tints; they are
        // applied wherever a flag calls for black content.
        int white_dark= getResources().getColor(R.color.black);
        ColorStateList white_cst= ActivityHelpers.billingItemwiseColorStates(this,R.color.black);
        ColorStateList surface_dark=ColorStateList.valueOf( getResources().getColor((darkTheme ? R.color.theme_white_0 :R.color.theme_white_0)  ));
        
        // Limited to API 26 and above, where the light navigation bar flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Window window = getWindow();
            final View view = window.getDecorView();
            int colorToUse = getResources().getColor(R.color.theme_black_0);
            if(darkTheme){
                // Light palette: the light-bar flags are set and both bars take theme_white_0.
                // Dark palette: the flags are cleared and both bars take theme_black_1.
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                colorToUse = getResources().getColor(R.color.theme_white_0);
            }else{
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                colorToUse = getResources().getColor(R.color.theme_black_1);
            }
            // The same color goes to the status and navigation bars, together with the flag that
            // lets the window draw bar backgrounds.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    ,colorToUse,colorToUse);
        }
        
        final View theresultScorllview0= findViewById(R.id.result_scroll_view_0);
        final View theresultScorllview1= findViewById(R.id.result_scroll_view_1);
        
        // Both result scroll views take the primary tint in every palette.
        theresultScorllview0.setBackgroundTintList(themeTints[1]);
        theresultScorllview1.setBackgroundTintList(themeTints[1]);

    
        // The keypad has fifteen buttons, indices 0 to 14; the loops below single out indices 3,
        // 13 and 14.
        final Button[] buttons = new Button[] {
                findViewById(R.id.keyboard_button_0),
                findViewById(R.id.keyboard_button_1),
                findViewById(R.id.keyboard_button_2),
                findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4),
                findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6),
                findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8),
                findViewById(R.id.keyboard_button_9),
                findViewById(R.id.keyboard_button_10),
                findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12),
                findViewById(R.id.keyboard_button_13),
                findViewById(R.id.keyboard_button_14)
        };
        final ImageView[] topim = new ImageView[] {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2),
        };
        
        final ImageView[] lowim =new ImageView[]{
                findViewById(R.id.keyboard_image_0),
                findViewById(R.id.keyboard_image_1),
                findViewById(R.id.keyboard_image_2),
                findViewById(R.id.keyboard_image_3),
                findViewById(R.id.keyboard_image_4),
        };
        
        final LinearLayout alllinearl=findViewById(R.id.share_all_linear_layout);
        
        
       
        // The header labels and the title take the primary tint, so their text follows
        // textColorFlags[0] in the loops below.
        itemLabel.setBackgroundTintList(themeTints[1]);
        textview_4.setBackgroundTintList(themeTints[1]);
        textview_3.setBackgroundTintList(themeTints[1]);
        textview_2.setBackgroundTintList(themeTints[1]);
        TextView title0=findViewById(R.id.title_non_text_0);
        title0.setBackgroundTintList(themeTints[1]);
        
        if(darkTheme) {
            // themeTints[0] is set only in this light branch and backs the plain keypad buttons.
            themeTints[0] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_white_1);
            for (int i = 0; i < buttons.length; i++) {
                // Buttons 13 and 14 take the primary tint. When flag 0 is false, continue skips
                // the black text for the button and the header labels alike, leaving their layout
                // colors.
                if (i == 13 ||i == 14|| i == 15 ) {
                    buttons[i].setBackgroundTintList(themeTints[1]);
                    if(!textColorFlags[0])continue;
                    buttons[i].setTextColor(white_dark);
                    title0.setTextColor(white_dark);
                    itemLabel.setTextColor(white_dark);
                    textview_4.setTextColor(white_dark);
                    textview_3.setTextColor(white_dark);
                    textview_2.setTextColor(white_dark);



                } else if (i == 3) {
                    // Button 3 takes the secondary tint, and its text turns black only when flag 1
                    // allows.
                    buttons[i].setBackgroundTintList(themeTints[2]);
                    if(!textColorFlags[1])continue;
                    buttons[i].setTextColor(white_dark);

                } else {
                    // All other keys get black text on theme_white_1.
                    buttons[i].setTextColor(white_dark);
                    buttons[i].setBackgroundTintList(themeTints[0]);
                }

            }
            // Keypad image 0 takes the secondary tint and follows flag 1; images 1 to 4 take the
            // primary tint and follow flag 0.
            for(int i=0;i<lowim.length;i++){
                if(i>=1){
                    lowim[i].setBackgroundTintList(themeTints[1]);
                    if(!textColorFlags[0])continue;
                    lowim[i].setImageTintList(white_cst);
                }else{
                    lowim[i].setBackgroundTintList(themeTints[2]);
                    if(!textColorFlags[1])continue;
                    lowim[i].setImageTintList(white_cst);

                }
            }
           mainlayout.setBackgroundTintList(ColorStateList.valueOf( getResources().getColor(R.color.theme_white_0)));
            all_number_button.setBackgroundTintList(ColorStateList.valueOf( getResources().getColor(R.color.theme_white_0)));
            alllinearl.setBackgroundTintList(ColorStateList.valueOf( getResources().getColor(R.color.theme_white_0)));
            // The top bar images get black icons on theme_white_0 in the light palette; in the
            // dark palette they keep their layout colors.
            for(int i=0;i< topim.length ;i++){
                topim[i].setImageTintList(ColorStateList.valueOf( getResources().getColor(R.color.black)));
                topim[i].setBackgroundTintList(ColorStateList.valueOf( getResources().getColor(R.color.theme_white_0)));
            }
        }else{


            // Dark palette: the tinted keys and labels turn black only when their flag is false;
            // untinted keys keep their layout colors.
            for(int i=0;i<buttons.length;i++){
                if(i==13 || i==14||i==15 ){
                    buttons[i].setBackgroundTintList(themeTints[1]);
                    if(textColorFlags[0])continue;
                    buttons[i].setTextColor(white_dark);
                    title0.setTextColor(white_dark);
                    itemLabel.setTextColor(white_dark);
                    textview_4.setTextColor(white_dark);
                    textview_3.setTextColor(white_dark);
                    textview_2.setTextColor(white_dark);


                }else if(i==3){
                    buttons[i].setBackgroundTintList(themeTints[2]);
                    if(textColorFlags[1])continue;
                    buttons[i].setTextColor(white_dark);

                }

            }
            for(int i=0;i<lowim.length;i++){
                if(i>=1){
                    lowim[i].setBackgroundTintList(themeTints[1]);
                    if(textColorFlags[0])continue;
                    lowim[i].setImageTintList(white_cst);
                }else{
                    lowim[i].setBackgroundTintList(themeTints[2]);
                    if(textColorFlags[1])continue;
                    lowim[i].setImageTintList(white_cst);

                }
            }
        }
        
        // The first row and the total views get black text on theme_white_1 only in the light
        // palette.
        if(darkTheme){
            inputFields[0].setTextColor(getResources().getColor(R.color.black));
            inputFields[1].setTextColor(getResources().getColor(R.color.black));
            inputFields[0].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputFields[1].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            item_1[0].setTextColor(getResources().getColor(R.color.black));
            item_1[1].setTextColor(getResources().getColor(R.color.black));
            item_1[0].setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            item_1[1].setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            inputFields[0].setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            inputFields[1].setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            TextView totalvall=findViewById(R.id.sub_total_text_0);
            TextView totaltextl=findViewById(R.id.sub_total_text_1);
            totalvall.setTextColor(getResources().getColor(R.color.black));
            totaltextl.setTextColor(getResources().getColor(R.color.black));
            sub_total_text.setTextColor(getResources().getColor(R.color.black));
            total_text.setTextColor(getResources().getColor(R.color.black));
            subTotalLabel.setTextColor(getResources().getColor(R.color.black));
            grandTotalLabel.setTextColor(getResources().getColor(R.color.black));
            discount_text_enter.setTextColor(getResources().getColor(R.color.black));
            discount_text_enter.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            tax_text_enter.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            tax_text_enter.setTextColor(getResources().getColor(R.color.black));
            tax.setTextColor(getResources().getColor(R.color.black));
            tax_text.setTextColor(getResources().getColor(R.color.black));
            discount_text.setTextColor(getResources().getColor(R.color.black));
            percentage_2.setTextColor(getResources().getColor(R.color.black));
            sub_total_text.setTextColor(getResources().getColor(R.color.black));
            discount_text_enter.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            tax_text_enter.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            discount_text.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            percentage_2.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            sub_total_text.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            tax.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            tax_text.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            total_text.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
           itemwise_tbr.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            totalLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            summaryLabel.setTextColor(getResources().getColor(R.color.black));
            discountLabel.setTextColor(getResources().getColor(R.color.black));
        }
        if(selected){
            // With selected true, the sort button starts in its ascending look (primary tint, flag
            // 0); otherwise it takes the secondary tint and flag 1. Text is white when the flag is
            // false in the light palette or true in the dark one, and black in the other cases.
            up_down_unit_price_text.setBackgroundTintList(themeTints[1]);
            up_down_unit_price_text.setTextColor( (dayornight ? (textColorFlags[0]==false ? getResources().getColor(R.color.white):getResources().getColor(R.color.black)) :(textColorFlags[0]==true ? getResources().getColor(R.color.white):getResources().getColor(R.color.black))));
        }else{
            up_down_unit_price_text.setBackgroundTintList(themeTints[2]);
            up_down_unit_price_text.setTextColor( (dayornight ? (textColorFlags[1]==false ? getResources().getColor(R.color.white):getResources().getColor(R.color.black)) :(textColorFlags[1]==true ? getResources().getColor(R.color.white):getResources().getColor(R.color.black))));

            
        }
        
        // These are read after the coloring because only the touch listeners attached below and
        // scaleView use them.
        scaleDownValue = preferences.getFloat("scale_down_value_st", 0.9f);
        maxEntries = preferences.getInt("scale_animation_speed_st", 50);
        // Each group gets its own listener mode: 0 for keypad buttons, 1 for keypad images, 2 for
        // top bar images and 3 for the sort button.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setOnTouchListener(new BillingItemTouchListener(this,0));
        }
        for (int i = 0; i < lowim.length; i++) {
            lowim[i].setOnTouchListener(new BillingItemTouchListener(this,1));
        }
        for(int i=0;i<topim.length;i++){
            topim[i].setOnTouchListener(new BillingItemTouchListener(this,2));
        }
        TextView updowntext=findViewById(R.id.up_down_unit_price_text);
        updowntext.setOnTouchListener(new BillingItemTouchListener(this,3));
        
    }

    /* =========================
       CONSTANTS
       ========================= */
    private static final int MAX_ITEMS = 120;
    public static final int DEFAULT_STATE = 0;
    public LinearLayout pdfContainer;

    /* =========================
       MODES
       ========================= */


    /* =========================
       STEP 1: KEYPAD INPUT
       ========================= */
    public final void insertText(String symbol) {

        // Inserts a keypad symbol at the cursor of the focused field, checking the discount entry
        // first, then the tax entry, then the row fields, and recalculates after every press.
        playFeedback();

        int start = 0;
        EditText targetEdit = null;

        if (discount_text_enter.isFocused()) {

            String before = discount_text_enter.getText().toString();
            // The text is split at the cursor: "12" with the cursor at 1 gives "1" and "2", and
            // the symbol goes between them.
            start = discount_text_enter.getSelectionStart();

            String left = before.substring(0, start);
            String right = before.substring(start);

            discount_text_enter.setText(left + symbol + right);
            targetEdit = discount_text_enter;

        } else if (tax_text_enter.isFocused()) {

            String before = tax_text_enter.getText().toString();
            start = tax_text_enter.getSelectionStart();

            String left = before.substring(0, start);
            String right = before.substring(start);

            tax_text_enter.setText(left + symbol + right);
            targetEdit = tax_text_enter;

        } else {
            // Item rows
            for (int i = 0; i < inputFields.length; i++) {
                // If several row fields report focus, the last one wins; if none does,
                // focusedIndex keeps its earlier value, so the last row field used receives the
                // text.
                if (inputFields[i].isFocused()) focusedIndex = i;
            }

            String before = inputFields[focusedIndex].getText().toString();
            start = inputFields[focusedIndex].getSelectionStart();

            String left = before.substring(0, start);
            String right = before.substring(start);

            inputFields[focusedIndex].setText(left + symbol + right);
            targetEdit = inputFields[focusedIndex];
        }

        // setText puts the cursor back at the start, so it is moved past the inserted symbol: "12"
        // with the cursor at 1 plus "00" becomes "1002" with the cursor at 3.
        targetEdit.setSelection(start + symbol.length());
        // Recalculating on each press keeps the amounts and totals in step with the text.
        calculate();
    }

    /* =========================
       STEP 2: DIGIT BUTTONS
       ========================= */
    public void zerobutton_push(View v) {
        // Each digit handler inserts a string resource, so the keys' output comes from resources
        // and not from literals.
        insertText(getResources().getString(R.string.zeroText));
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
    }


    public void doublezerobutton_push(View v) {
        // One press inserts the whole resource, so the cursor advances by its full length.
        insertText(getResources().getString(R.string.doublezerotext));
    }

    public void dotbutton_push(View v) {
        // Several dots can be typed; calculate turns such text into 0 instead of parsing it.
        insertText(getResources().getString(R.string.decimalText));
    }


    /* =========================
       STEP 3: BACKSPACE
       ========================= */
    public void backspacebutton_push(View v) {

        // Deletes the character before the cursor in the focused field and recalculates.
        playFeedback();

        int position;
        int length;

        // --- Discount field ---
        if (discount_text_enter.isFocused()) {
            position = discount_text_enter.getSelectionStart();
            length = discount_text_enter.getText().length();

            // At cursor position 0 or in an empty field nothing is removed, but the cursor is
            // still moved to the end.
            if (position != 0 && length != 0) {
                SpannableStringBuilder selection =
                        (SpannableStringBuilder) discount_text_enter.getText();
                selection.replace(position - 1, position, "");
                discount_text_enter.setText(selection);
            }

            // The cursor goes to the end, not to where the deletion happened: "1234" with the
            // cursor at 2 becomes "134" with the cursor at 3.
            discount_text_enter.setSelection(discount_text_enter.length());

        }

        // --- Price field ---
        else if (tax_text_enter.isFocused()) {
            position = tax_text_enter.getSelectionStart();
            length = tax_text_enter.getText().length();

            if (position != 0 && length != 0) {
                SpannableStringBuilder selection =
                        (SpannableStringBuilder) tax_text_enter.getText();
                selection.replace(position - 1, position, "");
                tax_text_enter.setText(selection);
            }

            tax_text_enter.setSelection(tax_text_enter.length());

        }

        // --- Dynamic item rows ---
        else {
            for (int i = 0; i < inputFields.length; i++) {
                if (inputFields[i].isFocused()) {
                    focusedIndex = i;
                }
            }

            // The row field is chosen the same way insertText chooses it, so both edit the same
            // field.
            position = inputFields[focusedIndex].getSelectionStart();
            length = inputFields[focusedIndex].getText().length();

            if (position != 0 && length != 0) {
                SpannableStringBuilder selection =
                        (SpannableStringBuilder) inputFields[focusedIndex].getText();
                selection.replace(position - 1, position, "");
                inputFields[focusedIndex].setText(selection);
            }

            inputFields[focusedIndex].setSelection(
                    inputFields[focusedIndex].length()
            );
        }

        // Recalculates after every deletion, including when nothing was deleted.
        calculate();
    }

    /* =========================
       STEP 4: ADD NEW ITEM
       ========================= */

    public void add_new_item_button(View v) {

        // Has no effect while a percentage entry is focused; otherwise it fills empty fields of
        // the last row with "0" and adds a row.
        playFeedback();

        // Do nothing if one of the header fields is focused
        if (discount_text_enter.isFocused() || tax_text_enter.isFocused())
            return;

        // Fill empty fields of the last row with "0" before adding a new row
        if ((focusedIndex != inputFields.length - 1)
                || (focusedIndex != inputFields.length - 2)) {
            // An empty last-row field becomes "0" and the last amount label "0", so the row that
            // is left behind reads as zero and not as blank.
            if (inputFields[inputFields.length - 1].length() == 0) {
                inputFields[inputFields.length - 1].setText("0");
                item_1[item_1.length - 1].setText("0");
            }
            if (inputFields[inputFields.length - 2].length() == 0) {
                inputFields[inputFields.length - 2].setText("0");
                item_1[item_1.length - 1].setText("0");
            }
        }

        addItemRow();
    }

    public final void addItemRow() {

        // With MAX_ITEMS at 120, a call when itemCount is already 120 shows a toast and adds
        // nothing, so there are never more than 120 rows.
        if (itemCount > MAX_ITEMS - 1) {
            Toast.makeText(this, "Max " + MAX_ITEMS + " items supported", Toast.LENGTH_SHORT).show();
            return;
        }
        itemCount++;

        // Ensure the last row has values
        if (inputFields[inputFields.length - 1].length() == 0
                || inputFields[inputFields.length - 2].length() == 0) {
            // The last row is completed with zeros and the focused row recalculated before the new
            // row changes the arrays' lengths, so calculate still indexes the old layout.
            if (inputFields[inputFields.length - 1].length() == 0) {
                inputFields[inputFields.length - 1].setText("0");
            }
            if (inputFields[inputFields.length - 2].length() == 0) {
                inputFields[inputFields.length - 2].setText("0");
            }
            // Find the focused row field
            for (int i = 0; i < inputFields.length; i++) {
                if (inputFields[i].isFocused()) focusedIndex = i;
            }
            calculate();
        }

        // Inflate new row
        View view = getLayoutInflater().inflate(R.layout.add_newrow_fina_billing, null);

        // Price field
        EditText priceField = view.findViewById(R.id.edit_2_1);
        // New fields also take input only from the on-screen keypad.
        priceField.setShowSoftInputOnFocus(false);

        // The array grows by one with the first field, then by one again with the second, keeping
        // each row at an even index followed by an odd one: after the first added row, inputFields
        // has length 4.
        EditText[] tempField = new EditText[inputFields.length + 1];
        System.arraycopy(inputFields, 0, tempField, 0, inputFields.length);
        tempField[tempField.length - 1] = priceField;
        inputFields = tempField;

        // Each new field's listener gets the field itself and its column, 0 or 1.
        priceField.setOnTouchListener(new BillingItemTouchListener2(this, priceField, 0));

        // Discount field
        EditText discountField = view.findViewById(R.id.edit_2_2);
        discountField.setShowSoftInputOnFocus(false);
        EditText[] tempField2 = new EditText[inputFields.length + 1];
        System.arraycopy(inputFields, 0, tempField2, 0, inputFields.length);
        tempField2[tempField2.length - 1] = discountField;
        inputFields = tempField2;
        discountField.setOnTouchListener(new BillingItemTouchListener2(this, discountField, 1));

        // Item label
        TextView itemLabel = view.findViewById(R.id.item_2_1);
        // The number label goes in the even slot and the amount label in the odd slot, in step
        // with inputFields.
        TextView[] tempILabel = new TextView[item_1.length + 1];
        System.arraycopy(item_1, 0, tempILabel, 0, item_1.length);
        tempILabel[tempILabel.length - 1] = itemLabel;
        item_1 = tempILabel;
        // The row number shown is the new itemCount, so the first added row reads "2".
        itemLabel.setText(String.valueOf(itemCount));

        TextView discountLabel = view.findViewById(R.id.item_2_2);
        TextView[] tempDLabel = new TextView[item_1.length + 1];
        System.arraycopy(item_1, 0, tempDLabel, 0, item_1.length);
        tempDLabel[tempDLabel.length - 1] = discountLabel;
        item_1 = tempDLabel;

        // Add row to current page
        pageLayouts[pageIndex].addView(view);

        // Create new PDF page if needed
        if (itemCount == 8 ||
                itemCount == 20 ||
                itemCount == 32 ||
                itemCount == 44 ||
                itemCount == 56 ||
                itemCount == 68 ||
                itemCount == 80 ||
                itemCount == 92 ||
                itemCount == 104 ||
                itemCount == 116) {

            // The row has already gone to the current page. The page break here means the first
            // page takes rows up to 8, and each later page 12 rows (9 to 20, 21 to 32, and so on),
            // with rows 117 to 120 on the last one.
            View pageView = getLayoutInflater()
                    .inflate(R.layout.add_loan_pdf_lower_linear_layout, null);
            pdf_container.addView(pageView);

            // pageIndex is raised before the store, so the new page becomes the target for the
            // next row.
            pageLayouts[++pageIndex] =
                    pageView.findViewById(R.id.pdf_lower_pdf_linear);
        }

        // After the colors below, focus moves to the new row's first field, which is why
        // next_text_button and downward_text_button can leave the rest to this method.
        TableRow tableRow = view.findViewById(R.id.add_itemwise_tbr);

        // Row and text colours depending on theme
        if (darkTheme) {
            // Only the light palette recolors a new row; in the dark palette it keeps the colors
            // from its inflated layout.
            tableRow.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            itemLabel.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            priceField.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            discountField.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            discountLabel.setBackgroundColor(getResources().getColor(R.color.theme_white_1));

            // The last two slots of each array are the new row's, because both were just appended.
            inputFields[inputFields.length - 1].setTextColor(getResources().getColor(R.color.black));
            inputFields[inputFields.length - 2].setTextColor(getResources().getColor(R.color.black));

            inputFields[inputFields.length - 1].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputFields[inputFields.length - 2].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            item_1[item_1.length - 1].setTextColor(getResources().getColor(R.color.black));
            item_1[item_1.length - 2].setTextColor(getResources().getColor(R.color.black));
        }

        // Move focus to new price row
        inputFields[inputFields.length - 2].requestFocus();

    }

    /* =========================
       STEP 5: EQUAL BUTTON
       ========================= */
    public void equal_button(View v) {
        // Recalculates and hides the keypad, without playing the feedback the other keys play.
        calculate();
        all_number_button.setVisibility(View.GONE);
    }

    /* =========================
       STEP 6: NAVIGATION BUTTON
       ========================= */
    public void previous_text_button(View v) {

        playFeedback();

        // Navigation ignores the percentage entries, so it moves only among row fields.
        if (discount_text_enter.isFocused() || tax_text_enter.isFocused()) return;

        // Find current focused row field
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) focusedIndex = i;
        }

        // The first field is already the start, so there is nowhere to go back to.
        if (focusedIndex == 0) return;

        focusedIndex--;

        inputFields[focusedIndex].requestFocus();
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
    }

    public void next_text_button(View v) {

        playFeedback();

        if (discount_text_enter.isFocused()
                || tax_text_enter.isFocused()) {
            return;
        }

        // At the last field, "next" adds a row instead of moving, and addItemRow moves the focus
        // to the new row.
        int maxIndex = inputFields.length - 1;

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedIndex = i;
            }
        }

        if (focusedIndex == maxIndex) {
            addItemRow();
            return;
        }

        focusedIndex++;

        inputFields[focusedIndex].requestFocus();
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
    }

    public void keyupdownbutton_push(View v) {

        playFeedback();

        // Shows the keypad again after equal_button or the down key has hidden it.
        all_number_button.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View v) {

        playFeedback();

        all_number_button.setVisibility(View.GONE);
    }

    public void upward_text_button(View x) {

        playFeedback();

        if ((discount_text_enter.isFocused()) || (tax_text_enter.isFocused())) return;

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) focusedIndex = i;
        }

        // Indexes 0 and 1 are the first row, so up does nothing there.
        if (focusedIndex < 2) return;

        // Moving by two keeps the column: from index 5 (row 3, second field) up goes to index 3.
        focusedIndex -= 2;

        inputFields[focusedIndex].requestFocus();
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
    }

    public void downward_text_button(View x) {

        playFeedback();

        if ((discount_text_enter.isFocused()) || (tax_text_enter.isFocused())) return;

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) focusedIndex = i;
        }

        // From either field of the last row, down adds a row; otherwise it moves to the same
        // column one row lower, so index 2 goes to 4.
        if ((focusedIndex == (inputFields.length - 1))
                || (focusedIndex == (inputFields.length - 2))) {
            addItemRow();
            return;
        }

        focusedIndex += 2;

        inputFields[focusedIndex].requestFocus();
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
    }

    /* =========================
       STEP 7: BACK BUTTON
       ========================= */
    public void back_button(View v) {

        playFeedback();

        // The purchase flag is re-read from storage here, not taken from selected.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean alreadyPurchased =
                preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // Without a purchase, navigation waits for the ad path: MainActivity starts here only
            // when no interstitial could be shown.
            boolean displayed = showAdBreak();
            if (!displayed) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    /* =========================
       STEP 8: OPEN DEVELOPER PAGE
       ========================= */
    public void opendevloperpagebutton_push(View v) {

        playFeedback();

        // Opens the page address from a string resource in whatever app handles ACTION_VIEW, then
        // closes this screen.
        Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(openLink);
        finish();
    }


    /* =========================
       STEP 9: CLIPBOARD
       ========================= */
    public void clipboard_button(View v) {

        playFeedback();

        String text;
        Toast toast;

        // Mode 0: copy the discount value
        if (calculationMode == 0) {
            // Bill mode copies the total; ranking mode copies the first-rank text. An empty source
            // shows "Empty calculation" and leaves the clipboard unchanged.
            if (total_text.length() < 1) {
                text = "Empty calculation";
                toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                ClipboardManager clipboard =
                        (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip's label is "text", and the toast repeats the copied value with "Copied
                // to clipboard" on a second line.
                ClipData clip =
                        ClipData.newPlainText("text", total_text.getText().toString());
                clipboard.setPrimaryClip(clip);
                text = total_text.getText().toString() + "\nCopied to clipboard";
                toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.show();
            }
        }

        // Other modes: copy the cheapest item
        else {
            if (cheaper_text_0.length() < 1) {
                text = "Empty calculation";
                toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                ClipboardManager clipboard =
                        (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("text", cheaper_text_0.getText().toString());
                clipboard.setPrimaryClip(clip);
                text = cheaper_text_0.getText().toString() + "\nCopied to clipboard";
                toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /* =========================
       PDF & PERMISSIONS
       ========================= */
    public final void requestStoragePermission() {

        // Only API 28 and below ask for write access to external storage; later levels set the
        // flag at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {

                // The flag stays false until onRequestPermissionsResult reports a grant; the
                // request uses code 100, and -1 is PackageManager.PERMISSION_DENIED.
                storagePermissionGranted = false;

                // request with permission dialog
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        100);

            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true; // no runtime storage permission requested above API 28
        }
    }


    public final void playFeedback() {

        // Each press creates a new player for the click sound, starts it, and hands it to
        // LayoutImageShareTask with mode 6 after 200 ms.
        if (clsound_enabled) {
            MediaPlayer player = MediaPlayer.create(
                    this,
                    R.raw.button_click_sound
            );

            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            player.start();

            // The player is handed to LayoutImageShareTask 200 ms after it starts.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new LayoutImageShareTask(this, player, 6),
                    200
            );
        }

        // FLAG_IGNORE_GLOBAL_SETTING makes the view vibrate even when system touch feedback is
        // off, so the stored setting alone decides.
        if (haptic_enabled) {
            mainlayout.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            );
        }
    }

    /**
     * Takes its result from the first grant entry, whatever the request code; an empty result, as
     * when the request is interrupted, leaves the flag false.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            storagePermissionGranted = true;

        } else {

            storagePermissionGranted = false;

        }
    }
}
