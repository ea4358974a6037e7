package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

/**
 * The tank shapes, triangle modes and RCC selections EngineeringJobsTest leaves out, one case a
 * mode: chosen as the menu stores it, typed in the order of the mode's field hints, read back as
 * shown; each expected value is worked out by hand in the row's comment.
 */
@RunWith(Enclosed.class)
public class TankTriangleModesTest {

    private static void type(Activity a, int[] ids, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static void select(int mode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().clear()
                .putInt("selected_area_st", mode).commit();
    }

    /** Tank screen, sides in metres, volumes in litres (the default units): total, liquid, empty. */
    @RunWith(ParameterizedRobolectricTestRunner.class)
    public static class TankShapes {

        private static final int[] METRIC = {R.id.metric_e_text_1, R.id.metric_e_text_2, R.id.metric_e_text_3,
                R.id.metric_e_text_4, R.id.metric_e_text_5, R.id.metric_e_text_6, R.id.metric_e_text_7};

        @Parameters(name = "tank shape {0}")
        public static List<Object[]> shapes() {
            return Arrays.asList(new Object[][] {
                // cone, point down (height, diameter, level): pi 0.1² 0.3 / 3 = 3.1416 L; liquid r 0.05
                // at 0.15: pi 0.0025 x 0.15 / 3 = 0.3927 L; empty 2.7489
                {1, new String[] {"0.3", "0.2", "0.15"}, new String[] {"3.1416", "0.3927", "2.7489"}},
                // frustum (bottom d, height, top d, level): pi 0.3/3 (0.01 + 0.02 + 0.04) = 21.9911 L;
                // at 0.15 the radius is 0.15: pi 0.05 (0.01 + 0.015 + 0.0225) = 7.4613 L; empty 14.5299
                {2, new String[] {"0.2", "0.3", "0.4", "0.15"}, new String[] {"21.9911", "7.4613", "14.5299"}},
                // half ellipsoid bowl (height 0.2, diameter 0.2, level 0.1): 2/3 pi 0.01 x 0.2 = 4.1888 L;
                // pi r² x² (3h - x) / 3h² = pi 0.01 x 0.01 x 0.5 / 0.12 = 1.309 L; empty 2.8798
                {4, new String[] {"0.2", "0.2", "0.1"}, new String[] {"4.1888", "1.309", "2.8798"}},
                // box frustum, bottom 0.1 x 0.1 (first, sixth), top 0.2 x 0.2, height 0.3, level 0.15:
                // 0.3/3 (0.01 + 0.04 + sqrt(0.0004)) = 7 L; at 0.15 the section is 0.15 x 0.15:
                // 0.15/3 (0.01 + 0.0225 + 0.015) = 2.375 L; empty 4.625
                {3, new String[] {"0.1", "0.3", "0.2", "0.2", "0.15", "0.1"}, new String[] {"7", "2.375", "4.625"}},
                // cylinder on a cone (cone h 0.3, cylinder h 0.5, diameter 0.2, level 0.15 in the cone):
                // pi 0.01 (0.5 + 0.1) = 18.8496 L; liquid as the cone above 0.3927; empty 18.4569
                {5, new String[] {"0.3", "0.5", "0.2", "0.15"}, new String[] {"18.8496", "0.3927", "18.4569"}},
                // cylinder (d 0.4, h 0.5) on a frustum (d 0.2 to 0.4, h 0.3), level 0.15 in the frustum:
                // pi (0.007 + 0.04 x 0.5) = 84.823 L; liquid 7.4613 as above; empty 77.3617
                {6, new String[] {"0.2", "0.3", "0.5", "0.4", "0.15"}, new String[] {"84.823", "7.4613", "77.3617"}},
                // cylinder d 0.2, length 0.5 with a hemispherical head 0.1, level 0.25:
                // pi (2/3 0.001 + 0.005) = 17.8024 L; pi 0.01 x 0.25 = 7.854 L; empty 9.9484
                {7, new String[] {"0.2", "0.5", "0.1", "0.25"}, new String[] {"17.8024", "7.854", "9.9484"}},
                // upright, d 0.2, hemispherical ends 0.1 below and above a body 0.5, level 0.25:
                // pi (0.005 + 4/3 0.001) = 19.8968 L; pi (2/3 0.001 + 0.15 x 0.01) = 6.8068 L; empty 13.09
                {8, new String[] {"0.2", "0.1", "0.5", "0.1", "0.25"}, new String[] {"19.8968", "6.8068", "13.09"}},
                // d 0.2, cone 0.3 below a body 0.5 with a hemispherical top 0.1, level 0.15 in the
                // cone: pi (0.001 + 0.005 + 2/3 0.001) = 20.944 L; liquid 0.3927 as shape 1; empty 20.5513
                {9, new String[] {"0.2", "0.3", "0.5", "0.1", "0.15"}, new String[] {"20.944", "0.3927", "20.5513"}},
                // frustum d 0.2 to 0.4 over 0.3, cylinder d 0.4 h 0.5, hemisphere dome 0.2, level 0.15:
                // pi (0.007 + 0.02 + 2/3 0.008) = 101.5782 L; liquid 7.4613 as shape 2; empty 94.1169
                {10, new String[] {"0.2", "0.3", "0.5", "0.2", "0.4", "0.15"}, new String[] {"101.5782", "7.4613", "94.1169"}},
                // hopper 0.1 x 0.1 (first, seventh) to 0.2 x 0.2 over 0.3 under a box 0.5 high, level
                // 0.15: 7 L as shape 3 + 0.04 x 0.5 = 27 L; liquid 2.375 L; empty 24.625
                {11, new String[] {"0.1", "0.3", "0.5", "0.2", "0.2", "0.15", "0.1"}, new String[] {"27", "2.375", "24.625"}},
                // box 0.2 x 0.1 x 0.5 on a pyramid 0.3 high, level 0.15 in the pyramid:
                // 0.01 + 0.002 = 12 L; a pyramid half the size: 0.1 x 0.05 x 0.15 / 3 = 0.25 L; empty 11.75
                {12, new String[] {"0.3", "0.5", "0.2", "0.1", "0.15"}, new String[] {"12", "0.25", "11.75"}},
                // lying cylinder length 1, d 0.2, level 0.05: 31.4159 L; segment angle 2 acos(0.5)
                // = 2.0944, (2.0944 - sin 2.0944) 0.01 / 2 = 6.1418 L; empty 25.2741
                {13, new String[] {"1", "0.2", "0.05"}, new String[] {"31.4159", "6.1418", "25.2741"}},
                // horizontal cylinder length 1, d 0.2, level 0.05: pi 0.01 = 31.4159 L; segment
                // r² acos(0.5) - 0.05 sqrt(0.0075) = 0.0104720 - 0.0043301 = 6.1418 L; empty 25.2741
                {14, new String[] {"1", "0.2", "0.2", "0.05"}, new String[] {"31.4159", "6.1418", "25.2741"}},
                // lying cylinder with one hemispherical head (head 0.1, length 1, d 0.2, level 0.05):
                // 31.4159 + 2/3 pi 0.001 = 33.5103 L; 6.1418 as shape 13 + half the sphere's cap
                // pi 0.05² (0.1 - 0.05/3) / 2 = 0.3272: 6.4691 L; empty 27.0412
                {15, new String[] {"0.1", "1", "0.2", "0.05"}, new String[] {"33.5103", "6.4691", "27.0412"}},
                // the same with two heads 0.1 (length, head, head, d, level): 35.6047 L, 6.7963 L, 28.8084
                {16, new String[] {"1", "0.1", "0.1", "0.2", "0.05"}, new String[] {"35.6047", "6.7963", "28.8084"}},
                // box length 0.2, height 0.5, width 0.1, level 0.25: 10 L, 5 L, 5 L
                {17, new String[] {"0.2", "0.5", "0.1", "0.25"}, new String[] {"10", "5", "5"}},
                // box (width 0.1, height 0.5, length 0.2) under a pyramid 0.3 high, level 0.25:
                // 0.01 + 0.002 = 12 L; 0.25 x 0.02 = 5 L; empty 7
                {18, new String[] {"0.1", "0.5", "0.2", "0.3", "0.25"}, new String[] {"12", "5", "7"}},
                // box length 1, height 0.5, width 0.2 under a half elliptic roof 0.1 high, level 0.25:
                // 0.1 + pi 0.2 x 0.1 / 4 = 115.708 L; 0.05 = 50 L; empty 65.708
                {19, new String[] {"1", "0.5", "0.2", "0.1", "0.25"}, new String[] {"115.708", "50", "65.708"}},
                // box length 1, width 0.2, height 0.5 between half elliptic ends 0.1 deep, level 0.3
                // (length, bottom, box, top, width, level): 0.1 + 2 pi 0.2 x 0.1 / 4 = 131.4159 L;
                // the bottom end 15.708 + 0.2 x 0.2 = 55.708 L; empty 75.708
                {20, new String[] {"1", "0.1", "0.5", "0.1", "0.2", "0.3"}, new String[] {"131.4159", "55.708", "75.708"}},
                // box length 1, height 0.2, width 0.5 with half elliptic ends 0.1 deep (length, end,
                // end, height, width, level), level 0.05: 0.1 + 2 x 0.5 pi/4 0.1 x 0.2 = 115.708 L;
                // 0.025 + 2 x 0.5 x 0.1 x 0.2 / 4 (acos 0.5 - 0.5 sqrt 0.75) = 28.0709 L; empty 87.637
                {21, new String[] {"1", "0.1", "0.1", "0.2", "0.5", "0.05"}, new String[] {"115.708", "28.0709", "87.637"}},
                // cylinder d 0.2, h 0.5 under a cone 0.3 high, level 0.25: pi 0.01 (0.5 + 0.1) = 18.8496 L;
                // pi 0.01 x 0.25 = 7.854 L; empty 10.9956
                {22, new String[] {"0.2", "0.5", "0.3", "0.25"}, new String[] {"18.8496", "7.854", "10.9956"}},
                // cylinder d 0.4, h 0.5 under a frustum 0.3 high narrowing to d 0.2, level 0.25:
                // pi (0.04 x 0.5 + 0.1 (0.04 + 0.02 + 0.01)) = 84.823 L; pi 0.04 x 0.25 = 31.4159 L; empty 53.4071
                {23, new String[] {"0.4", "0.5", "0.3", "0.2", "0.25"}, new String[] {"84.823", "31.4159", "53.4071"}},
                // cone point up, d 0.2, h 0.3, level 0.15: 3.1416 L; the empty top is a cone r 0.05,
                // h 0.15 = 0.3927 L, so liquid 2.7489
                {24, new String[] {"0.2", "0.3", "0.15"}, new String[] {"3.1416", "2.7489", "0.3927"}},
                // frustum d 0.4 narrowing to d 0.2 over 0.3, level 0.15: 21.9911 L; the empty top is a
                // frustum r 0.1 to 0.15, h 0.15 = 7.4613 L, so liquid 14.5299
                {25, new String[] {"0.4", "0.3", "0.2", "0.15"}, new String[] {"21.9911", "14.5299", "7.4613"}},
                // pyramid point down, h 0.3, base 0.1 x 0.2, level 0.15: 0.3 x 0.02 / 3 = 2 L; liquid a
                // pyramid half the size, 2 / 8 = 0.25 L; empty 1.75
                {26, new String[] {"0.3", "0.1", "0.2", "0.15"}, new String[] {"2", "0.25", "1.75"}},
            });
        }

        private final int shape;
        private final String[] sides;
        private final String[] expected;

        public TankShapes(int shape, String[] sides, String[] expected) {
            this.shape = shape;
            this.sides = sides;
            this.expected = expected;
        }

        @Test
        public void tankShape() {
            select(shape);
            Engineer_tank_volume a = Host.open(Engineer_tank_volume.class);
            type(a, METRIC, sides);
            Host.tap(a, R.id.keyboard_button_14);
            assertArrayEquals(expected, new String[] {Host.text(a, R.id.tank_v_calculated_v_text),
                    Host.text(a, R.id.liquid_volume_calculated_v_text), Host.text(a, R.id.empty_volume_calculated_v_text)});            // each typed side's row shows its name
            int[] labels = {R.id.metric_v_text_1, R.id.metric_v_text_3, R.id.metric_v_text_5, R.id.metric_v_text_7,
                    R.id.metric_v_text_9, R.id.metric_v_text_11, R.id.metric_v_text_13};
            for (int i = 0; i < sides.length; i++) {
                org.junit.Assert.assertNotEquals("label of side " + i, "", Host.text(a, labels[i]));
            }
        }
    }

    /**
     * Triangle screen, sides 0-2 and angles 3-5 in degrees (angle 3 lies between sides 0 and 2,
     * angle 4 between sides 0 and 1, angle 5 between sides 1 and 2); "" leaves a field empty.
     * Shown: area and perimeter (or the mode's two results).
     */
    @RunWith(ParameterizedRobolectricTestRunner.class)
    public static class TriangleModes {

        private static final int[] FIELDS = {R.id.edit_text_0, R.id.edit_text_1, R.id.edit_text_2,
                R.id.edit_text_3, R.id.edit_text_4, R.id.edit_text_5};

        @Parameters(name = "triangle mode {0} {1}")
        public static List<Object[]> modes() {
            return Arrays.asList(new Object[][] {
                // right angle (angle 4 = 90 set by the screen), side 0 = 3, angle 3 = 30: the third
                // angle 60 faces side 0, so hypotenuse 3 / sin 60 = 3.4641, side 1 = 1.7321;
                // area 3 x 1.7321 / 2 = 2.5981, perimeter 8.1962
                {0, "ASA right", new String[] {"3", "", "", "30", "", ""}, new String[] {"2.5981", "8.1962"}},
                // SAS: sides 5 and 8 with 60 between: third side sqrt(25 + 64 - 40) = 7;
                // area 5 x 8 x sin 60 / 2 = 17.3205, perimeter 20
                {1, "SAS 0-2", new String[] {"5", "", "8", "60", "", ""}, new String[] {"17.3205", "20"}},
                {1, "SAS 0-1", new String[] {"5", "8", "", "", "60", ""}, new String[] {"17.3205", "20"}},
                {1, "SAS 1-2", new String[] {"", "5", "8", "", "", "60"}, new String[] {"17.3205", "20"}},
                // AAS: angles 30 (slot 3) and 90 (slot 5), side 2 = 3 faces the third angle 60:
                // side 0 = 3 / sin 60 = 3.4641, side 1 = 1.7321; area 2.5981, perimeter 8.1962
                {1, "AAS", new String[] {"", "", "3", "30", "", "90"}, new String[] {"2.5981", "8.1962"}},
                // SSA: sides 0 = 5 and 1 = 3, angle 5 = 90 faces side 0: side 2 = 4; area 6, perimeter 12
                {1, "SSA", new String[] {"5", "3", "", "", "", "90"}, new String[] {"6", "12"}},
                // isosceles from base 6 and height 4: legs sqrt(9 + 16) = 5; area 12, perimeter 16
                {2, "", new String[] {"6", "4"}, new String[] {"12", "16"}},
                // base 3, foot of the height 3 beyond its end, height 4: sides 3, 5, sqrt(36 + 16)
                // = 7.2111; area 3 x 4 / 2 = 6, perimeter 15.2111
                {3, "", new String[] {"3", "3", "4"}, new String[] {"6", "15.2111"}},
                // base 7, foot of the height 3 from one end, height 4: sides 7, 5, sqrt(16 + 16)
                // = 5.6569; area 7 x 4 / 2 = 14, perimeter 17.6569
                {4, "", new String[] {"7", "3", "4"}, new String[] {"14", "17.6569"}},
                // taper, length 4 from diameter 10 to 4: side view (10 + 4) / 2 x 4 = 28, outline 10 + 4 + 2 x 5 = 24
                {5, "", new String[] {"4", "10", "4"}, new String[] {"28", "24"}},
                // sector from radius 3 and arc 3: angle 3 / 3 rad = 57.2958 degrees, area 3² x 1 / 2 = 4.5
                {7, "", new String[] {"3", "3"}, new String[] {"4.5", "57.2958"}},
                // radius 3, angle 60: sector area 9 pi / 6 = 4.7124, chord 2 x 3 sin 30 = 3
                {9, "", new String[] {"3", "60"}, new String[] {"4.7124", "3"}},
                // radius 2, angle 120: sector area 4 pi / 3 = 4.1888, segment height 2 - sqrt(4 - 3) = 1
                {10, "", new String[] {"2", "120"}, new String[] {"4.1888", "1"}},
                // segment of radius 2, angle 90: 2² (pi/2 - sin 90) / 2 = 1.1416 (one result only)
                {11, "", new String[] {"2", "90"}, new String[] {"1.1416"}},
                // equilateral triangle side 3: circumcircle diameter 2 x 3 / sqrt 3 = 3.4641,
                // incircle diameter 3 / sqrt 3 = 1.7321
                {12, "", new String[] {"3"}, new String[] {"3.4641", "1.7321"}},
                // square side 10: circumcircle diameter (the diagonal) 14.1421, incircle diameter 10
                {13, "", new String[] {"10"}, new String[] {"14.1421", "10"}},
                // rectangle 4 x 3: circumcircle diameter (the diagonal) 5, widest circle inside 3
                {14, "", new String[] {"4", "3"}, new String[] {"5", "3"}},
                // regular pentagon side 10: circumcircle diameter 10 / sin 36 = 17.013, incircle
                // diameter 10 / tan 36 = 13.7638
                {15, "", new String[] {"10"}, new String[] {"17.013", "13.7638"}},
                // regular hexagon side 10: circumcircle diameter 20, incircle diameter 10 sqrt 3 = 17.3205
                {16, "", new String[] {"10"}, new String[] {"20", "17.3205"}},
                // regular octagon side 10: circumcircle diameter 10 / sin 22.5 = 26.1313, incircle
                // diameter 10 / tan 22.5 = 24.1421
                {17, "", new String[] {"10"}, new String[] {"26.1313", "24.1421"}},
                // mode 18 (a length and an angle: 2 L sin(angle/2) and that times sin(angle/2)) is
                // left out: what its second result is meant to be is not clear from the screen.
            });
        }

        private final int mode;
        private final String[] values;
        private final String[] expected;

        public TriangleModes(int mode, String name, String[] values, String[] expected) {
            this.mode = mode;
            this.values = values;
            this.expected = expected;
        }

        @Test
        public void triangleMode() {
            // opened from its menu row (paid, so the pro-only modes open too)
            Engineer_triangle_calculator a = (Engineer_triangle_calculator) FinanceJobsTest.openPaidFromMenu(R.id.triangle_calculator_button,
                    RuntimeEnvironment.getApplication().getResources().getIdentifier("triangle_layout_click_" + mode, "id",
                            RuntimeEnvironment.getApplication().getPackageName()));
            type(a, FIELDS, values);
            Host.tap(a, R.id.keyboard_button_14);
            String[] shown = {Host.text(a, R.id.text_v_8), Host.text(a, R.id.text_v_9)};
            assertArrayEquals(expected, Arrays.copyOf(shown, expected.length));
        }
    }

    /**
     * RCC screen, structure in m, bars in mm, bar lengths shown in cm: the first three bar results
     * (lengths; an empty third value where the selection has two), steel kg and concrete m³.
     */
    @RunWith(ParameterizedRobolectricTestRunner.class)
    public static class RccSelections {

        private static final String[] SLAB = {"4", "3", "0.15"};
        // slab bars 10 / 8 mm at 150 / 200 mm, cover 20, overlap 0: both count 21,
        // (3000 - 40) / 150 + 1 and (4000 - 40) / 200 + 1 rounded; a crank adds 0.42 (T - 2 cover - d)
        // and takes off 2 d for its bends
        private static final String[] SLAB_BARS = {"10", "8", "150", "200", "20", "0"};

        @Parameters(name = "rcc selection {0}")
        public static List<Object[]> selections() {
            return Arrays.asList(new Object[][] {
                // column 0.3 x 0.45 x 3 m, 2 bars of 16 and 4 - 2 of 12 mm, ties 8 mm at 150, cover
                // 40, overlap 500: bars 3000 + 2 x 500 = 4000 mm; a tie 2 (220 + 370) + 20 x 8 hooks
                // - 12 x 8 bends = 1244 mm, 3000 / 150 + 1 = 21 ties; steel (2 x 4000 x 64 pi
                // + 2 x 4000 x 36 pi + 21 x 1244 x 16 pi) mm³ x 7.85 g/cm³ = 30.0373 kg; 0.405 m³
                {2, new String[] {"0.3", "0.45", "3"}, new String[] {"16", "2", "12", "8", "150", "40", "500"},
                    new String[] {"400", "400", "124.4", "30.0373", "0.405"}},
                // the same column with 6 bars, 2 of 16 and 4 of 12 mm: steel (2 x 4000 x 64 pi
                // + 4 x 4000 x 36 pi + 21 x 1244 x 16 pi) x 7.85e-6 = 37.1398 kg
                {3, new String[] {"0.3", "0.45", "3"}, new String[] {"16", "2", "12", "8", "150", "40", "500"},
                    new String[] {"400", "400", "124.4", "37.1398", "0.405"}},
                // column 0.38 x 0.45 x 3 m with 8 bars, 4 of 16 and 4 of 12 mm, outer ties 8 mm and
                // inner ties 8 mm (a third of the width) at 150, cover 40, overlap 500: outer tie
                // 2 (300 + 370) + 8 x 8 = 1404 mm, inner 2 (100 + 370) + 64 = 1004 mm; steel
                // (4 x 4000 (64 + 36) pi + 21 (1404 + 1004) 16 pi) x 7.85e-6 = 59.4117 kg; 0.513 m³
                {4, new String[] {"0.38", "0.45", "3"}, new String[] {"16", "4", "12", "8", "8", "150", "40", "500"},
                    new String[] {"400", "400", "140.4", "59.4117", "0.513"}},
                // the same column with 10 bars, 4 of 16 and 6 of 12 mm, outer ties, inner ties over half
                // the width and links, all 8 mm: outer 1404 mm, inner 2 (150 + 370) + 64 = 1104 mm,
                // link 370 + 20 x 8 - 6 x 8 = 482 mm; steel (4 x 4000 x 64 pi + 6 x 4000 x 36 pi
                // + 21 (1404 + 1104 + 482) 16 pi) x 7.85e-6 = 71.3368 kg
                {5, new String[] {"0.38", "0.45", "3"}, new String[] {"16", "4", "12", "8", "8", "8", "150", "40", "500"},
                    new String[] {"400", "400", "140.4", "71.3368", "0.513"}},
                // as selection 4 with 10 bars, 4 of 16 and 6 of 12 mm: steel (4 x 4000 x 64 pi
                // + 6 x 4000 x 36 pi + 21 (1404 + 1004) 16 pi) x 7.85e-6 = 66.5142 kg
                {6, new String[] {"0.38", "0.45", "3"}, new String[] {"16", "4", "12", "8", "8", "150", "40", "500"},
                    new String[] {"400", "400", "140.4", "66.5142", "0.513"}},
                // column 0.38 x 0.53 x 3 m with 12 bars, 4 of 16 and 8 of 12 mm, outer ties, ties over a
                // third of the depth and over a third of the width, all 8 mm at 150, cover 40,
                // overlap 500: outer 2 (300 + 450) + 64 = 1564 mm, 2 (300 + 150) + 64 = 964 mm,
                // 2 (100 + 450) + 64 = 1164 mm; steel (4 x 4000 x 64 pi + 8 x 4000 x 36 pi
                // + 21 (1564 + 964 + 1164) 16 pi) x 7.85e-6 = 84.2563 kg; 0.6042 m³
                {7, new String[] {"0.38", "0.53", "3"}, new String[] {"16", "4", "12", "8", "8", "8", "150", "40", "500"},
                    new String[] {"400", "400", "156.4", "84.2563", "0.6042"}},
                // column 0.38 x 0.45 x 3 m with 14 bars, 4 of 16 and 10 of 12 mm, outer ties, ties over
                // 3/5 and over 1/5 of the width, all 8 mm at 150, cover 40, overlap 500: 1404 mm,
                // 2 (180 + 370) + 64 = 1164 mm, 2 (60 + 370) + 64 = 924 mm; steel (4 x 4000 x 64 pi
                // + 10 x 4000 x 36 pi + 21 (1404 + 1164 + 924) 16 pi) x 7.85e-6 = 89.7016 kg
                {8, new String[] {"0.38", "0.45", "3"}, new String[] {"16", "4", "12", "8", "8", "8", "150", "40", "500"},
                    new String[] {"400", "400", "140.4", "89.7016", "0.513"}},
                // column 0.32 x 0.4 x 3 m with 8 bars, 4 of 16 and 4 of 12 mm, outer ties and diamond
                // ties 8 mm at 150, cover 40, overlap 500: outer 2 (240 + 320) + 64 = 1184 mm; the
                // diamond joins the side middles, 4 sqrt(120² + 160²) + 64 = 864 mm; steel
                // (4 x 4000 (64 + 36) pi + 21 (1184 + 864) 16 pi) x 7.85e-6 = 56.4287 kg; 0.384 m³
                {9, new String[] {"0.32", "0.4", "3"}, new String[] {"16", "4", "12", "8", "8", "150", "40", "500"},
                    new String[] {"400", "400", "118.4", "56.4287", "0.384"}},
                // round column d 0.5 m, 3 m high, 6 bars of 16 mm, rings 8 mm at 150, cover 40, overlap
                // 500: bars 4000 mm; a ring pi (500 - 80) + 20 x 8 - 6 x 8 = 1431.4689 mm; steel
                // (6 x 4000 x 64 pi + 21 x 1431.4689 x 16 pi) x 7.85e-6 = 49.7416 kg;
                // pi 0.25² x 3 = 0.589 m³
                {10, new String[] {"0.5", "3"}, new String[] {"16", "6", "8", "150", "40", "500"},
                    new String[] {"400", "143.1469", "", "49.7416", "0.589"}},
                // L column, legs 0.6 and 0.6 m, 0.25 thick, 3 m high, 12 bars, 6 of 16 and 6 of 12 mm,
                // a tie per leg 8 mm at 150, cover 40, overlap 500: each tie 2 (520 + 170) + 64 =
                // 1444 mm; steel (6 x 4000 (64 + 36) pi + 21 x 2 x 1444 x 16 pi) x 7.85e-6 =
                // 83.1183 kg; concrete (0.6 x 0.25 + 0.25 x 0.35) x 3 = 0.7125 m³
                {11, new String[] {"0.6", "0.6", "0.25", "3"}, new String[] {"16", "6", "12", "8", "8", "150", "40", "500"},
                    new String[] {"400", "400", "144.4", "83.1183", "0.7125"}},
                // the same section with 16 bars (6 of 16, 10 of 12 mm): steel (6 x 4000 x 64 pi
                // + 10 x 4000 x 36 pi + 21 x 2 x 1444 x 16 pi) x 7.85e-6 = 97.3234 kg
                {12, new String[] {"0.6", "0.6", "0.25", "3"}, new String[] {"16", "6", "12", "8", "8", "150", "40", "500"},
                    new String[] {"400", "400", "144.4", "97.3234", "0.7125"}},
                // and with 20 bars (6 of 16, 14 of 12 mm): 111.5284 kg
                {13, new String[] {"0.6", "0.6", "0.25", "3"}, new String[] {"16", "6", "12", "8", "8", "150", "40", "500"},
                    new String[] {"400", "400", "144.4", "111.5284", "0.7125"}},
                // beam 0.3 x 0.45 m, 6 m long, 2 top bars 12 and 2 bottom bars 16 mm, stirrups 8 mm at
                // 100 over each end third and 200 in the middle third, cover 25, overlap 0: top
                // 6000 - 50 + 100 x 12 - 4 x 12 = 7102 mm, bottom 5950 + 96 x 16 = 7486 mm, a stirrup
                // 2 (250 + 400) + 64 = 1364 mm, (2000 / 100 + 1) x 2 + 2000 / 200 - 1 = 51 of them;
                // steel (2 x 7102 x 36 pi + 2 x 7486 x 64 pi + 51 x 1364 x 16 pi) x 7.85e-6 =
                // 63.6902 kg; 0.3 x 0.45 x 6 = 0.81 m³
                {14, new String[] {"0.3", "0.45", "6"}, new String[] {"12", "16", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "136.4", "63.6902", "0.81"}},
                // the same beam with 3 bottom bars: (2 x 7102 x 36 pi + 3 x 7486 x 64 pi
                // + 51 x 1364 x 16 pi) x 7.85e-6 = 75.5056 kg
                {15, new String[] {"0.3", "0.45", "6"}, new String[] {"12", "16", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "136.4", "75.5056", "0.81"}},
                // and with 3 top and 3 bottom bars: 81.8109 kg
                {16, new String[] {"0.3", "0.45", "6"}, new String[] {"12", "16", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "136.4", "81.8109", "0.81"}},
                // the beam with a third set of 2 bars of 10 mm: 5950 + 96 x 10 = 6910 mm; steel
                // (2 x 7102 x 36 pi + 2 x 7486 x 64 pi + 2 x 6910 x 25 pi + 51 x 1364 x 16 pi)
                // x 7.85e-6 = 72.2108 kg
                {17, new String[] {"0.3", "0.45", "6"}, new String[] {"12", "16", "10", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "691", "72.2108", "0.81"}},
                // the 0.3 x 0.45 x 6 m beam with a straight bar of 12 mm, 1500 mm long (no hooks, no
                // overlap): steel (2 x 7102 x 36 pi + 2 x 7486 x 64 pi + 1500 x 36 pi
                // + 51 x 1364 x 16 pi) x 7.85e-6 = 65.0219 kg
                {18, new String[] {"0.3", "0.45", "6"}, new String[] {"12", "16", "12", "1500", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "150", "65.0219", "0.81"}},
                // two such bars: 66.3536 kg
                {19, new String[] {"0.3", "0.45", "6"}, new String[] {"12", "16", "12", "1500", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "150", "66.3536", "0.81"}},
                // the 0.3 x 0.45 x 6 m beam with 2 extra bars of 12 mm reaching 1500 mm in:
                // 1500 - 25 + 96 x 12 = 2627 mm; steel (2 x 7102 x 36 pi + 2 x 7486 x 64 pi
                // + 2 x 2627 x 36 pi + 51 x 1364 x 16 pi) x 7.85e-6 = 68.3548 kg
                {20, new String[] {"0.3", "0.45", "6"}, new String[] {"12", "16", "12", "1500", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "262.7", "68.3548", "0.81"}},
                // the same with 3 bottom bars: 2 x 7102 x 36 pi + 3 x 7486 x 64 pi + 2 x 2627 x 36 pi
                // + 51 x 1364 x 16 pi mm³ = 80.1702 kg
                {21, new String[] {"0.3", "0.45", "6"}, new String[] {"12", "16", "12", "1500", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "262.7", "80.1702", "0.81"}},
                // with 3 top, 3 bottom and 4 extra bars: 91.14 kg
                {22, new String[] {"0.3", "0.45", "6"}, new String[] {"12", "16", "12", "1500", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "262.7", "91.14", "0.81"}},
                // beam 0.35 x 0.45 x 6 m, 4 top bars 12 and 4 bottom bars 16 mm, outer and inner (a third
                // of the width) stirrups 8 mm, spacing, cover and overlap as above: outer
                // 2 (300 + 400) + 64 = 1464 mm, inner 2 (100 + 400) + 64 = 1064 mm, 51 each; steel
                // (4 x 7102 x 36 pi + 4 x 7486 x 64 pi + 51 (1464 + 1064) 16 pi) x 7.85e-6 =
                // 123.3557 kg; 0.945 m³
                {23, new String[] {"0.35", "0.45", "6"}, new String[] {"12", "16", "8", "8", "100", "200", "25", "0"},
                    new String[] {"710.2", "748.6", "146.4", "123.3557", "0.945"}},
                // bar 2 cranked: 3000 + 80 x 8 + 0.42 (150 - 40 - 8) - 16 = 3666.84 mm; bar 1 as the
                // plain slab, 4000 + 80 x 10 = 4800; steel 21 pi (4800 x 25 + 3666.84 x 16) mm³
                // x 7.85 g/cm³ = 92.5314 kg
                {25, SLAB, SLAB_BARS, new String[] {"480", "366.684", "", "92.5314", "1.8"}},
                // both cranked: bar 1 4800 + 0.42 (150 - 40 - 10) - 20 = 4822 mm; steel
                // 21 pi (4822 x 25 + 3666.84 x 16) x 7.85e-6 = 92.8162 kg
                {26, SLAB, SLAB_BARS, new String[] {"482.2", "366.684", "", "92.8162", "1.8"}},
                // selection 1 (footing with four bar sets bent up at both ends) is left out: what
                // its bent legs (H/2 - cover plus twice the overlap) are meant to be is not clear
                // from the screen.
            });
        }

        private final int selection;
        private final String[] structure;
        private final String[] steel;
        private final String[] expected;

        public RccSelections(int selection, String[] structure, String[] steel, String[] expected) {
            this.selection = selection;
            this.structure = structure;
            this.steel = steel;
            this.expected = expected;
        }

        @Test
        public void rccSelection() {
            assertArrayEquals(expected, shown(0, steel));
        }

        /** The same bars typed in cm, with cm picked as the bar unit: the same results (a bar count stays a count). */
        @Test
        public void rccSelectionInCm() {
            String[] cm = steel.clone();
            for (int i = 0; i < cm.length; i++) {
                cm[i] = i == 1 && selection <= 13 ? cm[i] : new BigDecimal(cm[i]).movePointLeft(1).toPlainString();
            }
            assertArrayEquals(expected, shown(1, cm));
        }

        private String[] shown(int barUnit, String[] bars) {
            RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().clear()
                    .putInt("rcc_area_st", selection).putInt("rcc_spinner_id_6", 2).commit();
            Engineer_rcc a = Host.open(Engineer_rcc.class);
            ((Spinner) a.findViewById(R.id.spinner_1)).setSelection(barUnit);
            Host.idle(Duration.ofMillis(100));
            type(a, new int[] {R.id.structure_e_text_0, R.id.structure_e_text_1, R.id.structure_e_text_2,
                    R.id.structure_e_text_3}, structure);
            type(a, new int[] {R.id.steel_e_text_0, R.id.steel_e_text_1, R.id.steel_e_text_2, R.id.steel_e_text_3,
                    R.id.steel_e_text_4, R.id.steel_e_text_5, R.id.steel_e_text_6, R.id.steel_e_text_7,
                    R.id.steel_e_text_8}, bars);
            Host.tap(a, R.id.keyboard_button_3);
            String[] shown = {Host.text(a, R.id.steel_cal_v_17), Host.text(a, R.id.steel_cal_v_18),
                    Host.text(a, R.id.steel_cal_v_19), Host.text(a, R.id.steel_cal_v_15), Host.text(a, R.id.concrete_cal_v_6)};
            if (expected[2].isEmpty()) {
                shown[2] = "";  // two bar sets only
            }
            return shown;
        }
    }
}
