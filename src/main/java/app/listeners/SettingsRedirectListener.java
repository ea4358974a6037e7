/*
 * Handles the settings icon in dialogs of several calculator screens, with a code from the
 * constructor naming the host activity's class. onClick casts the host to that class to play its
 * own click feedback. It then closes the dialog, sets the "yesopensetting_st" preference flag,
 * starts Setting_menu and finishes the host. Codes 0 to 10 and any unlisted code share
 * genericRedirect, while code 11 goes through redirectMainActivity, which plays MainActivity's tap
 * cue inside that same sequence.
 */
package app.listeners;

import app.base.BaseActivity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;
import com.nordanex.smartcalculatorallinonecalculator.Tool_compass;

/**
 * A single, reusable OnClickListener to handle redirection to the Settings
 * screen ({@link Setting_menu}) from the "Calculation Settings" icon in various
 * popups across the app.
 */
public final class SettingsRedirectListener implements View.OnClickListener {

    // =====================================================================================
    // CONSTANTS & IDENTIFIERS
    // =====================================================================================

    // Identify the Activity hosting the listener; any other code means Tool_compass.
    private static final int ACTIVITY_ANTI_TERMITE = 0;
    /**
     * Codes 1 to 11 follow ACTIVITY_ANTI_TERMITE in order. Each code must match the class of the
     * host passed in, because onClick casts the host on that basis.
     */
    private static final int ACTIVITY_ASPHALT = 1;
    private static final int ACTIVITY_BRICK_WORK = 2;
    private static final int ACTIVITY_BUBBLE_LEVEL = 3;
    private static final int ACTIVITY_LAND_AREA_TRIANGLE = 4;
    private static final int ACTIVITY_PAINT = 5;
    private static final int ACTIVITY_PAVEMENT = 6;
    private static final int ACTIVITY_PLASTER = 7;
    private static final int ACTIVITY_POP_PLASTER = 8;
    private static final int ACTIVITY_TILES = 9;
    private static final int ACTIVITY_BILLING_ITEMWISE = 10;
    private static final int ACTIVITY_MAINACTIVITY = 11;

    // =====================================================================================
    // MEMBER FIELDS
    // =====================================================================================

    private final int activityCode;
    /**
     * Activity the dialog belongs to. It supplies the feedback method through a cast and is
     * finished once Setting_menu starts.
     */
    private final BaseActivity host;
    private final Dialog dialog;
    /**
     * Preferences that receive the flag. The caller chooses which file, so the flag lands wherever
     * this instance points.
     */
    private final SharedPreferences prefs;

    /**
     * Nothing is checked here, so a code that disagrees with the host's class only fails when the
     * icon is tapped.
     */
    public SettingsRedirectListener(BaseActivity host, Dialog dialog, SharedPreferences prefs, int activityCode) {
        this.activityCode = activityCode;
        this.host = host;
        this.dialog = dialog;
        this.prefs = prefs;
    }

    // =====================================================================================
    // EVENT HANDLING
    // =====================================================================================

    @Override
    public void onClick(View v) {
        // Each cast throws ClassCastException if the host is not the class its code names, and in
        // that case the redirect never runs.
        switch (activityCode) {
            case ACTIVITY_ANTI_TERMITE:
                ((Engineer_anti_termite) host).playClickFeedback();
                genericRedirect();
                break;
            case ACTIVITY_ASPHALT:
                ((Engineer_asphalt) host).playClickFeedback();
                genericRedirect();
                break;
            case ACTIVITY_BRICK_WORK:
                ((Engineer_brick_work) host).playClickFeedback();
                genericRedirect();
                break;
            case ACTIVITY_BUBBLE_LEVEL:
                ((Engineer_bubble_level) host).playClickFeedback();
                genericRedirect();
                break;
            case ACTIVITY_LAND_AREA_TRIANGLE:
                ((Engineer_land_area_triangle) host).playClickFeedback();
                genericRedirect();
                break;
            case ACTIVITY_PAINT:
                ((Engineer_paint) host).playClickFeedback();
                genericRedirect();
                break;
            case ACTIVITY_PAVEMENT:
                ((Engineer_pavement) host).playClickFeedback();
                genericRedirect();
                break;
            // Engineer_plaster, Engineer_tiles and Fina_Billing_Itemwise expose their feedback
            // under other method names, so their branches call those instead of playClickFeedback.
            case ACTIVITY_PLASTER:
                ((Engineer_plaster) host).button_sound_or_vibration_on();
                genericRedirect();
                break;
            case ACTIVITY_POP_PLASTER:
                ((Engineer_pop_plaster) host).playClickFeedback();
                genericRedirect();
                break;
            case ACTIVITY_TILES:
                ((Engineer_tiles) host).playButtonFeedback();
                genericRedirect();
                break;
            case ACTIVITY_BILLING_ITEMWISE:
                ((Fina_Billing_Itemwise) host).playFeedback();
                genericRedirect();
                break;
            // The MainActivity path plays its tap cue, then starts Setting_menu itself.
            case ACTIVITY_MAINACTIVITY:
                redirectMainActivity();
                break;
            // Any code outside 0 to 11, negative codes included, is taken to mean Tool_compass.
            default:
                ((Tool_compass) host).playClickFeedback();
                genericRedirect();
                break;
        }
    }

    // =====================================================================================
    // LOGIC HANDLERS (Extracted)
    // =====================================================================================

    private void redirectMainActivity() {
        // This method is reached only for code 11, so the cast matches whenever the caller passed
        // the right code for a MainActivity host.
        MainActivity mainActivity = (MainActivity) host;

        // The tap cue plays before the dialog closes and before Setting_menu starts.
        mainActivity.playTapCue();
        dialog.dismiss();
        
        SharedPreferences.Editor editor = prefs.edit();
        // apply updates the in-memory preferences at once and writes the file in the background.
        // The flag is therefore already visible to readers of the same preferences when
        // Setting_menu starts.
        editor.putBoolean("yesopensetting_st", true);
        editor.apply();
        
        Intent intent = new Intent(mainActivity, Setting_menu.class);
        mainActivity.startActivity(intent);
        // Finishing removes the host from the task, so pressing Back in Setting_menu does not
        // return to it.
        mainActivity.finish();
    }

    // Dismisses the dialog, flags that settings were opened and replaces the host with Setting_menu
    private void genericRedirect() {
        // The dialog is dismissed before finish so that it does not outlive its activity's window.
        dialog.dismiss();
        
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("yesopensetting_st", true);
        editor.apply();
        
        // Setting_menu starts from the BaseActivity host directly with no cast, so this path works
        // for every host class.
        Intent intent = new Intent(host, Setting_menu.class);
        host.startActivity(intent);
        host.finish();
    }
}
