/*
 * Handles the taps in an Engineer_filling screen's options dialog, with one listener per option
 * chosen by index. The options are saving animationStep to one of two favourite slots, sharing the
 * filling or excavation estimate as plain text, and adding a name, contact and date header before
 * posting a delayed task that makes an image or a PDF. Every branch dismisses the dialog. The
 * image and PDF branches replace engineer.preferences with the "userdata" store, the same field
 * the favourite branches write through.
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

import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Index 0 and 1 save favourites, 2 shares text, 3 makes an image, and any other value makes a PDF.
 */
public final class EngineerShareClickListener implements View.OnClickListener {
    public final int index;
    public final Engineer_filling engineer;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        View view2;
        switch (this.index) {
            case 0:
                int i = Engineer_filling.DEFAULT_ZERO;
                this.engineer.playButtonFeedback();
                SharedPreferences.Editor editor = this.engineer.preferences.edit();
                // Index 0 writes the first favourite slot key. apply() saves in the background, so
                // the star icon below is filled before the write is guaranteed on disk.
                editor.putInt("1_favourite_button_st", this.engineer.animationStep);
                editor.apply();
                ((ImageView) this.engineer.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            case 1:
                int i2 = Engineer_filling.DEFAULT_ZERO;
                this.engineer.playButtonFeedback();
                SharedPreferences.Editor editor2 = this.engineer.preferences.edit();
                // Same as index 0 but for the second favourite slot key.
                editor2.putInt("2_favourite_button_st", this.engineer.animationStep);
                editor2.apply();
                ((ImageView) this.engineer.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            case 2:
                // In the share, image and PDF branches the dialog is dismissed before any work,
                // unlike the favourite branches, which dismiss last.
                this.dialog.dismiss();
                int i3 = Engineer_filling.DEFAULT_ZERO;
                this.engineer.playButtonFeedback();
                try {
                    // length() counts the characters of the first result, so an empty result shows
                    // the "Empty calculation" toast instead of sharing.
                    if (this.engineer.firstResultText.length() >= 1) {
                        String fieldContent = "";
                        // fieldCounts[fillingArea] sets how many input rows are read, so
                        // unitLabels, inputFields and spinners must hold at least that many
                        // entries. For example, a count of 3 appends three lines of the form label
                        // = value unit.
                        for (int i4 = 0; i4 < this.engineer.fieldCounts[this.engineer.fillingArea]; i4++) {
                            fieldContent += "\n" + this.engineer.unitLabels[i4].getText().toString() + " = " + this.engineer.inputFields[i4].getText().toString() + " " + this.engineer.spinners[i4].getSelectedItem().toString();
                        }
                        // The trip volume and price lines join value and unit with no space
                        // between them, unlike the field lines above.
                        String fieldContent2 = fieldContent + "\nTrip volume = " + this.engineer.firstField.getText().toString() + this.engineer.firstSpinner.getSelectedItem().toString();
                        String fieldContent3 = fieldContent2 + "\nPrice = " + this.engineer.inputFieldF.getText().toString() + this.engineer.priceSpinner.getSelectedItem().toString();
                        String fieldContent4 = fieldContent3 + "\nQuantity = " + this.engineer.firstValueInput.getText().toString();
                        // The first result line uses areaValue's text as its label and
                        // secondSpinner's selection as its unit.
                        String fieldContent5 = fieldContent4 + "\n\n" + this.engineer.areaValue.getText().toString() + " = " + this.engineer.firstResultText.getText().toString() + " " + this.engineer.secondSpinner.getSelectedItem().toString();
                        String fieldContent6 = fieldContent5 + "\nTotal trips = " + this.engineer.secondResultText.getText().toString();
                        // Dashed lines frame the estimate, and the app name and link strings
                        // follow on separate lines.
                        String shareContent = "--------------------\n\nFilling / excavation estimation\n\n" + ((fieldContent6 + "\nTotal cost = " + this.engineer.thirdResultText.getText().toString()) + "\n\n--------------------\n") + this.engineer.getResources().getString(R.string.appname) + "\n" + this.engineer.getResources().getString(R.string.applink);
                        Intent sharedIntent = new Intent("android.intent.action.SEND");
                        sharedIntent.setType("text/plain");
                        sharedIntent.putExtra("android.intent.extra.SUBJECT", this.engineer.getResources().getString(R.string.appname) + "\n");
                        sharedIntent.putExtra("android.intent.extra.TEXT", shareContent);
                        // createChooser makes the system show the app picker each time rather than
                        // using a saved default.
                        this.engineer.startActivity(Intent.createChooser(sharedIntent, "choose one"));
                    } else {
                        Toast toast = Toast.makeText(this.engineer, "Empty calculation", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (Exception ex) {
                }
                // Any exception while building or starting the share is caught and dropped, so the
                // tap then ends quietly.
                return;
            case 3:
                this.dialog.dismiss();
                int i5 = Engineer_filling.DEFAULT_ZERO;
                // requestStoragePermission runs first, and then the animating flag decides whether
                // the image is built. When it is false, only the permission toast shows.
                this.engineer.requestStoragePermission();
                if (this.engineer.animating) {
                    Toast toast = Toast.makeText(this.engineer, "Generating image", Toast.LENGTH_SHORT);
                    toast.show();
                    LinearLayout shareLayout = this.engineer.findViewById(R.id.app_adv_layout);
                    shareLayout.setVisibility(View.VISIBLE);
                    // Old children are removed before the header is added, so repeated taps leave
                    // one header.
                    shareLayout.removeAllViews();
                    view2 = this.engineer.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    shareLayout.addView(view2);
                    // Here the header image is always shown; no purchase flag
                    // is read.
                    ImageView adArea = view2.findViewById(R.id.app_adv_image_view);
                    adArea.setVisibility(View.VISIBLE);
                    TextView nameA = view2.findViewById(R.id.share_add_text_v_0);
                    TextView contactA = view2.findViewById(R.id.share_add_text_v_1);
                    TextView dateA2 = view2.findViewById(R.id.share_add_text_v_2);
                    // In dayMode the name, contact and date texts are set black.
                    if (this.engineer.dayMode) {
                        nameA.setTextColor(this.engineer.getResources().getColor(R.color.black));
                        contactA.setTextColor(this.engineer.getResources().getColor(R.color.black));
                        dateA2.setTextColor(this.engineer.getResources().getColor(R.color.black));
                    }
                    // The "userdata" store opened in private mode replaces engineer.preferences.
                    // Name and contact fall back to "Name :" and "CN :" when nothing is saved.
                    this.engineer.preferences = this.engineer.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    nameA.setText(this.engineer.preferences.getString("share_name_top_st", "Name :"));
                    contactA.setText(this.engineer.preferences.getString("share_contact_top_st", "CN :"));
                    dateA2.setText(this.engineer.formatToday());
                    // ShareScreenshotTask receives the screen, the header layout and code 4. It
                    // runs 100 ms later on the main looper, after this tap handler has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this.engineer, shareLayout, 4), 100L);
                } else {
                    Toast toast = Toast.makeText(this.engineer, "Storage permission is required to share a file", Toast.LENGTH_SHORT);
                    toast.show();
                }
                return;
            // Index 3's steps are repeated here for the PDF, except that the two pdf_part sections
            // are also padded and handed over.
            default:
                this.dialog.dismiss();
                int i6 = Engineer_filling.DEFAULT_ZERO;
                this.engineer.requestStoragePermission();
                if (this.engineer.animating) {
                    Toast toast = Toast.makeText(this.engineer, "Generating pdf", Toast.LENGTH_SHORT);
                    toast.show();
                    LinearLayout exportLayout = this.engineer.findViewById(R.id.app_adv_layout);
                    // The two sections at pdf_part_0 and pdf_part_1 are passed to ExportTask in
                    // this order.
                    LinearLayout[] exportSection = {this.engineer.findViewById(R.id.pdf_part_0), this.engineer.findViewById(R.id.pdf_part_1)};
                    exportLayout.setVisibility(View.VISIBLE);
                    exportLayout.removeAllViews();
                    view2 = this.engineer.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    exportLayout.addView(view2);
                    ImageView adArea = view2.findViewById(R.id.app_adv_image_view);
                    adArea.setVisibility(View.VISIBLE);
                    TextView nameA = view2.findViewById(R.id.share_add_text_v_0);
                    TextView contactA = view2.findViewById(R.id.share_add_text_v_1);
                    TextView dateA2 = view2.findViewById(R.id.share_add_text_v_2);
                    if (this.engineer.dayMode) {
                        nameA.setTextColor(this.engineer.getResources().getColor(R.color.black));
                        contactA.setTextColor(this.engineer.getResources().getColor(R.color.black));
                        dateA2.setTextColor(this.engineer.getResources().getColor(R.color.black));
                    }
                    this.engineer.preferences = this.engineer.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    nameA.setText(this.engineer.preferences.getString("share_name_top_st", "Name :"));
                    contactA.setText(this.engineer.preferences.getString("share_contact_top_st", "CN :"));
                    dateA2.setText(this.engineer.formatToday());
                    for (int i8 = 0; i8 < 2; i8++) {
                        LinearLayout section = exportSection[i8];
                        // Each section gets 25 px padding on every side before the export runs.
                        section.setPadding(25, 25, 25, 25);
                    }
                    // ExportTask receives the screen, both sections, the header layout and code 3,
                    // 100 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(this.engineer, exportSection, exportLayout, 3), 100L);
                } else {
                    Toast toast = Toast.makeText(this.engineer, "Storage permission is required to share a file", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
        }
    }

    /**
     * Every branch calls dialog.dismiss(), so the dialog must not be null.
     */
    public EngineerShareClickListener(Engineer_filling engineerFilling, Dialog dialog, int i) {
        this.index = i;
        this.engineer = engineerFilling;
        this.dialog = dialog;
    }
}
