/*
 * Handles one entry of a dialog opened from UCDatastorage, chosen by option. Option 0 and any
 * unlisted value save activityNumberSelected as the second or first favourite and show a filled
 * star. Option 1 shares the twelve unit results as text. Options 2 and 3 put a header with the
 * stored name, contact and current date into app_adv_layout, then post ScreenshotSaver or
 * MassSharePdfTask to capture it. The dialog is dismissed in every case: after the preference
 * write for favourites, and before the work for the others.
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
import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;

public final class ShareOptionListener implements View.OnClickListener {
    /**
     * 0, 1, 2 and 3 select the cases below; every other value falls to the first-favourite branch.
     */
    public final int option;
    public final UCDatastorage activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int index = 0;
        Dialog dialog = this.dialog;
        UCDatastorage activity = this.activity;
        switch (option) {
            case 0: {
                int defaultInt = UCDatastorage.DEFAULT_INT;
                activity.playButtonFeedback();
                // Writes through whatever SharedPreferences object userPreferences currently
                // holds; cases 2 and 3 replace that object with the "userdata" file.
                SharedPreferences.Editor editor = activity.userPreferences.edit();
                // apply() writes asynchronously, so the icon update below does not wait for it.
                editor.putInt("2_favourite_button_st", activity.activityNumberSelected);
                editor.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }

            case 1: {
                dialog.dismiss();
                int defaultInt2 = UCDatastorage.DEFAULT_INT;
                activity.playButtonFeedback();
                try {
                    // Sharing is refused only when the first result is empty or is exactly "0";
                    // values such as "00" or "5" pass.
                    if (activity.oneParaText.length() >= 1 && (activity.oneParaText.length() != 1 || !activity.oneParaText.getText().toString().contains("0"))) {
                        String s = "";
                        TextView[] txtVs = new TextView[]{
                                activity.oneParaText, activity.secondParaText, activity.threeParaText, activity.fourParaText,
                                activity.fiveParaText, activity.sixParaText,
                                activity.sevenParaText,
                                activity.eightParaText, activity.nineParaText, activity.tenParaText,
                                activity.elevationParaText, activity.twelveParaText
                        };

                        Button[] btns = new Button[]{
                                activity.oneParaButton, activity.twoParaButton, activity.threeParaButton,
                                activity.fourParaButton, activity.fiveParaButton, activity.sixParaButton, activity.sevenParaButton,
                                activity.eightParaButton, activity.nineParaButton, activity.tenParaButton, activity.elevationParaButton,
                                activity.twelveParaButton
                        };

                        // Builds one "label = value" line per pair, twelve in all, matching index
                        // i of both arrays.
                        for (int i = 0; i <= 11; i++) {
                            s += btns[i].getText().toString() + " = " + txtVs[i].getText().toString() + "\n";
                        }

                        String shareMessage = "Digital storage unit conversion\n\n" + s + "\n\n" + activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        activity.startActivity(Intent.createChooser(share, "choose one"));
                    } else {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                dialog.dismiss();
                int defaultInt3 = UCDatastorage.DEFAULT_INT;
                // storagePermissionGranted is read as soon as requestStoragePermission returns, so
                // this branch follows whatever value that call leaves in the field.
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout appAdvLayout = activity.findViewById(R.id.app_adv_layout);
                    appAdvLayout.setVisibility(View.VISIBLE);
                    // The container is emptied first, so only this header is in it when the
                    // capture runs.
                    appAdvLayout.removeAllViews();

                    View upperView = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    appAdvLayout.addView(upperView);

                    upperView.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);

                    TextView nameText = upperView.findViewById(R.id.share_add_text_v_0);
                    TextView contactNumberText = upperView.findViewById(R.id.share_add_text_v_1);
                    TextView addText = upperView.findViewById(R.id.share_add_text_v_2);

                    if (activity.darkMode) {
                        nameText.setTextColor(activity.getResources().getColor(R.color.black));
                        contactNumberText.setTextColor(activity.getResources().getColor(R.color.black));
                        addText.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // Reassigns the activity's shared field to the "userdata" file. Missing keys
                    // fall back to "Name :" and "CN :".
                    activity.userPreferences = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String userName = activity.userPreferences.getString("share_name_top_st", "Name :");
                    String userCN = activity.userPreferences.getString("share_contact_top_st", "CN :");
                    String daa = activity.formatCurrentDate();
                    nameText.setText(userName);
                    contactNumberText.setText(userCN);
                    addText.setText(daa);

                    Handler handler = new Handler(Looper.getMainLooper());
                    // The 100 ms delay lets the UI thread lay out the new header before
                    // ScreenshotSaver runs with code 23.
                    handler.postDelayed(new ScreenshotSaver(activity, appAdvLayout, 23), 100);
                } else
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                dialog.dismiss();
                int defaultInt4 = UCDatastorage.DEFAULT_INT;
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout appAdvLayout = activity.findViewById(R.id.app_adv_layout);
                    // Both PDF parts are looked up by id; the loop below pads each by 25 px on all
                    // sides before the capture.
                    LinearLayout[] pdfElements = new LinearLayout[]{activity.findViewById(R.id.pdf_part_0), activity.findViewById(R.id.pdf_part_1)};
                    appAdvLayout.setVisibility(View.VISIBLE);
                    appAdvLayout.removeAllViews();

                    View upperView = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    appAdvLayout.addView(upperView);

                    upperView.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);

                    TextView nameText = upperView.findViewById(R.id.share_add_text_v_0);
                    TextView contactNumberText = upperView.findViewById(R.id.share_add_text_v_1);
                    TextView addText = upperView.findViewById(R.id.share_add_text_v_2);

                    if (activity.darkMode) {
                        nameText.setTextColor(activity.getResources().getColor(R.color.black));
                        contactNumberText.setTextColor(activity.getResources().getColor(R.color.black));
                        addText.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    activity.userPreferences = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String userName = activity.userPreferences.getString("share_name_top_st", "Name :");
                    String userCN = activity.userPreferences.getString("share_contact_top_st", "CN :");
                    String daa = activity.formatCurrentDate();
                    nameText.setText(userName);
                    contactNumberText.setText(userCN);
                    addText.setText(daa);

                    while (index < 2) {
                        pdfElements[index].setPadding(25, 25, 25, 25);
                        index++;
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    // Uses the same delayed hand-off as the image case, passing the padded parts
                    // and the header container to MassSharePdfTask with code 3.
                    handler.postDelayed(new MassSharePdfTask(activity, pdfElements, appAdvLayout, 3), 100);
                } else
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                break;
            }

            default: {
                // Mirrors case 0 but stores under the "1_" key instead of "2_".
                int defaultInt2 = UCDatastorage.DEFAULT_INT;
                activity.playButtonFeedback();
                SharedPreferences.Editor editor2 = activity.userPreferences.edit();
                editor2.putInt("1_favourite_button_st", activity.activityNumberSelected);
                editor2.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * Arguments are (activity, dialog, option), an order that differs from the field declarations.
     */
    public ShareOptionListener(UCDatastorage activity, Dialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }
}
