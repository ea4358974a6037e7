/*
 * Drives a pavement quantity screen: eight keypad-driven input fields, five unit spinners and a
 * result area, plus theming, ads and bottom-sheet dialogs around them. onCreate binds the views,
 * loads settings from the "userdata" SharedPreferences, calls applyThemeColors to tint everything,
 * restores the spinner choices and may show a welcome tip sheet. Keypad handlers go through
 * appendInput or backspacebutton_push, which edit the focused field at its cursor and regroup its
 * digits through formatThousands and insertThousandsSeparator. equal_button evaluates typed
 * expressions, converts lengths to mm and areas to mm², derives an area and two quantities, and
 * writes them back. measurement_mode and volume_mode swap which input rows are visible, and
 * back_button may first show an interstitial through showAdBreak.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;

import android.graphics.drawable.ColorDrawable;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.listeners.AdLoadCallback3;
import app.listeners.CalcHelpers;
import app.listeners.DialogActionListener;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.PavementAdCallback;
import app.listeners.ButtonTouchListener;
import app.listeners.ScrollToBottomTask7;
import app.listeners.SettingsRedirectListener;
import app.listeners.ShareScreenshotTask;
import app.listeners.ViewUtils;

import app.util.ValueHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import expression.ExpressionEvaluator;


/**
 * Serves as the OnItemSelectedListener for all five unit spinners, so onItemSelected runs for
 * whichever spinner changed. State is held in public fields, and the static helpers near the end
 * take the activity as a parameter and work on those same fields.
 */
public class Engineer_pavement extends BaseActivity implements AdapterView.OnItemSelectedListener {
	/**
	 * loadBannerAd returns early when this is true, which ends the banner retries.
	 */
	public boolean bannerAdLoaded = false;
	/**
	 * Pixel height of the adaptive banner, computed in onCreate from the chosen AdSize;
	 * applyBannerPadding copies it into savedBannerHeight and into the top padding when the two
	 * differ.
	 */
	public float bannerHeight = 0;
	public static final int DEFAULT_VALUE = 0;
	public FrameLayout bannerContainer;
	public AdView bannerAdView;
	public RelativeLayout mainLayout;
	public Dialog adBreakDialog;
	public InterstitialAd interstitialAd;
	public SharedPreferences prefs;
	/**
	 * Banner height last applied as top padding. onCreate seeds it from banner_height_st (0 for
	 * purchasers), so the layout can reserve the banner's room before an ad has loaded.
	 */
	public float savedBannerHeight = 0;
	/**
	 * Count of banner reload attempts; loadBannerAd proceeds while it is 15 or less, so at most 16
	 * retries follow the first load made in onCreate.
	 */
	public int bannerRetryCount = 0;
	/**
	 * loadInterstitialAd skips a new request while this is true.
	 */
	public boolean interstitialLoading = false;
	/**
	 * Interstitial retry count; loadInterstitialAd proceeds while it is 20 or less, which allows
	 * 21 retries after the first load in onCreate.
	 */
	public int interstitialRetryCount = 0;
	public boolean isPurchased = false;
	/**
	 * Separator placed between digit groups, read from the comma string resource in onCreate.
	 * insertThousandsSeparator advances its scan by one position per insertion, so its grouping
	 * stays aligned only for a one-character separator.
	 */
	public String thousandsSeparator = "";
	public boolean buttonSoundEnabled = false;
	public boolean buttonVibrationEnabled = false;
	/**
	 * Grouping style: 1 gives groups of three digits, any other value gives the two-digit grouping
	 * in insertThousandsSeparator. onCreate overwrites it from numberformat_st with a default of
	 * 1, so this initial 2 lasts only until then.
	 */
	public int numberFormat = 2;
	/**
	 * When false, formatThousands returns the text as typed, except that a lone point becomes 0.
	 */
	public boolean commaAllowed = true;
	public boolean dayMode = true;
	/**
	 * Index into inputFields of the field that keypad edits go to; appendInput and
	 * backspacebutton_push set it from whichever field has focus and keep the previous value when
	 * none has.
	 */
	public int selectedFieldIndex = 0;
	/**
	 * True while rows 0 to 2 (lengths and opening) are shown and field 3 holds the computed area;
	 * false in the area-entry layout set by volume_mode. The edit methods and equal_button clear
	 * the fields that are outputs in the current mode.
	 */
	public boolean measurementMode = true;
	/**
	 * Result views: entries 10 and 11 receive the two quantities from equal_button, 12 and 13 show
	 * the unit labels for spinners 0 and 3, and onCreate binds all fourteen before
	 * applyThemeColors iterates over them.
	 */
	public final TextView[] resultViews = new TextView[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null};
	/**
	 * Input fields in layout order. equal_button treats 0 and 1 as lengths under spinner 0, 2 as
	 * an opening area under spinner 1, 3 as the area under spinner 2, 4 and 5 as lengths under
	 * spinner 3, 6 as a plain multiplier and 7 as a value divided by 100.
	 */
	public final EditText[] inputFields = new EditText[]{null, null, null, null, null, null, null, null};
	/**
	 * Spinners 0 and 3 list length units and spinners 1, 2 and 4 list area units; their positions
	 * select the cases of the conversion switches in equal_button.
	 */
	public final Spinner[] unitSpinners = new Spinner[]{null, null, null, null, null};
	/**
	 * Spinner positions mirrored from the spinners; these initial values equal the preference
	 * defaults onCreate uses when nothing has been stored.
	 */
	public final int[] unitSelections = new int[]{2, 2, 2, 1, 2};
	/**
	 * Scratch copies of the field texts with commas removed. equal_button rewrites them in place
	 * through evaluation and unit conversion, so after a run they hold mm or mm² values rather
	 * than what the fields show.
	 */
	public final String[] inputValues = new String[]{"", "", "", "", "", "", "", ""};
	/**
	 * Area in mm² computed by equal_button; secondaryResult holds that area converted back to a
	 * chosen unit, and tertiaryResult the product of fields 4 and 5 in mm².
	 */
	public Double primaryResult = 0.0;
	public Double secondaryResult = 0.0;
	public Double tertiaryResult = 0.0;
	public boolean storagePermitted = false;
	/**
	 * Rows 0 to 2 hold the length and opening inputs, row 3 the direct area input. onCreate hides
	 * row 3, and the two mode methods swap the groups and use tableRow0.isShown() to tell which
	 * mode is active.
	 */
	public TableRow tableRow0, tableRow1, tableRow2, tableRow3;
	public TextView volumeValueText, volumeCalText, wallCalModeText1, wallCalModeText2;
	public View resultScrollView;
	public ScrollView buttonScrollView;
	public TableLayout numberButtonTable;
	/**
	 * Chosen theme, loaded from theme_color_store_st with default 2; applyThemeColors handles
	 * values 0 to 59 and leaves the tints unassigned for any other value.
	 */
	public int themeColorIndex = 0;
	/**
	 * Tint lists: slot 1 is the main accent, slot 2 the second accent, and slot 0 is set to the
	 * light button color only in day mode, staying null at night.
	 */
	public final ColorStateList[] themeColors = new android.content.res.ColorStateList[]{null, null, null};
	public final int[] themeColorValues = new int[]{0, 0, 0};
	/**
	 * Contrast flags for text drawn on the slot 1 and slot 2 accents; they start true and this
	 * class only clears them, in applyThemeColors. In day mode a true flag turns that text black,
	 * in night mode a false flag does.
	 */
	public final boolean[] themeFlags = new boolean[]{true, true};

	public int activityNumberSelected = 0;
	public int favouriteButtonOne = 0;
	/**
	 * Duration in ms used by startScaleAnimation, and the press scale factor; applyThemeColors
	 * reloads both from preferences with defaults 50 and 0.9.
	 */
	public int scaleAnimationSpeed = 50;
	public float scaleDownValue = 0.85f;

	/**
	 * Scales a view from full size toward scaleX and scaleY about its centre, cancelling any
	 * unfinished animation first so quick presses do not stack. Pivots are absolute pixels from
	 * the current size: a 200 by 100 view pivots at 100, 50. The animation starts from scale 1.0
	 * every time, not from a previous scaled state, and setFillAfter keeps the end scale once it
	 * finishes.
	 */
	public static void startScaleAnimation(Engineer_pavement activity, View view, float scaleX, float scaleY) {
		Animation currentAnimation = view.getAnimation();
		if (currentAnimation != null && !currentAnimation.hasEnded()) {
			currentAnimation.cancel();
		}
		float pivotX = view.getWidth() / 2.0f;
		float pivotY = view.getHeight() / 2.0f;
		Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
		scaleAnimation.setDuration(activity.scaleAnimationSpeed);
		scaleAnimation.setFillAfter(true);
		view.startAnimation(scaleAnimation);
	}

