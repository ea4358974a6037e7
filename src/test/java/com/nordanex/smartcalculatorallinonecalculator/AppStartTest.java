/*
 * Starts Splash_screen under Robolectric and checks the preferences and label it leaves. It then
 * advances the main looper one second, so the delayed hand-off starts MainActivity. It opens
 * MainActivity from the captured intent and prints every visible non-blank text on it.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Host;

/**
 * The start: the launcher activity, followed to the screen it hands over to. Run alone
 * (README's start command), it prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOverToTheCalculator() {
        Host.registerClickSound();
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        // What the start leaves behind: this launch counted, the free label (billing answers unpaid)
        android.content.SharedPreferences prefs = splash.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("totalappuse_st", 0));
        assertEquals(1, prefs.getInt("total_app_open_st", 0));
        assertEquals(splash.getString(R.string.freeversion), ((TextView) splash.findViewById(R.id.proversion_text)).getText().toString());
        // Runs the tasks the splash posted within one second; without this no activity has been
        // started yet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("Splash_screen started nothing after one second", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Host.open(MainActivity.class, next);
        StringBuilder screen = new StringBuilder();
        collectText(main.getWindow().getDecorView(), screen);
        System.out.println("== On screen: " + main.getClass().getSimpleName() + "\n" + screen);
    }

    /**
     * Walks the view tree depth-first, parents before children. A view that is not VISIBLE is
     * dropped along with its whole subtree. Each non-blank TextView is trimmed, its line breaks
     * turned into spaces, and written as one indented line.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("  ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
