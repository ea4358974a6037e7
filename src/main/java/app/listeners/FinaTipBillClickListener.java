/*
 * Handles a click on one option of a dialog opened from the Fina_tip_bill screen, selected by the
 * index fixed at construction. Indices 0 and 1 save the screen's activity number into one of two
 * favourite slots and show a filled star. Index 2 builds a text summary of the bill, people, tip
 * and totals and opens a share chooser. Index 3 and every other value request storage permission,
 * then build a name, contact and date header in a container. Finally they post an image task or a
 * pdf export task to run 100 ms later.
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

import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class FinaTipBillClickListener implements View.OnClickListener {
    public final int index;
    public final Fina_tip_bill activity;
    public final Dialog dialog;


    /**
     * The screen is used both for its views and for its public fields. Its prefs field is
     * reassigned by the image and pdf branches.
     */
    public FinaTipBillClickListener(Fina_tip_bill activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    // 0/1: save as favourite, 2: share as text, 3: share as image, other: share as pdf
    @Override
    public final void onClick(View v) {
        // The favourite branches dismiss after writing; the share branches dismiss first, before
        // any permission request or intent.
        switch (this.index) {
            case 0: {
                int defaultMode = Fina_tip_bill.DEFAULT_MODE;
                activity.playKeyFeedback();
                SharedPreferences.Editor editor = activity.prefs.edit();
                // Slot 1 key; case 1 writes the same activityNumberSelected under
                // 2_favourite_button_st, so only the key differs.
                editor.putInt("1_favourite_button_st", activity.activityNumberSelected);
                editor.apply();
                ImageView button = activity.findViewById(R.id.top_bar_button_2);
                button.setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            }
            case 1: {
                int defaultMode = Fina_tip_bill.DEFAULT_MODE;
                activity.playKeyFeedback();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("2_favourite_button_st", activity.activityNumberSelected);
                editor.apply();
                ImageView button = activity.findViewById(R.id.top_bar_button_2);
                button.setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            }
            case 2: {
                this.dialog.dismiss();
                int defaultMode = Fina_tip_bill.DEFAULT_MODE;
                activity.playKeyFeedback();
                try {
                    // Only the bill amount field is checked. An empty bill blocks sharing even
                    // when other fields hold values, while any non-empty bill, including "0", is
                    // shared.
                    int textlen2 = activity.billAmountInput.length();
                    if (textlen2 < 1) {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        // Builds six lines in fixed order. The tip percent gets a literal %
                        // appended, and the last line uses the fixed label "Amount per person"
                        // instead of a view's text. With a bill of 100 and 2 people, the first two
                        // lines read as the bill label = 100 and the people label = 2.
                        String textToShare_mid = activity.billAmountText.getText().toString() + " = " + activity.billAmountInput.getText().toString() + "\n" + activity.noOfPeopleText.getText().toString() + " = " + activity.peopleInput.getText().toString() + "\n" + activity.tipText.getText().toString() + " = " + activity.tipPercentInput.getText().toString() + "%\n" + activity.secondDiscountText.getText().toString() + " = " + activity.tipAmountInput.getText().toString() + "\n" + activity.finalAmountText.getText().toString() + " = " + activity.finalAmountEnterText.getText().toString() + "\nAmount per person = " + activity.amountPerPersonEnterText.getText().toString();
                        // Frames the summary between dashed separator lines, with the appname and
                        // applink resources after the closing line.
                        String textToShare_1 = "--------------------\n\nTip / Split bill calculation\n\n" + textToShare_mid + "\n\n--------------------\n" + activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                        Intent intent2 = new Intent(Intent.ACTION_SEND);
                        intent2.setType("text/plain");
                        intent2.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        intent2.putExtra(Intent.EXTRA_TEXT, textToShare_1);
                        activity.startActivity(Intent.createChooser(intent2, "choose one"));
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 3: {
                this.dialog.dismiss();
                int defaultMode = Fina_tip_bill.DEFAULT_MODE;
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout bottom_layout2 = activity.findViewById(R.id.app_adv_layout);
                    // Clearing the container first keeps a repeated share from
                    // stacking a second header on top of the first.
                    bottom_layout2.setVisibility(View.VISIBLE);
                    bottom_layout2.removeAllViews();
                    View child2 = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    bottom_layout2.addView(child2);
                    ((ImageView) child2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView name_text = child2.findViewById(R.id.share_add_text_v_0);
                    TextView contact_text = child2.findViewById(R.id.share_add_text_v_1);
                    TextView share_date = child2.findViewById(R.id.share_add_text_v_2);
                    // Black text is applied only when darkMode is true; otherwise the header keeps
                    // the layout colors.
                    if (activity.darkMode) {
                        name_text.setTextColor(activity.getResources().getColor(R.color.black));
                        contact_text.setTextColor(activity.getResources().getColor(R.color.black));
                        share_date.setTextColor(activity.getResources().getColor(R.color.black));
                    }

                    // Reassigns activity.prefs to the private userdata file before reading the
                    // name and contact, which default to "Name :" and "CN :". Favourite writes
                    // that follow on the same screen then go to this file.
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String test_mo = activity.prefs.getString("share_name_top_st", "Name :");
                    name_text.setText(test_mo);
                    test_mo = activity.prefs.getString("share_contact_top_st", "CN :");
                    contact_text.setText(test_mo);
                    test_mo = activity.getCurrentDateText();
                    share_date.setText(test_mo);
                    // LayoutImageShareTask receives the screen, the container and 14. The 100 ms
                    // delay on the main looper runs it after this handler has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(activity, bottom_layout2, 14), 100L);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Reached for any index above 3 or below 0, so an unexpected value starts a pdf
            // export.
            default: {
                this.dialog.dismiss();
                int defaultMode = Fina_tip_bill.DEFAULT_MODE;
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout bottom_layout = activity.findViewById(R.id.app_adv_layout);
                    // Only one layout is collected here, so ExportTask receives a one-element
                    // array.
                    LinearLayout[] iar = new LinearLayout[]{
                            activity.findViewById(R.id.share_all_linear_layout)
                    };


                    bottom_layout.setVisibility(View.VISIBLE);
                    bottom_layout.removeAllViews();
                    View child = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    bottom_layout.addView(child);
                    ((ImageView) child.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView name_text = child.findViewById(R.id.share_add_text_v_0);
                    TextView contact_text = child.findViewById(R.id.share_add_text_v_1);
                    TextView share_date = child.findViewById(R.id.share_add_text_v_2);
                    if (activity.darkMode) {
                        name_text.setTextColor(activity.getResources().getColor(R.color.black));
                        contact_text.setTextColor(activity.getResources().getColor(R.color.black));
                        share_date.setTextColor(activity.getResources().getColor(R.color.black));
                    }

                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String test_mo = activity.prefs.getString("share_name_top_st", "Name :");
                    name_text.setText(test_mo);
                    test_mo = activity.prefs.getString("share_contact_top_st", "CN :");
                    contact_text.setText(test_mo);
                    test_mo = activity.getCurrentDateText();
                    share_date.setText(test_mo);

                    // Gives the single exported layout 25 pixels of padding on each side; this
                    // branch does not reset it.
                    iar[0].setPadding(25, 25, 25, 25);

                    // Posted like the image branch, but with ExportTask, the one-layout array, the
                    // header container and 21.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(activity, iar, bottom_layout, 21), 100L);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
