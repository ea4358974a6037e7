package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

/** The main screen's jobs: the calculator keypads, the menu, favourites and tips, the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private static void keys(MainActivity main, int... ids) {
        for (int id : ids) {
            Host.tap(main, id);
        }
    }

    @Test
    public void keypadComputesWithPrecedenceKeepsHistoryAndClears() {
        MainActivity main = Host.startMain();
        card(main, 1);
        // 8 ÷ 2^(2): the power binds first, 8 / 4 = 2 (left to right it would be 16)
        keys(main, R.id.eightbutton_push, R.id.dividebutton_push, R.id.twobutton_push,
                R.id.keyboard_button_33, R.id.twobutton_push, R.id.closebutton_push);
        assertEquals("8÷2^(2)", Host.text(main, R.id.displaytext));
        assertEquals("2.0", Host.text(main, R.id.preCalcView));
        Host.tap(main, R.id.equalbutton_push);
        assertEquals("2.0", Host.text(main, R.id.displaytext));
        assertTrue(prefs().getString("historytostore_st", "").startsWith("8÷2^(2)\nAns =  2.0\n"));

        // Ans brings the last answer back (2.0), backspace takes ".0" away: 2 × 10^(2) = 200
        keys(main, R.id.allClrearbutton_push, R.id.ansbutton_push, R.id.backspacebutton_push,
                R.id.backspacebutton_push, R.id.tenxbutton_push, R.id.twobutton_push, R.id.closebutton_push);
        assertEquals("2×10^(2)", Host.text(main, R.id.displaytext));
        Host.tap(main, R.id.equalbutton_push);
        assertEquals("200.0", Host.text(main, R.id.displaytext));

        // All clear, then "=" on an empty field: nothing shown, no history entry added
        String history = prefs().getString("historytostore_st", "");
        keys(main, R.id.allClrearbutton_push, R.id.equalbutton_push);
        assertEquals("", Host.text(main, R.id.displaytext));
        assertEquals(history, prefs().getString("historytostore_st", ""));
    }

    /** Opens a calculator by its card in the menu, which a user sees with a height and its name. */
    private static void card(MainActivity main, int card) {
        View view = main.findViewById(new int[]{R.id.cal_layout_0, R.id.cal_layout_1, R.id.cal_layout_2}[card]);
        Host.layOut(main);
        assertTrue("card " + card + " shown with a height", view.isShown() && view.getHeight() > 0);
        assertEquals(main.getString(new int[]{R.string.title_name_0, R.string.title_name_1, R.string.cal_card_feet_inch}[card]),
                ((android.widget.TextView) ((ViewGroup) view).getChildAt(1)).getText().toString());
        touch(view);
        assertTrue(main.findViewById(R.id.Calculator_layout).isShown());
        // the bar reads the card's name; back, history, backspace and the star stand once each, each its own picture
        assertEquals(((android.widget.TextView) ((ViewGroup) view).getChildAt(1)).getText().toString(),
                Host.text(main, R.id.title_non_text_1));
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.back_button_0).getParent();
        List<Integer> pictures = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).isShown() && bar.getChildAt(i) instanceof android.widget.ImageView) {
                pictures.add(org.robolectric.Shadows.shadowOf(
                        ((android.widget.ImageView) bar.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals("card " + card + " bar pictures " + pictures + ", shown and distinct", "4 4",
                pictures.size() + " " + new HashSet<>(pictures).size());
        // every shown key of the calculator has a height on the default screen
        Host.layOut(main);
        List<String> flat = new ArrayList<>();
        flat(main.findViewById(R.id.Calculator_layout), flat);
        assertEquals("card " + card + " keys 0 px high", "", String.join(" ", flat));
    }

    /** The shown views that act on a click or touch and are laid out 0 px high. */
    private static void flat(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if ((view.hasOnClickListeners() || org.robolectric.Shadows.shadowOf(view).getOnTouchListener() != null)
                && view.getHeight() <= 0) {
            out.add(view.toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            flat(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A finger's press and release, for the views that act from their touch listener. */
    private static void touch(View view) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        Host.idle(Duration.ofMillis(600));
    }

    @Test
    public void keysTypeArithmeticFunctionsAndConstants() {
        MainActivity main = Host.startMain();
        card(main, 0);
        // 12+7×3 = 33 and 9−6÷(1+2) = 7: × and ÷ bind before + and −
        keys(main, R.id.onebutton_push, R.id.twobutton_push, R.id.addbutton_push, R.id.sevenbutton_push,
                R.id.multiplybutton_push, R.id.threebutton_push, R.id.equalbutton_push);
        assertEquals("33.0", Host.text(main, R.id.displaytext));
        keys(main, R.id.allClrearbutton_push, R.id.ninebutton_push, R.id.subtractbutton_push, R.id.sixbutton_push,
                R.id.dividebutton_push, R.id.openbutton_push, R.id.onebutton_push, R.id.addbutton_push,
                R.id.twobutton_push, R.id.closebutton_push, R.id.equalbutton_push);
        assertEquals("7.0", Host.text(main, R.id.displaytext));
        // scientific keys, in degrees: sin(30) = 0.5, ln(e) = 1; the second-function key turns
        // them into sin⁻¹ and log: sin⁻¹(1) = 90, log(100) = 2
        card(main, 1);
        keys(main, R.id.allClrearbutton_push, R.id.keyboard_button_27, R.id.threebutton_push, R.id.zerobutton_push,
                R.id.closebutton_push, R.id.equalbutton_push);
        assertEquals("0.5", Host.text(main, R.id.displaytext));
        keys(main, R.id.allClrearbutton_push, R.id.keyboard_button_32, R.id.keyboard_button_51, R.id.closebutton_push,
                R.id.equalbutton_push);
        assertEquals("1.0", Host.text(main, R.id.displaytext));
        keys(main, R.id.changesingbutton_push, R.id.allClrearbutton_push, R.id.keyboard_button_27, R.id.onebutton_push,
                R.id.closebutton_push, R.id.equalbutton_push);
        assertEquals("90.0", Host.text(main, R.id.displaytext));
        keys(main, R.id.allClrearbutton_push, R.id.keyboard_button_32, R.id.onebutton_push, R.id.zerobutton_push,
                R.id.zerobutton_push, R.id.closebutton_push, R.id.equalbutton_push);
        assertEquals("2.0", Host.text(main, R.id.displaytext));
        // third level log₂(8) = 3, fourth level 4 x⁻¹ = 0.25
        keys(main, R.id.changesingbutton_push, R.id.allClrearbutton_push, R.id.keyboard_button_32, R.id.eightbutton_push,
                R.id.closebutton_push, R.id.equalbutton_push);
        assertEquals("3.0", Host.text(main, R.id.displaytext));
        keys(main, R.id.changesingbutton_push, R.id.allClrearbutton_push, R.id.fourbutton_push, R.id.keyboard_button_33,
                R.id.equalbutton_push);
        assertEquals("0.25", Host.text(main, R.id.displaytext));
        // unpaid, a memory key offers the pro version instead
        Host.tap(main, R.id.m_plus_button);
        assertEquals("Upgrade", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.bottom_pro_text_button_1)).getText().toString());
    }

    @Test
    public void historyPanelMemoryKeysAndTheFavouriteCalculator() {
        prefs().edit().putBoolean("alreadypurchased_st", true).apply();
        MainActivity main = Host.startMain();
        card(main, 1);
        // memory: cos(200°) = −0.939692 M+, 2 M+, MR = 1.060308 (the sign is kept)
        keys(main, R.id.keyboard_button_28, R.id.twobutton_push, R.id.zerobutton_push, R.id.zerobutton_push,
                R.id.closebutton_push, R.id.m_plus_button, R.id.allClrearbutton_push, R.id.twobutton_push,
                R.id.m_plus_button, R.id.m_recall_button);
        assertEquals("1.060308", Host.text(main, R.id.preCalcView));
        Host.tap(main, R.id.closehistory_button);
        // the history image opens the entries, its clear key empties them
        keys(main, R.id.allClrearbutton_push, R.id.sixbutton_push, R.id.multiplybutton_push, R.id.sevenbutton_push,
                R.id.equalbutton_push);
        touch(main.findViewById(R.id.history_button));
        assertTrue(main.findViewById(R.id.history_scroll).isShown());
        assertTrue(Host.text(main, R.id.history_text).startsWith("6×7\nAns =  42.0\n"));
        Host.tap(main, R.id.clear_history_and_m_calculation_button);
        assertEquals("", prefs().getString("historytostore_st", null));
        assertTrue(Host.text(main, R.id.history_text).startsWith("History is empty"));
        // the star makes the scientific calculator the one that opens (calculator mode on)
        touch(main.findViewById(R.id.cal_fav_image_0));
        assertEquals(1, prefs().getInt("which_cal_is_fav_st", 0));
        prefs().edit().putBoolean("calculator_mode_st", true).apply();
        main = Host.startMain();
        assertTrue(main.findViewById(R.id.scientific_number_button_tbr).isShown());
        assertTrue(main.findViewById(R.id.keyboard_button_27).isShown());
    }

    @Test
    public void everyVisibleKeyOfEachCalculatorRuns() {
        prefs().edit().putBoolean("alreadypurchased_st", true).apply();
        MainActivity main = Host.startMain();
        List<String> failed = new ArrayList<>();
        for (int c = 0; c < 3; c++) {
            card(main, c);
            List<View> keys = new ArrayList<>();
            views(main.findViewById(R.id.Calculator_layout), keys);
            for (View key : keys) {
                card(main, c);
                if (!key.isShown()) {
                    continue;
                }
                try {
                    touch(key);
                } catch (Throwable e) {
                    failed.add(c + " " + main.getResources().getResourceEntryName(key.getId()) + ": " + e);
                }
            }
        }
        // each level of the second-function key: its six keys type and compute
        card(main, 1);
        for (int level = 0; level < 4; level++) {
            for (int key : new int[] {R.id.keyboard_button_27, R.id.keyboard_button_28, R.id.keyboard_button_29,
                    R.id.keyboard_button_32, R.id.keyboard_button_33, R.id.keyboard_button_51}) {
                try {
                    keys(main, R.id.allClrearbutton_push, key, R.id.twobutton_push, R.id.equalbutton_push);
                } catch (Throwable e) {
                    failed.add(Host.text(main, key) + ": " + e);
                }
            }
            Host.tap(main, R.id.changesingbutton_push);
        }
        assertEquals("", String.join("\n", failed));
    }

    private static void views(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.Button || view instanceof android.widget.ImageView) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void angleKeySwitchesCosBetweenDegreesAndRadians() {
        MainActivity main = Host.startMain();
        card(main, 1);
        assertEquals(main.getString(R.string.degreeText), Host.text(main, R.id.keyboard_button_30));
        // cos(45°) = 0.70710678..., shown to 6 places (cut, not rounded)
        keys(main, R.id.keyboard_button_28, R.id.fourbutton_push, R.id.fivebutton_push, R.id.closebutton_push);
        assertEquals("0.707106", Host.text(main, R.id.preCalcView));
        // cos(45 rad) = 0.52532198...
        Host.tap(main, R.id.keyboard_button_30);
        assertEquals(main.getString(R.string.radText), Host.text(main, R.id.keyboard_button_30));
        Host.tap(main, R.id.equalbutton_push);
        assertEquals("0.525321", Host.text(main, R.id.displaytext));
        // a new main screen shows DEG again and computes in degrees: cos(60°) = 0.5 (cos(60 rad) = −0.952413)
        main = Host.startMain();
        assertEquals(main.getString(R.string.degreeText), Host.text(main, R.id.keyboard_button_30));
        keys(main, R.id.keyboard_button_28, R.id.sixbutton_push, R.id.zerobutton_push, R.id.closebutton_push,
                R.id.equalbutton_push);
        assertEquals("0.500000", Host.text(main, R.id.displaytext));
        // tan(45°) = 1 exactly, not 0.999999
        keys(main, R.id.allClrearbutton_push, R.id.keyboard_button_29, R.id.fourbutton_push, R.id.fivebutton_push,
                R.id.closebutton_push, R.id.equalbutton_push);
        assertEquals("1.0", Host.text(main, R.id.displaytext));
    }

    @Test
    public void feetInchCalculatorAddsLengths() {
        MainActivity main = Host.startMain();
        // the third calculator card opens the feet-inch calculator
        card(main, 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.feet_inch_layout).getVisibility());
        // its own display and first keys are on the first screen, and nothing shown is out of reach
        assertEquals("", Host.unseen(main));
        int[] at = new int[2];
        main.findViewById(R.id.feet_inch_button_3).getLocationInWindow(at);
        assertTrue("feet-inch keys at y " + at[1], at[1] + main.findViewById(R.id.feet_inch_button_3).getHeight()
                <= main.getWindow().getDecorView().getHeight());
        // 10 ft + 3 ft = 13 ft 0 in; 10 ft = 10 × 12 × 0.0254 m = 3.048 m
        keys(main, R.id.feet_inch_button_15, R.id.feet_inch_button_20);
        assertEquals("10", Host.text(main, R.id.ft_input_cal_text_0));
        Host.tap(main, R.id.ft_inch_plus);
        assertEquals("+", Host.text(main, R.id.ft_cal_text_3));
        assertEquals("10", Host.text(main, R.id.ft_cal_text_8));
        assertEquals("3.048", Host.text(main, R.id.ft_cal_text_9));
        keys(main, R.id.feet_inch_button_17);
        Host.tap(main, R.id.ft_inch_equal);
        assertEquals("13", Host.text(main, R.id.ft_cal_text_8));
        assertEquals("0", Host.text(main, R.id.ft_cal_text_6));

        // the inch key types inches: 5' 6" − 2' 9" = 2' 9", no minus sign shown
        keys(main, R.id.ft_inch_all_clear, R.id.feet_inch_button_12, R.id.feet_inch_button_4, R.id.feet_inch_button_13);
        assertEquals("6\"", Host.text(main, R.id.feet_inch_button_13));
        assertEquals("6", Host.text(main, R.id.ft_input_cal_text_1));
        // the ft key types feet again
        Host.tap(main, R.id.feet_inch_button_3);
        assertEquals("6'", Host.text(main, R.id.feet_inch_button_13));
        keys(main, R.id.ft_inch_minus, R.id.feet_inch_button_16, R.id.feet_inch_button_4, R.id.feet_inch_button_9,
                R.id.ft_inch_equal);
        assertEquals("2", Host.text(main, R.id.ft_cal_text_8));
        assertEquals("9", Host.text(main, R.id.ft_cal_text_6));
        assertTrue(!main.findViewById(R.id.ft_in_minus_text).isShown());
        assertEquals("2 ft 9 in", shownRow(main, R.id.ft_cal_text_8));
        assertEquals("0.8382 m", shownRow(main, R.id.ft_cal_text_9));
        assertEquals("ft in", ((android.widget.TextView) main.findViewById(R.id.ft_input_cal_text_0)).getHint() + " "
                + ((android.widget.TextView) main.findViewById(R.id.ft_input_cal_text_1)).getHint());
        // 20' − 25' = −5': the minus sign is shown before the 5
        keys(main, R.id.ft_inch_all_clear, R.id.feet_inch_button_16, R.id.feet_inch_button_20, R.id.ft_inch_minus,
                R.id.feet_inch_button_16, R.id.feet_inch_button_12, R.id.ft_inch_equal);
        assertEquals("5", Host.text(main, R.id.ft_cal_text_8));
        assertTrue(main.findViewById(R.id.ft_in_minus_text).isShown());
        assertEquals("−", Host.text(main, R.id.ft_in_minus_text));
        // the precision key steps 1/32" to 1/64" and the fraction row follows; the unit label opens the unit picker
        Host.tap(main, R.id.feet_inch_button_5);
        assertEquals("1/64\"", Host.text(main, R.id.feet_inch_button_5));
        assertEquals(63, ((ViewGroup) main.findViewById(R.id.inch_fraction_layout)).getChildCount());
        Host.tap(main, R.id.ft_cal_text_10);
        assertTrue(main.findViewById(R.id.add_converion_unit_layout).isShown());
        // the picker opens in the window, where the unit label was tapped
        Host.layOut(main);
        main.findViewById(R.id.check_box_0).getLocationInWindow(at);
        assertTrue("unit picker at y " + at[1], at[1] >= 0 && at[1] < main.getWindow().getDecorView().getHeight());
        // each picker row: the unit's name, −5 ft in that unit, its symbol
        List<String> rows = new ArrayList<>();
        for (int k = 0; k < 9; k++) {
            rows.add(shownRow(main, main.getResources().getIdentifier("check_box_" + k, "id", main.getPackageName())));
        }
        assertEquals("Millimetres -1,524.0 mm|Centimetres -152.4 cm|Metres -1.524 m|Kilometres -0.0015 km|Inches -60.0 In|"
                + "Feet -5.0 Ft|Miles -9.4696E-4 Mi|Yards -1.6666 Yd|Mils -60,000.0 Mil", String.join("|", rows));
        // history opened and closed leaves the feet-inch keys alone, with no other calculator's table
        touch(main.findViewById(R.id.history_button));
        Host.tap(main, R.id.closehistory_button);
        assertTrue(!main.findViewById(R.id.simple_number_button_tbr).isShown()
                && !main.findViewById(R.id.scientific_number_button_tbr).isShown());
        // 3' 11 127/128" typed at 1/128", shown to the nearest 1/2": the carried inch makes 4 ft 0 in, not 3 ft 12 in
        keys(main, R.id.feet_inch_button_5, R.id.ft_inch_all_clear, R.id.feet_inch_button_17, R.id.feet_inch_button_4,
                R.id.feet_inch_button_15, R.id.feet_inch_button_15);
        View last = ((ViewGroup) main.findViewById(R.id.inch_fraction_layout)).getChildAt(126);
        assertEquals("127/128", ((android.widget.TextView) last).getText().toString());
        touch(last);
        keys(main, R.id.feet_inch_button_5, R.id.ft_inch_plus);
        assertEquals("4 ft 0 in", shownRow(main, R.id.ft_cal_text_8));
        // back to 1/128" (2 → 4 → … → 128): 1' + 3' 11 127/128", shown to the nearest 1/2", is 5 ft 0 in
        for (int k = 0; k < 6; k++) {
            Host.tap(main, R.id.feet_inch_button_5);
        }
        keys(main, R.id.ft_inch_all_clear, R.id.feet_inch_button_15, R.id.ft_inch_plus, R.id.feet_inch_button_17,
                R.id.feet_inch_button_4, R.id.feet_inch_button_15, R.id.feet_inch_button_15);
        touch(((ViewGroup) main.findViewById(R.id.inch_fraction_layout)).getChildAt(126));
        keys(main, R.id.feet_inch_button_5, R.id.ft_inch_equal);
        assertEquals("5 ft 0 in", shownRow(main, R.id.ft_cal_text_8));
    }

    /** The words a row shows, in order. */
    private static String shownRow(MainActivity main, int id) {
        ViewGroup row = (ViewGroup) main.findViewById(id).getParent();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            String word = ((android.widget.TextView) row.getChildAt(i)).getText().toString();
            if (row.getChildAt(i).isShown() && !word.isEmpty()) {
                words.add(word);
            }
        }
        return String.join(" ", words);
    }

    @Test
    public void sharedTextNamesWhatTheToolScreensShow() {
        // BMI from its menu row, "=" on its keys (25 years, 170 cm, 65 kg): the Water row shows
        // litres a day and ounces, and the text share names both values Water.
        Activity bmi = fromMenuRow(R.id.bmi_button);
        Host.tap(bmi, R.id.keyboard_button_3);
        String water = Host.row(bmi, R.id.text_v_11);
        assertTrue(water, water.startsWith("Water ") && water.endsWith(" ounce"));
        String shared = sharedText(bmi, R.id.top_bar_button_1);
        assertTrue(shared, shared.contains("\nWater = " + Host.text(bmi, R.id.text_v_11) + "\n"));
        assertTrue(shared, shared.contains("\nWater = " + Host.text(bmi, R.id.text_v_14) + "\n"));

        // Shopping list from its menu row: "=" with no item gives a total of 0, and the share says
        // the calculation is empty instead of sending an empty list.
        Activity bill = fromMenuRow(R.id.fina_shopping_list);
        LoanModesTest.press(bill, "=");
        assertEquals("0", Host.text(bill, R.id.total_text));
        LoanModesTest.press(bill, bill.getString(R.string.billing_share));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.text_share_layout).performClick();
        Host.idle(Duration.ofMillis(300));
        assertEquals("Empty calculation", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, Host.nextStarted(bill));
        // 2 × 50 with a 100% discount is a bill that totals 0, and it is shared.
        bill = fromMenuRow(R.id.fina_shopping_list);
        bill.findViewById(R.id.edit_1_1).requestFocus();
        LoanModesTest.press(bill, "2");
        bill.findViewById(R.id.edit_1_2).requestFocus();
        LoanModesTest.press(bill, "5", "0");
        bill.findViewById(R.id.discount_text_enter).requestFocus();
        LoanModesTest.press(bill, "1", "0", "0", "=");
        shared = sharedText(bill, 0);
        assertTrue(shared, shared.contains("\n1 : 2 : 50 : 100\n") && shared.contains("\n\nTotal = 0\n"));
    }

    /** The screen a menu row of the main screen opens; the row is shown with a height first. */
    private static Activity fromMenuRow(int row) {
        MainActivity main = Host.startMain();
        Host.layOut(main);
        View view = main.findViewById(row);
        assertTrue("menu row shown with a height", view.isShown() && view.getHeight() > 0);
        return Host.openFromMenu(main, row);
    }

    /** Opens the share sheet (its bar image, or else the Share key), taps "text" and returns the text sent. */
    private static String sharedText(Activity screen, int shareImage) {
        if (shareImage != 0) {
            Host.tap(screen, shareImage);
        } else {
            LoanModesTest.press(screen, screen.getString(R.string.billing_share));
        }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.text_share_layout).performClick();
        Host.idle(Duration.ofMillis(300));
        Intent chooser = Host.nextStarted(screen);
        assertTrue("nothing shared; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), chooser != null);
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void favouriteButtonOpensTheStoredScreen() {
        // Unpaid, the default favourite (229) is the BMI calculator, a free entry.
        MainActivity main = Host.open(MainActivity.class);
        Host.tap(main, R.id.first_favourite_button_click);
        assertEquals(Tool_bmi_calculator.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        // Unpaid, a pro-only entry (8: an area mode) shows the pro sheet and opens nothing.
        prefs().edit().putInt("1_favourite_button_st", 8).apply();
        main = Host.open(MainActivity.class);
        Host.tap(main, R.id.first_favourite_button_click);
        assertEquals(null, Host.nextStarted(main));
        android.app.Dialog pro = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(pro.isShowing());
        // button 0 only closes the sheet, button 1 leads to the purchase
        assertEquals("Later", ((android.widget.TextView) pro.findViewById(R.id.bottom_pro_text_button_0)).getText().toString());
        assertEquals("Upgrade", ((android.widget.TextView) pro.findViewById(R.id.bottom_pro_text_button_1)).getText().toString());

        // A screen stores its own entry number as favourite (225, the fuel screen) and the star opens it.
        int[] entries = {225};
        Class<?>[] screens = {Tool_fuel.class};
        for (int i = 0; i < entries.length; i++) {
            prefs().edit().putInt("1_favourite_button_st", entries[i]).apply();
            main = Host.open(MainActivity.class);
            Host.tap(main, R.id.first_favourite_button_click);
            Intent next = Host.nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Host.open((Class<? extends Activity>) screens[i], next);
            assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED,
                    ((androidx.lifecycle.LifecycleOwner) screen).getLifecycle().getCurrentState());
        }

        // From the start: a tool's star opens the favourites sheet in the window; its first choice pins the
        // screen to the Favourites button and fills the star, its second stores favourite 2 and says so.
        Activity tool = Host.openFromMenu(Host.startMain(), R.id.age_calculator_button);
        android.widget.ImageView star = tool.findViewById(R.id.top_bar_button_2);
        for (int choice : new int[] {R.id.bottom_favourite_setup_reset_2, R.id.bottom_favourite_setup_reset_1}) {
            Host.tap(tool, R.id.top_bar_button_2);
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing() && sheet.getWindow().getDecorView().getHeight()
                    <= tool.getWindow().getDecorView().getHeight());
            assertEquals(main.getString(R.string.fav_setup_second),
                    ((android.widget.TextView) sheet.findViewById(R.id.bottom_favourite_setup_reset_2)).getText().toString());
            sheet.findViewById(choice).performClick();
            assertTrue(!sheet.isShowing());
        }
        assertEquals("230 230", prefs().getInt("1_favourite_button_st", 0) + " " + prefs().getInt("2_favourite_button_st", 0));
        assertEquals(R.drawable.star_fill, org.robolectric.Shadows.shadowOf(star.getDrawable()).getCreatedFromResId());
        main = Host.startMain();
        Host.tap(main, R.id.first_favourite_button_click);
        assertEquals(Tool_age_calculator.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        // the second favourite's icon beside the Favourites button opens favourite 2 (225, the fuel screen)
        prefs().edit().putInt("2_favourite_button_st", 225).apply();
        main = Host.startMain();
        touch(main.findViewById(R.id.bottom_bar_imge_4));
        assertEquals(Tool_fuel.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        // Unpaid, a pro-only menu row (area, L-shape) shows the pro sheet inside the window and opens nothing.
        Host.tap(main, R.id.area_button);
        Host.tap(main, R.id.area_layout_click_6);
        assertEquals(null, Host.nextStarted(main));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing() && sheet.findViewById(R.id.bottom_pro_text_0).isShown()
                && sheet.getWindow().getDecorView().getHeight() <= main.getWindow().getDecorView().getHeight());
    }

    @Test
    public void firstOpenShowsTheTipPagesOneByOne() {
        // the first start counts this open as the first
        MainActivity main = Host.startMain();
        android.app.Dialog tips = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        android.widget.TextView headline = tips.findViewById(R.id.bottom_welcome_tip_text);
        View next = tips.findViewById(R.id.bottom_welcome_text_button_0);
        int[] pages = {R.string.tip_text_8, R.string.tip_text_18, R.string.tip_text_13};
        for (int page : pages) {
            next.performClick();
            Host.idle(Duration.ofMillis(600));
            assertEquals(main.getString(page), headline.getText().toString());
        }
        next.performClick();
        assertTrue(!tips.isShowing());
    }

    @Test
    public void backAsksTwiceOrShowsTheExitDialog() {
        // First use: back asks for a second press, the second one leaves
        MainActivity main = Host.open(MainActivity.class);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Please click BACK again to exit", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());

        // From the second use on (unpaid, not yet rated) back shows the exit dialog instead
        prefs().edit().putInt("totalappuse_st", 2).apply();
        main = Host.open(MainActivity.class);
        main.getOnBackPressedDispatcher().onBackPressed();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button 0 leaves the app, button 1 opens the rating
        assertEquals("Exit", ((android.widget.TextView) dialog.findViewById(R.id.bottom_rate_text_button_0)).getText().toString());
        assertEquals("Rate now", ((android.widget.TextView) dialog.findViewById(R.id.bottom_rate_text_button_1)).getText().toString());
        // the three starred lines above the buttons read words
        for (int id : new int[] {R.id.bottom_rate_text_0, R.id.bottom_rate_text_1, R.id.bottom_rate_text_2}) {
            assertTrue(((android.widget.TextView) dialog.findViewById(id)).length() > 0);
        }
        assertTrue(!main.isFinishing());
    }

    private static void clickables(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickables(group.getChildAt(i), out);
            }
        }
    }

    private static void ids(View view, Set<Integer> out) {
        out.add(view.getId());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ids(group.getChildAt(i), out);
            }
        }
    }

    /** Taps a menu view, opens the screen it starts, then the views its tap revealed (a panel's rows). */
    private static void walk(MainActivity main, View view, Set<View> known, Set<Integer> keypad,
            List<String> opened, List<String> failed, List<String> unseen) {
        String name = view.getId() == View.NO_ID ? view.toString() : main.getResources().getResourceEntryName(view.getId());
        // as a user sees the row before tapping it (the menu scrolls to it): laid out in its open
        // panel on the screen, a height above 0, a word
        Host.layOut(main);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Host.layOut(main);
        String seen = !view.isShown() || view.getHeight() <= 0 ? "height " + view.getHeight()
                : word(view) ? null : "no word";
        try {
            view.performClick();
            Host.idle(Duration.ofMillis(600));
        } catch (Throwable e) {
            failed.add(name + " (or the screen opened before it): " + e);
        }
        int entry = prefs().getInt("activity_number_selected_st", -1);
        Intent next = Host.nextStarted(main);
        if (next != null && next.getComponent() != null) {
            String screen = next.getComponent().getClassName();
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(screen);
                // as Host.open(cls, next), kept as a controller to close the screen afterwards
                Host.registerClickSound();
                org.robolectric.android.controller.ActivityController<? extends Activity> screenRun =
                        org.robolectric.Robolectric.buildActivity(cls, next).setup();
                Activity activity = screenRun.get();
                Host.idle(Duration.ofMillis(1000));
                boolean resumed = ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle()
                        .getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED;
                if (!resumed || activity.isFinishing()) {
                    failed.add(name + " -> " + screen + ": not resumed");
                }
                opened.add(name + " -> " + cls.getSimpleName() + " #" + entry);
                if (seen != null) {
                    unseen.add(name + ": " + seen);
                }
                // and the screen in the mode it opens: what it shows can be reached and read
                String screenUnseen = Host.unseen(activity);
                if (!screenUnseen.isEmpty()) {
                    unseen.add(name + " -> " + cls.getSimpleName() + ":" + screenUnseen);
                }
                screenRun.pause().stop().destroy();
            } catch (Throwable e) {
                failed.add(name + " -> " + screen + ": " + e);
            }
        }
        List<View> now = new ArrayList<>();
        clickables(main.getWindow().getDecorView(), now);
        List<View> fresh = new ArrayList<>();
        for (View v : now) {
            if (!known.contains(v) && !keypad.contains(v.getId())) {
                known.add(v);
                fresh.add(v);
            }
        }
        // a panel the tap opened: its first row lies inside the window, and it leaves no blank stretch
        if (!fresh.isEmpty()) {
            String gaps = blanks(main);
            int[] at = new int[2];
            fresh.get(0).getLocationInWindow(at);
            if (at[1] < 0 || at[1] + fresh.get(0).getHeight() > fresh.get(0).getRootView().getHeight() || !gaps.isEmpty()) {
                unseen.add(name + ": its panel's first row " + fresh.get(0) + " at y " + at[1] + " in the window; " + gaps);
            }
        }
        for (View v : fresh) {
            walk(main, v, known, keypad, opened, failed, unseen);
        }
    }

    /** Whether the view, or a view shown inside it, reads a word that is not a handler's name. */
    private static boolean word(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof android.widget.TextView) {
            String t = ((android.widget.TextView) view).getText().toString().trim();
            if (!t.isEmpty() && !t.matches("[a-z]+_[a-z0-9_]+")) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (word(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Stretches of the menu taller than a row where nothing shows between two shown rows, after layout. */
    private static String blanks(MainActivity main) {
        View content = ((ViewGroup) main.findViewById(R.id.srv_buttonconsist)).getChildAt(0);
        Host.layOut(main);
        List<View> shown = new ArrayList<>();
        showing(content, shown);
        int[] at = new int[2];
        java.util.Map<View, Integer> top = new java.util.HashMap<>();
        for (View v : shown) {
            v.getLocationInWindow(at);
            top.put(v, at[1]);
        }
        shown.sort(java.util.Comparator.comparingInt(top::get));
        int row = main.findViewById(R.id.area_button).getHeight();
        StringBuilder out = new StringBuilder();
        for (int i = 1, end = top.get(shown.get(0)); i < shown.size(); i++) {
            View v = shown.get(i);
            if (top.get(v) - end > row) {
                out.append(' ').append(top.get(v) - end).append(" px before ").append(v.getId() == View.NO_ID
                        ? v.toString() : main.getResources().getResourceEntryName(v.getId()));
            }
            end = Math.max(end, top.get(v) + v.getHeight());
        }
        return out.toString().trim();
    }

    /** The shown views that draw something: a text with words, an image, a background, any other widget. */
    private static void showing(View view, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showing(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view.getHeight() > 0 && (view.getBackground() != null
                || (view instanceof android.widget.TextView ? ((android.widget.TextView) view).length() > 0
                : view instanceof android.widget.ImageView ? ((android.widget.ImageView) view).getDrawable() != null
                : view.getClass() != View.class))) {
            out.add(view);
        }
    }

    @Test
    public void everyMenuEntryOpensItsScreen() {
        // Paid, so pro-only rows open too (the unpaid pro sheet is checked in the favourites test).
        prefs().edit().putBoolean("alreadypurchased_st", true).apply();
        MainActivity main = Host.startMain();
        assertEquals("the menu: keys and texts a user can't reach or read", "", Host.unseen(main));
        assertEquals("blank stretches taller than a row between the menu's rows", "", blanks(main));
        // the first screen shows menu rows below the calculator cards
        int[] cards = new int[2];
        main.findViewById(R.id.cal_layout_2).getLocationInWindow(cards);
        cards[1] += main.findViewById(R.id.cal_layout_2).getHeight();
        List<View> menuRows = new ArrayList<>();
        clickables(main.findViewById(R.id.srv_buttonconsist), menuRows);
        int below = 0;
        for (View v : menuRows) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            below += v.isShown() && at[1] >= cards[1] && at[1] + v.getHeight() <= v.getRootView().getHeight() ? 1 : 0;
        }
        assertTrue("menu rows on the first screen below the cards: " + below, below >= 2);
        Set<Integer> keypad = new HashSet<>();
        ids(LayoutInflater.from(main).inflate(R.layout.activity_main, null), keypad);
        List<View> start = new ArrayList<>();
        clickables(main.getWindow().getDecorView(), start);
        Set<View> known = new LinkedHashSet<>(start);
        List<String> opened = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        List<String> unseen = new ArrayList<>();
        for (View v : start) {
            if (!keypad.contains(v.getId())) {
                walk(main, v, known, keypad, opened, failed, unseen);
            }
        }
        assertEquals("screens that failed to open from the menu", "", String.join("\n", failed));
        assertEquals("menu rows that open a screen but show no height or no word, and screens that show keys or texts a user can't reach or read", "",
                String.join("\n", unseen));
        assertEquals("menu views that read as a handler's name", "", known.stream().filter(v -> v instanceof android.widget.TextView)
                .map(v -> ((android.widget.TextView) v).getText().toString()).filter(t -> t.matches("[a-z]+_[a-z0-9_]+"))
                .collect(java.util.stream.Collectors.joining(" ")));
        // 254 menu rows start a screen: area 36, volume 42, tank volume 27, RCC 28, triangle 19, ...
        assertEquals(254, opened.size());
        // among them the entries that had a case but no row: protractor, RCC weight, paint, plaster,
        // super elevation, POP plaster, land area, loan mode 4, fuel, number to text, stopwatch
        for (int entry : new int[] {1, 132, 176, 177, 180, 182, 183, 202, 225, 227, 231}) {
            assertTrue("#" + entry, opened.stream().anyMatch(row -> row.endsWith(" #" + entry)));
        }
        // Row N of these panels opens entry base + N: tank volume 80, RCC 133, simple interest 203,
        // RD 213, SIP 220, ROI 223 (27 + 27 + 4 + 3 + 3 + 2 rows).
        java.util.Map<String, Integer> base = java.util.Map.of("tank_volume_layout_click_", 80,
                "rcc_layout_click_", 133, "b_simple_interest_", 203, "b_rd_", 213, "b_sip_", 220, "b_roi_", 223);
        int rows = 0;
        for (String row : opened) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\D+_)(\\d+) -> \\w+ #(\\d+)").matcher(row);
            if (m.matches() && base.containsKey(m.group(1))) {
                assertEquals(row, base.get(m.group(1)) + Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
                rows++;
            }
        }
        assertEquals(66, rows);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }
}
