/*
 * Handles taps on options in a dialog opened from the volume screen, using the action code given
 * at construction. Two branches save the screen's animationStep into favourite slot 1 or 2 and
 * show a filled star. One composes a plain-text volume report and opens a share chooser. The other
 * two add a header with the saved name, contact and date to app_adv_layout, then post a delayed
 * task that renders an image or a PDF. The export branches go on only when resultReady is true
 * after checkStoragePermission().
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class VolumeShareListener implements View.OnClickListener {
    /**
     * Branches: 0 and 1 save favourite slots 1 and 2, 2 shares text, 3 shares an image, and any
     * other value shares a PDF.
     */
    public final int action;
    public final Engineer_volume volumeScreen;
    /**
     * Every branch dismisses this dialog. The share branches do it first, before any toast or
     * chooser.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Engineer_volume engineerVolume = this.volumeScreen;
                engineerVolume.playClickFeedback();
                // Stores animationStep under the slot key; apply() writes in the background, so
                // the UI thread does not wait.
                SharedPreferences.Editor edit = engineerVolume.prefs.edit();
                edit.putInt("1_favourite_button_st", engineerVolume.animationStep);
                edit.apply();
                ((ImageView) engineerVolume.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            case 1:
                Engineer_volume engineerVolume2 = this.volumeScreen;
                engineerVolume2.playClickFeedback();
                SharedPreferences.Editor edit2 = engineerVolume2.prefs.edit();
                edit2.putInt("2_favourite_button_st", engineerVolume2.animationStep);
                edit2.apply();
                ((ImageView) engineerVolume2.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                Engineer_volume engineerVolume3 = this.volumeScreen;
                engineerVolume3.playClickFeedback();
                try {
                    // Only calculatedAreaText is checked. When it is empty the toast appears and
                    // nothing is shared.
                    if (engineerVolume3.calculatedAreaText.length() >= 1) {
                        // The row count comes from inputPrecision indexed by selectedArea, so it
                        // follows selectedArea. For example, if that entry is 3, rows 0 to 2 of
                        // labelViews, inputFields and lengthSpinners are used, and all three
                        // arrays need at least 3 entries.
                        int count = engineerVolume3.inputPrecision[engineerVolume3.selectedArea];
                        String str = "";
                        for (int i = 0; i < count; i++) {
                            str = (((((str + "\n") + engineerVolume3.labelViews[i].getText().toString()) + " = ") + engineerVolume3.inputFields[i].getText().toString()) + " ") + engineerVolume3.lengthSpinners[i].getSelectedItem().toString();
                        }
                        String str2 = ((str + "\nMaterial = " + engineerVolume3.materialSpinner.getSelectedItem().toString()) + "\nDensity = " + engineerVolume3.densityInput.getText().toString()) + " " + engineerVolume3.densitySpinner.getSelectedItem().toString();
                        String str3 = str2 + "\nPrice = " + engineerVolume3.amountInput.getText().toString();
                        String str4 = str3 + " " + engineerVolume3.priceSpinner.getSelectedItem().toString();
                        String str5 = str4 + "\nQuantity = " + engineerVolume3.quantityInput.getText().toString();
                        String str6 = (str5 + "\n\n" + engineerVolume3.areaText.getText().toString()) + " = " + engineerVolume3.calculatedAreaText.getText().toString();
                        // The surface area line appears only when perimeterText is shown. Its
                        // value comes from altVolumeResultView and its unit from areaUnitSpinner.
                        String str7 = (str6 + " " + engineerVolume3.volumeUnitSpinner.getSelectedItem().toString()) + (engineerVolume3.perimeterText.isShown() ? ("\nSurface area = " + engineerVolume3.altVolumeResultView.getText().toString()) + " " + engineerVolume3.areaUnitSpinner.getSelectedItem().toString() : "");
                        String str8 = (str7 + "\nWeight = " + engineerVolume3.calculatedWeightText.getText().toString()) + " " + engineerVolume3.weightUnitSpinner.getSelectedItem().toString();
                        String str9 = str8 + "\nTotal cost = " + engineerVolume3.amountResultView.getText().toString();
                        // The cost line ends with labelB's text as its unit.
                        String str10 = str9 + (" " + engineerVolume3.labelB.getText().toString());
                        // Frames the report with dashed lines under "Volume calculation" and
                        // closes it with the app name and link.
                        String str11 = ((("--------------------\n\nVolume calculation\n\n" + str10) + "\n\n--------------------\n") + engineerVolume3.getResources().getString(R.string.appname)) + "\n" + engineerVolume3.getResources().getString(R.string.applink);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", engineerVolume3.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra("android.intent.extra.TEXT", str11);
                        engineerVolume3.startActivity(Intent.createChooser(intent, "choose one"));
                    } else {
                        Toast.makeText(engineerVolume3, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                this.dialog.dismiss();
                Engineer_volume engineerVolume4 = this.volumeScreen;
                // resultReady is read straight after checkStoragePermission(). When it is false,
                // only the permission toast appears.
                engineerVolume4.checkStoragePermission();
                if (engineerVolume4.resultReady) {
                    Toast.makeText(engineerVolume4, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = (LinearLayout) engineerVolume4.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Clearing app_adv_layout first means repeated exports show one header, not
                    // several.
                    linearLayout.removeAllViews();
                    View inflate = engineerVolume4.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    linearLayout.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // When darkTheme is true, the three header texts are set to black.
                    if (engineerVolume4.darkTheme) {
                        textView.setTextColor(engineerVolume4.getResources().getColor(R.color.black));
                        textView2.setTextColor(engineerVolume4.getResources().getColor(R.color.black));
                        textView3.setTextColor(engineerVolume4.getResources().getColor(R.color.black));
                    }
                    // Replaces the prefs field, which the favourite branches also use, with the
                    // "userdata" preferences. A missing name or contact shows "Name :" or "CN :".
                    SharedPreferences prefs = engineerVolume4.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    engineerVolume4.prefs = prefs;
                    textView.setText(prefs.getString("share_name_top_st", "Name :"));
                    textView2.setText(engineerVolume4.prefs.getString("share_contact_top_st", "CN :"));
                    textView3.setText(engineerVolume4.formatCurrentDate());
                    // ShareScreenshotTask with code 25 runs on the main looper after 100 ms, once
                    // this handler has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(engineerVolume4, linearLayout, 25), 100);
                    return;
                }
                Toast.makeText(engineerVolume4, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            // Any action value outside 0 to 3 produces a PDF.
            default:
                this.dialog.dismiss();
                Engineer_volume engineerVolume5 = this.volumeScreen;
                engineerVolume5.checkStoragePermission();
                if (engineerVolume5.resultReady) {
                    Toast.makeText(engineerVolume5, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = (LinearLayout) engineerVolume5.findViewById(R.id.app_adv_layout);
                    LinearLayout[] linearLayoutArr2 = {(LinearLayout) engineerVolume5.findViewById(R.id.pdf_part_0), (LinearLayout) engineerVolume5.findViewById(R.id.pdf_part_1)};
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    View inflate2 = engineerVolume5.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    linearLayout2.addView(inflate2);
                    ((ImageView) inflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView4 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                    if (engineerVolume5.darkTheme) {
                        textView4.setTextColor(engineerVolume5.getResources().getColor(R.color.black));
                        textView5.setTextColor(engineerVolume5.getResources().getColor(R.color.black));
                        textView6.setTextColor(engineerVolume5.getResources().getColor(R.color.black));
                    }
                    SharedPreferences prefs2 = engineerVolume5.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    engineerVolume5.prefs = prefs2;
                    textView4.setText(prefs2.getString("share_name_top_st", "Name :"));
                    textView5.setText(engineerVolume5.prefs.getString("share_contact_top_st", "CN :"));
                    textView6.setText(engineerVolume5.formatCurrentDate());
                    // Each PDF part gets 25 px padding on all sides before export.
                    for (int i = 0; i < 2; i++) {
                        linearLayoutArr2[i].setPadding(25, 25, 25, 25);
                    }
                    // ExportTask receives both parts, the header holder and code 15, and runs
                    // after 100 ms on the UI thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(engineerVolume5, linearLayoutArr2, linearLayout2, 15), 100);
                    return;
                }
                Toast.makeText(engineerVolume5, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * The action code comes last in the constructor.
     */
    public VolumeShareListener(Engineer_volume engineerVolume, Dialog dialog, int i) {
        this.action = i;
        this.volumeScreen = engineerVolume;
        this.dialog = dialog;
    }
}
