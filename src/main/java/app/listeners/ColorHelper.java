package app.listeners;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

/** Colour steps of the theme code of the cash, compass, fuel and main screens. */
public final class ColorHelper {

    private ColorHelper() {
    }

    /** The colour resource colorRes as a ColorStateList. */
    public static ColorStateList cashColorStates(Context context, int colorRes) {
        return ColorStateList.valueOf(context.getResources().getColor(colorRes));
    }

    /** Same as {@link #cashColorStates}. */
    public static ColorStateList compassColorStateList(Context context, int colorRes) {
        return cashColorStates(context, colorRes);
    }

    /** Same as {@link #cashColorStates}. */
    public static ColorStateList fuelColorStateList(Context context, int colorRes) {
        return cashColorStates(context, colorRes);
    }

    /** Tints the view's background with the colour resource colorRes. */
    public static void setBackgroundColorRes(Context context, int colorRes, View view) {
        view.setBackgroundTintList(cashColorStates(context, colorRes));
    }

    /** Sets the text colour to the colour resource colorRes. */
    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
