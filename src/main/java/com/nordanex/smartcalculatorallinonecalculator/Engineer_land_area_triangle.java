package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.LandAreaAdCallback;
import app.listeners.LandAreaTriangleTask;

public class Engineer_land_area_triangle extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener {

    public static final int defaultMode;
    public SharedPreferences preferences;
    public RelativeLayout mainLayout;
    public TableLayout allNumberButtonTable;
    public TableRow addLotRow;
    public ScrollView scrollView;
    public View anchorView;

    public TextView labelText2, labelText3, areaText, addLotText;
    public ImageView areaImageView;

    public Spinner dimensionUnitSpinner, areaUnitSpinner;
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final TableRow[] lotRows = {null,null,null,null,null,null,null,null,null,null,null,null,null,null,null};
    public int lastFieldIndex = 2;
    public int lotCount = 0;

    public final ColorStateList[] tintStates = new ColorStateList[3];
    public final int[] themeColors = new int[3];

    // ===== COMMON LOGIC VARIABLES =====
    public AdView adView;
    public boolean bannerLoaded = false;
    public float adHeight = 0f, bannerHeight = 0f;
    public int bannerLoadAttempts = 0;

    public InterstitialAd interstitialAd;
    public boolean interstitialLoaded = false;
    public int interstitialAttempts = 0;

    public Dialog adBreakDialog;
    public FrameLayout bannerContainer;

    public boolean alreadyPurchased = false;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;

    public int decimalPlaces = 2;

    static {
        defaultMode = 0;
    }

    public static void showInterstitialAd(Engineer_land_area_triangle activity) {
        // No load is requested while the main layout is not on screen.
        if (activity.mainLayout.isShown() == true) {
            // The check allows attempt counts 0 through 20, so at most 21 interstitial load
            // requests are made, and none once an ad is loaded.
            if (activity.interstitialAttempts <= 20 && activity.interstitialLoaded == false) {
                activity.interstitialAttempts++;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new LandAreaAdCallback(activity, 1));
            }
        }
    }

    public static void applyBannerHeight(Engineer_land_area_triangle activity) {
        // Relayout and the preference write happen only when the ad height has changed, so
        // repeated calls with the same height do nothing.
        if (activity.bannerHeight != activity.adHeight) {
            activity.bannerHeight = activity.adHeight;
            // The top padding reserves space for the banner; the float height is rounded to whole
            // pixels.
            activity.mainLayout.setPadding(0, Math.round(activity.adHeight), 0, 0);
            TableLayout.LayoutParams p = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            p.weight = 1.15f;
            // Converts 5dp to pixels for the current density; at density 3.0 this is 15px, and the
            // int cast drops any fraction.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            p.setMargins(px, 0, px, px);
            activity.allNumberButtonTable.setLayoutParams(p);

            SharedPreferences.Editor editor = activity.preferences.edit();
            // The height is persisted under "banner_height_st" so it can be read back later.
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }

    public static void loadBannerAd(Engineer_land_area_triangle activity) {
        if (activity.mainLayout.isShown() == true) {
            // Allows counts 0 through 15, so at most 16 banner requests are made, and none after a
            // banner has loaded.
            if (activity.bannerLoadAttempts <= 15 && activity.bannerLoaded == false) {
                activity.bannerLoadAttempts++;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                // The banner stays invisible while its request is loading.
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(adRequest);
                activity.adView.setAdListener(new LandAreaTriangleTask(activity, 1));
            }
        }
    }

    /**
     * Sized to match inputFields, 45 entries.
     */
    public final String[] inputValues = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    public final int[] spinnerSelections = {0, 0};
    public Double lastResult = 0.0;
    public boolean hasError = false;
    public boolean formulaVisible = false;
    public int errorCount = 0;
    public int focusedFieldIndex = 0;

    public boolean autoCalculate = true;
    public String commaSymbol = "";
    public boolean lightTheme = true;

    public int animationDuration = 50;
    public float scaleFactor = 0.85f;

    public int lastSpinnerPosition = 0;
    public int firstFavouriteButton = 0;

    public final boolean[] tintFlags = {true, true};

    public static void animateScale(Engineer_land_area_triangle activity, View v, float scaleX, float scaleY) {
        Animation prev = v.getAnimation();
        // A running animation is cancelled first so the new scale does not compete with it.
        if (prev != null && !prev.hasEnded()) {
            prev.cancel();
        }

        // The pivot is the view's centre in absolute pixels, so the view shrinks towards its
        // middle.
        float px = v.getWidth() / 2f;
        float py = v.getHeight() / 2f;

        Animation anim = new ScaleAnimation(
                1f, scaleX,
                1f, scaleY,
                Animation.ABSOLUTE, px,
                Animation.ABSOLUTE, py
        );

        anim.setDuration(activity.animationDuration);
        // Keeps the final scale after the animation ends; each call still starts from full size
        // (1f).
        anim.setFillAfter(true);

        v.startAnimation(anim);
    }

}
