/*
 * Builds views for layout inflation in two ways: fixed factory methods that return AppCompat
 * widgets, and createView, which loads any View class by name through reflection. Constructors
 * found by reflection go into a static cache keyed by the bare name and are then called with the
 * shared constructorArgs array. A failed reflective lookup yields null instead of an exception.
 */
package app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import com.nordanex.smartcalculatorallinonecalculator.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final Class[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};
    public static final int[] ON_CLICK_ATTRS = {16843375};
    public static final int[] ACCESSIBILITY_HEADING_ATTRS = {16844160};
    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = {16844156};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = {16844147};
    public static final String[] CLASS_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    /**
     * Static, so every instance shares the cache; keyed by the name without its prefix.
     */
    public static final SimpleArrayMap<String, Constructor<? extends View>> CONSTRUCTOR_MAP = new SimpleArrayMap<>();
    /**
     * Passed as-is to every reflective construction, so it must hold a Context and an
     * AttributeSet, in that order, when createView runs.
     */
    public final Object[] constructorArgs = new Object[2];

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        // Passes R.attr.buttonStyle as the default style attribute, so the theme's button style
        // applies; the checkbox does the same with checkboxStyle, while the text view, edit text
        // and spinner use the two-argument constructor.
        return new AppCompatButton(context, attributeSet, R.attr.buttonStyle);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new AppCompatCheckBox(context, attributeSet, R.attr.checkboxStyle);
    }

    public AppCompatEditText createEditText(Context context, AttributeSet attributeSet) {
        return new AppCompatEditText(context, attributeSet);
    }

    public AppCompatSpinner createSpinner(Context context, AttributeSet attributeSet) {
        return new AppCompatSpinner(context, attributeSet);
    }

    public final View createView(Context context, String name, String prefix) {
        String className;
        SimpleArrayMap<String, Constructor<? extends View>> cache = CONSTRUCTOR_MAP;
        Constructor<? extends View> constructor = cache.get(name);
        try {
            if (constructor == null) {
                if (prefix != null) {
                    // For example, name "TextView" with prefix "android.widget." loads
                    // "android.widget.TextView".
                    className = prefix.concat(name);
                } else {
                    className = name;
                }
                // Loading with initialize set to false does not run the class's static
                // initialisers; a class that is not a View makes asSubclass throw, which the catch
                // turns into null.
                constructor = Class.forName(className, false, context.getClassLoader()).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                // Because the key leaves out the prefix, a later call with the same name but
                // another prefix reuses this constructor.
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            // Any failure returns null and caches nothing, so the caller can retry the same name
            // with another prefix.
            return null;
        }
    }
}
