package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.ShareOptionClickListener3;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

public class FinaGstSimple extends BaseActivity
{

    //************* views starts**************//
    public EditText amountInput;
    public TextView gstLabel1;
    public TextView cgstRateText;
    public TextView gstLabel3;
    public TextView cgstCalculationText;
    public TextView gstAmountTwo;
    public TextView hintLabel;
    public TextView amountHintView;
    public TextView gstAmountCalculateText;
    public TableRow igstRow;
    public SharedPreferences prefs;
    //************* views ends**************//

    //************* boolean starts**************//
	public boolean darkMode = true;
    /**
     * True adds GST on top of the amount. False extracts GST from a GST-inclusive amount.
     */
    public boolean addMode = true;
	/**
	 * Enables filling of the CGST/SGST split rows in updateGstResult.
	 */
	public boolean igstVisible = false;
    //************* boolean ends**************//
    
    //************* int starts**************//
	public int decimalPlaces = 2;
    /**
     * Used as the index into gstRates, so it must be 0..3. The default 3 selects "28.0".
     */
    public int defaultDateFormat = 3;
    //************* int ends**************//

    //************* String starts**************//
	public String lastResult = "";
	/**
	 * Inserted between digit groups. Both grouping loops assume it is exactly one character.
	 */
	public String commaSeparator = "";
    //************* String ends**************//
    
    //************* Arrays starts**************//
    public final String[] gstRates = {"5.0", "12.0", "18.0", "28.0"};
	/**
	 * Only indexes 1 and 2 are read in this class.
	 */
	public final ColorStateList[] colorStateLists = new ColorStateList[3];
	public final boolean[] editTextExpansionFlags = new boolean[]{true, true};
    //************* Arrays ends**************//

