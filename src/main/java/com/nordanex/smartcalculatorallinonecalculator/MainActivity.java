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

import androidx.activity.result.e_2;

import app.ads.AdRequest;
import app.ads.AdRequestBuilder;
import app.ads.AdView;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.BannerAdListener;
import app.listeners.MainAdLoader;

import app.util.ExportUtils;

import app.interstitial.InterstitialAd;
import app.consent.ConsentInformation;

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
    public FrameLayout converterContainer;
    public ScrollView converterScroll;
    public e_2 resultLauncher;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public Dialog dialog;
    public AdView adView;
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
    public SharedPreferences prefs;
    public View separatorView11;
    public ScrollView fractionScroll;
    public TextView resultText;
    public View separatorView12;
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
    public String groupSeparator = "";
    /**
     * Sized 61; updateButtonLabels reads slots 27, 28, 29, 32, 33 and 51.
     */
    public final Button[] buttons = new Button[61];
    public boolean inverseMode = false;
    public boolean hyperbolicMode = false;
    public boolean degreeMode = false;
    public int angleMode = 1;
    public boolean autoRoundEnabled = true;
    public int formatMode = 2;
    public int decimalLimit = 6;
    public boolean commaAllowed = true;
    public boolean basicMode = true;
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
    public int activeMode = 0;
    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final int[] textColors = new int[3];
    public final boolean[] themeFlags = {true, true};
    public boolean historyOpen = false;
    public int currentMode = 0;
    public final TextView[] textViews = new TextView[102];
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];
    public final boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false};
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
    public final ImageView[] arrowIcons = new ImageView[2];
    /**
     * Each denominator doubles the one before it, giving 7 entries from 1/2" to 1/128".
     */
    public final String[] inchFractionLabels = {"1/2\"", "1/4\"", "1/8\"", "1/16\"", "1/32\"", "1/64\"", "1/128\""};
    public int inchIndex = 0;
    public boolean calculatorMode = false;
    public int conversionStep = 0;
    public int developerAction = 0;
    public final Integer[] intCache = new Integer[254];
    public int accentRed = 233;
    public int accentGreen = 198;
    public final TextView[] labelViews = new TextView[11];
    public final EditText[] inputFields = new EditText[2];
    public final Button[] keypadButtons = new Button[23];
    public boolean feetActive = true;
    public boolean firstFieldUntouched = true;
    public boolean fractionEnabled = true;
    /**
     * This is the default denominator; fractionLabels holds steps down to 1/128.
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
            AdRequestBuilder builder = new AdRequestBuilder();
            AdRequest adRequest = new AdRequest(builder);
            // INVISIBLE keeps the banner's layout space while it stays blank until the listener
            // reacts to the load result.
            activity.adView.setVisibility(View.INVISIBLE);
            activity.adView.loadAd(adRequest);
            activity.adView.setAdListener(new BannerAdListener(activity, 1));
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
            AdRequestBuilder builder = new AdRequestBuilder();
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
}
