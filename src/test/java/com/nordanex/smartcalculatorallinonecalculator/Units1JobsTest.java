package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/**
 * Unit converters 1: a value typed on the keypad in one unit, shown in the other units; the source
 * unit switched (the typed number stays and is read in the new unit); an empty entry. Expected numbers come from the standard conversion factors.
 */
@RunWith(RobolectricTestRunner.class)
public class Units1JobsTest {

    /** Keypad buttons of the converter layouts: digits 0-9, dot, equal, all-clear. */
    private static final int[] DIGITS = {R.id.keyboard_button_17, R.id.keyboard_button_14, R.id.keyboard_button_15,
            R.id.keyboard_button_16, R.id.keyboard_button_9, R.id.keyboard_button_10, R.id.keyboard_button_11,
            R.id.keyboard_button_4, R.id.keyboard_button_5, R.id.keyboard_button_6};

    @Before
    public void clickSound() {
        Host.registerClickSound();
    }

    /** Opens the converter and lets its ad retries (5 s and 30 s) run once. */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Host.open(screen);
        Host.idle(Duration.ofSeconds(31));
        return activity;
    }

    /** Picks the source unit, clears the entry and types the number on the keypad, then "=". */
    private static void enter(Activity activity, int unitButton, String number) {
        Host.tap(activity, unitButton);
        Host.tap(activity, R.id.keyboard_button_0);
        for (char c : number.toCharArray()) {
            Host.tap(activity, c == '.' ? R.id.keyboard_button_18 : DIGITS[c - '0']);
        }
        Host.tap(activity, R.id.keyboard_button_3);
    }

    private static void assertShown(Activity activity, int cell, double expected) {
        double shown = Double.parseDouble(Host.text(activity, cell));
        assertEquals(activity.getResources().getResourceEntryName(cell), expected, shown, Math.abs(expected) * 1e-3);
    }

    /** All-clear empties the entry: every result reads 0 and there is nothing to copy. */
    private static void assertEmptyEntryHandled(Activity activity, int... cells) {
        Host.tap(activity, R.id.keyboard_button_0);
        for (int cell : cells) {
            assertEquals("0", Host.text(activity, cell));
        }
        Host.tap(activity, R.id.clipboard_button);
        assertEquals("Empty calculation", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void densityConvertsKilogramPerCubicMetre() {
        UCDensity screen = open(UCDensity.class);
        enter(screen, R.id.b_three_para, "1000"); // kg/m³
        assertShown(screen, R.id.one_para_text, 1);            // g/cm³
        assertShown(screen, R.id.four_para_text, 0.5780367);  // oz/in³
        assertShown(screen, R.id.eight_para_text, 8.345404);  // lb/gal (US)
        assertShown(screen, R.id.elevation_para_text, 62.42796); // lb/ft³
        Host.tap(screen, R.id.b_elevation_para);               // 1000 lb/ft³
        assertShown(screen, R.id.three_para_text, 16018.46);
        assertEmptyEntryHandled(screen, R.id.one_para_text, R.id.fifteen_para_text);
    }

    @Test
    public void distanceConvertsMetres() {
        UCDisatnce screen = open(UCDisatnce.class);
        enter(screen, R.id.b_seven_para, "1609.344");          // m
        assertShown(screen, R.id.eight_para_text, 1.609344);   // km
        assertShown(screen, R.id.nine_para_text, 1);           // mile
        assertShown(screen, R.id.ten_para_text, 5280);         // ft
        assertShown(screen, R.id.elevation_para_text, 63360);  // in
        assertShown(screen, R.id.tvelve_para_text, 1760);      // yd
        Host.tap(screen, R.id.b_nine_para);                    // 1609.344 mile
        assertShown(screen, R.id.seven_para_text, 2589988.1);  // m
        assertEmptyEntryHandled(screen, R.id.seven_para_text, R.id.sixteen_para_text);
    }

    @Test
    public void flowVolumeConvertsLitresPerSecond() {
        UCFlowvolume screen = open(UCFlowvolume.class);
        enter(screen, R.id.b_one_para, "1");                   // L/s
        assertShown(screen, R.id.three_para_text, 3600);       // L/h
        assertShown(screen, R.id.five_para_text, 0.001);       // m³/s
        assertShown(screen, R.id.elevation_para_text, 0.0353147); // ft³/s
        assertShown(screen, R.id.thirteen_para_text, 15.850323);  // US gal/min
        Host.tap(screen, R.id.b_thirteen_para);                // 1 US gal/min
        assertShown(screen, R.id.one_para_text, 0.0630902);
        Host.tap(screen, R.id.b_five_para);                    // 1 m³/s = 1000 L/s
        assertShown(screen, R.id.sixteen_para_text, 60000 / 4.54609); // gal (UK)/min
        assertShown(screen, R.id.eighteen_para_text, 86400000 / 4.54609); // gal (UK)/day
        assertEmptyEntryHandled(screen, R.id.one_para_text, R.id.eighteen_para_text);
    }

    @Test
    public void massConvertsKilograms() {
        UCMass screen = open(UCMass.class);
        enter(screen, R.id.b_five_para, "2");                  // kg
        assertShown(screen, R.id.three_para_text, 2000);       // g
        assertShown(screen, R.id.four_para_text, 10000);       // carat
        assertShown(screen, R.id.nine_para_text, 70.5479);     // oz
        assertShown(screen, R.id.ten_para_text, 4.409245);     // lb
        assertShown(screen, R.id.elevation_para_text, 0.3149461); // stone
        Host.tap(screen, R.id.b_ten_para);                     // 2 lb
        assertShown(screen, R.id.five_para_text, 0.907185);
        Host.tap(screen, R.id.b_tvelev_para);                  // 2 short tons
        assertShown(screen, R.id.fifteen_para_text, 2 * 907184.74 / 11.6638); // tola
        assertEmptyEntryHandled(screen, R.id.one_para_text, R.id.fifteen_para_text);
    }

    @Test
    public void pressureConvertsAtmospheres() {
        UCPressure screen = open(UCPressure.class);
        enter(screen, R.id.b_one_para, "1");                   // atm
        assertShown(screen, R.id.second_para_text, 101325);    // Pa
        assertShown(screen, R.id.six_para_text, 1.01325);      // bar
        assertShown(screen, R.id.nine_para_text, 14.69595);    // psi
        assertShown(screen, R.id.tvelve_para_text, 760);       // mmHg
        Host.tap(screen, R.id.b_nine_para);                    // 1 psi
        assertShown(screen, R.id.three_para_text, 6.894757);   // kPa
        assertEmptyEntryHandled(screen, R.id.one_para_text, R.id.sixteen_para_text);
    }

    @Test
    public void volumeConvertsMillilitres() {
        UCVolume screen = open(UCVolume.class);
        enter(screen, R.id.b_one_para, "1000");                // mL
        assertShown(screen, R.id.second_para_text, 1);         // L
        assertShown(screen, R.id.five_para_text, 61.02374);    // in³
        assertShown(screen, R.id.eight_para_text, 0.2641720);  // US gal
        assertShown(screen, R.id.sixteen_para_text, 33.81402); // US fl oz
        Host.tap(screen, R.id.b_eight_para);                   // 1000 US gal
        assertShown(screen, R.id.second_para_text, 3785.412);
        assertEmptyEntryHandled(screen, R.id.one_para_text, R.id.sevnteen_para_text);
    }

    /** As enter, with the "÷" (written /) and "+" keys; picking the unit shows the keypad again. */
    private static void enterKeys(Activity activity, int unitButton, String keys) {
        Host.tap(activity, unitButton);
        org.junit.Assert.assertTrue("keypad shown", activity.findViewById(R.id.keyboard_button_0).isShown());
        Host.tap(activity, R.id.keyboard_button_0);
        for (char c : keys.toCharArray()) {
            Host.tap(activity, c == '/' ? R.id.keyboard_button_7 : c == '+' ? R.id.keyboard_button_13
                    : c == '.' ? R.id.keyboard_button_18 : DIGITS[c - '0']);
        }
        Host.tap(activity, R.id.keyboard_button_3);
    }

    /**
     * Rounding adds one step of the last decimal kept, no more; "=" can leave a number with an
     * exponent in the field (1 ÷ 10000 gives 1.0E-4, 12345678 + 1 gives 1.2345679E7), which each
     * converter reads as that number: the exponent's minus is no subtraction, no digit is cut off.
     */
    @Test
    public void lastDecimalAndExponentResults() {
        // menu row, unit, its own cell, a cell and what 1.0E-4 of the unit reads there
        Object[][] converters = {
                {R.id.uc_layout_click_0, R.id.b_seven_para, R.id.seven_para_text, R.id.eight_para_text, 1e-7},   // m: km
                {R.id.uc_layout_click_9, R.id.b_three_para, R.id.three_para_text, R.id.one_para_text, 1e-7},     // kg/m³: g/cm³
                {R.id.uc_layout_click_11, R.id.b_one_para, R.id.one_para_text, R.id.three_para_text, 0.36},      // L/s: L/h
                {R.id.uc_layout_click_15, R.id.b_five_para, R.id.five_para_text, R.id.three_para_text, 0.1},     // kg: g
                {R.id.uc_layout_click_17, R.id.b_one_para, R.id.one_para_text, R.id.second_para_text, 10.1325},  // atm: Pa
                {R.id.uc_layout_click_20, R.id.b_one_para, R.id.one_para_text, R.id.second_para_text, 1e-7}};    // mL: L
        for (Object[] c : converters) {
            Activity screen = Host.openFromMenu(Host.startMain(), R.id.unit_converter_button, (int) c[0]);
            Host.idle(Duration.ofSeconds(31));
            String name = screen.getClass().getSimpleName();
            enterKeys(screen, (int) c[1], "0.12349999");
            assertEquals(name, "0.1235", Host.text(screen, (int) c[2]));  // not 0.123501
            enterKeys(screen, (int) c[1], "12345678+1");
            assertEquals(name, 12345679, Double.parseDouble(Host.text(screen, (int) c[2])), 0);
            enterKeys(screen, (int) c[1], "1/10000");
            assertShown(screen, (int) c[3], (double) c[4]);
        }
    }
}
