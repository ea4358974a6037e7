package com.nordanex.smartcalculatorallinonecalculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;

/**
 * Activity whose public handlers each take a single View, the form used for click handlers bound
 * by name; the view argument is never read. Digit and symbol buttons append text through
 * appendToInput, and the screen buttons call prepareSelection before launchSelection with a fixed
 * id.
 */
public class MainActivity extends BaseActivity {

	public boolean bannerAdsDisabled = false;

	/** Main Value Screen */
	public EditText inputField;
	public TextView expressionText;
	/**
	 * Removed from the text before re-formatting and put back by insertSeparators, so grouping
	 * already shown is never counted twice.
	 */
	public String groupSeparator = "";
	/**
	 * When false, number runs still go through truncateDecimals but get no group separators.
	 */
	public boolean commaAllowed = true;

	public int lightTextColor;

	/** Power mode: 2 -> square, 3 -> cube, 4 -> inverse, otherwise free exponent */
	public int angleMode = 1;

	public void tank_volume_open_button_4(View v) {
		prepareSelection();
		// tank_volume_open_button_N opens id 80 + N, so button_4 opens 84.
		launchSelection(84);
	}

	public void tank_volume_open_button_5(View v) {
		prepareSelection();
		launchSelection(85);
	}

	public void tank_volume_open_button_6(View v) {
		prepareSelection();
		launchSelection(86);
	}

	public void tank_volume_open_button_7(View v) {
		prepareSelection();
		launchSelection(87);
	}

	public void tank_volume_open_button_8(View v) {
		prepareSelection();
		launchSelection(88);
	}

	public void tank_volume_open_button_9(View v) {
		prepareSelection();
		launchSelection(89);
	}

	public void tenxbutton_push(View v) {
		String multyTxt = getResources().getString(R.string.multiplyText);
		// Leaves the exponent parenthesis open for the user to finish, so 5 becomes 5, the
		// multiply text, then 10^(.
		appendToInput(multyTxt + "10^(");
	}

	public void threebutton_push(View v) {
		appendToInput(getResources().getString(R.string.threeText));
	}

	public void triangle_calculator_open_button_0(View v) {
		prepareSelection();
		// triangle_calculator_open_button_N opens id 107 + N, so button_10 opens 117. The method
		// order here is alphabetical, not numeric.
		launchSelection(107);
	}

	public void triangle_calculator_open_button_1(View v) {
		prepareSelection();
		launchSelection(108);
	}

	public void triangle_calculator_open_button_10(View v) {
		prepareSelection();
		launchSelection(117);
	}

	public void triangle_calculator_open_button_11(View v) {
		prepareSelection();
		launchSelection(118);
	}

	public void triangle_calculator_open_button_12(View v) {
		prepareSelection();
		launchSelection(119);
	}

	public void triangle_calculator_open_button_13(View v) {
		prepareSelection();
		launchSelection(120);
	}

	public void triangle_calculator_open_button_14(View v) {
		prepareSelection();
		launchSelection(121);
	}

	public void triangle_calculator_open_button_15(View v) {
		prepareSelection();
		launchSelection(122);
	}

	public void triangle_calculator_open_button_16(View v) {
		prepareSelection();
		launchSelection(123);
	}

	public void triangle_calculator_open_button_17(View v) {
		prepareSelection();
		launchSelection(124);
	}

	public void triangle_calculator_open_button_18(View v) {
		prepareSelection();
		launchSelection(125);
	}

	public void triangle_calculator_open_button_2(View v) {
		prepareSelection();
		launchSelection(109);
	}

	public void triangle_calculator_open_button_3(View v) {
		prepareSelection();
		launchSelection(110);
	}

	public void triangle_calculator_open_button_4(View v) {
		prepareSelection();
		launchSelection(111);
	}

	public void triangle_calculator_open_button_5(View v) {
		prepareSelection();
		launchSelection(112);
	}

	public void triangle_calculator_open_button_6(View v) {
		prepareSelection();
		launchSelection(113);
	}

	public void triangle_calculator_open_button_7(View v) {
		prepareSelection();
		launchSelection(114);
	}

	public void triangle_calculator_open_button_8(View v) {
		prepareSelection();
		launchSelection(115);
	}

	public void triangle_calculator_open_button_9(View v) {
		prepareSelection();
		launchSelection(116);
	}

	public void twobutton_push(View v) {
		appendToInput(getResources().getString(R.string.twoText));
	}

	/**
	 * The unit converter ids do not follow name order: distance, temperature and speed take 233 to
	 * 235, and frequency (245) comes before force (246).
	 */
	public void uc_accelration_button_push(View v) {
		prepareSelection();
		launchSelection(236);
	}

	public void uc_angle_button_push(View v) {
		prepareSelection();
		launchSelection(237);
	}

	public void uc_area_button_push(View v) {
		prepareSelection();
		launchSelection(238);
	}

	public void uc_cooking_1_button_push(View v) {
		prepareSelection();
		launchSelection(239);
	}

