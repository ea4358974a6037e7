/*
 * Handles the buttons of one dialog on the energy unit converter, one listener per button. Index 0
 * saves favourite slot 2, and 1 shares a text list of all thirteen converted values. Index 2
 * shares an image and 3 shares a PDF. Any other index saves favourite slot 1. The share branches
 * dismiss the dialog first. The image and PDF branches play no click feedback. They build the same
 * name, contact and date header as other screens and post a mass-share task 100 ms later on the
 * main looper.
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
import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;

public final class EnergyDialogListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 for favourite 2, 1 for text, 2 for image, 3 for PDF, and
     * anything else for favourite 1.
     */
    public final int index;
    public final UCEnergy energyConverter;
    public final Dialog dialog;

    public EnergyDialogListener(UCEnergy energyConverter, Dialog dialog, int index) {
        this.index = index;
        this.energyConverter = energyConverter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final int DEFAULT = UCEnergy.defaultIndex;

        switch (this.index) {
            case 1:
                this.dialog.dismiss();

                this.energyConverter.playButtonFeedback();

                // Sharing needs a first value that is not empty and is not the single character
                // "0". So "5" and "00" are shared, while "" and "0" show the Empty calculation
                // toast.
                try { if (this.energyConverter.oneParaText.length() >= 1 && !(this.energyConverter.oneParaText.length() == 1 && this.energyConverter.oneParaText.getText().toString().contains("0"))){
                    // The two arrays pair the thirteen value views with the thirteen unit buttons
                    // by position. The loop runs i from 0 to 12 and adds one "button text = value"
                    // line for each pair.
                    String message = ""; TextView[] valuesCon = {this.energyConverter.oneParaText,this.energyConverter.secondParaText,this.energyConverter.threeParaText,this.energyConverter.fourParaText,
                    this.energyConverter.fiveParaText,this.energyConverter.sixParaText, this.energyConverter.sevenParaText,this.energyConverter.eightParaText,this.energyConverter.nineParaText,
                    this.energyConverter.tenParaText, this.energyConverter.elevationParaText, this.energyConverter.twelfthParaText, this.energyConverter.thirteenthParaText}; Button[] valueSpin =
                    {this.energyConverter.oneParaButton,this.energyConverter.twoParaButton,this.energyConverter.threeParaButton,this.energyConverter.fourParaButton,this.energyConverter.fiveParaButton,
                    this.energyConverter.sixParaButton, this.energyConverter.sevenParaButton,this.energyConverter.eightParaButton,this.energyConverter.nineParaButton,this.energyConverter.tenParaButton,
                    this.energyConverter.elevationParaButton, this.energyConverter.tvelveParaButton, this.energyConverter.thirteenParaButton}; for (int i = 0; i <= 12; i++) { message +=
                    (valueSpin[i].getText().toString() + " = " + valuesCon[i].getText().toString() + "\n"); } message = "Energy unit conversion\n\n" + message + "\n\n" +
                    this.energyConverter.getResources().getString(R.string.appname) + "\n" + this.energyConverter.getResources().getString(R.string.applink); Intent share =
                    new Intent(Intent.ACTION_SEND); share.setType("text/plain"); share.putExtra(Intent.EXTRA_SUBJECT, this.energyConverter.getResources().getString(R.string.appname) + "\n");
                    // createChooser lets the user pick the receiving app each time instead of a
                    // default one.
                    share.putExtra(Intent.EXTRA_TEXT, message); this.energyConverter.startActivity(Intent.createChooser(share, "choose one")); } else {
                    // Any exception while reading the views or starting the chooser ends this
                    // branch with no share and no toast.
                    Toast.makeText(this.energyConverter,"Empty calculation", Toast.LENGTH_SHORT).show(); } } catch (Exception e) { }

                return;

            case 0:
                this.energyConverter.playButtonFeedback();

                // Save favorite button feature
                SharedPreferences.Editor editor = this.energyConverter.prefs.edit();
                // Stores selectedActivityNumber in slot 2 and applies it without blocking.
                editor.putInt("2_favourite_button_st", this.energyConverter.selectedActivityNumber);
                editor.apply();

                ((ImageView) this.energyConverter.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);

                this.dialog.dismiss();
                return;

            case 3:
                this.dialog.dismiss();

                this.energyConverter.requestStoragePermission();

                // The PDF is built only if storagePermissionGranted is already true when read,
                // right after the request.
                if (this.energyConverter.storagePermissionGranted) {
                    Toast.makeText(this.energyConverter, "Generating pdf", Toast.LENGTH_SHORT).show();
                    final LinearLayout layout = this.energyConverter.findViewById(R.id.app_adv_layout);
                    // This screen exports two sections, pdf_part_0 and pdf_part_1, in that order.
                    final LinearLayout pdfPart0 = this.energyConverter.findViewById(R.id.pdf_part_0);
                    final LinearLayout pdfPart1 = this.energyConverter.findViewById(R.id.pdf_part_1);
                    final LinearLayout[] pdfParts = {pdfPart0, pdfPart1};
                    // Clearing app_adv_layout first keeps exactly one header, however many times
                    // the share runs.
                    layout.setVisibility(View.VISIBLE); layout.removeAllViews(); final View addShare = this.energyConverter.getLayoutInflater().inflate
                            (R.layout.add_share_top_image_and_date, null, false); layout.addView(addShare); final ImageView advImage = addShare.findViewById(R.id.app_adv_image_view);
                    advImage.setVisibility(View.VISIBLE); final TextView tv1 = addShare.findViewById(R.id.share_add_text_v_0); final TextView tv2 = addShare.findViewById(R.id.share_add_text_v_1);
                    // When dayMode is true, the header texts are forced to black.
                    final TextView tv3 = addShare.findViewById(R.id.share_add_text_v_2); if (this.energyConverter.dayMode) { tv1.setTextColor(this.energyConverter.getResources().getColor
                            (R.color.black)); tv2.setTextColor(this.energyConverter.getResources().getColor(R.color.black)); tv3.setTextColor(this.energyConverter.getResources().getColor(R.color.black)); }
                    // Reassigns prefs to the "userdata" file. Later favourite writes through prefs
                    // on this screen then go to that file too.
                    this.energyConverter.prefs = this.energyConverter.getSharedPreferences("userdata", Context.MODE_PRIVATE); String n = this.energyConverter.prefs.getString("share_name_top_st", "Name :");
                    String cn = this.energyConverter.prefs.getString("share_contact_top_st","CN :"); tv1.setText(n); tv2.setText(cn); String time = this.energyConverter.getFormattedDate();
                    // Both PDF sections get 25 px padding on every side before MassSharePdfTask
                    // receives them with code 7.
                    tv3.setText(time); for (int loop = 0; loop < 2; loop++) { pdfParts[loop].setPadding(25, 25, 25, 25); }
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // The task runs 100 ms after the header and padding changes, on the main
                    // looper.
                    handler.postDelayed(new MassSharePdfTask(this.energyConverter, pdfParts, layout, 7), 100); }
                else { Toast.makeText(this.energyConverter, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show(); }

                return;

            case 2:
                this.dialog.dismiss();

                this.energyConverter.requestStoragePermission();

                if (this.energyConverter.storagePermissionGranted) {
                    // Same header setup as the PDF branch, but with no section list and no padding
                    // change.
                    Toast.makeText(this.energyConverter, "Generating image", Toast.LENGTH_SHORT).show();
                    final LinearLayout layout = this.energyConverter.findViewById(R.id.app_adv_layout);
                    layout.setVisibility(View.VISIBLE); layout.removeAllViews(); final View addShare = this.energyConverter.getLayoutInflater().inflate
                            (R.layout.add_share_top_image_and_date, null, false); layout.addView(addShare); final ImageView advImage = addShare.findViewById(R.id.app_adv_image_view);
                    advImage.setVisibility(View.VISIBLE); final TextView tv1 = addShare.findViewById(R.id.share_add_text_v_0); final TextView tv2 = addShare.findViewById(R.id.share_add_text_v_1);
                    final TextView tv3 = addShare.findViewById(R.id.share_add_text_v_2); if (this.energyConverter.dayMode) { tv1.setTextColor(this.energyConverter.getResources().getColor
                            (R.color.black)); tv2.setTextColor(this.energyConverter.getResources().getColor(R.color.black)); tv3.setTextColor(this.energyConverter.getResources().getColor(R.color.black)); }
                    this.energyConverter.prefs = this.energyConverter.getSharedPreferences("userdata", Context.MODE_PRIVATE); String n = this.energyConverter.prefs.getString("share_name_top_st", "Name :");
                    String cn = this.energyConverter.prefs.getString("share_contact_top_st","CN :"); tv1.setText(n); tv2.setText(cn); String time = this.energyConverter.getFormattedDate();
                    // MassShareImageTask receives only the header layout and code 5. No row is hidden
                    // here, unlike the anti-termite image share.
                    tv3.setText(time); final Handler handlerS = new Handler(Looper.getMainLooper()); handlerS.postDelayed(new MassShareImageTask(this.energyConverter, layout, 5), 100); }
                else { Toast.makeText(this.energyConverter, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show(); }

                return;

            default:
                this.energyConverter.playButtonFeedback();

                // Save favorite button feature
                SharedPreferences.Editor editor4 = this.energyConverter.prefs.edit();
                // Writes selectedActivityNumber to slot 1, then fills the star icon before the
                // dialog closes.
                editor4.putInt("1_favourite_button_st", this.energyConverter.selectedActivityNumber);
                editor4.apply();

                ((ImageView) this.energyConverter.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);

                this.dialog.dismiss();
        }
    }
}
