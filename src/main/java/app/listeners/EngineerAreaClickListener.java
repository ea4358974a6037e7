/*
 * Handles the buttons of the Engineer_area screen's favourite and share dialog, with variant
 * choosing the action. 0 and the default store the screen's activityNumber under the second or
 * first favourite key, 1 shares the inputs and results as text, 2 renders an image and 3 a pdf.
 * Each path dismisses the dialog. The image and pdf paths refill the app_adv_layout header from
 * the "userdata" preferences, then hand the screen to a task posted 100 ms later, so the header is
 * in place before that task runs.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.background.tasks.BackgroundTask;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.nordanex.smartcalculatorallinonecalculator.R;
import tasks.DelayedRunnable;

public final class EngineerAreaClickListener implements View.OnClickListener {
    /**
     * 0 to 3 pick an action; any other value is the first-favourite branch.
     */
    public final int variant;
    public final Engineer_area engineerArea;
    /**
     * The dialog every branch dismisses.
     */
    public final Dialog dialog;

    public EngineerAreaClickListener(Engineer_area engineerArea, Dialog dialog, int variant) {
        this.variant = variant;
        this.engineerArea = engineerArea;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                int i = Engineer_area.initialIndex;
                this.engineerArea.playFeedback();
                SharedPreferences.Editor edit = this.engineerArea.prefs.edit();
                // Slot two records activityNumber; the default branch writes the same value under
                // the slot-one key.
                edit.putInt("2_favourite_button_st", this.engineerArea.activityNumber);
                // apply writes asynchronously; the star on top_bar_button_2 is filled for either
                // slot.
                edit.apply();
                ((ImageView) this.engineerArea.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 1:
                // The dialog closes first, so it is gone even when the share stops on an empty
                // result or an exception.
                this.dialog.dismiss();
                EditText[] editTextArr = this.engineerArea.inputFields;
                this.engineerArea.playFeedback();
                try {
                    // A result view with no characters ends the share with an "Empty calculation"
                    // toast.
                    if (this.engineerArea.calculationView.length() < 1) {
                        Toast.makeText(this.engineerArea, "Empty calculation", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String str = "";
                    int i2 = 0;
                    // Each field that is shown adds one "label value unit" line; hidden fields add
                    // nothing.
                    for (int i3 = 0; i3 < editTextArr.length; i3++) {
                        if (editTextArr[i3].isShown()) {
                            // For operationIndex 21, 22 and 28, the second field (i3 == 1) is
                            // written with a degree sign instead of the area unit.
                            if (this.engineerArea.operationIndex == 21 || this.engineerArea.operationIndex == 22 || this.engineerArea.operationIndex == 28) {
                                TextView[] textViewArr = this.engineerArea.outputLabels;
                                if (i3 == 1) {
                                    str = str + textViewArr[i2].getText().toString() + " " + editTextArr[i3].getText().toString() + "  \u00b0\n";
                                } else {
                                    str = str + textViewArr[i2].getText().toString() + " " + editTextArr[i3].getText().toString() + " " + this.engineerArea.areaUnitSpinner.getSelectedItem().toString() + "\n";
                                }
                            } else {
                                str = str + this.engineerArea.outputLabels[i2].getText().toString() + " " + editTextArr[i3].getText().toString() + " " + this.engineerArea.areaUnitSpinner.getSelectedItem().toString() + "\n";
                            }
                        }
                        // Label index advances by one after the first field, then by two
                        if (i2 == 0) {
                            i2++;
                        } else if (i2 != 0) {
                            // The index moves even past hidden fields, so fields 0, 1, 2, 3 always
                            // read labels 0, 1, 3, 5, and the labels between are skipped.
                            i2 += 2;
                        }
                    }
                    // The result line is areaValueText's text, " = ", the result and unitSpinner's
                    // selected unit.
                    String str3 = str + "\n" + this.engineerArea.areaValueText.getText().toString() + " = " + this.engineerArea.calculationView.getText().toString() + " " + this.engineerArea.unitSpinner.getSelectedItem().toString();
                    // A Perimeter line is added only while label2 is shown, though its value comes
                    // from label4.
                    if (this.engineerArea.label2.isShown()) {
                        str3 = str3 + "\nPerimeter = " + this.engineerArea.label4.getText().toString() + " " + this.engineerArea.perimeterUnitSpinner.getSelectedItem().toString();
                    }
                    // The text is wrapped in dashed rules with an "Area calculation" heading and
                    // ends with the appname and applink strings.
                    String str4 = "--------------------\n\nArea calculation\n\n" + str3 + "\n\n--------------------\n" + this.engineerArea.getResources().getString(R.string.appname) + "\n" + this.engineerArea.getResources().getString(R.string.applink);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", this.engineerArea.getResources().getString(R.string.appname) + "\n");
                    intent.putExtra("android.intent.extra.TEXT", str4);
                    // The share goes through a chooser titled "choose one", with appname as the
                    // subject.
                    this.engineerArea.startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                this.dialog.dismiss();
                int i4 = Engineer_area.initialIndex;
                // After the request, the editing flag decides: true builds the image, false shows
                // the storage-permission toast.
                this.engineerArea.requestStoragePermission();
                if (this.engineerArea.editing) {
                    Toast.makeText(this.engineerArea, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = (LinearLayout) this.engineerArea.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Clearing before adding keeps repeated shares from stacking headers in
                    // app_adv_layout.
                    linearLayout.removeAllViews();
                    View inflate = this.engineerArea.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // With applyThemeColors set, the three header texts are forced to black.
                    if (this.engineerArea.applyThemeColors) {
                        textView.setTextColor(this.engineerArea.getResources().getColor(R.color.black));
                        textView2.setTextColor(this.engineerArea.getResources().getColor(R.color.black));
                        textView3.setTextColor(this.engineerArea.getResources().getColor(R.color.black));
                    }
                    // This replaces the screen's prefs with the "userdata" file, which the
                    // favourite branches then edit as well.
                    this.engineerArea.prefs = this.engineerArea.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // Missing keys fall back to "Name :" and "CN :"; the third line is
                    // formatDate's result.
                    textView.setText(this.engineerArea.prefs.getString("share_name_top_st", "Name :"));
                    textView2.setText(this.engineerArea.prefs.getString("share_contact_top_st", "CN :"));
                    textView3.setText(this.engineerArea.formatDate());
                    // The 100 ms delay lets the new header go through layout before
                    // DelayedRunnable, tag 24, gets the layout.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this.engineerArea, linearLayout, 24), 100L);
                    return;
                }
                Toast.makeText(this.engineerArea, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                this.dialog.dismiss();
                int i5 = Engineer_area.initialIndex;
                this.engineerArea.requestStoragePermission();
                if (this.engineerArea.editing) {
                    Toast.makeText(this.engineerArea, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = (LinearLayout) this.engineerArea.findViewById(R.id.app_adv_layout);
                    // The pdf takes two parts, pdf_part_0 and pdf_part_1, instead of a single
                    // view.
                    LinearLayout[] linearLayoutArr = {(LinearLayout) this.engineerArea.findViewById(R.id.pdf_part_0), (LinearLayout) this.engineerArea.findViewById(R.id.pdf_part_1)};
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    View inflate2 = this.engineerArea.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout2.addView(inflate2);
                    ((ImageView) inflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView4 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                    if (this.engineerArea.applyThemeColors) {
                        textView4.setTextColor(this.engineerArea.getResources().getColor(R.color.black));
                        textView5.setTextColor(this.engineerArea.getResources().getColor(R.color.black));
                        textView6.setTextColor(this.engineerArea.getResources().getColor(R.color.black));
                    }
                    this.engineerArea.prefs = this.engineerArea.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    textView4.setText(this.engineerArea.prefs.getString("share_name_top_st", "Name :"));
                    textView5.setText(this.engineerArea.prefs.getString("share_contact_top_st", "CN :"));
                    textView6.setText(this.engineerArea.formatDate());
                    // Both parts get 25 px padding on every side before the task runs.
                    for (int i6 = 0; i6 < 2; i6++) {
                        linearLayoutArr[i6].setPadding(25, 25, 25, 25);
                    }
                    // BackgroundTask, tag 27, gets both parts and the header layout.
                    new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(this.engineerArea, linearLayoutArr, linearLayout2, 27), 100L);
                    return;
                }
                Toast.makeText(this.engineerArea, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Default stores the first favourite slot and is otherwise the same as variant 0.
                int i7 = Engineer_area.initialIndex;
                this.engineerArea.playFeedback();
                SharedPreferences.Editor edit2 = this.engineerArea.prefs.edit();
                edit2.putInt("1_favourite_button_st", this.engineerArea.activityNumber);
                edit2.apply();
                ((ImageView) this.engineerArea.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }
}
