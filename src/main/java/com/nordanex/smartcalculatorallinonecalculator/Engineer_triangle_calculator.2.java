/*
 * An Android activity that works out a triangle's perimeter and area from a side length typed into
 * the first input field. Each calculate method runs the same steps. It fills empty fields with "0"
 * and evaluates any arithmetic the user typed. It converts the length to the base unit chosen by
 * unit_position[0], applies a shape-specific formula, and then scales each result to its own
 * output unit before writing it to result_view[8] and result_view[9]. The fields are shared state,
 * so view, result_view and unit_position must be filled in before a calculation runs. groupDigits
 * and trimDecimal are the string helpers used to shape numbers for display.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;

import calc.ExpressionEvaluator;
import calc.AppState;

public class Engineer_triangle_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener{
	/**
	 * groupDigits inserts this between digit groups and moves its insert index as if it is exactly
	 * one character long; it starts empty until assigned.
	 */
	public String groupSeparator = "";
	/**
	 * A value of 1 selects groups of three digits; any other value, including the starting 2,
	 * selects the 3,2,2 layout.
	 */
	public int groupingStyle = 2;

	/**
	 * Only slots 8 (perimeter) and 9 (area) are written here, so those two must be non-null before
	 * either calculate method runs.
	 */
	public final TextView[] result_view = {null, null, null, null, null, null, null, null, null, null};
	/**
	 * The calculate methods read and rewrite slots 0 to 2, so a null in any of those throws
	 * NullPointerException.
	 */
	public final EditText[] view = {null, null, null, null, null, null};
	/**
	 * Index 0 picks the unit of the entered length, index 2 the perimeter output unit and index 3
	 * the area output unit, each 0 to 9 to match the switch cases; index 1 is not read here.
	 */
	public final int[] unit_position = {2, 0, 2, 2};
	/**
	 * This is scratch space that is overwritten on every run; only index 0 feeds the results.
	 */
	public final String[] unit_value = {"", "", "", "", "", ""};

	public final void calculateEquilateral(){
		// The flag is raised at the start and is not cleared anywhere in this method.
		AppState.calculating = true;
		// Empty fields become "0" so the parsing steps below always have a number to work on.
		for (int i=0;i<3;i++) { if (view[i].length() == 0) { view[i].setText("0"); }}
		for (int i=0;i<3;i++){
			// A field is reset to "0" when pt0.j returns 2 or more for its text and the text holds
			// none of ÷ × * / + -.
			if (pt0.j(view[i].getText().toString(), ".", "", view[i].getText().toString().length()) >= 2 && !view[i].getText().toString().matches(".*[÷×*/+-].*")) {
				view[i].setText("0");
			}
		}

		// === converting to correct value === //
		for (int i=0;i<3;i++){
			// π becomes a literal and commas are stripped so that grouped display text parses,
			// while ÷ and × become operators the evaluator reads.
			unit_value[i] = (String.valueOf(view[i].getText()));
			unit_value[i] = unit_value[i].replaceAll("π","3.141592653");
			unit_value[i] = unit_value[i].replaceAll(",", "");
			unit_value[i] = unit_value[i].replaceAll("÷", "/");
			unit_value[i] = unit_value[i].replaceAll("×", "*");
			// The class includes '-', so a plain negative number such as "-5" also goes through
			// the evaluator, and the result is written back to the field in display form.
			if(unit_value[i].matches(".*[÷×*/+-].*")){
				unit_value[i] = String.valueOf(new ExpressionEvaluator(unit_value[i]).evaluate());
				unit_value[i] = trimDecimal(unit_value[i]);
				view[i].setText(formatNumber(unit_value[i]));
			}
		}
		// convert the entered length from the selected input unit to the base unit
		switch (unit_position[0]) {
			case 0:
				unit_value[0] = (unit_value[0]);
				break;
			case 1:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-1);
				break;
			case 2:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-3);
				break;
			case 3:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-6);
				break;
			case 4:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 3.93700787E-2);
				break;
			case 5:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 3.2808399E-3);
				break;
			case 6:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1.0936133E-3);
				break;
			case 7:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 6.21371192E-7);
				break;
			case 8:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 4.97096954E-5);
				break;
			case 9:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 4.97096954E-6);
				break;
		}

		double perimeter = 0;
		// The perimeter is the side times 2.0; a side of 5 at input and output index 0 gives 10.
		perimeter = CalcHelpers.multiplyStringAsDouble(unit_value[0], 2.0);

		// convert the result to the selected output unit; an unknown unit gives 0
		switch (unit_position[2]) {
			case 0:
				perimeter = perimeter;
				break;
			case 1:
				perimeter = perimeter * 1E-1;
				break;
			case 2:
				perimeter = perimeter * 1E-3;
				break;
			case 3:
				perimeter = perimeter * 1E-6;
				break;
			case 4:
				perimeter = perimeter * 3.93700787E-2;
				break;
			case 5:
				perimeter = perimeter * 3.2808399E-3;
				break;
			case 6:
				perimeter = perimeter * 1.0936133E-3;
				break;
			case 7:
				perimeter  = perimeter * 6.21371192E-7;
				break;
			case 8:
				perimeter = perimeter * 4.97096954E-5;
				break;
			case 9:
				perimeter = perimeter * 4.97096954E-6;
				break;
			default:
				perimeter = 0;
				break;
		}
		// The double is turned into text, trimmed and grouped before it is shown.
		String mActualAnswer = String.valueOf(perimeter);
		mActualAnswer = trimDecimalZeros(mActualAnswer);
		result_view[8].setText(formatNumber(mActualAnswer));

		double area = 0;

		// Double.parseDouble throws NumberFormatException if unit_value[0] is not numeric text.
		// For a side of 1 at index 0, the area is 1 × 0.8660254037844386 × 2 ≈ 1.7320508.
		area = Double.parseDouble(unit_value[0]) * 0.8660254037844386 * 2;

		// The area is scaled by the same factor table as the perimeter, but the index comes from
		// unit_position[3].
		switch (unit_position[3]) {
			case 0:
				area = area;
				break;
			case 1:
				area = area * 1E-1;
				break;
			case 2:
				area = area * 1E-3;
				break;
			case 3:
				area = area * 1E-6;
				break;
			case 4:
				area = area * 3.93700787E-2;
				break;
			case 5:
				area = area * 3.2808399E-3;
				break;
			case 6:
				area = area * 1.0936133E-3;
				break;
			case 7:
				area  = area * 6.21371192E-7;
				break;
			case 8:
				area = area * 4.97096954E-5;
				break;
			case 9:
				area = area * 4.97096954E-6;
				break;
			default:
				area = 0;
				break;
		}
		String mActualAnswer2 = String.valueOf(area);
		mActualAnswer2 = trimDecimalZeros(mActualAnswer2);
		result_view[9].setText(formatNumber(mActualAnswer2));
	}

	/**
	 * This uses the same input pipeline and unit tables as calculateEquilateral, and only the two
	 * formulas differ, so a change to any shared step belongs in both methods.
	 */
	public final void calculateIsosceles(){
		AppState.calculating = true;
		for (int i=0;i<3;i++) { if (view[i].length() == 0) { view[i].setText("0"); }}
		for (int i=0;i<3;i++){
			if (pt0.j(view[i].getText().toString(), ".", "", view[i].getText().toString().length()) >= 2 && !view[i].getText().toString().matches(".*[÷×*/+-].*")) {
				view[i].setText("0");
			}
		}

		// === converting to correct value === //
		for (int i=0;i<3;i++){
			unit_value[i] = (String.valueOf(view[i].getText()));
			unit_value[i] = unit_value[i].replaceAll("π","3.141592653");
			unit_value[i] = unit_value[i].replaceAll(",", "");
			unit_value[i] = unit_value[i].replaceAll("÷", "/");
			unit_value[i] = unit_value[i].replaceAll("×", "*");
			if(unit_value[i].matches(".*[÷×*/+-].*")){
				unit_value[i] = String.valueOf(new ExpressionEvaluator(unit_value[i]).evaluate());
				unit_value[i] = trimDecimal(unit_value[i]);
				view[i].setText(formatNumber(unit_value[i]));
			}
		}
		// convert the entered length from the selected input unit to the base unit
		switch (unit_position[0]) {
			case 0:
				unit_value[0] = (unit_value[0]);
				break;
			case 1:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-1);
				break;
			case 2:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-3);
				break;
			case 3:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-6);
				break;
			case 4:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 3.93700787E-2);
				break;
			case 5:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 3.2808399E-3);
				break;
			case 6:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1.0936133E-3);
				break;
			case 7:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 6.21371192E-7);
				break;
			case 8:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 4.97096954E-5);
				break;
			case 9:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 4.97096954E-6);
				break;
		}

		double perimeter = 0;
		// The converted side is divided by the constant and doubled; a side of 1 at index 0 gives
		// 1 / 0.76536686472 × 2 ≈ 2.6131.
		perimeter = Double.parseDouble(unit_value[0]) / 0.76536686472 * 2;

		// convert the result to the selected output unit; an unknown unit gives 0
		switch (unit_position[2]) {
			case 0:
				perimeter = perimeter;
				break;
			case 1:
				perimeter = perimeter * 1E-1;
				break;
			case 2:
				perimeter = perimeter * 1E-3;
				break;
			case 3:
				perimeter = perimeter * 1E-6;
				break;
			case 4:
				perimeter = perimeter * 3.93700787E-2;
				break;
			case 5:
				perimeter = perimeter * 3.2808399E-3;
				break;
			case 6:
				perimeter = perimeter * 1.0936133E-3;
				break;
			case 7:
				perimeter  = perimeter * 6.21371192E-7;
				break;
			case 8:
				perimeter = perimeter * 4.97096954E-5;
				break;
			case 9:
				perimeter = perimeter * 4.97096954E-6;
				break;
			default:
				perimeter = 0;
				break;
		}
		String mActualAnswer = String.valueOf(perimeter);
		mActualAnswer = trimDecimalZeros(mActualAnswer);
		result_view[8].setText(formatNumber(mActualAnswer));

		double area = 0;

		// A side of 1 at index 0 gives 1 / 0.82842712474 × 2 ≈ 2.4142.
		area = Double.parseDouble(unit_value[0]) / 0.82842712474 * 2;

		switch (unit_position[3]) {
			case 0:
				area = area;
				break;
			case 1:
				area = area * 1E-1;
				break;
			case 2:
				area = area * 1E-3;
				break;
			case 3:
				area = area * 1E-6;
				break;
			case 4:
				area = area * 3.93700787E-2;
				break;
			case 5:
				area = area * 3.2808399E-3;
				break;
			case 6:
				area = area * 1.0936133E-3;
				break;
			case 7:
				area  = area * 6.21371192E-7;
				break;
			case 8:
				area = area * 4.97096954E-5;
				break;
			case 9:
				area = area * 4.97096954E-6;
				break;
			default:
				area = 0;
				break;
		}
		String mActualAnswer2 = String.valueOf(area);
		mActualAnswer2 = trimDecimalZeros(mActualAnswer2);
		result_view[9].setText(formatNumber(mActualAnswer2));
	}

	/**
	 * Separators are inserted into the integer part, and the decimal part after '.' is left as it
	 * is. The layout of the first group is chosen from the integer length, and the loops step over
	 * the string as it grows.
	 */
	public final String groupDigits(String input) {
		String output = input;
		StringBuilder sb = new StringBuilder(input);
		// The integer part is the count of characters before the first '.', or the whole string
		// when there is none, so a leading sign is counted too.
		int integerLength = input.contains(".") ? input.indexOf(".") : input.length();

		if (groupingStyle == 1) {
			// International Style (3,3,3...)
			if (integerLength >= 0 && integerLength <= 3) {
				// An empty integer part gets a leading zero, so ".5" becomes "0.5"; one to three
				// characters come back unchanged.
				return integerLength == 0 ? CalcHelpers.insertAtIndex(input, 0, "0") : output;
			}
			// Lengths 4, 7, … 100 start with a one-digit group. The step of 4 covers three digits
			// plus the separator just inserted, and integerLength++ keeps the bound in line with
			// the longer string. "1234567" becomes "1,234567", then "1,234,567".
			if (integerLength == 4 || integerLength == 7 || integerLength == 10 || integerLength == 13 || integerLength == 16 || integerLength == 19 || integerLength == 22 || integerLength == 25 || integerLength == 28 || integerLength == 31 || integerLength == 34 || integerLength == 37 || integerLength == 40 || integerLength == 43 || integerLength == 46 || integerLength == 49 || integerLength == 52 || integerLength == 55 || integerLength == 58 || integerLength == 61 || integerLength == 64 || integerLength == 67 || integerLength == 70 || integerLength == 73 || integerLength == 76 || integerLength == 79 || integerLength == 82 || integerLength == 85 || integerLength == 88 || integerLength == 91 || integerLength == 94 || integerLength == 97 || integerLength == 100) {
				for (int i = 1; i < integerLength; i += 4, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				return output;
			} else if (integerLength == 5 || integerLength == 8 || integerLength == 11 || integerLength == 14 || integerLength == 17 || integerLength == 20 || integerLength == 23 || integerLength == 26 || integerLength == 29 || integerLength == 32 || integerLength == 35 || integerLength == 38 || integerLength == 41 || integerLength == 44 || integerLength == 47 || integerLength == 50 || integerLength == 53 || integerLength == 56 || integerLength == 59 || integerLength == 62 || integerLength == 65 || integerLength == 68 || integerLength == 71 || integerLength == 74 || integerLength == 77 || integerLength == 80 || integerLength == 83 || integerLength == 86 || integerLength == 89 || integerLength == 92 || integerLength == 95 || integerLength == 98 || integerLength == 101) {
				for (int i = 2; i < integerLength; i += 4, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				return output;
			} else if (integerLength == 6 || integerLength == 9 || integerLength == 12 || integerLength == 15 || integerLength == 18 || integerLength == 21 || integerLength == 24 || integerLength == 27 || integerLength == 30 || integerLength == 33 || integerLength == 36 || integerLength == 39 || integerLength == 42 || integerLength == 45 || integerLength == 48 || integerLength == 51 || integerLength == 54 || integerLength == 57 || integerLength == 60 || integerLength == 63 || integerLength == 66 || integerLength == 69 || integerLength == 72 || integerLength == 75 || integerLength == 78 || integerLength == 81 || integerLength == 84 || integerLength == 87 || integerLength == 90 || integerLength == 93 || integerLength == 96 || integerLength == 99 || integerLength == 102) {
				for (int i = 3; i < integerLength; i += 4, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				return output;
			}
		} else {
			// Indian Style (3,2,2...)
			if (integerLength >= 0 && integerLength <= 3) {
				return integerLength == 0 ? CalcHelpers.insertAtIndex(input, 0, "0") : output;
			}

			// For even lengths the loop puts a separator after every two digits starting at index
			// 1, and the one before the last digit is then deleted so that the final group holds
			// three. "123456" becomes "1,23,45,6", and deleting index 7 gives "1,23,456".
			if (integerLength == 4 || integerLength == 6 || integerLength == 8 || integerLength == 10 || integerLength == 12 || integerLength == 14 || integerLength == 16 || integerLength == 18 || integerLength == 20 || integerLength == 22 || integerLength == 24 || integerLength == 26 || integerLength == 28 || integerLength == 30 || integerLength == 32 || integerLength == 34 || integerLength == 36 || integerLength == 38 || integerLength == 40 || integerLength == 42 || integerLength == 44 || integerLength == 46 || integerLength == 48 || integerLength == 50 || integerLength == 52 || integerLength == 54 || integerLength == 56 || integerLength == 58 || integerLength == 60 || integerLength == 62 || integerLength == 64 || integerLength == 66 || integerLength == 68 || integerLength == 70 || integerLength == 72 || integerLength == 74 || integerLength == 76 || integerLength == 78 || integerLength == 80 || integerLength == 82 || integerLength == 84 || integerLength == 86 || integerLength == 88 || integerLength == 90 || integerLength == 92 || integerLength == 94 || integerLength == 96 || integerLength == 98 || integerLength == 100) {
				for (int i = 1; i < integerLength; i += 3, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				if (!output.contains(".")) {
					integerLength = output.length() - 2;
				} else {
					// The index two places before '.' holds the separator that splits off the last
					// digit: "1234.5" becomes "1,23,4.5", and deleting index 4 gives "1,234.5".
					integerLength = output.indexOf(".") - 2;
				}
				sb.deleteCharAt(integerLength);
				output = sb.toString();
				return output;
			} else if (integerLength == 5 || integerLength == 7 || integerLength == 9 || integerLength == 11 || integerLength == 13 || integerLength == 15 || integerLength == 17 || integerLength == 19 || integerLength == 21 || integerLength == 23 || integerLength == 25 || integerLength == 27 || integerLength == 29 || integerLength == 31 || integerLength == 33 || integerLength == 35 || integerLength == 37 || integerLength == 39 || integerLength == 41 || integerLength == 43 || integerLength == 45 || integerLength == 47 || integerLength == 49 || integerLength == 51 || integerLength == 53 || integerLength == 55 || integerLength == 57 || integerLength == 59 || integerLength == 61 || integerLength == 63 || integerLength == 65 || integerLength == 67 || integerLength == 69 || integerLength == 71 || integerLength == 73 || integerLength == 75 || integerLength == 77 || integerLength == 79 || integerLength == 81 || integerLength == 83 || integerLength == 85 || integerLength == 87 || integerLength == 89 || integerLength == 91 || integerLength == 93 || integerLength == 95 || integerLength == 97 || integerLength == 99 || integerLength == 101) {
				// Odd lengths start with a two-digit group: "12345" becomes "12,34,5", and
				// deleting index 5 gives "12,345".
				for (int i = 2; i < integerLength; i += 3, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				if (!output.contains(".")) {
					integerLength = output.length() - 2;
				} else {
					integerLength = output.indexOf(".") - 2;
				}
				sb.deleteCharAt(integerLength);
				output = sb.toString();
				return output;
			}
		}

		// This is reached only when the integer part is longer than the listed lengths, which is
		// over 102 characters in style 1 and over 101 otherwise.
		return "";
	}

	/**
	 * Text without '.' comes back as it is; other text is formatted with
	 * CalcHelpers.formatWithPattern using the pattern built from "#" and 4.
	 */
	public final String trimDecimal(String input) {
		return input.contains(".") ? CalcHelpers.formatWithPattern(input, CalcHelpers.buildPattern("#", 4)) : input;
	}
}
