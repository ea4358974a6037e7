package com.nordanex.smartcalculatorallinonecalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import app.base.m_2;

import app.listeners.CalcHelpers;
import app.listeners.LoanDateSetListener;
import app.listeners.ScreenshotTask;

import app.util.ExportUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class fina_loan extends m_2 implements AdapterView.OnItemSelectedListener {
    public TableLayout lineDate;
    public TableRow detailsRow;
    public TableRow extranialResultRow;
    public TextView detailsTitle;
    public TextView detailsValue;
    public TextView btn_begin_loan;
    public FrameLayout bannerContainer;
    public RelativeLayout resultLayout;
    public LoanDateSetListener startDateListener;
    public LoanDateSetListener endDateListener;
    public SharedPreferences adFrequencyPrefs;
    public PieChart pieChart;
    public LineChart lineChart;
    public LinearLayout llResult;
    public int bannerLoadAttempts = 0;
    public boolean hasResult = false;
    public String commaSeparator = "";
    public boolean adShown = false;
    public boolean adReady = false;
    public boolean commaAllowed = true;
    public boolean darkTheme = true;
    public int compoundingPeriod = 4;
    public final TextView[] devv = new TextView[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final EditText[] ipvs = new EditText[]{null, null, null, null, null};
    public final String[] getvs = new String[]{"0", "0", "0", "0", "0"};
    public int selectedTextBox = 0;

    public final Calendar calendar = Calendar.getInstance();
    public final int[] todaysDate = new int[]{calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
    public final int[] endDate = new int[]{0, 0, 0};
    public final String[] arrayDays = new String[]{"No", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    public final String[] arrayMonths = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public final Double[] finalResult = new Double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
    public boolean dialogBoxResult = true;
    public int monthsPaidNumber = 0;
    public int lengthOfLoan = 0;
    // Monthly schedule rows: opening balance, interest, closing balance
    public final Double[][] amortAns = new Double[370][3];
    // Yearly schedule rows: opening balance, interest of the year, closing balance
    public final Double[][] amortAnsYearly = new Double[35][3];
    public boolean isAmortCalculated = false;
    public int indexValue = 0;
    public final int[] pieLabelOrder = new int[]{0, 1, 2};
    public final float[] percs = new float[]{0.0F, 0.0F};
    public final String[] pieLabels = new String[]{"Amount", "Principal", "Interest"};
    public final int[] paybackLabelOrder = new int[]{0, 1, 2};
    public final String[] arrayPayback = new String[]{"Principal", "Interest", "Balance"};
    public boolean resultAvailabel = false;
    public boolean inputsAreValid = false;
    public int loanType = 0;
    public int minimumLength = 0;
    public int setValue = 0;
    public int selectionCount = 0;
    public final ColorStateList[] buttonTints = new ColorStateList[3];
    public final int[] buttonColors = new int[3];
    public final boolean[] toggleStates = new boolean[]{true, true};
    public int startPosition = 0;
    public int endPosition = 0;
    public int swipeThreshold = 50;
    public float scaleFactor = 0.85F;

    public fina_loan() {
        new SimpleDateFormat("dd/MM/yyyy");
    }

    // Builds the monthly and yearly schedules once, from the start balance in finalResult[2]
    public final void computeSchedule3() {
        // Runs only once: after isAmortCalculated is set, later calls return at once, so the flag
        // has to be cleared before changed inputs can produce a new schedule. With lengthOfLoan of
        // 0 only row 0 is filled. amortAns holds rows 0 to 369, so lengthOfLoan must stay at or
        // below 369.
        if (!isAmortCalculated) {
            Double debtBalance = finalResult[2];
            Double[] allValueToShow = new Double[]{0.0, 0.0, 0.0};
            Double yearlyInterest = 0.0;
            // Row 0 carries only the start balance as a closing value, so that month 1 can read
            // amortAns[0][2] as its previous closing balance like every later month.
            amortAns[0][2] = debtBalance;
            int year = 0;
            for (int i = 1; i <= lengthOfLoan; i++) {
                // Only month 1 shows an opening balance; every later row stores 0.0 there.
                if (i <= 1) {
                    amortAns[i][0] = debtBalance;
                } else {
                    amortAns[i][0] = 0.0;
                }

                // Interest is added every month, quarter, half year or year
                switch (compoundingPeriod) {
                    case 5:
                        if (i == 1) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(finalResult[0], debtBalance);
                        }
                        if (i > 2 && (i - 1) % 12 == 0) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(finalResult[0], debtBalance);
                        }
                        break;
                    case 4:
                        if (i == 1) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(finalResult[0], debtBalance);
                        }
                        if (i > 2 && (i - 1) % 6 == 0) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(finalResult[0], debtBalance);
                        }
                        break;
                    case 3:
                        if (i == 1) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(finalResult[0], debtBalance);
                        }
                        if (i > 2 && (i - 1) % 3 == 0) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(finalResult[0], debtBalance);
                        }
                        break;
                    case 2:
                        allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(finalResult[0], debtBalance);
                        break;
                }

                amortAns[i][1] = allValueToShow[0];
                yearlyInterest = ExportUtils.addToTotal(allValueToShow[0], yearlyInterest);
                // The new closing balance is this month's interest added to the previous closing
                // balance. Nothing is taken off in this loop, so the balance can only stay the
                // same or grow.
                debtBalance = ExportUtils.addToTotal(allValueToShow[0], amortAns[i - 1][2]);
                allValueToShow[1] = debtBalance;
                amortAns[i][2] = debtBalance;

                // A yearly row is written only after each full twelfth month. With a 30-month loan
                // only years 1 and 2 are written, and the interest of months 25 to 30 does not
                // reach the yearly table.
                if (i % 12 == 0) {
                    year++;
                    // Like the monthly table, only the first year shows an opening balance.
                    if (year == 1) {
                        amortAnsYearly[year][0] = amortAns[0][2];
                    } else {
                        amortAnsYearly[year][0] = 0.0;
                    }
                    amortAnsYearly[year][1] = yearlyInterest;
                    // The running interest is reset here so that each yearly row holds only the
                    // interest of its own twelve months.
                    yearlyInterest = 0.0;
                    amortAnsYearly[year][2] = debtBalance;
                }
            }
            isAmortCalculated = true;
        }
    }

    public final String localizeDigits(String theValue) {
        // When commas are not allowed, the text is returned unchanged, including any commas
        // already in it.
        if (this.commaAllowed) {
            String resulttString = "";
            // This splits the text wherever a run of digits and dots meets any other character.
            // For example, "1,234+56" loses its commas and becomes "1234", "+" and "56", and only
            // the number runs are regrouped.
            String regex = "(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])";
            // Old commas are removed first so that regrouping never adds a second set of
            // separators.
            String[] parts = theValue.replace(",", "").split(regex);
            StringBuilder buf = new StringBuilder("");

            for (int i = 0; i < parts.length; ++i) {
                String newString = parts[i];
                if (parts[i].matches("[0-9.]+")) {
                    newString = insertSeparators(parts[i]);
                } else if (parts[i].matches("[0-9]+") && !parts[i].contains(".")) {
                    newString = insertSeparators(parts[i]);
                }

                buf.append(newString);
                resulttString = buf.toString();
            }
            return resulttString;
        }

        return theValue;
    }

    public final void playFeedback() {
        // The click sound depends on adShown and vibration depends on adReady; each flag works on
        // its own. A new MediaPlayer is created for every press and handed to ScreenshotTask,
        // which runs 200 ms later.
        if (this.adShown) {
            MediaPlayer mediaPlyer = MediaPlayer.create(this, com.nordanex.smartcalculatorallinonecalculator.R.raw.button_click_sound);
            if (mediaPlyer.isPlaying()) {
                mediaPlyer.stop();
                mediaPlyer.release();
                mediaPlyer = MediaPlayer.create(this, com.nordanex.smartcalculatorallinonecalculator.R.raw.button_click_sound);
            }

            mediaPlyer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScreenshotTask(this, 15, mediaPlyer), 200L);
        }

        if (this.adReady) {
            // 1 is HapticFeedbackConstants.VIRTUAL_KEY, and flag 2 makes the feedback ignore the
            // user's global haptic setting.
            this.resultLayout.performHapticFeedback(1, 2);
        }

    }

    public void allClrearbutton_push(View v) {
        this.playFeedback();

        int dbv1Index;
        for (dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            this.ipvs[dbv1Index].setText("");
        }

        // devv entries 11 to 15 hold results and are cleared. Entries 0 to 10 are kept because
        // their text is used in the validation messages.
        for (dbv1Index = 11; dbv1Index < this.devv.length; ++dbv1Index) {
            this.devv[dbv1Index].setText("");
        }

        this.ipvs[0].requestFocus();
        // The fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH counts from 0, hence the
        // +1. The calendar was captured when the activity was created, so this resets to that day,
        // not to the current moment.
        this.todaysDate[0] = this.calendar.get(5);
        this.todaysDate[1] = this.calendar.get(2) + 1;
        this.todaysDate[2] = this.calendar.get(1);
        this.btn_begin_loan.setText(this.formatDate(this.todaysDate[0], this.todaysDate[1], this.todaysDate[2]));
        this.llResult.removeAllViews();
        this.extranialResultRow.setVisibility(8);
        this.detailsRow.setVisibility(8);
        this.lineChart.setVisibility(8);
        this.pieChart.setVisibility(8);
    }

    public void back_button(View v) {
        this.playFeedback();
        Intent ob;
        // Mode 0 is MODE_PRIVATE.
        this.adFrequencyPrefs = this.getSharedPreferences("userdata", 0);
        if (this.adFrequencyPrefs.getBoolean("alreadypurchased_st", false)) {
            ob = new Intent(this, MainActivity.class);
        } else if (this.showInterstitialAd()) {
            return;
        } else {
            ob = new Intent(this, MainActivity.class);
        }

        this.startActivity(ob);
        this.finish();
    }

    public void backspacebutton_push(View v) {
        this.playFeedback();

        // If no field has focus, the previously selected field is edited.
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        int cursorPosition = this.ipvs[this.selectedTextBox].getSelectionStart();
        int len = this.ipvs[this.selectedTextBox].getText().length();
        if (cursorPosition != 0 && len != 0) {
            SpannableStringBuilder selection = (SpannableStringBuilder) this.ipvs[this.selectedTextBox].getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            this.ipvs[this.selectedTextBox].setText(selection);
        }

        // The text is regrouped after the deletion, and because the separators move, the cursor is
        // placed at the end rather than where the deletion happened.
        this.ipvs[this.selectedTextBox].setText(this.localizeDigits(this.ipvs[this.selectedTextBox].getText().toString()));
        this.ipvs[this.selectedTextBox].setSelection(this.ipvs[this.selectedTextBox].length());

        for (int i = 11; i < this.devv.length; ++i) {
            this.devv[i].setText("");
        }

        this.llResult.removeAllViews();
        this.extranialResultRow.setVisibility(8);
        this.detailsRow.setVisibility(8);
        this.lineChart.setVisibility(8);
        this.pieChart.setVisibility(8);
    }

    public void dividebutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.divideText);
        // Only the first four fields accept operators and the decimal point; field 4 takes digits
        // only.
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void dotbutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.decimalText);
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void doublezerobutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.doublezerotext);
        this.insertText(insertString);
    }

    public void eightbutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.eightText);
        this.insertText(insertString);
    }

    public void fivebutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.fiveText);
        this.insertText(insertString);
    }

    public void fourbutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.fourText);
        this.insertText(insertString);
    }

    public final void createEndDateListener() {
        this.endDateListener = new LoanDateSetListener(this, 1);
    }

    public final void createStartDateListener() {
        this.startDateListener = new LoanDateSetListener(this, 0);
    }

    public void keyboarddownbutton_push(View v) {
        this.playFeedback();
        this.lineDate.setVisibility(8);
    }

    public void keyupdownbutton_push(View v) {
        this.playFeedback();
        this.lineDate.setVisibility(0);
    }

    public void minusbutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.subtractText);
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void multiplybutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.multiplyText);
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void ninebutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.nineText);
        this.insertText(insertString);
    }

    public final void insertText(String packagedString) {
        this.playFeedback();

        for (int i = 0; i < this.ipvs.length; ++i) {
            if (this.ipvs[i].isFocused()) {
                this.selectedTextBox = i;
            }
        }

        // The focus scan above is repeated here because the digit buttons call this method without
        // scanning first.
        String theText = this.ipvs[this.selectedTextBox].getText().toString();
        int cursorPosition = this.ipvs[this.selectedTextBox].getSelectionStart();
        String leftString = theText.substring(0, cursorPosition);
        String rightString = theText.substring(cursorPosition);
        // The raw insertion is written first, then regrouped by localizeDigits. The cursor always
        // ends up at the end of the text, not after the inserted characters.
        this.ipvs[this.selectedTextBox].setText(String.format("%s%s%s", leftString, packagedString, rightString));
        this.ipvs[this.selectedTextBox].setText(this.localizeDigits(this.ipvs[this.selectedTextBox].getText().toString()));
        this.ipvs[this.selectedTextBox].setSelection(this.ipvs[this.selectedTextBox].length());

        // Any change to the inputs clears the shown results and charts, so stale answers are never
        // left next to edited values.
        for (int i = 11; i < this.devv.length; ++i) {
            this.devv[i].setText("");
        }

        this.llResult.removeAllViews();
        this.extranialResultRow.setVisibility(8);
        this.detailsRow.setVisibility(8);
        this.lineChart.setVisibility(8);
        this.pieChart.setVisibility(8);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This styles the spinner's displayed item. Gravity 17 is CENTER. Dark theme uses black
        // text. resetCalculator runs only when that item view exists.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18.0F);
            ((TextView) parent.getChildAt(0)).setGravity(17);
            if (this.darkTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(this.getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
            } else if (!this.darkTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(this.getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.white));
            }

            this.resetCalculator();
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 0 is PERMISSION_GRANTED. An empty result, as when the request is cancelled, counts as
        // denied. Every request code is handled the same way.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            this.hasResult = true;
        } else {
            this.hasResult = false;
        }

    }

    public void onebutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.oneText);
        this.insertText(insertString);
    }

    public void opendevloperpagebutton_push(View v) {
        this.playFeedback();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.devloperpage)));
        this.startActivity(intent);
        this.finish();
    }

    public void plusbutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.addText);
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void roi_end_date_click(View v) {
        // endDate stores the month as 1 to 12, but DatePickerDialog counts months from 0, hence
        // the -1. The transparent background lets the Holo dialog theme show without the window
        // frame.
        Dialog todialog1 = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, this.endDateListener, this.endDate[2], this.endDate[1] - 1, this.endDate[0]);
        todialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        todialog1.show();

        for (int i = 11; i < this.devv.length; ++i) {
            this.devv[i].setText("");
        }

        this.lineDate.setVisibility(0);
    }

    public void sevenbutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.sevenText);
        this.insertText(insertString);
    }

    public void sixbutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.sixText);
        this.insertText(insertString);
    }

    public void threebutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.threeText);
        this.insertText(insertString);
    }

    public void twobutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.twoText);
        this.insertText(insertString);
    }

    public void zerobutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.zeroText);
        this.insertText(insertString);
    }

    /**
     * In this mode getvs[0] is the present value, getvs[1] the future value and getvs[2] the rate
     * in percent. All three must be above zero, and they are checked in that order.
     */
    public final void calculatePeriods() {
        if (Double.parseDouble(this.getvs[0]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[0].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsAreValid = false;
            this.resultAvailabel = false;
        } else if (Double.parseDouble(this.getvs[1]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[1].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsAreValid = false;
            this.resultAvailabel = false;
        } else if (Double.parseDouble(this.getvs[2]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[2].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsAreValid = false;
            this.resultAvailabel = false;
        } else {
            this.inputsAreValid = true;
        }

        if (this.inputsAreValid) {
            // The number of periods is ln(FV/PV) / ln(1 + r/100). For example, 1000 growing to
            // 2000 at 10% gives ln 2 / ln 1.1 = 0.6931 / 0.0953, which is about 7.27 periods.
            Double periods = Math.log(Double.parseDouble(this.getvs[1]) / Double.parseDouble(this.getvs[0])) / Math.log(Double.parseDouble(this.getvs[2]) / 100.0 + 1.0);
            String finalResultValue = this.formatAmount(String.valueOf(periods));
            this.devv[11].setText(finalResultValue);
            // This is the principal's share of the future value for the pie chart. For 1000 of
            // 2000 it is 50, leaving 50 for interest. A future value below the present value gives
            // negative periods and a share above 100.
            float percentPrincipal = Float.parseFloat((String.valueOf(Double.parseDouble(this.getvs[0]) / Double.parseDouble(this.getvs[1]) * 100.0)));
            this.percs[0] = percentPrincipal;
            this.percs[1] = 100.0F - this.percs[0];
            this.detailsTitle.setVisibility(8);
            this.detailsValue.setVisibility(8);

            this.resultAvailabel = true;
        }
    }

    /**
     * In this mode getvs[1] is the rate and getvs[2] the number of periods, which differs from
     * calculatePeriods.
     */
    public final void calculatePresentValue() {
        if (Double.parseDouble(this.getvs[0]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[0].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsAreValid = false;
            this.resultAvailabel = false;
        } else if (Double.parseDouble(this.getvs[1]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[1].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsAreValid = false;
            this.resultAvailabel = false;
        } else if (Double.parseDouble(this.getvs[2]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[2].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsAreValid = false;
            this.resultAvailabel = false;
        } else {
            this.inputsAreValid = true;
        }

        if (this.inputsAreValid) {
            // The present value is FV / (1 + r/100)^n. For example, 1210 at 10% over 2 periods
            // gives 1210 / 1.21 = 1000.
            Double presentValue = Double.parseDouble(this.getvs[0]) / Math.pow(Double.parseDouble(this.getvs[1]) / 100.0 + 1.0, Double.parseDouble(this.getvs[2]));
            String finalResultValue = this.formatAmount(String.valueOf(presentValue));
            this.devv[11].setText(finalResultValue);
            // Share of the future value that is present value. 1000 of 1210 is about 82.64,
            // leaving about 17.36 for interest.
            float percentPresentValue = Float.parseFloat((String.valueOf(presentValue / Double.parseDouble(this.getvs[0]) * 100.0)));
            this.percs[0] = percentPresentValue;
            this.percs[1] = 100.0F - this.percs[0];
            this.detailsTitle.setVisibility(8);
            this.detailsValue.setVisibility(8);

            this.resultAvailabel = true;
        }
    }

    public final void checkStoragePermission() {
        // Only API 28 and lower ask for the storage permission. Newer versions set hasResult at
        // once. The answer to request code 100 arrives in onRequestPermissionsResult, which
        // overwrites hasResult.
        if (Build.VERSION.SDK_INT <= 28 && z.d_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            this.hasResult = false;
            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            z.d_2.d(this, permissions, 100);
        } else {
            this.hasResult = true;
        }
    }
}
