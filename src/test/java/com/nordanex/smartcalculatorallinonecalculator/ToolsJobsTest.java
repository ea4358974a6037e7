/*
 * Robolectric tests drive each tool screen the way a user would: open it through Host or the main
 * menu, type into fields or tap keypad keys, let time pass with Host.idle, then read view texts,
 * the latest toast or the next started intent. The private helpers type, select, sharedText,
 * pickDate and keys bundle the steps several tests repeat. Host.registerClickSound runs before
 * every test. Some checks open a screen a second time to show that entries, counts or results are
 * kept, and the compass test must register its sensor and preference before opening the screen.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;
import testsupport.ShadowPdfDocument;

/** Tool screens: age, BMI, fuel, counter, stopwatch, compass, protractor. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    @Before
    public void clickSound() {
        Host.registerClickSound();
    }

    /**
     * Sets the text directly instead of going through the keypad; callers then tap
     * keyboard_button_3, the = key, before they read a result.
     */
    private static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void select(android.app.Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // The spinner delivers its selection callback through the main looper, so 100 ms must pass
        // before any caller reads a result that depends on the new position.
        Host.idle(Duration.ofMillis(100));
    }

    /** What the share sheet's text option hands out. */
    private static String sharedText(android.app.Activity screen) {
        // Top bar button 1 opens the share dialog, and its text row starts the share; 300 ms let
        // that start happen before the intent is read.
        Host.tap(screen, R.id.top_bar_button_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_layout).performClick();
        Host.idle(Duration.ofMillis(300));
        Intent chooser = Host.nextStarted(screen);
        // The started intent is a chooser; the real send intent rides in its EXTRA_INTENT, and
        // that intent's EXTRA_TEXT is the string returned.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Taps a date field and sets the date in the picker it opens (month 1-12). */
    private static void pickDate(Tool_age_calculator screen, int field, int year, int month, int day) {
        Host.tap(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run 0-11, so a call with month 3 sets March.
        picker.updateDate(year, month - 1, day);
        // Confirming with the positive button is what hands the date to the screen; the idle lets
        // the recomputed fields settle.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(Duration.ofMillis(100));
    }

    @Test
    public void ageFromTwoDates() {
        Tool_age_calculator screen = Host.open(Tool_age_calculator.class);
        pickDate(screen, R.id.birth_day_text, 2000, 1, 15);
        pickDate(screen, R.id.today_day_text, 2024, 3, 10);
        // 15 Jan 2000 -> 15 Feb 2024 is 24 years 1 month; to 10 Mar 2024 (leap February) 14 + 10 days.
        assertEquals("24", Host.text(screen, R.id.text_view_2));
        assertEquals("1", Host.text(screen, R.id.text_view_3));
        assertEquals("24", Host.text(screen, R.id.text_view_4));
        // Next birthday 15 Jan 2025: 10 months 5 days away.
        assertEquals("0", Host.text(screen, R.id.text_view_5));
        assertEquals("10", Host.text(screen, R.id.text_view_6));
        assertEquals("5", Host.text(screen, R.id.text_view_7));
        // Totals: 24 * 12 + 1 = 289 months; 8821 days (calendar difference), 8821 * 24 hours.
        assertEquals("289", Host.text(screen, R.id.text_view_9));
        // Totals carry a comma thousands separator, so these checks compare formatted text, not
        // bare counts.
        assertEquals("8,821", Host.text(screen, R.id.text_view_10));
        assertEquals("211,704", Host.text(screen, R.id.text_view_11));
        // each value beside its name, under its section's name
        assertTrue(Host.row(screen, R.id.birth_day_text).startsWith("Date of birth "));
        assertEquals("Years 24", Host.row(screen, R.id.text_view_2));
        assertEquals("Next birthday", Host.text(screen, R.id.text_4));
        assertEquals("Days 8,821", Host.row(screen, R.id.text_view_10));
        // the two result views no code fills take no room
        assertFalse(screen.findViewById(R.id.text_view_0).isShown() || screen.findViewById(R.id.text_view_1).isShown());

        // A birth date after the second date is refused and the age reads 0.
        pickDate(screen, R.id.birth_day_text, 2025, 1, 1);
        assertEquals("The birthday date must be less than the age at the date of", ShadowToast.getTextOfLatestToast());
        // After the refusal both the years and the day total read 0, so the earlier result does
        // not stay on screen.
        assertEquals("0", Host.text(screen, R.id.text_view_2));
        assertEquals("0", Host.text(screen, R.id.text_view_10));
    }

    @Test
    public void bmiInMetricAndImperialUnits() {
        Tool_bmi_calculator screen = Host.open(Tool_bmi_calculator.class);
        // cm + kg: 81 / 1.80² = 25.0, the first overweight value.
        type(screen, R.id.text_e_0, "30");
        type(screen, R.id.text_e_3, "180");
        type(screen, R.id.text_e_4, "81");
        // keyboard_button_3 is =; typed fields alone leave the results unchanged until it is
        // tapped.
        Host.tap(screen, R.id.keyboard_button_3);
        // A whole result is shown as 25, without a trailing .0.
        assertEquals("25", Host.text(screen, R.id.text_v_4));
        assertEquals(screen.getString(R.string.bmi_info_9), Host.text(screen, R.id.text_v_5));
        // each field and value beside its name and unit
        assertEquals("Age 30", Host.row(screen, R.id.text_e_0));
        assertEquals("Weight 81 kg", Host.row(screen, R.id.text_e_4));
        // Only the form of the BMR is pinned (digits, commas or dots, then Cal/day), not its
        // value.
        assertTrue(Host.row(screen, R.id.text_v_9), Host.row(screen, R.id.text_v_9).matches("BMR [0-9,.]+ Cal/day"));
        // The text share names each value and lists the adult table's eight bands with their ranges.
        String shared = sharedText(screen);
        assertTrue(shared, shared.contains("\nHealthy weight = 59.94 ≈ 80.68 kg\n"));   // 1.8² × 18.5 to 1.8² × 24.9
        assertTrue(shared, shared.contains("\nUnderweight : 17–18.4\nNormal : 18.5–24.9"));
        assertTrue(shared, shared.contains("\nObese Class II : 35–39.9\nObese Class III : ≥ 40"));
        // The female image, shown, takes the female formula: body fat 25 × 1.2 + 30 × 0.23 − 5.4, not − 16.2.
        assertEquals("20.7 %", Host.text(screen, R.id.text_v_10));
        ImageView female = screen.findViewById(R.id.bmi_image_4);
        // Layout must run first, or the image's height would still be 0 and the check would fail
        // even when the image is shown.
        Host.layOut(screen);
        assertTrue(female.isShown() && female.getHeight() > 0 && female.getDrawable() != null);
        Host.tap(screen, R.id.bmi_image_4);
        Host.tap(screen, R.id.keyboard_button_3);
        assertEquals("31.5 %", Host.text(screen, R.id.text_v_10));
        Host.tap(screen, R.id.bmi_image_3);
        // A child's table has four bands of its own.
        type(screen, R.id.text_e_0, "10");
        Host.tap(screen, R.id.keyboard_button_3);
        shared = sharedText(screen);
        // bmi_info_1 belongs to the adult table, so its absence shows the share switched to the
        // child bands.
        assertFalse(shared, shared.contains(screen.getString(R.string.bmi_info_1)));
        assertTrue(shared, shared.contains("\nObese : >"));
        // Age goes back to 30 so the imperial checks use the adult table and its category texts.
        type(screen, R.id.text_e_0, "30");

        // ft + in and lb: 5 ft 7 in = 1.7018 m, 150 lb * 0.4536 = 68.04 kg, 68.04 / 1.7018² = 23.49.
        select(screen, R.id.height_spinner, 1);
        select(screen, R.id.weight_spinner, 1);
        type(screen, R.id.text_e_1, "5");
        type(screen, R.id.text_e_2, "7");
        type(screen, R.id.text_e_4, "150");
        Host.tap(screen, R.id.keyboard_button_3);
        assertEquals("23.5", Host.text(screen, R.id.text_v_4));
        assertEquals(screen.getString(R.string.bmi_info_7), Host.text(screen, R.id.text_v_5));
        // A child's healthy weight in the pounds named beside it: 1.7018² × 13.7 and × 17.7 kg, × 2.20462262.
        type(screen, R.id.text_e_0, "10");
        Host.tap(screen, R.id.keyboard_button_3);
        assertEquals("87.47 ≈ 113.01 lb", Host.text(screen, R.id.text_v_16));
        type(screen, R.id.text_e_0, "30");

        // An empty weight is refused and replaced by the default 143 lb.
        type(screen, R.id.text_e_4, "");
        Host.tap(screen, R.id.keyboard_button_3);
        assertEquals("Invalid weight input", ShadowToast.getTextOfLatestToast());
        // The refused field is refilled with 143, so the next calculation has a weight to use.
        assertEquals("143", Host.text(screen, R.id.text_e_4));
    }

    @Test
    public void fuelConsumptionTypedOnTheKeypadAndKeptForNextTime() {
        Tool_fuel screen = Host.open(Tool_fuel.class);
        // Keypad digits go to whichever field has focus, so focus is moved before each number is
        // keyed.
        screen.findViewById(R.id.distance_e_text).requestFocus();
        Host.tap(screen, R.id.keyboard_button_14); // 1
        Host.tap(screen, R.id.keyboard_button_17); // 0
        Host.tap(screen, R.id.keyboard_button_17); // 0
        screen.findViewById(R.id.amount_e_text).requestFocus();
        Host.tap(screen, R.id.keyboard_button_5);  // 8
        Host.tap(screen, R.id.keyboard_button_3);  // =
        assertEquals("12.5", Host.text(screen, R.id.fuel_economy_calculated_v_text)); // 100 km / 8 L
        // Position 2 gives L/100 km: 8 L over 100 km reads 8.0.
        select(screen, R.id.fuel_economy_spinner, 2);
        assertEquals("8.0", Host.text(screen, R.id.fuel_economy_calculated_v_text));  // L/100 km
        // the blank image and the texts no code fills take no room
        for (int id : new int[] {R.id.keyboard_image_0, R.id.conversion_view_t, R.id.cost_view_t, R.id.target_value_v_text}) {
            assertFalse(screen.findViewById(id).isShown());
        }

        // The panel's entries come back when the screen is opened again.
        Tool_fuel again = Host.open(Tool_fuel.class);
        // The distance keyed as 100 comes back written 100.0.
        assertEquals("100.0", Host.text(again, R.id.distance_e_text));
        assertEquals("8.0", Host.text(again, R.id.fuel_economy_calculated_v_text));

        // An empty amount leaves no result.
        type(again, R.id.amount_e_text, "");
        Host.tap(again, R.id.keyboard_button_3);
        // An empty amount blanks the result instead of showing 0 or an error.
        assertEquals("", Host.text(again, R.id.fuel_economy_calculated_v_text));
    }

    @Test
    public void fuelCostAndRange() {
        Tool_fuel screen = Host.open(Tool_fuel.class);
        // Position 1 is the cost panel with its own _2 fields; 300 / 15 = 20 L, 20 × 2 = 40.
        select(screen, R.id.select_fuel_mode_spinner, 1);
        type(screen, R.id.distance_e_text_2, "300");
        type(screen, R.id.economy_e_text, "15");
        type(screen, R.id.price_e_text, "2");
        Host.tap(screen, R.id.keyboard_button_3);
        // 300 km at 15 km/L needs 20 L; at 2 per litre that costs 40.
        assertEquals("20.0 liter", Host.text(screen, R.id.fuel_expected_calculated_v_text));
        assertEquals("40.0", Host.text(screen, R.id.fuel_cost_calculated_v_text));

        // Position 2 is the range panel, whose fields end in _3.
        select(screen, R.id.select_fuel_mode_spinner, 2);
        type(screen, R.id.economy_e_text_3, "15");
        type(screen, R.id.fuel_amount_e_text_3, "40");
        Host.tap(screen, R.id.keyboard_button_3);
        assertEquals("600.0", Host.text(screen, R.id.distance_calcu_v_text_3)); // 15 km/L * 40 L
    }

    private static void keys(android.app.Activity screen, int... ids) {
        for (int id : ids) {
            Host.tap(screen, id);
        }
    }

    @Test
    public void fuelFromItsMenuRowRoundsAndKeepsEachPanelsOwnFields() {
        // Reaches the fuel screen through its row on the main menu instead of opening the class
        // directly.
        android.app.Activity screen = Host.openFromMenu(Host.startMain(), R.id.fuel_button);
        screen.findViewById(R.id.distance_e_text).requestFocus();
        keys(screen, R.id.keyboard_button_14, R.id.keyboard_button_17, R.id.keyboard_button_17); // 100
        screen.findViewById(R.id.amount_e_text).requestFocus();
        keys(screen, R.id.keyboard_button_11);                                                   // 6
        // No = is tapped here; the result is already on screen after the last digit, and 100 / 6
        // is shown to two decimals.
        assertEquals("16.67", Host.text(screen, R.id.fuel_economy_calculated_v_text));          // 16.666… rounded

        // cost: 300 km at 15 km/L, 2 a litre, cleared with AC: none of it comes back next time
        select(screen, R.id.select_fuel_mode_spinner, 1);
        // Button 0 is AC, and 16, 17, 17 key 3 0 0, the 300 km of the comment above.
        keys(screen, R.id.keyboard_button_0, R.id.keyboard_button_16, R.id.keyboard_button_17, R.id.keyboard_button_17);
        screen.findViewById(R.id.economy_e_text).requestFocus();
        keys(screen, R.id.keyboard_button_14, R.id.keyboard_button_10);
        screen.findViewById(R.id.price_e_text).requestFocus();
        // Button 15 keys 2, then AC (button 0) clears this panel, so reopening must show its
        // fields empty.
        keys(screen, R.id.keyboard_button_15, R.id.keyboard_button_0);
        screen = Host.openFromMenu(Host.startMain(), R.id.fuel_button);
        // The joined string is empty only if each of the three texts is empty.
        assertEquals("", Host.text(screen, R.id.distance_e_text_2) + Host.text(screen, R.id.economy_e_text)
                + Host.text(screen, R.id.fuel_expected_calculated_v_text));

        // range: 15 km/L, amount 45 corrected to 4 with DEL: 60 km, and both come back as typed
        select(screen, R.id.select_fuel_mode_spinner, 2);
        // AC, then 1 and 5 key the 15 km/L.
        keys(screen, R.id.keyboard_button_0, R.id.keyboard_button_14, R.id.keyboard_button_10);
        screen.findViewById(R.id.fuel_amount_e_text_3).requestFocus();
        // Button 9 keys 4, 10 keys 5, and button 1 deletes the 5, leaving 4; 4 L × 15 km/L = 60
        // km.
        keys(screen, R.id.keyboard_button_9, R.id.keyboard_button_10, R.id.keyboard_button_1);
        screen = Host.openFromMenu(Host.startMain(), R.id.fuel_button);
        assertEquals("15", Host.text(screen, R.id.economy_e_text_3));
        assertEquals("4", Host.text(screen, R.id.fuel_amount_e_text_3));
        assertEquals("60.0", Host.text(screen, R.id.distance_calcu_v_text_3));
        // and after AC nothing comes back
        keys(screen, R.id.keyboard_button_0);
        screen = Host.openFromMenu(Host.startMain(), R.id.fuel_button);
        assertEquals("", Host.text(screen, R.id.economy_e_text_3) + Host.text(screen, R.id.fuel_amount_e_text_3));
    }

    @Test
    public void counterCountsUpDownAndResets() {
        Tool_counter screen = Host.open(Tool_counter.class);
        Host.tap(screen, R.id.b_add);
        Host.tap(screen, R.id.b_add);
        Host.tap(screen, R.id.b_add);
        assertEquals("3", Host.text(screen, R.id.count_text));
        Host.tap(screen, R.id.b_minus);
        assertEquals("2", Host.text(screen, R.id.count_text));
        // A second opening of the screen shows 2, so the count outlives the activity it was made
        // in.
        assertEquals("2", Host.text(Host.open(Tool_counter.class), R.id.count_text)); // kept
        Host.tap(screen, R.id.b_reset);
        // After reset the count reads "00", two digits, not "0".
        assertEquals("00", Host.text(screen, R.id.count_text));
    }

    @Test
    public void stopwatchLapsExportedAsPdf() {
        Tool_stopwatch screen = Host.open(Tool_stopwatch.class);
        assertFalse(screen.findViewById(R.id.b_lap_reset).isShown()); // nothing to lap or reset yet
        Host.tap(screen, R.id.b_start_Stop);
        assertEquals("Lap", Host.text(screen, R.id.b_lap_reset));
        // Two seconds pass before the first lap and one more before the second, so the stopped
        // time begins with 00:03.
        Host.idle(Duration.ofMillis(2000));
        Host.tap(screen, R.id.b_lap_reset);
        Host.idle(Duration.ofMillis(1000));
        Host.tap(screen, R.id.b_lap_reset);
        Host.tap(screen, R.id.b_start_Stop);
        assertEquals("Resume", Host.text(screen, R.id.b_start_Stop));
        assertTrue(Host.text(screen, R.id.timerTextView), Host.text(screen, R.id.timerTextView).startsWith("00:03"));
        // Each lap tap adds one row, so the two taps give two children.
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.lap_layout_add)).getChildCount());
        Host.layOut(screen); // the column names side by side, over the lap rows' columns
        // Equal tops mean the column titles share one row.
        assertEquals(screen.findViewById(R.id.lap_title_text_0).getTop(), screen.findViewById(R.id.lap_title_text_2).getTop());

        // Clearing the static first makes the not-null check prove that this export wrote the
        // file.
        ShadowPdfDocument.lastWritten = null;
        Host.tap(screen, R.id.top_bar_button_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf_share_layout).performClick();
        Host.idle(Duration.ofMillis(1000));
        assertNotNull(ShadowPdfDocument.lastWritten);
        // ISO-8859-1 turns each byte into one char, so the raw bytes can be checked for the %PDF
        // header.
        assertTrue(new String(ShadowPdfDocument.lastWritten, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        Intent share = Host.nextStarted(screen);
        // Unlike the text share, the PDF share starts a plain ACTION_SEND rather than a chooser.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());

        // The same button laps while running and resets once stopped.
        Host.tap(screen, R.id.b_lap_reset); // stopped: resets
        assertEquals(screen.getString(R.string.tool_stopwatch_6), Host.text(screen, R.id.timerTextView));
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.lap_layout_add)).getChildCount());
        assertFalse(screen.findViewById(R.id.b_lap_reset).isShown());
    }

    @Test
    public void compassShowsHeadingAndMeasuresAngle() {
        // The orientation sensor is added to the shadow SensorManager before the screen opens, so
        // the screen finds a sensor to listen to.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        // Angle measurement is for purchasers only.
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putBoolean("alreadypurchased_st", true).commit();
        Tool_compass screen = Host.open(Tool_compass.class);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[] {120.4f, 0, 0}).setTimestamp(1).build());
        // A reading of 120.4 is shown as 120.0, a whole degree.
        assertEquals("120.0\u00B0 degrees from north", Host.text(screen, R.id.north_text));
        assertEquals("East : 30.0\u00B0", Host.text(screen, R.id.east_text));   // 120 - 90
        assertEquals("West : 210.0\u00B0", Host.text(screen, R.id.west_text));  // 90 + 120

        // Tapping the protractor text fixes the current 120° heading as the start of the angle.
        Host.tap(screen, R.id.protracter_text);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[] {10f, 0, 0}).setTimestamp(2).build());
        // Through north: 360 - 120 + 10 = 250.
        assertEquals("Angle difference = 250.0\u00B0", Host.text(screen, R.id.protracter_text));
    }

    @Test
    public void protractorShowsItsDial() {
        Tool_protractor screen = Host.open(Tool_protractor.class);
        assertEquals("Protractor", Host.text(screen, R.id.title_non_text_0));
        ImageView dial = screen.findViewById(R.id.imageViewCompass);
        assertTrue(dial.isShown());
        assertNotNull(dial.getDrawable());
    }
}
