package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/**
 * Engineering screens 1 and 2 (area, volume, tank, triangle, land, concrete, brick work, RCC bar
 * weight): each calculation typed in as a person would, read back as shown; expected values are
 * worked out by hand in the comments.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineeringJobsTest {

    private static final int[] METRIC = {R.id.metric_e_text_1, R.id.metric_e_text_2, R.id.metric_e_text_3,
            R.id.metric_e_text_4, R.id.metric_e_text_5};

    /** What the menu and the unit spinners left in "userdata" before the screen opens. */
    private static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().clear();
    }

    private static void type(Activity a, int[] ids, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static String[] shown(Activity a, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = Host.text(a, ids[i]);
        }
        return texts;
    }

    /** The text the screen's share sheet hands out as text. */
    private static String sharedText(Activity a) {
        try {
            a.getClass().getMethod("share_text_image_pdf", View.class).invoke(a, (View) null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_layout).performClick();
        Host.idle(Duration.ofSeconds(1));
        Intent chooser = Host.nextStarted(a);
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Area screen with mm / mm² units: area and perimeter shown for the stored shape. */
    private static String[] area(int shape, String... sides) {
        return Arrays.copyOf(areaIn(0, 0, 0, shape, sides), 2);
    }

    /** The same with the area, side and perimeter units chosen on the screen's spinners (their positions). */
    private static String[] areaIn(int areaUnit, int sideUnit, int perimeterUnit, int shape, String... sides) {
        prefs().commit();
        Engineer_area a = (Engineer_area) Host.openFromMenu(Host.startMain(), R.id.area_button, RuntimeEnvironment.getApplication()
                .getResources().getIdentifier("area_layout_click_" + shape, "id", RuntimeEnvironment.getApplication().getPackageName()));
        ((Spinner) a.findViewById(R.id.area_unit_spinner)).setSelection(areaUnit);
        ((Spinner) a.findViewById(R.id.metric_unit_spinner)).setSelection(sideUnit);
        ((Spinner) a.findViewById(R.id.perimeter_unit_spinner)).setSelection(perimeterUnit);
        Host.idle(Duration.ofMillis(300));
        type(a, METRIC, sides);
        Host.tap(a, R.id.keyboard_button_14);
        return new String[] {Host.text(a, R.id.tank_v_calculated_v_text), Host.text(a, R.id.perimeter_calculated_v_text),
                sharedText(a)};
    }

    @Test
    public void areaShapes() {
        assertArrayEquals(new String[] {"9", "12"}, area(0, "3"));            // square 3
        assertArrayEquals(new String[] {"12", "14"}, area(1, "3", "4"));      // rectangle 3 x 4
        assertArrayEquals(new String[] {"28.2743", "18.8496"}, area(2, "3")); // circle r 3: 9 pi, 6 pi
        // sector r 3, 90 degrees: 9 pi / 4 = 7.0686; two radii + a quarter of 6 pi = 10.7124
        assertArrayEquals(new String[] {"7.0686", "10.7124"}, area(21, "3", "90"));
        // frame, outer 10 x 8 (first, fourth), inner 4 x 5: 80 - 20 = 60; 2 (10 + 8) + 2 (4 + 5) = 54
        assertArrayEquals(new String[] {"60", "54"}, area(20, "10", "4", "5", "8"));
        // an empty side is read as 0
        assertArrayEquals(new String[] {"0", "0"}, area(1));
        // rectangle 3 x 4 m, area in cm², perimeter in m: 120,000 cm² and 14 m, each in its own unit;
        // the share names each value
        String[] cm2 = areaIn(1, 2, 2, 1, "3", "4");
        assertArrayEquals(new String[] {"120,000", "14"}, subset(cm2, 0, 1));
        assertTrue(cm2[2], cm2[2].contains("\na = 3 m\nb = 4 m\n\nArea = 120,000 cm²\nPerimeter = 14 m"));
    }

    private static Engineer_volume lastVolume;

    /** Volume screen with its default units (m, m³): volume and surface for one piece. */
    private static String[] volume(int shape, String... sides) {
        prefs().putInt("selected_area_st", shape).commit();
        Engineer_volume a = lastVolume = Host.open(Engineer_volume.class);
        type(a, METRIC, sides);
        type(a, new int[] {R.id.quntity_e_text}, "1");
        Host.tap(a, R.id.keyboard_button_14);
        return shown(a, R.id.area_calculated_v_text, R.id.perimeter_calculated_v_text);
    }

    @Test
    public void volumeShapes() {
        assertArrayEquals(new String[] {"64", "96"}, volume(1, "4"));           // cube 4: 4³, 6 x 16
        assertArrayEquals(new String[] {"60", "94"}, volume(2, "3", "4", "5")); // box: 60, 2 (12 + 15 + 20)
        // each field and result sits beside its name and unit: steel, 60 m³ x 7850 kg/m³ = 471,000 kg, at 2 a kg 942,000
        type(lastVolume, new int[] {R.id.price_e_text}, "2");
        Host.tap(lastVolume, R.id.keyboard_button_14);
        assertArrayEquals(new String[] {"Price 2 per kg", "Density 7.85 g/cm³", "Volume 60 m³", "Weight 471,000 kg", "Total cost 942,000"},
                new String[] {Host.row(lastVolume, R.id.price_e_text), Host.row(lastVolume, R.id.density_e_text), Host.row(lastVolume, R.id.area_calculated_v_text),
                        Host.row(lastVolume, R.id.weight_calculated_v_text), Host.row(lastVolume, R.id.price_calculated_v_text)});
        // the share names each side and the volume, and gives the quantity typed
        String text = sharedText(lastVolume);
        assertTrue(text, text.contains("\na = 3 m\nb = 4 m\nc = 5 m\n") && text.contains("\nQuantity = 1\n")
                && text.contains("\n\nVolume = 60 m³"));
        // cylinder diameter 2, length 5: pi x 1 x 5 = 15.708; 2 pi x 1 x (5 + 1) = 37.6991
        assertArrayEquals(new String[] {"15.708", "37.6991"}, volume(6, "2", "5"));
        // capsule r 2, body 5: 4 pi (5 + 8/3) = 96.3422; 4 pi (5 + 4) = 113.0973
        assertArrayEquals(new String[] {"96.3422", "113.0973"}, volume(9, "2", "5"));
        assertArrayEquals(new String[] {"0", "0"}, volume(2));
    }

    @Test
    public void tankVolume() {
        // upright cylinder, diameter 2 m, height 3 m, liquid 1 m deep, in litres:
        // 3 pi m³ = 9,424.778; pi m³ = 3,141.5927; the rest 6,283.1853
        prefs().putInt("selected_area_st", 0).commit();
        Engineer_tank_volume a = Host.open(Engineer_tank_volume.class);
        type(a, METRIC, "2", "3", "1");
        Host.tap(a, R.id.keyboard_button_14);
        assertArrayEquals(new String[] {"9,424.778", "3,141.5927", "6,283.1853"}, shown(a, R.id.tank_v_calculated_v_text,
                R.id.liquid_volume_calculated_v_text, R.id.empty_volume_calculated_v_text));
        // each result sits beside its name and unit; the share names the liquid volume
        assertArrayEquals(new String[] {"Tank volume 9,424.778 L", "Liquid volume 3,141.5927 L", "Empty volume 6,283.1853 L"},
                new String[] {Host.row(a, R.id.tank_v_calculated_v_text), Host.row(a, R.id.liquid_volume_calculated_v_text),
                        Host.row(a, R.id.empty_volume_calculated_v_text)});
        String text = sharedText(a);
        assertTrue(text, text.contains("\nTank volume = 9,424.778 L\nLiquid volume = 3,141.5927 L\n"));
        ((EditText) a.findViewById(R.id.metric_e_text_1)).setText("");
        Host.tap(a, R.id.keyboard_button_14);
        assertEquals("0", Host.text(a, R.id.tank_v_calculated_v_text));
    }

    private static Engineer_triangle_calculator lastTriangle;

    /** Triangle calculator: the two results (area, perimeter / arc / radius) and any toast. */
    private static String[] triangle(int mode, String... values) {
        prefs().putInt("selected_area_st", mode).commit();
        ShadowToast.reset();
        Engineer_triangle_calculator a = Host.open(Engineer_triangle_calculator.class);
        type(a, new int[] {R.id.edit_text_0, R.id.edit_text_1, R.id.edit_text_2}, values);
        Host.tap(a, R.id.keyboard_button_14);
        lastTriangle = a;
        return new String[] {Host.text(a, R.id.text_v_8), Host.text(a, R.id.text_v_9), ShadowToast.getTextOfLatestToast()};
    }

    @Test
    public void triangleModes() {
        assertArrayEquals(new String[] {"6", "12", null}, triangle(0, "3", "4"));      // right angle, legs 3 and 4
        assertArrayEquals(new String[] {"6", "12", null}, triangle(1, "3", "4", "5")); // three sides
        String text = sharedText(lastTriangle);
        assertTrue(text, text.contains("Details of triangle") && text.contains("\nSide AB = 3\nSide BC = 4\nSide CA = 5\n\nAngle A = ")
                && text.contains("\n\nArea = 6 m²\nPerimeter = 12 m"));
        // sector r 3, 90 degrees: 9 pi / 4 = 7.0686, arc 3 pi / 2 = 4.7124
        assertArrayEquals(new String[] {"7.0686", "4.7124", null}, triangle(6, "3", "90"));
        // arc 3 at 90 degrees: radius 3 / (pi / 2) = 1.9099, area 1.9099² x pi / 4 = 2.8648
        assertArrayEquals(new String[] {"2.8648", "1.9099", null}, triangle(8, "3", "90"));
        assertEquals("Required at least 3 parameter", triangle(1, "3", "4")[2]);
        assertEquals("Provide only 3 parameter", triangle(0, "3", "4", "5")[2]);
        // isosceles (pro) from the menu: base 6 and height 4 read as such, on screen and in the share
        Engineer_triangle_calculator t = (Engineer_triangle_calculator) FinanceJobsTest.openPaidFromMenu(
                R.id.triangle_calculator_button, R.id.triangle_layout_click_2);
        type(t, new int[] {R.id.edit_text_0, R.id.edit_text_1}, "6", "4");
        Host.tap(t, R.id.keyboard_button_14);
        assertArrayEquals(new String[] {"Base", "Height", "12"}, shown(t, R.id.text_v_0, R.id.text_v_1, R.id.text_v_8));
        text = sharedText(t);
        assertTrue(text, text.contains("\nBase = 6\nHeight = 4\n\nAngle A = "));
    }

    @Test
    public void landAreaOfTriangles() {
        // A new user (no stored units: mm, area in the entered unit); sides 3, 4, 5 give Heron's
        // area sqrt(6 x 3 x 2 x 1) = 6
        prefs().commit();
        Engineer_land_area_triangle a = (Engineer_land_area_triangle) Host.openFromMenu(Host.startMain(), R.id.land_area_triangle_button);
        assertEquals("Side a Side b Side c", ((EditText) a.findViewById(R.id.land_e_text_1)).getHint() + " "
                + ((EditText) a.findViewById(R.id.land_e_text_2)).getHint() + " " + ((EditText) a.findViewById(R.id.land_e_text_3)).getHint());
        type(a, new int[] {R.id.land_e_text_1, R.id.land_e_text_2, R.id.land_e_text_3}, "3", "4", "5");
        Host.tap(a, R.id.keyboard_button_14);
        assertEquals("6", Host.text(a, R.id.total_land_area_v_text));
        // the sides (typed over their hints), their unit and the total sit with their names
        assertArrayEquals(new String[] {"Side a 3 Side b 4 Side c 5", "Land measuring unit mm", "Total land area 6 Input unit²"},
                new String[] {Host.row(a, R.id.land_e_text_1), Host.row(a, R.id.land_dimension_unit_spinner),
                        Host.row(a, R.id.total_land_area_v_text)});
        // two lots, 13-14-15 (84) and an added 6-8-10 (24): 108, and the share lists both
        type(a, new int[] {R.id.land_e_text_1, R.id.land_e_text_2, R.id.land_e_text_3}, "13", "14", "15");
        Host.tap(a, R.id.add_lot_table_row);
        type(a, new int[] {R.id.land_e_text_4, R.id.land_e_text_5, R.id.land_e_text_6}, "6", "8", "10");
        Host.tap(a, R.id.keyboard_button_14);
        assertEquals("108", Host.text(a, R.id.total_land_area_v_text));
        String text = sharedText(a);
        assertTrue(text, text.contains("\nTriangle 1 = 13 : 14 : 15\nTriangle 2 = 6 : 8 : 10\n\nTotal land area = 108"));
        // AC takes the added lot away; adding a lot shows it again, empty
        Host.tap(a, R.id.keyboard_button_0);
        assertEquals(View.GONE, a.findViewById(R.id.lot_2).getVisibility());
        Host.tap(a, R.id.add_lot_table_row);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lot_2).getVisibility());
        assertEquals("", Host.text(a, R.id.land_e_text_4));
    }

    /** Concrete screen (m, m³): wet, dry, cement, sand, aggregate volumes and cement bags. */
    private static Engineer_concrete lastConcrete;

    private static String[] concrete(int shape, String... sides) {
        prefs().putInt("concrete_area_st", shape).commit();
        Engineer_concrete a = lastConcrete = Host.open(Engineer_concrete.class);
        type(a, new int[] {R.id.metric_e_text_1, R.id.metric_e_text_2, R.id.metric_e_text_3}, sides);
        type(a, new int[] {R.id.edit_text_6}, "50");
        Host.tap(a, R.id.keyboard_button_3);
        return shown(a, R.id.text_v_17, R.id.text_v_18, R.id.text_v_19, R.id.text_v_20, R.id.text_v_21, R.id.text_v_23);
    }

    @Test
    public void concreteQuantities() {
        // slab 2 x 3 x 1 = 6 m³; dry x 1.5 = 9; mix 1:2:4 -> 9/7, 18/7, 36/7;
        // cement 9/7 m³ x 1440 kg/m³ / 50 kg a bag = 37.0286 bags
        assertArrayEquals(new String[] {"6", "9", "1.2857", "2.5714", "5.1429", "37.0286"}, concrete(1, "2", "3", "1"));
        // each result beside its name and the unit it is shown in, each input beside the unit it is read in
        // (water: the cement's 1851.43 kg x 0.5); the keypad bar's Copy named
        assertArrayEquals(new String[] {"Work volume 6 m³", "Cement 1.2857 m³", "Cement bags 37.0286", "Concrete 9 m³",
                "Water 925.7143 L", "Concrete ratio, sand 2", "Cement bag weight 50 kg", "Concrete price 0 /m³", "Copy"},
                new String[] {Host.row(lastConcrete, R.id.text_v_17), Host.row(lastConcrete, R.id.text_v_19), Host.row(lastConcrete, R.id.text_v_23),
                Host.row(lastConcrete, R.id.text_v_18), Host.row(lastConcrete, R.id.text_v_22), Host.row(lastConcrete, R.id.edit_text_1),
                Host.row(lastConcrete, R.id.edit_text_6), Host.row(lastConcrete, R.id.edit_text_8), Host.text(lastConcrete, R.id.title_non_text_1)});
        // no blank rows, which no code fills, between the inputs and the results or after them
        assertTrue(!lastConcrete.findViewById(R.id.text_v_9).isShown() && !lastConcrete.findViewById(R.id.text_v_15).isShown()
                && !lastConcrete.findViewById(R.id.text_v_27).isShown());
        concrete(9, "1", "1", "1");
        String staircase = sharedText(lastConcrete);
        assertTrue(staircase, staircase.contains("\na = 1 m\n") && staircase.contains("\nNo of steps = "));
        // column diameter 2, height 3: 3 pi = 9.4248 m³
        assertEquals("9.4248", concrete(2, "2", "3")[0]);
        assertArrayEquals(new String[] {"0", "0", "0", "0", "0", "0"}, concrete(1));
    }

    private static Engineer_brick_work lastBrick;

    /** Brick work: wall volume, bricks, their cost, cement kg, bags, sand kg. */
    private static String[] brick(boolean paid, int modeButton, String volume) {
        prefs().putBoolean("alreadypurchased_st", paid).commit(); // the paid modes, set here only
        Engineer_brick_work b = lastBrick = Host.open(Engineer_brick_work.class);
        if (modeButton != 0) {
            Host.tap(b, modeButton);
        }
        // wall 3 m x 2 m (or its volume), brick 19 x 9 x 9 cm, mortar 1:6, joint 1 cm, 50 kg bags, 2 a brick
        // typed only where the mode shows a field
        int[] ids = {R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_4, R.id.edit_text_5, R.id.edit_text_6,
                R.id.edit_text_7, R.id.edit_text_8, R.id.edit_text_9, R.id.edit_text_10, R.id.edit_text_11, R.id.edit_text_13};
        String[] values = {"3", "2", volume, "19", "9", "9", "1", "6", "1", "50", "2"};
        for (int i = 0; i < ids.length; i++) {
            if (b.findViewById(ids[i]).isShown()) {
                type(b, new int[] {ids[i]}, values[i]);
            }
        }
        Host.tap(b, R.id.keyboard_button_3);
        return shown(b, R.id.volume_cal_v_text, R.id.text_view_20, R.id.text_view_21, R.id.text_view_22, R.id.text_view_24,
                R.id.text_view_25);
    }

    @Test
    public void brickWork() {
        // one layer: 3000 x 2000 x 90 mm = 0.54 m³ over (190+10)(90+10) x 90 mm a brick = 300 bricks;
        // mortar 0.54 m³ - 300 x 190 x 90 x 90 mm³ = 0.0783 m³, dry x 1.3 = 0.10179 m³;
        // cement 1/7 of it x 1440 = 20.9397 kg = 0.4188 bags; sand 6/7 x 1700 = 148.3226 kg
        assertArrayEquals(new String[] {"0.54", "300", "600", "20.9397", "0.4188", "148.3226"}, brick(false, 0, ""));
        // each field and result sits beside the name the share gives it, with its unit
        int[] rows = {R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_5, R.id.edit_text_6, R.id.edit_text_8,
                R.id.edit_text_13, R.id.volume_cal_v_text, R.id.text_view_20, R.id.text_view_21, R.id.text_view_22,
                R.id.text_view_23, R.id.text_view_24, R.id.text_view_25};
        String[] onScreen = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            onScreen[i] = Host.row(lastBrick, rows[i]);
        }
        assertArrayEquals(new String[] {"Wall length 3 m", "Wall height 2 m", "Brick length 19 cm", "Brick width 9 cm",
                "Mortar ratio, cement 1", "Brick price per unit 2", "Wall volume 0.54 m³", "Brick quantity 300", "Brick cost 600",
                "Cement quantity 20.9397 kg", "Cement cost 0", "Cement bags 0.4188", "Sand quantity 148.3226 kg"}, onScreen);
        // by volume: 1.08 m³ gives twice the bricks
        assertEquals("600", brick(true, R.id.wall_cal_mode_v_2_text, "1.08")[1]);
        // 2 m³ over 200 x 100 x 90 mm a brick: 1,111.1111 bricks
        assertEquals("1,111.1111", brick(true, R.id.wall_cal_mode_v_2_text, "2")[1]);
        // two layers: 3000 x 2000 x (90+90+10) mm = 1.14 m³ over 200 x 100 x 95 mm = 600 bricks;
        // mortar 1.14 - 600 x 0.001539 = 0.2166 m³, dry 0.28158 m³, cement /7 x 1440 = 57.925 kg
        assertArrayEquals(new String[] {"600", "57.925", "1.1585"}, subset(brick(true, R.id.wall_brick_layer_v_text_2, ""), 1, 3, 4));
    }

    private static String[] subset(String[] all, int... at) {
        String[] out = new String[at.length];
        for (int i = 0; i < at.length; i++) {
            out[i] = all[at[i]];
        }
        return out;
    }

    @Test
    public void rccBarWeight() {
        // bar 10 mm across, 2 m long, steel 7850 kg/m³: pi/4 x 0.01² x 2 = 0.000157 m³, x 7850 = 1.2331 kg
        prefs().commit();
        Engineer_rcc_weight w = Host.open(Engineer_rcc_weight.class);
        type(w, METRIC, "10", "2");
        Host.tap(w, R.id.keyboard_button_3);
        assertArrayEquals(new String[] {"0.0002", "2", "1.2331"}, shown(w, R.id.area_calculated_v_text,
                R.id.perimeter_calculated_v_text, R.id.weight_calculated_v_text));
        assertArrayEquals(new String[] {"Total length 2 m", "Weight 1.2331 kg"},
                new String[] {Host.row(w, R.id.perimeter_calculated_v_text), Host.row(w, R.id.weight_calculated_v_text)});
    }

    /** RCC screen, structure in m, bars in mm, bar lengths shown in cm: bar lengths, steel kg, concrete m³. */
    private static Engineer_rcc lastRcc;

    private static String[] rcc(int selection, String[] structure, String... steel) {
        prefs().putInt("rcc_area_st", selection).putInt("rcc_spinner_id_6", 2).commit();
        Engineer_rcc a = lastRcc = Host.open(Engineer_rcc.class);
        type(a, new int[] {R.id.structure_e_text_0, R.id.structure_e_text_1, R.id.structure_e_text_2}, structure);
        type(a, new int[] {R.id.steel_e_text_0, R.id.steel_e_text_1, R.id.steel_e_text_2, R.id.steel_e_text_3,
                R.id.steel_e_text_4, R.id.steel_e_text_5}, steel);
        Host.tap(a, R.id.keyboard_button_3);
        return shown(a, R.id.steel_cal_v_17, R.id.steel_cal_v_18, R.id.steel_cal_v_15, R.id.concrete_cal_v_6,
                R.id.concrete_cal_v_8, R.id.concrete_cal_v_9, R.id.concrete_cal_v_10);
    }

    @Test
    public void rccQuantities() {
        // footing 2 x 1.5 x 0.5 m, bars 12 / 10 mm at 150 / 200, Ld 300, cover 50:
        // lengths 2000 - 100 + 600 - 48 = 2452 mm, 1500 - 100 + 600 - 40 = 1960 mm, 11 bars each;
        // steel 11 (2452 x 36 pi + 1960 x 25 pi) = 4,743,775 mm³ x 7.85 g/cm³ = 37.2387 kg;
        // concrete 1.5 m³, dry (1.5 - 0.0047438) x 1.5 = 2.24288 -> 1:2:4 = 0.3204, 0.6408, 1.2816
        assertArrayEquals(new String[] {"245.2", "196", "37.2387", "1.5", "0.3204", "0.6408", "1.2816"},
                rcc(0, new String[] {"2", "1.5", "0.5"}, "12", "10", "150", "200", "300", "50"));
        // each result beside its name and unit
        assertArrayEquals(new String[] {"Steel weight 37.2387 kg", "Footing volume 1.5 m³", "Cement 0.3204 m³"}, new String[] {
                Host.row(lastRcc, R.id.steel_cal_v_15), Host.row(lastRcc, R.id.concrete_cal_v_6), Host.row(lastRcc, R.id.concrete_cal_v_8)});
        // slab 4 x 3 x 0.15 m, bars 10 / 8 mm at 150 / 200, cover 20: lengths 4000 + 80 x 10 = 4800,
        // 3000 + 80 x 8 = 3640 mm; 21 bars each ((3000 - 40) / 150 + 1, (4000 - 40) / 200 + 1 rounded);
        // steel 21 (4800 x 25 pi + 3640 x 16 pi) mm³ x 7.85 g/cm³ = 92.309 kg; concrete 1.8 m³
        assertArrayEquals(new String[] {"480", "364", "92.309", "1.8"},
                subset(rcc(24, new String[] {"4", "3", "0.15"}, "10", "8", "150", "200", "20", "0"), 0, 1, 2, 3));
        // the bar lengths stand beside the bars they measure, on screen and in the share
        assertArrayEquals(new String[] {"Main bar (d1) 480 cm", "Second bar (d2) 364 cm"}, new String[] {
                Host.row(lastRcc, R.id.steel_cal_v_17), Host.row(lastRcc, R.id.steel_cal_v_18)});
        String text = sharedText(lastRcc);
        assertTrue(text, text.contains("\nMain bar (d1) = 480 cm\nSecond bar (d2) = 364 cm"));
        // column 1, opened from its menu row: the count beside the field is of columns
        Engineer_rcc column = (Engineer_rcc) Host.openFromMenu(Host.startMain(), R.id.rcc_button, R.id.rcc_layout_click_2);
        assertEquals("Number of column", Host.row(column, R.id.other_e_text_7));
        // the unit pickers stand on the first rows, where every mode shows them; each field has its own unit beside it
        assertEquals("Side (X) m | Main bar diameter (d1) mm | Number of bars (d1) nos",
                Host.row(column, R.id.structure_e_text_0) + " | " + Host.row(column, R.id.steel_e_text_0) + " | " + Host.row(column, R.id.steel_e_text_1));
        // the count word follows the bar count in the share too
        type(column, new int[] {R.id.steel_e_text_1}, "4");
        Host.tap(column, R.id.keyboard_button_3);
        text = sharedText(column);
        assertTrue(text, text.contains("\nNumber of bars (d1) = 4 nos\n"));
        assertTrue(column.findViewById(R.id.spinner_0).isShown() && column.findViewById(R.id.spinner_1).isShown());
        // the slab above with its bars typed in cm after picking cm as their unit: the same lengths and steel
        prefs().putInt("rcc_area_st", 24).putInt("rcc_spinner_id_6", 2).commit();
        Engineer_rcc cm = Host.open(Engineer_rcc.class);
        ((Spinner) cm.findViewById(R.id.spinner_1)).setSelection(1);
        Host.idle(Duration.ofMillis(100));
        type(cm, new int[] {R.id.structure_e_text_0, R.id.structure_e_text_1, R.id.structure_e_text_2}, "4", "3", "0.15");
        type(cm, new int[] {R.id.steel_e_text_0, R.id.steel_e_text_1, R.id.steel_e_text_2, R.id.steel_e_text_3,
                R.id.steel_e_text_4, R.id.steel_e_text_5}, "1", "0.8", "15", "20", "2", "0");
        Host.tap(cm, R.id.keyboard_button_3);
        assertArrayEquals(new String[] {"480", "364", "92.309"}, shown(cm, R.id.steel_cal_v_17, R.id.steel_cal_v_18, R.id.steel_cal_v_15));
    }

    /** The keypad of the area, volume, tank, triangle and land screens: "0"-"9", "+", "." and "=". */
    private static final int[] KEYS = {R.id.keyboard_button_16, R.id.keyboard_button_11, R.id.keyboard_button_12,
            R.id.keyboard_button_13, R.id.keyboard_button_7, R.id.keyboard_button_8, R.id.keyboard_button_9, R.id.keyboard_button_3,
            R.id.keyboard_button_4, R.id.keyboard_button_5, R.id.keyboard_button_10, R.id.keyboard_button_17, R.id.keyboard_button_14};
    /** The RCC bar weight, concrete, brick work and RCC screens' keypad, in the same order. */
    private static final int[] KEYS_2 = {R.id.keyboard_button_17, R.id.keyboard_button_14, R.id.keyboard_button_15,
            R.id.keyboard_button_16, R.id.keyboard_button_9, R.id.keyboard_button_10, R.id.keyboard_button_11, R.id.keyboard_button_4,
            R.id.keyboard_button_5, R.id.keyboard_button_6, R.id.keyboard_button_13, R.id.keyboard_button_18, R.id.keyboard_button_3};

    /** Taps the field (empties it when asked), then the keys for each character typed. */
    private static void keys(Activity a, int[] keypad, int field, boolean empty, String typed) {
        a.findViewById(field).requestFocus();
        if (empty) {
            ((EditText) a.findViewById(field)).setText("");
        }
        for (char c : typed.toCharArray()) {
            Host.tap(a, keypad["0123456789+.=".indexOf(c)]);
        }
    }

    @Test
    public void tankLevelAtHalfTheBottomEnd() {
        // box tank between half elliptic ends, length 1, bottom end 0.2 deep, box 0.5, top end
        // 0.15, width 0.2 m, level 0.1 (half the bottom end): 31.4159 + 100 + 23.5619 = 154.9779 L;
        // the bottom segment (acos 0.5 - 0.5 sqrt 0.75) x 0.1 x 0.2 = 12.2837 L; empty 142.6942
        prefs().putInt("selected_area_st", 20).commit();
        Engineer_tank_volume a = Host.open(Engineer_tank_volume.class);
        type(a, new int[] {R.id.metric_e_text_1, R.id.metric_e_text_2, R.id.metric_e_text_3, R.id.metric_e_text_4,
                R.id.metric_e_text_5, R.id.metric_e_text_6}, "1", "0.2", "0.5", "0.15", "0.2", "0.1");
        Host.tap(a, R.id.keyboard_button_14);
        assertArrayEquals(new String[] {"154.9779", "12.2837", "142.6942"}, shown(a, R.id.tank_v_calculated_v_text,
                R.id.liquid_volume_calculated_v_text, R.id.empty_volume_calculated_v_text));
        // the same with a top end 0.1 deep (half the bottom end too): 147.1239 L, the same 12.2837 L
        type(a, new int[] {R.id.metric_e_text_4}, "0.1");
        Host.tap(a, R.id.keyboard_button_14);
        assertArrayEquals(new String[] {"147.1239", "12.2837", "134.8402"}, shown(a, R.id.tank_v_calculated_v_text,
                R.id.liquid_volume_calculated_v_text, R.id.empty_volume_calculated_v_text));
    }

    @Test
    public void customDensityTypedOnTheKeys() {
        // with the custom density chosen, a density typed on the tank screen's keys is kept
        prefs().putInt("tank_set_material_spinner_id_st", 0).putInt("set_material_spinner_id_st", 15).commit();
        Engineer_tank_volume tank = Host.open(Engineer_tank_volume.class);
        keys(tank, KEYS, R.id.density_e_text, true, "2.5");
        assertEquals("2.5", Host.text(tank, R.id.density_e_text));
        // the tank keeps its own choice; the volume screen's material stays as picked there
        assertEquals(15, RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE)
                .getInt("set_material_spinner_id_st", -1));
        // a density of 1,234.5 (shown grouped) is kept, and the screen opens again showing it
        Object[][] screens = {{Engineer_volume.class, "set_material_spinner_id_st", KEYS},
                {Engineer_tank_volume.class, "tank_set_material_spinner_id_st", KEYS},
                {Engineer_rcc_weight.class, "rcc_weight_set_material_spinner_id_st", KEYS_2}};
        for (Object[] s : screens) {
            Class<? extends Activity> screen = ((Class<?>) s[0]).asSubclass(Activity.class);
            prefs().putInt((String) s[1], 0).commit();
            Activity a = Host.open(screen);
            keys(a, (int[]) s[2], R.id.density_e_text, true, "1234.5");
            assertEquals(screen.getSimpleName(), "1,234.5", Host.text(Host.open(screen), R.id.density_e_text));
        }
    }

    @Test
    public void aLonePointReadsAsZeroWithSeparatorsOff() {
        // Settings: numbers without separators; on each screen a point typed alone then "=" reads
        // as 0 (shown "0." as with separators) and the calculation goes on
        Host.tap(Host.open(Setting_menu.class), R.id.rd_nf_1);
        Object[][] fields = {{Engineer_area.class, R.id.metric_e_text_1, KEYS}, {Engineer_volume.class, R.id.metric_e_text_1, KEYS},
                {Engineer_volume.class, R.id.quntity_e_text, KEYS}, {Engineer_tank_volume.class, R.id.metric_e_text_1, KEYS},
                {Engineer_tank_volume.class, R.id.price_e_text, KEYS}, {Engineer_triangle_calculator.class, R.id.edit_text_0, KEYS},
                {Engineer_land_area_triangle.class, R.id.land_e_text_1, KEYS}, {Engineer_rcc_weight.class, R.id.metric_e_text_1, KEYS_2},
                {Engineer_concrete.class, R.id.metric_e_text_1, KEYS_2}, {Engineer_brick_work.class, R.id.edit_text_1, KEYS_2},
                {Engineer_rcc.class, R.id.structure_e_text_0, KEYS_2}};
        for (Object[] f : fields) {
            Activity a = Host.open(((Class<?>) f[0]).asSubclass(Activity.class));
            keys(a, (int[]) f[2], (Integer) f[1], true, ".");
            assertEquals(a.getClass().getSimpleName(), "0.", Host.text(a, (Integer) f[1]));
            keys(a, (int[]) f[2], (Integer) f[1], false, "=");
        }
    }

    @Test
    public void triangleAngleTypedAsASumAndThePipeHoleUnit() {
        // SAS from the menu, typed on the keys: sides 5 and 8 with 60+30 between them: 90 degrees,
        // area 20, third side sqrt 89, perimeter 22.434
        Engineer_triangle_calculator t = (Engineer_triangle_calculator) FinanceJobsTest.openPaidFromMenu(
                R.id.triangle_calculator_button, R.id.triangle_layout_click_1);
        keys(t, KEYS, R.id.edit_text_0, false, "5");
        keys(t, KEYS, R.id.edit_text_2, false, "8");
        keys(t, KEYS, R.id.edit_text_3, false, "60+30=");
        assertArrayEquals(new String[] {"20", "22.434", "90"}, shown(t, R.id.text_v_8, R.id.text_v_9, R.id.edit_text_3));
        // an area unit past the ten length units (are) picked here; the pipe hole mode's own
        // length unit (m) stays: radius 10 m at 60 degrees, drill 10 sin 30 = 5 m, chord 10 m
        ((Spinner) t.findViewById(R.id.area_unit_spinner)).setSelection(12);
        Host.idle(Duration.ofMillis(300));
        Engineer_triangle_calculator pipe = (Engineer_triangle_calculator) FinanceJobsTest.openPaidFromMenu(
                R.id.triangle_calculator_button, R.id.triangle_layout_click_18);
        keys(pipe, KEYS, R.id.edit_text_0, false, "10");
        keys(pipe, KEYS, R.id.edit_text_1, false, "60=");
        assertArrayEquals(new String[] {"5", "10", "m"}, new String[] {Host.text(pipe, R.id.text_v_8), Host.text(pipe, R.id.text_v_9),
                String.valueOf(((Spinner) pipe.findViewById(R.id.area_unit_spinner)).getSelectedItem())});
    }

    @Test
    public void landErrorTintGoesOnTheNextKey() {
        // sides 1, 2, 4 make no triangle: error, the lot's fields tinted; a corrected side typed on
        // the keys takes the tint off and the text reads black on the light field; 1, 2, 2 give
        // Heron's sqrt(2.5 x 1.5 x 0.5 x 0.5) = 0.9682
        prefs().commit();
        Engineer_land_area_triangle a = (Engineer_land_area_triangle) Host.openFromMenu(Host.startMain(), R.id.land_area_triangle_button);
        keys(a, KEYS, R.id.land_e_text_1, false, "1");
        keys(a, KEYS, R.id.land_e_text_2, false, "2");
        keys(a, KEYS, R.id.land_e_text_3, false, "4=");
        assertTrue(a.findViewById(R.id.land_e_text_1).getBackgroundTintList() != null);
        a.findViewById(R.id.land_e_text_3).requestFocus();
        Host.tap(a, R.id.keyboard_image_0);
        keys(a, KEYS, R.id.land_e_text_3, false, "2");
        assertEquals(null, a.findViewById(R.id.land_e_text_1).getBackgroundTintList());
        assertEquals(0xff000000, ((EditText) a.findViewById(R.id.land_e_text_1)).getCurrentTextColor());
        keys(a, KEYS, R.id.land_e_text_3, false, "=");
        assertEquals("0.9682", Host.text(a, R.id.total_land_area_v_text));
    }
}