	public void uc_datastorage_button_push(View v) {
		prepareSelection();
		launchSelection(240);
	}

	public void uc_datatransfer_button_push(View v) {
		prepareSelection();
		launchSelection(241);
	}

	public void uc_density_button_push(View v) {
		prepareSelection();
		launchSelection(242);
	}

	public void uc_distance_button_push(View v) {
		prepareSelection();
		launchSelection(233);
	}

	public void uc_energy_button_push(View v) {
		prepareSelection();
		launchSelection(243);
	}

	public void uc_flowvolume_button_push(View v) {
		prepareSelection();
		launchSelection(244);
	}

	public void uc_force_button_push(View v) {
		prepareSelection();
		launchSelection(246);
	}

	public void uc_frequency_button_push(View v) {
		prepareSelection();
		launchSelection(245);
	}

	public void uc_fueleconomy_button_push(View v) {
		prepareSelection();
		launchSelection(247);
	}

	public void uc_mass_button_push(View v) {
		prepareSelection();
		launchSelection(248);
	}

	public void uc_power_button_push(View v) {
		prepareSelection();
		launchSelection(249);
	}

	public void uc_pressure_button_push(View v) {
		prepareSelection();
		launchSelection(250);
	}

	public void uc_speed_button_push(View v) {
		prepareSelection();
		launchSelection(235);
	}

	public void uc_temperature_button_push(View v) {
		prepareSelection();
		launchSelection(234);
	}

	public void uc_time_button_push(View v) {
		prepareSelection();
		launchSelection(251);
	}

	public void uc_torque_button_push(View v) {
		prepareSelection();
		launchSelection(252);
	}

	public void uc_volume_button_push(View v) {
		prepareSelection();
		launchSelection(253);
	}

	public void underrootbutton_push(View v) {
		// Opens a parenthesis that the user is expected to close.
		appendToInput("√(");
	}

