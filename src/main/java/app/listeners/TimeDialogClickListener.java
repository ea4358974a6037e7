/*
 * Handles the taps in a UCTime screen's options dialog, with one listener per option chosen by
 * index. The options are saving selectedActivityNumber as a favourite, sharing all twelve
 * time-unit results as plain text, and building a name, contact and date header before posting a
 * delayed task that makes an image or a PDF. Every branch dismisses the dialog. The image and PDF
 * branches replace userPrefs with the "userdata" store, the same field the favourite branches
 * write through. They go on only if storagePermissionGranted is set after checkStoragePermission.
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
import com.nordanex.smartcalculatorallinonecalculator.UCTime;

/**
 * Index 0 and the default branch save favourites, 1 shares text, 2 makes an image and 3 makes a
 * PDF.
 */
public final class TimeDialogClickListener implements View.OnClickListener {
    public final int index;
    public final UCTime time;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        View view2;
        switch (this.index) {
            // Index 0 writes the second favourite slot key. The default branch writes the first,
            // so slot numbers do not follow index order.
            case 0:
                int i = UCTime.DEFAULT_INDEX;
                this.time.playClickFeedback();
                SharedPreferences.Editor editor = this.time.userPrefs.edit();
                editor.putInt("2_favourite_button_st", this.time.selectedActivityNumber);
                editor.apply();
                ((ImageView) this.time.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                // The dialog is dismissed last here, after the star on top_bar_button_2 is filled.
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                int i2 = UCTime.DEFAULT_INDEX;
                this.time.playClickFeedback();
                try {
                    // An empty first result shows "Empty calculation". A one-character result
                    // counts as empty only when it contains 0, so "0" is refused and "5" is
                    // shared. Results of two or more characters, such as "10" or "0.5", are shared
                    // with no zero check.
                    if (this.time.oneParaText.length() >= 1) {
                        if (this.time.oneParaText.length() == 1) {
                            if (!this.time.oneParaText.getText().toString().contains("0")) {
                                String shareContent = "";
                                // The two arrays pair by position, each button's text followed by
                                // " = " and the matching text view's value. There are twelve
                                // pairs, so the loop runs from 0 to 11, and both arrays must keep
                                // the same order and length.
                                TextView[] textViews = {this.time.oneParaText, this.time.secondParaText, this.time.threeParaText, this.time.fourParaText, this.time.fiveParaText, this.time.sixParaText, this.time.sevenParaText, this.time.eightParaText, this.time.nineParaText, this.time.tenParaText, this.time.elevationParaText, this.time.twelveParaText};
                                Button[] buttons = {this.time.oneParaButton, this.time.twoParaButton, this.time.threeParaButton, this.time.fourParaButton, this.time.fiveParaButton, this.time.sixParaButton, this.time.sevenParaButton, this.time.eightParaButton, this.time.nineParaButton, this.time.tenParaButton, this.time.elevationParaButton, this.time.tvElevationParaButton};
                                for (int i3 = 0; i3 <= 11; i3++) {
                                    shareContent += buttons[i3].getText().toString() + " = " + textViews[i3].getText().toString() + "\n";
                                }
                                // The twelve lines are framed by a heading, a blank gap and the
                                // app name and link strings.
                                String shareContent2 = "Time unit conversion\n\n" + shareContent + "\n\n" + this.time.getResources().getString(R.string.appname) + "\n" + this.time.getResources().getString(R.string.applink);
                                Intent sharedIntent = new Intent("android.intent.action.SEND");
                                sharedIntent.setType("text/plain");
                                sharedIntent.putExtra("android.intent.extra.SUBJECT", this.time.getResources().getString(R.string.appname) + "\n");
                                sharedIntent.putExtra("android.intent.extra.TEXT", shareContent2);
                                this.time.startActivity(Intent.createChooser(sharedIntent, "choose one"));
                            } else {
                                Toast toast = Toast.makeText(this.time, "Empty calculation", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } else {
                            // This branch, for results of two or more characters, builds the same
                            // message as the single-character branch.
                            String shareContent = "";
                            TextView[] textViews = {this.time.oneParaText, this.time.secondParaText, this.time.threeParaText, this.time.fourParaText, this.time.fiveParaText, this.time.sixParaText, this.time.sevenParaText, this.time.eightParaText, this.time.nineParaText, this.time.tenParaText, this.time.elevationParaText, this.time.twelveParaText};
                            Button[] buttons = {this.time.oneParaButton, this.time.twoParaButton, this.time.threeParaButton, this.time.fourParaButton, this.time.fiveParaButton, this.time.sixParaButton, this.time.sevenParaButton, this.time.eightParaButton, this.time.nineParaButton, this.time.tenParaButton, this.time.elevationParaButton, this.time.tvElevationParaButton};
                            for (int i4 = 0; i4 <= 11; i4++) {
                                shareContent += buttons[i4].getText().toString() + " = " + textViews[i4].getText().toString() + "\n";
                            }
                            String shareContent2 = "Time unit conversion\n\n" + shareContent + "\n\n" + this.time.getResources().getString(R.string.appname) + "\n" + this.time.getResources().getString(R.string.applink);
                            Intent sharedIntent = new Intent("android.intent.action.SEND");
                            sharedIntent.setType("text/plain");
                            sharedIntent.putExtra("android.intent.extra.SUBJECT", this.time.getResources().getString(R.string.appname) + "\n");
                            sharedIntent.putExtra("android.intent.extra.TEXT", shareContent2);
                            this.time.startActivity(Intent.createChooser(sharedIntent, "choose one"));
                        }
                    } else {
                        // A zero-length first result ends here.
                        Toast toast = Toast.makeText(this.time, "Empty calculation", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (Exception ex) {
                }
                // Any exception while building or starting the share is caught and dropped, so the
                // tap then ends quietly.
                return;
            case 2:
                this.dialog.dismiss();
                int i5 = UCTime.DEFAULT_INDEX;
                // checkStoragePermission runs first, and then storagePermissionGranted decides
                // whether to go on. Otherwise only the permission toast shows.
                this.time.checkStoragePermission();
                if (this.time.storagePermissionGranted) {
                    Toast toast = Toast.makeText(this.time, "Generating image", Toast.LENGTH_SHORT);
                    toast.show();
                    LinearLayout shareLayout = this.time.findViewById(R.id.app_adv_layout);
                    shareLayout.setVisibility(View.VISIBLE);
                    // Old children are removed before the header is added, so repeated taps leave
                    // one header.
                    shareLayout.removeAllViews();
                    view2 = this.time.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    shareLayout.addView(view2);
                    // Purchase flag is read before userPrefs is reloaded below. A purchased user
                    // gets the header image hidden.
                    boolean isPurchased = this.time.userPrefs.getBoolean("alreadypurchased_st", false);
                    ImageView adArea = view2.findViewById(R.id.app_adv_image_view);
                    if (isPurchased) {
                        adArea.setVisibility(View.GONE);
                    } else {
                        adArea.setVisibility(View.VISIBLE);
                    }
                    TextView nameA = view2.findViewById(R.id.share_add_text_v_0);
                    TextView contactA = view2.findViewById(R.id.share_add_text_v_1);
                    TextView dateA = view2.findViewById(R.id.share_add_text_v_2);
                    // When darkMode is set, the name, contact and date texts are colored black.
                    if (this.time.darkMode) {
                        nameA.setTextColor(this.time.getResources().getColor(R.color.black));
                        contactA.setTextColor(this.time.getResources().getColor(R.color.black));
                        dateA.setTextColor(this.time.getResources().getColor(R.color.black));
                    }
                    // Reloads "userdata" in private mode so the name and contact lines reflect
                    // the latest saved values. Defaults are "Name :" and "CN :".
                    this.time.userPrefs = this.time.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    nameA.setText(this.time.userPrefs.getString("share_name_top_st", "Name :"));
                    contactA.setText(this.time.userPrefs.getString("share_contact_top_st", "CN :"));
                    dateA.setText(this.time.currentDateText());
                    // ScreenshotTask receives the screen, code 5 and the header layout. It runs
                    // 100 ms later on the main looper, after this handler returns.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(this.time, 5, shareLayout), 100L);
                } else {
                    Toast toast = Toast.makeText(this.time, "Storage permission is required to share a file", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Index 3 repeats the image branch's header steps for a PDF, then pads and hands over
            // the two pdf_part sections.
            case 3:
                this.dialog.dismiss();
                int i6 = UCTime.DEFAULT_INDEX;
                this.time.checkStoragePermission();
                if (this.time.storagePermissionGranted) {
                    Toast toast = Toast.makeText(this.time, "Generating pdf", Toast.LENGTH_SHORT);
                    toast.show();
                    LinearLayout exportLayout = this.time.findViewById(R.id.app_adv_layout);
                    // pdf_part_0 and pdf_part_1 are passed in this order as the PDF's two
                    // sections.
                    LinearLayout[] exportSection = {this.time.findViewById(R.id.pdf_part_0), this.time.findViewById(R.id.pdf_part_1)};
                    exportLayout.setVisibility(View.VISIBLE);
                    exportLayout.removeAllViews();
                    view2 = this.time.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    exportLayout.addView(view2);
                    // Same purchase check as the image branch, made before userPrefs is replaced.
                    boolean isPurchased = this.time.userPrefs.getBoolean("alreadypurchased_st", false);
                    ImageView adArea = view2.findViewById(R.id.app_adv_image_view);
                    if (isPurchased) {
                        adArea.setVisibility(View.GONE);
                    } else {
                        adArea.setVisibility(View.VISIBLE);
                    }
                    TextView nameA = view2.findViewById(R.id.share_add_text_v_0);
                    TextView contactA = view2.findViewById(R.id.share_add_text_v_1);
                    TextView dateA = view2.findViewById(R.id.share_add_text_v_2);
                    if (this.time.darkMode) {
                        nameA.setTextColor(this.time.getResources().getColor(R.color.black));
                        contactA.setTextColor(this.time.getResources().getColor(R.color.black));
                        dateA.setTextColor(this.time.getResources().getColor(R.color.black));
                    }
                    // The "userdata" store replaces userPrefs here too, so name and contact show
                    // the latest saved values or "Name :" and "CN :".
                    this.time.userPrefs = this.time.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    nameA.setText(this.time.userPrefs.getString("share_name_top_st", "Name :"));
                    contactA.setText(this.time.userPrefs.getString("share_contact_top_st", "CN :"));
                    dateA.setText(this.time.currentDateText());
                    // Each of the two sections gets 25 px padding on all sides before
                    // MassSharePdfTask runs 100 ms later.
                    for (int i8 = 0; i8 < 2; i8++) {
                        LinearLayout section = exportSection[i8];
                        section.setPadding(25, 25, 25, 25);
                    }
                    // MassSharePdfTask receives this screen, both sections, the header layout and
                    // code 17.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(this.time, exportSection, exportLayout, 17), 100L);
                } else {
                    Toast toast = Toast.makeText(this.time, "Storage permission is required to share a file", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            // Index 4 and any other unlisted value, negatives included, save to the first
            // favourite slot.
            default:
                int i7 = UCTime.DEFAULT_INDEX;
                this.time.playClickFeedback();
                SharedPreferences.Editor editor2 = this.time.userPrefs.edit();
                editor2.putInt("1_favourite_button_st", this.time.selectedActivityNumber);
                editor2.apply();
                ((ImageView) this.time.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                break;
        }
    }

    /**
     * Every branch calls dialog.dismiss(), so the dialog must not be null.
     */
    public TimeDialogClickListener(UCTime uCTime, Dialog dialog, int i) {
        this.index = i;
        this.time = uCTime;
        this.dialog = dialog;
    }
}
