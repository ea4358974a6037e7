package com.nordanex.smartcalculatorallinonecalculator;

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

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdView;

import app.base.BaseActivity;

import interstitial.InterstitialAd;

import app.listeners.MassAdCallback;
import app.listeners.MassAdCallback2;

public class UCMass extends BaseActivity {
	public static final int DEFAULT_STATE;

	public TextView displayCell12;
	public TextView displayCell14;
	public TextView displayCell15;
	public TextView bottomLabel;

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
	public Button keyButton1;

	public InterstitialAd adManager;
	public FrameLayout bannerContainer;
	public AdView bannerAdView;
	public RelativeLayout rootLayout;
	public Dialog dialog;
	public SharedPreferences prefs;
	public ScrollView scrollView;
	public TableLayout tableLayout;
	public EditText inputField;
	public TextView previewText;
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

	public boolean adLoading = false;
	public float bannerHeight = 0F;
	public float bannerHeight2 = 0F;
	public int bannerRetryCount = 0;
	public boolean interstitialLoading = false;
	public int interstitialCount = 0;

	public boolean buttonSoundEnabled = false;
	public boolean buttonVibrationEnabled = false;
	public boolean dayNightMode = true;

	public int modeIndex = 1;
	public boolean stateFlag = false;
	public int stateValue = 0;

	public final ColorStateList[] buttonColors = new ColorStateList[3];
	public final int[] buttonTextSizes = new int[3];
	public final boolean[] themeFlags = { true, true };

	public int firstCounter = 0;
	public int secondCounter = 0;

	public int animationDuration = 50;
	public float scaleDownValue = 0.85f;

	static {
		DEFAULT_STATE = 0;
	}

	public static void animateScale(UCMass mass, View view, float scaleX, float scaleY) {
		Animation animation = view.getAnimation();
		// Cancel any running scale first so a quick second press starts from the view's actual
		// size instead of stacking on the old animation.
		if (animation != null && !animation.hasEnded())
			animation.cancel();
		float pivotX = view.getWidth() / 2f;
		float pivotY = view.getHeight() / 2f;
		// Pivot type 0 is Animation.ABSOLUTE, so the pivot is in pixels: a 200 px wide view scales
		// about x = 100, its centre.
		animation = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, 0, pivotX, 0, pivotY);
		animation.setDuration(mass.animationDuration);
		// Fill-after keeps the scaled size once the animation ends, until another animation
		// replaces it.
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

	public static void showInterstitialAd(UCMass mass) {
		if (!mass.rootLayout.isShown()) return;
		// The count allows at most 21 load attempts (0 through 20), and the flag blocks a second
		// load while one is in flight.
		if (mass.interstitialCount <= 20 && !mass.interstitialLoading) {
			mass.interstitialCount++;

			AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
			AdRequest adRequest = new AdRequest(adRequestBuilder);

			InterstitialAd.load(mass, mass.getResources().getString(R.string.interstitialid), adRequest,
					new MassAdCallback2(mass, 1));
		}
	}

	public static void updateBannerHeight(UCMass mass) {
		// Exact float match skips re-layout and the preferences write when nothing changed.
		if (mass.bannerHeight2 == mass.bannerHeight) {
			return;
		}
		mass.bannerHeight2 = mass.bannerHeight;
		// The top padding reserves room for the banner; 49.6 px rounds to 50.
		mass.rootLayout.setPadding(0, Math.round(mass.bannerHeight), 0, 0);
		TableLayout.LayoutParams l = new TableLayout.LayoutParams(-1, -1);
		l.weight = 1.15F;
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 5 dp becomes 10 px at density 2.0.
		int i = (int) TypedValue.applyDimension(1, 5.0F, mass.getResources().getDisplayMetrics());
		l.setMargins(i, 0, i, i);
		mass.tableLayout.setLayoutParams(l);
		SharedPreferences.Editor editor = mass.prefs.edit();
		editor.putFloat("banner_height_st", mass.bannerHeight2);
		editor.apply();
	}

	public static void loadBannerAd(UCMass mass) {
		if (!mass.rootLayout.isShown()) return;

		// Same cap pattern as the interstitial: at most 16 banner loads, none while one is
		// pending.
		if (mass.bannerRetryCount > 15 || mass.adLoading) return;
		mass.bannerRetryCount++;

		AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
		AdRequest adRequest = new AdRequest(adRequestBuilder);

		// The banner stays hidden while the request is loading.
		mass.bannerAdView.setVisibility(View.INVISIBLE);
		mass.bannerAdView.loadAd(adRequest);
		mass.bannerAdView.setAdListener(new MassAdCallback(mass, 1));
	}
}
