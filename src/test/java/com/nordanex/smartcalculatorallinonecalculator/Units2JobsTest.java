package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/**
 * Unit converters 2: a value typed on the keypad in one unit is shown in the other units, tapping
 * another unit button recomputes from it, and copying with an empty field says "Empty calculation".
 * Expected values are worked out from the unit definitions (1 in = 25.4 mm, 1 lb = 0.45359237 kg,
 * 1 cal = 4.1868 J, 1 eV = 1.602177e-19 J, 1 gal US = 3.785412 L, 1 hp = 745.6999 W, ...).
 */
@RunWith(RobolectricTestRunner.class)
public class Units2JobsTest {

    /** Keypad ids of the converters' shared layout for "0"-"9" and ".". */
    private static final int[] DIGIT_KEYS = {R.id.keyboard_button_16, R.id.keyboard_button_11,
            R.id.keyboard_button_12, R.id.keyboard_button_13, R.id.keyboard_button_7, R.id.keyboard_button_8,
            R.id.keyboard_button_9, R.id.keyboard_button_3, R.id.keyboard_button_4, R.id.keyboard_button_5};

    private static void type(Activity screen, String number) {
        for (char c : number.toCharArray()) {
            Host.tap(screen, c == '.' ? R.id.keyboard_button_17 : DIGIT_KEYS[c - '0']);
        }
    }

    /**
     * The shown number, within 0.2% (the screens' factors carry four or more figures), in one row
     * with its unit's name (the unit button: one_para_text beside b_one_para).
     */
    private static void shows(Activity screen, int id, double expected) {
        String name = screen.getResources().getResourceEntryName(id);
        double shown = Double.parseDouble(Host.text(screen, id));
        assertEquals(name, expected, shown, Math.abs(expected) * 2e-3);
        String unit = "b_" + name.replace("_text", "").replace("second", "two").replace("tvelve", "tvelev");
        View button = screen.findViewById(screen.getResources().getIdentifier(unit, "id", screen.getPackageName()));
        assertSame(name + " sits beside " + unit, button.getParent(), screen.findViewById(id).getParent());
    }

    /** Each of the screen's first count values reads in a row of its own with its unit's name only. */
    private static void everyValueBesideItsUnit(Activity screen, int count) {
        String[] names = {"one", "second", "three", "four", "five", "six", "seven", "eight"};
        for (int i = 0; i < count; i++) {
            int value = screen.getResources().getIdentifier(names[i] + "_para_text", "id", screen.getPackageName());
            int unit = screen.getResources().getIdentifier("b_" + names[i].replace("second", "two") + "_para", "id", screen.getPackageName());
            assertEquals(names[i], Host.text(screen, unit) + " " + Host.text(screen, value), Host.row(screen, value));
        }
    }

    /** A cooking page's button to another page reads against the colour the screen tints it. */
    private static void pageButtonReads(Activity screen, int id) {
        android.widget.Button page = screen.findViewById(id);
        double contrast = androidx.core.graphics.ColorUtils.calculateContrast(page.getCurrentTextColor() | 0xFF000000,
                page.getBackgroundTintList().getDefaultColor() | 0xFF000000);
        assertTrue(page.getText() + " reads " + contrast + ":1", contrast >= 3);
    }

