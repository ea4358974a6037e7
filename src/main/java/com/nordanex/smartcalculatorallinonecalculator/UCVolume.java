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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.VolumeAdListener;
import app.listeners.VolumeAdLoader;

/**
 * Activity for volume conversion; the static helpers below take it as an argument and read and
 * update its public ad, layout and preference fields.
 */
public class UCVolume extends AppCompatActivity {
    public static final int defaultValue = 0;

    public TextView labelThirteen;
    public TextView labelFourteen;
    public TextView labelFifteen;
    public TextView labelSixteen;
    public TextView labelSeventeen;
    public TextView labelEighteen;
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
    public Button actionButton14;
    public Button actionButton15;
    public Button actionButton16;
    public InterstitialAd interstitialAd;
    public Button actionButton17;
    public FrameLayout adContainer;
    public AdView adView;
    public RelativeLayout rootLayout;
    public Dialog dialog;
    public SharedPreferences prefs;
    public ScrollView scrollView;
    public TableLayout tableLayout;
    public EditText display;
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
    public TextView labelFour;
    public TextView labelFive;
    public TextView labelSix;
    public TextView labelSeven;
    public TextView labelEight;
    public TextView labelNine;
    public TextView labelTen;
    public TextView labelEleven;
    public TextView labelTwelve;
    public boolean adLoading = false;
    public float adBannerHeight = 0.0F;
    public float bannerHeight = 0.0F;
    public int adRetryCount = 0;
    public boolean interstitialLoading = false;
    public int interstitialRetryCount = 0;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean dayMode = true;
    public int selectedIndex = 1;
    public boolean isToggled = false;
    public int pressedIndex = 0;
    public final ColorStateList[] buttonColorStates = new ColorStateList[3];
    public final int[] backgroundResIds = new int[3];
    public final boolean[] colorFlags = new boolean[]{true, true};
    public int currentMode = 0;
    public int favouriteButton1 = 0;
    /**
     * Duration, in milliseconds, of each scaleView animation.
     */
    public int animationDuration = 50;
    public float scaleDownValue = 0.85F;

    // Scales the view around its centre, cancelling any animation still running on it.
    public static void scaleView(UCVolume volume, View view, float scaleX, float scaleY) {
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        float centerX = view.getWidth() / 2f;
        float centerY = view.getHeight() / 2f;
        // Scaling always starts from full size and pivots on the view's centre in pixels, e.g. a
        // 200x80 view pivots at (100, 40).
        ScaleAnimation animation = new ScaleAnimation(1f, scaleX, 1f, scaleY, ScaleAnimation.ABSOLUTE, centerX, ScaleAnimation.ABSOLUTE, centerY);
        animation.setDuration(volume.animationDuration);
        // Keeps the view at its final scale once the animation ends instead of snapping back to
        // full size.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public static void loadInterstitialAd(UCVolume volume) {
        // Returns without loading if the layout is not visible, if 21 attempts (counts 0 to 20)
        // have already been made, or if a load is in progress.
        if (!volume.rootLayout.isShown() || volume.interstitialRetryCount > 20 || volume.interstitialLoading) return;
        volume.interstitialRetryCount++;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(volume, volume.getResources().getString(R.string.interstitialid), adRequest, new VolumeAdListener(volume, 1));
    }

    public static void updateBannerPadding(UCVolume volume) {
        // Skips relayout and the preference write when the height has not changed.
        if (volume.bannerHeight == volume.adBannerHeight) return;
        volume.bannerHeight = volume.adBannerHeight;
        // Top padding is the banner height rounded to whole pixels, e.g. 50.6 becomes 51.
        volume.rootLayout.setPadding(0, Math.round(volume.adBannerHeight), 0, 0);
        TableLayout.LayoutParams params1 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
        params1.weight = 1.15f;
        // Converts 5dp to pixels and truncates, e.g. density 2.625 gives 13.
        int sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, volume.getResources().getDisplayMetrics());
        params1.setMargins(sidePadding, 0, sidePadding, sidePadding);
        volume.tableLayout.setLayoutParams(params1);
        SharedPreferences.Editor editor = volume.prefs.edit();
        // Saves the applied height so it can be read again under this key.
        editor.putFloat("banner_height_st", volume.bannerHeight);
        editor.apply();
    }

    public static void loadBannerAd(UCVolume volume) {
        // Same guard as the interstitial, but allows at most 16 attempts.
        if (!volume.rootLayout.isShown() || volume.adRetryCount > 15 || volume.adLoading) return;
        volume.adRetryCount++;
        AdRequest adRequest = new AdRequest.Builder().build();
        volume.adView.setVisibility(View.INVISIBLE);
        volume.adView.loadAd(adRequest);
        volume.adView.setAdListener(new VolumeAdLoader(volume, 1));
    }
}
