/*
 * Runs a mass unit conversion screen: keypad handlers edit an expression in inputField, and each
 * edit calls ConvertUnits, which reads the selected source unit from flagint and writes per-unit
 * results into fifteen result views. Choosing a unit button sets flagint and calls paraclicked,
 * which restyles every unit button, highlights the chosen one and recomputes; equal_button
 * evaluates the whole expression first and rounds it. onCreate must find every view and assign the
 * alias fields (cell1–cell15, et, etmain, rootContainer, displayValueTextView1–15) before
 * applyTheme runs, because applyTheme ends by calling paraclicked. Preferences in "userdata"
 * supply theme, light or dark look, sound, vibration, banner height and counters, and when nothing
 * has been purchased banner and interstitial ads are loaded under capped request counters, with
 * helper listener classes receiving this activity and a numeric code.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import util.TextJoiner;
import expression.ExpressionEvaluator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import app.base.BaseActivity;
import app.listeners.MassAdCallback;
import app.listeners.MassHolder;
import app.listeners.BottomTipClickListener;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.UnitColorUtils;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import app.listeners.ActivityHelpers;
import app.listeners.UiHelper2;
import strings.StringBuilderHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.google.android.gms.ads.MobileAds;
import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.MassHolder;
import app.listeners.BottomTipClickListener;
import app.listeners.MassShareImageTask;
import app.listeners.MassDialogActionListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;


/**
 * Activity that keeps all screen state in public fields so the listener classes built with this
 * instance (MassHolder, MassAdCallback, ButtonTouchListener, MassDialogActionListener and others)
 * can reach it. Several fields are second names for the same object: cell1–cell15 point at
 * keyButton1 and actionButton0–13, displayValueTextView1–15 at the result views, etmain at
 * inputField, et at previewText, rootContainer at rootLayout, and colorsArray, _cacheBooleans and
 * textSizeSet share their arrays, so a change made through either name is seen through both.
 */
public class UCMass extends BaseActivity {

    /**
     * Blank final constant that gets its value, 0, in the static initializer below; Java requires
     * a static blank final to be assigned exactly once there.
     */
    public static final int DEFAULT_STATE;

    /**
     * Bound to fifteen_para_text in onCreate; it holds the fifteenth result, the only one computed
     * through getRoundedResult rather than written with setMassText.
     */
    public TextView displayCell12;
    /**
     * Bound to thirteen_para_text, so despite its number it is the thirteenth result and the
     * thirteenth pair in the clipboard text.
     */
    public TextView displayCell14;
    /**
     * Bound to tvelve_para_text; results are written in the order displayCell1 to displayCell11,
     * displayCell15, displayCell14, bottomLabel, displayCell12, which matches the unit buttons
     * b_one_para to b_fifteen_para.
     */
    public TextView displayCell15;
    /**
     * Bound to forteen_para_text, the fourteenth result; updateConversions writes it with
     * setMassText like the other result cells.
     */
    public TextView bottomLabel;
    /**
     * actionButton0 to actionButton13 are bound to the unit buttons b_two_para to b_fifteen_para,
     * so actionButtonN is the button for flagint N + 2 and the same object as cell(N + 2).
     */
    public Button actionButton0;
    public Button actionButton1;
    public Button actionButton2;
    public Button actionButton3;
    public Button actionButton4;
    public Button actionButton5;
    public Button actionButton6;
    public Button actionButton7;
    public Button actionButton8;
    public Button actionButton9;
    public Button actionButton10;
    public Button actionButton11;
    public Button actionButton12;
    public Button actionButton13;

    /**
     * Bound to b_one_para, the unit button for flagint 1 and the same object as cell1;
     * clipboard_button pairs its label with displayCell1.
     */
    public Button keyButton1;

    /**
     * Interstitial that showAdBreak shows; a null value makes showAdBreak return false, so
     * back_button navigates straight away.
     */
    public InterstitialAd adManager;
	/**
	 * Holds the same FrameLayout as bannerContianer, copied in onCreate.
	 */
	public FrameLayout bannerContainer;
	/**
	 * Same object as adView, assigned in onCreate only when nothing has been purchased;
	 * loadBannerAd reuses it for later requests.
	 */
	public AdView bannerAdView;
    /**
     * Root layout of the screen; its top padding leaves room for the banner, and loadBannerAd and
     * showInterstitialAd do nothing while it is not shown on screen.
     */
    public RelativeLayout rootLayout;

    /**
     * Single Dialog created in onCreate and filled by showAdBreak with the ad-break sheet; the
     * favourite, share and welcome sheets create their own dialogs instead.
     */
    public Dialog dialog;
    /**
     * The "userdata" preferences opened in onCreate; applyTheme, showAdBreak and the sheets read
     * and write their settings and counters through it, so it must be set before applyTheme runs.
     */
    public SharedPreferences prefs;

    /**
     * Scroll view that applyTheme paints with the light background in the light look.
     */
    public ScrollView scrollView;

    /**
     * Keypad table; equal_button and keyboarddownbutton_push hide it, paraclicked and
     * keyupdownbutton_push show it again, and updateBannerHeight and onCreate replace its layout
     * params when a banner height is applied.
     */
    public TableLayout tableLayout;

    /**
     * Expression being typed; keypad handlers insert at its cursor, and updateConversions and
     * getRoundedResult read its text after every change.
     */
    public EditText inputField;
    /**
     * Shows the label of the selected unit button; paraclicked copies the button's text and size
     * into it through the alias et.
     */
    public TextView previewText;

    /**
     * First result view; clipboard_button also uses its text to decide whether there is anything
     * to copy.
     */
    public TextView displayCell1;
    public TextView displayCell2;
    public TextView displayCell3;
    public TextView displayCell4;
    public TextView displayCell5;
    public TextView displayCell6;
    public TextView displayCell7;
    public TextView displayCell8;
    public TextView displayCell9;
    public TextView displayCell10;
    public TextView displayCell11;

	/**
	 * While true, loadBannerAd returns without sending a new request.
	 */
	public boolean adLoading = false;
	/**
	 * Pixel height of the adaptive banner size computed in onCreate; updateBannerHeight applies it
	 * as top padding when it differs from bannerHeight2.
	 */
	public float bannerHeight = 0F;
	/**
	 * Banner height last applied as padding: restored from "banner_height_st" in onCreate (0 after
	 * a purchase) and updated by updateBannerHeight, so equal values mean the layout already
	 * matches.
	 */
	public float bannerHeight2 = 0F;
	/**
	 * Number of banner requests made by loadBannerAd; requests go out while it is 15 or less, so
	 * at most 16 are sent (counts 0 to 15).
	 */
	public int bannerRetryCount = 0;
	/**
	 * While true, showInterstitialAd does not start another interstitial load.
	 */
	public boolean interstitialLoading = false;
	/**
	 * Interstitial loads started by showInterstitialAd; its check admits counts 0 to 20, so at
	 * most 21 loads are started.
	 */
	public int interstitialCount = 0;

    /**
     * Copied from the "buttonsound_st" preference in onCreate; play() creates a click sound only
     * while it is true.
     */
    public boolean buttonSoundEnabled = false;
    /**
     * Copied from "buttonvibration_st" in onCreate; play() adds haptic feedback only while it is
     * true.
     */
    public boolean buttonVibrationEnabled = false;
    /**
     * True selects the light look, with white backgrounds and black text. onCreate overwrites it
     * from "dayornight_st" (default false) before applyTheme reads it.
     */
    public boolean dayNightMode         = true;
	public boolean stateFlag = false;
	public int stateValue = 0;
    /**
     * Key tints: slots 1 and 2 hold the theme's two colours set by applyTheme, slot 0 the light
     * key tint, which is assigned only in the light look and otherwise stays null.
     */
    public final ColorStateList[] buttonColors = new ColorStateList[3];
	public final int[] buttonTextSizes = new int[3];
    /**
     * Two text-contrast flags, slot 0 for views tinted with the theme's first colour and slot 1
     * for the second. Both start true and applyTheme only ever clears them, so their values
     * reflect every applyTheme call made on this instance.
     */
    public final boolean[] themeFlags = new boolean[]{true, true};

	public int firstCounter = 0;
	public int secondCounter = 0;
    /**
     * Scale animation length in milliseconds used by animateScale; applyTheme overwrites it from
     * "scale_animation_speed_st" (default 50).
     */
    public int animationDuration = 50;
    /**
     * Scale factor for pressed buttons; applyTheme overwrites it from "scale_down_value_st", whose
     * default there is 0.9 rather than this field's 0.85.
     */
    public float scaleDownValue = 0.85F;

	static {
		DEFAULT_STATE = 0;
	}

	/**
	 * Scales a view from full size to scaleX by scaleY around its centre. Pivot type 0 is
	 * Animation.ABSOLUTE, so the pivot is in pixels: a 200 by 100 pixel view pivots at (100, 50).
	 * A running animation is cancelled first so two scale animations never overlap, and
	 * setFillAfter keeps the final scale after the animation ends, so the view stays scaled until
	 * another animation replaces it.
	 */
	public static void animateScale(UCMass mass, View view, float scaleX, float scaleY) {
		Animation animation = view.getAnimation();
		if (animation != null && !animation.hasEnded())
			animation.cancel();
		float pivotX = view.getWidth() / 2f;
		float pivotY = view.getHeight() / 2f;
		animation = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, 0, pivotX, 0, pivotY);
		// Duration comes from the activity's animationDuration, so the preference read in
		// applyTheme takes effect here.
		animation.setDuration(mass.animationDuration);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

	/**
	 * Starts an interstitial load only while the root layout is on screen, the counter is 20 or
	 * less and no load is flagged as running. The result goes to a MassHolder built with code 1,
	 * while the first load in onCreate uses code 0.
	 */
	public static void showInterstitialAd(UCMass mass) {
		if (!mass.rootLayout.isShown()) return;
		if (mass.interstitialCount <= 20 && !mass.interstitialLoading) {
			mass.interstitialCount++;

			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			// An AdRequest built from an empty builder carries no extra targeting.
			AdRequest adRequest = new AdRequest(adRequestBuilder);

			// The ad unit id is read from the interstitialid string resource.
			InterstitialAd.load(mass, mass.getResources().getString(R.string.interstitialid), adRequest,
					new MassHolder(mass, 1));
		}
	}

	/**
	 * Applies a new banner height once: when bannerHeight equals bannerHeight2 nothing changes;
	 * otherwise the height becomes the root layout's top padding, the keypad table gets fresh
	 * layout params, and the value is saved under "banner_height_st" so onCreate can apply the
	 * same padding before the next banner loads.
	 */
	public static void updateBannerHeight(UCMass mass) {
		if (mass.bannerHeight2 == mass.bannerHeight) {
			return;
		}
		mass.bannerHeight2 = mass.bannerHeight;
		// Padding is rounded to whole pixels; a height of 137.5 pixels gives 138.
		mass.rootLayout.setPadding(0, Math.round(mass.bannerHeight), 0, 0);
		// The two -1 values are MATCH_PARENT for width and height; weight 1.15 matches the params
		// onCreate builds from the saved height, so both paths give the same layout.
		TableLayout.LayoutParams l = new TableLayout.LayoutParams(-1, -1);
		l.weight = 1.15F;
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP: 5 dp at density 2.75 is 13.75, cast down to 13
		// pixels, used for the left, right and bottom margins with no top margin.
		int i = (int) TypedValue.applyDimension(1, 5.0F, mass.getResources().getDisplayMetrics());
		l.setMargins(i, 0, i, i);
		mass.tableLayout.setLayoutParams(l);
		// apply() updates the in-memory preferences at once and writes to disk in the background.
		SharedPreferences.Editor editor = mass.prefs.edit();
		editor.putFloat("banner_height_st", mass.bannerHeight2);
		editor.apply();
	}

