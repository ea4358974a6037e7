package app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.g1_2;

import com.nordanex.smartcalculatorallinonecalculator.R;

import java.lang.reflect.Constructor;

/**
 * Builds views by class name through reflection and supplies factory methods for the compat
 * widgets.
 */
public class ViewInflater {
    public static final Class[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};
    public static final int[] ON_CLICK_ATTRS = {16843375};
    public static final int[] ACCESSIBILITY_HEADING_ATTRS = {16844160};
    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = {16844156};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = {16844147};
    public static final String[] CLASS_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    /**
     * Static, so all instances share it. Keyed by the bare name, not the prefixed class name, so
     * whichever prefix first resolves a name is reused for that name afterwards.
     */
    public static final n.m_2 CONSTRUCTOR_MAP = new n.m_2();
    /**
     * Passed as the constructor argument list. Index 0 must hold a Context and index 1 an
     * AttributeSet when createView runs.
     */
    public final Object[] constructorArgs = new Object[2];

    public androidx.appcompat.widget.r createTextView(Context context, AttributeSet attributeSet) {
        return new androidx.appcompat.widget.r(context, attributeSet);
    }

    public androidx.appcompat.widget.t_2 createButton(Context context, AttributeSet attributeSet) {
        return new androidx.appcompat.widget.t_2(context, attributeSet, R.attr.buttonStyle);
    }

    public androidx.appcompat.widget.u_2 createCheckBox(Context context, AttributeSet attributeSet) {
        return new androidx.appcompat.widget.u_2(context, attributeSet, R.attr.checkboxStyle);
    }

    public androidx.appcompat.widget.i0_2 createEditText(Context context, AttributeSet attributeSet) {
        return new androidx.appcompat.widget.i0_2(context, attributeSet);
    }

    public g1_2 createSpinner(Context context, AttributeSet attributeSet) {
        return new g1_2(context, attributeSet);
    }

    /**
     * A null prefix means name is already fully qualified. For example, "Button" with
     * "android.widget." loads "android.widget.Button". Returns null on any failure: class not
     * found, not a View, no two-argument constructor, or a constructor that throws. Failed names
     * are not cached.
     */
    public final View createView(Context context, String name, String prefix) {
        String className;
        n.m_2 cache = CONSTRUCTOR_MAP;
        Constructor constructor = (Constructor) cache.get(name);
        try {
            if (constructor == null) {
                if (prefix != null) {
                    className = prefix.concat(name);
                } else {
                    className = name;
                }
                // initialize=false defers static initialisation until construction. asSubclass
                // throws if the class is not a View, and that lands in the catch.
                constructor = Class.forName(className, false, context.getClassLoader()).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
