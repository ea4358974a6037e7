package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ads.InterstitialAd;
import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import com.google.android.gms.internal.ads.pt0;

/**
 * This is the home screen. launchSelection turns a menu entry number into a screen launch, gated
 * by useAltTint, an interstitial ad or a pro dialog, and stores the chosen mode in preferences.
 */
public class MainActivity extends BaseActivity {

    public InterstitialAd interstitialAd;
    public LinearLayout rootLayout;
    public View firstPanel;
    public View secondPanel;
    /**
     * This must be assigned before launchSelection runs. The method calls prefs.edit() with no
     * null check.
     */
    public SharedPreferences prefs;
    public View thirdPanel;
    /**
     * This starts false. When true, every entry in launchSelection opens its screen directly, with
     * no ad and no pro dialog, including entries that are otherwise pro-only.
     */
    public boolean useAltTint = false;
    /**
     * launchSelection writes this only on the path where showInterstitialAd() returned true. It
     * then holds a destination number between 0 and 58, not the entry index. It starts at 0, which
     * is also the number recorded for the area screen.
     */
    public int inchIndex = 0;
    /**
     * This holds the last value assigned by a free area entry or by one of the early volume
     * entries. Later entries that pass literals leave it unchanged, so it carries over between
     * calls.
     */
    public int conversionStep = 0;
    /**
     * The array size is fixed at 11, so valid indexes are 0 to 10. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final TextView[] labels = new TextView[11];
    /**
     * The array size is fixed at 23, so valid indexes are 0 to 22.
     */
    public final Button[] buttons = new Button[23];

