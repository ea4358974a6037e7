package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.BillingItemTouchListener;
import com.google.android.gms.internal.ads.pt0;

/**
 * Itemwise billing screen. applyTheme colors its keyboard, table, totals and system bars from
 * themeIndex, darkTheme and selected, and attaches the touch listeners. The layout must already be
 * set and the view fields assigned, because nothing here checks for null.
 */
public class Fina_Billing_Itemwise extends BaseActivity {
    /**
     * Chooses the status text coloring. True uses themeTints[1] with flag 0, and false uses
     * themeTints[2] with flag 1.
     */
    public boolean selected=false;
    
    public TextView totalLabel;
    public LinearLayout totalLayout;
    public RelativeLayout headerLayout;
    public TableRow summaryRow;
    public TableLayout billTable;
    /**
     * Exactly two entries, which applyTheme reads by index 0 and 1. Both must be non-null before
     * it runs.
     */
    public EditText[] inputFields = {null, null};
    
    
    public TextView subTotalLabel;
    public EditText discountPercentInput;
    public TextView taxLabel;
    public EditText priceInput;
    public TextView summaryLabel;
    public TextView discountValue;
    public TextView discountLabel;
    public TextView taxValue;
    public TextView grandTotalValue;
    public TextView roundOffValue;

   
    /**
     * Two labels, both recolored by applyTheme when darkTheme is true. Both must be non-null
     * before then.
     */
    public TextView[] itemLabels = {null, null};
    
    public TextView quantityLabel;
    public TextView unitPriceLabel;
    public TextView amountLabel;
    public TextView itemLabel;
    
    public TextView grandTotalLabel;
   
    public TextView statusText;
    public SharedPreferences preferences;
    /**
     * When true, applyTheme uses theme_white backgrounds, black text and light system bars. When
     * false, it uses theme_black_1 bars and applies black only where flags call for it.
     */
    public boolean darkTheme=true;
    /**
     * Valid range is 0 to 59, one per theme_color resource pair. Values outside that range match
     * no case in either switch.
     */
    public int themeIndex=0;
    /**
     * Index 0 is the neutral button tint, assigned only when darkTheme is true. Indices 1 and 2
     * are the two accent tints set from themeIndex.
     */
    public final ColorStateList[] themeTints = new ColorStateList[3];
    /**
     * Only indices 1 and 2 are written by applyTheme. Index 0 stays 0 unless set elsewhere.
     */
    public final int[] themeColors = new int[3];
    /**
     * Each flag starts true and this method only ever clears it. Flag 0 governs everything tinted
     * with themeTints[1]: buttons 13 and 14, keyboard images 1 to 4, the column labels and the
     * title, and the status text when selected. Flag 1 governs everything tinted with
     * themeTints[2]: button 3, keyboard image 0, and the status text when not selected. The
     * meaning flips with darkTheme. With darkTheme true, a true flag applies black text. With
     * darkTheme false, a false flag applies black text.
     */
    public final boolean[] textColorFlags = {true, true};
    /**
     * Overwritten by applyTheme from preferences, defaulting to 50.
     */
    public int maxEntries=50;
    /**
     * Overwritten by applyTheme from preferences. The stored default there is 0.9, so 0.85 holds
     * only until the first call.
     */
    public float scaleDownValue=0.85f;
    
