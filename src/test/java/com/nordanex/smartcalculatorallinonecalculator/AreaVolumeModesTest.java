package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

/**
 * The area and volume shapes EngineeringJobsTest leaves out, one case a shape: chosen as the menu
 * stores it, typed in the order of the shape's fields, read back in the screen's units; each
 * expected value is the shape's geometry formula, worked out by hand in the row's comment.
 * Shapes left out, their inputs or formula can be read more than one way: area 15 and 18 (six and
 * three sides of no one standard figure), volume 3 (4lh + 2lw), 19 (torus from two radii), 30 (0.6464 a² h);
 * area 25 and volume 23, 24 use the screen's rounded constants (2.6 for 3 sqrt3 / 2, 0.5735 for
 * 1.7204774 / 3), which may be meant, so they are not held to the exact formula.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AreaVolumeModesTest {

    private static final int[] METRIC = {R.id.metric_e_text_1, R.id.metric_e_text_2, R.id.metric_e_text_3,
            R.id.metric_e_text_4, R.id.metric_e_text_5, R.id.metric_e_text_6, R.id.metric_e_text_7};

    @Parameters(name = "{0} shape {1}")
    public static List<Object[]> shapes() {
        return Arrays.asList(new Object[][] {
            // area screen, mm / mm²: {screen, shape, inputs, area, perimeter (null: row hidden)}
            {"area", 3, new String[] {"6", "4"}, "12", null},                  // triangle b h / 2
            {"area", 4, new String[] {"3", "4"}, "6", "12"},                   // right triangle 3 4: 6; 3 + 4 + 5
            // rectangle a x b (2 x 3) on c x d (5 x 4): ab + cd = 26; 2 (b + c + d) = 24
            {"area", 5, new String[] {"2", "3", "5", "4"}, "26", "24"},
            // L, thickness a 2, outer legs b 5, c 4: a (b + c - a) = 14; 2 (b + c) = 18
            {"area", 6, new String[] {"2", "5", "4"}, "14", "18"},
            // rectangle a 6 x b 4 with a corner cut to sides c 4, d 2: ab - (a - c)(b - d)/2 = 22;
            // a + b + c + d + sqrt(2² + 2²) = 18.8284
            {"area", 7, new String[] {"6", "4", "4", "2"}, "22", "18.8284"},
            // right trapezoid, height a 4, parallel b 3, c 6: a (b + c)/2 = 18; 4 + 3 + 6 + sqrt(16 + 9) = 18
            {"area", 8, new String[] {"4", "3", "6"}, "18", "18"},
            // house: wall a 6 x b 4, roof sides c 5, d 5: 24 + Heron(6, 5, 5) 12 = 36; a + 2b + c + d = 24
            {"area", 9, new String[] {"6", "4", "5", "5"}, "36", "24"},
            {"area", 10, new String[] {"5", "3"}, "15", null},                 // parallelogram b h
            // rectangle d 2 x L 5 with a half circle: 10 + pi/2 = 11.5708; 2L + d + pi d/2 = 15.1416
            {"area", 11, new String[] {"2", "5"}, "11.5708", "15.1416"},
            // stadium d 2, L 5: 10 + pi = 13.1416; 2L + pi d = 16.2832
            {"area", 12, new String[] {"2", "5"}, "13.1416", "16.2832"},
            // ellipse a 3, b 4: pi ab = 37.6991; 2 pi sqrt((a² + b²)/2) = 22.2144
            {"area", 13, new String[] {"3", "4"}, "37.6991", "22.2144"},
            // L, outer width a 6, foot height b 2, upright width c 2, height d 5: cd + b (a - c) = 18; 2 (a + d) = 22
            {"area", 14, new String[] {"6", "2", "2", "5"}, "18", "22"},
            // U, height a 5, width b 4, thickness c 1: bc + 2c (a - c) = 12; outside 4 + 10, inside 2 + 8, tops 2 = 26
            {"area", 16, new String[] {"5", "4", "1"}, "12", "26"},
            // I, top flange 6 x 1 (first, sixth), web 1 (fifth) x 8 (second), bottom 4 x 1 (third, fourth):
            // 6 + 8 + 4 = 18; 2 x 6 + 2 x 4 - 2 x 1 + 2 (1 + 8 + 1) = 38
            {"area", 17, new String[] {"6", "8", "4", "1", "1", "1"}, "18", "38"},
            // cross, arm length a 2, width b 1: 4ab + b² = 9; 8a + 4b = 20
            {"area", 19, new String[] {"2", "1"}, "9", "20"},
            // circular segment r 2, 90°: r²/2 (pi/2 - sin 90°) = 1.1416
            {"area", 22, new String[] {"2", "90"}, "1.1416", null},
            {"area", 23, new String[] {"3", "2"}, "15.708", null},             // ring pi (R² - r²) = 5 pi
            {"area", 24, new String[] {"2"}, "6.8819", "10"},                  // pentagon sqrt(5 (5 + 2 sqrt5))/4 a², 5a
            {"area", 26, new String[] {"2"}, "19.3137", "16"},                 // octagon 2 (1 + sqrt2) a², 8a
            {"area", 27, new String[] {"2"}, "30.7768", "20"},                 // decagon 5/2 sqrt(5 + 2 sqrt5) a², 10a
            {"area", 28, new String[] {"3", "30", "4"}, "3", null},            // triangle a b sin C / 2
            {"area", 29, new String[] {"3", "4", "5"}, "6", "12"},             // Heron, a + b + c
            // U, height a 5, width b 4, thickness c 1: bc + 2c (a - c) = 12; 4a + 2b - 2c = 26
            {"area", 30, new String[] {"5", "4", "1"}, "12", "26"},
            // I, top a 6, web height b 10, web c 1, bottom d 4, bottom thick e 1, top thick f 1:
            // cb + f (a - c) + e (d - c) = 10 + 5 + 3 = 18; 2a + 2b + 2d - 2c = 38
            {"area", 31, new String[] {"6", "10", "1", "4", "1", "1"}, "18", "38"},
            // right trapezoid, parallel a 2, b 5, height c 4: c (a + b)/2 = 14; a + b + c + sqrt(16 + 9) = 16
            {"area", 32, new String[] {"2", "5", "4"}, "14", "16"},
            // equal L, leg a 5, thickness b 1: b (2a - b) = 9; 4a = 20
            {"area", 33, new String[] {"5", "1"}, "9", "20"},
            // L, outer a 6 x b 5, upright width c 2, foot height d 2: bc + d (a - c) = 18; 2 (a + b) = 22
            {"area", 34, new String[] {"6", "5", "2", "2"}, "18", "22"},
            {"area", 35, new String[] {"3", "4"}, "8", null},                  // parabolic segment 2/3 b h
            // volume screen, m / m³, one piece: {screen, shape, inputs, volume, surface (null: not checked)}
            // pentagonal prism, side a 2, height h 3: 1.7204774 a² h = 20.6457; 5ah + 2 x 1.7204774 a² = 43.7638
            {"volume", 0, new String[] {"2", "3"}, "20.6457", "43.7638"},
            // right-trapezoid prism, trapezoid height 4, parallel 3 and 6, depth 10: 18 x 10 = 180;
            // 2 x 18 + 10 (4 + 3 + 6 + 5) = 216
            {"volume", 4, new String[] {"4", "3", "10", "6"}, "180", "216"},
            // rectangular tube, outer 4 x 3, wall 1, length 10: (12 - 2) x 10 = 100;
            // ends 20 + outside 2 x 7 x 10 + inside 2 x 3 x 10 = 220
            {"volume", 5, new String[] {"4", "3", "1", "10"}, "100", "220"},
            // cylinder cut aslant, r 2, heights 3 and 5: pi r² (h1 + h2)/2 = 16 pi = 50.2655;
            // pi r (r + h1 + h2 + sqrt(r² + ((h2 - h1)/2)²)) = 2 pi (10 + sqrt5) = 76.8815
            {"volume", 7, new String[] {"2", "3", "5"}, "50.2655", "76.8815"},
            // barrel, end r 1, middle R 2, h 3: pi h/15 (8R² + 4Rr + 3r²) = pi/5 x 43 = 27.0177
            {"volume", 8, new String[] {"1", "2", "3"}, "27.0177", null},
            // barrel, end r 1, h 3, middle R 2: pi h/3 (2R² + r²) = 9 pi = 28.2743
            {"volume", 10, new String[] {"1", "3", "2"}, "28.2743", null},
            // cone frustum r 1, h 4, R 4: pi h/3 (r² + R² + rR) = 28 pi = 87.9646;
            // pi ((r + R) x slant 5 + r² + R²) = 42 pi = 131.9469
            {"volume", 11, new String[] {"1", "4", "4"}, "87.9646", "131.9469"},
            // pyramid frustum, base 4 x 2 (first, fifth), h 3, top 2 x 1: h/3 (8 + 2 + sqrt(8 x 2)) = 14
            {"volume", 12, new String[] {"4", "3", "2", "1", "2"}, "14", null},
            // cone r 3, h 4: pi r² h/3 = 12 pi = 37.6991; pi r (slant 5) + pi r² = 24 pi = 75.3982
            {"volume", 13, new String[] {"3", "4"}, "37.6991", "75.3982"},
            {"volume", 14, new String[] {"3", "4", "5"}, "20", null},        // pyramid l w h / 3
            // pipe, outer d 4, wall 1, length 5: pi (2² - 1²) 5 = 47.1239
            {"volume", 15, new String[] {"4", "1", "5"}, "47.1239", null},
            // sphere r 3: 4/3 pi r³ = 36 pi = 113.0973; 4 pi r² = 113.0973
            {"volume", 16, new String[] {"3"}, "113.0973", "113.0973"},
            // oblate spheroid a 2, c 1: 4/3 pi a² c = 16.7552; e = sqrt(1 - c²/a²) = 0.866,
            // 2 pi a² (1 + (1 - e²)/e atanh e) = 8 pi x 1.380173 = 34.6875
            {"volume", 17, new String[] {"2", "1"}, "16.7552", "34.6875"},
            // hemisphere r 2: 2/3 pi r³ = 16.7552; 3 pi r² = 37.6991
            {"volume", 18, new String[] {"2"}, "16.7552", "37.6991"},
            // spherical cap, base r 3, h 1: pi h/6 (3r² + h²) = 14.6608; curved pi (r² + h²) + base pi r² = 19 pi = 59.6903
            {"volume", 20, new String[] {"3", "1"}, "14.6608", "59.6903"},
            {"volume", 21, new String[] {"3", "4", "5"}, "10", null},        // triangular pyramid b a/2 x h/3
            {"volume", 22, new String[] {"3", "4", "5"}, "20", null},        // pyramid l h w / 3
            // regular tetrahedron a 2: a³/(6 sqrt2) = 0.9428; sqrt3 a² = 6.9282
            {"volume", 25, new String[] {"2"}, "0.9428", "6.9282"},
            // paraboloid r 2, h 1: pi r² h/2 = 6.2832; pi r² + pi r/(6h²) ((r² + 4h²)^1.5 - r³) = 27.8842
            {"volume", 26, new String[] {"2", "1"}, "6.2832", "27.8842"},
            // wedge, length 5, legs 3 and 4: 5 x 6 = 30; 5 (3 + 4 + 5) + 2 x 6 = 72
            {"volume", 27, new String[] {"5", "3", "4"}, "30", "72"},
            // triangular prism, sides 3 4 5, length 10: Heron 6 x 10 = 60; 2 x 6 + 12 x 10 = 132
            {"volume", 28, new String[] {"3", "4", "5", "10"}, "60", "132"},
            // elliptic cylinder a 2, b 1, h 3: pi abh = 18.8496; 2 pi ab + pi (a + b) h = 13 pi = 40.8407
            {"volume", 29, new String[] {"2", "1", "3"}, "18.8496", "40.8407"},
            // right-trapezoid prism, parallel 2 and 5, height 4, length 10: 14 x 10 = 140;
            // 2 x 14 + 10 (2 + 5 + 4 + 5) = 188
            {"volume", 31, new String[] {"2", "5", "4", "10"}, "140", "188"},
            // angle, thickness 1, legs 5 and 4, length 10: 1 (5 + 4 - 1) x 10 = 80; 2 x 8 + 2 x 10 (5 + 4) = 196
            {"volume", 32, new String[] {"1", "5", "4", "10"}, "80", "196"},
            // angle, leg 5 thick 1, leg 4 thick 2, length 10: (4 x 2 + 1 x 3) x 10 = 110; 2 x 11 + 2 x 10 (5 + 4) = 202
            {"volume", 33, new String[] {"1", "5", "4", "2", "10"}, "110", "202"},
            // channel, legs 5, thickness 1, width 4, length 10: (4 x 1 + 2 x 4 x 1) x 10 = 120;
            // 2 x 12 + 10 (4 + 2 + 10 + 8 + 2) = 284 (outer and inner bottom, outer and inner legs, leg tops)
            {"volume", 34, new String[] {"5", "1", "4", "10"}, "120", "284"},
            // I-beam, flanges 6 x 1 and 1 x 6, height 10, web 1, length 10: (6 + 6 + 8) x 10 = 200;
            // 2 x 20 + 10 (2 x 6 + 2 x 6 - 2 x 1 + 2 x 10) = 460
            {"volume", 35, new String[] {"6", "1", "1", "6", "10", "1", "10"}, "200", "460"},
            // U, height 5, width 4, thickness 1, length 10: (4 + 2 x 4) x 10 = 120; 2 x 12 + 10 (8 + 20 - 2) = 284
            {"volume", 36, new String[] {"5", "4", "1", "10"}, "120", "284"},
            // I, top 6 x 1, web 1, bottom 4 x 1, height 10, length 10: (10 + 5 + 3) x 10 = 180;
            // 2 x 18 + 10 (6 + 4 + 5 + 3 + 2 x 10) = 416
            {"volume", 37, new String[] {"6", "1", "1", "4", "1", "10", "10"}, "180", "416"},
            // hollow sphere R 3, r 2: 4/3 pi (27 - 8) = 79.587
            {"volume", 38, new String[] {"3", "2"}, "79.587", null},
            // equal angle, leg 5, thickness 1, length 10: 1 (2 x 5 - 1) x 10 = 90; 2 x 9 + 4 x 5 x 10 = 218
            {"volume", 39, new String[] {"5", "1", "10"}, "90", "218"},
            // unequal angle, legs 5 and 4, thickness 1 (leg 4) and 2 (leg 5), length 10: (4 + 2 x 4) x 10 = 120;
            // 2 x 12 + 2 x 10 (5 + 4) = 204
            {"volume", 40, new String[] {"5", "4", "1", "2", "10"}, "120", "204"},
            // sphere R 5 with a hole of r 3: ring height 2 sqrt(25 - 9) = 8, pi 8³/6 = 268.0826
            {"volume", 41, new String[] {"5", "3"}, "268.0826", null},
        });
    }

    private final String screen;
    private final int shape;
    private final String[] inputs;
    private final String first;
    private final String second;

    public AreaVolumeModesTest(String screen, int shape, String[] inputs, String first, String second) {
        this.screen = screen;
        this.shape = shape;
        this.inputs = inputs;
        this.first = first;
        this.second = second;
    }

    @Test
    public void shape() {
        Activity a;
        int[] shown;
        if (screen.equals("area")) {
            RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().clear()
                    .putInt("selected_area_st", shape).putInt("area_unit_spinner_id_st", 0)
                    .putInt("area_area_unit_spinner_id_st", 0).putInt("area_perimeter_unit_spinner_id_st", 0).commit();
            a = Host.open(Engineer_area.class);
            shown = new int[] {R.id.tank_v_calculated_v_text, R.id.perimeter_calculated_v_text};
        } else {
            RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().clear()
                    .putInt("selected_area_st", shape).commit();
            a = Host.open(Engineer_volume.class);
            ((EditText) a.findViewById(R.id.quntity_e_text)).setText("1");
            shown = new int[] {R.id.area_calculated_v_text, R.id.perimeter_calculated_v_text};
        }
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) a.findViewById(METRIC[i])).setText(inputs[i]);
        }
        Host.tap(a, R.id.keyboard_button_14);
        assertEquals(first, Host.text(a, shown[0]));
        if (second != null) {
            assertEquals(second, Host.text(a, shown[1]));
        }
    }
}