	/** Re-formats the number groups in the input field. */
	public final void convertInputText() {
		String valueAll = "";
		StringBuilder s = new StringBuilder("");
		if (commaAllowed) {
			String textInput = inputField.getText().toString();
			// Old separators must go first, or a grouped number would split into several runs that
			// are each grouped on their own.
			textInput = textInput.replace(groupSeparator, "");
			// Splits only where a digit-or-dot run meets any other character, keeping every
			// character. For example, 1234+5.6 gives 1234, + and 5.6.
			String[] parts = textInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].matches("[0-9.]+")) {
					valueAll = (truncateDecimals(parts[i]));
					valueAll = (insertSeparators(valueAll));
				} else if (parts[i].matches("[0-9]+") && !(parts[i].contains("."))) {
					valueAll = (String) parts[i];
					valueAll = (insertSeparators(valueAll));
				} else {
					valueAll = (String) parts[i];
				}
				s.append(valueAll);
			}
			// After the loop the builder holds every part in its original order, so the output
			// keeps the input's length apart from separators.
			valueAll = s.toString();
		} else {
			String textInput = inputField.getText().toString();
			textInput = textInput.replace(groupSeparator, "");
			String[] parts = textInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].matches("[0-9.]+")) {
					valueAll = (truncateDecimals(parts[i]));
				} else if (parts[i].matches("[0-9]+") && !(parts[i].contains("."))) {
					valueAll = (String) parts[i];
				} else {
					valueAll = (String) parts[i];
				}
				s.append(valueAll);
				// Refreshed on every pass, so after the loop valueAll already holds the whole
				// joined text.
				valueAll = s.toString();
			}
		}
		inputField.setText(valueAll);
		// setText moves the caret, so it is put back at the end so that the next appended key
		// lands after the number.
		inputField.setSelection(inputField.length());
		// Runs after setText so the size is based on the re-formatted string, separators included.
		adjustDisplayTextSize(inputField.getText().toString());
	}

	public void volume_open_button_0(View v) {
		prepareSelection();
		// volume_open_button_N opens id 38 + N, so button_10 opens 48 and button_41 opens 79.
		launchSelection(38);
	}

	public void volume_open_button_1(View v) {
		prepareSelection();
		launchSelection(39);
	}

	public void volume_open_button_10(View v) {
		prepareSelection();
		launchSelection(48);
	}

	public void volume_open_button_11(View v) {
		prepareSelection();
		launchSelection(49);
	}

	public void volume_open_button_12(View v) {
		prepareSelection();
		launchSelection(50);
	}

	public void volume_open_button_13(View v) {
		prepareSelection();
		launchSelection(51);
	}

	public void volume_open_button_14(View v) {
		prepareSelection();
		launchSelection(52);
	}

	public void volume_open_button_15(View v) {
		prepareSelection();
		launchSelection(53);
	}

	public void volume_open_button_16(View v) {
		prepareSelection();
		launchSelection(54);
	}

	public void volume_open_button_17(View v) {
		prepareSelection();
		launchSelection(55);
	}

	public void volume_open_button_18(View v) {
		prepareSelection();
		launchSelection(56);
	}

	public void volume_open_button_19(View v) {
		prepareSelection();
		launchSelection(57);
	}

	public void volume_open_button_2(View v) {
		prepareSelection();
		launchSelection(40);
	}

	public void volume_open_button_20(View v) {
		prepareSelection();
		launchSelection(58);
	}

	public void volume_open_button_21(View v) {
		prepareSelection();
		launchSelection(59);
	}

	public void volume_open_button_22(View v) {
		prepareSelection();
		launchSelection(60);
	}

	public void volume_open_button_23(View v) {
		prepareSelection();
		launchSelection(61);
	}

	public void volume_open_button_24(View v) {
		prepareSelection();
		launchSelection(62);
	}

	public void volume_open_button_25(View v) {
		prepareSelection();
		launchSelection(63);
	}

	public void volume_open_button_26(View v) {
		prepareSelection();
		launchSelection(64);
	}

	public void volume_open_button_27(View v) {
		prepareSelection();
		launchSelection(65);
	}

	public void volume_open_button_28(View v) {
		prepareSelection();
		launchSelection(66);
	}

	public void volume_open_button_29(View v) {
		prepareSelection();
		launchSelection(67);
	}

	public void volume_open_button_3(View v) {
		prepareSelection();
		launchSelection(41);
	}

	public void volume_open_button_30(View v) {
		prepareSelection();
		launchSelection(68);
	}

	public void volume_open_button_31(View v) {
		prepareSelection();
		launchSelection(69);
	}

	public void volume_open_button_32(View v) {
		prepareSelection();
		launchSelection(70);
	}

	public void volume_open_button_33(View v) {
		prepareSelection();
		launchSelection(71);
	}

	public void volume_open_button_34(View v) {
		prepareSelection();
		launchSelection(72);
	}

	public void volume_open_button_35(View v) {
		prepareSelection();
		launchSelection(73);
	}

	public void volume_open_button_36(View v) {
		prepareSelection();
		launchSelection(74);
	}

	public void volume_open_button_37(View v) {
		prepareSelection();
		launchSelection(75);
	}

	public void volume_open_button_38(View v) {
		prepareSelection();
		launchSelection(76);
	}

	public void volume_open_button_39(View v) {
		prepareSelection();
		launchSelection(77);
	}

	public void volume_open_button_4(View v) {
		prepareSelection();
		launchSelection(42);
	}

	public void volume_open_button_40(View v) {
		prepareSelection();
		launchSelection(78);
	}

	public void volume_open_button_41(View v) {
		prepareSelection();
		launchSelection(79);
	}

	public void volume_open_button_5(View v) {
		prepareSelection();
		launchSelection(43);
	}

	public void volume_open_button_6(View v) {
		prepareSelection();
		launchSelection(44);
	}

	public void volume_open_button_7(View v) {
		prepareSelection();
		launchSelection(45);
	}

	public void volume_open_button_8(View v) {
		prepareSelection();
		launchSelection(46);
	}

	public void volume_open_button_9(View v) {
		prepareSelection();
		launchSelection(47);
	}

	/** Re-formats the number groups in the expression text. */
	public final void convertResultText() {
		String valueAll = "";
		StringBuilder s = new StringBuilder("");
		if (commaAllowed) {
			String textInput = expressionText.getText().toString();
			textInput = textInput.replace(groupSeparator, "");
			String[] parts = textInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].matches("[0-9.]+")) {
					valueAll = (truncateDecimals(parts[i]));
					valueAll = (insertSeparators(valueAll));
				} else if (parts[i].matches("[0-9]+") && !(parts[i].contains("."))) {
					valueAll = (String) parts[i];
					valueAll = (insertSeparators(valueAll));
				} else {
					valueAll = (String) parts[i];
				}
				s.append(valueAll);
			}
			valueAll = s.toString();
		} else {
			String textInput = expressionText.getText().toString();
			textInput = textInput.replace(groupSeparator, "");
			String[] parts = textInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].matches("[0-9.]+")) {
					valueAll = (truncateDecimals(parts[i]));
				} else if (parts[i].matches("[0-9]+") && !(parts[i].contains("."))) {
					valueAll = (String) parts[i];
				} else {
					valueAll = (String) parts[i];
				}
				s.append(valueAll);
				valueAll = s.toString();
			}
		}
		// Always rewrites the view, even when the formatted text is unchanged.
		expressionText.setText(valueAll);
	}

	public void wall_tiles_button(View v) {
		prepareSelection();
		launchSelection(175);
	}

	public void xpowerybutton_push(View v) {
		// Any mode other than 2, 3 or 4, including the default of 1, leaves the exponent
		// parenthesis open for the user to type.
		if (angleMode == 2)
			appendToInput("^(2)");
		else if (angleMode == 3)
			appendToInput("^(3)");
		else if (angleMode == 4)
			appendToInput("^(-1)");
		else
			appendToInput("^(");
	}

	public void zerobutton_push(View v) {
		appendToInput(getResources().getString(R.string.zeroText));
	}

}
