/*
 * Handles the buttons of a dialog opened by Engineer_tiles, with the type fixed at construction
 * picking one action for each instance. The favourite branches store
 * activity.activityNumberSelected in activity.prefs and fill the star icon. The share branch
 * builds a plain-text estimate from the activity's inputFields, unitSpinners and resultViews and
 * sends it through a chooser. The image and PDF branches fill a header in the report layout, hide
 * one table row and post an export task to the main looper. Every branch dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.util.PdfExportTask;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Click listener for the dialog buttons of Engineer_tiles.
 * 0 — saves the current calculator as favourite 2
 * 1 — shares the estimate as text
 * 2 — generates a shareable image of the report
 * 3 — generates a PDF of the report
 * 4 — closes the dialog
 * default — saves the current calculator as favourite 1
 */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * Picks the onClick branch. Values 0 to 4 have their own cases, and any other value, negative
     * ones included, runs the default branch.
     */
    public final int type;
    public final Engineer_tiles activity;
    public final Dialog dialog;

    public DialogClickListener(Engineer_tiles engineer_tiles, Dialog dialog, int type) {
        this.type = type;
        this.activity = engineer_tiles;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                activity.playButtonFeedback();
                // SharedPreferences.apply writes in the background, so the star icon is changed
                // without waiting for the value to reach storage.
                SharedPreferences.Editor favouritePreferences = activity.prefs.edit();
                favouritePreferences.putInt("2_favourite_button_st", activity.activityNumberSelected);
                favouritePreferences.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            }
            case 1: {
                // The dialog is dismissed before any check, so it closes even when the
                // empty-result toast or the catch block ends this branch early.
                dialog.dismiss();
                TextView[] resultViews = activity.resultViews;
                activity.playButtonFeedback();
                try {
                    // Index 13 is the value shown as "Tiles quantity". When its text is empty, a
                    // toast is shown and nothing is shared.
                    TextView resultTextView = resultViews[13];
                    if (resultTextView.getText().length() < 1) {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // tilesSelected 0 picks the flooring template and 1 picks the wall template.
                    // Any other value reaches the plain return below without sharing anything.
                    int numberSelectedAfterSelect = activity.tilesSelected;
                    Spinner[] arrSpn = activity.unitSpinners;
                    EditText[] adsUnitidArray = activity.inputFields;

                    if (numberSelectedAfterSelect == 0) {
                        // Each line pairs an input field with the selected item of a unit spinner.
                        // Length and width both use spinner 0, and tile length and width both use
                        // spinner 3. For example, field 0 holding "5" with spinner 0 on "m" gives
                        // "Flooring length = 5 m".
                        String message1 = "Flooring length = " + adsUnitidArray[0].getText().toString() + " " + arrSpn[0].getSelectedItem().toString();
                        String message2 = (message1 + "\nFlooring width = " + adsUnitidArray[1].getText().toString()) + " " + arrSpn[0].getSelectedItem().toString();
                        String message3 = message2 + "\nFlooring cutout = " + adsUnitidArray[2].getText().toString() + " " + arrSpn[1].getSelectedItem().toString();
                        String message4 = message3 + "\nTiles laying area = " + adsUnitidArray[3].getText().toString() + " " + arrSpn[2].getSelectedItem().toString();
                        String message5 = message4 + "\nTiles length = " + adsUnitidArray[4].getText().toString() + " " + arrSpn[3].getSelectedItem().toString();
                        String message6 = message5 + "\nTiles width = " + adsUnitidArray[5].getText().toString() + " " + arrSpn[3].getSelectedItem().toString();
                        String message7 = message6 + "\nSkirting height = " + adsUnitidArray[6].getText().toString() + " " + arrSpn[4].getSelectedItem().toString();
                        String message8 = message7 + "\nTiles price = " + adsUnitidArray[7].getText().toString() + " " + arrSpn[5].getSelectedItem().toString();
                        // Wastage has no spinner and always gets a literal "%".
                        String message9 = message8 + "\nTiles wastage = " + adsUnitidArray[8].getText().toString() + "%";
                        String message10 = message9 + "\n--------------------";
                        String message11 = message10 + "\nTiles required = " + resultViews[12].getText().toString() + " " + arrSpn[6].getSelectedItem().toString();
                        String message12 = message11 + "\nTiles quantity = " + resultTextView.getText().toString();
                        String message13 = message12 + "\nTiles cost = " + resultViews[14].getText().toString();
                        // The body is wrapped in a title line at the top and the appname and
                        // applink string resources at the bottom, each block set off by dashed
                        // rules.
                        String message14 = "--------------------\nFlooring tiles estimate\n\n" + (((message13 + "\n\n--------------------\n" + activity.getResources().getString(R.string.appname)) + "\n" + activity.getResources().getString(R.string.applink)) + "");
                        // ACTION_SEND with a text/plain type lets the chooser offer any app that
                        // takes shared text. The subject carries the app name followed by a
                        // newline.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", (activity.getResources().getString(R.string.appname)) + "\n");
                        intent.putExtra("android.intent.extra.TEXT", message14);
                        activity.startActivity(Intent.createChooser(intent, "choose one"));
                        return;
                    }
                    if (numberSelectedAfterSelect == 1) {
                        // The wall template uses the same array positions as the flooring one but
                        // leaves out field 6 and spinner 4.
                        String message1 = "Wall length = " + adsUnitidArray[0].getText().toString() + " " + arrSpn[0].getSelectedItem().toString();
                        String message2 = (message1 + "\nWall height = " + adsUnitidArray[1].getText().toString()) + " " + arrSpn[0].getSelectedItem().toString();
                        String message3 = message2 + "\nWall openings = " + adsUnitidArray[2].getText().toString() + " " + arrSpn[1].getSelectedItem().toString();
                        String message4 = message3 + "\nWall area = " + adsUnitidArray[3].getText().toString() + " " + arrSpn[2].getSelectedItem().toString();
                        String message5 = message4 + "\nTiles length = " + adsUnitidArray[4].getText().toString() + " " + arrSpn[3].getSelectedItem().toString();
                        String message6 = message5 + "\nTiles width = " + adsUnitidArray[5].getText().toString() + " " + arrSpn[3].getSelectedItem().toString();
                        String message7 = message6 + "\nTiles price = " + adsUnitidArray[7].getText().toString() + " " + arrSpn[5].getSelectedItem().toString();
                        String message8 = message7 + "\nTiles wastage = " + adsUnitidArray[8].getText().toString() + "%";
                        String message9 = message8 + "\n--------------------";
                        String message10 = message9 + "\nTiles required = " + resultViews[12].getText().toString() + " " + arrSpn[6].getSelectedItem().toString();
                        String message11 = message10 + "\nTiles quantity = " + resultTextView.getText().toString();
                        String message12 = message11 + "\nTiles cost = " + resultViews[14].getText().toString();
                        String message13 = "--------------------\nWall tiles estimate\n\n" + (((message12 + "\n\n--------------------\n" + activity.getResources().getString(R.string.appname)) + "\n" + activity.getResources().getString(R.string.applink)) + "");
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("text/plain");
                        intent2.putExtra("android.intent.extra.SUBJECT", (activity.getResources().getString(R.string.appname)) + "\n");
                        intent2.putExtra("android.intent.extra.TEXT", message13);
                        activity.startActivity(Intent.createChooser(intent2, "choose one"));
                        return;

                    }
                    // This return is reached only when tilesSelected is neither 0 nor 1.
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 2: {
                dialog.dismiss();
                // storagePermissionGranted is read right after the request. The export runs only
                // if the flag is already true at this point; otherwise the toast at the end of
                // this case is shown.
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout reportStockRack = (LinearLayout) activity.findViewById(R.id.app_adv_layout);
                    // removeAllViews drops the header left
                    // by an earlier export, so only one is present.
                    reportStockRack.setVisibility(View.VISIBLE);
                    reportStockRack.removeAllViews();
                    // Inflating with a null parent and attachToRoot false returns the header view
                    // itself, which addView then places in the report layout.
                    View reportStockRackEntryCell = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    reportStockRack.addView(reportStockRackEntryCell);
                    ((ImageView) reportStockRackEntryCell.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TableRow shareTbrHide = (TableRow) activity.findViewById(R.id.share_tbr_hide);
                    // The hidden row is passed to ExportTask together with the report layout.
                    shareTbrHide.setVisibility(View.GONE);
                    TextView shareAddTextV0 = (TextView) reportStockRackEntryCell.findViewById(R.id.share_add_text_v_0);
                    TextView shareAddTextV1 = (TextView) reportStockRackEntryCell.findViewById(R.id.share_add_text_v_1);
                    TextView shareAddTextV2 = (TextView) reportStockRackEntryCell.findViewById(R.id.share_add_text_v_2);
                    // Black text is set only in day mode; otherwise the colours from the layout
                    // stay.
                    if (activity.dayMode) {
                        shareAddTextV0.setTextColor(activity.getResources().getColor(R.color.black));
                        shareAddTextV1.setTextColor(activity.getResources().getColor(R.color.black));
                        shareAddTextV2.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // activity.prefs is reassigned to the "userdata" file, and the favourite
                    // branches later edit this object.
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // "Name :" and "CN :" are used when the user has stored no name or contact.
                    shareAddTextV0.setText(activity.prefs.getString("share_name_top_st", "Name :"));
                    shareAddTextV1.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                    shareAddTextV2.setText(activity.getFormattedDate());
                    // Posting with a 100 ms delay on the main looper runs ExportTask after this
                    // handler has returned, so the visibility, header and text changes above are
                    // already applied to the views it is given.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(activity, reportStockRack, shareTbrHide, 13), 100);
                    return;
                }
                Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                dialog.dismiss();
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    // The two report sections are handed to PdfExportTask as one array.
                    LinearLayout[] arrPdfAre = {(LinearLayout) activity.findViewById(R.id.pdf_part_0), (LinearLayout) activity.findViewById(R.id.pdf_part_1)};
                    LinearLayout reportStockRack = (LinearLayout) activity.findViewById(R.id.app_adv_layout);
                    reportStockRack.setVisibility(View.VISIBLE);
                    reportStockRack.removeAllViews();
                    View reportStockRackEntryCell = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    reportStockRack.addView(reportStockRackEntryCell);
                    ((ImageView) reportStockRackEntryCell.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TableRow shareTbrHide = (TableRow) activity.findViewById(R.id.share_tbr_hide);
                    shareTbrHide.setVisibility(View.GONE);
                    TextView shareAddTextV0 = (TextView) reportStockRackEntryCell.findViewById(R.id.share_add_text_v_0);
                    TextView shareAddTextV1 = (TextView) reportStockRackEntryCell.findViewById(R.id.share_add_text_v_1);
                    TextView shareAddTextV2 = (TextView) reportStockRackEntryCell.findViewById(R.id.share_add_text_v_2);
                    if (activity.dayMode) {
                        shareAddTextV0.setTextColor(activity.getResources().getColor(R.color.black));
                        shareAddTextV1.setTextColor(activity.getResources().getColor(R.color.black));
                        shareAddTextV2.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    shareAddTextV0.setText(activity.prefs.getString("share_name_top_st", "Name :"));
                    shareAddTextV1.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                    shareAddTextV2.setText(activity.getFormattedDate());
                    // Both sections get 25 px of padding on every side before the task is posted.
                    // The loop bound of 2 matches the array length.
                    for (int arrayThreadsIndex = 0; arrayThreadsIndex < 2; arrayThreadsIndex++) {
                        arrPdfAre[arrayThreadsIndex].setPadding(25, 25, 25, 25);
                    }
                    // Gets the two sections, the report layout and the hidden row, and is posted
                    // after the same 100 ms delay as the image export.
                    new Handler(Looper.getMainLooper()).postDelayed(new PdfExportTask(activity, arrPdfAre, reportStockRack, shareTbrHide, 20), 100);
                    return;
                }
                Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only plays feedback and closes the dialog; no state changes.
            case 4: {
                activity.playButtonFeedback();
                dialog.dismiss();
                return;
            }
            default: {
                activity.playButtonFeedback();
                SharedPreferences.Editor favouritePreferences = activity.prefs.edit();
                // Same steps as case 0, but the number is stored under the "1_" key. The same
                // top_bar_button_2 icon is filled.
                favouritePreferences.putInt("1_favourite_button_st", activity.activityNumberSelected);
                favouritePreferences.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            }
        }
    }
}
