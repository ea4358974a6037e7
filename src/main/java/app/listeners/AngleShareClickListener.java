/*
 * Runs the action picked in the UCAngle share and favourite dialog, with the branch fixed by the
 * mode given at construction. Text sharing builds eight "label = value" lines from paired buttons
 * and text views and opens a send chooser. Image and PDF sharing first request storage permission.
 * They then refill app_adv_layout with a header holding a name, a contact and a date from the
 * "userdata" preferences, and post ScreenshotSaver or ExportTask 100 ms later. The favourite
 * branches store angle.activitynumberselected under a slot key and fill the star on
 * top_bar_button_2.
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

public final class AngleShareClickListener implements View.OnClickListener {

    public final int mode;
    public final com.nordanex.smartcalculatorallinonecalculator.UCAngle angle;
    public final Dialog dialog;

    public AngleShareClickListener(com.nordanex.smartcalculatorallinonecalculator.UCAngle angle, Dialog dialog, int mode) {
        this.mode = mode;
        this.angle = angle;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 0: second favourite, 1: share as text, 2: share as image, 3: share as pdf, otherwise: first favourite
        switch (mode) {
            case 0: {
                int defaultState = com.nordanex.smartcalculatorallinonecalculator.UCAngle.DEFAULT_STATE;
                angle.playButtonFeedback();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the star change below does not wait for the write.
                SharedPreferences.Editor geoEdit = angle.userdata.edit();
                geoEdit.putInt("2_favourite_button_st", angle.activitynumberselected);
                geoEdit.apply();
                // Both favourite branches set the same top_bar_button_2 icon; only the preference
                // key differs.
                ImageView im = angle.findViewById(R.id.top_bar_button_2);
                im.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
            case 1: {
                // Dismissing first means the dialog closes even when the value is empty or an
                // exception is swallowed below.
                dialog.dismiss();
                int defaultConstant = com.nordanex.smartcalculatorallinonecalculator.UCAngle.DEFAULT_STATE;
                angle.playButtonFeedback();
                // Any exception while reading the views or starting the chooser is caught and
                // dropped, so such a failure shows no toast.
                try {
                    // Sharing is refused when the first value is empty or is a single character
                    // containing "0", which means exactly "0". So "" and "0" give the toast, while
                    // "05" or "7" are shared.
                    if (angle.firstParaText.length() >= 1) {
                        if (!(angle.firstParaText.length() == 1) || !(angle.firstParaText.getText().toString().contains("0"))) {
                            String message = "";
                            // The two arrays are paired by index, with button i labelling value i.
                            // Each needs at least eight entries because the loop reads indexes 0
                            // to 7.
                            TextView[] textViews = {angle.firstParaText, angle.secondParaText, angle.thirdParaText, angle.fourthParaText, angle.fifthParaText, angle.sixthParaText, angle.seventhParaText, angle.eighthParaText};
                            Button[] buttons = {angle.firstParaButton, angle.secondParaButton, angle.thirdParaButton, angle.fourthParaButton, angle.fifthParaButton, angle.sixthParaButton, angle.seventhParaButton, angle.eighthParaButton};
                            for (int i = 0; i <= 7; i++) {
                                // A label "A" with value "1" appends "A = 1" and a newline, so the
                                // eight rows give eight lines.
                                message = message + buttons[i].getText().toString() + " = " + textViews[i].getText().toString() + "\n";
                            }
                            // The body is the heading, a blank line, the rows, two more newlines,
                            // and then the app name and link from resources.
                            String shareBody = "Angle unit conversion" + "\n\n" + message + "\n\n" + angle.getResources().getString(R.string.appname) + "\n" + angle.getResources().getString(R.string.applink);
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, angle.getResources().getString(R.string.appname) + "\n");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            angle.startActivity(Intent.createChooser(sharingIntent, "choose one"));
                        } else {
                            Toast.makeText(angle, "Empty calculation", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(angle, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                dialog.dismiss();
                int defaultConstant = com.nordanex.smartcalculatorallinonecalculator.UCAngle.DEFAULT_STATE;
                // storagePermissionGranted is read right after the request returns. This click
                // goes on only if the flag is already true at that point; otherwise the toast
                // below is shown.
                angle.requestStoragePermission();
                if (angle.storagePermissionGranted) {
                    Toast.makeText(angle, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = angle.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Clearing first keeps repeated shares from stacking one header on top of
                    // another.
                    linearLayout.removeAllViews();
                    // Inflating with a null root ignores the layout's own root parameters, so
                    // addView gives the view the LinearLayout defaults.
                    View view = angle.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(view);
                    view.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);
                    TextView tv0 = view.findViewById(R.id.share_add_text_v_0);
                    TextView tv1 = view.findViewById(R.id.share_add_text_v_1);
                    TextView tv2 = view.findViewById(R.id.share_add_text_v_2);
                    if (angle.canvas_dark_mode) {
                        tv0.setTextColor(angle.getResources().getColor(R.color.black));
                        tv1.setTextColor(angle.getResources().getColor(R.color.black));
                        tv2.setTextColor(angle.getResources().getColor(R.color.black));
                    }
                    // Replaces angle.userdata with the "userdata" file. The favourite branches
                    // later write through this same field.
                    angle.userdata = angle.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // When the keys are absent, the header shows the defaults "Name :" and "CN :".
                    String nameR = angle.userdata.getString("share_name_top_st", "Name :");
                    String cnR = angle.userdata.getString("share_contact_top_st", "CN :");
                    tv0.setText(nameR);
                    tv1.setText(cnR);
                    String dateInString = angle.getFormattedDate();
                    tv2.setText(dateInString);
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    // Posting 100 ms later lets this click return first, so the new header can be
                    // laid out before ScreenshotSaver captures linearLayout.
                    handler2.postDelayed(new ScreenshotSaver(angle, linearLayout, 8), 100);
                } else {
                    Toast.makeText(angle, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                dialog.dismiss();
                int defaultConstant = com.nordanex.smartcalculatorallinonecalculator.UCAngle.DEFAULT_STATE;
                angle.requestStoragePermission();
                if (angle.storagePermissionGranted) {
                    StringBuilder text = new StringBuilder("Generating pdf");
                    Toast.makeText(angle, text, Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = angle.findViewById(R.id.app_adv_layout);
                    // Only the content layout goes in this one-element array; the header layout is
                    // passed to ExportTask separately.
                    LinearLayout[] linearLayouts = {angle.findViewById(R.id.share_all_linear_layout)};
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.removeAllViews();
                    View view = angle.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(view);
                    view.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);
                    TextView tv0 = view.findViewById(R.id.share_add_text_v_0);
                    TextView tv1 = view.findViewById(R.id.share_add_text_v_1);
                    TextView tv2 = view.findViewById(R.id.share_add_text_v_2);
                    if (angle.canvas_dark_mode) {
                        tv0.setTextColor(angle.getResources().getColor(R.color.black));
                        tv1.setTextColor(angle.getResources().getColor(R.color.black));
                        tv2.setTextColor(angle.getResources().getColor(R.color.black));
                    }
                    angle.userdata = angle.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String nameR = angle.userdata.getString("share_name_top_st", "Name :");
                    String cnR = angle.userdata.getString("share_contact_top_st", "CN :");
                    tv0.setText(nameR);
                    tv1.setText(cnR);
                    String dateInString = angle.getFormattedDate();
                    tv2.setText(dateInString);

                    LinearLayout lay = linearLayouts[0];
                    // Padding of 25 pixels on every side is set before export and is not reset
                    // anywhere in this listener.
                    lay.setPadding(25, 25, 25, 25);

                    Handler handler = new Handler(Looper.getMainLooper());
                    // ExportTask runs on the main thread 100 ms later, after all the header
                    // changes above.
                    handler.postDelayed(new ExportTask(angle, linearLayouts, linearLayout, 28), 100);
                } else {
                    Toast.makeText(angle, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                int defaultConstant = com.nordanex.smartcalculatorallinonecalculator.UCAngle.DEFAULT_STATE;
                angle.playButtonFeedback();
                // The default branch stores the first favourite slot; any mode outside 0 to 3
                // lands here.
                SharedPreferences.Editor favouriteEdit = angle.userdata.edit();
                favouriteEdit.putInt("1_favourite_button_st", angle.activitynumberselected);
                favouriteEdit.apply();
                ImageView imView = angle.findViewById(R.id.top_bar_button_2);
                imView.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }
}
