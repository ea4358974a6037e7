/*
 * Handles the buttons of a dialog opened from the UCFrequency screen, choosing the action by kind.
 * Kind 0 and any kind outside 0 to 3 save the current screen number as a favourite, under slot 2
 * or slot 1 respectively, and fill the star icon. Kind 1 shares the six unit conversions as plain
 * text through a chooser. Kinds 2 and 3 ask for storage permission, fill a header with the saved
 * name, contact and date, then post a MassShareImageTask or MassSharePdfTask 100 ms later to
 * produce the file. The dialog is dismissed on every path.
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
import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;

public final class FrequencyDialogClickListener
        implements View.OnClickListener {
    /**
     * 0 is favourite slot 2, 1 is text share, 2 is image, 3 is pdf; every other value falls to
     * default and saves favourite slot 1.
     */
    public final int kind;
    public final Dialog dialog;
    public final UCFrequency frequency;

    public FrequencyDialogClickListener(UCFrequency uCFrequency, Dialog dialog2, int n) {
        this.kind = n;
        this.frequency = uCFrequency;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        switch (this.kind) {

            // Reached by every kind except 0, 1, 2 and 3, for example 4 or -1.
            default: {
                dialog = this.dialog;
                UCFrequency frequency = this.frequency;
                frequency.playClickFeedback();

                SharedPreferences.Editor editor = frequency.mydatabs.edit();
                editor.putInt("1_favourite_button_st", frequency.selectedActivityNumber);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later read in this process already sees the new value.
                editor.apply();
                ImageView favouriteButton = (ImageView) frequency.findViewById(R.id.top_bar_button_2);
                favouriteButton.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            }
            // Same as default except for the key, so the two favourite slots are kept apart only
            // by the "1_" and "2_" prefixes.
            case 0: {
                UCFrequency frequency = this.frequency;
                dialog = this.dialog;
                frequency.playClickFeedback();

                SharedPreferences.Editor editor = frequency.mydatabs.edit();
                editor.putInt("2_favourite_button_st", frequency.selectedActivityNumber);
                editor.apply();
                ImageView favouriteButton = (ImageView) frequency.findViewById(R.id.top_bar_button_2);
                favouriteButton.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            }
            case 2: {
                UCFrequency frequency = this.frequency;
                dialog = this.dialog;
                dialog.dismiss();
                // requestPermissons is read right after the request; when it is false only a toast
                // is shown and nothing is generated.
                frequency.requestStoragePermission();
                if (!frequency.requestPermissons) {
                    Toast.makeText(frequency, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(frequency, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout layout = (LinearLayout) frequency.findViewById(R.id.app_adv_layout);
                    layout.setVisibility(View.VISIBLE);
                    // Clearing the container first keeps repeated shares from stacking one header
                    // on top of another.
                    layout.removeAllViews();
                    View header = frequency.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    layout.addView(header);
                    ImageView headerImage = (ImageView) header.findViewById(R.id.app_adv_image_view);
                    headerImage.setVisibility(View.VISIBLE);
                    TextView textView1 = (TextView) header.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) header.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) header.findViewById(R.id.share_add_text_v_2);
                    // When checkNightDay is true, the three header texts are forced to black.
                    if (frequency.checkNightDay) {
                        textView1.setTextColor(frequency.getResources().getColor(R.color.black));
                        textView2.setTextColor(frequency.getResources().getColor(R.color.black));
                        textView3.setTextColor(frequency.getResources().getColor(R.color.black));
                    }
                    // Preferences are reopened from "userdata" and assigned back to mydatabs; a
                    // missing key falls back to "Name :" or "CN :".
                    frequency.mydatabs = frequency.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    textView1.setText(frequency.mydatabs.getString("share_name_top_st", "Name :"));
                    textView2.setText(frequency.mydatabs.getString("share_contact_top_st", "CN :"));
                    textView3.setText(frequency.formatCurrentDate());
                    // The task runs as a later main-thread message, at least 100 ms on, so the new
                    // header can be laid out before it starts; it gets code 14.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(frequency, layout, 14), 100);
                }
                return;
            }
            case 1: {
                UCFrequency frequency = this.frequency;
                dialog = this.dialog;
                dialog.dismiss();
                frequency.playClickFeedback();

                try {
                    // Shares only when the first result is non-empty and is not a single character
                    // containing "0": "" and "0" give the toast, while "5" and "05" are shared.
                    if (frequency.zeroPara.length() >= 1 && (frequency.zeroPara.length() != 1 || !frequency.zeroPara.getText().toString().contains("0"))) {
                        String conversions = "";
                        // The two arrays pair by index, so b_one labels zeroPara, b_two labels
                        // onePara, and so on through b_six and fivePara.
                        TextView[] resultViews = new TextView[]{frequency.zeroPara, frequency.onePara, frequency.twoPara, frequency.threePara, frequency.fourPara, frequency.fivePara};
                        Button[] unitButtons = new Button[]{frequency.b_one, frequency.b_two, frequency.b_three, frequency.b_four, frequency.b_five, frequency.b_six};
                        // Each pass appends one line, "label = value\n"; with labels Hz and kHz
                        // and values 1000 and 1 the first two lines are "Hz = 1000" and "kHz = 1".
                        for (int i = 0; i <= 5; ++i) {
                            StringBuilder line = new StringBuilder();
                            line.append(conversions);
                            line.append(unitButtons[i].getText().toString());
                            line.append(" = ");
                            line.append(resultViews[i].getText().toString());
                            line.append("\n");
                            conversions = line.toString();
                        }
                        StringBuilder shareBuilder = new StringBuilder();
                        shareBuilder.append("Frequency unit conversion\n\n");
                        shareBuilder.append(conversions);
                        shareBuilder.append("\n\n");
                        shareBuilder.append(frequency.getResources().getString(R.string.appname));
                        shareBuilder.append("\n");
                        // The text ends with the app name and, on the next line, the applink
                        // string.
                        String shareText = shareBuilder.append(frequency.getResources().getString(R.string.applink)).toString();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        StringBuilder subjectBuilder = new StringBuilder();
                        subjectBuilder.append(frequency.getResources().getString(R.string.appname));
                        subjectBuilder.append("\n");
                        String subject = subjectBuilder.toString();
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        // The chooser lets the user pick the receiving app, titled "choose one".
                        frequency.startActivity(Intent.createChooser(intent, "choose one"));
                    } else {
                        Toast.makeText(frequency, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                }
                return;
            }
            // Case 3 has no statements, so it leaves the switch; only kind 3 reaches the pdf code
            // below.
            case 3:
        }
        UCFrequency frequency = this.frequency;
        dialog = this.dialog;
        dialog.dismiss();
        frequency.requestStoragePermission();
        if (!frequency.requestPermissons) {
            Toast.makeText(frequency, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(frequency, "Generating pdf", Toast.LENGTH_SHORT).show();
            LinearLayout layout = (LinearLayout) frequency.findViewById(R.id.app_adv_layout);
            // The single share_all_linear_layout is passed as an array alongside the header
            // container.
            LinearLayout[] layouts = new LinearLayout[]{(LinearLayout) frequency.findViewById(R.id.share_all_linear_layout)};
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            View header = frequency.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
            layout.addView(header);
            ImageView headerImage = (ImageView) header.findViewById(R.id.app_adv_image_view);
            headerImage.setVisibility(View.VISIBLE);
            TextView textView1 = (TextView) header.findViewById(R.id.share_add_text_v_0);
            TextView textView2 = (TextView) header.findViewById(R.id.share_add_text_v_1);
            TextView textView = (TextView) header.findViewById(R.id.share_add_text_v_2);
            if (frequency.checkNightDay) {
                textView1.setTextColor(frequency.getResources().getColor(R.color.black));
                textView2.setTextColor(frequency.getResources().getColor(R.color.black));
                textView.setTextColor(frequency.getResources().getColor(R.color.black));
            }
            frequency.mydatabs = frequency.getSharedPreferences("userdata", Context.MODE_PRIVATE);
            textView1.setText(frequency.mydatabs.getString("share_name_top_st", "Name :"));
            textView2.setText(frequency.mydatabs.getString("share_contact_top_st", "CN :"));
            textView.setText(frequency.formatCurrentDate());
            // setPadding takes pixels, so 25 px on each side is added to the shared layout before
            // the pdf task runs.
            layouts[0].setPadding(25, 25, 25, 25);
            // Same 100 ms deferral as the image path, here with MassSharePdfTask and code 10.
            new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(frequency, layouts, layout, 10), 100);
        }
    }
}
