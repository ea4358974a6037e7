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

import c4.e_2;
import c4.f_2;
import c4.i_2;

import app.base.m_2;

import app.listeners.RccWeightAdCallback;
import app.listeners.RccWeightAdListener;

import o4.a_2;

public class Engineer_rcc_weight extends m_2 implements AdapterView.OnItemSelectedListener {

    public static final int INITIAL_VALUE;

    public SharedPreferences preferences;

    public ScrollView scrollView;

    public View contentView;

    public String commaSymbol = "";

    public int numberFormat = 2;

    public boolean commaAllowed = true;

    public float scaleFactor;
    public int animationDuration;

    public boolean enabled = true;

    public TableLayout tableLayout;
    public TableRow tableRow;

    public a_2 interstitialAd;

    public FrameLayout adContainer;
    public RelativeLayout bannerContainer;
    public i_2 adView;
    public boolean adLoaded = false;
    public float adHeight = 0.0F;
    public float bannerHeight = 0.0F;
    public int bannerLoadCount = 0;

    public Dialog adBreakDialog;
    public boolean interstitialBlocked = false;
    public int interstitialCount = 0;

    public float dimAlpha;

    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean buttonSoundLoaded;

    public int focusedInputIndex = 0;

    /**
     * Thirty slots, each starting as the text "0".
     */
    public final String[] entryValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"
            , "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    // Items
    public final EditText[] inputFields = new EditText[]{null, null};
    public final Spinner[] spinnerArray = new Spinner[]{null, null};
    public final TextView[] metricTextViews = new TextView[]{null, null};
    public final TableRow[] metricTableRows = new TableRow[]{null, null};

    public int defaultMode = 0;
    public int fromUnit = 0;
    public int conversionMode = 0;

    public int currentId;
    public final ColorStateList[] colorStates;
    public final int[] colorIndexes;
    public final boolean[] enabledStates;
    public final int[] counterArray = {0, 0, 0, 0, 0, 0, 0};

    public int highlightedIndex;
    public int highlightIndex;

    public Double cachedValueA;
    public Double cachedValueB;
    public Double cachedValueC;
    public Double cachedValueD;
    public Double cachedValueE;
    public Double cachedValueF;

    public int counterA = 0;
    public int counterB = 0;
    public int counterC = 0;

    /**
     * A one-element array, so the value can change while the field stays final.
     */
    public final int[] inputCount = new int[]{2};

    public boolean baseHeightCaptured = false;

    public TextView labelText;
    public TextView headerText;

    public EditText diameterInput;
    public EditText inputFieldB;

    public final Double[] densityTable;
    public TextView densityText;
    public TextView materialText;
    public Spinner materialSpinner;

    public Spinner densitySpinner;

    public EditText densityEditText;

    public TextView priceTextSecondary;
    public Spinner priceUnitSpinner;

    public Spinner weightUnitSpinner;

    public Spinner volumeUnitSpinner;

    public Spinner areaUnitSpinner;

    public int multiplier = 1;

    public TextView labelTwo;

    public TextView areaValueText;
    public TextView areaCalculatedText;

    public TextView labelFour;

    public TextView fourthResultText;

    public TextView labelSeven;

    public ImageView areaImageView;

    public TextView captionLabel1;

    public TextView calculationView;

    static {
        INITIAL_VALUE = 0;
    }

    // Scales the view from its centre, replacing any animation still running on it.
    public static void scaleView(Engineer_rcc_weight activity, View view, float targetX, float targetY) {
        Animation existingAnimation = view.getAnimation();

        if (existingAnimation != null && !existingAnimation.hasEnded()) {
            existingAnimation.cancel();
        }

        // Pivot comes from the current size; before layout the width and height are 0, so the
        // scale pivots on the top-left corner instead.
        float centerX = view.getWidth() / 2f;
        float centerY = view.getHeight() / 2f;

        // Each run starts again from scale 1.0, so a view left scaled by an earlier run jumps back
        // to full size first.
        Animation scaleAnimation = new ScaleAnimation(
                1.0F, targetX, 1.0F, targetY,
                Animation.ABSOLUTE, centerX,
                Animation.ABSOLUTE, centerY
        );

        scaleAnimation.setDuration(activity.animationDuration);
        // Keeps the target scale after the animation ends; without it the view snaps back to 1.0.
        scaleAnimation.setFillAfter(true);

        view.startAnimation(scaleAnimation);
    }

    // Requests an interstitial ad, at most a limited number of times.
    public static void showInterstitial(Engineer_rcc_weight activity) {
        if (!activity.bannerContainer.isShown()) return;
        // The count is checked before the increment, so counts 0 through 20 pass and at most 21
        // requests are made.
        if (activity.interstitialCount > 20 || activity.interstitialBlocked) return;

        // Counted before the request is sent, so requests that fail still use up the limit.
        activity.interstitialCount++;

        e_2 adBuilder = new e_2();
        f_2 adRequest = new f_2(adBuilder);

        a_2.a(
                activity,
                activity.getResources().getString(R.string.interstitialid),
                adRequest,
                new RccWeightAdListener(activity, 1)
        );
    }

    // Applies the new banner height to the layout and stores it.
    public static void updateBannerHeight(Engineer_rcc_weight activity) {
        // Exact float comparison; an unchanged height skips the re-layout and the preference
        // write.
        if (activity.bannerHeight != activity.adHeight) {
            activity.bannerHeight = activity.adHeight;
            // The height is rounded to whole pixels, so 49.6 becomes a top padding of 50.
            activity.bannerContainer.setPadding(0, Math.round(activity.adHeight), 0, 0);

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);

            params.weight = 1.15f;

            // 5dp converted to pixels and truncated by the cast; at density 2.0 this gives 10.
            int margin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    activity.getResources().getDisplayMetrics()
            );

            // Left, right and bottom get the margin, and the top stays 0 because the padding above
            // already makes room for the banner.
            params.setMargins(margin, 0, margin, margin);

            activity.tableLayout.setLayoutParams(params);

            SharedPreferences.Editor editor = activity.preferences.edit();
            // apply() writes asynchronously, so a read straight after may not see the new value on
            // disk.
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }

    // Loads the banner ad while it is still hidden, at most a limited number of times.
    public static void loadBanner(Engineer_rcc_weight activity) {
        if (!activity.bannerContainer.isShown()) return;

        // Counts 0 through 15 pass, giving at most 16 load attempts; once adLoaded is set, no
        // further loads happen.
        if (activity.bannerLoadCount > 15 || activity.adLoaded) return;

        activity.bannerLoadCount++;

        e_2 adBuilder = new e_2();
        f_2 adRequest = new f_2(adBuilder);

        activity.adView.setVisibility(View.INVISIBLE);
        activity.adView.a(adRequest);
        activity.adView.setAdListener(new RccWeightAdCallback(activity, 1));
    }

}
