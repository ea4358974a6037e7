/*
 * Handles clicks on the options of a dialog opened from a UCSpeed screen, with one mode per
 * button. Mode 0 and the default save speed.selectedActivityNumber as favourite slot 2 or 1, fill
 * the top-bar star and dismiss the dialog. Mode 1 builds a text summary of thirteen unit results
 * and opens a share chooser. Modes 2 and 3 request storage permission, fill a header in
 * app_adv_layout with the saved name, contact and current date, then post a task 100 ms later with
 * that layout for an image or a PDF.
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
import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;

public final class SpeedDialogClickListener implements View.OnClickListener {

    public final UCSpeed speed;
    public final Dialog dialog;
    public final int mode;

    public SpeedDialogClickListener(UCSpeed speed, Dialog dialog, int mode) {
        this.mode = mode;
        this.speed = speed;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int imageId = UCSpeed.DEFAULT_INDEX;
        switch (mode) {
            case 0: {
                speed.playClickFeedback();
                // apply() writes the favourite asynchronously, and the star icon is updated
                // without waiting for it.
                SharedPreferences.Editor editor = speed.preferences.edit();
                editor.putInt("2_favourite_button_st", speed.selectedActivityNumber);
                editor.apply();
                ((ImageView) speed.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            }
            case 1:
                // The dialog is dismissed before the share work, so it closes even if building the
                // text throws and the catch returns.
                dialog.dismiss();
                speed.playClickFeedback();
                try {
                    // Sharing is refused when the first result is empty or exactly "0". A
                    // different single character such as "7", or longer text such as "0.5",
                    // passes.
                    if (speed.onePastParaText.length() >= 1 && (speed.onePastParaText.length() != 1 || !speed.onePastParaText.getText().toString().contains("0"))) {
                        String historyText = "";
                        // The two arrays are parallel: unitButtons[i] labels resultViews[i], and
                        // the loop reads indices 0 to 12, all thirteen of each.
                        TextView[] resultViews = new TextView[]{speed.onePastParaText, speed.twoParaText, speed.threeParaText, speed.fourParaText, speed.fiveParaText, speed.sixParaText, speed.sevenParaText, speed.eightParaText, speed.nineParaText, speed.tenParaText, speed.elevationParaText, speed.twelveParaTextView, speed.thirteenParaTextView};
                        Button[] unitButtons = new Button[]{speed.onePara, speed.twoPara, speed.threePara, speed.fourPara, speed.fivePara, speed.sixPara, speed.sevenPara, speed.eightPara, speed.ninePara, speed.tenPara, speed.elevationPara, speed.twelvePara, speed.thirteenPara};
                        for (int i = 0; i <= 12; i++) {
                            // Each entry adds one line, so a button labelled "m/s" with a result
                            // of "10" adds "m/s = 10" and a newline.
                            historyText = historyText + unitButtons[i].getText().toString() + " = " + resultViews[i].getText().toString() + "\n";
                        }
                        // The message is a title line, a blank line, the per-unit lines, two more
                        // newlines, then the app name and link from resources.
                        String shareMessage = "Speed unit conversion\n\n" + historyText + "\n\n" + speed.getResources().getString(R.string.appname) + "\n" + speed.getResources().getString(R.string.applink);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", speed.getResources().getString(R.string.appname) + "\n");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                        // createChooser makes the system show an app picker each time instead of
                        // using a remembered default.
                        speed.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } else {
                        Toast.makeText(speed, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                dialog.dismiss();
                // storagePermissionGranted is read right after requestStoragePermission returns,
                // so this click goes on only if the field is already true at that point.
                speed.requestStoragePermission();
                if (speed.storagePermissionGranted) {
                    Toast.makeText(speed, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout shareLayout = speed.findViewById(R.id.app_adv_layout);
                    shareLayout.setVisibility(View.VISIBLE);
                    // Clearing the layout first stops headers from earlier exports from piling up,
                    // since a new header is inflated and added on each click.
                    shareLayout.removeAllViews();
                    View headerView = speed.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    shareLayout.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameView = headerView.findViewById(R.id.share_add_text_v_0);
                    TextView contactView = headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateView = headerView.findViewById(R.id.share_add_text_v_2);
                    // In night mode the three header texts are set to black; otherwise they keep
                    // the colours from the layout.
                    if (speed.nightMode) {
                        nameView.setTextColor(speed.getResources().getColor(R.color.black));
                        contactView.setTextColor(speed.getResources().getColor(R.color.black));
                        dateView.setTextColor(speed.getResources().getColor(R.color.black));
                    }
                    // Preferences are reloaded from "userdata". Unset
                    // entries show the defaults "Name :" and "CN :".
                    speed.preferences = speed.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    nameView.setText(speed.preferences.getString("share_name_top_st", "Name :"));
                    contactView.setText(speed.preferences.getString("share_contact_top_st", "CN :"));
                    dateView.setText(speed.formatCurrentDate());
                    // Posting with a 100 ms delay gives the view hierarchy a chance to measure and
                    // lay out the new header before the task receives shareLayout.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(speed, shareLayout, 29), 100L);
                    return;
                } else {
                    Toast.makeText(speed, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                dialog.dismiss();
                speed.requestStoragePermission();
                if (speed.storagePermissionGranted) {
                    Toast.makeText(speed, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout pdfRoot = speed.findViewById(R.id.app_adv_layout);
                    // The two section layouts, pdf_part_0 and pdf_part_1, are passed together with
                    // the root to MassSharePdfTask.
                    LinearLayout[] pdfSections = new LinearLayout[]{speed.findViewById(R.id.pdf_part_0), speed.findViewById(R.id.pdf_part_1)};
                    pdfRoot.setVisibility(View.VISIBLE);
                    pdfRoot.removeAllViews();
                    View headerView = speed.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    pdfRoot.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameView = headerView.findViewById(R.id.share_add_text_v_0);
                    TextView contactView = headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateView = headerView.findViewById(R.id.share_add_text_v_2);
                    if (speed.nightMode) {
                        nameView.setTextColor(speed.getResources().getColor(R.color.black));
                        contactView.setTextColor(speed.getResources().getColor(R.color.black));
                        dateView.setTextColor(speed.getResources().getColor(R.color.black));
                    }
                    speed.preferences = speed.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    nameView.setText(speed.preferences.getString("share_name_top_st", "Name :"));
                    contactView.setText(speed.preferences.getString("share_contact_top_st", "CN :"));
                    dateView.setText(speed.formatCurrentDate());
                    for (int i = 0; i < 2; i++) {
                        // Each section gets 25 px of padding on every side before the delayed task
                        // is posted.
                        pdfSections[i].setPadding(25, 25, 25, 25);
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(speed, pdfSections, pdfRoot, 15), 100L);
                    return;
                } else {
                    Toast.makeText(speed, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                    return;
                }
            default: {
                speed.playClickFeedback();
                SharedPreferences.Editor editor = speed.preferences.edit();
                // Same as mode 0, except the favourite goes to key "1_favourite_button_st"; both
                // modes set the star on top_bar_button_2.
                editor.putInt("1_favourite_button_st", speed.selectedActivityNumber);
                editor.apply();
                ((ImageView) speed.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
        }
    }
}
