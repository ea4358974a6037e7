/*
 * Runs one of several actions from the power unit converter's dialog, picked by the kind fixed at
 * construction. Kind 0 and any unlisted kind store selectedActivityNumber under a favourite key
 * and fill the top-bar star. Kind 1 pairs the twelve unit buttons with their twelve result texts
 * and shares them as plain text. Kinds 2 and 3 place a name, contact and date header in the
 * app_adv_layout container and, after 100 ms, hand it to an image task or a PDF task. The listener
 * keeps no state of its own; it reads the activity's fields and views on each click.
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
import com.nordanex.smartcalculatorallinonecalculator.UCPower;

/**
 * Holds only the constructor values; prefs, result views and permission flag are all read from the
 * activity when a click happens.
 */
public final class PowerShareClickListener implements View.OnClickListener {

    /**
     * 0 writes 2_favourite_button_st, 1 shares text, 2 an image, 3 a PDF; every other value takes
     * the default branch and writes 1_favourite_button_st.
     */
    public final int kind;
    public final UCPower activity;
    public final Dialog dialog;

    public PowerShareClickListener(UCPower activity, Dialog dialog, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        UCPower activity = this.activity;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                int i = UCPower.DEFAULT_INDEX;
                activity.playClickFeedback();
                // apply() makes the value visible in memory at once and persists it in the
                // background, so the star updates without waiting for disk.
                SharedPreferences.Editor editor2 = activity.prefs.edit();
                editor2.putInt("2_favourite_button_st", activity.selectedActivityNumber);
                editor2.apply();
                ImageView star = activity.findViewById(R.id.top_bar_button_2);
                star.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            case 1:
                // The dialog is dismissed before any check, so it closes even when the result
                // turns out empty.
                dialog.dismiss();
                int j = UCPower.DEFAULT_INDEX;
                activity.playClickFeedback();
                // Exceptions from reading the views or starting the chooser are swallowed, so a
                // failure here gives no message.
                try {

                    // Only the first result decides emptiness: no text, or a single character
                    // containing "0", i.e. exactly "0", counts as empty, while "0.5" (length 3) is
                    // shared.
                    if (activity.oneParaText.length() < 1 || (activity.oneParaText.length() == 1 && activity.oneParaText.getText().toString().contains("0"))) {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        // Order matters: resultArray[k] must belong to buttonArray[k], because
                        // each output line pairs them by position.
                        TextView[] resultArray = {
                                activity.oneParaText, activity.twoParaText, activity.threeParaText, activity.fourParaText, activity.fiveParaText, activity.sixParaText,
                                activity.sevenParaText, activity.eightParaText, activity.nineParaText, activity.tenParaText, activity.elevationParaText, activity.twelveParaText
                        };
                        Button[] buttonArray = {
                                activity.oneParaButton, activity.twoParaButton, activity.threeParaButton, activity.fourParaButton, activity.fiveParaButton, activity.sixParaButton,
                                activity.sevenParaButton, activity.eightParaButton, activity.nineParaButton, activity.tenParaButton, activity.elevationParaButton, activity.twelveParaButton
                        };

                        String inputValue = "";
                        // The bound 11 covers all twelve pairs; adding a unit means extending both
                        // arrays and this bound together.
                        for (int k = 0; k <= 11; k++) {
                            // Each line uses the button's text as the unit label, e.g. a button
                            // "Watt" with result "100" gives "Watt = 100".
                            inputValue += buttonArray[k].getText().toString() + " = " + resultArray[k].getText().toString() + "\n";
                        }
                        final String appLink = activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                        String shareBody = "Power unit conversion\n\n" +
                                inputValue + "\n\n" +
                                appLink;
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // The chooser lets the user pick the receiving app each time instead of
                        // using a default.
                        activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
                    }

                } catch (Exception ignored) {
                }
                return;
            case 2:
                dialog.dismiss();

                int a = UCPower.DEFAULT_INDEX;
                // storagePermissionGranted is read straight after the request call, so this branch
                // continues only if the flag is already true at that moment.
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout mainLinearLayout = activity.findViewById(R.id.app_adv_layout);
                    mainLinearLayout.setVisibility(LinearLayout.VISIBLE);
                    // Emptying the container first means each export holds exactly one header,
                    // however often the user shares.
                    mainLinearLayout.removeAllViews();

                    View imageLayout = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    mainLinearLayout.addView(imageLayout);

                    ImageView topImage = imageLayout.findViewById(R.id.app_adv_image_view);
                    topImage.setVisibility(ImageView.VISIBLE);

                    TextView tv1 = imageLayout.findViewById(R.id.share_add_text_v_0);
                    TextView tv2 = imageLayout.findViewById(R.id.share_add_text_v_1);
                    TextView tv3 = imageLayout.findViewById(R.id.share_add_text_v_2);

                    if (activity.darkMode) {
                        tv1.setTextColor(activity.getResources().getColor(R.color.black));
                        tv2.setTextColor(activity.getResources().getColor(R.color.black));
                        tv3.setTextColor(activity.getResources().getColor(R.color.black));
                    }

                    // The activity's prefs field is swapped for the "userdata" file, so the
                    // favourite branches of later clicks write there too.
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                    // "Name :" and "CN :" are the fallbacks when no name or contact has been
                    // saved.
                    String name = activity.prefs.getString("share_name_top_st", "Name :");
                    String contactNumber = activity.prefs.getString("share_contact_top_st", "CN :");
                    String datetime = activity.getFormattedDate();

                    tv1.setText(name);
                    tv2.setText(contactNumber);
                    tv3.setText(datetime);

                    Handler handler = new Handler(Looper.getMainLooper());
                    // The 100 ms delay lets the new header go through layout before
                    // MassShareImageTask, created with kind 23, uses the container.
                    handler.postDelayed(new MassShareImageTask(activity, mainLinearLayout, 23), 100);

                } else
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                dialog.dismiss();
                int b = UCPower.DEFAULT_INDEX;
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout mainLinearLayout = activity.findViewById(R.id.app_adv_layout);

                    // Only two parts are collected here; both ids must exist in the current
                    // layout, since a null entry would make the padding loop throw.
                    int linearLayoutIdArray[] = {R.id.pdf_part_0, R.id.pdf_part_1};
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

                    if (activity.darkMode) {
                        tv1.setTextColor(activity.getResources().getColor(R.color.black));
                        tv2.setTextColor(activity.getResources().getColor(R.color.black));
                        tv3.setTextColor(activity.getResources().getColor(R.color.black));
                    }

                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                    String name = activity.prefs.getString("share_name_top_st", "Name :");
                    String contactNumber = activity.prefs.getString("share_contact_top_st", "CN :");
                    String datetime = activity.getFormattedDate();

                    tv1.setText(name);
                    tv2.setText(contactNumber);
                    tv3.setText(datetime);

                    for (LinearLayout linearLayout : linearLayoutArray) {
                        // Padding is given in pixels: 25 px on each side, regardless of density.
                        linearLayout.setPadding(25, 25, 25, 25);
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    // MassSharePdfTask receives the two parts and the header container, with kind
                    // 13, after the same 100 ms layout delay.
                    handler.postDelayed(new MassSharePdfTask(activity, linearLayoutArray, mainLinearLayout, 13), 100);

                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                int c = UCPower.DEFAULT_INDEX;
                activity.playClickFeedback();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("1_favourite_button_st", activity.selectedActivityNumber);
                editor.apply();
                ImageView star1 = activity.findViewById(R.id.top_bar_button_2);
                star1.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
        }
    }
}
