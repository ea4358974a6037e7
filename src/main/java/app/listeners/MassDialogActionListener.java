/*
 * Handles the buttons of one dialog on the mass conversion screen and branches on the actionId
 * given at construction. Id 0, and any id outside 0 to 3, saves the activity number as a favourite
 * and fills the star icon. Id 1 pairs the texts of fifteen buttons with fifteen display views into
 * a plain-text list and sends it through a chooser. Ids 2 and 3 build a name, contact and date
 * header and post MassShareImageTask or MassSharePdfTask to the main looper after 100 ms. Each
 * branch dismisses the dialog.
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
import com.nordanex.smartcalculatorallinonecalculator.UCMass;

public final class MassDialogActionListener implements View.OnClickListener {

    /**
     * Only 0 to 3 have their own cases. The value 4 and any value outside that range reach the
     * default branch, which stores the first favourite slot.
     */
    public final int actionId;
    public final UCMass mass;
    public final Dialog dialog;

    public MassDialogActionListener(UCMass mass, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.mass = mass;
        this.dialog = dialog;
    }


    /*--------------------[ Action handlers for dialog buttons ]--------------------*/
    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        UCMass activity = this.mass;
        Dialog dialog = this.dialog;
        final int defaultState = UCMass.DEFAULT_STATE;

        switch (actionId) {
            case 0: {
                activity.play();
                SharedPreferences.Editor editor = activity.prefs.edit();
                // Writes the activity number under "2_favourite_button_st". apply() saves
                // asynchronously, and the star icon is filled right away.
                editor.putInt("2_favourite_button_st", activity.activityNumber);
                editor.apply();
                ImageView imageviewTemp = activity.findViewById(R.id.top_bar_button_2);
                imageviewTemp.setImageResource(R.drawable.star_fill);

                dialog.dismiss();

                break;
            }
            case 1: {
                // Dismisses before building the text. Any exception during building or starting
                // the chooser is caught, and nothing else is shown.
                dialog.dismiss();
                activity.play();

                try {
                    // The share is refused when displayCell1 is empty, or when it is one character
                    // containing "0". For example, a text of exactly "0" is refused, while "10"
                    // passes.
                    if (activity.displayCell1.length() < 1 || ((activity.displayCell1.length() == 1) && (activity.displayCell1.getText().toString().contains("0")))) {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        String copyShare = "";
                        // The two arrays are paired by position, so the label of buttons[i] is
                        // written with the value of largeDisplayViews[i]. The display order is
                        // displayCell15, displayCell14, bottomLabel, displayCell12 near the end,
                        // so reordering either array changes which label goes with which value.
                        TextView[] largeDisplayViews = new TextView[]{activity.displayCell1, activity.displayCell2, activity.displayCell3, activity.displayCell4, activity.displayCell5, activity.displayCell6, activity.displayCell7, activity.displayCell8, activity.displayCell9, activity.displayCell10, activity.displayCell11, activity.displayCell15, activity.displayCell14, activity.bottomLabel, activity.displayCell12};
                        Button[] buttons = new Button[]{activity.keyButton1, activity.actionButton0, activity.actionButton1, activity.actionButton2, activity.actionButton3, activity.actionButton4, activity.actionButton5, activity.actionButton6, activity.actionButton7, activity.actionButton8, activity.actionButton9, activity.actionButton10, activity.actionButton11, activity.actionButton12, activity.actionButton13};
                        // int01 runs from 0 to 14 inclusive, which gives 15 lines and needs both
                        // arrays to hold 15 entries. A button "Gram" with a display "1000" yields
                        // "Gram = 1000\n".
                        for (int int01 = 0; int01 <= 14; ++int01) {
                            copyShare = copyShare + buttons[int01].getText().toString() + " = " + largeDisplayViews[int01].getText().toString() + "\n";
                        }
                        // Each entry already ends in a newline, so adding "\n\n" puts three line
                        // breaks between the last entry and the app name.
                        copyShare = "Mass (Weight) unit conversion\n\n" + copyShare
                                + "\n\n" + activity.getResources().getString(R.string.appname)
                                + "\n" + activity.getResources().getString(R.string.applink);
                        // Sent as a text/plain ACTION_SEND in a chooser titled "choose one". The
                        // subject is the app name plus a newline.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra(Intent.EXTRA_TEXT, copyShare);
                        activity.startActivity(Intent.createChooser(intent, "choose one"));

                    }
                } catch (Exception exception) {
                }
                break;
            }
            case 2: {
                dialog.dismiss();

                // storagePermissionGranted is read once, right after the request. When it is
                // false, only a toast appears.
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout appAddLayout = activity.findViewById(R.id.app_adv_layout);
                    appAddLayout.setVisibility(View.VISIBLE);
                    // Clears any earlier header before adding the new one, so repeated exports do
                    // not stack headers.
                    appAddLayout.removeAllViews();
                    View appAdv = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    appAddLayout.addView(appAdv);
                    ImageView imageview = appAdv.findViewById(R.id.app_adv_image_view);
                    imageview.setVisibility(View.VISIBLE);
                    TextView textView0 = appAdv.findViewById(R.id.share_add_text_v_0);
                    TextView textView1 = appAdv.findViewById(R.id.share_add_text_v_1);
                    TextView textView2 = appAdv.findViewById(R.id.share_add_text_v_2);
                    // When dayNightMode is true, the header texts are forced to black. Otherwise
                    // they keep the layout's colour.
                    if (activity.dayNightMode) {
                        textView0.setTextColor(activity.getResources().getColor(R.color.black));
                        textView1.setTextColor(activity.getResources().getColor(R.color.black));
                        textView2.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // Replaces activity.prefs with the "userdata" file for this and later uses.
                    // "Name :" and "CN :" are the fallbacks when no name or contact has been
                    // saved.
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String dummyUserText = activity.prefs.getString("share_name_top_st", "Name :");
                    textView0.setText(dummyUserText);
                    dummyUserText = activity.prefs.getString("share_contact_top_st", "CN :");
                    textView1.setText(dummyUserText);
                    dummyUserText = activity.getFormattedDate();
                    textView2.setText(dummyUserText);

                    // The 100 ms delay on the main looper lets the header changes above be handled
                    // before MassShareImageTask runs. Unlike the PDF branch, no sections are
                    // passed.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(activity, appAddLayout, 20), 100);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                dialog.dismiss();

                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();

                    LinearLayout appAddLayout;
                    // Only two sections, pdf_part_0 and pdf_part_1, are collected for the PDF.
                    LinearLayout[] linearLayoutTemp = new LinearLayout[2];

                    appAddLayout = activity.findViewById(R.id.app_adv_layout);
                    linearLayoutTemp[0] = activity.findViewById(R.id.pdf_part_0);
                    linearLayoutTemp[1] = activity.findViewById(R.id.pdf_part_1);

                    appAddLayout.setVisibility(View.VISIBLE);
                    appAddLayout.removeAllViews();
                    View appAdv = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    appAddLayout.addView(appAdv);
                    ImageView imageview = appAdv.findViewById(R.id.app_adv_image_view);
                    imageview.setVisibility(View.VISIBLE);
                    TextView textView0 = appAdv.findViewById(R.id.share_add_text_v_0);
                    TextView textView1 = appAdv.findViewById(R.id.share_add_text_v_1);
                    TextView textView2 = appAdv.findViewById(R.id.share_add_text_v_2);
                    if (activity.dayNightMode) {
                        textView0.setTextColor(activity.getResources().getColor(R.color.black));
                        textView1.setTextColor(activity.getResources().getColor(R.color.black));
                        textView2.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String dummyUserText = activity.prefs.getString("share_name_top_st", "Name :");
                    textView0.setText(dummyUserText);
                    dummyUserText = activity.prefs.getString("share_contact_top_st", "CN :");
                    textView1.setText(dummyUserText);
                    dummyUserText = activity.getFormattedDate();
                    textView2.setText(dummyUserText);

                    // Each section gets 25 px of padding on all four sides before the task
                    // receives the array.
                    for (int index = 0; index < 2; ++index) {
                        linearLayoutTemp[index].setPadding(25, 25, 25, 25);
                    }
                    // Same 100 ms delay. The two sections, the header layout and 12 are passed to
                    // MassSharePdfTask.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(activity, linearLayoutTemp, appAddLayout, 12), 100);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Handles every id not matched above, 4 included. It matches case 0 except for the key
            // "1_favourite_button_st".
            default: {
                activity.play();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("1_favourite_button_st", activity.activityNumber);
                editor.apply();
                ImageView imageviewTemp = activity.findViewById(R.id.top_bar_button_2);
                imageviewTemp.setImageResource(R.drawable.star_fill);

                dialog.dismiss();
            }
        }
    }


}
