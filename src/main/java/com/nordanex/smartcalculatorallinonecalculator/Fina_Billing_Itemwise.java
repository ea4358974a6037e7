package com.nordanex.smartcalculatorallinonecalculator;

import app.util.TextJoiner;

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

import app.ads.AdRequest;
import app.ads.AdRequestBuilder;
import app.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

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

import app.interstitial.InterstitialAd;

public class Fina_Billing_Itemwise extends BaseActivity {

    // ==================== BUTTON ANIMATION ====================
    public int maxEntries = 50;
    public float scaleDownValue = 0.85f;

    // ==================== SHARED PREFERENCES & DATA ====================
    public SharedPreferences preferences;
    public final static int defaultCode = 0;

    // ==================== DIALOGS & UI STATE ====================
    public Dialog adBreakDialog, extraDialog;
    public boolean selected = false, soundEnabled = false, hapticEnabled = false, darkTheme = true;
    public int focusedIndex = 0, itemCount = 1;
    public TextView [] itemLabels = {null,null};
    public EditText [] inputFields = {null,null};
    public LinearLayout totalLayout, itemsLayout, taxLayout, discountLayout, roundOffLayout;

    // ==================== INPUTS & LABELS ====================
    public EditText firstEditText, secondEditText;
    public TextView infoText0, infoText1, infoText2, infoText3, infoText4, infoText5,
            infoText6, infoText7, infoText8, infoText9, infoText10, infoText11;
    public LinearLayout contentLayout;
    public TableRow headerRow;

    // ==================== PDF & PERMISSIONS ====================
    public final LinearLayout[] pageLayouts = new LinearLayout[14];
    public int pageIndex = 0;
    public boolean storagePermissionGranted = false;
    public PdfDocument pdfDocument;

    // ==================== TABLE & UI ELEMENTS ====================
    public int dateFormatIndex = 3, sortState = 0, calculationMode = 0;
    public boolean sortDescending = false;
    public int themeIndex = 0;
    public final ColorStateList[] themeTints = new ColorStateList[3];
    public final int[] themeColors = new int[3];
    public TextView subTotalLabel, grandTotalLabel, statusText;
    public final boolean[] textColorFlags = {true, true};

    // ==================== ADS & UI COMPONENTS ====================
    public AdView adView;
    public boolean adViewLoaded = false;
    public float bannerHeight = 0.0f;
    public float appliedBannerHeight = 0.0f;
    public FrameLayout adFrame;
    public int adViewShowCount = 0;
    public RelativeLayout headerLayout;
    public InterstitialAd interstitialAd;
    public boolean interstitialBlocked = false;
    public int interstitialShowCount = 0;
    public TableLayout billTable;

    public int lastItemIndex = 0;
    public int lastPageIndex = 0;

