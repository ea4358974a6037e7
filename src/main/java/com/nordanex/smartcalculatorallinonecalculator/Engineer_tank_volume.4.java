/*
 * Shows an interstitial ad behind a bottom "ad break" dialog, and recomputes a set of converted
 * values from several text fields and unit indices held in public fields. recalculate() reads a
 * multiplier from f2 and uses it to rescale a, b and c in place. It then converts them by firstNum
 * into a1, b1 and c1, and works out a density in totalPowerVar from f3 or the cat table. Finally
 * it fills lb and totalText from that density, b and the quantity field. Every selector (firstNum,
 * lastNum, categoryId, priceUnitId, tempNum) and the inputs a, b and c must be set before
 * recalculate() runs, since it only reads them, while clipboard_button() copies whatever
 * recalculate() last wrote into tv1.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import helpers.TextJoiner;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import ads.InterstitialAd;

/**
 * Keeps all inputs, unit choices and intermediate results in public fields, so recalculate() takes
 * no parameters and reads and overwrites these fields directly.
 */
public class Engineer_tank_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Holds the ad_break_random_anim_st index that showInterstitialAd() advances on each ad break,
     * and must be assigned before that method runs.
     */
    public SharedPreferences preferences;
    /**
     * When true, showInterstitialAd() repaints the ad-break text and layout with the theme_white
     * colours; when false the layout keeps its own colours.
     */
    public boolean dayMode = true;

    /**
     * Dialog reused for the ad-break overlay; only mInterstitialAd is null-checked, so this must
     * be non-null whenever an ad is loaded.
     */
    public Dialog mDialog;
    public InterstitialAd mInterstitialAd;
    public boolean isReady;

    /**
     * f2 holds the factor that rescales a, b and c, f3 holds the typed density used when tempNum
     * is 0, and quantityInput holds the count for the total; commas are stripped from all three
     * before parsing.
     */
    public EditText quantityInput, f2, f3;
    /**
     * 0 makes recalculate() parse the density from f3, while a positive value picks cat[tempNum]
     * instead, so it must stay below cat.length.
     */
    public int tempNum = 0;
    // densities, indexed by tempNum
    public final Double[] cat;
    public Double m;
    /**
     * Selects the unit of totalText: 0–5 scale m, 6–13 scale b, and any other value shows zero.
     */
    public int priceUnitId = 0;
    /**
     * Selects the factor applied to the density: 0 keeps it, 1 multiplies by 0.001 and 2 by
     * 0.0160184633, while any other value leaves totalPowerVar as it was.
     */
    public int categoryId = 0;
    /**
     * firstNum picks one of ten factors (0–9) for a1, b1 and c1, and lastNum picks one of six
     * (0–5) for lb; an out-of-range index leaves the earlier output untouched.
     */
    public int lastNum = 0, firstNum = 0;
    /**
     * Density worked out by recalculate() and reused for both lb and m.
     */
    public Double totalPowerVar;
    /**
     * tv1, t1 and area show a1, b1 and c1; lb shows totalPowerVar times b; totalText shows the
     * quantity-based total.
     */
    public TextView tv1;
    public TextView t1;
    public TextView area;
    public TextView lb;
    public TextView totalText;

    public int indexBasedOnUnitBT = 1;

    /**
     * Returns false and only logs when no ad is loaded; otherwise it builds the non-cancellable
     * bottom dialog, picks the next animation, shows the dialog and then the ad, and returns true.
     */
    public final boolean showInterstitialAd(){
        if (mInterstitialAd != null) {

            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.bottom_ad_break);
            mDialog.setCancelable(false);



            if (dayMode) {
                TextView ad_break_wait_text = mDialog.findViewById(R.id.ad_break_wait_text);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));


                LinearLayout ad_break_linear_layout = mDialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }


            LottieAnimationView ad_break_lottie_anim = mDialog.findViewById(R.id.ad_break_lottie_anim);

            // cycle through the four animations on each ad break
            int random_anim = preferences.getInt("ad_break_random_anim_st", 0) + 1;
            // The stored index runs 0, 1, 2, 3 and then wraps: a stored 3 becomes 4, which resets
            // to 0 and plays animation_lottie_1, and with no stored value the first break reads 0,
            // adds 1 and so plays animation_lottie_2.
            if (random_anim > 3) {
                random_anim = 0;
            }

            pt0.o(preferences,"ad_break_random_anim_st", random_anim);

            switch (random_anim) {
                case 0:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                    break;

                case 1:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                    break;

                case 2:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                    break;

                case 3:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                    break;

            }




            // Window size, style, animation and bottom gravity are set after show(), on the dialog
            // window now on screen, and the ad itself is shown last, on top of it.
            mDialog.show();


            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.styleWindow(0, mDialog.getWindow());
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mInterstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Inputs that recalculate() rescales in place, plus their converted copies a1, b1 and c1,
     * which feed the three result views.
     */
    public Double a,b,c,a1,b1,c1;

    /**
     * Fills every result view from the current fields in one pass, in a fixed order: rescale,
     * convert, density, lb, then total.
     */
    public final void recalculate() {
        String price = ViewUtils.replaceInText(f2, ",", "");
        // An empty f2 is reset to "1" but a, b and c are left as they are for this pass, so the
        // new text only takes effect on a later call.
        if (price.length() == 0) {

            f2.setText("1");
        }
        else if (price.length() != 0)
        {
            // Each result replaces its input, so the next call starts from the already rescaled a,
            // b and c rather than the values first set.
            a = CalcHelpers.multiplyStringAsDouble(price,a);
            b = CalcHelpers.multiplyStringAsDouble(price,b);
            c = CalcHelpers.multiplyStringAsDouble(price,c);
        }

        // convert a to the unit selected by firstNum
        switch (firstNum) {
            // Case 0 copies the value unchanged; for example, firstNum 1 with a = 2500 gives a1 =
            // 2.5, and an index outside 0–9 leaves a1 from the last call.
            case 0:
                a1 = a;
                break;
            case 1:
                a1 = a * 0.001;
                break;
            case 2:
                a1 = a * 1E-9;
                break;
            case 3:
                a1 = a * 6.10237441E-5;
                break;
            case 4:
                a1 = a * 3.53146667E-8;
                break;
            case 5:
                a1 = a * 1.30795062E-9;
                break;
            case 6:
                a1 = a * 0.000001;
                break;
            case 7:
                a1 = a * 2.64172052E-7;
                break;
            case 8:
                a1 = a * 2.19969248E-7;
                break;
            case 9:
                a1 = a * 3.53146667E-10;
                break;
        }

        // same conversion for b
        switch (firstNum) {
            // The factors match the a table case for case, so a1, b1 and c1 always come out in the
            // same unit.
            case 0:
                b1 = b;
                break;
            case 1:
                b1 = b * 0.001;
                break;
            case 2:
                b1 = b * 1E-9;
                break;
            case 3:
                b1 = b * 6.10237441E-5;
                break;
            case 4:
                b1 = b * 3.53146667E-8;
                break;
            case 5:
                b1 = b * 1.30795062E-9;
                break;
            case 6:
                b1 = b * 0.000001;
                break;
            case 7:
                b1 = b * 2.64172052E-7;
                break;
            case 8:
                b1 = b * 2.19969248E-7;
                break;
            case 9:
                b1 = b * 3.53146667E-10;
                break;
        }

        // same conversion for c
        switch (firstNum) {
            case 0:
                c1 = c;
                break;
            case 1:
                c1 = c * 0.001;
                break;
            case 2:
                c1 = c * 1E-9;
                break;
            case 3:
                c1 = c * 6.10237441E-5;
                break;
            case 4:
                c1 = c * 3.53146667E-8;
                break;
            case 5:
                c1 = c * 1.30795062E-9;
                break;
            case 6:
                c1 = c * 0.000001;
                break;
            case 7:
                c1 = c * 2.64172052E-7;
                break;
            case 8:
                c1 = c * 2.19969248E-7;
                break;
            case 9:
                c1 = c * 3.53146667E-10;
                break;
        }

        String s1 = formatNumber(String.valueOf(a1));
        tv1.setText(addCommas(s1));

        String s2 = formatNumber(String.valueOf(b1));
        t1.setText(addCommas(s2));

        String s3 = formatNumber(String.valueOf(c1));
        area.setText(addCommas(s3));

        // Parsed only when tempNum is 0, where Double.parseDouble throws NumberFormatException if
        // f3 is empty or not a number.
        String fr = ViewUtils.replaceInText(f3, ",", "");

            // tempNum 0 takes the typed density, otherwise the density table is used
            if (tempNum == 0) {
                // The typed density is scaled by the categoryId factor; for example, categoryId 1
                // with 1000 typed gives totalPowerVar = 1.
                if (categoryId == 0) {
                    final double square_length = Double.parseDouble(fr);
                    totalPowerVar = (square_length);

                } else if (categoryId == 1) {
                    final double square_length = Double.parseDouble(fr);
                    final double standardValue = square_length * 0.001;
                    totalPowerVar = (standardValue);


                } else if (categoryId == 2) {
                    final double square_length = Double.parseDouble(fr);
                    final double standardValue = square_length * 0.0160184633;
                    totalPowerVar = (standardValue);


                }
            } else if (tempNum > 0) {
                // The two factors applied to each table value multiply to about one (1000 × 0.001
                // = 1 and 62.427961 × 0.0160184633 ≈ 1.0000), and cat[0] is never read here
                // because tempNum 0 takes the typed value.
                if (categoryId == 0) {
                    final double square_length = cat[tempNum];
                    totalPowerVar = square_length;
                } else if (categoryId == 1) {
                    final double square_length = ViewUtils.multiply(cat[tempNum], 1000.0);
                    final double standardValue = square_length * 0.001;
                    totalPowerVar = (standardValue);
                } else if (categoryId == 2) {
                    final double square_length = ViewUtils.multiply(cat[tempNum], 62.427961);
                    final double standardValue = square_length * 0.0160184633;
                    totalPowerVar = (standardValue);
                }
            }

            // m feeds priceUnitId cases 0–5; b is unboxed in every lastNum case below, so it must
            // be non-null by this point.
            m = CalcHelpers.multiplyBoxedDoubles(totalPowerVar, b);


            // lb shows totalPowerVar × b times the lastNum factor; for example, totalPowerVar 1000
            // and b 2 with lastNum 1 give 2000 × 0.001 = 2.
            switch (lastNum) {
                case 0:
                    final double thic1 = b;
                    final double s5 = totalPowerVar * thic1;
                    final String s6 = formatNumber(String.valueOf(s5));
                    lb.setText(addCommas(s6));
                    break;
                case 1:
                    final double wight1 = totalPowerVar * b;
                    final double value1 = wight1 * 0.001;
                    final String s7 = formatNumber(String.valueOf(value1));
                    lb.setText(addCommas(s7));
                    break;
                case 2:
                    final double wight11 = totalPowerVar * b;
                    final double value11 = wight11 * 0.000001;
                    final String s8 = formatNumber(String.valueOf(value11));
                    lb.setText(addCommas(s8));
                    break;
                case 3:
                    final double wight111 = b;
                    final double value111 = (totalPowerVar * wight111) * 1E-9;
                    final String s9 = formatNumber(String.valueOf(value111));
                    lb.setText(addCommas(s9));
                    break;
                case 4:
                    final double wight1111 = totalPowerVar * b;
                    final double value1111 = wight1111 * 3.52739619E-5;
                    final String s10 = formatNumber(String.valueOf(value1111));
                    lb.setText(addCommas(s10));
                    break;
                case 5:
                    final double wight11111 = totalPowerVar * b;
                    final double value11111 = wight11111 * 0.00000220462262;
                    final String s11 = formatNumber(String.valueOf(value11111));
                    lb.setText(addCommas(s11));
                    break;
            }

            String quan = ViewUtils.replaceInText(quantityInput, ",", "");

            // A non-empty quantity multiplies either m or b and then the priceUnitId factor; for
            // example, quantity 3, m 2000 and priceUnitId 1 give 6000 × 0.001 = 6.
            if (quan.length() != 0) {
            // units 0-5 scale the mass m, units 6-13 scale b
            switch (priceUnitId) {
                case 0:
                    double result = Double.parseDouble(quan) * m;
                    String value = String.valueOf(result);
                    final String s16 = formatNumber(value);
                    totalText.setText(addCommas(s16));

                    break;
                case 1:
                    double result0 = m * Double.parseDouble(quan);
                    String value0 = String.valueOf(result0 * 0.001);
                    final String s18 = formatNumber(value0);
                    totalText.setText(addCommas(s18));

                    break;
                case 2:
                    double result1 = m * Double.parseDouble(quan);
                    String value1 = String.valueOf(result1 * 0.000001);
                    final String s20 = formatNumber(value1);
                    totalText.setText(addCommas(s20));

                    break;
                case 3:


                    double result3 = (m * Double.parseDouble(quan)) * 1E-9;
                    String value3 = String.valueOf(result3);
                    final String s24 = formatNumber(value3);
                    totalText.setText(addCommas(s24));

                    break;
                case 4:


                    double result4 = m * Double.parseDouble(quan);
                    String value4 = String.valueOf(result4 * 3.52739619E-5);
                    final String s26 = formatNumber(value4);
                    totalText.setText(addCommas(s26));

                    break;
                case 5:


                    double result5 = m * Double.parseDouble(quan);
                    String value5 = String.valueOf(result5 * 0.00000220462262);
                    final String s28 = formatNumber(value5);
                    totalText.setText(addCommas(s28));

                    break;
                // Cases 6–13 reuse the factors of firstNum cases 6, 2, 3, 4, 5, 7, 8 and 9 in that
                // order, applied to the rescaled b rather than to the converted b1.
                case 6:


                    double result6 = b * Double.parseDouble(quan);
                    String value6 = String.valueOf(result6 * 0.000001);
                    final String s30 = formatNumber(value6);
                    totalText.setText(addCommas(s30));

                    break;
                case 7:


                    double result7 = (b * Double.parseDouble(quan)) * 1.0E-9;
                    String value7 = String.valueOf(result7);
                    final String s32 = formatNumber(value7);
                    totalText.setText(addCommas(s32));

                    break;
                case 8:


                    double result8 = b * Double.parseDouble(quan);
                    String value8 = String.valueOf(result8 * 6.10237441E-5);
                    final String s34 = formatNumber(value8);
                    totalText.setText(addCommas(s34));

                    break;
                case 9:


                    double result9 = b * Double.parseDouble(quan);
                    String value9 = String.valueOf(result9 * 3.53146667E-8);
                    final String s36 = formatNumber(value9);
                    totalText.setText(addCommas(s36));

                    break;
                case 10:


                    double result10 = b * Double.parseDouble(quan);
                    String value10 = String.valueOf(result10 * 1.30795062E-9);
                    final String s38 = formatNumber(value10);
                    totalText.setText(addCommas(s38));

                    break;
                case 11:


                    double result11 = b * Double.parseDouble(quan);
                    String value11 = String.valueOf(result11 * 2.64172052E-7);
                    final String s40 = formatNumber(value11);
                    totalText.setText(addCommas(s40));

                    break;
                case 12:


                    double result12 = b * Double.parseDouble(quan);
                    String value12 = String.valueOf(result12 * 2.19969248E-7);
                    final String s42 = formatNumber(value12);
                    totalText.setText(addCommas(s42));

                    break;
                case 13:

                    double result13 = b * Double.parseDouble(quan);
                    String value13 = String.valueOf(result13 * 3.53146667E-10);
                    final String s44 = formatNumber(value13);
                    totalText.setText(addCommas(s44));

                    break;
                // Any other priceUnitId shows a formatted zero instead of leaving the old total on
                // screen.
                default:
                    Double zero = 0.0;
                    final String s46 = formatNumber(String.valueOf(zero));
                    totalText.setText(addCommas(s46));

                    break;

            }
            } else if (quan.length() == 0 || Double.parseDouble(quan) == 0.0) {
                // Reached only with an empty quan: the length test settles the || on its own, so
                // parseDouble never runs on empty text, and the field is reset to "0" while the
                // total is blanked.
                quantityInput.setText("0");
                totalText.setText("");
            }

    }

    /**
     * Copies tv1's value without its grouping commas and toasts it with a confirmation, or toasts
     * "Empty calculation" and copies nothing when tv1 is empty; only tv1 is copied, not the other
     * results.
     */
    public void clipboard_button(View view) {

        onButtonPressed();
        String copiedText = "Empty calculation";
        if (tv1.getText().length() != 0) {
            final String s6 = CalcHelpers.replaceInText(tv1, ",", "");
            // The "clipboard" string is the service name held by Context.CLIPBOARD_SERVICE.
            ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard");
            ClipData clip = ClipData.newPlainText("text", s6);
            clipboard.setPrimaryClip(clip);
            copiedText = s6 + "\nCopied to clipboard";

        }
        Toast.makeText(Engineer_tank_volume.this,copiedText,Toast.LENGTH_SHORT).show();
    }

}
