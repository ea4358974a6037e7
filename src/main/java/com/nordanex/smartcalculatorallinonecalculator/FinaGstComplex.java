/*
 * Runs a GST calculator screen. An on-screen keypad writes into a main input field or into one of
 * four rate fields. Operator keys move the input into a raw expression string, and equals or a
 * rate button evaluates it and appends a block to a history view. The rate strings, the selected
 * rate index, the add or subtract mode and the banner height are kept in the "userdata"
 * preferences, and onCreate restores them. applyTheme must run before the rate buttons are tinted,
 * because it fills the color arrays and text flags that the buttons and every dialog read.
 * Unpurchased use loads a banner and, unless separately turned off, an interstitial; static
 * helpers retry those loads and pad the layout.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.BackPressCallback;
import app.listeners.NoOpCallback;
import com.google.android.gms.internal.ads.ScreenHelpers;
import util.TextJoiner;
import text.StringHelper;
import expression.ExpressionEvaluator;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.listeners.ShareScreenshotTask;
import app.listeners.GstComplexAdListener;
import app.listeners.FinaGstAdCallback;
import app.listeners.FavouriteClickListener;
import app.listeners.FocusTouchListener2;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
/**
 * Keeps all calculator state in public fields, and the ad, touch, click and back-press listener
 * objects are built with a reference to this activity. The key handlers share three pieces of
 * state: leftstring is the raw expression built so far, isresultshown is set once a result has
 * been written, and selectiedgst is the field that takes keypad input.
 */
