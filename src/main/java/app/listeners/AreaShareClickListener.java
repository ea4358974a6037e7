/*
 * Handles the buttons of a dialog shown by the UCArea converter; the option index fixed at
 * construction picks one of five actions. Option 0 and any value other than 1 to 3 store the
 * current calculator in a favourite slot and fill the star icon. Option 1 shares the fourteen unit
 * results as plain text through a chooser. Options 2 and 3 turn the ad container into a header
 * holding the user's name, contact and the date, then post a delayed task that renders it as an
 * image or a pdf. Every branch dismisses the dialog and reads the activity's views at click time.
 */
package app.listeners;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCArea;

public final class AreaShareClickListener implements View.OnClickListener {
    /**
     * Chosen once by the caller and switched on in onClick: 0 writes favourite slot 2, 1 shares
     * text, 2 exports an image, 3 exports a pdf, and any other value writes favourite slot 1.
     */
    public final int option;
    public final UCArea area;
    /**
     * Only dismissed here, never shown; every branch of onClick dismisses it.
     */
    public final Dialog dialog;

    public AreaShareClickListener(UCArea context, Dialog alertDialog, int optionType){
        this.option = optionType;
        this.area = context;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        final int option = this.option;
        final Dialog dialog = this.dialog;
        final UCArea area = this.area;
        switch (option) {
            case 0: {
                area.playClickFeedback();
                // If an image or pdf export has already run on this activity, area.prefs has been
                // replaced by the userdata preferences, so the key is written to that file.
                SharedPreferences.Editor editor = area.prefs.edit();
                editor.putInt("2_favourite_button_st", area.selectedactivity);
                editor.apply();
                ((ImageView) area.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
            break;
            case 1: {
                // Share the conversion as plain text
                dialog.dismiss();
                area.playClickFeedback();

                try {
                    // A result counts as empty when it has no characters, or is one character that
                    // contains 0. So "" and "0" show the toast, while "5" and "10" go on to share.
                    if (area.resultText1.length() >= 1 && (area.resultText1.length() != 1 || !area.resultText1.getText().toString().contains("0"))) {
                        String conversion = "";
                        // The two arrays pair by index: results[i] is the value for units[i]. Both
                        // must keep the same order and the same length of 14.
                        TextView[] results = {area.resultText1, area.resultText2, area.resultText3, area.resultText4, area.resultText5, area.resultText6, area.resultText7, area.resultText8, area.resultText9, area.resultText10, area.resultText11, area.resultText12, area.resultText13, area.resultText14};
                        Button[] units = {area.paraButton1, area.paraButton2, area.paraButton3, area.paraButton4, area.paraButton5, area.paraButton6, area.paraButton7, area.paraButton8, area.paraButton9, area.paraButton10, area.paraButton11, area.paraButton12, area.paraButton13, area.paraButton14};

                        // Runs for i from 0 to 13, one line per unit. With button text A and
                        // result 2.5, the line added is "A = 2.5" and a newline.
                        for (int i = 0; i <= 13; i++) {
                            conversion = conversion + units[i].getText().toString() + " = " + results[i].getText().toString() + "\n";
                        }

                        // The text is a title line, a blank line, the unit lines, two more
                        // newlines, then the app name and the app link on separate lines.
                        String shareText = "Area unit conversion\n\n" + conversion + "\n\n"
                                + area.getResources().getString(R.string.appname) + "\n"
                                + area.getResources().getString(R.string.applink);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT",
                                area.getResources().getString(R.string.appname) + "\n");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                        // The chooser lets the user pick the receiving app, with "choose one" as
                        // its title.
                        area.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } else {
                        Toast.makeText(area, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
            break;
            case 2: {
                // Share the conversion as an image
                dialog.dismiss();
                // The flag is read straight after the request call; when it is false, nothing is
                // exported and a toast explains why.
                area.requestStoragePermission();
                if (area.storagePermission) {
                    Toast.makeText(area, "Generating image", Toast.LENGTH_SHORT).show();
                    // The ad container is emptied and shown to hold the export
                    // header instead of an ad.
                    LinearLayout adLayout = (LinearLayout) area.findViewById(R.id.app_adv_layout);
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.removeAllViews();
                    // A new header is inflated on each export; removeAllViews above keeps an
                    // earlier header from stacking under it.
                    View headerView = area.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adLayout.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) headerView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) headerView.findViewById(R.id.share_add_text_v_2);
                    // When dayMode is set, the three header texts are colored black; otherwise
                    // they keep the colors from the layout.
                    if (area.dayMode) {
                        nameText.setTextColor(area.getResources().getColor(R.color.black));
                        contactText.setTextColor(area.getResources().getColor(R.color.black));
                        dateText.setTextColor(area.getResources().getColor(R.color.black));
                    }
                    // As a side effect, area.prefs is reassigned to the "userdata" preferences,
                    // and later uses of area.prefs, including the favourite branches, read and
                    // write that file. Missing keys show "Name :" and "CN :".
                    nameText.setText((area.prefs = area.getSharedPreferences("userdata", Context.MODE_PRIVATE))
                            .getString("share_name_top_st", "Name :"));
                    contactText.setText(area.prefs.getString("share_contact_top_st", "CN :"));
                    dateText.setText(area.formatCurrentDate());
                    // Posting to the main looper makes the capture run after onClick returns and
                    // at least 100 ms later, by which time the header added above is in the view
                    // tree.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(area, adLayout, 11), 100L);
                } else {
                    Toast.makeText(area, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 3: {
                // Share the conversion as a pdf
                dialog.dismiss();
                area.requestStoragePermission();
                if (area.storagePermission) {
                    Toast.makeText(area, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout adLayout = (LinearLayout) area.findViewById(R.id.app_adv_layout);
                    // Both sections, pdf_part_0 and pdf_part_1, go to ExportTask together with the
                    // header container.
                    LinearLayout[] pdfParts = {(LinearLayout) area.findViewById(R.id.pdf_part_0),
                            (LinearLayout) area.findViewById(R.id.pdf_part_1)};
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.removeAllViews();
                    View headerView = area.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adLayout.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) headerView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) headerView.findViewById(R.id.share_add_text_v_2);
                    if (area.dayMode) {
                        nameText.setTextColor(area.getResources().getColor(R.color.black));
                        contactText.setTextColor(area.getResources().getColor(R.color.black));
                        dateText.setTextColor(area.getResources().getColor(R.color.black));
                    }
                    nameText.setText((area.prefs = area.getSharedPreferences("userdata", Context.MODE_PRIVATE))
                            .getString("share_name_top_st", "Name :"));
                    contactText.setText(area.prefs.getString("share_contact_top_st", "CN :"));
                    dateText.setText(area.formatCurrentDate());

                    for (int i = 0; i < 2; i++) {
                        // Each part gets 25 pixels of padding on every side before export; the
                        // loop bound of 2 matches the array length.
                        pdfParts[i].setPadding(25, 25, 25, 25);
                    }

                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(area, pdfParts, adLayout, 29), 100L);
                } else {
                    Toast.makeText(area, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // Reached for any option other than 0 to 3. It mirrors case 0 but writes favourite
            // slot 1.
            default: {
                area.playClickFeedback();
                SharedPreferences.Editor editor = area.prefs.edit();
                editor.putInt("1_favourite_button_st", area.selectedactivity);
                editor.apply();
                ((ImageView) area.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
        }
    }
}
