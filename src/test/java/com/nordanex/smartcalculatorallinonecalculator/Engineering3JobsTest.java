package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import testsupport.Host;

/** The jobs of the engineering screens for materials and site work, typed as a person would. */
@RunWith(RobolectricTestRunner.class)
public class Engineering3JobsTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void choose(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        Host.idle(Duration.ofMillis(100));
    }

    /** Taps the screen's Copy and gives what the clipboard then holds, or the toast when it copied nothing. */
    private static String copy(Activity a) {
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.clearPrimaryClip();
        assertEquals("Keypad Copy", Host.text(a, R.id.title_non_text_0) + " " + Host.text(a, R.id.title_non_text_1));
        Host.tap(a, R.id.title_non_text_1);
        ClipData clip = clipboard.getPrimaryClip();
        return clip == null ? ShadowToast.getTextOfLatestToast() : clip.getItemAt(0).getText().toString();
    }

    /** The text the screen's share as text hands out; every value in it goes with its name. */
    private static String shareText(Activity a) {
        Host.tap(a, R.id.top_bar_button_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_layout).performClick();
        Host.idle(Duration.ofMillis(300));
        Intent chooser = Host.nextStarted(a);
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertFalse(text, text.contains("\n = "));
        return text;
    }

    /**
     * A purchaser's screen in its second mode, where the area or volume is typed in directly. The
     * purchase is made after the start, whose online check with no purchase found clears a stored one.
     */
    private static <T extends Activity> T openInVolumeMode(Class<T> screen) {
        Host.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE)
                .edit().putBoolean("alreadypurchased_st", true).commit();
        T a = Host.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
        Host.tap(a, R.id.wall_cal_mode_v_2_text);
        return a;
    }

    /** The orientation sensor's reading reaching the screen: pitch and roll in degrees. */
    private static void tilt(Sensor orientation, float pitch, float roll) {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[] {0f, pitch, roll}).setTimestamp(System.nanoTime()).build());
    }

    /** What MainActivity's menu stores before it opens a screen with several calculators. */
    private static void pick(String key, int value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

    @Test
    public void antiTermiteGivesChemicalAndCostForTheFloorArea() {
        Engineer_anti_termite a = Host.open(Engineer_anti_termite.class);
        type(a, R.id.edit_text_1, "2");
        type(a, R.id.edit_text_2, "3");
        type(a, R.id.edit_text_4, "5");
        Host.tap(a, R.id.keyboard_button_3);
        // 2 m x 3 m = 6 m² = 6,000,000 mm²; chemical 6e6 x 0.00003 = 180 mL; 180 mL at 5 per L = 0.9
        assertEquals("6", Host.text(a, R.id.edit_text_3));
        assertEquals("180", Host.text(a, R.id.text_view_7));
        assertEquals("0.9", Host.text(a, R.id.text_view_8));
        // the quantity in litres: 180 mL = 0.18 L
        choose(a, R.id.spinner_4, 1);
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("0.18", Host.text(a, R.id.text_view_7));
        // each figure has its name on screen and in the shared text
        assertEquals("Total area", Host.text(a, R.id.text_view_3));
        assertEquals("Total area 6", Host.text(a, R.id.volume_v_text) + " " + Host.text(a, R.id.volume_cal_v_text));
        assertEquals("Anti termite quantity 0.18 L", Host.row(a, R.id.text_view_7));
        assertEquals("Anti termite cost", Host.text(a, R.id.text_view_6));
        assertTrue(shareText(a).contains("\nAnti termite quantity = 0.18 L\nAnti termite cost = 0.9"));
    }

    @Test
    public void bubbleLevelShowsTheTiltTheSensorReports() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        Engineer_bubble_level a = Host.open(Engineer_bubble_level.class);
        assertEquals("Calibrate", Host.text(a, R.id.calibrate_text));
        assertEquals("Reset calibration", Host.text(a, R.id.reset_text));
        // orientation values: azimuth, pitch, roll in degrees; roll is x, pitch is y shown negated
        tilt(orientation, 2.5f, 3.14159f);
        assertEquals("X : 3.14°", Host.text(a, R.id.x_value));
        assertEquals("Y : -2.5°", Host.text(a, R.id.y_value));
        // the bubble is shown on its level and moves with the tilt
        Host.layOut(a);
        android.widget.ImageView bubble = a.findViewById(R.id.main_image_bubble);
        assertTrue(bubble.isShown() && bubble.getHeight() > 0 && bubble.getDrawable() != null && bubble.getAnimation() != null);
        // locked, the readings hold; unlocked, they follow again
        Host.tap(a, R.id.lock_view);
        tilt(orientation, 10f, 20f);
        assertEquals("X : 3.14°", Host.text(a, R.id.x_value));
        Host.tap(a, R.id.lock_view);
        tilt(orientation, 10f, 20f);
        assertEquals("X : 20.0°", Host.text(a, R.id.x_value));
    }

    @Test
    public void commanWorksOutBarsColumnAreaAndStrengthForEachCalculator() {
        // 0: boundary wall 7 m x 8 m high with bars 2 m long every 3 m:
        //    horizontal 8/3 x 7/2 = 9.33 -> 10, vertical 7/2 + 1 = 4.5 -> 5
        Engineer_comman a = Host.open(Engineer_comman.class);
        assertEquals("Empty calculation", copy(a));
        type(a, R.id.up_edit_text_0, "7");
        type(a, R.id.up_edit_text_1, "8");
        type(a, R.id.down_edit_text_0, "2");
        type(a, R.id.down_edit_text_1, "3");
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("10.0", Host.text(a, R.id.cal_done_text_v_0));
        assertEquals("5.0", Host.text(a, R.id.cal_done_text_v_1));
        assertEquals("10.0", copy(a));
        // each field and result in its row beside its name and unit; the rows this calculator has not are hidden
        assertEquals("Length of compound wall 7 m | Height of horizontal bar 3 m | Vertical bar 5.0 Nos",
                Host.row(a, R.id.up_edit_text_0) + " | " + Host.row(a, R.id.down_edit_text_1) + " | " + Host.row(a, R.id.cal_done_text_v_1));
        assertFalse(a.findViewById(R.id.up_edit_text_2).isShown() || a.findViewById(R.id.down_edit_text_2).isShown());
        // no blank rows that no code fills, above the results or below them
        assertFalse(a.findViewById(R.id.details_v_text_2).isShown() || a.findViewById(R.id.share_add_text_v_0).isShown());
        // 1: round column 200 mm across under 10 kN: area pi x 100² = 31,415.93 mm² = 0.0314 m²;
        //    10,000 N / 31,415.93 mm² = 0.3183 N/mm² = 32,458.5751 kg/m² (x 101,971.621)
        pick("selected_area_st", 1);
        a = Host.open(Engineer_comman.class);
        type(a, R.id.up_edit_text_0, "200");
        type(a, R.id.down_edit_text_0, "10");
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("0.0314", Host.text(a, R.id.cal_done_text_v_0));
        assertEquals("32,458.5751", Host.text(a, R.id.cal_done_text_v_1));
        // 2: rectangular column 200 mm x 500 mm under 10 kN: 0.1 m², 0.1 N/mm² = 10,197.1621 kg/m²
        pick("selected_area_st", 2);
        a = Host.open(Engineer_comman.class);
        type(a, R.id.up_edit_text_0, "200");
        type(a, R.id.up_edit_text_1, "500");
        type(a, R.id.down_edit_text_0, "10");
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("0.1", Host.text(a, R.id.cal_done_text_v_0));
        assertEquals("10,197.1621", Host.text(a, R.id.cal_done_text_v_1));
        assertEquals("10197.1621", copy(a));
    }

    @Test
    public void paintGivesLitresAndCostForTheWallLessItsOpenings() {
        Engineer_paint a = Host.open(Engineer_paint.class);
        assertEquals("Empty calculation", copy(a));
        type(a, R.id.edit_text_1, "4");
        type(a, R.id.edit_text_2, "3");
        type(a, R.id.edit_text_3, "2");
        type(a, R.id.edit_text_5, "10");
        type(a, R.id.edit_text_6, "20");
        Host.tap(a, R.id.keyboard_button_3);
        // 4 m x 3 m - 2 m² = 10 m²; one coat (blank coats count as 1) at 10 m²/L = 1 L; 1 L x 20 = 20
        assertEquals("10", Host.text(a, R.id.volume_cal_v_text));
        assertEquals("1", Host.text(a, R.id.edit_text_7));
        assertEquals("1", Host.text(a, R.id.text_view_11));
        assertEquals("20", Host.text(a, R.id.text_view_12));
        // two coats: 2 L, 40
        type(a, R.id.edit_text_7, "2");
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("2", Host.text(a, R.id.text_view_11));
        assertEquals("40", Host.text(a, R.id.text_view_12));
        assertEquals("2", copy(a));
        // emulsion covers 12 m²/L: 2 x 10 / 12 = 1.6667 L, x 20 = 33.3333
        choose(a, R.id.spinner_4, 1);
        assertEquals("12.0", Host.text(a, R.id.edit_text_5));
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("1.6667", Host.text(a, R.id.text_view_11));
        assertEquals("33.3333", Host.text(a, R.id.text_view_12));
        assertEquals("Total painting area", Host.text(a, R.id.volume_v_text));
        assertEquals("Total paint", Host.text(a, R.id.text_view_9));
        assertEquals("Paint cost", Host.text(a, R.id.text_view_10));
        assertEquals("Total paint 1.6667 L", Host.row(a, R.id.text_view_11));
        assertTrue(shareText(a).contains("\nTotal paint = 1.6667 L\nPaint cost = 33.3333"));
    }

    @Test
    public void pavementCountsPaversForTheAreaWithWastageAndCost() {
        Engineer_pavement a = Host.open(Engineer_pavement.class);
        assertEquals("Empty calculation", copy(a));
        type(a, R.id.edit_text_1, "5");
        type(a, R.id.edit_text_2, "2");
        type(a, R.id.edit_text_3, "1");
        type(a, R.id.edit_text_5, "20");
        type(a, R.id.edit_text_6, "10");
        type(a, R.id.edit_text_7, "3");
        type(a, R.id.edit_text_8, "10");
        Host.tap(a, R.id.keyboard_button_3);
        // 5 m x 2 m - 1 m² = 9 m²; a 20 cm x 10 cm paver covers 0.02 m²: 450 pavers + 10% = 495; 495 x 3 = 1485
        assertEquals("9", Host.text(a, R.id.volume_cal_v_text));
        assertEquals("495", Host.text(a, R.id.text_view_11));
        assertEquals("1,485", Host.text(a, R.id.text_view_12));
        assertEquals("495", copy(a));
        assertEquals("Floor area 9 m²", Host.row(a, R.id.volume_cal_v_text));
        assertEquals("Brick quantity", Host.text(a, R.id.text_view_9));
        assertEquals("Brick cost", Host.text(a, R.id.text_view_10));
        assertTrue(shareText(a).contains("\nBrick quantity = 495\nBrick cost = 1,485"));
    }

    @Test
    public void plasterGivesVolumeCementBagsCostAndSand() {
        Engineer_plaster a = Host.open(Engineer_plaster.class);
        assertEquals("Empty calculation", copy(a));
        type(a, R.id.edit_text_1, "5");
        type(a, R.id.edit_text_2, "2");
        type(a, R.id.edit_text_5, "12");
        type(a, R.id.edit_text_6, "1");
        type(a, R.id.edit_text_7, "4");
        type(a, R.id.edit_text_9, "1");
        type(a, R.id.edit_text_10, "50");
        type(a, R.id.edit_text_11, "10");
        Host.tap(a, R.id.keyboard_button_3);
        // 10 m² x 12 mm = 0.12 m³; cement 1/5 = 0.024 m³ x 1440 kg/m³ = 34.56 kg = 0.6912 bags of 50 kg,
        // cost 0.6912 x 10 = 6.91; sand 4/5 = 0.096 m³ x 1700 kg/m³ = 163.2 kg
        assertEquals("0.12", Host.text(a, R.id.text_view_16));
        assertEquals("34.56", Host.text(a, R.id.text_view_17));
        assertEquals("0.69", Host.text(a, R.id.text_view_19));
        assertEquals("6.91", Host.text(a, R.id.text_view_18));
        assertEquals("163.2", Host.text(a, R.id.text_view_20));
        assertEquals("0.12", copy(a));
        assertEquals("Total area", Host.text(a, R.id.volume_v_text));
        assertEquals("Plaster volume 0.12 m³", Host.row(a, R.id.text_view_16));
        assertTrue(shareText(a).contains("\nPlaster volume = 0.12 m³"));
    }

    @Test
    public void popPlasterGivesVolumeWeightBagsAndCost() {
        Engineer_pop_plaster a = Host.open(Engineer_pop_plaster.class);
        assertEquals("Empty calculation", copy(a));
        type(a, R.id.edit_text_1, "4");
        type(a, R.id.edit_text_2, "3");
        type(a, R.id.edit_text_3, "2");
        type(a, R.id.edit_text_6, "25");
        type(a, R.id.edit_text_7, "300");
        type(a, R.id.edit_text_9, "1");
        Host.tap(a, R.id.keyboard_button_3);
        // 4 m x 3 m x 2 cm = 0.24 m³; x 710 kg/m³ = 170.4 kg; 170.4 / 25 = 6.816 bags; x 300 = 2044.8
        assertEquals("0.24", Host.text(a, R.id.volume_cal_v_text));
        assertEquals("170.4", Host.text(a, R.id.text_view_13));
        assertEquals("6.82", Host.text(a, R.id.text_view_14));
        assertEquals("2,044.8", Host.text(a, R.id.text_view_15));
        assertEquals("170.4", copy(a));
        assertEquals("POP work volume", Host.text(a, R.id.volume_v_text));
        assertEquals("POP quantity", Host.text(a, R.id.text_view_10));
        assertEquals("POP bags", Host.text(a, R.id.text_view_11));
        assertEquals("POP total cost", Host.text(a, R.id.text_view_12));
        assertEquals("POP quantity 170.4 kg", Host.row(a, R.id.text_view_13));
        assertTrue(shareText(a).contains("\nPOP quantity = 170.4 kg\nPOP bags = 6.82\nPOP total cost = 2,044.8"));
    }

    @Test
    public void superElevationRaisesTheOuterEdgeForSpeedWidthAndRadius() {
        Engineer_super_elevation a = Host.open(Engineer_super_elevation.class);
        assertEquals("Empty calculation", copy(a));
        String[] shown = new String[2];
        for (int unit = 0; unit < 2; unit++) {
            // a new result unit clears the fields, so the values are typed after it
            choose(a, R.id.spinner_4, unit);
            type(a, R.id.edit_text_1, "72");
            type(a, R.id.edit_text_2, "7");
            type(a, R.id.edit_text_3, "200");
            Host.tap(a, R.id.keyboard_button_3);
            shown[unit] = Host.text(a, R.id.text_view_5);
        }
        // 72 km/h = 20 m/s; 20² x 7 / (9.8 x 200) = 1.4286 m = 142.86 cm
        assertEquals("142.86", shown[0]);
        assertEquals("1.43", shown[1]);
        assertEquals("1.43", copy(a));
        assertEquals("Vehicle speed", Host.text(a, R.id.text_view_1));
        assertEquals("Super elevation height 1.43 m", Host.row(a, R.id.text_view_5));
        assertTrue(shareText(a).contains("\nSuper elevation height = 1.43 m"));
    }

    @Test
    public void tilesCountsFloorAndWallTilesWithWastageAndPricesTheirArea() {
        Engineer_tiles a = Host.open(Engineer_tiles.class);
        assertEquals("Empty calculation", copy(a));
        type(a, R.id.edit_text_1, "4");
        type(a, R.id.edit_text_2, "3");
        type(a, R.id.edit_text_5, "300");
        type(a, R.id.edit_text_6, "300");
        type(a, R.id.edit_text_7, "100");
        type(a, R.id.edit_text_8, "20");
        type(a, R.id.edit_text_9, "10");
        Host.tap(a, R.id.keyboard_button_3);
        // floor 4 m x 3 m = 12 m² plus a 100 mm skirting round 14 m = 1.4 m²: 13.4 m²;
        // / (0.3 m x 0.3 m) = 148.89 tiles + 10% = 163.78; they cover 14.74 m², x 20 per m² = 294.8
        assertEquals("13.4", Host.text(a, R.id.volume_cal_v_text));
        assertEquals("163.78", Host.text(a, R.id.text_view_14));
        assertEquals("14.74", Host.text(a, R.id.text_view_13));
        assertEquals("294.8", Host.text(a, R.id.text_view_15));
        assertEquals("163.78", copy(a));
        assertEquals("Tiles laying area", Host.text(a, R.id.volume_v_text));
        assertEquals("Tiles quantity", Host.text(a, R.id.text_view_11));
        assertEquals("Tiles cost", Host.text(a, R.id.text_view_12));
        assertEquals("Flooring width 3 m", Host.row(a, R.id.edit_text_2));
        assertTrue(shareText(a).contains("\nTiles quantity = 163.78\nTiles cost = 294.8"));
        // wall tiles: a wall 4 m long, 2.5 m high with 1.5 m² of openings = 8.5 m²; 300 x 450 mm
        // tiles: 62.96 + 10% = 69.26, covering 9.35 m² (an area, in an area unit), x 20 = 187
        pick("tiles_seleceted_st", 1);
        a = Host.open(Engineer_tiles.class);
        type(a, R.id.edit_text_1, "4");
        type(a, R.id.edit_text_2, "2.5");
        type(a, R.id.edit_text_3, "1.5");
        type(a, R.id.edit_text_5, "300");
        type(a, R.id.edit_text_6, "450");
        type(a, R.id.edit_text_8, "20");
        type(a, R.id.edit_text_9, "10");
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("8.5", Host.text(a, R.id.volume_cal_v_text));
        assertEquals("69.26", Host.text(a, R.id.text_view_14));
        assertEquals("9.35", Host.text(a, R.id.text_view_13));
        assertEquals("Tiles required 9.35 m²", Host.row(a, R.id.text_view_13));
        assertEquals("187", Host.text(a, R.id.text_view_15));
        assertEquals("Wall openings", Host.text(a, R.id.text_view_3));
        String share = shareText(a);
        assertTrue(share, share.contains("\nWall openings = 1.5 ") && share.contains("\nTiles required = 9.35 m²\n"));
    }

    @Test
    public void asphaltWeighsTheLayerOrTheTypedVolumeAndPricesIt() {
        Engineer_asphalt a = Host.open(Engineer_asphalt.class);
        assertEquals("Empty calculation", copy(a));
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("Enter length, width and depth or the total volume", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_text_1, "10");
        type(a, R.id.edit_text_2, "2");
        type(a, R.id.edit_text_3, "5");
        type(a, R.id.edit_text_5, "100");
        Host.tap(a, R.id.keyboard_button_3);
        // 10 m x 2 m x 5 cm = 1 m³; x 2322.7 kg/m³ (145 lb/ft³) = 2.3227 t; x 100 per ton = 232.27
        assertEquals("1", Host.text(a, R.id.edit_text_4));
        assertEquals("2.32", Host.text(a, R.id.text_view_8));
        assertEquals("232.27", Host.text(a, R.id.text_view_9));
        assertEquals("2.32", copy(a));
        assertTrue(shareText(a).contains("\nAsphalt quantity = 2.32 ton\nAsphalt cost = 232.27"));
        // a typed total volume of 2 m³ without dimensions: 4,645.4 kg, 464.54
        type(a, R.id.edit_text_1, "");
        type(a, R.id.edit_text_4, "2");
        choose(a, R.id.spinner_5, 0);
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("4,645.4", Host.text(a, R.id.text_view_8));
        assertEquals("464.54", Host.text(a, R.id.text_view_9));
    }

    @Test
    public void fillingGivesVolumeTripsAndCostForEachShape() {
        Engineer_filling a = Host.open(Engineer_filling.class);
        assertEquals("Empty calculation", copy(a));
        Host.tap(a, R.id.keyboard_button_3);
        assertEquals("Empty calculation", ShadowToast.getTextOfLatestToast());
        // each shape from the menu, with dimensions 4, 2, 3, 5 m (as many as it uses), trips of 5 m³ at 50
        String[] volumes = {
            "24",     // rectangle 4 x 2 x 3
            "25.13",  // circle pi/4 x 4² x 2
            "45",     // trapezoid (4 + 2)/2 x 3 x 5
            "12",     // triangle 4 x 2 / 2 x 3
            "21.99",  // frustum pi x 3/12 x (16 + 8 + 4)
            "28.27"}; // ring pi/4 x (16 - 4) x 3
        String[] trips = {"5", "6", "9", "3", "5", "6"};
        for (int shape = 0; shape < 6; shape++) {
            pick("filling_area_st", shape);
            a = Host.open(Engineer_filling.class);
            type(a, R.id.edit_text_1, "4");
            type(a, R.id.edit_text_2, "2");
            type(a, R.id.edit_text_3, "3");
            type(a, R.id.edit_text_4, "5");
            type(a, R.id.edit_text_5, "5");
            type(a, R.id.edit_text_6, "50");
            Host.tap(a, R.id.keyboard_button_3);
            assertEquals("shape " + shape, volumes[shape], Host.text(a, R.id.text_view_6));
            assertEquals("shape " + shape, trips[shape], Host.text(a, R.id.text_view_8));
            assertEquals("shape " + shape, String.valueOf(50 * Integer.parseInt(trips[shape])),
                    Host.text(a, R.id.text_view_10));
        }
        assertEquals("28.27", copy(a));
    }

    @Test
    public void bubbleLevelCalibratedByAPurchaserReadsFromTheNewZero() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE)
                .edit().putBoolean("alreadypurchased_st", true).commit();
        Engineer_bubble_level a = Host.open(Engineer_bubble_level.class);
        tilt(orientation, 1f, 2.3f);
        Host.tap(a, R.id.calibration_button);
        assertEquals("Custom calibration saved !", ShadowToast.getTextOfLatestToast());
        // roll 3.0 - 2.3 = 0.7; pitch 1.5 - 1 = 0.5 shown as -0.5
        tilt(orientation, 1.5f, 3.0f);
        assertEquals("X : 0.7°", Host.text(a, R.id.x_value));
        assertEquals("Y : -0.5°", Host.text(a, R.id.y_value));
        Host.tap(a, R.id.reset_calibration_button);
        assertEquals("Original calibration restored !", ShadowToast.getTextOfLatestToast());
        tilt(orientation, 1.5f, 3.0f);
        assertEquals("X : 3.0°", Host.text(a, R.id.x_value));
    }

    @Test
    public void volumeModesWorkFromTheTypedAreaOrVolume() {
        // anti-termite on 4 m²: 4e6 mm² x 0.00003 = 120 mL; at 5 per L = 0.6
        Engineer_anti_termite t = openInVolumeMode(Engineer_anti_termite.class);
        assertEquals("Measurement", Host.text(t, R.id.wall_cal_mode_v_1_text));
        assertEquals("Area", Host.text(t, R.id.wall_cal_mode_v_2_text));
        type(t, R.id.edit_text_3, "4");
        type(t, R.id.edit_text_4, "5");
        Host.tap(t, R.id.keyboard_button_3);
        assertEquals("120", Host.text(t, R.id.text_view_7));
        assertEquals("0.6", Host.text(t, R.id.text_view_8));
        // paint on 30 m² at 10 m²/L, one coat: 3 L, x 20 = 60
        Engineer_paint p = openInVolumeMode(Engineer_paint.class);
        type(p, R.id.edit_text_4, "30");
        type(p, R.id.edit_text_5, "10");
        type(p, R.id.edit_text_6, "20");
        Host.tap(p, R.id.keyboard_button_3);
        assertEquals("3", Host.text(p, R.id.text_view_11));
        assertEquals("60", Host.text(p, R.id.text_view_12));
        // pavement on 4 m² with 20 cm x 10 cm pavers: 200, x 2 = 400
        Engineer_pavement v = openInVolumeMode(Engineer_pavement.class);
        type(v, R.id.edit_text_4, "4");
        type(v, R.id.edit_text_5, "20");
        type(v, R.id.edit_text_6, "10");
        type(v, R.id.edit_text_7, "2");
        Host.tap(v, R.id.keyboard_button_3);
        assertEquals("200", Host.text(v, R.id.text_view_11));
        assertEquals("400", Host.text(v, R.id.text_view_12));
        // plaster on 20 m² x 15 mm = 0.3 m³ (the blank dry volume ratio takes its hint)
        Engineer_plaster l = openInVolumeMode(Engineer_plaster.class);
        type(l, R.id.edit_text_4, "20");
        type(l, R.id.edit_text_5, "15");
        type(l, R.id.edit_text_9, "");
        Host.tap(l, R.id.keyboard_button_3);
        assertEquals("0.3", Host.text(l, R.id.text_view_16));
        // POP for 0.5 m³, the dry volume ratio left blank so its hint 1.30 applies:
        // 0.65 m³ x 710 kg/m³ = 461.5 kg; 461.5 / 25 = 18.46 bags; x 100 = 1846
        Engineer_pop_plaster o = openInVolumeMode(Engineer_pop_plaster.class);
        assertEquals("Volume", Host.text(o, R.id.wall_cal_mode_v_2_text));
        type(o, R.id.edit_text_5, "0.5");
        type(o, R.id.edit_text_6, "25");
        type(o, R.id.edit_text_7, "100");
        type(o, R.id.edit_text_9, "");
        Host.tap(o, R.id.keyboard_button_3);
        assertEquals("461.5", Host.text(o, R.id.text_view_13));
        assertEquals("18.46", Host.text(o, R.id.text_view_14));
        assertEquals("1,846", Host.text(o, R.id.text_view_15));
        // tiles for 9 m² of 300 mm x 300 mm tiles: 100 tiles, 9 m², x 20 = 180
        Engineer_tiles i = openInVolumeMode(Engineer_tiles.class);
        type(i, R.id.edit_text_4, "9");
        type(i, R.id.edit_text_5, "300");
        type(i, R.id.edit_text_6, "300");
        type(i, R.id.edit_text_8, "20");
        Host.tap(i, R.id.keyboard_button_3);
        assertEquals("100", Host.text(i, R.id.text_view_14));
        assertEquals("180", Host.text(i, R.id.text_view_15));
    }

    /** A tap on a field: the screen's keys then type into it. */
    private static void focus(Activity a, int id) {
        a.findViewById(id).requestFocus();
    }

    @Test
    public void hundredSquareFeetAreasConvertExactly() {
        // 1,000 sq (100 ft² each) = 100,000 ft² = 9,290.304 m², and the area field still reads 1,000:
        // plaster 15 mm thick: 9,290.304 x 0.015 = 139.3546 m³; 300 mm x 300 mm tiles: 9,290.304 / 0.09 =
        // 103,225.6; anti-termite: 9,290,304,000 mm² x 0.00003 = 278,709.12 mL; 20 cm x 10 cm pavers:
        // 9,290.304 / 0.02 = 464,515.2
        Object[][] screens = {
            {Engineer_plaster.class, R.id.spinner_3, R.id.text_view_16, "139.3546", new int[] {R.id.edit_text_4, R.id.edit_text_5}, new String[] {"1000", "15"}},
            {Engineer_tiles.class, R.id.spinner_3, R.id.text_view_14, "103,225.6", new int[] {R.id.edit_text_4, R.id.edit_text_5, R.id.edit_text_6}, new String[] {"1000", "300", "300"}},
            {Engineer_anti_termite.class, R.id.spinner_2, R.id.text_view_7, "278,709.12", new int[] {R.id.edit_text_3, R.id.edit_text_4}, new String[] {"1000", "5"}},
            {Engineer_pavement.class, R.id.spinner_3, R.id.text_view_11, "464,515.2", new int[] {R.id.edit_text_4, R.id.edit_text_5, R.id.edit_text_6}, new String[] {"1000", "20", "10"}}};
        for (Object[] screen : screens) {
            Activity a = openInVolumeMode(((Class<?>) screen[0]).asSubclass(Activity.class));
            choose(a, (Integer) screen[1], 6);
            int[] fields = (int[]) screen[4];
            for (int f = 0; f < fields.length; f++) {
                type(a, fields[f], ((String[]) screen[5])[f]);
            }
            Host.tap(a, R.id.keyboard_button_3);
            assertEquals("1,000", Host.text(a, fields[0]));
            assertEquals(a.getClass().getSimpleName(), screen[3], Host.text(a, (Integer) screen[2]));
        }
        // POP on a 40 m x 30 m ceiling less 10 sq (92.90304 m²), 2 cm thick:
        // 1,107.09696 m² x 0.02 = 22.1419392 m³ x 710 kg/m³ = 15,720.7768 kg
        Engineer_pop_plaster o = Host.open(Engineer_pop_plaster.class);
        choose(o, R.id.spinner_3, 6);
        type(o, R.id.edit_text_1, "40");
        type(o, R.id.edit_text_2, "30");
        type(o, R.id.edit_text_3, "2");
        type(o, R.id.edit_text_4, "10");
        type(o, R.id.edit_text_9, "1");
        Host.tap(o, R.id.keyboard_button_3);
        assertEquals("15,720.7768", Host.text(o, R.id.text_view_13));
    }

    @Test
    public void popPlasterVolumeModeTypesTheKeysIntoTheVolumeField() {
        // 0.5 m³ typed on the keys, dry volume ratio 1.30 from its hint: 0.65 m³ x 710 = 461.5 kg
        Engineer_pop_plaster o = openInVolumeMode(Engineer_pop_plaster.class);
        LoanModesTest.press(o, "0", ".", "5");
        type(o, R.id.edit_text_6, "25");
        type(o, R.id.edit_text_7, "100");
        type(o, R.id.edit_text_9, "");
        LoanModesTest.press(o, "=");
        assertEquals("0.5", Host.text(o, R.id.edit_text_5));
        assertEquals("461.5", Host.text(o, R.id.text_view_13));
    }

    @Test
    public void paintOpensAgainAfterACoverageTypedAsASum() {
        Engineer_paint a = Host.open(Engineer_paint.class);
        focus(a, R.id.edit_text_5);
        LoanModesTest.press(a, "1", "0", "+", "2");
        // the next visit shows the coverage as typed; 10 m² at 12 m²/L = 0.8333 L, x 20 = 16.6667
        a = Host.open(Engineer_paint.class);
        assertEquals("10+2", Host.text(a, R.id.edit_text_5));
        type(a, R.id.edit_text_1, "4");
        type(a, R.id.edit_text_2, "3");
        type(a, R.id.edit_text_3, "2");
        type(a, R.id.edit_text_6, "20");
        LoanModesTest.press(a, "=");
        assertEquals("12", Host.text(a, R.id.edit_text_5));
        assertEquals("0.8333", Host.text(a, R.id.text_view_11));
        assertEquals("16.6667", Host.text(a, R.id.text_view_12));
    }

    @Test
    public void asphaltAndFillingReadBackTheSumsTheyWriteOnACommaDecimalPhone() {
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // rate 1.5 + 1 = 2.5 per ton, and = pressed twice: 1 m³ x 2.3227 t/m³ x 2.5 = 5.81
            Engineer_asphalt a = Host.open(Engineer_asphalt.class);
            type(a, R.id.edit_text_1, "10");
            type(a, R.id.edit_text_2, "2");
            type(a, R.id.edit_text_3, "5");
            focus(a, R.id.edit_text_5);
            LoanModesTest.press(a, "1", ".", "5", "+", "1", "=", "=");
            assertEquals("2.5", Host.text(a, R.id.edit_text_5));
            assertEquals("5.81", Host.text(a, R.id.text_view_9));
            assertEquals("2.32", copy(a));
            // 24 m³ in 5 m³ trips = 5 trips at 2.5 = 12.5
            pick("filling_area_st", 0);
            Engineer_filling f = Host.open(Engineer_filling.class);
            type(f, R.id.edit_text_1, "4");
            type(f, R.id.edit_text_2, "2");
            type(f, R.id.edit_text_3, "3");
            type(f, R.id.edit_text_5, "5");
            focus(f, R.id.edit_text_6);
            LoanModesTest.press(f, "1", ".", "5", "+", "1", "=", "=");
            assertEquals("2.5", Host.text(f, R.id.edit_text_6));
            assertEquals("12.5", Host.text(f, R.id.text_view_10));
        } finally {
            Locale.setDefault(phone);
        }
    }
}
