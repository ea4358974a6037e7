/*
 * Click handler for the torque conversion screen's options dialog; the index given at construction
 * decides what a click does. Index 0 and the default store activityNumberSelected as a favourite
 * under one of two preference keys and fill the star icon. Index 1 shares the seven converted
 * values as plain text. Index 2 builds a header and defers an image capture, and index 3 builds
 * the same header and defers a PDF export. Indexes 1 to 3 dismiss the dialog first, while the
 * favourite cases dismiss it last.
 */
package app.listeners;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;

public final class TorqueShareDialogListener implements View.OnClickListener {
    public final int index;
    public final UCTorque torque;
    public final Dialog dialog;

    public TorqueShareDialogListener(UCTorque torque, Dialog dialog_input, int index) {
        this.torque = torque;
        this.index = index;
        this.dialog = dialog_input;
    }

    @Override
    public final void onClick(View view) {
        int test;
        switch (index) {
            case 0:
                torque.playClickFeedback();
                SharedPreferences.Editor editor = torque.prefs.edit();
                // Index 0 writes the key 2_favourite_button_st. apply() saves in the background,
                // so the icon updates without waiting for the write.
                editor.putInt("2_favourite_button_st", torque.activityNumberSelected);
                editor.apply();
                ImageView favouriteIcon = (ImageView) torque.findViewById(R.id.top_bar_button_2);
                favouriteIcon.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;

            case 1:
                dialog.dismiss();
                torque.playClickFeedback();
                try {
                    // The first value counts as empty when it has no text, or is exactly one
                    // character that contains 0. For example, "" and "0" show the Empty
                    // calculation toast, while "05" or "0.5" go on to share.
                    if (torque.oneParaText.length() >= 1 && (torque.oneParaText.length() != 1 || !torque.oneParaText.getText().toString().contains("0"))) {
                        String calculation = "";
                        TextView[] valueViews = new TextView[]{torque.oneParaText, torque.secondParaText, torque.threeParaText, torque.fourParaText,torque.fiveParaText,torque.sixParaText,torque.sevenParaText};
                        Button[] unitButtons = new Button[]{torque.oneParaButton, torque.twoParaButton, torque.threeParaButton, torque.fourParaButton, torque.fiveParaButton, torque.sixParaButton, torque.sevenParaButton};
                        test = 0;
                        // Seven passes, for indexes 0 to 6, pair each unit button with its value
                        // view. After the first pass calculation is the first unit, " = ", the
                        // first value and a newline; each later pass appends another such row.
                        for (; test <= 6; test++) {


                            String previous = calculation;
                            StringBuilder builder = new StringBuilder();
                            builder.append(previous);
                            builder.append(unitButtons[test].getText().toString());
                            builder.append(" = ");
                            builder.append(valueViews[test].getText().toString());
                            builder.append("\n");
                            calculation = builder.toString();
                        }

                        // The message is a fixed heading, a blank line, the seven rows, a blank
                        // line, then the app name and app link strings.
                        String shareText = ("Torque unit conversion" + "\n\n" + calculation + "\n\n" + torque.getResources().getString(R.string.appname) + "\n" + torque
                                .getResources().getString(R.string.applink));
                        Intent sharingInt= new Intent("android.intent.action.SEND");
                        sharingInt.setType("text/plain");
                        sharingInt.putExtra("android.intent.extra.SUBJECT", torque.getResources().getString(R.string.appname) + "\n");
                        sharingInt.putExtra("android.intent.extra.TEXT", shareText);
                        // createChooser makes the system show the app picker every time instead of
                        // using a default share target.
                        torque.startActivity(Intent.createChooser(sharingInt, "choose one"));
                    } else {
                        Toast.makeText(torque, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                return;

            case 2:
                //share as image
                dialog.dismiss();
                torque.playClickFeedback();
                // storagePermissionGranted is read straight after the request. When it is false
                // the user sees only the permission toast and no image is built.
                torque.requestStoragePermission();
                if (torque.storagePermissionGranted) {
                    Toast.makeText(torque, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout imageLayout = torque.findViewById(R.id.app_adv_layout);
                    imageLayout.setVisibility(View.VISIBLE);
                    // Clearing the container first keeps repeated shares from stacking several
                    // headers in it.
                    imageLayout.removeAllViews();
                    View headerView = torque.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    imageLayout.addView(headerView);
                    // This read uses the prefs object the screen already holds; prefs is replaced
                    // with the userdata file only further down, before the name and contact are
                    // read.
                    boolean purchased = torque.prefs.getBoolean("alreadypurchased_st", false);
                    ImageView adImage = (ImageView) headerView.findViewById(R.id.app_adv_image_view);
                    if (purchased) {
                        adImage.setVisibility(View.GONE);
                    } else {
                        adImage.setVisibility(View.VISIBLE);
                    }

                    TextView nameText = headerView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = headerView.findViewById(R.id.share_add_text_v_2);
                    // In night mode the header text is forced to black; otherwise the colours are
                    // left as inflated.
                    if (torque.nightMode) {
                        nameText.setTextColor(torque.getResources().getColor(R.color.black));
                        contactText.setTextColor(torque.getResources().getColor(R.color.black));
                        dateText.setTextColor(torque.getResources().getColor(R.color.black));
                    }

                    torque.prefs = torque.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // Name and contact fall back to the literal labels "Name :" and "CN :" when
                    // their keys are absent.
                    nameText.setText(torque.prefs.getString("share_name_top_st", "Name :"));
                    contactText.setText(torque.prefs.getString("share_contact_top_st", "CN :"));
                    dateText.setText(torque.formatCurrentDate());
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable screenshotTask = (Runnable) (new ScreenshotTask(torque, 8, imageLayout));
                    // The capture is posted 100 ms later on the main looper rather than run
                    // inline, so it runs in a later message than the view changes made here.
                    // ScreenshotTask receives code 8 and imageLayout.
                    handler.postDelayed(screenshotTask, 100L);
                } else {
                    Toast.makeText(torque, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }

                return;

            case 3:
                //share pdf
                dialog.dismiss();
                torque.playClickFeedback();
                torque.requestStoragePermission();
                if (torque.storagePermissionGranted) {
                    Toast.makeText(torque, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout pdfLayout = torque.findViewById(R.id.app_adv_layout);
                    // A one-element array holds the layout that is padded below and handed to the
                    // PDF task.
                    LinearLayout[] shareLayouts = new LinearLayout[]{torque.findViewById(R.id.share_all_linear_layout)};
                    pdfLayout.setVisibility(View.VISIBLE);
                    pdfLayout.removeAllViews();
                    View pdfHeaderView = torque.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    pdfLayout.addView(pdfHeaderView);
                    boolean pdfPurchased = torque.prefs.getBoolean("alreadypurchased_st", false);
                    ImageView pdfAdImage = (ImageView) pdfHeaderView.findViewById(R.id.app_adv_image_view);
                    if (pdfPurchased) {
                        pdfAdImage.setVisibility(View.GONE);
                    } else {
                        pdfAdImage.setVisibility(View.VISIBLE);
                    }

                    TextView pdfNameText = pdfHeaderView.findViewById(R.id.share_add_text_v_0);
                    TextView pdfContactText = pdfHeaderView.findViewById(R.id.share_add_text_v_1);
                    TextView pdfDateText = pdfHeaderView.findViewById(R.id.share_add_text_v_2);
                    if (torque.nightMode) {
                        pdfNameText.setTextColor(torque.getResources().getColor(R.color.black));
                        pdfContactText.setTextColor(torque.getResources().getColor(R.color.black));
                        pdfDateText.setTextColor(torque.getResources().getColor(R.color.black));
                    }

                    torque.prefs = torque.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    pdfNameText.setText(torque.prefs.getString("share_name_top_st", "Name :"));
                    pdfContactText.setText(torque.prefs.getString("share_contact_top_st", "CN :"));
                    pdfDateText.setText(torque.formatCurrentDate());
                    // setPadding takes pixels, so this adds 25 px on every side.
                    shareLayouts[0].setPadding(25, 25, 25, 25);

                    Handler pdfHandler = new Handler(Looper.getMainLooper());
                    // MassSharePdfTask gets the padded layout array, the header container and code
                    // 18, and is posted after the same 100 ms delay as the image path.
                    MassSharePdfTask shareTask = new MassSharePdfTask(torque, shareLayouts, pdfLayout, 18);
                    pdfHandler.postDelayed(shareTask, 100L);
                } else {
                    Toast.makeText(torque, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;

            default:
                // Same favourite flow as index 0 but under the key 1_favourite_button_st; it
                // updates the same top_bar_button_2 icon.
                torque.playClickFeedback();
                SharedPreferences.Editor editor_1 = torque.prefs.edit();
                editor_1.putInt("1_favourite_button_st", torque.activityNumberSelected);
                editor_1.apply();
                ImageView starIcon = (ImageView) torque.findViewById(R.id.top_bar_button_2);
                starIcon.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
        }
    }
}
