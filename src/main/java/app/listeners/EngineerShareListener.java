/*
 * Handles taps on the options of a share dialog in an engineering calculator screen, with index
 * choosing the action. Indexes 0 and 1 save activity.selectedActivity as favourite slot 1 or 2.
 * Index 2 sends the listed inputs and results as plain text through a chooser. Index 3 builds a
 * header with name, contact and date and posts a ShareScreenshotTask, and any other index builds
 * the same header and posts an ExportTask. The image and export paths call
 * requestStoragePermission first and continue only if activity.storagePermissionGranted is then
 * true; every branch dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;
import com.nordanex.smartcalculatorallinonecalculator.R;

/** @noinspection ClassCanBeRecord*/
public final class EngineerShareListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick; every value above 3 takes the export path.
     */
    private final int index;
    private final Engineer_comman activity;
    private final Dialog dialog;
    public EngineerShareListener(Engineer_comman activity, Dialog dialog, int i) {
        this.index = i;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                final int black = Engineer_comman.ZERO_INDEX;
                activity.playClickFeedback();

                // Stores activity.selectedActivity as the favourite. Both slots also set the star icon
                // on top bar button 2.
                activity.prefs.edit().putInt("1_favourite_button_st", activity.selectedActivity).apply();
                ImageView top = activity.findViewById(R.id.top_bar_button_2);
                top.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 1:
                final int black2 = Engineer_comman.ZERO_INDEX;
                activity.playClickFeedback();

                // Slot 2 key; apart from the key written, this branch does the same as index 0.
                activity.prefs.edit().putInt("2_favourite_button_st", activity.selectedActivity).apply();
                ImageView top2 = activity.findViewById(R.id.top_bar_button_2);
                top2.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                // doneTexts holds the computed values, and an empty first entry is taken to mean
                // nothing has been calculated yet.
                TextView[] result = activity.doneTexts;
                activity.playClickFeedback();
                String result_data = "";
                String share_title = "";
                try {
                    if (result[0].getText().length() < 1) {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        // Bounds are inclusive last indexes per area: if upLastIndex[selectedArea]
                        // is 2, rows 0, 1 and 2 are written, each on a new line as "label = value
                        // unit" with two spaces before the unit.
                        for (int i = 0; i <= activity.upLastIndex[activity.selectedArea]; i++) {
                            result_data = result_data + "\n" + activity.upLabels[i].getText().toString() + " = " + activity.upInputs[i].getText().toString() + "  " + activity.upUnitSpinners[i].getSelectedItem().toString();
                        }
                        // Same pattern for the lower inputs, bounded by downLastIndex for the
                        // selected area.
                        for (int i = 0; i <= activity.downLastIndex[activity.selectedArea]; i++) {
                            result_data = result_data + "\n" + activity.downLabels[i].getText().toString() + " = " + activity.downInputs[i].getText().toString() + "  " + activity.downUnitSpinners[i].getSelectedItem().toString();
                        }
                        // Result rows take their value from doneTexts rather than an input field,
                        // with the unit from calSpinners.
                        for (int i = 0; i <= activity.calLastIndex[activity.selectedArea]; i++) {
                            result_data = result_data + "\n" + activity.calLabels[i].getText().toString() + " = " + result[i].getText().toString() + "  " + activity.calSpinners[i].getSelectedItem().toString();
                        }

                        // Areas 1 and 2 share one title; area 3 and any area not listed leave the
                        // title empty.
                        switch (activity.selectedArea) {
                            case 0:
                                share_title = "Boundary wall estimate";
                                break;
                            case 1:
                                share_title = "Concrete compression test result";
                                break;
                            case 2:
                                share_title = "Concrete compression test result";
                                break;
                            case 3:
                                share_title = "";
                                break;
                        }
                        // result_data starts with a newline, so the rows follow the title after
                        // three line breaks; the app name and link close the body.
                        String share_body = "--------------------\n" + share_title + "\n\n" + result_data + "\n\n--------------------\n" + activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                        Intent share_intent = new Intent(Intent.ACTION_SEND);
                        share_intent.setType("text/plain");
                        share_intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        share_intent.putExtra(Intent.EXTRA_TEXT, share_body);
                        // Wrapping the intent in a chooser lets the user pick the receiving app
                        // each time.
                        activity.startActivity(Intent.createChooser(share_intent, "choose one"));
                    }
                } catch (Exception ignored) {
                }
                break;
            case 3:
                dialog.dismiss();
                final int sdk_version = Engineer_comman.ZERO_INDEX;
                // The flag is read straight after the request call; when it is false this branch
                // only shows a toast.
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout adv_lay = activity.findViewById(R.id.app_adv_layout);
                    adv_lay.setVisibility(View.VISIBLE);
                    // Clearing before inflating keeps repeated taps from stacking more than one
                    // header in the layout.
                    adv_lay.removeAllViews();
                    View app_add_view = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adv_lay.addView(app_add_view);
                    ImageView top_logo = app_add_view.findViewById(R.id.app_adv_image_view);
                    top_logo.setVisibility(View.VISIBLE);
                    TextView name_t1 = app_add_view.findViewById(R.id.share_add_text_v_0);
                    TextView name_t2 = app_add_view.findViewById(R.id.share_add_text_v_1);
                    TextView name_t3 = app_add_view.findViewById(R.id.share_add_text_v_2);
                    if (activity.isDayMode) {
                        name_t1.setTextColor(activity.getResources().getColor(R.color.black));
                        name_t2.setTextColor(activity.getResources().getColor(R.color.black));
                        name_t3.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // activity.prefs is replaced by the "userdata" preferences, so later writes
                    // through this field, including the favourite keys, go to that file.
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // The header shows "Name :" and "CN :" when no share name or contact has been
                    // saved.
                    name_t1.setText(activity.prefs.getString("share_name_top_st", "Name :"));
                    name_t2.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                    name_t3.setText(activity.currentDateText());
                    int delayMillis = 100;
                    // Posting 100 ms later on the main looper lets this click handler return and
                    // the new header be added before ShareScreenshotTask runs with adv_lay.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new ShareScreenshotTask(activity, adv_lay, 0), delayMillis);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                dialog.dismiss();
                final int sdk_version2 = Engineer_comman.ZERO_INDEX;
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    // Export runs only for areas 0 to 3; a larger selectedArea ends the tap after
                    // the permission request, with no message.
                    if (activity.selectedArea <= 3) {
                        Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                        LinearLayout adv_lay = activity.findViewById(R.id.app_adv_layout);
                        LinearLayout share_layout = activity.findViewById(R.id.share_all_linear_layout);
                        adv_lay.setVisibility(View.VISIBLE);
                        adv_lay.removeAllViews();
                        View app_add_view = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                        adv_lay.addView(app_add_view);
                        ImageView top_logo = app_add_view.findViewById(R.id.app_adv_image_view);
                        top_logo.setVisibility(View.VISIBLE);
                        TextView name_t1 = app_add_view.findViewById(R.id.share_add_text_v_0);
                        TextView name_t2 = app_add_view.findViewById(R.id.share_add_text_v_1);
                        TextView name_t3 = app_add_view.findViewById(R.id.share_add_text_v_2);
                        if (activity.isDayMode) {
                            name_t1.setTextColor(activity.getResources().getColor(R.color.black));
                            name_t2.setTextColor(activity.getResources().getColor(R.color.black));
                            name_t3.setTextColor(activity.getResources().getColor(R.color.black));
                        }
                        activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                        name_t1.setText(activity.prefs.getString("share_name_top_st", "Name :"));
                        name_t2.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                        name_t3.setText(activity.currentDateText());
                        // The 25 px padding on every side of share_layout is set before the
                        // delayed ExportTask runs.
                        share_layout.setPadding(25, 25, 25, 25);
                        // Delay before capturing the screenshot
                        int delayMillis = 100;
                        // ExportTask receives both the content layout and the header layout, with
                        // code 1.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new ExportTask(activity, share_layout, adv_lay, 1), delayMillis);
                    }
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
