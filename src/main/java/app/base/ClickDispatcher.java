/*
 * Turns view clicks into one of two actions chosen by `kind` when the object is built. Kind 0
 * finds a public `methodName(View)` method on the view's context or its base contexts, caches that
 * method and context, and calls it on each click. Every other kind casts `context` to one screen
 * class, calls its feedback method, dismisses `target` as a Dialog, adds one to the shared `int[]`
 * counter and stores it through the SharedPreferences editor. The fields are loosely typed so both
 * paths fit, and each branch casts them to what it expects.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;
import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_compass;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 selects the reflective handler path; 1 to 28 each select one screen class; any other value
     * reaches the default branch, which expects a Tool_compass context.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both View and Dialog implement it; it is the view
     * carrying the handler name in kind 0 and the dialog to dismiss in all other kinds.
     */
    public final KeyEvent.Callback target;
    /**
     * A String method name in kind 0 and a one-element int[] counter otherwise; both are
     * Serializable, which lets one field hold either.
     */
    public final Serializable data;
    /**
     * In kind 0 this stays null until the first click resolves it, then holds the cached Method;
     * in other kinds it is the SharedPreferences.Editor passed in.
     */
    public Object pending;
    /**
     * In kind 0 this is the context on which the method was found and the object it is invoked on;
     * in other kinds it is the activity that each case casts to its own screen class.
     */
    public Context context;
    /**
     * Leaves pending and context null, so the lookup waits for the first click and a wrong method
     * name only fails when the view is clicked.
     */
    public ClickDispatcher(View view, String methodName) {
        this.kind = 0;
        this.target = view;
        this.data = methodName;
    }

    /**
     * The kind must match the class of baseActivity as laid out in the switch, or the cast in
     * onClick throws ClassCastException; tipCount is kept by reference, so increments made here
     * are visible to whoever holds the same array.
     */
    public ClickDispatcher(BaseActivity baseActivity, Dialog dialog, int[] tipCount, SharedPreferences.Editor editor, int kind) {
        this.kind = kind;
        this.context = baseActivity;
        this.target = dialog;
        this.data = tipCount;
        this.pending = editor;
    }

    @Override
    public final void onClick(View view) {
        // Every dialog case runs the same order: feedback on the screen, dismiss the dialog, raise
        // the counter in memory, then persist it.
        switch (this.kind) {
            case 0:
                // Resolve the android:onClick handler by walking up the context chain
                if (this.pending == null) {
                    // Reached only while no method is cached; after a successful lookup, later
                    // clicks skip straight to the invocation below.
                    KeyEvent.Callback callback = this.target;
                    Context context = ((View) callback).getContext();
                    while (true) {
                        if (context != null) {
                            try {
                                // A restricted context is not searched, but the walk still unwraps
                                // it to reach its base context.
                                if (!context.isRestricted()) {
                                    // getMethod sees only public methods, inherited ones included,
                                    // whose single parameter is View; a miss throws
                                    // NoSuchMethodException, which is swallowed so the walk moves
                                    // on.
                                    Method method = context.getClass().getMethod((String) this.data, View.class);
                                    if (method != null) {
                                        this.pending = method;
                                        // The context is cached with the method so every later
                                        // click invokes the handler on the same object that
                                        // declared it.
                                        this.context = context;
                                        break;
                                    }
                                }
                            } catch (NoSuchMethodException ignored) {
                            }
                            // Each ContextWrapper step moves one level inward, for example from a
                            // themed wrapper to the activity beneath it; a context that is not a
                            // wrapper ends the chain with null, which leads to the exception
                            // branch.
                            if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                            } else {
                                context = null;
                            }
                        } else {
                            String idSuffix;
                            int id = ((View) callback).getId();
                            // With id -1 the message carries no id part; otherwise it gets a
                            // suffix such as " with id 'save'", built from the view's resource
                            // entry name.
                            if (id == -1) {
                                idSuffix = "";
                            } else {
                                idSuffix = " with id '" + ((View) callback).getContext().getResources().getResourceEntryName(id) + "'";
                            }
                            // Nothing is cached on failure, so each later click walks the chain
                            // again and throws again.
                            throw new IllegalStateException("Could not find method " + this.data + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + ((View) callback).getClass() + idSuffix);
                        }
                    }
                }
                // The clicked view passed to onClick is forwarded, not target, so a handler shared
                // by several views receives the one actually clicked.
                try {
                    ((Method) this.pending).invoke(this.context, view);
                    // Without this return the switch would fall through into case 1 and try to
                    // cast the context as a dialog screen.
                    return;
                } catch (IllegalAccessException e) {
                    // Wraps the access failure with the original as cause, so it appears in the
                    // stack trace.
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    // InvocationTargetException wraps whatever the handler itself threw; it is
                    // rethrown unchecked with that as its cause.
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
            // Expects an Engineer_anti_termite context. Worked example: with tipCount[0] at 4, the
            // branch stores 5 in the array and puts 5 under "bottom_tip_0_count_st".
            case 1: {
                Engineer_anti_termite engineer_anti_termite = (Engineer_anti_termite) this.context;
                // Feedback runs before dismissal, while the dialog is still showing.
                engineer_anti_termite.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                // At Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE, and that negative
                // value is what gets stored.
                int count = tipCount[0] + 1;
                // Writing back into the array before persisting keeps the caller's in-memory count
                // equal to what is saved.
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_area, whose hook is playFeedback, and counts under
            // "bottom_tip_1_count_st", the key also used by kinds 7, 8, 14, 15, 19 and 20.
            case 2: {
                Engineer_area engineer_area = (Engineer_area) this.context;
                engineer_area.playFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_1_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_asphalt and uses the tip-0 key, the one shared by most kinds.
            case 3: {
                Engineer_asphalt engineer_asphalt = (Engineer_asphalt) this.context;
                engineer_asphalt.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_brick_work; same tip-0 key and playClickFeedback hook as kind 3.
            case 4: {
                Engineer_brick_work engineer_brick_work = (Engineer_brick_work) this.context;
                engineer_brick_work.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_bubble_level; this is the only kind that writes
            // "bottom_bubble_tip_0_count_st".
            case 5: {
                Engineer_bubble_level engineer_bubble_level = (Engineer_bubble_level) this.context;
                engineer_bubble_level.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_bubble_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_comman and writes the tip-0 key.
            case 6: {
                Engineer_comman engineer_comman = (Engineer_comman) this.context;
                engineer_comman.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_concrete and writes the tip-1 key, like kind 2.
            case 7: {
                Engineer_concrete engineer_concrete = (Engineer_concrete) this.context;
                engineer_concrete.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_1_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_filling, whose hook is playButtonFeedback, and writes the tip-1
            // key.
            case 8: {
                Engineer_filling engineer_filling = (Engineer_filling) this.context;
                engineer_filling.playButtonFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_1_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_land_area_triangle and writes the tip-0 key.
            case 9: {
                Engineer_land_area_triangle engineer_land_area_triangle = (Engineer_land_area_triangle) this.context;
                engineer_land_area_triangle.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_paint and writes the tip-0 key.
            case 10: {
                Engineer_paint engineer_paint = (Engineer_paint) this.context;
                engineer_paint.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_pavement and writes the tip-0 key.
            case 11: {
                Engineer_pavement engineer_pavement = (Engineer_pavement) this.context;
                engineer_pavement.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_plaster, whose hook is button_sound_or_vibration_on, and writes the
            // tip-0 key.
            case 12: {
                Engineer_plaster engineer_plaster = (Engineer_plaster) this.context;
                engineer_plaster.button_sound_or_vibration_on();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_pop_plaster and writes the tip-0 key.
            case 13: {
                Engineer_pop_plaster engineer_pop_plaster = (Engineer_pop_plaster) this.context;
                engineer_pop_plaster.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_rcc and writes the tip-1 key.
            case 14: {
                Engineer_rcc engineer_rcc = (Engineer_rcc) this.context;
                engineer_rcc.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_1_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_rcc_weight and writes the tip-1 key, like kind 14.
            case 15: {
                Engineer_rcc_weight engineer_rcc_weight = (Engineer_rcc_weight) this.context;
                engineer_rcc_weight.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_1_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_super_elevation, whose hook is playButtonFeedback, and writes the
            // tip-0 key.
            case 16: {
                Engineer_super_elevation engineer_super_elevation = (Engineer_super_elevation) this.context;
                engineer_super_elevation.playButtonFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_tank_volume and writes the tip-0 key.
            case 17: {
                Engineer_tank_volume engineer_tank_volume = (Engineer_tank_volume) this.context;
                engineer_tank_volume.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_tiles, whose hook is playButtonFeedback, and writes the tip-0 key.
            case 18: {
                Engineer_tiles engineer_tiles = (Engineer_tiles) this.context;
                engineer_tiles.playButtonFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_triangle_calculator, whose hook is playButtonFeedback, and writes
            // the tip-1 key.
            case 19: {
                Engineer_triangle_calculator engineer_triangle_calculator = (Engineer_triangle_calculator) this.context;
                engineer_triangle_calculator.playButtonFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_1_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Engineer_volume and writes the tip-1 key, the last kind to do so.
            case 20: {
                Engineer_volume engineer_volume = (Engineer_volume) this.context;
                engineer_volume.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_1_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects FinaGstComplex and writes the tip-0 key.
            case 21: {
                FinaGstComplex finaGstComplex = (FinaGstComplex) this.context;
                finaGstComplex.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects FinaGstSimple, whose hook is playSoundAndVibrate, and writes the tip-0 key.
            case 22: {
                FinaGstSimple finaGstSimple = (FinaGstSimple) this.context;
                finaGstSimple.playSoundAndVibrate();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Fina_Billing_Discount, whose hook is playFeedback, and writes the tip-0 key.
            case 23: {
                Fina_Billing_Discount fina_Billing_Discount = (Fina_Billing_Discount) this.context;
                fina_Billing_Discount.playFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Fina_Billing_Itemwise; this is the only kind that writes
            // "bottom_tip_3_count_st".
            case 24: {
                Fina_Billing_Itemwise fina_Billing_Itemwise = (Fina_Billing_Itemwise) this.context;
                fina_Billing_Itemwise.playFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_3_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Fina_cash; this is the only kind that writes "bottom_tip_4_count_st".
            case 25: {
                Fina_cash fina_cash = (Fina_cash) this.context;
                fina_cash.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_4_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Fina_tax and writes the tip-0 key.
            case 26: {
                Fina_tax fina_tax = (Fina_tax) this.context;
                fina_tax.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Fina_tip_bill, whose hook is playKeyFeedback, and writes the tip-0 key.
            case 27: {
                Fina_tip_bill fina_tip_bill = (Fina_tip_bill) this.context;
                fina_tip_bill.playKeyFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Expects Tool_bmi_calculator and writes the tip-0 key.
            case 28: {
                Tool_bmi_calculator tool_bmi_calculator = (Tool_bmi_calculator) this.context;
                tool_bmi_calculator.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_0_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
            // Catches every kind not listed, including negative ones, so any such value needs a
            // Tool_compass context or the cast fails; it is the only branch that writes
            // "bottom_tip_5_count_st".
            default: {
                Tool_compass tool_compass = (Tool_compass) this.context;
                tool_compass.playClickFeedback();
                ((Dialog) this.target).dismiss();
                int[] tipCount = (int[]) this.data;
                int count = tipCount[0] + 1;
                tipCount[0] = count;
                ((SharedPreferences.Editor) this.pending).putInt("bottom_tip_5_count_st", count);
                ((SharedPreferences.Editor) this.pending).apply();
                return;
            }
        }
    }
}
