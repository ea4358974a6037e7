package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import windowutil.WindowHelper;

import ads.InterstitialAd;

public class Engineer_brick_work extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public SharedPreferences prefs;
    public InterstitialAd interstitialAd;
    public Dialog dialog;
    public boolean alreadyPurchased = false, lightTheme = true;
    /**
     * Holds 1 or 2 and is kept in step with the "wall_brick_layer_st" preference by the two layer
     * buttons.
     */
    public int calcMode = 1;
    public final EditText[] inputFields = {null, null, null, null,
            null, null, null, null, null, null, null, null,
            null, null, null, null};
    public final TextView[] resultViews = {null, null, null, null,
            null, null, null, null, null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null};
    public TextView resultView, brickLayer1Button, brickLayer2Button;
    public final ColorStateList[] tintLists;
    public final boolean[] flags;
    /**
     * Shows the bottom "ad break" dialog and then the interstitial. Returns true only when an ad
     * was available; with no ad, nothing is shown and false is returned.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // requestWindowFeature must come before setContentView; Android throws if a window
            // feature is requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);
            if (lightTheme) {
                TextView adBreakText = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adBreakText.setTextColor(getResources().getColor(R.color.black));
                adBreakText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycle through the four ad-break animations on each show
            int ranNum = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            // Stored value advances by one and wraps after 3, so the sequence runs 1, 2, 3, 0, 1,
            // and so on; a stored 3 becomes 4, then 0.
            if (ranNum > 3) {
                ranNum = 0;
            }
            pt0.o(prefs, "ad_break_random_anim_st", ranNum);
            switch (ranNum) {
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
            dialog.show();
            // Window size, transparent background and bottom gravity are set after show(), once
            // the dialog window holds its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowHelper.setBackgroundColor(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(Engineer_brick_work.this);
            return true;
        } else Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }
    /**
     * Mode 1 is open to everyone; the button restyling runs only for purchasers, while the mode
     * switch and field reset always run.
     */
    public void brick_layer_1_button(View view) {
        playClickFeedback();
        if (alreadyPurchased) {
            if (lightTheme) {
                ViewUtils.applyTextColor(this, R.color.black, brickLayer2Button);
                brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                brickLayer1Button.setBackgroundTintList(tintLists[1]);
                // flags[0] flips the text colour the opposite way in each theme: white when false
                // in the light theme, white when true in the dark one.
                if (!flags[0])
                    brickLayer1Button.setTextColor(getResources().getColor(R.color.white));
                else brickLayer1Button.setTextColor(getResources().getColor(R.color.black));
            } else {
                ViewUtils.applyTextColor(this, R.color.white, brickLayer2Button);
                brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                brickLayer1Button.setBackgroundTintList(tintLists[1]);
                if (flags[0])
                    brickLayer1Button.setTextColor(getResources().getColor(R.color.white));
                else brickLayer1Button.setTextColor(getResources().getColor(R.color.black));
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        calcMode = 1;
        editor.putInt("wall_brick_layer_st", 1);
        editor.apply();
        inputFields[6].setHint(R.string.same_as_wall_tick);
        // Every slot of inputFields must be bound to a view before this runs, or clearing throws.
        for (EditText inputField : inputFields) inputField.setText("");
        resultView.setText("");
        // Only result slots 19 to 24 are cleared here; the other slots keep their text.
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");
    }
    /**
     * Mode 2 needs a purchase. Without one, only the pro dialog opens: calcMode, the stored
     * preference and all fields stay as they were.
     */
    public void brick_layer_2_button(View view) {
        playClickFeedback();
        if (alreadyPurchased) {
            if (lightTheme) {
                ViewUtils.applyTextColor(this, R.color.black, brickLayer1Button);
                brickLayer1Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                brickLayer2Button.setBackgroundTintList(tintLists[1]);
                if (!flags[0])
                    brickLayer2Button.setTextColor(getResources().getColor(R.color.white));
                else brickLayer2Button.setTextColor(getResources().getColor(R.color.black));
            } else {
                ViewUtils.applyTextColor(this, R.color.white, brickLayer1Button);
                brickLayer1Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                brickLayer2Button.setBackgroundTintList(tintLists[1]);
                if (flags[0])
                    brickLayer2Button.setTextColor(getResources().getColor(R.color.white));
                else brickLayer2Button.setTextColor(getResources().getColor(R.color.black));
            }
            SharedPreferences.Editor editor = prefs.edit();
            calcMode = 2;
            editor.putInt("wall_brick_layer_st", 2);
            editor.apply();
            inputFields[6].setHint(R.string.double_as_brick_tick);
            for (EditText inputField : inputFields) inputField.setText("");
            resultView.setText("");
            resultViews[19].setText("");
            resultViews[20].setText("");
            resultViews[21].setText("");
            resultViews[22].setText("");
            resultViews[23].setText("");
            resultViews[24].setText("");
        } else if (!alreadyPurchased) showProDialog();
    }
    public void clipboard_button(View view) {
        playClickFeedback();
        String copiedText = "Empty calculation";
        // The clipboard is touched only when slot 19 has text; otherwise the toast just says
        // "Empty calculation".
        if (resultViews[19].length()!=0){
            // Thousands separators are stripped so the copied number pastes as plain digits, e.g.
            // "1,250" becomes "1250".
            copiedText = CalcHelpers.replaceViewText(resultViews[19], ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", copiedText);
            clipboard.setPrimaryClip(clipData);
            copiedText = copiedText + "\n" + "Copied to clipboard";
        }
        Toast.makeText(this, copiedText, Toast.LENGTH_SHORT).show();
    }
}
