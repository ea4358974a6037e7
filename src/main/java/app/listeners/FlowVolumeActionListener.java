/*
 * Handles the buttons of the flow (volume) converter's share and favourite dialog, each listener
 * bound to one action value. Action 0 and the default branch store the screen number as favourite
 * 2 or 1 and fill the star; action 1 shares all eighteen unit lines as text; actions 2 and 3 build
 * a header with name, contact and date in app_adv_layout and post a MassShareImageTask or
 * MassSharePdfTask after 100 ms. Every branch dismisses the dialog, and the image and pdf branches
 * replace activity.prefs with the "userdata" file, which later favourite writes then also use.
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
import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;

public final class FlowVolumeActionListener implements View.OnClickListener {
    /**
     * 0 is favourite slot 2, 1 is text share, 2 is image, 3 is pdf, and any other value is
     * favourite slot 1.
     */
    public final int action;
    public final UCFlowvolume activity;
    public final Dialog dialog;

    public FlowVolumeActionListener(UCFlowvolume activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.makeClick();
                // Writes through activity.prefs as it stands at click time, which is already the
                // "userdata" file if an image or pdf share ran first.
                SharedPreferences.Editor ed = activity.prefs.edit();
                ed.putInt("2_favourite_button_st", activity.selected_activity_no);
                ed.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();

                activity.makeClick();
                try {
                    // Shares only when the first row is non-empty and is not a single character
                    // containing "0": "0" is refused with a toast, while "5", "0.5" or "10" pass.
                    if (activity.displayRow1.length() >= 1 && (!(activity.displayRow1.length() == 1 && activity.displayRow1.getText().toString().contains("0")))) {

                        String unitValu = "";
                        // Row and button arrays are index-aligned: entry i of keyButtons labels
                        // entry i of displayRows, and the loop below needs at least 18 entries in
                        // each.
                        final TextView[] displayRows = {
                                activity.displayRow1, activity.displayRow2, activity.displayRow3,
                                activity.displayRow4, activity.displayRow5, activity.displayRow6,
                                activity.displayRow7, activity.displayRow8, activity.displayRow9,
                                activity.displayRow10, activity.displayRow11, activity.displayRow12,
                                activity.displayRow13, activity.displayRow14, activity.displayRow15,
                                activity.displayRow16, activity.displayRow17, activity.displayRow18
                        };
                        final Button[] keyButtons = {
                                activity.keypadButton1, activity.keyButtonOne, activity.keyButtonTwo,
                                activity.keyButtonThree, activity.keyButtonFour, activity.keyButtonFive,
                                activity.keyButtonSix, activity.keyButtonSeven, activity.keyButtonEight,
                                activity.keyButtonNine, activity.keyButtonTen, activity.keyButtonEleven,
                                activity.keyButtonTwelve, activity.keyButtonThirteen, activity.keyButtonFourteen,
                                activity.keyButtonFifteen, activity.keyButtonSixteen, activity.keyButtonSeventeen
                        };

                        // Each pass appends the button label, " = ", the row value and a newline,
                        // so a label "A" and a row text "2" give "A = 2".
                        for (int i7 = 0; i7 <= 17; i7++) {
                            unitValu = unitValu + keyButtons[i7].getText().toString()
                                    + " = "
                                    + displayRows[i7].getText().toString() + "\n";
                        }

                        // Heading, the 18 lines, a blank gap, then the app name and link strings.
                        String msg = "Flow (Volume) unit conversion\n\n"
                                + unitValu
                                + "\n\n"
                                + activity.getResources().getString(R.string.appname)
                                + "\n" + activity.getResources().getString(R.string.applink);


                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra(Intent.EXTRA_TEXT, msg);
                        // The catch below swallows any exception from building the text or
                        // starting the chooser, so nothing is reported to the user.
                        activity.startActivity(Intent.createChooser(intent, "choose one"));

                    } else {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                dialog.dismiss();

                // storageAllowed is read right after this call, so the branch uses the value the
                // flag holds at that moment.
                activity.requestStoragePermission();

                if (activity.storageAllowed) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout finalLayout = (LinearLayout) activity.findViewById(R.id.app_adv_layout);

                    finalLayout.setVisibility(View.VISIBLE);
                    // Clearing first means each share shows one header, not one per earlier share.
                    finalLayout.removeAllViews();

                    View addLayout = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    finalLayout.addView(addLayout);

                    ((ImageView) addLayout.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);

                    TextView v0 = (TextView) addLayout.findViewById(R.id.share_add_text_v_0);
                    TextView v1 = (TextView) addLayout.findViewById(R.id.share_add_text_v_1);
                    TextView v2 = (TextView) addLayout.findViewById(R.id.share_add_text_v_2);

                    // darkMode forces the three header texts to black.
                    if (activity.darkMode) {
                        v0.setTextColor(activity.getResources().getColor(R.color.black));
                        v1.setTextColor(activity.getResources().getColor(R.color.black));
                        v2.setTextColor(activity.getResources().getColor(R.color.black));
                    }

                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // Missing keys fall back to the labels "Name :" and "CN :".
                    v0.setText(activity.prefs.getString("share_name_top_st", "Name :"));
                    v1.setText(activity.prefs.getString("share_contact_top_st", "CN :"));

                    v2.setText(activity.getFormattedDate());

                    // The image task runs on a later main-loop turn, at least 100 ms after this
                    // click, with the activity, the filled container and code 8.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(activity, finalLayout, 8), 100);

                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: //pdf button share
            {

                dialog.dismiss();

                activity.requestStoragePermission();

                if (activity.storageAllowed) {

                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    final LinearLayout finalLayout2 = (LinearLayout) activity.findViewById(R.id.app_adv_layout);

                    //*******start pdf*************** //

                    int pdfPartsNo = 2;
                    LinearLayout[] partContainer = new LinearLayout[pdfPartsNo];
                    // pdf_part_0 and pdf_part_1 are passed together to the pdf task in this order.
                    partContainer[0] = (LinearLayout) activity.findViewById(R.id.pdf_part_0);

                    partContainer[1] = (LinearLayout) activity.findViewById(R.id.pdf_part_1);

                    finalLayout2.setVisibility(View.VISIBLE);
                    finalLayout2.removeAllViews();

                    View addLayout2 = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    finalLayout2.addView(addLayout2);

                    ((ImageView) addLayout2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);

                    TextView v0 = (TextView) addLayout2.findViewById(R.id.share_add_text_v_0);
                    TextView v1 = (TextView) addLayout2.findViewById(R.id.share_add_text_v_1);
                    TextView v2 = (TextView) addLayout2.findViewById(R.id.share_add_text_v_2);

                    if (activity.darkMode) {
                        v0.setTextColor(activity.getResources().getColor(R.color.black));
                        v1.setTextColor(activity.getResources().getColor(R.color.black));
                        v2.setTextColor(activity.getResources().getColor(R.color.black));
                    }

                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    v0.setText(activity.prefs.getString("share_name_top_st", "Name :"));
                    v1.setText(activity.prefs.getString("share_contact_top_st", "CN :"));

                    v2.setText(activity.getFormattedDate());

                    for (int i9 = 0; i9 < pdfPartsNo; i9++) {
                        // Each section gets 25 px padding on every side before the export; nothing
                        // here restores it.
                        partContainer[i9].setPadding(25, 25, 25, 25);
                    }
                    // MassSharePdfTask also gets code 8, but unlike the image path it receives the
                    // two sections as well.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(activity, partContainer, finalLayout2, 8), 100);

                    // end  pdf

                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                activity.makeClick();
                SharedPreferences.Editor ed = activity.prefs.edit();
                ed.putInt("1_favourite_button_st", activity.selected_activity_no);
                // The default branch saves to slot 1, the counterpart of action 0's slot 2.
                ed.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }

        }
    }
}
