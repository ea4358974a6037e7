/*
 * Runs the action picked in the Fina_num_to_text share and favourite dialog, with the branch
 * chosen by the mode given at construction. Text sharing sends the entered number together with
 * its million and lakh word forms through a send chooser. Image and PDF sharing need storage
 * permission. They rebuild the header in app_adv_layout from the "userdata" preferences and the
 * formatted date, then post LayoutImageShareTask or ExportTask after 100 ms. The favourite
 * branches store selectedActivity under a slot key and fill the star on top_bar_button_2.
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

import com.nordanex.smartcalculatorallinonecalculator.R;

public final class ShareClickListener implements View.OnClickListener {

    public final int mode;
    public final com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text activity;
    public final Dialog dialog;

    public ShareClickListener(com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 0: second favourite, 1: share as text, 2: share as image, 3: share as pdf, otherwise: first favourite
        switch (mode) {
            case 0: {
                String[] constant = com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text.UNITS_WORDS;
                activity.playButtonFeedback();
                // The editor writes through activity.prefs, which the image and PDF branches
                // replace with the "userdata" file. apply() saves in the background.
                SharedPreferences.Editor favEdit = activity.prefs.edit();
                favEdit.putInt("2_favourite_button_st", activity.selectedActivity);
                favEdit.apply();
                ImageView imThis = activity.findViewById(R.id.top_bar_button_2);
                imThis.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
            case 1: {
                // The dialog closes before anything else, even when the input is empty or an
                // exception is swallowed.
                dialog.dismiss();
                String[] constant = com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text.UNITS_WORDS;
                activity.playButtonFeedback();
                // Exceptions while reading the fields or starting the chooser are caught and
                // dropped, so no toast appears for them.
                try {
                    // Only emptiness is checked here: any input of one or more characters, "0"
                    // included, is shared.
                    if (activity.inputField.length() >= 1) {
                        // With input "12", the message is "Numbers = 12", a newline, the million
                        // text, a newline, then the lakh text with no trailing newline.
                        String message = "Numbers = " + activity.inputField.getText().toString() + "\n";
                        message = message + "Million = " + activity.millionInWordsText.getText().toString() + "\n";
                        message = message + "Lakh = " + activity.lakhInWordsText.getText().toString();

                        // The body is framed by dashed lines: heading, blank line, message, blank
                        // line, dashes, then the app name and link from resources.
                        String shareBody = "--------------------\n\nNumbers to words\n\n" + message + "\n\n--------------------\n" + activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
                    } else {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                dialog.dismiss();
                String[] constant = com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text.UNITS_WORDS;
                // storagePermissionGranted is read right after the request returns, so this click
                // continues only if it is already true.
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = activity.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Removing earlier children stops repeated shares from stacking headers.
                    linearLayout.removeAllViews();
                    View view = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(view);
                    view.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);
                    TextView tv0 = view.findViewById(R.id.share_add_text_v_0);
                    TextView tv1 = view.findViewById(R.id.share_add_text_v_1);
                    TextView tv2 = view.findViewById(R.id.share_add_text_v_2);
                    if (activity.darkMode) {
                        tv0.setTextColor(activity.getResources().getColor(R.color.black));
                        tv1.setTextColor(activity.getResources().getColor(R.color.black));
                        tv2.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // Reloads the "userdata" file into activity.prefs, replacing the field that
                    // the favourite branches edit.
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // Missing keys show the defaults "Name :" and "CN :".
                    String nameR = activity.prefs.getString("share_name_top_st", "Name :");
                    String cnR = activity.prefs.getString("share_contact_top_st", "CN :");
                    tv0.setText(nameR);
                    tv1.setText(cnR);
                    String dateInString = activity.getFormattedDate();
                    tv2.setText(dateInString);
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    // The 100 ms delay lets this click return, so the new header can be laid out
                    // before LayoutImageShareTask reads linearLayout.
                    handler2.postDelayed(new LayoutImageShareTask(activity, linearLayout, 8), 100);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                dialog.dismiss();
                String[] intConstant = com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text.UNITS_WORDS;
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    StringBuilder text = new StringBuilder("Generating pdf");
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = activity.findViewById(R.id.app_adv_layout);
                    // Only the content layout is in this one-element array; the header layout goes
                    // to ExportTask as a separate argument.
                    LinearLayout[] linearLayouts = {activity.findViewById(R.id.share_all_linear_layout)};
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.removeAllViews();
                    View view = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(view);
                    view.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);
                    TextView tv0 = view.findViewById(R.id.share_add_text_v_0);
                    TextView tv1 = view.findViewById(R.id.share_add_text_v_1);
                    TextView tv2 = view.findViewById(R.id.share_add_text_v_2);
                    if (activity.darkMode) {
                        tv0.setTextColor(activity.getResources().getColor(R.color.black));
                        tv1.setTextColor(activity.getResources().getColor(R.color.black));
                        tv2.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String nameR = activity.prefs.getString("share_name_top_st", "Name :");
                    String cnR = activity.prefs.getString("share_contact_top_st", "CN :");
                    tv0.setText(nameR);
                    tv1.setText(cnR);
                    String dateInString = activity.getFormattedDate();
                    tv2.setText(dateInString);

                    LinearLayout lay = linearLayouts[0];
                    // Padding of 25 pixels on every side is set before export and is not reset in
                    // this listener.
                    lay.setPadding(25, 25, 25, 25);
                    Handler handler = new Handler(Looper.getMainLooper());
                    // ExportTask runs on the main thread 100 ms later, after the header and
                    // padding changes.
                    handler.postDelayed(new ExportTask(activity, linearLayouts, linearLayout, 19), 100);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                String[] constant = com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text.UNITS_WORDS;
                activity.playButtonFeedback();
                SharedPreferences.Editor favouriteEdit = activity.prefs.edit();
                // The default branch saves the first slot; any mode outside 0 to 3 reaches it.
                favouriteEdit.putInt("1_favourite_button_st", activity.selectedActivity);
                favouriteEdit.apply();
                ImageView imageViewThis = activity.findViewById(R.id.top_bar_button_2);
                imageViewThis.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
        }
    }
}
