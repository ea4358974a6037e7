/*
 * Handles taps on the options of a share dialog in the loan calculator screen, with index choosing
 * the action. Index 0 and any index above 3 save activity.activitynumbershared as a favourite, and
 * index 1 shares the shown loan rows as plain text. Index 2 builds a header with name, contact and
 * date and posts a ScreenshotTask. Index 3 builds the same header, pads whichever chart or table
 * is shown and posts a MassSharePdfTask. The image and PDF paths call checkStoragePermission and
 * proceed only when activity.hasResult is then true.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;

/** @noinspection ClassCanBeRecord*/
public final class FinaLoanShareListener implements View.OnClickListener {
    private final int index;
    private final fina_loan activity;
    private final Dialog dialog;
    public FinaLoanShareListener(fina_loan activity, Dialog dialog, int i) {
        this.index = i;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                final int black = activity.NO_SELECTION;
                activity.playFeedback();

                // Writes activity.activitynumbershared under the second favourite key. The default branch
                // writes the same value under the first key.
                activity.prefs.edit().putInt("2_favourite_button_st", activity.activitynumbershared).apply();
                ImageView top2 = activity.findViewById(R.id.top_bar_button_2);
                top2.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                // resultViews serves as the row labels and, from position 11 on, as the computed
                // values; an empty entry 11 is treated as no calculation yet.
                TextView[] result = activity.resultViews;
                String result_data = "";
                try {
                    if (result[11].getText().length() < 1) {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only rows currently shown are written, so hidden rows leave no line; if
                        // row 0 is hidden, the text begins with a newline from the next shown row.
                        for (int i = 0; i < activity.TableRow.length; i++) {
                            if (activity.TableRow[i].isShown()) {
                                EditText[] input_list = activity.inputFields;
                                if (i == 0) {
                                    // Row 0 starts result_data afresh instead of appending, which
                                    // is why its line has no leading newline.
                                    result_data = result[i].getText().toString() + " = " + input_list[i].getText().toString();
                                } else if (i >= 1 && i <= 3) {
                                    result_data = result_data + "\n" + result[i].getText().toString() + " = " + input_list[i].getText().toString();
                                } else if (i == 4) {
                                    // Row 4 takes its value from the date text rather than from an
                                    // input field.
                                    result_data = result_data + "\n" + result[i].getText().toString() + " = " + activity.date_text.getText().toString();
                                } else if (i == 5) {
                                    // Row 5 reads inputFields[4], which row 4 skipped in favour of
                                    // the date, then the tenure unit. It ends with an extra
                                    // newline so that a blank line separates inputs from results.
                                    result_data = result_data + "\n" + result[i].getText().toString() + " = " + input_list[i - 1].getText().toString() + " " + activity.loan_tenure_spinner.getSelectedItem().toString() + "\n";
                                } else if (i >= 6) {
                                    // From row 6 on, the value sits five places later in
                                    // resultViews: row 6 pairs label 6 with value 11, row 7 with
                                    // 12, and so on.
                                    result_data = result_data + "\n" + result[i].getText().toString() + " = " + result[i + 5].getText().toString();
                                }
                            }
                        }
                        // The title comes from loandetailtittel, and the app name and link close
                        // the body.
                        String share_body = "--------------------" + "\n" + activity.loandetailtittel.getText().toString() + "\n\n" + result_data + "\n\n--------------------\n" + activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                        Intent share_intent = new Intent(Intent.ACTION_SEND);
                        share_intent.setType("text/plain");
                        share_intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        share_intent.putExtra(Intent.EXTRA_TEXT, share_body);
                        activity.startActivity(Intent.createChooser(share_intent, "choose one"));
                    }
                } catch (Exception ignored) {
                    // Any exception while building or sending the text ends in this toast instead
                    // of a share.
                    Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                dialog.dismiss();
                final int sdk_version = activity.NO_SELECTION;
                // hasResult is read straight after the permission check; when it is false only a
                // toast is shown.
                activity.checkStoragePermission();
                if (activity.hasResult) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout adv_lay = activity.findViewById(R.id.app_adv_layout);
                    adv_lay.setVisibility(View.VISIBLE);
                    // Clearing first keeps repeated taps from stacking headers.
                    adv_lay.removeAllViews();
                    View app_add_view = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adv_lay.addView(app_add_view);
                    ImageView top_logo = app_add_view.findViewById(R.id.app_adv_image_view);
                    top_logo.setVisibility(View.VISIBLE);
                    TextView name_t1 = app_add_view.findViewById(R.id.share_add_text_v_0);
                    TextView name_t2 = app_add_view.findViewById(R.id.share_add_text_v_1);
                    TextView name_t3 = app_add_view.findViewById(R.id.share_add_text_v_2);
                    if (activity.darkTheme) {
                        name_t1.setTextColor(activity.getResources().getColor(R.color.black));
                        name_t2.setTextColor(activity.getResources().getColor(R.color.black));
                        name_t3.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // activity.prefs is replaced by the "userdata" preferences, so the favourite
                    // writes in index 0 and the default branch use that file on later taps.
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // Name and contact fall back to "Name :" and "CN :" when nothing has been
                    // saved, and the third line gets today's date text.
                    name_t1.setText(activity.prefs.getString("share_name_top_st", "Name :"));
                    name_t2.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                    name_t3.setText(activity.todayDateText());
                    // Delay before capturing the screenshot
                    int delayMillis = 100;
                    // ScreenshotTask receives code 14 and adv_lay, and the 100 ms post lets this
                    // click handler return first.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new ScreenshotTask(activity, 14, adv_lay), delayMillis);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                dialog.dismiss();
                final int sdk_version2 = activity.NO_SELECTION;
                activity.checkStoragePermission();
                if (activity.hasResult) {
                    // This path reaches the header container through activity.appAdvLayout instead
                    // of findViewById.
                    activity.appAdvLayout.setVisibility(View.VISIBLE);
                    activity.appAdvLayout.removeAllViews();
                    View app_add_view2 = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    activity.appAdvLayout.addView(app_add_view2);
                    ImageView top_logo2 = app_add_view2.findViewById(R.id.app_adv_image_view);
                    top_logo2.setVisibility(View.VISIBLE);
                    TextView name_t12 = app_add_view2.findViewById(R.id.share_add_text_v_0);
                    TextView name_t22 = app_add_view2.findViewById(R.id.share_add_text_v_1);
                    TextView name_t32 = app_add_view2.findViewById(R.id.share_add_text_v_2);
                    if (activity.darkTheme) {
                        name_t12.setTextColor(activity.getResources().getColor(R.color.black));
                        name_t22.setTextColor(activity.getResources().getColor(R.color.black));
                        name_t32.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    name_t12.setText(activity.prefs.getString("share_name_top_st", "Name :"));
                    name_t22.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                    name_t32.setText(activity.todayDateText());
                    LinearLayout pieLayout = activity.findViewById(R.id.pie_linear_layout);
                    LinearLayout analysisLayout = activity.findViewById(R.id.line_linear_layout);
                    // adContainer is always padded 25 px per side. After that, only the first
                    // shown of pie chart, line chart and result table also gets padding.
                    activity.adContainer.setPadding(25, 25, 25, 25);
                    if (activity.pieChart.isShown()) {
                        Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                        pieLayout.setPadding(25, 25, 25, 25);
                    } else if (activity.lineChart.isShown()) {
                        Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                        analysisLayout.setPadding(25, 25, 25, 25);
                    } else if (activity.resultContainer.isShown()) {
                        int tab = activity.currentTab;
                        // The bound is inclusive: with currentTab 2, day cells 0, 1 and 2 are
                        // padded.
                        for (int i = 0; i <= tab; i++) {
                            activity.dayCells[i].setPadding(25, 25, 25, 25);
                        }
                    } else {
                        // With nothing shown to pad, only the toast appears, and the task below
                        // still runs.
                        Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    }

                    // Delay before capturing the screenshot
                    int delayMillis = 100;
                    // MassSharePdfTask receives both chart layouts whichever branch ran, plus code
                    // 20.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new MassSharePdfTask(activity, pieLayout, analysisLayout, 20), delayMillis);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                final int black2 = activity.NO_SELECTION;
                activity.playFeedback();

                activity.prefs.edit().putInt("1_favourite_button_st", activity.activitynumbershared).apply();
                ImageView top = activity.findViewById(R.id.top_bar_button_2);
                top.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }
}
