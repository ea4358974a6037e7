package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.Window;
import android.widget.ImageView;

/**
 * Small helpers the screens call in place of a few common lines: counting removed characters,
 * storing an int preference, tinting an image, colouring the system bars, scaling a bitmap. It
 * sits in this package only because the screens import it from here; nothing here belongs to the
 * ads library.
 */
public final class ScreenHelpers {

    private ScreenHelpers() {
    }

    /**
     * How many characters disappear when every target in text is replaced:
     * countRemoved(s, ".", "", s.length()) is the number of dots in s, so "1.2.3" gives 2.
     */
    public static int countRemoved(String text, String target, String replacement, int length) {
        return length - text.replace(target, replacement).length();
    }

    /** Stores value under key in prefs and applies the edit. */
    public static void putIntAndApply(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** Tints the image with the colour resource colorRes. */
    public static void tintImage(Resources resources, int colorRes, ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(resources.getColor(colorRes)));
    }

    /**
     * Adds flags to the window (FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS in every caller) and colours the
     * status bar and the navigation bar.
     */
    public static void colorSystemBars(Window window, int flags, int statusBarColor, int navigationBarColor) {
        window.addFlags(flags);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
    }

    /** The bitmap scaled to width by round(height * scale) pixels. */
    public static Bitmap scaleBitmapToWidth(float height, float scale, Bitmap bitmap, int width, boolean filter) {
        return Bitmap.createScaledBitmap(bitmap, width, Math.round(height * scale), filter);
    }
}