@SuppressWarnings({"ConstantConditions", "DataFlowIssue", "deprecation"})
public class FinaGstComplex extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    // Banner view. It is created only in onCreate's unpurchased branch, so it stays null when
    // alreadypurchased_st is true.
    public AdView mAdView;
    // Root layout. Both retry helpers act only while it is shown, it takes the banner height as
    // its top padding, and playClickFeedback sends haptic feedback through it.
    public RelativeLayout allLayouts;
    // Container that onCreate hands to CalcHelpers.addContainerView together with the banner view.
    public FrameLayout banneradsframeLayout;
    // The "userdata" preferences. Several methods also open the same file through their own
    // getSharedPreferences calls, which return the same store because the name matches.
    public SharedPreferences userDataPreferences;
    // Ad break dialog. Each showAdBreak call that has an ad ready replaces it with a newly built
    // dialog.
    public Dialog bottomDialog2;
    // Once true, retryBannerAd stops issuing new banner requests.
    public boolean adsLoaded = false;
    // Adaptive banner height in pixels, computed in onCreate. applyBannerPadding uses it only when
    // it differs from paddingHeight.
    public float bannerHeight = 0;
    // Top padding currently applied to allLayouts. It is preloaded from banner_height_st, so a
    // height learned on an earlier visit is already in place; it is 0 for purchased users.
    public float paddingHeight = 0;
    // Banner retry count. retryBannerAd loads while this is 0 to 15, so at most 16 retries happen
    // per activity.
    public int adRetries = 0;

    // ===== Interstitial (shown when leaving this screen) =====
    public InterstitialAd mInterstitialAd;
    // When true, retryInterstitialAd does nothing.
    public boolean adRrquestSend = false;
    // Interstitial retry count. Loads continue while it is at most 20, which allows up to 21
    // retries.
    public int adRRvailableTime = 0;

    // ===== Sound =====
    public String comma = "";
    // Plays the click sound in playClickFeedback. Read from buttonsound_st, default true.
    public boolean buttonSound = false;
    // Haptic feedback switch, read from buttonvibration_st, default false.
    public boolean buttonVibration = false;

    public ScrollView calcScrolladview;
    // Line beside the rate buttons. It carries the current mode's tint: primary in add mode,
    // secondary in subtract mode.
    public View addgstline;
    // textshow holds the growing history of steps and results. addcustomrate is a label tinted and
    // colored with the rate buttons.
    public TextView textshow, addcustomrate;
    // rightbox is the main input. The four customgstrate fields hold the editable rates, in the
    // same order as selectedgstlistsentry and the gstrate_0 to gstrate_3 keys.
    public EditText rightbox,
            customgstrate1, customgstrate2, customgstrate3, customgstrate4;
    // b_gst_1 to b_gst_4 are the views with ids b_gst_0 to b_gst_3 and stand for rate indexes 0 to
    // 3. Each label is built from the mode's sign resource, the rate string and the percenatage
    // resource.
    public Button b_gst_1, b_gst_2, b_gst_3, b_gst_4, b_gst_addorminus;
    // Keypad table. equal_button and keyboarddownbutton_push hide it, and keyupdownbutton_push
    // shows it.
    public TableLayout all_number_button;

    // numberformat 1 groups integer digits in threes. Any other value leaves a last group of three
    // with pairs before it, as traced in groupDigits. onCreate overwrites both starting values
    // from preferences.
    public int numberformat = 2, changegstvalue = 3;
    // showcommatext turns digit grouping on. darkandlightmode true applies white surfaces and
    // black text and is stored as dayornight_st. addongstormingtvalue true makes the rate buttons
    // add tax; false makes them take the tax out of a gross amount.
    public boolean showcommatext = true, darkandlightmode = true, addongstormingtvalue = true;
    // ===== Colors & Theme =====
    public int themeSelected = 0;
    // Index 1 holds the primary theme tint and index 2 the secondary, both set by applyTheme.
    // Index 0 is set only in light mode, for the plain keypad keys.
    public final ColorStateList[] colorStateLists = new ColorStateList[3];
    // The same two theme colors as plain ints, stored at indexes 1 and 2 by applyTheme.
    public final int[] colorCodes = new int[3];
    // Per-theme text flags. Index 0 goes with controls tinted by colorStateLists[1], index 1 with
    // colorStateLists[2]. Most controls get black text when their flag equals darkandlightmode.
    // applyTheme only clears flags, so a new activity starts with both true.
    public final boolean[] foregroundColoros = new boolean[]{true, true};
    // The four GST rates; changegstvalue is the index of the selected one.
    public final String[] selectedgstlistsentry = new String[]{"5.0", "12.0", "18.0", "28.0"};

    // Stored number of the selected screen. onCreate compares it with both favourite slots.
    public int selectiedActivityNumber = 0;
    // First favourite slot, read from 1_favourite_button_st in onCreate.
    public int firstFavouriteButton = 0;

    // ===== Animation =====
    public int animationSpeed = 50;
    // Scale factor, reloaded in applyTheme from scale_down_value_st. applyTheme also reloads
    // animationSpeed, which startScaleAnimation uses as the duration in milliseconds.
    public float animationSize = 0.85f;

    // Asks for a new banner only while the screen is shown, no banner has loaded and adRetries is
    // still 15 or less. The view is hidden before each load, and a new FinaGstAdCallback replaces
    // the listener every time. Example: adRetries 15 allows one more load and becomes 16, and
    // later calls then do nothing.
    public static void retryBannerAd(FinaGstComplex activity) {
        if (activity.allLayouts.isShown()) {
            int retries = activity.adRetries;
            if (retries <= 15 && !activity.adsLoaded) {
                activity.adRetries = retries + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                activity.mAdView.setVisibility(View.INVISIBLE);
                activity.mAdView.loadAd(adRequest);
                activity.mAdView.setAdListener(new FinaGstAdCallback(activity, 1));
            }
        }
    }

    // Starts another interstitial load under the same shown-screen rule, while adRRvailableTime is
    // 20 or less and adRrquestSend is false. The result goes to a new GstComplexAdListener built
    // with the activity; this method does not assign mInterstitialAd itself.
    public static void retryInterstitialAd(FinaGstComplex activity) {
        if (activity.allLayouts.isShown()) {
            int attempts = activity.adRRvailableTime;
            if (attempts <= 20 && !activity.adRrquestSend) {
                attempts++;
                activity.adRRvailableTime = attempts;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                // Uses the same interstitial unit id resource as the first load in onCreate.
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest,
                        new GstComplexAdListener(activity, 0));
            }
        }
    }

    // Moves the content below the banner when the known banner height changes. It pads allLayouts
    // by that height, gives the keypad weight 1.15 with 5 dp side and bottom margins, and stores
    // the height as banner_height_st. onCreate preloads paddingHeight from that key, so on a later
    // visit with the same height this method changes nothing. Example: bannerHeight 150 px and
    // paddingHeight 0 give top padding 150 and store 150.0.
    public static void applyBannerPadding(FinaGstComplex activity) {
        float currentPadding = activity.paddingHeight;
        float bannerHeight = activity.bannerHeight;
        if (currentPadding != bannerHeight) {
            activity.paddingHeight = bannerHeight;
            // Shift the content down by the banner height
            activity.allLayouts.setPadding(0, Math.round(bannerHeight), 0, 0);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT
            );
            params.weight = 1.15f;
            // 5 dp converted to pixels and truncated. At density 2.75 this is 13.75, so 13 px.
            int dpValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, activity.getResources().getDisplayMetrics());
            params.setMargins(dpValue, 0, dpValue, dpValue);
            activity.all_number_button.setLayoutParams(params);
            // Saved so that the next onCreate can apply the same padding before any banner has
            // loaded.
            SharedPreferences.Editor editor = activity.userDataPreferences.edit();
            editor.putFloat("banner_height_st", activity.paddingHeight);
            editor.apply();
        }
    }

    // Builds the screen in a fixed order: ads and banner size, view lookup, stored padding, theme,
    // sound settings, rates, mode labels, focus, then the tip dialog and the back-press callback.
    // The mode labels read the colors that applyTheme fills. rightbox takes focus before any key
    // is pressed, because appendInput routes keypad text by focus.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fina_gst_complex);

        // Keeps the system keyboard hidden; all input comes from the on-screen keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // =================================================================================
        // SECTION: SETUP & THEME (Colors/Visibility)
        // =================================================================================

        // Initialize View Components
        allLayouts = findViewById(R.id.mainlayout);
        banneradsframeLayout = findViewById(R.id.bannerContianer);

        userDataPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // Banner ad, only when the app is not purchased
        boolean upgpro = userDataPreferences.getBoolean("alreadypurchased_st", false);
        // Ads are set up only when alreadypurchased_st is false. Otherwise mAdView stays null and
        // no interstitial is requested.
        if (!upgpro) {
            // Starts the ads library, passing a NoOpCallback as the completion listener.
            MobileAds.initialize(FinaGstComplex.this, new NoOpCallback(20));
            mAdView = new AdView(this);

            mAdView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView receives the container and the banner, and its returned
            // builder makes the request loaded below.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(banneradsframeLayout, mAdView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            Display thedisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics outmetrics = CalcHelpers.displayMetricsOf(thedisplay);
            // Adaptive banners take a width in dp: the pixel width divided by density, truncated.
            // Example: 1080 px at density 2.75 is 392.7, so 392.
            float widthpixel = outmetrics.widthPixels;
            float desity = outmetrics.density;
            int adwidth = (int) (widthpixel / desity);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adwidth);
            mAdView.setAdSize(adSize);
            // Banner height in pixels
            bannerHeight = adSize.getHeightInPixels(this);
            // Keep the banner invisible until it is loaded
            mAdView.setVisibility(View.INVISIBLE);
            // The banner stays invisible while loading; the FinaGstAdCallback registered next
            // receives this activity.
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new FinaGstAdCallback(this, 0));

            // Interstitial ad is loaded here
            boolean upgpro22 = userDataPreferences.getBoolean("no_adv_enabled_st", false);

            if (!upgpro22) {
                AdRequest.Builder adRequestBuilder22 = new AdRequest.Builder();
                AdRequest adRequest22 = new AdRequest(adRequestBuilder22);
                // The load result goes to a GstComplexAdListener built with this activity.
                InterstitialAd.load(FinaGstComplex.this, getResources().getString(R.string.interstitialid), adRequest22,
                        new GstComplexAdListener(this, 1));
            }
        }
        // A first dialog instance; showAdBreak builds a new one each time before showing it.
        bottomDialog2 = new Dialog(FinaGstComplex.this);
        // Separator that groupDigits and groupDigitsAlt insert between digit groups.
        comma = getResources().getString(R.string.comma);


        // Initialize Navigation Buttons
        calcScrolladview = findViewById(R.id.srv_buttonconsist);
        addgstline = findViewById(R.id.line_addsgt);
        textshow = findViewById(R.id.texttoshow);
        rightbox = findViewById(R.id.enterText);
        addcustomrate = findViewById(R.id.textview_addcustomrate);
        // Field numbers run one above the ids: b_gst_1 is b_gst_0, through b_gst_4, which is
        // b_gst_3.
        b_gst_1 = findViewById(R.id.b_gst_0);
        b_gst_2 = findViewById(R.id.b_gst_1);
        b_gst_3 = findViewById(R.id.b_gst_2);
        b_gst_4 = findViewById(R.id.b_gst_3);
        b_gst_addorminus = findViewById(R.id.b_gst_addorminus);
        customgstrate1 = findViewById(R.id.custom_gst_0);
        customgstrate2 = findViewById(R.id.custom_gst_1);
        customgstrate3 = findViewById(R.id.custom_gst_2);
        customgstrate4 = findViewById(R.id.custom_gst_3);

        all_number_button = findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);

        // Lets all five fields take focus without raising the system keyboard, so keypad text can
        // go to whichever one is focused.
        rightbox.setShowSoftInputOnFocus(false);
        customgstrate1.setShowSoftInputOnFocus(false);
        customgstrate2.setShowSoftInputOnFocus(false);
        customgstrate3.setShowSoftInputOnFocus(false);
        customgstrate4.setShowSoftInputOnFocus(false);

        // Each rate field gets its own FocusTouchListener2, built with this activity and a
        // distinct code from 4 to 7.
        customgstrate1.setOnTouchListener(new FocusTouchListener2(FinaGstComplex.this, 4));
        customgstrate2.setOnTouchListener(new FocusTouchListener2(FinaGstComplex.this, 5));
        customgstrate3.setOnTouchListener(new FocusTouchListener2(FinaGstComplex.this, 6));
        customgstrate4.setOnTouchListener(new FocusTouchListener2(FinaGstComplex.this, 7));

        // Show the number pad
        all_number_button.setVisibility(View.VISIBLE);

        // Read favourite and selected settings from preferences
        SharedPreferences userdata2 = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // If never saved, the favourite slots read as 233 and 198. The star is filled when either
        // slot equals the selected screen number.
        selectiedActivityNumber = userdata2.getInt("activity_number_selected_st", 0);
        firstFavouriteButton = userdata2.getInt("1_favourite_button_st", 233);
        int lasfavouritebutton = userdata2.getInt("2_favourite_button_st", 198);


        // Mark this screen as a favourite
        if (firstFavouriteButton == selectiedActivityNumber || lasfavouritebutton == selectiedActivityNumber) {
            ImageView favouritImageView = findViewById(R.id.top_bar_button_2);
            favouritImageView.setImageResource(R.drawable.star_fill);
        }

        // Apply the stored banner height as top padding if it is known
        boolean upgpro33 = userDataPreferences.getBoolean("alreadypurchased_st", false);

        // Purchased users get no padding. Otherwise the height saved by applyBannerPadding is
        // applied now, and applyBannerPadding later finds nothing to change when called with the
        // same bannerHeight. A stored 0 means no height is known yet, so the layout stays unpadded
        // until applyBannerPadding runs.
        if (upgpro33) {
            paddingHeight = 0;
        } else {
            if (!upgpro33) {
                float gettingheight = userDataPreferences.getFloat("banner_height_st", 0f);
                paddingHeight = gettingheight;

                if (paddingHeight != 0) {
                    // Add top padding to the main layout (shifts content down by banner height)
                    allLayouts.setPadding(0, Math.round(paddingHeight), 0, 0);

                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.MATCH_PARENT
                    );
                    // Same weight and margins as applyBannerPadding, so both paths lay out the
                    // keypad the same way.
                    params.weight = 1.15f;
                    int dpValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
                    params.setMargins(dpValue, 0, dpValue, dpValue); // 5dp left, right and bottom
                    all_number_button.setLayoutParams(params);
                }


            }
        }

        // Load theme/display preferences from SharedPreferences
        showcommatext = userDataPreferences.getBoolean("commaallow_st", true);
        // Defaults to 1, grouping in threes, when no format has been stored.
        numberformat = userDataPreferences.getInt("numberformat_st", 1);
        // Defaults to false, the dark colors.
        darkandlightmode = userDataPreferences.getBoolean("dayornight_st", false);
        // Theme index; applyTheme handles 0 to 59. Defaults to 2.
        themeSelected = userDataPreferences.getInt("theme_color_store_st", 2);
        // Must run before the mode labels and the tip dialog below read colorStateLists and
        // foregroundColoros.
        applyTheme();

        buttonSound = userDataPreferences.getBoolean("buttonsound_st", true);
        buttonVibration = userDataPreferences.getBoolean("buttonvibration_st", false);

        SharedPreferences userdata10 = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // Rates are stored as strings, exactly as typed into the rate fields, partial text
        // included.
        String gstperset1 = userdata10.getString("gstrate_0", "5.0");
        String gstperset2 = userdata10.getString("gstrate_1", "12.0");
        String gstperset3 = userdata10.getString("gstrate_2", "18.0");
        String gstperset4 = userdata10.getString("gstrate_3", "28.0");

        // Last selected GST index (defaults to 0)
        changegstvalue = userdata10.getInt("gstselected_st", 0);

        // Load user-entered GST rates; use default if empty. Store into selectedgstlistsentry.
        selectedgstlistsentry[0] = gstperset1;
        selectedgstlistsentry[1] = gstperset2;
        selectedgstlistsentry[2] = gstperset3;
        selectedgstlistsentry[3] = gstperset4;

        // The locals now mirror the array and supply the button labels built below.
        gstperset1 = selectedgstlistsentry[0];
        gstperset2 = selectedgstlistsentry[1];
        gstperset3 = selectedgstlistsentry[2];
        gstperset4 = selectedgstlistsentry[3];

        // A rate erased to an empty string falls back to its default. Example: gstrate_2 stored as
        // "" makes the field show, and the calculation use, "18.0" again.
        if (selectedgstlistsentry[0].length() == 0) {
            gstperset1 = "5.0";
            selectedgstlistsentry[0] = gstperset1;
        }
        if (selectedgstlistsentry[1].length() == 0) {
            gstperset2 = "12.0";
            selectedgstlistsentry[1] = gstperset2;
        }
        if (selectedgstlistsentry[2].length() == 0) {
            gstperset3 = "18.0";
            selectedgstlistsentry[2] = gstperset3;
        }

        if (selectedgstlistsentry[3].length() == 0) {
            gstperset4 = "28.0";
            selectedgstlistsentry[3] = gstperset4;
        }

        // Display values in the input fields
        customgstrate1.setText(selectedgstlistsentry[0]);
        customgstrate2.setText(selectedgstlistsentry[1]);
        customgstrate3.setText(selectedgstlistsentry[2]);
        customgstrate4.setText(selectedgstlistsentry[3]);

        // Restore add/minus GST mode and apply appropriate styling
        addongstormingtvalue = userdata10.getBoolean("adorminusgat_st", true);

        // Add mode puts the primary tint on the rate buttons, line, label and toggle, and labels
        // each rate with the addText resource. Each label is built by ActivityHelpers from that
        // sign, the rate string and the percenatage resource.
        if (addongstormingtvalue) {
            b_gst_1.setBackgroundTintList(colorStateLists[1]);
            b_gst_2.setBackgroundTintList(colorStateLists[1]);
            b_gst_3.setBackgroundTintList(colorStateLists[1]);
            b_gst_4.setBackgroundTintList(colorStateLists[1]);
            addgstline.setBackgroundTintList(colorStateLists[1]);
            addcustomrate.setBackgroundTintList(colorStateLists[1]);
            StringBuilder stringBuilder2 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.addText, stringBuilder2);
            String showingadorminusvalue = ActivityHelpers.appendAndBuild(stringBuilder2, gstperset1, this, R.string.percenatage);
            StringBuilder stringBuilder3 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.addText, stringBuilder3);
            String showingadorminusvalue2 = ActivityHelpers.appendAndBuild(stringBuilder3, gstperset2, this, R.string.percenatage);
            StringBuilder stringBuilder4 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.addText, stringBuilder4);
            String showingadorminusvalue3 = ActivityHelpers.appendAndBuild(stringBuilder4, gstperset3, this, R.string.percenatage);
            StringBuilder stringBuilder5 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.addText, stringBuilder5);
            String showingadorminusvalue4 = ActivityHelpers.appendAndBuild(stringBuilder5, gstperset4, this, R.string.percenatage);
            b_gst_1.setText(showingadorminusvalue);
            b_gst_2.setText(showingadorminusvalue2);
            b_gst_3.setText(showingadorminusvalue3);
            b_gst_4.setText(showingadorminusvalue4);
            b_gst_addorminus.setBackgroundTintList(colorStateLists[1]);

            // Black text only when foregroundColoros[0] equals the mode flag; otherwise the text
            // color from the layout stays.
            if (darkandlightmode) {
                if (foregroundColoros[0]) {
                    b_gst_1.setTextColor(getResources().getColor(R.color.black));
                    b_gst_2.setTextColor(getResources().getColor(R.color.black));
                    b_gst_3.setTextColor(getResources().getColor(R.color.black));
                    b_gst_4.setTextColor(getResources().getColor(R.color.black));
                    b_gst_addorminus.setTextColor(getResources().getColor(R.color.black));
                    addcustomrate.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                if (!foregroundColoros[0]) {
                    b_gst_1.setTextColor(getResources().getColor(R.color.black));
                    b_gst_2.setTextColor(getResources().getColor(R.color.black));
                    b_gst_3.setTextColor(getResources().getColor(R.color.black));
                    b_gst_4.setTextColor(getResources().getColor(R.color.black));
                    b_gst_addorminus.setTextColor(getResources().getColor(R.color.black));
                    addcustomrate.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (!addongstormingtvalue) {
            b_gst_1.setBackgroundTintList(colorStateLists[2]);
            b_gst_2.setBackgroundTintList(colorStateLists[2]);
            b_gst_3.setBackgroundTintList(colorStateLists[2]);
            b_gst_4.setBackgroundTintList(colorStateLists[2]);
            addgstline.setBackgroundTintList(colorStateLists[2]);
            addcustomrate.setBackgroundTintList(colorStateLists[2]);
            StringBuilder stringBuilder6 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder6);
            String showingadorminusvalue3 = ActivityHelpers.appendAndBuild(stringBuilder6, gstperset1, this, R.string.percenatage);
            StringBuilder stringBuilder7 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder7);
            String showingadorminusvalue5 = ActivityHelpers.appendAndBuild(stringBuilder7, gstperset2, this, R.string.percenatage);
            StringBuilder stringBuilder8 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder8);
            String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder8, gstperset3, this, R.string.percenatage);
            StringBuilder stringBuilder9 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder9);
            String showingadorminusvalue7 = ActivityHelpers.appendAndBuild(stringBuilder9, gstperset4, this, R.string.percenatage);
            b_gst_1.setText(showingadorminusvalue3);
            b_gst_2.setText(showingadorminusvalue5);
            b_gst_3.setText(showingadorminusvalue6);
            b_gst_4.setText(showingadorminusvalue7);
            b_gst_addorminus.setBackgroundTintList(colorStateLists[2]);

            if (darkandlightmode) {
                if (foregroundColoros[1]) {
                    b_gst_1.setTextColor(getResources().getColor(R.color.black));
                    b_gst_2.setTextColor(getResources().getColor(R.color.black));
                    b_gst_3.setTextColor(getResources().getColor(R.color.black));
                    b_gst_4.setTextColor(getResources().getColor(R.color.black));
                    b_gst_addorminus.setTextColor(getResources().getColor(R.color.black));
                    addcustomrate.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                if (!foregroundColoros[1]) {
                    b_gst_1.setTextColor(getResources().getColor(R.color.black));
                    b_gst_2.setTextColor(getResources().getColor(R.color.black));
                    b_gst_3.setTextColor(getResources().getColor(R.color.black));
                    b_gst_4.setTextColor(getResources().getColor(R.color.black));
                    b_gst_addorminus.setTextColor(getResources().getColor(R.color.black));
                    addcustomrate.setTextColor(getResources().getColor(R.color.black));
                }
            }

        }

        // Load other preferences
        userdata10.getInt("totalappuse_st", 1);
        userdata10.getBoolean("reviewdone_st", false);

        boolean upgpro44 = userdata10.getBoolean("alreadypurchased_st", false);
        if (!upgpro44) {
            userdata10.getInt("upgpro_st", 2);
        }

        // The main field starts focused, so digit and operator keys act on it until a rate field
        // is touched.
        rightbox.requestFocus();
        // The main field's touch listener gets its own code, 8.
        rightbox.setOnTouchListener(new FocusTouchListener2(FinaGstComplex.this, 8));


        // Bottom welcome tip dialog
        SharedPreferences userdata33 = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor33 = userdata33.edit();
        // The welcome tip shows while the stored count is 0 or 1. That count, wrapped in a
        // one-element array, and the editor go to the ClickDispatcher bound to the tip button.
        int pasttime33 = userdata33.getInt("bottom_tip_0_count_st", 0);

        if (pasttime33 <= 1) {
            final Dialog buttomdialog = new Dialog(FinaGstComplex.this);
            buttomdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            buttomdialog.setContentView(R.layout.bottom_welcome);
            TextView welcome_text_0 = buttomdialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcome_text_1 = buttomdialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcome_text_2 = buttomdialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcome_text_3 = buttomdialog.findViewById(R.id.bottom_welcome_text_3);

            TextView tip_texttop = buttomdialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView welcome_text_button_0 = buttomdialog.findViewById(R.id.bottom_welcome_text_button_0);

            welcome_text_button_0.setText(getResources().getString(R.string.tip_text_31));

            TextView bottom_welcome_title_text = buttomdialog.findViewById(R.id.bottom_welcome_title_text);

            TextView tip_text_top = buttomdialog.findViewById(R.id.bottom_welcome_tip_text_top);

            // The upper tip line is hidden; tip_texttop carries the heading text instead.
            tip_text_top.setVisibility(View.GONE);

            ImageView bottom_welcome_image_0 = buttomdialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottom_welcome_image_1 = buttomdialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bottom_welcome_image_2 = buttomdialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bottom_welcome_image_3 = buttomdialog.findViewById(R.id.bottom_welcome_image_3);

            ScrollView bottom_welcome_scroll_view = buttomdialog.findViewById(R.id.bottom_welcome_scroll_view);

            LinearLayout bottom_welcome_linear_layout = buttomdialog.findViewById(R.id.bottom_welcome_linear_layout);
            welcome_text_button_0.setBackgroundTintList(colorStateLists[1]);

            // Five divider views inside the tip, all tinted with the secondary color.
            View[] tipview2 = new View[5];
            tipview2[0] = buttomdialog.findViewById(R.id.welcome_view_0);
            tipview2[1] = buttomdialog.findViewById(R.id.welcome_view_1);
            tipview2[2] = buttomdialog.findViewById(R.id.welcome_view_2);
            tipview2[3] = buttomdialog.findViewById(R.id.welcome_view_3);
            tipview2[4] = buttomdialog.findViewById(R.id.welcome_view_4);
            for (int i = 0; i < 5; i++) {
                tipview2[i].setBackgroundTintList(colorStateLists[2]);

            }

            // Light mode gives the tip white surfaces and black text. The button gets black text
            // only when foregroundColoros[0] is true, as with the other primary-tinted controls in
            // light mode.
            if (darkandlightmode) {
                ColorStateList buttonTextColor = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.black);

                int blackcolor = getResources().getColor(R.color.black);
                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tip_texttop,
                        blackcolor);
                bottom_welcome_title_text.setTextColor(blackcolor);

                tip_texttop.setTextColor(blackcolor);
                welcome_text_0.setTextColor(blackcolor);
                welcome_text_1.setTextColor(blackcolor);
                welcome_text_2.setTextColor(blackcolor);
                welcome_text_3.setTextColor(blackcolor);
                if (foregroundColoros[0]) {
                    welcome_text_button_0.setTextColor(buttonTextColor);
                }
            } else {
                // Dark mode gives black surfaces and white text. The button gets the white color
                // states only when foregroundColoros[0] is false; otherwise its layout color
                // stays.
                ColorStateList buttonTextColor = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));

                int whitecolor = getResources().getColor(R.color.white);
                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_texttop,
                        whitecolor);
                bottom_welcome_title_text.setTextColor(whitecolor);

                tip_texttop.setTextColor(whitecolor);
                welcome_text_0.setTextColor(whitecolor);
                welcome_text_1.setTextColor(whitecolor);
                welcome_text_2.setTextColor(whitecolor);
                welcome_text_3.setTextColor(whitecolor);
                if (!foregroundColoros[0]) {
                    welcome_text_button_0.setTextColor(buttonTextColor);
                }
            }

            tip_texttop.setText(getResources().getString(R.string.tip_text_26));
            welcome_text_0.setText(getResources().getString(R.string.tip_text_27));
            welcome_text_1.setText(getResources().getString(R.string.tip_text_28));
            welcome_text_2.setText(getResources().getString(R.string.tip_text_29));
            welcome_text_3.setText(getResources().getString(R.string.tip_text_30));

            bottom_welcome_image_0.setImageResource(R.drawable.tip_image_textture_0);
            bottom_welcome_image_1.setImageResource(R.drawable.tip_image_textture_1);
            bottom_welcome_image_2.setImageResource(R.drawable.tip_image_textture_2);
            bottom_welcome_image_3.setImageResource(R.drawable.tip_image_textture_3);

            bottom_welcome_title_text.setText(getResources().getString(R.string.tip_text_1));

            // The chained CalcHelpers calls receive the tip button, its ClickDispatcher, the
            // dialog, and a full-width, wrap-content size. The DialogAnimation style is set on the
            // object that setDialogBackground returns, and the next line pins the window to the
            // bottom.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(welcome_text_button_0,
                    new ClickDispatcher(FinaGstComplex.this, buttomdialog, new int[]{pasttime33}, editor33, 21),
                    buttomdialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    buttomdialog).windowAnimations = R.style.DialogAnimation;
            buttomdialog.getWindow().setGravity(Gravity.BOTTOM);

            // One second later, a ShareScreenshotTask runs on the main looper with the tip's
            // scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(FinaGstComplex.this, bottom_welcome_scroll_view, 27), 1000);

        }
        // Back presses go to a BackPressCallback built with this activity. It is registered with
        // the activity as lifecycle owner, so it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(FinaGstComplex.this, true, 22));

    }

    // Shows the favourites bottom sheet, with two buttons wired to FavouriteClickListener
    // instances and a Lottie animation that changes on every opening. The tints come from the
    // theme arrays. In dark mode both text colors are set in each case; in light mode text turns
    // black only where the flag is true.
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();

        final Dialog buttomdialog = new Dialog(FinaGstComplex.this);
        buttomdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buttomdialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout linearLayout = buttomdialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_hs_head = buttomdialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_hs_button1 = buttomdialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_hs_button2 = buttomdialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_favourite_hs_button3 = buttomdialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View bottom_favourite_hs_view = buttomdialog.findViewById(R.id.favourite_setup_view);

        ColorStateList[] colorStateLists = this.colorStateLists;

        bottom_favourite_hs_button1.setBackgroundTintList(colorStateLists[2]);
        bottom_favourite_hs_button2.setBackgroundTintList(colorStateLists[2]);
        bottom_favourite_hs_button3.setBackgroundTintList(colorStateLists[1]);
        bottom_favourite_hs_view.setBackgroundTintList(colorStateLists[1]);

        boolean[] foregroundColoros = this.foregroundColoros;
        if (darkandlightmode) {
            getResources().getColor(R.color.black);

            bottom_favourite_hs_head.setTextColor(getResources().getColor(R.color.black));
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList colorStateLists11 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (foregroundColoros[0]) {
                bottom_favourite_hs_button3.setTextColor(colorStateLists11);
            }

            if (foregroundColoros[1]) {
                bottom_favourite_hs_button1.setTextColor(colorStateLists11);
                bottom_favourite_hs_button2.setTextColor(colorStateLists11);
            }
        } else {
            getResources().getColor(R.color.white);

            ColorStateList colorStateLists11 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // Dark-mode text uses white color states where the flag is true and plain black where
            // it is false.
            ColorStateList colorStateLists12 = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.white);

            if (foregroundColoros[0]) {
                bottom_favourite_hs_button3.setTextColor(colorStateLists12);
            } else {
                bottom_favourite_hs_button3.setTextColor(colorStateLists11);
            }

            if (foregroundColoros[1]) {
                bottom_favourite_hs_button2.setTextColor(colorStateLists12);
                bottom_favourite_hs_button1.setTextColor(colorStateLists12);
            } else {
                bottom_favourite_hs_button2.setTextColor(colorStateLists11);
                bottom_favourite_hs_button1.setTextColor(colorStateLists11);
            }
        }

        // Both listeners receive this activity and the dialog, and are told apart by the final
        // argument, 0 or 1.
        bottom_favourite_hs_button1.setOnClickListener(new FavouriteClickListener(this, buttomdialog, 0));
        bottom_favourite_hs_button2.setOnClickListener(new FavouriteClickListener(this, buttomdialog, 1));

        LottieAnimationView lottie1 = buttomdialog.findViewById(R.id.favourite_lottie_anim);

        // Cycle through the four animations
        int pastanimation1 = userDataPreferences.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (pastanimation1 > 3) {
            pastanimation1 = 0;
        }
        // Saved before the switch, so the next opening continues from this index.
        ScreenHelpers.putIntAndApply(userDataPreferences, "favourite_setup_random_anim_st", pastanimation1);

        switch (pastanimation1) {
            case 0:
                lottie1.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottie1.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottie1.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottie1.setAnimation(R.raw.animation_lottie_4);
                break;
        }


        // The CalcHelpers calls receive the dialog and a full-width, wrap-content size. The
        // returned object takes the DialogAnimation style.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(buttomdialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), buttomdialog).windowAnimations = R.style.DialogAnimation;
        buttomdialog.getWindow().setGravity(Gravity.BOTTOM); // Set gravity to bottom


    }

    // Clears the input, the history and the raw expression, but only while the main field is
    // focused. With a rate field focused the key does nothing, not even the click sound.
    // adjustResultHeight then shrinks the history view back toward its base height.
    public void allClrearbutton_push(View view) {

        if (rightbox.isFocused()) {
            isresultshown = false;
            playClickFeedback();
            rightbox.setText("");
            textshow.setText("");
            leftstring = "";
            adjustResultHeight();
        }


    }

    // Evaluates the expression and appends it to the history. The field's text joins leftstring
    // unless a result is already shown; in that case leftstring already holds the result and is
    // evaluated again. Example: leftstring "5" and field text "+3" join as "5+3", which evaluates
    // to 8.0. The history then gains "+3", a dashed line and "=  8.0".
    public void equal_button(View view) {
        playClickFeedback();


        if (rightbox.isFocused()) {
            if (rightbox.length() >= 1) {

                String rightrequiredString = rightbox.getText().toString();

                // A field holding only an operator gets a trailing 0, so "+" becomes "+0" and the
                // expression stays complete.
                if ((rightrequiredString.contains("×") || rightrequiredString.contains("÷") || rightrequiredString.contains("+") || rightrequiredString.contains("-"))) {

                    if (rightrequiredString.length() <= 1) {
                        rightrequiredString = rightrequiredString.concat("0");

                    }
                }

                if (!isresultshown) {
                    leftstring = StringHelper.concat(new StringBuilder(), leftstring, rightrequiredString);
                }

                String getlistvandresultValue = textshow.getText().toString();

                // Convert display symbols to expression symbols for evaluation
                leftstring = leftstring.replaceAll(getResources().getString(R.string.divideText), "/");
                leftstring = leftstring.replaceAll(getResources().getString(R.string.multiplyText), "*");
                leftstring = leftstring.replaceAll(",", "");

                ExpressionEvaluator expressionEvaluator4567 = new ExpressionEvaluator(leftstring);
                Double valuedouble = expressionEvaluator4567.evaluate();

                // leftstring keeps the unrounded value, so a following operator or rate key
                // continues from it.
                leftstring = String.valueOf(valuedouble);
                // Show raw number in input for now, then beautify digits
                rightbox.setText(String.valueOf(valuedouble));

                // Rounded to four decimals by roundValue. Example: 0.1+0.2 evaluates to
                // 0.30000000000000004 and shows as 0.3.
                valuedouble = roundValue(valuedouble);

                rightbox.setText(String.valueOf(valuedouble));


                // Groups the digits of the shown result and moves the cursor to the end.
                beautifyrightboxedittext();

                // Built from the field's grouped text, so the history shows the same separators as
                // the input.
                String addresult = getlistvandresultValue + rightrequiredString + newLine + dashedLine + newLine + "=  " + rightbox.getText().toString() + newLine;

                textshow.setText(addresult);
                isresultshown = true;
                adjustResultHeight();
            }
        }
        // Runs whether or not a result was computed, so the equals key hides the keypad either
        // way.
        all_number_button.setVisibility(View.GONE);
    }


    // Selects rate 0, stores the choice as gstselected_st and applies it at once. applyGst does
    // not check focus, so this works while a rate field is focused too.
    public void gst_0_buttonpush(View view) {
        playClickFeedback();
        SharedPreferences userdata1 = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = userdata1.edit();
        changegstvalue = 0;
        editor1.putInt("gstselected_st", changegstvalue);
        editor1.apply();
        applyGst();
    }

    // Selects, stores and applies rate 1, as gst_0_buttonpush does for rate 0.
    public void gst_1_buttonpush(View view) {

        playClickFeedback();
        SharedPreferences userdata1 = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = userdata1.edit();
        changegstvalue = 1;
        editor1.putInt("gstselected_st", changegstvalue);
        editor1.apply();
        applyGst();
    }

    // Selects, stores and applies rate 2.
    public void gst_2_buttonpush(View view) {
        playClickFeedback();
        SharedPreferences userdata1 = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = userdata1.edit();
        changegstvalue = 2;
        editor1.putInt("gstselected_st", changegstvalue);
        editor1.apply();
        applyGst();
    }

    // Selects, stores and applies rate 3.
    public void gst_3_buttonpush(View view) {
        playClickFeedback();
        SharedPreferences userdata1 = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = userdata1.edit();
        changegstvalue = 3;
        editor1.putInt("gstselected_st", changegstvalue);
        editor1.apply();
        applyGst();
    }

    // Returns to MainActivity, reading the purchase flag again from preferences rather than
    // relying on onCreate. Without a purchase, a ready interstitial is shown first and the method
    // returns without starting MainActivity or finishing. With no ad ready, it navigates at once.
    // finish removes this screen from the back stack.
    public void back_button(View view) {
        playClickFeedback();

        Intent intent;
        userDataPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean upgpro = userDataPreferences.getBoolean("alreadypurchased_st", false);
        if (upgpro) {
            intent = new Intent(FinaGstComplex.this, MainActivity.class);
        } else {
            if (showAdBreak()) {
                return;
            }
            intent = new Intent(FinaGstComplex.this, MainActivity.class);
        }
        startActivity(intent);
        finish();

    }

    // Digit keys pass their string resource to appendInput, which routes it to whichever field has
    // focus. Unlike the operator keys, they also reach the rate fields.
    public void sevenbutton_push(View view) {

        appendInput(getResources().getString(R.string.sevenText));


    }

    public void eightbutton_push(View view) {

        appendInput(getResources().getString(R.string.eightText));


    }

    public void ninebutton_push(View view) {

        appendInput(getResources().getString(R.string.nineText));


    }

    public void fourbutton_push(View view) {

        appendInput(getResources().getString(R.string.fourText));


    }

    public void fivebutton_push(View view) {

        appendInput(getResources().getString(R.string.fiveText));


    }

    public void sixbutton_push(View view) {

        appendInput(getResources().getString(R.string.sixText));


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

    public void zerobutton_push(View view) {

        appendInput(getResources().getString(R.string.zeroText));


    }

    public void doublezerobutton_push(View view) {

        appendInput(getResources().getString(R.string.doublezerotext));


    }

    // Copies the history with a heading and the app name; ActivityHelpers.appendAndBuild then adds
    // a newline and the applink resource. A history with no characters, or a single character that
    // containsText matches against "0", counts as empty and only shows a toast.
    public void clipboard_button(View view) {
        playClickFeedback();
        Toast toast;
        if (!(textshow.length() < 1) && !(textshow.length() == 1 && ActivityHelpers.containsText(textshow, "0"))) {
            String textohave = ActivityHelpers.appendAndBuild(new StringBuilder("GST Calculation\n\n")
                    .append(textshow.getText().toString()).append("\n\n")
                    .append(getResources().getString(R.string.appname)), "\n", FinaGstComplex.this, R.string.applink);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", textohave);
            clipboard.setPrimaryClip(clip);


            toast = Toast.makeText(FinaGstComplex.this, "Copied to clipboard", Toast.LENGTH_SHORT);

        } else {
            toast = Toast.makeText(FinaGstComplex.this, "Empty calculation", Toast.LENGTH_SHORT);
        }
        toast.show();


    }

    // Sends the history as plain text through the system chooser, framed by dashed lines and
    // followed by the app name and link. The empty test matches clipboard_button's. Any exception
    // raised while building or starting the intent is caught and ignored, so the screen stays as
    // it was.
    public void shareappbutton_push(View view) {
        playClickFeedback();
        try {
            if ((textshow.length() < 1) || (textshow.length() == 1 && textshow.getText().toString().contains("0"))) {

                Toast toast = Toast.makeText(FinaGstComplex.this, "Empty calculation", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                String textohave = "--------------------\n\nGST or Tax Calculation\n\n" + textshow.getText().toString() + "\n\n--------------------\n" + getResources().getString(R.string.appname) + "\n" + getResources().getString(R.string.applink);

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.appname) + "\n");
                i.putExtra(Intent.EXTRA_TEXT, textohave);
                startActivity(Intent.createChooser(i, "choose one"));
            }
        } catch (Exception e) {
        }
    }

    // Operator keys act only on the main field. A shown result is cleared from the field first.
    // saveCurrnetInputValue must run before appendInput: it clears isresultshown, so appendInput
    // keeps leftstring instead of emptying it. Example: after the result 8.0, this key leaves
    // leftstring "8.0" and the field holding only the add sign, so typing 2 and equals evaluates
    // "8.0+2" to 10.0.
    public void plusbutton_push(View view) {
        if (rightbox.isFocused()) {


            if (isresultshown) {
                rightbox.setText("");
            }

            saveCurrnetInputValue();
            appendInput(getResources().getString(R.string.addText));
        }

    }

    // Same flow as plusbutton_push, with the subtractText sign.
    public void minusbutton_push(View view) {
        if (rightbox.isFocused()) {


            if (isresultshown) {
                rightbox.setText("");
            }

            saveCurrnetInputValue();
            appendInput(getResources().getString(R.string.subtractText));
        }


    }

    // Same flow as plusbutton_push, with the multiply sign, which equal_button and applyGst turn
    // into * before evaluation.
    public void multiplybutton_push(View view) {
        if (rightbox.isFocused()) {


            if (isresultshown) {
                rightbox.setText("");
            }
            saveCurrnetInputValue();

            appendInput(getResources().getString(R.string.multiplyText));
        }


    }

    // Same flow as plusbutton_push, with the divide sign, which becomes / before evaluation.
    public void dividebutton_push(View view) {
        if (rightbox.isFocused()) {


            if (isresultshown) {
                rightbox.setText("");
            }
            saveCurrnetInputValue();

            appendInput(getResources().getString(R.string.divideText));
        }


    }

    // Opens the devloperpage resource URL with ACTION_VIEW and closes this screen.
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();

    }

    // Hides the keypad; keyupdownbutton_push shows it again.
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        all_number_button.setVisibility(View.GONE);

    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        all_number_button.setVisibility(View.VISIBLE);

    }

    // Inserted through appendInput like a digit, so it can go to the main field or to a rate
    // field.
    public void dotbutton_push(View view) {

        appendInput(getResources().getString(R.string.decimalText));
    }

    // ============================================================================
    // EVENTS: UI actions (tap, equals, clear, backspace, etc.)
    // ============================================================================

    public void gstadorminusbutton_push(View view) {
        // Switches between add and subtract mode, saves the new mode as adorminusgat_st, and
        // repaints the rate buttons, line, label and toggle with that mode's tint and sign. Unlike
        // onCreate, it sets white text whenever black is not chosen, which undoes black left by
        // the other mode. Example: from add mode, the labels take the subtractText sign and the
        // tints switch to colorStateLists[2].
        playClickFeedback();

        SharedPreferences.Editor editor1 = userDataPreferences.edit();
        boolean showaddorminus = addongstormingtvalue;
        boolean[] foregroundColoros = this.foregroundColoros;
        String[] selectedgstlistsentry = this.selectedgstlistsentry;
        ColorStateList[] buttonColor = colorStateLists;
        boolean useBlackText;
        if (showaddorminus) {
            addongstormingtvalue = false;
            editor1.putBoolean("adorminusgat_st", false);
            editor1.apply();
            b_gst_1.setBackgroundTintList(buttonColor[2]);
            b_gst_2.setBackgroundTintList(buttonColor[2]);
            b_gst_3.setBackgroundTintList(buttonColor[2]);
            b_gst_4.setBackgroundTintList(buttonColor[2]);
            addgstline.setBackgroundTintList(buttonColor[2]);
            addcustomrate.setBackgroundTintList(buttonColor[2]);

            StringBuilder percentageBuilder = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.subtractText, percentageBuilder);
            String showingadorminusvalue3 = ActivityHelpers.appendAndBuild(percentageBuilder, selectedgstlistsentry[0], this, R.string.percenatage);

            StringBuilder percentageBuilder2 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.subtractText, percentageBuilder2);
            String showingadorminusvalue5 = ActivityHelpers.appendAndBuild(percentageBuilder2, selectedgstlistsentry[1], this, R.string.percenatage);

            StringBuilder percentageBuilder3 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.subtractText, percentageBuilder3);
            String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(percentageBuilder3, selectedgstlistsentry[2], this, R.string.percenatage);

            StringBuilder percentageBuilder4 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.subtractText, percentageBuilder4);
            String showingadorminusvalue7 = ActivityHelpers.appendAndBuild(percentageBuilder4, selectedgstlistsentry[3], this, R.string.percenatage);
            b_gst_1.setText(showingadorminusvalue3);
            b_gst_2.setText(showingadorminusvalue5);
            b_gst_3.setText(showingadorminusvalue6);
            b_gst_4.setText(showingadorminusvalue7);

            b_gst_addorminus.setBackgroundTintList(buttonColor[2]);

            // Black text when the secondary flag equals darkandlightmode, the rule onCreate uses
            // for subtract mode.
            useBlackText = darkandlightmode ? foregroundColoros[1] : !foregroundColoros[1];
        } else {
            if (showaddorminus) {
                return;
            }
            addongstormingtvalue = true;
            editor1.putBoolean("adorminusgat_st", true);
            editor1.apply();
            b_gst_1.setBackgroundTintList(buttonColor[1]);
            b_gst_2.setBackgroundTintList(buttonColor[1]);
            b_gst_3.setBackgroundTintList(buttonColor[1]);
            b_gst_4.setBackgroundTintList(buttonColor[1]);
            addgstline.setBackgroundTintList(buttonColor[1]);
            addcustomrate.setBackgroundTintList(buttonColor[1]);

            StringBuilder percentageBuilder = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.addText, percentageBuilder);
            String showingadorminusvalue3 = ActivityHelpers.appendAndBuild(percentageBuilder, selectedgstlistsentry[0], this, R.string.percenatage);

            StringBuilder percentageBuilder2 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.addText, percentageBuilder2);
            String showingadorminusvalue5 = ActivityHelpers.appendAndBuild(percentageBuilder2, selectedgstlistsentry[1], this, R.string.percenatage);

            StringBuilder percentageBuilder3 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.addText, percentageBuilder3);
            String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(percentageBuilder3, selectedgstlistsentry[2], this, R.string.percenatage);

            StringBuilder percentageBuilder4 = new StringBuilder();
            ActivityHelpers.appendString(this, R.string.addText, percentageBuilder4);
            String showingadorminusvalue7 = ActivityHelpers.appendAndBuild(percentageBuilder4, selectedgstlistsentry[3], this, R.string.percenatage);
            b_gst_1.setText(showingadorminusvalue3);
            b_gst_2.setText(showingadorminusvalue5);
            b_gst_3.setText(showingadorminusvalue6);
            b_gst_4.setText(showingadorminusvalue7);

            b_gst_addorminus.setBackgroundTintList(buttonColor[1]);

            // The add-mode case of the same rule, using the primary flag.
            useBlackText = darkandlightmode ? foregroundColoros[0] : !foregroundColoros[0];
        }

        if (useBlackText) {
            b_gst_1.setTextColor(getResources().getColor(R.color.black));
            b_gst_2.setTextColor(getResources().getColor(R.color.black));
            b_gst_3.setTextColor(getResources().getColor(R.color.black));
            b_gst_4.setTextColor(getResources().getColor(R.color.black));
            b_gst_addorminus.setTextColor(getResources().getColor(R.color.black));
            addcustomrate.setTextColor(getResources().getColor(R.color.black));
            return;
        }
        b_gst_1.setTextColor(getResources().getColor(R.color.white));
        b_gst_2.setTextColor(getResources().getColor(R.color.white));
        b_gst_3.setTextColor(getResources().getColor(R.color.white));
        b_gst_4.setTextColor(getResources().getColor(R.color.white));
        b_gst_addorminus.setTextColor(getResources().getColor(R.color.white));
        addcustomrate.setTextColor(getResources().getColor(R.color.white));
    }

    // Adds or removes the selected GST rate and writes the steps to the history text
    public final void applyGst() {

        // starText is the field as typed, gstText the signed tax line, and resultText the grouped
        // result. Both branches fill all three before the shared history block is built.
        String starText;
        String gstText;
        String resultText;
        String getlistvandresultValue;
        StringBuilder stringBuilder2;

        boolean isAdd = addongstormingtvalue;
        String[] selectedgstlistsentry = this.selectedgstlistsentry;

        String dashedLine = this.dashedLine;
        String newLine = this.newLine;

        // A rate erased to "" or holding a second point cannot be applied.
        try {
            Double.parseDouble(selectedgstlistsentry[changegstvalue]);
        } catch (NumberFormatException e) {
            // Returning here leaves the field, leftstring and history untouched.
            return;
        }

        // Add mode treats the evaluated expression as a net amount and adds tax on top of it.
        if (isAdd) {
            starText = rightbox.getText().toString();
            // After a result, leftstring already holds that result unrounded, so a rate key can be
            // pressed repeatedly to compound on it. Otherwise the field's text completes the
            // expression.
            if (!isresultshown) {
                leftstring = leftstring + rightbox.getText().toString();
            }
            // Grouping commas and display signs are removed, so the evaluator gets plain numbers
            // and operators.
            leftstring = leftstring.replaceAll(",", "");
            leftstring = leftstring.replaceAll(getResources().getString(R.string.divideText), "/");
            leftstring = leftstring.replaceAll(getResources().getString(R.string.multiplyText), "*");

            ExpressionEvaluator expressionEvaluator4567 = new ExpressionEvaluator(leftstring);
            Double valuedouble = expressionEvaluator4567.evaluate();

            // The fraction comes from CalcHelpers.divideToDouble with the rate string and 100.0.
            // The tax is the value times that fraction, rounded. The total adds the unrounded base
            // to the rounded tax and is then rounded again.
            double doubleselectedgstvalue = CalcHelpers.divideToDouble(selectedgstlistsentry[changegstvalue], 100.0);

            Double addmingstdouble = roundValue(valuedouble * doubleselectedgstvalue);
            double basevalue = valuedouble;

            String totalValue = String.valueOf(roundValue(Double.parseDouble(String.valueOf(addmingstdouble.doubleValue() + basevalue))));
            getlistvandresultValue = textshow.getText().toString();
            // leftstring takes the total without grouping, so the next step can evaluate it
            // directly.
            leftstring = totalValue;
            rightbox.setText(formatForDisplay(totalValue));
            // The tax line is a plus sign followed by the grouped tax.
            gstText = "+".concat(formatForDisplay(String.valueOf(addmingstdouble)));
            resultText = formatForDisplay(totalValue);
        } else {

            // Subtract mode treats the evaluated value as a gross amount and splits out the tax it
            // contains.
            starText = rightbox.getText().toString();
            if (!isresultshown) {
                leftstring = leftstring + rightbox.getText().toString();
            }
            leftstring = leftstring.replaceAll(",", "");
            leftstring = leftstring.replaceAll(getResources().getString(R.string.divideText), "/");
            leftstring = leftstring.replaceAll(getResources().getString(R.string.multiplyText), "*");

            ExpressionEvaluator expressionEvaluator4567 = new ExpressionEvaluator(leftstring);
            Double valuedouble = expressionEvaluator4567.evaluate();

            // Net value = gross * 100 / (100 + rate)
            Double netPart = CalcHelpers.multiplyBoxedDoubles(100.0 / (Double.parseDouble(selectedgstlistsentry[changegstvalue]) + 100.0), valuedouble);

            // The tax is gross minus net, rounded, and the net is gross minus that rounded tax, so
            // the two shown parts add back to the gross. Example: 1180 at rate 18 gives a net part
            // near 1000, a tax of 180.0 and a net of 1000.0.
            String gstValue = String.valueOf(roundValue(Double.parseDouble(String.valueOf(valuedouble.doubleValue() - netPart.doubleValue()))));
            String netValue = String.valueOf(roundValue(Double.parseDouble(String.valueOf(valuedouble.doubleValue() - Double.parseDouble(gstValue)))));
            getlistvandresultValue = textshow.getText().toString();
            gstText = "-".concat(formatForDisplay(gstValue));
            // leftstring takes the net amount, so chaining continues from it.
            leftstring = netValue;
            rightbox.setText(formatForDisplay(netValue));
            resultText = formatForDisplay(netValue);
        }

        // After a shown result, the new block is separated from the previous one by an extra
        // dashed line. The first block instead sets isresultshown.
        if (isresultshown) {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(getlistvandresultValue);
            stringBuilder2.append(dashedLine);
            stringBuilder2.append(newLine);
        } else {
            isresultshown = true;
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(getlistvandresultValue);
        }

        // Block layout: input as typed, signed tax, dashed line, then "=  " and the result, each
        // followed by CR LF. Example with numberformat 1, subtract mode, field 1,180 and rate 18:
        // "1,180", "-180.0", dashes, "=  1,000.0".
        getlistvandresultValue = stringBuilder2.append(starText).append(newLine).append(gstText).append(newLine).append(dashedLine).append(newLine).append("=  ").append(resultText).append(newLine).toString();

        textshow.setText(getlistvandresultValue);
        adjustResultHeight();


    }

    // Field that last took keypad input: 0 for the main field, 1 to 4 for the rate fields. When no
    // field has focus, the previous value is reused.
    public int selectiedgst = 0;

    // Deletes the character before the cursor in the field chosen as in appendInput. In the main
    // field a shown result turns back into plain input. In a rate field the shortened rate is
    // stored, the calculation is cleared and the button is relabelled. The selected rate index is
    // saved even when nothing could be deleted.
    public void backspacebutton_push(View view) {
        playClickFeedback();

        SharedPreferences.Editor editor1 = userDataPreferences.edit();

        // Pick the edited field; keep the last one if none is focused
        if (rightbox.isFocused()) {
            selectiedgst = 0;
        } else if (customgstrate1.isFocused()) {
            selectiedgst = 1;
        } else if (customgstrate2.isFocused()) {
            selectiedgst = 2;
        } else if (customgstrate3.isFocused()) {
            selectiedgst = 3;
        } else if (customgstrate4.isFocused()) {
            selectiedgst = 4;
        }

        if (selectiedgst == 0) {
            // Editing main input field. An edited result is new input, as after any key.
            if (isresultshown) {
                leftstring = "";
            }
            isresultshown = false;
            int start = rightbox.getSelectionStart();
            int length = rightbox.getText().length();

            // Nothing is deleted when the cursor is at the start or the field is empty. Example:
            // "123" with the cursor after the 2 becomes "13" with the cursor at 1;
            // beautifyrightboxedittext then moves the cursor to the end.
            if (start != 0 && length != 0) {
                // The Editable is edited in place and set back, which replaces the field's text.
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) rightbox.getText();
                spannableStringBuilder.replace(start - 1, start, "");
                rightbox.setText(spannableStringBuilder);
                rightbox.setSelection(start - 1);
            }

            beautifyrightboxedittext();
            rightbox.setHint("Enter value");
        } else {
            if (selectiedgst == 1) {
                // Editing GST rate 0
                changegstvalue = 0;
                // Rate field 1 also selects rate 0. Deletion works as in the main field, except
                // that the cursor always returns to the end.
                int start = customgstrate1.getSelectionStart();
                int length = customgstrate1.getText().length();
                if (start != 0 && length != 0) {
                    SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) customgstrate1.getText();
                    spannableStringBuilder.replace(start - 1, start, "");
                    customgstrate1.setText(spannableStringBuilder);
                    customgstrate1.setSelection(customgstrate1.length());


                    // The array, the gstrate_0 key and the button label are updated together, so
                    // all three show the same rate. An emptied rate is stored as "", which
                    // onCreate later replaces with the default.
                    selectedgstlistsentry[0] = customgstrate1.getText().toString();

                    String perset1second = selectedgstlistsentry[0];


                    editor1.putString("gstrate_0", perset1second);
                    editor1.apply();

                    // Clearing the input and history keeps results computed with the old rate off
                    // the screen; the hint changes to "Click here".
                    rightbox.setText("");
                    rightbox.setHint("Click here");
                    textshow.setText("");
                    leftstring = "";
                    isresultshown = false;

                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.addText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[0], this, R.string.percenatage);
                        b_gst_1.setText(showingadorminusvalue6);
                    } else if (!addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[0], this, R.string.percenatage);
                        b_gst_1.setText(showingadorminusvalue6);
                    }
                    playClickFeedback();


                }
            } else if (selectiedgst == 2) {
                // Editing GST rate 1
                changegstvalue = 1;
                // Same steps for rate field 2 and index 1, without the second click feedback.
                int start = customgstrate2.getSelectionStart();
                int length = customgstrate2.getText().length();
                if (start != 0 && length != 0) {
                    SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) customgstrate2.getText();
                    spannableStringBuilder.replace(start - 1, start, "");
                    customgstrate2.setText(spannableStringBuilder);
                    customgstrate2.setSelection(customgstrate2.length());


                    selectedgstlistsentry[1] = customgstrate2.getText().toString();

                    String perset1second = selectedgstlistsentry[1];


                    editor1.putString("gstrate_1", perset1second);
                    editor1.apply();

                    rightbox.setText("");
                    rightbox.setHint("Click here");
                    textshow.setText("");
                    leftstring = "";
                    isresultshown = false;

                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.addText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[1], this, R.string.percenatage);
                        b_gst_2.setText(showingadorminusvalue6);
                    } else if (!addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[1], this, R.string.percenatage);
                        b_gst_2.setText(showingadorminusvalue6);
                    }


                }
            } else if (selectiedgst == 3) {
                // Editing GST rate 2
                changegstvalue = 2;

                // Same steps for rate field 3 and index 2.
                int start = customgstrate3.getSelectionStart();
                int length = customgstrate3.getText().length();
                if (start != 0 && length != 0) {
                    SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) customgstrate3.getText();
                    spannableStringBuilder.replace(start - 1, start, "");
                    customgstrate3.setText(spannableStringBuilder);
                    customgstrate3.setSelection(customgstrate3.length());


                    selectedgstlistsentry[2] = customgstrate3.getText().toString();

                    String perset1second = selectedgstlistsentry[2];


                    editor1.putString("gstrate_2", perset1second);
                    editor1.apply();

                    rightbox.setText("");
                    rightbox.setHint("Click here");
                    textshow.setText("");
                    leftstring = "";
                    isresultshown = false;

                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.addText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[2], this, R.string.percenatage);
                        b_gst_3.setText(showingadorminusvalue6);
                    } else if (!addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[2], this, R.string.percenatage);
                        b_gst_3.setText(showingadorminusvalue6);
                    }


                }
            } else if (selectiedgst == 4) {
                // Editing GST rate 3
                changegstvalue = 3;

                // Same steps for rate field 4 and index 3.
                int start = customgstrate4.getSelectionStart();
                int length = customgstrate4.getText().length();
                if (start != 0 && length != 0) {
                    SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) customgstrate4.getText();
                    spannableStringBuilder.replace(start - 1, start, "");
                    customgstrate4.setText(spannableStringBuilder);
                    customgstrate4.setSelection(customgstrate4.length());


                    selectedgstlistsentry[3] = customgstrate4.getText().toString();

                    String perset1second = selectedgstlistsentry[3];


                    editor1.putString("gstrate_3", perset1second);
                    editor1.apply();

                    rightbox.setText("");
                    rightbox.setHint("Click here");
                    textshow.setText("");
                    leftstring = "";
                    isresultshown = false;

                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.addText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[3], this, R.string.percenatage);
                        b_gst_4.setText(showingadorminusvalue6);
                    } else if (!addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[3], this, R.string.percenatage);
                        b_gst_4.setText(showingadorminusvalue6);
                    }


                }
            } else {
                // A selection outside 0 to 4 changes nothing and saves nothing.
                return;
            }
            // Reached after any of the four rate branches, so the index is stored even when no
            // character was removed.
            editor1.putInt("gstselected_st", changegstvalue);
            editor1.apply();
        }
    }


    // ============================================================================
    // INPUT STATE & OPERATIONS
    // ============================================================================

    public boolean isresultshown = false;
    // Separator line written into each history block.
    public final String dashedLine = "-----------------------";
    // CR LF line break used inside the history text.
    public final String newLine = "\r\n";

    // ============================================================================
    // HELPER METHODS (Small utilities)
    // ============================================================================

    public final void playClickFeedback() {

        // Creates a new MediaPlayer for every click and starts it. After 200 ms, a
        // ShareScreenshotTask receives the player on the main looper. Sound and haptics are
        // checked separately, so either, both or neither may run.
        if (buttonSound) {

            MediaPlayer mediaPlayer111 = MediaPlayer.create(FinaGstComplex.this, R.raw.button_click_sound);
            if (mediaPlayer111.isPlaying()) {
                mediaPlayer111.stop();
                mediaPlayer111.release();
                mediaPlayer111 = MediaPlayer.create(FinaGstComplex.this, R.raw.button_click_sound);
            }
            mediaPlayer111.start();

            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(FinaGstComplex.this, mediaPlayer111, 28), 200);

        }
        // FLAG_IGNORE_GLOBAL_SETTING makes the feedback run even when the system's touch feedback
        // setting is off, so buttonvibration_st alone decides.
        if (buttonVibration) {
            // Touch feedback
            allLayouts.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    // Inserts a key's text into the focused field. A key typed after a result starts a new
    // expression: leftstring is emptied, while the result text stays in the field to be edited.
    // The main field takes the text at the cursor, regroups its digits and moves the cursor to the
    // end. A rate field updates its rate in the array, in preferences and on its button, as
    // backspacebutton_push does.
    public final void appendInput(String value) {
        playClickFeedback();
        if (isresultshown) {
            leftstring = "";
        }
        isresultshown = false;

        // Pick the field that receives the input; keep the last one if none is focused
        if (rightbox.isFocused()) {
            selectiedgst = 0;
        } else if (customgstrate1.isFocused()) {
            selectiedgst = 1;
        } else if (customgstrate2.isFocused()) {
            selectiedgst = 2;
        } else if (customgstrate3.isFocused()) {
            selectiedgst = 3;
        } else if (customgstrate4.isFocused()) {
            selectiedgst = 4;
        }

        SharedPreferences.Editor gstPresetEditor = userDataPreferences.edit();

        if (selectiedgst == 0) {
            String inputValue = rightbox.getText().toString();
            int cursorPosition = rightbox.getSelectionStart();
            // Existing separators are stripped and the text regrouped, so "1,234" with "5"
            // inserted at the end becomes "12,345" when numberformat is 1.
            String beforeCursor = inputValue.substring(0, cursorPosition);
            String afterCursor = inputValue.substring(cursorPosition);
            rightbox.setText(String.format("%s%s%s", beforeCursor, value, afterCursor));
            beautifyrightboxedittext();
            rightbox.setSelection(rightbox.length());

            rightbox.setHint("Enter value");
        } else {
            if (selectiedgst == 1) {
                // Rate field 1 also selects rate 0 and stores that choice below.
                changegstvalue = 0;

                String tempValue = customgstrate1.getText().toString();

                // The length test runs before insertion, so a four-character rate such as "28.0"
                // accepts one more key's text, giving "28.05", and later keys are ignored.
                if (customgstrate1.length() <= 4) {
                    int cursorPosition = customgstrate1.getSelectionStart();

                    // Split at the cursor so the key text lands there; the cursor then moves to
                    // the end.
                    String part1 = tempValue.substring(0, cursorPosition);
                    String part2 = tempValue.substring(cursorPosition);
                    customgstrate1.setText(String.format("%s%s%s", part1, value, part2));

                    customgstrate1.setSelection(customgstrate1.length());

                    String tempString = customgstrate1.getText().toString();

                    selectedgstlistsentry[0] = tempString;

                    String valuse1 = selectedgstlistsentry[0];

                    // Stored under gstrate_0 at once, exactly as the text stands, including
                    // partial values such as "12.".
                    gstPresetEditor.putString("gstrate_0", valuse1);
                    gstPresetEditor.apply();

                    // As in backspacebutton_push, the calculation is cleared and the button is
                    // relabelled with the current mode's sign.
                    rightbox.setText("");
                    rightbox.setHint("Click here");
                    textshow.setText("");
                    leftstring = "";

                    isresultshown = false;

                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.addText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[0], this, R.string.percenatage);
                        b_gst_1.setText(showingadorminusvalue6);

                    } else if (!addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[0], this, R.string.percenatage);
                        b_gst_1.setText(showingadorminusvalue6);

                    }

                }
            } else if (selectiedgst == 2) {
                // Same steps for rate field 2 and index 1.
                changegstvalue = 1;

                String tempValue = customgstrate2.getText().toString();

                if (customgstrate2.length() <= 4) {
                    int cursorPosition = customgstrate2.getSelectionStart();

                    String part1 = tempValue.substring(0, cursorPosition);
                    String part2 = tempValue.substring(cursorPosition);
                    customgstrate2.setText(String.format("%s%s%s", part1, value, part2));

                    customgstrate2.setSelection(customgstrate2.length());

                    String tempString = customgstrate2.getText().toString();

                    selectedgstlistsentry[1] = tempString;


                    String valuse1 = selectedgstlistsentry[1];

                    gstPresetEditor.putString("gstrate_1", valuse1);
                    gstPresetEditor.apply();

                    rightbox.setText("");
                    rightbox.setHint("Click here");
                    textshow.setText("");
                    leftstring = "";

                    isresultshown = false;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.addText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[1], this, R.string.percenatage);
                        b_gst_2.setText(showingadorminusvalue6);
                    } else if (!addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[1], this, R.string.percenatage);
                        b_gst_2.setText(showingadorminusvalue6);
                    }

                }
            } else if (selectiedgst == 3) {
                // Same steps for rate field 3 and index 2.
                changegstvalue = 2;

                String tempValue = customgstrate3.getText().toString();

                if (customgstrate3.length() <= 4) {
                    int cursorPosition = customgstrate3.getSelectionStart();

                    String part1 = tempValue.substring(0, cursorPosition);
                    String part2 = tempValue.substring(cursorPosition);
                    customgstrate3.setText(String.format("%s%s%s", part1, value, part2));

                    customgstrate3.setSelection(customgstrate3.length());

                    String tempString = customgstrate3.getText().toString();

                    selectedgstlistsentry[2] = tempString;


                    String valuse1 = selectedgstlistsentry[2];

                    gstPresetEditor.putString("gstrate_2", valuse1);
                    gstPresetEditor.apply();

                    rightbox.setText("");
                    rightbox.setHint("Click here");
                    textshow.setText("");
                    leftstring = "";

                    isresultshown = false;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.addText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[2], this, R.string.percenatage);
                        b_gst_3.setText(showingadorminusvalue6);
                    } else if (!addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[2], this, R.string.percenatage);
                        b_gst_3.setText(showingadorminusvalue6);
                    }

                }
            } else if (selectiedgst == 4) {
                // Same steps for rate field 4 and index 3.
                changegstvalue = 3;

                String tempValue = customgstrate4.getText().toString();

                if (customgstrate4.length() <= 4) {
                    int cursorPosition = customgstrate4.getSelectionStart();

                    String part1 = tempValue.substring(0, cursorPosition);
                    String part2 = tempValue.substring(cursorPosition);
                    customgstrate4.setText(String.format("%s%s%s", part1, value, part2));

                    customgstrate4.setSelection(customgstrate4.length());

                    String tempString = customgstrate4.getText().toString();

                    selectedgstlistsentry[3] = tempString;


                    String valuse1 = selectedgstlistsentry[3];

                    gstPresetEditor.putString("gstrate_3", valuse1);
                    gstPresetEditor.apply();

                    rightbox.setText("");
                    rightbox.setHint("Click here");
                    textshow.setText("");
                    leftstring = "";

                    isresultshown = false;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.addText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[3], this, R.string.percenatage);
                        b_gst_4.setText(showingadorminusvalue6);
                    } else if (!addongstormingtvalue) {
                        ActivityHelpers.appendString(this, R.string.subtractText, stringBuilder2);
                        String showingadorminusvalue6 = ActivityHelpers.appendAndBuild(stringBuilder2, selectedgstlistsentry[3], this, R.string.percenatage);
                        b_gst_4.setText(showingadorminusvalue6);

                    }
                }
            } else {
                // A selection outside 0 to 4 inserts nothing and saves no index.
                return;
            }

            // Saved even when the length limit blocked the insert, because only the
            // unknown-selection case returns early.
            gstPresetEditor.putInt("gstselected_st", changegstvalue);
            gstPresetEditor.apply();
        }

    }

    // left text such as 5+1

    public String leftstring = "";

    /**
     * Moves the current input into the running expression and the history text.
     */
    public final void saveCurrnetInputValue() {
        // Before a result, the field's text joins leftstring and the history, and the field is
        // emptied for the operator.
        if (!isresultshown) {

            leftstring = leftstring + rightbox.getText().toString();

            String getlistvandresultValue = textshow.getText().toString();
            String rightrequiredString = rightbox.getText().toString();

            StringBuilder stringBuilder2;
            // A line break follows the input in the history once leftstring has text; when both
            // are empty, nothing visible is added. Example: field "5" with an empty leftstring
            // gives leftstring "5" and a history of "5" plus CR LF.
            if (leftstring.length() >= 1) {
                stringBuilder2 = StringHelper.builder(getlistvandresultValue, rightrequiredString);
                stringBuilder2.append(newLine);
            } else if (leftstring.length() == 0) {
                stringBuilder2 = StringHelper.builder(getlistvandresultValue, rightrequiredString);
            } else {
                return;
            }

            textshow.setText(stringBuilder2.toString());
            rightbox.setText("");
            adjustResultHeight();
        } else {
            // After a result, leftstring already holds it unrounded, so only the flag is cleared
            // and the history is written back unchanged.
            isresultshown = false;
            String getlistvandresultValue = textshow.getText().toString();
            textshow.setText(getlistvandresultValue);
        }
    }

    // Rounds to four decimal places and returns a Double. Examples: 2.718281 becomes 2.7183, and
    // 0.30000000000000004 becomes 0.3. Values whose string form has no point, such as NaN,
    // Infinity or a null that prints as "null", come back unchanged.
    public final Double roundValue(Double variabl) {

        String myString = String.valueOf(variabl);

        if (myString.contains(".")) {

            String str1 = "";
            // The value, rounded half up to four decimals in plain digits, splits at every boundary
            // between a run of digits and points and anything else. Example: 1.2345678E10 is
            // 12345678000.0000, so a sign is never cut nor an E form's mantissa taken as the value.
            String[] strings = java.math.BigDecimal.valueOf(variabl).setScale(4, java.math.RoundingMode.HALF_UP).toPlainString().split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].matches("[0-9.]+.")) {
                    int point = strings[i].indexOf(".");
                    if (strings[i].length() > point + 5) {
                        int nextnumber = ActivityHelpers.digitAt(strings[i], point + 5);
                        // When that fifth decimal is 5 or more, the run is passed through
                        // addToNumber with 0.0001 before it is cut.
                        if (nextnumber >= 5) {
                            String newdouble = strings[i];
                            double newdoubledouale = 0.0001;
                            newdouble = ActivityHelpers.added2(newdouble, newdoubledouale);
                            strings[i] = newdouble;
                        }
                        strings[i] = strings[i].substring(0, point + 5);
                    }

                }
                stringBuilder.append(strings[i]);
                str1 = String.valueOf(stringBuilder);
            }

            // After the loop, str1 holds the whole joined text. Parsing it drops trailing zeros,
            // so "0.3000" becomes 0.3.
            variabl = Double.parseDouble(str1);

        }

        return variabl;

    }


    // ============================================================================
    // DISPLAY & FORMATTING
    // ============================================================================

    public final void adjustResultHeight() {
        // Sizes the history view at 30 dp per line plus 80 dp. Example: 4 lines give 200 dp, which
        // is 400 px at density 2. A view that has not been laid out reports 0 lines and gets the
        // 80 dp base.
        int minHeight = 80;
        int lineHeight = 30;
        int lineCount = textshow.getLineCount();
        int desiredHeightDp = lineCount * lineHeight + minHeight;

        int desiredHeightPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, desiredHeightDp, getResources().getDisplayMetrics());

        ViewGroup.LayoutParams params = textshow.getLayoutParams();
        params.height = desiredHeightPx;
        textshow.setLayoutParams(params);
    }

    // Adds digit grouping separators to the input field

    public final void beautifyrightboxedittext() {

        // Strips separators from the main field, splits it into runs of digits and points and runs
        // of anything else, and regroups each numeric run with groupDigits. Example: "12345+6789"
        // becomes "12,345+6,789" with numberformat 1. With grouping off the text is left alone,
        // but the cursor still moves to the end.
        if (showcommatext) {

            String requiredFormat = rightbox.getText().toString();
            requiredFormat = requiredFormat.replace(",", "");

            String valueToChange = "";
            // Splits fall only between a digit-or-point character and any other character, so
            // "1.5×20" gives "1.5", "×" and "20".
            String[] strings = requiredFormat.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder stringBuilder = new StringBuilder("");


            for (int i = 0; i < strings.length; i++) {

                if (strings[i].matches("[0-9.]+")) {
                    strings[i] = groupDigits(strings[i]);
                } else if (strings[i].matches("[0-9]+") && !strings[i].contains(".")) {
                    strings[i] = groupDigits(strings[i]);
                }
                stringBuilder.append(strings[i]);
                valueToChange = String.valueOf(stringBuilder);
            }

            // setText puts the cursor at the start; the line after moves it to the end.
            rightbox.setText(valueToChange);
        }

        rightbox.setSelection(rightbox.length());
    }

    // Inserts the comma resource, shown as "," in these examples, into the integer part of a digit
    // run; the fraction is never grouped. Each loop adds one to decimalPost per insert, to follow
    // the growing string. numberformat 1 groups in threes: 1234567 becomes 1,234,567. Other values
    // insert at every third position and then delete one separator, leaving a last group of three
    // with pairs before it: 123456 becomes 1,23,456.
    public final String groupDigits(String number) {

        int decimalPost;
        StringBuilder comaValue = new StringBuilder(number);


        // decimalPost is the length of the integer part: the index of the point, or the whole
        // length when there is none.
        if (number.contains(".")) {

            decimalPost = number.indexOf(".");
        } else {
            decimalPost = number.length();
        }
        if (numberformat == 1) {
            // Up to three integer digits need no separator. A bare fraction such as ".5" gets a
            // leading zero, giving "0.5".
            if (decimalPost == 0 || decimalPost == 1 || decimalPost == 2 || decimalPost == 3) {

                if (decimalPost == 0) {

                    number = CalcHelpers.insertAtIndex(number, 0, "0");

                }
            } else if (decimalPost == 4 || decimalPost == 7 || decimalPost == 10 || decimalPost == 13 || decimalPost == 16 || decimalPost == 19 || decimalPost == 22 || decimalPost == 25 || decimalPost == 28 || decimalPost == 31 || decimalPost == 34 || decimalPost == 37 || decimalPost == 40 || decimalPost == 43 || decimalPost == 46 || decimalPost == 49 || decimalPost == 52 || decimalPost == 55 || decimalPost == 58 || decimalPost == 61 || decimalPost == 64 || decimalPost == 67 || decimalPost == 70 || decimalPost == 73 || decimalPost == 76 || decimalPost == 79 || decimalPost == 82 || decimalPost == 85 || decimalPost == 88 || decimalPost == 91 || decimalPost == 94 || decimalPost == 97 || decimalPost == 100) {


                // Lengths 4, 7, 10 and so on leave one leading digit. The loop inserts at 1 and
                // then every 4 characters, since each insert shifts the rest by one. Example:
                // 1234567 gives 1,234567, then 1,234,567, and position 9 is past the bound.
                for (int i = 1; i < decimalPost; decimalPost++, i += 4) {
                    comaValue.insert(i, comma);
                    number = comaValue.toString();


                }

            } else if (decimalPost == 5 || decimalPost == 8 || decimalPost == 11 || decimalPost == 14 || decimalPost == 17 || decimalPost == 20 || decimalPost == 23 || decimalPost == 26 || decimalPost == 29 || decimalPost == 32 || decimalPost == 35 || decimalPost == 38 || decimalPost == 41 || decimalPost == 44 || decimalPost == 47 || decimalPost == 50 || decimalPost == 53 || decimalPost == 56 || decimalPost == 59 || decimalPost == 62 || decimalPost == 65 || decimalPost == 68 || decimalPost == 71 || decimalPost == 74 || decimalPost == 77 || decimalPost == 80 || decimalPost == 83 || decimalPost == 86 || decimalPost == 89 || decimalPost == 92 || decimalPost == 95 || decimalPost == 98 || decimalPost == 101) {


                // Lengths 5, 8, 11 and so on start with two digits: 12345 becomes 12,345.
                for (int i = 2; i < decimalPost; decimalPost++, i += 4) {
                    comaValue.insert(i, comma);
                    number = comaValue.toString();


                }

            } else if (decimalPost == 6 || decimalPost == 9 || decimalPost == 12 || decimalPost == 15 || decimalPost == 18 || decimalPost == 21 || decimalPost == 24 || decimalPost == 27 || decimalPost == 30 || decimalPost == 33 || decimalPost == 36 || decimalPost == 39 || decimalPost == 42 || decimalPost == 45 || decimalPost == 48 || decimalPost == 51 || decimalPost == 54 || decimalPost == 57 || decimalPost == 60 || decimalPost == 63 || decimalPost == 66 || decimalPost == 69 || decimalPost == 72 || decimalPost == 75 || decimalPost == 78 || decimalPost == 81 || decimalPost == 84 || decimalPost == 87 || decimalPost == 90 || decimalPost == 93 || decimalPost == 96 || decimalPost == 99 || decimalPost == 102) {


                // Lengths 6, 9, 12 and so on start with three digits: 123456 becomes 123,456.
                for (int i = 3; i < decimalPost; decimalPost++, i += 4) {
                    comaValue.insert(i, comma);
                    number = comaValue.toString();

                }

            } else {
                // Integer parts longer than 102 digits match no case and return an empty string.
                return "";
            }
        } else if (decimalPost == 4 || decimalPost == 6 || decimalPost == 8 || decimalPost == 10 || decimalPost == 12 || decimalPost == 14 || decimalPost == 16 || decimalPost == 18 || decimalPost == 20 || decimalPost == 22 || decimalPost == 24 || decimalPost == 26 || decimalPost == 28 || decimalPost == 30 || decimalPost == 32 || decimalPost == 34 || decimalPost == 36 || decimalPost == 38 || decimalPost == 40 || decimalPost == 42 || decimalPost == 44 || decimalPost == 46 || decimalPost == 48 || decimalPost == 50 || decimalPost == 52 || decimalPost == 54 || decimalPost == 56 || decimalPost == 58 || decimalPost == 60 || decimalPost == 62 || decimalPost == 64 || decimalPost == 66 || decimalPost == 68 || decimalPost == 70 || decimalPost == 72 || decimalPost == 74 || decimalPost == 76 || decimalPost == 78 || decimalPost == 80 || decimalPost == 82 || decimalPost == 84 || decimalPost == 86 || decimalPost == 88 || decimalPost == 90 || decimalPost == 92 || decimalPost == 94 || decimalPost == 96 || decimalPost == 98 || decimalPost == 100) {


            // For even lengths, inserting at 1 and then every 3 characters puts a separator after
            // the first digit and between pairs, one more than needed at the end. Example: 1234
            // becomes 1,23,4.
            for (int i = 1; i < decimalPost; decimalPost++, i += 3) {
                comaValue.insert(i, comma);
                number = comaValue.toString();


            }

            // The surplus separator sits two places before the point, or before the end. Deleting
            // it turns 1,23,4 into 1,234, and 1,23,45,6 into 1,23,456.
            int del;
            if (number.contains(".")) {
                int point = number.indexOf(".");
                del = point - 2;
            } else {
                del = number.length() - 2;
            }
            comaValue.deleteCharAt(del);
            number = comaValue.toString();


        } else if (decimalPost == 5 || decimalPost == 7 || decimalPost == 9 || decimalPost == 11 || decimalPost == 13 || decimalPost == 15 || decimalPost == 17 || decimalPost == 19 || decimalPost == 21 || decimalPost == 23 || decimalPost == 25 || decimalPost == 27 || decimalPost == 29 || decimalPost == 31 || decimalPost == 33 || decimalPost == 35 || decimalPost == 37 || decimalPost == 39 || decimalPost == 41 || decimalPost == 43 || decimalPost == 45 || decimalPost == 47 || decimalPost == 49 || decimalPost == 51 || decimalPost == 53 || decimalPost == 55 || decimalPost == 57 || decimalPost == 59 || decimalPost == 61 || decimalPost == 63 || decimalPost == 65 || decimalPost == 67 || decimalPost == 69 || decimalPost == 71 || decimalPost == 73 || decimalPost == 75 || decimalPost == 77 || decimalPost == 79 || decimalPost == 81 || decimalPost == 83 || decimalPost == 85 || decimalPost == 87 || decimalPost == 89 || decimalPost == 91 || decimalPost == 93 || decimalPost == 95 || decimalPost == 97 || decimalPost == 99 || decimalPost == 101) {


            // Odd lengths start with two digits: 12345 becomes 12,34,5 and then 12,345 after the
            // deletion below; 1234567 ends as 12,34,567.
            for (int i = 2; i < decimalPost; decimalPost++, i += 3) {
                comaValue.insert(i, comma);
                number = comaValue.toString();

            }

            int del;
            if (number.contains(".")) {
                int point = number.indexOf(".");
                del = point - 2;
            } else {
                del = number.length() - 2;
            }
            comaValue.deleteCharAt(del);
            number = comaValue.toString();


        } else if (decimalPost == 0 || decimalPost == 1 || decimalPost == 2 || decimalPost == 3) {
            // Short integer parts stay as they are in this format too, except for the leading zero
            // added to a bare fraction.
            if (decimalPost == 0) {
                number = CalcHelpers.insertAtIndex(number, 0, "0");
            }


        } else {
            // Integer parts longer than 101 digits return an empty string in this format.
            return "";
        }
        return number;

    }

    // Same rules and results as groupDigits, kept as a separate copy for formatForDisplay. The
    // field is grouped through groupDigits and the history through this copy, so both must change
    // together for the two to keep matching.
    public final String groupDigitsAlt(String number) {
        int decimalPost;
        StringBuilder comaValue2 = new StringBuilder(number);

        if (number.contains(".")) {

            decimalPost = number.indexOf(".");
        } else {
            decimalPost = number.length();
        }
        // numberformat 1 gives groups of three; the traced examples in groupDigits apply here
        // unchanged.
        if (numberformat == 1) {
            if (decimalPost == 0 || decimalPost == 1 || decimalPost == 2 || decimalPost == 3) {

                if (decimalPost == 0) {

                    number = CalcHelpers.insertAtIndex(number, 0, "0");

                }
            } else if (decimalPost == 4 || decimalPost == 7 || decimalPost == 10 || decimalPost == 13 || decimalPost == 16 || decimalPost == 19 || decimalPost == 22 || decimalPost == 25 || decimalPost == 28 || decimalPost == 31 || decimalPost == 34 || decimalPost == 37 || decimalPost == 40 || decimalPost == 43 || decimalPost == 46 || decimalPost == 49 || decimalPost == 52 || decimalPost == 55 || decimalPost == 58 || decimalPost == 61 || decimalPost == 64 || decimalPost == 67 || decimalPost == 70 || decimalPost == 73 || decimalPost == 76 || decimalPost == 79 || decimalPost == 82 || decimalPost == 85 || decimalPost == 88 || decimalPost == 91 || decimalPost == 94 || decimalPost == 97 || decimalPost == 100) {


                for (int i = 1; i < decimalPost; decimalPost++, i += 4) {
                    comaValue2.insert(i, comma);
                    number = comaValue2.toString();


                }

            } else if (decimalPost == 5 || decimalPost == 8 || decimalPost == 11 || decimalPost == 14 || decimalPost == 17 || decimalPost == 20 || decimalPost == 23 || decimalPost == 26 || decimalPost == 29 || decimalPost == 32 || decimalPost == 35 || decimalPost == 38 || decimalPost == 41 || decimalPost == 44 || decimalPost == 47 || decimalPost == 50 || decimalPost == 53 || decimalPost == 56 || decimalPost == 59 || decimalPost == 62 || decimalPost == 65 || decimalPost == 68 || decimalPost == 71 || decimalPost == 74 || decimalPost == 77 || decimalPost == 80 || decimalPost == 83 || decimalPost == 86 || decimalPost == 89 || decimalPost == 92 || decimalPost == 95 || decimalPost == 98 || decimalPost == 101) {


                for (int i = 2; i < decimalPost; decimalPost++, i += 4) {
                    comaValue2.insert(i, comma);
                    number = comaValue2.toString();

                }

            } else if (decimalPost == 6 || decimalPost == 9 || decimalPost == 12 || decimalPost == 15 || decimalPost == 18 || decimalPost == 21 || decimalPost == 24 || decimalPost == 27 || decimalPost == 30 || decimalPost == 33 || decimalPost == 36 || decimalPost == 39 || decimalPost == 42 || decimalPost == 45 || decimalPost == 48 || decimalPost == 51 || decimalPost == 54 || decimalPost == 57 || decimalPost == 60 || decimalPost == 63 || decimalPost == 66 || decimalPost == 69 || decimalPost == 72 || decimalPost == 75 || decimalPost == 78 || decimalPost == 81 || decimalPost == 84 || decimalPost == 87 || decimalPost == 90 || decimalPost == 93 || decimalPost == 96 || decimalPost == 99 || decimalPost == 102) {


                for (int i = 3; i < decimalPost; decimalPost++, i += 4) {
                    comaValue2.insert(i, comma);
                    number = comaValue2.toString();

                }

            } else {
                return "";
            }
        } else if (decimalPost == 4 || decimalPost == 6 || decimalPost == 8 || decimalPost == 10 || decimalPost == 12 || decimalPost == 14 || decimalPost == 16 || decimalPost == 18 || decimalPost == 20 || decimalPost == 22 || decimalPost == 24 || decimalPost == 26 || decimalPost == 28 || decimalPost == 30 || decimalPost == 32 || decimalPost == 34 || decimalPost == 36 || decimalPost == 38 || decimalPost == 40 || decimalPost == 42 || decimalPost == 44 || decimalPost == 46 || decimalPost == 48 || decimalPost == 50 || decimalPost == 52 || decimalPost == 54 || decimalPost == 56 || decimalPost == 58 || decimalPost == 60 || decimalPost == 62 || decimalPost == 64 || decimalPost == 66 || decimalPost == 68 || decimalPost == 70 || decimalPost == 72 || decimalPost == 74 || decimalPost == 76 || decimalPost == 78 || decimalPost == 80 || decimalPost == 82 || decimalPost == 84 || decimalPost == 86 || decimalPost == 88 || decimalPost == 90 || decimalPost == 92 || decimalPost == 94 || decimalPost == 96 || decimalPost == 98 || decimalPost == 100) {


            for (int i = 1; i < decimalPost; decimalPost++, i += 3) {
                comaValue2.insert(i, comma);
                number = comaValue2.toString();


            }

            int del;
            if (number.contains(".")) {
                int point = number.indexOf(".");
                del = point - 2;
            } else {
                del = number.length() - 2;
            }
            comaValue2.deleteCharAt(del);
            number = comaValue2.toString();


        } else if (decimalPost == 5 || decimalPost == 7 || decimalPost == 9 || decimalPost == 11 || decimalPost == 13 || decimalPost == 15 || decimalPost == 17 || decimalPost == 19 || decimalPost == 21 || decimalPost == 23 || decimalPost == 25 || decimalPost == 27 || decimalPost == 29 || decimalPost == 31 || decimalPost == 33 || decimalPost == 35 || decimalPost == 37 || decimalPost == 39 || decimalPost == 41 || decimalPost == 43 || decimalPost == 45 || decimalPost == 47 || decimalPost == 49 || decimalPost == 51 || decimalPost == 53 || decimalPost == 55 || decimalPost == 57 || decimalPost == 59 || decimalPost == 61 || decimalPost == 63 || decimalPost == 65 || decimalPost == 67 || decimalPost == 69 || decimalPost == 71 || decimalPost == 73 || decimalPost == 75 || decimalPost == 77 || decimalPost == 79 || decimalPost == 81 || decimalPost == 83 || decimalPost == 85 || decimalPost == 87 || decimalPost == 89 || decimalPost == 91 || decimalPost == 93 || decimalPost == 95 || decimalPost == 97 || decimalPost == 99 || decimalPost == 101) {


            for (int i = 2; i < decimalPost; decimalPost++, i += 3) {
                comaValue2.insert(i, comma);
                number = comaValue2.toString();

            }

            int del;
            if (number.contains(".")) {
                int point = number.indexOf(".");
                del = point - 2;
            } else {
                del = number.length() - 2;
            }
            comaValue2.deleteCharAt(del);
            number = comaValue2.toString();


        } else if (decimalPost == 0 || decimalPost == 1 || decimalPost == 2 || decimalPost == 3) {
            if (decimalPost == 0) {
                number = CalcHelpers.insertAtIndex(number, 0, "0");
            }


        } else {
            return "";
        }
        return number;
    }

    // Groups digits in any string the way beautifyrightboxedittext does in the field, but returns
    // the result instead of setting text. With grouping off, the input comes back unchanged.
    // applyGst uses it for the field, the tax line and the result. Example: "1180.0" becomes
    // "1,180.0" with numberformat 1.
    public final String formatForDisplay(String value) {
        if (showcommatext) {

            String requiredFormat = value;
            requiredFormat = requiredFormat.replace(",", "");

            String valueToChange = "";
            // The same split as in the field: "-1180.0" gives "-" and "1180.0", so the sign passes
            // through and the result is "-1,180.0".
            String[] strings = requiredFormat.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder stringBuilder = new StringBuilder("");


            for (int i = 0; i < strings.length; i++) {

                if (strings[i].matches("[0-9.]+")) {
                    strings[i] = groupDigitsAlt(strings[i]);
                } else if (strings[i].matches("[0-9]+") && !strings[i].contains(".")) {
                    strings[i] = groupDigitsAlt(strings[i]);
                }
                stringBuilder.append(strings[i]);
                valueToChange = String.valueOf(stringBuilder);
            }

            value = valueToChange;

            return value;
        }

        return value;
    }

    // ============================================================================
    // THEME & STYLING
    // ============================================================================

    public final void applyTheme() {

        // Apply theme colors based on saved selection
        switch (themeSelected) {
            // Each theme index from 0 to 59 loads a primary and a secondary color state list
            // through ActivityHelpers. Any other index matches no case and leaves both entries as
            // they were, which is null on the first call.
            case 0:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_0_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_0_2);
                break;
            case 1:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_1_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_1_2);
                break;
            case 2:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_2_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_2_2);
                break;
            case 3:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_3_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_3_2);
                break;
            case 4:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_4_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_4_2);
                break;
            case 5:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_5_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_5_2);
                break;
            case 6:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_6_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_6_2);
                break;
            case 7:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_7_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_7_2);
                break;
            case 8:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_8_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_8_2);
                break;
            case 9:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_9_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_9_2);
                break;
            case 10:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_10_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_10_2);
                break;
            case 11:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_11_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_11_2);
                break;
            case 12:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_12_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_12_2);
                break;
            case 13:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_13_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_13_2);
                break;
            case 14:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_14_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_14_2);
                break;
            case 15:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_15_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_15_2);
                break;
            case 16:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_16_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_16_2);
                break;
            case 17:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_17_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_17_2);
                break;
            case 18:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_18_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_18_2);
                break;
            case 19:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_19_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_19_2);
                break;
            case 20:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_20_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_20_2);
                break;
            case 21:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_21_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_21_2);
                break;
            case 22:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_22_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_22_2);
                break;
            case 23:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_23_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_23_2);
                break;
            case 24:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_24_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_24_2);
                break;
            case 25:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_25_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_25_2);
                break;
            case 26:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_26_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_26_2);
                break;
            case 27:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_27_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_27_2);
                break;
            case 28:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_28_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_28_2);
                break;
            case 29:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_29_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_29_2);
                break;
            case 30:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_30_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_30_2);
                break;
            case 31:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_31_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_31_2);
                break;
            case 32:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_32_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_32_2);
                break;
            case 33:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_33_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_33_2);
                break;
            case 34:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_34_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_34_2);
                break;
            case 35:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_35_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_35_2);
                break;
            case 36:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_36_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_36_2);
                break;
            case 37:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_37_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_37_2);
                break;
            case 38:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_38_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_38_2);
                break;
            case 39:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_39_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_39_2);
                break;
            case 40:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_40_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_40_2);
                break;
            case 41:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_41_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_41_2);
                break;
            case 42:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_42_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_42_2);
                break;
            case 43:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_43_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_43_2);
                break;
            case 44:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_44_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_44_2);
                break;
            case 45:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_45_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_45_2);
                break;
            case 46:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_46_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_46_2);
                break;
            case 47:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_47_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_47_2);
                break;
            case 48:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_48_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_48_2);
                break;
            case 49:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_49_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_49_2);
                break;
            case 50:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_50_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_50_2);
                break;
            case 51:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_51_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_51_2);
                break;
            case 52:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_52_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_52_2);
                break;
            case 53:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_53_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_53_2);
                break;
            case 54:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_54_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_54_2);
                break;
            case 55:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_55_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_55_2);
                break;
            case 56:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_56_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_56_2);
                break;
            case 57:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_57_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_57_2);
                break;
            case 58:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_58_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_58_2);
                break;
            case 59:
                colorStateLists[1] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_59_1);
                colorStateLists[2] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_color_59_2);
                break;
        }

        // The second switch stores the same two colors as ints and clears whichever text flags the
        // theme needs in the current mode. Example: theme 2 in light mode clears
        // foregroundColoros[1], so controls on the secondary tint keep their layout text color
        // instead of turning black; theme 2 in dark mode changes no flag.
        switch (themeSelected) {

            case 0:
                colorCodes[1] = getResources().getColor(R.color.theme_color_0_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_0_2);

                break;

            case 1:
                colorCodes[1] = getResources().getColor(R.color.theme_color_1_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_1_2);
                break;

            case 2:
                colorCodes[1] = getResources().getColor(R.color.theme_color_2_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_2_2);
                if (darkandlightmode) {
                    foregroundColoros[1] = false;
                }
                break;

            case 3:
                colorCodes[1] = getResources().getColor(R.color.theme_color_3_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_3_2);

                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                }
                break;
            case 4:
                colorCodes[1] = getResources().getColor(R.color.theme_color_4_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_4_2);

                if (!darkandlightmode) {
                    foregroundColoros[1] = false;
                }
                break;
            case 5:
                colorCodes[1] = getResources().getColor(R.color.theme_color_5_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                }
                break;
            case 6:
                colorCodes[1] = getResources().getColor(R.color.theme_color_6_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorCodes[1] = getResources().getColor(R.color.theme_color_7_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorCodes[1] = getResources().getColor(R.color.theme_color_8_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorCodes[1] = getResources().getColor(R.color.theme_color_9_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorCodes[1] = getResources().getColor(R.color.theme_color_10_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorCodes[1] = getResources().getColor(R.color.theme_color_11_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorCodes[1] = getResources().getColor(R.color.theme_color_12_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_12_2);
                // Some themes clear a different flag in each mode: here index 0 in light mode and
                // index 1 in dark mode.
                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                } else {
                    foregroundColoros[1] = false;
                }
                break;
            case 13:
                colorCodes[1] = getResources().getColor(R.color.theme_color_13_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_13_2);
                if (darkandlightmode) {
                    foregroundColoros[1] = false;
                } else {
                    foregroundColoros[0] = false;
                }
                break;
            case 14:
                colorCodes[1] = getResources().getColor(R.color.theme_color_14_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_14_2);

                // Both flags are cleared in light mode only. In dark mode both stay true, so the
                // dark-mode rules leave the text colors of themed controls unchanged.
                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }

                break;
            case 15:
                colorCodes[1] = getResources().getColor(R.color.theme_color_15_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_15_2);
                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 16:
                colorCodes[1] = getResources().getColor(R.color.theme_color_16_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 17:
                colorCodes[1] = getResources().getColor(R.color.theme_color_17_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 18:
                colorCodes[1] = getResources().getColor(R.color.theme_color_18_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_18_2);

                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }

                break;
            case 19:
                colorCodes[1] = getResources().getColor(R.color.theme_color_19_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_19_2);
                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 20:
                colorCodes[1] = getResources().getColor(R.color.theme_color_20_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                }
                break;
            case 21:
                colorCodes[1] = getResources().getColor(R.color.theme_color_21_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!darkandlightmode) {
                    foregroundColoros[1] = false;
                }
                break;
            case 22:
                colorCodes[1] = getResources().getColor(R.color.theme_color_22_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 23:
                colorCodes[1] = getResources().getColor(R.color.theme_color_23_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 24:
                colorCodes[1] = getResources().getColor(R.color.theme_color_24_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!darkandlightmode) {
                    foregroundColoros[1] = false;
                }
                break;
            case 25:
                colorCodes[1] = getResources().getColor(R.color.theme_color_25_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                }
                break;
            case 26:
                colorCodes[1] = getResources().getColor(R.color.theme_color_26_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_26_2);
                if (darkandlightmode) {
                    foregroundColoros[1] = false;
                }
                break;
            case 27:
                colorCodes[1] = getResources().getColor(R.color.theme_color_27_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_27_2);
                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                }
                break;
            case 28:
                colorCodes[1] = getResources().getColor(R.color.theme_color_28_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorCodes[1] = getResources().getColor(R.color.theme_color_29_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorCodes[1] = getResources().getColor(R.color.theme_color_30_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                } else {
                    foregroundColoros[1] = false;
                }
                break;
            case 31:
                colorCodes[1] = getResources().getColor(R.color.theme_color_31_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!darkandlightmode) {
                    foregroundColoros[1] = false;
                } else {
                    foregroundColoros[0] = false;
                }
                break;
            case 32:
                colorCodes[1] = getResources().getColor(R.color.theme_color_32_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_32_2);
                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                }
                break;
            case 33:
                colorCodes[1] = getResources().getColor(R.color.theme_color_33_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_33_2);
                if (darkandlightmode) {
                    foregroundColoros[1] = false;
                }
                break;
            case 34:
                colorCodes[1] = getResources().getColor(R.color.theme_color_34_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!darkandlightmode) {
                    foregroundColoros[1] = false;
                } else {
                    foregroundColoros[0] = false;
                }
                break;
            case 35:
                colorCodes[1] = getResources().getColor(R.color.theme_color_35_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                } else {
                    foregroundColoros[1] = false;
                }
                break;
            case 36:
                colorCodes[1] = getResources().getColor(R.color.theme_color_36_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 37:
                colorCodes[1] = getResources().getColor(R.color.theme_color_37_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 38:
                colorCodes[1] = getResources().getColor(R.color.theme_color_38_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!darkandlightmode) {
                    foregroundColoros[1] = false;
                }
                break;
            case 39:
                colorCodes[1] = getResources().getColor(R.color.theme_color_39_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                }
                break;
            case 40:
                colorCodes[1] = getResources().getColor(R.color.theme_color_40_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_40_2);
                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 41:
                colorCodes[1] = getResources().getColor(R.color.theme_color_41_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_41_2);
                if (darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 42:
                colorCodes[1] = getResources().getColor(R.color.theme_color_42_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_42_2);
                break;

            case 43:
                colorCodes[1] = getResources().getColor(R.color.theme_color_43_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_43_2);
                break;

            case 44:
                colorCodes[1] = getResources().getColor(R.color.theme_color_44_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 45:
                colorCodes[1] = getResources().getColor(R.color.theme_color_45_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 46:
                colorCodes[1] = getResources().getColor(R.color.theme_color_46_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 47:
                colorCodes[1] = getResources().getColor(R.color.theme_color_47_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 48:
                colorCodes[1] = getResources().getColor(R.color.theme_color_48_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                }
                break;
            case 49:
                colorCodes[1] = getResources().getColor(R.color.theme_color_49_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!darkandlightmode) {
                    foregroundColoros[1] = false;
                }
                break;
            case 50:
                colorCodes[1] = getResources().getColor(R.color.theme_color_50_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorCodes[1] = getResources().getColor(R.color.theme_color_51_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorCodes[1] = getResources().getColor(R.color.theme_color_52_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 53:
                colorCodes[1] = getResources().getColor(R.color.theme_color_53_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 54:
                colorCodes[1] = getResources().getColor(R.color.theme_color_54_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!darkandlightmode) {
                    foregroundColoros[1] = false;
                }
                break;
            case 55:
                colorCodes[1] = getResources().getColor(R.color.theme_color_55_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                }
                break;
            case 56:
                colorCodes[1] = getResources().getColor(R.color.theme_color_56_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 57:
                colorCodes[1] = getResources().getColor(R.color.theme_color_57_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                    foregroundColoros[1] = false;
                }
                break;
            case 58:
                colorCodes[1] = getResources().getColor(R.color.theme_color_58_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!darkandlightmode) {
                    foregroundColoros[0] = false;
                } else {
                    foregroundColoros[1] = false;
                }
                break;
            case 59:
                colorCodes[1] = getResources().getColor(R.color.theme_color_59_1);
                colorCodes[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!darkandlightmode) {
                    foregroundColoros[1] = false;
                } else {
                    foregroundColoros[0] = false;
                }
                break;
        }
        // Black as a plain int and as a color state list, for key text and the toggle icon below.
        int blackColor = getResources().getColor(R.color.black);
        ColorStateList colorStateList2 = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, and this check guards it along
        // with the bar coloring. Light mode requests dark bar icons on theme_white_0 bars; dark
        // mode clears both flags and uses theme_black_1. ScreenHelpers.colorSystemBars gets the
        // same color twice, with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = FinaGstComplex.this.getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int color;
            if (darkandlightmode) {
                // The flags are OR-ed into the current visibility so other flags survive; the dark
                // branch masks them out the same way.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_white_0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_black_1);
            }
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color, color);
        }

        // The 19 keypad buttons, the three top-bar images and the keypad toggle image, looked up
        // by id.
        final Button[] allButton = new Button[19];
        final ImageView[] topButton = new ImageView[3];
        final ImageView[] toggleButton = new ImageView[1];

        allButton[0] = findViewById(R.id.keyboard_button_0);
        allButton[1] = findViewById(R.id.keyboard_button_1);
        allButton[2] = findViewById(R.id.keyboard_button_2);
        allButton[3] = findViewById(R.id.keyboard_button_3);
        allButton[4] = findViewById(R.id.keyboard_button_4);
        allButton[5] = findViewById(R.id.keyboard_button_5);
        allButton[6] = findViewById(R.id.keyboard_button_6);
        allButton[7] = findViewById(R.id.keyboard_button_7);
        allButton[8] = findViewById(R.id.keyboard_button_8);
        allButton[9] = findViewById(R.id.keyboard_button_9);
        allButton[10] = findViewById(R.id.keyboard_button_10);
        allButton[11] = findViewById(R.id.keyboard_button_11);
        allButton[12] = findViewById(R.id.keyboard_button_12);
        allButton[13] = findViewById(R.id.keyboard_button_13);
        allButton[14] = findViewById(R.id.keyboard_button_14);
        allButton[15] = findViewById(R.id.keyboard_button_15);
        allButton[16] = findViewById(R.id.keyboard_button_16);
        allButton[17] = findViewById(R.id.keyboard_button_17);
        allButton[18] = findViewById(R.id.keyboard_button_18);

        topButton[0] = findViewById(R.id.top_bar_button_0);
        topButton[1] = findViewById(R.id.top_bar_button_1);
        topButton[2] = findViewById(R.id.top_bar_button_2);
        toggleButton[0] = findViewById(R.id.keyboard_image_0);

        final TextView title_non_tv_0 = findViewById(R.id.title_non_text_0);
        // The title strip takes the primary tint in both modes.
        title_non_tv_0.setBackgroundTintList(colorStateLists[1]);

        if (darkandlightmode) {
            // colorStateLists[0] is filled here, in light mode, for the plain keys.
            colorStateLists[0] = ActivityHelpers.gstComplexColorStates(FinaGstComplex.this, R.color.theme_white_1);

            // Keys 7, 8, 12, 13, 17 and 18 take the primary tint and follow foregroundColoros[0],
            // as does the title's text. Key 3 takes the secondary tint and follows
            // foregroundColoros[1]. The remaining keys become theme_white_1 with black text.
            for (int i = 0; i < 19; i++) {
                if (!(i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19)) {
                    if (i == 3) {
                        allButton[i].setBackgroundTintList(colorStateLists[2]);

                        if (foregroundColoros[1]) {
                            allButton[i].setTextColor(blackColor);
                        }
                    } else {
                        allButton[i].setTextColor(blackColor);
                        allButton[i].setBackgroundTintList(colorStateLists[0]);
                    }
                } else {
                    allButton[i].setBackgroundTintList(colorStateLists[1]);

                    if (foregroundColoros[0]) {
                        title_non_tv_0.setTextColor(blackColor);
                        allButton[i].setTextColor(blackColor);
                    }
                }
            }
            // The keypad toggle uses the secondary tint, and its icon turns black when
            // foregroundColoros[1] is true.
            toggleButton[0].setBackgroundTintList(colorStateLists[2]);

            if (foregroundColoros[1]) {
                toggleButton[0].setImageTintList(colorStateList2);
            }
            // Light surfaces for the root, the keypad and the scroll area; dark mode keeps the
            // layout's own backgrounds.
            allLayouts.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            all_number_button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            calcScrolladview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            rightbox.setTextColor(blackColor);
            rightbox.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            // Top-bar icons become black on theme_white_0 in light mode.
            for (int i = 0; i < 3; i++) {
                topButton[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topButton[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // In dark mode the plain keys keep their layout styling. Only the themed keys and key
            // 3 change, and they get black text when their flag is false.
            for (int i = 0; i < 19; i++) {
                if (!(i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19)) {
                    if (i == 3) {
                        allButton[i].setBackgroundTintList(colorStateLists[2]);
                        if (!foregroundColoros[1]) {
                            allButton[i].setTextColor(blackColor);
                        }
                    }
                } else {
                    allButton[i].setBackgroundTintList(colorStateLists[1]);
                    if (!foregroundColoros[0]) {
                        title_non_tv_0.setTextColor(blackColor);
                        allButton[i].setTextColor(blackColor);
                    }
                }
            }
            toggleButton[0].setBackgroundTintList(colorStateLists[2]);

            // In dark mode the toggle icon turns black when foregroundColoros[1] is false.
            if (!foregroundColoros[1]) {
                toggleButton[0].setImageTintList(colorStateList2);
            }
        }

        // The history, the input and the rate fields get black text, and the rate fields a light
        // background, only in light mode.
        if (darkandlightmode) {
            textshow.setTextColor(getResources().getColor(R.color.black));
            rightbox.setTextColor(getResources().getColor(R.color.black));
            rightbox.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            customgstrate1.setTextColor(getResources().getColor(R.color.black));
            customgstrate2.setTextColor(getResources().getColor(R.color.black));
            customgstrate3.setTextColor(getResources().getColor(R.color.black));
            customgstrate4.setTextColor(getResources().getColor(R.color.black));
            customgstrate1.setBackgroundResource(R.color.theme_white_1);
            customgstrate2.setBackgroundResource(R.color.theme_white_1);
            customgstrate3.setBackgroundResource(R.color.theme_white_1);
            customgstrate4.setBackgroundResource(R.color.theme_white_1);
        }


        animationSize = userDataPreferences.getFloat("scale_down_value_st", 0.9f); // Default = 0.9f
        animationSpeed = userDataPreferences.getInt("scale_animation_speed_st", 50); // Default = 50ms

        // Every keypad key, the toggle, the top-bar images and the rate buttons get a
        // FocusTouchListener2 with a group code from 0 to 3; the fields received codes 4 to 8 in
        // onCreate.
        for (int i = 0; i < 19; i++) {
            allButton[i].setOnTouchListener(new FocusTouchListener2(FinaGstComplex.this, 0));
        }

        toggleButton[0].setOnTouchListener(new FocusTouchListener2(FinaGstComplex.this, 1));
        for (int i = 0; i < 3; i++) {
            topButton[i].setOnTouchListener(new FocusTouchListener2(FinaGstComplex.this, 2));
        }
        // Looked up again by id into a local array; these are the same views as b_gst_1 to b_gst_4
        // and b_gst_addorminus.
        Button[] allGstButton = new Button[5];

        allGstButton[0] = findViewById(R.id.b_gst_0);
        allGstButton[1] = findViewById(R.id.b_gst_1);
        allGstButton[2] = findViewById(R.id.b_gst_2);
        allGstButton[3] = findViewById(R.id.b_gst_3);
        allGstButton[4] = findViewById(R.id.b_gst_addorminus);
        for (int i = 0; i < 5; i++) {
            allGstButton[i].setOnTouchListener(new FocusTouchListener2(FinaGstComplex.this, 3));
        }
    }

    // Shows the ad break dialog and the interstitial; returns false if no ad is ready
    public final boolean showAdBreak() {
        // With an interstitial ready, shows a bottom dialog with a rotating Lottie animation, then
        // shows the ad, and returns true so back_button stops without navigating.
        if (mInterstitialAd != null) {
            // requestWindowFeature must be called before setContentView, so each call sets up a
            // fresh dialog.
            bottomDialog2 = new Dialog(FinaGstComplex.this);
            bottomDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomDialog2.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so the back key and taps outside do not close it.
            bottomDialog2.setCancelable(false);
            // Only light mode recolors the dialog; dark mode keeps the layout's colors.
            if (darkandlightmode) {
                TextView waitText = bottomDialog2.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLayout = bottomDialog2.findViewById(R.id.ad_break_linear_layout);
                waitText.setTextColor(getResources().getColor(R.color.black));
                waitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottie = bottomDialog2.findViewById(R.id.ad_break_lottie_anim);

            // Cycle through the four animations
            int nextAnimation = userDataPreferences.getInt("ad_break_random_anim_st", 0) + 1;
            if (nextAnimation > 3) {
                nextAnimation = 0;
            }
            ScreenHelpers.putIntAndApply(userDataPreferences, "ad_break_random_anim_st", nextAnimation);

            switch (nextAnimation) {
                case 0:
                    lottie.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    lottie.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lottie.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lottie.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            // The window is sized to full width and wrapped height, given its background,
            // animation and bottom gravity once the dialog is showing.
            bottomDialog2.show();
            bottomDialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, bottomDialog2.getWindow());
            bottomDialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            bottomDialog2.getWindow().setGravity(Gravity.BOTTOM);
            // The ad is shown with this activity as host, after the dialog is already up.
            mInterstitialAd.show(this);
            return true;
        }
        // No ad: nothing is shown, and back_button starts MainActivity at once.
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }

    // ============================================================================
    // LIFECYCLE & ANIMATION
    // ============================================================================


    public static void startScaleAnimation(FinaGstComplex activity, View view, float toX, float toY) {
        // A running animation is canceled first, and the new one always starts from full size.
        Animation oldAnimation = view.getAnimation();
        if (oldAnimation != null && !oldAnimation.hasEnded()) {
            oldAnimation.cancel();
        }

        // Pivot at the view's center, in pixels. Example: toX 0.9 on a 200 px wide view pivots at
        // x 100 and ends 180 px wide.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        Animation scaleAnimation = new ScaleAnimation(
                1.0f, toX,
                1.0f, toY,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);

        scaleAnimation.setDuration(activity.animationSpeed);
        // fillAfter keeps the final scale until the next animation on the view replaces it; the
        // duration is animationSpeed milliseconds.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }
}
