package com.nordanex.smartcalculatorallinonecalculator;

import app.base.BaseActivity;
import app.listeners.ViewUtils;

import styling.TextJoiner;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import ads.InterstitialAd;

public class Tool_bmi_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Thirty-three slots, all null here; slots 4 and 17 must hold views before clipboard_button
     * runs, or it throws.
     */
    public final TextView[] results = {null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null};
    public Dialog adBreakDialog;
    public InterstitialAd mInterstitialAd;
    public boolean AnimateFlag = true;
    public SharedPreferences sharedPreferences;

    /**
     * Returns true only when mInterstitialAd is set; adBreakDialog and sharedPreferences must
     * already be non-null then.
     */
    public final boolean showAdBreak() {
        if (mInterstitialAd != null) {
            // The title feature has to be requested before setContentView, which Android otherwise
            // rejects at runtime.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            if (AnimateFlag) {
                TextView text = (TextView) adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout1 = (LinearLayout) adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                int color = getResources().getColor(R.color.black);
                text.setTextColor(color);
                ColorStateList colorStateList = ColorStateList.valueOf(getResources().
                        getColor(R.color.theme_white_1));
                text.setBackgroundTintList(colorStateList);
                colorStateList = ColorStateList.valueOf(getResources().
                        getColor(R.color.theme_white_0));
                linearLayout1.setBackgroundTintList(colorStateList);
            }
            LottieAnimationView animationView = (LottieAnimationView) adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycle through the four ad break animations, one step per showing
            int AdBreakLastSelectedAnim = sharedPreferences.getInt("ad_break_random_anim_st", 0) + 1;
            // Wraps after the fourth animation: a stored 3 becomes 4 and resets to 0. With nothing
            // stored yet, the default 0 becomes 1, so the first showing uses animation_lottie_2.
            if (AdBreakLastSelectedAnim > 3)
                AdBreakLastSelectedAnim = 0;
            // The new index is stored before anything is shown, so the next call advances even if
            // this showing fails.
            pt0.o(sharedPreferences, "ad_break_random_anim_st", AdBreakLastSelectedAnim);
            switch (AdBreakLastSelectedAnim) {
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
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            mInterstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    public void clipboard_button(View view) {
        playClickFeedback();
        String msg = "Empty calculation";
        // Whether to copy depends on results[17], but the copied text comes from results[4]. When
        // results[17] is empty, the clipboard is left unchanged and the toast says "Empty
        // calculation".
        if (results[17].length() != 0) {
            msg = ViewUtils.replaceViewText(results[4], ",", "");
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", msg);
            clipboardManager.setPrimaryClip(clipData);
            msg += "\nCopied to clipboard";
        }
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

}