    // ========= GST Simple Calculator methods Start=============
    public void open_fav_bottom_dialog(View view) {
        // Opens the favourites bottom sheet. Option buttons use listener codes 0 and 1, while the
        // share sheet uses 2 to 4, so codes must stay distinct.
        playClickFeedback();
        final Dialog fav_bottom_dialog = new Dialog(this);
        // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
        fav_bottom_dialog.requestWindowFeature(1);
        fav_bottom_dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout main_layout = (LinearLayout) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView reset_question_mark = (TextView) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = (TextView) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = (TextView) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_favourite_setup_reset_Title = (TextView) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = (View) fav_bottom_dialog.findViewById(R.id.favourite_setup_view);
        bottom_favourite_setup_reset_1.setBackgroundTintList(this.colorStateLists[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(this.colorStateLists[2]);
        bottom_favourite_setup_reset_Title.setBackgroundTintList(this.colorStateLists[1]);
        favourite_setup_view.setBackgroundTintList(this.colorStateLists[1]);
        ColorStateList colorStateList;
        if (this.darkMode) {
            getResources().getColor(R.color.black);
            reset_question_mark.setTextColor(getResources().getColor(R.color.black));
            main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In dark mode an unset flag leaves the layout's own text colour. In light mode it
            // falls back to black.
            if (this.editTextExpansionFlags[0]) {
                bottom_favourite_setup_reset_Title.setTextColor(colorStateList);
            }
            if (this.editTextExpansionFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(colorStateList);
                bottom_favourite_setup_reset_2.setTextColor(colorStateList);
            }
        } else {
            getResources().getColor(R.color.white);
            colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList gstSimpleColorStates = ActivityHelpers.gstSimpleColorStates(this, R.color.white);
            if (this.editTextExpansionFlags[0]) {
                bottom_favourite_setup_reset_Title.setTextColor(gstSimpleColorStates);
            } else {
                bottom_favourite_setup_reset_Title.setTextColor(colorStateList);
            }
            if (this.editTextExpansionFlags[1]) {
                bottom_favourite_setup_reset_2.setTextColor(gstSimpleColorStates);
                bottom_favourite_setup_reset_1.setTextColor(gstSimpleColorStates);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(colorStateList);
                bottom_favourite_setup_reset_1.setTextColor(colorStateList);
            }
        }
        bottom_favourite_setup_reset_1.setOnClickListener(new ShareOptionClickListener3(this, fav_bottom_dialog, 0));
        bottom_favourite_setup_reset_2.setOnClickListener(new ShareOptionClickListener3(this, fav_bottom_dialog, 1));
        LottieAnimationView lottieAnimationView = (LottieAnimationView) fav_bottom_dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations on each opening
        int anim_st = this.prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        // The stored index stays in 0..3, and 3 wraps back to 0. The first open reads the default
        // 0 and so plays animation_lottie_2.
        if (anim_st > 3) {
            anim_st = 0;
        }
        // The new index is stored before it is used, so the next opening moves on to the following
        // animation.
        pt0.o(this.prefs, "favourite_setup_random_anim_st", anim_st);
        int animationFileValue;
        if (anim_st == 0) {
            animationFileValue = R.raw.animation_lottie_1;
            lottieAnimationView.setAnimation(animationFileValue);
        } else if (anim_st == 1) {
            animationFileValue = R.raw.animation_lottie_2;
            lottieAnimationView.setAnimation(animationFileValue);
        } else if (anim_st == 2) {
            animationFileValue = R.raw.animation_lottie_3;
            lottieAnimationView.setAnimation(animationFileValue);
        } else if (anim_st == 3) {
            animationFileValue = R.raw.animation_lottie_4;
            lottieAnimationView.setAnimation(animationFileValue);
        }
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(fav_bottom_dialog, -1, -2), fav_bottom_dialog).windowAnimations = R.style.DialogAnimation;
        // 80 is Gravity.BOTTOM, which anchors the sheet to the bottom edge.
        fav_bottom_dialog.getWindow().setGravity(80);
    }
    
    public void share_text_image_pdf(View v) {
        // Share sheet with text, image and PDF options, sent to the shared listener as codes 2, 3
        // and 4. Colours are only overridden in dark mode.
        playClickFeedback();
        final Dialog share_dialog = new Dialog(this);
        share_dialog.requestWindowFeature(1);
        share_dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = (LinearLayout) share_dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = (LinearLayout) share_dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = (LinearLayout) share_dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = (LinearLayout) share_dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = (TextView) share_dialog.findViewById(R.id.choose_text);
        TextView text_share_text = (TextView) share_dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = (TextView) share_dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = (TextView) share_dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = (ImageView) share_dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = (ImageView) share_dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = (ImageView) share_dialog.findViewById(R.id.pdf_share_image);
        if (this.darkMode) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));
            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdf_share_image);
        }
        text_share_layout.setOnClickListener(new ShareOptionClickListener3(this, share_dialog, 2));
        image_share_layout.setOnClickListener(new ShareOptionClickListener3(this, share_dialog, 3));
        pdf_share_layout.setOnClickListener(new ShareOptionClickListener3(this, share_dialog, 4));
        share_dialog.show();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet is full width and as tall as
        // its content.
        share_dialog.getWindow().setLayout(-1, -2);
        Window share_window_dialog = share_dialog.getWindow();
        CalcHelpers.setDialogBackground(0, share_window_dialog, share_dialog).windowAnimations = R.style.DialogAnimation;
        share_dialog.getWindow().setGravity(80);
    }
    
    // Inserts the grouping separator into the integer part: groups of three when
    // decimalPlaces == 1, otherwise the two-digit (lakh/crore) grouping.
    public final String formatWithSeparators(String str) {
        // Only the digits before the first "." are grouped, and the fraction is left as it is. The
        // string is treated as having one "." at most.
        String result = str;
        StringBuilder inputString = new StringBuilder(str);
        int decimalIndex;
        if (str.contains(".")) {
            decimalIndex = str.indexOf(".");
        } else {
            decimalIndex = str.length();
        }
        if (this.decimalPlaces == 1) {
            // Integer parts of up to three digits are returned unchanged. A leading "." (index 0)
            // gets "0" inserted at index 0 instead.
            if (decimalIndex >= 0 && decimalIndex <= 3) {
                return decimalIndex == 0 ? CalcHelpers.insertAt(str, 0, "0") : result;
            }
            // Integer lengths of 4, 7, 10 … 100 (remainder 1 mod 3) fall through to the last
            // branch, which puts the first separator after one digit.
            if (decimalIndex != 4 && decimalIndex != 7 && decimalIndex != 10 && decimalIndex != 13 && decimalIndex != 16 && decimalIndex != 19 && decimalIndex != 22 && decimalIndex != 25 && decimalIndex != 28 && decimalIndex != 31 && decimalIndex != 34 && decimalIndex != 37 && decimalIndex != 40 && decimalIndex != 43 && decimalIndex != 46 && decimalIndex != 49 && decimalIndex != 52 && decimalIndex != 55 && decimalIndex != 58 && decimalIndex != 61 && decimalIndex != 64 && decimalIndex != 67 && decimalIndex != 70 && decimalIndex != 73 && decimalIndex != 76 && decimalIndex != 79 && decimalIndex != 82 && decimalIndex != 85 && decimalIndex != 88 && decimalIndex != 91 && decimalIndex != 94 && decimalIndex != 97 && decimalIndex != 100) {
                // Lengths of 5, 8 … 101 (remainder 2 mod 3) start after two digits.
                if (decimalIndex != 5 && decimalIndex != 8 && decimalIndex != 11 && decimalIndex != 14 && decimalIndex != 17 && decimalIndex != 20 && decimalIndex != 23 && decimalIndex != 26 && decimalIndex != 29 && decimalIndex != 32 && decimalIndex != 35 && decimalIndex != 38 && decimalIndex != 41 && decimalIndex != 44 && decimalIndex != 47 && decimalIndex != 50 && decimalIndex != 53 && decimalIndex != 56 && decimalIndex != 59 && decimalIndex != 62 && decimalIndex != 65 && decimalIndex != 68 && decimalIndex != 71 && decimalIndex != 74 && decimalIndex != 77 && decimalIndex != 80 && decimalIndex != 83 && decimalIndex != 86 && decimalIndex != 89 && decimalIndex != 92 && decimalIndex != 95 && decimalIndex != 98 && decimalIndex != 101) {
                    // Lengths that are multiples of 3, up to 102, start after three digits. Any
                    // integer part longer than 102 digits returns "".
                    if (decimalIndex == 6 || decimalIndex == 9 || decimalIndex == 12 || decimalIndex == 15 || decimalIndex == 18 || decimalIndex == 21 || decimalIndex == 24 || decimalIndex == 27 || decimalIndex == 30 || decimalIndex == 33 || decimalIndex == 36 || decimalIndex == 39 || decimalIndex == 42 || decimalIndex == 45 || decimalIndex == 48 || decimalIndex == 51 || decimalIndex == 54 || decimalIndex == 57 || decimalIndex == 60 || decimalIndex == 63 || decimalIndex == 66 || decimalIndex == 69 || decimalIndex == 72 || decimalIndex == 75 || decimalIndex == 78 || decimalIndex == 81 || decimalIndex == 84 || decimalIndex == 87 || decimalIndex == 90 || decimalIndex == 93 || decimalIndex == 96 || decimalIndex == 99 || decimalIndex == 102) {
                        for (int i = 3; i < decimalIndex; i += 4) {
                            inputString.insert(i, this.commaSeparator);
                            result = inputString.toString();
                            decimalIndex++;
                        }
                    } else {
                        return "";
                    }
                } else {
                    for (int i = 2; i < decimalIndex; i += 4) {
                        inputString.insert(i, this.commaSeparator);
                        result = inputString.toString();
                        decimalIndex++;
                    }
                }
            } else {
                // Example "1234567": separators go in at indexes 1 and 5, giving "1,234,567". The
                // step of 4 assumes commaSeparator is exactly one character. Incrementing
                // decimalIndex keeps the bound on the integer part as it shifts right.
                for (int i = 1; i < decimalIndex; i += 4) {
                    inputString.insert(i, this.commaSeparator);
                    result = inputString.toString();
                    decimalIndex++;
                }
            }
            return result;
        } else {
            if (decimalIndex >= 0 && decimalIndex <= 3) {
                return decimalIndex == 0 ? CalcHelpers.insertAt(str, 0, "0") : result;
            }
            // Even integer lengths from 4 to 100 go to the else branch, starting at index 1. Odd
            // lengths from 5 to 101 stay here, starting at index 2.
            if (decimalIndex != 4 && decimalIndex != 6 && decimalIndex != 8 && decimalIndex != 10 && decimalIndex != 12 && decimalIndex != 14 && decimalIndex != 16 && decimalIndex != 18 && decimalIndex != 20 && decimalIndex != 22 && decimalIndex != 24 && decimalIndex != 26 && decimalIndex != 28 && decimalIndex != 30 && decimalIndex != 32 && decimalIndex != 34 && decimalIndex != 36 && decimalIndex != 38 && decimalIndex != 40 && decimalIndex != 42 && decimalIndex != 44 && decimalIndex != 46 && decimalIndex != 48 && decimalIndex != 50 && decimalIndex != 52 && decimalIndex != 54 && decimalIndex != 56 && decimalIndex != 58 && decimalIndex != 60 && decimalIndex != 62 && decimalIndex != 64 && decimalIndex != 66 && decimalIndex != 68 && decimalIndex != 70 && decimalIndex != 72 && decimalIndex != 74 && decimalIndex != 76 && decimalIndex != 78 && decimalIndex != 80 && decimalIndex != 82 && decimalIndex != 84 && decimalIndex != 86 && decimalIndex != 88 && decimalIndex != 90 && decimalIndex != 92 && decimalIndex != 94 && decimalIndex != 96 && decimalIndex != 98 && decimalIndex != 100) {
                if (decimalIndex != 5 && decimalIndex != 7 && decimalIndex != 9 && decimalIndex != 11 && decimalIndex != 13 && decimalIndex != 15 && decimalIndex != 17 && decimalIndex != 19 && decimalIndex != 21 && decimalIndex != 23 && decimalIndex != 25 && decimalIndex != 27 && decimalIndex != 29 && decimalIndex != 31 && decimalIndex != 33 && decimalIndex != 35 && decimalIndex != 37 && decimalIndex != 39 && decimalIndex != 41 && decimalIndex != 43 && decimalIndex != 45 && decimalIndex != 47 && decimalIndex != 49 && decimalIndex != 51 && decimalIndex != 53 && decimalIndex != 55 && decimalIndex != 57 && decimalIndex != 59 && decimalIndex != 61 && decimalIndex != 63 && decimalIndex != 65 && decimalIndex != 67 && decimalIndex != 69 && decimalIndex != 71 && decimalIndex != 73 && decimalIndex != 75 && decimalIndex != 77 && decimalIndex != 79 && decimalIndex != 81 && decimalIndex != 83 && decimalIndex != 85 && decimalIndex != 87 && decimalIndex != 89 && decimalIndex != 91 && decimalIndex != 93 && decimalIndex != 95 && decimalIndex != 97 && decimalIndex != 99 && decimalIndex != 101) {
                    // An odd-length integer part of more than 101 digits returns "".
                    return "";
                }
                // Example "12345": the loop gives "12,34,5", and the deletion below turns it into
                // "12,345".
                for (int i = 2; i < decimalIndex; i += 3) {
                    inputString.insert(i, this.commaSeparator);
                    result = inputString.toString();
                    decimalIndex++;
                }
                // The last separator lands one digit too far right; drop it
                inputString.deleteCharAt(!result.contains(".") ? result.length() - 2 : result.indexOf(".") - 2);
                return inputString.toString();
            } else {
                for (int i = 1; i < decimalIndex; i += 3) {
                    inputString.insert(i, this.commaSeparator);
                    result = inputString.toString();
                    decimalIndex++;
                }
                // Example "1234": the loop gives "1,23,4". Deleting the character two before the
                // end, or two before the ".", leaves "1,234". This also relies on the separator
                // being one character.
                inputString.deleteCharAt(!result.contains(".") ? result.length() - 2 : result.indexOf(".") - 2);
                return inputString.toString();
            }
        }
    }
    
    // Recomputes the GST amount, the total and the CGST/SGST split from the amount input.
    public final void updateGstResult() {
		// Empty rate entries are restored to their defaults before any of them is indexed.
		// defaultDateFormat must stay within 0..3.
		String toStringWithoutSeparators;
		if (this.gstRates[0].length() == 0) {
			this.gstRates[0] = "5.0";
		}
		if (this.gstRates[1].length() == 0) {
			this.gstRates[1] = "12.0";
		}
		if (this.gstRates[2].length() == 0) {
			this.gstRates[2] = "18.0";
		}
		if (this.gstRates[3].length() == 0) {
			this.gstRates[3] = "28.0";
		}
		String replaceInText = ViewUtils.replaceInText(this.amountInput, ",", "");
		boolean num1_dot_mc;
		boolean num1_dot__mc;
		boolean num1_dot__dot_mc;
		boolean num2_dot__mc;
		if (replaceInText.contains(".") && replaceInText.length() >= 2 && pt0.j(ViewUtils.replaceInText(this.amountInput, ",", ""), ".", "", replaceInText.length()) >= 2) {
			num1_dot_mc = true;
		} else {
			num1_dot_mc = false;
		}
		// Set only when the whole input is a lone ".".
		if (replaceInText.contains(".") && replaceInText.length() <= 1) {
			num1_dot__mc = true;
		} else {
			num1_dot__mc = false;
		}
		if (this.gstRates[this.defaultDateFormat].contains(".") && this.gstRates[this.defaultDateFormat].length() >= 2 && pt0.j(this.gstRates[this.defaultDateFormat], ".", "", this.gstRates[this.defaultDateFormat].length()) >= 2) {
			num1_dot__dot_mc = true;
		} else {
			num1_dot__dot_mc = false;
		}
		// Set only when the selected rate is a lone ".".
		if (this.gstRates[this.defaultDateFormat].contains(".") && this.gstRates[this.defaultDateFormat].length() <= 1) {
			num2_dot__mc = true;
		} else {
			num2_dot__mc = false;
		}
		boolean startsWith = replaceInText.startsWith("E");
		boolean endsWith = replaceInText.endsWith("E");
		// Rejects inputs containing any of the characters listed between the brackets, such as
		// "+", "-", "÷" or the letters of "Infinity" and "NaN". These come from results that
		// cannot be parsed as a plain amount.
		boolean matches = replaceInText.matches(".*[InfityNa÷×+-].*");
		if (replaceInText.length() < 1 || startsWith || matches || endsWith || num1_dot_mc || num1_dot__mc || num1_dot__dot_mc || num2_dot__mc) {
			// This is the same condition as the outer test, so every rejected input clears the
			// output and returns.
			if (replaceInText.length() == 0 || startsWith || matches || endsWith || num1_dot_mc || num1_dot__mc || num1_dot__dot_mc || num2_dot__mc) {
				this.gstAmountCalculateText.setText("");
				this.amountHintView.setText("");
				// The split rows are cleared only while they are on screen.
				if (this.igstRow.isShown()) {
					this.cgstCalculationText.setText("");
					this.hintLabel.setText("");
					this.gstAmountTwo.setText("");
					this.cgstRateText.setText("");
					this.gstLabel3.setText("");
					this.gstLabel1.setText("");
					return;
				}
				return;
			}
			return;
		}
		this.lastResult = "";
		if (this.addMode) {
			// Add mode: GST = amount × rate / 100. For example, 1000 at 18% gives 180. lastResult
			// keeps the unrounded value for the split below.
			Double valueOf = CalcHelpers.multiplyStringAsDouble(
					ViewUtils.replaceInText(this.amountInput, ",", ""), CalcHelpers.divideAsDouble(this.gstRates[this.defaultDateFormat], 100.0));
			this.lastResult = String.valueOf(valueOf);
			toStringWithoutSeparators = formatNumber(String.valueOf(roundToTwoDecimals(valueOf)));
			this.gstAmountCalculateText.setText(toStringWithoutSeparators);
		} else if (addMode) {
			return;
		} else {
			// Remove mode treats the amount as GST-inclusive. The base is amount × 100 / (100 +
			// rate), so 1180 at 18% gives 1000, and the GST part is the difference from the amount
			// (180).
			Double valueOf2 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(
					100.0d / Double.valueOf(Double.parseDouble(this.gstRates[this.defaultDateFormat]) + 100.0d), Double.parseDouble(ViewUtils.replaceInText(this.amountInput, ",", ""))), Double.parseDouble(ViewUtils.replaceInText(this.amountInput, ",", ""))
			);
			this.lastResult = String.valueOf(valueOf2);
			this.gstAmountCalculateText.setText("-" + formatNumber(String.valueOf(roundToTwoDecimals(valueOf2))));
		}
		if (this.addMode) {
			// The total is built from the displayed, already rounded GST text after stripping "-"
			// and ",". It therefore matches what is shown, but it depends on that text parsing as
			// a number.
			Double valueOf3 = CalcHelpers.addAsDouble(
					this.gstAmountCalculateText.getText().toString().replaceAll("-", "").replaceAll(",", ""), Double.parseDouble(ViewUtils.replaceInText(this.amountInput, ",", "")));
			String str = String.valueOf(roundToTwoDecimals(valueOf3));
			this.amountHintView.setText(formatNumber(str));
		} else if (!this.addMode) {
			this.amountHintView.setText(formatNumber(String.valueOf(
					roundToTwoDecimals(CalcHelpers.subtractDoubleFromString(
							this.gstAmountCalculateText.getText().toString().replaceAll("-", "").replaceAll(",", ""), Double.parseDouble(ViewUtils.replaceInText(this.amountInput, ",", "")))))));
		}
		if (this.igstVisible) {
			// The CGST/SGST halves come from the unrounded lastResult. 180 splits into 90 each,
			// and an 18% rate shows as 9% on both rows.
			String str2 = String.valueOf(roundToTwoDecimals(Double.valueOf(Double.parseDouble(this.lastResult) / 2.0d)));
			if (this.addMode) {
				this.cgstCalculationText.setText("+" + formatNumber(str2));
				this.hintLabel.setText("+" + formatNumber(str2));
				Double divideToDouble = CalcHelpers.divideToDouble(this.gstRates[this.defaultDateFormat], 2.0d);
				this.cgstRateText.setText("+" + roundToTwoDecimals(divideToDouble) + "%");
				this.gstLabel3.setText("+" + roundToTwoDecimals(divideToDouble) + "%");
				// The full rate row shows the selected rate string exactly as stored.
				this.gstLabel1.setText(ExportUtils.appendAndBuild(new StringBuilder("+"), this.gstRates[this.defaultDateFormat], "%"));
				this.gstAmountTwo.setText("+" + this.gstAmountCalculateText.getText().toString());
			} else if (!this.addMode) {
				this.cgstCalculationText.setText("-" + formatNumber(str2));
				this.hintLabel.setText("-" + formatNumber(str2));
				Double divideToDouble2 = CalcHelpers.divideToDouble(this.gstRates[this.defaultDateFormat], 2.0d);
				this.cgstRateText.setText("-" + roundToTwoDecimals(divideToDouble2) + "%");
				this.gstLabel3.setText("-" + roundToTwoDecimals(divideToDouble2) + "%");
				this.gstLabel1.setText(ExportUtils.appendAndBuild(new StringBuilder("-"), this.gstRates[this.defaultDateFormat], "%"));
				this.gstAmountTwo.setText(this.gstAmountCalculateText.getText().toString());
			}
		}
    }
    // ========= GST Simple Calculator methods Ends=============

}
