package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Host;

/** The settings screen: each setting stored in "userdata" and seen by the calculator; pro upgrade; share app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    @Test
    public void settingsAreStoredAndTheCalculatorFollowsThem() {
        // The third launch (unpaid) puts the settings entry on the main screen's bottom button.
        prefs().edit().putInt("which_developer_button_selected_st", 2).apply();
        MainActivity main = Host.open(MainActivity.class);
        Host.tap(main, R.id.developer_button);
        Intent next = Host.nextStarted(main);
        assertEquals(Setting_menu.class.getName(), next.getComponent().getClassName());
        Setting_menu settings = Host.open(Setting_menu.class, next);
        // each control reads what it sets or does, and has a height to tap
        for (int id : new int[] {R.id.calculator_mode_check, R.id.checkbox_sound, R.id.checkbox_vibrate,
                R.id.upgrade_text, R.id.share_text, R.id.rateus_text, R.id.youtube_text, R.id.nordanex_text}) {
            TextView control = settings.findViewById(id);
            assertTrue(control.isShown() && control.getHeight() > 0 && control.getText().length() > 0);
        }
        assertTrue(settings.findViewById(R.id.top_bar_button_0).getHeight() > 0);
        assertEquals("", Host.unseen(settings));
        // Tips: the sheet shows its two tips, each with words
        Host.tap(settings, R.id.reddit_open_button);
        Dialog tips = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.bottom_welcome_text_0, R.id.bottom_welcome_text_1}) {
            TextView tip = tips.findViewById(id);
            assertTrue(tip.isShown() && tip.getHeight() > 0 && tip.getText().length() > 0);
        }
        // and no empty line above them
        assertFalse(tips.findViewById(R.id.bottom_welcome_tip_text_top).isShown());
        tips.dismiss();
        assertEquals("Vibrate on key press", Host.text(settings, R.id.checkbox_vibrate));
        assertEquals("Font size 1.3", Host.row(settings, R.id.spinner_0));
        assertEquals("Decimal places 6", Host.row(settings, R.id.spinner_1));
        assertEquals("Date format DD/MM/YYYY", Host.row(settings, R.id.spinner_2));

        // night: the row labels stay readable on the dark page
        Host.tap(settings, R.id.b_nightheme);
        TextView label = (TextView) ((android.view.ViewGroup) settings.findViewById(R.id.spinner_0).getParent()).getChildAt(0);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(label.getCurrentTextColor(), settings.getColor(R.color.theme_black_1)) >= 3);
        Host.tap(settings, R.id.b_daytheme);
        assertTrue(prefs().getBoolean("dayornight_st", false));
        assertFalse(prefs().getBoolean("autodaynight_st", true));
        // the start leaves the key sound off and vibration on; each tap turns its setting over
        Host.tap(settings, R.id.checkbox_sound);
        assertTrue(prefs().getBoolean("buttonsound_st", false));
        Host.tap(settings, R.id.checkbox_vibrate);
        assertFalse(prefs().getBoolean("buttonvibration_st", true));
        // decimal places: spinner position 1 stores 2 places
        ((Spinner) settings.findViewById(R.id.spinner_1)).setSelection(1);
        Host.idle(Duration.ofMillis(300));
        assertEquals(2, prefs().getInt("decimallimit_st", 6));
        // 800000 ÷ 3 = 266666.666...: cut to 2 places; grouped by the chosen number format
        Host.tap(settings, R.id.rd_nf_1);
        assertFalse(prefs().getBoolean("commaallow_st", true));
        assertEquals("266666.66", shownFor800000By3());
        Host.tap(settings, R.id.rd_nf_2);
        assertEquals("266,666.66", shownFor800000By3());
        Host.tap(settings, R.id.rd_nf_3);
        assertEquals("2,66,666.66", shownFor800000By3());

        // theme colour 5: the calculator's accent strip takes theme_color_5_1
        Host.tap(settings, R.id.theme_color_select_dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.theme_color_select_5).performClick();
        Host.idle(Duration.ofMillis(300));
        assertEquals(5, prefs().getInt("theme_color_store_st", 2));
        MainActivity main2 = Host.open(MainActivity.class);
        assertEquals(main2.getColor(R.color.theme_color_5_1),
                main2.findViewById(R.id.shadow_layout_1).getBackgroundTintList().getDefaultColor());

        // calculator mode: the main screen opens on the calculator instead of the menu
        Host.tap(settings, R.id.calculator_mode_check);
        assertTrue(prefs().getBoolean("calculator_mode_st", false));
        main2 = Host.open(MainActivity.class);
        assertEquals(View.VISIBLE, main2.findViewById(R.id.Calculator_layout).getVisibility());

        // font size: the chosen scale is stored and the start applies it
        Spinner fontSize = settings.findViewById(R.id.spinner_0);
        fontSize.setSelection(0);
        Host.idle(Duration.ofMillis(300));
        float scale = Float.parseFloat(fontSize.getItemAtPosition(0).toString());
        assertEquals(scale, prefs().getFloat("font_size_st", 0f), 0.0001f);
        Splash_screen splash = Host.open(Splash_screen.class);
        assertEquals(scale, splash.getResources().getConfiguration().fontScale, 0.0001f);
    }

    private static String shownFor800000By3() {
        MainActivity main = Host.open(MainActivity.class);
        for (int id : new int[] {R.id.eightbutton_push, R.id.zerobutton_push, R.id.zerobutton_push,
                R.id.zerobutton_push, R.id.zerobutton_push, R.id.zerobutton_push, R.id.dividebutton_push,
                R.id.threebutton_push}) {
            Host.tap(main, id);
        }
        return Host.text(main, R.id.preCalcView);
    }

    @Test
    public void proUpgradeStaysUnpaidAndShareAppSendsText() {
        Setting_menu settings = Host.open(Setting_menu.class);
        Host.tap(settings, R.id.buylayout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // what paying keeps, the free trial's end three days ahead, and the plan starting that day
        assertEquals("No ads", ((TextView) sheet.findViewById(R.id.bottom_pro_text_0)).getText().toString());
        String trial = ((TextView) sheet.findViewById(R.id.bottom_pro_text_6)).getText().toString();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 3);
        String date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(day.getTime());
        assertEquals("3-day free trial ends : " + date, trial);
        assertEquals("Starting " + date + " : Offline / Year",
                ((TextView) sheet.findViewById(R.id.bottom_pro_text_7)).getText().toString());
        sheet.findViewById(R.id.bottom_pro_text_button_1).performClick();
        Host.idle(Duration.ofMillis(1000));
        assertFalse(sheet.isShowing());
        assertFalse(prefs().getBoolean("alreadypurchased_st", false));

        Host.tap(settings, R.id.share_text);
        Intent chooser = Host.nextStarted(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getString(R.string.applink)));
    }

    @Test
    public void theSidePickedInSettingsIsTheWindowsOfTheScreensAfter() {
        // a light phone with Night picked: dark windows, light texts and images
        pickedSideReads(R.id.b_nightheme, true);
        // a dark phone with Day picked: light windows, dark texts and images
        RuntimeEnvironment.setQualifiers("+night");
        pickedSideReads(R.id.b_daytheme, false);
    }

    @Test
    public void aLightThemeColourReadsAtNight() {
        // theme colour 5 (light orange accents), then Night, picked in Settings
        Setting_menu settings = Host.open(Setting_menu.class);
        Host.tap(settings, R.id.theme_color_select_dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.theme_color_select_5).performClick();
        Host.idle(Duration.ofMillis(300));
        Host.tap(settings, R.id.b_nightheme);
        // dark bars keep light icons; the tips sheet's button reads on its accent
        assertEquals(0, settings.getWindow().getDecorView().getSystemUiVisibility()
                & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        Host.tap(settings, R.id.reddit_open_button);
        assertEquals("tips sheet: unreadable", "", inks(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // the titles on their accent, and the tips sheet each tool opens first
        for (int row : new int[] {R.id.age_calculator_button, R.id.compass_button, R.id.protractor_button}) {
            android.app.Activity tool = Host.openFromMenu(Host.startMain(), row);
            assertEquals(tool + ": unreadable", "", unreadable(Host.layOut(tool), true));
        }
        for (int row : new int[] {R.id.compass_button, R.id.bmi_button, R.id.fuel_button}) {
            android.app.Activity tool = Host.openFromMenu(Host.startMain(), row);
            assertEquals(tool + " sheet: unreadable", "", inks(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
    }

    /** Picks a side in Settings, goes back to the menu, and reads the menu, calculator 1, floor tiles and BMI. */
    private static void pickedSideReads(int themeButton, boolean night) {
        Setting_menu settings = Host.open(Setting_menu.class);
        Host.tap(settings, themeButton);
        Host.tap(settings, R.id.top_bar_button_0);
        MainActivity main = Host.open(MainActivity.class, Host.nextStarted(settings));
        assertEquals(night, main.getResources().getConfiguration().isNightModeActive());
        assertEquals("menu: unreadable", "", unreadable(Host.layOut(main), night));
        Host.tap(main, R.id.cal_layout_1);
        assertEquals("calculator 1: unreadable", "", unreadable(Host.layOut(main), night));
        for (int row : new int[] {R.id.floor_tiles_button, R.id.bmi_button}) {
            android.app.Activity tool = Host.openFromMenu(Host.startMain(), row);
            assertEquals(tool + ": unreadable", "", unreadable(Host.layOut(tool), night));
        }
    }

    /**
     * The window is dark at night and light by day; each shown text, and each tinted or placeholder
     * image, reads at 3:1 or more against the colour behind it.
     */
    private static String unreadable(View root, boolean night) {
        String out = night == androidx.core.graphics.ColorUtils.calculateLuminance(behind(root)) < 0.2 ? "" : " window";
        return out + inks(root);
    }

    private static String inks(View view) {
        if (!view.isShown()) {
            return "";
        }
        Integer ink = view instanceof TextView && ((TextView) view).length() > 0 ? (Integer) ((TextView) view).getCurrentTextColor()
                : !(view instanceof ImageView) ? null
                : ((ImageView) view).getImageTintList() != null ? (Integer) ((ImageView) view).getImageTintList().getDefaultColor()
                : ((ImageView) view).getDrawable() instanceof VectorDrawable ? (Integer) view.getContext().getColor(R.color.art_ink) : null;
        StringBuilder out = new StringBuilder(ink != null && androidx.core.graphics.ColorUtils.calculateContrast(
                ink | 0xFF000000, behind(view)) < 3 ? " " + (view.getId() == View.NO_ID ? view : view.getResources().getResourceEntryName(view.getId())) : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(inks(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The nearest solid colour behind a view: its own background or its parents', tint first. */
    private static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable back = v.getBackground() == null ? null : v.getBackground().getCurrent();
            Integer color = back == null ? null : v.getBackgroundTintList() != null ? (Integer) v.getBackgroundTintList().getDefaultColor()
                    : back instanceof ColorDrawable ? (Integer) ((ColorDrawable) back).getColor()
                    : back instanceof GradientDrawable && ((GradientDrawable) back).getColor() != null
                    ? (Integer) ((GradientDrawable) back).getColor().getDefaultColor() : null;
            if (color != null && Color.alpha(color) > 0x80) {
                return color | 0xFF000000;
            }
        }
        return Color.WHITE;
    }
}
