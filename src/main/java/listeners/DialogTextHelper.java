package listeners;

import android.widget.TextView;

import app.listeners.ColorStyler;

import com.nordanex.smartcalculatorallinonecalculator.UCDensity;

/**
 * Writes one converted density value: the factor times the typed input, formatted by the screen.
 */
public final class DialogTextHelper {
    public static void setConvertedValue(double factor, UCDensity density, TextView textView) {
        ColorStyler.setDensityText(factor, density, textView);
    }
}
