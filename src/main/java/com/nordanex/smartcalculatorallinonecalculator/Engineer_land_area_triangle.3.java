package com.nordanex.smartcalculatorallinonecalculator;

import app.base.BaseActivity;
import app.ads.InterstitialAd;
import app.text.TextJoiner;
import com.google.android.gms.internal.ads.pt0;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public class Engineer_land_area_triangle extends BaseActivity implements AdapterView.OnItemSelectedListener{
    public InterstitialAd interstitialAd;
    public Dialog adBreakDialog;
    public SharedPreferences preferences;
    public boolean lightTheme=true;

    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // requestWindowFeature must run before setContentView, or Android throws once content
            // has been added.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);

            // Only the light theme recolours the dialog; otherwise the layout's own colours stay.
            if(lightTheme){
                TextView adBreakWaitText=(TextView) adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout=(LinearLayout) adBreakDialog.findViewById(R.id.ad_break_linear_layout);

                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView mLottieAnimationView = (LottieAnimationView) adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // Cycle through the four animations on each ad break
            int state=preferences.getInt("ad_break_random_anim_st",0);

            // The stored state cycles 0→1→2→3→0. A stored 3 becomes 0 and a stored 0 becomes 1, so
            // with nothing stored yet the first break shows animation 2. Any value above 2 resets
            // to 0.
            if(state>2){
                state=0;
            }
            else {
                state=state+1;
            }

            pt0.o(preferences,"ad_break_random_anim_st",state);

            // Each case matches one of the four states kept by the step above.
            switch(state){
                case 0:
                    mLottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    mLottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    mLottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    mLottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.applyWindowStyle(0,adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // This method never dismisses the dialog, and setCancelable(false) stops the back
            // button from closing it.
            interstitialAd.show(this);
            return true;
        } else {
            // With no ad loaded, the dialog is left untouched and the caller gets false.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

}