    // Saves the chosen entry and opens its screen, or shows an ad or a dialog first.
    public final void launchSelection(int index) {
        // This call runs before the switch, so it happens for every index. That includes pro-only
        // entries that only show the dialog, and values that fall through to default and do
        // nothing else.
        pt0.o(prefs, "activity_number_selected_st", index);
        // i is assigned only by a case that decides to open a screen. Java's definite-assignment
        // check rejects any path that reaches startActivity with i unset, so a new case that
        // breaks must assign it.
        Intent i;
        // This keeps the result of showInterstitialAd() across the key write, so the write still
        // happens before the early return.
        boolean adShown;
        // Every entry takes one of three shapes. With useAltTint set, the intent is built at once
        // and both the ad and the pro dialog are skipped. Otherwise a free entry calls
        // showInterstitialAd(). On true it stores a destination number in inchIndex and returns
        // without starting anything; on false it starts the screen right away. A pro-only entry
        // calls showProDialog() and returns. Only a break reaches startActivity, so every branch
        // that breaks must leave i assigned.
        switch (index){
            case 0:
                // With useAltTint set, only the write at the top of the method happens and the
                // compass opens at once.
                if (useAltTint) { i = new Intent(this, Tool_compass.class); break; }
                // inchIndex numbers are assigned per destination screen, not per entry, and do not
                // follow menu order: compass is 40, protractor 42, bubble level 41.
                if (showInterstitialAd()) { inchIndex = 40; return; }
                i = new Intent(this, Tool_compass.class);
                break;
            case 1:
                if (useAltTint) { i = new Intent(this, Tool_protractor.class); break; }
                if (showInterstitialAd()) { inchIndex = 42; return; }
                i = new Intent(this, Tool_protractor.class);
                break;
            case 2:
                // For entries 2 to 37, the stored mode is the entry index minus 2: entry 2 stores
                // 0, entry 14 stores 12, entry 37 stores 35. Pro-only entries in this range are 8,
                // 9, 11, 16, 17, 18, 21, 32, 33, 35, 36 and 37. They pass the same offset as a
                // literal instead of going through conversionStep, so only free entries change
                // conversionStep.
                conversionStep = 0;
                // This branch hands an open editor from prefs.edit() to the helper. The
                // literal-value branches pass prefs itself to a different helper.
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                // The ad call comes before the key write, and the write runs whatever it returns.
                // The stored mode is therefore already in place when the ad branch returns early.
                adShown = showInterstitialAd();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A read through the same preferences in this process sees the new
                // value immediately, even before the disk write finishes.
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                // Every area entry records 0 in inchIndex when the ad is shown. Which area mode
                // was picked survives only in the selected_area_st key, not in inchIndex.
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 3:
                conversionStep = 1;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 4:
                conversionStep = 2;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 5:
                conversionStep = 3;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 6:
                conversionStep = 4;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 7:
                conversionStep = 5;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 8:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 6, this, Engineer_area.class); break; }
                // Without useAltTint, a pro-only entry shows the dialog and returns. No per-screen
                // key is written, conversionStep and inchIndex are left unchanged, and no screen
                // opens.
                showProDialog();
                return;
            case 9:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 7, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 10:
                conversionStep = 8;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 11:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 9, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 12:
                conversionStep = 10;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 13:
                conversionStep = 11;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 14:
                conversionStep = 12;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 15:
                conversionStep = 13;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 16:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 14, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 17:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 15, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 18:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 16, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 19:
                conversionStep = 17;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 20:
                conversionStep = 18;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 21:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 19, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 22:
                conversionStep = 20;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 23:
                conversionStep = 21;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 24:
                conversionStep = 22;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 25:
                conversionStep = 23;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 26:
                conversionStep = 24;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 27:
                conversionStep = 25;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 28:
                conversionStep = 26;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 29:
                conversionStep = 27;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 30:
                conversionStep = 28;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 31:
                conversionStep = 29;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 32:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 30, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 33:
                // prepareLaunch() runs before the useAltTint check. It is called both when the
                // screen opens and when the pro dialog is shown instead.
                prepareLaunch();
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 31, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 34:
                conversionStep = 32;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_area.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 0; return; }
                i = new Intent(this, Engineer_area.class);
                break;
            case 35:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 33, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 36:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 34, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 37:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 35, this, Engineer_area.class); break; }
                showProDialog();
                return;
            case 38:
                // Volume entries 38 to 79 store the index minus 38 under the same selected_area_st
                // key the area entries use: entry 38 stores 0, entry 53 stores 15, entry 79 stores
                // 41. Because the key is shared with several screens, each launch overwrites the
                // value left by the previous one. Pro-only entries here are 42, 45, 46, 48, 52,
                // 54, 57, 58, 69, 71 and 73 to 79.
                conversionStep = 0;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                // inchIndex 1 marks the volume screen for all of its entries, free ones with or
                // without conversionStep alike.
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 39:
                conversionStep = 1;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 40:
                conversionStep = 2;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 41:
                conversionStep = 3;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 42:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 4, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 43:
                conversionStep = 5;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 44:
                conversionStep = 6;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 45:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 7, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 46:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 8, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 47:
                conversionStep = 9;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 48:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 10, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 49:
                conversionStep = 11;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 50:
                conversionStep = 12;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 51:
                conversionStep = 13;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 52:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 14, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 53:
                conversionStep = 15;
                if (useAltTint) { i = ActivityHelpers.putIntAndCreateIntent(prefs.edit(), "selected_area_st", conversionStep, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                prefs.edit().putInt("selected_area_st", conversionStep).apply();
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 54:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 16, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 55:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 17, this, Engineer_volume.class); break; }
                // From this entry on, volume entries no longer assign conversionStep. They pass
                // the value to pt0.o as a literal, so conversionStep keeps whatever an earlier
                // call left in it.
                adShown = showInterstitialAd();
                // The key is written after the ad call and before the early return, in the same
                // order as the conversionStep entries above.
                pt0.o(prefs, "selected_area_st", 17);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 56:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 18, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 18);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 57:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 19, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 58:
                // Here prepareLaunch() runs only in the useAltTint branch. When the pro dialog is
                // shown it is not called, unlike entry 33.
                if (useAltTint) { prepareLaunch(); i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 20, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 59:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 21, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 21);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 60:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 22, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 22);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 61:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 23, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 23);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 62:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 24, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 24);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 63:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 25, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 25);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 64:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 26, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 26);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 65:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 27, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 27);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 66:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 28, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 28);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 67:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 29, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 29);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 68:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 30, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 30);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 69:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 31, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 70:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 32, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 32);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 71:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 33, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 72:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 34, this, Engineer_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 34);
                if (adShown) { inchIndex = 1; return; }
                i = new Intent(this, Engineer_volume.class);
                break;
            case 73:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 35, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 74:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 36, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 75:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 37, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 76:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 38, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 77:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 39, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 78:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 40, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 79:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 41, this, Engineer_volume.class); break; }
                showProDialog();
                return;
            case 80:
                // Tank volume entries 80 to 106 store the index minus 80, again under
                // selected_area_st: entry 80 stores 0, entry 93 stores 13, entry 106 stores 26.
                // None of these assign conversionStep. Pro-only entries are 81, 82, 87, 89 to 92,
                // 95, 96 and 101 to 103. inchIndex 2 marks this screen.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 0, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 0);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 81:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 1, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 82:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 2, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 83:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 3, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 3);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 84:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 4, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 4);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 85:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 5, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 5);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 86:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 6, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 6);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 87:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 7, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 88:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 8, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 8);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 89:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 9, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 90:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 10, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 91:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 11, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 92:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 12, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 93:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 13, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 13);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 94:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 14, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 14);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 95:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 15, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 96:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 16, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 97:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 17, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 17);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 98:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 18, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 18);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 99:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 19, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 19);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 100:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 20, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 20);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 101:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 21, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 102:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 22, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 103:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 23, this, Engineer_tank_volume.class); break; }
                showProDialog();
                return;
            case 104:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 24, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 24);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 105:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 25, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 25);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 106:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 26, this, Engineer_tank_volume.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 26);
                if (adShown) { inchIndex = 2; return; }
                i = new Intent(this, Engineer_tank_volume.class);
                break;
            case 107:
                // Triangle entries 107 to 125 store the index minus 107 under selected_area_st:
                // entry 107 stores 0, entry 112 stores 5, entry 125 stores 18. Pro-only entries
                // are 108 to 111, 114, 116, 118, 121, 122, 124 and 125. inchIndex 3 marks this
                // screen.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 0, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 0);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 108:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 1, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 109:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 2, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 110:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 3, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 111:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 4, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 112:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 5, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 5);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 113:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 6, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 6);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 114:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 7, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 115:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 8, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 8);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 116:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 9, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 117:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 10, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 10);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 118:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 11, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 119:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 12, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 12);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 120:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 13, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 13);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 121:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 14, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 122:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 15, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 123:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 16, this, Engineer_triangle_calculator.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 16);
                if (adShown) { inchIndex = 3; return; }
                i = new Intent(this, Engineer_triangle_calculator.class);
                break;
            case 124:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 17, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 125:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 18, this, Engineer_triangle_calculator.class); break; }
                showProDialog();
                return;
            case 126:
                // Filling entries 126 to 131 store the index minus 126 under filling_area_st, a
                // key separate from selected_area_st: entry 130 stores 4. Entries 128 and 129 are
                // pro-only. inchIndex 4 marks this screen.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "filling_area_st", 0, this, Engineer_filling.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "filling_area_st", 0);
                if (adShown) { inchIndex = 4; return; }
                i = new Intent(this, Engineer_filling.class);
                break;
            case 127:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "filling_area_st", 1, this, Engineer_filling.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "filling_area_st", 1);
                if (adShown) { inchIndex = 4; return; }
                i = new Intent(this, Engineer_filling.class);
                break;
            case 128:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "filling_area_st", 2, this, Engineer_filling.class); break; }
                showProDialog();
                return;
            case 129:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "filling_area_st", 3, this, Engineer_filling.class); break; }
                showProDialog();
                return;
            case 130:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "filling_area_st", 4, this, Engineer_filling.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "filling_area_st", 4);
                if (adShown) { inchIndex = 4; return; }
                i = new Intent(this, Engineer_filling.class);
                break;
            case 131:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "filling_area_st", 5, this, Engineer_filling.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "filling_area_st", 5);
                if (adShown) { inchIndex = 4; return; }
                i = new Intent(this, Engineer_filling.class);
                break;
            case 132:
                // This screen has a single mode, so no per-screen key is written. Only inchIndex 5
                // is recorded when the ad is shown.
                if (useAltTint) { i = new Intent(this, Engineer_rcc_weight.class); break; }
                if (showInterstitialAd()) { inchIndex = 5; return; }
                i = new Intent(this, Engineer_rcc_weight.class);
                break;
            case 133:
                // RCC entries 133 to 159 store the index minus 133 under rcc_area_st: entry 133
                // stores 0, entry 147 stores 14, entry 159 stores 26. Pro-only entries are 134,
                // 138 to 142, 144 to 146, 149, 150, 152 to 154, 156, 158 and 159. inchIndex 6
                // marks this screen.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 0, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 0);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 134:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 1, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 135:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 2, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 2);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 136:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 3, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 3);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 137:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 4, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 4);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 138:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 5, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 139:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 6, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 140:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 7, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 141:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 8, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 142:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 9, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 143:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 10, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 10);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 144:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 11, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 145:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 12, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 146:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 13, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 147:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 14, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 14);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 148:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 15, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 15);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 149:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 16, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 150:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 17, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 151:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 18, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 18);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 152:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 19, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 153:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 20, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 154:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 21, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 155:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 22, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 22);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 156:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 23, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 157:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 24, this, Engineer_rcc.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "rcc_area_st", 24);
                if (adShown) { inchIndex = 6; return; }
                i = new Intent(this, Engineer_rcc.class);
                break;
            case 158:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 25, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 159:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "rcc_area_st", 26, this, Engineer_rcc.class); break; }
                showProDialog();
                return;
            case 160:
                // Entries 160 to 162 store 0 to 2 under selected_area_st for Engineer_comman.
                // Entry 162 is pro-only. inchIndex 7 marks this screen.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 0, this, Engineer_comman.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 0);
                if (adShown) { inchIndex = 7; return; }
                i = new Intent(this, Engineer_comman.class);
                break;
            case 161:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 1, this, Engineer_comman.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "selected_area_st", 1);
                if (adShown) { inchIndex = 7; return; }
                i = new Intent(this, Engineer_comman.class);
                break;
            case 162:
                // As with entry 58, prepareLaunch() runs only when useAltTint is set. The
                // pro-dialog path skips it.
                if (useAltTint) { prepareLaunch(); i = ActivityHelpers.saveIntAndCreateIntent(prefs, "selected_area_st", 2, this, Engineer_comman.class); break; }
                showProDialog();
                return;
            case 163:
                // Concrete entries 163 to 172 store the index minus 163 under concrete_area_st:
                // entry 172 stores 9. Entries 166 to 171 are pro-only. inchIndex 8 marks this
                // screen.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 0, this, Engineer_concrete.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "concrete_area_st", 0);
                if (adShown) { inchIndex = 8; return; }
                i = new Intent(this, Engineer_concrete.class);
                break;
            case 164:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 1, this, Engineer_concrete.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "concrete_area_st", 1);
                if (adShown) { inchIndex = 8; return; }
                i = new Intent(this, Engineer_concrete.class);
                break;
            case 165:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 2, this, Engineer_concrete.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "concrete_area_st", 2);
                if (adShown) { inchIndex = 8; return; }
                i = new Intent(this, Engineer_concrete.class);
                break;
            case 166:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 3, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 167:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 4, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 168:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 5, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 169:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 6, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 170:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 7, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 171:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 8, this, Engineer_concrete.class); break; }
                showProDialog();
                return;
            case 172:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "concrete_area_st", 9, this, Engineer_concrete.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "concrete_area_st", 9);
                if (adShown) { inchIndex = 8; return; }
                i = new Intent(this, Engineer_concrete.class);
                break;
            case 173:
                // Like entry 132, brick work writes no per-screen key and records inchIndex 9.
                if (useAltTint) { i = new Intent(this, Engineer_brick_work.class); break; }
                if (showInterstitialAd()) { inchIndex = 9; return; }
                i = new Intent(this, Engineer_brick_work.class);
                break;
            case 174:
                // Entries 174 and 175 store 0 and 1 under the key tiles_seleceted_st. Preference
                // keys are matched as exact strings, so any reader of this value must use the key
                // spelled exactly as written here. inchIndex 10 marks this screen.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "tiles_seleceted_st", 0, this, Engineer_tiles.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "tiles_seleceted_st", 0);
                if (adShown) { inchIndex = 10; return; }
                i = new Intent(this, Engineer_tiles.class);
                break;
            case 175:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "tiles_seleceted_st", 1, this, Engineer_tiles.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "tiles_seleceted_st", 1);
                if (adShown) { inchIndex = 10; return; }
                i = new Intent(this, Engineer_tiles.class);
                break;
            case 176:
                // Entries 176 to 183 record inchIndex equal to the index minus 165: entry 176
                // records 11, entry 183 records 18.
                if (useAltTint) { i = new Intent(this, Engineer_paint.class); break; }
                if (showInterstitialAd()) { inchIndex = 11; return; }
                i = new Intent(this, Engineer_paint.class);
                break;
            case 177:
                if (useAltTint) { i = new Intent(this, Engineer_plaster.class); break; }
                if (showInterstitialAd()) { inchIndex = 12; return; }
                i = new Intent(this, Engineer_plaster.class);
                break;
            case 178:
                if (useAltTint) { i = new Intent(this, Engineer_asphalt.class); break; }
                if (showInterstitialAd()) { inchIndex = 13; return; }
                i = new Intent(this, Engineer_asphalt.class);
                break;
            case 179:
                if (useAltTint) { i = new Intent(this, Engineer_anti_termite.class); break; }
                if (showInterstitialAd()) { inchIndex = 14; return; }
                i = new Intent(this, Engineer_anti_termite.class);
                break;
            case 180:
                if (useAltTint) { i = new Intent(this, Engineer_super_elevation.class); break; }
                if (showInterstitialAd()) { inchIndex = 15; return; }
                i = new Intent(this, Engineer_super_elevation.class);
                break;
            case 181:
                if (useAltTint) { i = new Intent(this, Engineer_pavement.class); break; }
                if (showInterstitialAd()) { inchIndex = 16; return; }
                i = new Intent(this, Engineer_pavement.class);
                break;
            case 182:
                if (useAltTint) { i = new Intent(this, Engineer_pop_plaster.class); break; }
                if (showInterstitialAd()) { inchIndex = 17; return; }
                i = new Intent(this, Engineer_pop_plaster.class);
                break;
            case 183:
                if (useAltTint) { i = new Intent(this, Engineer_land_area_triangle.class); break; }
                if (showInterstitialAd()) { inchIndex = 18; return; }
                i = new Intent(this, Engineer_land_area_triangle.class);
                break;
            case 184:
                // Finance entries from here record 43 to 49. Loans use 50 and 51, and tool entries
                // 225 to 231 use 52 to 58.
                if (useAltTint) { i = new Intent(this, Fina_Billing_Discount.class); break; }
                if (showInterstitialAd()) { inchIndex = 43; return; }
                i = new Intent(this,Fina_Billing_Discount.class);
                break;
            case 185:
                if (useAltTint) { i = new Intent(this, Fina_tip_bill.class); break; }
                if (showInterstitialAd()) { inchIndex = 44; return; }
                i = new Intent(this,Fina_tip_bill.class);
                break;
            case 186:
                if (useAltTint) { i = new Intent(this, Fina_cash.class); break; }
                if (showInterstitialAd()) { inchIndex = 45; return; }
                i = new Intent(this,Fina_cash.class);
                break;
            case 187:
                // Entries 187 and 188 store 0 and 1 under which_shopping_list_choose_st. Both open
                // the same screen and both record inchIndex 46.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_shopping_list_choose_st", 0, this, Fina_Billing_Itemwise.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_shopping_list_choose_st", 0);
                if (adShown) { inchIndex = 46; return; }
                i = new Intent(this,Fina_Billing_Itemwise.class);
                break;
            case 188:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_shopping_list_choose_st", 1, this, Fina_Billing_Itemwise.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_shopping_list_choose_st", 1);
                if (adShown) { inchIndex = 46; return; }
                i = new Intent(this,Fina_Billing_Itemwise.class);
                break;
            case 189:
                if (useAltTint) { i = new Intent(this, FinaGstSimple.class); break; }
                if (showInterstitialAd()) { inchIndex = 47; return; }
                i = new Intent(this, FinaGstSimple.class);
                break;
            case 190:
                if (useAltTint) { i = new Intent(this, FinaGstComplex.class); break; }
                if (showInterstitialAd()) { inchIndex = 48; return; }
                i = new Intent(this, FinaGstComplex.class);
                break;
            case 191:
                if (useAltTint) { i = new Intent(this, Fina_tax.class); break; }
                if (showInterstitialAd()) { inchIndex = 49; return; }
                i = new Intent(this,Fina_tax.class);
                break;
            case 192:
                // Loan compare entries 192 to 197 store the index minus 192 under
                // which_loan_selected_st: entry 195 stores 3. Entries 194, 196 and 197 are
                // pro-only. The key is shared with the loan entries below, and inchIndex 50 marks
                // this screen.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 0, this, fina_loan_compare.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 0);
                if (adShown) { inchIndex = 50; return; }
                i = new Intent(this,fina_loan_compare.class);
                break;
            case 193:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 1, this, fina_loan_compare.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 1);
                if (adShown) { inchIndex = 50; return; }
                i = new Intent(this,fina_loan_compare.class);
                break;
            case 194:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 2, this, fina_loan_compare.class); break; }
                showProDialog();
                return;
            case 195:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 3, this, fina_loan_compare.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 3);
                if (adShown) { inchIndex = 50; return; }
                i = new Intent(this,fina_loan_compare.class);
                break;
            case 196:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 4, this, fina_loan_compare.class); break; }
                showProDialog();
                return;
            case 197:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 5, this, fina_loan_compare.class); break; }
                showProDialog();
                return;
            case 198:
                // Loan entries do not store values by a fixed offset. Entries 198 to 202 store 0
                // to 4. Entries 203 to 210 store 19 to 26, 211 stores 15, 212 stores 18, and 213
                // to 219 store 8 to 14. Entries 220 to 222 store 5 to 7, and 223 and 224 store 16
                // and 17. When reordering or inserting entries, keep each literal with its case;
                // the stored numbers do not follow menu order. Pro-only entries here are 200, 201,
                // 204, 206, 208, 209, 210, 214, 215, 217, 218, 219, 221, 222 and 224. Every loan
                // entry records 51 in inchIndex when the ad is shown.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 0, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 0);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 199:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 1, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 1);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 200:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 2, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 201:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 3, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 202:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 4, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 4);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 203:
                // This entry stores 19, not 5. See the loan table at entry 198.
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 19, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 19);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 204:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 20, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 205:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 21, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 21);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 206:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 22, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 207:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 23, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 23);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 208:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 24, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 209:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 25, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 210:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 26, this, fina_loan.class); break; }
                showProDialog();
                return;
            // This entry stores 15, which breaks the run of 19 to 26 just above.
            case 211:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 15, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 15);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 212:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 18, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 18);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            // The run from here to entry 219 stores 8 to 14.
            case 213:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 8, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 8);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 214:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 9, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 215:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 10, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 216:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 11, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 11);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 217:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 12, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 218:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 13, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 219:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 14, this, fina_loan.class); break; }
                showProDialog();
                return;
            // Entries 220 to 222 store 5 to 7, filling the gap left after entry 202.
            case 220:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 5, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 5);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 221:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 6, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 222:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 7, this, fina_loan.class); break; }
                showProDialog();
                return;
            // Entries 223 and 224 store 16 and 17, the last values not used above.
            case 223:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 16, this, fina_loan.class); break; }
                adShown = showInterstitialAd();
                pt0.o(prefs, "which_loan_selected_st", 16);
                if (adShown) { inchIndex = 51; return; }
                i = new Intent(this,fina_loan.class);
                break;
            case 224:
                if (useAltTint) { i = ActivityHelpers.saveIntAndCreateIntent(prefs, "which_loan_selected_st", 17, this, fina_loan.class); break; }
                showProDialog();
                return;
            case 225:
                if (useAltTint) { i = new Intent(this, Tool_fuel.class); break; }
                if (showInterstitialAd()) { inchIndex = 52; return; }
                i = new Intent(this,Tool_fuel.class);
                break;
            case 226:
                // This opens the same screen as entry 239 but records 53 in inchIndex, not 25.
                if (useAltTint) { i = new Intent(this, UCCooking_1.class); break; }
                if (showInterstitialAd()) { inchIndex = 53; return; }
                i = new Intent(this, UCCooking_1.class);
                break;
            case 227:
                if (useAltTint) { i = new Intent(this, Fina_num_to_text.class); break; }
                if (showInterstitialAd()) { inchIndex = 54; return; }
                i = new Intent(this,Fina_num_to_text.class);
                break;
            case 228:
                if (useAltTint) { i = new Intent(this, Tool_counter.class); break; }
                if (showInterstitialAd()) { inchIndex = 55; return; }
                i = new Intent(this,Tool_counter.class);
                break;
            case 229:
                if (useAltTint) { i = new Intent(this, Tool_bmi_calculator.class); break; }
                if (showInterstitialAd()) { inchIndex = 56; return; }
                i = new Intent(this,Tool_bmi_calculator.class);
                break;
            case 230:
                if (useAltTint) { i = new Intent(this, Tool_age_calculator.class); break; }
                if (showInterstitialAd()) { inchIndex = 57; return; }
                i = new Intent(this,Tool_age_calculator.class);
                break;
            case 231:
                if (useAltTint) { i = new Intent(this, Tool_stopwatch.class); break; }
                if (showInterstitialAd()) { inchIndex = 58; return; }
                i = new Intent(this, Tool_stopwatch.class);
                break;
            case 232:
                if (useAltTint) { i = new Intent(this, Engineer_bubble_level.class); break; }
                if (showInterstitialAd()) { inchIndex = 41; return; }
                i = new Intent(this, Engineer_bubble_level.class);
                break;
            case 233:
                // Unit converter entries 233 to 253 record inchIndex equal to the index minus 214:
                // entry 233 records 19, entry 240 records 26, entry 253 records 39.
                if (useAltTint) { i = new Intent(this, UCDisatnce.class); break; }
                if (showInterstitialAd()) { inchIndex = 19; return; }
                i = new Intent(this, UCDisatnce.class);
                break;
            case 234:
                if (useAltTint) { i = new Intent(this, UCTemperature.class); break; }
                if (showInterstitialAd()) { inchIndex = 20; return; }
                i = new Intent(this, UCTemperature.class);
                break;
            case 235:
                if (useAltTint) { i = new Intent(this, UCSpeed.class); break; }
                if (showInterstitialAd()) { inchIndex = 21; return; }
                i = new Intent(this, UCSpeed.class);
                break;
            case 236:
                if (useAltTint) { i = new Intent(this, UCAcceleration.class); break; }
                if (showInterstitialAd()) { inchIndex = 22; return; }
                i = new Intent(this, UCAcceleration.class);
                break;
            case 237:
                if (useAltTint) { i = new Intent(this, UCAngle.class); break; }
                if (showInterstitialAd()) { inchIndex = 23; return; }
                i = new Intent(this, UCAngle.class);
                break;
            case 238:
                if (useAltTint) { i = new Intent(this, UCArea.class); break; }
                if (showInterstitialAd()) { inchIndex = 24; return; }
                i = new Intent(this, UCArea.class);
                break;
            case 239:
                if (useAltTint) { i = new Intent(this, UCCooking_1.class); break; }
                if (showInterstitialAd()) { inchIndex = 25; return; }
                i = new Intent(this, UCCooking_1.class);
                break;
            case 240:
                if (useAltTint) { i = new Intent(this, UCDatastorage.class); break; }
                if (showInterstitialAd()) { inchIndex = 26; return; }
                i = new Intent(this, UCDatastorage.class);
                break;
            case 241:
                if (useAltTint) { i = new Intent(this, UCDatatransferrate.class); break; }
                if (showInterstitialAd()) { inchIndex = 27; return; }
                i = new Intent(this, UCDatatransferrate.class);
                break;
            case 242:
                if (useAltTint) { i = new Intent(this, UCDensity.class); break; }
                if (showInterstitialAd()) { inchIndex = 28; return; }
                i = new Intent(this, UCDensity.class);
                break;
            case 243:
                if (useAltTint) { i = new Intent(this, UCEnergy.class); break; }
                if (showInterstitialAd()) { inchIndex = 29; return; }
                i = new Intent(this, UCEnergy.class);
                break;
            case 244:
                if (useAltTint) { i = new Intent(this, UCFlowvolume.class); break; }
                if (showInterstitialAd()) { inchIndex = 30; return; }
                i = new Intent(this, UCFlowvolume.class);
                break;
            case 245:
                if (useAltTint) { i = new Intent(this, UCFrequency.class); break; }
                if (showInterstitialAd()) { inchIndex = 31; return; }
                i = new Intent(this, UCFrequency.class);
                break;
            case 246:
                if (useAltTint) { i = new Intent(this, UCForce.class); break; }
                if (showInterstitialAd()) { inchIndex = 32; return; }
                i = new Intent(this, UCForce.class);
                break;
            case 247:
                if (useAltTint) { i = new Intent(this, UCFueleconomy.class); break; }
                if (showInterstitialAd()) { inchIndex = 33; return; }
                i = new Intent(this, UCFueleconomy.class);
                break;
            case 248:
                if (useAltTint) { i = new Intent(this, UCMass.class); break; }
                if (showInterstitialAd()) { inchIndex = 34; return; }
                i = new Intent(this, UCMass.class);
                break;
            case 249:
                if (useAltTint) { i = new Intent(this, UCPower.class); break; }
                if (showInterstitialAd()) { inchIndex = 35; return; }
                i = new Intent(this, UCPower.class);
                break;
            case 250:
                if (useAltTint) { i = new Intent(this, UCPressure.class); break; }
                if (showInterstitialAd()) { inchIndex = 36; return; }
                i = new Intent(this, UCPressure.class);
                break;
            case 251:
                if (useAltTint) { i = new Intent(this, UCTime.class); break; }
                if (showInterstitialAd()) { inchIndex = 37; return; }
                i = new Intent(this, UCTime.class);
                break;
            case 252:
                if (useAltTint) { i = new Intent(this, UCTorque.class); break; }
                if (showInterstitialAd()) { inchIndex = 38; return; }
                i = new Intent(this, UCTorque.class);
                break;
            case 253:
                if (useAltTint) { i = new Intent(this, UCVolume.class); break; }
                if (showInterstitialAd()) { inchIndex = 39; return; }
                i = new Intent(this, UCVolume.class);
                break;

            // Any index outside 0 to 253 stops here. The write at the top of the method has
            // already happened, but no screen opens and inchIndex keeps its previous value.
            default:
                return;
        }
        // Only a break reaches this line, so i is always assigned here. finish() ends this
        // activity after the new screen is requested, so pressing back from that screen does not
        // return to this instance.
        startActivity(i);
        finish();
    }
}