    /** AC empties the field; copying then finds nothing to copy. */
    private static void emptyCopyRefused(Activity screen) {
        Host.tap(screen, R.id.keyboard_button_0);
        Host.tap(screen, R.id.clipboard_button);
        assertEquals("Empty calculation", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acceleration() {
        UCAcceleration s = Host.open(UCAcceleration.class);
        type(s, "1000");                                   // mm/s²
        everyValueBesideItsUnit(s, 8);
        shows(s, R.id.second_para_text, 1.0);              // m/s²
        shows(s, R.id.five_para_text, 1 / 0.3048);         // ft/s²
        shows(s, R.id.seven_para_text, 1 / 9.80665);       // g
        assertEquals("Mars gravity 0.2682", Host.row(s, R.id.eight_para_text)); // 3.728 m/s²
        Host.tap(s, R.id.b_two_para);                      // 1000 m/s²
        shows(s, R.id.one_para_text, 1e6);
        shows(s, R.id.four_para_text, 1000 / 0.0254);
        shows(s, R.id.six_para_text, 1000 / 1609.344);
        emptyCopyRefused(s);
    }

    @Test
    public void angle() {
        UCAngle s = Host.open(UCAngle.class);
        type(s, "90");                                     // degrees
        everyValueBesideItsUnit(s, 8);
        shows(s, R.id.second_para_text, Math.PI / 2);
        shows(s, R.id.three_para_text, 100.0);             // gradian
        shows(s, R.id.five_para_text, 5400.0);             // arc minutes
        shows(s, R.id.eight_para_text, 0.25);              // turn
        Host.tap(s, R.id.b_six_para);                      // 90 arc seconds
        shows(s, R.id.one_para_text, 0.025);
        shows(s, R.id.eight_para_text, 90 / 1296000.0);
        Host.tap(s, R.id.b_four_para);                     // 90 milliradians
        shows(s, R.id.one_para_text, 0.09 * 180 / Math.PI);
        shows(s, R.id.eight_para_text, 0.09 / (2 * Math.PI));
        shows(s, R.id.seven_para_text, 0.09 / (Math.PI / 3));  // sextant (60°)
        emptyCopyRefused(s);
    }

    @Test
    public void area() {
        UCArea s = Host.open(UCArea.class);
        type(s, "1000000");                                // mm²
        shows(s, R.id.four_para_text, 1.0);                // m²
        shows(s, R.id.six_para_text, 1 / (0.0254 * 0.0254));
        Host.tap(s, R.id.b_nine_para);                     // 1e6 acres
        shows(s, R.id.four_para_text, 4046.8564224e6);
        shows(s, R.id.seven_para_text, 43560e6);           // ft²
        shows(s, R.id.ten_para_text, 1e6 * 0.40468564224);  // hectares
        Host.tap(s, R.id.b_elevation_para);                // 1e6 ares = 1e8 m²
        shows(s, R.id.thirteen_para_text, 1e8 / 2529.3);   // bigha (the screen's 2529.3 m²)
        emptyCopyRefused(s);
    }

    /** Laid out, the screen's bar shows back and share in reach, and share opens the share sheet. */
    private static void backAndShareInReach(Activity screen) {
        Host.layOut(screen);
        for (int id : new int[] {R.id.top_bar_button_0, R.id.top_bar_button_1}) {
            View image = screen.findViewById(id);
            assertTrue(screen.getResources().getResourceEntryName(id) + " " + image.getWidth() + "x" + image.getHeight(),
                    image.isShown() && image.getWidth() > 0 && image.getHeight() > 0);
        }
        assertEquals("", Host.unseen(screen));
        Host.tap(screen, R.id.top_bar_button_1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("no share sheet", sheet != null && sheet.isShowing() && sheet.findViewById(R.id.text_share_layout) != null);
    }

    @Test
    public void cookingVolume() {
        backAndShareInReach(Host.openFromMenu(Host.startMain(), R.id.cooking_button));      // Tools -> Cooking
        UCCooking_1 s = (UCCooking_1) Host.openFromMenu(Host.startMain(), R.id.unit_converter_button, R.id.uc_layout_click_6);
        type(s, "1000");                                   // mL
        shows(s, R.id.second_para_text, 1.0);              // L
        shows(s, R.id.three_para_text, 200.0);             // metric teaspoons (5 mL)
        Host.tap(s, R.id.b_two_para);                      // 1000 L
        shows(s, R.id.one_para_text, 1e6);
        shows(s, R.id.six_para_text, 1e6 / 29.5735296);    // fl oz US
        shows(s, R.id.ten_para_text, 1e6 / 236.5882365);   // cup US
        shows(s, R.id.thirteen_para_text, 1e6 / 568.26125); // pint UK
        emptyCopyRefused(s);
        backAndShareInReach(s);
    }

    @Test
    public void cookingTemperature() {
        UCCooking_2 s = Host.open(UCCooking_2.class);
        pageButtonReads(s, R.id.btempreture);              // "Weight"
        type(s, "100");                                    // °C
        everyValueBesideItsUnit(s, 3);
        shows(s, R.id.second_para_text, 212.0);
        shows(s, R.id.three_para_text, 373.15);
        Host.tap(s, R.id.b_two_para);                      // 100 °F
        shows(s, R.id.one_para_text, (100 - 32) / 1.8);
        shows(s, R.id.three_para_text, (100 - 32) / 1.8 + 273.15);
        emptyCopyRefused(s);
    }

    @Test
    public void cookingWeight() {
        UCCooking_3 s = Host.open(UCCooking_3.class);
        pageButtonReads(s, R.id.bweight);                  // "Temperature"
        type(s, "1000");                                   // mg
        everyValueBesideItsUnit(s, 7);
        shows(s, R.id.second_para_text, 1.0);              // g
        shows(s, R.id.six_para_text, 5.0);                 // carats (0.2 g)
        Host.tap(s, R.id.b_three_para);                    // 1000 kg
        shows(s, R.id.four_para_text, 1e6 / 28.349523125); // ounces
        shows(s, R.id.five_para_text, 1000 / 0.45359237);  // pounds
        shows(s, R.id.seven_para_text, 1e6 / 11.6638);     // tola
        emptyCopyRefused(s);
    }

    @Test
    public void dataTransferRate() {
        UCDatatransferrate s = Host.open(UCDatatransferrate.class);
        type(s, "8");                                      // bit/s
        shows(s, R.id.second_para_text, 1.0);              // byte/s
        Host.tap(s, R.id.b_four_para);                     // 8 Mbit/s
        shows(s, R.id.three_para_text, 8000.0);            // kbit/s
        shows(s, R.id.eight_para_text, 1.0);               // MB/s
        shows(s, R.id.tvelve_para_text, 1e6 / 1048576.0);  // MiB/s
        emptyCopyRefused(s);
    }

    @Test
    public void energy() {
        UCEnergy s = Host.open(UCEnergy.class);
        type(s, "1");                                      // J
        shows(s, R.id.six_para_text, 1 / 4.1868);         // cal
        shows(s, R.id.tvelve_para_text, 1 / 1.3558179);    // ft·lbf
        Host.tap(s, R.id.b_five_para);                     // 1 kWh
        shows(s, R.id.one_para_text, 3.6e6);
        shows(s, R.id.seven_para_text, 3.6e6 / 4186.8);    // kcal
        shows(s, R.id.ten_para_text, 3.6e6 / 1055.056);    // BTU
        Host.tap(s, R.id.b_four_para);                     // 1 Wh
        shows(s, R.id.nine_para_text, 3600 / 1.602177e-19);
        Host.tap(s, R.id.b_nine_para);                     // 1 eV
        shows(s, R.id.eight_para_text, 1.602177e-19 / 4.1868e6);
        shows(s, R.id.tvelve_para_text, 1.602177e-19 / 1.3558179);
        emptyCopyRefused(s);
    }

    @Test
    public void frequency() {
        UCFrequency s = Host.open(UCFrequency.class);
        type(s, "60");                                     // Hz
        everyValueBesideItsUnit(s, 6);
        shows(s, R.id.second_para_text, 0.06);             // kHz
        shows(s, R.id.five_para_text, 3600.0);             // cycles/minute
        Host.tap(s, R.id.b_five_para);                     // 60 cycles/minute
        shows(s, R.id.one_para_text, 1.0);
        emptyCopyRefused(s);
    }

    @Test
    public void fuelEconomy() {
        UCFueleconomy s = Host.open(UCFueleconomy.class);
        double mpgUsPerKmL = 3.785411784 / 1.609344;
        type(s, "10");                                     // km/L
        everyValueBesideItsUnit(s, 8);
        shows(s, R.id.four_para_text, 10 * mpgUsPerKmL);   // mpg US
        shows(s, R.id.six_para_text, 10.0);                // L/100 km
        Host.tap(s, R.id.b_four_para);                     // 10 mpg US
        shows(s, R.id.one_para_text, 10 / mpgUsPerKmL);
        shows(s, R.id.five_para_text, 10 * 4.54609 / 3.785411784); // mpg UK
        shows(s, R.id.six_para_text, 100 / (10 / mpgUsPerKmL));
        emptyCopyRefused(s);
    }

    @Test
    public void power() {
        UCPower s = Host.open(UCPower.class);
        type(s, "1");                                      // W
        shows(s, R.id.nine_para_text, 3600 / 1055.056);    // BTU/h
        Host.tap(s, R.id.b_seven_para);                    // 1 hp
        shows(s, R.id.one_para_text, 745.6999);
        shows(s, R.id.second_para_text, 0.7456999);       // kW
        Host.tap(s, R.id.b_eight_para);                    // 1 metric hp
        shows(s, R.id.ten_para_text, 735.49875 / 3861.16); // Japanese refrigeration ton (3320 kcal/h)
        shows(s, R.id.elevation_para_text, 735.49875 / 3516.853); // ton of refrigeration
        emptyCopyRefused(s);
    }

    @Test
    public void temperature() {
        UCTemperature s = Host.open(UCTemperature.class);
        type(s, "100");                                    // °C
        everyValueBesideItsUnit(s, 3);
        shows(s, R.id.second_para_text, 212.0);
        shows(s, R.id.three_para_text, 373.15);
        Host.tap(s, R.id.b_three_para);                    // 100 K
        shows(s, R.id.one_para_text, -173.15);
        shows(s, R.id.second_para_text, -279.67);
        emptyCopyRefused(s);
    }

    @Test
    public void time() {
        UCTime s = Host.open(UCTime.class);
        type(s, "1000");                                   // ps
        shows(s, R.id.second_para_text, 1.0);              // ns
        Host.tap(s, R.id.b_eight_para);                    // 1000 days
        shows(s, R.id.five_para_text, 8.64e7);             // s
        shows(s, R.id.seven_para_text, 24000.0);           // h
        shows(s, R.id.nine_para_text, 1000 / 7.0);         // weeks
        shows(s, R.id.elevation_para_text, 1000 / 365.2422); // years
        emptyCopyRefused(s);
    }

    @Test
    public void torque() {
        UCTorque s = Host.open(UCTorque.class);
        type(s, "1000");                                   // gf·m
        everyValueBesideItsUnit(s, 7);
        shows(s, R.id.second_para_text, 1.0);              // kgf·m
        Host.tap(s, R.id.b_four_para);                     // 1000 N·m
        shows(s, R.id.second_para_text, 1000 / 9.80665);
        shows(s, R.id.six_para_text, 1000 / 0.112984829);  // lbf·in
        shows(s, R.id.seven_para_text, 1000 / 1.3558179);  // lbf·ft
        emptyCopyRefused(s);
    }

    @Test
    public void speed() {
        UCSpeed s = Host.open(UCSpeed.class);
        type(s, "36");                                     // m/s
        shows(s, R.id.second_para_text, 129.6);            // km/h
        Host.tap(s, R.id.b_two_para);                      // 36 km/h
        shows(s, R.id.one_para_text, 10.0);
        shows(s, R.id.three_para_text, 36 / 1.609344);     // mph
        shows(s, R.id.four_para_text, 36 / 1.852);         // knots
        shows(s, R.id.thirteen_para_text, 10 / 343.0);     // Mach (343 m/s)
        emptyCopyRefused(s);
    }

    @Test
    public void force() {
        UCForce s = Host.open(UCForce.class);
        type(s, "10");                                     // N
        everyValueBesideItsUnit(s, 8);
        shows(s, R.id.six_para_text, 1e6);                 // dyn
        shows(s, R.id.seven_para_text, 10 / 4.4482216);    // lbf
        Host.tap(s, R.id.b_seven_para);                    // 10 lbf
        shows(s, R.id.one_para_text, 44.482216);
        shows(s, R.id.four_para_text, 4.5359237);          // kgf
        shows(s, R.id.eight_para_text, 44.482216 / 0.138254954); // poundal
        emptyCopyRefused(s);
    }

    @Test
    public void dataStorage() {
        UCDatastorage s = Host.open(UCDatastorage.class);
        type(s, "8");                                      // bit
        shows(s, R.id.second_para_text, 1.0);              // byte
        Host.tap(s, R.id.b_six_para);                      // 8 MB (binary prefixes)
        shows(s, R.id.one_para_text, 8 * 8 * 1048576.0);
        shows(s, R.id.four_para_text, 8192.0);             // KB
        shows(s, R.id.eight_para_text, 8 / 1024.0);        // GB
        emptyCopyRefused(s);
    }

    /** After AC, the keys for digits, ".", "÷" (written /), "+" and "=" of the converters' shared layout. */
    private static void keys(Activity screen, String keys) {
        assertTrue("keypad shown", screen.findViewById(R.id.keyboard_button_0).isShown());
        Host.tap(screen, R.id.keyboard_button_0);
        for (char c : keys.toCharArray()) {
            int sign = c == '/' ? R.id.keyboard_button_1 : c == '+' ? R.id.keyboard_button_10 : c == '=' ? R.id.keyboard_button_14 : 0;
            if (sign != 0) {
                Host.tap(screen, sign);
            } else {
                type(screen, String.valueOf(c));
            }
        }
    }

    /**
     * Rounding adds one step of the last decimal kept, no more; "=" can leave a number with an
     * exponent in the field (1 ÷ 10000 gives 1.0E-4, 12345678 + 1 gives 1.2345679E7), which each
     * converter reads as that number: the exponent's minus is no subtraction, no digit is cut off.
     */
    @Test
    public void lastDecimalAndExponentResults() throws Exception {
        // menu row, page button of the cooking screens (0: none), a cell, what 1.0E-4 of the first unit reads there
        Object[][] converters = {
                {R.id.uc_layout_click_1, 0, R.id.three_para_text, 273.1501},                // °C: K
                {R.id.uc_layout_click_2, 0, R.id.second_para_text, 3.6e-4},                  // m/s: km/h
                {R.id.uc_layout_click_3, 0, R.id.second_para_text, 1e-7},                    // mm/s²: m/s²
                {R.id.uc_layout_click_4, 0, R.id.five_para_text, 0.006},                     // °: arc minutes
                {R.id.uc_layout_click_5, 0, R.id.four_para_text, 1e-10},                     // mm²: m²
                {R.id.uc_layout_click_6, 0, R.id.second_para_text, 1e-7},                    // mL: L
                {R.id.uc_layout_click_6, R.id.btempreture, R.id.three_para_text, 273.1501},  // °C: K
                {R.id.uc_layout_click_6, R.id.bweight, R.id.second_para_text, 1e-7},         // mg: g
                {R.id.uc_layout_click_7, 0, R.id.second_para_text, 1.25e-5},                 // bit: byte
                {R.id.uc_layout_click_8, 0, R.id.second_para_text, 1.25e-5},                 // bit/s: byte/s
                {R.id.uc_layout_click_10, 0, R.id.six_para_text, 1e-4 / 4.1868},             // J: cal
                {R.id.uc_layout_click_12, 0, R.id.second_para_text, 1e-7},                   // Hz: kHz
                {R.id.uc_layout_click_13, 0, R.id.six_para_text, 10.0},                      // N: dyn
                {R.id.uc_layout_click_14, 0, R.id.four_para_text, 1e-4 * 3.785411784 / 1.609344}, // km/L: mpg US
                {R.id.uc_layout_click_16, 0, R.id.nine_para_text, 1e-4 * 3600 / 1055.056},   // W: BTU/h
                {R.id.uc_layout_click_18, 0, R.id.second_para_text, 1e-7},                   // ps: ns
                {R.id.uc_layout_click_19, 0, R.id.second_para_text, 1e-7}};                  // gf·m: kgf·m
        for (Object[] c : converters) {
            Activity screen = Host.openFromMenu(Host.startMain(), R.id.unit_converter_button, (int) c[0]);
            if ((int) c[1] != 0) {
                Host.tap(screen, (int) c[1]);
                android.content.Intent page = Host.nextStarted(screen);
                screen = Host.open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            }
            String name = screen.getClass().getSimpleName();
            keys(screen, "0.12349999");                    // the first unit's own cell: 0.1235, not 0.123501 or 0.1236
            assertEquals(name, "0.1235", Host.text(screen, R.id.one_para_text));
            Host.tap(screen, R.id.b_one_para);             // the keypad again
            keys(screen, "12345678+1=");
            assertEquals(name, 12345679, Double.parseDouble(Host.text(screen, R.id.one_para_text)), 0);
            Host.tap(screen, R.id.b_one_para);
            keys(screen, "1/10000=");
            shows(screen, (int) c[2], (double) c[3]);
        }
    }

    @Test
    public void fuelEconomyBelowZero() {
        Activity s = Host.openFromMenu(Host.startMain(), R.id.unit_converter_button, R.id.uc_layout_click_14);
        Host.tap(s, R.id.b_eight_para);                    // gal (UK)/100 mi
        Host.tap(s, R.id.keyboard_button_6);               // -
        type(s, "5");
        shows(s, R.id.six_para_text, -5 * 4.54609 / 1.609344);     // L/100 km
        shows(s, R.id.seven_para_text, -5 * 4.54609 / 3.785411784); // gal (US)/100 mi
        shows(s, R.id.eight_para_text, -5.0);
    }
}
