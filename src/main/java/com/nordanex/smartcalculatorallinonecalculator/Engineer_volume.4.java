package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.base.ClickDispatcher;
import c4.i_2;
import com.google.android.gms.internal.ads.pt0;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.ScrollToBottomTaskB;
import app.listeners.TipClickListener;
import o4.a_2;
import util.TextJoiner;

public class Engineer_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Only index 0 is read here. It decides whether the tip button text colour is applied.
     */
    public final boolean[] enabledFlags;
    /**
     * Indices 1 and 2 are read, so the array must hold at least three entries.
     */
    public final ColorStateList[] tintColors;
    public Dialog adBreakDialog;
    public SharedPreferences prefs;
    /**
     * Starts true, so the theme_white backgrounds with black text are used unless this is cleared.
     */
    public boolean darkTheme = true;

    /**
     * This field is shadowed inside showBottomTip; the listeners update the local int[] of the
     * same name, never this field.
     */
    public Double bottomTipCount;

    public a_2 interstitialAd;
    public FrameLayout adContainer;
    public i_2 adLoader;

    /**
     * Shows at most one bottom tip dialog per call. The first tip shows while its count is 0 or 1.
     * After that, the second tip shows while its own count is 0 or 1. Once both counts pass 1,
     * nothing is shown.
     */
    public final void showBottomTip() {
        // Assigns the prefs field that showAdBreak also reads, so this must run before
        // showAdBreak.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();

        // Single-element arrays let the click listeners below read and update these counts after
        // this method returns. Missing keys start at 0.
        int[] welcomeCheck = new int[]{prefs.getInt("bottom_tip_0_count_st", 0)};
        int[] selectedPositionHolder = new int[]{0};
        int[] bottomTipCount = new int[]{prefs.getInt("bottom_tip_1_count_st", 0)};

        boolean[] checkCondition_3 = enabledFlags;
        final ColorStateList[] customColorList = tintColors;

        // First tip: shown until it has been seen twice
        if (welcomeCheck[0] <= 1) {
            Dialog tipDialogB = new Dialog(this);
            tipDialogB.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tipDialogB.setContentView(R.layout.bottom_welcome);


            final TextView tipTextViewB_0 = tipDialogB.findViewById(R.id.bottom_welcome_text_0);
            final TextView tipTextViewB_1 = tipDialogB.findViewById(R.id.bottom_welcome_text_1);
            final TextView tipTextViewB_2 = tipDialogB.findViewById(R.id.bottom_welcome_text_2);
            final TextView tipTextViewB_3 = tipDialogB.findViewById(R.id.bottom_welcome_text_3);
            TextView tipHeadTextViewB = tipDialogB.findViewById(R.id.bottom_welcome_tip_text);
            final TextView tipNext = tipDialogB.findViewById(R.id.bottom_welcome_text_button_0);
            TextView tipTextViewB = tipDialogB.findViewById(R.id.bottom_welcome_title_text);

            TextView tipHeadTextViewB_1 = tipDialogB.findViewById(R.id.bottom_welcome_tip_text_top);
            tipHeadTextViewB_1.setVisibility(View.GONE);


            final ImageView tipImageViewB_0 = tipDialogB.findViewById(R.id.bottom_welcome_image_0);
            final ImageView tipImageViewB_1 = tipDialogB.findViewById(R.id.bottom_welcome_image_1);
            final ImageView tipImageViewB_2 = tipDialogB.findViewById(R.id.bottom_welcome_image_2);
            final ImageView tipImageViewB_3 = tipDialogB.findViewById(R.id.bottom_welcome_image_3);

            final ScrollView tipScrollViewB = tipDialogB.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout tipCardViewB2 = tipDialogB.findViewById(R.id.bottom_welcome_linear_layout);

            // The button and the five indicator dots are tinted the same way in both theme
            // branches.
            tipNext.setBackgroundTintList(customColorList[1]);

            List<View> pointImage = new ArrayList<>();
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_0));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_1));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_2));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_3));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_4));

            for (int i = 0; i < pointImage.size(); i++) {
                pointImage.get(i).setBackgroundTintList(customColorList[2]);
            }

            // With darkTheme set, the dialog uses theme_white backgrounds and black text.
            // Otherwise it uses theme_black backgrounds and white text.
            if (darkTheme) {
                ColorStateList tipColorB = ActivityHelpers.volumeColorStates(this, R.color.black);

                int tipColorB1 = getResources().getColor(R.color.black);

                tipImageViewB_0.setBackgroundTintList(customColorList[1]);
                tipImageViewB_1.setBackgroundTintList(customColorList[1]);
                tipImageViewB_2.setBackgroundTintList(customColorList[1]);
                tipImageViewB_3.setBackgroundTintList(customColorList[1]);

                ColorStateList tipColorB1AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                tipCardViewB2.setBackgroundTintList(tipColorB1AB);

                ColorStateList tipColorB2AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                tipTextViewB.setBackgroundTintList(tipColorB2AB);
                tipHeadTextViewB.setBackgroundTintList(tipColorB2AB);

                tipHeadTextViewB.setTextColor(tipColorB1);
                tipTextViewB.setTextColor(tipColorB1);

                tipHeadTextViewB.setTextColor(tipColorB1);

                tipTextViewB_0.setTextColor(tipColorB1);
                tipTextViewB_1.setTextColor(tipColorB1);
                tipTextViewB_2.setTextColor(tipColorB1);
                tipTextViewB_3.setTextColor(tipColorB1);

                // This branch sets the button text only when enabledFlags[0] is true. The other
                // branch does so only when it is false.
                if (checkCondition_3[0])
                    tipNext.setTextColor(tipColorB);
            } else {
                ColorStateList tipColorB = ActivityHelpers.volumeColorStates(this, R.color.white);

                ColorStateList tipColorB0 = ColorStateList.valueOf(getResources().getColor(R.color.black));

                int tipColorB1 = getResources().getColor(R.color.white);

                ColorStateList tipColorB1AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0));
                tipCardViewB2.setBackgroundTintList(tipColorB1AB);

                ColorStateList tipColorB2AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1));
                tipTextViewB.setBackgroundTintList(tipColorB2AB);

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipHeadTextViewB, tipColorB1);

                tipTextViewB.setTextColor(tipColorB1);
                tipHeadTextViewB.setTextColor(tipColorB1);

                tipTextViewB_0.setTextColor(tipColorB1);
                tipTextViewB_1.setTextColor(tipColorB1);
                tipTextViewB_2.setTextColor(tipColorB1);
                tipTextViewB_3.setTextColor(tipColorB1);

                if (!checkCondition_3[0])
                    tipNext.setTextColor(tipColorB);
            }

            tipHeadTextViewB.setText(getResources().getString(R.string.tip_text_26));
            tipTextViewB_0.setText(getResources().getString(R.string.tip_text_27));
            tipTextViewB_1.setText(getResources().getString(R.string.tip_text_28));
            tipTextViewB_2.setText(getResources().getString(R.string.tip_text_29));
            tipTextViewB_3.setText(getResources().getString(R.string.tip_text_30));

            tipImageViewB_0.setImageResource(R.drawable.tip_image_textture_0);
            tipImageViewB_1.setImageResource(R.drawable.tip_image_textture_1);
            tipImageViewB_2.setImageResource(R.drawable.tip_image_textture_2);
            tipImageViewB_3.setImageResource(R.drawable.tip_image_textture_3);

            tipTextViewB.setText(getResources().getString(R.string.tip_text_1));

            // The listener gets the same count arrays and editor, so whatever it writes is what
            // the next call of this method reads.
            tipNext.setOnClickListener(new TipClickListener(this, selectedPositionHolder, tipDialogB, tipImageViewB_0, tipTextViewB_0, tipNext, bottomTipCount, prefEditor, tipScrollViewB, welcomeCheck, 6));
            tipDialogB.show();
            // The window is sized after show(), the same order bindClickAndShow follows in the
            // second branch.
            tipDialogB.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0, tipDialogB.getWindow(), tipDialogB).windowAnimations = R.style.DialogAnimation;

            tipDialogB.getWindow().setGravity(Gravity.BOTTOM);

            // Posted on the main looper with a one-second delay, so the scroll view has been laid
            // out when the task runs.
            Handler handler0 = new Handler(Looper.getMainLooper());
            ScrollToBottomTaskB runnable0 = new ScrollToBottomTaskB(tipScrollViewB, 0);

            handler0.postDelayed(runnable0, 1000);
        } else if (bottomTipCount[0] <= 1) {
            Dialog tipDialogB = new Dialog(this);
            tipDialogB.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tipDialogB.setContentView(R.layout.bottom_welcome);


            TextView tipTextViewB_0 = tipDialogB.findViewById(R.id.bottom_welcome_text_0);
            TextView tipHeadTextViewB = tipDialogB.findViewById(R.id.bottom_welcome_tip_text);
            ImageView tipImageViewB_0 = tipDialogB.findViewById(R.id.bottom_welcome_image_0);

            // The second tip uses only the first row, so the other three rows and the tip layout
            // are hidden.
            TableRow tipTableRowB_1 = tipDialogB.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow tipTableRowB_2 = tipDialogB.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow tipTableRowB_3 = tipDialogB.findViewById(R.id.bottom_welcome_tbr_3);

            tipImageViewB_0.setImageTintList(customColorList[1]);

            LinearLayout tipImageViewB_1 = tipDialogB.findViewById(R.id.tip_linear_layout);
            tipImageViewB_1.setVisibility(View.GONE);

            final TextView tipItemTextViewB_1 = tipDialogB.findViewById(R.id.bottom_welcome_text_button_0);

            tipItemTextViewB_1.setText(getResources().getString(R.string.tip_text_31));
            tipHeadTextViewB.setText(getResources().getString(R.string.tip_text_26));
            tipTextViewB_0.setText(getResources().getString(R.string.tip_text_32));

            tipImageViewB_0.setImageResource(R.drawable.pro_arrow_texture);

            TextView tipImageViewB_2 = tipDialogB.findViewById(R.id.bottom_welcome_title_text);

            tipImageViewB_2.setText(getResources().getString(R.string.tip_text_1));

            LinearLayout tipCardViewB2 = tipDialogB.findViewById(R.id.bottom_welcome_linear_layout);

            tipItemTextViewB_1.setBackgroundTintList(customColorList[1]);

            List<View> pointImage = new ArrayList<>();
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_0));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_1));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_2));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_3));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_4));

            for (int i = 0; i < pointImage.size(); i++) {
                pointImage.get(i).setBackgroundTintList(customColorList[2]);
            }


            if (darkTheme) {
                ColorStateList tipColorB = ActivityHelpers.volumeColorStates(this, R.color.black);

                int tipColorB1 = getResources().getColor(R.color.black);

                ColorStateList tipColorB1AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                tipCardViewB2.setBackgroundTintList(tipColorB1AB);

                ColorStateList tipColorB2AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                tipImageViewB_2.setBackgroundTintList(tipColorB2AB);

                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tipHeadTextViewB, tipColorB1);

                tipImageViewB_2.setTextColor(tipColorB1);
                tipHeadTextViewB.setTextColor(tipColorB1);

                tipTextViewB_0.setTextColor(tipColorB1);

                if (checkCondition_3[0])
                    tipItemTextViewB_1.setTextColor(tipColorB);
            } else {
                ColorStateList tipColorB = ActivityHelpers.volumeColorStates(this, R.color.white);
                ColorStateList tipColorB0 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int tipColorB1 = getResources().getColor(R.color.white);

                ColorStateList tipColorB1AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0));
                tipCardViewB2.setBackgroundTintList(tipColorB1AB);

                ColorStateList tipColorB2AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1));
                tipImageViewB_2.setBackgroundTintList(tipColorB2AB);

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipHeadTextViewB, tipColorB1);

                tipImageViewB_2.setTextColor(tipColorB1);
                tipHeadTextViewB.setTextColor(tipColorB1);

                tipTextViewB_0.setTextColor(tipColorB1);

                if (!checkCondition_3[0])
                    tipItemTextViewB_1.setTextColor(tipColorB);
            }

            tipTableRowB_1.setVisibility(View.GONE);
            tipTableRowB_2.setVisibility(View.GONE);
            tipTableRowB_3.setVisibility(View.GONE);

            final ScrollView tipScrollViewB = tipDialogB.findViewById(R.id.bottom_welcome_scroll_view);

            // Given the same count array and editor as the listener in the first branch, so it
            // records progress for the second tip.
            ClickDispatcher tipClickListenerB_3 = new ClickDispatcher(this, tipDialogB, bottomTipCount, prefEditor, 20);

            // Sets the click listener, shows the dialog and sizes its window
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(tipItemTextViewB_1, tipClickListenerB_3, tipDialogB, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), tipDialogB).windowAnimations = R.style.DialogAnimation;

            tipDialogB.getWindow().setGravity(Gravity.BOTTOM);

            Handler handler0 = new Handler(Looper.getMainLooper());
            ScrollToBottomTaskB runnable0 = new ScrollToBottomTaskB(tipScrollViewB, 1);

            handler0.postDelayed(runnable0, 1000);
        }

    }

    /**
     * Returns true only when the interstitial is present and the break dialog was shown. Otherwise
     * it logs and returns false without touching the dialog. adBreakDialog must already exist and
     * prefs must already be set.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {

            // requestWindowFeature must come before setContentView on the same dialog, or Android
            // rejects the feature request.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so back or an outside touch cannot close the break dialog.
            adBreakDialog.setCancelable(false);


            // Only the dark theme recolours the text and background; otherwise the layout's own
            // colours stay.
            if (darkTheme) {
                TextView adBreakWaitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakBackGround = adBreakDialog.findViewById(R.id.ad_break_linear_layout);

                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));

                ColorStateList adBreakWaitTextCbg0 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                adBreakWaitText.setBackgroundTintList(adBreakWaitTextCbg0);

                ColorStateList adBreakWaitTextCbg = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                adBreakBackGround.setBackgroundTintList(adBreakWaitTextCbg);


            }

            LottieAnimationView adBreakLottieAnim = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // Cycle through the four ad break animations on each call
            int anim = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (anim > 3)
                anim = 0;
            // The index handed to pt0.o is the same one the switch uses below.
            pt0.o(prefs, "ad_break_random_anim_st", anim);

            // anim is always 0 to 3 here, so exactly one case runs.
            switch (anim) {
                case 0: {
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                }
                case 1: {
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                }
                case 2: {
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                }
                case 3: {
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_4);
                    break;
                }
            }

            // The dialog is shown and placed at the bottom before interstitialAd.c runs.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.c(this);
            return true;

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }
}