	/**
	 * Requests another banner into the existing AdView when the root layout is shown, no load is
	 * flagged and the counter is 15 or less. The banner is hidden before loading, and a
	 * MassAdCallback with code 1 becomes its listener, unlike the code 0 listener attached in
	 * onCreate.
	 */
	public static void loadBannerAd(UCMass mass) {
		if (!mass.rootLayout.isShown()) return;

		if (mass.bannerRetryCount > 15 || mass.adLoading) return;
		mass.bannerRetryCount++;

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = new AdRequest(adRequestBuilder);

		mass.bannerAdView.setVisibility(View.INVISIBLE);
		mass.bannerAdView.loadAd(adRequest);
		mass.bannerAdView.setAdListener(new MassAdCallback(mass, 1));
	}
    /**
     * Colour resource ids of the current theme in slots 1 and 2; slot 0 is never written. The same
     * array is reachable as textSizeSet, through which paraclicked uses slot 1 as the selected
     * button's background.
     */
    public final int[] themeColorIds = new int[3];
    /**
     * Index of the colour theme, copied from "theme_color_store_st" (default 2) in onCreate;
     * applyTheme handles 0 to 59, and any other value leaves the theme colours unset.
     */
    public int themeIndex = 0;

    /**
     * Applies the stored theme and look to the whole screen: resolves the theme's two colours,
     * records their ids, clears contrast flags, colours the system bars, keys, result views and
     * unit buttons, reads the press-animation preferences, attaches touch listeners and finally
     * calls paraclicked through updateParaSelection. It needs prefs, tableLayout, scrollView,
     * rootLayout, every result view, the unit buttons and their cell aliases assigned first, which
     * onCreate does before calling it.
     */
    public final void applyTheme() {
        // First pass resolves the theme's two colours into buttonColors[1] and [2] through
        // UnitColorUtils.getMassColorList; a themeIndex outside 0 to 59 matches no case and leaves
        // both slots as they were, null on a fresh instance.
        switch (this.themeIndex) {
            case 0:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_0_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_0_2);
                break;
            case 1:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_1_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_1_2);
                break;
            case 2:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_2_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_2_2);
                break;
            case 3:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_3_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_3_2);
                break;
            case 4:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_4_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_4_2);
                break;
            case 5:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_5_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_5_2);
                break;
            case 6:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_6_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_6_2);
                break;
            case 7:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_7_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_7_2);
                break;
            case 8:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_8_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_8_2);
                break;
            case 9:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_9_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_9_2);
                break;
            case 10:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_10_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_10_2);
                break;
            case 11:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_11_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_11_2);
                break;
            case 12:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_12_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_12_2);
                break;
            case 13:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_13_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_13_2);
                break;
            case 14:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_14_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_14_2);
                break;
            case 15:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_15_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_15_2);
                break;
            case 16:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_16_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_16_2);
                break;
            case 17:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_17_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_17_2);
                break;
            case 18:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_18_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_18_2);
                break;
            case 19:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_19_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_19_2);
                break;
            case 20:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_20_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_20_2);
                break;
            case 21:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_21_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_21_2);
                break;
            case 22:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_22_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_22_2);
                break;
            case 23:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_23_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_23_2);
                break;
            case 24:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_24_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_24_2);
                break;
            case 25:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_25_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_25_2);
                break;
            case 26:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_26_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_26_2);
                break;
            case 27:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_27_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_27_2);
                break;
            case 28:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_28_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_28_2);
                break;
            case 29:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_29_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_29_2);
                break;
            case 30:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_30_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_30_2);
                break;
            case 31:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_31_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_31_2);
                break;
            case 32:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_32_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_32_2);
                break;
            case 33:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_33_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_33_2);
                break;
            case 34:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_34_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_34_2);
                break;
            case 35:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_35_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_35_2);
                break;
            case 36:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_36_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_36_2);
                break;
            case 37:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_37_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_37_2);
                break;
            case 38:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_38_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_38_2);
                break;
            case 39:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_39_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_39_2);
                break;
            case 40:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_40_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_40_2);
                break;
            case 41:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_41_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_41_2);
                break;
            case 42:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_42_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_42_2);
                break;
            case 43:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_43_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_43_2);
                break;
            case 44:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_44_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_44_2);
                break;
            case 45:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_45_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_45_2);
                break;
            case 46:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_46_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_46_2);
                break;
            case 47:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_47_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_47_2);
                break;
            case 48:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_48_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_48_2);
                break;
            case 49:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_49_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_49_2);
                break;
            case 50:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_50_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_50_2);
                break;
            case 51:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_51_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_51_2);
                break;
            case 52:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_52_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_52_2);
                break;
            case 53:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_53_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_53_2);
                break;
            case 54:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_54_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_54_2);
                break;
            case 55:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_55_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_55_2);
                break;
            case 56:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_56_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_56_2);
                break;
            case 57:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_57_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_57_2);
                break;
            case 58:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_58_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_58_2);
                break;
            case 59:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_59_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_59_2);
                break;
        }
        // Record the theme's colour ids and clear the text-contrast flags that apply to it
        switch (this.themeIndex) {
            // Flag rules differ per theme and look: theme 12 clears flag 0 in the light look and
            // flag 1 in the dark look, theme 14 clears both only in the light look, and themes 0,
            // 1 and 6 to 11 leave both flags set.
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
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 3:
                themeColorIds[1] = R.color.theme_color_3_1;
                themeColorIds[2] = R.color.theme_color_3_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 4:
                themeColorIds[1] = R.color.theme_color_4_1;
                themeColorIds[2] = R.color.theme_color_4_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 5:
                themeColorIds[1] = R.color.theme_color_5_1;
                themeColorIds[2] = R.color.theme_color_5_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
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
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 13:
                themeColorIds[1] = R.color.theme_color_13_1;
                themeColorIds[2] = R.color.theme_color_13_2;
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 14:
                themeColorIds[1] = R.color.theme_color_14_1;
                themeColorIds[2] = R.color.theme_color_14_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 15:
                themeColorIds[1] = R.color.theme_color_15_1;
                themeColorIds[2] = R.color.theme_color_15_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 16:
                themeColorIds[1] = R.color.theme_color_16_1;
                themeColorIds[2] = R.color.theme_color_16_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 17:
                themeColorIds[1] = R.color.theme_color_17_1;
                themeColorIds[2] = R.color.theme_color_17_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 18:
                themeColorIds[1] = R.color.theme_color_18_1;
                themeColorIds[2] = R.color.theme_color_18_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 19:
                themeColorIds[1] = R.color.theme_color_19_1;
                themeColorIds[2] = R.color.theme_color_19_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 20:
                themeColorIds[1] = R.color.theme_color_20_1;
                themeColorIds[2] = R.color.theme_color_20_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 21:
                themeColorIds[1] = R.color.theme_color_21_1;
                themeColorIds[2] = R.color.theme_color_21_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 22:
                themeColorIds[1] = R.color.theme_color_22_1;
                themeColorIds[2] = R.color.theme_color_22_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 23:
                themeColorIds[1] = R.color.theme_color_23_1;
                themeColorIds[2] = R.color.theme_color_23_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 24:
                themeColorIds[1] = R.color.theme_color_24_1;
                themeColorIds[2] = R.color.theme_color_24_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 25:
                themeColorIds[1] = R.color.theme_color_25_1;
                themeColorIds[2] = R.color.theme_color_25_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 26:
                themeColorIds[1] = R.color.theme_color_26_1;
                themeColorIds[2] = R.color.theme_color_26_2;
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 27:
                themeColorIds[1] = R.color.theme_color_27_1;
                themeColorIds[2] = R.color.theme_color_27_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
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
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 31:
                themeColorIds[1] = R.color.theme_color_31_1;
                themeColorIds[2] = R.color.theme_color_31_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 32:
                themeColorIds[1] = R.color.theme_color_32_1;
                themeColorIds[2] = R.color.theme_color_32_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 33:
                themeColorIds[1] = R.color.theme_color_33_1;
                themeColorIds[2] = R.color.theme_color_33_2;
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 34:
                themeColorIds[1] = R.color.theme_color_34_1;
                themeColorIds[2] = R.color.theme_color_34_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 35:
                themeColorIds[1] = R.color.theme_color_35_1;
                themeColorIds[2] = R.color.theme_color_35_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 36:
                themeColorIds[1] = R.color.theme_color_36_1;
                themeColorIds[2] = R.color.theme_color_36_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 37:
                themeColorIds[1] = R.color.theme_color_37_1;
                themeColorIds[2] = R.color.theme_color_37_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 38:
                themeColorIds[1] = R.color.theme_color_38_1;
                themeColorIds[2] = R.color.theme_color_38_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 39:
                themeColorIds[1] = R.color.theme_color_39_1;
                themeColorIds[2] = R.color.theme_color_39_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 40:
                themeColorIds[1] = R.color.theme_color_40_1;
                themeColorIds[2] = R.color.theme_color_40_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 41:
                themeColorIds[1] = R.color.theme_color_41_1;
                themeColorIds[2] = R.color.theme_color_41_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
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
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 45:
                themeColorIds[1] = R.color.theme_color_45_1;
                themeColorIds[2] = R.color.theme_color_45_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 46:
                themeColorIds[1] = R.color.theme_color_46_1;
                themeColorIds[2] = R.color.theme_color_46_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 47:
                themeColorIds[1] = R.color.theme_color_47_1;
                themeColorIds[2] = R.color.theme_color_47_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 48:
                themeColorIds[1] = R.color.theme_color_48_1;
                themeColorIds[2] = R.color.theme_color_48_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 49:
                themeColorIds[1] = R.color.theme_color_49_1;
                themeColorIds[2] = R.color.theme_color_49_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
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
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 53:
                themeColorIds[1] = R.color.theme_color_53_1;
                themeColorIds[2] = R.color.theme_color_53_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 54:
                themeColorIds[1] = R.color.theme_color_54_1;
                themeColorIds[2] = R.color.theme_color_54_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 55:
                themeColorIds[1] = R.color.theme_color_55_1;
                themeColorIds[2] = R.color.theme_color_55_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 56:
                themeColorIds[1] = R.color.theme_color_56_1;
                themeColorIds[2] = R.color.theme_color_56_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 57:
                themeColorIds[1] = R.color.theme_color_57_1;
                themeColorIds[2] = R.color.theme_color_57_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 58:
                themeColorIds[1] = R.color.theme_color_58_1;
                themeColorIds[2] = R.color.theme_color_58_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 59:
                themeColorIds[1] = R.color.theme_color_59_1;
                themeColorIds[2] = R.color.theme_color_59_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
        }
        // Third pass repeats the flag conditions of the pass above with the same outcome, since a
        // flag set to false stays false, and looks the colours up again through
        // UnitColorUtils.resolveMassColors or getColor.
        switch (this.themeIndex) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 3:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 4:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 5:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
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
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 13:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 14:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 15:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 16:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 17:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 18:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 19:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 20:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 21:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 22:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 23:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 24:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 25:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 26:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 27:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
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
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 31:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 32:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 33:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 34:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 35:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 36:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 37:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 38:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 39:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 40:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 41:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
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
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 45:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 46:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 47:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 48:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 49:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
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
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 53:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 54:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 55:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 56:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 57:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 58:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 59:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
        }
        // Black as a colour int for text and as a ColorStateList for icon tints, reused by the
        // loops below.
        final int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackTint = UnitColorUtils.getMassColorList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // System-bar styling is limited to Android O and later, the level where the light
        // navigation-bar flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int barColor;
            if (dayNightMode) {
                // In the light look, bits 8192 and 16 are ORed into the system UI visibility;
                // these are View's light status bar and light navigation bar flags, which make the
                // bar icons dark against the white bar colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // In the dark look the same two bits are cleared by ANDing with their complements,
                // -8193 and -17, so bar icons turn light over the dark bar colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            // ScreenHelpers.colorSystemBars receives FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and the
            // chosen colour for both bars.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }
        Button nonGradientBtn0 = findViewById(R.id.keyboard_button_0);
        Button nonGradientBtn1 = findViewById(R.id.keyboard_button_1);
        Button nonGradientBtn2 = findViewById(R.id.keyboard_button_2);
        Button nonGradientBtn3 = findViewById(R.id.keyboard_button_3);
        Button nonGradientBtn4 = findViewById(R.id.keyboard_button_4);
        Button nonGradientBtn5 = findViewById(R.id.keyboard_button_5);
        Button nonGradientBtn6 = findViewById(R.id.keyboard_button_6);
        Button nonGradientBtn7 = findViewById(R.id.keyboard_button_7);
        Button nonGradientBtn8 = findViewById(R.id.keyboard_button_8);
        Button nonGradientBtn9 = findViewById(R.id.keyboard_button_9);
        Button nonGradientBtn10 = findViewById(R.id.keyboard_button_10);
        Button nonGradientBtn11 = findViewById(R.id.keyboard_button_11);
        Button nonGradientBtn12 = findViewById(R.id.keyboard_button_12);
        Button nonGradientBtn13 = findViewById(R.id.keyboard_button_13);
        Button nonGradientBtn14 = findViewById(R.id.keyboard_button_14);
        Button nonGradientBtn15 = findViewById(R.id.keyboard_button_15);
        Button nonGradientBtn16 = findViewById(R.id.keyboard_button_16);
        Button nonGradientBtn17 = findViewById(R.id.keyboard_button_17);
        Button nonGradientBtn18 = findViewById(R.id.keyboard_button_18);
        // Nineteen keypad keys in id order; the loops below address them by index 0 to 18.
        Button[] nonGradientButtons = {nonGradientBtn0, nonGradientBtn1, nonGradientBtn2, nonGradientBtn3, nonGradientBtn4, nonGradientBtn5, nonGradientBtn6,
                nonGradientBtn7, nonGradientBtn8, nonGradientBtn9, nonGradientBtn10, nonGradientBtn11, nonGradientBtn12, nonGradientBtn13, nonGradientBtn14, nonGradientBtn15, nonGradientBtn16, nonGradientBtn17, nonGradientBtn18};
        ImageView topBarBtn0 = findViewById(R.id.top_bar_button_0);
        ImageView topBarBtn1 = findViewById(R.id.top_bar_button_1);
        ImageView topBarBtn2 = findViewById(R.id.top_bar_button_2);
        // Three top-bar icons; top_bar_button_2 is also the favourite star that onCreate may fill.
        ImageView[] topBarButtons = {topBarBtn0, topBarBtn1, topBarBtn2};
        ImageView gradientBtnImage0 = findViewById(R.id.keyboard_image_0);
        ImageView[] gradientButtons = {gradientBtnImage0};
        TableRow tableRow0 = findViewById(R.id.enter_text_table_row);
        EditText entryText = findViewById(R.id.enterText);
        TextView quantityText = findViewById(R.id.quntity_text);
        TextView titleText = findViewById(R.id.title_non_text_0);
        // The title takes the theme's first colour in both looks.
        titleText.setBackgroundTintList(buttonColors[1]);
        if (dayNightMode) {
            buttonColors[0] = UnitColorUtils.getMassColorList(this, R.color.theme_white_1);
            // With i running 0 to 18, keys 7, 8, 12, 13, 17 and 18 take the theme's first colour,
            // key 3 the second colour, and every other key the light tint with black text.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[1]);
                    // Black text on first-colour keys and on the title only while flag 0 is still
                    // set; a cleared flag keeps the layout's text colour.
                    if (themeFlags[0]) {
                        nonGradientButtons[i].setTextColor(blackColor);
                        titleText.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[2]);
                    // Key 3 follows flag 1, the flag for the second colour.
                    if (themeFlags[1]) {
                        nonGradientButtons[i].setTextColor(blackColor);
                    }
                } else {
                    nonGradientButtons[i].setTextColor(blackColor);
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[0]);
                }
            }
            // The single image key shows the second colour and gets a black icon under the same
            // flag 1 rule as key 3.
            gradientButtons[0].setBackgroundTintList(buttonColors[2]);
            if (themeFlags[1]) {
                gradientButtons[0].setImageTintList(blackTint);
            }
            // Light backgrounds for the root, keypad table and scroll view, and the lighter shade
            // with black text and dark hint for the input field and the quantity label.
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            entryText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            entryText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            entryText.setTextColor(blackColor);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quantityText, blackColor);
            // All three top-bar icons become black on the light background.
            for (int i = 0; i < 3; i++) {
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // In the dark look only the theme-coloured keys are restyled; the others keep their
            // layout colours. The flag sense is reversed here: a cleared flag gives black text,
            // while a set flag keeps the layout's text colour.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[1]);
                    if (!themeFlags[0]) {
                        nonGradientButtons[i].setTextColor(blackColor);
                        titleText.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[2]);
                    if (!themeFlags[1]) {
                        nonGradientButtons[i].setTextColor(blackColor);
                    }
                }
            }
            gradientButtons[0].setBackgroundTintList(buttonColors[2]);
            if (!themeFlags[1]) {
                gradientButtons[0].setImageTintList(blackTint);
            }
        }
        // Result views and unit buttons are set to black only in the light look; in the dark look
        // they keep their layout colours until paraclicked restyles the buttons.
        if (dayNightMode) {
            displayCell1.setTextColor(getResources().getColor(R.color.black));
            displayCell2.setTextColor(getResources().getColor(R.color.black));
            displayCell3.setTextColor(getResources().getColor(R.color.black));
            displayCell4.setTextColor(getResources().getColor(R.color.black));
            displayCell5.setTextColor(getResources().getColor(R.color.black));
            displayCell6.setTextColor(getResources().getColor(R.color.black));
            displayCell7.setTextColor(getResources().getColor(R.color.black));
            displayCell8.setTextColor(getResources().getColor(R.color.black));
            displayCell9.setTextColor(getResources().getColor(R.color.black));
            displayCell10.setTextColor(getResources().getColor(R.color.black));
            displayCell11.setTextColor(getResources().getColor(R.color.black));
            displayCell15.setTextColor(getResources().getColor(R.color.black));
            displayCell14.setTextColor(getResources().getColor(R.color.black));
            bottomLabel.setTextColor(getResources().getColor(R.color.black));
            displayCell12.setTextColor(getResources().getColor(R.color.black));
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton0);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton1);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton2);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton3);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton4);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton5);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton6);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton7);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton8);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton9);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton10);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton11);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton12);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton13);
        }
        // updateParaSelection calls paraclicked, which restyles every unit button, highlights the
        // one for flagint and recomputes the results; this is why onCreate must assign the cell
        // and et aliases before applyTheme. On a fresh instance play() stays silent here because
        // onCreate copies the sound and vibration preferences only after applyTheme returns.
        updateParaSelection();
        // Press animation settings are read from preferences each time the theme is applied.
        float scaleDown = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleDownValue = scaleDown;
        int animSpeed = prefs.getInt("scale_animation_speed_st", 50);
        animationDuration = animSpeed;
        // ButtonTouchListener receives a code per control group: 0 for the nineteen keys, 1 for
        // the image key, 2 for the top-bar icons and 3 for the unit buttons; onCreate gives the
        // input field code 4.
        for (int i = 0; i < 19; i++) {
            nonGradientButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        gradientButtons[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        Button paraBtn0 = findViewById(R.id.b_one_para);
        Button paraBtn1 = findViewById(R.id.b_two_para);
        Button paraBtn2 = findViewById(R.id.b_three_para);
        Button paraBtn3 = findViewById(R.id.b_four_para);
        Button paraBtn4 = findViewById(R.id.b_five_para);
        Button paraBtn5 = findViewById(R.id.b_six_para);
        Button paraBtn6 = findViewById(R.id.b_seven_para);
        Button paraBtn7 = findViewById(R.id.b_eight_para);
        Button paraBtn8 = findViewById(R.id.b_nine_para);
        Button paraBtn9 = findViewById(R.id.b_ten_para);
        Button paraBtn10 = findViewById(R.id.b_elevation_para);
        Button paraBtn11 = findViewById(R.id.b_tvelev_para);
        Button paraBtn12 = findViewById(R.id.b_thirteen_para);
        Button paraBtn13 = findViewById(R.id.b_forteen_para);
        Button paraBtn14 = findViewById(R.id.b_fifteen_para);
        // Same fifteen unit buttons as keyButton1 and actionButton0 to 13, looked up again by id.
        Button[] paraShapes = {paraBtn0, paraBtn1, paraBtn2, paraBtn3, paraBtn4, paraBtn5, paraBtn6, paraBtn7, paraBtn8, paraBtn9, paraBtn10, paraBtn11, paraBtn12, paraBtn13, paraBtn14};
        for (int i = 0; i < 15; i++) {
            paraShapes[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Shows the ad-break bottom sheet and then the interstitial when one is held in adManager,
     * returning true; with no interstitial it logs and returns false. back_button relies on the
     * return value: true means it returns without starting MainActivity itself.
     */
    public final boolean showAdBreak() {
        if (adManager != null) {
            // requestWindowFeature has to come before setContentView, since a window feature
            // cannot be requested once content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            // The sheet cannot be dismissed by back press or outside touch.
            dialog.setCancelable(false);
            if (dayNightMode) {
                TextView ad_break_wait_text = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView morphingButton = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Rotates through four animations with a stored counter: the stored value plus one,
            // wrapped to 0 once it passes 3. Stored 0 shows animation 2, stored 3 becomes 4 and
            // wraps to 0, showing animation 1; the new value is saved for the next call.
            int randomInteger = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (randomInteger > 3) randomInteger = 0;
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", randomInteger);

            switch (randomInteger) {
                case 0:
                    morphingButton.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    morphingButton.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    morphingButton.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    morphingButton.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            // The window is sized and anchored at the bottom after show(), then the interstitial
            // is shown over the activity.
            dialog.show();
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            adManager.show(this);
            return true;

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Recomputes every result from the input text and the selected unit. Invalid input returns
     * early; otherwise the switch on flagint writes fourteen per-unit factors through
     * UnitColorUtils.setMassText and keeps one factor for displayCell12, which goes through
     * getRoundedResult, and then font sizes are adjusted to the new text lengths.
     */
    public final void updateConversions() {
        String numberText = inputField.getText().toString();
        boolean c = false;
        // The repeated-dot check runs only for text that contains a dot and has at least two
        // characters; c becomes true when ScreenHelpers.countRemoved returns 2 or more for the "."
        // pattern.
        if (numberText.contains(".") && (numberText.length() >= 2)) {
            c = ScreenHelpers.countRemoved(inputField.getText().toString(), ".", "", numberText.length()) >= 2;
        }
        // An exponent sign at either end, or any letter from Infinity or NaN, marks text that
        // cannot be converted.
        boolean check1 = numberText.startsWith("E");
        boolean check2 = numberText.endsWith("E");
        // The bracket is a character class, so this matches any text containing one of the letters
        // I, n, f, i, t, y, N or a, which covers the Infinity and NaN strings equal_button can put
        // into the field.
        boolean check3 = numberText.matches(".*[InfinityNaN].*");
        // checkStr is the text with the decimal sign, E and minus signs removed, so input such as
        // "-" or a lone decimal sign counts as empty.
        String checkStr = numberText.replace(getResources().getString(R.string.decimalText), "");
        checkStr = checkStr.replaceAll("E", "");
        checkStr = checkStr.replaceAll("-", "");

        // Every invalid case returns; only the empty or repeated-dot cases reset the results to 0,
        // so a leading or trailing E, Infinity or NaN leaves the previous results on screen.
        if ((checkStr.length() < 1 || check1 || check3 || check2 || c)) {
            // Clear every result when the input is empty or has more than one decimal point
            if (checkStr.length() == 0 || c) {
                displayCell1.setText("0");
                displayCell2.setText("0");
                displayCell3.setText("0");
                displayCell4.setText("0");
                displayCell5.setText("0");
                displayCell6.setText("0");
                displayCell7.setText("0");
                displayCell8.setText("0");
                displayCell9.setText("0");
                displayCell10.setText("0");
                displayCell11.setText("0");
                displayCell15.setText("0");
                displayCell14.setText("0");
                bottomLabel.setText("0");
                displayCell12.setText("0");

                adjustDisplayTextSizes();
            }
            return;
        }
        // Factor for the fifteenth result, displayCell12, which is multiplied and rounded by
        // getRoundedResult instead of being passed to setMassText.
        Double factor;
        // Each case is one source unit and lists its factor to every unit in result order:
        // displayCell1 to 11, 15, 14, bottomLabel, then factor for displayCell12. Case k puts 1.0
        // in its own k-th slot, so case 4 gives displayCell4 1.0 and case 14 gives bottomLabel
        // 1.0, and mirrored entries are reciprocal: case 1 gives displayCell3 0.000001 and case 3
        // gives displayCell1 1000000.
        switch (flagint) {

            case 1:
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(0.001, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.000001, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(0.000005, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.000000001, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.000000000010, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000000000001, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(0.00001543, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.00000003527, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.000000002205, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.000000000157500000000000, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.000000000001102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0000000000009842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(0.0000054945054945054945, UCMass.this, bottomLabel);
                factor = 0.00000008574;
                break;
            case 2:
                UnitColorUtils.setMassText(1000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.001, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(0.005, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.000001, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.00000001, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000000001, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(0.01543, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.00003527, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.000002205, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.000000157500000000000, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.000000001102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0000000009842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(0.0054945054945055, UCMass.this, bottomLabel);
                factor = 0.00008574;
                break;
            case 3:
                UnitColorUtils.setMassText(1000000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1000.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(5.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.001, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.00001, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000001, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(15.43, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.03527, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.002205, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.000157500000000000, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.000001102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0000009842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(5.49, UCMass.this, bottomLabel);
                factor = 0.08574;
                break;
            case 4:
                UnitColorUtils.setMassText(200000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(200.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.2, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.0002, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.000002, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.0000002, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(3.086, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.007055, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.0004409, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.00003149, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.0000002205, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0000001968, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(1.1, UCMass.this, bottomLabel);
                factor = 0.01715;
                break;
            case 5:
                UnitColorUtils.setMassText(1000000000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1000000.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(1000.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(5000.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.01, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.001, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(15432.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(35.27, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(2.205, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.1575, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.001102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0009842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(5494.51, UCMass.this, bottomLabel);
                factor = 85.74;
                break;
            case 6:
                UnitColorUtils.setMassText(100000000000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(100000000.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(100000.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(500000.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(100.0, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.1, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(1543236.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(3527.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(220.5, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(15.75, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.1102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.09842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(549450.55, UCMass.this, bottomLabel);
                factor = 8574.0;
                break;
            case 7:
                UnitColorUtils.setMassText(1.0E+12, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1.0E+9, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(1000000.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(5000000.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(1000.0, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(10.0, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(15432358.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(35274.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(2205.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(157.5, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(1.102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.9842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(5494505.49, UCMass.this, bottomLabel);
                factor = 85735.0;
                break;
            case 8:
                UnitColorUtils.setMassText(64799.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(64.8, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.0648, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(0.324, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.0000648, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.00000064800000000, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000000064800000000, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.002286, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.0001429, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.0000102, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.0000000714300000000000, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.000000063780000000000, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(0.35603796703297, UCMass.this, bottomLabel);
                factor = 0.005556;
                break;
            case 9:
                UnitColorUtils.setMassText(28349523.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(28350.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(28.35, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(141.7, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.02835, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.0002835, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.00002835, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(437.5, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.0625, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.00446399999999999996, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.0000312500000000000, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.00002790000000000000, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(155.77, UCMass.this, bottomLabel);
                factor = 2.431;
                break;
            case 10:
                UnitColorUtils.setMassText(453592370.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(453592.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(453.6, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(2268.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.4536, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.004536, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.0004536, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(7000.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(16.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.07143, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.0005, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0004464, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(2492.27, UCMass.this, bottomLabel);
                factor = 38.89;
                break;
            case 11:
                UnitColorUtils.setMassText(6350293180.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(6350293.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(6350.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(31751.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(6.35, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.0635, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.00635, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(98000.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(224.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(14.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.007, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.00625, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(34891.72, UCMass.this, bottomLabel);
                factor = 544.4;
                break;
            case 12:
                UnitColorUtils.setMassText(907184740000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(907184740.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(907185.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(4535924.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(907.2, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(9.072, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.9072, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(14000000.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(32000.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(2000.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(142.9, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.8929, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(4984531.54, UCMass.this, bottomLabel);
                factor = 77778.0;
                break;
            case 13:
                UnitColorUtils.setMassText(1016046908800.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1016046909.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(1016047.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(5080235.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(1016.0, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(10.16, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(1.016, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(15680000.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(35840.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(2240.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(160.0, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(1.12, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(5582675.32, UCMass.this, bottomLabel);
                factor = 87111.0;
                break;
            case 14:
                UnitColorUtils.setMassText(182000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(182.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.182, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(0.91, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.000182, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.00000182, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000000182, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(2.81, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.0064198610748236, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.00040124131717648, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.000028660094084034, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.00000020062065858824, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.00000017912558802521, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(1.0, UCMass.this, bottomLabel);
                factor = 0.015608919382504;
                break;
            case 15:
                UnitColorUtils.setMassText(11663804.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(11664.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(11.66, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(58.32, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.01166, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.0001166, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.00001166, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(180.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.4114, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.02571, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.001837, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.00001286, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.00001148, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(64.07, UCMass.this, bottomLabel);
                factor = 1.0;
                break;
            // flagint values outside 1 to 15, such as the 16 set by sixteen_para_button_push,
            // return without touching any result or font size.
            default:
                return;
        }
        // String.valueOf on the Double shows "NaN" when getRoundedResult rejects the input because
        // it contains operators.
        displayCell12.setText(String.valueOf(getRoundedResult(factor)));

        // Sizes are recomputed after every update because result lengths change with each
        // keypress.
        adjustDisplayTextSizes();
    }

    /**
     * Inserts text at the cursor and places the cursor through ActivityHelpers.setCursorEnd. With
     * "12|3" and "5" inserted, the text becomes "1253"; the cursor index is read before setText
     * replaces the text.
     */
    public final void insertText(String text4adding) {
        // Resets the font to 20 so the smaller sizes equal_button may have set do not persist
        // while typing.
        inputField.setTextSize(20f);
        playClickFeedback();
        String charSequence = inputField.getText().toString();
        int selectionIndex = inputField.getSelectionStart();
        String textBeforeSelection = charSequence.substring(0, selectionIndex);
        String textAfterSelection = charSequence.substring(selectionIndex);
        String newText = String.format("%s%s%s", textBeforeSelection, text4adding, textAfterSelection);
        inputField.setText(newText);
        ActivityHelpers.setCursorEnd(text4adding, selectionIndex, inputField);
    }

    /**
     * Copies all fifteen unit labels with their results to the clipboard, one line per pair,
     * framed by a heading and the app name and link. It only copies when displayCell1 has text
     * other than a single "0"; otherwise it shows an "Empty calculation" toast.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        String messageToCopy;
        int i = 0;
        if (!(displayCell1.length() < 1 || (displayCell1.length() == 1) && ActivityHelpers.containsText(displayCell1, "0"))) {
            // Cells and buttons are listed in the same order, so index i pairs unit button i with
            // its result.
            TextView[] cells = new TextView[]{
                    displayCell1, displayCell2, displayCell3, displayCell4, displayCell5,
                    displayCell6, displayCell7, displayCell8, displayCell9, displayCell10,
                    displayCell11, displayCell15, displayCell14, bottomLabel, displayCell12
            };

            Button[] buttons = new Button[]{
                    keyButton1, actionButton0, actionButton1, actionButton2, actionButton3,
                    actionButton4, actionButton5, actionButton6, actionButton7, actionButton8,
                    actionButton9, actionButton10, actionButton11, actionButton12, actionButton13
            };

            String t = "";

            // Fifteen pairs, indexes 0 to 14; t seeds a new builder each pass and the UiHelper2
            // helpers receive " = " and a newline as separators, so the lines accumulate in t.
            for (i = 0; i <= 14; i++) {
                StringBuilder sb = StringBuilderHelper.newBuilder(t);
                UiHelper2.appendButtonText(buttons[i], sb, " = ");
                t = UiHelper2.appendViewText(cells[i], sb, "\n");
            }

            // TextJoiner.join gets the heading, the collected lines and a blank-line separator;
            // the app name and link come from string resources.
            messageToCopy = TextJoiner.join("Mass (Weight) unit conversion\n\n", t, "\n\n")
                    .append(getResources().getString(R.string.appname)).append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();

            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", messageToCopy));
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Banner container found in onCreate; bannerContainer holds the same view.
     */
    public FrameLayout bannerContianer;
    /**
     * Banner created in onCreate when nothing has been purchased; it stays null otherwise, as does
     * bannerAdView.
     */
    public AdView adView;

    /**
     * Number of this screen from "activity_number_selected_st", compared with the two favourite
     * slots to decide whether the star is filled.
     */
    public int activityNumber = 0;
    /**
     * First favourite slot from "1_favourite_button_st" (default 233); the second slot is a local
     * in onCreate.
     */
    public int favouriteButton1 = 0;
    /**
     * Raw theme preference; onCreate copies it into themeIndex.
     */
    public int themeColor = 0;
    /**
     * Preference values copied into buttonSoundEnabled and buttonVibrationEnabled; play() reads
     * only those copies.
     */
    public boolean butsound = false, butvib = false;

    /**
     * Field initialisers run in declaration order, so buttonColors and themeFlags already exist
     * here and these names refer to the same arrays, not copies.
     */
    public final ColorStateList[] colorsArray = buttonColors;
    public final boolean[] _cacheBooleans = themeFlags;

    /**
     * Evaluates the whole expression, rounds each number in the result to six decimals, writes it
     * back, sizes the font to its length, refreshes the results and hides the keypad.
     */
    public void equal_button(View view) {
        playClickFeedback();

        // limit every number in the result to six decimal places, rounding up the sixth when the next digit is 5 or more
        String stringObtainded = inputField.getText().toString().replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");//replacing the displayed signs with / and *
        // ExpressionEvaluator receives the text after the displayed divide and multiply signs are
        // replaced with / and *.
        ExpressionEvaluator e = new ExpressionEvaluator(stringObtainded);
        Double d = e.evaluate();
        String dexpr = String.valueOf(d);
        // Rounding runs only when the printed number has a dot and is not written with a positive
        // exponent: 0.6666666666666666 and 1.234567891E-5 are rounded, 1.0E10 is kept as is.
        if (dexpr.contains(".") && (!dexpr.contains("E") || dexpr.contains("E-"))) {
            // The pattern splits wherever a digit or dot meets another character, so
            // "1.234567891E-5" becomes "1.234567891", "E-" and "5".
            String[] pieces = dexpr.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String dbRemove = "";
            StringBuilder dbRemoveSB = new StringBuilder("");
            for (int i = 0; i < pieces.length; i++) {
                // Only pieces of two or more characters starting with digits or dots are rounded;
                // one-character pieces such as the exponent "5", and non-numeric pieces such as
                // "E-", are copied unchanged.
                if (pieces[i].matches("[0-9.]+.")) {
                    int point = pieces[i].indexOf(".");
                    // point is the cut position: the dot's index plus seven keeps the dot and six
                    // decimals.
                    point += 7;
                    if (pieces[i].length() <= point) {
                        dbRemoveSB.append(pieces[i]);
                        dbRemove = String.valueOf(dbRemoveSB);
                    } else {
                        // For 0.6666666666666666 the dot is at 1 and the cut at 8; the digit read
                        // there by ActivityHelpers.digitAt is 6, and as it is 5 or more, 1e-06 is
                        // added through UiHelper2.addToParsedString before cutting, giving
                        // "0.666667".
                        int extra = ActivityHelpers.digitAt(pieces[i], point);
                        if (extra >= 5) {
                            pieces[i] = UiHelper2.addToParsedString(pieces[i], 1e-06).substring(0, point);
                        } else {
                            pieces[i] = pieces[i].substring(0, point);
                        }
                        dbRemoveSB.append(pieces[i]);
                        dbRemove = String.valueOf(dbRemoveSB);
                    }
                } else {
                    dbRemoveSB.append(pieces[i]);
                    dbRemove = String.valueOf(dbRemoveSB);
                }
            }

            String removeExtraZero = dbRemove;
            // The rebuilt text is parsed back into the double, so "1.234568E-5" keeps its
            // exponent.
            d = Double.parseDouble(removeExtraZero);
        }
        dexpr = String.valueOf(d);
        inputField.setText(dexpr);
        inputField.setSelection(inputField.length());

        // Input font steps: up to 16 characters at 20, 17 or 18 at 16, 19 or more at 12.
        if (inputField.getText().length() <= 16) {
            inputField.setTextSize(20);
        } else if (inputField.getText().length() >= 17 && inputField.getText().length() <= 18) {
            inputField.setTextSize(16);
        } else if (inputField.getText().length() >= 19) {
            inputField.setTextSize(12);
        }

        // Results are refreshed from the rounded value before the keypad is hidden.
        updateConversions();
        tableLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the screen: inflates the layout, sets up banner and interstitial when nothing has
     * been purchased, binds every view and alias, restores banner padding and favourite state,
     * loads the look and theme and calls applyTheme, reads sound and vibration, shows the welcome
     * sheet for its first two counts and registers the back-press callback. The order matters:
     * applyTheme calls paraclicked, which needs prefs, the cell and et aliases and the result
     * views already assigned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_mass);
        // The system keyboard stays hidden; together with setShowSoftInputOnFocus(false) below,
        // the on-screen keys are the only way to type.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootLayout = findViewById(R.id.mainlayout);

        bannerContianer = findViewById(R.id.bannerContianer);
        bannerContainer = bannerContianer;
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // All ad setup is skipped once "alreadypurchased_st" is true; adView and bannerAdView then
        // stay null.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {

            // MobileAds.initialize gets an EmptyCallback built with code 21 as its completion
            // listener.
            MobileAds.initialize(UCMass.this, new EmptyCallback(21));//admob ads initialization for banner//
            adView = new AdView(this);
            bannerAdView = adView;
            adView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView gets the banner container and the AdView and returns
            // the builder used for this request.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContianer, adView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            //banner height gained//
            Display display = getWindowManager().getDefaultDisplay();
            // The adaptive banner width is the screen width in dp: 1080 pixels at density 2.75
            // gives 392.7, cast to 392.
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( UCMass.this, adWidth);
            adView.setAdSize(adSize);
            // bannerHeight is this size's pixel height; comparing it with bannerHeight2 later
            // decides whether updateBannerHeight changes the layout.
            bannerHeight = (float) adSize.getHeightInPixels( this );
            // end of banner height gained//
            adView.setVisibility( View.INVISIBLE );
            adView.loadAd(adRequest);
            adView.setAdListener(new MassAdCallback(this, 0));

//interstitial code begin

            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                // The first interstitial load is also skipped when "no_adv_enabled_st" is set; its
                // result goes to a MassHolder with code 0.
                AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
                InterstitialAd.load( this, getResources().getString(R.string.interstitialid), adRequest2, new MassHolder(this, 0));
            }

//Interstitial code end

        }


        // Created here once and reused by showAdBreak.
        dialog = new Dialog(UCMass.this);
        previewText = findViewById(R.id.quntity_text);
        scrollView = findViewById(R.id.srv_buttonconsist);//for theme usage

        tableLayout = findViewById(R.id.all_number_button);
        LinearLayout hodPan = findViewById(R.id.allbuttonlayout);

        inputField = findViewById(R.id.enterText);
        // Focus and cursor still work, but touching the field does not open the system keyboard.
        inputField.setShowSoftInputOnFocus(false);

        tableLayout = findViewById(R.id.all_number_button);
        keyButton1 = findViewById(R.id.b_one_para);
        actionButton0 = findViewById(R.id.b_two_para);
        actionButton1 = findViewById(R.id.b_three_para);
        actionButton2 = findViewById(R.id.b_four_para);
        actionButton3 = findViewById(R.id.b_five_para);
        actionButton4 = findViewById(R.id.b_six_para);
        actionButton5 = findViewById(R.id.b_seven_para);
        actionButton6 = findViewById(R.id.b_eight_para);
        actionButton7 = findViewById(R.id.b_nine_para);
        actionButton8 = findViewById(R.id.b_ten_para);
        actionButton9 = findViewById(R.id.b_elevation_para);
        actionButton10 = findViewById(R.id.b_tvelev_para);
        actionButton11 = findViewById(R.id.b_thirteen_para);
        actionButton12 = findViewById(R.id.b_forteen_para);
        actionButton13 = findViewById(R.id.b_fifteen_para);
        // cellN is the unit button for flagint N, the mapping paraclicked relies on.
        cell1 = keyButton1;
        cell2 = actionButton0;
        cell3 = actionButton1;
        cell4 = actionButton2;
        cell5 = actionButton3;
        cell6 = actionButton4;
        cell7 = actionButton5;
        cell8 = actionButton6;
        cell9 = actionButton7;
        cell10 = actionButton8;
        cell11 = actionButton9;
        cell12 = actionButton10;
        cell13 = actionButton11;
        cell14 = actionButton12;
        cell15 = actionButton13;
        // Second names used by play(), paraclicked, the keypad handlers and the backspace handler.
        rootContainer = rootLayout;
        rootCategoryTable = tableLayout;
        etmain = inputField;
        et = previewText;


        displayCell1 = findViewById(R.id.one_para_text);
        displayCell2 = findViewById(R.id.second_para_text);
        displayCell3 = findViewById(R.id.three_para_text);
        displayCell4 = findViewById(R.id.four_para_text);
        displayCell5 = findViewById(R.id.five_para_text);
        displayCell6 = findViewById(R.id.six_para_text);
        displayCell7 = findViewById(R.id.seven_para_text);
        displayCell8 = findViewById(R.id.eight_para_text);
        displayCell9 = findViewById(R.id.nine_para_text);
        displayCell10 = findViewById(R.id.ten_para_text);
        displayCell11 = findViewById(R.id.elevation_para_text);
        displayCell15 = findViewById(R.id.tvelve_para_text);
        displayCell14 = findViewById(R.id.thirteen_para_text);
        bottomLabel = findViewById(R.id.forteen_para_text);
        displayCell12 = findViewById(R.id.fifteen_para_text);
        // displayValueTextView12 to 15 point at displayCell15, displayCell14, bottomLabel and
        // displayCell12, so these names follow screen order for the font-size control.
        displayValueTextView1 = displayCell1;
        displayValueTextView2 = displayCell2;
        displayValueTextView3 = displayCell3;
        displayValueTextView4 = displayCell4;
        displayValueTextView5 = displayCell5;
        displayValueTextView6 = displayCell6;
        displayValueTextView7 = displayCell7;
        displayValueTextView8 = displayCell8;
        displayValueTextView9 = displayCell9;
        displayValueTextView10 = displayCell10;
        displayValueTextView11 = displayCell11;
        displayValueTextView12 = displayCell15;
        displayValueTextView13 = displayCell14;
        displayValueTextView14 = bottomLabel;
        displayValueTextView15 = displayCell12;

        // The keypad starts visible.
        tableLayout.setVisibility(View.VISIBLE);

        //retaining the data after closing the activity and other
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        //favourite button: show a filled star when this activity is one of the two favourites
        activityNumber = prefs.getInt("activity_number_selected_st", 0);
        // The star fills when this screen's number matches either favourite slot; defaults 233 and
        // 198 apply when the slots were never saved.
        favouriteButton1 = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = prefs.getInt("2_favourite_button_st", 198);
        if (favouriteButton1 == activityNumber || favouriteButton2 == activityNumber) {
            ImageView starShowhide = findViewById(R.id.top_bar_button_2);
            starShowhide.setImageResource(R.drawable.star_fill);
        }

        //banner height getting from sharedprefrence
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            // After a purchase no banner exists, so no padding is reserved.
            bannerHeight2 = 0;
        } else if (!prefs.getBoolean("alreadypurchased_st", false)) {
            // The saved height is applied at once with the same padding, weight and margins as
            // updateBannerHeight, so the layout does not shift when the banner arrives; a saved
            // value equal to the new banner height makes updateBannerHeight do nothing.
            bannerHeight2 = prefs.getFloat("banner_height_st", 0);
            if (bannerHeight2 != 0) {
                rootLayout.setPadding(0, Math.round(bannerHeight2), 0, 0);// padding above the main layout to leave room for the banner
                // tablerLayoutParams
                TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                float weightq = 1.15f;
                tableLayoutParams.weight = weightq;
                int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                int top = 0;
                int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                int bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                tableLayoutParams.setMargins(left, top, right, bottom);
                tableLayout.setLayoutParams(tableLayoutParams);
            }
        }

        //getting data from shared prefrence day night mode
        dayNightMode = prefs.getBoolean("dayornight_st", false);
        // darkModeFlag is the copy paraclicked reads; it must be set before applyTheme calls
        // paraclicked.
        darkModeFlag = dayNightMode;
        // Theme 2 applies when no theme was saved.
        themeColor = prefs.getInt("theme_color_store_st", 2);
        themeIndex = themeColor;
        //applying theme after getting details regarding the theme
        applyTheme();
        //button sound vibration boolean values retriving
        butsound = prefs.getBoolean("buttonsound_st", true);
        butvib = prefs.getBoolean("buttonvibration_st", false);
        // These copies are made after applyTheme, so the paraclicked call inside applyTheme plays
        // no sound and no vibration on a fresh instance.
        buttonSoundEnabled = butsound;
        buttonVibrationEnabled = butvib;
        //other tracking values are read but not used here
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);

        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }

        //touch listener on the input field
        inputField.setOnTouchListener(new ButtonTouchListener( this, 4));

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Editor handed to BottomTipClickListener together with the count array, so the listener
        // can write preferences.
        SharedPreferences.Editor editor = prefs.edit();

        // A one-element array lets BottomTipClickListener read and change the count held here; the
        // sheet is shown for stored counts 0 and 1.
        int[] kupTop = { prefs.getInt("bottom_tip_0_count_st", 0) };
        // the welcome tip is shown while it has been seen at most once
        if (kupTop[0] <= 1) {
            // A separate Dialog from the shared one, so the welcome sheet and the ad-break sheet
            // never share content.
            Dialog welcomeDialog = new Dialog(UCMass.this);
            welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            welcomeDialog.setContentView(R.layout.bottom_welcome);

            TextView bottomMainText0 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomMainText1 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomMainText2 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomMainText3 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bottomMainText4 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView tbottomButton0 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_button_0);
            tbottomButton0.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomButton0 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bottomTip = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip line is hidden on this sheet.
            bottomTip.setVisibility(View.GONE);
            ImageView imageView0 = (ImageView) welcomeDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = (ImageView) welcomeDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = (ImageView) welcomeDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = (ImageView) welcomeDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrlW = (ScrollView) welcomeDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout llBW = (LinearLayout) welcomeDialog.findViewById(R.id.bottom_welcome_linear_layout);

            int colorWhite = getResources().getColor(R.color.white);
            int colorBlack = getResources().getColor(R.color.black);

            // accent and major are the theme's first and second colours, read through the
            // colorsArray alias.
            ColorStateList accent = colorsArray[1];
            ColorStateList major = colorsArray[2];

            tbottomButton0.setBackgroundTintList(accent);

            View view0 = welcomeDialog.findViewById(R.id.welcome_view_0);
            View view1 = welcomeDialog.findViewById(R.id.welcome_view_1);
            View view2 = welcomeDialog.findViewById(R.id.welcome_view_2);
            View view3 = welcomeDialog.findViewById(R.id.welcome_view_3);
            View view4 = welcomeDialog.findViewById(R.id.welcome_view_4);

            view0.setBackgroundTintList(major);
            view1.setBackgroundTintList(major);
            view2.setBackgroundTintList(major);
            view3.setBackgroundTintList(major);
            view4.setBackgroundTintList(major);

            ColorStateList theme_welcome;

            // In the light look the button gets black text while flag 0 is set; in the dark look
            // it gets black text only when flag 0 was cleared, the same reversed sense as the
            // keys.
            if (dayNightMode) {
                theme_welcome = UnitColorUtils.getMassColorList(this, R.color.black);
                llBW.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomButton0.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomMainText4, colorBlack);
                bottomButton0.setTextColor(colorBlack);
                bottomMainText4.setTextColor(colorBlack);
                bottomMainText0.setTextColor(colorBlack);
                bottomMainText1.setTextColor(colorBlack);
                bottomMainText2.setTextColor(colorBlack);
                bottomMainText3.setTextColor(colorBlack);
                if (_cacheBooleans[0]) {
                    tbottomButton0.setTextColor(theme_welcome);
                }
            } else {
                theme_welcome = UnitColorUtils.getMassColorList(this, R.color.white);
                ColorStateList textColorTheme = ColorStateList.valueOf(getResources().getColor(R.color.black));
                llBW.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomButton0.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomMainText4, colorWhite);
                bottomButton0.setTextColor(colorWhite);
                bottomMainText4.setTextColor(colorWhite);
                bottomMainText0.setTextColor(colorWhite);
                bottomMainText1.setTextColor(colorWhite);
                bottomMainText2.setTextColor(colorWhite);
                bottomMainText3.setTextColor(colorWhite);
                if (!_cacheBooleans[0]) {
                    tbottomButton0.setTextColor(textColorTheme);
                }
            }
            bottomMainText4.setText(getResources().getString(R.string.tip_text_26));
            bottomMainText0.setText(getResources().getString(R.string.tip_text_27));
            bottomMainText1.setText(getResources().getString(R.string.tip_text_28));
            bottomMainText2.setText(getResources().getString(R.string.tip_text_29));
            bottomMainText3.setText(getResources().getString(R.string.tip_text_30));
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            bottomButton0.setText(getResources().getString(R.string.tip_text_1));
            // UiHelper2.showDialogWithListener attaches a BottomTipClickListener (code 16, holding
            // the dialog, count array and editor) to the button and receives MATCH_PARENT by
            // WRAP_CONTENT; CalcHelpers.setDialogBackground returns window layout params whose
            // window animation is set here.
            CalcHelpers.setDialogBackground(0, UiHelper2.showDialogWithListener(tbottomButton0, new BottomTipClickListener(this, welcomeDialog, kupTop, editor, 16), welcomeDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), welcomeDialog).windowAnimations = R.style.DialogAnimation;
            welcomeDialog.getWindow().setGravity(Gravity.BOTTOM);
            // One second later a MassShareImageTask with code 19 runs on the main thread with the
            // sheet's scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this, scrlW, 19), 1000);
        }
        // Back presses go to a BackPressCallback with code 24, registered against this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 24));

    }

    /* =======================================================================
       Favourite bottom sheet — lottie animation
       ======================================================================= */

    public void open_fav_bottom_dialog(View v) {
        // Opens the favourite setup bottom sheet: cancel and reset take the theme's second colour,
        // title and divider the first, texts follow the contrast flags, cancel gets
        // MassDialogActionListener code 4 and reset code 0, and a Lottie animation is picked in
        // rotation.
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout parent_linear = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView p_ok           = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView p_cancel       = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView p_reset        = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView p_title        = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View line       = dialog.findViewById(R.id.favourite_setup_view);

        p_cancel.setBackgroundTintList(buttonColors[2]);
        p_reset.setBackgroundTintList(buttonColors[2]);

        p_title.setBackgroundTintList(buttonColors[1]);
        line.setBackgroundTintList(buttonColors[1]);

        // Light look: black text where a flag is set. Dark look: white where a flag is set,
        // otherwise black, held in the local named green.
        if (dayNightMode) {
            getResources().getColor(R.color.black);
            p_ok.setTextColor(getResources().getColor(R.color.black));
            parent_linear.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList block = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) p_title.setTextColor(block);
            if (themeFlags[1]) { p_cancel.setTextColor(block); p_reset.setTextColor(block); }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList green = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList white = UnitColorUtils.getMassColorList(this, R.color.white);
            if (themeFlags[0]) p_title.setTextColor(white);     else p_title.setTextColor(green);
            if (themeFlags[1]) { p_reset.setTextColor(white); p_cancel.setTextColor(white); }
            else               { p_reset.setTextColor(green);  p_cancel.setTextColor(green); }
        }

        p_cancel.setOnClickListener(new MassDialogActionListener(this, dialog, 4));
        p_reset.setOnClickListener( new MassDialogActionListener(this, dialog, 0));

        // ── Lottie animation — picks next anim in sequence ─────────────────
        LottieAnimationView lottie = dialog.findViewById(R.id.favourite_lottie_anim);
        // Own rotation counter under "favourite_setup_random_anim_st", with the same plus-one and
        // wrap-above-3 rule as showAdBreak.
        int anim_st = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (anim_st > 3) anim_st = 0;
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", anim_st);
        switch (anim_st) {
            case 0: lottie.setAnimation(R.raw.animation_lottie_1); break;
            case 1: lottie.setAnimation(R.raw.animation_lottie_2); break;
            case 2: lottie.setAnimation(R.raw.animation_lottie_3); break;
            case 3: lottie.setAnimation(R.raw.animation_lottie_4); break;
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT for the sheet window.
        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0,
                CalcHelpers.showDialogWindow(dialog, -1, -2), dialog);
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /* =======================================================================
       Share sheet (PDF / Image / Text)
       ======================================================================= */

    public void share_text_image_pdf(View v) {
        // Opens the share sheet with text, image and PDF rows wired to MassDialogActionListener
        // codes 1, 2 and 3; only the light look recolours it, the dark look keeps the layout
        // colours.
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout s_main         = dialog.findViewById(R.id.share_main_layout);
        LinearLayout s_text         = dialog.findViewById(R.id.text_share_layout);
        LinearLayout s_image        = dialog.findViewById(R.id.image_share_layout);
        LinearLayout s_pdf          = dialog.findViewById(R.id.pdf_share_layout);
        TextView s_choose           = dialog.findViewById(R.id.choose_text);
        TextView s_text_      = dialog.findViewById(R.id.text_share_text);
        TextView s_image_      = dialog.findViewById(R.id.image_share_text);
        TextView s_pdf_       = dialog.findViewById(R.id.pdf_share_text);
        ImageView s_text_image   = dialog.findViewById(R.id.text_share_image);
        ImageView s_image_image  = dialog.findViewById(R.id.image_share_image);
        ImageView s_pdf_image    = dialog.findViewById(R.id.pdf_share_image);

        if (dayNightMode) {
            s_main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            s_choose.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            s_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            s_image.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            s_pdf.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            s_choose.setTextColor(getResources().getColor(R.color.black));
            s_text_.setTextColor(getResources().getColor(R.color.black));
            s_image_.setTextColor(getResources().getColor(R.color.black));
            s_pdf_.setTextColor(getResources().getColor(R.color.black));
            s_text_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            s_image_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, s_pdf_image);
        }

        s_text.setOnClickListener( new MassDialogActionListener(this, dialog, 1));
        s_image.setOnClickListener(new MassDialogActionListener(this, dialog, 2));
        s_pdf.setOnClickListener(  new MassDialogActionListener(this, dialog, 3));

        // Shown first, then sized to full width and content height and anchored at the bottom.
        dialog.show();
        dialog.getWindow().setLayout(-1, -2);
        WindowManager.LayoutParams lp2 = CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog);
        lp2.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /* =======================================================================
       Utility helpers
       ======================================================================= */

    // Converts the value and cuts it to six decimals, rounding on the seventh;
    // any operator other than a single leading minus gives NaN.
    public final Double getRoundedResult(Double value) {
        // Removing "E-" from this copy first keeps an exponent's minus sign from counting as an
        // operator: "1.5E-3" is checked as "1.5E3".
        String rawInput = inputField.getText().toString().replace("E-", "E");
        String result;
        double roundedValue = 0.0;

        // First branch, no operator at all: the factor and the field's value read by
        // UiHelper2.readDouble go to UiHelper2.multiplyDoubles, and the returned text is parsed
        // directly when it has no dot or a positive exponent.
        if (!rawInput.contains("÷") && !rawInput.contains("×") && !rawInput.contains("+")
                && !rawInput.contains("-")) {
            result = UiHelper2.multiplyDoubles(value, UiHelper2.readDouble(inputField));
            if (!result.contains(".") || (result.contains("E") && !result.contains("E-"))) {
                roundedValue = Double.parseDouble(result);
            } else {
                // Same split and six-decimal rounding as equal_button. For a product printed as
                // 257.21999999999997 the dot is at 3 and maxLen is 10; the digit there is 9, so
                // 1e-6 is added before cutting to 257.220000, which parses as 257.22.
                String[] splitResult = result.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");
                String viewResult = "";
                for (int c = 0; c < splitResult.length; c++) {
                    if (splitResult[c].matches("[0-9.]+.")) {
                        int dotIndex = splitResult[c].indexOf(".");
                        int maxLen = dotIndex + 7;
                        if (splitResult[c].length() > maxLen) {
                            int nextDigit = ActivityHelpers.digitAt(splitResult[c], maxLen);
                            if (nextDigit >= 5) {
                                splitResult[c] = UiHelper2.addToParsedString(splitResult[c], 1E-6);
                                splitResult[c] = splitResult[c].substring(0, maxLen);
                            } else {
                                splitResult[c] = splitResult[c].substring(0, maxLen);
                            }
                        }
                    }
                    stringBuilder.append(splitResult[c]);
                    viewResult = String.valueOf(stringBuilder);
                }
                roundedValue = Double.parseDouble(viewResult);
            }
        } else if (rawInput.contains("-") && !rawInput.contains("÷") && !rawInput.contains("×")
                && !rawInput.contains("+") && rawInput.indexOf("-") == 0
                && !rawInput.substring(1).contains("-")) {
            // Second branch, a single minus at the start such as "-3", is handled exactly like the
            // first; "5-3" or "--3" fall through to NaN.
            result = UiHelper2.multiplyDoubles(value, UiHelper2.readDouble(inputField));
            if (!result.contains(".") || (result.contains("E") && !result.contains("E-"))) {
                roundedValue = Double.parseDouble(result);
            } else {
                String[] splitResult = result.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");
                String viewResult = "";
                for (int c = 0; c < splitResult.length; c++) {
                    if (splitResult[c].matches("[0-9.]+.")) {
                        int dotIndex = splitResult[c].indexOf(".");
                        int maxLen = dotIndex + 7;
                        if (splitResult[c].length() > maxLen) {
                            int nextDigit = ActivityHelpers.digitAt(splitResult[c], maxLen);
                            if (nextDigit >= 5) {
                                splitResult[c] = UiHelper2.addToParsedString(splitResult[c], 1E-6);
                                splitResult[c] = splitResult[c].substring(0, maxLen);
                            } else {
                                splitResult[c] = splitResult[c].substring(0, maxLen);
                            }
                        }
                    }
                    stringBuilder.append(splitResult[c]);
                    viewResult = String.valueOf(stringBuilder);
                }
                roundedValue = Double.parseDouble(viewResult);
            }
        } else {
            // Any other operator, or a minus that is not at the start, gives NaN, which
            // updateConversions shows as text in the last result.
            roundedValue = Double.parseDouble("NaN");
        }
        return roundedValue;
    }

    /**
     * Resets all fifteen unit buttons to the unselected style: text black in the light look and
     * white in the dark look, background empty_button_night. paraclicked calls it through
     * BacColor2 before highlighting the chosen button, so only one button shows the selection at a
     * time.
     */
    public final void applyTheme2() {
        int theme = dayNightMode ? R.color.black : R.color.white;
        // keyButton1 gets its colour directly; the other fourteen go through
        // UnitColorUtils.setMassButtonColor with the same colour id.
        keyButton1.setTextColor(getResources().getColor(theme));
        UnitColorUtils.setMassButtonColor(this, theme, actionButton0);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton1);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton2);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton3);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton4);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton5);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton6);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton7);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton8);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton9);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton10);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton11);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton12);
        UnitColorUtils.setMassButtonColor(this, theme, actionButton13);
        keyButton1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton0.setBackgroundResource(R.drawable.empty_button_night);
        actionButton1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton2.setBackgroundResource(R.drawable.empty_button_night);
        actionButton3.setBackgroundResource(R.drawable.empty_button_night);
        actionButton4.setBackgroundResource(R.drawable.empty_button_night);
        actionButton5.setBackgroundResource(R.drawable.empty_button_night);
        actionButton6.setBackgroundResource(R.drawable.empty_button_night);
        actionButton7.setBackgroundResource(R.drawable.empty_button_night);
        actionButton8.setBackgroundResource(R.drawable.empty_button_night);
        actionButton9.setBackgroundResource(R.drawable.empty_button_night);
        actionButton10.setBackgroundResource(R.drawable.empty_button_night);
        actionButton11.setBackgroundResource(R.drawable.empty_button_night);
        actionButton12.setBackgroundResource(R.drawable.empty_button_night);
        actionButton13.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Builds today's date in the format chosen by "date_format_selected_st" (default 3,
     * day/month/year with slashes). monthLabels starts with a placeholder so Calendar's zero-based
     * month plus one indexes it directly, and numeric days and months are zero-padded: day 7 and
     * month 9 in format 3 give "07/09/" followed by the year. Unknown format numbers return an
     * empty string.
     */
    public final String getFormattedDate() {
        int dateFormat = prefs.getInt("date_format_selected_st", 3);
        String[] monthLabels = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day   = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year  = calendar.get(Calendar.YEAR);

        String separator3;
        switch (dateFormat) {
            case 0:
                // dd Mmm yyyy
                separator3 = day < 10 ? "0" + day : String.valueOf(day);
                separator3 += " ";
                separator3 = separator3 + monthLabels[month];
                separator3 += " ";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 1:
                // Mmm dd yyyy
                separator3 = monthLabels[month];
                separator3 += (day < 10 ? " 0" : " ");
                separator3 = separator3 + String.valueOf(day);
                separator3 += " ";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 2:
                // Mmm dd,yyyy
                separator3 = monthLabels[month];
                separator3 += (day < 10 ? " 0" : " ");
                // Format 2 puts the comma directly before the year, with no space.
                separator3 = separator3 + String.valueOf(day) + ",";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 3:
                // dd/mm/yyyy
                separator3 = day < 10 ? "0" + day : String.valueOf(day);
                separator3 += (month < 10 ? "/0" : "/");
                separator3 = separator3 + String.valueOf(month);
                separator3 += "/";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 4:
                // mm/dd/yyyy
                separator3 = month < 10 ? "0" + month : String.valueOf(month);
                separator3 += (day < 10 ? "/0" : "/");
                separator3 = separator3 + String.valueOf(day);
                separator3 += "/";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 5:
                // dd.mm.yyyy
                separator3 = day < 10 ? "0" + day : String.valueOf(day);
                separator3 += (month < 10 ? ".0" : ".");
                separator3 = separator3 + String.valueOf(month);
                separator3 += ".";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 6:
                // dd-mm-yyyy
                separator3 = day < 10 ? "0" + day : String.valueOf(day);
                separator3 += (month < 10 ? "-0" : "-");
                separator3 = separator3 + String.valueOf(month) + "-";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 7:
                // yyyy-mm-dd
                separator3 = String.valueOf(year);
                separator3 += (month < 10 ? "-0" : "-");
                separator3 = separator3 + String.valueOf(month);
                separator3 += (day < 10 ? "-0" : "-");
                separator3 = separator3 + String.valueOf(day);
                break;
            default:
                separator3 = "";
                break;
        }

        String dayMonthYear = String.valueOf(day) + "/" + month + "/" + year;
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long dateMs = sdf.parse(dayMonthYear).getTime();
            new DateTime(dateMs).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return separator3;
    }

    /**
     * Names for displayCell15, displayCell14, bottomLabel and displayCell12, assigned in onCreate.
     */
    public TextView displayValueTextView12;
    public TextView displayValueTextView13;
    public TextView displayValueTextView14;
    public TextView displayValueTextView15;

    /**
     * cellN is the unit button for flagint N: cell1 is keyButton1 and cell2 to cell15 are
     * actionButton0 to 13.
     */
    public Button cell1;
    public Button cell2;
    public Button cell3;
    public Button cell4;
    public Button cell5;
    public Button cell6;
    public Button cell7;
    public Button cell8;
    public Button cell9;
    public Button cell10;
    public Button cell11;
    public Button cell12;
    public Button cell13;
    public Button cell14;
    public Button cell15;

    public RelativeLayout rootContainer;
    /**
     * Preferences reopened by back_button each time it runs.
     */
    public SharedPreferences sp;
    public TableLayout rootCategoryTable;
    public EditText etmain;
    public TextView et;

    public TextView displayValueTextView1;
    public TextView displayValueTextView2;
    public TextView displayValueTextView3;
    public TextView displayValueTextView4;
    public TextView displayValueTextView5;
    public TextView displayValueTextView6;
    public TextView displayValueTextView7;
    public TextView displayValueTextView8;
    public TextView displayValueTextView9;
    public TextView displayValueTextView10;
    public TextView displayValueTextView11;
    /**
     * Copy of dayNightMode for paraclicked, set in onCreate before applyTheme.
     */
    public boolean darkModeFlag = true;
    /**
     * Selected source unit, 1 to 15 matching cell1 to cell15; the default 1 means the first
     * paraclicked call from applyTheme highlights the first unit button.
     */
    public int flagint = 1;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean storagePermissionGranted = false;

    /**
     * Same array as themeColorIds; paraclicked uses slot 1, the theme's first colour id, as the
     * selected button's background resource.
     */
    public final int[] textSizeSet = themeColorIds;

    /**
     * Clearing the input makes updateConversions see empty text and reset every result to 0.
     */
    public void allClrearbutton_push(View view) {
        play();  // touch feedback hook
        etmain.setText("");
        ConvertUnits();
    }

    /**
     * Returns to MainActivity and finishes. Without a purchase, showAdBreak is tried first; when
     * it shows an ad this method returns without starting MainActivity or finishing.
     */
    public void back_button(View view) {
        play();
        Intent intent;

        sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        if (sp.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(UCMass.this, MainActivity.class);
        } else if (showAdBreak()) {
            return;
        } else {
            intent = new Intent(UCMass.this, MainActivity.class);
        }

        startActivity(intent);
        finish();
    }

    public void backspacebutton_push(View view) {
        play();  // delete feedback hook
        // Cursor position: the character before it is deleted
        int selectionIndex = etmain.getSelectionStart();
        // Current text length
        int textLength = etmain.getText().length();

        // Remove the character before the cursor when the cursor is not at the start and the text is not empty
        if (selectionIndex != 0) {
            if (textLength != 0) {
                SpannableStringBuilder spanEditableText = (SpannableStringBuilder) etmain.getText();
                // With "123" and the cursor after 3, characters 2 to 3 are removed, giving "12"
                // with the cursor at 2.
                int bufferStartIndex = selectionIndex - 1;
                spanEditableText.replace(bufferStartIndex, selectionIndex, "");
                etmain.setText(spanEditableText);  // Push: updated builder content to the EditText
                etmain.setSelection(bufferStartIndex);  // Settle: cursor at the deletion point
                ConvertUnits();  // Process: request an update to the unit conversions
            }
        }
    }

    /**
     * After an operator is inserted, getRoundedResult yields NaN for the last result until
     * equal_button turns the expression into one number.
     */
    public void dividebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.divideText));
        ConvertUnits();
    }

    /**
     * A second decimal sign makes updateConversions reset all results to 0.
     */
    public void dotbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.decimalText));
        ConvertUnits();
    }

    /**
     * Inserts the doublezerotext string in one step and recomputes.
     */
    public void doublezerobutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.doublezerotext));
        ConvertUnits();
    }

    /**
     * Unit buttons only set flagint and let paraclicked restyle and recompute.
     */
    public void eight_para_button_push(View view) {
        flagint = 8;
        paraclicked();
    }

    public void eightbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.eightText));
        ConvertUnits();
    }

    /**
     * The elevation button sets flagint 11, matching cell11 and displayCell11.
     */
    public void elevation_para_button_push(View view) {
        flagint = 11;
        paraclicked();
    }

    /**
     * flagint 15 selects cell15, whose factor-1.0 entry is the one shown in displayCell12.
     */
    public void fifteen_para_button_push(View view) {
        flagint = 15;
        paraclicked();
    }

    public void five_para_button_push(View view) {
        flagint = 5;
        paraclicked();
    }

    public void fivebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.fiveText));
        ConvertUnits();
    }

    /**
     * flagint 14 selects cell14, whose result slot is bottomLabel.
     */
    public void forteen_para_button_push(View view) {
        flagint = 14;
        paraclicked();
    }

    public void four_para_button_push(View view) {
        flagint = 4;
        paraclicked();
    }

    public void fourbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.fourText));
        ConvertUnits();
    }

    /**
     * Hides the keypad; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View view) {
        play();
        rootCategoryTable.setVisibility(View.GONE);
    }

    /**
     * Shows the keypad hidden by equal_button or keyboarddownbutton_push.
     */
    public void keyupdownbutton_push(View view) {
        play();
        rootCategoryTable.setVisibility(View.VISIBLE);
    }

    /**
     * A minus at the start is read as a negative number; any later minus makes the last result
     * NaN.
     */
    public void minusbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.subtractText));
        ConvertUnits();
    }

    public void multiplybutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.multiplyText));
        ConvertUnits();
    }

    public void nine_para_button_push(View view) {
        flagint = 9;
        paraclicked();
    }

    public void ninebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.nineText));
        ConvertUnits();
    }

    /**
     * Only the first grant result is checked and the request code is not compared, so any
     * permission answer updates storagePermissionGranted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        storagePermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;  // grant flag
    }

    /**
     * flagint 1 selects cell1, the keyButton1 object.
     */
    public void one_para_button_push(View view) {
        flagint = 1;
        paraclicked();
    }

    public void onebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.oneText));
        ConvertUnits();
    }

    public void opendevloperpagebutton_push(View view) {
        play();  // Opens the developer page
        // Opens the devloperpage string as a URI with an ACTION_VIEW intent, then finishes this
        // screen.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.addText));
        ConvertUnits();
    }

    public void seven_para_button_push(View view) {
        flagint = 7;
        paraclicked();
    }

    public void sevenbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.sevenText));
        ConvertUnits();
    }

    public void six_para_button_push(View view) {
        flagint = 6;
        paraclicked();
    }

    public void sixbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.sixText));
        ConvertUnits();
    }

    /**
     * flagint 16 matches no case in paraclicked or updateConversions, so this shows the keypad and
     * plays feedback without changing the selection style or results.
     */
    public void sixteen_para_button_push(View view) {
        flagint = 16;
        paraclicked();
    }

    public void ten_para_button_push(View view) {
        flagint = 10;
        paraclicked();
    }

    /**
     * flagint 12 selects cell12, whose result slot is displayCell15.
     */
    public void tevele_para_button_push(View view) {
        flagint = 12;
        paraclicked();
    }

    /**
     * flagint 13 selects cell13, whose result slot is displayCell14.
     */
    public void thirteen_para_button_push(View view) {
        flagint = 13;
        paraclicked();
    }

    public void three_para_button_push(View view) {
        flagint = 3;
        paraclicked();
    }

    public void threebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.threeText));
        ConvertUnits();
    }

    /**
     * flagint 2 selects cell2, the actionButton0 object.
     */
    public void twi_para_button_push(View view) {
        flagint = 2;
        paraclicked();
    }

    public void twobutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.twoText));
        ConvertUnits();
    }

    /**
     * Makes flagint's button the selected unit: shows the keypad, copies the button's label and
     * size to the preview, resets every button through BacColor2, paints the chosen one with the
     * theme's first colour and a contrasting text colour, then recomputes the results.
     */
    public final void paraclicked() {
        play();
        // getTextSize returns pixels while setTextSize takes sp, so the size is divided by
        // scaledDensity: 44 pixels at 2.75 gives 16 sp.
        final float virtualDisplayMetricsDensity = getResources().getDisplayMetrics().scaledDensity; // scaled pixel density
        rootCategoryTable.setVisibility(View.VISIBLE);
        switch (flagint) {
            case 1:
                et.setText(cell1.getText());
                et.setTextSize(cell1.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                // textSizeSet[1] is the theme's first colour resource id, used here as a
                // background resource.
                cell1.setBackgroundResource(textSizeSet[1]);
                // Text colour from look and flag 0: light look with the flag set gives black,
                // light with it cleared white, dark with it set white, dark with it cleared black.
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell1.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell1.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell1.setTextColor(getResources().getColor(R.color.black));
                }
                // Results are recomputed for the newly selected unit before returning.
                ConvertUnits();
                return;
            // Cases 2 to 15 repeat case 1 for their own cell.
            case 2:
                et.setText(cell2.getText());
                et.setTextSize(cell2.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell2.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell2.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell2.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell2.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 3:
                et.setText(cell3.getText());
                et.setTextSize(cell3.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell3.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell3.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell3.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell3.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell3.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 4:
                et.setText(cell4.getText());
                et.setTextSize(cell4.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell4.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell4.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell4.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell4.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell4.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 5:
                et.setText(cell5.getText());
                et.setTextSize(cell5.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell5.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell5.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell5.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell5.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell5.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 6:
                et.setText(cell6.getText());
                et.setTextSize(cell6.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell6.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell6.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell6.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell6.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell6.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 7:
                et.setText(cell7.getText());
                et.setTextSize(cell7.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell7.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell7.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell7.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell7.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell7.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 8:
                et.setText(cell8.getText());
                et.setTextSize(cell8.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell8.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell8.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell8.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell8.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell8.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 9:
                et.setText(cell9.getText());
                et.setTextSize(cell9.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell9.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell9.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell9.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell9.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell9.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 10:
                et.setText(cell10.getText());
                et.setTextSize(cell10.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell10.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell10.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell10.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell10.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell10.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 11:
                et.setText(cell11.getText());
                et.setTextSize(cell11.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell11.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell11.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell11.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell11.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell11.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 12:
                et.setText(cell12.getText());
                et.setTextSize(cell12.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell12.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell12.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell12.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell12.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell12.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 13:
                et.setText(cell13.getText());
                et.setTextSize(cell13.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell13.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell13.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell13.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell13.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell13.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 14:
                et.setText(cell14.getText());
                et.setTextSize(cell14.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell14.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell14.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell14.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell14.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell14.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 15:
                et.setText(cell15.getText());
                et.setTextSize(cell15.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell15.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell15.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell15.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell15.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell15.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            // Any other flagint, such as 16, only leaves the keypad shown.
            default:
        }
    }

    // Reduces display text field size based on the character length to avoid overflow
    public final void DisplayvaluetextviewFontSizeControl() {
        // Result font steps: up to 14 characters at 20, 15 to 18 at 16, 19 or more at 12; a
        // 16-character result such as "1.2345678901E-10" drops to 16.
        if (displayValueTextView1.getText().length() <= 14) {
            displayValueTextView1.setTextSize(20.0f);
        } else if (displayValueTextView1.getText().length() >= 15 && displayValueTextView1.getText().length() <= 18) {
            displayValueTextView1.setTextSize(16.0f);
        } else if (displayValueTextView1.getText().length() >= 19) {
            displayValueTextView1.setTextSize(12.0f);
        }
        if (displayValueTextView2.getText().length() <= 14) {
            displayValueTextView2.setTextSize(20.0f);
        } else if (displayValueTextView2.getText().length() >= 15 && displayValueTextView2.getText().length() <= 18) {
            displayValueTextView2.setTextSize(16.0f);
        } else if (displayValueTextView2.getText().length() >= 19) {
            displayValueTextView2.setTextSize(12.0f);
        }
        if (displayValueTextView3.getText().length() <= 14) {
            displayValueTextView3.setTextSize(20.0f);
        } else if (displayValueTextView3.getText().length() >= 15 && displayValueTextView3.getText().length() <= 18) {
            displayValueTextView3.setTextSize(16.0f);
        } else if (displayValueTextView3.getText().length() >= 19) {
            displayValueTextView3.setTextSize(12.0f);
        }
        if (displayValueTextView4.getText().length() <= 14) {
            displayValueTextView4.setTextSize(20.0f);
        } else if (displayValueTextView4.getText().length() >= 15 && displayValueTextView4.getText().length() <= 18) {
            displayValueTextView4.setTextSize(16.0f);
        } else if (displayValueTextView4.getText().length() >= 19) {
            displayValueTextView4.setTextSize(12.0f);
        }
        if (displayValueTextView5.getText().length() <= 14) {
            displayValueTextView5.setTextSize(20.0f);
        } else if (displayValueTextView5.getText().length() >= 15 && displayValueTextView5.getText().length() <= 18) {
            displayValueTextView5.setTextSize(16.0f);
        } else if (displayValueTextView5.getText().length() >= 19) {
            displayValueTextView5.setTextSize(12.0f);
        }
        if (displayValueTextView6.getText().length() <= 14) {
            displayValueTextView6.setTextSize(20.0f);
        } else if (displayValueTextView6.getText().length() >= 15 && displayValueTextView6.getText().length() <= 18) {
            displayValueTextView6.setTextSize(16.0f);
        } else if (displayValueTextView6.getText().length() >= 19) {
            displayValueTextView6.setTextSize(12.0f);
        }
        if (displayValueTextView7.getText().length() <= 14) {
            displayValueTextView7.setTextSize(20.0f);
        } else if (displayValueTextView7.getText().length() >= 15 && displayValueTextView7.getText().length() <= 18) {
            displayValueTextView7.setTextSize(16.0f);
        } else if (displayValueTextView7.getText().length() >= 19) {
            displayValueTextView7.setTextSize(12.0f);
        }
        if (displayValueTextView8.getText().length() <= 14) {
            displayValueTextView8.setTextSize(20.0f);
        } else if (displayValueTextView8.getText().length() >= 15 && displayValueTextView8.getText().length() <= 18) {
            displayValueTextView8.setTextSize(16.0f);
        } else if (displayValueTextView8.getText().length() >= 19) {
            displayValueTextView8.setTextSize(12.0f);
        }
        if (displayValueTextView9.getText().length() <= 14) {
            displayValueTextView9.setTextSize(20.0f);
        } else if (displayValueTextView9.getText().length() >= 15 && displayValueTextView9.getText().length() <= 18) {
            displayValueTextView9.setTextSize(16.0f);
        } else if (displayValueTextView9.getText().length() >= 19) {
            displayValueTextView9.setTextSize(12.0f);
        }
        if (displayValueTextView10.getText().length() <= 14) {
            displayValueTextView10.setTextSize(20.0f);
        } else if (displayValueTextView10.getText().length() >= 15 && displayValueTextView10.getText().length() <= 18) {
            displayValueTextView10.setTextSize(16.0f);
        } else if (displayValueTextView10.getText().length() >= 19) {
            displayValueTextView10.setTextSize(12.0f);
        }
        if (displayValueTextView11.getText().length() <= 14) {
            displayValueTextView11.setTextSize(20.0f);
        } else if (displayValueTextView11.getText().length() >= 15 && displayValueTextView11.getText().length() <= 18) {
            displayValueTextView11.setTextSize(16.0f);
        } else if (displayValueTextView11.getText().length() >= 19) {
            displayValueTextView11.setTextSize(12.0f);
        }
        if (displayValueTextView12.getText().length() <= 14) {
            displayValueTextView12.setTextSize(20.0f);
        } else if (displayValueTextView12.getText().length() >= 15 && displayValueTextView12.getText().length() <= 18) {
            displayValueTextView12.setTextSize(16.0f);
        } else if (displayValueTextView12.getText().length() >= 19) {
            displayValueTextView12.setTextSize(12.0f);
        }
        if (displayValueTextView13.getText().length() <= 14) {
            displayValueTextView13.setTextSize(20.0f);
        } else if (displayValueTextView13.getText().length() >= 15 && displayValueTextView13.getText().length() <= 18) {
            displayValueTextView13.setTextSize(16.0f);
        } else if (displayValueTextView13.getText().length() >= 19) {
            displayValueTextView13.setTextSize(12.0f);
        }
        if (displayValueTextView14.getText().length() <= 14) {
            displayValueTextView14.setTextSize(20.0f);
        } else if (displayValueTextView14.getText().length() >= 15 && displayValueTextView14.getText().length() <= 18) {
            displayValueTextView14.setTextSize(16.0f);
        } else if (displayValueTextView14.getText().length() >= 19) {
            displayValueTextView14.setTextSize(12.0f);
        }
        if (displayValueTextView15.getText().length() <= 14) {
            displayValueTextView15.setTextSize(20.0f);
        } else if (displayValueTextView15.getText().length() >= 15 && displayValueTextView15.getText().length() <= 18) {
            displayValueTextView15.setTextSize(16.0f);
        } else if (displayValueTextView15.getText().length() >= 19) {
            displayValueTextView15.setTextSize(12.0f);
        }
    }

    // Requests storage permission on older Android versions
    public final void requestStoragePermission() {
         // Above Android 9 (API 28) no runtime storage permission is requested and the flag is set
         // to true directly.
         if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
             storagePermissionGranted = true;
             return;
         }
         // Android 9 and older need the runtime storage permission
         if (ContextCompat.checkSelfPermission(UCMass.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
             storagePermissionGranted = false;
             ActivityCompat.requestPermissions(UCMass.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
         } else {
             storagePermissionGranted = true;
         }
    }

    /**
     * These thin forwarders give each step a second name: playClickFeedback and play,
     * updateParaSelection and paraclicked, adjustDisplayTextSizes and the font-size control,
     * ConvertUnits and updateConversions, BacColor2 and applyTheme2, insertAtCursor and
     * insertText.
     */
    public final void playClickFeedback() {
        play();
    }

    public final void updateParaSelection() {
        paraclicked();
    }

    public final void adjustDisplayTextSizes() {
        DisplayvaluetextviewFontSizeControl();
    }

    public final void ConvertUnits() {
        updateConversions();
    }

    public final void BacColor2() {
        applyTheme2();
    }

    public final void insertAtCursor(String text4adding) {
        insertText(text4adding);
    }

    /**
     * A new MediaPlayer is created for each click while sound is on; 200 ms after start, a
     * MassShareImageTask with code 21 receives that player on the main thread.
     */
    public final void play() {
        if (buttonSoundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(UCMass.this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(UCMass.this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(UCMass.this, mediaPlayer, 21), 200L);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING lets the vibration happen even when the system-wide
            // haptic setting is off.
            rootContainer.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Digit keys insert their string resource at the cursor and recompute at once, so results
     * follow every keypress.
     */
    public void zerobutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.zeroText));
        ConvertUnits();
    }
}
