/*
 * Runs a liquid-volume converter screen. Digits and operators typed on an on-screen keypad go into
 * inputText, and each change calls updateConversions, which fills fourteen result views from a
 * fixed table of factors for the unit chosen with the unit buttons. onCreate first loads stored
 * preferences, requests banner and interstitial ads for users without the purchase flag and
 * reserves the stored banner height. It then calls applyThemeColors, which fills the shared colour
 * arrays and themeFlags and ends with updateParaSelection for the first conversion. The equals key
 * evaluates the typed expression, rounds it to four decimals and feeds it back through the same
 * conversion path, while other actions copy or share results, open favourites or leave for other
 * screens, with an ad break first when an interstitial is ready.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
import android.Manifest;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import androidx.core.app.ActivityCompat;

import builders.StringBuilders;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.listeners.ActivityHelpers;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.ColorStyler;
import app.listeners.CookingAdCallback;
import app.listeners.Cooking1Holder;
import app.listeners.CookingShareClickListener2;
import app.listeners.EmptyCallback;
import app.listeners.ButtonTouchListener;
import app.listeners.ScreenshotSaver;
import app.listeners.UiHelper2;

import expression.ExpressionEvaluator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

import util.TextJoiner;

/**
 * Screen state is kept in public fields so the static helpers below and the listener objects built
 * with this instance can read and change it; every view field is null until the findViewById calls
 * in onCreate have run.
 */
public class UCCooking_1 extends BaseActivity {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * The three category tabs and the fourteen unit buttons; the n-th unit button pairs with the
	 * n-th result view, and resetParaButtons, updateParaSelection and clipboard_button all rely on
	 * that pairing and order.
	 */
	public Button
	liquidButton, weightButton, temperatureButton,
	oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton,
	sevenParaButton, eightParaButton, nineParaButton, tenParaButton, elevenParaButton,
	twelveParaButton, thirteenParaButton, fourteenParaButton;

	/**
	 * Stays null for purchased users and whenever no interstitial has arrived; showAdBreakDialog
	 * tests it to decide whether an ad break can be shown.
	 */
	public InterstitialAd interstitialAd;
	public FrameLayout bannerContainer;
	public AdView adView;
	public RelativeLayout mainLayout;
	public Dialog adBreakDialog;
	/**
	 * Handle to the private userdata preferences file that holds every stored setting and counter
	 * this screen reads or writes.
	 */
	public SharedPreferences userPrefs;
	public ScrollView buttonScrollView;
	/**
	 * Keypad table; its visibility is toggled by the keypad keys, equal_button and
	 * updateParaSelection, and its layout params are replaced whenever banner space is reserved.
	 */
	public TableLayout numberButtonTable;
	/**
	 * Expression field that every key edits at the cursor; updateConversions, roundValue and
	 * equal_button all read their input from its text.
	 */
	public EditText inputText;

	/**
	 * Result views in the same order as the unit buttons; each shows the input expressed in that
	 * button's unit.
	 */
	public TextView textOnePara, textTwoPara, textThreePara, textFourPara, textFivePara, textSixPara, textSevenPara, textEightPara, textNinePara;
	public TextView textTenPara, textElevenPara, textTwelvePara, textThirteenPara, textFourteenPara;

	/**
	 * retryBannerLoad skips any further request once this is true.
	 */
	public boolean bannerAdLoaded = false;
	/**
	 * Pixel height reported by the adaptive ad size in onCreate; applyBannerHeight copies it into
	 * appliedBannerHeight when the two differ.
	 */
	public float measuredBannerHeight = 0.0f;
	/**
	 * Top padding currently applied to mainLayout, also persisted as banner_height_st; zero means
	 * no banner space is reserved.
	 */
	public float appliedBannerHeight = 0.0f;
	/**
	 * Banner reload attempts so far; retryBannerLoad only loads while this is 15 or less, giving
	 * 16 attempts at most.
	 */
	public int bannerRetryCount = 0;
	/**
	 * retryInterstitialLoad only loads while this is false.
	 */
	public boolean interstitialAdLoaded = false;
	/**
	 * Interstitial reload attempts so far; loads happen while it is 20 or less, so at most 21
	 * attempts are made.
	 */
	public int interstitialRetryCount = 0;
	/**
	 * Read from buttonsound_st with default true in onCreate; playClickFeedback checks it on every
	 * key press.
	 */
	public boolean buttonSoundEnabled = false;
	/**
	 * Read from buttonvibration_st with default false; playClickFeedback uses it to decide on the
	 * haptic tick.
	 */
	public boolean buttonVibrationEnabled = false;
	/**
	 * True selects the light palette. onCreate overwrites it from dayornight_st with default
	 * false, so the initial true only holds before that read.
	 */
	public boolean dayMode = true;
	/**
	 * Selected unit, 1 to 14; updateParaSelection and the conversion switch do nothing for other
	 * values, including the 15 and 16 set by the last two unit handlers.
	 */
	public int selectedPara = 1;
	/**
	 * Written by requestStoragePermission and by onRequestPermissionsResult once the user answers
	 * a request.
	 */
	public boolean storagePermissionGranted = false;
	/**
	 * Index into the 0 to 59 cases of applyThemeColors, read from theme_color_store_st with
	 * default 2; a value outside that range leaves the colour arrays unfilled.
	 */
	public int themeIndex = 0;
	/**
	 * Index 1 and 2 hold the two accent tint lists of the current theme; index 0 holds the light
	 * key tint and is only filled when dayMode is true.
	 */
	public final ColorStateList[] themeColorLists = new ColorStateList[3];
	/**
	 * Colour resource ids matching themeColorLists[1] and [2]; updateParaSelection uses index 1 as
	 * the background resource of the highlighted unit button.
	 */
	public final int[] themeColorIds = new int[3];
	/**
	 * Text-contrast switches for the two accents, index 0 for surfaces tinted with
	 * themeColorLists[1] and index 1 for themeColorLists[2]. In day mode a true flag puts black
	 * text on that accent; in night mode black text is used when the flag is false.
	 * applyThemeColors only ever clears them.
	 */
	public final boolean[] themeFlags = {true, true};
	/**
	 * Number of the current screen from activity_number_selected_st; onCreate compares it with
	 * both favourite slots to decide whether the star is filled.
	 */
	public int selectedActivityNumber = 0;
	/**
	 * First favourite slot, read with default 233; the second slot uses default 198, so the star
	 * only fills when the stored screen number matches one of them.
	 */
	public int favouriteButtonOne = 0;
	/**
	 * Duration in milliseconds for scaleView, replaced from scale_animation_speed_st near the end
	 * of applyThemeColors.
	 */
	public int scaleAnimationSpeed = 50;
	/**
	 * Scale target for pressed keys, replaced from scale_down_value_st with default 0.9 near the
	 * end of applyThemeColors.
	 */
	public float scaleDownValue = 0.85f;

	// Scales the view around its centre; the pivot is given in pixels
	public static void scaleView(UCCooking_1 ucCooking1, View v, float startScale, float endScale) {
		// Cancel a scale animation that is still running
		Animation anim = v.getAnimation();
		// Only one animation is attached to a view at a time, so any unfinished one is cancelled
		// before startAnimation replaces it.
		if (anim != null && !anim.hasEnded()) {
			anim.cancel();
		}

		// Pivot at the view's centre in pixels, e.g. a 200 by 80 view pivots at (100, 40), so it
		// shrinks toward its middle rather than its top-left corner.
		float pivotX = v.getWidth() / 2f;
		float pivotY = v.getHeight() / 2f;

		// Arguments are fromX, toX, fromY, toY: X goes from 1 to startScale and Y from 1 to
		// endScale, so passing 0.85 for both shrinks the view to 85 percent each way. Each
		// animation starts from full size, whatever scale the previous one left behind.
		Animation scale = new ScaleAnimation(
				1, startScale, 1, endScale,
				Animation.ABSOLUTE, pivotX,
				Animation.ABSOLUTE, pivotY
		);

		// Length comes from scaleAnimationSpeed, 50 ms unless the stored preference changes it.
		scale.setDuration(ucCooking1.scaleAnimationSpeed);

		// Make the animation persist after the animation ends
		scale.setFillAfter(true);

		v.startAnimation(scale);
	}

	/**
	 * Makes one more interstitial load attempt, but only while mainLayout is on screen and no ad
	 * has loaded. Attempts happen while interstitialRetryCount is 0 to 20, so at most 21; later
	 * calls do nothing. The result goes to a Cooking1Holder in mode 1, unlike the mode 0 holder of
	 * the first load in onCreate.
	 */
	public static void retryInterstitialLoad(UCCooking_1 ucCooking1) {
		if (ucCooking1.mainLayout.isShown()) {
			int retryCount = ucCooking1.interstitialRetryCount;
			if (retryCount <= 20 && !ucCooking1.interstitialAdLoaded) {
				// The count is raised before the request, so an attempt counts even when its load
				// fails.
				ucCooking1.interstitialRetryCount = retryCount + 1;
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
				AdRequest adRequest = new AdRequest(adRequestBuilder);
				InterstitialAd.load(ucCooking1, ucCooking1.getResources().getString(R.string.interstitialid), adRequest, new Cooking1Holder(ucCooking1, 1));
			}
		}
	}

