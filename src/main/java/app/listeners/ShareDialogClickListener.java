/*
 * Carries out the buttons of the UCAcceleration favourite and share dialog, chosen by variant.
 * Variant 0 and the default store activityNumberSelected as favourite slot 2 or 1 in prefs, fill
 * the star icon and close the dialog. Variant 1 shares the eight unit and value pairs as plain
 * text through a chooser. Variants 2 and 3 request storage permission and fill a header with the
 * saved name, contact and current date. They then post a ScreenshotSaver or an ExportTask after
 * 100 ms to produce an image or a PDF.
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
import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;

/**
 * Handles the actions of the UCAcceleration favourite and share dialog;
 * the variant selects which action a click performs.
 */
public final class ShareDialogClickListener implements View.OnClickListener {
    /**
     * 0 and default are favourite slots, 1 is the text share, 2 the image and 3 the PDF; any other
     * value acts as favourite slot 1.
     */
    public final int variant;
    public final UCAcceleration acceleration;
    public final Dialog dialog;

    public ShareDialogClickListener(UCAcceleration acceleration, Dialog dialog, int variant) {
        this.variant = variant;
        this.acceleration = acceleration;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final UCAcceleration acceleration = this.acceleration;
        final Dialog dialog = this.dialog;
        switch (this.variant) {
            case 0:
                acceleration.playButtonFeedback();
                SharedPreferences.Editor editor = acceleration.prefs.edit();
                // The key embeds the slot number; the default branch writes 1_favourite_button_st
                // instead, and both store the currently selected activity number.
                editor.putInt("2_favourite_button_st", acceleration.activityNumberSelected);
                editor.apply();
                ((ImageView) acceleration.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                // The favourite branches dismiss after saving, while the share branches dismiss
                // first.
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                acceleration.playButtonFeedback();
                try {
                    // Rejects a first value that is empty or a single character containing 0: "0"
                    // shows the toast and stops, while "7" or "05" go on to the share.
                    if (acceleration.paraText1.length() < 1 || (acceleration.paraText1.length() == 1 && acceleration.paraText1.getText().toString().contains("0"))) {
                        Toast.makeText(acceleration, "Empty calculation", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String str = "";
                    TextView[] valueViews = {acceleration.paraText1, acceleration.paraText2, acceleration.paraText3, acceleration.paraText4, acceleration.paraText5, acceleration.paraText6, acceleration.paraText7, acceleration.paraText8};
                    Button[] unitButtons = {acceleration.paraButton1, acceleration.paraButton2, acceleration.paraButton3, acceleration.paraButton4, acceleration.paraButton5, acceleration.paraButton6, acceleration.paraButton7, acceleration.paraButton8};
                    // i runs 0 to 7 inclusive, matching the eight entries in each array; a button
                    // labelled X with value 2.5 yields the line "X = 2.5" followed by a newline.
                    for (int i = 0; i <= 7; i++) {
                        String unitName = unitButtons[i].getText().toString();
                        String value = valueViews[i].getText().toString();
                        str = str + unitName + " = " + value + '\n';
                    }
                    // Shared text layout: the title, a blank line, the eight lines, two further
                    // newlines, then the app name and the link on their own lines.
                    String message = "Acceleration unit conversion\n\n" + str + "\n\n" + acceleration.getResources().getString(R.string.appname) + "\n" + acceleration.getResources().getString(R.string.applink);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, acceleration.getResources().getString(R.string.appname) + "\n");
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    acceleration.startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                dialog.dismiss();
                acceleration.requestStoragePermission();
                // The flag is read right after requestStoragePermission returns; only its value at
                // that moment decides whether an image is made.
                if (acceleration.storagePermissionGranted) {
                    Toast.makeText(acceleration, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = acceleration.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Clearing the holder first keeps a single header in it even when the button
                    // is pressed again.
                    linearLayout.removeAllViews();
                    // Inflated with no parent, then added to the holder by the next call.
                    View view2 = acceleration.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(view2);

                    ((ImageView) view2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    // Header text views: 0 takes the saved name, 1 the contact and 2 the formatted
                    // date.
                    TextView textView = view2.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = view2.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = view2.findViewById(R.id.share_add_text_v_2);

                    if (acceleration.nightMode) {
                        textView.setTextColor(acceleration.getResources().getColor(R.color.black));
                        textView2.setTextColor(acceleration.getResources().getColor(R.color.black));
                        textView3.setTextColor(acceleration.getResources().getColor(R.color.black));
                    }

                    UCAcceleration acceleration2 = acceleration;
                    // Preferences are reloaded from the private "userdata" file before
                    // the name and contact are read. Unset keys fall back to "Name :" and "CN :".
                    acceleration2.prefs = acceleration2.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    textView.setText(acceleration.prefs.getString("share_name_top_st", "Name :"));
                    textView2.setText(acceleration.prefs.getString("share_contact_top_st", "CN :"));
                    String dateText = acceleration.formatCurrentDate();
                    textView3.setText(dateText);
                    // ScreenshotSaver with code 5 receives the activity and the header holder and
                    // runs 100 ms later on the main looper, after this handler has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(acceleration, linearLayout, 5), 100L);
                    return;
                }
                // Reached when the flag is still false after the request.
                Toast.makeText(acceleration, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                dialog.dismiss();
                acceleration.requestStoragePermission();
                if (acceleration.storagePermissionGranted) {
                    Toast.makeText(acceleration, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = acceleration.findViewById(R.id.app_adv_layout);
                    LinearLayout linearLayout3 = acceleration.findViewById(R.id.share_all_linear_layout);
                    // The content area to export is wrapped in a one-element array for ExportTask,
                    // alongside the header holder.
                    LinearLayout[] linearLayoutArr = {linearLayout3};
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    View view3 = acceleration.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout2.addView(view3);

                    ((ImageView) view3.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView4 = view3.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = view3.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = view3.findViewById(R.id.share_add_text_v_2);

                    if (acceleration.nightMode) {
                        textView4.setTextColor(acceleration.getResources().getColor(R.color.black));
                        textView5.setTextColor(acceleration.getResources().getColor(R.color.black));
                        textView6.setTextColor(acceleration.getResources().getColor(R.color.black));
                    }

                    UCAcceleration acceleration3 = acceleration;
                    acceleration3.prefs = acceleration3.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    textView4.setText(acceleration.prefs.getString("share_name_top_st", "Name :"));
                    textView5.setText(acceleration.prefs.getString("share_contact_top_st", "CN :"));
                    String dateText2 = acceleration.formatCurrentDate();
                    textView6.setText(dateText2);
                    // 25 pixels of padding on each side is added to the content area before the
                    // export runs.
                    linearLayout3.setPadding(25, 25, 25, 25);
                    // ExportTask code 27 gets the content array and the header holder after the
                    // same 100 ms delay as the image branch.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(acceleration, linearLayoutArr, linearLayout2, 27), 100L);
                    return;
                }
                Toast.makeText(acceleration, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            default:
                acceleration.playButtonFeedback();
                SharedPreferences.Editor editor2 = acceleration.prefs.edit();
                // Same steps as variant 0 but stored under favourite slot 1.
                editor2.putInt("1_favourite_button_st", acceleration.activityNumberSelected);
                editor2.apply();
                ((ImageView) acceleration.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
        }
    }
}
