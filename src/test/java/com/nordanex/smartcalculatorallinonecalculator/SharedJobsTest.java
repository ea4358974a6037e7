package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;
import testsupport.ShadowPdfDocument;

/**
 * The jobs every tool screen shares: back to the calculator, share as text / image / PDF, the tips
 * sheet and the favourite star. One case a screen and job.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SharedJobsTest {

    /*
     * One row a screen: the menu entry (MainActivity.launchSelection) that opens it, what its text
     * share must hold once 12 is typed, the PDF's pages (one per section the screen hands to the
     * export) and the jobs left out. 'n' marks a job the screen has not got (no share sheet, no
     * tips sheet); the other letters mark a job that still fails in the screen's own files (see the
     * notes): b back button, s system back, t text, i image, p pdf, w tips, f favourite, h the
     * PDF without the header (name, contact, date) the share adds.
     */
    private static final String[] ROWS = {
        "Engineer_rcc 133 12 5 -", "Engineer_rcc_weight 132 12 2 -", "Engineer_concrete 163 12 3 -",
        "Engineer_brick_work 173 12 3 -", "Engineer_area 2 12 2 -", "Engineer_volume 38 12 2 -",
        "Engineer_tank_volume 80 12 2 -",
        // triangle: it solves exactly three given values; typing 12 in every field gives six
        // ("Provide only 3 parameter"), so nothing is solved and the text share says empty.
        "Engineer_triangle_calculator 107 12 1 t",
        "Engineer_land_area_triangle 183 12 2 -",
        "Engineer_anti_termite 179 12 1 -", "Engineer_bubble_level 232 Try_this_calculator_app 1 -",
        "Engineer_comman 160 12 1 -", "Engineer_paint 176 12 2 -", "Engineer_pavement 181 12 2 -",
        "Engineer_plaster 177 12 2 -", "Engineer_pop_plaster 182 12 2 -", "Engineer_super_elevation 180 12 1 -",
        "Engineer_tiles 174 12 2 -", "Engineer_asphalt 178 12 2 -", "Engineer_filling 126 12 2 -",
        "fina_loan 198 12 2 -",
        "fina_loan_compare 192 12 3 -",
        "Fina_Billing_Discount 184 12 1 -",
        // itemwise: the PDF's pages are the item rows and the totals; the header sits above them.
        "Fina_Billing_Itemwise 187 12 2 h", "FinaGstSimple 189 12 1 -",
        "FinaGstComplex 190 - 0 ntip",
        "Fina_cash 186 12 2 -",
        "Fina_num_to_text 227 12 1 nw", "Fina_tax 191 12 1 -", "Fina_tip_bill 185 12 1 -",
        "Tool_age_calculator 230 Age_calculation 2 nw",
        // bmi: its fields start at 25 years, 170 cm, 65 kg: 65 / 1.7^2 = 22.49.
        "Tool_bmi_calculator 229 Your_BMI_is_=_22.5 3 -",
        "Tool_compass 0 Try_this_calculator_app 1 -", "Tool_counter 228 Try_this_calculator_app 1 nw",
        "Tool_fuel 225 12 1 -", "Tool_protractor 1 - 0 ntipw", "Tool_stopwatch 231 Stopwatch_time 1 nw",
        "UCDensity 242 12 2 -", "UCDisatnce 233 12 2 -", "UCFlowvolume 244 12 2 -", "UCMass 248 12 2 -",
        "UCPressure 250 12 2 -", "UCVolume 253 12 2 -",
        "UCAcceleration 236 12 1 -", "UCAngle 237 12 1 -", "UCArea 238 12 2 -",
        "UCCooking_1 226 12 2 -", "UCCooking_2 226 12 1 -", "UCCooking_3 226 12 1 -",
        "UCDatatransferrate 241 12 2 -", "UCEnergy 243 12 2 -", "UCFrequency 245 12 1 -",
        "UCFueleconomy 247 12 1 -", "UCPower 249 12 2 -", "UCTemperature 234 12 1 -", "UCTime 251 12 2 -",
        "UCTorque 252 12 1 -", "UCSpeed 235 12 2 -", "UCForce 246 12 1 -", "UCDatastorage 240 12 2 -"};

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        List<Object[]> rows = new ArrayList<>();
        for (String row : ROWS) {
            rows.add((Object[]) row.split(" "));
        }
        return rows;
    }

    private final Class<? extends Activity> screen;
    private final int entry;
    private final String shared;
    private final int pages;
    private final String leftOut;

    @SuppressWarnings("unchecked")
    public SharedJobsTest(String name, String entry, String shared, String pages, String leftOut)
            throws ClassNotFoundException {
        this.screen = (Class<? extends Activity>) Class.forName(MainActivity.class.getPackage().getName() + "." + name);
        this.entry = Integer.parseInt(entry);
        this.shared = shared.replace('_', ' ');
        this.pages = Integer.parseInt(pages);
        this.leftOut = leftOut;
    }

    @Test
    public void backButtonReturnsToTheCalculator() {
        assumeTrue(leftOut.indexOf('b') < 0);
        Activity activity = openFromMenu();
        assertNull("a handler's name shown as a label", handlerNameShown(activity.getWindow().getDecorView()));
        assertEquals("shown keys, buttons and texts a user can't reach or read", "", Host.unseen(activity));
        tapHandler(activity, "back_button");
        assertReturnedToCalculator(activity);
    }

    @Test
    public void systemBackReturnsToTheCalculator() {
        assumeTrue(leftOut.indexOf('s') < 0);
        Activity activity = openFromMenu();
        ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        Host.idle(Duration.ofMillis(300));
        assertReturnedToCalculator(activity);
    }

    @Test
    public void sharesTheResultAsText() {
        assumeTrue(leftOut.indexOf('t') < 0);
        Activity activity = openFromMenu();
        type(activity);
        Intent send = share(activity, R.id.text_share_layout);
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(shared));
        assertTrue(text, text.contains(activity.getString(R.string.applink)));
        for (String line : text.split("\n")) {
            assertFalse("a value without its name:\n" + text, line.startsWith(" ="));
        }
    }

    @Test
    public void sharesTheScreenAsAnImage() {
        assumeTrue(leftOut.indexOf('i') < 0);
        Activity activity = openFromMenu();
        type(activity);
        Intent send = share(activity, R.id.image_share_layout);
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue("the image without the header", headerDrawn != 0);
    }

    @Test
    public void sharesTheScreenAsAPdf() {
        assumeTrue(leftOut.indexOf('p') < 0);
        Activity activity = openFromMenu();
        type(activity);
        ShadowPdfDocument.lastWritten = null;
        Intent send = share(activity, R.id.pdf_share_layout);
        assertEquals("application/pdf", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNotNull("no PDF written", ShadowPdfDocument.lastWritten);
        String pdf = new String(ShadowPdfDocument.lastWritten, StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        Matcher count = Pattern.compile("/Type /Pages .*/Count (\\d+)").matcher(pdf);
        assertTrue(count.find());
        assertEquals(pages, Integer.parseInt(count.group(1)));
        assertTrue("the PDF without the header", headerDrawn != 0 || leftOut.indexOf('h') >= 0);
    }

    @Test
    public void tipsShowOnTheFirstVisitAndClose() {
        assumeTrue(leftOut.indexOf('w') < 0);
        Activity activity = openFromMenu();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertNotNull("no tips", tips);
        assertTrue(tips.isShowing());
        View button = tips.findViewById(R.id.bottom_welcome_text_button_0);
        assertNotNull("not the tips sheet", button);
        // Some sheets turn to a second page on the first tap and close on the next.
        for (int i = 0; i < 2 && tips.isShowing(); i++) {
            button.performClick();
            Host.idle(Duration.ofMillis(300));
        }
        assertFalse(tips.isShowing());
        boolean counted = false;
        for (Map.Entry<String, ?> kept : activity.getSharedPreferences("userdata", Context.MODE_PRIVATE).getAll().entrySet()) {
            counted |= kept.getKey().contains("tip") && kept.getValue() instanceof Integer && (Integer) kept.getValue() > 0;
        }
        assertTrue("the tips seen are not counted", counted);
    }

    @Test
    public void favouriteOpensFromTheCalculator() {
        assumeTrue(leftOut.indexOf('f') < 0);
        Activity activity = openFromMenu();
        tapHandler(activity, "open_fav_bottom_dialog");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bottom_favourite_setup_reset_1).performClick();
        Host.idle(Duration.ofMillis(300));
        assertFalse(sheet.isShowing());
        MainActivity main = Host.open(MainActivity.class);
        tapHandler(main, "first_favourite_button_click");
        Intent next = Host.nextStarted(main);
        assertNotNull("the favourite opened nothing", next);
        // The cooking pages 2 and 3 belong to the menu entry of page 1.
        String expected = screen == UCCooking_2.class || screen == UCCooking_3.class
                ? UCCooking_1.class.getName() : screen.getName();
        assertEquals(expected, next.getComponent().getClassName());
    }

    // ---- what a person does

    /** The screen, opened from the calculator's menu as a person opens it. */
    private Activity openFromMenu() {
        MainActivity menu = Host.open(MainActivity.class);
        menu.launchSelection(entry);
        Intent opened = Host.nextStarted(menu);
        assertNotNull("the menu opened nothing", opened);
        // The cooking pages 2 and 3 are reached from page 1.
        return Host.open(screen, opened.getComponent().getClassName().equals(screen.getName())
                ? opened : new Intent(menu, screen));
    }

    private static void assertReturnedToCalculator(Activity activity) {
        Intent next = Host.nextStarted(activity);
        assertNotNull("nothing started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** 12 on the keypad, 12 in every empty field, then '=' where the screen has one. */
    private static void type(Activity activity) {
        if (withHandler(activity.getWindow().getDecorView(), "onebutton_push") != null) {
            tapHandler(activity, "onebutton_push");
            tapHandler(activity, "twobutton_push");
        }
        fill(activity.getWindow().getDecorView());
        Host.idle(Duration.ofMillis(300));
        if (withHandler(activity.getWindow().getDecorView(), "equal_button") != null) {
            tapHandler(activity, "equal_button");
        }
    }

    private static void fill(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText && ((EditText) view).length() == 0) {
            view.requestFocus();
            ((EditText) view).setText("12");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fill(group.getChildAt(i));
            }
        }
    }

    /** The first shown text that reads like a handler's name (clipboard_button), or null. */
    private static String handlerNameShown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("[a-z]+_[a-z0-9_]+")) {
            return ((TextView) view).getText().toString();
        }
        // or its own handler's name in words: "share text image pdf", "keyupdown" (keyupdownbutton_push)
        String handler = handlerOf(view);
        if (view instanceof TextView && handler != null && ((TextView) view).getText().toString()
                .equals(handler.replaceAll("_?button_?push$", "").replace('_', ' '))) {
            return handler;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String found = handlerNameShown(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Times the header an image or PDF share adds was drawn; -1 where the screen adds none. */
    private static int headerDrawn;

    /** Opens the share sheet, taps one of its options and returns the ACTION_SEND it hands out. */
    private static Intent share(Activity activity, int option) {
        activity.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putString("share_name_top_st", "Ann Lee").apply();
        tapHandler(activity, "share_text_image_pdf");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        TextView header = option == R.id.text_share_layout ? null : activity.findViewById(R.id.share_add_text_v_0);
        headerDrawn = header == null ? -1 : 0;
        if (header != null) {
            // the name saved in Settings heads the file
            assertEquals("Ann Lee", header.getText().toString());
            header.setBackground(new android.graphics.drawable.ColorDrawable() {
                @Override
                public void draw(android.graphics.Canvas canvas) {
                    headerDrawn++;
                }
            });
        }
        Host.idle(Duration.ofSeconds(3));
        Intent next = Host.nextStarted(activity);
        assertNotNull("nothing started; toast: " + ShadowToast.getTextOfLatestToast(), next);
        if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
            next = next.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, next.getAction());
        return next;
    }

    /** Taps the view whose layout names that android:onClick handler. */
    private static void tapHandler(Activity activity, String handler) {
        View view = withHandler(activity.getWindow().getDecorView(), handler);
        if (view == null) {
            throw new AssertionError("no view with onClick " + handler);
        }
        view.performClick();
        Host.idle(Duration.ofMillis(300));
    }

    private static View withHandler(View view, String handler) {
        if (handler.equals(handlerOf(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withHandler(group.getChildAt(i), handler);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String handlerOf(View view) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return null;
            }
            Field click = listeners.getClass().getDeclaredField("mOnClickListener");
            click.setAccessible(true);
            Object listener = click.get(listeners);
            if (listener == null) {
                return null;
            }
            Field name = listener.getClass().getDeclaredField("mMethodName");
            name.setAccessible(true);
            return (String) name.get(listener);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
