/*
 * Runs one of several actions from the BMI screen's dialog, chosen by the kind fixed at
 * construction. Kind 0 and any unlisted kind store the activity's activeIndex under a favourite
 * key and fill the top-bar star. Kind 1 builds a plain-text summary from the activity's
 * inputFields and resultViews and opens a share chooser. Kinds 2 and 3 rebuild a name, contact and
 * date header inside the app_adv_layout container, then 100 ms later pass it to an image task or a
 * PDF task. All shared state lives on the activity; the listener reads its fields and views
 * directly and keeps nothing between clicks.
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
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;

/**
 * Keeps only the three constructor values; everything a click changes belongs to the activity, its
 * preferences or the dialog.
 */
public final class BmiShareClickListener implements View.OnClickListener {

    /**
     * 0 writes 2_favourite_button_st, 1 shares text, 2 an image, 3 a PDF; any other value falls to
     * the default branch, which writes 1_favourite_button_st instead.
     */
    public final int kind;
    public final Tool_bmi_calculator activity;
    public final Dialog dialog;

    public BmiShareClickListener(Tool_bmi_calculator activity, Dialog dialog, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Tool_bmi_calculator activity = this.activity;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                int i = Tool_bmi_calculator.DEFAULT_INT;
                activity.playClickFeedback();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the star can change before the value is persisted.
                SharedPreferences.Editor editor2 = activity.prefs.edit();
                editor2.putInt("2_favourite_button_st", activity.activeIndex);
                editor2.apply();
                ImageView star = activity.findViewById(R.id.top_bar_button_2);
                star.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            case 1:
                // The dialog closes before the empty check, so it is gone even when only a toast
                // follows.
                dialog.dismiss();
                EditText f[] = activity.inputFields;
                TextView r[] = activity.resultViews;
                activity.playClickFeedback();
                // Any exception raised while reading the views or starting the chooser is
                // swallowed; with the dialog already dismissed, the user then sees nothing.
                try {
                    // Sharing is refused while r[4] has no text, so an empty result never produces
                    // a half-filled message.
                    if (r[4].length() < 1) {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        // The printed age is the raw text of f[0], while the gender wording
                        // compares the numeric activity.age: age 20 gives Boy or Girl, age 21
                        // gives Men or Female.
                        String noteText = "Age = " + f[0].getText().toString();
                        if (activity.isMale)
                            noteText += (activity.age <= 20) ? "\nGender = Boy" : "\nGender = Men";
                        else
                            noteText += (activity.age <= 20) ? "\nGender = Girl" : "\nGender = Female";
                        // heightSelection 0 reads one value from f[3]; any other value uses feet
                        // from f[1] and inches from f[2], e.g. 5 and 9 give "Height = 5 ft 9 in ".
                        if (activity.heightSelection == 0) {
                            noteText += "\nHeight = " + f[3].getText().toString() + " ";
                        } else {
                            noteText += "\nHeight = " + f[1].getText().toString() + " ft " + f[2].getText().toString() + " in ";
                        }
                        // The height spinner's selected text is appended in both cases, right
                        // after the trailing space left above.
                        noteText += activity.heightSpinner.getSelectedItem().toString();
                        noteText += "\nWeight = " + f[4].getText().toString() + " " + activity.unitSpinner.getSelectedItem().toString();
                        noteText += "\n" + r[3].getText().toString() + " = " + r[4].getText().toString();
                        noteText += "\nBMI category = " + r[5].getText().toString();
                        noteText += "\nBMR = " + r[9].getText().toString() + " Cal/day";
                        noteText += "\nBody fat = " + r[10].getText().toString();
                        noteText += "\nWater = " + r[11].getText().toString();
                        noteText += "\nWater = " + r[14].getText().toString();
                        noteText += "\n" + r[15].getText().toString() + " = " + r[16].getText().toString();
                        String breakdownText = "\n\nBMI breakdown = ";
                        // Labels r[17]..r[24] pair with values r[25]..r[32]; num 0 pairs r[17]
                        // with r[25].
                        for (int num = 0; num < 8; num++) {
                            // isShown() is true only when the label and all its ancestors are
                            // visible and attached, so hidden breakdown rows are skipped; if none
                            // is shown, only the heading is added.
                            if (r[17 + num].isShown())
                                breakdownText += "\n" + r[17 + num].getText().toString() + " : " + r[25 + num].getText().toString();
                        }
                        noteText += breakdownText;
                        final String appLink = activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                        // The summary is framed by dashed lines, with the app name and link from
                        // string resources at the end.
                        final String editQuickNote = "--------------------\n\nHealth calculation\n\n" + noteText + "\n\n--------------------\n" + appLink;
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, editQuickNote);
                        // Wrapping the intent in a chooser shows the app picker each time, even if
                        // the user has a default for ACTION_SEND.
                        activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
                    }
                } catch (Exception ignored) {
                }
                return;
            case 2:
                dialog.dismiss();
                int a = Tool_bmi_calculator.DEFAULT_INT;
                // The flag is read right after the request call, so this branch continues only if
                // storagePermissionGranted is already true at this point; otherwise the toast
                // below appears.
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout mainLinearLayout = activity.findViewById(R.id.app_adv_layout);
                    mainLinearLayout.setVisibility(LinearLayout.VISIBLE);
                    // Clearing the container first keeps repeated exports from stacking one header
                    // on another.
                    mainLinearLayout.removeAllViews();
                    View imageLayout = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    mainLinearLayout.addView(imageLayout);
                    ImageView topImage = imageLayout.findViewById(R.id.app_adv_image_view);
                    topImage.setVisibility(ImageView.VISIBLE);
                    TextView tv1 = imageLayout.findViewById(R.id.share_add_text_v_0);
                    TextView tv2 = imageLayout.findViewById(R.id.share_add_text_v_1);
                    TextView tv3 = imageLayout.findViewById(R.id.share_add_text_v_2);
                    if (activity.isDayMode) {
                        tv1.setTextColor(activity.getResources().getColor(R.color.black));
                        tv2.setTextColor(activity.getResources().getColor(R.color.black));
                        tv3.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // Replaces the activity's prefs field with the "userdata" file, so later uses
                    // of activity.prefs, including the favourite branches above, read and write
                    // that file.
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // "Name :" and "CN :" are shown when the user has stored no name or contact.
                    String name = activity.prefs.getString("share_name_top_st", "Name :");
                    String contactNumber = activity.prefs.getString("share_contact_top_st", "CN :");
                    String datetime = activity.getCurrentDate();
                    tv1.setText(name);
                    tv2.setText(contactNumber);
                    tv3.setText(datetime);
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posting after 100 ms gives the newly added header a layout pass before the
                    // task, created with kind 22, uses the container.
                    handler.postDelayed(new LayoutImageShareTask(activity, mainLinearLayout, 22), 100);
                } else
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                dialog.dismiss();
                int b = Tool_bmi_calculator.DEFAULT_INT;
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout mainLinearLayout = activity.findViewById(R.id.app_adv_layout);
                    // All three ids must exist in the activity's current layout; a missing one
                    // gives null, and the padding loop below would throw.
                    int linearLayoutIdArray[] = {R.id.pdf_part_0, R.id.pdf_part_1, R.id.pdf_part_2};
                    LinearLayout[] linearLayoutArray = new LinearLayout[linearLayoutIdArray.length];
                    for (int k = 0; k < linearLayoutIdArray.length; k++) {
                        linearLayoutArray[k] = activity.findViewById(linearLayoutIdArray[k]);
                    }
                    mainLinearLayout.setVisibility(LinearLayout.VISIBLE);
                    mainLinearLayout.removeAllViews();
                    View imageLayout = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    mainLinearLayout.addView(imageLayout);
                    ImageView topImage = imageLayout.findViewById(R.id.app_adv_image_view);
                    topImage.setVisibility(ImageView.VISIBLE);
                    TextView tv1 = imageLayout.findViewById(R.id.share_add_text_v_0);
                    TextView tv2 = imageLayout.findViewById(R.id.share_add_text_v_1);
                    TextView tv3 = imageLayout.findViewById(R.id.share_add_text_v_2);
                    if (activity.isDayMode) {
                        tv1.setTextColor(activity.getResources().getColor(R.color.black));
                        tv2.setTextColor(activity.getResources().getColor(R.color.black));
                        tv3.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String name = activity.prefs.getString("share_name_top_st", "Name :");
                    String contactNumber = activity.prefs.getString("share_contact_top_st", "CN :");
                    String datetime = activity.getCurrentDate();
                    tv1.setText(name);
                    tv2.setText(contactNumber);
                    tv3.setText(datetime);
                    for (LinearLayout linearLayout : linearLayoutArray) {
                        // setPadding takes pixels, so each part gets 25 px on every side whatever
                        // the screen density.
                        linearLayout.setPadding(25, 25, 25, 25);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    // ExportTask gets both the three content parts and the header container, with
                    // kind 23, after the same 100 ms layout delay as the image branch.
                    handler.postDelayed(new ExportTask(activity, linearLayoutArray, mainLinearLayout, 23), 100);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                int c = Tool_bmi_calculator.DEFAULT_INT;
                activity.playClickFeedback();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("1_favourite_button_st", activity.activeIndex);
                editor.apply();
                ImageView star1 = activity.findViewById(R.id.top_bar_button_2);
                star1.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
        }
    }
}