	/**
	 * Reserves room for the banner by copying its measured height into appliedBannerHeight,
	 * padding the top of mainLayout, resizing the keypad table and saving the height as
	 * banner_height_st, so onCreate can apply the same layout before the next ad loads. When both
	 * heights already match it does nothing. Example: measured 150 px with 0 applied gives 150 px
	 * of top padding and a stored 150.
	 */
	public static void applyBannerHeight(UCCooking_1 ucCooking1) {
		float appliedHeight = ucCooking1.appliedBannerHeight;
		float measuredHeight = ucCooking1.measuredBannerHeight;
		if (appliedHeight != measuredHeight) {
			ucCooking1.appliedBannerHeight = measuredHeight;
			// Math.round turns the float height into whole pixels, e.g. 131.25 becomes 131.
			ucCooking1.mainLayout.setPadding(0, Math.round(measuredHeight), 0, 0);
			TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
			TableLayout.LayoutParams.MATCH_PARENT,
			TableLayout.LayoutParams.MATCH_PARENT);
			// Weight 1.15 and the 5 dp side and bottom margins match the block in onCreate, so the
			// keypad keeps one size whether the space came from the stored height or from a fresh
			// measurement.
			layoutParams.weight = 1.15f;
			// applyDimension converts 5 dp to pixels, e.g. 13.75 at density 2.75, and the int cast
			// truncates that to 13.
			int marginValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, ucCooking1.getResources()
			.getDisplayMetrics());
			layoutParams.setMargins(marginValue, 0, marginValue, marginValue);
			ucCooking1.numberButtonTable.setLayoutParams(layoutParams);
			SharedPreferences.Editor editor = ucCooking1.userPrefs.edit();
			editor.putFloat("banner_height_st", ucCooking1.appliedBannerHeight);
			// apply() commits the edit to memory at once and writes it to disk in the background,
			// so the UI thread does not wait.
			editor.apply();
		}
	}

	/**
	 * Retries the banner while mainLayout is shown and no banner has loaded, up to 16 attempts
	 * (count 0 to 15). Each attempt hides the AdView before loading, so the slot stays hidden
	 * while the request is in flight, and registers a CookingAdCallback in mode 1 for the outcome.
	 */
	public static void retryBannerLoad(UCCooking_1 ucCooking1) {
		if (ucCooking1.mainLayout.isShown()) {
			int retryCount = ucCooking1.bannerRetryCount;
			if (retryCount <= 15 && !ucCooking1.bannerAdLoaded) {
				ucCooking1.bannerRetryCount = retryCount + 1;
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
				AdRequest adRequest = new AdRequest(adRequestBuilder);
				ucCooking1.adView.setVisibility(View.INVISIBLE);
				ucCooking1.adView.loadAd(adRequest);
				ucCooking1.adView.setAdListener(new CookingAdCallback(ucCooking1, 1));
			}
		}
	}

	/**
	 * Builds the screen in a fixed order: layout and ads, view lookups, stored preferences and
	 * reserved banner space, then applyThemeColors, which needs dayMode, themeIndex and every view
	 * field set, and last the first-run tip sheet, which reads the colours and flags
	 * applyThemeColors produced.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_cooking_1);

		// Keeps the system keyboard hidden when the screen opens; all input comes from the
		// on-screen keypad.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		mainLayout = findViewById(R.id.mainlayout);
		bannerContainer = findViewById(R.id.bannerContianer);

		userPrefs = getSharedPreferences("userdata", MODE_PRIVATE);
		// Users with alreadypurchased_st set get no ad requests at all: adView and interstitialAd
		// stay null, and showAdBreakDialog then returns false.
		if(!userPrefs.getBoolean("alreadypurchased_st", false)) {
			MobileAds.initialize(this, new EmptyCallback(9));
			adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.banneradsid));
			// CalcHelpers.addContainerView receives the banner container and the new AdView and
			// returns the builder used for the first banner request.
			AdRequest.Builder adRequestBuilder2 = CalcHelpers.addContainerView(bannerContainer, adView);
			AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);
			float density  = outMetrics.density;
			// Anchored adaptive banners are sized in dp, so the pixel width is divided by density;
			// e.g. 1080 px at density 2.75 gives 392.7, which the int cast makes 392.
			float adWidthPixels = outMetrics.widthPixels;
			int adWidth = (int) (adWidthPixels / density);
			AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
			adView.setAdSize(adSize);
			// The pixel height is kept so applyBannerHeight can later reserve exactly this much
			// space.
			measuredBannerHeight = adSize.getHeightInPixels(this);
			// Hidden while the first request is in flight; the banner listener is a
			// CookingAdCallback in mode 0.
			adView.setVisibility(View.INVISIBLE);
			adView.loadAd(adRequest2);
			adView.setAdListener(new CookingAdCallback(this, 0));
			// A second flag, no_adv_enabled_st, suppresses only the interstitial; the banner above
			// is still requested.
			boolean adsBlocked = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
			if(!adsBlocked) {
				AdRequest.Builder adRequestBuilder5 = new AdRequest.Builder();
				AdRequest adRequest5 = new AdRequest(adRequestBuilder5);
				// The first interstitial load reports to a Cooking1Holder in mode 0.
				InterstitialAd.load(this,getResources().getString(R.string.interstitialid), adRequest5, new Cooking1Holder(this, 0));
			}
		}

		// Created once here and only filled and shown by showAdBreakDialog.
		adBreakDialog = new Dialog(this);

		liquidButton = findViewById(R.id.bliquid);
		weightButton = findViewById(R.id.bweight);
		temperatureButton = findViewById(R.id.btempreture);

		buttonScrollView = findViewById(R.id.srv_buttonconsist);
		numberButtonTable = findViewById(R.id.all_number_button);
		LinearLayout allButtonsLayout = findViewById(R.id.allbuttonlayout);
		TableRow enterTextTableRow = findViewById(R.id.tr_cooking);

		inputText = findViewById(R.id.enterText);
		// setShowSoftInputOnFocus(false) lets the field take focus and show a cursor without
		// raising the system keyboard, so insertText and backspacebutton_push can work at the
		// cursor position.
		inputText.setShowSoftInputOnFocus(false);

		numberButtonTable = findViewById(R.id.all_number_button);

		oneParaButton = findViewById(R.id.b_one_para);
		twoParaButton = findViewById(R.id.b_two_para);
		threeParaButton = findViewById(R.id.b_three_para);
		fourParaButton = findViewById(R.id.b_four_para);
		fiveParaButton = findViewById(R.id.b_five_para);
		sixParaButton = findViewById(R.id.b_six_para);
		sevenParaButton = findViewById(R.id.b_seven_para);
		eightParaButton = findViewById(R.id.b_eight_para);
		nineParaButton = findViewById(R.id.b_nine_para);
		tenParaButton = findViewById(R.id.b_ten_para);
		elevenParaButton = findViewById(R.id.b_elevation_para);
		twelveParaButton = findViewById(R.id.b_tvelev_para);
		thirteenParaButton = findViewById(R.id.b_thirteen_para);
		fourteenParaButton = findViewById(R.id.b_forteen_para);

		textOnePara = findViewById(R.id.one_para_text);
		textTwoPara = findViewById(R.id.second_para_text);
		textThreePara = findViewById(R.id.three_para_text);
		textFourPara = findViewById(R.id.four_para_text);
		textFivePara = findViewById(R.id.five_para_text);
		textSixPara = findViewById(R.id.six_para_text);
		textSevenPara = findViewById(R.id.seven_para_text);
		textEightPara = findViewById(R.id.eight_para_text);
		textNinePara = findViewById(R.id.nine_para_text);
		textTenPara = findViewById(R.id.ten_para_text);
		textElevenPara = findViewById(R.id.elevation_para_text);
		textTwelvePara = findViewById(R.id.tvelve_para_text);
		textThirteenPara = findViewById(R.id.thirteen_para_text);
		textFourteenPara = findViewById(R.id.forteen_para_text);

		// The keypad starts visible; equal_button and keyboarddownbutton_push hide it,
		// keyupdownbutton_push and updateParaSelection show it again.
		numberButtonTable.setVisibility(View.VISIBLE);

		userPrefs = getSharedPreferences("userdata", MODE_PRIVATE);
		// activity_number_selected_st identifies the current screen, default 0; the favourite
		// slots fall back to 233 and 198 when nothing was stored.
		selectedActivityNumber = userPrefs.getInt("activity_number_selected_st", 0);

		favouriteButtonOne = userPrefs.getInt("1_favourite_button_st", 233);
		int activityNumberSelected = userPrefs.getInt("2_favourite_button_st", 198);

		// A filled star marks this screen as one of the two stored favourites; otherwise the icon
		// keeps the layout's image.
		if (favouriteButtonOne == selectedActivityNumber || activityNumberSelected == selectedActivityNumber) {
			ImageView starView = findViewById(R.id.top_bar_button_2);
			starView.setImageResource(R.drawable.star_fill);
		}

		selectedActivityNumber = userPrefs.getInt("activity_number_selected_st", 0);

		favouriteButtonOne = userPrefs.getInt("1_favourite_button_st", 233);
		int activityNumberSelected2 = userPrefs.getInt("2_favourite_button_st", 198);

		if (favouriteButtonOne == selectedActivityNumber || activityNumberSelected2 == selectedActivityNumber) {
			ImageView starView = findViewById(R.id.top_bar_button_2);
			starView.setImageResource(R.drawable.star_fill);
		}

		// The purchase flag decides banner space here independently of the ad setup above, reading
		// the same stored key.
		boolean alreadyPurchased = userPrefs.getBoolean("alreadypurchased_st", false);

		// Purchased users reserve no banner space. Others get the height saved by
		// applyBannerHeight applied at once, so the layout does not move when the banner loads; a
		// stored 0 means no height was saved yet and the inflated layout is kept.
		if (alreadyPurchased) {
			appliedBannerHeight = 0.0f;
		} else if (!alreadyPurchased) {
			float bannerHeight = userPrefs.getFloat("banner_height_st", 0.0f);
			appliedBannerHeight = bannerHeight;
			if (appliedBannerHeight != 0.0f) {
				mainLayout.setPadding(0, Math.round(appliedBannerHeight), 0, 0);
				TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.MATCH_PARENT);
				layoutParams.weight = 1.15f;
				int marginValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
				.getDisplayMetrics());
				layoutParams.setMargins(marginValue, 0, marginValue, marginValue);
				numberButtonTable.setLayoutParams(layoutParams);
			}
		}

		// dayornight_st defaults to false, so a fresh install starts with the dark palette.
		dayMode = userPrefs.getBoolean("dayornight_st", false);

		// Default theme 2; in day mode that theme clears themeFlags[1] inside applyThemeColors.
		themeIndex = userPrefs.getInt("theme_color_store_st", 2);

		// Must run after dayMode, themeIndex and all view fields are set and before the tip sheet
		// below reads themeColorLists and themeFlags; it also performs the first conversion
		// through updateParaSelection.
		applyThemeColors();

		buttonSoundEnabled = userPrefs.getBoolean("buttonsound_st", true);
		buttonVibrationEnabled = userPrefs.getBoolean("buttonvibration_st", false);

		userPrefs.getInt("totalappuse_st", 1);
		userPrefs.getBoolean("reviewdone_st", false);
		if (!userPrefs.getBoolean("alreadypurchased_st", false)) {
			userPrefs.getInt("upgpro_st", 2);
		}

		// The input field itself gets a ButtonTouchListener in mode 4, separate from the key modes
		// set in applyThemeColors.
		inputText.setOnTouchListener(new ButtonTouchListener(this, 4));

		userPrefs = getSharedPreferences("userdata", MODE_PRIVATE);
		SharedPreferences.Editor editor = userPrefs.edit();
		// Single-slot array so BottomTipClickListener can read and change the count after onCreate
		// returns; a local int captured by another object could not be changed.
		final int[] nextRan = new int[1];
		nextRan[0] = userPrefs.getInt("bottom_tip_0_count_st", 0);

		// The tip sheet appears while bottom_tip_0_count_st is 0 or 1; the counter array and an
		// open preferences editor are handed to the click listener together with the dialog.
		if(nextRan[0] <= 1) { 
			Dialog dialog = new Dialog(this);
			// Window feature 1 is Window.FEATURE_NO_TITLE, which drops the dialog's title bar.
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.bottom_welcome);

			TextView tip1 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_0);
			TextView tip2 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_1);
			TextView tip3 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_2);
			TextView tip4 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_3);
			TextView tipText = (TextView)dialog.findViewById(R.id.bottom_welcome_tip_text);

			TextView okText = (TextView)dialog.findViewById(R.id.bottom_welcome_text_button_0);
			okText.setText(getResources().getString(R.string.tip_text_31));

			TextView title = (TextView)dialog.findViewById(R.id.bottom_welcome_title_text);
			((TextView)dialog.findViewById(R.id.bottom_welcome_tip_text_top)).setVisibility(View.GONE);

			ImageView image1 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_0);
			ImageView image2 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_1);
			ImageView image3 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_2);
			ImageView image4 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_3);

			ScrollView tipScrollView = (ScrollView)dialog.findViewById(R.id.bottom_welcome_scroll_view);

			LinearLayout linearLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);

			// The OK label takes the first accent and the five divider views below take the
			// second, so the sheet follows the current theme.
			okText.setBackgroundTintList(themeColorLists[1]);

			View view1 = dialog.findViewById(R.id.welcome_view_0);
			View view2 = dialog.findViewById(R.id.welcome_view_1);
			View view3 = dialog.findViewById(R.id.welcome_view_2);
			View view4 = dialog.findViewById(R.id.welcome_view_3);
			View view5 = dialog.findViewById(R.id.welcome_view_4);

			view1.setBackgroundTintList(themeColorLists[2]);
			view2.setBackgroundTintList(themeColorLists[2]);
			view3.setBackgroundTintList(themeColorLists[2]);
			view4.setBackgroundTintList(themeColorLists[2]);
			view5.setBackgroundTintList(themeColorLists[2]);

			// Day mode uses light surfaces and black text; the OK label only gets the black state
			// list when themeFlags[0] says black reads well on the first accent.
			if(dayMode) {
				ColorStateList colorStateList = ColorStyler.cooking1ColorStateList(this, R.color.black);
				int textColor = getResources().getColor(R.color.black);
				
				linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
				title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0))); 

				CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tipText, textColor); 

				title.setTextColor(textColor);
				tipText.setTextColor(textColor);
				tip1.setTextColor(textColor);
				tip2.setTextColor(textColor);
				tip3.setTextColor(textColor);
				tip4.setTextColor(textColor);

				if(themeFlags[0]) {
					okText.setTextColor(colorStateList);
				}
			} else {
				// Night mode uses dark surfaces and white text; the OK label turns black only when
				// themeFlags[0] was cleared, the same rule the keypad uses for the first accent.
				ColorStateList colorStateList = ColorStyler.cooking1ColorStateList(this, R.color.white);
				ColorStateList.valueOf(getResources().getColor(R.color.black));
				int textColor = getResources().getColor(R.color.white);

				linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
				title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

				CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipText, textColor); 

				title.setTextColor(textColor);
				tipText.setTextColor(textColor);
				tip1.setTextColor(textColor);
				tip2.setTextColor(textColor);
				tip3.setTextColor(textColor);
				tip4.setTextColor(textColor);

				if(!themeFlags[0]) {
					okText.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
				}
			}

			// Sheet text, four tip images and the title come from fixed resources, so the content
			// does not depend on the chosen unit or theme.
			tipText.setText(getResources().getString(R.string.tip_text_26));
			tip1.setText(getResources().getString(R.string.tip_text_27));
			tip2.setText(getResources().getString(R.string.tip_text_28));
			tip3.setText(getResources().getString(R.string.tip_text_29));
			tip4.setText(getResources().getString(R.string.tip_text_30));

			image1.setImageResource(R.drawable.tip_image_textture_0);
			image2.setImageResource(R.drawable.tip_image_textture_1);
			image3.setImageResource(R.drawable.tip_image_textture_2);
			image4.setImageResource(R.drawable.tip_image_textture_3);

			title.setText(getResources().getString(R.string.tip_text_1));

			// bindAndShowDialogWindow receives the OK label, a BottomTipClickListener in mode 4,
			// the dialog and the sizes -1 and -2, the ViewGroup values for MATCH_PARENT and
			// WRAP_CONTENT; the object setDialogBackground returns then gets the DialogAnimation
			// style.
			CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(okText, new BottomTipClickListener(this, dialog, nextRan, editor, 4), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
			// Gravity BOTTOM anchors the sheet to the lower edge of the screen.
			dialog.getWindow().setGravity(Gravity.BOTTOM); 

			// One second later, on the main thread, ScreenshotSaver in mode 13 receives the tip
			// scroll view.
			new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, tipScrollView, 13), 1000);
		}

		// Back presses go to a BackPressCallback in mode 12 instead of the default finish.
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 12));
	}

	/**
	 * Each unit handler stores its number and calls updateParaSelection, which recolours the
	 * buttons and recomputes all results for the new unit; numbers 1 to 14 follow the button and
	 * result view order.
	 */
	public void one_para_button_push(View view) {
		selectedPara = 1;
		updateParaSelection();
	}

	public void twi_para_button_push(View view) {
		selectedPara = 2;
		updateParaSelection();
	}

	public void three_para_button_push(View view) {
		selectedPara = 3;
		updateParaSelection();
	}

	public void four_para_button_push(View view) {
		selectedPara = 4;
		updateParaSelection();
	}

	public void five_para_button_push(View view) {
		selectedPara = 5;
		updateParaSelection();
	}

	public void six_para_button_push(View view) {
		selectedPara = 6;
		updateParaSelection();
	}

	public void seven_para_button_push(View view) {
		selectedPara = 7;
		updateParaSelection();
	}

	public void eight_para_button_push(View view) {
		selectedPara = 8;
		updateParaSelection();
	}

	public void nine_para_button_push(View view) {
		selectedPara = 9;
		updateParaSelection();
	}

	public void ten_para_button_push(View view) {
		selectedPara = 10;
		updateParaSelection();
	}

	public void elevation_para_button_push(View view) {
		selectedPara = 11;
		updateParaSelection();
	}

	public void tevele_para_button_push(View view) {
		selectedPara = 12;
		updateParaSelection();
	}

	public void thirteen_para_button_push(View view) {
		selectedPara = 13;
		updateParaSelection();
	}

	public void forteen_para_button_push(View view) {
		selectedPara = 14;
		updateParaSelection();
	}

	/**
	 * 15 and 16 have no matching button or case: updateParaSelection plays the feedback, shows the
	 * keypad and returns, and while selectedPara holds such a value valid input leaves all results
	 * as they were.
	 */
	public void fifteen_para_button_push(View view) {
		selectedPara = 15;
		updateParaSelection();
	}

	public void sixteen_para_button_push(View view) {
		selectedPara = 16;
		updateParaSelection();
	}

	/**
	 * Returns every unit button to the unselected look: text black in day mode and white at night,
	 * and the same empty_button_night background in both modes. updateParaSelection calls this
	 * first and then highlights the one chosen button.
	 */
	public final void resetParaButtons() {
		int colorRes = dayMode ? R.color.black : R.color.white;

		// The first button's text colour is set directly; the other thirteen go through
		// ColorStyler.setCooking1ButtonColor with the same colour resource.
		oneParaButton.setTextColor(getResources().getColor(colorRes));
		ColorStyler.setCooking1ButtonColor(this, colorRes, twoParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, threeParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, fourParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, fiveParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, sixParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, sevenParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, eightParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, nineParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, tenParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, elevenParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, twelveParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, thirteenParaButton);
		ColorStyler.setCooking1ButtonColor(this, colorRes, fourteenParaButton);

		oneParaButton.setBackgroundResource(R.drawable.empty_button_night); 
		twoParaButton.setBackgroundResource(R.drawable.empty_button_night);
		threeParaButton.setBackgroundResource(R.drawable.empty_button_night);
		fourParaButton.setBackgroundResource(R.drawable.empty_button_night);
		fiveParaButton.setBackgroundResource(R.drawable.empty_button_night);
		sixParaButton.setBackgroundResource(R.drawable.empty_button_night);
		sevenParaButton.setBackgroundResource(R.drawable.empty_button_night);
		eightParaButton.setBackgroundResource(R.drawable.empty_button_night);
		nineParaButton.setBackgroundResource(R.drawable.empty_button_night);
		tenParaButton.setBackgroundResource(R.drawable.empty_button_night);
		elevenParaButton.setBackgroundResource(R.drawable.empty_button_night);
		twelveParaButton.setBackgroundResource(R.drawable.empty_button_night);
		thirteenParaButton.setBackgroundResource(R.drawable.empty_button_night);
		fourteenParaButton.setBackgroundResource(R.drawable.empty_button_night);
	}

	/**
	 * Shrinks each result view's font as its text grows: up to 14 characters keep 20 sp, 15 to 18
	 * get 16 sp, 19 or more get 12 sp. The thresholds written as 15 - 1, 16 - 1, 19 - 1 and 20 - 1
	 * evaluate to 14, 15, 18 and 19, so the three ranges cover every length.
	 */
	public final void adjustResultTextSize() {
		// Example: a 15-character result such as 1234567.1234567 fails this test and takes 16 sp
		// from the next branch.
		if (textOnePara.getText().length() <= 15 - 1) {
			textOnePara.setTextSize(20);
		} else  if (textOnePara.getText().length() >= 16 - 1 && textOnePara.getText().length() <= 19 - 1) {
			textOnePara.setTextSize(16);
		} else if (textOnePara.getText().length() >= 20 - 1) {
			textOnePara.setTextSize(12);
		}

		if (textTwoPara.getText().length() <= 15 - 1) {
			textTwoPara.setTextSize(20);
		} else  if (textTwoPara.getText().length() >= 16 - 1 && textTwoPara.getText().length() <= 19 - 1) {
			textTwoPara.setTextSize(16);
		} else if (textTwoPara.getText().length() >= 20 - 1) {
			textTwoPara.setTextSize(12);
		}

		if (textThreePara.getText().length() <= 15 - 1) {
			textThreePara.setTextSize(20);
		} else  if (textThreePara.getText().length() >= 16 - 1&& textThreePara.getText().length() <= 19 - 1) {
			textThreePara.setTextSize(16);
		} else if (textThreePara.getText().length() >= 20 - 1) {
			textThreePara.setTextSize(12);
		}

		if (textFourPara.getText().length() <= 15 - 1) {
			textFourPara.setTextSize(20);
		} else  if (textFourPara.getText().length() >= 16 - 1&& textFourPara.getText().length() <= 19 - 1) {
			textFourPara.setTextSize(16);
		} else if (textFourPara.getText().length() >= 20 - 1) {
			textFourPara.setTextSize(12);
		}

		if (textFivePara.getText().length() <= 15 - 1) {
			textFivePara.setTextSize(20);
		} else  if (textFivePara.getText().length() >= 16 - 1&& textFivePara.getText().length() <= 19 - 1) {
			textFivePara.setTextSize(16);
		} else if (textFivePara.getText().length() >= 20 - 1) {
			textFivePara.setTextSize(12);
		}

		if (textSixPara.getText().length() <= 15 - 1) {
			textSixPara.setTextSize(20);
		} else  if (textSixPara.getText().length() >= 16 - 1&& textSixPara.getText().length() <= 19 - 1) {
			textSixPara.setTextSize(16);
		} else if (textSixPara.getText().length() >= 20 - 1) {
			textSixPara.setTextSize(12);
		}

		if (textSevenPara.getText().length() <= 15 - 1) {
			textSevenPara.setTextSize(20);
		} else  if (textSevenPara.getText().length() >= 16 - 1&& textSevenPara.getText().length() <= 19 - 1) {
			textSevenPara.setTextSize(16);
		} else if (textSevenPara.getText().length() >= 20 - 1) {
			textSevenPara.setTextSize(12);
		}

		if (textEightPara.getText().length() <= 15 - 1) {
			textEightPara.setTextSize(20);
		} else  if (textEightPara.getText().length() >= 16 - 1&& textEightPara.getText().length() <= 19 - 1) {
			textEightPara.setTextSize(16);
		} else if (textEightPara.getText().length() >= 20 - 1) {
			textEightPara.setTextSize(12);
		}

		if (textNinePara.getText().length() <= 15 - 1) {
			textNinePara.setTextSize(20);
		} else  if (textNinePara.getText().length() >= 16 - 1&& textNinePara.getText().length() <= 19 - 1) {
			textNinePara.setTextSize(16);
		} else if (textNinePara.getText().length() >= 20 - 1) {
			textNinePara.setTextSize(12);
		}

		if (textTenPara.getText().length() <= 15 - 1) {
			textTenPara.setTextSize(20);
		} else  if (textTenPara.getText().length() >= 16 - 1&& textTenPara.getText().length() <= 19 - 1) {
			textTenPara.setTextSize(16);
		} else if (textTenPara.getText().length() >= 20 - 1) {
			textTenPara.setTextSize(12);
		}

		if (textElevenPara.getText().length() <= 15 - 1) {
			textElevenPara.setTextSize(20);
		} else  if (textElevenPara.getText().length() >= 16 - 1&& textElevenPara.getText().length() <= 19 - 1) {
			textElevenPara.setTextSize(16);
		} else if (textElevenPara.getText().length() >= 20 - 1) {
			textElevenPara.setTextSize(12);
		}

		if (textTwelvePara.getText().length() <= 15 - 1) {
			textTwelvePara.setTextSize(20);
		} else  if (textTwelvePara.getText().length() >= 16 - 1&& textTwelvePara.getText().length() <= 19 - 1) {
			textTwelvePara.setTextSize(16);
		} else if (textTwelvePara.getText().length() >= 20 - 1) {
			textTwelvePara.setTextSize(12);
		}

		if (textThirteenPara.getText().length() <= 15 - 1) {
			textThirteenPara.setTextSize(20);
		} else  if (textThirteenPara.getText().length() >= 16 - 1&& textThirteenPara.getText().length() <= 19 - 1) {
			textThirteenPara.setTextSize(16);
		} else if (textThirteenPara.getText().length() >= 20 - 1) {
			textThirteenPara.setTextSize(12);
		}

		if (textFourteenPara.getText().length() <= 15 - 1) {
			textFourteenPara.setTextSize(20);
		} else  if (textFourteenPara.getText().length() >= 16 - 1&& textFourteenPara.getText().length() <= 19 - 1) {
			textFourteenPara.setTextSize(16);
		} else if (textFourteenPara.getText().length() >= 20 - 1) {
			textFourteenPara.setTextSize(12);
		}

	}

	/**
	 * Highlights the button for selectedPara and recomputes the results. For each valid unit it
	 * resets all buttons, gives the chosen one the themeColorIds[1] background and a text colour
	 * from dayMode and themeFlags[0], then calls updateConversions; other values reach default and
	 * return after only the click feedback and keypad reveal.
	 */
	public final void updateParaSelection() {
		playClickFeedback();
		float scaledDensity = getResources().getDisplayMetrics().scaledDensity; 
		// Choosing a unit brings the keypad back, even after equal_button hid it.
		numberButtonTable.setVisibility(View.VISIBLE);

		int templateTabColor = themeColorIds[1];
		boolean[] currentThemeFlags = themeFlags;

		int textColor;

		switch(selectedPara) {
			case 1:
				resetParaButtons();
				oneParaButton.setBackgroundResource(templateTabColor); 
				// Highlight text: day with flag 0 set is black, day without it white, night with
				// it white, night without it black; e.g. theme 3 in day mode clears flag 0, giving
				// white text on that theme's accent.
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				oneParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 2:
				resetParaButtons();				
				twoParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				twoParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 3:
				resetParaButtons();
				threeParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				threeParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 4:
				resetParaButtons();				
				fourParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				fourParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 5:
				resetParaButtons();
				fiveParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				fiveParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 6:
				resetParaButtons();
				sixParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				sixParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 7:
				resetParaButtons();
				sevenParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				sevenParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 8:
				resetParaButtons();
				eightParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				eightParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 9:
				resetParaButtons();
				nineParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				nineParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 10:
				resetParaButtons();
				tenParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				tenParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 11:
				resetParaButtons();
				elevenParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				elevenParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 12:
				resetParaButtons();
				twelveParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				twelveParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 13:
				resetParaButtons();
				thirteenParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				thirteenParaButton.setTextColor(textColor);
				updateConversions();
				break;
			case 14:
				resetParaButtons();
				fourteenParaButton.setBackgroundResource(templateTabColor); 
				textColor = dayMode ? currentThemeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
				: currentThemeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black);
				fourteenParaButton.setTextColor(textColor);
				updateConversions();
				break;
			default:
				return;
		}
	}

	/**
	 * Recomputes all fourteen results from inputText for the selected unit. Input counts as valid
	 * when something besides the decimal mark, E and minus remains, it neither starts nor ends
	 * with E, it has at most one decimal point and holds none of the letters checked below. Valid
	 * input is converted, empty or multi-point input resets every result to 0, and other invalid
	 * input returns with the previous results left in place.
	 */
	public final void updateConversions() {
		String inputEditText = inputText.getText().toString();

		// More than one decimal point makes the input invalid
		boolean hasMultipleDecimals = inputEditText.contains(".") && inputEditText.length() >= 2
		&& ScreenHelpers.countRemoved(inputText.getText().toString(), ".", "", inputEditText.length()) >= 2;
		// A leading or trailing E is not a complete exponent, e.g. E5 or 12E, so such text skips
		// the conversion.
		boolean startsWithE = inputEditText.startsWith("E");
		boolean endsWithE = inputEditText.endsWith("E");
		// The brackets form a character class, so this is true when the text holds any one of the
		// letters I, n, f, i, t, y, N or a, which covers the Infinity and NaN results equal_button
		// can write back.
		boolean errorMessageFound = inputEditText.matches(".*[InfinityNaN].*");
		// valueSubstring keeps what is left after removing the decimal mark, E and minus signs; a
		// lone minus or decimal mark leaves an empty string, which counts as no number.
		String valueSubstring = inputEditText.replace(getResources().getString(R.string.decimalText), "");
		valueSubstring = valueSubstring.replaceAll("E", "");
		valueSubstring = valueSubstring.replaceAll("-", "");

		String lastResultText;

		// Each case row gives, for one unit of the selected kind, how many of every displayed unit
		// it equals, with 1.0 on the diagonal. The first column is the size in unit 1, which the
		// case notes give in ml; so case 4 (15 ml) lists 3.0 for unit 3 because case 3 is 5 ml.
		if (valueSubstring.length() >= 1 && !startsWithE && !errorMessageFound && !endsWithE && !hasMultipleDecimals) {
			// Liquid Volume Conversions
			double fourteenFactor;

			// The first thirteen factors go to ColorStyler.setCooking1Text together with this
			// activity and their result view; only the fourteenth is kept in fourteenFactor and
			// handled after the switch.
			switch (selectedPara) {
				case 1:
					ColorStyler.setCooking1Text(1.0, this, textOnePara);
					ColorStyler.setCooking1Text(0.001, this, textTwoPara);
					ColorStyler.setCooking1Text(0.2, this, textThreePara);
					ColorStyler.setCooking1Text(0.0666667, this, textFourPara);
					ColorStyler.setCooking1Text(0.00416667, this, textFivePara);
					ColorStyler.setCooking1Text(0.033814, this, textSixPara);
					ColorStyler.setCooking1Text(0.0351951, this, textSevenPara);
					ColorStyler.setCooking1Text(0.202884, this, textEightPara);
					ColorStyler.setCooking1Text(0.067628, this, textNinePara);
					ColorStyler.setCooking1Text(0.00422675, this, textTenPara);
					ColorStyler.setCooking1Text(0.00211338, this, textElevenPara);
					ColorStyler.setCooking1Text(0.00105669, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.00175975, this, textThirteenPara);
					// The last factor is written through roundValue after the switch rather than
					// through the helper used for the other thirteen.
					fourteenFactor = 0.000879877;
					break;
				case 2:
					ColorStyler.setCooking1Text(1000.0, this, textOnePara);
					ColorStyler.setCooking1Text(1.0, this, textTwoPara);
					ColorStyler.setCooking1Text(200.0, this, textThreePara);
					ColorStyler.setCooking1Text(66.6667, this, textFourPara);
					ColorStyler.setCooking1Text(4.16667, this, textFivePara);
					ColorStyler.setCooking1Text(33.814, this, textSixPara);
					ColorStyler.setCooking1Text(35.1951, this, textSevenPara);
					ColorStyler.setCooking1Text(202.884, this, textEightPara);
					ColorStyler.setCooking1Text(67.628, this, textNinePara);
					ColorStyler.setCooking1Text(4.22675, this, textTenPara);
					ColorStyler.setCooking1Text(2.11338, this, textElevenPara);
					ColorStyler.setCooking1Text(1.05669, this, textTwelvePara);
					ColorStyler.setCooking1Text(1.75975, this, textThirteenPara);
					fourteenFactor = 0.879877;
					break;
				case 3:// 5 ml
					ColorStyler.setCooking1Text(5.0, this, textOnePara);
					ColorStyler.setCooking1Text(0.005, this, textTwoPara);
					ColorStyler.setCooking1Text(1.0, this, textThreePara);
					ColorStyler.setCooking1Text(0.333333, this, textFourPara);
					ColorStyler.setCooking1Text(0.0208333, this, textFivePara);
					ColorStyler.setCooking1Text(0.16907, this, textSixPara);
					ColorStyler.setCooking1Text(0.175975, this, textSevenPara);
					ColorStyler.setCooking1Text(1.01442, this, textEightPara);
					ColorStyler.setCooking1Text(0.33814, this, textNinePara);
					ColorStyler.setCooking1Text(0.0211338, this, textTenPara);
					ColorStyler.setCooking1Text(0.0105669, this, textElevenPara);
					ColorStyler.setCooking1Text(0.00528344, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.00879877, this, textThirteenPara);
					fourteenFactor = 0.00439938;
					break;
				case 4:// 15 ml
					ColorStyler.setCooking1Text(15.0, this, textOnePara);
					ColorStyler.setCooking1Text(0.015, this, textTwoPara);
					ColorStyler.setCooking1Text(3.0, this, textThreePara);
					ColorStyler.setCooking1Text(1.0, this, textFourPara);
					ColorStyler.setCooking1Text(0.0625, this, textFivePara);
					ColorStyler.setCooking1Text(0.50721, this, textSixPara);
					ColorStyler.setCooking1Text(0.527926, this, textSevenPara);
					ColorStyler.setCooking1Text(3.04326, this, textEightPara);
					ColorStyler.setCooking1Text(1.01442, this, textNinePara);
					ColorStyler.setCooking1Text(0.0634013, this, textTenPara);
					ColorStyler.setCooking1Text(0.0317006, this, textElevenPara);
					ColorStyler.setCooking1Text(0.0158503, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.0263963, this, textThirteenPara);
					fourteenFactor = 0.0131982;
					break;
				// Case 5 (240 ml) lists 16.0 for unit 4 since 240 divided by 15 is 16, and 48.0
				// for unit 3 since 240 divided by 5 is 48.
				case 5:// 240 ml
					ColorStyler.setCooking1Text(240.0, this, textOnePara);
					ColorStyler.setCooking1Text(0.24, this, textTwoPara);
					ColorStyler.setCooking1Text(48.0, this, textThreePara);
					ColorStyler.setCooking1Text(16.0, this, textFourPara);
					ColorStyler.setCooking1Text(1.0, this, textFivePara);
					ColorStyler.setCooking1Text(8.11537, this, textSixPara);
					ColorStyler.setCooking1Text(8.44682, this, textSevenPara);
					ColorStyler.setCooking1Text(48.6922, this, textEightPara);
					ColorStyler.setCooking1Text(16.2307, this, textNinePara);
					ColorStyler.setCooking1Text(1.01442, this, textTenPara);
					ColorStyler.setCooking1Text(0.50721, this, textElevenPara);
					ColorStyler.setCooking1Text(0.253605, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.422341, this, textThirteenPara);
					fourteenFactor = 0.21117;
					break;
				// The table is self-consistent: case 6 lists 6.0 for unit 8, and 29.5735 divided
				// by case 8's 4.92892 is 6.0 to the shown precision.
				case 6:// 29.5735 ml
					ColorStyler.setCooking1Text(29.5735, this, textOnePara);
					ColorStyler.setCooking1Text(0.0295735, this, textTwoPara);
					ColorStyler.setCooking1Text(5.91471, this, textThreePara);
					ColorStyler.setCooking1Text(1.97157, this, textFourPara);
					ColorStyler.setCooking1Text(0.123223, this, textFivePara);
					ColorStyler.setCooking1Text(1.0, this, textSixPara);
					ColorStyler.setCooking1Text(1.04084, this, textSevenPara);
					ColorStyler.setCooking1Text(6.0, this, textEightPara);
					ColorStyler.setCooking1Text(2.0, this, textNinePara);
					ColorStyler.setCooking1Text(0.125, this, textTenPara);
					ColorStyler.setCooking1Text(0.0625, this, textElevenPara);
					ColorStyler.setCooking1Text(0.03125, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.0520421, this, textThirteenPara);
					fourteenFactor = 0.0260211;
					break;
				case 7:// 28.4131 ml
					ColorStyler.setCooking1Text(28.4131, this, textOnePara);
					ColorStyler.setCooking1Text(0.0284131, this, textTwoPara);
					ColorStyler.setCooking1Text(5.68261, this, textThreePara);
					ColorStyler.setCooking1Text(1.8942, this, textFourPara);
					ColorStyler.setCooking1Text(0.118388, this, textFivePara);
					ColorStyler.setCooking1Text(0.96076, this, textSixPara);
					ColorStyler.setCooking1Text(1.0, this, textSevenPara);
					ColorStyler.setCooking1Text(5.76456, this, textEightPara);
					ColorStyler.setCooking1Text(1.92152, this, textNinePara);
					ColorStyler.setCooking1Text(0.120095, this, textTenPara);
					ColorStyler.setCooking1Text(0.0600475, this, textElevenPara);
					ColorStyler.setCooking1Text(0.0300237, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.05, this, textThirteenPara);
					fourteenFactor = 0.025;
					break;
				case 8:// 4.92892 ml
					ColorStyler.setCooking1Text(4.92892, this, textOnePara);
					ColorStyler.setCooking1Text(0.00492892, this, textTwoPara);
					ColorStyler.setCooking1Text(0.985784, this, textThreePara);
					ColorStyler.setCooking1Text(0.328595, this, textFourPara);
					ColorStyler.setCooking1Text(0.0205372, this, textFivePara);
					ColorStyler.setCooking1Text(0.166667, this, textSixPara);
					ColorStyler.setCooking1Text(0.173474, this, textSevenPara);
					ColorStyler.setCooking1Text(1.0, this, textEightPara);
					ColorStyler.setCooking1Text(0.333333, this, textNinePara);
					ColorStyler.setCooking1Text(0.0208333, this, textTenPara);
					ColorStyler.setCooking1Text(0.0104167, this, textElevenPara);
					ColorStyler.setCooking1Text(0.00520833, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.00867369, this, textThirteenPara);
					fourteenFactor = 0.00433684;
					break;
				case 9:// 14.7868 ml
					ColorStyler.setCooking1Text(14.7868, this, textOnePara);
					ColorStyler.setCooking1Text(0.0147868, this, textTwoPara);
					ColorStyler.setCooking1Text(2.95735, this, textThreePara);
					ColorStyler.setCooking1Text(0.985784, this, textFourPara);
					ColorStyler.setCooking1Text(0.0616115, this, textFivePara);
					ColorStyler.setCooking1Text(0.5, this, textSixPara);
					ColorStyler.setCooking1Text(0.520421, this, textSevenPara);
					ColorStyler.setCooking1Text(3.0, this, textEightPara);
					ColorStyler.setCooking1Text(1.0, this, textNinePara);
					ColorStyler.setCooking1Text(0.0625, this, textTenPara);
					ColorStyler.setCooking1Text(0.03125, this, textElevenPara);
					ColorStyler.setCooking1Text(0.015625, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.0260211, this, textThirteenPara);
					fourteenFactor = 0.0130105;
					break;
				// Case 10 (236.588 ml) gives 16.0 for unit 9, matching 236.588 divided by case 9's
				// 14.7868.
				case 10:// 236.588 ml
					ColorStyler.setCooking1Text(236.588, this, textOnePara);
					ColorStyler.setCooking1Text(0.236588, this, textTwoPara);
					ColorStyler.setCooking1Text(47.3176, this, textThreePara);
					ColorStyler.setCooking1Text(15.7725, this, textFourPara);
					ColorStyler.setCooking1Text(0.985784, this, textFivePara);
					ColorStyler.setCooking1Text(8.0, this, textSixPara);
					ColorStyler.setCooking1Text(8.32674, this, textSevenPara);
					ColorStyler.setCooking1Text(48.0, this, textEightPara);
					ColorStyler.setCooking1Text(16.0, this, textNinePara);
					ColorStyler.setCooking1Text(1.0, this, textTenPara);
					ColorStyler.setCooking1Text(0.5, this, textElevenPara);
					ColorStyler.setCooking1Text(0.25, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.416337, this, textThirteenPara);
					fourteenFactor = 0.208169;
					break;
				case 11:// 473.176 ml
					ColorStyler.setCooking1Text(473.176, this, textOnePara);
					ColorStyler.setCooking1Text(0.473176, this, textTwoPara);
					ColorStyler.setCooking1Text(94.6353, this, textThreePara);
					ColorStyler.setCooking1Text(31.5451, this, textFourPara);
					ColorStyler.setCooking1Text(1.97157, this, textFivePara);
					ColorStyler.setCooking1Text(16.0, this, textSixPara);
					ColorStyler.setCooking1Text(16.6535, this, textSevenPara);
					ColorStyler.setCooking1Text(96.0, this, textEightPara);
					ColorStyler.setCooking1Text(32.0, this, textNinePara);
					ColorStyler.setCooking1Text(2.0, this, textTenPara);
					ColorStyler.setCooking1Text(1.0, this, textElevenPara);
					ColorStyler.setCooking1Text(0.5, this, textTwelvePara);
					ColorStyler.setCooking1Text(0.832674, this, textThirteenPara);
					fourteenFactor = 0.416337;
					break;
				case 12:// 946.353 ml
					ColorStyler.setCooking1Text(946.353, this, textOnePara);
					ColorStyler.setCooking1Text(0.946353, this, textTwoPara);
					ColorStyler.setCooking1Text(189.271, this, textThreePara);
					ColorStyler.setCooking1Text(63.0902, this, textFourPara);
					ColorStyler.setCooking1Text(3.94314, this, textFivePara);
					ColorStyler.setCooking1Text(32.0, this, textSixPara);
					ColorStyler.setCooking1Text(33.307, this, textSevenPara);
					ColorStyler.setCooking1Text(192.0, this, textEightPara);
					ColorStyler.setCooking1Text(64.0, this, textNinePara);
					ColorStyler.setCooking1Text(4.0, this, textTenPara);
					ColorStyler.setCooking1Text(2.0, this, textElevenPara);
					ColorStyler.setCooking1Text(1.0, this, textTwelvePara);
					ColorStyler.setCooking1Text(1.66535, this, textThirteenPara);
					fourteenFactor = 0.832674;
					break;
				// Case 13 (568.261 ml) lists 20.0 for unit 7 and 0.5 for unit 14, consistent with
				// case 14 being 1136.52 ml, twice its size.
				case 13:// 568.261 ml
					ColorStyler.setCooking1Text(568.261, this, textOnePara);
					ColorStyler.setCooking1Text(0.568261, this, textTwoPara);
					ColorStyler.setCooking1Text(113.652, this, textThreePara);
					ColorStyler.setCooking1Text(37.8841, this, textFourPara);
					ColorStyler.setCooking1Text(2.36776, this, textFivePara);
					ColorStyler.setCooking1Text(19.2152, this, textSixPara);
					ColorStyler.setCooking1Text(20.0, this, textSevenPara);
					ColorStyler.setCooking1Text(115.291, this, textEightPara);
					ColorStyler.setCooking1Text(38.4304, this, textNinePara);
					ColorStyler.setCooking1Text(2.4019, this, textTenPara);
					ColorStyler.setCooking1Text(1.20095, this, textElevenPara);
					ColorStyler.setCooking1Text(0.600475, this, textTwelvePara);
					ColorStyler.setCooking1Text(1.0, this, textThirteenPara);
					fourteenFactor = 0.5;
					break;
				case 14:// 1136.52 ml
					ColorStyler.setCooking1Text(1136.52, this, textOnePara);
					ColorStyler.setCooking1Text(1.13652, this, textTwoPara);
					ColorStyler.setCooking1Text(227.305, this, textThreePara);
					ColorStyler.setCooking1Text(75.7682, this, textFourPara);
					ColorStyler.setCooking1Text(4.73551, this, textFivePara);
					ColorStyler.setCooking1Text(38.4304, this, textSixPara);
					ColorStyler.setCooking1Text(40.0, this, textSevenPara);
					ColorStyler.setCooking1Text(230.582, this, textEightPara);
					ColorStyler.setCooking1Text(76.8608, this, textNinePara);
					ColorStyler.setCooking1Text(4.8038, this, textTenPara);
					ColorStyler.setCooking1Text(2.4019, this, textElevenPara);
					ColorStyler.setCooking1Text(1.20095, this, textTwelvePara);
					ColorStyler.setCooking1Text(2.0, this, textThirteenPara);
					fourteenFactor = 1.0;
					break;
				// Any selectedPara outside 1 to 14 returns before textFourteenPara or the font
				// sizes are touched.
				default:
					return;
			}
			// roundValue combines the factor with the parsed input and rounds to four decimals, or
			// returns NaN for an expression with operators; String.valueOf then writes e.g. 2.5 or
			// NaN.
			lastResultText = String.valueOf(roundValue(fourteenFactor));
		} else {
			// Invalid but non-empty input, such as E5 or text holding one of the checked letters,
			// returns here and leaves the last results shown; only empty input or input with
			// several decimal points falls through to the reset.
			if (valueSubstring.length() != 0 && !hasMultipleDecimals) {
				return;
			}
			// In the reset path the last view gets the same 0 through lastResultText, so all
			// fourteen show 0.
			lastResultText = "0";
			textOnePara.setText("0");
			textTwoPara.setText("0");
			textThreePara.setText("0");
			textFourPara.setText("0");
			textFivePara.setText("0");
			textSixPara.setText("0");
			textSevenPara.setText("0");
			textEightPara.setText("0");
			textNinePara.setText("0");
			textTenPara.setText("0");
			textElevenPara.setText("0");
			textTwelvePara.setText("0");
			textThirteenPara.setText("0");
		}
		// Both branches end by filling the last view and resizing all fourteen, so the size rule
		// also applies to the zeros.
		textFourteenPara.setText(lastResultText);
		adjustResultTextSize();
	}

	// Number Button
	public void zerobutton_push(View view) {
		// Each key inserts its resource text at the cursor and recomputes at once, so the results
		// follow every keystroke.
		insertText(getResources().getString(R.string.zeroText));
		updateConversions();
	}

	public void onebutton_push(View view) {
		insertText(getResources().getString(R.string.oneText));
		updateConversions();
	}

	public void twobutton_push(View view) {
		insertText(getResources().getString(R.string.twoText));
		updateConversions();
	}

	public void threebutton_push(View view) {
		insertText(getResources().getString(R.string.threeText));
		updateConversions();
	}

	public void fourbutton_push(View view) {
		insertText(getResources().getString(R.string.fourText));
		updateConversions();
	}

	public void fivebutton_push(View view) {
		insertText(getResources().getString(R.string.fiveText));
		updateConversions();
	}

	public void sixbutton_push(View view) {
		insertText(getResources().getString(R.string.sixText));
		updateConversions();
	}

	public void sevenbutton_push(View view) {
		insertText(getResources().getString(R.string.sevenText));
		updateConversions();
	}

	public void eightbutton_push(View view) {
		insertText(getResources().getString(R.string.eightText));
		updateConversions();
	}

	public void ninebutton_push(View view) { 
		insertText(getResources().getString(R.string.nineText));
		updateConversions();
	}

	/**
	 * Operator keys insert too; once the text holds ÷, × or +, roundValue returns NaN for the last
	 * result until equal_button evaluates the expression.
	 */
	public void dividebutton_push(View view) {
		insertText(getResources().getString(R.string.divideText));
		updateConversions();
	}

	/**
	 * Clearing leaves valueSubstring empty, so updateConversions writes 0 into all fourteen
	 * results.
	 */
	public void allClrearbutton_push(View view) {
		playClickFeedback();
		inputText.setText("");
		updateConversions();
	}

	public void multiplybutton_push(View view) {
		insertText(getResources().getString(R.string.multiplyText));
		updateConversions();
	}

	public void dotbutton_push(View view) {
		insertText(getResources().getString(R.string.decimalText));
		updateConversions();
	}

	/**
	 * A single leading minus still converts as a negative number; any other minus makes roundValue
	 * return NaN for the last result.
	 */
	public void minusbutton_push(View view) {
		insertText(getResources().getString(R.string.subtractText));
		updateConversions();

	}

	public void plusbutton_push(View view) {
		insertText(getResources().getString(R.string.addText));
		updateConversions();
	}

	/**
	 * Inserts the double-zero text at the cursor in one step, then recomputes like the single
	 * digits.
	 */
	public void doublezerobutton_push(View view) {
		insertText(getResources().getString(R.string.doublezerotext));
		updateConversions();
	}

	/**
	 * Deletes the character before the cursor. With the cursor at position 0 or an empty field
	 * nothing changes, though the click feedback has already played. Example: 1234 with the cursor
	 * at 3 becomes 124 with the cursor at 2.
	 */
	public void backspacebutton_push(View view) {
		playClickFeedback();
		int cursorPosition = inputText.getSelectionStart();
		int TxtLength = inputText.getText().length();

		if (cursorPosition == 0 || TxtLength == 0) {
			return;
		}

		// The EditText's Editable is cast to SpannableStringBuilder and edited in place; setting
		// it back and moving the selection puts the cursor where the removed character was.
		SpannableStringBuilder selection = (SpannableStringBuilder) inputText.getText();
		selection.replace(cursorPosition - 1, cursorPosition, "");
		inputText.setText(selection);
		inputText.setSelection(cursorPosition - 1);
		updateConversions();
	}

	// When the equal button is pushed
	public void equal_button(View view) {
		playClickFeedback();
		// Resource symbols for divide and multiply are swapped for / and * before
		// ExpressionEvaluator parses the text; replaceAll treats the resource text as a regular
		// expression.
		String input = inputText.getText().toString();
		input = input.replaceAll(getResources().getString(R.string.divideText), "/");
		input = input.replaceAll(getResources().getString(R.string.multiplyText), "*");
		// The result comes back as a Double and is turned into text with String.valueOf, e.g. 10÷3
		// gives 3.3333333333333335.
		Double result = new ExpressionEvaluator(input).evaluate();
		String doubleAnswerString = String.valueOf(result);

		// Rounding runs only for decimal output without a positive exponent: 2.5 and 1.2345678E-5
		// are rounded, while 1.0E10 and text without a point are left as they are.
		if (doubleAnswerString.contains(".") && (!doubleAnswerString.contains("E") || doubleAnswerString.contains("E-"))) {
			// The split cuts at every boundary between digit-or-point characters and anything
			// else, so 1.2345678E-5 becomes 1.2345678, E- and 5.
			String[] numberpart = doubleAnswerString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			String fixedAnswer = "";
			StringBuilder fixedNumber = new StringBuilder("");
			for (int i = 0; i < numberpart.length; i++) {
				// The pattern needs at least two characters, so a one-character piece such as the
				// exponent 5 passes through unchanged.
				if (numberpart[i].matches("[0-9.]+.")) {
					// last is the index just past the fourth decimal: for 3.3333333333333335 the
					// point is at 1, so last is 6 and the piece is cut to 3.3333.
					int last = numberpart[i].indexOf(".") + 4 + 1;
					if (numberpart[i].length() > last) {
						// When the value ActivityHelpers.digitAt gives for index last is 5 or
						// more, UiHelper2.addToParsedString adds 0.0001 before the cut, so the
						// four kept decimals round up instead of being truncated.
						if (ActivityHelpers.digitAt(numberpart[i], last) >= 5) {
							numberpart[i] = UiHelper2.addToParsedString(numberpart[i], 0.0001);
							numberpart[i] = numberpart[i].substring(0, last);
						} else {
							numberpart[i] = numberpart[i].substring(0, last);
						}
					}
				}
				fixedNumber.append(numberpart[i]);
				fixedAnswer = fixedNumber.toString();
			}
			// The rebuilt text, e.g. 1.2345E-5, is parsed back into result.
			result = Double.parseDouble(fixedAnswer);
		}

		doubleAnswerString = String.valueOf(result);
		// The rounded value replaces the whole expression and the cursor goes to the end, so
		// further keys append to the result.
		inputText.setText(doubleAnswerString);
		inputText.setSelection(inputText.length());

		// Input font: up to 16 characters 20 sp, 17 or 18 give 16 sp, 19 or more 12 sp; these
		// limits sit two characters above the result-view limits.
		if (inputText.getText().length() <= 16) {
			inputText.setTextSize(20);
		} else if (inputText.getText().length() >= 17 && inputText.getText().length() <= 18) {
			inputText.setTextSize(16);
		} else if (inputText.getText().length() >= 19) {
			inputText.setTextSize(12);
		}

		// The evaluated number becomes the new input, so all results are recomputed from it, and
		// the keypad is then hidden.
		updateConversions();
		numberButtonTable.setVisibility(View.GONE);
	}

	/**
	 * Applies the theme chosen by themeIndex and the day or night palette to the whole screen.
	 * Three switches over 0 to 59 fill themeColorLists[1] and [2], then themeColorIds[1] and [2]
	 * with the mode's flag changes, then call ColorStyler.resolveCooking1Colors for most themes.
	 * After that it colours the system bars, keypad, top bar and results, calls
	 * updateParaSelection and attaches the press listeners; an index outside 0 to 59 leaves the
	 * arrays untouched.
	 */
	public final void applyThemeColors() {
		switch(themeIndex) {
			case 0:
				// Each theme has a pair of colour resources, suffix _1 for the first accent and _2
				// for the second, turned into state lists by ColorStyler.cooking1ColorStateList.
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_0_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_0_2);
				break;
			case 1:
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_1_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_1_2);
				break;
			case 2:
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_2_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_2_2);
				break;
			case 3: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_3_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_3_2);
				break;
			} case 4: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_4_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_4_2);
				break;
			} case 5: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_5_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_5_2);
				break;
			} case 6: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_6_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_6_2);
				break; 
			} case 7: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_7_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_7_2);
				break;
			} case 8: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_8_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_8_2);
				break;
			} case 9: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_9_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_9_2);
				break;
			} case 10: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_10_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_10_2);
				break;
			}case 11: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_11_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_11_2);
				break;
			} case 12:{
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_12_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_12_2);
				break;
			} case 13: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_13_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_13_2);
				break;
			} case 14: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_14_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_14_2);
				break;
			} case 15: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_15_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_15_2);
				break;

			} case 16: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_16_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_16_2);
				break;
			} case 17: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_17_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_17_2);
				break;
			} case 18: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_18_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_18_2);
				break;
			} case 19: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_19_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_19_2);
				break;
			} case 20: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_20_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_20_2);
				break;
			} case 21: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_21_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_21_2);
				break;
			} case 22: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_22_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_22_2);
				break;
			} case 23: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_23_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_23_2);
				break;
			}case 24: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_24_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_24_2);
				break;
			} case 25: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_25_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_25_2);
				break;
			} case 26: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_26_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_26_2);
				break;
			} case 27: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_27_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_27_2);
				break;
			} case 28: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_28_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_28_2);
				break;
			} case 29: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_29_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_29_2);
				break;	
			} case 30: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_30_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_30_2);
				break; 
			} case 31: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_31_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_31_2);
				break; 
			} case 32:{
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_32_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_32_2);
				break;
			} case 33: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_33_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_33_2);
				break;
			} case 34: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_34_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_34_2);
				break;
			} case 35: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_35_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_35_2);
				break;
			} case 36: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_36_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_36_2);
				break;
			} case 37: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_37_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_37_2);
				break;
			} case 38: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_38_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_38_2);
				break;
			} case 39: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_39_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_39_2);
				break; 
			} case 40: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_40_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_40_2);
				break; 
			} case 41:{
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_41_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_41_2);
				break;
			} case 42: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_42_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_42_2);
				break;
			} case 43: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_43_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_43_2);
				break;
			} case 44: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_44_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_44_2);
				break;
			} case 45: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_45_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_45_2);
				break;
			} case 46: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_46_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_46_2);
				break;
			} case 47: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_47_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_47_2);
				break;
			} case 48: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_48_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_48_2);
				break;
			} case 49: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_49_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_49_2);
				break; 
			} case 50: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_50_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_50_2);
				break; 
			} case 51:{
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_51_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_51_2);
				break;
			} case 52: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_52_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_52_2);
				break;
			} case 53: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_53_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_53_2);
				break;
			} case 54: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_54_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_54_2);
				break;
			} case 55: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_55_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_55_2);
				break;
			} case 56: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_56_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_56_2);
				break;
			} case 57: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_57_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_57_2);
				break;
			} case 58: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_58_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_58_2);
				break;
			} case 59: {
				themeColorLists[1] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_59_1);
				themeColorLists[2] = ColorStyler.cooking1ColorStateList(this, R.color.theme_color_59_2);
				break; 
			}
		}
		// Flags start true and are only cleared here, never set back, so their values reflect
		// every call since the activity was created. Which flag a theme clears depends on the
		// mode: theme 12 clears flag 0 in day mode and flag 1 at night, while themes such as 0, 1
		// or 6 clear none.
		switch(themeIndex) { 
			case 0:
				themeColorIds[1] = R.color.theme_color_0_1;
				themeColorIds[2] = R.color.theme_color_0_2;
				break;
			case 1:
				themeColorIds[1] = R.color.theme_color_1_1;
				themeColorIds[2] = R.color.theme_color_1_2;
				break;
			case 2:
				themeColorIds[1] = R.color.theme_color_2_1;
				themeColorIds[2] = R.color.theme_color_2_2;

				// Theme 2, the default, clears flag 1 in day mode, so black text is not put on
				// surfaces tinted with its second accent.
				if(dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 3:
				themeColorIds[1] = R.color.theme_color_3_1;
				themeColorIds[2] = R.color.theme_color_3_2;

				if(dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 4:
				themeColorIds[1] = R.color.theme_color_4_1;
				themeColorIds[2] = R.color.theme_color_4_2;

				if(!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 5:
				themeColorIds[1] = R.color.theme_color_5_1;
				themeColorIds[2] = R.color.theme_color_5_2;

				if(!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 6:
				themeColorIds[1] = R.color.theme_color_6_1;
				themeColorIds[2] = R.color.theme_color_6_2;
				break;
			case 7:
				themeColorIds[1] = R.color.theme_color_7_1;
				themeColorIds[2] = R.color.theme_color_7_2;
				break;
			case 8:
				themeColorIds[1] = R.color.theme_color_8_1;
				themeColorIds[2] = R.color.theme_color_8_2;
				break;
			case 9:
				themeColorIds[1] = R.color.theme_color_9_1;
				themeColorIds[2] = R.color.theme_color_9_2;
				break;
			case 10:
				themeColorIds[1] = R.color.theme_color_10_1;
				themeColorIds[2] = R.color.theme_color_10_2;
				break;
			case 11:
				themeColorIds[1] = R.color.theme_color_11_1;
				themeColorIds[2] = R.color.theme_color_11_2;
				break;
			case 12:
				themeColorIds[1] = R.color.theme_color_12_1;
				themeColorIds[2] = R.color.theme_color_12_2;

				if(dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 13:
				themeColorIds[1] = R.color.theme_color_13_1;
				themeColorIds[2] = R.color.theme_color_13_2;

				if(dayMode) {
					themeFlags[1] = false;
				} else {
					themeFlags[0] = false;
				}
				break;
			case 14: 
				themeColorIds[1] = R.color.theme_color_14_1;
				themeColorIds[2] = R.color.theme_color_14_2;

				// Some themes clear both flags in one mode, so neither accent gets black text in
				// that mode.
				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 15:
				themeColorIds[1] = R.color.theme_color_15_1;
				themeColorIds[2] = R.color.theme_color_15_2;

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 16:
				themeColorIds[1] = R.color.theme_color_16_1;
				themeColorIds[2] = R.color.theme_color_16_2;	

				if(!dayMode) { 
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 17:
				themeColorIds[1] = R.color.theme_color_17_1;
				themeColorIds[2] = R.color.theme_color_17_2;	

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 18:
				themeColorIds[1] = R.color.theme_color_18_1;
				themeColorIds[2] = R.color.theme_color_18_2;	

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;   
				}
				break;
			case 19:
				themeColorIds[1] = R.color.theme_color_19_1;
				themeColorIds[2] = R.color.theme_color_19_2;

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 20:
				themeColorIds[1] = R.color.theme_color_20_1;
				themeColorIds[2] = R.color.theme_color_20_2;	

				if(!dayMode) {
					themeFlags[0] = false;  
				}
				break;
			case 21:
				themeColorIds[1] = R.color.theme_color_21_1;
				themeColorIds[2] = R.color.theme_color_21_2;	

				if(!dayMode) {
					themeFlags[1] = false;  
				}  
				break;
			case 22:
				themeColorIds[1] = R.color.theme_color_22_1;
				themeColorIds[2] = R.color.theme_color_22_2;

				if(!dayMode) { 
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 23:
				themeColorIds[1] = R.color.theme_color_23_1;
				themeColorIds[2] = R.color.theme_color_23_2;	

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 24:
				themeColorIds[1] = R.color.theme_color_24_1;
				themeColorIds[2] = R.color.theme_color_24_2;

				if(!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 25:
				themeColorIds[1] = R.color.theme_color_25_1;
				themeColorIds[2] = R.color.theme_color_25_2;

				if(!dayMode) { 
					themeFlags[0] = false;
				}
				break;
			case 26:
				themeColorIds[1] = R.color.theme_color_26_1;
				themeColorIds[2] = R.color.theme_color_26_2;

				if(dayMode) { 
					themeFlags[1] = false;  
				}  
				break;
			case 27:
				themeColorIds[1] = R.color.theme_color_27_1;
				themeColorIds[2] = R.color.theme_color_27_2;

				if(dayMode) { 
					themeFlags[0] = false;
				}
				break;
			case 28:
				themeColorIds[1] = R.color.theme_color_28_1;
				themeColorIds[2] = R.color.theme_color_28_2;	
				break;
			case 29:
				themeColorIds[1] = R.color.theme_color_29_1;
				themeColorIds[2] = R.color.theme_color_29_2;	
				break;
			case 30:
				themeColorIds[1] = R.color.theme_color_30_1;
				themeColorIds[2] = R.color.theme_color_30_2;		   

				if(!dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 31:
				themeColorIds[1] = R.color.theme_color_31_1;
				themeColorIds[2] = R.color.theme_color_31_2;	

				if(!dayMode) {
					themeFlags[1] = false; 
				} else {
					themeFlags[0] = false;
				}
				break;
			case 32:
				themeColorIds[1] = R.color.theme_color_32_1;
				themeColorIds[2] = R.color.theme_color_32_2;	

				if(dayMode) {
					themeFlags[0] = false; 
				}
				break;
			case 33:
				themeColorIds[1] = R.color.theme_color_33_1;
				themeColorIds[2] = R.color.theme_color_33_2;	

				if(dayMode) {
					themeFlags[1] = false; 
				}  
				break;
			case 34:
				themeColorIds[1] = R.color.theme_color_34_1;
				themeColorIds[2] = R.color.theme_color_34_2;	   

				if(!dayMode) {
					themeFlags[1] = false;
				} else {
					themeFlags[0] = false;
				}
				break;
			case 35:
				themeColorIds[1] = R.color.theme_color_35_1;
				themeColorIds[2] = R.color.theme_color_35_2;

				if(!dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 36:
				themeColorIds[1] = R.color.theme_color_36_1;
				themeColorIds[2] = R.color.theme_color_36_2;	

				if(!dayMode) { 
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 37:
				themeColorIds[1] = R.color.theme_color_37_1;
				themeColorIds[2] = R.color.theme_color_37_2;	

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 38:
				themeColorIds[1] = R.color.theme_color_38_1;
				themeColorIds[2] = R.color.theme_color_38_2;

				if(!dayMode) {
					themeFlags[1] = false; 
				}  
				break;
			case 39:
				themeColorIds[1] = R.color.theme_color_39_1;
				themeColorIds[2] = R.color.theme_color_39_2;	

				if(!dayMode) {
					themeFlags[0] = false; 
				}
				break;
			case 40:
				themeColorIds[1] = R.color.theme_color_40_1;
				themeColorIds[2] = R.color.theme_color_40_2;	   

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 41:
				themeColorIds[1] = R.color.theme_color_41_1;
				themeColorIds[2] = R.color.theme_color_41_2;

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 42:
				themeColorIds[1] = R.color.theme_color_42_1;
				themeColorIds[2] = R.color.theme_color_42_2;	

				break;
			case 43:
				themeColorIds[1] = R.color.theme_color_43_1;
				themeColorIds[2] = R.color.theme_color_43_2;	 
				break;
			case 44:
				themeColorIds[1] = R.color.theme_color_44_1;
				themeColorIds[2] = R.color.theme_color_44_2;	   

				if(!dayMode) {
					themeFlags[0] = false; 
					themeFlags[1] = false;
				}
				break;
			case 45:
				themeColorIds[1] = R.color.theme_color_45_1;
				themeColorIds[2] = R.color.theme_color_45_2;

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 46:
				themeColorIds[1] = R.color.theme_color_46_1;
				themeColorIds[2] = R.color.theme_color_46_2;	

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 47:
				themeColorIds[1] = R.color.theme_color_47_1;
				themeColorIds[2] = R.color.theme_color_47_2;	

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 48:
				themeColorIds[1] = R.color.theme_color_48_1;
				themeColorIds[2] = R.color.theme_color_48_2;	  

				if(!dayMode) {
					themeFlags[0] = false; 
				}
				break;
			case 49:
				themeColorIds[1] = R.color.theme_color_49_1;
				themeColorIds[2] = R.color.theme_color_49_2;

				if(!dayMode) {
					themeFlags[1] = false; 
				}  
				break;
			case 50:
				themeColorIds[1] = R.color.theme_color_50_1;
				themeColorIds[2] = R.color.theme_color_50_2;

				break;
			case 51:
				themeColorIds[1] = R.color.theme_color_51_1;
				themeColorIds[2] = R.color.theme_color_51_2;	 
				break;
			case 52:
				themeColorIds[1] = R.color.theme_color_52_1;
				themeColorIds[2] = R.color.theme_color_52_2;	   

				if(!dayMode) {
					themeFlags[0] = false; 
					themeFlags[1] = false;
				}
				break;
			case 53:
				themeColorIds[1] = R.color.theme_color_53_1;
				themeColorIds[2] = R.color.theme_color_53_2;

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 54:
				themeColorIds[1] = R.color.theme_color_54_1;
				themeColorIds[2] = R.color.theme_color_54_2;	

				if(!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 55:
				themeColorIds[1] = R.color.theme_color_55_1;
				themeColorIds[2] = R.color.theme_color_55_2;	

				if(!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 56:
				themeColorIds[1] = R.color.theme_color_56_1;
				themeColorIds[2] = R.color.theme_color_56_2;

				if(!dayMode) {
					themeFlags[0] = false; 
					themeFlags[1] = false;
				}  
				break;
			case 57:
				themeColorIds[1] = R.color.theme_color_57_1;
				themeColorIds[2] = R.color.theme_color_57_2;	

				if(!dayMode) {
					themeFlags[0] = false; 
					themeFlags[1] = false;
				}
				break;
			case 58: 
				themeColorIds[1] = R.color.theme_color_58_1;
				themeColorIds[2] = R.color.theme_color_58_2;	

				if(!dayMode) {
					themeFlags[0] = false;	   
				} else {
					themeFlags[1] = false;
				}
				break;
			case 59:
				themeColorIds[1] = R.color.theme_color_59_1;
				themeColorIds[2] = R.color.theme_color_59_2;

				if(!dayMode) {
					themeFlags[1] = false;	   
				} else {
					themeFlags[0] = false;	
				}
				break;
		}

		// Its flag clears repeat those of the second switch case for case, so after it the flags
		// hold the same values.
		switch(themeIndex) {
			case 0:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_0_1, R.color.theme_color_0_2);
				break;
			case 1:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_1_1, R.color.theme_color_1_2);
				break;
			case 2:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_2_1, R.color.theme_color_2_2);
				if(dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 3:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_3_1, R.color.theme_color_3_2);
				if(dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 4:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_4_1, R.color.theme_color_4_2);
				if(!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 5:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_5_1, R.color.theme_color_5_2);
				if(!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 6:
				getResources().getColor(R.color.theme_color_6_1);
				getResources().getColor(R.color.theme_color_6_2);
				break;
			case 7:
				getResources().getColor(R.color.theme_color_7_1);
				getResources().getColor(R.color.theme_color_7_2);
				break;
			case 8:
				getResources().getColor(R.color.theme_color_8_1);
				getResources().getColor(R.color.theme_color_8_2);
				break;
			case 9:
				getResources().getColor(R.color.theme_color_9_1);
				getResources().getColor(R.color.theme_color_9_2);
				break;
			case 10:
				getResources().getColor(R.color.theme_color_10_1);
				getResources().getColor(R.color.theme_color_10_2);
				break;
			case 11:
				getResources().getColor(R.color.theme_color_11_1);
				getResources().getColor(R.color.theme_color_11_2);
				break;
			case 12:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_12_1, R.color.theme_color_12_2);

				if(dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 13:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_13_1, R.color.theme_color_13_2);

				if(dayMode) {
					themeFlags[1] = false;
				} else {
					themeFlags[0] = false;
				}
				break;
			case 14: 
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_14_1, R.color.theme_color_14_2);

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 15:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_15_1, R.color.theme_color_15_2);

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 16:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_16_1, R.color.theme_color_16_2);	

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 17:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_17_1, R.color.theme_color_17_2);	

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 18:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_18_1, R.color.theme_color_18_2);

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;  
				}
				break;
			case 19:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_19_1, R.color.theme_color_19_2);

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 20:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_20_1, R.color.theme_color_20_2);	

				if(!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 21:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_21_1, R.color.theme_color_21_2);	

				if(!dayMode) {
					themeFlags[1] = false;
				}  
				break;
			case 22:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_22_1, R.color.theme_color_22_2);

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 23:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_23_1, R.color.theme_color_23_2);	

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 24:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_24_1, R.color.theme_color_24_2);

				if(!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 25:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_25_1, R.color.theme_color_25_2);

				if(!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 26:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_26_1, R.color.theme_color_26_2);

				if(dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 27:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_27_1, R.color.theme_color_27_2);

				if(dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 28:
				getResources().getColor(R.color.theme_color_28_1);
				getResources().getColor(R.color.theme_color_28_2);
				break;
			case 29:
				getResources().getColor(R.color.theme_color_29_1);
				getResources().getColor(R.color.theme_color_29_2);
				break;
			case 30:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_30_1, R.color.theme_color_30_2);		   

				if(!dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 31:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_31_1, R.color.theme_color_31_2);

				if(!dayMode) {
					themeFlags[1] = false; 
				} else {
					themeFlags[0] = false;
				}
				break;
			case 32:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_32_1, R.color.theme_color_32_2);

				if(dayMode) {
					themeFlags[0] = false; 
				}
				break;
			case 33:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_33_1, R.color.theme_color_33_2);

				if(dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 34:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_34_1, R.color.theme_color_34_2);

				if(!dayMode) {
					themeFlags[1] = false;
				} else {
					themeFlags[0] = false;
				}
				break;
			case 35:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_35_1, R.color.theme_color_35_2);

				if(!dayMode) {
					themeFlags[0] = false;
				} else {
					themeFlags[1] = false;
				}
				break;
			case 36:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_36_1, R.color.theme_color_36_2);

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 37:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_37_1, R.color.theme_color_37_2);

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 38:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_38_1, R.color.theme_color_38_2);

				if(!dayMode) {
					themeFlags[1] = false; 
				}
				break;
			case 39:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_39_1, R.color.theme_color_39_2);	

				if(!dayMode) {
					themeFlags[0] = false; 
				}
				break;
			case 40:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_40_1, R.color.theme_color_40_2);

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 41:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_41_1, R.color.theme_color_41_2);

				if(dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 42:
				getResources().getColor(R.color.theme_color_42_1);
				getResources().getColor(R.color.theme_color_42_2);
				break;
			case 43:
				getResources().getColor(R.color.theme_color_43_1);
				getResources().getColor(R.color.theme_color_43_2);
				break;
			case 44:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_44_1, R.color.theme_color_44_2);

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 45:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_45_1, R.color.theme_color_45_2);

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 46:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_46_1, R.color.theme_color_46_2);

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 47:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_47_1, R.color.theme_color_47_2);

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 48:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_48_1, R.color.theme_color_48_2);	

				if(!dayMode) {
					themeFlags[0] = false; 
				}
				break;
			case 49:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_49_1, R.color.theme_color_49_2);

				if(!dayMode) {
					themeFlags[1] = false; 
				}
				break;
			case 50:
				getResources().getColor(R.color.theme_color_50_1);
				getResources().getColor(R.color.theme_color_50_2);
				break;
			case 51:
				getResources().getColor(R.color.theme_color_51_1);
				getResources().getColor(R.color.theme_color_51_2);
				break;
			case 52:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_52_1, R.color.theme_color_52_2);

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 53:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_53_1, R.color.theme_color_53_2);

				if(!dayMode) {
					themeFlags[0] = false;
					themeFlags[1] = false;
				}
				break;
			case 54:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_54_1, R.color.theme_color_54_2);

				if(!dayMode) {
					themeFlags[1] = false;
				}
				break;
			case 55:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_55_1, R.color.theme_color_55_2);

				if(!dayMode) {
					themeFlags[0] = false;
				}
				break;
			case 56:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_56_1, R.color.theme_color_56_2);

				if(!dayMode) {
					themeFlags[0] = false; 
					themeFlags[1] = false;
				}
				break;
			case 57:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_57_1, R.color.theme_color_57_2);	

				if(!dayMode) {
					themeFlags[0] = false; 
					themeFlags[1] = false;
				}
				break;
			case 58: 
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_58_1, R.color.theme_color_58_2);	

				if(!dayMode) {
					themeFlags[0] = false;	   
				} else {
					themeFlags[1] = false;
				}
				break;
			case 59:
				ColorStyler.resolveCooking1Colors(UCCooking_1.this, R.color.theme_color_59_1, R.color.theme_color_59_2);

				if(!dayMode) {
					themeFlags[1] = false;	   
				} else {
					themeFlags[0] = false;	
				}
				break;
		}

		// Black text and the theme_white_0 tint are prepared once here and reused for the surfaces
		// below.
		int number_one_color = getResources().getColor(R.color.black); 
		ColorStateList textColorState = ColorStyler.cooking1ColorStateList(this, R.color.black); 
		ColorStateList theme_button_color = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

		// From API 26 the light status and navigation bar flags are set by day and cleared at
		// night, so bar icons contrast with the bar colour, theme_white_0 by day and theme_black_1
		// at night.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Window window = getWindow();
			View decorView = window.getDecorView();
			int newTabColor = getResources().getColor(R.color.theme_black_0);

			if (dayMode) {
				decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); 
				decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR); 
				newTabColor = getResources().getColor(R.color.theme_white_0);
			} else {
				decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); 
				decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR); 
				newTabColor = getResources().getColor(R.color.theme_black_1);
			}
			// ScreenHelpers.colorSystemBars receives the window, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
			// and the same colour for both bars.
			ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, newTabColor, newTabColor);
		}

		// The liquid tab takes the first accent, the same tint given to title_non_text_0 below.
		liquidButton.setBackgroundTintList(themeColorLists[1]);

		// The nineteen keypad buttons are looked up in this fixed order, and the loops below
		// choose accent keys by their index in the array, so reordering the ids changes which keys
		// are coloured.
		int[] keyboardButtonIds = 
		{R.id.keyboard_button_0, R.id.keyboard_button_1, R.id.keyboard_button_2, 
		R.id.keyboard_button_3, R.id.keyboard_button_4, R.id.keyboard_button_5, R.id.keyboard_button_6,
		R.id.keyboard_button_7, R.id.keyboard_button_8, R.id.keyboard_button_9, R.id.keyboard_button_10,
		R.id.keyboard_button_11, R.id.keyboard_button_12, R.id.keyboard_button_13, R.id.keyboard_button_14,
		R.id.keyboard_button_15, R.id.keyboard_button_16, R.id.keyboard_button_17, R.id.keyboard_button_18,
		};

		Button[] keyboardButtons = new Button[keyboardButtonIds.length];
		for (int i = 0; i < keyboardButtonIds.length; i++) {
			keyboardButtons[i] = findViewById(keyboardButtonIds[i]);
		}

		// The three top bar icons; the third is the star that onCreate may have filled.
		int[] topBarButtonIds = 
		{R.id.top_bar_button_0, R.id.top_bar_button_1, R.id.top_bar_button_2};

		ImageView[] topBarButtons = new ImageView[topBarButtonIds.length];
		for (int i = 0; i < topBarButtonIds.length; i++) {
			topBarButtons[i] = findViewById(topBarButtonIds[i]);
		}

		int[] keyboardViewIds = 
		{R.id.keyboard_image_0};

		ImageView[] keyboardViews = new ImageView[keyboardViewIds.length];
		for (int i = 0; i < keyboardViewIds.length; i++) {
			keyboardViews[i] = findViewById(keyboardViewIds[i]);
		}

		TableRow enterTextLayout = findViewById(R.id.enter_text_table_row);
		EditText enterText = findViewById(R.id.enterText);
		TableRow tableRowCooking = findViewById(R.id.tr_cooking);
		TextView othersNonText = findViewById(R.id.title_non_text_0);
		othersNonText.setBackgroundTintList(themeColorLists[1]);

		// Day mode sets themeColorLists[0] to theme_white_1 for the plain keys, which get black
		// text, while accent keys follow the flags. Night mode leaves the plain keys as the layout
		// styled them and only tints the accent keys and key 3.
		if (dayMode) {
			themeColorLists[0] = ColorStyler.cooking1ColorStateList(this, R.color.theme_white_1);
			for (int i = 0; i < keyboardButtons.length; i++) {

				// Buttons 7, 8, 12, 13, 17 and 18 use the theme colour; button 3 uses the second theme colour
				if (!(i == 7 || i == 8 || i == 12 || i == 13 
				   || i == 17 || i == 18  || i == 19)) {
					if (i == 3) {
						keyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
						if (themeFlags[1]) {
							keyboardButtons[i].setTextColor(number_one_color);
						}
					} else {
						keyboardButtons[i].setTextColor(number_one_color);
						keyboardButtons[i].setBackgroundTintList(themeColorLists[0]);
					}
				} else {
					keyboardButtons[i].setBackgroundTintList(themeColorLists[1]);

					// Black text on an accent key only when flag 0 allows it; the title_non_text_0
					// label shares that accent and follows the same flag.
					if (themeFlags[0]) {
						keyboardButtons[i].setTextColor(number_one_color);
						othersNonText.setTextColor(number_one_color);
					}
				}
			}

			// The keypad image takes the second accent and gets a black icon tint when flag 1 is
			// set.
			for (int i = 0; i < keyboardViews.length; i++) {
				keyboardViews[i].setBackgroundTintList(themeColorLists[2]);
				if (themeFlags[1]) {
					keyboardViews[i].setImageTintList(textColorState);
				}
			} 
			// Light backgrounds go on the containers only in day mode; at night the layout's own
			// colours remain.
			mainLayout.setBackgroundTintList(theme_button_color);
			numberButtonTable.setBackgroundTintList(theme_button_color);
			buttonScrollView.setBackgroundTintList(theme_button_color);
			enterTextLayout.setBackgroundTintList(theme_button_color);
			enterText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
			enterText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
			enterText.setTextColor(number_one_color);
			tableRowCooking.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
			// Weight and temperature tabs are tinted black while the liquid tab keeps the first
			// accent.
			weightButton.setBackgroundTintList(textColorState);
			temperatureButton.setBackgroundTintList(textColorState);
			// All top bar icons get black icons on theme_white_0 in day mode; at night they keep
			// the layout's look.
			for (int i = 0; i < topBarButtons.length; i++) {
				topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
				topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

			}
		} else {
			for (int i = 0; i < keyboardButtons.length; i++) {

				// Buttons 7, 8, 12, 13, 17 and 18 use the theme colour; button 3 uses the second theme colour
				if (!(i == 7 || i == 8 || i == 12 || i == 13 
				   || i == 17 || i == 18  || i == 19)) {
					if (i == 3) {
						keyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
						// Night mode reverses the test: black text only where the flag was cleared
						// for this theme.
						if (!themeFlags[1]) {
							keyboardButtons[i].setTextColor(number_one_color);
						}
					}
				} else {
					keyboardButtons[i].setBackgroundTintList(themeColorLists[1]);

					if (!themeFlags[0]) {
						keyboardButtons[i].setTextColor(number_one_color);
						othersNonText.setTextColor(number_one_color);
					}
				}
			}

			for (int i = 0; i < keyboardViews.length; i++) {
				keyboardViews[i].setBackgroundTintList(themeColorLists[2]);
				if (!themeFlags[1]) {
					keyboardViews[i].setImageTintList(textColorState);
				}
			} 
		}

		// Result text and unit buttons 2 to 14 turn black in day mode; button 1 and the highlight
		// are handled by updateParaSelection right after.
		if (dayMode) {
			textOnePara.setTextColor(getResources().getColor(R.color.black));
			textTwoPara.setTextColor(getResources().getColor(R.color.black));
			textThreePara.setTextColor(getResources().getColor(R.color.black));
			textFourPara.setTextColor(getResources().getColor(R.color.black));
			textFivePara.setTextColor(getResources().getColor(R.color.black));
			textSixPara.setTextColor(getResources().getColor(R.color.black));
			textSevenPara.setTextColor(getResources().getColor(R.color.black));
			textEightPara.setTextColor(getResources().getColor(R.color.black));
			textNinePara.setTextColor(getResources().getColor(R.color.black));
			textTenPara.setTextColor(getResources().getColor(R.color.black));
			textElevenPara.setTextColor(getResources().getColor(R.color.black));
			textTwelvePara.setTextColor(getResources().getColor(R.color.black));
			textThirteenPara.setTextColor(getResources().getColor(R.color.black));
			textFourteenPara.setTextColor(getResources().getColor(R.color.black));

			ColorStyler.setCooking1ButtonColor(this, R.color.black, twoParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, threeParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, fourParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, fiveParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, sixParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, sevenParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, eightParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, nineParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, tenParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, elevenParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, twelveParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, thirteenParaButton);
			ColorStyler.setCooking1ButtonColor(this, R.color.black, fourteenParaButton);
		}

		// First highlight and conversion of the session, with selectedPara still 1 from its
		// initializer.
		updateParaSelection();

		// Pressed-key scale falls back to 0.9 and animation length to 50 ms when nothing is
		// stored.
		scaleDownValue = userPrefs.getFloat("scale_down_value_st", 0.9f);
		scaleAnimationSpeed = userPrefs.getInt("scale_animation_speed_st", 50);

		// Applying scale up and down to the number buttons
		for (int i = 0; i < keyboardButtons.length; i++) {
			// Keypad buttons use touch mode 0, the keypad image mode 1, top bar icons mode 2 and
			// unit and category tabs mode 3; each view gets its own ButtonTouchListener instance.
			keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
		}

		for (int i = 0; i < keyboardViews.length; i++) {
			keyboardViews[i].setOnTouchListener(new ButtonTouchListener(this, 1));
		}

		// Applying scale up and down to the top bar buttons
		for (int i = 0; i < topBarButtons.length; i++) {
			topBarButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
		}

		// Seventeen tab ids: the fourteen unit buttons followed by the three category tabs.
		int[] paraButtonIds = {
			R.id.b_one_para, R.id.b_two_para, R.id.b_three_para, R.id.b_four_para, R.id.b_five_para, R.id.b_six_para,
			R.id.b_seven_para, R.id.b_eight_para, R.id.b_nine_para, R.id.b_ten_para, R.id.b_elevation_para,
			R.id.b_tvelev_para, R.id.b_thirteen_para, R.id.b_forteen_para, R.id.bliquid, R.id.bweight, R.id.btempreture
		};

		Button[] paraButtons = new Button[paraButtonIds.length];
		for (int i = 0; i < paraButtonIds.length; i++) {
			paraButtons[i] = findViewById(paraButtonIds[i]);
		}

		for (int i = 0; i < paraButtons.length; i++) {
			paraButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
		}
	}  

	/**
	 * Multiplies the current input by unit and rounds the product to four decimals. Only a plain
	 * number or one with a single leading minus is accepted; text with ÷, ×, + or any other minus
	 * gives NaN. Example: -5 passes, 5-2 gives NaN.
	 */
	public final Double roundValue(Double unit) {
		// E- is folded to E for the check only, so the minus of an exponent such as 1E-3 is not
		// taken as subtraction.
		String numberEditText = inputText.getText().toString().replace("E-", "E");
		String doubleAnswerString;
		String fixedAnswer = "";
		Double result = 0.0;

		// Second alternative: a minus is allowed only at index 0 with none after it and no other
		// operator, so -2.5 is accepted and -2-1 is not.
		if((!(numberEditText.contains("÷") || numberEditText.contains("×") || numberEditText.contains("+")
		|| numberEditText.contains("-")))
		|| (numberEditText.contains("-") && !(numberEditText.contains("÷") || numberEditText.contains("×") || numberEditText.contains("+"))
		&& (numberEditText.indexOf("-") == 0 && !numberEditText.substring(1).contains("-")))) {
			// UiHelper2.readDouble reads the input field and UiHelper2.multiplyDoubles combines it
			// with unit into text, which is parsed directly when it has no point or a positive
			// exponent.
			doubleAnswerString = UiHelper2.multiplyDoubles(unit, UiHelper2.readDouble(inputText));
			if (!doubleAnswerString.contains(".") || (doubleAnswerString.contains("E") && !doubleAnswerString.contains("E-"))) {
				result = Double.parseDouble(doubleAnswerString);
			} else {
				// The rest repeats the rounding in equal_button: pieces split at digit boundaries,
				// any piece with more than four decimals cut after the fourth and rounded up
				// through addToParsedString when digitAt at that index is 5 or more, then
				// reassembled and parsed.
				String[] numberpart = doubleAnswerString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
				StringBuilder fixedNumber = new StringBuilder("");
				for(int i = 0; i < numberpart.length; i++) {
					if(numberpart[i].matches("[0-9.]+.")) {
						int last = numberpart[i].indexOf(".") + 4 + 1;
						if(numberpart[i].length() > last) {
							if(ActivityHelpers.digitAt(numberpart[i], last) >= 5) {
								numberpart[i] = UiHelper2.addToParsedString(numberpart[i], 0.0001);
								numberpart[i] = numberpart[i].substring(0, last);
							} else {
								numberpart[i] = numberpart[i].substring(0, last);
							}
						}
					}
					fixedNumber.append(numberpart[i]);
					fixedAnswer = String.valueOf(fixedNumber);
				} 
				result = Double.parseDouble(fixedAnswer);
			}
		} else {
			// Double.parseDouble accepts the text NaN, so an expression yields NaN and
			// textFourteenPara shows NaN.
			result = Double.parseDouble("NaN");
		}
		return result;
	}

	/**
	 * Copies all fourteen unit labels and results to the clipboard as one text, unless the first
	 * result is empty or the single character 0, in which case only an Empty calculation toast
	 * appears.
	 */
	public void clipboard_button(View view) {
		playClickFeedback();
		if(!((textOnePara.length() == 1 && ActivityHelpers.containsText(textOnePara, "0")) 
		|| (textOnePara.length() < 1))) {
			TextView[] eventResultTexts = new TextView[]
			{textOnePara, textTwoPara, textThreePara, textFourPara, textFivePara, textSixPara, textSevenPara, textEightPara, textNinePara, textTenPara, textElevenPara, textTwelvePara, textThirteenPara, textFourteenPara};

			Button[] resultTextButtons = new Button[]
			{oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton, nineParaButton, tenParaButton, elevenParaButton, twelveParaButton, thirteenParaButton, fourteenParaButton};

			String copiedText = "";
			// Runs over indices 0 to 13, one line per unit; each pass feeds the text so far, the
			// i-th unit button with ' = ' and the i-th result view with a newline through the
			// helpers and keeps what appendViewText returns.
			for(int i = 0; i <= 13; i++) {
				StringBuilder line = StringBuilderHelper.builderOf(copiedText);
				UiHelper2.appendButtonText(resultTextButtons[i], line, " = ");
				copiedText = UiHelper2.appendViewText(eventResultTexts[i], line, "\n");
			}
			// The block is wrapped with a Cooking (Liquid) header and blank lines, then followed
			// by the app name and link resources.
			copiedText = TextJoiner.concat("Cooking (Liquid) unit conversion\n\n", copiedText, "\n\n").append(getResources().getString(R.string.appname)).append("\n").append(getResources().getString(R.string.applink)).toString();
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// ClipData.newPlainText labels the clip text; setPrimaryClip replaces whatever the
			// clipboard held before.
			ClipData clip = ClipData.newPlainText("text", copiedText);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
		} else{
			Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens a bottom sheet with text, image and PDF sharing; each option hands the dialog to a
	 * CookingShareClickListener2 in mode 1, 2 or 3. Only day mode recolours the sheet; at night it
	 * keeps the layout colours.
	 */
	public void share_text_image_pdf(View view) {
		playClickFeedback();
		Dialog shareDialog = new Dialog(this);
		shareDialog.requestWindowFeature(1);
		shareDialog.setContentView(R.layout.bottom_share_sheet_layout);
		LinearLayout linearLayout = shareDialog.findViewById(R.id.share_main_layout);
		LinearLayout textShareButton = shareDialog.findViewById(R.id.text_share_layout);
		LinearLayout imageShareButton = shareDialog.findViewById(R.id.image_share_layout);
		LinearLayout pdfShareButton = shareDialog.findViewById(R.id.pdf_share_layout);
		TextView chooseTextView = shareDialog.findViewById(R.id.choose_text);
		TextView textShareTextView = shareDialog.findViewById(R.id.text_share_text);
		TextView imageShareTextView = shareDialog.findViewById(R.id.image_share_text);
		TextView pdfShareTextView = shareDialog.findViewById(R.id.pdf_share_text);
		ImageView textShareImageView = shareDialog.findViewById(R.id.text_share_image);
		ImageView imageShareImageView = shareDialog.findViewById(R.id.image_share_image);
		ImageView pdfShareImageView = shareDialog.findViewById(R.id.pdf_share_image);

		if (dayMode) {
			linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
			chooseTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			textShareButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			imageShareButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			pdfShareButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			chooseTextView.setTextColor(getResources().getColor(R.color.black));
			textShareTextView.setTextColor(getResources().getColor(R.color.black));
			imageShareTextView.setTextColor(getResources().getColor(R.color.black));
			pdfShareTextView.setTextColor(getResources().getColor(R.color.black));
			textShareImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
			imageShareImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
			ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImageView);
		}

		textShareButton.setOnClickListener(new CookingShareClickListener2(this, shareDialog, 1));
		imageShareButton.setOnClickListener(new CookingShareClickListener2(this, shareDialog, 2));
		pdfShareButton.setOnClickListener(new CookingShareClickListener2(this, shareDialog, 3));

		// The window is sized to full width and wrapped height after show(), then given the slide
		// animation and anchored to the bottom.
		shareDialog.show();

		shareDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		CalcHelpers.setDialogBackground(0, shareDialog.getWindow(), shareDialog).windowAnimations = R.style.DialogAnimation;
		shareDialog.getWindow().setGravity(Gravity.BOTTOM); 
	}

	/**
	 * Opens the favourite setup sheet; its second and third buttons go to
	 * CookingShareClickListener2 in modes 4 and 0, and each opening advances a stored counter that
	 * picks one of four Lottie animations.
	 */
	public void open_fav_bottom_dialog(View view) {
		playClickFeedback();
		Dialog favouriteSetupDialog = new Dialog(this);
		favouriteSetupDialog.requestWindowFeature(1);
		favouriteSetupDialog.setContentView(R.layout.bottom_favourite_setup);
		LinearLayout linearLayout = favouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
		TextView resetButton1 = (TextView)favouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
		TextView resetButton2 = (TextView)favouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
		TextView resetButton3 = (TextView)favouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
		TextView favouriteSetupTitle = (TextView)favouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_reset_title); 
		View border = favouriteSetupDialog.findViewById(R.id.favourite_setup_view);

		// The two action buttons use the second accent, the title and border the first; their text
		// colours then follow themeFlags as on the keypad.
		resetButton2.setBackgroundTintList(themeColorLists[2]);
		resetButton3.setBackgroundTintList(themeColorLists[2]);

		favouriteSetupTitle.setBackgroundTintList(themeColorLists[1]);
		border.setBackgroundTintList(themeColorLists[1]);

		if(dayMode) {
			getResources().getColor(R.color.black);
			resetButton1.setTextColor(getResources().getColor(R.color.black));
			linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
			ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
			if(themeFlags[0]) {
				favouriteSetupTitle.setTextColor(colorStateList);
			} 

			if(themeFlags[1]) {
				resetButton2.setTextColor(colorStateList);
				resetButton3.setTextColor(colorStateList);
			}
		} else {
			getResources().getColor(R.color.white);
			ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
			ColorStateList colorStateList2 = ColorStyler.cooking1ColorStateList(this, R.color.white);
			// Night mode: title and action labels are white when the flag is set and black when it
			// was cleared for this theme.
			if(themeFlags[0]) {
				favouriteSetupTitle.setTextColor(colorStateList2);
			} else {
				favouriteSetupTitle.setTextColor(colorStateList);
			}

			if(themeFlags[1]) {
				resetButton3.setTextColor(colorStateList2);
				resetButton2.setTextColor(colorStateList2);
			} else {
				resetButton3.setTextColor(colorStateList);
				resetButton2.setTextColor(colorStateList);
			}
		}

		resetButton2.setOnClickListener(new CookingShareClickListener2(this, favouriteSetupDialog, 4));
		resetButton3.setOnClickListener(new CookingShareClickListener2(this, favouriteSetupDialog, 0));

		LottieAnimationView lottieAnimationView = favouriteSetupDialog.findViewById(R.id.favourite_lottie_anim);

		// The counter cycles 0, 1, 2, 3 and back to 0: a stored 3 becomes 4, wraps to 0 and picks
		// animation_lottie_1. The new value is saved before use, so the next opening shows the
		// next animation.
		int storedValue = userPrefs.getInt("favourite_setup_random_anim_st", 0) + 1;
		if (storedValue > 3) {
			storedValue = 0;
		}
		ScreenHelpers.putIntAndApply(userPrefs, "favourite_setup_random_anim_st", storedValue);

		switch (storedValue) {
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

		// CalcHelpers.showDialogWindow shows the dialog with sizes -1 and -2, MATCH_PARENT and
		// WRAP_CONTENT, and the returned window's attributes get the slide animation.
		CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(favouriteSetupDialog, -1, -2), favouriteSetupDialog).windowAnimations = R.style.DialogAnimation;
		favouriteSetupDialog.getWindow().setGravity(Gravity.BOTTOM); 
	}

	/**
	 * Returns today's date laid out by date_format_selected_st, default 3. Formats 0 to 2 spell
	 * the month from monthNames, 3 and 5 and 6 put the day first with /, . and - separators, 4
	 * puts the month first with /, and 7 starts with the year; any other stored value returns an
	 * empty string.
	 */
	public final String getFormattedDate() {
		int dateFormatSelected = userPrefs.getInt("date_format_selected_st", 3);
		// Index 0 is a filler so month numbers 1 to 12 pick their abbreviation directly.
		String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
		Calendar calendar = Calendar.getInstance();
		int[] dateParts = new int[3];
		dateParts[0] = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar months run from 0, so 1 is added to get 1 to 12.
		dateParts[1] = calendar.get(Calendar.MONTH) + 1;
		int year = calendar.get(Calendar.YEAR);
		dateParts[2] = year;
		int day = dateParts[0];
		int month = dateParts[1];
		String formattedDate;

		switch (dateFormatSelected) {
			case 0: {
				// Days and months below 10 get a leading zero in every layout, through the 0
				// prefix here or the /0, .0, -0 and space-0 separators in the other cases.
				String dayAndMonth = StringBuilders.startWith(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ")
				.append(monthNames[month]).toString();
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(dayAndMonth);
				dateBuilder.append(" ");
				formattedDate = dateBuilder.append(String.valueOf(year)).toString();
				break;
			}
			case 1: {
				StringBuilder monthBuilder = new StringBuilder();
				monthBuilder.append(monthNames[month]);
				if (day < 10) {
					monthBuilder.append(" 0");
				} else {
					monthBuilder.append(" ");
				}
				String monthAndDay = CalcHelpers.appendIntAsString(day, monthBuilder);
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(monthAndDay);
				dateBuilder.append(" ");
				formattedDate = dateBuilder.append(String.valueOf(year)).toString();
				break;
			}
			case 2: {
				StringBuilder monthBuilder = new StringBuilder();
				monthBuilder.append(monthNames[month]);
				if (day < 10) {
					monthBuilder.append(" 0");
				} else {
					monthBuilder.append(" ");
				}
				StringBuilder dateBuilder = StringBuilders.startWith(CalcHelpers.appendIntAsString(day, monthBuilder), ",");
				formattedDate = dateBuilder.append(String.valueOf(year)).toString();
				break;
			}
			case 3: {
				String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
				StringBuilder dayBuilder = new StringBuilder();
				dayBuilder.append(dayText);
				if (month < 10) {
					dayBuilder.append("/0");
				} else {
					dayBuilder.append("/");
				}
				String dayAndMonth = CalcHelpers.appendIntAsString(month, dayBuilder);
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(dayAndMonth);
				dateBuilder.append("/");
				formattedDate = dateBuilder.append(String.valueOf(year)).toString();
				break;
			}
			case 4: {
				String monthText = month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month);
				StringBuilder monthBuilder = new StringBuilder();
				monthBuilder.append(monthText);
				if (day < 10) {
					monthBuilder.append("/0");
				} else {
					monthBuilder.append("/");
				}
				String monthAndDay = CalcHelpers.appendIntAsString(day, monthBuilder);
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(monthAndDay);
				dateBuilder.append("/");
				formattedDate = dateBuilder.append(String.valueOf(year)).toString();
				break;
			}
			case 5: {
				String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
				StringBuilder dayBuilder = new StringBuilder();
				dayBuilder.append(dayText);
				if (month < 10) {
					dayBuilder.append(".0");
				} else {
					dayBuilder.append(".");
				}
				formattedDate = CalcHelpers.appendIntAsString(year, StringBuilders.startWith(CalcHelpers.appendIntAsString(month, dayBuilder), "."));
				break;
			}
			case 6: {
				String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
				StringBuilder dayBuilder = new StringBuilder();
				dayBuilder.append(dayText);
				if (month < 10) {
					dayBuilder.append("-0");
				} else {
					dayBuilder.append("-");
				}
				StringBuilder dateBuilder = StringBuilders.startWith(CalcHelpers.appendIntAsString(month, dayBuilder), "-");
				formattedDate = dateBuilder.append(String.valueOf(year)).toString();
				break;
			}
			// Year-first layout: year, month and day joined by hyphens, each part below 10 padded
			// with a zero.
			case 7: {
				StringBuilder yearBuilder = new StringBuilder();
				yearBuilder.append(String.valueOf(year));
				if (month < 10) {
					yearBuilder.append("-0");
				} else {
					yearBuilder.append("-");
				}
				String yearAndMonth = CalcHelpers.appendIntAsString(month, yearBuilder);
				StringBuilder dateBuilder = new StringBuilder();
				dateBuilder.append(yearAndMonth);
				if (day < 10) {
					dateBuilder.append("-0");
				} else {
					dateBuilder.append("-");
				}
				formattedDate = dateBuilder.append(String.valueOf(day)).toString();
				break;
			}
			default:
				formattedDate = "";
				break;
		}

		// A plain day/month/year string is also built and parsed with SimpleDateFormat; a
		// ParseException is printed and the formatted date is still returned.
		String plainDate = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		try {
			long time = dateFormat.parse(plainDate).getTime();
			new DateTime(time).getDayOfWeek();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formattedDate;
	}

	/**
	 * Sets storagePermissionGranted from the first grant result of any request; an empty result
	 * array, which Android delivers when a request is cancelled, counts as denied.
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

	public final void requestStoragePermission() {
		// The storage permission is only requested up to API 28
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			// While the request dialog is pending the flag stays false; onRequestPermissionsResult
			// sets it once the user answers. Request code 100 is the code passed with that
			// request.
			int storagePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (storagePermission == PackageManager.PERMISSION_DENIED) {
				storagePermissionGranted = false;
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
			} else {
				storagePermissionGranted = true;
			}
		} else {
			// From API 29 on the flag is simply set true without any request.
			storagePermissionGranted = true;
		}
	}

	/**
	 * Inserts text at the cursor and resets the input font to 25 sp. Example: 12 with the cursor
	 * at 1 and text 5 gives 152; ActivityHelpers.setCursorEnd then receives the inserted text, the
	 * old position and the field to place the cursor.
	 */
	public final void insertText(String textToInsert) {
		inputText.setTextSize(25);
		playClickFeedback();
		String expression = inputText.getText().toString();
		int positionToInsert = inputText.getSelectionStart();
		String textBeforeCursor = expression.substring(0, positionToInsert);
		String textAfterCursor = expression.substring(positionToInsert);
		String newExpression = String.format("%s%s%s", textBeforeCursor, textToInsert, textAfterCursor);
		inputText.setText(newExpression);
		ActivityHelpers.setCursorEnd(textToInsert, positionToInsert, inputText);
	}

	/**
	 * Plays the click sound and the haptic tick for a key press, each only when its own setting is
	 * on.
	 */
	public final void playClickFeedback() {
		if (buttonSoundEnabled) {
			// A new MediaPlayer is created on every press; ScreenshotSaver in mode 15 receives it
			// 200 ms later on the main thread.
			MediaPlayer buttonSound = MediaPlayer.create(this, R.raw.button_click_sound);
			if (buttonSound.isPlaying()) {
				buttonSound.stop();
				buttonSound.release();
				buttonSound = MediaPlayer.create(this, R.raw.button_click_sound);
			}
			buttonSound.start();
			new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, buttonSound, 15), 200);
		}

		if (buttonVibrationEnabled) {
			// FLAG_IGNORE_GLOBAL_SETTING makes the tick fire even when the system haptic setting
			// is off, so the app setting alone decides.
			mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
		}
	}

	/**
	 * Purchased users return to MainActivity at once; others see the ad break when an interstitial
	 * is ready, and only when none is ready does this method start MainActivity and finish.
	 */
	public void back_button(View view) {
		playClickFeedback();
		userPrefs = getSharedPreferences("userdata", MODE_PRIVATE);
		Intent intent;
		if(userPrefs.getBoolean("alreadypurchased_st", false)) {
			intent = new Intent(UCCooking_1.this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			// A true result means the ad is showing, so this method starts no activity in that
			// case.
			if(!showAdBreakDialog()) {
				intent = new Intent(UCCooking_1.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}  

	/**
	 * Switches to the second cooking screen and finishes this one, so switching screens does not
	 * pile up activities on the back stack.
	 */
	public void cooking_2_button_push(View view) {
		playClickFeedback();
		startActivity(new Intent(UCCooking_1.this, UCCooking_2.class));
		finish();
	}

	/**
	 * Same pattern for the third cooking screen.
	 */
	public void cooking_3_button_push(View view) {
		playClickFeedback();
		startActivity(new Intent(UCCooking_1.this, UCCooking_3.class));
		finish();
	}

	/**
	 * Opens the developer page URL from resources with ACTION_VIEW and finishes this screen.
	 */
	public void opendevloperpagebutton_push(View view) {
		playClickFeedback();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
		finish();
	}

	/**
	 * Hides the keypad; keyupdownbutton_push or choosing a unit shows it again.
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
	 * Shows a bottom ad-break sheet and then the loaded interstitial and returns true; with no
	 * interstitial it logs and returns false so the caller navigates itself.
	 */
	public final boolean showAdBreakDialog() { 
		if (interstitialAd != null) {
			adBreakDialog.requestWindowFeature(1);
			adBreakDialog.setContentView(R.layout.bottom_ad_break);
			// Not cancelable, so back presses and outside taps do not dismiss the sheet.
			adBreakDialog.setCancelable(false);

			// Only day mode recolours the wait text and background; at night the layout's colours
			// remain.
			if(dayMode) {
				TextView waitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
				LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
				waitText.setTextColor(getResources().getColor(R.color.black));
				waitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
				linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
			}

			LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

			// Same 0 to 3 animation cycle as the favourite sheet but with its own key, so the two
			// sequences advance independently.
			int storedValue = userPrefs.getInt("ad_break_random_anim_st", 0) + 1;
			if (storedValue > 3) {
				storedValue = 0;
			}
			ScreenHelpers.putIntAndApply(userPrefs, "ad_break_random_anim_st", storedValue);

			switch (storedValue) {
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

			// The sheet is shown and sized before interstitialAd.show is called.
			adBreakDialog.show();
			adBreakDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			// TextJoiner.setWindowBackground receives 0 and the window; the slide animation and
			// bottom gravity follow.
			TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
			adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			adBreakDialog.getWindow().setGravity(Gravity.BOTTOM); 

			interstitialAd.show(this);
			return true;
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
			return false;
		}
	}

}
