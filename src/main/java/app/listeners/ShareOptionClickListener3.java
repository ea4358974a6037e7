/*
 * Click handler for the options of a dialog on the simple GST screen; the mode fixed at
 * construction picks the action. Modes 0 and 1 save the screen's selectedActivityNumber into one
 * of two favourite slots in the screen's preferences and fill the star icon. Mode 2 builds a text
 * summary from pairs of label and value views and sends it through a share chooser. Mode 3 and
 * every other value ask for storage permission and, if the screen's permissionIsGiven flag is set,
 * fill app_adv_layout with a header and post an image or pdf task 100 ms later. Every path
 * dismisses the dialog, and the handler works on the screen's fields (prefs, darkMode,
 * igstVisible) rather than holding state of its own.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class ShareOptionClickListener3 implements View.OnClickListener {
    public final FinaGstSimple activity;
    public final Dialog dialog;
    /**
     * Any value other than 0 to 3, negative ones included, takes the pdf branch.
     */
    public final int mode;

    public ShareOptionClickListener3(FinaGstSimple finaGstSimple, Dialog dialog, int i) {
        this.mode = i;
        this.activity = finaGstSimple;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode 0 and 1 store a favourite slot, 2 shares as text, 3 as an image, any other as a pdf
        switch (this.mode) {
            case 0: {
                int zeroValue = FinaGstSimple.zeroInteger;
                this.activity.playSoundAndVibrate();
                SharedPreferences.Editor edit = this.activity.prefs.edit();
                // The slot keeps the number of the screen in use; apply() stores it
                // asynchronously, and a later save to the same slot overwrites it.
                edit.putInt("1_favourite_button_st", this.activity.selectedActivityNumber);
                edit.apply();
                ((ImageView) this.activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            }
            case 1: {
                int zeroValue = FinaGstSimple.zeroInteger;
                this.activity.playSoundAndVibrate();
                SharedPreferences.Editor edit = this.activity.prefs.edit();
                // Second favourite slot; otherwise identical to mode 0.
                edit.putInt("2_favourite_button_st", this.activity.selectedActivityNumber);
                edit.apply();
                ((ImageView) this.activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            }
            case 2: {
                // The dialog closes before any check, so it is gone even when the share is refused
                // as empty.
                this.dialog.dismiss();
                int zeroValue = FinaGstSimple.zeroInteger;
                this.activity.playSoundAndVibrate();
                try {
                    // Refuses an empty amount and the one-character amount "0"; longer text such
                    // as "10" or "0.5" passes even though it contains a 0.
                    if (this.activity.amountInput.length() >= 1 && (this.activity.amountInput.length() != 1 || !this.activity.amountInput.getText().toString().contains("0"))) {
                        // Index layout: 0 to 3 are amount, GST rate, GST amount and final amount;
                        // 4 to 9 hold a rate and a calculated value in turn for IGST, CGST and
                        // SGST.
                        final TextView[] valueViews = {this.activity.amountInput, this.activity.gstRateForCalculation, this.activity.gstAmountCalculateText, this.activity.finalAmountCalculateText, this.activity.igstRateText, this.activity.igstCalculationText, this.activity.cgstRateText, this.activity.cgstCalculationText, this.activity.sgstRateText, this.activity.sgstCalculationText};
                        // Labels 0 to 3 head the four totals and 4 to 6 name IGST, CGST and SGST,
                        // so for k of 4 or more, label k pairs with values 2k-4 and 2k-3.
                        final TextView[] labelViews = {this.activity.netAmountText, this.activity.gstRateText, this.activity.gstAmountText, this.activity.finalAmountText, this.activity.igstText, this.activity.cgstText, this.activity.sgstText};
                        // When the split is shown, three more lines follow a blank line, each as
                        // "label = rate = amount"; otherwise only the four total lines are sent.
                        if (this.activity.igstVisible) {
                            // Each line is "label = value" from the views' current text, so a
                            // label "Net Amount" over the value "1000" gives "Net Amount = 1000".
                            String calculation = labelViews[0].getText().toString() + " = " + valueViews[0].getText().toString() + "\n" + labelViews[1].getText().toString() + " = " + valueViews[1].getText().toString() + "\n" + labelViews[2].getText().toString() + " = " + valueViews[2].getText().toString() + "\n" + labelViews[3].getText().toString() + " = " + valueViews[3].getText().toString() + "\n\n" + labelViews[4].getText().toString() + " = " + valueViews[4].getText().toString() + " = " + valueViews[5].getText().toString() + "\n" + labelViews[5].getText().toString() + " = " + valueViews[6].getText().toString() + " = " + valueViews[7].getText().toString() + "\n" + labelViews[6].getText().toString() + " = " + valueViews[8].getText().toString() + " = " + valueViews[9].getText().toString();
                            StringBuilder sb = new StringBuilder();
                            // The summary sits between dashed rules and is followed by the app
                            // name and link from the string resources.
                            sb.append("--------------------\n");
                            sb.append("\nGST or Tax Calculation\n\n");
                            sb.append(calculation);
                            sb.append("\n\n--------------------\n");
                            sb.append(this.activity.getResources().getString(R.string.appname));
                            sb.append("\n");
                            sb.append(this.activity.getResources().getString(R.string.applink));
                            String shareText = sb.toString();
                            // A plain-text ACTION_SEND: the subject holds the app name and the
                            // body holds the whole summary.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", this.activity.getResources().getString(R.string.appname) + "\n");
                            intent.putExtra("android.intent.extra.TEXT", shareText);
                            // createChooser asks for a target every time, under the title "choose
                            // one".
                            this.activity.startActivity(Intent.createChooser(intent, "choose one"));
                        } else {
                            String calculation = labelViews[0].getText().toString() + " = " + valueViews[0].getText().toString() + "\n" + labelViews[1].getText().toString() + " = " + valueViews[1].getText().toString() + "\n" + labelViews[2].getText().toString() + " = " + valueViews[2].getText().toString() + "\n" + labelViews[3].getText().toString() + " = " + valueViews[3].getText().toString();
                            StringBuilder sb = new StringBuilder();
                            sb.append("--------------------\n");
                            sb.append("\nGST or Tax Calculation\n\n");
                            sb.append(calculation);
                            sb.append("\n\n--------------------\n");
                            sb.append(this.activity.getResources().getString(R.string.appname));
                            sb.append("\n");
                            sb.append(this.activity.getResources().getString(R.string.applink));
                            String shareText = sb.toString();
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", this.activity.getResources().getString(R.string.appname) + "\n");
                            intent.putExtra("android.intent.extra.TEXT", shareText);
                            this.activity.startActivity(Intent.createChooser(intent, "choose one"));
                        }
                    } else {
                        Toast.makeText(this.activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 3: {
                this.dialog.dismiss();
                int zeroValue = FinaGstSimple.zeroInteger;
                // The flag is read right after the request, and this click follows whatever value
                // it holds at that moment.
                this.activity.requestStoragePermission();
                if (this.activity.permissionIsGiven) {
                    Toast.makeText(this.activity, "Generating image", Toast.LENGTH_SHORT).show();
                    // app_adv_layout serves as the header area for the capture: it is made visible
                    // and cleared, so repeated shares do not stack headers, and then given a fresh
                    // header.
                    final LinearLayout advLayout = (LinearLayout) this.activity.findViewById(R.id.app_adv_layout);
                    advLayout.setVisibility(View.VISIBLE);
                    advLayout.removeAllViews();
                    // Inflated with no parent, so addView gives the header the layout's default
                    // parameters.
                    View header = this.activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    advLayout.addView(header);
                    ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView[] headerTexts = {(TextView) header.findViewById(R.id.share_add_text_v_0), (TextView) header.findViewById(R.id.share_add_text_v_1), (TextView) header.findViewById(R.id.share_add_text_v_2)};
                    // In dark mode the three header texts are forced to black.
                    if (this.activity.darkMode) {
                        headerTexts[0].setTextColor(this.activity.getResources().getColor(R.color.black));
                        headerTexts[1].setTextColor(this.activity.getResources().getColor(R.color.black));
                        headerTexts[2].setTextColor(this.activity.getResources().getColor(R.color.black));
                    }
                    // prefs is replaced by the private "userdata" file before the name and contact
                    // are read, and the screen keeps that object afterwards.
                    this.activity.prefs = this.activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // Until a name and contact are saved, the header shows "Name :" and "CN :".
                    headerTexts[0].setText(this.activity.prefs.getString("share_name_top_st", "Name :"));
                    headerTexts[1].setText(this.activity.prefs.getString("share_contact_top_st", "CN :"));
                    headerTexts[2].setText(this.activity.getFormattedDate());
                    // The 100 ms delay gives the just-added header a layout pass before LayoutImageShareTask
                    // runs.
                    new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this.activity, advLayout, 0), 100L);
                } else {
                    Toast.makeText(this.activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                this.dialog.dismiss();
                int zeroValue = FinaGstSimple.zeroInteger;
                this.activity.requestStoragePermission();
                if (this.activity.permissionIsGiven) {
                    Toast.makeText(this.activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    final LinearLayout advLayout = (LinearLayout) this.activity.findViewById(R.id.app_adv_layout);
                    // A one-element array holding pdf_part_0, the part handed to the export task.
                    final LinearLayout[] pdfParts = new LinearLayout[]{(LinearLayout) this.activity.findViewById(R.id.pdf_part_0)};
                    advLayout.setVisibility(View.VISIBLE);
                    // The header setup here matches the image branch.
                    advLayout.removeAllViews();
                    View header = this.activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    advLayout.addView(header);
                    ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView[] headerTexts = {(TextView) header.findViewById(R.id.share_add_text_v_0), (TextView) header.findViewById(R.id.share_add_text_v_1), (TextView) header.findViewById(R.id.share_add_text_v_2)};
                    if (this.activity.darkMode) {
                        headerTexts[0].setTextColor(this.activity.getResources().getColor(R.color.black));
                        headerTexts[1].setTextColor(this.activity.getResources().getColor(R.color.black));
                        headerTexts[2].setTextColor(this.activity.getResources().getColor(R.color.black));
                    }
                    this.activity.prefs = this.activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    headerTexts[0].setText(this.activity.prefs.getString("share_name_top_st", "Name :"));
                    headerTexts[1].setText(this.activity.prefs.getString("share_contact_top_st", "CN :"));
                    headerTexts[2].setText(this.activity.getFormattedDate());
                    // Sets 25-pixel padding on every side of pdf_part_0; this method does not
                    // reset it after the export.
                    pdfParts[0].setPadding(25, 25, 25, 25);
                    // Uses the same 100 ms delay as the image branch before ExportTask runs with
                    // the parts and the header area.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(this.activity, pdfParts, advLayout, 16), 100L);
                } else {
                    Toast.makeText(this.activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
