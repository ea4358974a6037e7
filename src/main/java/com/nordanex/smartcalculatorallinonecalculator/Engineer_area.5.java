package com.nordanex.smartcalculatorallinonecalculator;

import app.base.BaseActivity;
import ui.TextJoiner;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.listeners.CalcHelpers;

import ads.Interstitial;

public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public Interstitial interstitialAd;
    public FrameLayout frameLayout;
    public boolean applyThemeColors = true;
    public SharedPreferences prefs;
    public Dialog dialog;
    public TextView calculationView;

    public boolean adBreakPending = false;

    // Shows the bottom "ad break" dialog with a rotating Lottie animation, then the interstitial ad.
    public final boolean showAdBreak() {
        // Returns false without touching the dialog when no interstitial is loaded, so the caller
        // can carry on.
        if (interstitialAd != null) {
            // The no-title feature has to be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so the overlay cannot be dismissed before the ad appears.
            dialog.setCancelable(false);

            if (applyThemeColors) {
                TextView tv = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ll = dialog.findViewById(R.id.ad_break_linear_layout);

                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView adLottie = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycles 1, 2, 3, 0 across calls: a stored 3 becomes 4 and wraps to 0, so the switch
            // always matches a case. With no stored value the first pick is 1.
            int ran = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (ran > 3) {
                ran = 0;
            }
            pt0.o(prefs, "ad_break_random_anim_st", ran);

            switch (ran) {
                case 0:
                    adLottie.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    adLottie.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    adLottie.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    adLottie.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            dialog.show();

            // Window size, background, animation and gravity are set only after show().
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.applyWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Copies the calculation with commas removed, so "1,234" becomes "1234", and shows it in a
     * toast. An empty view only shows "Empty calculation" and leaves the clipboard unchanged.
     */
    public void clipboard_button(View v) {
        playFeedback();
        String data = "Empty calculation";
        if (calculationView.length() != 0) {
            data = CalcHelpers.replaceViewText(calculationView, ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", data);
            clipboard.setPrimaryClip(clip);
            data = data + "\nCopied to clipboard";
        }
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

}
