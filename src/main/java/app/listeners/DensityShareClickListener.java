/*
 * Handles the buttons of a dialog shown by the UCDensity converter; the option index chosen at
 * construction selects one of five actions. Option 0 and any value other than 1 to 3 store the
 * current calculator in a favourite slot and fill the star icon. Option 1 shares fifteen unit and
 * result pairs as plain text through a chooser. Options 2 and 3 reuse the ad container as a header
 * with the user's name, contact and date, then post a delayed task that produces an image or a pdf
 * from the on-screen views. Every branch dismisses the dialog first or last.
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
import com.nordanex.smartcalculatorallinonecalculator.UCDensity;

public final class DensityShareClickListener implements View.OnClickListener {
    /**
     * Read by onClick: 0 writes favourite slot 2, 1 shares text, 2 exports an image, 3 exports a
     * pdf, and any other value writes favourite slot 1.
     */
    public final int option;
    public final UCDensity density;
    /**
     * Never shown here; each branch of onClick dismisses it.
     */
    public final Dialog dialog;

    public DensityShareClickListener(UCDensity context, Dialog alertDialog, int optionType){
        this.option = optionType;
        this.density = context;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        final int option = this.option;
        final Dialog dialog = this.dialog;
        final UCDensity density = this.density;
        switch (option) {
            case 0: {
                density.playClickFeedback();
                // After an image or pdf export on this activity, density.preferences points at the
                // userdata preferences, so the favourite key is stored there.
                SharedPreferences.Editor editor = density.preferences.edit();
                editor.putInt("2_favourite_button_st", density.activityNumberSelected);
                editor.apply();
                ((ImageView) density.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
            break;
            case 1: {
                // Share the conversion as plain text
                dialog.dismiss();
                density.playClickFeedback();

                try {
                    // Only densityResult0 is checked. It counts as empty when it has no text, or
                    // is a single character containing 0: "" and "0" show the toast, while "7" or
                    // "10" proceed.
                    if (density.densityResult0.length() >= 1 && (density.densityResult0.length() != 1 || !density.densityResult0.getText().toString().contains("0"))) {
                        String conversion = "";
                        // Fifteen results, paired by index with the unit buttons below.
                        TextView[] results = {density.densityResult0, density.densityResult1, density.densityResult2, density.densityResult3, density.densityResult4, density.densityResult5, density.densityResult6, density.densityResult7, density.densityResult8, density.densityResult9, density.densityResult10, density.densityResult11, density.densityResult12, density.densityResult13, density.densityResult14};
                        // The unit list starts with densityUnitButton0, then actionButton0 to
                        // actionButton13. So units[1] is actionButton0, and it is paired with
                        // densityResult1.
                        Button[] units = {density.densityUnitButton0, density.actionButton0, density.actionButton1, density.actionButton2, density.actionButton3, density.actionButton4, density.actionButton5, density.actionButton6, density.actionButton7, density.actionButton8, density.actionButton9, density.actionButton10, density.actionButton11, density.actionButton12, density.actionButton13};

                        // Runs for i from 0 to 14, fifteen lines, one per pair. With unit text B
                        // and result 3, the line "B = 3" and a newline are appended.
                        for (int i = 0; i <= 14; i++) {
                            conversion = conversion + units[i].getText().toString() + " = " + results[i].getText().toString() + "\n";
                        }

                        // Built as a title, a blank line, the unit lines, two newlines, then the
                        // app name and the app link, each on its own line.
                        String shareText = "Density unit conversion\n\n" + conversion + "\n\n"
                                + density.getResources().getString(R.string.appname) + "\n"
                                + density.getResources().getString(R.string.applink);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT",
                                density.getResources().getString(R.string.appname) + "\n");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                        // The chooser, titled "choose one", lets the user pick the app that
                        // receives the text.
                        density.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } else {
                        Toast.makeText(density, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
            break;
            case 2: {
                // Share the conversion as an image
                dialog.dismiss();
                // The flag is checked immediately after the request; if it is false, nothing is
                // exported and a toast explains why.
                density.requestStoragePermission();
                if (density.storagePermissionGranted) {
                    Toast.makeText(density, "Generating image", Toast.LENGTH_SHORT).show();
                    // The ad slot becomes the export header. It is made visible and
                    // cleared of any ad.
                    LinearLayout adLayout = (LinearLayout) density.findViewById(R.id.app_adv_layout);
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.removeAllViews();
                    // Inflated fresh on every export; removeAllViews above stops older headers
                    // from building up.
                    View headerView = density.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adLayout.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) headerView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) headerView.findViewById(R.id.share_add_text_v_2);
                    // When colorInverted is set, the three header texts are colored black;
                    // otherwise the layout's colors stay.
                    if (density.colorInverted) {
                        nameText.setTextColor(density.getResources().getColor(R.color.black));
                        contactText.setTextColor(density.getResources().getColor(R.color.black));
                        dateText.setTextColor(density.getResources().getColor(R.color.black));
                    }
                    // As a side effect, density.preferences is reassigned to the "userdata"
                    // preferences, which later favourite writes then use. Missing entries fall
                    // back to "Name :" and "CN :".
                    nameText.setText((density.preferences = density.getSharedPreferences("userdata", Context.MODE_PRIVATE))
                            .getString("share_name_top_st", "Name :"));
                    contactText.setText(density.preferences.getString("share_contact_top_st", "CN :"));
                    dateText.setText(density.formatCurrentDate());
                    // Posted on the main looper, the saver runs after onClick returns and at least
                    // 100 ms later, when the header added above is part of the layout.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(density, adLayout, 29), 100L);
                } else {
                    Toast.makeText(density, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 3: {
                // Share the conversion as a pdf
                dialog.dismiss();
                density.requestStoragePermission();
                if (density.storagePermissionGranted) {
                    Toast.makeText(density, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout adLayout = (LinearLayout) density.findViewById(R.id.app_adv_layout);
                    // Both pdf sections go to MassSharePdfTask together with the header container.
                    LinearLayout[] pdfParts = {(LinearLayout) density.findViewById(R.id.pdf_part_0),
                            (LinearLayout) density.findViewById(R.id.pdf_part_1)};
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.removeAllViews();
                    View headerView = density.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    adLayout.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) headerView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) headerView.findViewById(R.id.share_add_text_v_2);
                    if (density.colorInverted) {
                        nameText.setTextColor(density.getResources().getColor(R.color.black));
                        contactText.setTextColor(density.getResources().getColor(R.color.black));
                        dateText.setTextColor(density.getResources().getColor(R.color.black));
                    }
                    nameText.setText((density.preferences = density.getSharedPreferences("userdata", Context.MODE_PRIVATE))
                            .getString("share_name_top_st", "Name :"));
                    contactText.setText(density.preferences.getString("share_contact_top_st", "CN :"));
                    dateText.setText(density.formatCurrentDate());

                    for (int i = 0; i < 2; i++) {
                        // Each section gets 25 pixels of padding on all four sides; the bound of 2
                        // matches the array length.
                        pdfParts[i].setPadding(25, 25, 25, 25);
                    }

                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(density, pdfParts, adLayout, 5), 100L);
                } else {
                    Toast.makeText(density, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // Used for every option outside 0 to 3. It matches case 0 except that it writes
            // favourite slot 1.
            default: {
                density.playClickFeedback();
                SharedPreferences.Editor editor = density.preferences.edit();
                editor.putInt("1_favourite_button_st", density.activityNumberSelected);
                editor.apply();
                ((ImageView) density.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
        }
    }
}
