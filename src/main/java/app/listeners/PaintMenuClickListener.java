/*
 * Handles a tap on one entry of the Engineer_paint menu dialog, with the action fixed at
 * construction choosing the entry. Action 0 and any unlisted value pin the activity as a favourite
 * under two different preference keys. Action 1 shares the estimate as plain text, and actions 2
 * and 3 turn the ad container into a name, contact and date header, then hand the screen to
 * ExportTask or PdfExportTask after a short delay. Action 4 only closes the dialog. Every branch
 * dismisses the dialog, and all the state used is read from the activity's public fields.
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
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class PaintMenuClickListener implements View.OnClickListener {

    /**
     * Cases 0 to 4 each have their own branch; every other value falls to the default, which
     * writes the key starting with 1_ instead of 2_.
     */
    public final int action;
    public final Engineer_paint paint;
    public final Dialog dialog;

    public PaintMenuClickListener(Engineer_paint paint, Dialog dialog, int action) {
        this.action = action;
        this.paint = paint;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int initialFlag = Engineer_paint.INITIAL_STATE;
        switch (action) {
            case 0: {
                paint.playClickFeedback();
                // Stores the activity's number under the slot key; apply() saves it
                // asynchronously, while the star icon below changes at once.
                SharedPreferences.Editor editorFavouriteButton = paint.prefs.edit();
                editorFavouriteButton.putInt("2_favourite_button_st", paint.activityNumber);
                editorFavouriteButton.apply();
                ImageView favouriteButton = paint.findViewById(R.id.top_bar_button_2);
                favouriteButton.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                final TextView[] finalResultViews = paint.resultViews;
                final EditText[] finalInputFields = paint.inputFields;
                final Spinner[] finalUnitSpinners = paint.unitSpinners;
                paint.playClickFeedback();
                try {
                    // The share text is built only when result view 10, the total paint, holds at
                    // least one character; otherwise a toast reports an empty calculation.
                    if (finalResultViews[10].length() >= 1) {
                        // Length and width both take their unit from spinner 0, openings from
                        // spinner 1 and the total area from spinner 2; the paint type line reads
                        // spinner 3 alone, with no input field.
                        String allResults = "Length = " + finalInputFields[0].getText().toString() + " " + finalUnitSpinners[0].getSelectedItem().toString();
                        allResults = allResults + "\nWidth = " + finalInputFields[1].getText().toString() + " " + finalUnitSpinners[0].getSelectedItem().toString();
                        allResults = allResults + "\nOpenings = " + finalInputFields[2].getText().toString() + " " + finalUnitSpinners[1].getSelectedItem().toString();
                        allResults = allResults + "\nTotal painting area = " + finalInputFields[3].getText().toString() + " " + finalUnitSpinners[2].getSelectedItem().toString();
                        allResults = allResults + "\nPaint type = " + finalUnitSpinners[3].getSelectedItem().toString();
                        allResults = allResults + "\nArea covered = " + finalInputFields[4].getText().toString() + " " + finalUnitSpinners[4].getSelectedItem().toString();
                        allResults = allResults + "\nPaint price = " + finalInputFields[5].getText().toString() + " " + finalUnitSpinners[5].getSelectedItem().toString();
                        allResults = allResults + "\nNo. of coats = " + finalInputFields[6].getText().toString();
                        allResults = allResults + "\n--------------------";
                        // The total paint is paired with the unit from spinner 6, while the paint
                        // cost line below has no unit appended.
                        allResults = allResults + "\nTotal paint = " + finalResultViews[10].getText().toString() + " " + finalUnitSpinners[6].getSelectedItem().toString();
                        allResults = allResults + "\nPaint cost = " + finalResultViews[11].getText().toString();
                        // Frames the body with dashed lines, puts the heading on top and appends
                        // the app name and link from string resources, giving text that starts
                        // "--------------------\nPainting work estimate\n\nLength = 4 m".
                        allResults = "--------------------\nPainting work estimate\n\n" + allResults + "\n\n--------------------\n" + paint.getResources().getString(R.string.appname) + "\n" + paint.getResources().getString(R.string.applink);
                        // ACTION_SEND with type text/plain, wrapped in a chooser so the user picks
                        // the receiving app each time.
                        Intent share = new Intent("android.intent.action.SEND");
                        share.setType("text/plain");
                        share.putExtra("android.intent.extra.SUBJECT",
                                paint.getResources().getString(R.string.appname) + "\n");
                        share.putExtra("android.intent.extra.TEXT", allResults);
                        paint.startActivity(Intent.createChooser(share, "choose one"));
                    } else {
                        Toast.makeText(paint, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                dialog.dismiss();
                // The branch reads storagePermission right after requesting it, so it uses
                // whatever value the field holds when requestStoragePermission returns.
                paint.requestStoragePermission();
                if (paint.storagePermission) {
                    Toast.makeText(paint, "Generating image", Toast.LENGTH_SHORT).show();
                    // The ad container is emptied and reused as a header holding the
                    // add_share_top_image_and_date layout, so the exported image carries the
                    // user's name, contact and date in place of an ad.
                    final LinearLayout adLayout = paint.findViewById(R.id.app_adv_layout);
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.removeAllViews();
                    View addLayout = paint.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adLayout.addView(addLayout);
                    View add_image = addLayout.findViewById(R.id.app_adv_image_view);
                    add_image.setVisibility(View.VISIBLE);
                    TableRow shareHideTbr = paint.findViewById(R.id.share_tbr_hide);
                    // The share_tbr_hide row is hidden before the capture and is also passed to
                    // ExportTask along with the header layout.
                    shareHideTbr.setVisibility(View.GONE);
                    TextView shareAddTextV0 = addLayout.findViewById(R.id.share_add_text_v_0);
                    TextView shareAddTextV1 = addLayout.findViewById(R.id.share_add_text_v_1);
                    TextView shareAddTextV2 = addLayout.findViewById(R.id.share_add_text_v_2);
                    // Only in day mode is the header text set to black; otherwise it keeps the
                    // layout's own color.
                    if (paint.dayMode) {
                        shareAddTextV0.setTextColor(paint.getResources().getColor(R.color.black));
                        shareAddTextV1.setTextColor(paint.getResources().getColor(R.color.black));
                        shareAddTextV2.setTextColor(paint.getResources().getColor(R.color.black));
                    }

                    // Reloads prefs from the "userdata" file before reading; a missing key shows
                    // "Name :" or "CN :" instead.
                    paint.prefs = paint.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    shareAddTextV0.setText(paint.prefs.getString("share_name_top_st", "Name :"));
                    shareAddTextV1.setText(paint.prefs.getString("share_contact_top_st", "CN :"));
                    shareAddTextV2.setText(paint.currentDateString());
                    // Running ExportTask with id 5 about 100 ms later on the main looper, instead
                    // of inline, gives the views just added a chance to pass through layout first.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(paint, adLayout, shareHideTbr, 5), 100);
                } else {
                    Toast.makeText(paint, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                dialog.dismiss();
                paint.requestStoragePermission();
                if (paint.storagePermission) {
                    Toast.makeText(paint, "Generating pdf", Toast.LENGTH_SHORT).show();
                    final LinearLayout adLayout = paint.findViewById(R.id.app_adv_layout);
                    // Both pdf parts are collected in order so each gets the same padding and
                    // PdfExportTask receives them as one array.
                    final LinearLayout[] pdfParts = {paint.findViewById(R.id.pdf_part_0), paint.findViewById(R.id.pdf_part_1)};
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.removeAllViews();
                    View addLayout = paint.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adLayout.addView(addLayout);
                    View add_image = addLayout.findViewById(R.id.app_adv_image_view);
                    add_image.setVisibility(View.VISIBLE);
                    TableRow shareHideTbr = paint.findViewById(R.id.share_tbr_hide);
                    shareHideTbr.setVisibility(View.GONE);
                    TextView shareAddTextV0 = addLayout.findViewById(R.id.share_add_text_v_0);
                    TextView shareAddTextV1 = addLayout.findViewById(R.id.share_add_text_v_1);
                    TextView shareAddTextV2 = addLayout.findViewById(R.id.share_add_text_v_2);
                    if (paint.dayMode) {
                        shareAddTextV0.setTextColor(paint.getResources().getColor(R.color.black));
                        shareAddTextV1.setTextColor(paint.getResources().getColor(R.color.black));
                        shareAddTextV2.setTextColor(paint.getResources().getColor(R.color.black));
                    }

                    paint.prefs = paint.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    shareAddTextV0.setText(paint.prefs.getString("share_name_top_st", "Name :"));
                    shareAddTextV1.setText(paint.prefs.getString("share_contact_top_st", "CN :"));
                    shareAddTextV2.setText(paint.currentDateString());
                    for (LinearLayout part : pdfParts) {
                        // Adds 25 pixels on every side of each part.
                        part.setPadding(25, 25, 25, 25);
                    }
                    // The same delayed hand-off as the image path, with PdfExportTask receiving
                    // the parts, the header layout, the hidden row and id 16.
                    new Handler(Looper.getMainLooper()).postDelayed(new PdfExportTask(paint, pdfParts, adLayout, shareHideTbr, 16), 100);
                } else {
                    Toast.makeText(paint, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // The only branch that changes no state: it plays the feedback and closes the dialog.
            case 4: {
                paint.playClickFeedback();
                dialog.dismiss();
                break;
            }
            default: {
                paint.playClickFeedback();
                SharedPreferences.Editor editorFavouriteButton = paint.prefs.edit();
                // Mirrors case 0, but it stores the activity number under the key for the first
                // favourite slot.
                editorFavouriteButton.putInt("1_favourite_button_st", paint.activityNumber);
                editorFavouriteButton.apply();
                ImageView favouriteButton = paint.findViewById(R.id.top_bar_button_2);
                favouriteButton.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
        }
    }
}