	/**
	 * Resolves the theme's accent colors, applies them across the screen, styles it by dayMode and
	 * attaches press listeners. It reads resultScrollView, mainLayout, numberButtonTable,
	 * buttonScrollView, the result, input and spinner arrays, prefs, dayMode and themeColorIndex,
	 * so onCreate must set all of these before calling it. This first switch fills themeColors
	 * slots 1 and 2 from paired color resources; an index outside 0 to 59 leaves them null.
	 */
	public final void applyThemeColors() {
		switch (themeColorIndex) {
			case 0:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_0_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_0_2);
				break;
			case 1:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_1_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_1_2);
				break;
			case 2:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_2_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_2_2);
				break;
			case 3:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_3_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_3_2);
				break;
			case 4:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_4_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_4_2);
				break;
			case 5:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_5_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_5_2);
				break;
			case 6:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_6_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_6_2);
				break;
			case 7:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_7_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_7_2);
				break;
			case 8:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_8_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_8_2);
				break;
			case 9:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_9_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_9_2);
				break;
			case 10:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_10_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_10_2);
				break;
			case 11:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_11_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_11_2);
				break;
			case 12:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_12_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_12_2);
				break;
			case 13:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_13_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_13_2);
				break;
			case 14:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_14_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_14_2);
				break;
			case 15:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_15_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_15_2);
				break;
			case 16:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_16_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_16_2);
				break;
			case 17:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_17_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_17_2);
				break;
			case 18:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_18_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_18_2);
				break;
			case 19:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_19_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_19_2);
				break;
			case 20:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_20_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_20_2);
				break;
			case 21:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_21_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_21_2);
				break;
			case 22:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_22_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_22_2);
				break;
			case 23:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_23_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_23_2);
				break;
			case 24:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_24_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_24_2);
				break;
			case 25:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_25_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_25_2);
				break;
			case 26:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_26_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_26_2);
				break;
			case 27:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_27_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_27_2);
				break;
			case 28:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_28_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_28_2);
				break;
			case 29:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_29_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_29_2);
				break;
			case 30:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_30_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_30_2);
				break;
			case 31:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_31_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_31_2);
				break;
			case 32:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_32_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_32_2);
				break;
			case 33:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_33_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_33_2);
				break;
			case 34:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_34_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_34_2);
				break;
			case 35:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_35_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_35_2);
				break;
			case 36:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_36_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_36_2);
				break;
			case 37:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_37_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_37_2);
				break;
			case 38:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_38_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_38_2);
				break;
			case 39:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_39_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_39_2);
				break;
			case 40:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_40_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_40_2);
				break;
			case 41:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_41_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_41_2);
				break;
			case 42:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_42_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_42_2);
				break;
			case 43:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_43_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_43_2);
				break;
			case 44:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_44_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_44_2);
				break;
			case 45:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_45_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_45_2);
				break;
			case 46:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_46_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_46_2);
				break;
			case 47:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_47_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_47_2);
				break;
			case 48:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_48_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_48_2);
				break;
			case 49:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_49_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_49_2);
				break;
			case 50:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_50_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_50_2);
				break;
			case 51:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_51_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_51_2);
				break;
			case 52:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_52_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_52_2);
				break;
			case 53:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_53_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_53_2);
				break;
			case 54:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_54_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_54_2);
				break;
			case 55:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_55_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_55_2);
				break;
			case 56:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_56_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_56_2);
				break;
			case 57:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_57_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_57_2);
				break;
			case 58:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_58_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_58_2);
				break;
			case 59:
				themeColors[1] = ViewUtils.pavementColorStates(this, R.color.theme_color_59_1);
				themeColors[2] = ViewUtils.pavementColorStates(this, R.color.theme_color_59_2);
				break;
		}
		// Second pass over the same index: stores the raw color ints and clears themeFlags where a
		// theme's accent needs the opposite text color in the current mode. Example: index 12 in
		// day mode clears flag 0, so text on the slot 1 accent is not turned black; at night it
		// clears flag 1 instead. Indices with no branch keep both flags true.
		switch (themeColorIndex) {
			case 0:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_0_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_0_2);
				break;
			case 1:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_1_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_1_2);
				break;
			case 2:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_2_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_2_2);
				if (dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 3:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_3_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_3_2);
				if (dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 4:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_4_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_4_2);
				if (!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 5:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_5_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_5_2);
				if (!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 6:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_6_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_6_2);
				break;
			case 7:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_7_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_7_2);
				break;
			case 8:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_8_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_8_2);
				break;
			case 9:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_9_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_9_2);
				break;
			case 10:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_10_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_10_2);
				break;
			case 11:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_11_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_11_2);
				break;
			case 12:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_12_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_12_2);
				if (dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 13:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_13_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_13_2);
				if (dayMode) {
					themeFlags[1] = false;
				} else {
					themeFlags[0] = false;
				}
				break;
			case 14:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_14_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_14_2);
				if (dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 15:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_15_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_15_2);
				if (dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 16:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_16_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_16_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 17:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_17_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_17_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 18:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_18_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_18_2);
				if (dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 19:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_19_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_19_2);
				if (dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 20:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_20_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_20_2);
				if (!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 21:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_21_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_21_2);
				if (!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 22:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_22_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_22_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 23:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_23_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_23_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 24:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_24_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_24_2);
				if (!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 25:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_25_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_25_2);
				if (!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 26:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_26_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_26_2);
				if (dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 27:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_27_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_27_2);
				if (dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 28:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_28_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_28_2);
				break;
			case 29:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_29_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_29_2);
				break;
			case 30:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_30_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_30_2);
				if (!dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 31:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_31_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_31_2);
				if (!dayMode) {
					themeFlags[1] = false;
				} else {
					themeFlags[0] = false;
				}
				break;
			case 32:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_32_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_32_2);
				if (dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 33:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_33_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_33_2);
				if (dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 34:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_34_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_34_2);
				if (!dayMode) {
					themeFlags[1] = false;
				} else {
					themeFlags[0] = false;
				}
				break;
			case 35:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_35_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_35_2);
				if (!dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 36:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_36_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_36_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 37:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_37_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_37_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 38:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_38_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_38_2);
				if (!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 39:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_39_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_39_2);
				if (!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 40:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_40_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_40_2);
				if (dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 41:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_41_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_41_2);
				if (dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 42:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_42_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_42_2);
				break;
			case 43:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_43_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_43_2);
				break;
			case 44:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_44_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_44_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 45:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_45_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_45_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 46:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_46_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_46_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 47:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_47_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_47_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 48:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_48_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_48_2);
				if (!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 49:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_49_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_49_2);
				if (!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 50:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_50_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_50_2);
				break;
			case 51:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_51_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_51_2);
				break;
			case 52:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_52_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_52_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 53:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_53_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_53_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 54:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_54_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_54_2);
				if (!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 55:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_55_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_55_2);
				if (!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 56:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_56_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_56_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 57:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_57_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_57_2);
				if (!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 58:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_58_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_58_2);
				if (!dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 59:
				themeColorValues[1] = getResources().getColor(R.color.theme_color_59_1);
				themeColorValues[2] = getResources().getColor(R.color.theme_color_59_2);
				if (!dayMode) {
					themeFlags[1] = false;
				} else {
					themeFlags[0] = false;
				}
				break;
		}
		// blackList is reused below for the keypad image tint.
		int blackColor = getResources().getColor(R.color.black);
		ColorStateList blackList = ViewUtils.pavementColorStates(this, R.color.black);
		ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
		// On API 26 and above, day mode sets the light status and navigation bar bits (dark icons)
		// and paints both bars theme_white_0; night mode clears those bits with & ~ and paints the
		// bars theme_black_1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Window device = getWindow();
			View systemUiVisibility = device.getDecorView();
			int colorValue = getResources().getColor(R.color.theme_black_0);
			if (dayMode) {
				systemUiVisibility.setSystemUiVisibility(systemUiVisibility.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				systemUiVisibility.setSystemUiVisibility(systemUiVisibility.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
				colorValue = getResources().getColor(R.color.theme_white_0);
			} else {
				systemUiVisibility.setSystemUiVisibility(systemUiVisibility.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				systemUiVisibility.setSystemUiVisibility(systemUiVisibility.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
				colorValue = getResources().getColor(R.color.theme_black_1);
			}
			ScreenHelpers.colorSystemBars(device, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, colorValue, colorValue);
		}
		// The result area takes the main accent in both day and night mode.
		resultScrollView.setBackgroundTintList(themeColors[1]);

		// Keypad buttons looked up by fixed ids; the loops below choose styling by position in
		// this array, so reordering the ids changes which keys get accent colors.
		Button[] buttonArray;
		buttonArray = new Button[19];
		buttonArray[0] = (Button) findViewById(R.id.keyboard_button_0);
		buttonArray[1] = (Button) findViewById(R.id.keyboard_button_1);
		buttonArray[2] = (Button) findViewById(R.id.keyboard_button_2);
		buttonArray[3] = (Button) findViewById(R.id.keyboard_button_3);
		buttonArray[4] = (Button) findViewById(R.id.keyboard_button_4);
		buttonArray[5] = (Button) findViewById(R.id.keyboard_button_5);
		buttonArray[6] = (Button) findViewById(R.id.keyboard_button_6);
		buttonArray[7] = (Button) findViewById(R.id.keyboard_button_7);
		buttonArray[8] = (Button) findViewById(R.id.keyboard_button_8);
		buttonArray[9] = (Button) findViewById(R.id.keyboard_button_9);
		buttonArray[10] = (Button) findViewById(R.id.keyboard_button_10);
		buttonArray[11] = (Button) findViewById(R.id.keyboard_button_11);
		buttonArray[12] = (Button) findViewById(R.id.keyboard_button_12);
		buttonArray[13] = (Button) findViewById(R.id.keyboard_button_13);
		buttonArray[14] = (Button) findViewById(R.id.keyboard_button_14);
		buttonArray[15] = (Button) findViewById(R.id.keyboard_button_15);
		buttonArray[16] = (Button) findViewById(R.id.keyboard_button_16);
		buttonArray[17] = (Button) findViewById(R.id.keyboard_button_17);
		buttonArray[18] = (Button) findViewById(R.id.keyboard_button_18);

		ImageView[] imageViews = new ImageView[3];
		imageViews[0] = (ImageView) findViewById(R.id.top_bar_button_0);
		imageViews[1] = (ImageView) findViewById(R.id.top_bar_button_1);
		imageViews[2] = (ImageView) findViewById(R.id.top_bar_button_2);

		ImageView[] imageArray;
		imageArray = new ImageView[1];
		imageArray[0] = (ImageView) findViewById(R.id.keyboard_image_0);

		TextView[] nonTextViews;
		nonTextViews = new TextView[3];
		nonTextViews[0] = (TextView) findViewById(R.id.title_non_text_0);
		nonTextViews[1] = (TextView) findViewById(R.id.title_non_text_1);
		nonTextViews[2] = (TextView) findViewById(R.id.title_non_text_2);

		nonTextViews[0].setBackgroundTintList(themeColors[1]);
		nonTextViews[1].setBackgroundTintList(themeColors[1]);
		nonTextViews[2].setBackgroundTintList(themeColors[1]);
		TextView titleText;
		titleText = findViewById(R.id.title_non_text);
		titleText.setBackgroundTintList(themeColors[1]);

		// Day mode: positions 7, 8, 12, 13, 17 and 18 get the main accent and black text when flag
		// 0 is set, the title views following the same flag; position 3 gets the second accent and
		// black text under flag 1; every other key gets the light slot 0 tint and black text.
		if (dayMode) {
			themeColors[0] = ViewUtils.pavementColorStates(this, R.color.theme_white_1);
			for (int i = 0; i < buttonArray.length; i++) {
				if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
					buttonArray[i].setBackgroundTintList(themeColors[1]);
					if (themeFlags[0]) {
						buttonArray[i].setTextColor(blackColor);
						titleText.setTextColor(blackColor);
						nonTextViews[0].setTextColor(blackColor);
						nonTextViews[1].setTextColor(blackColor);
						nonTextViews[2].setTextColor(blackColor);
					}
				} else if (i == 3) {
					buttonArray[i].setBackgroundTintList(themeColors[2]);
					if (themeFlags[1]) {
						buttonArray[i].setTextColor(blackColor);
					}
				} else {
					buttonArray[i].setTextColor(blackColor);
					buttonArray[i].setBackgroundTintList(themeColors[0]);
				}
			}
			// The keypad image takes the second accent and a black icon tint under the same flag 1
			// rule as key 3.
			imageArray[0].setBackgroundTintList(themeColors[2]);
			if (themeFlags[1]) {
				imageArray[0].setImageTintList(blackList);
			}
			mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			// The three top bar icons become black on theme_white_0 in day mode.
			for (int j = 0; j < imageViews.length; j++) {
				imageViews[j].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
				imageViews[j].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			}
		} else {
			// Night mode uses the same accent positions but leaves the other keys at their layout
			// colors, and sets black text only where the matching flag was cleared.
			for (int i = 0; i < buttonArray.length; i++) {
				if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
					buttonArray[i].setBackgroundTintList(themeColors[1]);
					if (!themeFlags[0]) {
						buttonArray[i].setTextColor(blackColor);
						titleText.setTextColor(blackColor);
						nonTextViews[0].setTextColor(blackColor);
						nonTextViews[1].setTextColor(blackColor);
						nonTextViews[2].setTextColor(blackColor);
					}
				} else if (i == 3) {
					buttonArray[i].setBackgroundTintList(themeColors[2]);
					if (!themeFlags[1]) {
						buttonArray[i].setTextColor(blackColor);
					}
				}
			}
			imageArray[0].setBackgroundTintList(themeColors[2]);
			if (!themeFlags[1]) {
				imageArray[0].setImageTintList(blackList);
			}
		}

		// Only day mode recolors the data views; at night they keep their layout styling. Result
		// views from index 10 up also get the light background, while 0 to 9 only change text
		// color.
		if (dayMode) {
			volumeValueText.setTextColor(getResources().getColor(R.color.black));
			volumeCalText.setTextColor(getResources().getColor(R.color.black));

			volumeCalText.setBackgroundResource(R.color.theme_white_1);

			for (int i = 0; i < resultViews.length; i++) {
				resultViews[i].setTextColor(getResources().getColor(R.color.black));
				if (i >= 10)
					resultViews[i].setBackgroundResource(R.color.theme_white_1);
			}

			for (int k = 0; k < inputFields.length; k++) {
				inputFields[k].setTextColor(getResources().getColor(R.color.black));
				inputFields[k].setBackgroundResource(R.color.theme_white_1);
			}

			for (int l = 0; l < unitSpinners.length; l++) {
				unitSpinners[l].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
				unitSpinners[l].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
			}

			// Field 6 is the one field whose hint color is changed for day mode.
			inputFields[6].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
		}
		// The scale settings are loaded here, before the touch listeners below are attached.
		scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
		scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);

		// Press listeners are tagged by kind: 0 for keypad buttons, 1 for the keypad image, 2 for
		// the top bar icons and 3 for the two mode tabs.
		for (int i = 0; i < buttonArray.length; i++) {
			buttonArray[i].setOnTouchListener(new ButtonTouchListener(this, 0));
		}

		imageArray[0].setOnTouchListener(new ButtonTouchListener(this, 1));

		for (int j = 0; j < imageViews.length; j++) {
			imageViews[j].setOnTouchListener(new ButtonTouchListener(this, 2));
		}
		TextView[] textArray;
		textArray = new TextView[2];
		textArray[0] = (TextView) findViewById(R.id.wall_cal_mode_v_1_text);
		textArray[1] = (TextView) findViewById(R.id.wall_cal_mode_v_2_text);

		for (int k = 0; k < textArray.length; k++) {
			textArray[k].setOnTouchListener(new ButtonTouchListener(this, 3));
		}
	}

	/**
	 * Switches to direct area entry. Only purchasers get the switch; everyone else sees the
	 * upgrade sheet built below. The tableRow0 check makes a repeat tap a no-op, since row 0 is
	 * hidden once this mode is active.
	 */
	public void volume_mode(View view) {
		playClickFeedback();
		if (this.isPurchased) {
			if (!tableRow0.isShown()) {
				return;
			}
			// Tab 2 takes the accent and tab 1 the plain background, the reverse of
			// measurement_mode. Text on the accent is black when flag 0 asks for dark text (set in
			// day mode, cleared at night) and white otherwise.
			measurementMode = false;
			if (dayMode) {
				wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
				wallCalModeText1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
				wallCalModeText2.setBackgroundTintList(themeColors[1]);
				if (!themeFlags[0]) {
					wallCalModeText2.setTextColor(getResources().getColor(R.color.white));
				} else {
					wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
				}
			} else {
				wallCalModeText1.setTextColor(getResources().getColor(R.color.white));
				wallCalModeText1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
				wallCalModeText2.setBackgroundTintList(themeColors[1]);
				if (themeFlags[0]) {
					wallCalModeText2.setTextColor(getResources().getColor(R.color.white));
				} else {
					wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
				}
			}
			// Row 3 replaces rows 0 to 2, focus moves to field 3, and every input and result is
			// wiped so values typed in the other layout do not feed the next calculation.
			tableRow3.setVisibility(View.VISIBLE);
			tableRow0.setVisibility(View.GONE);
			tableRow1.setVisibility(View.GONE);
			tableRow2.setVisibility(View.GONE);
			inputFields[3].requestFocus();
			for (int i = 0; i < inputFields.length; i++) {
				inputFields[i].setText("");
			}
			volumeCalText.setText("");
			resultViews[10].setText("");
			resultViews[11].setText("");

		} else if (!this.isPurchased) {

			// Upgrade sheet for non-purchasers, themed with the accent slots.
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.bottom_pro_version);

			TextView bottom_pro_title = (TextView) dialog.findViewById(R.id.bottom_pro_title_text);
			TextView bottom_pro_plan = (TextView) dialog.findViewById(R.id.bottom_pro_plan_text);
			bottom_pro_title.setBackgroundTintList(themeColors[2]);
			bottom_pro_plan.setBackgroundTintList(themeColors[1]);

			TextView bottom_pro_text_button_0 = (TextView) dialog.findViewById(R.id.bottom_pro_text_button_0);
			TextView bottom_pro_text_button_1 = (TextView) dialog.findViewById(R.id.bottom_pro_text_button_1);
			bottom_pro_text_button_0.setBackgroundTintList(themeColors[2]);
			bottom_pro_text_button_1.setBackgroundTintList(themeColors[1]);

			ImageView[] proImages;
			proImages = new ImageView[8];
			proImages[0] = (ImageView) dialog.findViewById(R.id.bottom_pro_image_0);
			proImages[1] = (ImageView) dialog.findViewById(R.id.bottom_pro_image_1);
			proImages[2] = (ImageView) dialog.findViewById(R.id.bottom_pro_image_2);
			proImages[3] = (ImageView) dialog.findViewById(R.id.bottom_pro_image_3);
			proImages[4] = (ImageView) dialog.findViewById(R.id.bottom_pro_image_4);
			proImages[5] = (ImageView) dialog.findViewById(R.id.bottom_pro_image_5);
			proImages[6] = (ImageView) dialog.findViewById(R.id.bottom_pro_image_6);
			proImages[7] = (ImageView) dialog.findViewById(R.id.bottom_pro_image_7);

			// Images 0 to 4 take the second accent and 5 to 7 the main one.
			for (int i = 0; i <= 7; i++) {
				if (i <= 4) {
					proImages[i].setImageTintList(themeColors[2]);
				} else {
					proImages[i].setImageTintList(themeColors[1]);
				}
			}

			TextView bottom_pro_text_0 = (TextView) dialog.findViewById(R.id.bottom_pro_text_0);
			TextView bottom_pro_text_1 = (TextView) dialog.findViewById(R.id.bottom_pro_text_1);
			TextView bottom_pro_text_2 = (TextView) dialog.findViewById(R.id.bottom_pro_text_2);
			TextView bottom_pro_text_3 = (TextView) dialog.findViewById(R.id.bottom_pro_text_3);
			TextView bottom_pro_text_4 = (TextView) dialog.findViewById(R.id.bottom_pro_text_4);
			TextView bottom_pro_text_5 = (TextView) dialog.findViewById(R.id.bottom_pro_text_5);
			TextView bottom_pro_text_6 = (TextView) dialog.findViewById(R.id.bottom_pro_text_6);
			TextView bottom_pro_text_7 = (TextView) dialog.findViewById(R.id.bottom_pro_text_7);

			// Sheet text is black on light in day mode and white on dark at night; the plan and
			// title button texts follow the theme flags the same way the keypad does.
			if (dayMode) {
				int textColor = getResources().getColor(R.color.black);
				LinearLayout bottom_pro_linear_layout = (LinearLayout) dialog.findViewById(R.id.bottom_pro_linear_layout);
				bottom_pro_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
				bottom_pro_text_0.setTextColor(textColor);
				bottom_pro_text_1.setTextColor(textColor);
				bottom_pro_text_2.setTextColor(textColor);
				bottom_pro_text_3.setTextColor(textColor);
				bottom_pro_text_4.setTextColor(textColor);
				bottom_pro_text_5.setTextColor(textColor);
				bottom_pro_text_6.setTextColor(textColor);
				bottom_pro_text_7.setTextColor(textColor);
				ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
				if (themeFlags[0]) {
					bottom_pro_text_button_1.setTextColor(blackList);
					bottom_pro_plan.setTextColor(blackList);
				}
				if (themeFlags[1]) {
					bottom_pro_text_button_0.setTextColor(blackList);
					bottom_pro_title.setTextColor(blackList);
				}
			} else {
				int textColor = getResources().getColor(R.color.white);
				LinearLayout bottom_pro_linear_layout = (LinearLayout) dialog.findViewById(R.id.bottom_pro_linear_layout);
				bottom_pro_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
				bottom_pro_text_0.setTextColor(textColor);
				bottom_pro_text_1.setTextColor(textColor);
				bottom_pro_text_2.setTextColor(textColor);
				bottom_pro_text_3.setTextColor(textColor);
				bottom_pro_text_4.setTextColor(textColor);
				bottom_pro_text_5.setTextColor(textColor);
				bottom_pro_text_6.setTextColor(textColor);
				bottom_pro_text_7.setTextColor(textColor);
				ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
				ColorStateList whiteList = ViewUtils.pavementColorStates(this, R.color.white);
				if (themeFlags[0]) {
					bottom_pro_text_button_1.setTextColor(whiteList);
					bottom_pro_plan.setTextColor(whiteList);
				} else {
					bottom_pro_text_button_1.setTextColor(blackList);
					bottom_pro_plan.setTextColor(blackList);
				}
				if (themeFlags[1]) {
					bottom_pro_text_button_0.setTextColor(whiteList);
					bottom_pro_title.setTextColor(whiteList);
				} else {
					bottom_pro_text_button_0.setTextColor(blackList);
					bottom_pro_title.setTextColor(blackList);
				}
			}

			// The validity date is three days from now in the device locale's dd MMM yyyy form;
			// text 7 repeats it with the stored price, which reads Offline when
			// subscription_price_st was never saved.
			Calendar cal1 = Calendar.getInstance();
			cal1.add(Calendar.DAY_OF_YEAR, 3);
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
			String valid_date = sdf1.format(cal1.getTime());

			bottom_pro_text_6.setText(bottom_pro_text_6.getText().toString() + " : " + valid_date);

			// This local prefs hides the field of the same name but opens the same userdata file,
			// so both read the same values.
			SharedPreferences prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
			String subscription_price = prefs.getString("subscription_price_st", "Offline");

			bottom_pro_text_7.setText("Starting " + valid_date + " : " + subscription_price + " / Year");

			// Button 0 goes to DialogActionListener with action 4 and button 1 to
			// SettingsRedirectListener with action 6, which also receives these preferences.
			bottom_pro_text_button_0.setOnClickListener(new DialogActionListener(this, dialog, 4));
			bottom_pro_text_button_1.setOnClickListener(new SettingsRedirectListener(this, dialog, prefs, 6));

			LottieAnimationView animationProView;
			animationProView = (LottieAnimationView) dialog.findViewById(R.id.bottom_pro_lottie_anim);

			// Rotates through three animations across openings: the stored index is advanced and
			// wrapped before use, so a stored 2 becomes 0 and shows animation 5, and the new index
			// is saved for next time. With nothing stored the first sheet shows index 1.
			int randomnumber = prefs.getInt("pro_bottom_random_anim_st", 0);

			randomnumber = randomnumber + 1;
			if (randomnumber > 2) {
				randomnumber = 0;
			}

			ScreenHelpers.putIntAndApply(prefs, "pro_bottom_random_anim_st", randomnumber);

			switch (randomnumber) {
				case 0:
					animationProView.setAnimation(R.raw.animation_lottie_5);
					break;
				case 1:
					animationProView.setAnimation(R.raw.animation_lottie_6);
					break;
				case 2:
					animationProView.setAnimation(R.raw.animation_lottie_7);
					break;
			}
			// The sheet is shown full width with wrapped height, anchored to the bottom with the
			// slide style; the scroll view is handed to ScrollToBottomTask7 with mode 1 after a
			// 1000 ms delay.
			CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);

			ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.bottom_pro_scroll_view);
			new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask7(scrollView, 1), 1000);
		}
	}

	/**
	 * Returns to the length-and-opening layout; the tableRow0 check ignores taps when it is
	 * already shown. It needs no purchase check, mirrors volume_mode's tab styling with the roles
	 * swapped, focuses field 0 and clears every input and result.
	 */
	public void measurement_mode(View view) {
		playClickFeedback();
		if (tableRow0.isShown()) {
			return;
		}
		measurementMode = true;
		if (dayMode) {
			wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
			wallCalModeText2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
			wallCalModeText1.setBackgroundTintList(themeColors[1]);
			if (!themeFlags[0]) {
				wallCalModeText1.setTextColor(getResources().getColor(R.color.white));
			} else {
				wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
			}
		} else {
			wallCalModeText2.setTextColor(getResources().getColor(R.color.white));
			wallCalModeText2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
			wallCalModeText1.setBackgroundTintList(themeColors[1]);
			if (themeFlags[0]) {
				wallCalModeText1.setTextColor(getResources().getColor(R.color.white));
			} else {
				wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
			}
		}
		tableRow0.setVisibility(View.VISIBLE);
		tableRow1.setVisibility(View.VISIBLE);
		tableRow2.setVisibility(View.VISIBLE);
		tableRow3.setVisibility(View.GONE);

		inputFields[0].requestFocus();
		for (int i = 0; i < inputFields.length; i++) {
			inputFields[i].setText("");
		}
		volumeCalText.setText("");
		resultViews[10].setText("");
		resultViews[11].setText("");
	}

	// request storage permission
	public final void requestStoragePermission() {
		// On API 28 and below the write permission is granted at runtime, so a denied state
		// triggers a request with code 100 and storagePermitted stays false until
		// onRequestPermissionsResult reports a grant. Newer versions are marked permitted without
		// asking.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			storagePermitted = false;
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
		} else {
			storagePermitted = true;
		}
	}


	/**
	 * Called first by the keypad, mode, share and navigation handlers here. A new MediaPlayer is
	 * created for each click and handed to ShareScreenshotTask with action 9 after 200 ms.
	 * Vibration passes FLAG_IGNORE_GLOBAL_SETTING, so it fires whenever the app setting is on,
	 * regardless of the system haptic setting.
	 */
	public final void playClickFeedback() {
		if (buttonSoundEnabled) {
			MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);
			if (player.isPlaying()) {
				player.stop();
				player.release();
				player = MediaPlayer.create(this, R.raw.button_click_sound);
			}
			player.start();
			new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, player, 9), 200);
		}
		if (buttonVibrationEnabled) {
			mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
		}
	}

	/**
	 * Builds the screen in a fixed order: ads for non-purchasers, view lookups, then dayMode,
	 * themeColorIndex and applyThemeColors, which needs all of those. Spinner adapters, the
	 * favourite star, banner spacing, mode tab styling and the stored unit choices follow, then
	 * the first-run tip sheet and the back-press callback.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.engineer_pavement);

		// The system keyboard is kept hidden here and by setShowSoftInputOnFocus below, because
		// typing goes through the on-screen keypad buttons.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mainLayout = findViewById(R.id.mainlayout);
		bannerContainer = findViewById(R.id.bannerContianer);
		prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
		// Ads are set up only when alreadypurchased_st is false.
		boolean isPurchased = prefs.getBoolean("alreadypurchased_st", false);
		if (!isPurchased) {
			MobileAds.initialize(this, new NoOpCallback(10));
			bannerAdView = new AdView(this);
			bannerAdView.setAdUnitId(this.getString(R.string.banneradsid));
			AdRequest.Builder builder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
			AdRequest adReq0 = new AdRequest(builder);
			// Adaptive banner width in dp is the screen width in pixels divided by density: 1080
			// px at density 2.625 gives 411 dp after truncation. bannerHeight keeps the resulting
			// height in pixels for applyBannerPadding.
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);
			float widthPixels = outMetrics.widthPixels;
			float density = outMetrics.density;
			float adWidthPixels = widthPixels;
			int adWidth = (int) (adWidthPixels / density);
			AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
			bannerAdView.setAdSize(adSize);
			bannerHeight = adSize.getHeightInPixels(this);
			// The banner is loaded invisible, with PavementAdCallback in mode 0 as its listener.
			bannerAdView.setVisibility(View.INVISIBLE);
			bannerAdView.loadAd(adReq0);
			bannerAdView.setAdListener(new PavementAdCallback(this, 0));

			// A second preference, no_adv_enabled_st, suppresses only the interstitial; the banner
			// above is still requested.
			boolean showad = getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
			if (!showad) {
				AdRequest.Builder intbuilder = new AdRequest.Builder();
				AdRequest interstitialadRequest = new AdRequest(intbuilder);
				String interstitialid = getResources().getString(R.string.interstitialid);
				InterstitialAd.load(this, interstitialid, interstitialadRequest, new AdLoadCallback3(this, 0));
			}
		}
		// Created for every user so showAdBreak can fill it later; in the shown code only
		// non-purchasers reach showAdBreak, through back_button.
		adBreakDialog = new Dialog(this);
		thousandsSeparator = getResources().getString(R.string.comma);
		tableRow0 = (TableRow) findViewById(R.id.hide_tbr_0);
		tableRow1 = (TableRow) findViewById(R.id.hide_tbr_1);
		tableRow2 = (TableRow) findViewById(R.id.hide_tbr_2);
		tableRow3 = (TableRow) findViewById(R.id.hide_tbr_3);
		// Row 3 starts hidden, matching the initial measurementMode of true.
		tableRow3.setVisibility(View.GONE);

		volumeValueText = (TextView) findViewById(R.id.volume_v_text);
		volumeCalText = (TextView) findViewById(R.id.volume_cal_v_text);
		wallCalModeText1 = (TextView) findViewById(R.id.wall_cal_mode_v_1_text);
		wallCalModeText2 = (TextView) findViewById(R.id.wall_cal_mode_v_2_text);

		resultScrollView = (View) findViewById(R.id.result_scroll_view);
		buttonScrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
		resultViews[0] = (TextView) findViewById(R.id.text_view_1);
		resultViews[1] = (TextView) findViewById(R.id.text_view_2);
		resultViews[2] = (TextView) findViewById(R.id.text_view_3);
		resultViews[3] = (TextView) findViewById(R.id.text_view_4);
		resultViews[4] = (TextView) findViewById(R.id.text_view_5);
		resultViews[5] = (TextView) findViewById(R.id.text_view_6);
		resultViews[6] = (TextView) findViewById(R.id.text_view_7);
		resultViews[7] = (TextView) findViewById(R.id.text_view_8);
		resultViews[8] = (TextView) findViewById(R.id.text_view_9);
		resultViews[9] = (TextView) findViewById(R.id.text_view_10);
		resultViews[10] = (TextView) findViewById(R.id.text_view_11);
		resultViews[11] = (TextView) findViewById(R.id.text_view_12);
		resultViews[12] = (TextView) findViewById(R.id.text_view_13);
		resultViews[13] = (TextView) findViewById(R.id.text_view_14);

		unitSpinners[0] = (Spinner) findViewById(R.id.spinner_1);
		unitSpinners[1] = (Spinner) findViewById(R.id.spinner_2);
		unitSpinners[2] = (Spinner) findViewById(R.id.spinner_3);
		unitSpinners[3] = (Spinner) findViewById(R.id.spinner_4);
		unitSpinners[4] = (Spinner) findViewById(R.id.spinner_5);

		inputFields[0] = (EditText) findViewById(R.id.edit_text_1);
		inputFields[1] = (EditText) findViewById(R.id.edit_text_2);
		inputFields[2] = (EditText) findViewById(R.id.edit_text_3);
		inputFields[3] = (EditText) findViewById(R.id.edit_text_4);
		inputFields[4] = (EditText) findViewById(R.id.edit_text_5);
		inputFields[5] = (EditText) findViewById(R.id.edit_text_6);
		inputFields[6] = (EditText) findViewById(R.id.edit_text_7);
		inputFields[7] = (EditText) findViewById(R.id.edit_text_8);

		numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
		LinearLayout allbuttonlayout = (LinearLayout) findViewById(R.id.allbuttonlayout);
		numberButtonTable.setVisibility(View.VISIBLE);
		// Every field suppresses the soft keyboard on focus, so taps only move focus and the
		// cursor.
		for (int i = 0; i < inputFields.length; i++) {
			inputFields[i].setShowSoftInputOnFocus(false);
		}

		inputFields[0].requestFocus();
		// Night mode is the default when dayornight_st is absent, and theme 2 the default color.
		dayMode = prefs.getBoolean("dayornight_st", false); // true = day mode, false = night mode
		themeColorIndex = prefs.getInt("theme_color_store_st", 2);
		// applyThemeColors runs before the tab styling below, which reads themeColors and
		// themeFlags.
		applyThemeColors();
		// Spinners 0 and 3 get the length list and 1, 2 and 4 the area list; each adapter's
		// dropdown layout follows dayMode.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
		if (dayMode) {
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
		} else {
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
		}
		// Apply the adapter to the spinner
		unitSpinners[0].setAdapter(adapter);
		unitSpinners[0].setOnItemSelectedListener(this);

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.wall_opening_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
		if (dayMode) {
			adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
		} else {
			adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
		}
		// Apply the adapter to the spinner
		unitSpinners[1].setAdapter(adapter2);
		unitSpinners[1].setOnItemSelectedListener(this);

		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.wall_opening_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
		if (dayMode) {
			adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
		} else {
			adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
		}
		// Apply the adapter to the spinner
		unitSpinners[2].setAdapter(adapter3);
		unitSpinners[2].setOnItemSelectedListener(this);

		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
		if (dayMode) {
			adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
		} else {
			adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
		}
		// Apply the adapter to the spinner
		unitSpinners[3].setAdapter(adapter4);
		unitSpinners[3].setOnItemSelectedListener(this);

		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.wall_opening_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
		if (dayMode) {
			adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
		} else {
			adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
		}
		// Apply the adapter to the spinner
		unitSpinners[4].setAdapter(adapter5);
		unitSpinners[4].setOnItemSelectedListener(this);

		prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
		// The star in top bar button 2 is filled when this activity's number matches either
		// favourite slot; 233 and 198 are the stored defaults for the two slots.
		activityNumberSelected = prefs.getInt("activity_number_selected_st", 0);
		favouriteButtonOne = prefs.getInt("1_favourite_button_st", 233);
		int s = prefs.getInt("2_favourite_button_st", 198);
		if (favouriteButtonOne == activityNumberSelected || s == activityNumberSelected) {
			ImageView favouriteButtonImageView = (ImageView) findViewById(R.id.top_bar_button_2);
			favouriteButtonImageView.setImageResource(R.drawable.star_fill);
		}
		boolean isPurchasedad;
		isPurchasedad = prefs.getBoolean("alreadypurchased_st", false);
		// Before any ad loads, the last stored banner height is applied as top padding with keypad
		// layout params equal to those in applyBannerPadding (weight 1.15, 5 dp side and bottom
		// margins), so the screen need not shift when the banner appears. Purchasers get 0 and no
		// padding.
		if (isPurchasedad) {
			savedBannerHeight = 0.0f;
		} else if (!isPurchasedad) {
			float bannerHeight = prefs.getFloat("banner_height_st", 0.0f); // initialize with banner ad height
			savedBannerHeight = bannerHeight;
			if (savedBannerHeight != 0.0f) {
				mainLayout.setPadding(0, ((int) Math.round(savedBannerHeight)), 0, 0);
				TableLayout.LayoutParams keybutlayoutparams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.15f);
				keybutlayoutparams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
				numberButtonTable.setLayoutParams(keybutlayoutparams);
			}
		}
		// Display and feedback settings; sound defaults on and vibration off.
		commaAllowed = prefs.getBoolean("commaallow_st", true);
		numberFormat = prefs.getInt("numberformat_st", 1);
		buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
		buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
		this.isPurchased = prefs.getBoolean("alreadypurchased_st", false);
		if (!this.isPurchased) {
			prefs.getInt("upgpro_st", 2);
		}

		// Initial tab styling: tab 1 starts highlighted as measurement mode is active. For
		// non-purchasers tab 2 also takes the second accent, and each tab's text turns black where
		// its flag calls for dark text.
		if (this.isPurchased) {
			if (dayMode) {
				wallCalModeText1.setBackgroundTintList(themeColors[1]);
				wallCalModeText2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
				wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
				if (themeFlags[0]) {
					wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
				}
			} else {
				wallCalModeText1.setBackgroundTintList(themeColors[1]);
				wallCalModeText2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
				if (!themeFlags[0]) {
					wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
				}
			}
		} else if (!this.isPurchased) {
			if (dayMode) {
				wallCalModeText1.setBackgroundTintList(themeColors[1]);
				wallCalModeText2.setBackgroundTintList(themeColors[2]);
				if (themeFlags[0]) {
					wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
				}
				if (themeFlags[1]) {
					wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
				}
			} else {
				wallCalModeText1.setBackgroundTintList(themeColors[1]);
				wallCalModeText2.setBackgroundTintList(themeColors[2]);
				if (!themeFlags[0]) {
					wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
				}
				if (!themeFlags[1]) {
					wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
				}
			}
		}
		// Stored spinner positions are restored with the same defaults as the field initialiser
		// and pushed to the spinners with setSelection; onItemSelected saves them again when it
		// fires.
		unitSelections[0] = prefs.getInt("brick_pavement_spinner_id_0", 2);
		unitSelections[1] = prefs.getInt("brick_pavement_spinner_id_1", 2);
		unitSelections[2] = prefs.getInt("brick_pavement_spinner_id_2", 2);
		unitSelections[3] = prefs.getInt("brick_pavement_spinner_id_3", 1);
		unitSelections[4] = prefs.getInt("brick_pavement_spinner_id_4", 2);
		for (int k = 0; k < unitSpinners.length; k++) {
			unitSpinners[k].setSelection(unitSelections[k]);
		}

		String[] ts;
		// Unit labels for the results come from the length label array, indexed by the spinner 0
		// and spinner 3 positions.
		ts = getResources().getStringArray(R.array.length_unit_value_text);
		resultViews[12].setText(ts[unitSelections[0]]);
		resultViews[13].setText(ts[unitSelections[3]]);

		// Each field gets a FocusTouchListener carrying its own index, with mode 6.
		for (int i = 0; i < inputFields.length; i++) {
			inputFields[i].setOnTouchListener(new FocusTouchListener(this, i, 6));
		}
		prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		int[] i = new int[1];
		// The welcome tip sheet is shown while bottom_tip_0_count_st is 0 or 1. The count goes
		// into a one-element array that ClickDispatcher receives, with an open editor, for action
		// 11 on the sheet's button.
		int tipDialogCount = prefs.getInt("bottom_tip_0_count_st", 0);
		i[0] = tipDialogCount;
		if (i[0] <= 1) {
			Dialog dialog0 = new Dialog(this);
			dialog0.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog0.setContentView(R.layout.bottom_welcome);

			TextView bottom_text_0 = (TextView) dialog0.findViewById(R.id.bottom_welcome_text_0);
			TextView bottom_text_1 = (TextView) dialog0.findViewById(R.id.bottom_welcome_text_1);
			TextView bottom_text_2 = (TextView) dialog0.findViewById(R.id.bottom_welcome_text_2);
			TextView bottom_text_3 = (TextView) dialog0.findViewById(R.id.bottom_welcome_text_3);
			TextView bottom_tip_text = (TextView) dialog0.findViewById(R.id.bottom_welcome_tip_text);
			TextView bottom_reset_text = (TextView) dialog0.findViewById(R.id.bottom_welcome_text_button_0);
			bottom_reset_text.setText(getResources().getString(R.string.tip_text_31));
			TextView bottom_title = (TextView) dialog0.findViewById(R.id.bottom_welcome_title_text);
			TextView bottom_tip = (TextView) dialog0.findViewById(R.id.bottom_welcome_tip_text_top);
			bottom_tip.setVisibility(View.GONE);
			ImageView bottom_image_0 = (ImageView) dialog0.findViewById(R.id.bottom_welcome_image_0);
			ImageView bottom_image_1 = (ImageView) dialog0.findViewById(R.id.bottom_welcome_image_1);
			ImageView bottom_image_2 = (ImageView) dialog0.findViewById(R.id.bottom_welcome_image_2);
			ImageView bottom_image_3 = (ImageView) dialog0.findViewById(R.id.bottom_welcome_image_3);
			ScrollView scrollView = (ScrollView) dialog0.findViewById(R.id.bottom_welcome_scroll_view);
			LinearLayout linearLayout = (LinearLayout) dialog0.findViewById(R.id.bottom_welcome_linear_layout);

			bottom_reset_text.setBackgroundTintList(themeColors[1]);

			View[] welcome_view = new View[5];
			welcome_view[0] = dialog0.findViewById(R.id.welcome_view_0);
			welcome_view[1] = dialog0.findViewById(R.id.welcome_view_1);
			welcome_view[2] = dialog0.findViewById(R.id.welcome_view_2);
			welcome_view[3] = dialog0.findViewById(R.id.welcome_view_3);
			welcome_view[4] = dialog0.findViewById(R.id.welcome_view_4);

			for (int v = 0; v < welcome_view.length; v++) {
				welcome_view[v].setBackgroundTintList(themeColors[2]);
			}

			// Light surfaces and black text by day, dark surfaces and white text at night; the
			// button text is recolored only where flag 0 asks for it.
			if (dayMode) {
				ColorStateList buttonTextList = ViewUtils.pavementColorStates(this, R.color.black);
				int textColor = getResources().getColor(R.color.black);
				linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
				bottom_title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
				CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottom_tip_text, textColor);
				bottom_title.setTextColor(textColor);
				bottom_tip_text.setTextColor(textColor);
				bottom_text_0.setTextColor(textColor);
				bottom_text_1.setTextColor(textColor);
				bottom_text_2.setTextColor(textColor);
				bottom_text_3.setTextColor(textColor);
				if (themeFlags[0]) {
					bottom_reset_text.setTextColor(buttonTextList);
				}
			} else {
				ColorStateList buttonTextList = ViewUtils.pavementColorStates(this, R.color.white);
				ColorStateList.valueOf(getResources().getColor(R.color.black));
				int textColor = getResources().getColor(R.color.white);
				linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
				bottom_title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
				CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottom_tip_text, textColor);
				bottom_title.setTextColor(textColor);
				bottom_tip_text.setTextColor(textColor);
				bottom_text_0.setTextColor(textColor);
				bottom_text_1.setTextColor(textColor);
				bottom_text_2.setTextColor(textColor);
				bottom_text_3.setTextColor(textColor);
				if (!themeFlags[0]) {
					bottom_reset_text.setTextColor(buttonTextList);
				}
			}
			bottom_tip_text.setText(getResources().getString(R.string.tip_text_26));
			bottom_text_0.setText(getResources().getString(R.string.tip_text_27));
			bottom_text_1.setText(getResources().getString(R.string.tip_text_28));
			bottom_text_2.setText(getResources().getString(R.string.tip_text_29));
			bottom_text_3.setText(getResources().getString(R.string.tip_text_30));
			bottom_image_0.setImageResource(R.drawable.tip_image_textture_0);
			bottom_image_1.setImageResource(R.drawable.tip_image_textture_1);
			bottom_image_2.setImageResource(R.drawable.tip_image_textture_2);
			bottom_image_3.setImageResource(R.drawable.tip_image_textture_3);
			bottom_title.setText(getResources().getString(R.string.tip_text_1));

			// bindClickAndShow attaches the dispatcher and shows the dialog at full width and
			// wrapped height; the window it returns feeds setDialogBackground, whose layout params
			// receive the slide animation.
			CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(bottom_reset_text, new ClickDispatcher(this, dialog0, i, prefsEditor, 11), dialog0, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog0).windowAnimations = R.style.DialogAnimation;
			dialog0.getWindow().setGravity(Gravity.BOTTOM);

			// The sheet's scroll view is handed to ScrollToBottomTask7 with mode 0 after 1000 ms,
			// as the upgrade sheet does with mode 1.
			new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask7(scrollView, 0), 1000);
		}
		// Back presses go to BackPressCallback with mode 12, registered enabled and tied to this
		// activity's lifecycle.
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 12));
	}

	/**
	 * Opens a bottom sheet with text, image and PDF share options, which call DialogActionListener
	 * with actions 1, 2 and 3. Only day mode recolors it; night keeps the layout colors.
	 */
	public void share_text_image_pdf(View view) {
		playClickFeedback();
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.bottom_share_sheet_layout);

		LinearLayout share_main_layout = (LinearLayout) dialog.findViewById(R.id.share_main_layout);
		LinearLayout text_share_layout = (LinearLayout) dialog.findViewById(R.id.text_share_layout);
		LinearLayout image_share_layout = (LinearLayout) dialog.findViewById(R.id.image_share_layout);
		LinearLayout pdf_share_layout = (LinearLayout) dialog.findViewById(R.id.pdf_share_layout);
		TextView choose_text = (TextView) dialog.findViewById(R.id.choose_text);
		TextView text_share_text = (TextView) dialog.findViewById(R.id.text_share_text);
		TextView image_share_text = (TextView) dialog.findViewById(R.id.image_share_text);
		TextView pdf_share_text = (TextView) dialog.findViewById(R.id.pdf_share_text);
		ImageView text_share_image = (ImageView) dialog.findViewById(R.id.text_share_image);
		ImageView image_share_image = (ImageView) dialog.findViewById(R.id.image_share_image);
		ImageView pdf_share_image = (ImageView) dialog.findViewById(R.id.pdf_share_image);

		if (dayMode) {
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
			ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);
		}

		text_share_layout.setOnClickListener(new DialogActionListener(this, dialog, 1));
		image_share_layout.setOnClickListener(new DialogActionListener(this, dialog, 2));
		pdf_share_layout.setOnClickListener(new DialogActionListener(this, dialog, 3));

		// Width and height are applied to the window after show().
		dialog.show();
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		Window window = dialog.getWindow();
		CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;
		window.setGravity(Gravity.BOTTOM);
	}

	// select format of number
	public final String insertThousandsSeparator(String stringNumber) {
		// Inserts thousandsSeparator into one run of digits and points. index marks where the
		// integer part ends: the first point, or the length when there is none. Integer parts of
		// up to three digits come back unchanged, and a run starting with a point gets a leading
		// 0, so .5 becomes 0.5. Integer parts longer than the listed cases (101 or 102 digits)
		// return an empty string.
		String stringTempParan = stringNumber;
		StringBuilder strbSet = new StringBuilder(stringNumber);
		int index;
		if (stringNumber.contains(".")) {
			index = stringNumber.indexOf(".");
		} else {
			index = stringNumber.length();
		}
		int value = 0;

		if (numberFormat == 1) {
			// groups of three digits
			if (index >= 0 && index <= 3) {
				return index == 0 ? CalcHelpers.insertAtIndex(stringNumber, 0, "0") : stringTempParan;
			} else if (index == 4 || index == 7 || index == 10 || index == 13 || index == 16 || index == 19 || index == 22 || index == 25 || index == 28 || index == 31 || index == 34 || index == 37 || index == 40 || index == 43 || index == 46 || index == 49 || index == 52 || index == 55 || index == 58 || index == 61 || index == 64 || index == 67 || index == 70 || index == 73 || index == 76 || index == 79 || index == 82 || index == 85 || index == 88 || index == 91 || index == 94 || index == 97 || index == 100) {
				// Three-digit grouping starts after the leading group (one, two or three digits)
				// and steps by 4, one group plus one separator, while index grows by one per
				// insertion to follow the longer string. Trace for 1234567: insert at 1 giving
				// 1,234567 with index 8; insert at 5 giving 1,234,567 with index 9; position 9
				// ends the loop.
				for (int position = 1; position < index; index++, position += 4) {
					strbSet.insert(position, thousandsSeparator);
					stringTempParan = strbSet.toString();
				}
				return stringTempParan;
			} else if (index == 5 || index == 8 || index == 11 || index == 14 || index == 17 || index == 20 || index == 23 || index == 26 || index == 29 || index == 32 || index == 35 || index == 38 || index == 41 || index == 44 || index == 47 || index == 50 || index == 53 || index == 56 || index == 59 || index == 62 || index == 65 || index == 68 || index == 71 || index == 74 || index == 77 || index == 80 || index == 83 || index == 86 || index == 89 || index == 92 || index == 95 || index == 98 || index == 101) {
				// A head of two digits: 12345 gets one separator at 2 and becomes 12,345.
				for (int position = 2; position < index; index++, position += 4) {
					strbSet.insert(position, thousandsSeparator);
					stringTempParan = strbSet.toString();
				}
				return stringTempParan;
			} else if (index == 6 || index == 9 || index == 12 || index == 15 || index == 18 || index == 21 || index == 24 || index == 27 || index == 30 || index == 33 || index == 36 || index == 39 || index == 42 || index == 45 || index == 48 || index == 51 || index == 54 || index == 57 || index == 60 || index == 63 || index == 66 || index == 69 || index == 72 || index == 75 || index == 78 || index == 81 || index == 84 || index == 87 || index == 90 || index == 93 || index == 96 || index == 99 || index == 102) {
				// A head of three digits: 123456 becomes 123,456, and 1234.5 in the first branch
				// becomes 1,234.5 since only the integer part counts.
				for (int position = 3; position < index; index++, position += 4) {
					strbSet.insert(position, thousandsSeparator);
					stringTempParan = strbSet.toString();
				}
				return stringTempParan;
			}
			return "";
		}
		// groups of two digits, the separator before the last three digits is removed afterwards
		if (index >= 0 && index <= 3) {
			// Two-digit grouping places a separator every two digits after a one- or two-digit
			// head, which also splits the last three digits; deleting the character two places
			// before the end of the integer part rejoins them. Trace for 1234567: 12,34,56,7, then
			// the separator at 8 is removed, giving 12,34,567. For 123456: 1,23,45,6 becomes
			// 1,23,456.
			return index == 0 ? CalcHelpers.insertAtIndex(stringNumber, 0, "0") : stringTempParan;
		} else if (index == 4 || index == 6 || index == 8 || index == 10 || index == 12 || index == 14 || index == 16 || index == 18 || index == 20 || index == 22 || index == 24 || index == 26 || index == 28 || index == 30 || index == 32 || index == 34 || index == 36 || index == 38 || index == 40 || index == 42 || index == 44 || index == 46 || index == 48 || index == 50 || index == 52 || index == 54 || index == 56 || index == 58 || index == 60 || index == 62 || index == 64 || index == 66 || index == 68 || index == 70 || index == 72 || index == 74 || index == 76 || index == 78 || index == 80 || index == 82 || index == 84 || index == 86 || index == 88 || index == 90 || index == 92 || index == 94 || index == 96 || index == 98 || index == 100) {
			for (int position = 1; position < index; index++, position += 3) {
				strbSet.insert(position, thousandsSeparator);
				stringTempParan = strbSet.toString();
			}
		} else if (index == 5 || index == 7 || index == 9 || index == 11 || index == 13 || index == 15 || index == 17 || index == 19 || index == 21 || index == 23 || index == 25 || index == 27 || index == 29 || index == 31 || index == 33 || index == 35 || index == 37 || index == 39 || index == 41 || index == 43 || index == 45 || index == 47 || index == 49 || index == 51 || index == 53 || index == 55 || index == 57 || index == 59 || index == 61 || index == 63 || index == 65 || index == 67 || index == 69 || index == 71 || index == 73 || index == 75 || index == 77 || index == 79 || index == 81 || index == 83 || index == 85 || index == 87 || index == 89 || index == 91 || index == 93 || index == 95 || index == 97 || index == 99 || index == 101) {
			for (int position = 2; position < index; index++, position += 3) {
				strbSet.insert(position, thousandsSeparator);
				stringTempParan = strbSet.toString();
			}
		} else {
			return "";
		}
		// value points two characters before the point, or before the end when there is no point,
		// which is where the last inserted separator sits; for 1,23,4.5 it is 4, giving 1,234.5.
		if (!stringTempParan.contains(".")) {
			if (!stringTempParan.contains(".")) {
				value = stringTempParan.length() - 2;
			}
		} else {
			value = stringTempParan.indexOf(".") - 2;
		}
		strbSet.deleteCharAt(value);
		return strbSet.toString();
	}

	/**
	 * Rounds a number string through CalcHelpers with a four-decimal pattern; text without a point
	 * is returned as is.
	 */
	public final String formatFourDecimals(String input) {
		if (input.contains(".")) {
			return CalcHelpers.formatNumber(input, CalcHelpers.createDecimalFormat("#", 4));
		}
		return input;
	}

	/**
	 * Same as formatFourDecimals with two places; equal_button uses it for the two quantities in
	 * results 10 and 11.
	 */
	public final String formatTwoDecimals(String input) {
		if (input.contains(".")) {
			return CalcHelpers.formatNumber(input, CalcHelpers.createDecimalFormat("#", 2));
		}
		return input;
	}

	/**
	 * Regroups a whole field text: commas are removed, the text is split wherever it switches
	 * between number characters (digits and points) and anything else, each number run is
	 * regrouped by insertThousandsSeparator, and the pieces are joined again. Example with
	 * numberFormat 1: 12345+6789 splits into 12345, + and 6789 and comes back as 12,345+6,789.
	 * Operator runs pass through untouched.
	 */
	public final String formatThousands(String input) {
		if (commaAllowed) {
			String formattedstring = "";
			input = input.replace(",", "");
			String[] tabs = input.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			int n = tabs.length;
			StringBuilder sbf = new StringBuilder("");
			for (int i = 0; i < tabs.length; i++) {
				String eachstring = "";
				if (tabs[i].matches("[0-9.]+")) {
					eachstring = tabs[i];
					eachstring = insertThousandsSeparator(eachstring); // insert comma
				} else if (tabs[i].matches("[0-9]+")) {
					if (!tabs[i].contains(".")) {
						eachstring = tabs[i];
						eachstring = insertThousandsSeparator(eachstring);
					} else {
						eachstring = tabs[i];
					}
				} else {
					eachstring = tabs[i];
				}
				sbf.append(eachstring);
				formattedstring = String.valueOf(sbf);
			}
			return formattedstring;
		} else {
			// A lone point becomes "0." as it does with separators on, so no parse sees ".".
			return input.equals(".") ? "0." : input;
		}
	}

	/**
	 * Deletes the character before the cursor in the focused field, then regroups the whole text
	 * and moves the cursor to the end. Nothing is deleted at position 0 or in an empty field, but
	 * the text is still regrouped. Example: 1,234 with the cursor at the end loses the 4, giving
	 * 1,23, which regroups to 123.
	 */
	public void backspacebutton_push(View view) {
		playClickFeedback();
		for (int i = 0; i < inputFields.length; i++) {
			if (inputFields[i].isFocused()) {
				selectedFieldIndex = i;
			}
		}
		int cursorPosition = inputFields[selectedFieldIndex].getSelectionStart();
		int textBoxNumberLength = inputFields[selectedFieldIndex].getText().length();
		if ((cursorPosition != 0) && (textBoxNumberLength != 0)) {
			SpannableStringBuilder selection = (SpannableStringBuilder) inputFields[selectedFieldIndex].getText();
			selection.replace(cursorPosition - 1, cursorPosition, "");
			inputFields[selectedFieldIndex].setText(selection);
		}
		String textBoxNumber = inputFields[selectedFieldIndex].getText().toString();
		inputFields[selectedFieldIndex].setText(formatThousands(textBoxNumber));
		inputFields[selectedFieldIndex].setSelection(inputFields[selectedFieldIndex].length());
		// Any edit invalidates the shown results, so they are cleared along with the output fields
		// of the current mode: field 3 in measurement mode, fields 0 to 2 in area-entry mode.
		volumeCalText.setText("");
		resultViews[10].setText("");
		resultViews[11].setText("");
		if (measurementMode) {
			inputFields[3].setText("");
		} else if (!measurementMode) {
			inputFields[0].setText("");
			inputFields[1].setText("");
			inputFields[2].setText("");
		}
	}

	/**
	 * Clears all eight inputs and the three result texts without changing the mode, the units or
	 * the focus.
	 */
	public void allClrearbutton_push(View view) {
		playClickFeedback();
		for (int i = 0; i < inputFields.length; i++) {
			if (i != 15) {
				inputFields[i].setText("");
			}
		}
		volumeCalText.setText("");
		resultViews[10].setText("");
		resultViews[11].setText("");
	}

	/**
	 * These digit and operator handlers each forward their string resource to appendInput, which
	 * gives feedback, inserts at the cursor and regroups; the operator symbols are later mapped
	 * and evaluated by equal_button.
	 */
	public void dividebutton_push(View view) {
		appendInput(getResources().getString(R.string.divideText));
	}

	public void sevenbutton_push(View view) {
		appendInput(getResources().getString(R.string.sevenText));
	}

	public void eightbutton_push(View view) {
		appendInput(getResources().getString(R.string.eightText));
	}

	public void ninebutton_push(View view) {
		appendInput(getResources().getString(R.string.nineText));
	}

	public void multiplybutton_push(View view) {
		appendInput(getResources().getString(R.string.multiplyText));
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

	public void minusbutton_push(View view) {
		appendInput(getResources().getString(R.string.subtractText));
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

	/**
	 * Copies quantity result 10 with commas removed, so the clipboard gets a plain number; an
	 * empty result only shows a toast.
	 */
	public void clipboard_button(View view) {
		playClickFeedback();
		String clipboard = "";
		if (resultViews[10].length() != 0) {
			clipboard = CalcHelpers.replaceViewText(resultViews[10], ",", "");
			ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("text", clipboard);
			clipboardManager.setPrimaryClip(clipData);
			Toast.makeText(Engineer_pavement.this, clipboard + "\nCopied to clipboard", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(Engineer_pavement.this, "Empty calculation", Toast.LENGTH_SHORT).show();
		}
	}

	public void zerobutton_push(View view) {
		appendInput(getResources().getString(R.string.zeroText));
	}

	public void doublezerobutton_push(View view) {
		appendInput(getResources().getString(R.string.doublezerotext));
	}

	public void dotbutton_push(View view) {
		appendInput(getResources().getString(R.string.decimalText));
	}

	public void plusbutton_push(View view) {
		appendInput(getResources().getString(R.string.addText));
	}

	/**
	 * Opens the favourite setup sheet. Reset texts 1 and 2 call DialogActionListener with actions
	 * 5 and 0, colored like the other sheets by dayMode and the theme flags.
	 */
	public void open_fav_bottom_dialog(View view) {
		playClickFeedback();
		Dialog dialog = new Dialog(Engineer_pavement.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.bottom_favourite_setup);
		LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
		TextView resetText0 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
		TextView resetText1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
		TextView resetText2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
		TextView titleText = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
		View favouriteSetupView = (View) dialog.findViewById(R.id.favourite_setup_view);

		resetText1.setBackgroundTintList(themeColors[2]);
		resetText2.setBackgroundTintList(themeColors[2]);
		titleText.setBackgroundTintList(themeColors[1]);
		favouriteSetupView.setBackgroundTintList(themeColors[1]);

		if (dayMode) {
			getResources().getColor(R.color.black);
			resetText0.setTextColor(getResources().getColor(R.color.black));
			linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
			ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
			if (themeFlags[0]) {
				titleText.setTextColor(blackList);
			}
			if (themeFlags[1]) {
				resetText1.setTextColor(blackList);
				resetText2.setTextColor(blackList);
			}
		} else {
			getResources().getColor(R.color.white);
			ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
			ColorStateList whiteList = ViewUtils.pavementColorStates(this, R.color.white);
			if (themeFlags[0]) {
				titleText.setTextColor(whiteList);
			} else {
				titleText.setTextColor(blackList);
			}
			if (themeFlags[1]) {
				resetText2.setTextColor(whiteList);
				resetText1.setTextColor(whiteList);
			} else {
				resetText2.setTextColor(blackList);
				resetText1.setTextColor(blackList);
			}
		}

		resetText1.setOnClickListener(new DialogActionListener(this, dialog, 5));
		resetText2.setOnClickListener(new DialogActionListener(this, dialog, 0));
		LottieAnimationView animationProView;
		animationProView = (LottieAnimationView) dialog.findViewById(R.id.favourite_lottie_anim);

		// Four animations rotate here: the wrap after 3 gives the cycle 1, 2, 3, 0 starting from
		// nothing stored.
		int randomnumber = prefs.getInt("favourite_setup_random_anim_st", 0);

		randomnumber = randomnumber + 1;
		if (randomnumber > 3) {
			randomnumber = 0;
		}

		ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", randomnumber);

		switch (randomnumber) {
			case 0:
				animationProView.setAnimation(R.raw.animation_lottie_1);
				break;
			case 1:
				animationProView.setAnimation(R.raw.animation_lottie_2);
				break;
			case 2:
				animationProView.setAnimation(R.raw.animation_lottie_3);
				break;
			case 3:
				animationProView.setAnimation(R.raw.animation_lottie_4);
				break;
		}
		CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setGravity(Gravity.BOTTOM);
	}

	/**
	 * Gives press feedback only.
	 */
	public void seconddiscount_button(View view) {
		playClickFeedback();
	}

	/**
	 * Inserts value at the cursor of the focused field, regroups the whole text, then puts the
	 * cursor at the end. The cursor index counts the separators currently shown, and
	 * formatThousands strips and re-adds them afterwards, so grouping comes out right wherever the
	 * insertion lands. Example with numberFormat 1: 1,234 plus 5 at the end gives 1,2345, which
	 * becomes 12,345.
	 */
	public final void appendInput(String value) {                               // when button push on keyboard
		playClickFeedback();
		for (int i = 0; i < inputFields.length; i++) {
			if (inputFields[i].isFocused()) {
				selectedFieldIndex = i;
			}
		}
		String inputString = "";
		inputString = inputFields[selectedFieldIndex].getText().toString(); // selected editbox string value
		int cursorPosition = inputFields[selectedFieldIndex].getSelectionStart();
		String firstPart = inputString.substring(0, cursorPosition);
		String secondPart = inputString.substring(cursorPosition);
		inputFields[selectedFieldIndex].setText(String.format("%s%s%s", firstPart, value, secondPart));
		inputFields[selectedFieldIndex].setText(formatThousands(inputFields[selectedFieldIndex].getText().toString()));
		inputFields[selectedFieldIndex].setSelection(inputFields[selectedFieldIndex].length());
		// Results are cleared and the current mode's output fields emptied, as in
		// backspacebutton_push.
		volumeCalText.setText("");
		resultViews[10].setText("");
		resultViews[11].setText("");
		if (measurementMode) {
			inputFields[3].setText("");
		} else if (!measurementMode) {
			inputFields[0].setText("");
			inputFields[1].setText("");
			inputFields[2].setText("");
		}
	}

	/**
	 * Hides the keypad table; keyupdownbutton_push shows it again and equal_button hides it to
	 * reveal the results.
	 */
	public void keyboarddownbutton_push(View view) {
		playClickFeedback();
		numberButtonTable.setVisibility(View.GONE);
	}

	public void keyupdownbutton_push(View view) {
		playClickFeedback();
		numberButtonTable.setVisibility(View.VISIBLE);
	}

	/**
	 * Purchase status is re-read from preferences, so a purchase recorded elsewhere applies here.
	 * Purchasers return to MainActivity at once. Others return at once only when showAdBreak finds
	 * no loaded interstitial; when it shows one, this method does not navigate.
	 */
	public void back_button(View view) {
		playClickFeedback();
		Intent intentBack;
		prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
		this.isPurchased = prefs.getBoolean("alreadypurchased_st", false);
		if (this.isPurchased) {
			intentBack = new Intent(this, MainActivity.class);
			startActivity(intentBack);
			finish();
		} else if (!this.isPurchased) {
			if (!showAdBreak()) {
				intentBack = new Intent(this, MainActivity.class);
				startActivity(intentBack);
				finish();
			}
		}
	}

	/**
	 * Opens the page in the devloperpage string with ACTION_VIEW and finishes this activity.
	 */
	public void opendevloperpagebutton_push(View view) {
		playClickFeedback();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
		finish();
	}

	/**
	 * Runs for any of the five spinners. The visible child is restyled to 18 sp, centred, black by
	 * day and white at night. Then every spinner's selected id, which for an ArrayAdapter is its
	 * position, is copied into unitSelections and saved, since which spinner changed is not
	 * checked. Labels are refreshed and results cleared because they were computed in the old
	 * units. With no child view yet, nothing happens.
	 */
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getChildAt(0);
		if (item != null) {
			((TextView) parent.getChildAt(0)).setTextSize(18);
			((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
			if (dayMode) {
				((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
			} else if (!dayMode) {
				((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
			}
			SharedPreferences.Editor editor = prefs.edit();
			for (int i = 0; i < unitSpinners.length; i++) {
				unitSelections[i] = (int) unitSpinners[i].getSelectedItemId();
			}
			editor.putInt("brick_pavement_spinner_id_0", unitSelections[0]);
			editor.putInt("brick_pavement_spinner_id_1", unitSelections[1]);
			editor.putInt("brick_pavement_spinner_id_2", unitSelections[2]);
			editor.putInt("brick_pavement_spinner_id_3", unitSelections[3]);
			editor.putInt("brick_pavement_spinner_id_4", unitSelections[4]);

			editor.apply();
			String[] brickLengthUnitArray;
			brickLengthUnitArray = getResources().getStringArray(R.array.length_unit_value_text);
			resultViews[12].setText(brickLengthUnitArray[unitSelections[0]]);
			resultViews[13].setText(brickLengthUnitArray[unitSelections[3]]);
			volumeCalText.setText("");
			resultViews[10].setText("");
			resultViews[11].setText("");
		}
	}

	/**
	 * Computes the results in four stages: clear the current mode's output fields; read, evaluate
	 * and normalise each field; convert lengths to mm and areas to mm²; derive the area and the
	 * two quantities, show them, then hide the keypad and scroll to the result.
	 */
	public void equal_button(View view) {
		playClickFeedback();
		if (measurementMode) {
			inputFields[3].setText("");
		} else if (!measurementMode) {
			inputFields[0].setText("");
			inputFields[1].setText("");
			inputFields[2].setText("");
		}
		primaryResult = 0.0;
		secondaryResult = 0.0;
		tertiaryResult = 0.0;

		// the dot count is kept from one field to the next
		int x = 1;
		// Empty fields are set to 0 both on screen and in inputValues, so later parses see a
		// number and a cleared output field reads as 0.
		for (int i = 0; i < inputFields.length; i++) {
			inputValues[i] = inputFields[i].getText().toString();
			inputValues[i] = inputValues[i].replaceAll(",", "");

			if (inputValues[i].length() == 0) {
				if (i != 15) {
					inputFields[i].setText("0");
					inputValues[i] = "0";
				} else if (i == 15) {
					inputFields[i].setText(R.string.unused_5);
					inputValues[i] = "30";
				}
			}
			// A new dot count is taken only for values longer than two characters that contain a
			// point.
			if (inputValues[i].length() > 2) {
				if (inputValues[i].contains(".")) {
					x = ScreenHelpers.countRemoved(inputValues[i], ".", "", inputValues[i].length());
				}
			}

			// The character class includes "-", so a leading minus sign also sends a field to ExpressionEvaluator.
			// The value that comes back is rounded to four decimals and written back with
			// grouping.
			if (inputValues[i].matches(".*[÷×*/+-].*") || x >= 2) {
				// The keypad inserts × and ÷, which are mapped to * and / before the text is
				// handed to ExpressionEvaluator.
				inputValues[i] = inputValues[i].replaceAll("×", "*");
				// Example: 2×3+1 becomes 2*3+1, is replaced by the evaluator's result, rounded to
				// four decimals, and shown regrouped in the field.
				inputValues[i] = inputValues[i].replaceAll("÷", "/");
				ExpressionEvaluator eval = new ExpressionEvaluator(inputValues[i]);
				inputValues[i] = String.valueOf(eval.evaluate());
				inputValues[i] = formatFourDecimals(inputValues[i]);
				inputFields[i].setText(formatThousands(inputValues[i]));
			}
		}

		// convert lengths to mm
		switch (unitSelections[0]) {
			// Case 0 leaves the value as is; the other cases multiply the text by their factor
			// through CalcHelpers. Example: position 2 turns 2.5 into 2500. A position outside 0
			// to 5 leaves the value unconverted.
			case 0:
				inputValues[0] = inputValues[0];
				inputValues[1] = inputValues[1];
				break;
			case 1:
				inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 10);
				inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 10);
				break;
			case 2:
				inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 1000);
				inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 1000);
				break;
			case 3:
				inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 25.4);
				inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 25.4);
				break;
			case 4:
				inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 304.8);
				inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 304.8);
				break;
			case 5:
				inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 914.4);
				inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 914.4);
				break;
		}
		// convert opening area to mm²
		switch (unitSelections[1]) {
			// Position 2 multiplies by 1,000,000, so 0.5 becomes 500000. The factors are squares
			// of length factors: 100 of 10, 1,000,000 of 1000, and for positions 3 to 6 of 25.4,
			// 304.8, 914.4 and 3048 in order.
			case 0:
				inputValues[2] = inputValues[2];
				break;
			case 1:
				inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 100);
				break;
			case 2:
				inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 1000000);
				break;
			case 3:
				inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 645.16);
				break;
			case 4:
				inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 92903.04);
				break;
			case 5:
				inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 836127.36);
				break;
			case 6:
				inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 9290304);
				break;
		}
		// convert area to mm²
		switch (unitSelections[2]) {
			// Field 3 uses the same area factors under spinner 2; in measurement mode it was
			// cleared and set to 0, so the conversion leaves 0.
			case 0:
				inputValues[3] = inputValues[3];
				break;
			case 1:
				inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 100);
				break;
			case 2:
				inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 1000000);
				break;
			case 3:
				inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 645.16);
				break;
			case 4:
				inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 92903.04);
				break;
			case 5:
				inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 836127.36);
				break;
			case 6:
				inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 9290304);
				break;
		}
		// convert lengths to mm
		switch (unitSelections[3]) {
			// Fields 4 and 5 use spinner 3's length factors; fields 6 and 7 get no conversion at
			// all.
			case 0:
				inputValues[4] = inputValues[4];
				inputValues[5] = inputValues[5];
				break;
			case 1:
				inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 10);
				inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 10);
				break;
			case 2:
				inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 1000);
				inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 1000);
				break;
			case 3:
				inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 25.4);
				inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 25.4);
				break;
			case 4:
				inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 304.8);
				inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 304.8);
				break;
			case 5:
				inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 914.4);
				inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 914.4);
				break;
		}

		// questionCheck picks the area source: it is 1 when field 3 is empty or exactly 0, and the
		// area is then field 0 times field 1 minus the opening; otherwise the entered area is
		// used. After the loop above field 3 is not empty, so in measurement mode it reads 0 and
		// the lengths are used.
		int questionCheck = 0;
		if (inputFields[3].length() == 0) {
			questionCheck = 1;
		}
		if (inputFields[3].length() == 1 && CalcHelpers.textContains(inputFields[3], "0")) {
			questionCheck = 1;
		}
		// area from the lengths minus the opening, or the area entered directly
		if (questionCheck != 0) {
			// Example: spinner 0 at position 2 with fields 0 and 1 at 2 and 3 and no opening gives
			// 2000 × 3000 − 0 = 6,000,000 mm².
			primaryResult = CalcHelpers.multiplyAsDouble(inputValues[1], Double.parseDouble(inputValues[0])) - Double.parseDouble(inputValues[2]);
		} else if (questionCheck == 0) {
			primaryResult = Double.parseDouble(inputValues[3]);
		}

		// The back factors undo the forward ones: position 2 gives 6,000,000 × 0.000001 = 6, and
		// 645.16 × 0.0015500031 is about 1. The area is written to field 3 in spinner 2's unit.
		switch (unitSelections[2]) {  // convert area back to the selected unit
			case 0:
				secondaryResult = primaryResult;
				break;
			case 1:
				secondaryResult = primaryResult * 0.01;
				break;
			case 2:
				secondaryResult = primaryResult * 0.000001;
				break;
			case 3:
				secondaryResult = primaryResult * 0.0015500031;
				break;
			case 4:
				secondaryResult = primaryResult * 0.0000107639104;
				break;
			case 5:
				secondaryResult = primaryResult * 0.00000119599005;
				break;
			case 6:
				secondaryResult = primaryResult * 0.000000107639104;
				break;
		}
		inputFields[3].setText(formatThousands(formatFourDecimals(String.valueOf(secondaryResult))));

		// The same area is converted again under spinner 4 for volumeCalText, so that display can
		// use a different unit from field 3.
		switch (unitSelections[4]) {  // convert area back to the selected unit
			case 0:
				secondaryResult = primaryResult;
				break;
			case 1:
				secondaryResult = primaryResult * 0.01;
				break;
			case 2:
				secondaryResult = primaryResult * 0.000001;
				break;
			case 3:
				secondaryResult = primaryResult * 0.0015500031;
				break;
			case 4:
				secondaryResult = primaryResult * 0.0000107639104;
				break;
			case 5:
				secondaryResult = primaryResult * 0.00000119599005;
				break;
			case 6:
				secondaryResult = primaryResult * 0.000000107639104;
				break;
		}
		volumeCalText.setText(formatThousands(formatFourDecimals(String.valueOf(secondaryResult))));

		// tertiaryResult is field 5 times field 4 in mm². baseQuantity comes from
		// ViewUtils.divided with tertiaryResult and the area, and concrteQuantity combines it with
		// field 7 divided by 100 through the helpers; that value is shown in result 10 with two
		// decimals.
		tertiaryResult = CalcHelpers.multiplyStringAsDouble(inputValues[5], Double.parseDouble(inputValues[4]));
		Double baseQuantity = ViewUtils.divided(tertiaryResult, primaryResult);
		Double concrteQuantity = ValueHelpers.combine(CalcHelpers.multiplyBoxedDoubles(CalcHelpers.divideToDouble(inputValues[7], 100.0), baseQuantity), baseQuantity);
		resultViews[10].setText(formatThousands(formatTwoDecimals(String.valueOf(concrteQuantity))));

		// Result 11 is field 6, as a plain number, times concrteQuantity, shown with two decimals
		// and grouping.
		resultViews[11].setText(formatThousands(formatTwoDecimals(String.valueOf(Double.valueOf(Double.parseDouble(inputValues[6]) * concrteQuantity)))));

		// Focus returns to field 0 with the cursor at the end, the keypad is hidden, and the outer
		// scroll view animates to the top of the result area over scrolling_speed_st ms, 500 by
		// default.
		inputFields[0].requestFocus();
		inputFields[0].setSelection(inputFields[0].length());
		numberButtonTable.setVisibility(View.GONE);                            // scroll to the result
		int scrollingspeed = prefs.getInt("scrolling_speed_st", 500);
		ObjectAnimator.ofInt(buttonScrollView, "scrollY", resultScrollView.getTop()).setDuration(scrollingspeed).start();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		// Another interface callback
	}

	/**
	 * Builds today's date in one of eight layouts chosen by date_format_selected_st (default 3);
	 * an unknown choice gives an empty string. For day 5 of month 3: 0 gives 05 Mar and the year,
	 * 1 Mar 05 and the year, 2 Mar 05, then a comma and the year, 3 05/03/year, 4 03/05/year, 5
	 * 05.03.year, 6 05-03-year, 7 year-03-05. Days and months below 10 get a leading 0.
	 */
	public final String getDateString() {
		int dateFormate = prefs.getInt("date_format_selected_st", 3);
		// Index 0 is a placeholder, so the 1-based month from Calendar.MONTH + 1 indexes its name
		// directly.
		String months[] = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
		Calendar now = Calendar.getInstance();
		int[] data = new int[3];
		data[0] = now.get(Calendar.DATE);
		data[1] = now.get(Calendar.MONTH) + 1;
		int year = now.get(Calendar.YEAR);
		data[2] = year;
		int day = data[0];
		int month = data[1];
		String totalDateString;
		switch (dateFormate) {
			case 0: {
				String numberDate = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
				String getDateString = new StringBuilder(numberDate).append(" ").append(months[month]).toString();
				totalDateString = getDateString + " " + String.valueOf(year);
				break;
			}
			case 1: {
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(months[month]);
				if (day < 10) {
					dateBuilder.append(" 0");
				} else {
					dateBuilder.append(" ");
				}
				String getDateString = CalcHelpers.appendIntAsString(day, dateBuilder);
				totalDateString = getDateString + " " + String.valueOf(year);
				break;
			}
			case 2: {
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(months[month]);
				if (day < 10) {
					dateBuilder.append(" 0");
				} else {
					dateBuilder.append(" ");
				}
				totalDateString = new StringBuilder(CalcHelpers.appendIntAsString(day, dateBuilder)).append(",").append(String.valueOf(year)).toString();
				break;
			}
			case 3: {
				String numberDate = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(numberDate);
				if (month < 10) {
					dateBuilder.append("/0");
				} else {
					dateBuilder.append("/");
				}
				String getDateString = CalcHelpers.appendIntAsString(month, dateBuilder);
				totalDateString = getDateString + "/" + String.valueOf(year);
				break;
			}
			case 4: {
				String dateMongth = month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month);
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(dateMongth);
				if (day < 10) {
					dateBuilder.append("/0");
				} else {
					dateBuilder.append("/");
				}
				String getDateString = CalcHelpers.appendIntAsString(day, dateBuilder);
				totalDateString = getDateString + "/" + String.valueOf(year);
				break;
			}
			case 5: {
				String numberDate = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(numberDate);
				if (month < 10) {
					dateBuilder.append(".0");
				} else {
					dateBuilder.append(".");
				}
				totalDateString = CalcHelpers.appendIntAsString(year, new StringBuilder(CalcHelpers.appendIntAsString(month, dateBuilder)).append("."));
				break;
			}
			case 6: {
				String numberDate = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(numberDate);
				if (month < 10) {
					dateBuilder.append("-0");
				} else {
					dateBuilder.append("-");
				}
				totalDateString = new StringBuilder(CalcHelpers.appendIntAsString(month, dateBuilder)).append("-").append(String.valueOf(year)).toString();
				break;
			}
			case 7: {
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(String.valueOf(year));
				if (month < 10) {
					dateBuilder.append("-0");
				} else {
					dateBuilder.append("-");
				}
				String getDateString = CalcHelpers.appendIntAsString(month, dateBuilder);
				StringBuilder totalBuilder = new StringBuilder();
				totalBuilder.append(getDateString);
				if (day < 10) {
					totalBuilder.append("-0");
				} else {
					totalBuilder.append("-");
				}
				totalDateString = totalBuilder.append(String.valueOf(day)).toString();
				break;
			}
			default:
				totalDateString = "";
				break;
		}

		String DateToStr = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		try {
			long longDateTime = format.parse(DateToStr).getTime();
			new DateTime(longDateTime).getDayOfWeek();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return totalDateString;
	}

	/**
	 * Handles every permission result the same way regardless of request code: only the first
	 * grant result decides storagePermitted, and an empty result, as from a cancelled request,
	 * counts as denied.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// Checking whether user granted the permission or not.
			storagePermitted = true;
		} else {
			storagePermitted = false;
		}
	}

	/**
	 * Applies a newly measured banner height: when it differs from the saved one, the main layout
	 * is padded at the top by the rounded height (137.6 becomes 138), the keypad table gets the
	 * same layout params onCreate uses, and the height is saved as banner_height_st for the next
	 * start. An unchanged height does nothing.
	 */
	public static void applyBannerPadding(Engineer_pavement activity) {
		if (activity.savedBannerHeight != activity.bannerHeight) {
			activity.savedBannerHeight = activity.bannerHeight;
			activity.mainLayout.setPadding(0, (int) Math.round(activity.bannerHeight), 0, 0);
			TableLayout.LayoutParams keybutlayoutparams = new TableLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT,
					1.15f);
			keybutlayoutparams.setMargins(
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 5,
							activity.getResources().getDisplayMetrics()),
					0,
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 5,
							activity.getResources().getDisplayMetrics()),
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 5,
							activity.getResources().getDisplayMetrics()));
			activity.numberButtonTable.setLayoutParams(keybutlayoutparams);
			SharedPreferences.Editor editor = activity.prefs.edit();
			editor.putFloat("banner_height_st", activity.savedBannerHeight);
			editor.apply();
		}
	}

	/**
	 * Retries the banner: it stops when the screen is not shown, after 16 retries, or once a
	 * banner has loaded. Each retry hides the view, sends a fresh request and attaches
	 * PavementAdCallback with mode 1.
	 */
	public static void loadBannerAd(Engineer_pavement activity) {
		if (!activity.mainLayout.isShown()) return;
		if (activity.bannerRetryCount > 15 || activity.bannerAdLoaded) return;
		activity.bannerRetryCount++;
		AdRequest.Builder builder2 = new AdRequest.Builder();
		AdRequest adRequest = new AdRequest(builder2);
		activity.bannerAdView.setVisibility(View.INVISIBLE);
		activity.bannerAdView.loadAd(adRequest);
		activity.bannerAdView.setAdListener(new PavementAdCallback(activity, 1));
	}

	/**
	 * Retries the interstitial under the same kind of guard: screen shown, at most 21 retries, and
	 * no load in progress. AdLoadCallback3 gets mode 1 here, where the first load in onCreate used
	 * mode 0.
	 */
	public static void loadInterstitialAd(Engineer_pavement activity) {
		if (!activity.mainLayout.isShown()) return;
		if (activity.interstitialRetryCount > 20 || activity.interstitialLoading) return;
		activity.interstitialRetryCount++;
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = new AdRequest(builder);
		InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new AdLoadCallback3(activity, 1));
	}

	/**
	 * Shows the interstitial over a non-cancelable bottom sheet and returns true, so back_button
	 * does not navigate; with no ad loaded it logs and returns false. requestWindowFeature comes
	 * before setContentView, the order Dialog requires.
	 */
	public final boolean showAdBreak() {
		if (interstitialAd != null) {
			adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			adBreakDialog.setContentView(R.layout.bottom_ad_break);
			adBreakDialog.setCancelable(false);
			if (dayMode) {
				TextView textView = (TextView) adBreakDialog.findViewById(R.id.ad_break_wait_text);
				LinearLayout linearLayout = (LinearLayout) adBreakDialog.findViewById(R.id.ad_break_linear_layout);
				textView.setTextColor(getResources().getColor(R.color.black));
				textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
				linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			}
			LottieAnimationView animationView;
			animationView = (LottieAnimationView) adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

			// Same four-step animation rotation as the favourite sheet, kept under its own
			// preference key.
			int randomnumber = prefs.getInt("ad_break_random_anim_st", 0);

			randomnumber = randomnumber + 1;
			if (randomnumber > 3) {
				randomnumber = 0;
			}

			ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", randomnumber);

			switch (randomnumber) {
				case 0:
					animationView.setAnimation(R.raw.animation_lottie_1);
					break;
				case 1:
					animationView.setAnimation(R.raw.animation_lottie_2);
					break;
				case 2:
					animationView.setAnimation(R.raw.animation_lottie_3);
					break;
				case 3:
					animationView.setAnimation(R.raw.animation_lottie_4);
					break;
			}

			adBreakDialog.show();
			adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

			Window window = adBreakDialog.getWindow();
			// ColorDrawable(0) gives a fully transparent window background, so only the sheet
			// layout itself is drawn.
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.getAttributes().windowAnimations = R.style.DialogAnimation;
			window.setGravity(Gravity.BOTTOM);
			interstitialAd.show(Engineer_pavement.this);
			return true;
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
			return false;
		}
	}
}
