/*
 * Handles taps on the options dialog of an Engineer_super_elevation screen, with action choosing
 * the work. Action 0 and any unlisted value save activity_number_selected_st as the second or
 * first favourite in userdata and fill the star icon. Action 1 sends a text summary of the inputs
 * and the result through the share chooser. Actions 2 and 3 request storage permission and, if the
 * activity reports it allowed, build a name, contact and date header in app_adv_layout, then post
 * ShareScreenshotTask or ExportTask 100 ms later. The dialog is dismissed on every path.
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
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class ShareMenuClickListener implements View.OnClickListener {

    /**
     * 0 and default save a favourite slot, 1 shares text, 2 exports an image and 3 exports a pdf.
     */
    public final int                      action;
    public final Engineer_super_elevation activity;
    public final Dialog                   dialog;

    public ShareMenuClickListener(Engineer_super_elevation activity, Dialog dialog, int action) {
        this.action   = action;
        this.activity = activity;
        this.dialog   = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> { // setAsFavouriteButtonTwo
                activity.playButtonFeedback();
                SharedPreferences.Editor editor = activity.userdata.edit();
                // apply() writes the preference in the background, so the dialog closes without
                // waiting for disk.
                editor.putInt("2_favourite_button_st", activity.activity_number_selected_st);
                editor.apply();
                // Both favourite actions fill the same top_bar_button_2 star.
                ImageView star = activity.findViewById(R.id.top_bar_button_2);
                star.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
            case 1 -> { // shareData
                // The dialog closes before the empty check, so it also closes when only a toast
                // follows.
                dialog.dismiss();
                TextView[] textViews = activity.number_view_id;
                EditText[] fields = activity.edit_number_view_id;
                Spinner[] spinners = activity.spinner_view_list_id;

                activity.playButtonFeedback();
                // Any exception while reading the views or starting the chooser is caught and
                // ignored, and the tap then does nothing more.
                try {

                    // textViews[4] holds the result, and when it is empty the toast is shown
                    // instead. For a result of 0.12 with spinners[3] showing m, the last line
                    // reads "Super elevation height = 0.12 m".
                    if (textViews[4].length() >= 1) {
                        // Each input line pairs fields[i] with spinners[i] for i from 0 to 2, and
                        // the result line uses spinners[3], so all four spinners must have a
                        // selection.
                        String share_data = "Vehicle speed = " + fields[0].getText().toString() + " " + spinners[0].getSelectedItem().toString() +
                                "\nRoad width = " + fields[1].getText().toString() + " " + spinners[1].getSelectedItem().toString() +
                                "\nRoad radius = " + fields[2].getText().toString() + " " + spinners[2].getSelectedItem().toString() +
                                "\n--------------------" + "\nSuper elevation height = " + textViews[4].getText().toString() + " " + spinners[3].getSelectedItem().toString();

                        // The body is framed by dashed rules, with a title above it and the app
                        // name and link from string resources below it.
                        share_data = "--------------------\nSuper elevation calculation\n\n" + share_data + "\n\n--------------------\n" +
                                activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra(Intent.EXTRA_TEXT, share_data);
                        // createChooser makes the system ask for a target app each time instead of
                        // using a default.
                        activity.startActivity(Intent.createChooser(intent, "choose one"));
                    } else {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
            case 2 -> { // convertToPdfImage
                // storage permission
                dialog.dismiss();

                /* check if storage permission is ON */
                activity.requestStoragePermission();

                // The flag is read straight after requestStoragePermission returns; when it is
                // false, only the permission toast is shown.
                if (activity.storage_permission_allow) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();

                    // date and ads
                    LinearLayout app_adv_layout = activity.findViewById(R.id.app_adv_layout);
                    app_adv_layout.setVisibility(View.VISIBLE);
                    // Clearing the container first keeps repeated exports from stacking more than
                    // one header.
                    app_adv_layout.removeAllViews();
                    // The header is inflated without a parent and gets its layout params when it
                    // is added to app_adv_layout.
                    View date_view = activity.getLayoutInflater()
                            .inflate(R.layout.add_share_top_image_and_date, null, false);
                    app_adv_layout.addView(date_view);
                    ImageView add_image_view = date_view.findViewById(R.id.app_adv_image_view);
                    add_image_view.setVisibility(View.VISIBLE);
                    TextView name = date_view.findViewById(R.id.share_add_text_v_0);
                    TextView contact = date_view.findViewById(R.id.share_add_text_v_1);
                    TextView date = date_view.findViewById(R.id.share_add_text_v_2);
                    boolean mode = activity.nightMode;
                    // In night mode the three header texts are set to black.
                    if (mode) {
                        name.setTextColor(activity.getResources().getColor(R.color.black));
                        contact.setTextColor(activity.getResources().getColor(R.color.black));
                        date.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // prefs is reassigned to the "userdata" file, and later readers of
                    // activity.userdata see this instance.
                    activity.userdata = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // "Name :" and "CN :" are shown when no header text has been saved.
                    String name_data = activity.userdata.getString(
                            "share_name_top_st", "Name :"
                    );
                    String contact_data = activity.userdata.getString(
                            "share_contact_top_st", "CN :"
                    );
                    String date_data = activity.getFormattedDate();

                    // set data
                    name.setText(name_data);
                    contact.setText(contact_data);
                    date.setText(date_data);

                    // The 100 ms delay gives the new header a layout pass before
                    // ShareScreenshotTask runs with code 17.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(activity, app_adv_layout, 17), 100);

                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file",
                            Toast.LENGTH_SHORT).show();
                }

            }
            case 3 -> { // convertToPdfFile
                // storage permission

                dialog.dismiss();

                /* check if storage permission is ON */
                activity.requestStoragePermission();

                if (activity.storage_permission_allow) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();


                    // date and ads
                    LinearLayout app_adv_layout = activity.findViewById(R.id.app_adv_layout);

                    LinearLayout w1 = activity.findViewById(R.id.share_all_linear_layout);
                    // base_w lists the layouts that get padding and are handed on to
                    // ExportTask. It holds only share_all_linear_layout for now.
                    LinearLayout[] base_w = new LinearLayout[]{
                            w1
                    };

                    // The pdf path builds the same header as action 2 before padding the export
                    // layouts.
                    app_adv_layout.setVisibility(View.VISIBLE);
                    app_adv_layout.removeAllViews();
                    View date_view = activity.getLayoutInflater()
                            .inflate(R.layout.add_share_top_image_and_date, null, false);
                    app_adv_layout.addView(date_view);
                    ImageView add_image_view = date_view.findViewById(R.id.app_adv_image_view);
                    add_image_view.setVisibility(View.VISIBLE);
                    TextView name = date_view.findViewById(R.id.share_add_text_v_0);
                    TextView contact = date_view.findViewById(R.id.share_add_text_v_1);
                    TextView date = date_view.findViewById(R.id.share_add_text_v_2);
                    boolean mode = activity.nightMode;
                    if (mode) {
                        name.setTextColor(activity.getResources().getColor(R.color.black));
                        contact.setTextColor(activity.getResources().getColor(R.color.black));
                        date.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // As in action 2, userdata is replaced with the "userdata" preferences before
                    // the header texts are read.
                    activity.userdata = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String name_data = activity.userdata.getString(
                            "share_name_top_st", "Name :"
                    );
                    String contact_data = activity.userdata.getString(
                            "share_contact_top_st", "CN :"
                    );
                    String date_data = activity.getFormattedDate();

                    // set data
                    name.setText(name_data);
                    contact.setText(contact_data);
                    date.setText(date_data);

                    for (LinearLayout x : base_w) {
                        // setPadding takes pixels, so each base_w layout gets 25 px on all four
                        // sides before ExportTask runs with code 11.
                        x.setPadding(25, 25, 25, 25);
                    }

                    // ExportTask receives the padded layouts and the header container after the
                    // same 100 ms delay that the image path uses.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(activity, base_w, app_adv_layout, 11), 100);

                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file",
                            Toast.LENGTH_SHORT).show();
                }
            }
            default -> { // setAsFavouriteButtonOne
                // Any action other than 0 to 3 stores the screen under the slot-1 key and
                // otherwise matches action 0.
                activity.playButtonFeedback();
                SharedPreferences.Editor editor = activity.userdata.edit();
                editor.putInt("1_favourite_button_st", activity.activity_number_selected_st);
                editor.apply();
                ImageView star = activity.findViewById(R.id.top_bar_button_2);
                star.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
        }
    }
}
