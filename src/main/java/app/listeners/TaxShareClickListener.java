/*
 * Handles the buttons of a dialog on the Fina_tax screen; an option index fixed at construction
 * selects the action. Options 0 and 1 store this calculator in favourite slot 1 or 2 and fill the
 * star icon. Option 2 shares the net amount, tax rate, tax amount and final amount as plain text.
 * Option 3 and any higher or other value turn the ad container into a header with name, contact
 * and date, then post a task that renders an image or a single-part pdf. Every branch dismisses
 * the dialog.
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

import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class TaxShareClickListener implements View.OnClickListener {
    /**
     * 0 writes favourite slot 1, 1 writes slot 2, 2 shares text, 3 exports an image, and anything
     * else exports a pdf.
     */
    public final int option;
    public final Fina_tax activity;
    /**
     * Only dismissed by this listener; each branch closes it.
     */
    public final Dialog dialog;

    public TaxShareClickListener(Fina_tax context, Dialog alertDialog, int optionType){
        this.option = optionType;
        this.activity = context;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        final int option = this.option;
        final Dialog dialog = this.dialog;
        final Fina_tax activity = this.activity;
        switch (option) {
            case 0: {
                activity.playClickFeedback();
                // If an image or pdf export has already run, activity.prefs now points at the
                // userdata preferences, so the favourite key is written there.
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("1_favourite_button_st", activity.activityNumber);
                editor.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
            break;
            case 1: {
                activity.playClickFeedback();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("2_favourite_button_st", activity.activityNumber);
                editor.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
            break;
            case 2: {
                // Share the calculation as plain text
                dialog.dismiss();
                activity.playClickFeedback();

                try {
                    // Only enterText is tested, and any non-empty text passes, including "0".
                    // Unlike the converter listeners, a single zero is shared.
                    if (activity.enterText.length() >= 1) {
                        // Four "label = value" lines. The rate line gets a % sign, so entries 100
                        // and 5 give lines ending "= 100" and "= 5%", and the last line has no
                        // trailing newline.
                        String calculation = activity.netAmountText.getText().toString() + " = " + activity.enterText.getText().toString() + "\n"
                                + activity.taxRateLabel.getText().toString() + " = " + activity.taxRateEdit.getText().toString() + "%\n"
                                + activity.taxAmountText.getText().toString() + " = " + activity.taxAmountCalText.getText().toString() + "\n"
                                + activity.finalAmountText.getText().toString() + " = " + activity.finalAmountCalText.getText().toString();
                        // The calculation is framed by dashed lines, and the app name and link
                        // follow the closing one.
                        String shareText = "--------------------\n\nTax calculation\n\n" + calculation + "\n\n--------------------\n"
                                + activity.getResources().getString(R.string.appname) + "\n"
                                + activity.getResources().getString(R.string.applink);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT",
                                activity.getResources().getString(R.string.appname) + "\n");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                        // The chooser, titled "choose one", lets the user choose the receiving
                        // app.
                        activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } else {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
            break;
            case 3: {
                // Share the calculation as an image
                dialog.dismiss();
                // The flag is read right after the request; when it is false, nothing is exported
                // and a toast explains why.
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    // The ad container is reused as the export header. It is made visible and
                    // emptied, so an ad never ends up in the output.
                    LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.app_adv_layout);
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.removeAllViews();
                    // A new header is inflated on each export; removeAllViews above keeps earlier
                    // headers from piling up.
                    View headerView = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adLayout.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) headerView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) headerView.findViewById(R.id.share_add_text_v_2);
                    // When darkMode is set, the three header texts are colored black; otherwise
                    // they keep the layout colors.
                    if (activity.darkMode) {
                        nameText.setTextColor(activity.getResources().getColor(R.color.black));
                        contactText.setTextColor(activity.getResources().getColor(R.color.black));
                        dateText.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // As a side effect, activity.prefs is reassigned to the "userdata"
                    // preferences, and the favourite branches then write there. Missing entries
                    // show "Name :" and "CN :".
                    nameText.setText((activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE))
                            .getString("share_name_top_st", "Name :"));
                    contactText.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                    dateText.setText(activity.getFormattedDate());
                    // Posting to the main looper runs the task after onClick returns and at least
                    // 100 ms later, when the header is already in the view tree.
                    new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(activity, adLayout, 11), 100L);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // Reached for option 4 and for every value not matched above, including negatives.
            default: {
                // Share the calculation as a pdf
                dialog.dismiss();
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.app_adv_layout);
                    // Only one part, share_all_linear_layout, is exported here, so the padding
                    // below addresses index 0 directly.
                    LinearLayout[] pdfParts = {(LinearLayout) activity.findViewById(R.id.share_all_linear_layout)};
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.removeAllViews();
                    View headerView = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adLayout.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) headerView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) headerView.findViewById(R.id.share_add_text_v_2);
                    if (activity.darkMode) {
                        nameText.setTextColor(activity.getResources().getColor(R.color.black));
                        contactText.setTextColor(activity.getResources().getColor(R.color.black));
                        dateText.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    nameText.setText((activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE))
                            .getString("share_name_top_st", "Name :"));
                    contactText.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                    dateText.setText(activity.getFormattedDate());
                    // The part gets 25 pixels of padding on every side before ExportTask reads it.
                    pdfParts[0].setPadding(25, 25, 25, 25);
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(activity, pdfParts, adLayout, 20), 100L);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
