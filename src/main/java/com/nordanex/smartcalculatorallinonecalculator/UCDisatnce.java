package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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

import app.listeners.DistanceAdListener;
import app.listeners.DistanceAdLoader;

import interstitial.InterstitialAd;

public class UCDisatnce extends BaseActivity {

    public InterstitialAd interstitialAd;
    public SharedPreferences preferences;

    public RelativeLayout backgroundLayout;
    public ScrollView scrollView;
    public TableLayout tableLayout;
    public EditText inputField;
    public TextView quantityText;
    public TextView cellText1;
    public TextView cellText2;
    public TextView cellText3;
    public TextView cellText4;
    public TextView cellText5;
    public TextView cellText6;
    public TextView cellText7;
    public TextView cellText8;
    public TextView cellText9;
    public TextView cellText10;
    public TextView cellText11;
    public TextView cellText12;
    public TextView cellText13;
    public TextView cellText14;
    public TextView cellText15;
    public TextView cellText16;
    public Button firstKey;
    public Button actionButtonG;
    public Button actionButtonH;
    public Button actionButtonI;
    public Button actionButtonJ;
    public Button actionButtonK;
    public Button actionButtonL;
    public Button actionButtonM;
    public Button actionButtonN;
    public Button actionButtonO;
    public Button actionButtonP;
    public Button actionButtonQ;
    public Button actionButtonR;
    public Button actionButtonS;
    public Button actionButtonT;
    public Button actionButtonU;
    public Dialog dialog;
    public FrameLayout adContainer;
    public AdView adView;

    public boolean bannerLoaded = false;
    public float bannerHeight = 0;
    public float bannerPadding = 0;
    public static final int zeroValue = 0;
    public int bannerRequestCount = 0;
    public boolean interstitialLoaded = false;
    public int interstitialRequestCount = 0;
    public boolean soundEnabled = false;
    public boolean hapticEnabled = false;
    public boolean adsEnabled = true;
    public int operationMode = 1;
    public boolean isResultShown = false;
    public int selectedIndex = zeroValue;

    public final ColorStateList[] buttonColorStates = new ColorStateList[3];
    public final int[] buttonColors = new int[3];
    public final boolean[] buttonEnabledFlags = {true, true};

    public int selectedActivity = zeroValue;
    public int firstFavouriteButton = zeroValue;
    public int animationDuration = 50;
    public float disabledAlpha = 0.85f;

    public static void scaleView(UCDisatnce activity, View v, float scaleX, float scaleY) {
        // A running animation is cancelled first, so a new scale replaces it instead of stacking
        // on it.
        Animation anim = v.getAnimation();
        if (anim != null && !anim.hasEnded()) {
            anim.cancel();
        }

        float pivotX = ((float) v.getWidth() / 2);
        float pivotY = ((float) v.getHeight() / 2);

        // Scaling always starts from 1 and pivots on the view's centre in pixels. Fill-after keeps
        // the final scale once the animation ends.
        anim = new ScaleAnimation(1f, scaleX, 1f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        anim.setDuration(activity.animationDuration);
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    public static void showInterstitial(UCDisatnce activity) {

        // The check runs while the count is 0 through 20, so at most 21 interstitial requests are
        // made. The count rises before loading, so failed loads also use up attempts.
        if (activity.backgroundLayout.isShown() && activity.interstitialRequestCount <= 20 && !activity.interstitialLoaded) {
            activity.interstitialRequestCount = activity.interstitialRequestCount + 1;
            String interstitiald = activity.getResources().getString(R.string.interstitialid);
            AdRequestBuilder builder = new AdRequestBuilder();
            AdRequest request = new AdRequest(builder);
            InterstitialAd.load(activity, interstitiald, request, new DistanceAdLoader(activity, 1));
        }
    }

    public static void updateBannerPadding(UCDisatnce activity) {
        // Layout and storage are only touched when the banner height has changed, so repeated
        // calls with the same height do nothing.
        if (activity.bannerPadding != activity.bannerHeight) {
            activity.bannerPadding = activity.bannerHeight;
            // Top padding is the rounded banner height, for example 49.6 becomes 50 px, so content
            // starts below the banner.
            activity.backgroundLayout.setPadding(zeroValue, Math.round(activity.bannerPadding), zeroValue, zeroValue);

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.15F;
            // 5 dp becomes pixels and is truncated by the cast. For example, at density 2.0 it
            // gives 10 px, and at 1.5 it gives 7 px.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            params.setMargins(margin, zeroValue, margin, margin);
            activity.tableLayout.setLayoutParams(params);

            SharedPreferences.Editor ed = activity.preferences.edit();
            // Saved under "banner_height_st" so the padding can be read back later.
            ed.putFloat("banner_height_st", activity.bannerPadding);
            ed.apply();
        }
    }

    public static void loadBannerAd(UCDisatnce activity) {
        // The check passes for counts 0 through 15, so at most 16 banner requests are made.
        // Requests are only sent while the screen's layout is shown and no banner has loaded yet.
        if (activity.backgroundLayout.isShown() && activity.bannerRequestCount <= 15 && !activity.bannerLoaded) {
            activity.bannerRequestCount = activity.bannerRequestCount + 1;

            AdRequestBuilder builder = new AdRequestBuilder();
            AdRequest request = new AdRequest(builder);

            // Banner stays hidden until the listener reports a loaded ad
            activity.adView.setVisibility(View.INVISIBLE);
            activity.adView.loadAd(request);
            activity.adView.setAdListener(new DistanceAdListener(activity, 1));
        }
    }

}