    /**
     * Call only after the content view is set and every view field, inputFields and itemLabels are
     * assigned. preferences must also be set. Both switches must run before the loops below, since
     * the loops read the tints and flags they fill. Repeated calls keep flags cleared by earlier
     * calls, because nothing here sets a flag back to true.
     */
    public final void applyTheme(){
        // Maps themeIndex to the two tint lists used for the accent groups. Only values 0 to 59
        // have a case. Any other value leaves themeTints[1] and themeTints[2] as they were, which
        // is null on the first call.
        switch (themeIndex){
            
            case 0: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_color_0_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_color_0_2);
                break;
            }
            
            
            case 1:{
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_1_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_1_2);
                break;
            }
            case 2: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_color_2_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_color_2_2);
                break;
            }
            case 3: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_3_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_3_2);
                break;
            }
            case 4: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_4_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_4_2);
                break;
            }
            case 5: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_5_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_5_2);
                break;
            }
            case 6: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_6_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_6_2);
                break;
            }
            case 7: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_7_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_7_2);
                break;
            }
            case 8: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_8_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_8_2);
                break;
            }
            case 9: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_9_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_9_2);
                break;
            }
            case 10: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_10_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_10_2);
                break;
            }
            case 11: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_11_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_11_2);
                break;
            }
            case 12: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_12_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_12_2);
                break;
            }
            case 13: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_13_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_13_2);
                break;
            }
            case 14: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_14_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_14_2);
                break;
            }
            case 15: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_15_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_15_2);
                break;
            }
            case 16: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_16_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_16_2);
                break;
            }
            case 17: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_17_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_17_2);
                break;
            }
            case 18: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_18_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_18_2);
                break;
            }
            case 19: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_19_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_19_2);
                break;
            }
            case 20: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_20_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_20_2);
                break;
            }
            case 21: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_21_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_21_2);
                break;
            }
            case 22: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_22_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_22_2);
                break;
            }
            case 23: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_23_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_23_2);
                break;
            }
            case 24: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_24_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_24_2);
                break;
            }
            case 25: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_25_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_25_2);
                break;
            }
            case 26: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_26_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_26_2);
                break;
            }
            case 27: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_27_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_27_2);
                break;
            }
            case 28: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_28_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_28_2);
                break;
            }
            case 29: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_29_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_29_2);
                break;
            }
            case 30: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_30_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_30_2);
                break;
            }
            case 31: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_31_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_31_2);
                break;
            }
            case 32: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_32_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_32_2);
                break;
            }
            case 33: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_33_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_33_2);
                break;
            }
            case 34: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_34_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_34_2);
                break;
            }
            case 35: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_35_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_35_2);
                break;
            }
            case 36: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_36_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_36_2);
                break;
            }
            case 37: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_37_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_37_2);
                break;
            }
            case 38: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_38_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_38_2);
                break;
            }
            case 39: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_39_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_39_2);
                break;
            }
            case 40: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_40_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_40_2);
                break;
            }
            case 41: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_41_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_41_2);
                break;
            }
            case 42: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_42_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_42_2);
                break;
            }
            case 43: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_43_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_43_2);
                break;
            }
            case 44: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_44_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_44_2);
                break;
            }
            case 45: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_45_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_45_2);
                break;
            }
            case 46: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_46_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_46_2);
                break;
            }
            case 47: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_47_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_47_2);
                break;
            }
            case 48: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_48_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_48_2);
                break;
            }
            case 49: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_49_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_49_2);
                break;
            }
            case 50: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_50_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_50_2);
                break;
            }
            case 51: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_51_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_51_2);
                break;
            }
            case 52: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_52_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_52_2);
                break;
            }
            case 53: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_53_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_53_2);
                break;
            }
            
            case 54: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_54_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_54_2);
                break;
            }
            
            
            case 55: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_55_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_55_2);
                break;
            }
            case 56: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_56_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_56_2);
                break;
            }
            case 57: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_57_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_57_2);
                break;
            }
            case 58: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_58_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_58_2);
                break;
            }
            case 59: {
                themeTints[1] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_59_1);
                themeTints[2] = ActivityHelpers.billingItemwiseColorStates(this,R.color.theme_color_59_2);
                break;
            }
        }
    
        // Resolves the same theme_color_N_1 and theme_color_N_2 pair as the first switch, as plain
        // ints this time. It also decides which text groups go black for this theme. A new theme
        // index needs a case in both switches, or its tints and colors will come from different
        // themes.
        switch (themeIndex){
            case 0: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_0_2);
             
                break;
            }
            
            case 1: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_1_2);
           
                break;
            }
            case 2: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_2_2);
                //text color
                if(darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            case 3: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_3_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 4: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_4_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            case 5: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_5_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            case 6: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_6_2);
           
                break;
            }
            case 7: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_7_2);
           
                break;
            }
            case 8: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_8_2);
           
                break;
            }
            case 9: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_9_2);
           
                break;
            }
            case 10: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_10_2);
           
                break;
            }
            case 11: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_11_2);
           
                break;
            }
            case 12: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_12_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                }else {
                    textColorFlags[1]=false;
                }
           
                break;
            }
            case 13: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_13_2);
                //text color
                if(darkTheme){
                    textColorFlags[1]=false;
                }else {
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 14: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_14_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 15: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_15_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 16: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_16_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 17: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_17_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 18: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_18_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 19: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_19_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 20: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_20_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 21: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_21_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 22: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_22_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 23: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_23_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 24: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_24_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 25: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_25_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 26: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_26_2);
                //text color
                if(darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 27: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_27_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 28: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_28_2);
           
                break;
            }
            
            case 29: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_29_2);
           
                break;
            }
            
            case 30: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_30_2);
                //text color
                if(darkTheme){
                    textColorFlags[1]=false;
                }else {
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 31: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_31_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                }else {
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 32: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_32_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 33: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_33_2);
                //text color
                if(darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 34: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_34_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }else {
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            case 35: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_35_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }else {
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 36: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_36_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 37: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_37_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 38: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_38_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 39: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_39_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 40: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_40_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 41: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_41_2);
                //text color
                if(darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 42: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_42_2);
           
                break;
            }
            
            case 43: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_43_2);
           
                break;
            }
            
            case 44: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_44_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 45: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_45_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 46: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_46_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 47: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_47_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 48: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_48_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 49: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_49_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            case 50: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_50_2);
           
                break;
            }
            
            case 51: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_51_2);
           
                break;
            }
            
            case 52: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_52_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 53: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_53_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            
            case 54: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_54_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 55: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_55_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }
           
                break;
            }
            
            
            case 56: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_56_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 57: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_57_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 58: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_58_2);
                //text color
                if(!darkTheme){
                    textColorFlags[0]=false;
                }else{
                    textColorFlags[1]=false;
                }
           
                break;
            }
            
            
            case 59: {
                // color
                themeColors[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_59_2);
                //text color
                if(!darkTheme){
                    textColorFlags[1]=false;
                }else{
                    textColorFlags[0]=false;
                }
           
                break;
            }
        }
        // Holds R.color.black. Every black text color applied to buttons and labels below uses
        // this value.
        int white_dark= getResources().getColor(R.color.black);
        // Black tint list used for keyboard icon tints, paired with the black text above.
        ColorStateList white_cst= ActivityHelpers.billingItemwiseColorStates(this,R.color.black);
        ColorStateList surface_dark=ColorStateList.valueOf( getResources().getColor((darkTheme ? R.color.theme_white_0 :R.color.theme_white_0)  ));
        
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so the whole bar styling
        // sits behind this check. Older devices keep their default bar colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Window window = getWindow();
            final View view = window.getDecorView();
            int colorToUse = getResources().getColor(R.color.theme_black_0);
            // colorToUse is set to theme_white_0 in this branch and theme_black_1 in the other.
            // The theme_black_0 initializer is always overwritten before use.
            if(darkTheme){
                // Each call reads the current flags back and ORs one bit in, so the two calls add
                // up and leave the other visibility bits untouched.
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                colorToUse = getResources().getColor(R.color.theme_white_0);
            }else{
                // Clears only the light-bar bits with AND-NOT, keeping every other visibility flag
                // as it was.
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                colorToUse = getResources().getColor(R.color.theme_black_1);
            }
            // Receives the window, the bar-background flag and colorToUse twice. Both arguments
            // come from the same branch above, so both bars get the same color.
            pt0.r(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    ,colorToUse,colorToUse);
        }
        
        // Both result views need these ids in the layout. They get the themeTints[1] accent in
        // every mode.
        final View theresultScorllview0= findViewById(R.id.result_scroll_view_0);
        final View theresultScorllview1= findViewById(R.id.result_scroll_view_1);
        
        theresultScorllview0.setBackgroundTintList(themeTints[1]);
        theresultScorllview1.setBackgroundTintList(themeTints[1]);

    
        // Fifteen buttons, indices 0 to 14. The loops below select buttons by these positions, so
        // reordering the ids changes which buttons are accented.
        final Button[] buttons = new Button[] {
                findViewById(R.id.keyboard_button_0),
                findViewById(R.id.keyboard_button_1),
                findViewById(R.id.keyboard_button_2),
                findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4),
                findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6),
                findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8),
                findViewById(R.id.keyboard_button_9),
                findViewById(R.id.keyboard_button_10),
                findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12),
                findViewById(R.id.keyboard_button_13),
                findViewById(R.id.keyboard_button_14)
        };
        // Top bar images get a black icon tint and a theme_white_0 background only when darkTheme
        // is true. Both modes attach touch listeners to them.
        final ImageView[] topim = new ImageView[] {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2),
        };
        
        // Keyboard images: index 0 is the themeTints[2] group and indices 1 to 4 are the
        // themeTints[1] group.
        final ImageView[] lowim =new ImageView[]{
                findViewById(R.id.keyboard_image_0),
                findViewById(R.id.keyboard_image_1),
                findViewById(R.id.keyboard_image_2),
                findViewById(R.id.keyboard_image_3),
                findViewById(R.id.keyboard_image_4),
        };
        
        final LinearLayout alllinearl=findViewById(R.id.share_all_linear_layout);
        
        
       
        // These labels are tinted in both modes. Their text color depends on flag 0 in the button
        // loops.
        itemLabel.setBackgroundTintList(themeTints[1]);
        amountLabel.setBackgroundTintList(themeTints[1]);
        unitPriceLabel.setBackgroundTintList(themeTints[1]);
        quantityLabel.setBackgroundTintList(themeTints[1]);
        // title_non_text_0 is tinted like the column labels and is recolored together with them in
        // the button loops.
        TextView title0=findViewById(R.id.title_non_text_0);
        title0.setBackgroundTintList(themeTints[1]);
        
        // With darkTheme true, this method gives surfaces the theme_white colors and text the
        // black color. The system bars get light flags in this mode. Go by that behavior rather
        // than by the flag's name when adding views.
        if(darkTheme) {
            // themeTints[0] is assigned only in this branch. The light branch never reads it,
            // because its loop has no catch-all case.
            themeTints[0] = ActivityHelpers.billingItemwiseColorStates(this, R.color.theme_white_1);
            for (int i = 0; i < buttons.length; i++) {
                // Buttons 13 and 14 form the themeTints[1] accent group and button 3 forms the
                // themeTints[2] group. The continue skips only the black text. The background tint
                // has already been applied.
                if (i == 13 ||i == 14|| i == 15 ) {
                    buttons[i].setBackgroundTintList(themeTints[1]);
                    // Flag 0 cleared in this mode leaves buttons 13 and 14, the title and the
                    // column labels with their existing text color.
                    if(!textColorFlags[0])continue;
                    buttons[i].setTextColor(white_dark);
                    title0.setTextColor(white_dark);
                    itemLabel.setTextColor(white_dark);
                    amountLabel.setTextColor(white_dark);
                    unitPriceLabel.setTextColor(white_dark);
                    quantityLabel.setTextColor(white_dark);



                } else if (i == 3) {
                    buttons[i].setBackgroundTintList(themeTints[2]);
                    // Flag 1 cleared in this mode leaves button 3 with its existing text color.
                    if(!textColorFlags[1])continue;
                    buttons[i].setTextColor(white_dark);

                } else {
                    // In this branch, every other button always gets black text and the
                    // themeTints[0] background, whatever the flags say.
                    buttons[i].setTextColor(white_dark);
                    buttons[i].setBackgroundTintList(themeTints[0]);
                }

            }
            // Keyboard image 0 pairs with themeTints[2] and flag 1. Images 1 to 4 pair with
            // themeTints[1] and flag 0. This mirrors the button grouping.
            for(int i=0;i<lowim.length;i++){
                if(i>=1){
                    lowim[i].setBackgroundTintList(themeTints[1]);
                    // Flag 0 cleared means the icons on themeTints[1] keep their own image tint,
                    // and only the background changes.
                    if(!textColorFlags[0])continue;
                    lowim[i].setImageTintList(white_cst);
                }else{
                    lowim[i].setBackgroundTintList(themeTints[2]);
                    if(!textColorFlags[1])continue;
                    lowim[i].setImageTintList(white_cst);

                }
            }
           // These surfaces switch to theme_white_0 only in this mode. The light branch does not
           // touch them.
           headerLayout.setBackgroundTintList(ColorStateList.valueOf( getResources().getColor(R.color.theme_white_0)));
            billTable.setBackgroundTintList(ColorStateList.valueOf( getResources().getColor(R.color.theme_white_0)));
            alllinearl.setBackgroundTintList(ColorStateList.valueOf( getResources().getColor(R.color.theme_white_0)));
            for(int i=0;i< topim.length ;i++){
                topim[i].setImageTintList(ColorStateList.valueOf( getResources().getColor(R.color.black)));
                topim[i].setBackgroundTintList(ColorStateList.valueOf( getResources().getColor(R.color.theme_white_0)));
            }
        }else{


            // Buttons outside indices 3, 13 and 14 are left as the layout defines them in this
            // branch.
            for(int i=0;i<buttons.length;i++){
                if(i==13 || i==14||i==15 ){
                    buttons[i].setBackgroundTintList(themeTints[1]);
                    // The test is inverted from the dark branch: here a cleared flag is what
                    // applies black text.
                    if(textColorFlags[0])continue;
                    buttons[i].setTextColor(white_dark);
                    title0.setTextColor(white_dark);
                    itemLabel.setTextColor(white_dark);
                    amountLabel.setTextColor(white_dark);
                    unitPriceLabel.setTextColor(white_dark);
                    quantityLabel.setTextColor(white_dark);


                }else if(i==3){
                    buttons[i].setBackgroundTintList(themeTints[2]);
                    if(textColorFlags[1])continue;
                    buttons[i].setTextColor(white_dark);

                }

            }
            for(int i=0;i<lowim.length;i++){
                if(i>=1){
                    lowim[i].setBackgroundTintList(themeTints[1]);
                    // Inverted as in the button loop above: black icon tint only when flag 0 is
                    // false.
                    if(textColorFlags[0])continue;
                    lowim[i].setImageTintList(white_cst);
                }else{
                    lowim[i].setBackgroundTintList(themeTints[2]);
                    // Same inversion for image 0 with flag 1.
                    if(textColorFlags[1])continue;
                    lowim[i].setImageTintList(white_cst);

                }
            }
        }
        
        // In this mode the inputs, item labels and totals area get black text on theme_white_1.
        // Hint text gets hintbalckcolor. With darkTheme false, these views keep their layout
        // colors.
        if(darkTheme){
            inputFields[0].setTextColor(getResources().getColor(R.color.black));
            inputFields[1].setTextColor(getResources().getColor(R.color.black));
            inputFields[0].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputFields[1].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            itemLabels[0].setTextColor(getResources().getColor(R.color.black));
            itemLabels[1].setTextColor(getResources().getColor(R.color.black));
            itemLabels[0].setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            itemLabels[1].setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            inputFields[0].setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            inputFields[1].setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            // sub_total_text_0 and sub_total_text_1 are looked up here rather than held in fields.
            // The layout must contain both ids.
            TextView totalvall=findViewById(R.id.sub_total_text_0);
            TextView totaltextl=findViewById(R.id.sub_total_text_1);
            totalvall.setTextColor(getResources().getColor(R.color.black));
            totaltextl.setTextColor(getResources().getColor(R.color.black));
            totalLabel.setTextColor(getResources().getColor(R.color.black));
            discountValue.setTextColor(getResources().getColor(R.color.black));
            subTotalLabel.setTextColor(getResources().getColor(R.color.black));
            grandTotalLabel.setTextColor(getResources().getColor(R.color.black));
            discountPercentInput.setTextColor(getResources().getColor(R.color.black));
            discountPercentInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            priceInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            priceInput.setTextColor(getResources().getColor(R.color.black));
            taxLabel.setTextColor(getResources().getColor(R.color.black));
            taxValue.setTextColor(getResources().getColor(R.color.black));
            grandTotalValue.setTextColor(getResources().getColor(R.color.black));
            roundOffValue.setTextColor(getResources().getColor(R.color.black));
            totalLabel.setTextColor(getResources().getColor(R.color.black));
            discountPercentInput.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            priceInput.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            grandTotalValue.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            roundOffValue.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            totalLabel.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            taxLabel.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            taxValue.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            discountValue.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
           summaryRow.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            // totalLayout gets a tint list rather than a background color, unlike the row and
            // labels above.
            totalLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            summaryLabel.setTextColor(getResources().getColor(R.color.black));
            discountLabel.setTextColor(getResources().getColor(R.color.black));
        }
        // The status text uses the accent group that matches the selection state, so its colors
        // follow the same flag as that group.
        if(selected){
            statusText.setBackgroundTintList(themeTints[1]);
            // Black text goes exactly where the button loops applied black for the same flag. For
            // example, darkTheme true with textColorFlags[0] false gives white. The same flag with
            // darkTheme false gives black.
            statusText.setTextColor( (darkTheme ? (textColorFlags[0]==false ? getResources().getColor(R.color.white):getResources().getColor(R.color.black)) :(textColorFlags[0]==true ? getResources().getColor(R.color.white):getResources().getColor(R.color.black))));
        }else{
            statusText.setBackgroundTintList(themeTints[2]);
            statusText.setTextColor( (darkTheme ? (textColorFlags[1]==false ? getResources().getColor(R.color.white):getResources().getColor(R.color.black)) :(textColorFlags[1]==true ? getResources().getColor(R.color.white):getResources().getColor(R.color.black))));

            
        }
        
        // The stored values replace the field initializers on every call. A missing key gives 0.9
        // here, not the field's 0.85. It gives 50 for maxEntries, which matches its initializer.
        // maxEntries is read from the key "scale_animation_speed_st".
        scaleDownValue = preferences.getFloat("scale_down_value_st", 0.9f);
        maxEntries = preferences.getInt("scale_animation_speed_st", 50);
        // The stored values above are loaded before any listener is attached, so they are already
        // in place when a touch can first arrive. setOnTouchListener replaces any listener from an
        // earlier call, so repeated calls do not stack listeners.
        for (int i = 0; i < buttons.length; i++) {
            // The second argument sets the group: 0 for keyboard buttons, 1 for keyboard images, 2
            // for top bar images, 3 for the unit price text.
            buttons[i].setOnTouchListener(new BillingItemTouchListener(this,0));
        }
        for (int i = 0; i < lowim.length; i++) {
            lowim[i].setOnTouchListener(new BillingItemTouchListener(this,1));
        }
        for(int i=0;i<topim.length;i++){
            topim[i].setOnTouchListener(new BillingItemTouchListener(this,2));
        }
        // up_down_unit_price_text must exist in the layout. It is the only view given listener
        // group 3.
        TextView updowntext=findViewById(R.id.up_down_unit_price_text);
        updowntext.setOnTouchListener(new BillingItemTouchListener(this,3));
        
    }
   
}
