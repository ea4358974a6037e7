/*
 * Runs the action picked in the UCDatatransferrate share and favourite dialog, with the branch
 * fixed by the constructor's mode. Text sharing joins fourteen "label = value" rows from paired
 * buttons and text views and opens a send chooser. Image sharing and PDF sharing need storage
 * permission. They rebuild the header in app_adv_layout with a name, a contact and a date read
 * from the "userdata" preferences, then post ScreenshotSaver or MassSharePdfTask after 100 ms. The
 * favourite branches save selectedActivity under a slot key and fill the star icon.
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

public final class DataRateShareClickListener implements View.OnClickListener {

    public final int mode;
    public final com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate datatransferrate;

    public final Dialog dialog;

    public DataRateShareClickListener(com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate datatransferrate, Dialog dialog, int mode) {
        this.mode = mode;
        this.datatransferrate = datatransferrate;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 0: second favourite, 1: share as text, 2: share as image, 3: share as pdf, otherwise: first favourite
        switch (mode) {
            case 0: {
                int defaultMode = com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate.DEFAULT_STATE;
                datatransferrate.playClickFeedback();
                // apply() changes the in-memory preferences immediately and saves to disk in the
                // background, so the icon update does not wait.
                SharedPreferences.Editor favouriteEdit = datatransferrate.preferences.edit();
                favouriteEdit.putInt("2_favourite_button_st", datatransferrate.selectedActivity);
                favouriteEdit.apply();
                // Both favourite branches change the same top_bar_button_2 icon; they differ only
                // in the key written.
                ImageView imThis = datatransferrate.findViewById(R.id.top_bar_button_2);
                imThis.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
            case 1: {
                // Closing the dialog first keeps it from staying open when the value is empty or
                // an exception is swallowed.
                dialog.dismiss();
                int defaultMode = com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate.DEFAULT_STATE;
                datatransferrate.playClickFeedback();
                // Exceptions from reading the views or launching the chooser are caught and
                // ignored, so no message appears in that case.
                try {
                    // The share is refused for an empty first value or a single character
                    // containing "0", which means exactly "0". For example, "0" shows the toast,
                    // while "10" is shared.
                    if (datatransferrate.paraTextOne.length() >= 1) {
                        if (!(datatransferrate.paraTextOne.length() == 1) || !(datatransferrate.paraTextOne.getText().toString().contains("0"))) {
                            String message = "";
                            // Order matters: index 10 pairs paraButtonElevation with
                            // paraTextElevation, and index 11 pairs paraButtonTvElevation with
                            // paraTextTwelve. Both arrays need at least fourteen entries because
                            // the loop runs to index 13.
                            TextView[] textViews = {datatransferrate.paraTextOne, datatransferrate.paraTextTwo, datatransferrate.paraTextThree, datatransferrate.paraTextFour, datatransferrate.paraTextFive, datatransferrate.paraTextSix, datatransferrate.paraTextSeven, datatransferrate.paraTextEight, datatransferrate.paraTextNine, datatransferrate.paraTextTen, datatransferrate.paraTextElevation, datatransferrate.paraTextTwelve, datatransferrate.paraTextThirteen, datatransferrate.paraTextFourteen};
                            Button[] buttons = {datatransferrate.paraButtonOne, datatransferrate.paraButtonTwo, datatransferrate.paraButtonThree, datatransferrate.paraButtonFour, datatransferrate.paraButtonFive, datatransferrate.paraButtonSix, datatransferrate.paraButtonSeven, datatransferrate.paraButtonEight, datatransferrate.paraButtonNine, datatransferrate.paraButtonTen, datatransferrate.paraButtonElevation, datatransferrate.paraButtonTvElevation, datatransferrate.paraButtonThirteen, datatransferrate.paraButtonFourteen};
                            for (int i = 0; i <= 13; i++) {
                                message = message + buttons[i].getText().toString() + " = " + textViews[i].getText().toString() + "\n";
                            }
                            // The layout is the heading, a blank line, the fourteen rows, two
                            // newlines, then the app name and link.
                            String shareBody = "Data transfer rate unit conversion" + "\n\n" + message + "\n\n" + datatransferrate.getResources().getString(R.string.appname) + "\n" + datatransferrate.getResources().getString(R.string.applink);
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, datatransferrate.getResources().getString(R.string.appname) + "\n");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            datatransferrate.startActivity(Intent.createChooser(sharingIntent, "choose one"));
                        } else {
                            Toast.makeText(datatransferrate, "Empty calculation", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(datatransferrate, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                dialog.dismiss();
                int defaultMode = com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate.DEFAULT_STATE;
                // The flag is checked right after the request call, so this click continues only
                // if permission is already recorded as granted.
                datatransferrate.requestStoragePermission();
                if (datatransferrate.storagePermissionGranted) {
                    Toast.makeText(datatransferrate, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = datatransferrate.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Removing the old header prevents headers from piling up across repeated
                    // shares.
                    linearLayout.removeAllViews();
                    // With a null root the inflated view's root parameters are dropped, and
                    // addView supplies LinearLayout defaults.
                    View view = datatransferrate.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(view);
                    view.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);
                    TextView tv0 = view.findViewById(R.id.share_add_text_v_0);
                    TextView tv1 = view.findViewById(R.id.share_add_text_v_1);
                    TextView tv2 = view.findViewById(R.id.share_add_text_v_2);
                    if (datatransferrate.nightMode) {
                        tv0.setTextColor(datatransferrate.getResources().getColor(R.color.black));
                        tv1.setTextColor(datatransferrate.getResources().getColor(R.color.black));
                        tv2.setTextColor(datatransferrate.getResources().getColor(R.color.black));
                    }
                    // Reloads the "userdata" file into datatransferrate.preferences, the same
                    // field the favourite branches later edit.
                    datatransferrate.preferences = datatransferrate.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // Missing keys fall back to "Name :" and "CN :".
                    String nameR = datatransferrate.preferences.getString("share_name_top_st", "Name :");
                    String cnR = datatransferrate.preferences.getString("share_contact_top_st", "CN :");
                    tv0.setText(nameR);
                    tv1.setText(cnR);
                    String dateInString = datatransferrate.getFormattedDate();
                    tv2.setText(dateInString);
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    // The 100 ms delay lets this click finish so the new header can be laid out
                    // before ScreenshotSaver captures linearLayout.
                    handler2.postDelayed(new ScreenshotSaver(datatransferrate, linearLayout, 26), 100);
                } else {
                    Toast.makeText(datatransferrate, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                dialog.dismiss();
                int defaultMode = com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate.DEFAULT_STATE;
                datatransferrate.requestStoragePermission();
                if (datatransferrate.storagePermissionGranted) {
                    StringBuilder text = new StringBuilder("Generating pdf");
                    Toast.makeText(datatransferrate, text, Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = datatransferrate.findViewById(R.id.app_adv_layout);
                    // Both PDF parts go into this array; each gets padding below, and both are
                    // handed with the header layout to MassSharePdfTask.
                    LinearLayout[] linearLayouts = {datatransferrate.findViewById(R.id.pdf_part_0), datatransferrate.findViewById(R.id.pdf_part_1)};
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.removeAllViews();
                    View view = datatransferrate.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(view);
                    view.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);
                    TextView tv0 = view.findViewById(R.id.share_add_text_v_0);
                    TextView tv1 = view.findViewById(R.id.share_add_text_v_1);
                    TextView tv2 = view.findViewById(R.id.share_add_text_v_2);
                    if (datatransferrate.nightMode) {
                        tv0.setTextColor(datatransferrate.getResources().getColor(R.color.black));
                        tv1.setTextColor(datatransferrate.getResources().getColor(R.color.black));
                        tv2.setTextColor(datatransferrate.getResources().getColor(R.color.black));
                    }
                    datatransferrate.preferences = datatransferrate.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String nameR = datatransferrate.preferences.getString("share_name_top_st", "Name :");
                    String cnR = datatransferrate.preferences.getString("share_contact_top_st", "CN :");
                    tv0.setText(nameR);
                    tv1.setText(cnR);
                    String dateInString = datatransferrate.getFormattedDate();
                    tv2.setText(dateInString);

                    // The bound 2 matches the array length, so adding a third part means changing
                    // both.
                    for (int i = 0; i < 2; i++) {
                        LinearLayout lay = linearLayouts[i];
                        lay.setPadding(25, 25, 25, 25);
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    // MassSharePdfTask runs on the main thread 100 ms later, after the header and
                    // padding changes.
                    handler.postDelayed(new MassSharePdfTask(datatransferrate, linearLayouts, linearLayout, 4), 100);
                } else {
                    Toast.makeText(datatransferrate, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default: {
                int defaultMode = com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate.DEFAULT_STATE;
                datatransferrate.playClickFeedback();
                // The default branch saves the first slot; every mode outside 0 to 3 ends up here.
                SharedPreferences.Editor favouriteEdit = datatransferrate.preferences.edit();
                favouriteEdit.putInt("1_favourite_button_st", datatransferrate.selectedActivity);
                favouriteEdit.apply();
                ImageView imThis = datatransferrate.findViewById(R.id.top_bar_button_2);
                imThis.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
        }
    }
}
