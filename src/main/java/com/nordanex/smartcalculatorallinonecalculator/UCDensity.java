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

import c4.e_2;
import c4.f_2;
import c4.i_2;

import app.base.m_2;
import app.listeners.DensityAdCallback;
import app.listeners.DensityRevealTask;

import o4.a_2;

public class UCDensity extends m_2 {
    public static final int defaultPrecision;

    static {
        defaultPrecision = 0;
    }

    public EditText displayInput;
    public TextView previewText;
    public boolean bannerAdLoaded = false;
    public TableLayout keyboardTable;
    public float scaleDownValue = 0.85F, adHeight = 0, bannerHeight = 0;
    public int bannerRetryCount = 0, scaleAnimationSpeed = 50, activityNumberSelected = 0;
    public RelativeLayout rootLayout;
    public ScrollView buttonScrollView;
    public Dialog adBreakDialog;
    public SharedPreferences preferences;
    public boolean interstitialLoading = false;
    public int interstitialRetryCount = 0;
    public a_2 interstitialAd;
    public FrameLayout bannerContainer;
    public i_2 adView;

    public TextView densityResult0, densityResult1, densityResult2, densityResult3, densityResult4, densityResult5, densityResult6, densityResult7, densityResult8, densityResult9, densityResult10, densityResult11, densityResult12, densityResult13, densityResult14;

    public int firstFavouriteId = 0;
    public boolean buttonSoundEnabled = false, buttonVibrationEnabled = false, colorInverted = true;
    public Button densityUnitButton0, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13;

    public int selectedPara = 1;

    public boolean storagePermissionGranted = false;
    public int themeColorIndex = 0;
    public final ColorStateList[] themeTints = new ColorStateList[3];
    public final int[] buttonBackgroundIds = new int[3];
    public final boolean[] colorFlags = {true, true};

    // Scales the view around its centre, cancelling any animation still running on it.
    public static void animateScale(UCDensity uc, View b2, float sx, float sy) {
        final Animation a = b2.getAnimation();
        if (a != null && !a.hasEnded()) a.cancel();
        float cx = b2.getWidth() / 2f, cy = b2.getHeight() / 2f;
        // Each animation starts from scale 1, so a new press does not continue from a partly
        // scaled state.
        final ScaleAnimation sa = new ScaleAnimation(1f, sx, 1f, sy, Animation.ABSOLUTE, cx, Animation.ABSOLUTE, cy);
        sa.setDuration(uc.scaleAnimationSpeed);
        // Keeps the final scale after the animation ends.
        sa.setFillAfter(true);
        b2.startAnimation(sa);
    }

    public static void loadInterstitial(UCDensity uc) {
        // The count is checked before it is incremented, so values 0 to 20 pass and at most 21
        // loads are attempted.
        if (!uc.rootLayout.isShown() || uc.interstitialRetryCount > 20 || uc.interstitialLoading)
            return;
        uc.interstitialRetryCount++;
        f_2 request = new f_2(new e_2());
        a_2.a(uc, uc.getResources().getString(R.string.interstitialid), request, new DensityAdCallback(uc, 1));
    }

    public static void applyBannerHeight(UCDensity uc) {
        // Returns early when the height is unchanged, so padding, keyboard layout and the stored
        // value are only rewritten on a real change. An ad height of 0 matches the initial 0 and
        // does nothing.
        if (uc.bannerHeight == uc.adHeight) return;
        uc.bannerHeight = uc.adHeight;
        // Top padding reserves room for the banner, rounded to whole pixels; for example, 50.6
        // becomes 51.
        uc.rootLayout.setPadding(0, Math.round(uc.adHeight), 0, 0);
        // -1 is MATCH_PARENT for both width and height.
        TableLayout.LayoutParams keyboardParams = new TableLayout.LayoutParams(-1, -1);
        keyboardParams.weight = 1.15f;
        // 5 dp in pixels; at density 2.0 this is 10, and the cast truncates any fraction.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, uc.getResources().getDisplayMetrics());
        keyboardParams.setMargins(margin, 0, margin, margin);
        uc.keyboardTable.setLayoutParams(keyboardParams);
        SharedPreferences.Editor editor = uc.preferences.edit();
        editor.putFloat("banner_height_st", uc.bannerHeight);
        editor.apply();
    }

    public static void loadBanner(UCDensity uc) {
        // At most 16 attempts, since counts 0 to 15 pass, and none once a banner has loaded.
        if (!uc.rootLayout.isShown() || uc.bannerRetryCount > 15 || uc.bannerAdLoaded) return;
        uc.bannerRetryCount++;
        final f_2 request = new f_2(new e_2());
        uc.adView.setVisibility(View.INVISIBLE);
        uc.adView.a(request);
        uc.adView.setAdListener(new DensityRevealTask(uc, 1));
    }
}
