/*
 * Serves one button of a share or pin dialog on the loan comparison screen; each instance is bound
 * to a single action code. Pin actions store the screen's number under a favourite key, fill the
 * star icon and dismiss the dialog. Text sharing builds a summary of both loans from the
 * activity's inputs and result views and opens a chooser. Image and PDF sharing request storage
 * permission, fill a header with the saved name, contact and date, then post a capture task 100 ms
 * later. All data is read from fields of the fina_loan_compare instance; the listener keeps only
 * the action, the activity and the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

/**
 * Share listener for Loan Comparison screen.
 * Handles different onClick actions identified by 'action':
 *   0 = pin favourite 2
 *   1 = share as text
 *   2 = share as image
 *   3 = share as PDF
 *   other = pin favourite 1
 */
public final class LoanCompareShareListener implements View.OnClickListener {

    /**
     * Fixed at construction; any value other than 0 to 3 takes the default branch.
     */
    public final int action;
    public final fina_loan_compare activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Pin to favourites button 2
                int ignored = fina_loan_compare.DEFAULT_INDEX;
                activity.playClickFeedback();
                SharedPreferences.Editor editor = activity.pref.edit();
                // The stored value is the activity's own number, so this favourite slot then
                // refers to the current screen.
                editor.putInt("2_favourite_button_st", activity.activity_number_selected);
                editor.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
            case 1: {
                // Share as text
                dialog.dismiss();
                EditText[] inputs = activity.inputFields;
                TextView[] results = activity.resultViews;
                try {
                    // A non-empty results[1] is used as the sign that a calculation exists;
                    // otherwise only the "Empty calculation" toast is shown.
                    if (results[1].length() >= 1) {
                        // These rows are checked below with isShown(), so only visible result rows
                        // reach the text.
                        View firstRow = (TableRow) activity.findViewById(R.id.table_row_0);
                        View secondRow = (TableRow) activity.findViewById(R.id.table_row_1);
                        View thirdRow = (TableRow) activity.findViewById(R.id.table_row_2);
                        String header = activity.labelTextLeft.getText().toString();
                        // Each input becomes a "hint = value" line; for example, hint "Amount" and
                        // text "5000" give "Amount = 5000". Inputs 0 to 2 describe the first loan.
                        String withFirstInput = header + "\n" + inputs[0].getHint().toString() + " = " + inputs[0].getText().toString();
                        String withSecondInput = withFirstInput + "\n" + inputs[1].getHint().toString() + " = " + inputs[1].getText().toString();
                        String firstLoanText = withSecondInput + "\n" + inputs[2].getHint().toString() + " = " + inputs[2].getText().toString();
                        // Interest frequency is added only while compoundRow is visible, taken
                        // from compoundSpinner1 for the first loan.
                        if (activity.compoundRow.isShown()) {
                            firstLoanText = firstLoanText + "\nInterest frequency = " + activity.compoundSpinner1.getSelectedItem().toString();
                        }
                        if (firstRow.isShown()) {
                            // The first loan pairs labels 0, 5 and 10 with values 1, 6 and 11; the
                            // second loan below pairs the same labels with values 3, 8 and 13.
                            firstLoanText = firstLoanText + "\n" + results[0].getText().toString() + " = " + results[1].getText().toString();
                        }
                        if (secondRow.isShown()) {
                            firstLoanText = firstLoanText + "\n" + results[5].getText().toString() + " = " + results[6].getText().toString();
                        }
                        if (thirdRow.isShown()) {
                            firstLoanText = firstLoanText + "\n" + results[10].getText().toString() + " = " + results[11].getText().toString();
                        }
                        // The second loan's lines are appended to the first, so secondLoanText
                        // ends up holding the whole two-loan summary.
                        String bothTitles = firstLoanText + "\n\n" + activity.labelTextRight.getText().toString();
                        // Inputs 3 to 5 describe the second loan and use the same "hint = value"
                        // format.
                        String withFourthInput = bothTitles + "\n" + inputs[3].getHint().toString() + " = " + inputs[3].getText().toString();
                        String withFifthInput = withFourthInput + "\n" + inputs[4].getHint().toString() + " = " + inputs[4].getText().toString();
                        String secondLoanText = withFifthInput + "\n" + inputs[5].getHint().toString() + " = " + inputs[5].getText().toString();
                        if (activity.compoundRow.isShown()) {
                            // compoundSpinner2 supplies the second loan's frequency, under the
                            // same compoundRow visibility test.
                            secondLoanText = secondLoanText + "\nInterest frequency = " + activity.compoundSpinner2.getSelectedItem().toString();
                        }
                        if (firstRow.isShown()) {
                            secondLoanText = secondLoanText + "\n" + results[0].getText().toString() + " = " + results[3].getText().toString();
                        }
                        if (secondRow.isShown()) {
                            secondLoanText = secondLoanText + "\n" + results[5].getText().toString() + " = " + results[8].getText().toString();
                        }
                        if (thirdRow.isShown()) {
                            secondLoanText = secondLoanText + "\n" + results[10].getText().toString() + " = " + results[13].getText().toString();
                        }
                        // The summary is framed by dashed lines, with the screen title above it
                        // and the app name and link as a footer.
                        String shareText = "--------------------\n" + ((TextView) activity.findViewById(R.id.title_non_text_0)).getText().toString() + "\n\n" + secondLoanText + "\n\n--------------------\n" + activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra(Intent.EXTRA_TEXT, shareText);
                        // createChooser lets the user pick the receiving app each time rather than
                        // using a default.
                        activity.startActivity(Intent.createChooser(intent, "choose one"));
                    } else {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while building the text, for example a null hint or a spinner
                    // with no selection, ends with this toast and sends nothing.
                    Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                // Share as image
                dialog.dismiss();
                int ignored = fina_loan_compare.DEFAULT_INDEX;
                // The flag is read straight after the request, so the branch depends on the value
                // it holds at that moment.
                activity.requestStoragePermission();
                if (activity.isWRITE_EXTERNAL_STORAGE) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout advLayout = (LinearLayout) activity.findViewById(R.id.app_adv_layout);
                    advLayout.setVisibility(View.VISIBLE);
                    // Clearing advLayout before adding the header keeps repeated shares from
                    // stacking several headers.
                    advLayout.removeAllViews();
                    View header = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    advLayout.addView(header);
                    ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) header.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) header.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) header.findViewById(R.id.share_add_text_v_2);
                    // Header text is set to black only in the light theme; otherwise it keeps its
                    // inflated colours.
                    if (activity.isLightTheme) {
                        nameText.setTextColor(activity.getResources().getColor(R.color.black));
                        contactText.setTextColor(activity.getResources().getColor(R.color.black));
                        dateText.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // "Name :" and "CN :" appear when the user never saved
                    // a name or contact.
                    activity.pref = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // activity.pref was reassigned to the "userdata" store just above, so later
                    // pin actions on this screen also write there.
                    nameText.setText(activity.pref.getString("share_name_top_st", "Name :"));
                    contactText.setText(activity.pref.getString("share_contact_top_st", "CN :"));
                    dateText.setText(activity.formatCurrentDate());
                    // ScreenshotTask runs on the main thread 100 ms later, after this click
                    // handler has returned, and receives advLayout along with the activity.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(activity, 17, advLayout), 100L);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                // Share as PDF
                dialog.dismiss();
                int ignored = fina_loan_compare.DEFAULT_INDEX;
                activity.requestStoragePermission();
                if (activity.isWRITE_EXTERNAL_STORAGE) {
                    // The PDF path uses the activity's appAdvLayout field instead of looking the
                    // layout up by id.
                    activity.appAdvLayout.setVisibility(View.VISIBLE);
                    activity.appAdvLayout.removeAllViews();
                    View header = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    activity.appAdvLayout.addView(header);
                    ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) header.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) header.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) header.findViewById(R.id.share_add_text_v_2);
                    if (activity.isLightTheme) {
                        nameText.setTextColor(activity.getResources().getColor(R.color.black));
                        contactText.setTextColor(activity.getResources().getColor(R.color.black));
                        dateText.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    activity.pref = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    nameText.setText(activity.pref.getString("share_name_top_st", "Name :"));
                    contactText.setText(activity.pref.getString("share_contact_top_st", "CN :"));
                    dateText.setText(activity.formatCurrentDate());
                    LinearLayout pieLayout = (LinearLayout) activity.findViewById(R.id.pie_linear_layout);
                    LinearLayout lineLayout = (LinearLayout) activity.findViewById(R.id.line_linear_layout);
                    // The 25 px padding on the PDF parts frames them for capture.
                    activity.pdfUpperPart.setPadding(25, 25, 25, 25);
                    activity.pdfUpperBottomPart.setPadding(25, 25, 25, 25);
                    // Only one chart section gets padding, chosen in order: pie chart, then line
                    // chart, then the loan detail sections.
                    if (activity.pieChart.isShown()) {
                        Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                        pieLayout.setPadding(25, 25, 25, 25);
                    } else if (activity.lineChart.isShown()) {
                        Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                        lineLayout.setPadding(25, 25, 25, 25);
                    } else if (activity.loanDetailAddLayout.isShown()) {
                        // The bound is inclusive, so pdfSectionLayouts must hold at least countB +
                        // 1 entries; countB 2 pads indices 0, 1 and 2. This branch shows no toast.
                        for (int i = 0; i <= activity.countB; i++) {
                            activity.pdfSectionLayouts[i].setPadding(25, 25, 25, 25);
                        }
                    } else {
                        Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    }
                    // Both chart layouts are passed to MassSharePdfTask whichever one is visible.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(activity, pieLayout, lineLayout, 21), 100L);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Pin to favourites button 1
                int ignored = fina_loan_compare.DEFAULT_INDEX;
                activity.playClickFeedback();
                SharedPreferences.Editor editor = activity.pref.edit();
                // Slot 1 gets the same screen number and the same top_bar_button_2 star as action
                // 0.
                editor.putInt("1_favourite_button_st", activity.activity_number_selected);
                editor.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                // The dialog is dismissed last, after the preference write and the icon change.
                dialog.dismiss();
                break;
            }
        }
    }

    public LoanCompareShareListener(fina_loan_compare finaLoanCompare, Dialog dialog, int i) {
        this.action = i;
        this.activity = finaLoanCompare;
        this.dialog = dialog;
    }
}
