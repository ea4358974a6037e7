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

import app.listeners.FlowvolumeAdCallback;
import app.listeners.FlowvolumeAdCallback2;

import o4.a_2;

public class UCFlowvolume extends m_2 {
    public static final int DEFAULT_FLAG = 0;
    public EditText expressionField;
    public TextView previewText,displayRow1,displayRow2,displayRow3,displayRow4,displayRow5,displayRow6,displayRow7,displayRow8,displayRow9,displayRow10,displayRow11,displayRow12,displayRow13,displayRow14,displayRow15,displayRow16,displayRow17,displayRow18;
    public Button keypadButton1, keyButtonOne, keyButtonTwo, keyButtonThree, keyButtonFour,
            keyButtonFive, keyButtonSix, keyButtonSeven, keyButtonEight, keyButtonNine,
            keyButtonTen, keyButtonEleven, keyButtonTwelve, keyButtonThirteen, keyButtonFourteen, keyButtonFifteen, keyButtonSixteen, keyButtonSeventeen;
    public RelativeLayout hapticView;
    public FrameLayout adContainer;
    public i_2 adView;
    public a_2 interstitialAd;
    public Dialog adBreakDialog;
    public ScrollView scrollView;
    public TableLayout keyboardTable;
    public boolean bannerLoading = false; public float targetBannerHeight = 0; public float bannerHeight = 0;
    public int bannerRetryCount = 0; private static final int MAX_RETRY = 15; public boolean interstitialLoading = false; public int interstitialRetryCount = 0; private static final int INTERSTITIAL_MAX_RETRY = 20;

    public SharedPreferences prefs;
    public boolean soundEnabled = false;
    public boolean hapticEnabled = false;
    public boolean darkMode = true;
    public int precisionMode = 1;
    public boolean storagePermissionGranted = false;
    public int themeIndex = 0;
    public final ColorStateList[] themeTintLists = new ColorStateList[3]; // Store tintLists directly
    public final int[] backgroundResIds = new int[3];
    public final boolean[] styleFlags = {true, true};
    public int flagCounter=0;
    public int modeIndex = 0;
    public int scaleAnimationSpeed = 50;
    public float dimAlpha = 0.85f;

    /**
     * Starts from normal size (1f) every time, so the previous fill-after scale is dropped when a
     * new one begins.
     */
    public static void applyScale(UCFlowvolume flowvolume, View view, float scaleX, float scaleY) {
        Animation currentAnimation = view.getAnimation();
        // Cancels an unfinished animation first so two scale animations never run on the view at
        // once.
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel(); // Cancel previous animation to avoid conflicts
        }
        // Absolute pivots are measured before the animation starts; a view that is not laid out
        // yet has a width of 0, which puts the pivot at its corner.
        float pivotX = view.getWidth() / 2f; // Pivot at the center of the view's width
        float pivotY = view.getHeight() / 2f; // Pivot at the center of the view's height

        Animation scaleAnim = new ScaleAnimation(
                1f, scaleX,
                1f, scaleY,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);
        scaleAnim.setDuration(flowvolume.scaleAnimationSpeed);
        // Keeps the view at its scaled size after the animation ends.
        scaleAnim.setFillAfter(true);
        view.startAnimation(scaleAnim);
    }

    public static void loadInterstitial(UCFlowvolume flowvolume) {
        // The counter check uses ">", so up to 21 attempts are made (0 through 20). Nothing is
        // requested while the view is hidden or a load is flagged as in progress.
        if (!flowvolume.hapticView.isShown() || flowvolume.interstitialRetryCount > INTERSTITIAL_MAX_RETRY || flowvolume.interstitialLoading)
            return;

        // Counted before the request, so an attempt that fails still counts toward the limit.
        flowvolume.interstitialRetryCount++;

        f_2 adRequest = new f_2(new e_2());
        String adUnitId = flowvolume.getResources().getString(R.string.interstitialid);

        a_2.a(flowvolume, adUnitId, adRequest,
                new FlowvolumeAdCallback(flowvolume, 1));
    }
    public static void saveBannerHeight(UCFlowvolume flowvolume) {
        // Acts only when the height changed, which skips a relayout and a preference write on
        // repeat calls.
        if (flowvolume.bannerHeight != flowvolume.targetBannerHeight) {
            flowvolume.bannerHeight = flowvolume.targetBannerHeight;
            // The height is rounded to whole pixels, for example 49.6 becomes 50.
            flowvolume.hapticView.setPadding(0, Math.round(flowvolume.bannerHeight), 0, 0);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT
            );
            lp.weight = 1.15f;
            // Converts 5dp to pixels; at a density of 2.0 this gives 10.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, flowvolume.getResources().getDisplayMetrics());
            lp.setMargins(margin, 0, margin, margin);
            flowvolume.keyboardTable.setLayoutParams(lp);
            SharedPreferences.Editor editor = flowvolume.prefs.edit();
            editor.putFloat("banner_height_st", flowvolume.bannerHeight);
            editor.apply();
        }
    }
    public static void loadBannerAd(UCFlowvolume flowvolume) {
        // Allows up to 16 attempts, for the same reason as above.
        if (!flowvolume.hapticView.isShown() || flowvolume.bannerRetryCount > MAX_RETRY || flowvolume.bannerLoading) return;

        flowvolume.bannerRetryCount++;

        f_2 adRequest = new f_2(new e_2());
        // The ad view stays hidden while the request loads.
        flowvolume.adView.setVisibility(View.INVISIBLE);
        flowvolume.adView.a(adRequest);
        flowvolume.adView.setAdListener(new FlowvolumeAdCallback2(flowvolume, 1));
    }
}
