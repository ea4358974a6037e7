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

import app.listeners.PressureAdCallback;
import app.listeners.PressureAdLoader;

import o4.a_2;

public class UCPressure extends m_2 {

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
    public Button atmosphereButton;
    public Button actionButton14;
    public EditText inputField;
    public TextView paraPreview;
    public TextView atmosphereValue;
    public TextView kilopascalValue;
    public TextView barValue;
    public TextView cmHgValue;
    public TextView kgfPerSqCmValue;
    public TextView label1;
    public TextView label8;
    public TextView label9;
    public TextView elevationParaText;
    public TextView label11;
    public TextView label15;
    public TextView fourParaText;
    public TextView fiveParaText;
    public TextView fourteenParaText;
    public TextView fifteenParaText;
    public TextView eightParaText;
    public RelativeLayout mainLayout;
    public FrameLayout adFrame;
    public ScrollView scrollView;
    public TableLayout tableLayout;
    public SharedPreferences prefs;
    public i_2 adView;
    public boolean adLoading = false;
    public float bannerHeight = 0.0F;
    public float bannerHeightSaved = 0.0F;
    public int bannerRetryCount = 0;
    public a_2 interstitialAd;
    public boolean interstitialLoading = false;
    public int interstitialRetryCount = 0;
    public Dialog dialog;
    public boolean buttonSoundEnabled = false;
    public boolean bannerShown = false;
    public boolean isLightTheme = true;
    public int modeIndex = 1;
    public boolean modeChanged = false;
    public int selectedIndex = 0;

    public final ColorStateList[] colorStates = new ColorStateList[3];
    public final int[] backgroundResIds = new int[3];

    public final boolean[] colorFlags = new boolean[]{true, true};

    public int activityNumberSelected = 0;
    public int countB = 0;

    public static final int DEFAULT_ZERO;
    // Duration in milliseconds of the button press scale animation
    public int animationDuration = 50;
    public float disabledAlpha = 0.85F;

    static {
        DEFAULT_ZERO = 0;
    }

    /**
     * Cancels any press animation still running, so the new scale always starts from 1 and does
     * not stack on an unfinished one.
     */
    public static void animatePress(UCPressure activity, View view, float scaleX, float scaleY) {
        Animation old = view.getAnimation();
        if (old != null && !old.hasEnded()) {
            old.cancel();
        }

        // The pivot is the view's centre in its own coordinates, so a 200x100 view scales around
        // (100, 50).
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;

        ScaleAnimation anim = new ScaleAnimation(1F, scaleX, 1F, scaleY,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);

        anim.setDuration(activity.animationDuration);
        // Keeps the final scale after the animation ends, so the view stays pressed until another
        // animation replaces it.
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    public static void applyBannerHeight(UCPressure activity) {
        // An exact float match skips the relayout and the preference write when the height has not
        // changed.
        if (activity.bannerHeightSaved == activity.bannerHeight) return;

        activity.bannerHeightSaved = activity.bannerHeight;
        // The top padding is the banner height rounded to whole pixels, so 49.6 becomes 50.
        activity.mainLayout.setPadding(0, Math.round(activity.bannerHeight), 0, 0);

        // Both -1 values are MATCH_PARENT.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
        params.weight = 1.15f;

        // 5dp converted to pixels
        int m = (int) TypedValue.applyDimension(1, 5.0f, activity.getResources().getDisplayMetrics());
        params.setMargins(m, 0, m, m);

        activity.tableLayout.setLayoutParams(params);

        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putFloat("banner_height_st", activity.bannerHeightSaved);
        editor.apply();
    }

    public static void loadBannerAd(UCPressure activity) {
        if (!activity.mainLayout.isShown()) return;
        // The count is checked before it is incremented, so counts 0 to 15 pass and at most 16
        // banner loads are started.
        if (activity.bannerRetryCount > 15 || activity.adLoading) return;

        activity.bannerRetryCount++;
        e_2 builder = new e_2();
        f_2 request = new f_2(builder);
        // 4 is INVISIBLE, so the banner keeps its space in the layout while the request loads.
        activity.adView.setVisibility(4);
        activity.adView.a(request);
        activity.adView.setAdListener(new PressureAdCallback(activity, 1));
    }

    public static void loadInterstitial(UCPressure activity) {
        if (!activity.mainLayout.isShown()) return;
        // Counts 0 to 20 pass, so at most 21 interstitial loads are started.
        if (activity.interstitialRetryCount > 20 || activity.interstitialLoading) return;

        activity.interstitialRetryCount++;

        e_2 builder = new e_2();
        f_2 request = new f_2(builder);

        a_2.a(activity, activity.getResources().getString(R.string.interstitialid), request,
                new PressureAdLoader(activity, 1));
    }
}
