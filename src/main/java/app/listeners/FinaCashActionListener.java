/*
 * Handles the buttons of the cash calculator's share and favourite dialog, one listener per
 * button, with the action field choosing what a click does. Actions 0 and 1 save the screen number
 * to favourite slot 1 or 2 and fill the star icon; action 2 builds a text summary of the
 * denomination table and opens a share chooser; action 3 and any other value prepare a header with
 * name, contact and date inside app_adv_layout and post an ExportTask or PdfExportTask 100 ms
 * later. Every branch dismisses the dialog, and the image and pdf branches swap
 * activity.sharedPreferences to the "userdata" file.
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

import app.util.PdfExportTask;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class FinaCashActionListener implements View.OnClickListener {

    public final Fina_cash activity;
    public final Dialog dialog;
    /**
     * Selects the branch in onClick: 0 and 1 are favourites, 2 is text share, 3 is image share and
     * anything else is pdf share.
     */
    public final int action;

    public FinaCashActionListener(Fina_cash activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0:
                activity.playClickFeedback();
                // Stores the current screen number in favourite slot 1 and fills the star.
                // activity.sharedPreferences may already point at "userdata" if a share ran first (see case
                // 3).
                SharedPreferences.Editor ed0 = activity.sharedPreferences.edit();
                ed0.putInt("1_favourite_button_st", activity.activity_number_st);
                ed0.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;


            case 1:
                activity.playClickFeedback();
                // Same as action 0 but for slot 2, written to whatever preferences file
                // sharedPreferences points at when clicked.
                SharedPreferences.Editor ed5 = activity.sharedPreferences.edit();
                ed5.putInt("2_favourite_button_st", activity.activity_number_st);
                ed5.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;


            case 2:

                // The dialog is closed before the summary is built, so it is gone even when the
                // calculation turns out empty or the share fails.
                dialog.dismiss();
                TextView[] subTotalTextViews = activity.sub_total_v_text_array;
                EditText[] currencyEditTexts = activity.currenct_e_text_st_array;


                final String s = "--------------------\n\nCash calculation\n\n";
                final String s1 = "\n\n--------------------\n";

                activity.playClickFeedback();
                try {
                    // An empty total text means nothing has been calculated; then the toast
                    // replaces the share.
                    if (activity.out_total_v_text.length() >= 1) {
                        String cquantity = "Currency x Quantity = Sub total\n\n";

                        // Rows start at index 1, so row 0 of the arrays never appears, and rows
                        // whose sub-total text is empty are skipped. For currency "500", quantity
                        // "2" and sub-total "1000" the line reads "500 x 2 = 1000". The bound
                        // comes from currencyEditTexts, so the quantity and sub-total arrays need
                        // at least as many entries.
                        for (int i9 = 1; i9 < currencyEditTexts.length; i9++) {
                            if (subTotalTextViews[i9].length() != 0) {
                                cquantity = cquantity + currencyEditTexts[i9].getText().toString() + " x " + activity.qty_e_text_st_array[i9].getText().toString() + " = " + subTotalTextViews[i9].getText().toString() + "\n";
                            }

                        }

                        // The word form gets " Only" appended, so a word text of "One thousand"
                        // ends as "Amount in word = One thousand Only".
                        cquantity = cquantity + "\nTotal currency quantity = " + activity.Qty_total_v_text.getText().toString() + "\nTotal amount = " + activity.out_total_v_text.getText().toString() + "\n\nAmount in word = " + activity.word_text_v.getText().toString() + " Only";


                        // Dashed separator lines enclose the summary, and the app name and link
                        // strings follow it.
                        String msg = s + cquantity + s1
                                + activity.getResources().getString(R.string.appname)
                                + "\n" + activity.getResources().getString(R.string.applink);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra(Intent.EXTRA_TEXT, msg);
                        // The chooser offers any app that accepts text/plain; the subject is the
                        // app name with a trailing newline.
                        activity.startActivity(Intent.createChooser(intent, "choose one"));

                    } else {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception ignored) {

                }


                break;


            case 3:

                dialog.dismiss();
                final LinearLayout finalLayout = (LinearLayout) activity.findViewById(R.id.app_adv_layout);

                // storagePermissionGranted is read straight after this call, so the branch follows
                // whatever value the flag holds at that moment.
                activity.requestStoragePermission();


                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    finalLayout.setVisibility(View.VISIBLE);
                    // Clearing first keeps repeated shares from stacking several headers in the
                    // container.
                    finalLayout.removeAllViews();
                    // Inflated with no parent and attached by addView, so the header lives only
                    // inside app_adv_layout.
                    View addLayout = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    finalLayout.addView(addLayout);
                    ((ImageView) addLayout.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TableRow tbr = (TableRow) activity.findViewById(R.id.share_tbr_hide);
                    // The share_tbr_hide row is hidden before the export and the same row is
                    // handed to ExportTask.
                    tbr.setVisibility(View.GONE);

                    TextView v0 = (TextView) addLayout.findViewById(R.id.share_add_text_v_0);
                    TextView v1 = (TextView) addLayout.findViewById(R.id.share_add_text_v_1);
                    TextView v2 = (TextView) addLayout.findViewById(R.id.share_add_text_v_2);

                    // With dayNight set, the three header texts are forced to black.
                    if (activity.dayNight) {
                        v0.setTextColor(activity.getResources().getColor(R.color.black));
                        v1.setTextColor(activity.getResources().getColor(R.color.black));
                        v2.setTextColor(activity.getResources().getColor(R.color.black));
                    }

                    // Replaces activity.sharedPreferences itself, so later favourite writes in cases 0 and 1
                    // also go to "userdata".
                    activity.sharedPreferences = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // Missing keys fall back to the literal labels "Name :" and "CN :".
                    v0.setText(activity.sharedPreferences.getString("share_name_top_st", "Name :"));
                    v1.setText(activity.sharedPreferences.getString("share_contact_top_st", "CN :"));

                    v2.setText(activity.formattedDate());

                    // The export runs on a later main-loop turn, at least 100 ms after this click
                    // returns; ExportTask code 18 receives the activity, the header container and
                    // the hidden row.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(activity, finalLayout, tbr, 18), 100);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }


                break;


            default: // pdf button share


                dialog.dismiss();

                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    final LinearLayout finalLayout2 = (LinearLayout) activity.findViewById(R.id.app_adv_layout);

                    //*******start pdf*************** //

                    int pdfPartsNo = 2;
                    // Two sections, pdf_part_0 and pdf_part_1, are collected in this order for
                    // PdfExportTask.
                    LinearLayout[] partContainer = new LinearLayout[pdfPartsNo];
                    partContainer[0] = (LinearLayout) activity.findViewById(R.id.pdf_part_0);

                    partContainer[1] = (LinearLayout) activity.findViewById(R.id.pdf_part_1);


                    finalLayout2.setVisibility(View.VISIBLE);
                    finalLayout2.removeAllViews();
                    View addLayout2 = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    finalLayout2.addView(addLayout2);
                    ((ImageView) addLayout2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TableRow tbr2 = (TableRow) activity.findViewById(R.id.share_tbr_hide);
                    tbr2.setVisibility(View.GONE);

                    TextView v0 = (TextView) addLayout2.findViewById(R.id.share_add_text_v_0);
                    TextView v1 = (TextView) addLayout2.findViewById(R.id.share_add_text_v_1);
                    TextView v2 = (TextView) addLayout2.findViewById(R.id.share_add_text_v_2);

                    if (activity.dayNight) {
                        v0.setTextColor(activity.getResources().getColor(R.color.black));
                        v1.setTextColor(activity.getResources().getColor(R.color.black));
                        v2.setTextColor(activity.getResources().getColor(R.color.black));
                    }

                    activity.sharedPreferences = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    v0.setText(activity.sharedPreferences.getString("share_name_top_st", "Name :"));
                    v1.setText(activity.sharedPreferences.getString("share_contact_top_st", "CN :"));

                    v2.setText(activity.formattedDate());

                    for (int i9 = 0; i9 < pdfPartsNo; i9++) {
                        // Each section gets 25 px padding on all four sides before export; nothing
                        // here resets it.
                        partContainer[i9].setPadding(25, 25, 25, 25);
                    }
                    // PdfExportTask code 21 receives both sections, the header container and the
                    // hidden row, and runs at least 100 ms later on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new PdfExportTask(activity, partContainer, finalLayout2, tbr2, 21), 100);

                    // end  pdf

                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }


                break;


        }
    }
}
