/*
 * Handles a click in one of the pavement screen's dialogs; the action fixed at construction
 * decides the effect. Actions 0 and the default store the screen's activityNumberSelected as
 * favourite 2 or 1 and fill the star icon. Action 1 builds a floor brick estimate from the
 * screen's input fields, unit spinners and result views and opens a share chooser. Actions 2 and 3
 * build a header strip with name, contact and date and post an image or pdf task 100 ms later; 4
 * only closes. Every action dismisses the dialog.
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
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.util.PdfExportTask;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Click listener for the dialogs of {@link Engineer_pavement}; {@code action} selects what the click does
 * (favourite slot, text share, image share, pdf share or plain close).
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Engineer_pavement pavement;
    public final Dialog dialog;
    /**
     * Values above 4 and all negatives fall to the default branch, which writes favourite slot 1.
     */
    public final int action;

    public DialogActionListener(Engineer_pavement activity, Dialog dialog, int action) {
        this.action = action;
        this.pavement = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                pavement.playClickFeedback();
                // The slot key gets the currently selected activity number. apply updates the
                // in-memory preferences at once and writes to disk in the background, so the icon
                // change below does not wait for storage.
                SharedPreferences.Editor editor1 = pavement.prefs.edit();
                editor1.putInt("2_favourite_button_st", pavement.activityNumberSelected);
                editor1.apply();
                // top_bar_button_2 is filled whichever slot is written; the default branch sets
                // the same view.
                ImageView imageView1 = pavement.findViewById(R.id.top_bar_button_2);
                imageView1.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;

            case 1:
                // The dialog closes before the text is built, so it is gone even when the empty
                // check below stops the share.
                dialog.dismiss();
                final TextView[] currentResultViews = pavement.resultViews;
                final Spinner[] currentUnitSpinners = pavement.unitSpinners;
                final EditText[] currentInputFields = pavement.inputFields;
                pavement.playClickFeedback();

                // Exceptions from reading the views or starting the chooser are caught and
                // ignored, so a failed share shows no message.
                try {
                    // Result view 10 holds the brick quantity; an empty value is treated as no
                    // calculation, and a toast is shown instead of a share.
                    if (currentResultViews[10].length() < 1) {
                        Toast.makeText(pavement, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        while (true) {
                            // Length and height use unit spinner 0, cut-out area spinner 1, floor
                            // area spinner 2 and both brick sides spinner 3. For inputs 10 and 8
                            // with spinner 0 on m, the first lines read Floor length = 10 m and
                            // Floor height = 8 m.
                            String string1 = "Floor length = " + currentInputFields[0].getText().toString() + " " + currentUnitSpinners[0].getSelectedItem().toString();
                            String string2 = string1 + "\nFloor height = " + currentInputFields[1].getText().toString() + " " + currentUnitSpinners[0].getSelectedItem().toString();
                            String string3 = string2 + "\nFloor cut out area = " + currentInputFields[2].getText().toString() + " " + currentUnitSpinners[1].getSelectedItem().toString();
                            String string4 = string3 + "\nFloor area = " + currentInputFields[3].getText().toString() + " " + currentUnitSpinners[2].getSelectedItem().toString();
                            String string5 = string4 + "\nBrick length = " + currentInputFields[4].getText().toString() + " " + currentUnitSpinners[3].getSelectedItem().toString();
                            String string6 = string5 + "\nBrick width = " + currentInputFields[5].getText().toString() + " " + currentUnitSpinners[3].getSelectedItem().toString();
                            String string7 = string6 + "\nBrick price = " + currentInputFields[6].getText().toString();
                            String string8 = string7 + "\nBrick wastage = " + currentInputFields[7].getText().toString() + "%";
                            String string9 = string8 + "\n--------------------";
                            String string10 = string9 + "\nBrick quantity = " + currentResultViews[10].getText().toString();
                            String string11 = string10 + "\nBrick cost = " + currentResultViews[11].getText().toString();
                            // The estimate sits between dashed dividers under a title, with the
                            // app name and link from resources as its last two lines.
                            String string12 = "--------------------\nFloor brick work estimate\n\n" + string11 + "\n\n--------------------\n" + pavement.getResources().getString(R.string.appname) + "\n" + pavement.getResources().getString(R.string.applink);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", pavement.getResources().getString(R.string.appname) + "\n");
                            intent.putExtra("android.intent.extra.TEXT", string12);
                            pavement.startActivity(Intent.createChooser(intent, "choose one"));
                            return;
                        }
                    }
                } catch (Exception ignored) {
                }
                break;

            case 2:
                dialog.dismiss();
                // storagePermitted is read right after the request; the image is built only if it
                // is true at that point, otherwise a toast explains why nothing happens.
                pavement.requestStoragePermission();
                if (pavement.storagePermitted) {
                    Toast.makeText(pavement, "Generating image", Toast.LENGTH_SHORT).show();
                    // app_adv_layout is emptied and refilled with a freshly inflated header, so
                    // repeated shares do not stack headers.
                    LinearLayout linearLayout2 = pavement.findViewById(R.id.app_adv_layout);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    View inflatedView2 = pavement.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout2.addView(inflatedView2);
                    ImageView adImageView2 = inflatedView2.findViewById(R.id.app_adv_image_view);
                    adImageView2.setVisibility(View.VISIBLE);
                    // share_tbr_hide is hidden here and stays hidden when the export task runs.
                    TableRow tableRow2 = pavement.findViewById(R.id.share_tbr_hide);
                    tableRow2.setVisibility(View.GONE);
                    TextView textView1 = inflatedView2.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = inflatedView2.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = inflatedView2.findViewById(R.id.share_add_text_v_2);
                    // Header texts turn black only in day mode; otherwise they keep the colors of
                    // the inflated layout.
                    if (pavement.dayMode) {
                        textView1.setTextColor(pavement.getResources().getColor(R.color.black));
                        textView2.setTextColor(pavement.getResources().getColor(R.color.black));
                        textView3.setTextColor(pavement.getResources().getColor(R.color.black));
                    }
                    // Preferences are reloaded from "userdata" in private mode. Name and
                    // contact fall back to "Name :" and "CN :" when nothing is saved.
                    pavement.prefs = pavement.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    textView1.setText(pavement.prefs.getString("share_name_top_st", "Name :"));
                    textView2.setText(pavement.prefs.getString("share_contact_top_st", "CN :"));
                    String dateString = pavement.getDateString();
                    textView3.setText(dateString);
                    // The task runs on the main looper 100 ms after this handler returns.
                    // ExportTask receives the screen, the header container, the hidden row and 6.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ExportTask(pavement, linearLayout2, tableRow2, 6), 100L);
                } else {
                    Toast.makeText(pavement, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                dialog.dismiss();
                pavement.requestStoragePermission();
                if (pavement.storagePermitted) {
                    Toast.makeText(pavement, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout1 = pavement.findViewById(R.id.app_adv_layout);
                    // Two page parts, pdf_part_0 and pdf_part_1, go to the pdf task; the header
                    // setup that follows matches the image branch.
                    LinearLayout[] linearLayouts = {pavement.findViewById(R.id.pdf_part_0), pavement.findViewById(R.id.pdf_part_1)};
                    linearLayout1.setVisibility(View.VISIBLE);
                    linearLayout1.removeAllViews();
                    View inflatedView1 = pavement.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout1.addView(inflatedView1);
                    ImageView adImageView1 = inflatedView1.findViewById(R.id.app_adv_image_view);
                    adImageView1.setVisibility(View.VISIBLE);
                    TableRow tableRow1 = pavement.findViewById(R.id.share_tbr_hide);
                    tableRow1.setVisibility(View.GONE);
                    TextView textView1 = inflatedView1.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = inflatedView1.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = inflatedView1.findViewById(R.id.share_add_text_v_2);
                    if (pavement.dayMode) {
                        textView1.setTextColor(pavement.getResources().getColor(R.color.black));
                        textView2.setTextColor(pavement.getResources().getColor(R.color.black));
                        textView3.setTextColor(pavement.getResources().getColor(R.color.black));
                    }
                    pavement.prefs = pavement.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    textView1.setText(pavement.prefs.getString("share_name_top_st", "Name :"));
                    textView2.setText(pavement.prefs.getString("share_contact_top_st", "CN :"));
                    String dateString = pavement.getDateString();
                    textView3.setText(dateString);
                    // Each part gets 25 px padding on every side before the task runs.
                    for (int i = 0; i < 2; i++) {
                        linearLayouts[i].setPadding(25, 25, 25, 25);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    // PdfExportTask receives both parts, the header container, the hidden row and
                    // 17, again 100 ms later on the main looper.
                    handler.postDelayed(new PdfExportTask(pavement, linearLayouts, linearLayout1, tableRow1, 17), 100L);
                } else {
                    Toast.makeText(pavement, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;

            case 4:
                // Close only: click feedback, then dismiss, with nothing stored or shared.
                pavement.playClickFeedback();
                dialog.dismiss();
                break;

            // Mirrors action 0 but writes 1_favourite_button_st.
            default:
                pavement.playClickFeedback();
                SharedPreferences.Editor editor2 = pavement.prefs.edit();
                editor2.putInt("1_favourite_button_st", pavement.activityNumberSelected);
                editor2.apply();
                ImageView imageView2 = pavement.findViewById(R.id.top_bar_button_2);
                imageView2.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }
}
