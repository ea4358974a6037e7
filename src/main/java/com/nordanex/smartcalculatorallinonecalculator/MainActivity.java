package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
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
import android.widget.TableRow;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.MainAdEventCallback;
import app.listeners.MainAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.util.ExportUtils;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import android.annotation.SuppressLint;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import callbacks.ActivityHolder;
import app.listeners.MainActivityTouchListener;
import app.listeners.MainConsentListener;
import app.listeners.UiHelper2;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.MainExitDialogClickListener;
import app.listeners.ScrollBottomTask;
import app.listeners.ButtonTouchListener3;
import app.listeners.ScrollSectionRunnable;
import app.listeners.MainActivityUiTask;
import app.listeners.CalcHelpers;
import android.util.DisplayMetrics;
import com.google.android.gms.ads.MobileAds;
import app.listeners.NoOpCallback;
import android.content.Intent;
import android.content.Context;
import app.listeners.SettingsRedirectListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import expression.ExpressionEvaluator;
import app.listeners.ColorHelper;
import java.math.BigDecimal;
import app.listeners.ScrollColorListener;
import app.listeners.LayoutImageShareTask;
import util.TextJoiner;
import android.util.Log;
import android.widget.Toast;
import app.listeners.ButtonTouchListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import app.listeners.ConversionUnitListener;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import app.listeners.AdFlags;
import app.listeners.BackPressCallback;
import state.AppState;
import android.os.Build;
import text.StringHelper;
import android.media.MediaPlayer;
import android.view.HapticFeedbackConstants;
import android.net.Uri;
import android.text.SpannableStringBuilder;

/**
 * Main screen. Fields are public because the helper listeners and runnables are built with this
 * activity and work on its state.
 */

/**
 * This is the home screen. launchSelection turns a menu entry number into a screen launch, gated
 * by useAltTint, an interstitial ad or a pro dialog, and stores the chosen mode in preferences.
 */

/**
 * Activity that switches one shared screen between the calculator modes and, for the feet-inch
 * mode, binds and themes its keypad when that mode is entered. Setup assumes the theme, preference
 * and layout fields below are set before setMode runs.
 */

/**
 * Main screen that builds the rate-us and pro-version dialogs. The dialogs follow isLightTheme,
 * tintLists and themeFlags.
 */

/**
 * Main calculator screen. Most of the logic shown here is the theme pass in applyTheme, which
 * colours keys, panels and icons from activeMode and isLightTheme.
 */

/**
 * Holds the calculator, converter and finance views as public fields and arrays so helper classes
 * can drive them. Array slots are fixed indices; for example enabledFlags[10], [12] and [16] mark
 * whether the compound, CAGR and compare-loan lists are currently inflated.
 */

/**
 * Activity behind the filling panel toggle, the in-place unit picker for the feet-inch converter,
 * and the feet-inch plus, minus and equal buttons. Many views live in fixed-size arrays, so any
 * index used here must stay below that array's length.
 */

/**
 * Activity hosting the calculator. The memory keys (M+, M-, MR, MC) work only when
 * alreadyPurchased is set; otherwise each of them opens the pro dialog instead.
 */

/**
 * Main screen. It loads user settings from the "userdata" preferences, binds the keypad and
 * panels, and opens either the saved calculator or the home layout.
 */

// Covers the finance and tank volume sections: inflating each layout, tinting its text and icons
// to the active theme, and attaching touch listeners to its buttons.


/**
 * volume_button toggles the volume conversion panel, using the shared view arrays and theme flags
 * below.
 */

/**
 * Activity state for a feet-and-inch calculator. labelViews, inputFields and keypadButtons are
 * addressed by fixed indices, so their order must match what the layout binds into them.
 */

/**
 * Activity that fills the tool icon table and shows two of its entries in the bottom bar.
 */

/**
 * Activity whose public handlers each take a single View, the form used for click handlers bound
 * by name; the view argument is never read. Digit and symbol buttons append text through
 * appendToInput, and the screen buttons call prepareSelection before launchSelection with a fixed
 * id.
 */
@SuppressWarnings({"deprecation", "ConstantConditions", "unchecked"})
public class MainActivity extends BaseActivity {
    public static final int INITIAL_STATE;
    public TableRow extraRow;
    public View separatorView18;
    public TableLayout scientificTable;
    public Animation slideInAnimation;
    public TableLayout basicTable;
    public Animation slideOutAnimation;
    public LinearLayout displayLayout;
    public Animation fadeAnimation;
    public ImageView settingsIcon;
    public ScrollView historyScroll;
    public LinearLayout panelLayout1;
    public ScrollView inputScroll;
    public LinearLayout panelLayout2;
    public LinearLayout panelLayout3;
    public LinearLayout panelLayout4;
    public LinearLayout panelLayout5;
    public LinearLayout panelLayout6;
    public LinearLayout panelLayout7;
    public LinearLayout panelLayout8;
    public LinearLayout panelLayout9;
    public String lastInput;
    public LinearLayout panelLayout10;
    public String lastAnswer;
    public LinearLayout panelLayout11;
    public LinearLayout panelLayout12;
    public LinearLayout panelLayout13;
    public LinearLayout panelLayout14;
    public LinearLayout panelLayout15;
    public LinearLayout panelLayout16;
    public LinearLayout converterContainer;
    public ScrollView converterScroll;
    public ActivityResultLauncher<IntentSenderRequest> resultLauncher;
    //INTERSTITIAL ADS
    public InterstitialAd interstitialAd;
    /** Set by MainAdLoader while a loaded interstitial waits to be shown. */
    public boolean interstitialReady = false;
    public FrameLayout adContainer;
    public Dialog dialog;
    // =============================== AD / VIEWS =============================
    public AdView adView;
    // ========== Views ==========
    // Widgets
    public RelativeLayout rootLayout;
    public LinearLayout historyLayout;
    public LinearLayout historyEmptyLayout;
    public TableLayout unitTable;
    public ConsentInformation consentInformation;
    public View separatorView1;
    public int screenMode;
    public View separatorView2;
    public TextView resultLabel;
    public View separatorView3;
    public View separatorView4;
    public Button modeButton;
    public View separatorView5;
    public Button shiftButton;
    public View separatorView6;
    public View separatorView7;
    public View separatorView8;
    public View separatorView9;
    public int screenWidth;
    public View separatorView10;
    public int screenHeight;
    /**
     * This must be assigned before launchSelection runs. The method calls prefs.edit() with no
     * null check.
     */
    // ============================ UI CACHE / SHARED ============================
    public SharedPreferences prefs;
    public View separatorView11;
    public ScrollView fractionScroll;
    public TextView resultText;
    public View separatorView12;
	/** Main Value Screen */
    public EditText inputField;
    public View separatorView13;
    public TextView expressionPreview;
    public View separatorView14;
    public TextView angleModeText;
    public View separatorView15;
    public ImageView menuIcon;
    public View separatorView16;
    public LinearLayout keypadLayout;
    public View separatorView17;
    public boolean bannerVisible = false;
    public boolean bannerAdsDisabled = false;
    public float adHeightDp = 0.0F;
    public float bannerHeight = 0.0F;
    public int bannerLoadCount = 0;
    public boolean interstitialAdsDisabled = false;
    public int interstitialLoadCount = 0;
    public boolean adsInitialized = false;
    public int historyIndex = 0;
	/**
	 * Removed from the text before re-formatting and put back by insertSeparators, so grouping
	 * already shown is never counted twice.
	 */
    public String groupSeparator = "";
    /**
     * Sized 61; updateButtonLabels reads slots 27, 28, 29, 32, 33 and 51.
     */
    /**
     * The array size is fixed at 23, so valid indexes are 0 to 22.
     */
    // ========== Buttons ========
    public final Button[] buttons = new Button[61];
    public boolean inverseMode = false;
    public boolean hyperbolicMode = false;
    public boolean degreeMode = false;
	/** Power mode: 2 -> square, 3 -> cube, 4 -> inverse, otherwise free exponent */
    public int angleMode = 1;
    public boolean autoRoundEnabled = true;
    /**
     * Only 1 selects groups of three; any other value, including this default, uses the Indian
     * grouping below.
     */
    /**
     * 1 selects groups of three digits in addGroupSeparators; any other value selects two-digit
     * groups with a final group of three.
     */
    public int formatMode = 2;
    public int decimalLimit = 6;
	/**
	 * When false, number runs still go through truncateDecimals but get no group separators.
	 */
    public boolean commaAllowed = true;
    public boolean basicMode = true;
    // Theme
    // ========== Theme ==========
    /**
     * Starts true, so the light-theme tint branches run unless this is changed before a section
     * opens.
     */
    public boolean isLightTheme = true;
    public String historyText = "";
    public String oldAnswer = "";
    public boolean isResultShown = false;
    public int cursorPosition = 0;
    public String detailsLog = "";
    public final String[] numberLabels = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] operatorLabels = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    public int activeKeyIndex = 0;
    /**
     * Selects one of the 60 colour pairs in applyTheme. Values outside 0 to 59 leave the accent
     * and delete tints unchanged.
     */
    public int activeMode = 0;
    /**
     * Index 0 covers the general keys and generated fraction buttons, index 1 the first keypad
     * group and index 2 the feet/inch group.
     */
               // true while the light theme is in use
    /**
     * Index 0 holds the base-key tint and is set by the theme branch in applyTheme. Index 1 holds
     * the accent tint and index 2 the delete-key tint, both chosen by activeMode.
     */
    /**
     * Index 1 tints a section's header layout when the section opens. Index 2 tints the tank
     * volume icons when useAltTint is false.
     */
    // Only slots 1 and 2 are read in this class, and nothing here fills them, so they must be set
    // before either method runs.
    /**
     * Sizes are fixed, and code indexes entries directly (tintLists[1], textViews[4] and [5],
     * buttonLayouts[2], enabledFlags[0]), so shrinking an array makes those lines throw.
     */
/**
 * volume_button reads slots 1 and 2: slot 1 tints buttonLayouts[4] and slot 2 tints the second
 * image group.
 */
    public final ColorStateList[] tintLists = new ColorStateList[3];
    /**
     * Only slots 1 and 2 are written by applyTheme, from the same colour resources as tintLists[1]
     * and [2]. Slot 0 is never written there.
     */
    public final int[] textColors = new int[3];
    /**
     * Index 0 controls text colour for the key group tinted with tintLists[1], and index 1 for
     * keys 0-2 and the image button.
     */
    /**
     * Both flags start true. Each one picks the text color of one dialog button.
     */
    // [0]: accent keys use the theme's text color, [1]: delete keys use the theme's text color
    /**
     * Only themeFlags[0] is read here. It chooses between black and white text, together with
     * isLightTheme.
     */
    /**
     * Only index 0 is read here; it is compared against isLightTheme to pick the header text
     * color.
     */
    // themeFlags[0] combines with isLightTheme to pick text color: black when the two agree, white
    // when they differ.
    public final boolean[] themeFlags = new boolean[]{true, true};
    public boolean historyOpen = false;
    public int currentMode = 0;
    /**
     * Two text views per header: the header held in buttonLayouts[n] uses textViews[2n] and
     * textViews[2n + 1], so this array holds twice as many entries as buttonLayouts.
     */
    /**
     * The headers updated here are 10 and 11 for tank volume, 78 and 79 for simple interest, and
     * 90 and 91 for SIP.
     */
    public final TextView[] textViews = new TextView[102];
    /**
     * Header rows of the expandable sections, indexed as used by the section-closing code below;
     * not every slot belongs to a section.
     */
    /**
     * The header layouts tinted here are 5 for tank volume, 39 for simple interest and 45 for SIP.
     */
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];
    /* Open state of each expandable section */
    /**
     * One on/off state per slot. Indices 6, 8 and 9 mark whether the concrete, concrete test and
     * EMI panels are inflated.
     */
    /**
     * There are 17 open/closed flags for the add-on panels. This class reads indices 7, 11 and 14.
     */
    /**
     * One flag per section, 17 entries in total. This class uses index 3 for tank volume, 13 for
     * SIP and 15 for simple interest.
     */
    // One flag per panel; slot 4 records whether the trigonometry panel is showing. The array
    // holds 17 slots, so valid indices are 0 to 16.
    public final boolean[] enabledFlags = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
    /**
     * This starts false. When true, every entry in launchSelection opens its screen directly, with
     * no ad and no pro dialog, including entries that are otherwise pro-only.
     */
/**
 * Defaults to false, so unless it is changed, the second image group uses tintLists[2].
 */
    public boolean useAltTint = false;
    /**
     * "1/1" is followed by only the odd numerators for each denominator from 2 to 128, so every
     * entry is in lowest terms and none repeats. That gives 1+1+2+4+8+16+32+64 = 128 entries.
     */
    public final String[] fractionLabels = {"1/1", "1/2", "1/4", "3/4", "1/8", "3/8", "5/8", "7/8", "1/16", "3/16", "5/16", "7/16",
            "9/16", "11/16", "13/16", "15/16", "1/32", "3/32", "5/32", "7/32", "9/32", "11/32", "13/32", "15/32",
            "17/32", "19/32", "21/32", "23/32", "25/32", "27/32", "29/32", "31/32", "1/64", "3/64", "5/64", "7/64",
            "9/64", "11/64", "13/64", "15/64", "17/64", "19/64", "21/64", "23/64", "25/64", "27/64", "29/64", "31/64",
            "33/64", "35/64", "37/64", "39/64", "41/64", "43/64", "45/64", "47/64", "49/64", "51/64", "53/64", "55/64",
            "57/64", "59/64", "61/64", "63/64", "1/128", "3/128", "5/128", "7/128", "9/128", "11/128", "13/128",
            "15/128", "17/128", "19/128", "21/128", "23/128", "25/128", "27/128", "29/128", "31/128", "33/128",
            "35/128", "37/128", "39/128", "41/128", "43/128", "45/128", "47/128", "49/128", "51/128", "53/128",
            "55/128", "57/128", "59/128", "61/128", "63/128", "65/128", "67/128", "69/128", "71/128", "73/128",
            "75/128", "77/128", "79/128", "81/128", "83/128", "85/128", "87/128", "89/128", "91/128", "93/128",
            "95/128", "97/128", "99/128", "101/128", "103/128", "105/128", "107/128", "109/128", "111/128", "113/128",
            "115/128", "117/128", "119/128", "121/128", "123/128", "125/128", "127/128"};
    /**
     * Both entries must be assigned before a light-theme call to applyTheme, which tints them
     * without checking.
     */
    public final ImageView[] arrowIcons = new ImageView[2];
    /**
     * Each denominator doubles the one before it, giving 7 entries from 1/2" to 1/128".
     */
    public final String[] inchFractionLabels = {"1/2\"", "1/4\"", "1/8\"", "1/16\"", "1/32\"", "1/64\"", "1/128\""};
    /**
     * launchSelection writes this only on the path where showInterstitialAd() returned true. It
     * then holds a destination number between 0 and 58, not the entry index. It starts at 0, which
     * is also the number recorded for the area screen.
     */
    public int inchIndex = 0;
    public boolean calculatorMode = false;
    /**
     * This holds the last value assigned by a free area entry or by one of the early volume
     * entries. Later entries that pass literals leave it unchanged, so it carries over between
     * calls.
     */
    public int conversionStep = 0;
    public int developerAction = 0;
    // Drawable ids of the tool icons, indexed by tool number.
    public final Integer[] intCache = new Integer[254];
    /**
     * Only the light-theme branch of applyTheme reads these two values, comparing them against a
     * fixed list there. Both defaults, 233 and 198, appear in that list, so by default imgStar and
     * imgPolicy end up with no tint.
     */
    // Tool numbers whose icons are shown in the bottom bar.
    public int accentRed = 233;
    /**
     * Both bottom-bar tool numbers must stay within 0..253, the bounds of intCache, or the lookup
     * in setupBottomBarImages throws ArrayIndexOutOfBoundsException. With the defaults, 233 shows
     * unit_converter_texture_7 and 198 shows emi_icon.
     */
    public int accentGreen = 198;
    public final TextView[] labelViews = new TextView[11];
    public final EditText[] inputFields = new EditText[2];
    /**
     * All 23 slots are dereferenced when the theme is applied, so each must hold a button.
     */
    /**
     * The ft/inch keypad. Slots 7–9, 11–13, 15–17, 19 and 20 carry the digit keys, and slots 3 and
     * 4 are the two toggle keys styled below.
     */
    public final Button[] keypadButtons = new Button[23];
    public boolean feetActive = true;
    /**
     * True until the first insertion into inputFields[0]. While it is true, that field's old text
     * is discarded.
     */
    public boolean firstFieldUntouched = true;
    public boolean fractionEnabled = true;
    /**
     * This is the default denominator; fractionLabels holds steps down to 1/128.
     */
    /**
     * The default 32 matches the preference default read in setMode.
     */
    /**
     * Number of leading fractionLabels entries searched when snapping. fractionLabels must hold
     * at least this many entries. Only 2, 4, 8, 16, 32, 64 and 128 have a round-to-zero threshold.
     */
    public int fractionPrecision = 32;
    public boolean fractionLayoutBuilt = false;
    public double feetValue = 0.0;
    public double inchValue = 0.0;
    public boolean feedbackEnabled = true;
    public int tapCount = 0;
    public int launchThreshold = 5;
    public boolean rateShown = false;
    public boolean isAnimating = false;
    /**
     * Duration in milliseconds for each press-scale animation passed to ScaleAnimation.
     */
    public int animationDuration = 50;
    /**
     * Scale factor for a pressed key; 0.85 shrinks it to 85% around its centre.
     */
    public float pressedScale = 0.85F;

    static {
        INITIAL_STATE = 0;
    }

    // Cuts the fractional digits to at most four, keeping any exponent part.
    public static String formatNumber(double value) {
        // String.valueOf switches to E notation for magnitudes of at least 1e7 or below 1e-3, so
        // both branches are needed. For example, 12345678.9 arrives as "1.23456789E7".
        String str = String.valueOf(value);
        if (str.contains("E")) {
            String[] parts = str.split("E");
            String coefficient = parts[0];
            String exponent = parts[1];
            String[] decimalParts = coefficient.split("\\.");
            if (decimalParts.length == 2) {
                // Digits are truncated, not rounded: "1.23456789E7" becomes "1.2345E7". The
                // exponent, including its minus sign, is copied unchanged.
                decimalParts[1] = decimalParts[1].substring(0, Math.min(4, decimalParts[1].length()));
                coefficient = decimalParts[0] + "." + decimalParts[1];
            }
            return ExportUtils.concat(coefficient, "E", exponent);
        } else {
            String[] decimalParts2 = str.split("\\.");
            if (decimalParts2.length == 2) {
                // Truncation only: 3.14159265 becomes "3.1415" and 2.99999 becomes "2.9999".
                // Shorter fractions such as "5.0" pass through whole.
                decimalParts2[1] = decimalParts2[1].substring(0, Math.min(4, decimalParts2[1].length()));
                return decimalParts2[0] + "." + decimalParts2[1];
            } else {
                // "NaN", "Infinity" and "-Infinity" contain no '.' or 'E', so they come back
                // unchanged from here.
                return decimalParts2[0];
            }
        }
    }

    public static void animateButtonScale(final MainActivity activity, final View view, final float scaleXTo, final float scaleYTo) {
        final Animation currentAnimation = view.getAnimation();
        // A running scale is cancelled first so the new animation always starts from scale 1.0 and
        // no two animations fight over the same view.
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        // The pivot is the view's centre in absolute pixels. Before the first layout, width and
        // height are 0, so the scale then pivots on the top-left corner.
        float pivotX = (float) view.getWidth() / 2.0f;
        float pivotY = (float) view.getHeight() / 2.0f;
        Animation expandAnimation = new ScaleAnimation(1.0f, scaleXTo, 1.0f, scaleYTo, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        expandAnimation.setDuration(activity.animationDuration);
        // Fill-after keeps the view at the scaled size once the animation ends; a later call with
        // 1.0 factors is what restores it.
        expandAnimation.setFillAfter(true);
        view.startAnimation(expandAnimation);
    }

    public static void applyBannerPadding(MainActivity activity) {
        // The padding is applied and the preference written only when the height has changed, so
        // repeated callbacks cause no extra layout pass or disk write.
        if (activity.bannerHeight != activity.adHeightDp) {
            activity.bannerHeight = activity.adHeightDp;
            // setPadding takes whole pixels, so the stored float is rounded; for example, 49.6
            // gives a top padding of 50.
            activity.rootLayout.setPadding(0, Math.round(activity.adHeightDp), 0, 0);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }

    public static void loadBannerAd(MainActivity activity) {
        // isShown is true only when the root and all its ancestors are visible and attached to a
        // window, so no request goes out while the screen is hidden.
        activity.bannerVisible = activity.rootLayout.isShown();
        // The check happens before the increment, so counts 0 through 15 pass, which allows at
        // most 16 banner requests per activity instance.
        if (activity.bannerVisible && activity.bannerLoadCount <= 15 && !activity.bannerAdsDisabled) {
            activity.bannerLoadCount++;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            // INVISIBLE keeps the banner's layout space while it stays blank until the listener
            // reacts to the load result.
            activity.adView.setVisibility(View.INVISIBLE);
            activity.adView.loadAd(adRequest);
            activity.adView.setAdListener(new MainAdEventCallback(activity, 1));
        }
    }

    public static void loadInterstitialAd(MainActivity activity) {
        // This shares bannerVisible with the banner path, so the last call of either method
        // decides its value.
        activity.bannerVisible = activity.rootLayout.isShown();
        // Counts 0 through 20 pass, which allows at most 21 interstitial requests per activity
        // instance.
        if (activity.bannerVisible && activity.interstitialLoadCount <= 20 && !activity.interstitialAdsDisabled) {
            activity.interstitialLoadCount++;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new MainAdLoader(activity, 1));
        }
    }

    /**
     * Any level other than 2, 3 or 4 (including 0, 1 or negatives) falls back to the default label
     * set. Every call overwrites all six buttons, so there are never leftover labels from an
     * earlier level.
     */
    public final void updateButtonLabels(int levelIndex) {
        // These slots must already hold inflated buttons; a null entry here throws on the first
        // setText.
        Button calculatorButton6 = buttons[51];
        Button calculatorButton2 = buttons[27];
        Button calculatorButton3 = buttons[28];
        Button calculatorButton4 = buttons[29];
        Button calculatorButton5 = buttons[32];
        Button squareButton1 = buttons[33];

        if (levelIndex == 2) {
            ActivityHelpers.setButtonText(this, R.string.trigInverseinText, calculatorButton2);
            ActivityHelpers.setButtonText(this, R.string.trigInverseCosText, calculatorButton3);
            ActivityHelpers.setButtonText(this, R.string.trigInverseTanText, calculatorButton4);
            ActivityHelpers.setButtonText(this, R.string.Log10Text, calculatorButton5);
            ActivityHelpers.setButtonText(this, R.string.squre, squareButton1);
            // Slot 51 is set through getText rather than the helper, which keeps any styling in
            // the string resource.
            calculatorButton6.setText(getResources().getText(R.string.goldenRatioText));
        } else if (levelIndex == 3) {
            ActivityHelpers.setButtonText(this, R.string.trigSinhText, calculatorButton2);
            ActivityHelpers.setButtonText(this, R.string.trigCoshText, calculatorButton3);
            ActivityHelpers.setButtonText(this, R.string.trigTanhText, calculatorButton4);
            ActivityHelpers.setButtonText(this, R.string.Log2text, calculatorButton5);
            ActivityHelpers.setButtonText(this, R.string.cubesqure, squareButton1);
            calculatorButton6.setText(getResources().getText(R.string.ElursNumber));
        } else if (levelIndex == 4) {
            ActivityHelpers.setButtonText(this, R.string.trigInverseinhText, calculatorButton2);
            ActivityHelpers.setButtonText(this, R.string.trigInverseCoshText, calculatorButton3);
            ActivityHelpers.setButtonText(this, R.string.trigInverseTanhText, calculatorButton4);
            ActivityHelpers.setButtonText(this, R.string.logintegralfunction, calculatorButton5);
            ActivityHelpers.setButtonText(this, R.string.minusonesqure, squareButton1);
            calculatorButton6.setText(getResources().getText(R.string.silverRatiotext));
        } else {
            ActivityHelpers.setButtonText(this, R.string.trigSinText, calculatorButton2);
            ActivityHelpers.setButtonText(this, R.string.trigCosText, calculatorButton3);
            ActivityHelpers.setButtonText(this, R.string.trigTanText, calculatorButton4);
            ActivityHelpers.setButtonText(this, R.string.naturalLogText, calculatorButton5);
            ActivityHelpers.setButtonText(this, R.string.xPowerYText, squareButton1);
            calculatorButton6.setText(getResources().getText(R.string.Etext));
        }
    }
    // UI
    public ImageView feetInchButtonImage;
    /**
     * Text colour applyTheme gives to ordinary keys and display text in the light theme. In the
     * dark theme it also goes to accent and delete keys whose theme flag has been cleared.
     */
    public int lightTextColor;
    /**
     * Text colour applyTheme gives to ordinary keys and display text in the dark theme.
     */
    public int darkTextColor;
    public View anchorView2;
    // Fraction
    /**
     * Ordered by power of two, from 1/2 to 1/128. The lookup in setMode depends on this order.
     */
    public final String[] fractionLabels2 = {"1/2\"", "1/4\"", "1/8\"", "1/16\"", "1/32\"", "1/64\"", "1/128\""};
    @SuppressLint("ClickableViewAccessibility")
    public void Change_fraction_precision(View view) {
        playTapCue();
        SharedPreferences.Editor editor = prefs.edit();
        // Needs prefs to be set already, which checkConsent does.
        fractionPrecision = prefs.getInt("fraction_precision_st", 32);

        // Cycles 2→4→8→16→32→64→128→2. The label is set to the new value, so 32 becomes 64 and
        // shows fractionLabels2[5], "1/64". A stored value outside this set matches no case: the
        // label stays as it is and the value is saved back unchanged.
        switch (fractionPrecision) {
            case 2:
                keypadButtons[5].setText(fractionLabels2[1]);
                fractionPrecision = 4;
                break;
            case 4:
                keypadButtons[5].setText(fractionLabels2[2]);
                fractionPrecision = 8;
                break;
            case 8:
                keypadButtons[5].setText(fractionLabels2[3]);
                fractionPrecision = 16;
                break;
            case 16:
                keypadButtons[5].setText(fractionLabels2[4]);
                fractionPrecision = 32;
                break;
            case 32:
                keypadButtons[5].setText(fractionLabels2[5]);
                fractionPrecision = 64;
                break;
            case 64:
                keypadButtons[5].setText(fractionLabels2[6]);
                fractionPrecision = 128;
                break;
            case 128:
                keypadButtons[5].setText(fractionLabels2[0]);
                fractionPrecision = 2;
                break;
        }

        editor.putInt("fraction_precision_st", fractionPrecision);
        editor.apply();

        LinearLayout fractionLayout = findViewById(R.id.inch_fraction_layout);
        // Clears the buttons built for the previous precision so that repeated taps do not stack
        // rows.
        fractionLayout.removeAllViews();
        Button originalButton = findViewById(R.id.inch_fraction_button);


        float textSize = originalButton.getTextSize();
        int textColor = originalButton.getCurrentTextColor();
        // The copied margins make the generated buttons line up with the layout's own fraction
        // button.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) originalButton.getLayoutParams();

        int marginLeft = layoutParams.leftMargin;
        int marginTop = layoutParams.topMargin;
        int marginRight = layoutParams.rightMargin;
        int marginBottom = layoutParams.bottomMargin;
        ContextThemeWrapper wrapper = new ContextThemeWrapper(MainActivity.this, R.style.MyButtonStyle);


        // Reading the value back right after apply() gives the new value, because apply() updates
        // the in-memory preferences at once.
        fractionPrecision = prefs.getInt("fraction_precision_st", 32);
        fractionLayoutBuilt = true;
        // Creates precision minus one buttons, for i from 1 upward; 64 gives 63 buttons.
        // fractionLabels therefore needs at least 128 entries for the largest step.
        for (int i = 1; i < fractionPrecision; i++) {
            Button newButton = new Button(wrapper, null, 0);
            newButton.setId(View.generateViewId());

            LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
            );
            newButton.setLayoutParams(newLayoutParams);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newButton.getLayoutParams();
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            newButton.setLayoutParams(params);

            newButton.setBackgroundResource(R.drawable.theme_press_round);
            newButton.setText(fractionLabels[i]);
            newButton.setTextColor(textColor);
            // getTextSize() returns pixels but setTextSize(float) expects sp, so this divides by
            // scaledDensity. For example, 42 px at a scaledDensity of 3 gives 14 sp.
            newButton.setTextSize(textSize / getResources().getDisplayMetrics().scaledDensity);
            newButton.setAllCaps(false);
            newButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            newButton.setSoundEffectsEnabled(false);
            if (isLightTheme) {
                newButton.setTextColor(lightTextColor);
                newButton.setBackgroundTintList(tintLists[0]);
            } else {
                newButton.setTextColor(darkTextColor);
                newButton.setBackgroundTintList(tintLists[0]);
            }
            newButton.setOnTouchListener(new MainActivityTouchListener(this, 0));

            fractionLayout.addView(newButton);
        }

        // Color Lists
        int whiteColor = R.color.white;
        int blackColor = R.color.black;
        ColorStateList whiteList = UiHelper2.mainColorStateList(this, whiteColor);
        ColorStateList blackList = UiHelper2.mainColorStateList(this, blackColor);


        if (isLightTheme) {
            ColorStateList lightThemeBg = UiHelper2.mainColorStateList(this, R.color.theme_white_0);
            ColorStateList lightFeet = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
            tintLists[0] = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));

            // Every slot in labelViews and inputFields must be filled, since each one is
            // dereferenced here.
            for (int i = 0; i < labelViews.length; i++) {
                labelViews[i].setTextColor(lightTextColor);
            }

            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setTextColor(lightTextColor);
                inputFields[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }

            UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            LinearLayout feet=findViewById(R.id.feet_inch_text_layout);
            LinearLayout inch=findViewById(R.id.feet_inch_button_layout);
            feet.setBackgroundTintList(lightThemeBg);
            inch.setBackgroundTintList(lightThemeBg);

            labelViews[10].setBackgroundTintList(tintLists[0]);


            for (int i = 0; i < keypadButtons.length; i++) {
                // Indices 3, 5, 6, 10, 14, 18 and 22 use tintLists[1], and their text colour
                // depends on themeFlags[0]. Index 5 is the precision button updated above.
                if (i == 3 || i == 5 || i == 6 || i == 10 || i == 14 || i == 18 || i == 22) {
                    keypadButtons[i].setBackgroundTintList(tintLists[1]);
                    if (themeFlags[0]) keypadButtons[i].setTextColor(lightTextColor);
                } else if (i == 0 || i == 1 || i == 2) {
                    keypadButtons[i].setBackgroundTintList(tintLists[2]);
                    feetInchButtonImage.setBackgroundTintList(tintLists[2]);
                    if (themeFlags[1]) {
                        keypadButtons[i].setTextColor(lightTextColor);
                        feetInchButtonImage.setImageTintList(blackList);
                    }
                } else {
                    keypadButtons[i].setTextColor(lightTextColor);
                    keypadButtons[i].setBackgroundTintList(tintLists[0]);
                    originalButton.setTextColor(lightTextColor);
                    originalButton.setBackgroundTintList(tintLists[0]);
                }
            }

        } else {
            ColorStateList darkThemeBg = UiHelper2.mainColorStateList(this, R.color.theme_black_1);
            // In the dark theme, tintLists[0] is assigned only after the loop above has used it
            // for the new buttons.
            tintLists[0] = UiHelper2.mainColorStateList(this, R.color.theme_black_0);

            UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            LinearLayout feet=findViewById(R.id.feet_inch_text_layout);
            LinearLayout inch=findViewById(R.id.feet_inch_button_layout);
            feet.setBackgroundTintList(darkThemeBg);
            inch.setBackgroundTintList(darkThemeBg);

            for (int i = 0; i < keypadButtons.length; i++) {
                if (i == 3 || i == 5 || i == 6 || i == 10 || i == 14 || i == 18 || i == 22) {
                    keypadButtons[i].setBackgroundTintList(tintLists[1]);
                    keypadButtons[i].setTextColor(themeFlags[0] ? darkTextColor : lightTextColor);
                } else if (i == 0 || i == 1 || i == 2) {
                    keypadButtons[i].setBackgroundTintList(tintLists[2]);
                    feetInchButtonImage.setBackgroundTintList(tintLists[2]);
                    if (themeFlags[1]) {
                        keypadButtons[i].setTextColor(darkTextColor);
                        feetInchButtonImage.setImageTintList(whiteList);
                    } else {
                        keypadButtons[i].setTextColor(lightTextColor);
                        feetInchButtonImage.setImageTintList(blackList);
                    }
                } else {
                    keypadButtons[i].setTextColor(darkTextColor);
                    keypadButtons[i].setBackgroundTintList(tintLists[0]);
                }
            }
        }

    }

    public final void checkConsent() {
        // prefs is assigned here and is later used by Change_fraction_precision.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // A recorded purchase skips both the consent request and initAds().
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            boolean consentdone = prefs.getBoolean("consentdone_st", false);
            // Once consent is recorded, ads start directly without a new request.
            if (consentdone) {
                initAds();
            } else if (!consentdone) {
                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                builder.setTagForUnderAgeOfConsent(false);
                ConsentRequestParameters params = builder.build();
                ConsentInformation information = UserMessagingPlatform.getConsentInformation(MainActivity.this);
                consentInformation = information;
                MainConsentListener successListener = new MainConsentListener(MainActivity.this);
                ActivityHolder failureListener = new ActivityHolder(MainActivity.this);
                // Request a consent information update; the success and failure listeners both
                // receive this activity, so they report back to it.
                information.requestConsentInfoUpdate(MainActivity.this, params, successListener, failureListener);
            }
        }
    }
    public boolean alreadyPurchased = false;
    public int appOpenCount;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean autoScroll = true;
    public int feetInchOpenCount = 0;

    /**
     * Loads stored settings and applies them to the already inflated layout. rootLayout,
     * buttons[0..3], tintLists and textColors must be set before this runs. It may build and show
     * a dialog, so it runs on the main thread.
     */
    public final void loadUserData() {
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        pressedScale = prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration = prefs.getInt("scale_animation_speed_st", 50);

        boolean purchased = prefs.getBoolean("alreadypurchased_st", false);

        // Purchased users never get top padding, whatever banner height is stored.
        if (purchased) {
            bannerHeight = 0;
        } else if (!purchased) {
            bannerHeight = prefs.getFloat("banner_height_st", 0);
            if (bannerHeight != 0) {
                // The stored height is a float and is rounded to whole pixels, so 49.6 gives 50 px
                // of top padding. With 0 stored, the padding is left as it was.
                rootLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
            }
        }
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        formatMode = prefs.getInt("numberformat_st", 1);
        decimalLimit = prefs.getInt("decimallimit_st", 6);

        activeMode = prefs.getInt("theme_color_store_st", 2);

        // Runs after activeMode is loaded, so it sees the stored mode, not the field's initial 0.
        // tintLists and textColors are read only after this call.
        applyTheme();

        prefs.getInt("totalinteradsplay_st", 0);

        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);

        // cursorPosition holds the stored total-use count. It defaults to 1 when nothing is
        // stored.
        cursorPosition = prefs.getInt("totalappuse_st", 1);

        SharedPreferences.Editor editor = prefs.edit();

        boolean any_pop_up_show = prefs.getBoolean("any_pop_up_show_st", false);
        boolean thanks_pop_up_show = prefs.getBoolean("thanks_pop_up_show_main_activity_st", false);
        boolean already_purchased = prefs.getBoolean("alreadypurchased_st", false);

        // At most one pop-up per launch: welcome on first open, rate/pro dialog periodically afterwards
        if (!any_pop_up_show) {

            // Overwritten again further down, so after this method it always equals reviewdone_st.
            isResultShown = prefs.getBoolean("reviewdone_st", false);

            // appOpenCount is only loaded inside this branch. When any_pop_up_show_st is already
            // true, it keeps its field value (0 on a new instance), so the thank-you check below
            // then fails.
            appOpenCount = prefs.getInt("total_app_open_st", 0);

            int showPopFrequency = prefs.getInt("pop_up_freq_st", 3);

            // Resets the stored frequency from 15 opens on. showPopFrequency was already read, so
            // the reset only affects later launches.
            if (appOpenCount >= 15) {
                editor.putInt("pop_up_freq_st", 3);
                editor.apply();
            }

            // First open shows the welcome 100 ms later. Checking here means a later launch that
            // still has count 1 shows it again, unless the flag set next blocks it.
            if (appOpenCount == 1) {

                editor.putBoolean("any_pop_up_show_st", true);
                editor.apply();
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 5), 100);

            } else if (appOpenCount > 6 && !already_purchased &&
                    appOpenCount % showPopFrequency == 0) {

                // Reached only after 6 opens and without a purchase. With frequency 3, opens 9, 12
                // and 15 show it, and 7, 8, 10 and 11 do not. A stored frequency of 0 would throw
                // ArithmeticException here. Short-circuiting keeps the modulo from running for
                // counts up to 6 or for purchased users.
                prefs.getBoolean("rate_pro_pop_st", true);
                showProDialog();
                editor.putBoolean("rate_pro_pop_st", true);

                // Nothing in this method clears this flag. Once set, the whole pop-up block is
                // skipped on later launches.
                editor.putBoolean("any_pop_up_show_st", true);
                editor.apply();
            }
        }

        // One-time thank-you sheet after a purchase
        if (!thanks_pop_up_show && already_purchased && appOpenCount > 1) {

            // The flag is saved before the sheet is built, so the sheet counts as shown even if
            // building it throws.
            editor.putBoolean("thanks_pop_up_show_main_activity_st", true);
            editor.apply();

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            final TextView textView0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            final TextView textView1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            final TextView textView2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            final TextView textView3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            final TextView textViewBtn = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            final TextView mainTextView = dialog.findViewById(R.id.bottom_welcome_title_text);

            mainTextView.setText(getResources().getString(R.string.tip_text_38));
            textView0.setText(getResources().getString(R.string.tip_text_39));
            textView1.setText(getResources().getString(R.string.tip_text_40));
            textView2.setText(getResources().getString(R.string.tip_text_41));
            textView3.setText(getResources().getString(R.string.tip_text_42));
            textViewBtn.setText(getResources().getString(R.string.tip_text_43));
            textViewBtn.setBackgroundTintList(tintLists[1]);

            final ImageView imageView0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            final ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            final ImageView imageView2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            final ImageView imageView3 = dialog.findViewById(R.id.bottom_welcome_image_3);

            imageView0.setImageResource(R.drawable.pro_arrow_texture);
            imageView1.setImageResource(R.drawable.pro_arrow_texture);
            imageView2.setImageResource(R.drawable.pro_arrow_texture);
            imageView3.setImageResource(R.drawable.pro_arrow_texture);

            // The shared bottom_welcome layout has a tip section that this sheet hides.
            LinearLayout tipLinearLayout = dialog.findViewById(R.id.tip_linear_layout);
            tipLinearLayout.setVisibility(View.GONE);
            TextView bottomWelcomeTipText = dialog.findViewById(R.id.bottom_welcome_tip_text);
            bottomWelcomeTipText.setVisibility(View.GONE);

            final ScrollView scrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);

            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.bottom_welcome_lottie_anim);
            lottieAnimationView.setAnimation(R.raw.animation_lottie_12);

            LinearLayout linearLayoutMain = dialog.findViewById(R.id.bottom_welcome_linear_layout);

            View[] views = new View[5];
            views[0] = dialog.findViewById(R.id.welcome_view_0);
            views[1] = dialog.findViewById(R.id.welcome_view_1);
            views[2] = dialog.findViewById(R.id.welcome_view_2);
            views[3] = dialog.findViewById(R.id.welcome_view_3);
            views[4] = dialog.findViewById(R.id.welcome_view_4);

            for (View view : views) {
                view.setBackgroundTintList(tintLists[2]);
            }

            ColorStateList colorStateList;

            imageView0.setImageTintList(tintLists[1]);
            imageView1.setImageTintList(tintLists[1]);
            imageView2.setImageTintList(tintLists[1]);
            imageView3.setImageTintList(tintLists[1]);

            // In the light theme the button text is set only when themeFlags[0] is true. The dark
            // theme always sets it: black if themeFlags[1], otherwise white.
            if (isLightTheme) {

                colorStateList = UiHelper2.mainColorStateList(this, R.color.black);

                linearLayoutMain.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                mainTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                mainTextView.setTextColor(lightTextColor);

                textView0.setTextColor(lightTextColor);
                textView1.setTextColor(lightTextColor);
                textView2.setTextColor(lightTextColor);
                textView3.setTextColor(lightTextColor);

                if (themeFlags[0]) {
                    textViewBtn.setTextColor(colorStateList);
                }

            } else {
                colorStateList = UiHelper2.mainColorStateList(this, R.color.white);
                ColorStateList colorStateList1 = UiHelper2.mainColorStateList(this, R.color.black);

                linearLayoutMain.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                mainTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                mainTextView.setTextColor(darkTextColor);

                textView0.setTextColor(darkTextColor);
                textView1.setTextColor(darkTextColor);
                textView2.setTextColor(darkTextColor);
                textView3.setTextColor(darkTextColor);

                if (themeFlags[1]) {
                    textViewBtn.setTextColor(colorStateList1);
                } else {
                    textViewBtn.setTextColor(colorStateList);
                }
            }

            textViewBtn.setOnClickListener(new MainExitDialogClickListener(this, dialog, 2));

            dialog.show();
            // Done after show(), so the window is full width, sized to its content, and anchored
            // at the bottom.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // The value returned from setting the background takes the slide animation style.
            CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations =
                    R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Scrolls the sheet to its end after 1 s, once its content has been laid out.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollBottomTask(scrollView, 3), 1000);
        }

        isResultShown = prefs.getBoolean("reviewdone_st", false);
        // Both useAltTint and alreadyPurchased mirror the same purchase flag.
        useAltTint = prefs.getBoolean("alreadypurchased_st", false);

        alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);

        // Only the first four buttons are recolored for users who have not purchased. The array
        // must already hold them.
        if (!alreadyPurchased) {
            buttons[0].setTextColor(textColors[2]);
            buttons[1].setTextColor(textColors[2]);
            buttons[2].setTextColor(textColors[2]);
            buttons[3].setTextColor(textColors[2]);
        }

        if (!useAltTint) {
            prefs.getInt("upgpro_st", 2);
        }

        historyText = prefs.getString("historytostore_st", "");
        oldAnswer = prefs.getString("oldans_st", "");

        // Only indices 0 to 29 are filled. The remaining slots of the 102-entry array stay null
        // here.
        textViews[0] = findViewById(R.id.text_0);
        textViews[1] = findViewById(R.id.text_1);
        textViews[2] = findViewById(R.id.text_2);
        textViews[3] = findViewById(R.id.text_3);
        textViews[4] = findViewById(R.id.text_4);
        textViews[5] = findViewById(R.id.text_5);
        textViews[6] = findViewById(R.id.text_6);
        textViews[7] = findViewById(R.id.text_7);
        textViews[8] = findViewById(R.id.text_8);
        textViews[9] = findViewById(R.id.text_9);
        textViews[10] = findViewById(R.id.text_10);
        textViews[11] = findViewById(R.id.text_11);
        textViews[12] = findViewById(R.id.text_12);
        textViews[13] = findViewById(R.id.text_13);
        textViews[14] = findViewById(R.id.text_14);
        textViews[15] = findViewById(R.id.text_15);
        textViews[16] = findViewById(R.id.text_16);
        textViews[17] = findViewById(R.id.text_17);
        textViews[18] = findViewById(R.id.text_18);
        textViews[19] = findViewById(R.id.text_19);
        textViews[20] = findViewById(R.id.text_20);
        textViews[21] = findViewById(R.id.text_21);
        textViews[22] = findViewById(R.id.text_22);
        textViews[23] = findViewById(R.id.text_23);
        textViews[24] = findViewById(R.id.text_24);
        textViews[25] = findViewById(R.id.text_25);
        textViews[26] = findViewById(R.id.text_26);
        textViews[27] = findViewById(R.id.text_27);
        textViews[28] = findViewById(R.id.text_28);
        textViews[29] = findViewById(R.id.text_29);

        buttonLayouts[0] = findViewById(R.id.layout_0);
        buttonLayouts[1] = findViewById(R.id.layout_1);
        buttonLayouts[2] = findViewById(R.id.layout_2);
        buttonLayouts[3] = findViewById(R.id.layout_3);
        buttonLayouts[4] = findViewById(R.id.layout_4);
        buttonLayouts[5] = findViewById(R.id.layout_5);
        buttonLayouts[6] = findViewById(R.id.layout_6);
        buttonLayouts[7] = findViewById(R.id.layout_7);
        buttonLayouts[8] = findViewById(R.id.layout_8);
        buttonLayouts[9] = findViewById(R.id.layout_9);
        buttonLayouts[10] = findViewById(R.id.layout_10);
        buttonLayouts[11] = findViewById(R.id.layout_11);
        buttonLayouts[12] = findViewById(R.id.layout_12);
        buttonLayouts[13] = findViewById(R.id.layout_13);
        buttonLayouts[14] = findViewById(R.id.layout_14);

        LinearLayout linearLayout0 = findViewById(R.id.cal_layout_0);
        LinearLayout linearLayout1 = findViewById(R.id.cal_layout_1);
        LinearLayout linearLayout2 = findViewById(R.id.cal_layout_2);

        // The index tells the listener which of the three calculator cards was touched.
        linearLayout0.setOnTouchListener(new ButtonTouchListener3(this, 0));
        linearLayout1.setOnTouchListener(new ButtonTouchListener3(this, 1));
        linearLayout2.setOnTouchListener(new ButtonTouchListener3(this, 2));

        TextView textView0 = findViewById(R.id.cal_layout_text_0);
        TextView textView1 = findViewById(R.id.cal_layout_text_1);
        TextView textView2 = findViewById(R.id.cal_layout_text_2);
        TextView textView3 = findViewById(R.id.cal_layout_text_3);
        TextView textView4 = findViewById(R.id.cal_layout_text_4);
        TextView textView5 = findViewById(R.id.cal_layout_text_5);
        ImageView imageView2 = findViewById(R.id.cal_layout_image_view_2);

        // Only the light theme recolors these views. In the dark theme they keep their layout
        // colors.
        if (isLightTheme) {

            int textColor = getResources().getColor(R.color.black);
            ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
            ColorStateList bgTint = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));

            for (int i = 0; i < 15; i++) {
                buttonLayouts[i].setBackgroundTintList(bgTint);
            }

            for (int i = 0; i < 29; i++) {
                textViews[i].setTextColor(textColor);
            }

            TextView titleTextView = findViewById(R.id.title_text_0);
            titleTextView.setTextColor(textColor);
            titleTextView.setBackgroundTintList(bgTint);

            linearLayout0.setBackgroundTintList(bgTint);
            linearLayout1.setBackgroundTintList(bgTint);
            linearLayout2.setBackgroundTintList(bgTint);

            textView0.setTextColor(textColor);
            textView1.setTextColor(textColor);
            textView2.setTextColor(textColor);
            textView3.setTextColor(textColor);
            textView4.setTextColor(textColor);
            textView5.setTextColor(textColor);
        }

        feetInchOpenCount = prefs.getInt("total_feet_inch_cal_open_st", 0);

        // The feet-inch calculator stays free for the first uses or after purchase
        if (alreadyPurchased) {
            // Purchase always unlocks it. Otherwise opens 0 to 10 stay unlocked, and the 11th
            // stored open locks it.
            autoScroll = true;
        } else {
            autoScroll = feetInchOpenCount <= 10;
        }

        if (!autoScroll) {
            imageView2.setImageResource(R.drawable.feet_inch_calc_lock_texture);
        }

        ImageView bottomBarImage = findViewById(R.id.bottom_bar_imge_2);
        int whichCalIsFav = prefs.getInt("which_cal_is_fav_st", 0);

        // A stored value of 0 means simple and 1 means scientific. Any other value means
        // feet-inch, and that falls back to simple when feet-inch is locked.
        if (whichCalIsFav == 0) {
            bottomBarImage.setImageResource(R.drawable.simple_calc_texture);
        } else if (whichCalIsFav == 1) {
            bottomBarImage.setImageResource(R.drawable.scintific_calc_texture);
        } else {
            if (!autoScroll) {
                bottomBarImage.setImageResource(R.drawable.simple_calc_texture);
                ScreenHelpers.putIntAndApply(prefs, "which_cal_is_fav_st", 0);
            } else {
                bottomBarImage.setImageResource(R.drawable.feet_inch_calc_texture);
            }
        }

        // The delays of 100, 200 and 300 ms make these steps run in this order, after the first
        // layout pass.
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollSectionRunnable(this, 0), 100);
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollSectionRunnable(this, 1), 200);

        ActivityHelpers.postDelayedShow(this, 2, new Handler(Looper.getMainLooper()), 300);
    }
    public FrameLayout adContainer2;
    public LinearLayout calculatorLayout;

    public final String groupDigits(String input) {
        String result = input;
        StringBuilder enteredEquBuf = new StringBuilder(input);
        int count;
        int length2 = 0;
        if (input.contains(".")) {
            // Only the integer part, before the first ".", is grouped; inserts never reach the
            // fraction.
            count = input.indexOf(".");
        } else {
            count = input.length();
        }
        // Groups of three digits
        if (formatMode == 1) {
            if (count >= 0 && count <= 3) {
                // An empty integer part, as in ".5", gets a leading zero; one to three digits need
                // no separator.
                if (count == 0) {
                    result = CalcHelpers.insertAtIndex(input, 0, "0");
                    return result;
                } else {
                    return result;
                }
            } else if (count != 4 && count != 7 && count != 10 && count != 13 && count != 16 && count != 19 && count != 22
                    && count != 25 && count != 28 && count != 31 && count != 34 && count != 37
                    && count != 40 && count != 43 && count != 46 && count != 49 && count != 52
                    && count != 55 && count != 58 && count != 61 && count != 64 && count != 67
                    && count != 70 && count != 73 && count != 76 && count != 79 && count != 82
                    && count != 85 && count != 88 && count != 91 && count != 94 && count != 97
                    && count != 100) {
                if (count != 5 && count != 8 && count != 11 && count != 14 && count != 17
                        && count != 20 && count != 23 && count != 26 && count != 29 && count != 32
                        && count != 35 && count != 38 && count != 41 && count != 44 && count != 47
                        && count != 50 && count != 53 && count != 56 && count != 59 && count != 62
                        && count != 65 && count != 68 && count != 71 && count != 74 && count != 77
                        && count != 80 && count != 83 && count != 86 && count != 89 && count != 92
                        && count != 95 && count != 98 && count != 101) {
                    if (count != 6 && count != 9 && count != 12 && count != 15 && count != 18
                            && count != 21 && count != 24 && count != 27 && count != 30 && count != 33
                            && count != 36 && count != 39 && count != 42 && count != 45 && count != 48
                            && count != 51 && count != 54 && count != 57 && count != 60 && count != 63
                            && count != 66 && count != 69 && count != 72 && count != 75 && count != 78
                            && count != 81 && count != 84 && count != 87 && count != 90 && count != 93
                            && count != 96 && count != 99 && count != 102) {
                        // Integer parts longer than 102 digits are not grouped and yield an empty
                        // string; the Indian branch stops at 101.
                        return "";
                    } else {
                        // Each insert lengthens the buffer, so count grows with it and the step is
                        // four, a group plus a one-character separator. Here the length is a
                        // multiple of three and the first group has three digits.
                        for (int i = 3; i < count; i += 4) {
                            enteredEquBuf.insert(i, groupSeparator);
                            result = enteredEquBuf.toString();
                            ++count;
                        }
                        return result;
                    }
                } else {
                    for (int i = 2; i < count; i += 4) {
                        enteredEquBuf.insert(i, groupSeparator);
                        result = enteredEquBuf.toString();
                        ++count;
                    }
                    return result;
                }
            } else {
                // Lengths one more than a multiple of three start after one digit: "1234567"
                // becomes "1,234567", then "1,234,567", where the loop stops at 9.
                for (int i = 1; i < count; i += 4) {
                    enteredEquBuf.insert(i, groupSeparator);
                    result = enteredEquBuf.toString();
                    ++count;
                }
                return result;
            }
        }
        //Indian
        if (count >= 0 && count <= 3) {
            if (count == 0) {
                result = CalcHelpers.insertAtIndex(input, 0, "0");
                return result;
            } else {
                return result;
            }
        } else if (count != 4 && count != 6 && count != 8 && count != 10 && count != 12 && count != 14
                && count != 16 && count != 18 && count != 20 && count != 22 && count != 24 && count != 26
                && count != 28 && count != 30 && count != 32 && count != 34 && count != 36 && count != 38
                && count != 40 && count != 42 && count != 44 && count != 46 && count != 48 && count != 50
                && count != 52 && count != 54 && count != 56 && count != 58 && count != 60 && count != 62
                && count != 64 && count != 66 && count != 68 && count != 70 && count != 72 && count != 74
                && count != 76 && count != 78 && count != 80 && count != 82 && count != 84 && count != 86
                && count != 88 && count != 90 && count != 92 && count != 94 && count != 96 && count != 98
                && count != 100) {
            if (count != 5 && count != 7 && count != 9 && count != 11 && count != 13 && count != 15
                    && count != 17 && count != 19 && count != 21 && count != 23 && count != 25
                    && count != 27 && count != 29 && count != 31 && count != 33 && count != 35
                    && count != 37 && count != 39 && count != 41 && count != 43 && count != 45
                    && count != 47 && count != 49 && count != 51 && count != 53 && count != 55
                    && count != 57 && count != 59 && count != 61 && count != 63 && count != 65
                    && count != 67 && count != 69 && count != 71 && count != 73 && count != 75
                    && count != 77 && count != 79 && count != 81 && count != 83 && count != 85
                    && count != 87 && count != 89 && count != 91 && count != 93 && count != 95
                    && count != 97 && count != 99 && count != 101) {
                return "";
            } else {
                // Odd-length integer parts start after two digits, e.g. "12345" becomes "12,34,5"
                // and then "12,345".
                for (int i = 2; i < count; i += 3) {
                    enteredEquBuf.insert(i, groupSeparator);
                    result = enteredEquBuf.toString();
                    ++count;
                }
                // The offset is taken from the grouped string so it points at the last separator:
                // "1,23,45,6" has length 9, giving index 7 and "1,23,456"; "1234.5" gives
                // "1,23,4.5", index 4 and "1,234.5".
                if (result.contains(".")) {
                    length2 = result.indexOf(".") - 2;
                } else if (result.contains(".")) {

                } else {
                    length2 = result.length() - 2;
                }
            }
        } else {
            // Even-length integer parts start after one digit and step by three, which leaves one
            // separator too many in the last group, e.g. "123456" becomes "1,23,45,6" before the
            // trailing fix-up.
            for (int i = 1; i < count; i += 3) {
                enteredEquBuf.insert(i, groupSeparator);
                result = enteredEquBuf.toString();
                ++count;
            }
            if (result.contains(".")) {
                length2 = result.indexOf(".") - 2;
            } else if (result.contains(".")) {

            } else {
                length2 = result.length() - 2;
            }
        }
        // Drop the separator that ended up inside the last group of three digits
        enteredEquBuf.deleteCharAt(length2);
        return enteredEquBuf.toString();
    }

    public final String stripGrouping(String input) {
        // Only values containing a decimal point are reformatted; anything else is returned as
        // given.
        return input.contains(".") ? CalcHelpers.formatNumber(input, CalcHelpers.createDecimalFormat("#", 4)) : input;
    }

    public final void buildForm() {
        MainConsentListener successListener = new MainConsentListener(this);
        MainConsentListener failureListener = new MainConsentListener(this);
        // The form may only be loaded from the main thread; success and failure both come back to
        // MainConsentListener.
        UserMessagingPlatform.loadConsentForm(this, successListener, failureListener);
    }


    public final void initAds() {

//Banner Ad Integration

        boolean productFullVersionCheck = prefs.getBoolean("consentdone_st", false);

        // Ads start only after this flag is stored; until then the delayed task below runs after
        // 10000 ms, ten seconds.
        if (productFullVersionCheck == true) {

            MobileAds.initialize(this, new NoOpCallback(28));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(adContainer2, adView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Width in dp is pixels divided by density, e.g. 1080 / 2.625 gives 411.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            adView.setAdSize(adSize);
            // Stays 0 until the banner size is known here.
            adHeightDp = adSize.getHeightInPixels(this);


            // INVISIBLE keeps the banner's layout space while it loads, unlike GONE.
            adView.setVisibility(View.INVISIBLE);


            adView.loadAd(adRequest);


            adView.setAdListener(new MainAdEventCallback(this, 0));

//Interstitial setup

            SharedPreferences settings = getSharedPreferences("userdata", 0);
            boolean product_billing_enabled = settings.getBoolean("no_adv_enabled_st", false);

            // The interstitial is skipped when "no_adv_enabled_st" is set in the private
            // "userdata" preferences.
            if (product_billing_enabled == false) {

                AdRequest.Builder classicadRequest = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(classicadRequest);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest2,
                        new MainAdLoader(MainActivity.this, 0));

            }


        } else {
            if (productFullVersionCheck == false) {
                Handler handler = new Handler(Looper.getMainLooper());
                ActivityHelpers.postDelayedShow(this, 27, handler, 10000L);
            }
        }
    }
    public View firstPanel;
    public View secondPanel;
    public View thirdPanel;
    /**
     * The array size is fixed at 11, so valid indexes are 0 to 10. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final TextView[] labels = new TextView[11];

    // Saves the chosen entry and opens its screen, or shows an ad or a dialog first.
    public final void launchSelection(int index) {
        // This call runs before the switch, so it happens for every index. That includes pro-only
        // entries that only show the dialog, and values that fall through to default and do
        // nothing else.
        ScreenHelpers.putIntAndApply(prefs, "activity_number_selected_st", index);
        // i is assigned only by a case that decides to open a screen. Java's definite-assignment
        // check rejects any path that reaches startActivity with i unset, so a new case that
        // breaks must assign it.
        Intent i;
        // This keeps the result of showInterstitialAd() across the key write, so the write still
        // happens before the early return.
        boolean adShown;
        // Every entry takes one of three shapes. With useAltTint set, the intent is built at once
        // and both the ad and the pro dialog are skipped. Otherwise a free entry calls
        // showInterstitialAd(). On true it stores a destination number in inchIndex and returns
        // without starting anything; on false it starts the screen right away. A pro-only entry
        // calls showProDialog() and returns. Only a break reaches startActivity, so every branch
        // that breaks must leave i assigned.
        switch (index){
            case 0:
                // With useAltTint set, only the write at the top of the method happens and the
                // compass opens at once.
                if (useAltTint) { i = new Intent(this, Tool_compass.class); break; }
                // inchIndex numbers are assigned per destination screen, not per entry, and do not
                // follow menu order: compass is 40, protractor 42, bubble level 41.
                if (showInterstitialAd()) { inchIndex = 40; return; }
                i = new Intent(this, Tool_compass.class);
                break;
            case 1:
                if (useAltTint) { i = new Intent(this, Tool_protractor.class); break; }
                if (showInterstitialAd()) { inchIndex = 42; return; }
                i = new Intent(this, Tool_protractor.class);
                break;
            case 2:
                // For entries 2 to 37, the stored mode is the entry index minus 2: entry 2 stores
                // 0, entry 14 stores 12, entry 37 stores 35. Pro-only entries in this range are 8,
                // 9, 11, 16, 17, 18, 21, 32, 33, 35, 36 and 37. They pass the same offset as a
                // literal instead of going through conversionStep, so only free entries change
                // conversionStep.
                conversionStep = 0;
                // This branch hands an open editor from prefs.edit() to the helper. The
                // literal-value branches pass prefs itself to a different helper.
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                // The ad call comes before the key write, and the write runs whatever it returns.
                // The stored mode is therefore already in place when the ad branch returns early.
                adShown = showInterstitialAd();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A read through the same preferences in this process sees the new
                // value immediately, even before the disk write finishes.
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                // Every area entry records 0 in inchIndex when the ad is shown. Which area mode
                // was picked survives only in the selected_area_st key, not in inchIndex.
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 3:
                conversionStep = 1;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 4:
                conversionStep = 2;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 5:
                conversionStep = 3;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 6:
                conversionStep = 4;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 7:
                conversionStep = 5;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 8:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 6, this, Engineer_area.class); break; }
                // Without useAltTint, a pro-only entry shows the dialog and returns. No per-screen
                // key is written, conversionStep and inchIndex are left unchanged, and no screen
                // opens.
                showProDialog();
                return;
            case 9:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 7, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 10:
                conversionStep = 8;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 11:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 9, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 12:
                conversionStep = 10;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 13:
                conversionStep = 11;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 14:
                conversionStep = 12;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 15:
                conversionStep = 13;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 16:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 14, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 17:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 15, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 18:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 16, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 19:
                conversionStep = 17;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 20:
                conversionStep = 18;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 21:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 19, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 22:
                conversionStep = 20;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 23:
                conversionStep = 21;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 24:
                conversionStep = 22;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 25:
                conversionStep = 23;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 26:
                conversionStep = 24;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 27:
                conversionStep = 25;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 28:
                conversionStep = 26;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 29:
                conversionStep = 27;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 30:
                conversionStep = 28;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 31:
                conversionStep = 29;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 32:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 30, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 33:
                // playTapCue() runs before the useAltTint check. It is called both when the
                // screen opens and when the pro dialog is shown instead.
                playTapCue();
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 31, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 34:
                conversionStep = 32;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 35:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 33, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 36:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 34, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 37:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 35, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 38:
                // Volume entries 38 to 79 store the index minus 38 under the same selected_area_st
                // key the area entries use: entry 38 stores 0, entry 53 stores 15, entry 79 stores
                // 41. Because the key is shared with several screens, each launch overwrites the
                // value left by the previous one. Pro-only entries here are 42, 45, 46, 48, 52,
                // 54, 57, 58, 69, 71 and 73 to 79.
                conversionStep = 0;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                // inchIndex 1 marks the volume screen for all of its entries, free ones with or
                // without conversionStep alike.
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 39:
                conversionStep = 1;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 40:
                conversionStep = 2;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 41:
                conversionStep = 3;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 42:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 4, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 43:
                conversionStep = 5;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 44:
                conversionStep = 6;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 45:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 7, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 46:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 8, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 47:
                conversionStep = 9;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 48:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 10, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 49:
                conversionStep = 11;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 50:
                conversionStep = 12;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 51:
                conversionStep = 13;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 52:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 14, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 53:
                conversionStep = 15;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 54:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 16, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 55:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 17, this, Engineer_volume.class); break; }
                // From this entry on, volume entries no longer assign conversionStep. They pass
                // the value to ScreenHelpers.putIntAndApply as a literal, so conversionStep keeps whatever an earlier
                // call left in it.
                adShown = showInterstitialAd();
                // The key is written after the ad call and before the early return, in the same
                // order as the conversionStep entries above.
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 17);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 56:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 18, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 18);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 57:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 19, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 58:
                // Here playTapCue() runs only in the useAltTint branch. When the pro dialog is
                // shown it is not called, unlike entry 33.
                if (useAltTint) { playTapCue(); i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 20, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 59:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 21, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 21);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 60:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 22, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 22);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 61:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 23, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 23);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 62:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 24, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 24);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 63:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 25, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 25);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 64:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 26, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 26);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 65:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 27, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 27);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 66:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 28, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 28);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 67:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 29, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 29);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 68:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 30, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 30);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 69:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 31, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 70:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 32, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 32);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 71:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 33, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 72:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 34, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 34);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 73:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 35, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 74:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 36, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 75:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 37, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 76:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 38, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 77:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 39, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 78:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 40, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 79:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 41, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 80:
                // Tank volume entries 80 to 106 store the index minus 80, again under
                // selected_area_st: entry 80 stores 0, entry 93 stores 13, entry 106 stores 26.
                // None of these assign conversionStep. Pro-only entries are 81, 82, 87, 89 to 92,
                // 95, 96 and 101 to 103. inchIndex 2 marks this screen.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 0, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 0);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 81:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 1, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 82:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 2, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 83:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 3, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 3);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 84:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 4, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 4);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 85:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 5, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 5);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 86:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 6, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 6);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 87:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 7, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 88:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 8, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 8);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 89:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 9, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 90:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 10, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 91:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 11, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 92:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 12, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 93:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 13, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 13);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 94:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 14, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 14);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 95:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 15, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 96:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 16, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 97:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 17, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 17);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 98:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 18, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 18);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 99:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 19, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 19);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 100:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 20, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 20);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 101:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 21, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 102:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 22, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 103:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 23, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 104:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 24, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 24);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 105:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 25, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 25);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 106:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 26, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 26);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 107:
                // Triangle entries 107 to 125 store the index minus 107 under selected_area_st:
                // entry 107 stores 0, entry 112 stores 5, entry 125 stores 18. Pro-only entries
                // are 108 to 111, 114, 116, 118, 121, 122, 124 and 125. inchIndex 3 marks this
                // screen.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 0, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 0);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 108:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 1, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 109:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 2, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 110:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 3, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 111:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 4, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 112:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 5, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 5);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 113:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 6, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 6);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 114:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 7, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 115:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 8, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 8);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 116:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 9, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 117:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 10, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 10);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 118:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 11, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 119:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 12, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 12);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 120:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 13, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 13);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 121:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 14, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 122:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 15, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 123:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 16, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 16);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 124:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 17, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 125:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 18, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 126:
                // Filling entries 126 to 131 store the index minus 126 under filling_area_st, a
                // key separate from selected_area_st: entry 130 stores 4. Entries 128 and 129 are
                // pro-only. inchIndex 4 marks this screen.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "filling_area_st", 0, this, Engineer_filling.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "filling_area_st", 0);
                if (adShown) { inchIndex = 4; return; }
                i = new Intent(this, Engineer_filling.class);
                break;
            case 127:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "filling_area_st", 1, this, Engineer_filling.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "filling_area_st", 1);
                if (adShown) { inchIndex = 4; return; }
                i = new Intent(this, Engineer_filling.class);
                break;
            case 128:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "filling_area_st", 2, this, Engineer_filling.class); break; }
                showProDialog();
                return;
            case 129:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "filling_area_st", 3, this, Engineer_filling.class); break; }
                showProDialog();
                return;
            case 130:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "filling_area_st", 4, this, Engineer_filling.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "filling_area_st", 4);
                if (adShown) { inchIndex = 4; return; }
                i = new Intent(this, Engineer_filling.class);
                break;
            case 131:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "filling_area_st", 5, this, Engineer_filling.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "filling_area_st", 5);
                if (adShown) { inchIndex = 4; return; }
                i = new Intent(this, Engineer_filling.class);
                break;
            case 132:
                // This screen has a single mode, so no per-screen key is written. Only inchIndex 5
                // is recorded when the ad is shown.
                if (useAltTint) { i = new Intent(this, Engineer_rcc_weight.class); break; }
                if (showInterstitialAd()) { inchIndex = 5; return; }
                i = new Intent(this, Engineer_rcc_weight.class);
                break;
            case 133:
                // RCC entries 133 to 159 store the index minus 133 under rcc_area_st: entry 133
                // stores 0, entry 147 stores 14, entry 159 stores 26. Pro-only entries are 134,
                // 138 to 142, 144 to 146, 149, 150, 152 to 154, 156, 158 and 159. inchIndex 6
                // marks this screen.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 0, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 0);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 134:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 1, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 135:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 2, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 2);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 136:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 3, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 3);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 137:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 4, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 4);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 138:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 5, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 139:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 6, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 140:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 7, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 141:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 8, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 142:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 9, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 143:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 10, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 10);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 144:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 11, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 145:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 12, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 146:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 13, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 147:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 14, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 14);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 148:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 15, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 15);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 149:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 16, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 150:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 17, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 151:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 18, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 18);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 152:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 19, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 153:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 20, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 154:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 21, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 155:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 22, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 22);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 156:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 23, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 157:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 24, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "rcc_area_st", 24);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 158:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 25, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 159:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "rcc_area_st", 26, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 160:
                // Entries 160 to 162 store 0 to 2 under selected_area_st for Engineer_comman.
                // Entry 162 is pro-only. inchIndex 7 marks this screen.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 0, this, Engineer_comman.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 0);
                if (adShown) { inchIndex = 7; return; }
                i = new Intent(this, Engineer_comman.class);
                break;
            case 161:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 1, this, Engineer_comman.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "selected_area_st", 1);
                if (adShown) { inchIndex = 7; return; }
                i = new Intent(this, Engineer_comman.class);
                break;
            case 162:
                // As with entry 58, playTapCue() runs only when useAltTint is set. The
                // pro-dialog path skips it.
                if (useAltTint) { playTapCue(); i = ActivityHelpers.commitIntAndCreateIntent(prefs, "selected_area_st", 2, this, Engineer_comman.class); break; }
                showProDialog();
                return;
            case 163:
                // Concrete entries 163 to 172 store the index minus 163 under concrete_area_st:
                // entry 172 stores 9. Entries 166 to 171 are pro-only. inchIndex 8 marks this
                // screen.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 0, this, Engineer_concrete.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "concrete_area_st", 0);
                if (adShown) { inchIndex = 8; return; }
                i = new Intent(this, Engineer_concrete.class);
                break;
            case 164:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 1, this, Engineer_concrete.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "concrete_area_st", 1);
                if (adShown) { inchIndex = 8; return; }
                i = new Intent(this, Engineer_concrete.class);
                break;
            case 165:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 2, this, Engineer_concrete.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "concrete_area_st", 2);
                if (adShown) { inchIndex = 8; return; }
                i = new Intent(this, Engineer_concrete.class);
                break;
            case 166:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 3, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 167:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 4, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 168:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 5, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 169:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 6, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 170:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 7, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 171:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 8, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 172:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "concrete_area_st", 9, this, Engineer_concrete.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "concrete_area_st", 9);
                if (adShown) { inchIndex = 8; return; }
                i = new Intent(this, Engineer_concrete.class);
                break;
            case 173:
                // Like entry 132, brick work writes no per-screen key and records inchIndex 9.
                if (useAltTint) { i = new Intent(this, Engineer_brick_work.class); break; }
                if (showInterstitialAd()) { inchIndex = 9; return; }
                i = new Intent(this, Engineer_brick_work.class);
                break;
            case 174:
                // Entries 174 and 175 store 0 and 1 under the key tiles_seleceted_st. Preference
                // keys are matched as exact strings, so any reader of this value must use the key
                // spelled exactly as written here. inchIndex 10 marks this screen.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "tiles_seleceted_st", 0, this, Engineer_tiles.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "tiles_seleceted_st", 0);
                if (adShown) { inchIndex = 10; return; }
                i = new Intent(this, Engineer_tiles.class);
                break;
            case 175:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "tiles_seleceted_st", 1, this, Engineer_tiles.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "tiles_seleceted_st", 1);
                if (adShown) { inchIndex = 10; return; }
                i = new Intent(this, Engineer_tiles.class);
                break;
            case 176:
                // Entries 176 to 183 record inchIndex equal to the index minus 165: entry 176
                // records 11, entry 183 records 18.
                if (useAltTint) { i = new Intent(this, Engineer_paint.class); break; }
                if (showInterstitialAd()) { inchIndex = 11; return; }
                i = new Intent(this, Engineer_paint.class);
                break;
            case 177:
                if (useAltTint) { i = new Intent(this, Engineer_plaster.class); break; }
                if (showInterstitialAd()) { inchIndex = 12; return; }
                i = new Intent(this, Engineer_plaster.class);
                break;
            case 178:
                if (useAltTint) { i = new Intent(this, Engineer_asphalt.class); break; }
                if (showInterstitialAd()) { inchIndex = 13; return; }
                i = new Intent(this, Engineer_asphalt.class);
                break;
            case 179:
                if (useAltTint) { i = new Intent(this, Engineer_anti_termite.class); break; }
                if (showInterstitialAd()) { inchIndex = 14; return; }
                i = new Intent(this, Engineer_anti_termite.class);
                break;
            case 180:
                if (useAltTint) { i = new Intent(this, Engineer_super_elevation.class); break; }
                if (showInterstitialAd()) { inchIndex = 15; return; }
                i = new Intent(this, Engineer_super_elevation.class);
                break;
            case 181:
                if (useAltTint) { i = new Intent(this, Engineer_pavement.class); break; }
                if (showInterstitialAd()) { inchIndex = 16; return; }
                i = new Intent(this, Engineer_pavement.class);
                break;
            case 182:
                if (useAltTint) { i = new Intent(this, Engineer_pop_plaster.class); break; }
                if (showInterstitialAd()) { inchIndex = 17; return; }
                i = new Intent(this, Engineer_pop_plaster.class);
                break;
            case 183:
                if (useAltTint) { i = new Intent(this, Engineer_land_area_triangle.class); break; }
                if (showInterstitialAd()) { inchIndex = 18; return; }
                i = new Intent(this, Engineer_land_area_triangle.class);
                break;
            case 184:
                // Finance entries from here record 43 to 49. Loans use 50 and 51, and tool entries
                // 225 to 231 use 52 to 58.
                if (useAltTint) { i = new Intent(this, Fina_Billing_Discount.class); break; }
                if (showInterstitialAd()) { inchIndex = 43; return; }
                i = new Intent(this,Fina_Billing_Discount.class);
                break;
            case 185:
                if (useAltTint) { i = new Intent(this, Fina_tip_bill.class); break; }
                if (showInterstitialAd()) { inchIndex = 44; return; }
                i = new Intent(this,Fina_tip_bill.class);
                break;
            case 186:
                if (useAltTint) { i = new Intent(this, Fina_cash.class); break; }
                if (showInterstitialAd()) { inchIndex = 45; return; }
                i = new Intent(this,Fina_cash.class);
                break;
            case 187:
                // Entries 187 and 188 store 0 and 1 under which_shopping_list_choose_st. Both open
                // the same screen and both record inchIndex 46.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_shopping_list_choose_st", 0, this, Fina_Billing_Itemwise.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_shopping_list_choose_st", 0);
                if (adShown) { inchIndex = 46; return; }
                i = new Intent(this,Fina_Billing_Itemwise.class);
                break;
            case 188:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_shopping_list_choose_st", 1, this, Fina_Billing_Itemwise.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_shopping_list_choose_st", 1);
                if (adShown) { inchIndex = 46; return; }
                i = new Intent(this,Fina_Billing_Itemwise.class);
                break;
            case 189:
                if (useAltTint) { i = new Intent(this, FinaGstSimple.class); break; }
                if (showInterstitialAd()) { inchIndex = 47; return; }
                i = new Intent(this, FinaGstSimple.class);
                break;
            case 190:
                if (useAltTint) { i = new Intent(this, FinaGstComplex.class); break; }
                if (showInterstitialAd()) { inchIndex = 48; return; }
                i = new Intent(this, FinaGstComplex.class);
                break;
            case 191:
                if (useAltTint) { i = new Intent(this, Fina_tax.class); break; }
                if (showInterstitialAd()) { inchIndex = 49; return; }
                i = new Intent(this,Fina_tax.class);
                break;
            case 192:
                // Loan compare entries 192 to 197 store the index minus 192 under
                // which_loan_selected_st: entry 195 stores 3. Entries 194, 196 and 197 are
                // pro-only. The key is shared with the loan entries below, and inchIndex 50 marks
                // this screen.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 0, this, fina_loan_compare.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 0);
                if (adShown) { inchIndex = 50; return; }
                i = new Intent(this,fina_loan_compare.class);
                break;
            case 193:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 1, this, fina_loan_compare.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 1);
                if (adShown) { inchIndex = 50; return; }
                i = new Intent(this,fina_loan_compare.class);
                break;
            case 194:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 2, this, fina_loan_compare.class); break; }
                showProDialog();
                return;
            case 195:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 3, this, fina_loan_compare.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 3);
                if (adShown) { inchIndex = 50; return; }
                i = new Intent(this,fina_loan_compare.class);
                break;
            case 196:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 4, this, fina_loan_compare.class); break; }
                showProDialog();
                return;
            case 197:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 5, this, fina_loan_compare.class); break; }
                showProDialog();
                return;
            case 198:
                // Loan entries do not store values by a fixed offset. Entries 198 to 202 store 0
                // to 4. Entries 203 to 210 store 19 to 26, 211 stores 15, 212 stores 18, and 213
                // to 219 store 8 to 14. Entries 220 to 222 store 5 to 7, and 223 and 224 store 16
                // and 17. When reordering or inserting entries, keep each literal with its case;
                // the stored numbers do not follow menu order. Pro-only entries here are 200, 201,
                // 204, 206, 208, 209, 210, 214, 215, 217, 218, 219, 221, 222 and 224. Every loan
                // entry records 51 in inchIndex when the ad is shown.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 0, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 0);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 199:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 1, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 1);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 200:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 2, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 201:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 3, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 202:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 4, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 4);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 203:
                // This entry stores 19, not 5. See the loan table at entry 198.
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 19, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 19);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 204:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 20, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 205:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 21, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 21);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 206:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 22, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 207:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 23, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 23);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 208:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 24, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 209:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 25, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 210:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 26, this, fina_loan.class); break; }
                showProDialog();
                return;
            // This entry stores 15, which breaks the run of 19 to 26 just above.
            case 211:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 15, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 15);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 212:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 18, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 18);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            // The run from here to entry 219 stores 8 to 14.
            case 213:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 8, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 8);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 214:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 9, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 215:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 10, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 216:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 11, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 11);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 217:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 12, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 218:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 13, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 219:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 14, this, fina_loan.class); break; }
                showProDialog();
                return;
            // Entries 220 to 222 store 5 to 7, filling the gap left after entry 202.
            case 220:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 5, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 5);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 221:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 6, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 222:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 7, this, fina_loan.class); break; }
                showProDialog();
                return;
            // Entries 223 and 224 store 16 and 17, the last values not used above.
            case 223:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 16, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                ScreenHelpers.putIntAndApply(prefs, "which_loan_selected_st", 16);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 224:
                if (useAltTint) { i = ActivityHelpers.commitIntAndCreateIntent(prefs, "which_loan_selected_st", 17, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 225:
                if (useAltTint) { i = new Intent(this, Tool_fuel.class); break; }
                if (showInterstitialAd()) { inchIndex = 52; return; }
                i = new Intent(this,Tool_fuel.class);
                break;
            case 226:
                // This opens the same screen as entry 239 but records 53 in inchIndex, not 25.
                if (useAltTint) { i = new Intent(this, UCCooking_1.class); break; }
                if (showInterstitialAd()) { inchIndex = 53; return; }
                i = new Intent(this, UCCooking_1.class);
                break;
            case 227:
                if (useAltTint) { i = new Intent(this, Fina_num_to_text.class); break; }
                if (showInterstitialAd()) { inchIndex = 54; return; }
                i = new Intent(this,Fina_num_to_text.class);
                break;
            case 228:
                if (useAltTint) { i = new Intent(this, Tool_counter.class); break; }
                if (showInterstitialAd()) { inchIndex = 55; return; }
                i = new Intent(this,Tool_counter.class);
                break;
            case 229:
                if (useAltTint) { i = new Intent(this, Tool_bmi_calculator.class); break; }
                if (showInterstitialAd()) { inchIndex = 56; return; }
                i = new Intent(this,Tool_bmi_calculator.class);
                break;
            case 230:
                if (useAltTint) { i = new Intent(this, Tool_age_calculator.class); break; }
                if (showInterstitialAd()) { inchIndex = 57; return; }
                i = new Intent(this,Tool_age_calculator.class);
                break;
            case 231:
                if (useAltTint) { i = new Intent(this, Tool_stopwatch.class); break; }
                if (showInterstitialAd()) { inchIndex = 58; return; }
                i = new Intent(this, Tool_stopwatch.class);
                break;
            case 232:
                if (useAltTint) { i = new Intent(this, Engineer_bubble_level.class); break; }
                if (showInterstitialAd()) { inchIndex = 41; return; }
                i = new Intent(this, Engineer_bubble_level.class);
                break;
            case 233:
                // Unit converter entries 233 to 253 record inchIndex equal to the index minus 214:
                // entry 233 records 19, entry 240 records 26, entry 253 records 39.
                if (useAltTint) { i = new Intent(this, UCDisatnce.class); break; }
                if (showInterstitialAd()) { inchIndex = 19; return; }
                i = new Intent(this, UCDisatnce.class);
                break;
            case 234:
                if (useAltTint) { i = new Intent(this, UCTemperature.class); break; }
                if (showInterstitialAd()) { inchIndex = 20; return; }
                i = new Intent(this, UCTemperature.class);
                break;
            case 235:
                if (useAltTint) { i = new Intent(this, UCSpeed.class); break; }
                if (showInterstitialAd()) { inchIndex = 21; return; }
                i = new Intent(this, UCSpeed.class);
                break;
            case 236:
                if (useAltTint) { i = new Intent(this, UCAcceleration.class); break; }
                if (showInterstitialAd()) { inchIndex = 22; return; }
                i = new Intent(this, UCAcceleration.class);
                break;
            case 237:
                if (useAltTint) { i = new Intent(this, UCAngle.class); break; }
                if (showInterstitialAd()) { inchIndex = 23; return; }
                i = new Intent(this, UCAngle.class);
                break;
            case 238:
                if (useAltTint) { i = new Intent(this, UCArea.class); break; }
                if (showInterstitialAd()) { inchIndex = 24; return; }
                i = new Intent(this, UCArea.class);
                break;
            case 239:
                if (useAltTint) { i = new Intent(this, UCCooking_1.class); break; }
                if (showInterstitialAd()) { inchIndex = 25; return; }
                i = new Intent(this, UCCooking_1.class);
                break;
            case 240:
                if (useAltTint) { i = new Intent(this, UCDatastorage.class); break; }
                if (showInterstitialAd()) { inchIndex = 26; return; }
                i = new Intent(this, UCDatastorage.class);
                break;
            case 241:
                if (useAltTint) { i = new Intent(this, UCDatatransferrate.class); break; }
                if (showInterstitialAd()) { inchIndex = 27; return; }
                i = new Intent(this, UCDatatransferrate.class);
                break;
            case 242:
                if (useAltTint) { i = new Intent(this, UCDensity.class); break; }
                if (showInterstitialAd()) { inchIndex = 28; return; }
                i = new Intent(this, UCDensity.class);
                break;
            case 243:
                if (useAltTint) { i = new Intent(this, UCEnergy.class); break; }
                if (showInterstitialAd()) { inchIndex = 29; return; }
                i = new Intent(this, UCEnergy.class);
                break;
            case 244:
                if (useAltTint) { i = new Intent(this, UCFlowvolume.class); break; }
                if (showInterstitialAd()) { inchIndex = 30; return; }
                i = new Intent(this, UCFlowvolume.class);
                break;
            case 245:
                if (useAltTint) { i = new Intent(this, UCFrequency.class); break; }
                if (showInterstitialAd()) { inchIndex = 31; return; }
                i = new Intent(this, UCFrequency.class);
                break;
            case 246:
                if (useAltTint) { i = new Intent(this, UCForce.class); break; }
                if (showInterstitialAd()) { inchIndex = 32; return; }
                i = new Intent(this, UCForce.class);
                break;
            case 247:
                if (useAltTint) { i = new Intent(this, UCFueleconomy.class); break; }
                if (showInterstitialAd()) { inchIndex = 33; return; }
                i = new Intent(this, UCFueleconomy.class);
                break;
            case 248:
                if (useAltTint) { i = new Intent(this, UCMass.class); break; }
                if (showInterstitialAd()) { inchIndex = 34; return; }
                i = new Intent(this, UCMass.class);
                break;
            case 249:
                if (useAltTint) { i = new Intent(this, UCPower.class); break; }
                if (showInterstitialAd()) { inchIndex = 35; return; }
                i = new Intent(this, UCPower.class);
                break;
            case 250:
                if (useAltTint) { i = new Intent(this, UCPressure.class); break; }
                if (showInterstitialAd()) { inchIndex = 36; return; }
                i = new Intent(this, UCPressure.class);
                break;
            case 251:
                if (useAltTint) { i = new Intent(this, UCTime.class); break; }
                if (showInterstitialAd()) { inchIndex = 37; return; }
                i = new Intent(this, UCTime.class);
                break;
            case 252:
                if (useAltTint) { i = new Intent(this, UCTorque.class); break; }
                if (showInterstitialAd()) { inchIndex = 38; return; }
                i = new Intent(this, UCTorque.class);
                break;
            case 253:
                if (useAltTint) { i = new Intent(this, UCVolume.class); break; }
                if (showInterstitialAd()) { inchIndex = 39; return; }
                i = new Intent(this, UCVolume.class);
                break;

            // Any index outside 0 to 253 stops here. The write at the top of the method has
            // already happened, but no screen opens and inchIndex keeps its previous value.
            default:
                return;
        }
        // Only a break reaches this line, so i is always assigned here. finish() ends this
        // activity after the new screen is requested, so pressing back from that screen does not
        // return to this instance.
        startActivity(i);
        finish();
    }
    public boolean inputActive = false;
    public LinearLayout addUnitLayout;
    public LinearLayout feetInchLayout;
    public LinearLayout buttonPanel;

    /**
     * Mode 0 and 1 only toggle which panels show. Any other value takes the feet-inch branch,
     * which opens only while autoScroll is true and otherwise calls showProDialog without changing
     * currentMode.
     */
    public final void setMode(int mode) {

        // Local alias only. Both header star icons always get the same image.
        ImageView[] headerIcons = arrowIcons;

        if (mode == 0) {

            currentMode = 0;
            basicMode = true;
            inputActive = true;

            if (isLightTheme) {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            } else {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            }

            addUnitLayout.setVisibility(View.GONE);
            feetInchLayout.setVisibility(View.GONE);
            advancedTable.setVisibility(View.GONE);
            calculatorLayout.setVisibility(View.VISIBLE);
            buttonPanel.setVisibility(View.VISIBLE);
            basicHistoryTable.setVisibility(View.VISIBLE);

            TextView title = findViewById(R.id.title_non_text_1);
            title.setText(R.string.title_name_0);
            buttonConstructionScrollView.fullScroll(ScrollView.FOCUS_UP);

            // With no saved favourite the default is 0, so mode 0 shows filled stars until another
            // mode is saved as favourite.
            int savedFavorite = prefs.getInt("which_cal_is_fav_st", 0);

            // The comparison runs after currentMode is assigned, so the stars reflect the mode
            // being entered.
            if (savedFavorite == currentMode) {
                headerIcons[0].setImageResource(R.drawable.star_fill);
                headerIcons[1].setImageResource(R.drawable.star_fill);
            } else {
                headerIcons[0].setImageResource(R.drawable.star_empty);
                headerIcons[1].setImageResource(R.drawable.star_empty);
            }

            if (isLightTheme) {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            } else {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            }
        } else if (mode == 1) {

            currentMode = 1;
            inputActive = true;
            basicMode = false;

            if (isLightTheme) {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            } else {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            }

            addUnitLayout.setVisibility(View.GONE);
            feetInchLayout.setVisibility(View.GONE);
            advancedTable.setVisibility(View.VISIBLE);
            calculatorLayout.setVisibility(View.VISIBLE);
            buttonPanel.setVisibility(View.VISIBLE);
            basicHistoryTable.setVisibility(View.GONE);

            TextView title = findViewById(R.id.title_non_text_1);
            title.setText(R.string.title_name_1);
            buttonConstructionScrollView.fullScroll(ScrollView.FOCUS_UP);

            // Same favourite check as mode 0. A saved value of 1 fills the stars here.
            int savedFavorite = prefs.getInt("which_cal_is_fav_st", 0);

            if (savedFavorite == currentMode) {
                headerIcons[0].setImageResource(R.drawable.star_fill);
                headerIcons[1].setImageResource(R.drawable.star_fill);
            } else {
                headerIcons[0].setImageResource(R.drawable.star_empty);
                headerIcons[1].setImageResource(R.drawable.star_empty);
            }

            if (isLightTheme) {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            } else {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            }
        } else {
            if (autoScroll) {
                LinearLayout addConversionUnitLayout = findViewById(R.id.add_converion_unit_layout);
                addConversionUnitLayout.setVisibility(View.GONE);
                converterScroll.setVisibility(View.VISIBLE);
                TableLayout buttonTable = findViewById(R.id.feet_inch_button_tbr);
                buttonTable.setVisibility(View.VISIBLE);
                // Entering this mode closes the unit-adding panel and shows the converter scroll
                // and feet-inch button table.
                conversionOpen = false;
                // The open counter is read from preferences, not from the field, so a count stored
                // earlier is kept. On the first open nothing is stored, so 0 + 1 writes 1. apply()
                // writes in the background and does not block the UI thread.
                feetInchOpenCount = prefs.getInt("total_feet_inch_cal_open_st", 0);
                ++feetInchOpenCount;
                int feetInchOpenCountVar = feetInchOpenCount;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("total_feet_inch_cal_open_st", feetInchOpenCountVar);
                editor.apply();

                currentMode = 2;
                inputActive = true;

                if (isLightTheme) {
                    UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                    rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                } else {
                    UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                    rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                }

                addUnitLayout.setVisibility(View.GONE);
                feetInchLayout.setVisibility(View.VISIBLE);
                advancedTable.setVisibility(View.GONE);
                calculatorLayout.setVisibility(View.VISIBLE);
                buttonPanel.setVisibility(View.VISIBLE);
                basicHistoryTable.setVisibility(View.GONE);
                buttonConstructionScrollView.fullScroll(ScrollView.FOCUS_UP);

                addUnitLayout.setVisibility(View.GONE);
                calculatorLayout.setVisibility(View.VISIBLE);
                buttonConstructionScrollView.fullScroll(ScrollView.FOCUS_UP);
                basicHistoryTable.setVisibility(View.GONE);
                advancedTable.setVisibility(View.GONE);
                feetInchLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.title_non_text_1)).setText(R.string.cal_card_feet_inch);

                int savedFavorite = prefs.getInt("which_cal_is_fav_st", 0);

                // The favourite value for this mode is 2, which matches currentMode as set just
                // above.
                if (savedFavorite == currentMode) {
                    headerIcons[0].setImageResource(R.drawable.star_fill);
                    headerIcons[1].setImageResource(R.drawable.star_fill);
                } else {
                    headerIcons[0].setImageResource(R.drawable.star_empty);
                    headerIcons[1].setImageResource(R.drawable.star_empty);
                }

                // The 11 text views and 23 buttons are looked up again each time this mode opens.
                // The id suffixes 0..10 and 0..22 match the array sizes. A longer id list would
                // throw ArrayIndexOutOfBoundsException.
                TextView calcDisplay = findViewById(R.id.ft_cal_text_0);
                labelViews[0] = calcDisplay;
                TextView calcInput = (findViewById(R.id.ft_cal_text_1));
                labelViews[1] = calcInput;
                TextView calcLabel = (findViewById(R.id.ft_cal_text_2));
                labelViews[2] = calcLabel;
                TextView calcText = (findViewById(R.id.ft_cal_text_3));
                labelViews[3] = calcText;
                TextView calcText2 = (findViewById(R.id.ft_cal_text_4));
                labelViews[4] = calcText2;
                TextView calcLabel2 = (findViewById(R.id.ft_cal_text_5));
                labelViews[5] = calcLabel2;
                TextView calcResultLabel = (findViewById(R.id.ft_cal_text_6));
                labelViews[6] = calcResultLabel;
                TextView calcResultLabel2 = (findViewById(R.id.ft_cal_text_7));
                labelViews[7] = calcResultLabel2;
                TextView calcText3 = (findViewById(R.id.ft_cal_text_8));
                labelViews[8] = calcText3;
                TextView calcText4 = (findViewById(R.id.ft_cal_text_9));
                labelViews[9] = calcText4;
                TextView calcDropdown = (findViewById(R.id.ft_cal_text_10));
                labelViews[10] = calcDropdown;
                EditText feetInput = (findViewById(R.id.ft_input_cal_text_0));
                inputFields[0] = feetInput;
                EditText inchInput = (findViewById(R.id.ft_input_cal_text_1));
                inputFields[1] = inchInput;
                // Focus on the feet and inch fields does not bring up the system keyboard, because
                // the on-screen keypad supplies the input.
                inputFields[0].setShowSoftInputOnFocus(false);
                inputFields[1].setShowSoftInputOnFocus(false);
                Button button_0 = findViewById(R.id.feet_inch_button_0);
                keypadButtons[0] = button_0;
                Button button_1 = findViewById(R.id.feet_inch_button_1);
                keypadButtons[1] = button_1;
                Button button_2 = findViewById(R.id.feet_inch_button_2);
                keypadButtons[2] = button_2;
                Button button_3 = findViewById(R.id.feet_inch_button_3);
                keypadButtons[3] = button_3;
                Button button_4 = findViewById(R.id.feet_inch_button_4);
                keypadButtons[4] = button_4;
                Button button_5 = findViewById(R.id.feet_inch_button_5);
                keypadButtons[5] = button_5;
                Button button_6 = findViewById(R.id.feet_inch_button_6);
                keypadButtons[6] = button_6;
                Button button_7 = findViewById(R.id.feet_inch_button_7);
                keypadButtons[7] = button_7;
                Button button_8 = findViewById(R.id.feet_inch_button_8);
                keypadButtons[8] = button_8;
                Button button_9 = findViewById(R.id.feet_inch_button_9);
                keypadButtons[9] = button_9;
                Button button_10 = findViewById(R.id.feet_inch_button_10);
                keypadButtons[10] = button_10;
                Button button_11 = findViewById(R.id.feet_inch_button_11);
                keypadButtons[11] = button_11;
                Button button_12 = findViewById(R.id.feet_inch_button_12);
                keypadButtons[12] = button_12;
                Button button_13 = findViewById(R.id.feet_inch_button_13);
                keypadButtons[13] = button_13;
                Button button_14 = findViewById(R.id.feet_inch_button_14);
                keypadButtons[14] = button_14;
                Button button_15 = findViewById(R.id.feet_inch_button_15);
                keypadButtons[15] = button_15;
                Button button_16 = findViewById(R.id.feet_inch_button_16);
                keypadButtons[16] = button_16;
                Button button_17 = findViewById(R.id.feet_inch_button_17);
                keypadButtons[17] = button_17;
                Button button_18 = findViewById(R.id.feet_inch_button_18);
                keypadButtons[18] = button_18;
                Button button_19 = findViewById(R.id.feet_inch_button_19);
                keypadButtons[19] = button_19;
                Button button_20 = findViewById(R.id.feet_inch_button_20);
                keypadButtons[20] = button_20;
                Button button_21 = findViewById(R.id.feet_inch_button_21);
                keypadButtons[21] = button_21;
                Button button_22 = findViewById(R.id.feet_inch_button_22);
                keypadButtons[22] = button_22;
                // Text views 1, 3 and 5 start hidden each time the mode opens, and view 5 is also
                // emptied.
                labelViews[1].setVisibility(View.GONE);
                labelViews[3].setVisibility(View.GONE);
                labelViews[5].setVisibility(View.GONE);
                labelViews[5].setText("");
                // Touch listeners are attached again on every entry, replacing the previous ones.
                // Each control group passes its own integer code to ButtonTouchListener3: 10 for
                // the keypad, 16 for the image button, 22 for the unit selector, 23 for the first
                // fraction button and 26 for the generated ones.
                for (int i = 0; i < keypadButtons.length; i++) {
                    keypadButtons[i].setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 10));
                }
                feetInchButtonImage.setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 16));
                labelViews[10].setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 22));


                // The fraction row is built only once per activity instance. The flag is set
                // before the loop, so later entries skip the whole block, including the theme
                // colouring below.
                if (!fractionLayoutBuilt) {
                    final LinearLayout fractionLayout = findViewById(R.id.inch_fraction_layout);
                    final Button fractionButton_0 = findViewById(R.id.inch_fraction_button);

                    fractionButton_0.setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 23));

                    // getTextSize returns pixels. It is turned back into sp below because
                    // setTextSize(float) expects sp.
                    final float textSizePx = fractionButton_0.getTextSize();
                    final int textColor = fractionButton_0.getCurrentTextColor();

                    // Get button margins from fractionButton_0
                    LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) fractionButton_0.getLayoutParams();
                    final int leftMargin = params0.leftMargin;
                    final int topMargin = params0.topMargin;
                    final int rightMargin = params0.rightMargin;
                    final int bottomMargin = params0.bottomMargin;
                    // Apply the styled context when creating buttons
                    ContextThemeWrapper buttonContext = new ContextThemeWrapper(MainActivity.this, R.style.MyButtonStyle);

                    // The precision is read only here. A later change to fraction_precision_st
                    // does not add or remove fraction buttons; it only relabels keypadButtons[5]
                    // further down.
                    fractionLayoutBuilt = true;

                    fractionPrecision = prefs.getInt("fraction_precision_st", 32);

                    // Index 0 is the button already in the layout, so this adds precision - 1
                    // buttons. With 32 that is 31 buttons labelled fractionLabels[1]..[31].
                    // fractionLabels must hold at least fractionPrecision entries.
                    for (int i = 1; i < fractionPrecision; i++) {
                        final Button fractionButton;
                        // Passing 0 as defStyleAttr means only the wrapped MyButtonStyle theme and
                        // the properties set below shape these buttons.
                        fractionButton = new Button(buttonContext, null, 0);
                        // Each generated button gets a unique id, so the views added to the layout
                        // do not collide.
                        fractionButton.setId(View.generateViewId());
                        fractionButton.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f));

                        // Apply the margins from fractionButton_0
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fractionButton.getLayoutParams();
                        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                        fractionButton.setLayoutParams(params);
                        // Set background and standard properties
                        fractionButton.setBackgroundResource(R.drawable.theme_press_round);
                        fractionButton.setText(fractionLabels[i]);
                        fractionButton.setTextColor(textColor);
                        // Example: 42 px at a scaledDensity of 2.625 gives 16 sp, the same size as
                        // the first fraction button.
                        fractionButton.setTextSize(textSizePx / getResources().getDisplayMetrics().scaledDensity);
                        fractionButton.setAllCaps(false);
                        fractionButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        fractionButton.setSoundEffectsEnabled(false);

                        if (isLightTheme) {
                            fractionButton.setTextColor(lightTextColor);
                            // Both themes use tintLists[0] here. It is read before the theme block
                            // below reassigns it, so these buttons get whatever value tintLists[0]
                            // held on entry.
                            fractionButton.setBackgroundTintList(tintLists[0]);
                        } else {
                            fractionButton.setTextColor(darkTextColor);
                            fractionButton.setBackgroundTintList(tintLists[0]);
                        }

                        fractionButton.setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 26));
                        fractionLayout.addView(fractionButton);
                    }

                    ColorStateList whiteColor = UiHelper2.mainColorStateList(MainActivity.this, R.color.white);
                    ColorStateList blackColor = UiHelper2.mainColorStateList(MainActivity.this, R.color.black);

                    // Key colour groups: indices 3, 5, 6, 10, 14, 18 and 22 use tintLists[1],
                    // indices 0-2 and the image button use tintLists[2], and all other keys use
                    // tintLists[0]. themeFlags[0] and themeFlags[1] choose the text colour of the
                    // first two groups.
                    if (isLightTheme) {

                        ColorStateList hintColor = UiHelper2.mainColorStateList(MainActivity.this, R.color.theme_white_0);
                        // The feet-inch panels below are tinted with theme_white_0, while the
                        // plain keys use theme_white_1.
                        tintLists[0] = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                        tintLists[0] = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));

                        for (TextView keypadButton : labelViews) {
                            keypadButton.setTextColor(lightTextColor);
                        }

                        for (EditText inputField : inputFields) {
                            inputField.setTextColor(lightTextColor);
                            inputField.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                        }

                        // Only text views 6 and 8 get a hint colour among the keypad text views.
                        labelViews[6].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                        labelViews[8].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

                        displayText.setTextColor(lightTextColor);

                        labelViews[10].setBackgroundTintList(tintLists[0]);

                        setBarColors(getResources().getColor(R.color.theme_white_0), false);
                        rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                        LinearLayout feetInchTxtLayout = findViewById(R.id.feet_inch_text_layout);
                        LinearLayout feetTinchBttnLayout = findViewById(R.id.feet_inch_button_layout);
                        feetInchTxtLayout.setBackgroundTintList(hintColor);
                        feetTinchBttnLayout.setBackgroundTintList(hintColor);

                        for (int i = 0; i < keypadButtons.length; i++) {
                            if (i == 3 || i == 5 || i == 6 || i == 10 || i == 14 || i == 18 || i == 22) {
                                keypadButtons[i].setBackgroundTintList(tintLists[1]);
                                if (themeFlags[0]) {
                                    keypadButtons[i].setTextColor(lightTextColor);
                                }
                            } else if (i == 0 || i == 1 || i == 2) {
                                keypadButtons[i].setBackgroundTintList(tintLists[2]);
                                feetInchButtonImage.setBackgroundTintList(tintLists[2]);
                                if (themeFlags[1]) {
                                    keypadButtons[i].setTextColor(lightTextColor);
                                    feetInchButtonImage.setImageTintList(blackColor);
                                }
                            } else {
                                keypadButtons[i].setTextColor(lightTextColor);
                                keypadButtons[i].setBackgroundTintList(tintLists[0]);
                                // The layout-defined fraction button follows the plain keys'
                                // colours, since it sits in the same row as the generated ones.
                                fractionButton_0.setTextColor(lightTextColor);
                                fractionButton_0.setBackgroundTintList(tintLists[0]);
                            }
                        }
                    } else {
                        ColorStateList darkHintColor = UiHelper2.mainColorStateList(MainActivity.this, R.color.theme_black_1);
                        // In the dark theme the plain keys take theme_black_0, and the panels and
                        // root take theme_black_1.
                        tintLists[0] = UiHelper2.mainColorStateList(MainActivity.this, R.color.theme_black_0);
                        UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                        rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                        LinearLayout feetInchTxtLayout = findViewById(R.id.feet_inch_text_layout);
                        LinearLayout feetTinchBttnLayout = findViewById(R.id.feet_inch_button_layout);
                        feetInchTxtLayout.setBackgroundTintList(darkHintColor);
                        feetTinchBttnLayout.setBackgroundTintList(darkHintColor);

                        for (int i = 0; i < keypadButtons.length; i++) {
                            if (i == 3 || i == 5 || i == 6 || i == 10 || i == 14 || i == 18 || i == 22) {
                                keypadButtons[i].setBackgroundTintList(tintLists[1]);
                                // In the dark theme both flag states set a text colour, so these
                                // keys never keep the colour from the layout.
                                if (themeFlags[0]) {
                                    keypadButtons[i].setTextColor(darkTextColor);
                                } else {
                                    keypadButtons[i].setTextColor(lightTextColor);
                                }
                            } else if (i == 0 || i == 1 || i == 2) {
                                keypadButtons[i].setBackgroundTintList(tintLists[2]);
                                feetInchButtonImage.setBackgroundTintList(tintLists[2]);
                                if (themeFlags[1]) {
                                    keypadButtons[i].setTextColor(darkTextColor);
                                    feetInchButtonImage.setImageTintList(whiteColor);
                                } else {
                                    keypadButtons[i].setTextColor(lightTextColor);
                                    feetInchButtonImage.setImageTintList(blackColor);
                                }
                            } else {
                                keypadButtons[i].setTextColor(darkTextColor);
                                keypadButtons[i].setBackgroundTintList(tintLists[0]);
                            }
                        }
                    }
                }

                // From here on prefs refers to the private "userdata" file, and later reads in
                // this activity use it.
                prefs = getSharedPreferences("userdata", MODE_PRIVATE);
                fractionPrecision = prefs.getInt("fraction_precision_st", 32);
                // Precisions are powers of two from 2 to 128, mapped to fractionLabels2 at index
                // log2(p) - 1. For example, 32 maps to index 4, "1/32\"". Any other stored value
                // leaves the keypadButtons[5] label unchanged.
                if (fractionPrecision == 2) {
                    keypadButtons[5].setText(fractionLabels2[0]);
                } else if (fractionPrecision == 4) {
                    keypadButtons[5].setText(fractionLabels2[1]);
                } else if (fractionPrecision == 8) {
                    keypadButtons[5].setText(fractionLabels2[2]);
                } else if (fractionPrecision == 16) {
                    keypadButtons[5].setText(fractionLabels2[3]);
                } else if (fractionPrecision == 32) {
                    keypadButtons[5].setText(fractionLabels2[4]);
                } else if (fractionPrecision == 64) {
                    keypadButtons[5].setText(fractionLabels2[5]);
                } else if (fractionPrecision == 128) {
                    keypadButtons[5].setText(fractionLabels2[6]);
                }

                // 22 labels in total: 9 length units, 10 area units and 3 more. The stored index
                // selects one of them.
                String[] unitLabels = {
                        // Length
                        "mm", "cm", "m", "km", "In", "Ft", "Mi", "Yd", "Mil",
                        // Area
                        "mm\u00b2", "cm\u00b2", "m\u00b2", "km\u00b2", "In\u00b2", "Ft\u00b2", "Mi\u00b2", "Yd\u00b2", "ac", "hc",
                        "gt", "Bi", "c"
                };

                // The default index 2 is "m". A stored value outside 0..21 would throw
                // ArrayIndexOutOfBoundsException on the next line.
                selectedUnitIndex = prefs.getInt("ft_in_conversion_selected_st", 2);

                labelViews[10].setText(unitLabels[selectedUnitIndex]);

            } else {
                showProDialog();
            }
        }
    }
    public TableLayout basicHistoryTable;
    public TableLayout advancedTable;
    public ScrollView buttonConstructionScrollView;
    public TextView displayText;
    /**
     * Overwritten when the feet-inch mode opens, where the preference default is 2, not 5.
     */
  //it count total inchs value
    /**
     * Index into the factors table in refreshFeetInches, so it must stay within 0..8. Indices 4
     * and 5 get two-decimal rounding.
     */
    public int selectedUnitIndex = 5;
    // =========================== FEET FT‑IN ================================
    public boolean conversionOpen = false;
    public final boolean[] optionFlags=new boolean[]{false,false,false,false,false,false,false,false,false,false,false,false,
            false,false,false,false,false};
    /**
     * Builds a new rate-us dialog on each call and anchors it at the bottom of the screen. It then
     * picks the next animation in the cycle and schedules a scroll inside it.
     */
    public final void showRateUsDialog() {
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_rate_us);

        TextView b1 = dialog.findViewById(R.id.bottom_rate_text_button_0);
        TextView b2 = dialog.findViewById(R.id.bottom_rate_text_button_1);

        TextView title = dialog.findViewById(R.id.bottom_rate_title_text);
        TextView textInstructions = dialog.findViewById(R.id.bottom_rate_text_0);
        TextView textAchievements = dialog.findViewById(R.id.bottom_rate_text_1);
        TextView text3 = dialog.findViewById(R.id.bottom_rate_text_2);

        // Only entries 1 and 2 of tintLists are read here. Entry 2 tints b1 and the divider views,
        // and entry 1 tints b2 and the images.
        ColorStateList[] c=tintLists;
        b1.setBackgroundTintList(c[2]);
        b2.setBackgroundTintList(c[1]);

        View r1=dialog.findViewById(R.id.rate_us_view_0);
        View r2=dialog.findViewById(R.id.rate_us_view_1);
        View r3=dialog.findViewById(R.id.rate_us_view_2);
        View r4=dialog.findViewById(R.id.rate_us_view_3);

        r1.setBackgroundTintList(c[2]);
        r2.setBackgroundTintList(c[2]);
        r3.setBackgroundTintList(c[2]);
        r4.setBackgroundTintList(c[2]);

        ImageView i1=dialog.findViewById(R.id.bottom_rate_image_0);
        ImageView i2=dialog.findViewById(R.id.bottom_rate_image_1);
        ImageView i3=dialog.findViewById(R.id.bottom_rate_image_2);

        i1.setImageTintList(c[1]);
        i2.setImageTintList(c[1]);
        i3.setImageTintList(c[1]);

        boolean[] f=themeFlags;
        //=========================================COLORS
        if(isLightTheme){
            LinearLayout ll=dialog.findViewById(R.id.bottom_rate_linear_layout);
            textInstructions.setTextColor(this.lightTextColor);
            textAchievements.setTextColor(this.lightTextColor);
            text3.setTextColor(this.lightTextColor);
            //===============================CHANGE BACKGROUND COLORS
            ll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            title.setTextColor(this.lightTextColor);
            ColorStateList bn=ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In the light theme a false flag leaves the layout's own text color on that button.
            // Here f[0] governs b2 and f[1] governs b1.
            if(f[0]){
                b2.setTextColor(bn);
            }
            if(f[1]){
                b1.setTextColor(bn);
            }
        }else{
            int wbb = getResources().getColor(R.color.white);
            LinearLayout ll=dialog.findViewById(R.id.bottom_rate_linear_layout);

            textInstructions.setTextColor(wbb);
            textAchievements.setTextColor(wbb);
            text3.setTextColor(wbb);
            //===============================CHANGE BACKGROUND COLORS
            ll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            title.setTextColor(wbb);
            ColorStateList bn=ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList ww = UiHelper2.mainColorStateList(MainActivity.this,R.color.white);
            // In the dark theme both flag values set a color: white when the flag is true, black
            // when it is false.
            if(f[0]){
                b2.setTextColor(ww);
            }else{
                b2.setTextColor(bn);
            }
            if(f[1]){
                b1.setTextColor(ww);
            }else{
                b1.setTextColor(bn);
            }
        }
        b1.setOnClickListener(new MainExitDialogClickListener(this,dialog,3));
        b2.setOnClickListener(new MainExitDialogClickListener(this,dialog,4));
        //=====================================RANDOM ANIMATION
        LottieAnimationView lo=dialog.findViewById(R.id.bottom_rate_lottie_anim);
        // The counter steps through 0, 1, 2 and back to 0. It starts at the stored value plus one,
        // so with nothing stored the first dialog plays index 1 (animation_lottie_9). A stored 2
        // becomes 3, which wraps to 0.
        int index=prefs.getInt("rate_bottom_random_anim_st",0)+1;
        if(index>2){
            index=0;
        }
        ScreenHelpers.putIntAndApply(prefs,"rate_bottom_random_anim_st",index);
        switch (index){
            case 0:
                lo.setAnimation(R.raw.animation_lottie_8);
                break;
            case 1:
                lo.setAnimation(R.raw.animation_lottie_9);
                break;
            case 2:
                lo.setAnimation(R.raw.animation_lottie_10);
                break;
        }

        Window window = CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0,window,dialog).windowAnimations = R.style.DialogAnimation;
        // Gravity is set after the window helpers have run, so the dialog sits at the bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        //=========================== SCROLL BOTTOM RATE US DIALOG
        ScrollView scrollView=dialog.findViewById(R.id.bottom_rate_scroll_view);
        // The scroll task runs once on the main thread, one second after this call. The handler is
        // not kept, so it is never cancelled here.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new ScrollBottomTask(scrollView, 4);
        handler.postDelayed(runnable, 1000); // 1000ms delay
    }
    /**
     * Builds the pro-version dialog. It stamps a date three days ahead onto two texts, shows the
     * stored yearly price, and cycles its own animation counter.
     */
    public final void showProDialog(){
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_pro_version);

        TextView titleText=dialog.findViewById(R.id.bottom_pro_title_text);
        TextView p1 = dialog.findViewById(R.id.bottom_pro_plan_text);

        ColorStateList[] c=tintLists;
        titleText.setBackgroundTintList(c[2]);
        p1.setBackgroundTintList(c[1]);

        TextView b1 = dialog.findViewById(R.id.bottom_pro_text_button_0);
        TextView b2 = dialog.findViewById(R.id.bottom_pro_text_button_1);

        b1.setBackgroundTintList(c[2]);
        b2.setBackgroundTintList(c[1]);

        // IMAGE TINT
        ImageView[] array=new ImageView[]{dialog.findViewById(R.id.bottom_pro_image_0),dialog.findViewById(R.id.bottom_pro_image_1),dialog.findViewById(R.id.bottom_pro_image_2),
        dialog.findViewById(R.id.bottom_pro_image_3),dialog.findViewById(R.id.bottom_pro_image_4),dialog.findViewById(R.id.bottom_pro_image_5),
        dialog.findViewById(R.id.bottom_pro_image_6),dialog.findViewById(R.id.bottom_pro_image_7)};

        // Indexes 0 to 4 take tint 2 and indexes 5 to 7 take tint 1. The bound 8 must match the
        // array length.
        for(int i=0;i<8;i++){
            if(i<=4){
                array[i].setImageTintList(c[2]);
            }else{
                array[i].setImageTintList(c[1]);
            }
        }

        TextView text0 = dialog.findViewById(R.id.bottom_pro_text_0);
        TextView text1 = dialog.findViewById(R.id.bottom_pro_text_1);
        TextView text2 = dialog.findViewById(R.id.bottom_pro_text_2);
        TextView text3 = dialog.findViewById(R.id.bottom_pro_text_3);
        TextView text4 = dialog.findViewById(R.id.bottom_pro_text_4);
        TextView text5 = dialog.findViewById(R.id.bottom_pro_text_5);
        TextView text6 = dialog.findViewById(R.id.bottom_pro_text_6);
        TextView text7 = dialog.findViewById(R.id.bottom_pro_text_7);

        boolean[] f=themeFlags;
        if(isLightTheme){
            // The light theme tints the container through UiHelper2. The dark branch sets the tint
            // directly.
            UiHelper2.setLayoutTint(MainActivity.this, R.color.theme_white_1,(LinearLayout) dialog.findViewById(R.id.bottom_pro_linear_layout));
            text0.setTextColor(this.lightTextColor);
            text1.setTextColor(this.lightTextColor);
            text2.setTextColor(this.lightTextColor);
            text3.setTextColor(this.lightTextColor);
            text4.setTextColor(this.lightTextColor);
            text5.setTextColor(this.lightTextColor);
            text6.setTextColor(this.lightTextColor);
            text7.setTextColor(this.lightTextColor);

            ColorStateList black=ColorStateList.valueOf(getResources().getColor(R.color.black));
            // As in the rate dialog, f[0] drives b2 and the plan text, and f[1] drives b1 and the
            // title.
            if(f[0]){
                b2.setTextColor(black);
                p1.setTextColor(black);
            }
            if(f[1]){
                b1.setTextColor(black);
                titleText.setTextColor(black);
            }
        }else{
            int white = getResources().getColor(R.color.white);
            LinearLayout ll=dialog.findViewById(R.id.bottom_pro_linear_layout);
            ll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

            text0.setTextColor(white);
            text1.setTextColor(white);
            text2.setTextColor(white);
            text3.setTextColor(white);
            text4.setTextColor(white);
            text5.setTextColor(white);
            text6.setTextColor(white);
            text7.setTextColor(white);

            ColorStateList black=ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList ww = UiHelper2.mainColorStateList(MainActivity.this,R.color.white);
            if(f[0]){
                b2.setTextColor(ww);
                p1.setTextColor(ww);
            }else{
                b2.setTextColor(black);
                p1.setTextColor(black);
            }
            if(f[1]){
                b1.setTextColor(ww);
                titleText.setTextColor(ww);
            }else{
                b1.setTextColor(black);
                titleText.setTextColor(black);
            }
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into larger fields, so adding three days near the end of a month or
        // year rolls over into the next month or year.
        calendar.add(Calendar.DAY_OF_YEAR, 3);
        // This uses the default locale, so the month abbreviation follows the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(calendar.getTime());

        // This appends to the text the freshly inflated layout supplies. Each call builds a new
        // dialog, so the date is appended only once per dialog.
        String currentText = text6.getText().toString();
        text6.setText(currentText + " : " + formattedDate);

        SharedPreferences prefs2 = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // "Offline" is shown in place of the price when no subscription price has been stored.
        text7.setText("Starting "+formattedDate+" : "+prefs2.getString("subscription_price_st","Offline")+ " / Year");


        b1.setOnClickListener(new MainExitDialogClickListener(this,dialog,5));
        b2.setOnClickListener(new SettingsRedirectListener(this,dialog,prefs2,11));
        //=========================================RANDOM ANIMATION
        LottieAnimationView lo=dialog.findViewById(R.id.bottom_pro_lottie_anim);
        // This counter is read from the "userdata" preferences under its own key, not from the
        // prefs field. It cycles independently of the rate-us counter in the same 1, 2, 0 order.
        int index=prefs2.getInt("pro_bottom_random_anim_st",0)+1;
        if(index>2){
            index=0;
        }
        ScreenHelpers.putIntAndApply(prefs2,"pro_bottom_random_anim_st",index);
        switch (index){
            case 0:
                lo.setAnimation(R.raw.animation_lottie_5);
                break;
            case 1:
                lo.setAnimation(R.raw.animation_lottie_6);
                break;
            case 2:
                lo.setAnimation(R.raw.animation_lottie_7);
                break;
        }
        Window window = CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        //=======================================SCROLL PRO DIALOG TO BOTTOM
        ScrollView scrollView=dialog.findViewById(R.id.bottom_pro_scroll_view);
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new ScrollBottomTask(scrollView, 5);
        handler.postDelayed(runnable, 1000); // 1000ms delay
    }
    public LinearLayout constantsLayout;
    public LinearLayout concreteLayout;
    public LinearLayout fillingContainer;
    public LinearLayout container;
    public LinearLayout fractionsLayout;
    public LinearLayout conversionLayout;
    public LinearLayout areaContainer;
    public LinearLayout sectionLayout9;
    public LinearLayout emiListLayout;
    public LinearLayout dateLayout;
    public LinearLayout converterLayout;
    public LinearLayout bmiLayout;
    public LinearLayout currencyLayout;
    public LinearLayout roiContainer;
    public LinearLayout percentLayout;

    /* Closes every open section and restores its header colours for the current theme */
    public final void applyThemeToDirtySections() {
        // Each flag owns one container and one header. Closing empties the container, clears the
        // flag and recolours buttonLayouts[n] with textViews[2n] and, where present, [2n + 1].
        // Sections whose flag is already false are left untouched, so calling this with nothing
        // open changes nothing.
        if (enabledFlags[0]) {
            converterContainer.removeAllViews();
            enabledFlags[0] = false;

            // The light theme gets the theme_white_1 background with black text, the dark theme
            // theme_black_0 with white text, so the header matches the rest of the screen after
            // closing.
            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[2]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[4]);

                textViews[5].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[2]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[4]);

                textViews[5].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[1]) {
            areaContainer.removeAllViews();
            enabledFlags[1] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[3]);

                textViews[6].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[3]);

                textViews[6].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[2]) {
            conversionLayout.removeAllViews();
            enabledFlags[2] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[4]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[8]);

                textViews[9].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[4]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[8]);

                textViews[9].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[3]) {
            fractionsLayout.removeAllViews();
            enabledFlags[3] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[5]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[10]);

                textViews[11].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[5]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[10]);

                textViews[11].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[4]) {
            container.removeAllViews();
            enabledFlags[4] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[8]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[16]);

                textViews[17].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[8]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[16]);

                textViews[17].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[5]) {
            fillingContainer.removeAllViews();
            enabledFlags[5] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[12]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[24]);

                textViews[25].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[12]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[24]);

                textViews[25].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        // Flag 6 maps to buttonLayouts[14] and flag 7 to [13]; flag order does not follow header
        // order. Both of these headers, like those for flags 1, 11 and 16, recolour only their
        // first text view.
        if (enabledFlags[6]) {
            concreteLayout.removeAllViews();
            enabledFlags[6] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[14]);

                textViews[28].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[14]);

                textViews[28].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[7]) {
            constantsLayout.removeAllViews();
            enabledFlags[7] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[13]);

                textViews[26].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[13]);

                textViews[26].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[8]) {
            // This section's container is looked up by id on each close rather than kept in a
            // field.
            LinearLayout concrete_test_list_layout = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.concrete_test_list_layout);
            concrete_test_list_layout.removeAllViews();
            enabledFlags[8] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[26]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[52]);

                textViews[53].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[26]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[52]);

                textViews[53].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[9]) {
            emiListLayout.removeAllViews();
            enabledFlags[9] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[36]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[72]);

                textViews[73].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[36]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[72]);

                textViews[73].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[10]) {
            dateLayout.removeAllViews();
            enabledFlags[10] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[40]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[80]);

                textViews[81].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[40]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[80]);

                textViews[81].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[11]) {
            converterLayout.removeAllViews();
            enabledFlags[11] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[43]);

                textViews[86].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[43]);

                textViews[86].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[12]) {
            bmiLayout.removeAllViews();
            enabledFlags[12] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[44]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[88]);

                textViews[89].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[44]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[88]);

                textViews[89].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[13]) {
            currencyLayout.removeAllViews();
            enabledFlags[13] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[45]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[90]);

                textViews[91].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[45]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[90]);

                textViews[91].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[14]) {
            roiContainer.removeAllViews();
            enabledFlags[14] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[46]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[92]);

                textViews[93].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[46]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[92]);

                textViews[93].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[15]) {
            percentLayout.removeAllViews();
            enabledFlags[15] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[39]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[78]);

                textViews[79].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[39]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[78]);

                textViews[79].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[16]) {
            sectionLayout9.removeAllViews();
            enabledFlags[16] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[38]);

                textViews[76].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[38]);

                textViews[76].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Evaluates the input field and shows the result. The result text stays empty unless the input
     * holds at least one digit once constants are substituted.
     */
    public final void calculateResult() {

        // Both pipelines below start from this raw text; neither feeds into the other.
        String input = inputField.getText().toString();

        /* Constants replaced by their values, then reduced to digits only */
        String isValidExpression = ActivityHelpers.replaceResourceText(this, R.string.goldenRatioText, input, "1.618");
        isValidExpression = ActivityHelpers.replaceResourceText(this, R.string.ElursNumber, isValidExpression, "2.71828");
        isValidExpression = ActivityHelpers.replaceResourceText(this, R.string.silverRatiotext, isValidExpression, "2.4142135623");
        isValidExpression = ActivityHelpers.replaceResourceText(this, R.string.feigenbaumconstantsText, isValidExpression, "4.6692016");
        isValidExpression = isValidExpression.replaceAll(getResources().getString(R.string.piText), getResources().getString(R.string.pievalue));
        // The constant e (a lone "e", not a letter of a function name) counts as a number too.
        isValidExpression = isValidExpression.replaceAll("(?<![a-z])e(?![a-z])", "2.71828");
        isValidExpression = isValidExpression.replaceAll(",", "");
        // Sign, decimal point and operators are removed as well, so this string can only say
        // whether any digit is present, not whether the expression is well formed.
        isValidExpression = isValidExpression.replaceAll("[^0-9]", ""); /* keep digits only */
        isValidExpression = isValidExpression.replaceAll(",", "");

        /* Display operators and constants turned into evaluator syntax */
        String eval = ActivityHelpers.replaceResourceText(this, R.string.divideText, input, "/");
        eval = ActivityHelpers.replaceResourceText(this, R.string.multiplyText, eval, "*");
        eval = ActivityHelpers.replaceResourceText(this, R.string.squreroot, eval, "sqrt");
        // Pi is substituted through replaceAll, so the piText resource is read as a regular
        // expression rather than as plain text.
        eval = eval.replaceAll(getResources().getString(R.string.piText), getResources().getString(R.string.pievalue));
        eval = ActivityHelpers.replaceResourceText(this, R.string.goldenRatioText, eval, "1.618");
        eval = ActivityHelpers.replaceResourceText(this, R.string.ElursNumber, eval, "2.71828");
        eval = ActivityHelpers.replaceResourceText(this, R.string.silverRatiotext, eval, "2.4142135623");
        eval = ActivityHelpers.replaceResourceText(this, R.string.feigenbaumconstantsText, eval, "4.6692016");
        eval = eval.replaceAll(",", "");

        // Evaluation runs before the digit check, so it happens even when the result is later
        // discarded.
        Double double_result = new ExpressionEvaluator(eval).evaluate();

        /* Large positive exponents are written out in full when short enough */
        String scientificText = String.valueOf(double_result);
        // Double.toString switches to E notation from 10^7 upward and below 10^-3, e.g. 12345678.0
        // becomes "1.2345678E7".
        boolean hastText = scientificText.contains("E");
        // "E-" marks a small magnitude; those results always keep the Double text.
        boolean toText = scientificText.contains("E-");

        String resultText = "";

        // With no digit in the input, resultText stays "" and the display is set to empty.
        if (isValidExpression.matches("[0-9]+")) {
            if (hastText) {

                if (!toText) {

                    double val = double_result;

                    // BigDecimal(double) keeps the exact binary value in plain notation, e.g.
                    // 1.2345678E7 becomes "12345678" and -1.2345678E7 becomes "-12345678".
                    String fullValue = new BigDecimal(val).toString();

                    // The limit counts sign and decimal point. For example, 1.0E12 expands to 13
                    // characters and is shown in full, while 1.0E13 expands to 14 and stays
                    // "1.0E13".
                    if (fullValue.length() >= 14) {
                        resultText = String.valueOf(double_result);
                    } else {
                        resultText = fullValue;
                    }

                } else {
                    resultText = String.valueOf(double_result);
                }

            } else {

                resultText = String.valueOf(double_result);
            }
        }

        // The display is prepared first, then given the text, then convertResultText runs on what
        // was set.
        convertInputText();
        setDisplayText(resultText);
        convertResultText();
    }
    public TextView expressionText;
   // the calculator display
    public TextView detailsText;
    public TextView historyText2;
    public Button clearButton;
    public Button equalsButton;
    public ScrollView advancedScroll;
    public TableRow historyRow;
    public ImageView bottomBarImage;

    /**
     * Re-tints the whole calculator screen for the current activeMode and isLightTheme. Every view
     * field, every buttons entry and both arrowIcons entries must be assigned first, because they
     * are used without null checks. The method can be called again after a mode or theme change.
     * Each call overwrites the tints, but the theme flags are only ever cleared here.
     */
    public final void applyTheme() {
        // Picks the accent (_1) and delete-key (_2) colour lists for modes 0 to 59. Any other
        // activeMode matches no case, so tintLists[1] and [2] keep whatever they held before.
        // Before the first successful call they are null.
        switch (activeMode) {
            case 0:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_0_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_1_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_2_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_3_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_4_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_5_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_6_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_7_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_8_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_9_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_10_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_11_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_12_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_13_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_14_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_15_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_16_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_17_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_18_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_19_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_20_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_21_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_22_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_23_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_24_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_25_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_26_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_27_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_28_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_29_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_30_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_31_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_32_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_33_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_34_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_35_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_36_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_37_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_38_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_39_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_40_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_41_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_42_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_43_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_44_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_45_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_46_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_47_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_48_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_49_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_50_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_51_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_52_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_53_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_54_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_55_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_56_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_57_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_58_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_59_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_59_2);
                break;}

        // Resolves the same two colour resources as plain ints, then clears themeFlags for mode
        // and theme pairs whose accent or delete colour needs the other text colour. Nothing here
        // sets a flag back to true, so a flag cleared on an earlier call stays false on later
        // calls. With no match, textColors[1] and [2] keep their previous values.
        switch (activeMode) {

            case 0:
                textColors[1] = getResources().getColor(R.color.theme_color_0_1);
                textColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;

            case 1:
                textColors[1] = getResources().getColor(R.color.theme_color_1_1);
                textColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;

            case 2:
                textColors[1] = getResources().getColor(R.color.theme_color_2_1);
                textColors[2] = getResources().getColor(R.color.theme_color_2_2);
                if (isLightTheme) {
                    themeFlags[1] = false;
                }
                break;

            case 3:
                textColors[1] = getResources().getColor(R.color.theme_color_3_1);
                textColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                }
                break;

            case 4:
                textColors[1] = getResources().getColor(R.color.theme_color_4_1);
                textColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;

            case 5:
                textColors[1] = getResources().getColor(R.color.theme_color_5_1);
                textColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                }
                break;

            case 6:
                textColors[1] = getResources().getColor(R.color.theme_color_6_1);
                textColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;

            case 7:
                textColors[1] = getResources().getColor(R.color.theme_color_7_1);
                textColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;

            case 8:
                textColors[1] = getResources().getColor(R.color.theme_color_8_1);
                textColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;

            case 9:
                textColors[1] = getResources().getColor(R.color.theme_color_9_1);
                textColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;

            case 10:
                textColors[1] = getResources().getColor(R.color.theme_color_10_1);
                textColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;

            case 11:
                textColors[1] = getResources().getColor(R.color.theme_color_11_1);
                textColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;

            case 12:
                textColors[1] = getResources().getColor(R.color.theme_color_12_1);
                textColors[2] = getResources().getColor(R.color.theme_color_12_2);

                // Modes 12, 13, 30, 31, 34, 35, 58 and 59 clear a flag in both themes, just a
                // different one for each. Modes 0, 1, 6 to 11, 28, 29, 42, 43, 50 and 51 never
                // touch the flags.
                if (isLightTheme) themeFlags[0] = false;
                else               themeFlags[1] = false;
                break;

            case 13:
                textColors[1] = getResources().getColor(R.color.theme_color_13_1);
                textColors[2] = getResources().getColor(R.color.theme_color_13_2);

                if (isLightTheme) themeFlags[1] = false;
                else               themeFlags[0] = false;
                break;

            case 14:
                textColors[1] = getResources().getColor(R.color.theme_color_14_1);
                textColors[2] = getResources().getColor(R.color.theme_color_14_2);

                // Modes 14, 15, 18, 19, 40 and 41 clear both flags, but only in the light theme.
                // Modes 16, 17, 22, 23, 36, 37, 44 to 47, 52, 53, 56 and 57 clear both only in the
                // dark theme.
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 15:
                textColors[1] = getResources().getColor(R.color.theme_color_15_1);
                textColors[2] = getResources().getColor(R.color.theme_color_15_2);


                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 16:
                textColors[1] = getResources().getColor(R.color.theme_color_16_1);
                textColors[2] = getResources().getColor(R.color.theme_color_16_2);

                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 17:
                textColors[1] = getResources().getColor(R.color.theme_color_17_1);
                textColors[2] = getResources().getColor(R.color.theme_color_17_2);

                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 18:
                textColors[1] = getResources().getColor(R.color.theme_color_18_1);
                textColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 19:
                textColors[1] = getResources().getColor(R.color.theme_color_19_1);
                textColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 20:
                textColors[1] = getResources().getColor(R.color.theme_color_20_1);
                textColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 21:
                textColors[1] = getResources().getColor(R.color.theme_color_21_1);
                textColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 22:
                textColors[1] = getResources().getColor(R.color.theme_color_22_1);
                textColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                textColors[1] = getResources().getColor(R.color.theme_color_23_1);
                textColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                textColors[1] = getResources().getColor(R.color.theme_color_24_1);
                textColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 25:
                textColors[1] = getResources().getColor(R.color.theme_color_25_1);
                textColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 26:
                textColors[1] = getResources().getColor(R.color.theme_color_26_1);
                textColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 27:
                textColors[1] = getResources().getColor(R.color.theme_color_27_1);
                textColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 28:
                textColors[1] = getResources().getColor(R.color.theme_color_28_1);
                textColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                textColors[1] = getResources().getColor(R.color.theme_color_29_1);
                textColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                textColors[1] = getResources().getColor(R.color.theme_color_30_1);
                textColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (isLightTheme){
                    themeFlags[1] = false;
                }else {
                    themeFlags[0] = false;
                }
                break;
            case 31:
                textColors[1] = getResources().getColor(R.color.theme_color_31_1);
                textColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                textColors[1] = getResources().getColor(R.color.theme_color_32_1);
                textColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 33:
                textColors[1] = getResources().getColor(R.color.theme_color_33_1);
                textColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 34:
                textColors[1] = getResources().getColor(R.color.theme_color_34_1);
                textColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                textColors[1] = getResources().getColor(R.color.theme_color_35_1);
                textColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                textColors[1] = getResources().getColor(R.color.theme_color_36_1);
                textColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                textColors[1] = getResources().getColor(R.color.theme_color_37_1);
                textColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                textColors[1] = getResources().getColor(R.color.theme_color_38_1);
                textColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 39:
                textColors[1] = getResources().getColor(R.color.theme_color_39_1);
                textColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 40:
                textColors[1] = getResources().getColor(R.color.theme_color_40_1);
                textColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                textColors[1] = getResources().getColor(R.color.theme_color_41_1);
                textColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                textColors[1] = getResources().getColor(R.color.theme_color_42_1);
                textColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                textColors[1] = getResources().getColor(R.color.theme_color_43_1);
                textColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                textColors[1] = getResources().getColor(R.color.theme_color_44_1);
                textColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                textColors[1] = getResources().getColor(R.color.theme_color_45_1);
                textColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                textColors[1] = getResources().getColor(R.color.theme_color_46_1);
                textColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                textColors[1] = getResources().getColor(R.color.theme_color_47_1);
                textColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                textColors[1] = getResources().getColor(R.color.theme_color_48_1);
                textColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;

            case 49:
                textColors[1] = getResources().getColor(R.color.theme_color_49_1);
                textColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 50:
                textColors[1] = getResources().getColor(R.color.theme_color_50_1);
                textColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                textColors[1] = getResources().getColor(R.color.theme_color_51_1);
                textColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                textColors[1] = getResources().getColor(R.color.theme_color_52_1);
                textColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                textColors[1] = getResources().getColor(R.color.theme_color_53_1);
                textColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                textColors[1] = getResources().getColor(R.color.theme_color_54_1);
                textColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 55:
                textColors[1] = getResources().getColor(R.color.theme_color_55_1);
                textColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 56:
                textColors[1] = getResources().getColor(R.color.theme_color_56_1);
                textColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                textColors[1] = getResources().getColor(R.color.theme_color_57_1);
                textColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                textColors[1] = getResources().getColor(R.color.theme_color_58_1);
                textColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }else {
                    themeFlags[1] = false;

                }
                break;
            case 59:
                textColors[1] = getResources().getColor(R.color.theme_color_59_1);
                textColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }else {
                    themeFlags[0] = false;

                }
                break;

        }

        // These two lists are used for icon tints: black on light backgrounds and white on dark
        // ones.
        ColorStateList whiteTintList = UiHelper2.mainColorStateList(this, R.color.white);
        ColorStateList blackTintList = UiHelper2.mainColorStateList(this, R.color.black);

        LinearLayout shadowSquare1 = findViewById(R.id.shadow_layout_0);
        LinearLayout shadowSquare2 = (LinearLayout) findViewById(R.id.shadow_layout_1);
        ImageView historyIcon1 = findViewById(R.id.history_button);
        ImageView back1 = findViewById(R.id.back_button_0);
        ImageView back2 = findViewById(R.id.back_button_1);
        View buttonSpace = findViewById(R.id.add_spacing_view);
        // shadowSquare2 takes the accent tint in both themes. shadowSquare1 is tinted only inside
        // the light-theme branch.
        shadowSquare2.setBackgroundTintList(tintLists[1]);
        LinearLayout gridLayoutLayoutTop = findViewById(R.id.bottom_bar_layout_0);
        LinearLayout gridLayoutLayout1 = findViewById(R.id.bottom_bar_layout_1);
        LinearLayout gridLayoutLayout2 = findViewById(R.id.bottom_bar_layout_2);
        LinearLayout gridLayoutLayout3 = findViewById(R.id.bottom_bar_layout_3);
        LinearLayout gridLayoutLayout4 = findViewById(R.id.bottom_bar_layout_4);
        ImageView imgCredit = findViewById(R.id.bottom_bar_imge_0);
        ImageView imgPrivacy = findViewById(R.id.bottom_bar_imge_1);
        ImageView imgAbout = findViewById(R.id.bottom_bar_imge_2);
        ImageView imgStar = findViewById(R.id.bottom_bar_imge_3);
        ImageView imgPolicy = findViewById(R.id.bottom_bar_imge_4);
        // imgAbout is the only bottom-bar image given 25; the other four get 24.
        imgCredit.setOnTouchListener(new ButtonTouchListener3(this, 24));
        imgPrivacy.setOnTouchListener(new ButtonTouchListener3(this, 24));
        imgStar.setOnTouchListener(new ButtonTouchListener3(this, 24));
        imgPolicy.setOnTouchListener(new ButtonTouchListener3(this, 24));
        imgAbout.setOnTouchListener(new ButtonTouchListener3(this, 25));

        // The two branches tint the same containers, but only the light branch handles the arrow
        // icons, history icon, shadowSquare1 and the star and policy icons. A switch from light to
        // dark leaves those with their light-theme tints.
        if (isLightTheme) {

            ColorStateList white = UiHelper2.mainColorStateList(this, R.color.theme_white_0);
            ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
            // tintLists[0] is set only here and in the dark branch, so the base-key tint always
            // follows isLightTheme and never activeMode.
            tintLists[0] = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
            UiHelper2.setMainActivityColor(this, R.color.theme_white_0, false);
            // This list has exactly 105 entries, matching the loop bound below. Adding or removing
            // an entry means changing that bound too, or the loop either skips values or throws
            // ArrayIndexOutOfBoundsException. Some values appear more than once, which does not
            // change the result.
            Integer[] starPosition = {230, 180, 179, 178, 229, 168, 216, 217, 218, 219, 186, 226, 192, 193, 194, 195, 196, 197, 198, 207, 208, 209, 210, 160, 161, 162, 163, 164, 165, 166, 167, 168, 169, 170, 171, 172, 184, 211, 212, 198, 199, 200, 201, 202, 126, 127, 128, 129, 130, 131, 212, 181, 174, 225, 183, 202, 227, 228, 176, 177, 182, 1, 213, 214, 215, 223, 224, 187, 203, 204, 205, 206, 190, 191, 220, 232, 231, 188, 189, 185, 188, 173, 0, 175, 233, 234, 235, 236, 237, 238, 239, 240, 241, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251, 252, 253};
            boolean boolGreen = false;
            boolean boolRed = false;
            // Once a value matches the list, the icon keeps its own colors instead of the black tint
            for (int g = 0; g < 105; g++) {
                // boolGreen latches once accentRed has matched, so later non-matching entries
                // cannot put the black tint back on imgStar. boolRed does the same for accentGreen
                // and imgPolicy.
                if (accentRed == starPosition[g] || boolGreen) {
                    imgStar.setImageTintList(null);
                    boolGreen = true;
                } else {
                    imgStar.setImageTintList(blackTintList);
                }

                if (accentGreen == starPosition[g] || boolRed) {
                    imgPolicy.setImageTintList(null);
                    boolRed = true;
                } else {
                    imgPolicy.setImageTintList(blackTintList);
                }

            }


            // The history and arrow icons are tinted only in the light theme. The dark branch
            // leaves them untouched.
            historyIcon1.setImageTintList(blackTintList);
            arrowIcons[0].setImageTintList(blackTintList);
            arrowIcons[1].setImageTintList(blackTintList);

            arrowIcons[0].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            arrowIcons[1].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            historyIcon1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            detailsText.setTextColor(lightTextColor);
            historyText2.setTextColor(lightTextColor);
            inputField.setTextColor(lightTextColor);
            // The hint colour is set twice for the light theme: once through UiHelper2 and once
            // directly. The direct call runs last, so its value is the one that stays.
            UiHelper2.setMainTextColor(this, R.color.hintbalckcolor, expressionText);
            expressionText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));


            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            shadowSquare1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.hintbalckcolor)));

            advancedScroll.setBackgroundTintList(white);
            historyScroll.setBackgroundTintList(white);
            historyRow.setBackgroundTintList(white);
            buttonPanel.setBackgroundTintList(white);
            basicHistoryTable.setBackgroundTintList(white);
            advancedTable.setBackgroundTintList(white);


            ImageView backSpace1 = findViewById(R.id.back_space_button_0);
            ImageView backSpace2 = findViewById(R.id.back_space_button_1);

            // Splits the 61 keys into three groups. The listed indices take the accent tint
            // tintLists[1], indices 6 and 35 take the delete tint tintLists[2], and every other
            // index takes the base tint tintLists[0]. An index that is in neither list falls into
            // the base group, so a new key index has to be added to both theme loops.
            for (int i = 0; i < buttons.length; i++) {
                if (i == 2 || i == 3 || i == 9 || i == 10 || i == 14 || i == 18 || i == 22 || i == 26 || i == 30 || i == 31 || i == 39 || i == 40 || i == 45 || i == 50 || i == 55 || i == 60) {
                    buttons[i].setBackgroundTintList(tintLists[1]);
                    // In the light theme a cleared flag means no text colour is set at all, so the
                    // key keeps whatever colour it already had. The dark-theme loop instead
                    // switches such keys to lightTextColor.
                    if (themeFlags[0]) {
                        buttons[i].setTextColor(lightTextColor);
                    }
                } else if (i == 6 || i == 35) {
                    buttons[i].setBackgroundTintList(tintLists[2]);
                    backSpace1.setBackgroundTintList(tintLists[2]);
                    backSpace2.setBackgroundTintList(tintLists[2]);
                    if (themeFlags[1]) {
                        buttons[i].setTextColor(lightTextColor);
                        backSpace1.setImageTintList(blackTintList);
                        backSpace2.setImageTintList(blackTintList);
                    }
                } else {
                    buttons[i].setTextColor(lightTextColor);
                    buttons[i].setBackgroundTintList(tintLists[0]);
                    clearButton.setBackgroundTintList(tintLists[1]);
                    bottomBarImage.setBackgroundTintList(tintLists[1]);
                    equalsButton.setBackgroundTintList(tintLists[1]);
                    if (themeFlags[0]) {
                        clearButton.setTextColor(lightTextColor);
                        equalsButton.setTextColor(lightTextColor);
                        bottomBarImage.setImageTintList(blackTintList);
                    }
                }
            }
            LinearLayout floatingButton = findViewById(R.id.floating_cal_button);
            UiHelper2.setLayoutTint(this, R.color.theme_white_0, floatingButton);
            gridLayoutLayoutTop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            gridLayoutLayout1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            gridLayoutLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            gridLayoutLayout3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            gridLayoutLayout4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            // addOnScrollChangedListener adds to the observer's listeners and does not replace
            // any. Each call to applyTheme therefore registers one more ScrollColorListener on the
            // same tree. The final argument is 0 here in the light branch and 1 in the dark
            // branch.
            buttonConstructionScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(this, buttonSpace, floatingButton, 0));
            back1.setImageTintList(blackTintList);
            back2.setImageTintList(blackTintList);
            back1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            back2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

        }
        else {
            // In this branch the local named white holds the theme_black_1 colour, and it is
            // applied to the same containers the light branch paints white.
            ColorStateList white = UiHelper2.mainColorStateList(this, R.color.theme_black_1);

            tintLists[0] = UiHelper2.mainColorStateList(this, R.color.theme_black_0);
            UiHelper2.setMainActivityColor(this, R.color.theme_black_1, true);

            detailsText.setTextColor(darkTextColor);
            historyText2.setTextColor(darkTextColor);
            inputField.setTextColor(darkTextColor);
            expressionText.setHintTextColor(getResources().getColor(R.color.hintwhitecolor));
            expressionText.setHintTextColor(getResources().getColor(R.color.hintwhitecolor));

            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            advancedScroll.setBackgroundTintList(white);
            historyScroll.setBackgroundTintList(white);
            historyRow.setBackgroundTintList(white);
            buttonPanel.setBackgroundTintList(white);
            basicHistoryTable.setBackgroundTintList(white);
            advancedTable.setBackgroundTintList(white);
            LinearLayout floatingButton = findViewById(R.id.floating_cal_button);
            UiHelper2.setLayoutTint(this, R.color.theme_black_1, floatingButton);

            gridLayoutLayoutTop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            gridLayoutLayout1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            gridLayoutLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            gridLayoutLayout3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            gridLayoutLayout4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            buttonConstructionScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(this, buttonSpace, floatingButton, 1));

            ImageView backSpace1 = findViewById(R.id.back_space_button_0);
            ImageView backSpace2 = findViewById(R.id.back_space_button_1);

            for (int i = 0; i < buttons.length; i++) {
                // In the dark theme an accent key whose flag is still set gets darkTextColor, and
                // a cleared flag gives lightTextColor. Both cases are written here, unlike in the
                // light-theme loop.
                if (i == 2 || i == 3 || i == 9 || i == 10 || i == 14 || i == 18 || i == 22 || i == 26 || i == 30 || i == 31 || i == 39 || i == 40 || i == 45 || i == 50 || i == 55 || i == 60) {
                    buttons[i].setBackgroundTintList(tintLists[1]);
                    if (themeFlags[0]) {
                        buttons[i].setTextColor(darkTextColor);
                    } else {
                        buttons[i].setTextColor(lightTextColor);
                    }
                } else if (i == 6 || i == 35) {
                    buttons[i].setBackgroundTintList(tintLists[2]);
                    backSpace1.setBackgroundTintList(tintLists[2]);
                    backSpace2.setBackgroundTintList(tintLists[2]);
                    // The delete-key flag also decides the backspace image tint in the dark theme:
                    // white while the flag is set, black once it is cleared.
                    if (themeFlags[1]) {
                        buttons[i].setTextColor(darkTextColor);
                        backSpace1.setImageTintList(whiteTintList);
                        backSpace2.setImageTintList(whiteTintList);
                    } else {
                        buttons[i].setTextColor(lightTextColor);
                        backSpace1.setImageTintList(blackTintList);
                        backSpace2.setImageTintList(blackTintList);
                    }
                } else {
                    buttons[i].setTextColor(darkTextColor);
                    buttons[i].setBackgroundTintList(tintLists[0]);
                    clearButton.setBackgroundTintList(tintLists[1]);
                    bottomBarImage.setBackgroundTintList(tintLists[1]);
                    equalsButton.setBackgroundTintList(tintLists[1]);
                    // The clear and equals buttons and the bottom bar image follow the accent-key
                    // flag themeFlags[0], not the delete-key flag.
                    if (themeFlags[0]) {
                        clearButton.setTextColor(darkTextColor);
                        equalsButton.setTextColor(darkTextColor);
                        bottomBarImage.setImageTintList(whiteTintList);
                    } else {
                        clearButton.setTextColor(lightTextColor);
                        equalsButton.setTextColor(lightTextColor);
                        bottomBarImage.setImageTintList(blackTintList);
                    }
                }
            }
        }

        // post() queues this to run on the UI thread after the current work. It runs once the
        // pending layout pass has been processed.
        adContainer.post(new ScrollSectionRunnable(this, 28));
        Handler shardHandler = new Handler(Looper.getMainLooper());
        // Runs about 500 ms after this call on the main looper. Each call to applyTheme creates a
        // new Handler and schedules another task.
        shardHandler.postDelayed(new LayoutImageShareTask(this, buttonSpace, 17), 500L);

        TextView textTitle1 = findViewById(R.id.title_non_text_0);
        TextView textTitle2 = findViewById(R.id.title_non_text_1);
        TextView textTitle3 = findViewById(R.id.title_non_text_2);

        TextView[] textViews = new TextView[]{textTitle1, textTitle2, textTitle3};
        // The three title views always take the accent tint. Their text colour is set only in some
        // cases: to lightTextColor in the light theme while themeFlags[0] is set, and in the dark
        // theme once it has been cleared. Otherwise the previous text colour is kept.
        for (int j = 0; j < 3; j++) {
            textViews[j].setBackgroundTintList(tintLists[1]);
            if (isLightTheme) {
                if (themeFlags[0]) {
                    textViews[j].setTextColor(lightTextColor);
                }
            } else {
                if (!themeFlags[0]) {
                    textViews[j].setTextColor(lightTextColor);
                }
            }
        }
    }
    public boolean altModeEnabled = false;


    /**
     * Index 1 records whether the area panel is currently open.
     */
    public final TextView[] labelTextViews = new TextView[11];
    public int selectedIndex;
    // ========================== FILLING ANIMATIONS ===========================
    public Animation showAnimation;
    public Animation hideAnimation;
    public View layoutCategory;
    public View layoutAdd2;
    public View secondaryView;    public View tertiaryView;
    public FrameLayout frameContainer;
    public RelativeLayout relativeContainer;

    /**
     * Toggles the area-unit panel. It closes the panel if it is open; otherwise it inflates the
     * panel, themes it and attaches touch handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void area_button(final View view) {

        playTapCue();

        // When the panel is open, the hide animation starts now and the posted task runs 500 ms
        // later.
        if (enabledFlags[1]) {
            ActivityHelpers.postDelayedShow(this, 5, new Handler(Looper.getMainLooper()), 500L);
            layoutAdd2.startAnimation(hideAnimation);

        } else if (!enabledFlags[1]){
            // Inflated without a parent and then added to areaContainer explicitly.
            View layoutAdd = getLayoutInflater().inflate(R.layout.add_area, null, false);
            this.layoutAdd2 = layoutAdd;
            this.areaContainer.addView(layoutAdd);
            this.layoutAdd2.startAnimation(showAnimation);

            // These lookups must come after addView. Before the panel is attached, findViewById on
            // the activity cannot find its views.
            ImageView area_image_1 = findViewById(R.id.area_image_1);
            ImageView area_image_2 = findViewById(R.id.area_image_2);
            ImageView area_image_3 = findViewById(R.id.area_image_3);
            ImageView area_image_4 = findViewById(R.id.area_image_4);
            ImageView area_image_5 = findViewById(R.id.area_image_5);
            ImageView area_image_6 = findViewById(R.id.area_image_6);
            ImageView area_image_7 = findViewById(R.id.area_image_7);
            ImageView area_image_8 = findViewById(R.id.area_image_8);
            ImageView area_image_9 = findViewById(R.id.area_image_9);
            ImageView area_image_10 = findViewById(R.id.area_image_10);
            ImageView area_image_11 = findViewById(R.id.area_image_11);
            ImageView area_image_12 = findViewById(R.id.area_image_12);
            ImageView area_image_13 = findViewById(R.id.area_image_13);
            ImageView area_image_14 = findViewById(R.id.area_image_14);
            ImageView area_image_15 = findViewById(R.id.area_image_15);
            ImageView area_image_16 = findViewById(R.id.area_image_16);
            ImageView area_image_17 = findViewById(R.id.area_image_17);
            ImageView area_image_18 = findViewById(R.id.area_image_18);
            ImageView area_image_19 = findViewById(R.id.area_image_19);
            ImageView area_image_20 = findViewById(R.id.area_image_20);
            ImageView area_image_21 = findViewById(R.id.area_image_21);
            ImageView area_image_22 = findViewById(R.id.area_image_22);
            ImageView area_image_23 = findViewById(R.id.area_image_23);
            ImageView area_image_24 = findViewById(R.id.area_image_24);
            ImageView area_image_25 = findViewById(R.id.area_image_25);
            ImageView area_image_26 = findViewById(R.id.area_image_26);
            ImageView area_image_27 = findViewById(R.id.area_image_27);
            ImageView area_image_28 = findViewById(R.id.area_image_28);
            ImageView area_image_29 = findViewById(R.id.area_image_29);
            ImageView area_image_30 = findViewById(R.id.area_image_30);
            ImageView area_image_31 = findViewById(R.id.area_image_31);
            ImageView area_image_32 = findViewById(R.id.area_image_32);
            ImageView area_image_33 = findViewById(R.id.area_image_33);
            ImageView area_image_34 = findViewById(R.id.area_image_34);
            ImageView area_image_35 = findViewById(R.id.area_image_35);
            ImageView area_image_36 = findViewById(R.id.area_image_36);

            this.buttonLayouts[3].setBackgroundTintList(tintLists[1]);

            // In a dark theme, themeFlags[0] selects white text. In a light theme it selects
            // black, so the mapping is inverted.
            if (!isLightTheme) {
                if (themeFlags[0]) {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[6]);
                } else UiHelper2.setMainTextColor(this, R.color.black, textViews[6]);
            } else if (themeFlags[0]) {
                textViews[6].setTextColor(getResources().getColor(R.color.black));
            } else textViews[6].setTextColor(getResources().getColor(R.color.white));

            final ColorStateList blackColor = UiHelper2.mainColorStateList(this, R.color.black);

            // In a light theme the panel background and this fixed set of icons are tinted. In a
            // dark theme they keep the tints from the layout.
            if (isLightTheme) {

                findViewById(R.id.add_area_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                area_image_1.setImageTintList(blackColor);
                area_image_2.setImageTintList(blackColor);
                area_image_3.setImageTintList(blackColor);
                area_image_4.setImageTintList(blackColor);
                area_image_5.setImageTintList(blackColor);
                area_image_6.setImageTintList(blackColor);
                area_image_9.setImageTintList(blackColor);
                area_image_11.setImageTintList(blackColor);
                area_image_12.setImageTintList(blackColor);
                area_image_13.setImageTintList(blackColor);
                area_image_14.setImageTintList(blackColor);
                area_image_18.setImageTintList(blackColor);
                area_image_19.setImageTintList(blackColor);
                area_image_21.setImageTintList(blackColor);
                area_image_22.setImageTintList(blackColor);
                area_image_23.setImageTintList(blackColor);
                area_image_24.setImageTintList(blackColor);
                area_image_25.setImageTintList(blackColor);
                area_image_26.setImageTintList(blackColor);
                area_image_27.setImageTintList(blackColor);
                area_image_28.setImageTintList(blackColor);
                area_image_29.setImageTintList(blackColor);
                area_image_30.setImageTintList(blackColor);
                area_image_33.setImageTintList(blackColor);
                area_image_34.setImageTintList(blackColor);
            }

            // These twelve icons are tinted separately: black only in a light theme with
            // useAltTint, the accent tint from tintLists[2] without it, and left untouched
            // in a dark theme with useAltTint.
            if (useAltTint) {
                if (isLightTheme) {
                    area_image_7.setImageTintList(blackColor);
                    area_image_8.setImageTintList(blackColor);
                    area_image_10.setImageTintList(blackColor);
                    area_image_15.setImageTintList(blackColor);
                    area_image_16.setImageTintList(blackColor);
                    area_image_17.setImageTintList(blackColor);
                    area_image_20.setImageTintList(blackColor);
                    area_image_31.setImageTintList(blackColor);
                    area_image_32.setImageTintList(blackColor);
                    area_image_34.setImageTintList(blackColor);
                    area_image_35.setImageTintList(blackColor);
                    area_image_36.setImageTintList(blackColor);
                }
            } else if (!useAltTint) {
                area_image_7.setImageTintList(tintLists[2]);
                area_image_8.setImageTintList(tintLists[2]);
                area_image_10.setImageTintList(tintLists[2]);
                area_image_15.setImageTintList(tintLists[2]);
                area_image_16.setImageTintList(tintLists[2]);
                area_image_17.setImageTintList(tintLists[2]);
                area_image_20.setImageTintList(tintLists[2]);
                area_image_31.setImageTintList(tintLists[2]);
                area_image_32.setImageTintList(tintLists[2]);
                // area_image_34 is also in the light-theme list above, so in this branch the
                // accent tint overrides the black one.
                area_image_34.setImageTintList(tintLists[2]);
                area_image_35.setImageTintList(tintLists[2]);
                area_image_36.setImageTintList(tintLists[2]);
            }

            applyThemeToDirtySections();

            ActivityHelpers.postDelayedShow(this, 6, new Handler(Looper.getMainLooper()), 50L);
            // The open flag is set only after the panel is built and the delayed task is posted.
            enabledFlags[1] = true;

            final LinearLayout     area_layout_click_1 = findViewById(R.id.area_layout_click_1);
            final LinearLayout     area_layout_click_0 = findViewById(R.id.area_layout_click_0);
            final LinearLayout     area_layout_click_2 = findViewById(R.id.area_layout_click_2);
            final LinearLayout     area_layout_click_3 = findViewById(R.id.area_layout_click_3);
            final LinearLayout     area_layout_click_4 = findViewById(R.id.area_layout_click_4);
            final LinearLayout     area_layout_click_5 = findViewById(R.id.area_layout_click_5);
            final LinearLayout     area_layout_click_6 = findViewById(R.id.area_layout_click_6);
            final LinearLayout     area_layout_click_7 = findViewById(R.id.area_layout_click_7);
            final LinearLayout     area_layout_click_8 = findViewById(R.id.area_layout_click_8);
            final LinearLayout     area_layout_click_9 = findViewById(R.id.area_layout_click_9);
            final LinearLayout     area_layout_click_10 = findViewById(R.id.area_layout_click_10);
            final LinearLayout     area_layout_click_11 = findViewById(R.id.area_layout_click_11);
            final LinearLayout     area_layout_click_12 = findViewById(R.id.area_layout_click_12);
            final LinearLayout     area_layout_click_13 = findViewById(R.id.area_layout_click_13);
            final LinearLayout     area_layout_click_14 = findViewById(R.id.area_layout_click_14);
            final LinearLayout     area_layout_click_15 = findViewById(R.id.area_layout_click_15);
            final LinearLayout     area_layout_click_16 = findViewById(R.id.area_layout_click_16);
            final LinearLayout     area_layout_click_17 = findViewById(R.id.area_layout_click_17);
            final LinearLayout     area_layout_click_18 = findViewById(R.id.area_layout_click_18);
            final LinearLayout     area_layout_click_19 = findViewById(R.id.area_layout_click_19);
            final LinearLayout     area_layout_click_20 = findViewById(R.id.area_layout_click_20);
            final LinearLayout     area_layout_click_21 = findViewById(R.id.area_layout_click_21);
            final LinearLayout     area_layout_click_22 = findViewById(R.id.area_layout_click_22);
            final LinearLayout     area_layout_click_23 = findViewById(R.id.area_layout_click_23);
            final LinearLayout     area_layout_click_24 = findViewById(R.id.area_layout_click_24);
            final LinearLayout     area_layout_click_25 = findViewById(R.id.area_layout_click_25);
            final LinearLayout     area_layout_click_26 = findViewById(R.id.area_layout_click_26);
            final LinearLayout     area_layout_click_27 = findViewById(R.id.area_layout_click_27);
            final LinearLayout     area_layout_click_28 = findViewById(R.id.area_layout_click_28);
            final LinearLayout     area_layout_click_29 = findViewById(R.id.area_layout_click_29);
            final LinearLayout     area_layout_click_30 = findViewById(R.id.area_layout_click_30);
            final LinearLayout     area_layout_click_31 = findViewById(R.id.area_layout_click_31);
            final LinearLayout     area_layout_click_32 = findViewById(R.id.area_layout_click_32);
            final LinearLayout     area_layout_click_33 = findViewById(R.id.area_layout_click_33);
            final LinearLayout     area_layout_click_34 = findViewById(R.id.area_layout_click_34);
            final LinearLayout     area_layout_click_35 = findViewById(R.id.area_layout_click_35);

            // 36 layouts, listed from click_0 to click_35. Their position in this array may matter
            // to the touch listener's mode 4 handling.
            final LinearLayout[] arrowButtonLayouts = {
                    area_layout_click_0, area_layout_click_1, area_layout_click_2, area_layout_click_3, area_layout_click_4, area_layout_click_5, area_layout_click_6, area_layout_click_7, area_layout_click_8, area_layout_click_9, area_layout_click_10, area_layout_click_11, area_layout_click_12, area_layout_click_13, area_layout_click_14, area_layout_click_15, area_layout_click_16, area_layout_click_17, area_layout_click_18,area_layout_click_19, area_layout_click_20, area_layout_click_21, area_layout_click_22, area_layout_click_23, area_layout_click_24, area_layout_click_25, area_layout_click_26, area_layout_click_27, area_layout_click_28, area_layout_click_29, area_layout_click_30, area_layout_click_31, area_layout_click_32, area_layout_click_33, area_layout_click_34, area_layout_click_35
            };

            for (int i = 0; i < arrowButtonLayouts.length; i++){
                if (isLightTheme) UiHelper2.setLayoutTint(this, R.color.theme_white_1, arrowButtonLayouts[i]);
                arrowButtonLayouts[i].setOnTouchListener(new ButtonTouchListener3(this, 4));
            }
        }
    }

    /**
     * Returns true when the ad break dialog is shown and false, after logging, when no
     * interstitial is loaded.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // The no-title feature must be requested before setContentView. Android rejects
            // feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so back presses and outside taps cannot dismiss the ad break.
            dialog.setCancelable(false);

            if (isLightTheme) {
                TextView ad_break_wait_text = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog.findViewById(R.id.ad_break_linear_layout);

                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView adBreakLottie = dialog.findViewById(R.id.ad_break_lottie_anim);

            // Cycle through the four ad-break animations on each showing
            int ad_break_random_anim_s = prefs.getInt("ad_break_random_anim_st", 0);
            // The stored index wraps from 3 back to 0. A fresh install reads 0 and shows index 1
            // first, so the sequence runs 1, 2, 3, 0, 1 and so on.
            ad_break_random_anim_s++;
            if (ad_break_random_anim_s > 3) ad_break_random_anim_s = 0;
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", ad_break_random_anim_s);

            switch (ad_break_random_anim_s) {
                case 0 -> adBreakLottie.setAnimation(R.raw.animation_lottie_1);
                case 1 -> adBreakLottie.setAnimation(R.raw.animation_lottie_2);
                case 2 -> adBreakLottie.setAnimation(R.raw.animation_lottie_3);
                case 3 -> adBreakLottie.setAnimation(R.raw.animation_lottie_4);
            }

            dialog.show();
            // Full width and content height, shown at the bottom of the screen.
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

    /**
     * Rebuilds the main input with grouping applied to each numeric run, then resizes the display
     * text to fit.
     */
    public final void formatInput() {
        if (commaAllowed) {
            // Existing group separators are stripped first so that they can be reinserted at the
            // right places after the edit.
            String inputText = inputField.getText().toString().replace(groupSeparator, "");

            // Split into alternating runs of number characters and other characters
            String[] opStrings = inputText.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < opStrings.length; i++) {
                String b = "";
                if (opStrings[i].matches("[0-9.]+")) {
                    // The result of this call decides whether the run is formatted whole or with
                    // its last character removed.
                    int nor = ScreenHelpers.countRemoved(opStrings[i], ".", "", opStrings[i].length());

                    // When the value is above 1, the run's final character is dropped before
                    // separators are inserted, so the text shown gets shorter.
                    if (nor > 1) {
                        if (nor >= 2) {
                            StringBuilder sb2 = new StringBuilder(opStrings[i]);
                            sb2.deleteCharAt(opStrings[i].length()-1);
                            b = addGroupSeparators(String.valueOf(sb2));
                        } else continue;
                    }
                    else b = addGroupSeparators(opStrings[i]);

                    sb.append(b);
                } else if (opStrings[i].matches("[0-9]+") && !opStrings[i].contains(".")) {
                    b = addGroupSeparators(opStrings[i]);
                    sb.append(b);
                } else {
                    // Runs that are not made of digits and dots, such as operators or an empty
                    // string from empty input, go back unchanged.
                    b = opStrings[i];
                    sb.append(b);
                }
            }

            inputField.setText(sb.toString());
        }
        // The cursor moves to the end even when commaAllowed is false and the text is left as it
        // was.
        inputField.setSelection(inputField.length());

        setInputTextSize(inputField.getText().toString());
    }
    /**
     * Inserts text at the cursor of inputFields[0] when feetActive is set, otherwise of
     * inputFields[1]. The two branches follow the same rules.
     */
    public final void insertInput(String text) {
        if (feetActive) {
            String inputText = "";
            // On the first entry the field's existing text is ignored, so the typed text replaces
            // it instead of being inserted into it.
            if (!firstFieldUntouched) {
                inputText = inputFields[0].getText().toString();
            }
            // The flag is cleared before the limit checks, so even a rejected first entry ends
            // first-entry mode.
            firstFieldUntouched = false;
            int cursorPosition = this.inputFields[0].getSelectionStart();
            String preText = "";
            String postText = "";
            if (!inputText.isEmpty()) {
                preText = inputText.substring(0, cursorPosition);
                postText = inputText.substring(cursorPosition);
            }

            // Input is rejected if it would add a second dot, or if the field already holds more
            // than 11 characters once commas are removed. The check reads the field before
            // insertion, so 11 characters still accept one more and 12 reject everything.
            if ((CalcHelpers.textContains(this.inputFields[0], ".") && text.contains(".")) || this.inputFields[0].getText().toString().replaceAll(",", "").length() > 11) return;
            this.inputFields[0].setText(String.format("%s%s%s", preText, text, postText));
            // The text is set a second time so that digits are rendered in localized form. The
            // cursor then goes to the end, not to just after the inserted text.
            this.inputFields[0].setText(formatOutput(this.inputFields[0].getText().toString()));
            this.inputFields[0].setSelection(this.inputFields[0].length());
        } else {
            String inputText = "";
            if (!this.fractionEnabled) {
                inputText = this.inputFields[1].getText().toString();
            }
            // fractionEnabled does for inputFields[1] what firstFieldUntouched does for
            // inputFields[0].
            this.fractionEnabled = false;
            int cursorPosition = this.inputFields[1].getSelectionStart();
            String preText = "";
            String postText = "";
            if (!inputText.isEmpty()) {
                preText = inputText.substring(0, cursorPosition);
                postText = inputText.substring(cursorPosition);
            }

            if ((CalcHelpers.textContains(this.inputFields[1], ".") && text.contains(".")) || this.inputFields[1].getText().toString().replaceAll(",", "").length() > 11) return;
            this.inputFields[1].setText(String.format("%s%s%s", preText, text, postText));
            this.inputFields[1].setText(formatOutput(this.inputFields[1].getText().toString()));
            this.inputFields[1].setSelection(this.inputFields[1].length());
        }
    }
    public View sectionDivider7;
    public View sectionDivider9;
    public View sectionDivider11;
    public View listPanel;
              // bottom conversion grid open?
    public double currentValue = 0.0;

    /**
     * Handles BACK. In input mode it steps back to the add-unit screen for the current mode.
     * Otherwise it arms a double-press exit or shows the rate dialog.
     */
    public void back_button(View view) {
        playTapCue();
        Handler h;
        if (this.inputActive) {
            int i = this.currentMode;
            if (i == 0) {
                this.inputActive = false;
                if (this.isLightTheme) {
                    UiHelper2.setMainActivityColor(this, R.color.theme_white_0, false);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                } else {
                    UiHelper2.setMainActivityColor(this, R.color.theme_black_1, true);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                }
                this.calculatorLayout.setVisibility(View.GONE);
                this.addUnitLayout.setVisibility(View.VISIBLE);
                this.historyScroll.setVisibility(View.GONE);
                this.historyRow.setVisibility(View.GONE);
                // INVISIBLE rather than GONE, so the ad container still keeps its layout space.
                this.adContainer.setVisibility(View.INVISIBLE);
                // The two posts are staggered at 100 ms and 500 ms so they run in that order after
                // the visibility changes have been applied.
                new Handler(Looper.getMainLooper()).postDelayed(new ScrollSectionRunnable(this, 29), 100);
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 0), 500);
            } else if (i == 1) {
                this.inputActive = false;
                if (this.isLightTheme) {
                    UiHelper2.setMainActivityColor(this, R.color.theme_white_0, false);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                } else {
                    UiHelper2.setMainActivityColor(this, R.color.theme_black_1, true);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                }
                this.calculatorLayout.setVisibility(View.GONE);
                this.addUnitLayout.setVisibility(View.VISIBLE);
                this.historyScroll.setVisibility(View.GONE);
                this.historyRow.setVisibility(View.GONE);
                this.adContainer.setVisibility(View.INVISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 1), 100);
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 2), 500);
            } else if (i == 2) {
                // While the add-conversion panel is open, BACK only closes that panel and returns.
                // inputActive stays true, so a second press is needed to leave the converter.
                if (this.conversionOpen) {
                    this.converterScroll.setVisibility(View.VISIBLE);
                    TableLayout feetInch = findViewById(R.id.feet_inch_button_tbr);
                    feetInch.setVisibility(View.VISIBLE);
                    this.conversionOpen = false;
                    LinearLayout addConversion = findViewById(R.id.add_converion_unit_layout);
                    // The panel's children are removed so the next opening starts from an empty
                    // layout.
                    addConversion.removeAllViews();
                    addConversion.setVisibility(View.GONE);
                    addConversion.clearAnimation();
                    this.converterScroll.startAnimation(this.showAnimation);
                    feetInch.startAnimation(this.showAnimation);
                    return;
                }
                this.inputActive = false;
                if (this.isLightTheme) {
                    UiHelper2.setMainActivityColor(this, R.color.theme_white_0, false);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                } else {
                    UiHelper2.setMainActivityColor(this, R.color.theme_black_1, true);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                }
                // 33 is View.FOCUS_UP, so the converter scrolls back to its top.
                this.converterScroll.fullScroll(33);
                this.calculatorLayout.setVisibility(View.GONE);
                this.addUnitLayout.setVisibility(View.VISIBLE);
                this.labelViews[1].setText("");
                this.labelViews[1].setVisibility(View.GONE);
                this.inputFields[0].setText("");
                this.inputFields[1].setText("");
                this.labelViews[3].setText("");
                this.labelViews[3].setVisibility(View.GONE);
                // These three flags return the converter to its start state. The keypad labels
                // below are reset to the feet forms so they agree with feetActive being true.
                this.feetActive = true;
                this.firstFieldUntouched = true;
                this.fractionEnabled = true;
                // Slot 10 holds "00'" and the others hold a digit plus the feet mark. The keypad
                // mapping is: button 19 gets "00'", 20 gets "0'", 15 to 17 get 1 to 3, 11 to 13
                // get 4 to 6, and 7 to 9 get 7 to 9.
                String[] labels_feetprefix = {"0'", "1'", "2'", "3'", "4'", "5'", "6'", "7'", "8'", "9'", "00'"};
                this.keypadButtons[19].setText(labels_feetprefix[10]);
                this.keypadButtons[20].setText(labels_feetprefix[0]);
                this.keypadButtons[15].setText(labels_feetprefix[1]);
                this.keypadButtons[16].setText(labels_feetprefix[2]);
                this.keypadButtons[17].setText(labels_feetprefix[3]);
                this.keypadButtons[11].setText(labels_feetprefix[4]);
                this.keypadButtons[12].setText(labels_feetprefix[5]);
                this.keypadButtons[13].setText(labels_feetprefix[6]);
                this.keypadButtons[7].setText(labels_feetprefix[7]);
                this.keypadButtons[8].setText(labels_feetprefix[8]);
                this.keypadButtons[9].setText(labels_feetprefix[9]);
                // Both fields were just cleared, so this puts the cursor at position 0.
                this.inputFields[0].setSelection(this.inputFields[0].length());
                this.labelViews[8].setText("");
                this.labelViews[6].setText("");
                this.labelViews[5].setText("");
                this.labelViews[5].setVisibility(View.GONE);
                // Buttons 3 and 4 get the same tints in either theme; only their text colors
                // depend on the theme. In the light theme, button 3 keeps its current text color
                // when themeFlags[0] is false.
                if (this.isLightTheme) {
                    this.keypadButtons[3].setBackgroundTintList(this.tintLists[1]);
                    if (this.themeFlags[0]) {
                        this.keypadButtons[3].setTextColor(this.lightTextColor);
                    }
                    this.keypadButtons[4].setTextColor(this.lightTextColor);
                    this.keypadButtons[4].setBackgroundTintList(this.tintLists[0]);
                } else {
                    this.keypadButtons[3].setBackgroundTintList(this.tintLists[1]);
                    if (this.themeFlags[0]) {
                        this.keypadButtons[3].setTextColor(this.darkTextColor);
                    } else {
                        this.keypadButtons[3].setTextColor(this.lightTextColor);
                    }
                    this.keypadButtons[4].setTextColor(this.darkTextColor);
                    this.keypadButtons[4].setBackgroundTintList(this.tintLists[0]);
                }
                // Zeroed here so a later conversion cannot reuse the value from the previous
                // session.
                this.currentValue = 0.0;
                this.inchValue = 0.0;
                this.displayText.setVisibility(View.GONE);
                this.adContainer.setVisibility(View.INVISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 3), 100);
                h = new Handler(Looper.getMainLooper());
                h.postDelayed(new MainActivityUiTask(this, 4), 500);
                return;
            }
            return;
        }
        // The purchase flag defaults to false when it was never stored.
        boolean purcasedVersion = this.prefs.getBoolean("alreadypurchased_st", false);
        // The exit path is taken when fewer than two characters were typed, when a result is on
        // screen, or for purchased users. Every other case goes to the rate dialog instead.
        if (this.cursorPosition < 2 || this.isResultShown || purcasedVersion) {
            // A second BACK press within the delay closes the app
            if (this.inverseMode) {
                finish();
                return;
            }
            // inverseMode marks that the first press happened. The delayed task is posted 2000 ms
            // later.
            this.inverseMode = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            h = new Handler(Looper.getMainLooper());
            h.postDelayed(() -> this.inverseMode = false, 2000);
            return;
        }
        showRateUsDialog();
    }

    /**
     * Toggles the CAGR list. When it is open, the hide animation starts and delayed action 22 is
     * posted for 500 ms later. When it is closed, the list is inflated, themed and wired.
     * enabledFlags[12] is not cleared on the hide path.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void cagr_layout_button(View view) {
        playTapCue();
        if (this.enabledFlags[12]) {
            ActivityHelpers.postDelayedShow(this, 22, new Handler(Looper.getMainLooper()), 500L);
            this.sectionDivider11.startAnimation(this.hideAnimation);
        } else if (!this.enabledFlags[12]) {
            View addCagrList = getLayoutInflater().inflate(R.layout.add_finance_cagr_list_layout, null, false);
            this.sectionDivider11 = addCagrList;
            this.bmiLayout.addView(addCagrList);
            this.sectionDivider11.startAnimation(this.showAnimation);
            // These lookups only find the buttons because the inflated list was already added to
            // bmiLayout above. Moving them before addView would return nulls.
            Button[] setFinanceCagrButtonValue = {findViewById(R.id.b_cagr_0), findViewById(R.id.b_cagr_1), findViewById(R.id.b_cagr_2), findViewById(R.id.b_cagr_3)};
            this.buttonLayouts[44].setBackgroundTintList(this.tintLists[1]);
            // When themeFlags[0] is true the text contrasts with the theme: black on light, white
            // on dark. When it is false, the colors swap.
            if (this.isLightTheme) {
                if (this.themeFlags[0]) {
                    UiHelper2.setMainTextColor(this, R.color.black, this.textViews[88]);
                    this.textViews[89].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this, R.color.white, this.textViews[88]);
                    this.textViews[89].setTextColor(getResources().getColor(R.color.white));
                }
            } else if (!this.themeFlags[0]) {
                UiHelper2.setMainTextColor(this, R.color.black, this.textViews[88]);
                this.textViews[89].setTextColor(getResources().getColor(R.color.black));
            } else {
                UiHelper2.setMainTextColor(this, R.color.white, this.textViews[88]);
                this.textViews[89].setTextColor(getResources().getColor(R.color.white));
            }
            if (this.isLightTheme) {
                UiHelper2.setLayoutTint(this, R.color.theme_white_1, (LinearLayout) findViewById(R.id.add_cagr_layout));
                for (int i = 0; i < 4; i++) {
                    setFinanceCagrButtonValue[i].setTextColor(getResources().getColor(R.color.black));
                }
            }
            // This runs after the light-theme black loop, so it overrides buttons 1 to 3 with
            // textColors[2]. Button 0 keeps its color.
            if (!this.useAltTint) {
                setFinanceCagrButtonValue[1].setTextColor(this.textColors[2]);
                setFinanceCagrButtonValue[2].setTextColor(this.textColors[2]);
                setFinanceCagrButtonValue[3].setTextColor(this.textColors[2]);
            }
            // This call runs while enabledFlags[12] is still false. The flag is set only
            // afterwards.
            applyThemeToDirtySections();
            this.enabledFlags[12] = true;
            for (int i2 = 0; i2 < 4; i2++) {
                if (this.isLightTheme) {
                    setFinanceCagrButtonValue[i2].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                }
                // 17 is the code this section passes to ButtonTouchListener. The compare-loan
                // section uses 21 and the compound section uses 14.
                setFinanceCagrButtonValue[i2].setOnTouchListener(new ButtonTouchListener(this, 17));
            }
        }
    }

    /**
     * Toggles the compare-loan list in the same way as the CAGR section. It uses enabledFlags[16],
     * sectionDivider7 and delayed action 26.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void compare_loan_layout_button(View view) {
        playTapCue();
        if (this.enabledFlags[16]) {
            ActivityHelpers.postDelayedShow(this, 26, new Handler(Looper.getMainLooper()), 500L);
            this.sectionDivider7.startAnimation(this.hideAnimation);
        } else if (!this.enabledFlags[16]) {
            View addCompareLoanList = getLayoutInflater().inflate(R.layout.add_finance_compare_loan_list_layout, null, false);
            this.sectionDivider7 = addCompareLoanList;
            this.sectionLayout9.addView(addCompareLoanList);
            this.sectionDivider7.startAnimation(this.showAnimation);
            // These lookups must stay after addView to sectionLayout9, or they return nulls.
            Button[] setFinanceCompareLoanButtonValue = {findViewById(R.id.b_compare_0), findViewById(R.id.b_compare_1), findViewById(R.id.b_compare_2), findViewById(R.id.b_compare_3), findViewById(R.id.b_compare_4), findViewById(R.id.b_compare_5)};
            this.buttonLayouts[38].setBackgroundTintList(this.tintLists[1]);
            if (this.isLightTheme) {
                if (this.themeFlags[0]) {
                    this.textViews[76].setTextColor(getResources().getColor(R.color.black));
                } else {
                    this.textViews[76].setTextColor(getResources().getColor(R.color.white));
                }
            } else if (!this.themeFlags[0]) {
                this.textViews[76].setTextColor(getResources().getColor(R.color.black));
            } else {
                this.textViews[76].setTextColor(getResources().getColor(R.color.white));
            }
            if (this.isLightTheme) {
                UiHelper2.setLayoutTint(this, R.color.theme_white_1, (LinearLayout) findViewById(R.id.add_compare_layout));
                for (int i = 0; i < 6; i++) {
                    setFinanceCompareLoanButtonValue[i].setTextColor(getResources().getColor(R.color.black));
                }
            }
            // Overrides buttons 2, 4 and 5 after the black loop. Buttons 0, 1 and 3 keep the
            // earlier color.
            if (!this.useAltTint) {
                setFinanceCompareLoanButtonValue[2].setTextColor(this.textColors[2]);
                setFinanceCompareLoanButtonValue[4].setTextColor(this.textColors[2]);
                setFinanceCompareLoanButtonValue[5].setTextColor(this.textColors[2]);
            }
            applyThemeToDirtySections();
            this.enabledFlags[16] = true;
            for (int i2 = 0; i2 < 6; i2++) {
                if (this.isLightTheme) {
                    setFinanceCompareLoanButtonValue[i2].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                }
                setFinanceCompareLoanButtonValue[i2].setOnTouchListener(new ButtonTouchListener(this, 21));
            }
        }
    }

    /**
     * Toggles the compound list using enabledFlags[10] and sectionDivider9. The open branch only
     * starts the hide animation; it posts no delayed action and leaves the flag set.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void compound_layout_button(View view) {
        playTapCue();
        if (this.enabledFlags[10]) {
            this.sectionDivider9.startAnimation(this.hideAnimation);
        } else if (!this.enabledFlags[10]) {
            View addCompoundList = getLayoutInflater().inflate(R.layout.add_finance_compound_list_layout, null, false);
            this.sectionDivider9 = addCompoundList;
            this.dateLayout.addView(addCompoundList);
            this.sectionDivider9.startAnimation(this.showAnimation);
            // These lookups must stay after addView to dateLayout, or they return nulls.
            Button[] setFinanceCompoundButtonValue = {findViewById(R.id.b_compound_0), findViewById(R.id.b_compound_1), findViewById(R.id.b_compound_2), findViewById(R.id.b_compound_3)};
            this.buttonLayouts[40].setBackgroundTintList(this.tintLists[1]);
            if (this.isLightTheme) {
                if (this.themeFlags[0]) {
                    UiHelper2.setMainTextColor(this, R.color.black, this.textViews[80]);
                    this.textViews[81].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this, R.color.white, this.textViews[80]);
                    this.textViews[81].setTextColor(getResources().getColor(R.color.white));
                }
            } else if (!this.themeFlags[0]) {
                UiHelper2.setMainTextColor(this, R.color.black, this.textViews[80]);
                this.textViews[81].setTextColor(getResources().getColor(R.color.black));
            } else {
                UiHelper2.setMainTextColor(this, R.color.white, this.textViews[80]);
                this.textViews[81].setTextColor(getResources().getColor(R.color.white));
            }
            if (this.isLightTheme) {
                UiHelper2.setLayoutTint(this, R.color.theme_white_1, (LinearLayout) findViewById(R.id.add_compound_layout));
                for (int i = 0; i < 4; i++) {
                    setFinanceCompoundButtonValue[i].setTextColor(getResources().getColor(R.color.black));
                }
            }
            // Overrides buttons 1 to 3 after the black loop, leaving button 0 unchanged.
            if (!this.useAltTint) {
                setFinanceCompoundButtonValue[1].setTextColor(this.textColors[2]);
                setFinanceCompoundButtonValue[2].setTextColor(this.textColors[2]);
                setFinanceCompoundButtonValue[3].setTextColor(this.textColors[2]);
            }
            applyThemeToDirtySections();
            this.enabledFlags[10] = true;
            for (int i2 = 0; i2 < 4; i2++) {
                if (this.isLightTheme) {
                    setFinanceCompoundButtonValue[i2].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                }
                setFinanceCompoundButtonValue[i2].setOnTouchListener(new ButtonTouchListener(this, 14));
            }
        }
    }
    public View overlayView;

    public View concreteView;
    public View emiView;




    @SuppressLint("ClickableViewAccessibility")
    public void concrete_button(View View) {

        playTapCue();

        //////////////////If Concrete layout is already shown /////////////////////
        if (enabledFlags[6]) {
            Handler firstclickhandler = new Handler(Looper.getMainLooper());
            ActivityHelpers.postDelayedShow(this, 15, firstclickhandler, 500);
            concreteView.startAnimation(hideAnimation);
        }

        //////////////////////////////If Concrete layout is not shown ////////////////////
        else if (!enabledFlags[6]) {

            // Inflating with a null parent means the root's XML layout params are not applied
            // until addView gives it the container's defaults.
            concreteView = getLayoutInflater().inflate(R.layout.add_concrete, null, false);
            concreteLayout.addView(concreteView);
            concreteView.startAnimation(showAnimation);


            // These lookups search the window, so they only find the panel's images because
            // addView ran first.
            ImageView concreteimage0 = findViewById(R.id.concrete_image_0);
            ImageView concreteimage1 = findViewById(R.id.concrete_image_1);
            ImageView concreteimage2 = findViewById(R.id.concrete_image_2);
            ImageView concreteimage3 = findViewById(R.id.concrete_image_3);
            ImageView concreteimage4 = findViewById(R.id.concrete_image_4);
            ImageView concreteimage5 = findViewById(R.id.concrete_image_5);
            ImageView concreteimage6 = findViewById(R.id.concrete_image_6);
            ImageView concreteimage7 = findViewById(R.id.concrete_image_7);
            ImageView concreteimage8 = findViewById(R.id.concrete_image_8);
            ImageView concreteimage9 = findViewById(R.id.concrete_image_9);


            // Marks this panel's button in buttonLayouts as active with tintLists[1].
            buttonLayouts[14].setBackgroundTintList(tintLists[1]);

            ////////////Theme check ////////////
            if (isLightTheme) {
                // Text colour depends on both isLightTheme and themeFlags[0]. The dark theme picks
                // the opposite colour to the light theme for the same flag.
                if (themeFlags[0])
                    textViews[28].setTextColor(getResources().getColor(R.color.black));
                else
                    textViews[28].setTextColor(getResources().getColor(R.color.white));
            } else {
                if (themeFlags[0])
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[28]);
                else
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[28]);
            }


            ColorStateList mainColor = UiHelper2.mainColorStateList(this, R.color.black);


            ////////////Theme check ////////////
            if (isLightTheme) {
                findViewById(R.id.add_concrete_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                concreteimage0.setImageTintList(mainColor);
                concreteimage1.setImageTintList(mainColor);
                concreteimage2.setImageTintList(mainColor);
                concreteimage9.setImageTintList(mainColor);
            }

            ////////////Theme check ////////////
            if (useAltTint) {
                if (isLightTheme) {
                    concreteimage3.setImageTintList(mainColor);
                    concreteimage4.setImageTintList(mainColor);
                    concreteimage5.setImageTintList(mainColor);
                    concreteimage6.setImageTintList(mainColor);
                    concreteimage7.setImageTintList(mainColor);
                    concreteimage8.setImageTintList(mainColor);
                }
            }
            else if (!useAltTint) {
                concreteimage3.setImageTintList(tintLists[2]);
                concreteimage4.setImageTintList(tintLists[2]);
                concreteimage5.setImageTintList(tintLists[2]);
                concreteimage6.setImageTintList(tintLists[2]);
                concreteimage7.setImageTintList(tintLists[2]);
                concreteimage8.setImageTintList(tintLists[2]);

            }
            applyThemeToDirtySections();


            Handler clickHandlerCon = new Handler(Looper.getMainLooper());
            ActivityHelpers.postDelayedShow(this, 16, clickHandlerCon, 50);
            // The flag is set only after the panel is built, tinted and wired, so the next press
            // takes the hide branch.
            enabledFlags[6] = true;

            ////////////Theme check ////////////
            LinearLayout[] conCreateLayouts = new LinearLayout[]{
                    findViewById(R.id.concrete_layout_click_0),
                    findViewById(R.id.concrete_layout_click_1),
                    findViewById(R.id.concrete_layout_click_2),
                    findViewById(R.id.concrete_layout_click_3),
                    findViewById(R.id.concrete_layout_click_4),
                    findViewById(R.id.concrete_layout_click_5),
                    findViewById(R.id.concrete_layout_click_6),
                    findViewById(R.id.concrete_layout_click_7),
                    findViewById(R.id.concrete_layout_click_8),
                    findViewById(R.id.concrete_layout_click_9),
            };
            for (int i = 0; i < conCreateLayouts.length; i++) {
                if (isLightTheme) {
                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, conCreateLayouts[i]);
                }
                // Every row gets a ButtonTouchListener3 with code 9. The light theme only adds a
                // background tint.
                conCreateLayouts[i].setOnTouchListener(new ButtonTouchListener3(this,9));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void concrete_test_button(View View) {

        playTapCue();

        // enabledFlags[8] tracks the concrete test panel. Hiding schedules action 19 after 500 ms,
        // and this branch does not clear the flag.
        if (enabledFlags[8]) {
            Handler clickHandlerconTest = new Handler(Looper.getMainLooper());
            ActivityHelpers.postDelayedShow(this, 19, clickHandlerconTest, 500);
            anchorView2.startAnimation(hideAnimation);
        }
        else if (!enabledFlags[8]) {

            anchorView2 = getLayoutInflater().inflate(R.layout.add_concrete_test, null, false);
            ((LinearLayout) findViewById(R.id.concrete_test_list_layout)).addView(anchorView2);
            anchorView2.startAnimation(showAnimation);


            ImageView convtestimage0 = findViewById(R.id.concrete_test_image_0);
            ImageView convtestimage1 = findViewById(R.id.concrete_test_image_1);

            buttonLayouts[26].setBackgroundTintList(tintLists[1]);
            ////////////Theme check ////////////
            if (isLightTheme) {
                if (themeFlags[0]) {
                    UiHelper2.setMainTextColor(this,R.color.black, textViews[52]);
                    textViews[53].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this,R.color.white, textViews[52]);
                    textViews[53].setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                // In the dark theme the colour choice is inverted relative to themeFlags[0].
                if (!themeFlags[0]) {
                    UiHelper2.setMainTextColor(this,R.color.black, textViews[52]);
                    textViews[53].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this,R.color.white, textViews[52]);
                    textViews[53].setTextColor(getResources().getColor(R.color.white));
                }
            }

            ColorStateList mainColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ////////////Theme check ////////////
            if (isLightTheme) {
                findViewById(R.id.add_concrete_test_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                convtestimage0.setImageTintList(mainColor);

            }

            ////////////Theme check ////////////
            if (useAltTint) {
                if (isLightTheme) {
                    convtestimage1.setImageTintList(mainColor);
                }
            } else if (!useAltTint) {
                convtestimage1.setImageTintList(tintLists[2]);
            }
            applyThemeToDirtySections();
            // The flag is set only after the panel has been themed.
            enabledFlags[8] = true;


            ////////////Theme check ////////////
            LinearLayout[] conCreate2Layouts = new LinearLayout[]{
                    findViewById(R.id.concrete_test_layout_click_0),
                    findViewById(R.id.concrete_test_layout_click_1),
            };
            for (int i = 0; i < conCreate2Layouts.length; i++) {
                if (isLightTheme) {
                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, conCreate2Layouts[i]);
                }
                // Both rows use touch code 12.
                conCreate2Layouts[i].setOnTouchListener(new ButtonTouchListener3(this,12));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void emi_layout_button(View View) {
        playTapCue();

        // enabledFlags[9] tracks the EMI panel. Hiding schedules action 20 after 500 ms, and this
        // branch does not clear the flag.
        if (enabledFlags[9]) {
            Handler clickHandleremi = new Handler(Looper.getMainLooper());
            ActivityHelpers.postDelayedShow(this, 20, clickHandleremi, 500);
            emiView.startAnimation(hideAnimation);
        }
        else if (!enabledFlags[9]) {
            emiView = getLayoutInflater().inflate(R.layout.add_finance_emi_list_layout, null, false);
            // The panel must be attached before its buttons can be found by id below.
            emiListLayout.addView(emiView);
            emiView.startAnimation(showAnimation);


            Button emibutton0 = findViewById(R.id.b_emi_0);
            Button emibutton1 = findViewById(R.id.b_emi_1);
            Button emibutton2 = findViewById(R.id.b_emi_2);
            Button emibutton3 = findViewById(R.id.b_emi_3);


            buttonLayouts[36].setBackgroundTintList(tintLists[1]);
            ////////////Theme check ////////////
            if (isLightTheme) {
                if (themeFlags[0]) {
                    UiHelper2.setMainTextColor(this,R.color.black, textViews[72]);
                    textViews[73].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this,R.color.white, textViews[72]);
                    textViews[73].setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (!themeFlags[0]) {
                    UiHelper2.setMainTextColor(this,R.color.black, textViews[72]);
                    textViews[73].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this,R.color.white, textViews[72]);
                    textViews[73].setTextColor(getResources().getColor(R.color.white));
                }
            }

            ////////////Theme check ////////////
            if (isLightTheme) {
                UiHelper2.setLayoutTint(this, R.color.theme_white_1, findViewById(R.id.add_emi_layout));
                emibutton0.setTextColor(getResources().getColor(R.color.black));
                emibutton1.setTextColor(getResources().getColor(R.color.black));
                emibutton2.setTextColor(getResources().getColor(R.color.black));
                emibutton3.setTextColor(getResources().getColor(R.color.black));


            }

            ////////////Theme check ////////////
            if (!useAltTint) {
                emibutton2.setTextColor(textColors[2]);
                emibutton3.setTextColor(textColors[2]);
            }

            applyThemeToDirtySections();
            enabledFlags[9] = true;


            Button[] emiLayoutCreate4Layouts = new Button[]{
                    emibutton0,
                    emibutton1,
                    emibutton2,
                    emibutton3,
            };
            for (int i = 0; i < emiLayoutCreate4Layouts.length; i++) {
                if (isLightTheme) {
                    emiLayoutCreate4Layouts[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                }
                // All four EMI buttons share touch code 13.
                emiLayoutCreate4Layouts[i].setOnTouchListener(new ButtonTouchListener3(this, 13));
            }
        }
    }

    public void equalbutton_push(View view) {
        playTapCue();

        String inputText = inputField.getText().toString();
        String replacedText;
        String expressionText;
        final ExpressionEvaluator calc1;


        // An empty field leaves lastInput at the previous value, so a later history entry may
        // repeat an older input.
        if (inputField.length() >= 1) {
            lastInput = inputField.getText().toString();
        }


        // Digits-only copy of the input, used to decide how the result is shown
        replacedText = ActivityHelpers.replaceResourceText(this,R.string.feigenbaumconstantsText,
                ActivityHelpers.replaceResourceText(this,R.string.silverRatiotext,
                        ActivityHelpers.replaceResourceText(this,R.string.ElursNumber,
                                ActivityHelpers.replaceResourceText(this,R.string.goldenRatioText, inputText, "1.618"),"2.71828"),"2.4142135623"),"4.6692016").replaceAll(getResources().getString(R.string.piText), getResources().getString(R.string.pievalue)).replaceAll(",", "");

        // Constants were replaced by digits above, so an input made only of a named constant still
        // counts as having digits. Input with no digit at all ends up empty here, fails every
        // [0-9]+ test below, and clears the field.
        replacedText = replacedText.replaceAll("(?<![a-z])e(?![a-z])", "2.71828");
        replacedText = replacedText.replaceAll("[^0-9]", "");
        replacedText = replacedText.replaceAll(",", "");

        // Expression with constants and operator symbols replaced for evaluation
        expressionText = ActivityHelpers.replaceResourceText(this,R.string.feigenbaumconstantsText,
                ActivityHelpers.replaceResourceText(this,R.string.silverRatiotext,
                        ActivityHelpers.replaceResourceText(this,R.string.ElursNumber,
                                ActivityHelpers.replaceResourceText(this,R.string.goldenRatioText,
                                        ActivityHelpers.replaceResourceText(this,R.string.squreroot,
                                                ActivityHelpers.replaceResourceText(this,R.string.multiplyText,
                                                        ActivityHelpers.replaceResourceText(this,R.string.divideText, inputField.getText().toString(),"/"),"*"),"sqrt").replaceAll(getResources().getString(R.string.piText), getResources().getString(R.string.pievalue)),"1.618"),"2.71828"),"2.4142135623"),"4.6692016").replaceAll(",", "");
        // Division, multiplication and root symbols are swapped before pi and the constants. The
        // evaluator therefore only sees "/", "*", "sqrt" and digits, with thousands separators
        // removed.
        calc1 = new ExpressionEvaluator(expressionText);
        Double result = calc1.evaluate();

        // Double.toString switches to exponent form for magnitudes of 1e7 and above, so an "E"
        // without "E-" means a large result. BigDecimal then gives its exact plain digits. For
        // example, 12345678.0 shows as "12345678", while 1.0E20 expands to 21 characters and keeps
        // "1.0E20". Infinity and NaN contain no "E", so they skip this branch.
        if (replacedText.matches("[0-9]+") && String.valueOf(result).contains("E") && !String.valueOf(result).contains("E-")) {
            BigDecimal resultb = new BigDecimal(result);
            String resultText = resultb.toString();

            // Plain forms of 14 or more characters fall back to scientific notation to keep the
            // display short.
            if (resultText.length() >= 14)
                resultText = String.valueOf(result);
            inputField.setText(resultText);
        } else if (replacedText.matches("[0-9]+") && String.valueOf(result).contains("E-")) {
            inputField.setText(String.valueOf(result));
        } else if (replacedText.matches("[0-9]+") && !String.valueOf(result).contains("E")) {
            inputField.setText(String.valueOf(result));
        } else {
            // Reached whenever the input had no digit, whatever the evaluator returned.
            inputField.setText("");
        }

        convertInputText();


        // The history entry uses the text as it stands after convertInputText, and is only added
        // when that text is non-empty.
        if (inputField.length() >= 1) {
            lastAnswer = "Ans =  " + inputField.getText().toString();
            // A new entry goes in front of the existing history, followed by a dashed separator
            // line.
            String historyitemnew = lastInput + "\n" + lastAnswer + "\n" + "----------------------------------------" + "\n" + historyText;

            historyText = historyitemnew;
            // History is stored newest first, so cutting at 10000 characters drops the oldest
            // entries. The cut can land in the middle of an entry.
            if (historyText.length() > 10000) {
                historyText = historyText.substring(0, 10000);
            }

            SharedPreferences.Editor historyEditor = prefs.edit();
            // The key "historytostore_st" must match wherever history is read back.
            historyEditor.putString("historytostore_st", historyText);
            historyEditor.apply();
        }

        setDisplayText(inputField.getText().toString());

        // This is saved even when the field is empty, so an empty result replaces the previously
        // stored answer.
        oldAnswer = inputField.getText().toString();

        SharedPreferences.Editor oldansEditor = prefs.edit();
        // The key "oldans_st" must match wherever the previous answer is read back.
        oldansEditor.putString("oldans_st", oldAnswer);
        oldansEditor.apply();
    }
    public View fillingView; // 0 = mm, 1 = cm, ..., 8 = Mil

    // =========================== ANCHORS =============================
    public View anchorView;

    // =================================================================
    // ========================= FILLING MANAGER ========================
    // =================================================================
    @SuppressLint("ClickableViewAccessibility")
    public void filling_button(View view) {
        playTapCue();
        // enabledFlags[5] marks the filling panel as open. When it is set, the hide animation
        // plays and delayed action 13 runs after 500 ms. This method only sets the flag; nothing
        // here clears it.
        if (enabledFlags[5]) {

            ActivityHelpers.postDelayedShow(this, 13, new Handler(Looper.getMainLooper()), 500L);
            fillingView.startAnimation(hideAnimation);
            return;
        }
        if (!enabledFlags[5]) {
            LayoutInflater inflater = getLayoutInflater();
            fillingView = inflater.inflate(com.nordanex.smartcalculatorallinonecalculator.R.layout.add_filling, null, false);
            // The panel must be attached before the findViewById calls below. Those lookups search
            // the activity's view tree, so ids from add_filling resolve only after this addView.
            fillingContainer.addView(fillingView);
            fillingView.startAnimation(showAnimation);
            ImageView image_0 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_0);
            ImageView image_1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_1);
            ImageView image_2 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_2);
            ImageView image_3 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_3);
            ImageView image_4 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_4);
            ImageView image_5 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_5);
            buttonLayouts[12].setBackgroundTintList(tintLists[1]);
            // Text in textViews[24] and [25] is black when isLightTheme equals themeFlags[0], and
            // white otherwise.
            if (isLightTheme) {
                if (themeFlags[0]) {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[24]);
                    textViews[25].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[24]);
                    textViews[25].setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (!themeFlags[0]) {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[24]);
                    textViews[25].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[24]);
                    textViews[25].setTextColor(getResources().getColor(R.color.white));
                }
            }

            ColorStateList tintStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));

            // In the light theme, the panel background and images 0, 1, 4 and 5 are tinted. In the
            // other theme they keep their layout tint.
            if (isLightTheme) {
                LinearLayout addFillingLayout = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.add_filling_layout);
                addFillingLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                image_0.setImageTintList(tintStateList);
                image_1.setImageTintList(tintStateList);
                image_4.setImageTintList(tintStateList);
                image_5.setImageTintList(tintStateList);
            }
            // With useAltTint set, images 2 and 3 are tinted black only in the light theme.
            // Without it, they always take tintLists[2].
            if (useAltTint) {
                if (isLightTheme) {
                    image_2.setImageTintList(tintStateList);
                    image_3.setImageTintList(tintStateList);
                }
            } else {
                if (!useAltTint) {
                    image_2.setImageTintList(tintLists[2]);
                    tintStateList = tintLists[2];
                    image_3.setImageTintList(tintStateList);
                }
            }
            applyThemeToDirtySections();
            // Delayed action 14 is posted only after the theme pass has run on the new panel.
            ActivityHelpers.postDelayedShow(MainActivity.this, 14, new Handler(Looper.getMainLooper()), 50L);
            // Set after the panel is built, so the next press of this button takes the hide
            // branch.
            enabledFlags[5] = true;
            LinearLayout[] normalButtons = {
                    findViewById(R.id.filling_layout_click_0),
                    findViewById(R.id.filling_layout_click_1),
                    findViewById(R.id.filling_layout_click_2),
                    findViewById(R.id.filling_layout_click_3),
                    findViewById(R.id.filling_layout_click_4),
                    findViewById(R.id.filling_layout_click_5)
            };

            for (int i = 0; i < normalButtons.length; i++) {
                if (isLightTheme) {
                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, normalButtons[i]);
                }
                // Every panel button gets its own touch listener of kind 8. In the light theme its
                // background tint is also set.
                normalButtons[i].setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 8));
            }
        }
    }

    // =================================================================
    // ===================== IN‑PLACE FT‑IN UNIT PICKER =================
    // =================================================================
    public void ft_in_open_select_conversion_unit(View view) {
        playTapCue();
        // The picker toggles on conversionOpen. Opening hides the scroll view and the button
        // table, and closing restores both.
        if (!conversionOpen) {
            converterScroll.setVisibility(View.GONE);
            TableLayout tblr = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.feet_inch_button_tbr);
            tblr.setVisibility(View.GONE);
            conversionOpen = true;
            // Clears any running animation on the views just hidden so they do not keep animating
            // while gone.
            converterScroll.clearAnimation();
            tblr.clearAnimation();
            LinearLayout addViewLayout_0 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.add_converion_unit_layout);
            addViewLayout_0.setVisibility(View.VISIBLE);

            LayoutInflater inflater_0 = getLayoutInflater();
            anchorView = inflater_0.inflate(com.nordanex.smartcalculatorallinonecalculator.R.layout.add_conversion_unit, null, false);
            addViewLayout_0.addView(anchorView);
            anchorView.startAnimation(showAnimation);
            String[] targetUnit = {"mm", "cm", "m", "km", "In", "Ft", "Mi", "Yd", "Mil"};
            // how much of each target unit makes one inch
            String[] equivalent = {"25.4", "2.54", "0.0254", "0.0000254", "1.0", "0.0833333", "0.0000157828", "0.0277777778", "1000"};

            // Re-read from preferences on every open, falling back to 2 when nothing is stored.
            // The stored value must be 0 to 8, because it indexes targetUnit here and checkBoxes
            // below; anything else throws ArrayIndexOutOfBoundsException.
            selectedUnitIndex = prefs.getInt("ft_in_conversion_selected_st", 2); // 2 => m
            labelViews[10].setText(targetUnit[selectedUnitIndex]);

            CheckBox[] checkBoxes = {
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_0),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_1),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_2),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_3),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_4),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_5),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_6),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_7),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_8)};

            TextView[] labelTexts = {
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_0),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_1),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_2),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_3),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_4),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_5),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_6),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_7),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_8)};

            TextView[] labelResults = {
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_0),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_1),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_2),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_3),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_4),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_5),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_6),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_7),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_8)};
            TextView topLabel = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.add_conversion_unit_top_text);
            // The top label's background tint is the same in both themes. Only the text color
            // differs, and in the light theme the text color changes only when themeFlags[0] is
            // set.
            if (isLightTheme) {
                topLabel.setBackgroundTintList(tintLists[1]);
                if (themeFlags[0]) {
                    topLabel.setTextColor(lightTextColor);
                }
            } else {
                topLabel.setBackgroundTintList(tintLists[1]);
                if (themeFlags[0]) {
                    topLabel.setTextColor(darkTextColor);
                } else {
                    topLabel.setTextColor(lightTextColor);
                }
            }
            // Exactly the row matching selectedUnitIndex ends up checked, and every other box is
            // explicitly unchecked. Each listener gets the shared arrays so it can move that
            // single check itself.
            for (int i = 0; i < 9; i++) {
                if (selectedUnitIndex == i) {
                    checkBoxes[i].setChecked(true);
                } else {
                    checkBoxes[i].setChecked(false);
                }
                // Checkbox, label and result colors are forced to black only in the light theme.
                // The other theme keeps the colors from the layout.
                if (isLightTheme) {
                    checkBoxes[i].setTextColor(getResources().getColor(R.color.black));
                    checkBoxes[i].setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                    UiHelper2.setMainTextColor(this, R.color.black, labelTexts[i]);
                    UiHelper2.setMainTextColor(this, R.color.black, labelResults[i]);
                }
                final int row = i;
                checkBoxes[i].setOnClickListener(new ConversionUnitListener(MainActivity.this, row, targetUnit, checkBoxes, equivalent));
            }
            // currentValue is multiplied by the per-inch factors, so it is read as inches. Zero
            // blanks every row instead of showing nine zeros.
            if (currentValue == 0) {
                for (int k = 0; k < 9; k++) labelResults[k].setText("");
            } else {
                for (int k = 0; k < 9; k++) {
                    double m = currentValue * Double.parseDouble(equivalent[k]);
                    // round for display
                    if (k == 4 || k == 5) { // show readable numbers
                        m = Math.round(m * 100.0) / 100.0;
                    }
                    String valText = formatNumber(m);
                    labelResults[k].setText(formatOutput(valText));
                }
            }


        } else {
            converterScroll.setVisibility(View.VISIBLE);
            TableLayout tblr = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.feet_inch_button_tbr);
            tblr.setVisibility(View.VISIBLE);
            conversionOpen = false;
            LinearLayout addViewLayout_1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.add_converion_unit_layout);
            // Removing every child drops the inflated anchorView. Each open inflates a fresh copy,
            // so only one copy sits in the container at a time.
            addViewLayout_1.removeAllViews();
            addViewLayout_1.setVisibility(View.GONE);
            addViewLayout_1.clearAnimation();
            converterScroll.startAnimation(showAnimation);
            tblr.startAnimation(showAnimation);
        }
    }
    // =================================================================
    // =================== FT‑IN OPERATION BUTTONS =====================
    // =================================================================

    public void ft_inch_plus(View view) {
        playTapCue();
        // Blank fields become "0" so an empty feet, inches or fraction box counts as zero instead
        // of reaching the parsers as an empty string.
        String downstairFet = inputFields[0].getText().toString().trim();
        String downstairInches = inputFields[1].getText().toString().trim();
        String downstairFraction = labelViews[1].getText().toString().trim();
        // Safe fallbacks
        String safeFet = TextUtils.isEmpty(downstairFet) ? "0" : downstairFet;
        String safeInches = TextUtils.isEmpty(downstairInches) ? "0" : downstairInches;
        String safeFraction = TextUtils.isEmpty(downstairFraction) ? "0" : downstairFraction;

        double currentNumaricValur1 = evaluatePlainValue(safeFet);
        double currentNumaricValur2 = evaluatePlainValue(safeInches);
        double currentNumaricValur3 = evaluateFractionValue(safeFraction);
        // Folds feet, inches and fraction into one inch total. For example, 5 ft, 3 in and a
        // fraction of 1/2 build "(5.0*12)+(3.0+0.5)", which evaluates to 63.5 inches.
        String input = "(" + currentNumaricValur1 + "*12)+(" + currentNumaricValur2 + "+" + currentNumaricValur3 + ")";
        ExpressionEvaluator eval = new ExpressionEvaluator(input);
        inchValue = eval.evaluate();
        if (inchValue != 0) {
            // The operator still shown in labelViews[3] applies to the value just entered. A
            // pending "-" negates it before the running total is refreshed. After that, this
            // button's own operator is shown for the next entry.
            if (ActivityHelpers.containsText(labelViews[3], "-")) {
                inchValue = inchValue * -1;
            }
            refreshFeetInches();
            labelViews[3].setText("+");
            labelViews[3].setVisibility(View.VISIBLE);
        } else {
            labelViews[3].setText("+");
            labelViews[3].setVisibility(View.VISIBLE);
        }

    }

    public void ft_inch_minus(View view) {
        playTapCue();
        String downstairFet = inputFields[0].getText().toString().trim();
        String downstairInches = inputFields[1].getText().toString().trim();
        String downstairFraction = labelViews[1].getText().toString().trim();
        String safeFet = TextUtils.isEmpty(downstairFet) ? "0" : downstairFet;
        String safeInches = TextUtils.isEmpty(downstairInches) ? "0" : downstairInches;
        String safeFraction = TextUtils.isEmpty(downstairFraction) ? "0" : downstairFraction;
        double currentNumaricValur1 = evaluatePlainValue(safeFet);
        double currentNumaricValur2 = evaluatePlainValue(safeInches);
        double currentNumaricValur3 = evaluateFractionValue(safeFraction);
        String input = "(" + currentNumaricValur1 + "*12)+(" + currentNumaricValur2 + "+" + currentNumaricValur3 + ")";
        ExpressionEvaluator eval = new ExpressionEvaluator(input);
        inchValue = eval.evaluate();
        if (inchValue != 0) {
            // Same sign rule as ft_inch_plus. The previously shown operator decides the sign of
            // this entry, and "-" is shown only afterwards.
            if (ActivityHelpers.containsText(labelViews[3], "-")) {
                inchValue = inchValue * -1;
            }
            refreshFeetInches();
            labelViews[3].setText("-");
            labelViews[3].setVisibility(View.VISIBLE);
        } else {
            labelViews[3].setText("-");
            labelViews[3].setVisibility(View.VISIBLE);
        }
    }

    public void ft_inch_equal(View view) {
        playTapCue();
        String downstairFet = inputFields[0].getText().toString().trim();
        String downstairInches = inputFields[1].getText().toString().trim();
        String downstairFraction = labelViews[1].getText().toString().trim();
        String safeFet = TextUtils.isEmpty(downstairFet) ? "0" : downstairFet;
        String safeInches = TextUtils.isEmpty(downstairInches) ? "0" : downstairInches;
        String safeFraction = TextUtils.isEmpty(downstairFraction) ? "0" : downstairFraction;
        double currentNumaricValur1 = evaluatePlainValue(safeFet);
        double currentNumaricValur2 = evaluatePlainValue(safeInches);
        double currentNumaricValur3 = evaluateFractionValue(safeFraction);
        String input = "(" + currentNumaricValur1 + "*12)+(" + currentNumaricValur2 + "+" + currentNumaricValur3 + ")";
        ExpressionEvaluator eval = new ExpressionEvaluator(input);
        inchValue = eval.evaluate();
        // Equal applies no sign from labelViews[3]. The operator label is cleared only when the
        // entry is non-zero, so a zero entry leaves the pending operator visible.
        if (inchValue != 0) {
            refreshFeetInches();
            labelViews[3].setText("");
        }
    }
    public View spacerView;

    public void m_recall_button(View view) {
        playTapCue();

        if (alreadyPurchased) {
            // Slot 0 is empty only when nothing has been stored since the last clear, because
            // every store after MC starts at slot 0.
            if (numberLabels[0].length() != 0) {
                Double result = 0.0;
                detailsLog = "Details of memory calculation";
                // Replays the entries in the order they were stored, starting from 0.0. The bound
                // also reaches slot activeKeyIndex, and an operator holding neither "+" nor "-"
                // adds nothing. For M+ 5 then M- 2, the log reads "+ 5" and "- 2".
                for (int i = 0; i <= activeKeyIndex; i++) {
                    if (operatorLabels[i].contains("+")) {
                        result = CalcHelpers.addAsDouble(numberLabels[i], result);
                        detailsLog = detailsLog + "\n" + "+ " + numberLabels[i];
                    }
                    if (operatorLabels[i].contains("-")) {
                        result = CalcHelpers.subtractDoubleFromString(numberLabels[i], result);
                        detailsLog = detailsLog + "\n" + "- " + numberLabels[i];
                    }
                }

                inputField.setText(stripGrouping(String.valueOf(result)));
                String memory = "MR= " + stripGrouping(String.valueOf(result));
                expressionText.setText(memory);

                detailsLog = detailsLog + "\n" + "----------------------------------------" + "\n" + "ANS = " + inputField.getText().toString();
                detailsText.setText(detailsLog);

                // Switches to the details view: the button panel and both tables are hidden, and
                // the scroll area and history row are shown.
                detailsText.setShowSoftInputOnFocus(false);
                buttonPanel.setVisibility(View.GONE);

                if(basicHistoryTable.isShown())
                {
                    basicHistoryTable.setVisibility(View.GONE);
                }

                if(advancedTable.isShown())
                {
                    advancedTable.setVisibility(View.GONE);
                }

                advancedScroll.setVisibility(View.VISIBLE);
                historyRow.setVisibility(View.VISIBLE);
                convertInputText();
                setDisplayText(String.valueOf(result));
                convertResultText();

            } else if (numberLabels[0].length() == 0) {
                Toast.makeText(MainActivity.this, "Empty calculation", Toast.LENGTH_SHORT).show();
            }

        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }

    public void m_clear_button(View view) {
        playTapCue();

        if (alreadyPurchased) {

            // Blanks every stored entry and restarts storage at slot 0, which re-enables M+ and M-
            // after the 50-entry limit.
            for (int i = 0; i < numberLabels.length; i++) {
                numberLabels[i] = "";
                operatorLabels[i] = "";
                activeKeyIndex = 0;
            }

            if (isLightTheme) {
                buttons[0].setTextColor(getResources().getColor(R.color.black));
            } else {
                buttons[0].setTextColor(getResources().getColor(R.color.white));
            }

            // The expression is cleared only when the helper finds an "M", as left by M+, M- or
            // MR.
            if (ActivityHelpers.containsText(expressionText, "M")) {
                expressionText.setText("");
            }
        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }

    public void m_minus_button(View view) {
        playTapCue();

        if (alreadyPurchased) {
            // Strips the "M- " and "MR= " labels first, then the group separator, then every single
            // 'M', '+' and space through the character class, so "M+ 1,234" becomes "1234" when the
            // separator is ",". A value's own '-' stays.
            // groupSeparator is passed to replaceAll as a regex pattern, not as literal text.
            String input = expressionText.getText().toString().replaceAll("M- |MR= ", "").replaceAll(groupSeparator, "").replaceAll("([M+ ])", "");

            int times = ScreenHelpers.countRemoved(input, "-", "", input.length());
            // An entry is stored only when the input is non-empty, has no NaN or Infinity, passes
            // the times check and fewer than 50 entries exist. Each store fills slot
            // activeKeyIndex and then advances it.
            if (times <= 1 && !(input.length() == 0) && !input.contains("NaN") && !input.contains("Infinity") && activeKeyIndex < 50) {
                // The stored number keeps its sign; operatorLabels says whether it is added or
                // subtracted.
                String replace = input;
                numberLabels[activeKeyIndex] = replace;
                operatorLabels[activeKeyIndex] = "-";
                activeKeyIndex = activeKeyIndex + 1;
                // The shown text keeps its group separators because it is rebuilt from
                // expressionText, not from the stripped input.
                setDisplayText("M- " + expressionText.getText().toString().replaceAll("([M+ ])", "").replaceAll("M- ", "").replaceAll("MR= ", ""));
                // buttons[0] acts as the memory indicator. It is tinted while entries are stored,
                // and MC resets it to the theme text colour.
                buttons[0].setTextColor(textColors[2]);
            } else if (times > 1 || (input.length() == 0) || input.contains("NaN") || input.contains("Infinity") || (activeKeyIndex == 50)) {
                // Only one toast is shown, chosen in this order: empty, then invalid, then the
                // 50-entry limit.
                if (input.length() == 0) {
                    Toast.makeText(MainActivity.this, "Empty calculation", Toast.LENGTH_SHORT).show();
                } else if (input.contains("NaN") || input.contains("Infinity") || times > 1) {
                    Toast.makeText(MainActivity.this, "Invalid input", Toast.LENGTH_SHORT).show();
                } else if (activeKeyIndex == 50) {
                    Toast.makeText(MainActivity.this, "The maximum calculation Limit of 50 was reached", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }

    public void m_plus_button(View view) {
        playTapCue();

        if (alreadyPurchased) {
            String input = expressionText.getText().toString().replaceAll("M- |MR= ", "").replaceAll(groupSeparator, "").replaceAll("([M+ ])", "");
            int times = ScreenHelpers.countRemoved(input, "+", "", input.length());
            if (times <= 1 && !(input.length() == 0) && !input.contains("NaN") && !input.contains("Infinity") && activeKeyIndex < 50) {
                String replace = input;
                numberLabels[activeKeyIndex] = replace;
                operatorLabels[activeKeyIndex] = "+";
                activeKeyIndex = activeKeyIndex + 1;
                setDisplayText("M+ " + expressionText.getText().toString().replaceAll("([M+ ])", "").replaceAll("M- ", "").replaceAll("MR= ", ""));
                buttons[0].setTextColor(textColors[2]);
            } else if (times > 1 || (input.length() == 0) || input.contains("NaN") || input.contains("Infinity") || (activeKeyIndex == 50)) {
                if (input.length() == 0) {
                    Toast.makeText(MainActivity.this, "Empty calculation", Toast.LENGTH_SHORT).show();
                } else if (input.contains("NaN") || input.contains("Infinity") || times > 1) {
                    Toast.makeText(MainActivity.this, "Invalid input", Toast.LENGTH_SHORT).show();
                } else if (activeKeyIndex == 50) {
                    Toast.makeText(MainActivity.this, "The maximum calculation Limit of 50 was reached", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }

    /**
     * Shows the bottom dialog that explains invoice work, with its colours following isLightTheme.
     */
    public void invoice_work_dialog(View view) {
        playTapCue();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_welcome);

        final TextView header0 = dialog.findViewById(R.id.bottom_welcome_text_0);
        final TextView header1 = dialog.findViewById(R.id.bottom_welcome_text_1);
        final TextView header2 = dialog.findViewById(R.id.bottom_welcome_text_2);
        final TextView header3 = dialog.findViewById(R.id.bottom_welcome_text_3);
        header0.setText(getResources().getString(R.string.invoice_working_text_2));
        header1.setText(getResources().getString(R.string.invoice_working_text_3));
        header2.setText(getResources().getString(R.string.invoice_working_text_4));
        header3.setText(getResources().getString(R.string.invoice_working_text_5));

        final TextView tip_image_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
        tip_image_text.setVisibility(View.GONE);
        final LinearLayout tip_linear_layout = dialog.findViewById(R.id.tip_linear_layout);
        tip_linear_layout.setVisibility(View.GONE);

        final TextView close = dialog.findViewById(R.id.bottom_welcome_text_button_0);
        final TextView title_header = dialog.findViewById(R.id.bottom_welcome_title_text);
        title_header.setText(getResources().getString(R.string.invoice_working_text_0));
        close.setText(getResources().getString(R.string.invoice_working_text_1));
        final ImageView header_0_icon = dialog.findViewById(R.id.bottom_welcome_image_0);
        final ImageView header_1_icon = dialog.findViewById(R.id.bottom_welcome_image_1);
        final ImageView header_2_icon = dialog.findViewById(R.id.bottom_welcome_image_2);
        final ImageView header_3_icon = dialog.findViewById(R.id.bottom_welcome_image_3);

        header_0_icon.setImageResource(R.drawable.pro_arrow_texture);
        header_1_icon.setImageResource(R.drawable.pro_arrow_texture);
        header_2_icon.setImageResource(R.drawable.pro_arrow_texture);
        header_3_icon.setImageResource(R.drawable.pro_arrow_texture);

        final ScrollView welcomeScrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);


        LottieAnimationView lottie = dialog.findViewById(R.id.bottom_welcome_lottie_anim);
        lottie.setAnimation(R.raw.animation_lottie_13);

        close.setBackgroundTintList(tintLists[1]);
        // The five divider views share the tintLists[2] tint.
        View[] views = new View[5];
        View view1 = dialog.findViewById(R.id.welcome_view_0);
        View view2 = dialog.findViewById(R.id.welcome_view_1);
        View view3 = dialog.findViewById(R.id.welcome_view_2);
        View view4 = dialog.findViewById(R.id.welcome_view_3);
        View view5 = dialog.findViewById(R.id.welcome_view_4);

        views[0] = view1;
        views[1] = view2;
        views[2] = view3;
        views[3] = view4;
        views[4] = view5;

        for (View view_temp : views) {
            view_temp.setBackgroundTintList(tintLists[2]);
        }

        final LinearLayout linearWelcome = dialog.findViewById(R.id.bottom_welcome_linear_layout);
        if (isLightTheme) {

            ColorStateList color1 = UiHelper2.mainColorStateList(MainActivity.this, R.color.black);
            header0.setTextColor(getResources().getColor(R.color.black));
            header1.setTextColor(getResources().getColor(R.color.black));
            header2.setTextColor(getResources().getColor(R.color.black));
            header3.setTextColor(getResources().getColor(R.color.black));
            header_0_icon.setImageTintList(tintLists[1]);
            header_1_icon.setImageTintList(tintLists[1]);
            header_2_icon.setImageTintList(tintLists[1]);
            header_3_icon.setImageTintList(tintLists[1]);

            linearWelcome.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            title_header.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            tip_image_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // These calls run after the black text colours set above, so lightTextColor is the
            // colour that stays.
            tip_image_text.setTextColor(lightTextColor);
            title_header.setTextColor(lightTextColor);
            tip_image_text.setTextColor(lightTextColor);
            header0.setTextColor(lightTextColor);
            header1.setTextColor(lightTextColor);
            header2.setTextColor(lightTextColor);
            header3.setTextColor(lightTextColor);

            // In the light theme the close text is recoloured only when themeFlags[0] is true. In
            // the dark theme it is recoloured only when it is false.
            if (themeFlags[0]) {
                close.setTextColor(color1);
            }
        } else {

            ColorStateList color1 = ColorStateList.valueOf(getResources().getColor(R.color.white));
            ColorStateList color2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            header_0_icon.setImageTintList(tintLists[1]);
            header_1_icon.setImageTintList(tintLists[1]);
            header_2_icon.setImageTintList(tintLists[1]);
            header_3_icon.setImageTintList(tintLists[1]);

            linearWelcome.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

            title_header.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            tip_image_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            tip_image_text.setTextColor(darkTextColor);
            title_header.setTextColor(darkTextColor);
            tip_image_text.setTextColor(darkTextColor);
            header0.setTextColor(darkTextColor);
            header1.setTextColor(darkTextColor);
            header2.setTextColor(darkTextColor);
            header3.setTextColor(darkTextColor);

            if (!themeFlags[0]) {
                close.setTextColor(color2);
            }
        }

        // Mode 1 tells the shared exit listener which dialog it is closing.
        close.setOnClickListener(new MainExitDialogClickListener(MainActivity.this,dialog,1));

        dialog.show();
        // Makes the window full width and content height and anchors it to the bottom. These
        // settings are applied after show().
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The value returned by the helper receives the DialogAnimation style as its window
        // animation.
        CalcHelpers.setDialogBackground(0,dialog.getWindow(),dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

       ScrollBottomTask runnable =new ScrollBottomTask(welcomeScrollView,1);
        // Runs once on the main thread, 1000 ms after the dialog is shown.
        new Handler(Looper.getMainLooper()).postDelayed(runnable,1000 );

    }
    public TableLayout constructionTableLayout;    public Animation floatingButtonsSlideUpAnimation;

    public ActivityResultLauncher<IntentSenderRequest> activityLauncher;

    @Override
    protected void onResume() {
        super.onResume();
        // Other screens set the shared angle flag for their own sums: the keys follow this screen's label.
        AppState.degreeMode = autoRoundEnabled;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // This one editor serves two writes: the ad-failure reset below and the developer-button
        // rotation further down. Each write is applied on its own.
        SharedPreferences.Editor editor = prefs.edit();
        try {
            // The first-open flag is cleared before the update check is made. If the request
            // throws, the exception is swallowed and the block will not run again on later
            // launches.
            if (prefs.getBoolean("new_app_open_st", true)) {
                SharedPreferences.Editor firstOpenEditor = prefs.edit();
                firstOpenEditor.putBoolean("new_app_open_st", false);
                firstOpenEditor.apply();
                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
                Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                // An available update that may be installed at once is started through
                // activityLauncher.
                OnSuccessListener<AppUpdateInfo> taskListener = info -> {
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        appUpdateManager.startUpdateFlowForResult(info, activityLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                    }
                };
                appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, taskListener);
                ActivityResultContracts.StartIntentSenderForResult activityResultContract = new ActivityResultContracts.StartIntentSenderForResult();
                MainConsentListener consentListener = new MainConsentListener(this);
                activityLauncher = registerForActivityResult(activityResultContract, consentListener);
            }
        } catch (Exception ignored) {
        }
        // This reads the purchase flag before the ad-failure check below. A reset made there only
        // takes effect from the next launch.
        alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);

        dialog = new Dialog(this);
        // With no stored value this is false, so a fresh install starts on the dark colours.
        isLightTheme = prefs.getBoolean("dayornight_st", false);
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        // These stored values, with defaults 229 and 185, always replace the field initializers of
        // 233 and 198.
        accentRed = prefs.getInt("1_favourite_button_st", 229);
        accentGreen = prefs.getInt("2_favourite_button_st", 185);
        setupBottomBarImages();
        // The failure flag is cleared as soon as it is seen, so one failure triggers this check
        // only once. The purchase flag and the online-check count are reset only when at least 4
        // ads were counted, one was loaded and none was shown.
        if (AdFlags.adFailed) {
            AdFlags.adFailed = false;
            int adCount = AdFlags.adCount;
            boolean adLodded = AdFlags.adLoaded;
            boolean adShown = AdFlags.adShown;
            if (adCount >= 4 && !adShown && adLodded) {
                editor.putBoolean("alreadypurchased_st", false);
                editor.putInt("total_online_check_st", 0);
                editor.apply();
            }
        }

        // darkTextColor holds white and lightTextColor holds black.
        darkTextColor = getResources().getColor(R.color.white);
        lightTextColor = getResources().getColor(R.color.black);

        arrowIcons[0] = findViewById(R.id.cal_fav_image_0);
        arrowIcons[1] = findViewById(R.id.cal_fav_image_1);

        displayText = findViewById(R.id.ft_in_minus_text);
        displayText.setVisibility(View.GONE);

        rootLayout = findViewById(R.id.back_ground_layout);
        calculatorLayout = findViewById(R.id.Calculator_layout);
        addUnitLayout = findViewById(R.id.Main_open_layout);
        constructionTableLayout = findViewById(R.id.constrcution_table_layout);

        calculatorMode = prefs.getBoolean("calculator_mode_st", false);
        converterScroll = findViewById(R.id.ft_in_scroll_view);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        floatingButtonsSlideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_floating_buttons);

        constantsLayout = findViewById(R.id.rcc_list_layout);
        concreteLayout = findViewById(R.id.construction_list_layout);
        fillingContainer = findViewById(R.id.filling_list_layout);
        constructionTableLayout = findViewById(R.id.constrcution_table_layout);
        converterContainer = findViewById(R.id.unit_converter_list_layout);
        areaContainer = findViewById(R.id.area_list_layout);
        conversionLayout = findViewById(R.id.volume_list_layout);
        fractionsLayout = findViewById(R.id.tank_volume_list_layout);
        container = findViewById(R.id.triangle_list_tbr);

        buttonConstructionScrollView = findViewById(R.id.srv_buttonconsist);

        adContainer = findViewById(R.id.floating_button_frame);
        // INVISIBLE rather than GONE, so the frame keeps its space in the layout.
        adContainer.setVisibility(View.INVISIBLE);

        advancedScroll = findViewById(R.id.m_scroll);
        historyScroll = findViewById(R.id.history_scroll);
        historyRow = findViewById(R.id.bottom_share_bar_layout);
        buttonPanel = findViewById(R.id.usertext);
        basicHistoryTable = findViewById(R.id.simple_number_button_tbr);
        advancedTable = findViewById(R.id.scientific_number_button_tbr);
        feetInchLayout = findViewById(R.id.feet_inch_layout);

        clearButton = findViewById(R.id.history_clear_button);
        bottomBarImage = findViewById(R.id.share_button_image);
        equalsButton = findViewById(R.id.open_keyboard_button);
        feetInchButtonImage = findViewById(R.id.feet_inch_button_image_0);


        // All 61 slots must be filled. The loop near the end sets a listener on every entry, so an
        // id missing from the layout throws a NullPointerException there.
        buttons[0] = findViewById(R.id.keyboard_button_0);
        buttons[1] = findViewById(R.id.keyboard_button_1);
        buttons[2] = findViewById(R.id.keyboard_button_2);
        buttons[3] = findViewById(R.id.keyboard_button_3);
        buttons[4] = findViewById(R.id.keyboard_button_4);
        buttons[5] = findViewById(R.id.keyboard_button_5);
        buttons[6] = findViewById(R.id.keyboard_button_6);
        buttons[7] = findViewById(R.id.keyboard_button_7);
        buttons[8] = findViewById(R.id.keyboard_button_8);
        buttons[9] = findViewById(R.id.keyboard_button_9);
        buttons[10] = findViewById(R.id.keyboard_button_10);
        buttons[11] = findViewById(R.id.keyboard_button_11);
        buttons[12] = findViewById(R.id.keyboard_button_12);

        buttons[13] = findViewById(R.id.keyboard_button_13);
        buttons[14] = findViewById(R.id.keyboard_button_14);
        buttons[15] = findViewById(R.id.keyboard_button_15);
        buttons[16] = findViewById(R.id.keyboard_button_16);
        buttons[17] = findViewById(R.id.keyboard_button_17);
        buttons[18] = findViewById(R.id.keyboard_button_18);
        buttons[19] = findViewById(R.id.keyboard_button_19);

        buttons[20] = findViewById(R.id.keyboard_button_20);
        buttons[21] = findViewById(R.id.keyboard_button_21);
        buttons[22] = findViewById(R.id.keyboard_button_22);
        buttons[23] = findViewById(R.id.keyboard_button_23);
        buttons[24] = findViewById(R.id.keyboard_button_24);
        buttons[25] = findViewById(R.id.keyboard_button_25);
        buttons[26] = findViewById(R.id.keyboard_button_26);

        buttons[27] = findViewById(R.id.keyboard_button_27);
        buttons[28] = findViewById(R.id.keyboard_button_28);
        buttons[29] = findViewById(R.id.keyboard_button_29);
        buttons[30] = findViewById(R.id.keyboard_button_30);
        buttons[31] = findViewById(R.id.keyboard_button_31);
        buttons[32] = findViewById(R.id.keyboard_button_32);
        buttons[33] = findViewById(R.id.keyboard_button_33);

        buttons[34] = findViewById(R.id.keyboard_button_34);
        buttons[35] = findViewById(R.id.keyboard_button_35);
        buttons[36] = findViewById(R.id.keyboard_button_36);
        buttons[37] = findViewById(R.id.keyboard_button_37);
        buttons[38] = findViewById(R.id.keyboard_button_38);
        buttons[39] = findViewById(R.id.keyboard_button_39);
        buttons[40] = findViewById(R.id.keyboard_button_40);

        buttons[41] = findViewById(R.id.keyboard_button_41);
        buttons[42] = findViewById(R.id.keyboard_button_42);
        buttons[43] = findViewById(R.id.keyboard_button_43);
        buttons[44] = findViewById(R.id.keyboard_button_44);
        buttons[45] = findViewById(R.id.keyboard_button_45);
        buttons[46] = findViewById(R.id.keyboard_button_46);
        buttons[47] = findViewById(R.id.keyboard_button_47);

        buttons[48] = findViewById(R.id.keyboard_button_48);
        buttons[49] = findViewById(R.id.keyboard_button_49);
        buttons[50] = findViewById(R.id.keyboard_button_50);
        buttons[51] = findViewById(R.id.keyboard_button_51);
        buttons[52] = findViewById(R.id.keyboard_button_52);
        buttons[53] = findViewById(R.id.keyboard_button_53);
        buttons[54] = findViewById(R.id.keyboard_button_54);

        buttons[55] = findViewById(R.id.keyboard_button_55);
        buttons[56] = findViewById(R.id.keyboard_button_56);
        buttons[57] = findViewById(R.id.keyboard_button_57);
        buttons[58] = findViewById(R.id.keyboard_button_58);
        buttons[59] = findViewById(R.id.keyboard_button_59);
        buttons[60] = findViewById(R.id.keyboard_button_60);


        adContainer2 = findViewById(R.id.bannerContianer);


        // This runs before the text fields below are bound, so those fields are still null at this
        // point.
        checkConsent();
        groupSeparator = getResources().getString(R.string.comma);
        detailsText = findViewById(R.id.m_v_text);
        historyText2 = findViewById(R.id.history_text);
        expressionText = findViewById(R.id.preCalcView);
        // Size is in sp.
        expressionText.setTextSize(25);
        inputField = findViewById(R.id.displaytext);
        inputField.setLines(2);
        // Together with the hidden soft-input mode set above, this keeps the system keyboard from
        // opening on focus. Only the on-screen keys enter text.
        inputField.setShowSoftInputOnFocus(false);

        historyText2.setShowSoftInputOnFocus(false);
        historyScroll.setVisibility(View.GONE);
        advancedScroll.setVisibility(View.GONE);
        historyRow.setVisibility(View.GONE);

        // Labels are built with the initial angleMode of 1, before the saved user data is loaded.
        updateButtonLabels(angleMode);
        updateFlagLabel();
        loadUserData();

        // Without calculator mode, the calculator panel is hidden and the home layout is shown
        // instead.
        if (calculatorMode) {
            int backgroundColor;
            if (isLightTheme) {
                UiHelper2.setMainActivityColor(this, R.color.theme_white_0, false);
                backgroundColor = R.color.theme_white_0;
            } else {
                UiHelper2.setMainActivityColor(this, R.color.theme_black_1, true);
                backgroundColor = R.color.theme_black_1;
            }
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(backgroundColor)));
            // Reopens the mode last saved as favourite. The default is 0.
            currentMode = prefs.getInt("which_cal_is_fav_st", 0);
            setMode(currentMode);
        } else {
            calculatorLayout.setVisibility(View.GONE);
            addUnitLayout.setVisibility(View.VISIBLE);
        }

        ImageView bottomBarImage0 = findViewById(R.id.bottom_bar_imge_0);
        // The stored value picks this launch's icon and is then advanced for the next launch.
        // Without a purchase it cycles 0 → 1 → 2 → 0: games icon, share, shopping. After a
        // purchase it alternates 0 → 1 → 0 and skips the shopping icon. Any other stored value is
        // reset to 0 and leaves the icon unchanged, since the switch has no default.
        developerAction = prefs.getInt("which_developer_button_selected_st", 0);
        if (developerAction == 0) {
            editor.putInt("which_developer_button_selected_st", 1);
        } else if (developerAction == 1 && !alreadyPurchased) {
            editor.putInt("which_developer_button_selected_st", 2);
        } else {
            editor.putInt("which_developer_button_selected_st", 0);
        }
        editor.apply();

        switch (developerAction) {
            case 0:
                bottomBarImage0.setImageDrawable(getDrawable(R.drawable.nikhil_games_icon));
                break;
            case 1:
                bottomBarImage0.setImageDrawable(getDrawable(R.drawable.share_texture));
                break;
            case 2:
                bottomBarImage0.setImageDrawable(getDrawable(R.drawable.shopping_texture));
                break;
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));

        // Each keypad button gets its own listener instance.
        for (Button button : buttons) {
            button.setOnTouchListener(new ButtonTouchListener3(this, 27));
        }

        // Several of these are the same views already held in arrowIcons and bottomBarImage.
        // Setting a touch listener here replaces any listener set on them earlier.
        ImageView[] images = {findViewById(R.id.back_space_button_0), findViewById(R.id.back_space_button_1), findViewById(R.id.back_button_0), findViewById(R.id.back_button_1), findViewById(R.id.history_button), findViewById(R.id.cal_fav_image_0), findViewById(R.id.cal_fav_image_1), findViewById(R.id.share_button_image), findViewById(R.id.top_bar_button_2)};
        for (ImageView image : images) {
            image.setOnTouchListener(new ButtonTouchListener3(this, 28));
        }
        // These are the same views as clearButton and equalsButton.
        Button[] buttons2 = {findViewById(R.id.history_clear_button), findViewById(R.id.open_keyboard_button)};
        for (Button button : buttons2) {
            button.setOnTouchListener(new MainActivityTouchListener(this, 1));
        }
    }
    /**
     * Each of these is reassigned whenever its panel appears, so they refer to the most recent
     * inflated view.
     */
    public View rccView;    public View rdView;

    /**
     * autoRoundEnabled also tracks the angle mode here. When it is true, AppState.degreeMode is
     * true, so each press flips both together.
     */
    public void radordegreebutton_push(View v) {
        playTapCue();
        if(autoRoundEnabled){
            // disabled
            autoRoundEnabled=false;
            AppState.degreeMode=false;
            updateFlagLabel();
        }
        else{
            // enabled
            autoRoundEnabled=true;
            AppState.degreeMode=true;
        }
        updateFlagLabel();
    }
    @SuppressLint("ClickableViewAccessibility")
    public void rcc_button(View v){
        playTapCue();

        // enabledFlags[7] is true while the rcc panel is shown. Only the appear branch sets it.
        if(enabledFlags[7]){

            // disappear
            ActivityHelpers.postDelayedShow(this,17,new Handler(Looper.getMainLooper()),500L);
            rccView.startAnimation(hideAnimation);


        }
        else if(!enabledFlags[7]){

            // appear
            rccView= getLayoutInflater().inflate(R.layout.add_rcc, null,false);
            constantsLayout.addView(rccView);
            rccView.startAnimation(showAnimation);

            // These lookups run after rccView is added to constantsLayout, so findViewById can
            // reach the inflated children through the activity's view tree. Moving them above
            // addView would break that lookup.
            ImageView rcc_weight_image= findViewById(R.id.rcc_weight_image);
            ImageView[] rccImages={
             findViewById(R.id.rcc_image_0),
             findViewById(R.id.rcc_image_1),
             findViewById(R.id.rcc_image_2),
             findViewById(R.id.rcc_image_3),
             findViewById(R.id.rcc_image_4),
             findViewById(R.id.rcc_image_5),
             findViewById(R.id.rcc_image_6),
             findViewById(R.id.rcc_image_7),
             findViewById(R.id.rcc_image_8),
             findViewById(R.id.rcc_image_9),
             findViewById(R.id.rcc_image_10),
             findViewById(R.id.rcc_image_11),
             findViewById(R.id.rcc_image_12),
             findViewById(R.id.rcc_image_13),
             findViewById(R.id.rcc_image_14),
             findViewById(R.id.rcc_image_15),
             findViewById(R.id.rcc_image_16),
             findViewById(R.id.rcc_image_17),
             findViewById(R.id.rcc_image_18),
             findViewById(R.id.rcc_image_19),
             findViewById(R.id.rcc_image_20),
             findViewById(R.id.rcc_image_21),
             findViewById(R.id.rcc_image_22),
             findViewById(R.id.rcc_image_23),
             findViewById(R.id.rcc_image_24),
             findViewById(R.id.rcc_image_25),
             findViewById(R.id.rcc_image_26),
            };
            TextView[] rccTexts={
                    findViewById(R.id.rcc_text_0),
                    findViewById(R.id.rcc_text_1),
                    findViewById(R.id.rcc_text_2),
                    findViewById(R.id.rcc_text_3),
                    findViewById(R.id.rcc_text_4),
            };

            // Highlights the toggle button that belongs to this panel while it is open.
            buttonLayouts[13].setBackgroundTintList(tintLists[1]);

            for (TextView textView : rccTexts) textView.setBackgroundTintList(tintLists[1]);

            // Black text is used when isLightTheme equals themeFlags[0], and white otherwise. For
            // example, light theme with flag true gives black, and dark theme with flag false also
            // gives black.
            if(isLightTheme){
                if(themeFlags[0])
                {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[26]);
                    for (TextView rccText : rccTexts) rccText.setTextColor(getResources().getColor(R.color.black));
                }
                else
                {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[26]);
                    for (TextView rccText : rccTexts) rccText.setTextColor(getResources().getColor(R.color.white));
                }
            }
            else{
                if(themeFlags[0])
                {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[26]);
                    for (TextView rccText : rccTexts) rccText.setTextColor(getResources().getColor(R.color.white));

                }
                else{
                    UiHelper2.setMainTextColor(this,R.color.black,textViews[26]);
                    for (TextView rccText : rccTexts) rccText.setTextColor(getResources().getColor(R.color.black));
                }
            }

            ColorStateList tintList = UiHelper2.mainColorStateList(this, R.color.black);

            if(isLightTheme){
                ((LinearLayout) findViewById(R.id.add_rcc_layout)).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                rcc_weight_image.setImageTintList(tintList);
                rccImages[0].setImageTintList(tintList);
                rccImages[2].setImageTintList(tintList);
                rccImages[3].setImageTintList(tintList);
                rccImages[4].setImageTintList(tintList);
                rccImages[10].setImageTintList(tintList);
                rccImages[14].setImageTintList(tintList);
                rccImages[15].setImageTintList(tintList);
                rccImages[18].setImageTintList(tintList);
                rccImages[22].setImageTintList(tintList);
                rccImages[24].setImageTintList(tintList);
            }
            if(useAltTint){
                if(isLightTheme){
                    // With useAltTint in the light theme, this loop tints every index from 1 to 26
                    // except the ones tinted above, so all 27 images end up with tintList. The
                    // loop starts at 1 because index 0 was already tinted. In the dark theme
                    // nothing is tinted here.
                    for (int i = 1; i < rccImages.length; i++) {
                        if(i==2 || i==3 || i==4 || i==10 || i==14 || i==15 || i==18 || i==22 || i==24) continue;// already tinted above
                        rccImages[i].setImageTintList(tintList);
                    }
                }
            }
            else if(!useAltTint){
                rccImages[1].setImageTintList(tintLists[2]);
                rccImages[5].setImageTintList(tintLists[2]);
                rccImages[6].setImageTintList(tintLists[2]);
                rccImages[7].setImageTintList(tintLists[2]);
                rccImages[8].setImageTintList(tintLists[2]);
                rccImages[9].setImageTintList(tintLists[2]);
                rccImages[11].setImageTintList(tintLists[2]);
                rccImages[12].setImageTintList(tintLists[2]);
                rccImages[13].setImageTintList(tintLists[2]);
                rccImages[16].setImageTintList(tintLists[2]);
                rccImages[17].setImageTintList(tintLists[2]);
                rccImages[19].setImageTintList(tintLists[2]);
                rccImages[20].setImageTintList(tintLists[2]);
                rccImages[21].setImageTintList(tintLists[2]);
                rccImages[23].setImageTintList(tintLists[2]);
                rccImages[25].setImageTintList(tintLists[2]);
                rccImages[26].setImageTintList(tintLists[2]);
            }
            // This runs after every panel is themed, so any shared sections are refreshed once the
            // new views exist.
            applyThemeToDirtySections();

            // This is posted 50 ms after the panel is built and themed, with code 18.
            ActivityHelpers.postDelayedShow(this, 18, new Handler(Looper.getMainLooper()), 50L);

            // The flag is set only after theming, so the next press takes the hide branch.
            enabledFlags[7]=true;

            // This holds 28 entries: the 27 numbered click areas and the unnumbered
            // rcc_layout_click. All of them get the same listener code, 11.
            LinearLayout[] rccLayouts={
                    findViewById(R.id.rcc_layout_click_0),
                    findViewById(R.id.rcc_layout_click_1),
                    findViewById(R.id.rcc_layout_click_2),
                    findViewById(R.id.rcc_layout_click_3),
                    findViewById(R.id.rcc_layout_click_4),
                    findViewById(R.id.rcc_layout_click_5),
                    findViewById(R.id.rcc_layout_click_6),
                    findViewById(R.id.rcc_layout_click_7),
                    findViewById(R.id.rcc_layout_click_8),
                    findViewById(R.id.rcc_layout_click_9),
                    findViewById(R.id.rcc_layout_click_10),
                    findViewById(R.id.rcc_layout_click_11),
                    findViewById(R.id.rcc_layout_click_12),
                    findViewById(R.id.rcc_layout_click_13),
                    findViewById(R.id.rcc_layout_click_14),
                    findViewById(R.id.rcc_layout_click_15),
                    findViewById(R.id.rcc_layout_click_16),
                    findViewById(R.id.rcc_layout_click_17),
                    findViewById(R.id.rcc_layout_click_18),
                    findViewById(R.id.rcc_layout_click_19),
                    findViewById(R.id.rcc_layout_click_20),
                    findViewById(R.id.rcc_layout_click_21),
                    findViewById(R.id.rcc_layout_click_22),
                    findViewById(R.id.rcc_layout_click_23),
                    findViewById(R.id.rcc_layout_click_24),
                    findViewById(R.id.rcc_layout_click_25),
                    findViewById(R.id.rcc_layout_click_26),
                    findViewById(R.id.rcc_layout_click),};
            for (int i = 0; i < rccLayouts.length; i++) {
                if(isLightTheme)UiHelper2.setLayoutTint(this,R.color.theme_white_1,rccLayouts[i]);
                rccLayouts[i].setOnTouchListener(new ButtonTouchListener3(this,11));
                // Row N opens entry 133 + N, the RCC mode N; the unnumbered last row the RCC weight (132).
                int entry = i < 27 ? 133 + i : 132;
                rccLayouts[i].setOnClickListener(row -> { playTapCue(); launchSelection(entry); });
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void rd_layout_button(View view){
        playTapCue();
        // enabledFlags[11] tracks the rd panel in the same way that index 7 tracks rcc.
        if(enabledFlags[11]){
            // disappear
            ActivityHelpers.postDelayedShow(this,21,new Handler(Looper.getMainLooper()),500L);
            rdView.startAnimation(hideAnimation);
        }
        else if(!enabledFlags[11]){
            // appear
            rdView= getLayoutInflater().inflate(R.layout.add_finance_rd_list_layout, null,false);
            converterLayout.addView(rdView);
            rdView.startAnimation(showAnimation);

            Button[] rdButtons = {
                    findViewById(R.id.b_rd_0),
                    findViewById(R.id.b_rd_1),
                    findViewById(R.id.b_rd_2)
            };

            // buttonLayouts[43] and textViews[86] are this panel's toggle button and label.
            buttonLayouts[43].setBackgroundTintList(tintLists[1]);

            if(isLightTheme){

                if(themeFlags[0])(textViews[86]).setTextColor(getResources().getColor(R.color.black));
                else (textViews[86]).setTextColor(getResources().getColor(R.color.white));
            }
            else{

                if(themeFlags[0])(textViews[86]).setTextColor(getResources().getColor(R.color.white));
                else (textViews[86]).setTextColor(getResources().getColor(R.color.black));
            }

            if(isLightTheme){
                UiHelper2.setLayoutTint(this, R.color.theme_white_1,findViewById(R.id.add_rd_layout));

                for (Button button : rdButtons) button.setTextColor(getResources().getColor(R.color.black));
            }

            // This runs after the light-theme loop, so it overrides the black text on buttons 1
            // and 2. Swapping the two blocks would lose this colour.
            if(!useAltTint){
                rdButtons[1].setTextColor(textColors[2]);
                rdButtons[2].setTextColor(textColors[2]);
            }
            applyThemeToDirtySections();

            enabledFlags[11]=true;

            for (int i = 0; i < rdButtons.length; i++) {
                if(isLightTheme)rdButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                rdButtons[i].setOnTouchListener(new ButtonTouchListener3(this,15));
                int entry = 213 + i;
                rdButtons[i].setOnClickListener(row -> { playTapCue(); launchSelection(entry); });
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void roi_layout_button(View view){
        playTapCue();
        // enabledFlags[14] tracks the roi panel. It is shown in overlayView inside roiContainer.
        if(enabledFlags[14]){
            // disappear
            ActivityHelpers.postDelayedShow(this,24,new Handler(Looper.getMainLooper()),500L);
            overlayView.startAnimation(hideAnimation);
        }
        else if(!enabledFlags[14]){
            // appear
            overlayView= getLayoutInflater().inflate(R.layout.add_finance_roi_list_layout, null,false);
            roiContainer.addView(overlayView);
            overlayView.startAnimation(showAnimation);

            Button[] button = {
                    findViewById(R.id.b_roi_0),
                    findViewById(R.id.b_roi_1)};

            // buttonLayouts[46] and textViews[92] and [93] belong to the roi panel.
            buttonLayouts[46].setBackgroundTintList(tintLists[1]);

            if(isLightTheme){
                if(themeFlags[0])
                {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[92]);
                    (textViews[93]).setTextColor(getResources().getColor(R.color.black));
                }
                else{
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[92]);
                    (textViews[93]).setTextColor(getResources().getColor(R.color.white));
                }
            }
            else{
                if(themeFlags[0])
                {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[92]);
                    (textViews[93]).setTextColor(getResources().getColor(R.color.white));
                }
                else{
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[92]);
                    (textViews[93]).setTextColor(getResources().getColor(R.color.black));
                }
            }

            if(isLightTheme){
                UiHelper2.setLayoutTint(this,R.color.theme_white_1,findViewById(R.id.add_roi_layout));

                for (Button buttons: button) buttons.setTextColor(getResources().getColor(R.color.black));
            }

            // This comes after the light-theme loop on purpose, so button 1 keeps textColors[2]
            // instead of black.
            if(!useAltTint)button[1].setTextColor(textColors[2]);
            applyThemeToDirtySections();

            enabledFlags[14]=true;

            for (int i = 0; i < button.length; i++) {
                if(isLightTheme)button[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                button[i].setOnTouchListener(new ButtonTouchListener3(this,19));
                int entry = 223 + i;
                button[i].setOnClickListener(row -> { playTapCue(); launchSelection(entry); });
            }
        }
    }
    /**
     * Holds the last inflated simple interest view; the hide animation on the collapse path
     * targets this reference.
     */
    public View simpleInterestDivider;
    public View fractionDivider;
    public View sipDivider;
    public View sectionDivider;
    public boolean extraOptionEnabled = false;

    /**
     * Toggles the simple interest section inside percentLayout. When it is shown, it is collapsed;
     * otherwise it is inflated, themed and its four buttons get touch listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void simple_interest_layout_button(View view) {

        // This runs before the flag check, so it sees the state from before this tap.
        playTapCue();

        // True means the section view is attached. The collapse branch leaves the flag as it is,
        // starts the hide animation and posts the delayed call with id 25 after 500 ms.
        if (enabledFlags[15]) {

            ActivityHelpers.postDelayedShow(this, 25, new Handler(Looper.getMainLooper()), 500L);
            simpleInterestDivider.startAnimation(hideAnimation);

        } else if (!enabledFlags[15]) {

            // The layout is inflated with a null root, so the root element's layout_ attributes
            // are dropped. addView then gives it percentLayout's default LinearLayout params.
            simpleInterestDivider = getLayoutInflater().inflate(R.layout.add_finance_simple_interest_list_layout, null, false);
            percentLayout.addView(simpleInterestDivider);
            simpleInterestDivider.startAnimation(showAnimation);

            // These lookups must stay after addView. findViewById searches the activity's window
            // hierarchy, and the inflated section only becomes part of it once attached, so moving
            // them above addView would return null.
            Button b_simple_interest_0 = findViewById(R.id.b_simple_interest_0);
            Button b_simple_interest_1 = findViewById(R.id.b_simple_interest_1);
            Button b_simple_interest_2 = findViewById(R.id.b_simple_interest_2);
            Button b_simple_interest_3 = findViewById(R.id.b_simple_interest_3);

            buttonLayouts[39].setBackgroundTintList(tintLists[1]);

            // Header text is black when isLightTheme and themeFlags[0] agree and white when they
            // differ. For example, light theme with themeFlags[0] false gives white.
            if (isLightTheme) {

                if (themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[78]);
                    textViews[79].setTextColor(getResources().getColor(R.color.black));

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[78]);
                    textViews[79].setTextColor(getResources().getColor(R.color.white));

                }

            } else {

                if (!themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[78]);
                    textViews[79].setTextColor(getResources().getColor(R.color.black));

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[78]);
                    textViews[79].setTextColor(getResources().getColor(R.color.white));

                }

            }

            if (isLightTheme) {

                UiHelper2.setLayoutTint(this, R.color.theme_white_1, findViewById(R.id.add_simple_layout));
                for (int i = 0; i < 4; i++) {

                    Button[] btnArray = {b_simple_interest_0, b_simple_interest_1, b_simple_interest_2, b_simple_interest_3};
                    (btnArray[i]).setTextColor(getResources().getColor(R.color.black));

                }

            }

            // This runs after the black loop above, so in light theme buttons 1 and 3 end with
            // textColors[2] and only 0 and 2 stay black.
            if (!useAltTint) {

                b_simple_interest_1.setTextColor(textColors[2]);
                b_simple_interest_3.setTextColor(textColors[2]);

            }

            // This is called before enabledFlags[15] is set, so any read of that flag during the
            // call still sees false.
            applyThemeToDirtySections();

            enabledFlags[15] = true;

            // Touch listeners are attached in every theme; only the background tint is limited to
            // light theme.
            for (int i = 0; i < 4; i++) {

                if (isLightTheme) {

                    Button[] btnArray = {b_simple_interest_0, b_simple_interest_1, b_simple_interest_2, b_simple_interest_3};
                    (btnArray[i]).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                }
                Button[] btnArray = {b_simple_interest_0, b_simple_interest_1, b_simple_interest_2, b_simple_interest_3};
                (btnArray[i]).setOnTouchListener(new ButtonTouchListener3(this, 20));
                int entry = 203 + i;
                (btnArray[i]).setOnClickListener(row -> { playTapCue(); launchSelection(entry); });

            }

        }

    }

    /**
     * Toggles the SIP section inside currencyLayout. It follows the simple interest steps, with
     * three buttons, enabledFlags[13] and delayed-call id 23.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void sip_layout_button(View view) {

        playTapCue();

        if (enabledFlags[13]) {

            ActivityHelpers.postDelayedShow(this, 23, new Handler(Looper.getMainLooper()), 500L);
            sipDivider.startAnimation(hideAnimation);

        } else if (!enabledFlags[13]) {

            sipDivider = getLayoutInflater().inflate(R.layout.add_finance_sip_list_layout, null, false);
            currencyLayout.addView(sipDivider);
            sipDivider.startAnimation(showAnimation);

            // These lookups are valid only after addView has attached sipDivider; before that they
            // return null.
            Button b_sip_0 = findViewById(R.id.b_sip_0);
            Button b_sip_1 = findViewById(R.id.b_sip_1);
            Button b_sip_2 = findViewById(R.id.b_sip_2);

            buttonLayouts[45].setBackgroundTintList(tintLists[1]);

            if (isLightTheme) {

                if (themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[90]);
                    textViews[91].setTextColor(getResources().getColor(R.color.black));

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[90]);
                    textViews[91].setTextColor(getResources().getColor(R.color.white));

                }

            } else {

                if (!themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[90]);
                    textViews[91].setTextColor(getResources().getColor(R.color.black));

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[90]);
                    textViews[91].setTextColor(getResources().getColor(R.color.white));

                }

            }

            if (isLightTheme) {

                UiHelper2.setLayoutTint(this, R.color.theme_white_1, findViewById(R.id.add_sip_layout));
                for (int i = 0; i < 3; i++) {

                    Button[] btnArray = {b_sip_0, b_sip_1, b_sip_2};
                    (btnArray[i]).setTextColor(getResources().getColor(R.color.black));

                }

            }

            // This runs after the black loop, so b_sip_1 and b_sip_2 end with textColors[2] while
            // b_sip_0 keeps black.
            if (!useAltTint) {

                b_sip_1.setTextColor(textColors[2]);
                b_sip_2.setTextColor(textColors[2]);

            }

            applyThemeToDirtySections();

            // The flag is set after applyThemeToDirtySections, matching the order in the simple
            // interest toggle.
            enabledFlags[13] = true;

            for (int i = 0; i < 3; i++) {

                if (isLightTheme) {

                    Button[] btnArray = {b_sip_0, b_sip_1, b_sip_2};
                    (btnArray[i]).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                }
                Button[] btnArray = {b_sip_0, b_sip_1, b_sip_2};
                (btnArray[i]).setOnTouchListener(new ButtonTouchListener3(this, 18));
                int entry = 220 + i;
                (btnArray[i]).setOnClickListener(row -> { playTapCue(); launchSelection(entry); });

            }

        }

    }

    /**
     * Toggles the tank volume section inside fractionsLayout, tracked by enabledFlags[3]. On open
     * it tints 27 icons and wires 27 click rows.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void tank_volume_button(View view) {

        playTapCue();

        if (enabledFlags[3]) {

            ActivityHelpers.postDelayedShow(this, 9, new Handler(Looper.getMainLooper()), 500L);
            fractionDivider.startAnimation(hideAnimation);

        } else if (!enabledFlags[3]) {

            // The new view replaces the reference in fractionDivider; the collapse path animates
            // whatever was stored last.
            fractionDivider = getLayoutInflater().inflate(R.layout.add_tank_volume, null, false);
            fractionsLayout.addView(fractionDivider);
            fractionDivider.startAnimation(showAnimation);

            // These lookups depend on fractionDivider having been attached by addView just above.
            ImageView tank_volume_image_0 = findViewById(R.id.tank_volume_image_0);
            ImageView tank_volume_image_1 = findViewById(R.id.tank_volume_image_1);
            ImageView tank_volume_image_2 = findViewById(R.id.tank_volume_image_2);
            ImageView tank_volume_image_3 = findViewById(R.id.tank_volume_image_3);
            ImageView tank_volume_image_4 = findViewById(R.id.tank_volume_image_4);
            ImageView tank_volume_image_5 = findViewById(R.id.tank_volume_image_5);
            ImageView tank_volume_image_6 = findViewById(R.id.tank_volume_image_6);
            ImageView tank_volume_image_7 = findViewById(R.id.tank_volume_image_7);
            ImageView tank_volume_image_8 = findViewById(R.id.tank_volume_image_8);
            ImageView tank_volume_image_9 = findViewById(R.id.tank_volume_image_9);
            ImageView tank_volume_image_10 = findViewById(R.id.tank_volume_image_10);
            ImageView tank_volume_image_11 = findViewById(R.id.tank_volume_image_11);
            ImageView tank_volume_image_12 = findViewById(R.id.tank_volume_image_12);
            ImageView tank_volume_image_13 = findViewById(R.id.tank_volume_image_13);
            ImageView tank_volume_image_14 = findViewById(R.id.tank_volume_image_14);
            ImageView tank_volume_image_15 = findViewById(R.id.tank_volume_image_15);
            ImageView tank_volume_image_16 = findViewById(R.id.tank_volume_image_16);
            ImageView tank_volume_image_17 = findViewById(R.id.tank_volume_image_17);
            ImageView tank_volume_image_18 = findViewById(R.id.tank_volume_image_18);
            ImageView tank_volume_image_19 = findViewById(R.id.tank_volume_image_19);
            ImageView tank_volume_image_20 = findViewById(R.id.tank_volume_image_20);
            ImageView tank_volume_image_21 = findViewById(R.id.tank_volume_image_21);
            ImageView tank_volume_image_22 = findViewById(R.id.tank_volume_image_22);
            ImageView tank_volume_image_23 = findViewById(R.id.tank_volume_image_23);
            ImageView tank_volume_image_24 = findViewById(R.id.tank_volume_image_24);
            ImageView tank_volume_image_25 = findViewById(R.id.tank_volume_image_25);
            ImageView tank_volume_image_26 = findViewById(R.id.tank_volume_image_26);

            buttonLayouts[5].setBackgroundTintList(tintLists[1]);

            if (isLightTheme) {

                if (themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[10]);
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[11]);

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[10]);
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[11]);

                }

            } else {

                if (!themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[10]);
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[11]);

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[10]);
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[11]);

                }

            }

            // The icons fall into two groups. Fifteen of them (0, 3 to 6, 8, 13, 14, 17 to 20, 24
            // to 26) are tinted black only in light theme; the other twelve follow useAltTint
            // below.
            ColorStateList tankVolumeImageTint = UiHelper2.mainColorStateList(this, R.color.black);

            if (isLightTheme) {

                ((LinearLayout) findViewById(R.id.add_tank_volume_layout)).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                tank_volume_image_0.setImageTintList(tankVolumeImageTint);
                tank_volume_image_3.setImageTintList(tankVolumeImageTint);
                tank_volume_image_4.setImageTintList(tankVolumeImageTint);
                tank_volume_image_5.setImageTintList(tankVolumeImageTint);
                tank_volume_image_6.setImageTintList(tankVolumeImageTint);
                tank_volume_image_8.setImageTintList(tankVolumeImageTint);
                tank_volume_image_13.setImageTintList(tankVolumeImageTint);
                tank_volume_image_14.setImageTintList(tankVolumeImageTint);
                tank_volume_image_17.setImageTintList(tankVolumeImageTint);
                tank_volume_image_18.setImageTintList(tankVolumeImageTint);
                tank_volume_image_19.setImageTintList(tankVolumeImageTint);
                tank_volume_image_20.setImageTintList(tankVolumeImageTint);
                tank_volume_image_24.setImageTintList(tankVolumeImageTint);
                tank_volume_image_25.setImageTintList(tankVolumeImageTint);
                tank_volume_image_26.setImageTintList(tankVolumeImageTint);

            }

            // With useAltTint in dark theme, the twelve icons keep the tint set by the layout.
            // Without useAltTint they take tintLists[2] in either theme.
            if (useAltTint) {

                if (isLightTheme) {

                    tank_volume_image_1.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_2.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_7.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_9.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_10.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_11.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_12.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_15.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_16.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_21.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_22.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_23.setImageTintList(tankVolumeImageTint);

                }

            } else {

                tank_volume_image_1.setImageTintList(tintLists[2]);
                tank_volume_image_2.setImageTintList(tintLists[2]);
                tank_volume_image_7.setImageTintList(tintLists[2]);
                tank_volume_image_9.setImageTintList(tintLists[2]);
                tank_volume_image_10.setImageTintList(tintLists[2]);
                tank_volume_image_11.setImageTintList(tintLists[2]);
                tank_volume_image_12.setImageTintList(tintLists[2]);
                tank_volume_image_15.setImageTintList(tintLists[2]);
                tank_volume_image_16.setImageTintList(tintLists[2]);
                tank_volume_image_21.setImageTintList(tintLists[2]);
                tank_volume_image_22.setImageTintList(tintLists[2]);
                tank_volume_image_23.setImageTintList(tintLists[2]);

            }

            applyThemeToDirtySections();

            // This is posted on every open, 50 ms later, and is separate from the 500 ms call with
            // id 9 on the collapse path.
            ActivityHelpers.postDelayedShow(this, 10, new Handler(Looper.getMainLooper()), 50L);

            enabledFlags[3] = true;

            LinearLayout[] clickLayouts = {(LinearLayout) findViewById(R.id.tank_volume_layout_click_0), (LinearLayout) findViewById(R.id.tank_volume_layout_click_1), (LinearLayout) findViewById(R.id.tank_volume_layout_click_2), (LinearLayout) findViewById(R.id.tank_volume_layout_click_3), (LinearLayout) findViewById(R.id.tank_volume_layout_click_4), (LinearLayout) findViewById(R.id.tank_volume_layout_click_5), (LinearLayout) findViewById(R.id.tank_volume_layout_click_6), (LinearLayout) findViewById(R.id.tank_volume_layout_click_7), (LinearLayout) findViewById(R.id.tank_volume_layout_click_8), (LinearLayout) findViewById(R.id.tank_volume_layout_click_9), (LinearLayout) findViewById(R.id.tank_volume_layout_click_10), (LinearLayout) findViewById(R.id.tank_volume_layout_click_11), (LinearLayout) findViewById(R.id.tank_volume_layout_click_12), (LinearLayout) findViewById(R.id.tank_volume_layout_click_13), (LinearLayout) findViewById(R.id.tank_volume_layout_click_14), (LinearLayout) findViewById(R.id.tank_volume_layout_click_15), (LinearLayout) findViewById(R.id.tank_volume_layout_click_16), (LinearLayout) findViewById(R.id.tank_volume_layout_click_17), (LinearLayout) findViewById(R.id.tank_volume_layout_click_18), (LinearLayout) findViewById(R.id.tank_volume_layout_click_19), (LinearLayout) findViewById(R.id.tank_volume_layout_click_20), (LinearLayout) findViewById(R.id.tank_volume_layout_click_21), (LinearLayout) findViewById(R.id.tank_volume_layout_click_22), (LinearLayout) findViewById(R.id.tank_volume_layout_click_23), (LinearLayout) findViewById(R.id.tank_volume_layout_click_24), (LinearLayout) findViewById(R.id.tank_volume_layout_click_25), (LinearLayout) findViewById(R.id.tank_volume_layout_click_26)};

            // The bound of 27 must equal the length of clickLayouts (rows 0 to 26); a longer array
            // leaves rows unwired, and a shorter one throws.
            for (int i = 0; i < 27; i++) {

                if (isLightTheme) {

                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, clickLayouts[i]);

                }
                (clickLayouts[i]).setOnTouchListener(new ButtonTouchListener3(this, 6));

            }

        }

    }
    public View currentView;

    @SuppressLint("ClickableViewAccessibility")
    public void triangle_calculator_button(View view) {
        playTapCue();
            if (enabledFlags[4]) {
                // Code 11 fires 500 ms later, giving the hide animation time to play before that
                // action runs.
                ActivityHelpers.postDelayedShow(this, 11, new Handler(Looper.getMainLooper()), 500L);

                currentView.startAnimation(hideAnimation);
            } else if (!enabledFlags[4]) {
                // Inflated with no parent and attached on the next line. The activity-level
                // findViewById calls below can only reach the panel's views after this addView.
                currentView = getLayoutInflater().inflate(R.layout.add_trigonometry, null, false);
                container.addView(currentView);
                currentView.startAnimation(showAnimation);

                ImageView[] triangle_image_views = {
                        findViewById(R.id.trinagle_image_0),
                        findViewById(R.id.trinagle_image_1),
                        findViewById(R.id.trinagle_image_2),
                        findViewById(R.id.trinagle_image_3),
                        findViewById(R.id.trinagle_image_4),
                        findViewById(R.id.trinagle_image_5),
                        findViewById(R.id.trinagle_image_6),
                        findViewById(R.id.trinagle_image_7),
                        findViewById(R.id.trinagle_image_8),
                        findViewById(R.id.trinagle_image_9),
                        findViewById(R.id.trinagle_image_10),
                        findViewById(R.id.trinagle_image_11),
                        findViewById(R.id.trinagle_image_12),
                        findViewById(R.id.trinagle_image_13),
                        findViewById(R.id.trinagle_image_14),
                        findViewById(R.id.trinagle_image_15),
                        findViewById(R.id.trinagle_image_16),
                        findViewById(R.id.trinagle_image_17),
                        findViewById(R.id.trinagle_image_18),
                };
                TextView[] tri_title_text = {
                        findViewById(R.id.tri_title_text_0),
                        findViewById(R.id.tri_title_text_1),
                        findViewById(R.id.tri_title_text_2),
                        findViewById(R.id.tri_title_text_3),
                };

                // buttonLayouts[8] and the four title texts get tintLists[1] in both themes.
                buttonLayouts[8].setBackgroundTintList(tintLists[1]);

                for (int i = 0; i < 4; i++) {
                    tri_title_text[i].setBackgroundTintList(tintLists[1]);
                }

                // Example: light theme with themeFlags[0] true gives black, dark theme with true
                // gives white, and dark theme with false gives black again.
                if (isLightTheme) {
                    if (themeFlags[0]) {
                        UiHelper2.setMainTextColor(this, R.color.black, textViews[16]);
                        UiHelper2.setMainTextColor(this, R.color.black, textViews[17]);
                        for (int i = 0; i < 4; i++) {
                            tri_title_text[i].setTextColor(getResources().getColor(R.color.black));
                        }
                    } else {
                        UiHelper2.setMainTextColor(this, R.color.white, textViews[16]);
                        UiHelper2.setMainTextColor(this, R.color.white, textViews[17]);
                        for (int i = 0; i < 4; i++) {
                            tri_title_text[i].setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                } else {
                    if (themeFlags[0]) {
                        UiHelper2.setMainTextColor(this, R.color.white, textViews[16]);
                        UiHelper2.setMainTextColor(this, R.color.white, textViews[17]);
                        for (int i = 0; i < 4; i++) {
                            tri_title_text[i].setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        UiHelper2.setMainTextColor(this, R.color.black, textViews[16]);
                        UiHelper2.setMainTextColor(this, R.color.black, textViews[17]);
                        for (int i = 0; i < 4; i++) {
                            tri_title_text[i].setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                }

                // Built once and shared by both tint blocks below.
                ColorStateList mainTextColor = UiHelper2.mainColorStateList(this, R.color.black);
                if (isLightTheme) {
                    LinearLayout main_trigonometry_linear_layout =
                            findViewById(R.id.add_trignometry_layout);
                    main_trigonometry_linear_layout.setBackgroundTintList(
                            ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                    // In light theme these eight images take the main color. The other eleven
                    // indices are handled by the useAltTint block, so together the two blocks
                    // cover all 19 images.
                    triangle_image_views[0].setImageTintList(mainTextColor);
                    triangle_image_views[5].setImageTintList(mainTextColor);
                    triangle_image_views[6].setImageTintList(mainTextColor);
                    triangle_image_views[8].setImageTintList(mainTextColor);
                    triangle_image_views[10].setImageTintList(mainTextColor);
                    triangle_image_views[12].setImageTintList(mainTextColor);
                    triangle_image_views[13].setImageTintList(mainTextColor);
                    triangle_image_views[16].setImageTintList(mainTextColor);
                }

                // With useAltTint set in dark theme, these eleven images get no tint here and keep
                // whatever the layout gives them.
                if (useAltTint) {
                    if (isLightTheme) {
                        triangle_image_views[1].setImageTintList(mainTextColor);
                        triangle_image_views[2].setImageTintList(mainTextColor);
                        triangle_image_views[3].setImageTintList(mainTextColor);
                        triangle_image_views[4].setImageTintList(mainTextColor);
                        triangle_image_views[7].setImageTintList(mainTextColor);
                        triangle_image_views[9].setImageTintList(mainTextColor);
                        triangle_image_views[11].setImageTintList(mainTextColor);
                        triangle_image_views[14].setImageTintList(mainTextColor);
                        triangle_image_views[15].setImageTintList(mainTextColor);
                        triangle_image_views[17].setImageTintList(mainTextColor);
                        triangle_image_views[18].setImageTintList(mainTextColor);
                    }

                } else {
                    if (!useAltTint) {
                        triangle_image_views[1].setImageTintList(tintLists[2]);
                        triangle_image_views[2].setImageTintList(tintLists[2]);
                        triangle_image_views[3].setImageTintList(tintLists[2]);
                        triangle_image_views[4].setImageTintList(tintLists[2]);
                        triangle_image_views[7].setImageTintList(tintLists[2]);
                        triangle_image_views[9].setImageTintList(tintLists[2]);
                        triangle_image_views[11].setImageTintList(tintLists[2]);
                        triangle_image_views[14].setImageTintList(tintLists[2]);
                        triangle_image_views[15].setImageTintList(tintLists[2]);
                        triangle_image_views[17].setImageTintList(tintLists[2]);
                        triangle_image_views[18].setImageTintList(tintLists[2]);
                    }
                }

                applyThemeToDirtySections();

                // Code 12 fires 50 ms after the show animation starts, while the panel is still
                // animating in.
                ActivityHelpers.postDelayedShow(this, 12, new Handler(Looper.getMainLooper()), 50L);

                // Set only after the panel is attached, so the next tap takes the hide path.
                enabledFlags[4] = true;

                LinearLayout[] triangle_layout_click_views = {
                        findViewById(R.id.triangle_layout_click_0),
                        findViewById(R.id.triangle_layout_click_1),
                        findViewById(R.id.triangle_layout_click_2),
                        findViewById(R.id.triangle_layout_click_3),
                        findViewById(R.id.triangle_layout_click_4),
                        findViewById(R.id.triangle_layout_click_5),
                        findViewById(R.id.triangle_layout_click_6),
                        findViewById(R.id.triangle_layout_click_7),
                        findViewById(R.id.triangle_layout_click_8),
                        findViewById(R.id.triangle_layout_click_9),
                        findViewById(R.id.triangle_layout_click_10),
                        findViewById(R.id.triangle_layout_click_11),
                        findViewById(R.id.triangle_layout_click_12),
                        findViewById(R.id.triangle_layout_click_13),
                        findViewById(R.id.triangle_layout_click_14),
                        findViewById(R.id.triangle_layout_click_15),
                        findViewById(R.id.triangle_layout_click_16),
                        findViewById(R.id.triangle_layout_click_17),
                        findViewById(R.id.triangle_layout_click_18),
                };
                // The bound 19 must match the length of triangle_layout_click_views. Every row
                // gets a ButtonTouchListener with code 7, but the background tint is applied only
                // in light theme.
                for (int i = 0; i < 19; i++) {
                    if (isLightTheme) {
                        UiHelper2.setLayoutTint(this, R.color.theme_white_1, triangle_layout_click_views[i]);
                    }
                    triangle_layout_click_views[i].setOnTouchListener(
                            new ButtonTouchListener(this, 7));
                }
            }
    }

    // Builds and shows a bottom-anchored dialog from the bottom_welcome layout with its texts,
    // images and theme colors set, then scrolls its content after a delay.
    public final void showWelcomeDialog() {
        playTapCue();
        
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_welcome);
        
        TextView text_0 = dialog.findViewById(R.id.bottom_welcome_text_0);
        TextView text_1 = dialog.findViewById(R.id.bottom_welcome_text_1);
        TextView text_2 = dialog.findViewById(R.id.bottom_welcome_text_2);
        TextView text_3 = dialog.findViewById(R.id.bottom_welcome_text_3);
        text_0.setText(getResources().getString(R.string.invoice_working_text_6));
        text_1.setText(getResources().getString(R.string.invoice_working_text_3));
        text_2.setText(getResources().getString(R.string.invoice_working_text_4));
        text_3.setText(getResources().getString(R.string.invoice_working_text_5));

        TextView tip_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
        // The tip text and its layout are hidden, but the tip text is still colored below, so it
        // is already themed if it is ever made visible.
        tip_text.setVisibility(View.GONE);

        LinearLayout tip_layout = dialog.findViewById(R.id.tip_linear_layout);
        tip_layout.setVisibility(View.GONE);

        TextView button_text = dialog.findViewById(R.id.bottom_welcome_text_button_0);
        TextView title_text = dialog.findViewById(R.id.bottom_welcome_title_text);
        title_text.setText(getResources().getString(R.string.invoice_working_text_0));
        button_text.setText(getResources().getString(R.string.invoice_working_text_1));
        
        ImageView close_image_view = dialog.findViewById(R.id.bottom_welcome_image_0);
        ImageView image_view_1 = dialog.findViewById(R.id.bottom_welcome_image_1);
        ImageView image_view_2 = dialog.findViewById(R.id.bottom_welcome_image_2);
        ImageView image_view_3 = dialog.findViewById(R.id.bottom_welcome_image_3);

        close_image_view.setImageResource(R.drawable.pro_arrow_texture);
        image_view_1.setImageResource(R.drawable.pro_arrow_texture);
        image_view_2.setImageResource(R.drawable.pro_arrow_texture);
        image_view_3.setImageResource(R.drawable.pro_arrow_texture);

        ScrollView scrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);

        LottieAnimationView wave_view =
                dialog.findViewById(R.id.bottom_welcome_lottie_anim);
        wave_view.setAnimation(R.raw.animation_lottie_13);

        // The button takes tintLists[1] and the five separator views take tintLists[2], in both
        // themes.
        button_text.setBackgroundTintList(tintLists[1]);

        View[] view_0 = {
                dialog.findViewById(R.id.welcome_view_0),
                dialog.findViewById(R.id.welcome_view_1),
                dialog.findViewById(R.id.welcome_view_2),
                dialog.findViewById(R.id.welcome_view_3),
                dialog.findViewById(R.id.welcome_view_4),
        };

        for (View view : view_0) {
            view.setBackgroundTintList(tintLists[2]);
        }

        LinearLayout linearLayout =
                dialog.findViewById(R.id.bottom_welcome_linear_layout);

        if (isLightTheme) {
            ColorStateList mainTextColor = UiHelper2.mainColorStateList(this, R.color.black);

            text_0.setTextColor(getResources().getColor(R.color.black));
            text_1.setTextColor(getResources().getColor(R.color.black));
            text_2.setTextColor(getResources().getColor(R.color.black));
            text_3.setTextColor(getResources().getColor(R.color.black));

            close_image_view.setImageTintList(tintLists[1]);
            image_view_1.setImageTintList(tintLists[1]);
            image_view_2.setImageTintList(tintLists[1]);
            image_view_3.setImageTintList(tintLists[1]);

            linearLayout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_1)));
            
            title_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));

            tip_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));

            tip_text.setTextColor(lightTextColor);
            title_text.setTextColor(lightTextColor);
            tip_text.setTextColor(lightTextColor);
            text_0.setTextColor(lightTextColor);
            text_1.setTextColor(lightTextColor);
            text_2.setTextColor(lightTextColor);
            text_3.setTextColor(lightTextColor);
            
            // The button text is recolored only when themeFlags[0] is true in light theme or false
            // in dark theme. Otherwise it keeps the color from the layout.
            if (themeFlags[0]) {
                button_text.setTextColor(mainTextColor);
            }
        } else {
            ColorStateList mainTextColor = ColorStateList.valueOf(
                    getResources().getColor(R.color.white));
            
            ColorStateList mainTextColor2 = ColorStateList.valueOf(
                    getResources().getColor(R.color.black));
            
            // In both themes the four arrow images use tintLists[1]. Only the backgrounds and text
            // colors differ between the branches.
            close_image_view.setImageTintList(tintLists[1]);
            image_view_1.setImageTintList(tintLists[1]);
            image_view_2.setImageTintList(tintLists[1]);
            image_view_3.setImageTintList(tintLists[1]);

            linearLayout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_black_0)));

            title_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_black_1)));

            tip_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_black_1)));

            tip_text.setTextColor(darkTextColor);
            title_text.setTextColor(darkTextColor);
            tip_text.setTextColor(darkTextColor);
            text_0.setTextColor(darkTextColor);
            text_1.setTextColor(darkTextColor);
            text_2.setTextColor(darkTextColor);
            text_3.setTextColor(darkTextColor);
            
            if (!themeFlags[0]) {
                button_text.setTextColor(mainTextColor2);
            }
        }

        // The listener receives this dialog instance together with code 0.
        button_text.setOnClickListener(new MainExitDialogClickListener(this, dialog, 0));

        dialog.show();

        Window window = dialog.getWindow();
        // Runs after show(), once the window is live. -1 is MATCH_PARENT and -2 is WRAP_CONTENT,
        // so the dialog spans the full width and is only as tall as its content.
        window.setLayout(-1, -2);

        // The helper returns the window attributes, and the animation style is written straight
        // onto them.
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);

        // Scroll the dialog content after a one-second delay
        int delayMillis = 1000;
        // Posted to the main looper because the task works on the dialog's ScrollView. The dialog
        // was shown above, so its layout can happen before the task runs.
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollBottomTask(scrollView, 0),
                delayMillis);
    }
    /**
     * Toggles the unit converter panel on enabledFlags[0]. When the flag is set, it plays
     * hideAnimation and schedules postDelayedShow with 3 after 500 ms. When it is clear, it
     * inflates and themes the panel, schedules 4 after 50 ms and sets the flag. The suppression
     * covers the setOnTouchListener calls below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void unit_converter_button(View view) {
        long d = 50;
        playTapCue();
        int d3 = 3;
        int d4 = 4;
        if (enabledFlags[0]) {
            ActivityHelpers.postDelayedShow(this, d3, new Handler(Looper.getMainLooper()), 500);
            sectionDividerBottom.startAnimation(hideAnimation);
        } else if (!enabledFlags[0]) {
            // With a null parent, the root's layout_* attributes are not applied; addView gives it
            // default layout params from converterContainer.
            sectionDividerBottom = getLayoutInflater().inflate(R.layout.add_unit_converter, null, false);
            converterContainer.addView(sectionDividerBottom);
            sectionDividerBottom.startAnimation(showAnimation);
            buttonLayouts[2].setBackgroundTintList(tintLists[1]);

            // Labels end black whenever isLightTheme equals themeFlags[0], and white otherwise;
            // the two branches mirror each other.
            if (isLightTheme) {
                if (themeFlags[0]) {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[4]);
                    textViews[5].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[4]);
                    textViews[5].setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (!themeFlags[0]) {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[4]);
                    textViews[5].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[4]);
                    textViews[5].setTextColor(getResources().getColor(R.color.white));
                }
            }

            if (isLightTheme) {
                // These lookups find the panel's views only because it was added to
                // converterContainer above; run before addView they return null.
                LinearLayout linearLayout = findViewById(R.id.add_unit_converter_layout);
                UiHelper2.setLayoutTint(this, R.color.theme_white_1, linearLayout);
                TextView[] converterTextViews = new TextView[]{
                        findViewById(R.id.uc_text_0),
                        findViewById(R.id.uc_text_1),
                        findViewById(R.id.uc_text_2),
                        findViewById(R.id.uc_text_3),
                        findViewById(R.id.uc_text_4),
                        findViewById(R.id.uc_text_5),
                        findViewById(R.id.uc_text_6),
                        findViewById(R.id.uc_text_7),
                        findViewById(R.id.uc_text_8),
                        findViewById(R.id.uc_text_9),
                        findViewById(R.id.uc_text_10),
                        findViewById(R.id.uc_text_11),
                        findViewById(R.id.uc_text_12),
                        findViewById(R.id.uc_text_13),
                        findViewById(R.id.uc_text_14),
                        findViewById(R.id.uc_text_15),
                        findViewById(R.id.uc_text_16),
                        findViewById(R.id.uc_text_17),
                        findViewById(R.id.uc_text_18),
                        findViewById(R.id.uc_text_19),
                        findViewById(R.id.uc_text_20),
                        findViewById(R.id.uc_text_21),
                        findViewById(R.id.uc_text_22),
                        findViewById(R.id.uc_text_23),
                        findViewById(R.id.uc_text_24),
                        findViewById(R.id.uc_text_25),
                        findViewById(R.id.uc_text_26)
                };
                // The bound 27 must match the array length: a removed uc_text id makes this throw,
                // and an added one stays uncolored unless the bound is raised.
                for (int v = 0; v < 27; v++) {
                    converterTextViews[v].setTextColor(getResources().getColor(R.color.black));
                }
            }

            applyThemeToDirtySections();
            ActivityHelpers.postDelayedShow(this, d4, new Handler(Looper.getMainLooper()), d);
            // Set only after the panel is built, so the next call takes the hide branch.
            enabledFlags[0] = true;
            LinearLayout[] unitConverterLayouts = new LinearLayout[]{
                    findViewById(R.id.uc_layout_click_0),
                    findViewById(R.id.uc_layout_click_1),
                    findViewById(R.id.uc_layout_click_2),
                    findViewById(R.id.uc_layout_click_3),
                    findViewById(R.id.uc_layout_click_4),
                    findViewById(R.id.uc_layout_click_5),
                    findViewById(R.id.uc_layout_click_6),
                    findViewById(R.id.uc_layout_click_7),
                    findViewById(R.id.uc_layout_click_8),
                    findViewById(R.id.uc_layout_click_9),
                    findViewById(R.id.uc_layout_click_10),
                    findViewById(R.id.uc_layout_click_11),
                    findViewById(R.id.uc_layout_click_12),
                    findViewById(R.id.uc_layout_click_13),
                    findViewById(R.id.uc_layout_click_14),
                    findViewById(R.id.uc_layout_click_15),
                    findViewById(R.id.uc_layout_click_16),
                    findViewById(R.id.uc_layout_click_17),
                    findViewById(R.id.uc_layout_click_18),
                    findViewById(R.id.uc_layout_click_19),
                    findViewById(R.id.uc_layout_click_20)
            };
            // The bound 21 must equal the array length. The touch listener is attached in both
            // themes; only the tint depends on isLightTheme.
            for (int y = 0; y < 21; y++) {
                if (isLightTheme) {
                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, unitConverterLayouts[y]);
                }
                unitConverterLayouts[y].setOnTouchListener(new ButtonTouchListener(this, d3));
            }
        }
    }
    // Inflated unit converter panel
    public View sectionDividerBottom;
    public View auxiliaryView;
//declare variable
public View add_volume;
public View secondary_view;

/**
 * One flag per panel. Index 2 belongs to the volume panel and is true from the moment it is
 * opened.
 */
public final TextView[] secondary_text_views = new TextView[11];
public boolean secondary_flag = false;

@SuppressLint("ClickableViewAccessibility")
public void volume_button(View v)
{
 // Runs before either branch, so it applies both when the panel is opened and when it is closed.
 playTapCue();


       // panel already open: schedule its removal and animate it out
       if (enabledFlags[2] == true)
    {         Handler m = new Handler(Looper.getMainLooper());
        // The Handler is bound to the main looper, so the code-7 action runs on the UI thread 500
        // ms after hideAnimation starts. add_volume stays attached while it animates.
        ActivityHelpers.postDelayedShow(this, 7, m, 500L);
        add_volume.startAnimation(hideAnimation);


    }else
        if (enabledFlags[2] == false)
        {
             // It is inflated without a parent, so the root's layout_ attributes are dropped and
             // addView applies default LinearLayout parameters.
             add_volume = getLayoutInflater().inflate(R.layout.add_volume, null, false);
            conversionLayout.addView(add_volume);
            add_volume.startAnimation(showAnimation);

            // These lookups search the whole activity, so they only find the panel's images
            // because add_volume was added to conversionLayout just above. Moving them before
            // addView would return null, and the tint calls below would throw.
            ImageView volume_image_0 =  findViewById(R.id.volume_image_0);ImageView volume_image_1 =  findViewById(R.id.volume_image_1);ImageView volume_image_2 =  findViewById(R.id.volume_image_2);ImageView volume_image_3 =  findViewById(R.id.volume_image_3);ImageView volume_image_4 =  findViewById(R.id.volume_image_4);ImageView volume_image_5 =  findViewById(R.id.volume_image_5);ImageView volume_image_6 =  findViewById(R.id.volume_image_6);ImageView volume_image_7 =  findViewById(R.id.volume_image_7);ImageView volume_image_8 =  findViewById(R.id.volume_image_8);ImageView volume_image_9 =  findViewById(R.id.volume_image_9);ImageView volume_image_10 =  findViewById(R.id.volume_image_10);ImageView volume_image_11 =  findViewById(R.id.volume_image_11);ImageView volume_image_12 =  findViewById(R.id.volume_image_12);ImageView volume_image_13 =  findViewById(R.id.volume_image_13);ImageView volume_image_14 =  findViewById(R.id.volume_image_14);ImageView volume_image_15 =  findViewById(R.id.volume_image_15);ImageView volume_image_16 =  findViewById(R.id.volume_image_16);ImageView volume_image_17 =  findViewById(R.id.volume_image_17);ImageView volume_image_18 =  findViewById(R.id.volume_image_18);ImageView volume_image_19 =  findViewById(R.id.volume_image_19);ImageView volume_image_20 =  findViewById(R.id.volume_image_20);ImageView volume_image_21 =  findViewById(R.id.volume_image_21);ImageView volume_image_22 =  findViewById(R.id.volume_image_22);ImageView volume_image_23 =  findViewById(R.id.volume_image_23);ImageView volume_image_24 =  findViewById(R.id.volume_image_24);ImageView volume_image_25 =  findViewById(R.id.volume_image_25);ImageView volume_image_26 =  findViewById(R.id.volume_image_26);ImageView volume_image_27 =  findViewById(R.id.volume_image_27);ImageView volume_image_28 =  findViewById(R.id.volume_image_28);ImageView volume_image_29 =  findViewById(R.id.volume_image_29);ImageView volume_image_30 =  findViewById(R.id.volume_image_30);ImageView volume_image_31 =  findViewById(R.id.volume_image_31);ImageView volume_image_32 =  findViewById(R.id.volume_image_32);ImageView volume_image_33 =  findViewById(R.id.volume_image_33);ImageView volume_image_34 =  findViewById(R.id.volume_image_34);ImageView volume_image_35 =  findViewById(R.id.volume_image_35);ImageView volume_image_36 =  findViewById(R.id.volume_image_36);ImageView volume_image_37 =  findViewById(R.id.volume_image_37);ImageView volume_image_38 =  findViewById(R.id.volume_image_38);ImageView volume_image_39 =  findViewById(R.id.volume_image_39);ImageView volume_image_40 =  findViewById(R.id.volume_image_40);ImageView volume_image_41 =  findViewById(R.id.volume_image_41);
            buttonLayouts[4].setBackgroundTintList(  tintLists[   1   ]  );
            // The colour of textViews[8] and [9] comes from comparing isLightTheme with
            // themeFlags[0]. Equal values (true/true or false/false) give black; differing values
            // give white.
            if (isLightTheme == true)
            {
                if ( themeFlags[0] == true )
                {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[8] );
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[9] );
                }else
                {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[8] );
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[9] );
                }
            }else
            {
                if ( themeFlags[0] == true )
                {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[8] );
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[9] );
                }else
                {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[8] );
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[9] );
                }

            }

            ColorStateList b = UiHelper2.mainColorStateList(this, R.color.black);
            // In dark mode the panel background and this first image group keep the colours from
            // the layout file.
            if (isLightTheme == true)
            {
                ((LinearLayout)findViewById( R.id.add_volume_layout) ).setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));

                volume_image_0.setImageTintList(b);                volume_image_1.setImageTintList(b);                volume_image_2.setImageTintList(b);                volume_image_3.setImageTintList(b);                volume_image_5.setImageTintList(b);                volume_image_6.setImageTintList(b);                volume_image_9.setImageTintList(b);                volume_image_11.setImageTintList(b);                volume_image_12.setImageTintList(b);                volume_image_13.setImageTintList(b);                volume_image_15.setImageTintList(b);                volume_image_17.setImageTintList(b);                volume_image_18.setImageTintList(b);                volume_image_21.setImageTintList(b);                volume_image_22.setImageTintList(b);                volume_image_23.setImageTintList(b);                volume_image_24.setImageTintList(b);                volume_image_25.setImageTintList(b);                volume_image_26.setImageTintList(b);                volume_image_27.setImageTintList(b);                volume_image_28.setImageTintList(b);                volume_image_29.setImageTintList(b);                volume_image_30.setImageTintList(b);                volume_image_32.setImageTintList(b);                volume_image_34.setImageTintList(b);                volume_image_36.setImageTintList(b);

            }

            // The second image group turns black only when useAltTint and light mode are both
            // true. With useAltTint off, it always gets tintLists[2] whatever the mode, and with
            // useAltTint on in dark mode it keeps the layout colours.
            if ( useAltTint )
            {
                if (isLightTheme == true)
                {

                    volume_image_4.setImageTintList(b);                    volume_image_7.setImageTintList(b);                    volume_image_8.setImageTintList(b);                    volume_image_10.setImageTintList(b);                    volume_image_14.setImageTintList(b);                    volume_image_16.setImageTintList(b);                    volume_image_19.setImageTintList(b);                    volume_image_20.setImageTintList(b);                    volume_image_31.setImageTintList(b);                    volume_image_33.setImageTintList(b);                    volume_image_35.setImageTintList(b);                    volume_image_36.setImageTintList(b);                    volume_image_37.setImageTintList(b);                    volume_image_38.setImageTintList(b);                    volume_image_39.setImageTintList(b);                    volume_image_40.setImageTintList(b);                    volume_image_41.setImageTintList(b);
                }

            }else
            {

                // volume_image_36 is in both tint groups and the later call wins, so here it ends
                // with tintLists[2] even in light mode.
                volume_image_4.setImageTintList(tintLists[   2   ]);                volume_image_7.setImageTintList(tintLists[   2   ]);                volume_image_8.setImageTintList(tintLists[   2   ]);                volume_image_10.setImageTintList(tintLists[   2   ]);                volume_image_14.setImageTintList(tintLists[   2   ]);                volume_image_16.setImageTintList(tintLists[   2   ]);                volume_image_19.setImageTintList(tintLists[   2   ]);                volume_image_20.setImageTintList(tintLists[   2   ]);                volume_image_31.setImageTintList(tintLists[   2   ]);                volume_image_33.setImageTintList(tintLists[   2   ]);                volume_image_35.setImageTintList(tintLists[   2   ]);                volume_image_36.setImageTintList(tintLists[   2   ]);                volume_image_37.setImageTintList(tintLists[   2   ]);                volume_image_38.setImageTintList(tintLists[   2   ]);                volume_image_39.setImageTintList(tintLists[   2   ]);                volume_image_40.setImageTintList(tintLists[   2   ]);                volume_image_41.setImageTintList(tintLists[   2   ]);
            }
applyThemeToDirtySections();
            Handler m = new Handler(Looper.getMainLooper());
            // Posts the code-8 action 50 ms later, after the panel has been added and themed.
            ActivityHelpers.postDelayedShow(this, 8, m, 50L);
            // Marks the volume panel as open, so the next call takes the closing branch. The
            // closing branch does not clear this flag itself.
            enabledFlags[2] = true;
            // The ids run from volume_layout_click_0 to volume_layout_click_41, which is exactly
            // the 42 entries the loop below walks.
            LinearLayout[]   layout_volume_0   =   {
           (LinearLayout) findViewById( R.id.volume_layout_click_0    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_1    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_2    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_3    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_4    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_5    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_6    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_7    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_8    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_9    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_10    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_11    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_12    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_13    ),
           findViewById( R.id.volume_layout_click_14    )   ,
           findViewById( R.id.volume_layout_click_15    )   ,
           findViewById( R.id.volume_layout_click_16    )   ,
           findViewById( R.id.volume_layout_click_17    )   ,
           findViewById( R.id.volume_layout_click_18    )   ,
           findViewById( R.id.volume_layout_click_19    )   ,
           findViewById( R.id.volume_layout_click_20    )   ,
           findViewById( R.id.volume_layout_click_21    )   ,
           findViewById( R.id.volume_layout_click_22    )   ,
           findViewById( R.id.volume_layout_click_23    )   ,
           findViewById( R.id.volume_layout_click_24    )   ,
           findViewById( R.id.volume_layout_click_25    )   ,
           findViewById( R.id.volume_layout_click_26    )   ,
           findViewById( R.id.volume_layout_click_27    )   ,
           findViewById( R.id.volume_layout_click_28    )   ,
           findViewById( R.id.volume_layout_click_29    )   ,
           findViewById( R.id.volume_layout_click_30    )   ,
           findViewById( R.id.volume_layout_click_31    )   ,
           findViewById( R.id.volume_layout_click_32    )   ,
           findViewById( R.id.volume_layout_click_33    )   ,
           findViewById( R.id.volume_layout_click_34    )   ,
           findViewById( R.id.volume_layout_click_35    )   ,
           findViewById( R.id.volume_layout_click_36    )   ,
           findViewById( R.id.volume_layout_click_37    )   ,
           findViewById( R.id.volume_layout_click_38    )   ,
           findViewById( R.id.volume_layout_click_39    )   ,
           findViewById( R.id.volume_layout_click_40    )   ,
           findViewById( R.id.volume_layout_click_41    )   };

            int volume_id = 0;
            // This bound must equal the array length. A shorter array throws
            // ArrayIndexOutOfBoundsException; a longer one leaves the extra rows without a touch
            // listener.
            while( volume_id < 42 )
            {
                LinearLayout layout_0   = layout_volume_0   [ volume_id ];
                // Only light mode re-tints the rows; dark mode keeps the tint from the layout.
                if ( isLightTheme == true )
                {
                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, layout_0);
                }

                // Each row gets its own listener instance, all built with the same argument 5.
                layout_0  .setOnTouchListener( new ButtonTouchListener3(this, 5 ));
                volume_id+=1;

            }
        }
}

    /**
     * Inserts groupSeparator into the integer part only; digits after the decimal point are
     * untouched. Returns "" when the integer part is too long, and adds a leading "0" when the
     * input starts with ".".
     */
    public final String addGroupSeparators(String number) {
        String result = number;
        StringBuilder builder = new StringBuilder(number);
        // Number of digits before the decimal point
        int integerLength = number.contains(".") ? number.indexOf(".") : number.length();
        if (formatMode == 1) {
            // Groups of three digits
            if (integerLength >= 0 && integerLength <= 3) {
                return integerLength == 0 ? StringHelper.insertAt(number, 0, "0") : result;
            }
            if (integerLength > 102) {
                return "";
            }
            // The first group takes the leftover digits. For "1234567", the first separator goes
            // at 1, then at 5, giving 1,234,567.
            int position = integerLength % 3 == 0 ? 3 : integerLength % 3;
            // Each insert lengthens the string, so the bound grows by one and the next position
            // skips 3 digits plus the separator. This assumes a one-character separator.
            for (; position < integerLength; integerLength++, position += 4) {
                builder.insert(position, groupSeparator);
                result = builder.toString();
            }
            return result;
        }
        // Groups of two digits, with the last group of three
        if (integerLength >= 0 && integerLength <= 3) {
            return integerLength == 0 ? StringHelper.insertAt(number, 0, "0") : result;
        }
        if (integerLength > 101) {
            return "";
        }
        // For "1234567", separators go in at 2, 5 and 8, giving 12,34,56,7. The delete below then
        // turns this into 12,34,567.
        int position = integerLength % 2 == 0 ? 1 : 2;
        for (; position < integerLength; integerLength++, position += 3) {
            builder.insert(position, groupSeparator);
            result = builder.toString();
        }
        // Remove the separator that was placed inside the last group of three
        int deleteIndex = (result.contains(".") ? result.indexOf(".") : result.length()) - 2;
        builder.deleteCharAt(deleteIndex);
        return builder.toString();
    }

    /**
     * Applies the pending operator to the running total and splits the result into feet, whole
     * inches and a snapped fraction. It then shows the parts, clears the input and resets the
     * keypad to feet entry. With no operator it splits inchValue alone; a zero inchValue leaves
     * everything unchanged.
     */
    public final void refreshFeetInches() {
        if (labelViews[3].getText().toString().length() != 0) {
            String operatorText = labelViews[3].getText().toString();
            if (operatorText.contains("×")){
            }
            // The right operand is always taken as positive; any sign comes only from the running
            // total.
            if(inchValue<0){
                inchValue *=-1;
            }
            // The evaluator gets ASCII operators, so the display symbols are mapped first.
            operatorText = operatorText.replaceAll("×", "*");
            operatorText = operatorText.replaceAll("÷", "/");
            // Parentheses keep a negative total as one operand, e.g. (-2.0)-(3.0).
            String expression = "(" + currentValue + ")" + operatorText + "(" + inchValue + ")";

            ExpressionEvaluator evaluator = new ExpressionEvaluator(expression);
            currentValue = evaluator.evaluate();
boolean isConvertToPositive=false;
            // Feet and inches are split on the magnitude so floor and % behave the same for
            // negative results. The sign is put back after the value is rebuilt.
            if(currentValue <0){
                currentValue*=-1;
                isConvertToPositive=true;
            }
            // For 40.3 this gives 3 feet, 4 inches and a remainder of about 0.3, which is then
            // snapped to a listed fraction.
            double feetResult = Math.floor(currentValue / 12);
            double inchesResult = Math.floor(currentValue % 12);
            double fractionResult = currentValue - (12 * feetResult + inchesResult); // Fractional part

            // This is just a string and value convert process
            String FeetString = java.math.BigDecimal.valueOf(feetResult).toPlainString();
            String InchesString = java.math.BigDecimal.valueOf(inchesResult).toPlainString();

            if (FeetString.contains(".")) {
                String[] dividerValue = FeetString.split("\\.");
                FeetString = dividerValue[0];
            }

            if (InchesString.contains(".")) {
                String[] dividerValue = InchesString.split("\\.");
                InchesString = dividerValue[0];
            }
            double[] fractions = new double[fractionLabels.length];
            for (int i = 0; i < fractionLabels.length; i++) {
                String[] parts = fractionLabels[i].split("/");
                // Every fractionLabels entry must be "n/d" with integer parts; anything else
                // makes parseInt throw.
                fractions[i] = (double) Integer.parseInt(parts[0]) / Integer.parseInt(parts[1]);
            }
            if (fractions.length == 0) {
                return;  // Ensure there are values in fractionLabels
            }
            double closestFraction = fractions[0];
            double checkFractionNear = Math.abs(fractionResult - fractions[0]);
            int appendFraction = 0;
            // Only the first fractionPrecision entries are candidates; on a tie the earlier index
            // wins.
            for (int i = 0; i < fractionPrecision; i++) {
                double distance = Math.abs(fractionResult - fractions[i]);
                if (distance < checkFractionNear) {
                    checkFractionNear = distance;
                    closestFraction = fractions[i];
                    appendFraction = i;
                }
            }

            double FinalInchValue = Double.parseDouble(InchesString);
            String input = String.valueOf(fractionResult);
            String NewFractionSymbol="";

            // A best match at index 0 is treated as a carry into the next whole inch, and no
            // fraction is shown.
            if (appendFraction == 0) {
                FinalInchValue += 1;
                NewFractionSymbol = "0";
                // 11 in plus the carried inch is a whole foot: 3 ft 12 in shows as 4 ft 0 in.
                if (FinalInchValue == 12) { FinalInchValue = 0; FeetString = String.valueOf((long) feetResult + 1); }
            } else {
                // Each threshold is half the smallest step for that precision; for 32 it is 1/64 =
                // 0.015625. A remainder this close to zero shows no fraction.
                if (
                        (fractionPrecision == 2 && fractionResult < 0.25) ||
                                (fractionPrecision == 4 && fractionResult < 0.125) ||
                                (fractionPrecision == 8 && fractionResult < 0.0625) ||
                                (fractionPrecision == 16 && fractionResult < 0.03125) ||
                                (fractionPrecision == 32 && fractionResult < 0.015625) ||
                                (fractionPrecision == 64 && fractionResult < 0.0078125) ||
                                (fractionPrecision == 128 && fractionResult < 0.00390625)
                ) {
                    NewFractionSymbol = "0";
                } else {
                    NewFractionSymbol = fractionLabels[appendFraction];
                }
            }

            String NewCalFeetString = FeetString;
            String NewCalInchesString = String.valueOf(FinalInchValue);
            String NewCalFractionString =NewFractionSymbol ;

            if (TextUtils.isEmpty(NewCalFeetString)) {
                NewCalFeetString="0";
            }

            if (TextUtils.isEmpty(NewCalInchesString)) {
                NewCalInchesString="0";
            }

            if (TextUtils.isEmpty(NewCalFractionString)) {
                NewCalFractionString="0";
            }

            // The total is rebuilt from the displayed parts, so later operations continue from the
            // snapped value rather than the raw result.
            currentValue = new ExpressionEvaluator("(" + evaluatePlainValue(NewCalFeetString) + "*12)" + "+(" + evaluatePlainValue(NewCalInchesString) + "+" + evaluateFractionValue(NewCalFractionString) + ")").evaluate();
// The check skips negating a value that is already negative.
if(isConvertToPositive){
    if(currentValue >=0){
        currentValue*=-1;
    }
}

            String FinalFeetString = String.valueOf(FeetString);
            String FinalInchesString = String.valueOf(FinalInchValue);

            if (FinalFeetString.contains(".")) {
                // Split the string on the "." character
                String[] dividerValue = FinalFeetString.split("\\.");
                FinalFeetString = dividerValue[0];
            }

            if (FinalInchesString.contains(".")) {
                // Split the string on the "." character
                String[] dividerValue = FinalInchesString.split("\\.");
                FinalInchesString = dividerValue[0];
            }

            String ThemeString = "";
            if (Double.parseDouble(FeetString) == 0 || FeetString.length() == 0) {
                ThemeString = "0";
                labelViews[8].setText(ThemeString);
            } else {
                if (Double.parseDouble(NewCalFeetString) < 0) {
                    FeetString = NewCalFeetString.replaceAll("-", "");
                    labelViews[8].setText(formatOutput(FeetString));
                } else {
                    labelViews[8].setText(formatOutput(FinalFeetString));
                }
            }
            if (FinalInchValue == 0) {
                ThemeString = "0";
                labelViews[6].setText(ThemeString);
            } else {
                if (FinalInchValue <0) {
                    FinalInchesString = FinalInchesString.replaceAll("-", "");
                    labelViews[6].setText(formatOutput(FinalInchesString));
                } else {
                    labelViews[6].setText(FinalInchesString);
                }

            }
            String finalFinalFractionPartNew = NewFractionSymbol;
            if (NewFractionSymbol.matches("0") || NewFractionSymbol.length() == 0) {


                labelViews[5].setText("");
                labelViews[5].setVisibility(View.GONE);

            } else {
                labelViews[5].setText(finalFinalFractionPartNew);
                labelViews[5].setVisibility(View.VISIBLE);
            }
            // displayText is visible only while the result is negative.
            if (currentValue < 0) {
                displayText.setVisibility(View.VISIBLE);
            } else {
                displayText.setVisibility(View.GONE);
            }

            // Clear the previous inputs.

            inputFields[0].setText("");
            inputFields[1].setText("");
            labelViews[1].setText("");
            labelViews[1].setVisibility(View.GONE);


            // These things update after evaluating the result.
            feetActive = true;

            String[] keyLabels = {"0'", "1'", "2'", "3'", "4'", "5'", "6'", "7'", "8'", "9'", "00'"};

            keypadButtons[19].setText(keyLabels[10]);     // 00
            keypadButtons[20].setText(keyLabels[0]);      // 0
            keypadButtons[15].setText(keyLabels[1]);      // 1
            keypadButtons[16].setText(keyLabels[2]);      // 2
            keypadButtons[17].setText(keyLabels[3]);      // 3
            keypadButtons[11].setText(keyLabels[4]);      // 4
            keypadButtons[12].setText(keyLabels[5]);      // 5
            keypadButtons[13].setText(keyLabels[6]);      // 6
            keypadButtons[7].setText(keyLabels[7]);       // 7
            keypadButtons[8].setText(keyLabels[8]);       // 8
            keypadButtons[9].setText(keyLabels[9]);       // 9

            // keypadButtons[3] text follows themeFlags[0] in the dark theme; in the light theme
            // its text color is left as is when that flag is false.
            if (isLightTheme) {
                keypadButtons[3].setBackgroundTintList(tintLists[1]);

                if(themeFlags[0]){
                    keypadButtons[3].setTextColor(lightTextColor);
                }
                keypadButtons[4].setTextColor(lightTextColor);
                keypadButtons[4].setBackgroundTintList(tintLists[0]);
            } else {
                keypadButtons[3].setBackgroundTintList(tintLists[1]);
                if(themeFlags[0]){
                    keypadButtons[3].setTextColor(darkTextColor);
                }else{
                    keypadButtons[3].setTextColor(lightTextColor);
                }
                keypadButtons[4].setTextColor(darkTextColor);
                keypadButtons[4].setBackgroundTintList(tintLists[0]);
            }
            String[] factors = {
                    "25.4",        // Inch to Millimeter
                    "2.54",        // Inch to Centimeter
                    "0.0254",      // Inch to Meter
                    "0.0000254",   // Inch to Kilometer
                    "1.0",         // Inch to Inch
                    "0.0833333",   // Inch to Foot
                    "0.0000157828",// Inch to Mile
                    "0.0277777778",// Inch to Yard
                    "1000",

            };

// Ensure the order of units corresponds directly with the array index.

            double unitValue = Double.parseDouble(factors[selectedUnitIndex]) * currentValue;

// If it's Inches or Feet, round to 2 decimals
            if (selectedUnitIndex == 4 || selectedUnitIndex == 5) {
                unitValue = Math.round(unitValue * 100.0) / 100.0;
            }

            String formattedValue = formatNumber(unitValue);

            labelViews[9].setText(formatOutput(formattedValue));
        } else {
            // Same split and snap as above, applied to inchValue directly, with no operator and no
            // sign handling.
            if (inchValue!= 0) {
                double feetResult = Math.floor(inchValue / 12);
                double inchesResult = Math.floor(inchValue % 12);
                double fractionResult = inchValue - (12 * feetResult + inchesResult);

                String FeetString = java.math.BigDecimal.valueOf(feetResult).toPlainString();
                String InchesString = java.math.BigDecimal.valueOf(inchesResult).toPlainString();

                if (FeetString.contains(".")) {
                    String[] dividerValue = FeetString.split("\\.");
                    FeetString = dividerValue[0];
                }
                if (InchesString.contains(".")) {
                    String[] dividerValue = InchesString.split("\\.");
                    InchesString = dividerValue[0];
                }

                double[] fractions = new double[fractionLabels.length];
                for (int i = 0; i < fractionLabels.length; i++) {
                    String[] parts = fractionLabels[i].split("/");
                    fractions[i] = (double) Integer.parseInt(parts[0]) / Integer.parseInt(parts[1]);
                }
                // Returning here leaves the display and inputs as they were.
                if (fractions.length == 0) return;

                double closestFraction = fractions[0];
                double checkFractionNear = Math.abs(fractionResult - fractions[0]);
                int appendFraction = 0;
                for (int i = 0; i < fractionPrecision; i++) {
                    double distance = Math.abs(fractionResult - fractions[i]);
                    if (distance < checkFractionNear) {
                        checkFractionNear = distance;
                        closestFraction = fractions[i];
                        appendFraction = i;
                    }
                }

                double FinalInchValue = Double.parseDouble(InchesString);
                String input = String.valueOf(fractionResult);
                String NewFractionSymbol = "";
                if (appendFraction == 0) {
                    FinalInchValue += 1;
                    NewFractionSymbol = "0";
                    if (FinalInchValue == 12) { FinalInchValue = 0; FeetString = String.valueOf((long) feetResult + 1); }
                } else {
                    if ((fractionPrecision == 2 && fractionResult < 0.25) ||
                            (fractionPrecision == 4 && fractionResult < 0.125) ||
                            (fractionPrecision == 8 && fractionResult < 0.0625) ||
                            (fractionPrecision == 16 && fractionResult < 0.03125) ||
                            (fractionPrecision == 32 && fractionResult < 0.015625) ||
                            (fractionPrecision == 64 && fractionResult < 0.0078125) ||
                            (fractionPrecision == 128 && fractionResult < 0.00390625)) {
                        NewFractionSymbol = "0";
                    } else {
                        NewFractionSymbol = fractionLabels[appendFraction];
                    }
                }

                String NewCalFeetString = FeetString;
                String NewCalInchesString = String.valueOf(FinalInchValue);
                String NewCalFractionString =NewFractionSymbol ;

                if (TextUtils.isEmpty(NewCalFeetString)) {
                    NewCalFeetString="0";
                }

                if (TextUtils.isEmpty(NewCalInchesString)) {
                    NewCalInchesString="0";
                }

                if (TextUtils.isEmpty(NewCalFractionString)) {
                    NewCalFractionString="0";
                }

                currentValue = new ExpressionEvaluator("(" + evaluatePlainValue(NewCalFeetString) + "*12)" + "+(" + evaluatePlainValue(NewCalInchesString) + "+" + evaluateFractionValue(NewCalFractionString) + ")").evaluate();

                String FinalFeetString = String.valueOf(FeetString);
                String FinalInchesString = String.valueOf(FinalInchValue);

                if (FinalFeetString.contains(".")) {
                    String[] dividerValue = FinalFeetString.split("\\.");
                    FinalFeetString = dividerValue[0];
                }
                if (FinalInchesString.contains(".")) {
                    String[] dividerValue = FinalInchesString.split("\\.");
                    FinalInchesString = dividerValue[0];
                }
                if (FinalFeetString.contains(".")) {
                    String[] dividerValue = FinalFeetString.split("\\.");
                    FinalFeetString = dividerValue[0];
                }
                if (FinalInchesString.contains(".")) {
                    String[] dividerValue = FinalInchesString.split("\\.");
                    FinalInchesString = dividerValue[0];
                }

                String ThemeString = "";

                if (Double.parseDouble(FeetString) == 0 || FeetString.length() == 0) {
                    ThemeString = "0";
                    labelViews[8].setText(ThemeString);
                } else {
                    if (Double.parseDouble(NewCalFeetString) < 0) {
                        FeetString = NewCalFeetString.replaceAll("-", "");
                        labelViews[8].setText(formatOutput(FeetString));
                    } else {
                        labelViews[8].setText(formatOutput(FinalFeetString));
                    }
                }
                if (FinalInchValue == 0) {
                    ThemeString = "0";
                    labelViews[6].setText(ThemeString);
                } else {
                    if (FinalInchValue <0) {
                        FinalInchesString = FinalInchesString.replaceAll("-", "");
                        labelViews[6].setText(formatOutput(FinalInchesString));
                    } else {
                        labelViews[6].setText(FinalInchesString);
                    }
                }

                String finalFinalFractionPartNew = NewFractionSymbol;
                if (NewFractionSymbol.matches("0") || NewFractionSymbol.length() == 0) {
                    labelViews[5].setText("");
                    labelViews[5].setVisibility(View.GONE);
                } else {
                    labelViews[5].setText(finalFinalFractionPartNew);
                    labelViews[5].setVisibility(View.VISIBLE);
                }

                if (currentValue < 0) {
                    displayText.setVisibility(View.VISIBLE);
                } else {
                    displayText.setVisibility(View.GONE);
                }

                inputFields[0].setText("");
                inputFields[1].setText("");
                labelViews[1].setText("");
                labelViews[1].setVisibility(View.GONE);

                feetActive = true;

                String[] keyLabels = {"0'", "1'", "2'", "3'", "4'", "5'", "6'", "7'", "8'", "9'", "00'"};
                keypadButtons[19].setText(keyLabels[10]);
                keypadButtons[20].setText(keyLabels[0]);
                keypadButtons[15].setText(keyLabels[1]);
                keypadButtons[16].setText(keyLabels[2]);
                keypadButtons[17].setText(keyLabels[3]);
                keypadButtons[11].setText(keyLabels[4]);
                keypadButtons[12].setText(keyLabels[5]);
                keypadButtons[13].setText(keyLabels[6]);
                keypadButtons[7].setText(keyLabels[7]);
                keypadButtons[8].setText(keyLabels[8]);
                keypadButtons[9].setText(keyLabels[9]);

                if (isLightTheme) {
                    keypadButtons[3].setBackgroundTintList(tintLists[1]);
                    if(themeFlags[0]){
                        keypadButtons[3].setTextColor(lightTextColor);
                    }
                    keypadButtons[4].setTextColor(lightTextColor);
                    keypadButtons[4].setBackgroundTintList(tintLists[0]);
                } else {
                    keypadButtons[3].setBackgroundTintList(tintLists[1]);
                    if(themeFlags[0]){
                        keypadButtons[3].setTextColor(darkTextColor);
                    }else{
                        keypadButtons[3].setTextColor(lightTextColor);
                    }
                    keypadButtons[4].setTextColor(darkTextColor);
                    keypadButtons[4].setBackgroundTintList(tintLists[0]);
                }
                String[] factors = {
                        "25.4",        // Inch to Millimeter
                        "2.54",        // Inch to Centimeter
                        "0.0254",      // Inch to Meter
                        "0.0000254",   // Inch to Kilometer
                        "1.0",         // Inch to Inch
                        "0.0833333",   // Inch to Foot
                        "0.0000157828",// Inch to Mile
                        "0.0277777778",// Inch to Yard
                        "1000",
                };

                double unitValue = Double.parseDouble(factors[selectedUnitIndex]) * currentValue;

                if (selectedUnitIndex == 4 || selectedUnitIndex == 5) {
                    unitValue = Math.round(unitValue * 100.0) / 100.0;
                }

                String formattedValue = formatNumber(unitValue);

                labelViews[9].setText(formatOutput(formattedValue));
            } else {
                return;
            }
        }
    }
    /**
     * Only acts on API 26 and above, so the inner M and O checks always pass there. Passing true
     * clears the light-bar flags, which gives light icons; false sets them for dark icons.
     */
    public final void setBarColors(int color, boolean isDarkStatusIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();

            // Adjust status bar icon color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Flags are read and written back each time, so changing one bar keeps the other
                // bar's setting.
                int flags = decorView.getSystemUiVisibility();
                if (isDarkStatusIcons) {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(flags);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Set navigation bar icon color (dark/light)
                if (isDarkStatusIcons) {
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else {
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
            }

            // Set status bar and navigation bar color
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color, color);
        } else {
            // Below API 26 the bars keep their current colors.
            Log.e("MainActivity", "Device does not support changing bar colors.");
        }
    }
    public int currentState;
    public boolean isRadianModeOn = true;
    // number of decimal places kept when truncating
    public final boolean[] toggleStates = {false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false};
    public final TextView[] results = new TextView[11];  // array of all the textviews

    /**
     * Keeps only digits, '.' and '-', so "$12.5" gives 12.5; input with none of these returns 0
     * instead of throwing.
     */
    public static double evaluatePlainValue(String expression) {
        expression = expression
                .replaceAll("[^0-9.-]", "");
        if (expression.isEmpty()) return 0;                // if string is blank "" [empty]

        return Double.parseDouble(expression);
    }

    /**
     * Only input with exactly one '/' is divided, so "3/4" gives 0.75. Any other shape, or a
     * non-numeric side, returns 0.
     */
    public static double evaluateFractionValue(String expression) {
        String[] numLog = expression.split("/");
        if (numLog.length == 2) {
            try {
                double numerator = Double.parseDouble(numLog[0]);
                double denominator = Double.parseDouble(numLog[1]);
                // A zero denominator throws ArithmeticException to the caller rather than
                // returning infinity.
                if (denominator == 0) {
                    throw new ArithmeticException("Denominator cannot be zero");
                }
                return numerator / denominator;
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    public final void updateFlagLabel() {
        if (!autoRoundEnabled) {
            // Button 30 shows the current angle mode, radians or degrees.
            buttons[30].setText(getResources().getString(R.string.radText));
        } else {
            buttons[30].setText(getResources().getString(R.string.degreeText));
        }
    }

    public final void setInputTextSize(String inputData) {
        if (inputData.length() <= 25) {
            inputField.setTextSize(40f);
        } else if (inputData.length() >= 26 && inputData.length() <= 40) {
            inputField.setTextSize(35f);
        } else if (inputData.length() >= 41 && inputData.length() <= 102) {
            inputField.setTextSize(30f);
        } else if (inputData.length() >= 103) {
            inputField.setTextSize(40f);
            inputField.setText("");
        }
    }

    /**
     * Cuts off the decimal digits after the configured number of decimal places.
     *
     * @param expression Current expression
     * @return String after truncating decimal digits after given length
     */
    public final String truncateDecimalPoint(String expression) {
        // Digits past the limit are dropped, not rounded: with 6 places, "3.14159265" has its dot
        // at 1 and last index 9, and 1 + 6 < 9, so it becomes "3.141592". Only the first dot
        // counts.
        if (expression.contains(".")) {               // Checking if expression contains "." ['dot']
            int asciiIndex = expression.indexOf(".");                 // getting position of decimal point
            int lengthIndex = expression.length() - 1;                // last index of string

            if ((asciiIndex + decimalLimit) < lengthIndex) {       // if dotIndex + decimalLimit < lengthIndex
                int index = expression.indexOf(".");          // index of '.'
                expression = expression.substring(0, (index + decimalLimit + 1));   // complete expression
            }
        }
        return expression;
    }

    public final String formatOutput(String expression) {
        String completeExpression = "";

        if (commaAllowed) {                 // group the digits of every number in the expression
            // Splits wherever a digit-or-dot run meets any other character, so "1234+5.5" gives
            // "1234", "+" and "5.5".
            final String splitWithComplexRegexp = "(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])";
            // Existing commas are removed first so numbers that are already grouped are not
            // grouped again.
            String[] results = expression.replace(",", "").split(splitWithComplexRegexp);

            StringBuilder result = new StringBuilder(completeExpression);     // forming string builder with "completeExpression" value

            for (int i = 0; i < results.length; i++) {
                if (results[i].matches("[0-9.]+")) {
                    completeExpression = groupDigits(results[i]);
                } else if (results[i].matches("[0-9]+") && !results[i].contains(".")) {
                    completeExpression = groupDigits(results[i]);
                } else {
                    completeExpression = results[i];
                }
                result.append(completeExpression);
                completeExpression = result.toString();
            }
        } else {
            completeExpression = expression;
        }
        return completeExpression;
    }

    public final void playTapCue() {
        if (buttonSoundEnabled) {
            // This is how you can create a media player instance
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();

                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            /*
             * This method will play the sound.
             */
            mp.start();

            final Handler handler = new Handler(Looper.getMainLooper());
            // The player is handed to LayoutImageShareTask, which runs 200 ms later on the main thread.
            handler.postDelayed(new LayoutImageShareTask(this, mp, 16), 200);
        }
        if (buttonVibrationEnabled) {
            // Haptic feedback on tap
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }


    /**
     * Fills every slot from 0 to 253, then sets the two bottom-bar icons from accentRed and
     * accentGreen. The icons reflect those fields only at the moment of the call, so changing a
     * field later has no visible effect until this method runs again. findViewById must find both
     * image views in the current content view, or the setImageResource calls throw
     * NullPointerException.
     */
    public final void setupBottomBarImages() {
        // The tool number is the array index. Many tools share one icon, so moving or dropping an
        // entry shifts which icon every later tool number gets.
        intCache[0] = R.drawable.compass_texture;
        intCache[1] = R.drawable.protractor_tool_texture;
        intCache[2] = R.drawable.area_square_texture;
        intCache[3] = R.drawable.area_rectangle_texture;
        intCache[4] = R.drawable.area_circle_texture;
        intCache[5] = R.drawable.area_trinagle_1_texture;
        intCache[6] = R.drawable.area_trinagle_2_texture;
        intCache[7] = R.drawable.area_veration_1_texture;
        intCache[8] = R.drawable.area_veration_2_texture;
        intCache[9] = R.drawable.area_veration_3_texture;
        intCache[10] = R.drawable.area_veration_4_texture;
        intCache[11] = R.drawable.area_veration_5_texture;
        intCache[12] = R.drawable.area_veration_6_texture;
        intCache[13] = R.drawable.area_veration_7_texture;
        intCache[14] = R.drawable.area_veration_8_texture;
        intCache[15] = R.drawable.area_veration_9_texture;
        intCache[16] = R.drawable.area_veration_10_texture;
        intCache[17] = R.drawable.area_veration_11_texture;
        intCache[18] = R.drawable.area_veration_12_texture;
        intCache[19] = R.drawable.area_veration_13_texture;
        intCache[20] = R.drawable.area_veration_14_texture;
        intCache[21] = R.drawable.area_veration_15_texture;
        intCache[22] = R.drawable.area_veration_16_texture;
        intCache[23] = R.drawable.area_veration_17_texture;
        intCache[24] = R.drawable.area_veration_18_texture;
        intCache[25] = R.drawable.area_veration_19_texture;
        intCache[26] = R.drawable.area_veration_20_texture;
        intCache[27] = R.drawable.area_veration_21_texture;
        intCache[28] = R.drawable.area_veration_22_texture;
        intCache[29] = R.drawable.area_veration_23_texture;
        intCache[30] = R.drawable.area_veration_24_texture;
        intCache[31] = R.drawable.area_veration_25_texture;
        intCache[32] = R.drawable.area_veration_26_texture;
        intCache[33] = R.drawable.area_veration_27_texture;
        intCache[34] = R.drawable.area_veration_28_texture;
        intCache[35] = R.drawable.area_veration_29_texture;
        intCache[36] = R.drawable.area_veration_30_texture;
        intCache[37] = R.drawable.area_veration_31_texture;
        intCache[38] = R.drawable.volume_veration_0_texture;
        intCache[39] = R.drawable.volume_veration_1_texture;
        intCache[40] = R.drawable.volume_veration_2_texture;
        intCache[41] = R.drawable.volume_veration_3_texture;
        intCache[42] = R.drawable.volume_veration_4_texture;
        intCache[43] = R.drawable.volume_veration_5_texture;
        intCache[44] = R.drawable.volume_veration_6_texture;
        intCache[45] = R.drawable.volume_veration_7_texture;
        intCache[46] = R.drawable.volume_veration_8_texture;
        intCache[47] = R.drawable.volume_veration_9_texture;
        intCache[48] = R.drawable.volume_veration_10_texture;
        intCache[49] = R.drawable.volume_veration_11_texture;
        intCache[50] = R.drawable.volume_veration_12_texture;
        intCache[51] = R.drawable.volume_veration_13_texture;
        intCache[52] = R.drawable.volume_veration_14_texture;
        intCache[53] = R.drawable.volume_veration_15_texture;
        intCache[54] = R.drawable.volume_veration_16_texture;
        intCache[55] = R.drawable.volume_veration_17_texture;
        intCache[56] = R.drawable.volume_veration_18_texture;
        intCache[57] = R.drawable.volume_veration_19_texture;
        intCache[58] = R.drawable.volume_veration_20_texture;
        intCache[59] = R.drawable.volume_veration_21_texture;
        intCache[60] = R.drawable.volume_veration_22_texture;
        intCache[61] = R.drawable.volume_veration_23_texture;
        intCache[62] = R.drawable.volume_veration_24_texture;
        intCache[63] = R.drawable.volume_veration_25_texture;
        intCache[64] = R.drawable.volume_veration_26_texture;
        intCache[65] = R.drawable.volume_veration_27_texture;
        intCache[66] = R.drawable.volume_veration_28_texture;
        intCache[67] = R.drawable.volume_veration_29_texture;
        intCache[68] = R.drawable.volume_veration_30_texture;
        intCache[69] = R.drawable.volume_veration_31_texture;
        intCache[70] = R.drawable.volume_veration_32_texture;
        intCache[71] = R.drawable.volume_veration_33_texture;
        intCache[72] = R.drawable.volume_veration_34_texture;
        intCache[73] = R.drawable.volume_veration_35_texture;
        intCache[74] = R.drawable.volume_veration_36_texture;
        intCache[75] = R.drawable.volume_veration_37_texture;
        intCache[76] = R.drawable.volume_veration_38_texture;
        intCache[77] = R.drawable.volume_veration_39_texture;
        intCache[78] = R.drawable.volume_veration_40_texture;
        intCache[79] = R.drawable.volume_veration_41_texture;
        intCache[80] = R.drawable.tank_volume_veration_0_texture;
        intCache[81] = R.drawable.tank_volume_veration_1_texture;
        intCache[82] = R.drawable.tank_volume_veration_2_texture;
        intCache[83] = R.drawable.tank_volume_veration_3_texture;
        intCache[84] = R.drawable.tank_volume_veration_4_texture;
        intCache[85] = R.drawable.tank_volume_veration_5_texture;
        intCache[86] = R.drawable.tank_volume_veration_6_texture;
        intCache[87] = R.drawable.tank_volume_veration_7_texture;
        intCache[88] = R.drawable.tank_volume_veration_8_texture;
        intCache[89] = R.drawable.tank_volume_veration_9_texture;
        intCache[90] = R.drawable.tank_volume_veration_10_texture;
        intCache[91] = R.drawable.tank_volume_veration_11_texture;
        intCache[92] = R.drawable.tank_volume_veration_12_texture;
        intCache[93] = R.drawable.tank_volume_veration_13_texture;
        intCache[94] = R.drawable.tank_volume_veration_14_texture;
        intCache[95] = R.drawable.tank_volume_veration_15_texture;
        intCache[96] = R.drawable.tank_volume_veration_16_texture;
        intCache[97] = R.drawable.tank_volume_veration_17_texture;
        intCache[98] = R.drawable.tank_volume_veration_18_texture;
        intCache[99] = R.drawable.tank_volume_veration_19_texture;
        intCache[100] = R.drawable.tank_volume_veration_20_texture;
        intCache[101] = R.drawable.tank_volume_veration_21_texture;
        intCache[102] = R.drawable.tank_volume_veration_22_texture;
        intCache[103] = R.drawable.tank_volume_veration_23_texture;
        intCache[104] = R.drawable.tank_volume_veration_24_texture;
        intCache[105] = R.drawable.tank_volume_veration_25_texture;
        intCache[106] = R.drawable.tank_volume_veration_26_texture;
        intCache[107] = R.drawable.trinagle_texture_0;
        intCache[108] = R.drawable.trinagle_texture_1;
        intCache[109] = R.drawable.trinagle_texture_2;
        intCache[110] = R.drawable.trinagle_texture_3;
        intCache[111] = R.drawable.trinagle_texture_4;
        intCache[112] = R.drawable.trinagle_texture_5;
        intCache[113] = R.drawable.trinagle_texture_6;
        intCache[114] = R.drawable.trinagle_texture_7;
        intCache[115] = R.drawable.trinagle_texture_8;
        intCache[116] = R.drawable.trinagle_texture_9;
        intCache[117] = R.drawable.trinagle_texture_10;
        intCache[118] = R.drawable.trinagle_texture_11;
        intCache[119] = R.drawable.trinagle_texture_12;
        intCache[120] = R.drawable.trinagle_texture_13;
        intCache[121] = R.drawable.trinagle_texture_14;
        intCache[122] = R.drawable.trinagle_texture_15;
        intCache[123] = R.drawable.trinagle_texture_16;
        intCache[124] = R.drawable.trinagle_texture_17;
        intCache[125] = R.drawable.trinagle_texture_18;
        intCache[126] = R.drawable.excavator_texture;
        // Tool numbers 127 to 131 reuse the excavator icon. Each copy reads slot 126, so this line
        // must stay after the line that fills 126, otherwise null is copied.
        intCache[127] = intCache[126];
        intCache[128] = intCache[126];
        intCache[129] = intCache[126];
        intCache[130] = intCache[126];
        intCache[131] = intCache[126];
        intCache[132] = R.drawable.rcc_weight_texture;
        intCache[133] = R.drawable.rcc_texture_0;
        intCache[134] = R.drawable.rcc_texture_1;
        intCache[135] = R.drawable.rcc_texture_2;
        intCache[136] = R.drawable.rcc_texture_3;
        intCache[137] = R.drawable.rcc_texture_4;
        intCache[138] = R.drawable.rcc_texture_5;
        intCache[139] = R.drawable.rcc_texture_6;
        intCache[140] = R.drawable.rcc_texture_7;
        intCache[141] = R.drawable.rcc_texture_8;
        intCache[142] = R.drawable.rcc_texture_9;
        intCache[143] = R.drawable.rcc_texture_10;
        intCache[144] = R.drawable.rcc_texture_11;
        intCache[145] = R.drawable.rcc_texture_12;
        intCache[146] = R.drawable.rcc_texture_13;
        intCache[147] = R.drawable.rcc_texture_14;
        intCache[148] = R.drawable.rcc_texture_15;
        intCache[149] = R.drawable.rcc_texture_16;
        intCache[150] = R.drawable.rcc_texture_17;
        intCache[151] = R.drawable.rcc_texture_18;
        intCache[152] = R.drawable.rcc_texture_19;
        intCache[153] = R.drawable.rcc_texture_20;
        intCache[154] = R.drawable.rcc_texture_21;
        intCache[155] = R.drawable.rcc_texture_22;
        intCache[156] = R.drawable.rcc_texture_23;
        intCache[157] = R.drawable.rcc_texture_24;
        intCache[158] = R.drawable.rcc_texture_25;
        intCache[159] = R.drawable.rcc_texture_26;
        intCache[160] = R.drawable.boundary_wall;
        // Java evaluates a chained assignment from right to left, so 161 and 162 both get the
        // compression test icon. This is the only line that fills slot 161, so it must not be
        // dropped.
        intCache[162] = intCache[161] = R.drawable.concrete_copmression_test;
        intCache[163] = R.drawable.concrete_mixer_texture;
        // Tool numbers 164 to 172 copy slot 163 and must stay below the line that fills it.
        intCache[164] = intCache[163];
        intCache[165] = intCache[163];
        intCache[166] = intCache[163];
        intCache[167] = intCache[163];
        intCache[168] = intCache[163];
        intCache[169] = intCache[163];
        intCache[170] = intCache[163];
        intCache[171] = intCache[163];
        intCache[172] = intCache[163];
        intCache[173] = R.drawable.wall_brick_texture;
        intCache[174] = R.drawable.floor_tiles_texture;
        intCache[175] = R.drawable.wall_tiles_texture;
        intCache[176] = R.drawable.paint_texture;
        intCache[177] = R.drawable.plaster_texture;
        intCache[178] = R.drawable.asphalt_texture;
        intCache[179] = R.drawable.anti_termite_texture;
        intCache[180] = R.drawable.super_eleavtion_texture;
        intCache[181] = R.drawable.floor_brick_texture;
        intCache[182] = R.drawable.pop_plaster_texture;
        intCache[183] = R.drawable.land_area_icon_texture;
        intCache[184] = R.drawable.discount_icon;
        intCache[185] = R.drawable.tip_textutre;
        intCache[186] = R.drawable.cash_calculator_texture;
        intCache[187] = R.drawable.shopping_list_icon;
        intCache[188] = R.drawable.unit_price_icon;
        intCache[189] = R.drawable.simple_tax_icon;
        intCache[190] = R.drawable.combined_tax_icon;
        intCache[191] = R.drawable.tax_icon;
        intCache[192] = R.drawable.comapare_loan_icon;
        // Tool numbers 193 to 197 share the loan comparison icon in slot 192.
        intCache[193] = intCache[192];
        intCache[194] = intCache[192];
        intCache[195] = intCache[192];
        intCache[196] = intCache[192];
        intCache[197] = intCache[192];
        intCache[198] = R.drawable.emi_icon;
        // Tool numbers 199 to 201 share the EMI icon in slot 198. That slot is also the default
        // for accentGreen.
        intCache[199] = intCache[198];
        intCache[200] = intCache[198];
        intCache[201] = intCache[198];
        intCache[202] = R.drawable.loan_afford_icon;
        intCache[203] = R.drawable.simple_interest_icon;
        // Tool numbers 204 to 206 share the simple interest icon in slot 203.
        intCache[204] = intCache[203];
        intCache[205] = intCache[203];
        intCache[206] = intCache[203];
        intCache[207] = R.drawable.compound_interest_icon;
        // Tool numbers 208 to 210 share the compound interest icon in slot 207.
        intCache[208] = intCache[207];
        intCache[209] = intCache[207];
        intCache[210] = intCache[207];
        intCache[211] = R.drawable.doubling_timr_icon;
        intCache[212] = R.drawable.fixed_deposit_icon;
        intCache[213] = R.drawable.recurring_deposit_icon;
        // This is the only line that fills slot 214. Slots 214 and 215 both copy the recurring
        // deposit icon from slot 213.
        intCache[215] = intCache[214] = intCache[213];
        intCache[216] = R.drawable.cagr_icon;
        // Tool numbers 217 to 219 share the icon in slot 216.
        intCache[217] = intCache[216];
        intCache[218] = intCache[216];
        intCache[219] = intCache[216];
        intCache[220] = R.drawable.sip_icon;
        // This is the only line that fills slot 221. Slots 221 and 222 both copy the icon from
        // slot 220.
        intCache[222] = intCache[221] = intCache[220];
        intCache[223] = R.drawable.roi_icon;
        // Tool number 224 shares the icon in slot 223.
        intCache[224] = intCache[223];
        intCache[225] = R.drawable.fuel_pump_texture;
        intCache[226] = R.drawable.cocking_tool_menu_texture;
        intCache[227] = R.drawable.number_to_word_texture;
        intCache[228] = R.drawable.numbercount_texture;
        intCache[229] = R.drawable.bmi_calculator_texture;
        intCache[230] = R.drawable.age_calculator_texture;
        intCache[231] = R.drawable.stopwatch_texture;
        intCache[232] = R.drawable.spirit_level_icon_texture;
        // The unit converter drawables do not follow index order. For example, 233 maps to
        // texture_7 and 236 to texture_0, so sorting these lines by drawable name would change the
        // icon for each tool number.
        intCache[233] = R.drawable.unit_converter_texture_7;
        intCache[234] = R.drawable.unit_converter_texture_17;
        intCache[235] = R.drawable.unit_converter_texture_16;
        intCache[236] = R.drawable.unit_converter_texture_0;
        intCache[237] = R.drawable.unit_converter_texture_1;
        intCache[238] = R.drawable.unit_converter_texture_2;
        intCache[239] = R.drawable.unit_converter_texture_3;
        intCache[240] = R.drawable.unit_converter_texture_6;
        intCache[241] = R.drawable.unit_converter_texture_4;
        intCache[242] = R.drawable.unit_converter_texture_5;
        intCache[243] = R.drawable.unit_converter_texture_8;
        intCache[244] = R.drawable.unit_converter_texture_9;
        intCache[245] = R.drawable.unit_converter_texture_11;
        intCache[246] = R.drawable.unit_converter_texture_10;
        intCache[247] = R.drawable.unit_converter_texture_12;
        intCache[248] = R.drawable.unit_converter_texture_13;
        intCache[249] = R.drawable.unit_converter_texture_14;
        intCache[250] = R.drawable.unit_converter_texture_15;
        intCache[251] = R.drawable.unit_converter_texture_18;
        intCache[252] = R.drawable.unit_converter_texture_19;
        // This is the last slot, since the table has 254 entries. A new tool needs a larger array
        // as well as a new line here.
        intCache[253] = R.drawable.unit_converter_texture_20;
        ImageView bottomBarImage3 = (ImageView) findViewById(R.id.bottom_bar_imge_3);
        ImageView bottomBarImage4 = (ImageView) findViewById(R.id.bottom_bar_imge_4);
        // setImageResource takes an int, so the Integer is auto-unboxed here. A slot left unfilled
        // would be null and throw NullPointerException. The lookups must follow all the fills
        // above.
        bottomBarImage3.setImageResource(intCache[accentRed]);
        bottomBarImage4.setImageResource(intCache[accentGreen]);
    }
    public View contentView;
    public boolean stateFlagPrimary = false;
    public boolean stateFlagSecondary = false;

    public void factorialbutton_push(View v) {
        final String operator = "!";
        appendToInput(operator);
    }

    public void ansbutton_push(View v) {
        String currentInput = inputField.getText().toString();
        String lastChar = currentInput.length() != 0 ? currentInput.substring((currentInput.length()) - 1) : "";
        // lastChar holds at most one character, while this pattern needs a digit followed by at
        // least one more character.
        if (lastChar.matches("[0-9].+")) {
            Toast.makeText(this, "Invalid input", Toast.LENGTH_SHORT).show();
        } else {
            appendToInput(oldAnswer);
        }
    }

    /**
     * Inserts str at the cursor rather than at the end, then recomputes. For example, input "12+3"
     * with the cursor at 2 and str "cos(" becomes "12cos(+3" with the cursor at 6.
     */
    public final void appendToInput(String str) {
        playTapCue();
        String currentInput = inputField.getText().toString();
        int index = inputField.getSelectionStart();
        String leftPart = currentInput.substring(0, index);
        String rightPart = currentInput.substring(index);
        currentInput = String.format("%s%s%s", leftPart, str, rightPart);
        // setText moves the cursor, so the selection is restored only after the new text is set.
        inputField.setText(currentInput);
        // The cursor lands just after the inserted text, so repeated presses keep typing in order.
        inputField.setSelection(index + str.length());
        // Formatting runs before calculateResult, so the result is computed from the formatted
        // input.
        formatInput();
        calculateResult();
    }

    /**
     * Cycles angleMode 1 → 2 → 3 → 4 → 1. Any value outside 1..3 falls back to 1, so a bad stored
     * value recovers on the next press.
     */
    public void changesingbutton_push(View v) {
        playTapCue();
        if (angleMode == 1) {
            angleMode = 2;
            // The labels are refreshed on every step so the function keys always match the current
            // angleMode.
            updateButtonLabels(angleMode);
        } else if (angleMode == 2) {
            angleMode = 3;
            updateButtonLabels(angleMode);
        } else if (angleMode == 3) {
            angleMode = 4;
            updateButtonLabels(angleMode);
        } else {
            angleMode = 1;
            updateButtonLabels(angleMode);
        }
    }

    /**
     * Picks the cosine variant from angleMode: 2 gives acos, 3 gives cosh, 4 gives acosh, and 1 or
     * any other value gives plain cos. Every variant opens a parenthesis.
     */
    public void cosbutton_push(View v) {
        String funcPrefix;
        if (angleMode == 2) {
            funcPrefix = "acos(";
        } else if (angleMode == 3) {
            funcPrefix = "cosh(";
        } else if (angleMode == 4) {
            funcPrefix = "acosh(";
        } else {
            funcPrefix = "cos(";
        }
        appendToInput(funcPrefix);
    }

    public void sinbutton_push(View v) {
        appendToInput(angleMode == 2 ? "asin(" : angleMode == 3 ? "sinh(" : angleMode == 4 ? "asinh(" : "sin(");
    }

    public void tanbutton_push(View v) {
        appendToInput(angleMode == 2 ? "atan(" : angleMode == 3 ? "tanh(" : angleMode == 4 ? "atanh(" : "tan(");
    }

    /** ln, log, log2 or li, as updateButtonLabels labels key 32. */
    public void logbutton_push(View v) {
        appendToInput(angleMode == 2 ? "log(" : angleMode == 3 ? "log2(" : angleMode == 4 ? "li(" : "ln(");
    }

    /** e, φ, ℯ or δₛ, as labelled; calculateResult turns the symbols into their values. */
    public void constantbutton_push(View v) {
        int constant = angleMode == 2 ? R.string.goldenRatioText : angleMode == 3 ? R.string.ElursNumber
                : angleMode == 4 ? R.string.silverRatiotext : R.string.Etext;
        appendToInput(getResources().getString(constant));
    }

    public void fd(View v) {
        {
            playTapCue();
            launchSelection(212);
        }
    }

    public void closebutton_push(View v) {
        final String operator = getResources().getString(R.string.parenthesesCloseText);
        appendToInput(operator);
    }

    public void eightbutton_push(View v) {
        final String operator = getResources().getString(R.string.eightText);
        appendToInput(operator);
    }

    public void dividebutton_push(View v) {
        final String operator = getResources().getString(R.string.divideText);
        appendToInput(operator);
    }

    public void onebutton_push(View v) {
        appendToInput(getResources().getString(R.string.oneText));
    }

    public void sixbutton_push(View v) {
        appendToInput(getResources().getString(R.string.sixText));
    }

    public void sevenbutton_push(View v) {
        appendToInput(getResources().getString(R.string.sevenText));
    }

    public void ninebutton_push(View v) {
        appendToInput(getResources().getString(R.string.nineText));
    }

    public void addbutton_push(View v) {
        appendToInput(getResources().getString(R.string.addText));
    }

    public void subtractbutton_push(View v) {
        appendToInput(getResources().getString(R.string.subtractText));
    }

    public void multiplybutton_push(View v) {
        appendToInput(getResources().getString(R.string.multiplyText));
    }

    public void openbutton_push(View v) {
        appendToInput(getResources().getString(R.string.parenthesesOpenText));
    }

    /**
     * The pressed button's own label is the value. It is either "a/b" with integer parts or a
     * plain decimal.
     */
    public void factorialButtonPush(View v) {
        playTapCue();
        final String operator = ((Button) v).getText().toString();
        // A label that fits neither form makes the parse throw, and the label below is then never
        // shown.
        String[] parts = operator.split("/");
        if (parts.length == 2) {
            int numerator = Integer.parseInt(parts[0].trim());
            int denominator = Integer.parseInt(parts[1].trim());
        } else if (parts.length == 1) {
            double decimal = Double.parseDouble(parts[0].trim());
        }
        // The label is made visible before its text is set, because ft_inch_all_clear hides it
        // with GONE.
        labelViews[1].setVisibility(View.VISIBLE);
        labelViews[1].setText(operator);
    }

    public void fourbutton_push(View v) {
        final String operator = getResources().getString(R.string.fourText);
        appendToInput(operator);
    }

    public void fivebutton_push(View v) {
        final String operator = getResources().getString(R.string.fiveText);
        appendToInput(operator);
    }

    /**
     * Only the last character is checked. An empty input gives an empty lastChar, so a leading dot
     * is allowed.
     */
    public void dotbutton_push(View v) {
        String currentInput = inputField.getText().toString();

        String lastChar = (currentInput.length() != 0)
                ? currentInput.substring(currentInput.length() - 1)
                : "";

        if (lastChar.contains(".")) {
            Toast.makeText(this, "Invalid input", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!lastChar.contains(".")) { // ✅ Allow only if no '.' in last part
            final String operator = getResources().getString(R.string.decimalText);
            appendToInput(operator);
        }
    }

    public void absolutebutton_push(View v) {
        final String operator = "abs(";
        appendToInput(operator);
    }

    public void allClrearbutton_push(View v) {
        playTapCue();
        inputField.setText("");
        // The size is recomputed from the now empty text so the display returns to its default
        // size. No result is computed here.
        setInputTextSize(inputField.getText().toString());
    }

    /**
     * Deletes the character just before the cursor. Nothing is deleted at position 0 or on empty
     * input, but the result, formatting and feedback still run.
     */
    public void backspacebutton_push(View v) {
        int index = inputField.getSelectionStart();
        int length = inputField.getText().length();
        if (index != 0 && length != 0) {
            // The Editable is edited in place and then set back, so the surrounding text keeps its
            // spans.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputField.getText();
            selection.replace(index - 1, index, "");
            inputField.setText(selection);
            // The cursor steps back by one so that it stays where the deleted character was.
            inputField.setSelection(index - 1);
            setInputTextSize(inputField.getText().toString());
        }
        // Here the result is computed before formatting, the reverse of appendToInput.
        calculateResult();
        formatInput();
        playTapCue();
    }

    public void counter_button(View view) {
        playTapCue();
        launchSelection(228);
    }

    public void cooking_button(View view) {
        playTapCue();
        launchSelection(226);
    }

    public void bmi_button(View view) {
        playTapCue();
        launchSelection(229);
    }

    public void age_calculator_button(View view) {
        playTapCue();
        launchSelection(230);
    }

    public void bubble_level_button(View view) {
        playTapCue();
        launchSelection(232);
    }

    public void compass_button(View view) {
        playTapCue();
        launchSelection(0);
    }

    public void protractor_button(View view) {
        playTapCue();
        launchSelection(1);
    }

    public void num_to_text_button(View view) {
        playTapCue();
        launchSelection(227);
    }

    public void stopwatch_button(View view) {
        playTapCue();
        launchSelection(231);
    }

    public void fuel_button(View view) {
        playTapCue();
        launchSelection(225);
    }

    /**
     * developerAction picks the action. Any value other than 0, 1 or 2 does nothing beyond the
     * click feedback.
     */
    public void developer_button(View view) {
        playTapCue();
        switch (developerAction) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
                startActivity(intent);
                // Opening the page ends this activity.
                finish();
            }
            break;

            case 1: {
                // Exceptions from building or starting the share chooser are swallowed, so this
                // activity stays open and unchanged.
                try {
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    // for subject text
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "\t\n" + getResources().getString(R.string.appname));
                    // body of send
                    String body = "\n" + getResources().getString(R.string.recommandingtext) + "\n\n";
                    intent1.putExtra(Intent.EXTRA_TEXT, body + getResources().getString(R.string.applink) + "\n\n");
                    startActivity(Intent.createChooser(intent1, "choose one"));
                } catch (Exception e) {
                }
            }
            break;

            case 2: {
                // The flag is stored before the settings screen starts, and apply() writes it
                // asynchronously.
                SharedPreferences.Editor prefEditor = prefs.edit();
                prefEditor.putBoolean("yesopensetting_st", true);
                prefEditor.apply();

                Intent intent = new Intent(this, Setting_menu.class);
                startActivity(intent);
                // This activity is finished after the settings screen is launched.
                finish();
            }
            break;
        }
    }

    /**
     * Each of these click handlers plays the feedback and then passes a fixed selection code to
     * launchSelection. The code is the only thing that tells these handlers apart.
     */
    public void boundary_wall_engineer_common_button_0(View v) {
        {
            playTapCue();
            launchSelection(160);
        }
    }

    public void concrete_test_engineer_common_button_1(View v) {
        {
            playTapCue();
            launchSelection(161);
        }
    }

    public void concrete_test_engineer_common_button_2(View v) {
        {
            playTapCue();
            launchSelection(162);
        }
    }

    public void concrete_open_button_0(View v) {
        {
            playTapCue();
            launchSelection(163);
        }
    }

    public void concrete_open_button_1(View v) {
        {
            playTapCue();
            launchSelection(164);
        }
    }

    public void concrete_open_button_2(View v) {
        {
            playTapCue();
            launchSelection(165);
        }
    }

    public void concrete_open_button_3(View v) {
        {
            playTapCue();
            launchSelection(166);
        }
    }

    public void concrete_open_button_4(View v) {
        {
            playTapCue();
            launchSelection(167);
        }
    }

    public void concrete_open_button_5(View v) {
        {
            playTapCue();
            launchSelection(168);
        }
    }

    public void concrete_open_button_6(View v) {
        {
            playTapCue();
            launchSelection(169);
        }
    }

    public void concrete_open_button_7(View v) {
        {
            playTapCue();
            launchSelection(170);
        }
    }

    public void concrete_open_button_8(View v) {
        {
            playTapCue();
            launchSelection(171);
        }
    }

    public void concrete_open_button_9(View v) {
        {
            playTapCue();
            launchSelection(172);
        }
    }

    public void brick_work_button(View v) {
        {
            playTapCue();
            launchSelection(173);
        }
    }

    public void floor_tiles_button(View v) {
        {
            playTapCue();
            launchSelection(174);
        }
    }

    public void filling_open_button_0(View v) {
        {
            playTapCue();
            launchSelection(126);
        }
    }

    public void filling_open_button_1(View v) {
        {
            playTapCue();
            launchSelection(127);
        }
    }

    public void filling_open_button_2(View v) {
        {
            playTapCue();
            launchSelection(128);
        }
    }

    public void filling_open_button_3(View v) {
        {
            playTapCue();
            launchSelection(129);
        }
    }

    public void filling_open_button_4(View v) {
        {
            playTapCue();
            launchSelection(130);
        }
    }

    public void filling_open_button_5(View v) {
        {
            playTapCue();
            launchSelection(131);
        }
    }

    public void compound_0(View v) {
        {
            playTapCue();
            launchSelection(207);
        }
    }

    public void compound_1(View v) {
        {
            playTapCue();
            launchSelection(208);
        }
    }

    public void compound_2(View v) {
        {
            playTapCue();
            launchSelection(209);
        }
    }

    public void compound_3(View v) {
        {
            playTapCue();
            launchSelection(210);
        }
    }

    public void doubling_time(View v) {
        {
            playTapCue();
            launchSelection(211);
        }
    }

    public void cagr_0(View v) {
        {
            playTapCue();
            launchSelection(216);
        }
    }

    public void cagr_1(View v) {
        {
            playTapCue();
            launchSelection(217);
        }
    }

    public void cagr_2(View v) {
        {
            playTapCue();
            launchSelection(218);
        }
    }

    public void cagr_3(View v) {
        {
            playTapCue();
            launchSelection(219);
        }
    }

    public void brick_pavement_button(View v) {
        playTapCue();
        launchSelection(181);
    }

    public void asphalt_button(View v) {
        playTapCue();
        launchSelection(178);
    }

    public void anti_termite_button(View v) {
        playTapCue();
        launchSelection(179);
    }

    public void paint_button(View v) {
        playTapCue();
        launchSelection(176);
    }

    public void plaster_button(View v) {
        playTapCue();
        launchSelection(177);
    }

    public void super_elevation_button(View v) {
        playTapCue();
        launchSelection(180);
    }

    public void pop_plaster_button(View v) {
        playTapCue();
        launchSelection(182);
    }

    public void land_area_triangle_button(View v) {
        playTapCue();
        launchSelection(183);
    }

    public void area_open_button_0(View v) {
        {
            playTapCue();
            launchSelection(2);
        }
    }

    public void area_open_button_1(View v) {
        {
            playTapCue();
            launchSelection(3);
        }
    }

    public void area_open_button_2(View v) {
        {
            playTapCue();
            launchSelection(4);
        }
    }

    public void area_open_button_3(View v) {
        {
            playTapCue();
            launchSelection(5);
        }
    }

    public void area_open_button_4(View v) {
        {
            playTapCue();
            launchSelection(6);
        }
    }

    public void area_open_button_5(View v) {
        {
            playTapCue();
            launchSelection(7);
        }
    }

    public void area_open_button_6(View v) {
        {
            playTapCue();
            launchSelection(8);
        }
    }

    public void area_open_button_7(View v) {
        {
            playTapCue();
            launchSelection(9);
        }
    }

    public void area_open_button_8(View v) {
        {
            playTapCue();
            launchSelection(10);
        }
    }

    public void area_open_button_9(View v) {
        {
            playTapCue();
            launchSelection(11);
        }
    }

    public void area_open_button_10(View v) {
        {
            playTapCue();
            launchSelection(12);
        }
    }

    public void area_open_button_11(View v) {
        {
            playTapCue();
            launchSelection(13);
        }
    }

    public void area_open_button_12(View v) {
        {
            playTapCue();
            launchSelection(14);
        }
    }

    public void area_open_button_13(View v) {
        {
            playTapCue();
            launchSelection(15);
        }
    }

    public void area_open_button_14(View v) {
        {
            playTapCue();
            launchSelection(16);
        }
    }

    public void area_open_button_15(View v) {
        {
            playTapCue();
            launchSelection(17);
        }
    }

    public void area_open_button_16(View v) {
        {
            playTapCue();
            launchSelection(18);
        }
    }

    public void area_open_button_17(View v) {
        {
            playTapCue();
            launchSelection(19);
        }
    }

    public void area_open_button_18(View v) {
        {
            playTapCue();
            launchSelection(20);
        }
    }

    public void area_open_button_19(View v) {
        {
            playTapCue();
            launchSelection(21);
        }
    }

    public void area_open_button_20(View v) {
        {
            playTapCue();
            launchSelection(22);
        }
    }

    public void area_open_button_21(View v) {
        {
            playTapCue();
            launchSelection(23);
        }
    }

    public void area_open_button_22(View v) {
        {
            playTapCue();
            launchSelection(24);
        }
    }

    public void area_open_button_23(View v) {
        {
            playTapCue();
            launchSelection(25);
        }
    }

    public void area_open_button_24(View v) {
        {
            playTapCue();
            launchSelection(26);
        }
    }

    public void area_open_button_25(View v) {
        {
            playTapCue();
            launchSelection(27);
        }
    }

    public void area_open_button_26(View v) {
        {
            playTapCue();
            launchSelection(28);
        }
    }

    public void area_open_button_27(View v) {
        {
            playTapCue();
            launchSelection(29);
        }
    }

    public void area_open_button_28(View v) {
        {
            playTapCue();
            launchSelection(30);
        }
    }

    public void area_open_button_29(View v) {
        {
            playTapCue();
            launchSelection(31);
        }
    }

    public void area_open_button_30(View v) {
        {
            playTapCue();
            launchSelection(32);
        }
    }

    public void area_open_button_31(View v) {
        {
            playTapCue();
            launchSelection(33);
        }
    }

    public void area_open_button_32(View v) {
        {
            playTapCue();
            launchSelection(34);
        }
    }

    public void area_open_button_33(View v) {
        {
            playTapCue();
            launchSelection(35);
        }
    }

    public void area_open_button_34(View v) {
        {
            playTapCue();
            launchSelection(36);
        }
    }

    public void area_open_button_35(View v) {
        {
            playTapCue();
            launchSelection(37);
        }
    }

    /**
     * Unlike the other handlers, this one reads its code from accentRed, so the
     * target follows whatever value that field holds, starting at 233.
     */
    public void first_favourite_button_click(View v) {
        {
            playTapCue();
            launchSelection(accentRed);
        }
    }

    public void fina_billing_discount(View v) {
        {
            playTapCue();
            launchSelection(184);
        }
    }

    public void fina_tip_and_split_bill_push(View v) {
        {
            playTapCue();
            launchSelection(185);
        }
    }

    public void fina_cash_counter_push(View v) {
        {
            playTapCue();
            launchSelection(186);
        }
    }

    public void fina_shopping_list(View v) {
        {
            playTapCue();
            launchSelection(187);
        }
    }

    public void fina_unit_price(View v) {
        {
            playTapCue();
            launchSelection(188);
        }
    }

    public void fina_gst_simple_tax(View v) {
        {
            playTapCue();
            launchSelection(189);
        }
    }

    public void fina_gst_complex_tax(View v) {
        {
            playTapCue();
            launchSelection(190);
        }
    }

    public void fina_gst_tax(View v) {
        {
            playTapCue();
            launchSelection(191);
        }
    }

    public void compare_loan_0(View v) {
        {
            playTapCue();
            launchSelection(192);
        }
    }

    public void compare_loan_1(View v) {
        {
            playTapCue();
            launchSelection(193);
        }
    }

    public void compare_loan_2(View v) {
        {
            playTapCue();
            launchSelection(194);
        }
    }

    public void compare_loan_3(View v) {
        {
            playTapCue();
            launchSelection(195);
        }
    }

    public void compare_loan_4(View v) {
        {
            playTapCue();
            launchSelection(196);
        }
    }

    public void compare_loan_5(View v) {
        {
            playTapCue();
            launchSelection(197);
        }
    }

    public void emi_0(View v) {
        {
            playTapCue();
            launchSelection(198);
        }
    }

    public void emi_1(View v) {
        {
            playTapCue();
            launchSelection(199);
        }
    }

    public void emi_2(View v) {
        {
            playTapCue();
            launchSelection(200);
        }
    }

    public void emi_3(View v) {
        {
            playTapCue();
            launchSelection(201);
        }
    }

    public void emi_4(View v) {
        {
            playTapCue();
            launchSelection(202);
        }
    }
    /**
     * feetActive, firstFieldUntouched and fractionEnabled all start true, and ft_inch_all_clear returns them
     * to true.
     */

    public void ft_inch_0(View view) {
        playTapCue();
        insertInput("0");
    }

    /**
     * The "00" key inserts two zeros in a single step.
     */
    public void ft_inch_00(View view) {
        playTapCue();
        insertInput("00");
    }

    public void ft_inch_1(View view) {
        playTapCue();
        insertInput("1");
    }

    public void ft_inch_2(View view) {
        playTapCue();
        insertInput("2");
    }

    public void ft_inch_3(View view) {
        playTapCue();
        insertInput("3");
    }

    public void ft_inch_4(View view) {
        playTapCue();
        insertInput("4");
    }

    public void ft_inch_5(View view) {
        playTapCue();
        insertInput("5");
    }

    public void ft_inch_6(View view) {
        playTapCue();
        insertInput("6");
    }

    public void ft_inch_7(View view) {
        playTapCue();
        insertInput("7");
    }

    public void ft_inch_8(View view) {
        playTapCue();
        insertInput("8");
    }

    public void ft_inch_9(View view) {
        playTapCue();
        insertInput("9");
    }

    /**
     * Resets the ft/inch screen to its initial state: both fields are empty, the result labels are
     * hidden or blank, the flags are true, the keypad shows feet labels and both stored values are
     * 0.
     */
    public void ft_inch_all_clear(View view) {
        playTapCue();
        labelViews[1].setText("");
        labelViews[1].setVisibility(View.GONE);
        inputFields[0].setText("");
        inputFields[1].setText("");
        labelViews[3].setText("");
        labelViews[3].setVisibility(View.GONE);
        labelViews[9].setText("");
        feetActive = true;
        firstFieldUntouched = true;
        fractionEnabled = true;
        String fttext[] = {
                "0'", "1'", "2'", "3'",
                "4'", "5'", "6'", "7'",
                "8'", "9'", "00'"
        };
        // Show feet labels on the keypad digits
        keypadButtons[19].setText(fttext[10]);
        keypadButtons[20].setText(fttext[0]);
        keypadButtons[15].setText(fttext[1]);
        keypadButtons[16].setText(fttext[2]);
        keypadButtons[17].setText(fttext[3]);
        keypadButtons[11].setText(fttext[4]);
        keypadButtons[12].setText(fttext[5]);
        keypadButtons[13].setText(fttext[6]);
        keypadButtons[7].setText(fttext[7]);
        keypadButtons[8].setText(fttext[8]);
        keypadButtons[9].setText(fttext[9]);

        EditText ftField = inputFields[0];
        // Index 0 is the feet field. Its cursor goes to the end, which is 0 once the field is
        // cleared.
        ftField.setSelection(ftField.length());
        labelViews[8].setText("");
        labelViews[6].setText("");
        labelViews[5].setText("");
        labelViews[5].setVisibility(View.GONE);
        // Key 3 always gets tintLists[1] and key 4 gets tintLists[0]. In the light theme, key 3's
        // text colour changes only when themeFlags[0] is true. In the dark theme, key 3's text
        // colour is always set.
        if (isLightTheme) {
            Button a = keypadButtons[3];
            a.setBackgroundTintList(tintLists[1]);
            if (themeFlags[0]) {
                a.setTextColor(lightTextColor);
            }

            Button b = keypadButtons[4];
            b.setTextColor(lightTextColor);
            b.setBackgroundTintList(tintLists[0]);
        } else {
            Button a = keypadButtons[3];
            a.setBackgroundTintList(tintLists[1]);
            if (themeFlags[0]) {
                a.setTextColor(darkTextColor);
            } else {
                a.setTextColor(lightTextColor);
            }
            Button b = keypadButtons[4];
            b.setTextColor(darkTextColor);
            b.setBackgroundTintList(tintLists[0]);
        }
        // The numeric state is reset only after the views are cleared, and the result display is
        // hidden.
        feetValue = 0;
        inchValue = 0;
        displayText.setVisibility(View.GONE);
    }

    /**
     * Switches the keypad to feet input without clearing any field or value. Only the labels and
     * the styling of keys 3 and 4 change.
     */
    public void ft_enable(View view) {
        playTapCue();
        feetActive = true;
        String fttext[] = {
                "0'", "1'", "2'", "3'",
                "4'", "5'", "6'", "7'",
                "8'", "9'", "00'"
        };
        // Show feet labels on the keypad digits
        keypadButtons[19].setText(fttext[10]);
        keypadButtons[20].setText(fttext[0]);
        keypadButtons[15].setText(fttext[1]);
        keypadButtons[16].setText(fttext[2]);
        keypadButtons[17].setText(fttext[3]);
        keypadButtons[11].setText(fttext[4]);
        keypadButtons[12].setText(fttext[5]);
        keypadButtons[13].setText(fttext[6]);
        keypadButtons[7].setText(fttext[7]);
        keypadButtons[8].setText(fttext[8]);
        keypadButtons[9].setText(fttext[9]);
        if (isLightTheme) {
            Button a = keypadButtons[3];
            a.setBackgroundTintList(tintLists[1]);
            if (themeFlags[0]) {
                a.setTextColor(lightTextColor);
            }

            Button b = keypadButtons[4];
            b.setTextColor(lightTextColor);
            b.setBackgroundTintList(tintLists[0]);
        } else {
            Button a = keypadButtons[3];
            a.setBackgroundTintList(tintLists[1]);
            if (themeFlags[0]) {
                a.setTextColor(darkTextColor);
            } else {
                a.setTextColor(lightTextColor);
            }
            Button b = keypadButtons[4];
            b.setTextColor(darkTextColor);
            b.setBackgroundTintList(tintLists[0]);
        }
    }

    /** The inch key: the keypad types inches, keys 3 and 4 styled the other way round from ft_enable. */
    public void in_enable(View view) {
        ft_enable(view);
        feetActive = false;
        Button feetKey = keypadButtons[3];
        Button inchKey = keypadButtons[4];
        ColorStateList feetTint = feetKey.getBackgroundTintList();
        int feetText = feetKey.getCurrentTextColor();
        feetKey.setBackgroundTintList(inchKey.getBackgroundTintList());
        feetKey.setTextColor(inchKey.getCurrentTextColor());
        inchKey.setBackgroundTintList(feetTint);
        inchKey.setTextColor(feetText);
        int[] digitKeys = {20, 15, 16, 17, 11, 12, 13, 7, 8, 9};
        for (int i = 0; i < digitKeys.length; i++) {
            keypadButtons[digitKeys[i]].setText(i + "\"");
        }
        keypadButtons[19].setText("00\"");
    }

    /**
     * Which data gets cleared depends on the panel currently shown. If neither panel is shown,
     * only the feedback plays.
     */
    public void clear_history_and_m_calculation_button(View v) {
        playTapCue();
        if (historyScroll.isShown()) {
            historyText2.setText("");
            historyText = "";
            oldAnswer = "";
            expressionText.setText("");
            expressionText.setTextSize(25);
            // Both stored keys are blanked as well, so a restart does not bring the old history or
            // answer back.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("historytostore_st", historyText);
            editor.putString("oldans_st", "");
            editor.apply();
            // The placeholder message is written after the clear, so it replaces the empty text.
            historyText2.setText("History is empty\n\nYou must click on '=' to store calculation in history");

        } else if (advancedScroll.isShown()) {
            int i = 0;
            // The loop bound comes from numberLabels, so operatorLabels must be at least as long.
            while (i < numberLabels.length) {
                numberLabels[i] = "";
                operatorLabels[i] = "";
                i++;
            }
            // Resetting the index together with button 0's colour returns the advanced panel to
            // its first key.
            activeKeyIndex = 0;
            if (isLightTheme) {
                buttons[0].setTextColor(getResources().getColor(R.color.black));
            } else {
                buttons[0].setTextColor(getResources().getColor(R.color.white));
            }
            detailsText.setText(R.string.unused_1);

            expressionText.setText("");
            inputField.setText("");

        }
    }

    public final void setDisplayText(String str) {
        expressionText.setText(str);
        // Only a string of exactly 81 characters is blanked after being shown. Any other length
        // stays as given.
        if (str.length() == 81) {
            expressionText.setText("");
        }
    }

    public final void showDefaultCalculatorToast(){
        Toast.makeText(getApplicationContext(), "This calculator is set as your default", Toast.LENGTH_SHORT).show();
    }

    /**
     * The calculator's top and share-bar images (ButtonTouchListener3 kind 28): history opens the
     * history panel as MR opens the memory panel, the star makes this calculator the one that
     * opens, back and backspace act as their keys, share sends the shown panel's text.
     */
    public final void calculatorImagePush(View view) {
        int id = view.getId();
        if (id == R.id.history_button) {
            playTapCue();
            historyText2.setText(historyText.isEmpty() ? "History is empty\n\nYou must click on '=' to store calculation in history" : historyText);
            buttonPanel.setVisibility(View.GONE);
            basicHistoryTable.setVisibility(View.GONE);
            advancedTable.setVisibility(View.GONE);
            advancedScroll.setVisibility(View.GONE);
            historyScroll.setVisibility(View.VISIBLE);
            historyRow.setVisibility(View.VISIBLE);
        } else if (id == R.id.cal_fav_image_0 || id == R.id.cal_fav_image_1) {
            playTapCue();
            ScreenHelpers.putIntAndApply(prefs, "which_cal_is_fav_st", currentMode);
            arrowIcons[0].setImageResource(R.drawable.star_fill);
            arrowIcons[1].setImageResource(R.drawable.star_fill);
            showDefaultCalculatorToast();
        } else if (id == R.id.back_button_0 || id == R.id.back_button_1) {
            back_button(view);
        } else if (id == R.id.back_space_button_0 || id == R.id.back_space_button_1) {
            backspacebutton_push(view);
        } else if (id == R.id.share_button_image) {
            playTapCue();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, (historyScroll.isShown() ? historyText2 : detailsText).getText().toString());
            startActivity(Intent.createChooser(send, "choose one"));
        }
    }

    public void closehistory_button(View v) {
        playTapCue();

        buttonPanel.setVisibility(View.VISIBLE);
        // The table for the current mode comes back, either the basic history table or the
        // advanced one.
        if (currentMode == 2) {
            // the feet-inch calculator keeps its own keys, which history leaves shown
        } else if (basicMode) {
            basicHistoryTable.setVisibility(View.VISIBLE);
        } else if (!basicMode) {
            advancedTable.setVisibility(View.VISIBLE);
        }
        // Only one scroll view is hidden. The history scroll is checked first, so if both are
        // shown the advanced one stays visible.
        if (historyScroll.isShown()) {
            historyScroll.setVisibility(View.GONE);
        } else if (advancedScroll.isShown()) {
            advancedScroll.setVisibility(View.GONE);
        }
        historyRow.setVisibility(View.GONE);
    }

	public void tank_volume_open_button_0(View v) {
		playTapCue();
		launchSelection(80);
	}

	public void tank_volume_open_button_1(View v) {
		playTapCue();
		launchSelection(81);
	}

	public void tank_volume_open_button_2(View v) {
		playTapCue();
		launchSelection(82);
	}

	public void tank_volume_open_button_3(View v) {
		playTapCue();
		launchSelection(83);
	}

	public void tank_volume_open_button_4(View v) {
		playTapCue();
		// tank_volume_open_button_N opens id 80 + N, so button_4 opens 84.
		launchSelection(84);
	}

	public void tank_volume_open_button_5(View v) {
		playTapCue();
		launchSelection(85);
	}

	public void tank_volume_open_button_6(View v) {
		playTapCue();
		launchSelection(86);
	}

	public void tank_volume_open_button_7(View v) {
		playTapCue();
		launchSelection(87);
	}

	public void tank_volume_open_button_8(View v) {
		playTapCue();
		launchSelection(88);
	}

	public void tank_volume_open_button_9(View v) {
		playTapCue();
		launchSelection(89);
	}

	public void tank_volume_open_button_10(View v) {
		playTapCue();
		launchSelection(90);
	}

	public void tank_volume_open_button_11(View v) {
		playTapCue();
		launchSelection(91);
	}

	public void tank_volume_open_button_12(View v) {
		playTapCue();
		launchSelection(92);
	}

	public void tank_volume_open_button_13(View v) {
		playTapCue();
		launchSelection(93);
	}

	public void tank_volume_open_button_14(View v) {
		playTapCue();
		launchSelection(94);
	}

	public void tank_volume_open_button_15(View v) {
		playTapCue();
		launchSelection(95);
	}

	public void tank_volume_open_button_16(View v) {
		playTapCue();
		launchSelection(96);
	}

	public void tank_volume_open_button_17(View v) {
		playTapCue();
		launchSelection(97);
	}

	public void tank_volume_open_button_18(View v) {
		playTapCue();
		launchSelection(98);
	}

	public void tank_volume_open_button_19(View v) {
		playTapCue();
		launchSelection(99);
	}

	public void tank_volume_open_button_20(View v) {
		playTapCue();
		launchSelection(100);
	}

	public void tank_volume_open_button_21(View v) {
		playTapCue();
		launchSelection(101);
	}

	public void tank_volume_open_button_22(View v) {
		playTapCue();
		launchSelection(102);
	}

	public void tank_volume_open_button_23(View v) {
		playTapCue();
		launchSelection(103);
	}

	public void tank_volume_open_button_24(View v) {
		playTapCue();
		launchSelection(104);
	}

	public void tank_volume_open_button_25(View v) {
		playTapCue();
		launchSelection(105);
	}

	public void tank_volume_open_button_26(View v) {
		playTapCue();
		launchSelection(106);
	}

	public void tenxbutton_push(View v) {
		String multyTxt = getResources().getString(R.string.multiplyText);
		// Leaves the exponent parenthesis open for the user to finish, so 5 becomes 5, the
		// multiply text, then 10^(.
		appendToInput(multyTxt + "10^(");
	}

	public void threebutton_push(View v) {
		appendToInput(getResources().getString(R.string.threeText));
	}

	public void triangle_calculator_open_button_0(View v) {
		playTapCue();
		// triangle_calculator_open_button_N opens id 107 + N, so button_10 opens 117. The method
		// order here is alphabetical, not numeric.
		launchSelection(107);
	}

	public void triangle_calculator_open_button_1(View v) {
		playTapCue();
		launchSelection(108);
	}

	public void triangle_calculator_open_button_10(View v) {
		playTapCue();
		launchSelection(117);
	}

	public void triangle_calculator_open_button_11(View v) {
		playTapCue();
		launchSelection(118);
	}

	public void triangle_calculator_open_button_12(View v) {
		playTapCue();
		launchSelection(119);
	}

	public void triangle_calculator_open_button_13(View v) {
		playTapCue();
		launchSelection(120);
	}

	public void triangle_calculator_open_button_14(View v) {
		playTapCue();
		launchSelection(121);
	}

	public void triangle_calculator_open_button_15(View v) {
		playTapCue();
		launchSelection(122);
	}

	public void triangle_calculator_open_button_16(View v) {
		playTapCue();
		launchSelection(123);
	}

	public void triangle_calculator_open_button_17(View v) {
		playTapCue();
		launchSelection(124);
	}

	public void triangle_calculator_open_button_18(View v) {
		playTapCue();
		launchSelection(125);
	}

	public void triangle_calculator_open_button_2(View v) {
		playTapCue();
		launchSelection(109);
	}

	public void triangle_calculator_open_button_3(View v) {
		playTapCue();
		launchSelection(110);
	}

	public void triangle_calculator_open_button_4(View v) {
		playTapCue();
		launchSelection(111);
	}

	public void triangle_calculator_open_button_5(View v) {
		playTapCue();
		launchSelection(112);
	}

	public void triangle_calculator_open_button_6(View v) {
		playTapCue();
		launchSelection(113);
	}

	public void triangle_calculator_open_button_7(View v) {
		playTapCue();
		launchSelection(114);
	}

	public void triangle_calculator_open_button_8(View v) {
		playTapCue();
		launchSelection(115);
	}

	public void triangle_calculator_open_button_9(View v) {
		playTapCue();
		launchSelection(116);
	}

	public void twobutton_push(View v) {
		appendToInput(getResources().getString(R.string.twoText));
	}

	/**
	 * The unit converter ids do not follow name order: distance, temperature and speed take 233 to
	 * 235, and frequency (245) comes before force (246).
	 */
	public void uc_accelration_button_push(View v) {
		playTapCue();
		launchSelection(236);
	}

	public void uc_angle_button_push(View v) {
		playTapCue();
		launchSelection(237);
	}

	public void uc_area_button_push(View v) {
		playTapCue();
		launchSelection(238);
	}

	public void uc_cooking_1_button_push(View v) {
		playTapCue();
		launchSelection(239);
	}

	public void uc_datastorage_button_push(View v) {
		playTapCue();
		launchSelection(240);
	}

	public void uc_datatransfer_button_push(View v) {
		playTapCue();
		launchSelection(241);
	}

	public void uc_density_button_push(View v) {
		playTapCue();
		launchSelection(242);
	}

	public void uc_distance_button_push(View v) {
		playTapCue();
		launchSelection(233);
	}

	public void uc_energy_button_push(View v) {
		playTapCue();
		launchSelection(243);
	}

	public void uc_flowvolume_button_push(View v) {
		playTapCue();
		launchSelection(244);
	}

	public void uc_force_button_push(View v) {
		playTapCue();
		launchSelection(246);
	}

	public void uc_frequency_button_push(View v) {
		playTapCue();
		launchSelection(245);
	}

	public void uc_fueleconomy_button_push(View v) {
		playTapCue();
		launchSelection(247);
	}

	public void uc_mass_button_push(View v) {
		playTapCue();
		launchSelection(248);
	}

	public void uc_power_button_push(View v) {
		playTapCue();
		launchSelection(249);
	}

	public void uc_pressure_button_push(View v) {
		playTapCue();
		launchSelection(250);
	}

	public void uc_speed_button_push(View v) {
		playTapCue();
		launchSelection(235);
	}

	public void uc_temperature_button_push(View v) {
		playTapCue();
		launchSelection(234);
	}

	public void uc_time_button_push(View v) {
		playTapCue();
		launchSelection(251);
	}

	public void uc_torque_button_push(View v) {
		playTapCue();
		launchSelection(252);
	}

	public void uc_volume_button_push(View v) {
		playTapCue();
		launchSelection(253);
	}

	public void underrootbutton_push(View v) {
		// Opens a parenthesis that the user is expected to close.
		appendToInput("√(");
	}

	/** Re-formats the number groups in the input field. */
	public final void convertInputText() {
		String valueAll = "";
		StringBuilder s = new StringBuilder("");
		if (commaAllowed) {
			String textInput = inputField.getText().toString();
			// Old separators must go first, or a grouped number would split into several runs that
			// are each grouped on their own.
			textInput = textInput.replace(groupSeparator, "");
			// Splits only where a digit-or-dot run meets any other character, keeping every
			// character. For example, 1234+5.6 gives 1234, + and 5.6.
			String[] parts = textInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].matches("[0-9.]+")) {
					valueAll = (truncateDecimalPoint(parts[i]));
					valueAll = (addGroupSeparators(valueAll));
				} else if (parts[i].matches("[0-9]+") && !(parts[i].contains("."))) {
					valueAll = parts[i];
					valueAll = (addGroupSeparators(valueAll));
				} else {
					valueAll = parts[i];
				}
				s.append(valueAll);
			}
			// After the loop the builder holds every part in its original order, so the output
			// keeps the input's length apart from separators.
			valueAll = s.toString();
		} else {
			String textInput = inputField.getText().toString();
			textInput = textInput.replace(groupSeparator, "");
			String[] parts = textInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].matches("[0-9.]+")) {
					valueAll = (truncateDecimalPoint(parts[i]));
				} else if (parts[i].matches("[0-9]+") && !(parts[i].contains("."))) {
					valueAll = parts[i];
				} else {
					valueAll = parts[i];
				}
				s.append(valueAll);
				// Refreshed on every pass, so after the loop valueAll already holds the whole
				// joined text.
				valueAll = s.toString();
			}
		}
		inputField.setText(valueAll);
		// setText moves the caret, so it is put back at the end so that the next appended key
		// lands after the number.
		inputField.setSelection(inputField.length());
		// Runs after setText so the size is based on the re-formatted string, separators included.
		setInputTextSize(inputField.getText().toString());
	}

	public void volume_open_button_0(View v) {
		playTapCue();
		// volume_open_button_N opens id 38 + N, so button_10 opens 48 and button_41 opens 79.
		launchSelection(38);
	}

	public void volume_open_button_1(View v) {
		playTapCue();
		launchSelection(39);
	}

	public void volume_open_button_10(View v) {
		playTapCue();
		launchSelection(48);
	}

	public void volume_open_button_11(View v) {
		playTapCue();
		launchSelection(49);
	}

	public void volume_open_button_12(View v) {
		playTapCue();
		launchSelection(50);
	}

	public void volume_open_button_13(View v) {
		playTapCue();
		launchSelection(51);
	}

	public void volume_open_button_14(View v) {
		playTapCue();
		launchSelection(52);
	}

	public void volume_open_button_15(View v) {
		playTapCue();
		launchSelection(53);
	}

	public void volume_open_button_16(View v) {
		playTapCue();
		launchSelection(54);
	}

	public void volume_open_button_17(View v) {
		playTapCue();
		launchSelection(55);
	}

	public void volume_open_button_18(View v) {
		playTapCue();
		launchSelection(56);
	}

	public void volume_open_button_19(View v) {
		playTapCue();
		launchSelection(57);
	}

	public void volume_open_button_2(View v) {
		playTapCue();
		launchSelection(40);
	}

	public void volume_open_button_20(View v) {
		playTapCue();
		launchSelection(58);
	}

	public void volume_open_button_21(View v) {
		playTapCue();
		launchSelection(59);
	}

	public void volume_open_button_22(View v) {
		playTapCue();
		launchSelection(60);
	}

	public void volume_open_button_23(View v) {
		playTapCue();
		launchSelection(61);
	}

	public void volume_open_button_24(View v) {
		playTapCue();
		launchSelection(62);
	}

	public void volume_open_button_25(View v) {
		playTapCue();
		launchSelection(63);
	}

	public void volume_open_button_26(View v) {
		playTapCue();
		launchSelection(64);
	}

	public void volume_open_button_27(View v) {
		playTapCue();
		launchSelection(65);
	}

	public void volume_open_button_28(View v) {
		playTapCue();
		launchSelection(66);
	}

	public void volume_open_button_29(View v) {
		playTapCue();
		launchSelection(67);
	}

	public void volume_open_button_3(View v) {
		playTapCue();
		launchSelection(41);
	}

	public void volume_open_button_30(View v) {
		playTapCue();
		launchSelection(68);
	}

	public void volume_open_button_31(View v) {
		playTapCue();
		launchSelection(69);
	}

	public void volume_open_button_32(View v) {
		playTapCue();
		launchSelection(70);
	}

	public void volume_open_button_33(View v) {
		playTapCue();
		launchSelection(71);
	}

	public void volume_open_button_34(View v) {
		playTapCue();
		launchSelection(72);
	}

	public void volume_open_button_35(View v) {
		playTapCue();
		launchSelection(73);
	}

	public void volume_open_button_36(View v) {
		playTapCue();
		launchSelection(74);
	}

	public void volume_open_button_37(View v) {
		playTapCue();
		launchSelection(75);
	}

	public void volume_open_button_38(View v) {
		playTapCue();
		launchSelection(76);
	}

	public void volume_open_button_39(View v) {
		playTapCue();
		launchSelection(77);
	}

	public void volume_open_button_4(View v) {
		playTapCue();
		launchSelection(42);
	}

	public void volume_open_button_40(View v) {
		playTapCue();
		launchSelection(78);
	}

	public void volume_open_button_41(View v) {
		playTapCue();
		launchSelection(79);
	}

	public void volume_open_button_5(View v) {
		playTapCue();
		launchSelection(43);
	}

	public void volume_open_button_6(View v) {
		playTapCue();
		launchSelection(44);
	}

	public void volume_open_button_7(View v) {
		playTapCue();
		launchSelection(45);
	}

	public void volume_open_button_8(View v) {
		playTapCue();
		launchSelection(46);
	}

	public void volume_open_button_9(View v) {
		playTapCue();
		launchSelection(47);
	}

	/** Re-formats the number groups in the expression text. */
	public final void convertResultText() {
		String valueAll = "";
		StringBuilder s = new StringBuilder("");
		if (commaAllowed) {
			String textInput = expressionText.getText().toString();
			textInput = textInput.replace(groupSeparator, "");
			String[] parts = textInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].matches("[0-9.]+")) {
					valueAll = (truncateDecimalPoint(parts[i]));
					valueAll = (addGroupSeparators(valueAll));
				} else if (parts[i].matches("[0-9]+") && !(parts[i].contains("."))) {
					valueAll = parts[i];
					valueAll = (addGroupSeparators(valueAll));
				} else {
					valueAll = parts[i];
				}
				s.append(valueAll);
			}
			valueAll = s.toString();
		} else {
			String textInput = expressionText.getText().toString();
			textInput = textInput.replace(groupSeparator, "");
			String[] parts = textInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].matches("[0-9.]+")) {
					valueAll = (truncateDecimalPoint(parts[i]));
				} else if (parts[i].matches("[0-9]+") && !(parts[i].contains("."))) {
					valueAll = parts[i];
				} else {
					valueAll = parts[i];
				}
				s.append(valueAll);
				valueAll = s.toString();
			}
		}
		// Always rewrites the view, even when the formatted text is unchanged.
		expressionText.setText(valueAll);
	}

	public void wall_tiles_button(View v) {
		playTapCue();
		launchSelection(175);
	}

	public void xpowerybutton_push(View v) {
		// Any mode other than 2, 3 or 4, including the default of 1, leaves the exponent
		// parenthesis open for the user to type.
		if (angleMode == 2)
			appendToInput("^(2)");
		else if (angleMode == 3)
			appendToInput("^(3)");
		else if (angleMode == 4)
			appendToInput("^(-1)");
		else
			appendToInput("^(");
	}

	public void zerobutton_push(View v) {
		appendToInput(getResources().getString(R.string.zeroText));
	}
}
