/*
 * Handles the UCForce screen's favourite and share dialog, with variant picking the action. 0 and
 * the default save activityNumberSelected as the second or first favourite, 1 shares all eight
 * unit rows as text, 2 builds an image and 3 a pdf. The image and pdf paths rebuild the
 * app_adv_layout header from "userdata" preferences and pass the screen to a task posted 100 ms
 * later.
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
import com.nordanex.smartcalculatorallinonecalculator.UCForce;

public final class ForceShareClickListener implements View.OnClickListener {
    /**
     * 0 to 3 choose an action; any other value stores the first favourite.
     */
    public final int variant;
    public final UCForce force;
    public final Dialog dialog;

    public ForceShareClickListener(UCForce force, Dialog dialog, int variant) {
        this.variant = variant;
        this.force = force;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                int i = force.defaultMode;
                force.playButtonFeedback();
                SharedPreferences.Editor edit = force.prefs.edit();
                // Variant 0 uses the slot-two key and the default branch writes slot one; both
                // fill the star on top_bar_button_2.
                edit.putInt("2_favourite_button_st", force.activityNumberSelected);
                edit.apply();
                ((ImageView) force.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 1:
                // The dialog closes before any check, so it is gone on the empty-result and
                // exception paths too.
                this.dialog.dismiss();
                int i2 = this.force.defaultMode;
                this.force.playButtonFeedback();
                try {
                    // The share goes ahead only when the first value is non-empty and is not a
                    // single character containing "0": "0" is refused, while "7" and "0.5" pass.
                    if (this.force.oneParaText.length() >= 1 && (this.force.oneParaText.length() != 1 || !this.force.oneParaText.getText().toString().contains("0"))) {
                        String str = "";
                        // Rows pair by position: button i's text is the row label and text view i
                        // holds its value.
                        TextView[] textViewArr = {this.force.oneParaText, this.force.twoParaText, this.force.threeParaText, this.force.fourParaText, this.force.fiveParaText, this.force.sixParaText, this.force.sevenParaText, this.force.eightParaText};
                        Button[] buttonArr = {this.force.oneParaButton, this.force.twoParaButton, this.force.threeParaButton, this.force.fourParaButton, this.force.fiveParaButton, this.force.sixParaButton, this.force.sevenParaButton, this.force.eightParaButton};
                        // All eight rows are written, each as "label = value", even if some are
                        // empty.
                        for (int i3 = 0; i3 <= 7; i3++) {
                            str = str + buttonArr[i3].getText().toString() + " = " + textViewArr[i3].getText().toString() + "\n";
                        }
                        // The heading "Force unit conversion" comes first and the appname and
                        // applink strings last.
                        String str2 = "Force unit conversion\n\n" + str + "\n\n" + this.force.getResources().getString(R.string.appname) + "\n" + this.force.getResources().getString(R.string.applink);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", this.force.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra("android.intent.extra.TEXT", str2);
                        // Sent through a chooser titled "choose one", with appname as the subject.
                        this.force.startActivity(Intent.createChooser(intent, "choose one"));
                    } else {
                        Toast.makeText(this.force, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                // Success, the empty-result toast and a swallowed exception all end here, with no
                // message for the exception.
                break;
            case 2:
                this.dialog.dismiss();
                int i4 = this.force.defaultMode;
                // storagePermissionGranted is read right after the request; false shows the
                // permission toast at the end.
                this.force.requestStoragePermission();
                if (this.force.storagePermissionGranted) {
                    Toast.makeText(this.force, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = (LinearLayout) this.force.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Clearing first means each share shows one header, not a stack.
                    linearLayout.removeAllViews();
                    View inflate = this.force.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // In darkMode the header texts are forced black.
                    if (this.force.darkMode) {
                        textView.setTextColor(this.force.getResources().getColor(R.color.black));
                        textView2.setTextColor(this.force.getResources().getColor(R.color.black));
                        textView3.setTextColor(this.force.getResources().getColor(R.color.black));
                    }
                    // The screen's own prefs field is replaced by the "userdata" file, which the
                    // favourite branches then edit too.
                    this.force.prefs = this.force.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    textView.setText(this.force.prefs.getString("share_name_top_st", "Name :"));
                    // Defaults "Name :" and "CN :" fill in when nothing is saved.
                    textView2.setText(this.force.prefs.getString("share_contact_top_st", "CN :"));
                    textView3.setText(this.force.getFormattedDate());
                    // Posting 100 ms later gives the new header a layout pass before
                    // MassShareImageTask, tag 11, reads the layout.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this.force, linearLayout, 11), 100L);
                    return;
                }
                // Also reached when the flag is false; the pdf branch ends the same way.
                Toast.makeText(this.force, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                this.dialog.dismiss();
                int i5 = this.force.defaultMode;
                this.force.requestStoragePermission();
                if (this.force.storagePermissionGranted) {
                    Toast.makeText(this.force, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = (LinearLayout) this.force.findViewById(R.id.app_adv_layout);
                    // The pdf has one part, share_all_linear_layout, unlike the two-part
                    // Engineer_area pdf.
                    LinearLayout[] linearLayoutArr = {(LinearLayout) this.force.findViewById(R.id.share_all_linear_layout)};
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    View inflate2 = this.force.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout2.addView(inflate2);
                    ((ImageView) inflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView4 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                    if (this.force.darkMode) {
                        textView4.setTextColor(this.force.getResources().getColor(R.color.black));
                        textView5.setTextColor(this.force.getResources().getColor(R.color.black));
                        textView6.setTextColor(this.force.getResources().getColor(R.color.black));
                    }
                    this.force.prefs = this.force.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    textView4.setText(this.force.prefs.getString("share_name_top_st", "Name :"));
                    textView5.setText(this.force.prefs.getString("share_contact_top_st", "CN :"));
                    textView6.setText(this.force.getFormattedDate());
                    // That part gets 25 px padding on every side before the task runs.
                    linearLayoutArr[0].setPadding(25, 25, 25, 25);
                    // MassSharePdfTask, tag 9, takes the part array and the header layout.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(this.force, linearLayoutArr, linearLayout2, 9), 100L);
                    return;
                }
                Toast.makeText(this.force, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                break;
            default:
                int i6 = this.force.defaultMode;
                // Same as variant 0 but under "1_favourite_button_st".
                this.force.playButtonFeedback();
                SharedPreferences.Editor edit2 = this.force.prefs.edit();
                edit2.putInt("1_favourite_button_st", this.force.activityNumberSelected);
                edit2.apply();
                ((ImageView) this.force.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }
}