    // Scales the view around its centre, replacing any running animation
    public static void scaleView(Fina_Billing_Itemwise itemwise, View view, float scaleX, float scaleY) {
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        // maxEntries is used here as the duration in milliseconds, so with 50 the press animation
        // lasts 50 ms.
        scaleAnimation.setDuration(itemwise.maxEntries);
        // Keeps the final scale after the animation ends, so the view stays shrunk until the next
        // scaleView call restores it.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Requests a new interstitial through BillingAdLoadListener; it does nothing while the header
     * is hidden or loading is blocked.
     */
    public static void showInterstitialIfReady(Fina_Billing_Itemwise itemwise) {
        // Load the interstitial only while the screen is visible, up to a retry limit
        if (!itemwise.headerLayout.isShown() || itemwise.interstitialShowCount>20 || itemwise.interstitialBlocked) {
            return;
        }
        // The counter goes up before the request, so a check of > 20 allows at most 21 load
        // attempts for this activity instance.
        itemwise.interstitialShowCount++;
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        InterstitialAd.load(itemwise, itemwise.getResources().getString(R.string.interstitialid), adRequest, new BillingAdLoadListener(itemwise, 1));
    }

    /**
     * Reapplies the layout only when the banner height has changed since the last call. The float
     * comparison is exact, so any tiny difference counts as a change.
     */
    public static void applyBannerPadding(Fina_Billing_Itemwise itemwise) {
        if (itemwise.appliedBannerHeight != itemwise.bannerHeight) {
            itemwise.appliedBannerHeight = itemwise.bannerHeight;

            // Top padding in pixels; the height is rounded, so a 49.6 banner gives 50 px.
            itemwise.headerLayout.setPadding(0, Math.round(itemwise.bannerHeight), 0, 0);

            TableLayout.LayoutParams tblparams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            tblparams.weight = 1.15f;
            // Turns 5 dp into pixels and truncates: at density 2.75 that is 13.75, so 13 px margin
            // on the left, right and bottom.
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5,
                    itemwise.getResources().getDisplayMetrics()
            );
            tblparams.setMargins(px, 0, px, px);
            itemwise.billTable.setLayoutParams(tblparams);

            // Saves the applied height under banner_height_st so it can be read back later.
            SharedPreferences.Editor editor = itemwise.preferences.edit();
            editor.putFloat("banner_height_st", itemwise.appliedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Uses the same gating as the interstitial, but allows up to 16 banner requests and stops for
     * good once adViewLoaded is set.
     */
    public static void loadAdView(Fina_Billing_Itemwise itemwise) {
        if (!itemwise.headerLayout.isShown()|| itemwise.adViewShowCount>15 || itemwise.adViewLoaded) {
            return;
        }
        itemwise.adViewShowCount++;
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        // The banner stays invisible after this call; nothing here makes it visible again.
        itemwise.adView.setVisibility(View.INVISIBLE);
        itemwise.adView.loadAd(adRequest);
        itemwise.adView.setAdListener(new ItemwiseDelayedTask(itemwise, 0));
    }

    /**
     * Returns false and shows nothing when no interstitial has been loaded. Otherwise it opens the
     * bottom wait dialog and then shows the ad over it.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // requestWindowFeature must come before setContentView, or the dialog throws.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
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
            if (selectedAnim > 3) {
                selectedAnim = 0;
            }
            pt0.o(preferences, "ad_break_random_anim_st", selectedAnim);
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
            // Size, background, animation style and gravity are set on the window after show(),
            // which makes it a full-width sheet anchored to the bottom.
            adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(defaultCode, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The wait dialog is not cancelable, so the user cannot dismiss it while the ad opens.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Opens the reset confirmation sheet; the listener codes 2 and 3 pick what cancel and reset
     * do.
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
        // themeTints[1] colours the reset action and title, and themeTints[2] the cancel action;
        // the pro sheet below uses the same split.
        cancelButton.setBackgroundTintList(themeTints[2]);
        resetButton.setBackgroundTintList(themeTints[1]);
        resetTextView.setBackgroundTintList(themeTints[1]);
        resetView.setBackgroundTintList(themeTints[1]);

        if (darkTheme) {
            int black = getResources().getColor(R.color.black);
            discardButton.setTextColor(getResources().getColor(R.color.black));
            rest_linearlayout_main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList hintTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In the dark theme, text is forced to black only when the flag is set; otherwise the
            // layout's own colour stays. textColorFlags[0] goes with tint 1 and textColorFlags[1]
            // with tint 2.
            if (textColorFlags[0]) {
                resetButton.setTextColor(hintTextColor);
                resetTextView.setTextColor(hintTextColor);
            }
            if (textColorFlags[1]) {
                cancelButton.setTextColor(hintTextColor);
            }

        } else {
            int white = getResources().getColor(R.color.white);
            ColorStateList hintTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In the light theme, a set flag selects the state list built from white, and a
            // cleared flag selects plain black.
            ColorStateList textColor = CalcHelpers.billingItemwiseColorStates(this, R.color.white);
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
        if (selectedAnim > 3) {
            selectedAnim = 0;
        }
        pt0.o(preferences, "Fina_Billing_Itemwise_random_anim_st", selectedAnim);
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

        ActivityHelpers.setDialogBackground(defaultCode,
                ActivityHelpers.showWithLayout(bottomDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT),
                bottomDialog).windowAnimations = R.style.DialogAnimation;
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * When selected is true, a tap switches between ascending and descending unit price and
     * recalculates; otherwise it opens the upgrade sheet.
     */
    public void change_unit_price_order(@SuppressWarnings("unused") final View view) {

        playFeedback();
        if (selected) {
            if (sortDescending) {
                sortDescending = false;
                statusText.setText(getResources().getString(R.string.unit_price_ascending));
                statusText.setBackgroundTintList(themeTints[1]);
                // The dark theme inverts the flag: white text when (dark and flag cleared) or
                // (light and flag set), and black otherwise.
                if (darkTheme ? !textColorFlags[0] : textColorFlags[0]) {
                    statusText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    statusText.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                sortDescending = true;
                statusText.setText(getResources().getString(R.string.unit_price_descending));
                statusText.setBackgroundTintList(themeTints[2]);
                if (darkTheme ? !textColorFlags[1] : textColorFlags[1]) {
                    statusText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    statusText.setTextColor(getResources().getColor(R.color.black));
                }
            }
            // Runs after sortDescending is flipped, so the recalculation uses the new order.
            recalculate();
        } else {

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
            // Icons 0–4 take tint 2 and icons 5–7 take tint 1; this needs all eight ids to be in
            // bottom_pro_version.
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
                ColorStateList textColor1 = CalcHelpers.billingItemwiseColorStates(this, R.color.white);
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

            // The date is three days from now in the device locale, formatted as dd MMM yyyy. The
            // layout is inflated again for each new dialog, so the date is appended only once per
            // opening.
            Calendar activationCalendar = Calendar.getInstance();
            activationCalendar.add(Calendar.DAY_OF_YEAR, 3);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            String formattedDate2 = dateFormat.format(activationCalendar.getTime());
            TextView activationTextView = textViews[6];
            activationTextView.setText(activationTextView.getText().toString() + " : " + formattedDate2);

            // This local shadows the preferences field and reads the userdata file. The price
            // falls back to "Offline" when none is stored, and the animation counter below is also
            // kept in this file.
            SharedPreferences preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
            TextView priceTextView = textViews[7];
            priceTextView.setText(TextJoiner.join("Starting ", formattedDate2, " : ",
                    preferences.getString("subscription_price_st", "Offline"), " / Year"));

            textButton0.setOnClickListener(new BillingActionListener(this, bd, 7));
            textButton1.setOnClickListener(new SettingsRedirectListener(this, bd, preferences, 10));

            LottieAnimationView lottieAnimationView = bd.findViewById(R.id.bottom_pro_lottie_anim);
            // Cycle to the next animation each time the dialog opens
            int selectedAnim = preferences.getInt("pro_bottom_random_anim_st", defaultCode);
            // Only three animations exist here, so the index wraps after 2: 1,2,0,1…
            selectedAnim++;

            if (selectedAnim > 2) {
                selectedAnim = 0;
            }

            pt0.o(preferences, "pro_bottom_random_anim_st", selectedAnim);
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

            ActivityHelpers.setDialogBackground(defaultCode,
                    ActivityHelpers.showWithLayout(bd, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT),
                    bd).windowAnimations = R.style.DialogAnimation;
            bd.getWindow().setGravity(Gravity.BOTTOM);

            final ScrollView scrollView = bd.findViewById(R.id.bottom_pro_scroll_view);
            // Posted on the main looper with a one-second delay, so the scroll view has been shown
            // and laid out before ScrollToBottomTask4 runs.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollToBottomTask4(scrollView, 2), 1000);
        }
    }

}
