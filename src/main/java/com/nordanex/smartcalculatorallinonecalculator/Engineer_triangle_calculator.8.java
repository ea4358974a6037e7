/*
 * Handles the equals press of a multi-mode geometry calculator screen, with the active formula
 * chosen by the `mode` field. Most branches first normalise their input fields: commas are
 * stripped, π becomes a decimal, and any arithmetic expression is evaluated and written back
 * formatted. Each branch then sets `AppState.degreeMode` from the angle-unit choice `_unit[1]` and
 * computes results. Modes 2–4 and 6 compute inline, and the other modes hand off to separate
 * methods. All branches share the parallel field arrays and the `_unit` selections. Every press
 * ends by focusing the first field, hiding the keypad and scrolling to the panel.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;
import calc.DoubleOps;
import calc.ViewTextHelpers;

import numeric.BoxedMath;

import expression.ExpressionEvaluator;
import expression.AppState;

/**
 * Keeps its working state in public arrays indexed by field position, so one `equal_button` body
 * can read, normalise and rewrite whichever fields the current `mode` uses.
 */
public class Engineer_triangle_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Read here only for the `scrolling_speed_st` duration used by the final scroll animation.
     */
    public SharedPreferences preferences;
    public ScrollView scrollView;
    public View panelView;
    public TableLayout keyboardTable;

    /**
     * Selects the `equal_button` branch. 0 and 1 share the three-known-values path, 2–4 and 6
     * compute inline, and 5 and 7–18 delegate to other methods.
     */
    public int mode = 0;

    /**
     * Output views. Only indexes 8 and 9 are written here, by the mode 6 branch.
     */
    public final TextView[] _tv_array = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Input fields. In modes 0 and 1, indexes 0–2 are flagged as sides and 3–5 as angles. Modes
     * 2–4 also write their angle results into 3, 4 and 5.
     */
    public final EditText[] _ed_array = {null, null, null, null, null, null};

    /**
     * Unit selections: `[0]` is the input length unit for mode 6, `[1]` is the angle unit (0 means
     * degrees, anything else radians), and `[2]` and `[3]` pick the mode 6 output scale factors.
     */
    public final int[] _unit = {2, 0, 2, 2};

    /**
     * Raw text buffers parallel to `_ed_array`. They hold each field after normalisation and feed
     * every parse and formula below.
     */
    public final String[] _ra_array = {"", "", "", "", "", ""};
    /**
     * Per-field "was filled" flags set on each mode 0/1 press. An empty field is cleared to false
     * before being rewritten as "0".
     */
    public final boolean[] ned = {false, false, false, false, false, false};
    /**
     * Split of `ned` into the three side fields (0–2) and the three angle fields (3–5, stored at
     * index i-3), kept in step with `ned` in the same loop.
     */
    public final boolean[] s_ned = {false, false, false};
    public final boolean[] a_ned = {false, false, false};

    /**
     * Reads the fields for the current mode and normalises them. It then either validates and
     * calls `solveTriangle`, computes triangle or sector values inline, or delegates to a per-mode
     * method. It always finishes with the shared focus, keypad and scroll steps at the end.
     */
    public void equal_button(View v) {
        // Plays feedback first, so every press gives it even when validation later rejects the
        // input.
        playFeedback();
        if(mode==0||mode==1) {

            if(mode==0){

                // Mode 0 overwrites field 4 with one of two string resources, chosen by angle
                // unit, before the read loop. The loop below then reads that text like any other
                // input.
                if(_unit[1] == 0){
                    _ed_array[4].setText(R.string.unused_6);
                }
                else if(_unit[1] != 0){
                    _ed_array[4].setText(R.string.unused_7);
                }
            }

            Double temp;
            // `filled` counts non-empty fields and `error` becomes 1 when any angle is out of
            // range. `decimalCount` starts at 1 so the expression check below needs a result of 2
            // or more from `pt0.j`.
            int error =0, decimalCount = 1;
            int filled = 0;
            for (int i = 0; i < _ed_array.length; i++) {


                // Normalise in order: strip thousands separators, then replace π with
                // 3.1415926535, so later parsing and evaluation see plain numbers.
                _ra_array[i] = _ed_array[i].getText().toString();
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.1415926535");

                // Only fields holding text count toward the three-value rule. A field that was
                // blank is set to "0" below but stays uncounted.
                if (_ra_array[i].length() !=0) {
                    ned[i] = true;
                    filled = filled + 1;
                    if(i<=2){
                        s_ned[i]=true;
                    }
                    else{
                        if(i>2) {
                            a_ned[i - 3] = true;
                            // Angle fields are parsed as they are typed. In degrees any value of
                            // 180 or more marks the input invalid, and in radians any value of
                            // 3.1415926535 or more does.
                            if (_unit[1] == 0){
                                //Degree
                                if (Double.parseDouble(_ra_array[i]) >= 180)
                                    error=1;
                            }

                            else if (_unit[1] != 0){
                                //Radian
                                if (Double.parseDouble(_ra_array[i]) >= 3.1415926535)
                                    error=1;}
                        }
                    }
                }

                // Blank fields are shown and stored as "0" so later parsing always has a number,
                // and their flags are cleared.
                if (_ra_array[i].length() == 0){
                    ned[i] = false;
                    _ed_array[i].setText("0");
                    _ra_array[i]="0";
                    if(i<=2){
                        s_ned[i]=false;
                    }
                    else{
                        if(i>2)
                            a_ned[i - 3] = false;}
                }
                // `pt0.j` is consulted only for text longer than two characters that contains a
                // dot.
                if (_ra_array[i].length() > 2 && _ra_array[i].contains(".")) {
                    int count = _ra_array[i].length();
                    decimalCount = pt0.j(_ra_array[i], ".", "", count);// counts decimal points
                }
                // The class includes '-' and '+', so even a simple signed value such as "-5" goes
                // through the evaluator. A `decimalCount` of 2 or more also forces evaluation.
                if (_ra_array[i].matches(".*[÷×*/+-].*")|| decimalCount >= 2) {
                    _ra_array[i] = _ra_array[i].replaceAll("×", "*");// × to *
                    _ra_array[i] = _ra_array[i].replaceAll("÷", "/");// ÷ to /
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    temp = expressionEvaluator.evaluate();
                    // The evaluated result replaces both the raw buffer and the visible field, so
                    // the user sees the reduced number.
                    _ra_array[i] = trimDecimal(String.valueOf(temp));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));


                }

            }


            // The degree flag is set after normalisation and before any solving, so it always
            // follows the current `_unit[1]` choice.
            if(_unit[1]==0){//Degree
                AppState.degreeMode = true;
            }


            else if(_unit[1]!=0){//Radian
                AppState.degreeMode = false;

            }


            _ed_array[0].requestFocus();
            _ed_array[0].setSelection(_ed_array[0].length());
            // Decision order matters. Exactly three fields with valid angles solves the triangle.
            // Otherwise the count messages win over the angle message, so two sides plus a 200°
            // angle reports "Required at least 3", and only three values including a 200° angle
            // reports "Invalid angle".
            if(filled==3&&error==0){
                solveTriangle();
            }
            else if(filled<3){
                Toast.makeText(this, "Required at least 3 parameter", Toast.LENGTH_SHORT).show();
            }
            else if(filled>3){
                Toast.makeText(this, "Provide only 3 parameter", Toast.LENGTH_SHORT).show();
            }
            else if(error==1){
                Toast.makeText(this, "Invalid angle", Toast.LENGTH_SHORT).show();
            }

        }
        else if(mode==2){


            // Mode 2 reads only fields 0 and 1, using field 0 as the base and field 1 as the
            // height. It repeats the same normalisation steps as modes 0/1 without the counting.
            Double temp;
            int decimalCount = 1;
            for (int i = 0; i < 2; i++) {


                _ra_array[i] = _ed_array[i].getText().toString();
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.1415926535");

                if (_ra_array[i].length() == 0){
                    _ed_array[i].setText("0");
                    _ra_array[i] = "0";
                }
                if (_ra_array[i].length() > 2 && _ra_array[i].contains(".")) {
                    int count = _ra_array[i].length();
                    decimalCount = pt0.j(_ra_array[i], ".", "", count);// counts decimal points
                }
                if (_ra_array[i].matches(".*[÷×*/+-].*")|| decimalCount >= 2) {
                    _ra_array[i] = _ra_array[i].replaceAll("×", "*");// × to *
                    _ra_array[i] = _ra_array[i].replaceAll("÷", "/");// ÷ to /
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    temp = expressionEvaluator.evaluate();
                    _ra_array[i] = trimDecimal(String.valueOf(temp));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));


                }

            }


            if(_unit[1]==0){//Degree
                AppState.degreeMode = true;
            }


            else if(_unit[1]!=0){//Radian
                AppState.degreeMode = false;

            }

            //FORMULA
            Double a1 = CalcHelpers.divideToDouble(_ra_array[0] , 2.0);
            // `b` is `a1` times itself, and `a1` is field 0 passed through `divideToDouble` with
            // 2.0.
            Double b = CalcHelpers.multiplyBoxedDoubles(a1 , a1);
            double h1 = Double.parseDouble(_ra_array[1]);
            Double c1 = CalcHelpers.multiplyStringAsDouble(_ra_array[1] , h1);
            // `c2` is `Math.sqrt(c1 + b)`. For example, with `b` = 9 and `c1` = 16 it is 5. It is
            // used for both equal sides passed to `updateTriangleSides`.
            Double c2 = Math.sqrt(c1 + b);

            // Two angles from the law of cosines, the third from the angle sum
            double d1 = Double.parseDouble(_ra_array[0]);
            // `d2` is field 0 combined with its own parsed value. It is the base term paired with
            // the side products in both angle formulas.
            Double d2 = CalcHelpers.multiplyStringAsDouble(_ra_array[0], d1);
            // `r1` and `r2` are the same product `c2`·`c2`. They are listed separately only so the
            // two angle formulas read symmetrically.
            Double r1 = CalcHelpers.multiplyBoxedDoubles(c2 , c2 );
            Double r2 = CalcHelpers.multiplyBoxedDoubles(c2 , c2 );
            Double r3 = CalcHelpers.subtractDoubles(r2 , DoubleOps.add(r1 , d2));
            // The ratio is 2·`c2`·base divided by `r3`. That quotient, not a reduced cosine, is
            // what gets wrapped in acos on the next line.
            Double r5 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(c2 , Double.parseDouble(_ra_array[0]) * 2.0), r3);
            // `appendValue` builds the text "acos(" + `r5` + ")" for `ExpressionEvaluator`, so the
            // angle goes through the same evaluator the input fields use.
            Double angle1 = new ExpressionEvaluator(CalcHelpers.appendValue(r5, new StringBuilder("acos("), ")")).evaluate();

            Double x3 = CalcHelpers.subtractDoubles(r1 , DoubleOps.add(r2 , d2));
            Double x5 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(c2 , Double.parseDouble(_ra_array[0]) * 2.0), x3);
            Double angle2 = new ExpressionEvaluator(CalcHelpers.appendValue(x5, new StringBuilder("acos("), ")")).evaluate();

            // The third angle is derived from the sum of the first two and the straight-angle
            // total: 180.0 in degrees, or the constant 3.141594 in radian mode.
            Double angle3 = CalcHelpers.subtractDoubles(BoxedMath.add(angle2, angle1), _unit[1] == 0 ? 180.0 : 3.141594);

            String angle2Text = trimDecimalZeros(String.valueOf(angle2));
            // The two `setTriangleText` calls are chained. The inner call receives `angle2`'s
            // trimmed text, field 3 and `angle1`, and the string it returns becomes the outer
            // call's input with field 4 and `angle3`. The final string is formatted into field 5.
            String resultText = ViewTextHelpers.setTriangleText(this, ViewTextHelpers.setTriangleText(this, angle2Text, _ed_array[3], angle1), _ed_array[4], angle3);

            _ed_array[5].setText(formatNumber(resultText));
            // Passes the two computed equal sides and the raw base text, so the same value `c2`
            // appears twice.
            updateTriangleSides(String.valueOf(c2), String.valueOf(c2), _ra_array[0]);
        }
        else if(mode==3){


            // Mode 3 reads fields 0–2 with the same normalise-and-evaluate steps before the
            // formula.
            Double temp;
            int decimalCount = 1;
            for (int i = 0; i < 3; i++) {


                _ra_array[i] = _ed_array[i].getText().toString();
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.1415926535");

                if (_ra_array[i].length() == 0) {
                    _ed_array[i].setText("0");
                    _ra_array[i] = "0";
                }
                if (_ra_array[i].length() > 2 && _ra_array[i].contains(".")) {
                    int count = _ra_array[i].length();
                    decimalCount = pt0.j(_ra_array[i], ".", "", count);// counts decimal points
                }
                if (_ra_array[i].matches(".*[÷×*/+-].*") || decimalCount >= 2) {
                    _ra_array[i] = _ra_array[i].replaceAll("×", "*");// × to *
                    _ra_array[i] = _ra_array[i].replaceAll("÷", "/");// ÷ to /
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    temp = expressionEvaluator.evaluate();
                    _ra_array[i] = trimDecimal(String.valueOf(temp));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));


                }

            }


            if(_unit[1]==0){//Degree
                AppState.degreeMode = true;
            }


            else if(_unit[1]!=0){//Radian
                AppState.degreeMode = false;

            }

            //FORMULA

            double h7 = Double.parseDouble(_ra_array[1]);
            // `def` is field 1 combined with its own parsed value (`h7`), and `assd` does the same
            // for field 2 (`h8`).
            Double def = CalcHelpers.multiplyStringAsDouble(_ra_array[1] , h7);

            double h8 = Double.parseDouble(_ra_array[2]);
            Double assd = CalcHelpers.multiplyStringAsDouble(_ra_array[2] , h8);
            double defValue = def;
            // `sr` is `Math.sqrt(assd + defValue)`. For example, with `assd` = 16 and `defValue` =
            // 9 it is 5. It is the first computed side.
            Double sr = Math.sqrt(assd + defValue);


            //Triangle 2
            double d1 = Double.parseDouble(_ra_array[0]);
            // The second side's horizontal term combines field 1 with field 0 through
            // `addAsDouble`, and `fd` is that value times itself.
            Double d2 = CalcHelpers.addAsDouble(_ra_array[1] , d1);
            double fd = DoubleOps.multiply(d2 , d2);
            // `sr1` is `Math.sqrt(assd + fd)`, so both computed sides share the field 2 term
            // `assd` and differ only in their horizontal term.
            Double sr1 = Math.sqrt(assd + fd);


            // Two angles from the law of cosines, the third from the angle sum
            double c2 = Double.parseDouble(_ra_array[0]);
            // `c3` is field 0 combined with its own parsed value. Like `d2` in mode 2, it is the
            // base term in both angle formulas.
            Double c3 = CalcHelpers.multiplyStringAsDouble(_ra_array[0], c2);

            Double x1 = CalcHelpers.multiplyBoxedDoubles(sr,sr);
            Double x2 = CalcHelpers.multiplyBoxedDoubles(sr1,sr1);
            // `angle1` uses `sr` as the side paired with the base in its numerator, and `angle2`
            // uses `sr1`. Each differs from the other only in which squared side is combined with
            // `c3`.
            Double x3 = CalcHelpers.subtractDoubles(x2, DoubleOps.add(x1,c3));
            Double x5 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(sr , Double.parseDouble(_ra_array[0]) * 2.0), x3);
            Double angle1 = new ExpressionEvaluator(CalcHelpers.appendValue(x5, new StringBuilder("acos("), ")")).evaluate();

            Double x8 = CalcHelpers.subtractDoubles(x1, DoubleOps.add(x2,c3));
            Double x10 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(sr1 , Double.parseDouble(_ra_array[0]) * 2.0), x8);
            Double angle2 = new ExpressionEvaluator(CalcHelpers.appendValue(x10, new StringBuilder("acos("), ")")).evaluate();

            Double angle3 = CalcHelpers.subtractDoubles(BoxedMath.add(angle2, angle1), _unit[1] == 0 ? 180.0 : 3.141594);

            String angle2Text = trimDecimalZeros(String.valueOf(angle2));
            String resultText = ViewTextHelpers.setTriangleText(this, ViewTextHelpers.setTriangleText(this, angle2Text, _ed_array[3], angle1), _ed_array[4], angle3);

            _ed_array[5].setText(formatNumber(resultText));
            // Reports the two computed sides `sr` and `sr1` alongside the raw field 0 text.
            updateTriangleSides(String.valueOf(sr), String.valueOf(sr1), _ra_array[0]);
        }
        else if(mode==4){


            // Mode 4 mirrors mode 3 step for step. The differences are that `h7` is boxed and
            // squared with `multiplyBoxedDoubles`, and the second side's horizontal term is built
            // with `subtractDoubleFromString` instead of `addAsDouble`.
            Double temp;
            int decimalCount = 1;
            for (int i = 0; i < 3; i++) {


                _ra_array[i] = _ed_array[i].getText().toString();
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.1415926535");

                if (_ra_array[i].length() == 0) {
                    _ed_array[i].setText("0");
                    _ra_array[i] = "0";
                }
                if (_ra_array[i].length() > 2 && _ra_array[i].contains(".")) {
                    int count = _ra_array[i].length();
                    decimalCount = pt0.j(_ra_array[i], ".", "", count);// counts decimal points
                }
                if (_ra_array[i].matches(".*[÷×*/+-].*") || decimalCount >= 2) {
                    _ra_array[i] = _ra_array[i].replaceAll("×", "*");// × to *
                    _ra_array[i] = _ra_array[i].replaceAll("÷", "/");// ÷ to /
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    temp = expressionEvaluator.evaluate();
                    _ra_array[i] = trimDecimal(String.valueOf(temp));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));


                }

            }


            if(_unit[1]==0){//Degree
                AppState.degreeMode = true;
            }


            else if(_unit[1]!=0){//Radian
                AppState.degreeMode = false;

            }

            //FORMULA

            Double h7 = Double.parseDouble(_ra_array[1]);
            Double def = CalcHelpers.multiplyBoxedDoubles(h7 , h7);

            double h8 = Double.parseDouble(_ra_array[2]);
            Double assd = CalcHelpers.multiplyStringAsDouble(_ra_array[2] , h8);
            double defValue = def;
            Double sr = Math.sqrt(assd + defValue);


            //Triangle 2
            double d1 = Double.parseDouble(_ra_array[0]);
            // This is the only formula difference from mode 3: fields 1 and 0 are combined with
            // `subtractDoubleFromString`. `fd` then squares the result, so its sign does not
            // affect `sr1`.
            Double d2 = CalcHelpers.subtractDoubleFromString(_ra_array[1] , d1);
            double fd = DoubleOps.multiply(d2 , d2);
            Double sr1 = Math.sqrt(assd + fd);


            // Two angles from the law of cosines, the third from the angle sum
            double c2 = Double.parseDouble(_ra_array[0]);
            Double c3 = CalcHelpers.multiplyStringAsDouble(_ra_array[0] , c2);

            Double x1 = CalcHelpers.multiplyBoxedDoubles(sr,sr);
            Double x2 = CalcHelpers.multiplyBoxedDoubles(sr1,sr1);
            Double x3 = CalcHelpers.subtractDoubles(x2, DoubleOps.add(x1,c3));
            Double x5 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(sr , Double.parseDouble(_ra_array[0]) * 2.0), x3);
            Double angle1 = new ExpressionEvaluator(CalcHelpers.appendValue(x5, new StringBuilder("acos("), ")")).evaluate();

            Double x8 = CalcHelpers.subtractDoubles(x1, DoubleOps.add(x2,c3));
            Double x10 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(sr1 , Double.parseDouble(_ra_array[0]) * 2.0), x8);
            Double angle2 = new ExpressionEvaluator(CalcHelpers.appendValue(x10, new StringBuilder("acos("), ")")).evaluate();

            Double angle3 = CalcHelpers.subtractDoubles(BoxedMath.add(angle2, angle1), _unit[1] == 0 ? 180.0 : 3.141594);

            String angle2Text = trimDecimalZeros(String.valueOf(angle2));
            String resultText = ViewTextHelpers.setTriangleText(this, ViewTextHelpers.setTriangleText(this, angle2Text, _ed_array[3], angle1), _ed_array[4], angle3);

            _ed_array[5].setText(formatNumber(resultText));
            // Same reporting as mode 3: `sr`, `sr1` and the raw field 0 text.
            updateTriangleSides(String.valueOf(sr), String.valueOf(sr1), _ra_array[0]);
        }
        else if(mode==5) {  //Conversion
            // Mode 5 does all of its own reading and output in `conversionCalc`. Only the shared
            // focus, keypad and scroll steps after the chain still run.
            conversionCalc();
        }
        else if(mode==6) {  //Sector
            // Mode 6 uses field 0 as the radius and field 1 as the angle, and writes its results
            // to `_tv_array[9]` and `[8]`. Field 2 is normalised but not used by the formulas.
            Double r;
            for (int i = 0; i < 3; i++) {
                // A blank field is shown as "0". A field without operators for which `pt0.j`
                // returns 2 or more is also reset to "0" instead of being evaluated.
                if (_ed_array[i].length() == 0) {
                    _ed_array[i].setText("0");
                }
                String abd = _ed_array[i].getText().toString();
                if (pt0.j(abd, ".", "", abd.length()) >= 2 && !abd.matches(".*[÷×*/+-].*")) {
                    _ed_array[i].setText("0");
                }
            }

            for (int i = 0; i < 3; i++) {
                _ra_array[i] = _ed_array[i].getText().toString();
                // Mode 6 substitutes π as 3.141592653 and maps × and ÷ to * and / before the
                // operator test, so the test still catches them through * and /.
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.141592653");
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("÷", "/");
                _ra_array[i] = _ra_array[i].replaceAll("×", "*");
                if (_ra_array[i].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    r = expressionEvaluator.evaluate();
                    _ra_array[i] = trimDecimal(String.valueOf(r));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));
                }
            }


            // The angle limit is inclusive: 360 degrees or 6.2831853071795 radians is accepted. On
            // rejection the radius and angle are cleared and zeroed, and the rest of the branch
            // still runs and produces zero results.
            if (_unit[1] == 0) {
                if(Double.parseDouble(_ra_array[1])>360){
                    Toast.makeText(this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                    _ed_array[0].setText("");
                    _ed_array[1].setText("");
                    _ra_array[0] = "0";
                    _ra_array[1] = "0";
                }
            } else {
                if(Double.parseDouble(_ra_array[1])>6.2831853071795){
                    Toast.makeText(this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                    _ed_array[0].setText("");
                    _ed_array[1].setText("");
                    _ra_array[0] = "0";
                    _ra_array[1] = "0";
                }
            }

            //Input 1
            switch (_unit[0]) {
                // Case 0 keeps the radius as entered. Cases 1–9 rescale it by dividing by that
                // unit's factor, and any other index leaves it unchanged.
                case 0:
                    _ra_array[0] = _ra_array[0];
                    break;
                case 1:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.1);
                    break;
                case 2:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.001);
                    break;
                case 3:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.000001);
                    break;
                case 4:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.0393700787);
                    break;
                case 5:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.0032808399);
                    break;
                case 6:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.0010936133);
                    break;
                case 7:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.000000621371192);
                    break;
                case 8:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.0000497096954);
                    break;
                case 9:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.00000497096954);
                    break;
            }

            //Input 2
            switch (_unit[1]) {
                // Radian input (case 1) is scaled by 57.2957795130823 (180/π), so the formulas
                // below always work in degrees. For example, 1.5708 becomes about 90.
                case 0:
                    _ra_array[1] = _ra_array[1];//deg
                    break;
                case 1:
                    _ra_array[1] = CalcHelpers.multiplyStringAsText(_ra_array[1], 57.2957795130823);//rad
                    break;
            }

            // `e` is the radius times 6.283185306 (2π).
            Double e = CalcHelpers.multiplyStringAsDouble(_ra_array[0], 6.283185306);//2πr
            // `ea` is the angle over 360 times `e`. For example, with radius 2 and 90°, 0.25 ×
            // 12.566 ≈ 3.1416.
            Double ea = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.divideToDouble(_ra_array[1], 360.0), e);
            Double area = 0.0;
            // `_unit[3]` selects the output factor for `ea`. An index outside 0–9 leaves the value
            // at 0.0.
            switch (_unit[3]) {
                case 0:
                    area = ea;
                    break;
                case 1:
                    area = ea * (0.1);
                    break;
                case 2:
                    area = ea * (0.001);
                    break;
                case 3:
                    area = ea * (0.000001);
                    break;
                case 4:
                    area = ea * (0.0393700787);
                    break;
                case 5:
                    area = ea * (0.0032808399);
                    break;
                case 6:
                    area = ea * (0.0010936133);
                    break;
                case 7:
                    area = ea * (0.000000621371192);
                    break;
                case 8:
                    area = ea * (0.0000497096954);
                    break;
                case 9:
                    area = ea * (0.00000497096954);
                    break;
            }
            // Trailing zeros are trimmed before formatting, and the result is written to
            // `_tv_array[9]`.
            String n = trimDecimalZeros(String.valueOf(area));
            _tv_array[9].setText(formatNumber(n));


            // `v` is the angle over 360 times 3.141592653, and `nv` is the radius times `v`. For
            // example, with radius 2 and 90° this gives `v` ≈ 0.7854 and `nv` ≈ 1.5708.
            double v = Double.parseDouble(_ra_array[1]) / 360 * 3.141592653;
            double nv = Double.parseDouble(_ra_array[0]) * v;
            // `base` combines the radius with `nv` through `multiplyStringAsDouble`, giving the
            // second result before scaling.
            Double base = CalcHelpers.multiplyStringAsDouble(_ra_array[0], nv);
            Double perimeter = 0.0;
            // `_unit[2]` selects one of sixteen factors for `base`. Any other index leaves the
            // value at 0.0.
            switch (_unit[2]) {
                case 0:
                    perimeter = base;
                    break;
                case 1:
                    perimeter = base * (0.01);
                    break;
                case 2:
                    perimeter = base * (1e-06);
                    break;
                case 3:
                    perimeter = base * (1e-12);
                    break;
                case 4:
                    perimeter = base * (0.0015500031);
                    break;
                case 5:
                    perimeter = base * (1.07639104e-05);
                    break;
                case 6:
                    perimeter = base * (1.19599005e-06);
                    break;
                case 7:
                    perimeter = base * (3.8610215854245e-13);
                    break;
                case 8:
                    perimeter = base * (2.4710436922533e-09);
                    break;
                case 9:
                    perimeter = base * (2.4710516301528e-11);
                    break;
                case 10:
                    perimeter = base * (2.47105381e-10);
                    break;
                case 11:
                    perimeter = base * (1e-10);
                    break;
                case 12:
                    perimeter = base * (1e-08);
                    break;
                case 13:
                    perimeter = base * (9.88421524e-09);
                    break;
                case 14:
                    perimeter = base * (3.95e-10);
                    break;
                case 15:
                    perimeter = base * (2.471e-08);
                    break;
            }
            // The second result is trimmed and formatted into `_tv_array[8]`.
            String n1 = trimDecimalZeros(String.valueOf(perimeter));
            _tv_array[8].setText(formatNumber(n1));
        }
        else if(mode==7) {
            // Modes 7–18 each delegate to their own method. A mode outside 0–18 computes nothing
            // and only reaches the closing steps below.
            right_triangle();
        }
        else if(mode==8) {
            triangle_angles();
        }
        else if(mode==9) {
            triangle_chord_arc();
        }
        else if(mode==10) {
            triangle_incomplete_dimenssion();
        }
        else if(mode==11) {
            triangle_area_st();
        }
        else if(mode==12) {
            triangle_side_angle2();
        }
        else if(mode==13) {
            square_rectangel();
        }
        else if(mode==14) {
            right_angle_triangle();
        }
        else if(mode==15) {
            regular_polygon();
        }
        else if(mode==16) {
            equilateral_triangle();
        }
        else if(mode==17) {
            isosceles_triangle();
        }
        else if(mode==18) {
            triangle_side_angle();
        }
        // These closing steps run for every mode: field 0 is focused with the cursor at its end,
        // and the keypad table is hidden.
        _ed_array[0].requestFocus();
        _ed_array[0].setSelection(_ed_array[0].length());
        keyboardTable.setVisibility(View.GONE);
        // The scroll view is animated to the top of `panelView`. The duration in milliseconds
        // comes from the `scrolling_speed_st` preference and defaults to 500.
        ObjectAnimator.ofInt(scrollView, "scrollY", panelView.getTop()).setDuration(preferences.getInt("scrolling_speed_st", 500)).start();


    }

}
