/*
 * Handles taps on options in a dialog opened from the RCC weight screen, picking one of five
 * branches by the action code given at construction. Two branches store activityNumberSelected
 * into favourite slot 1 or 2 of the screen's preferences and show a filled star. One builds a
 * plain-text report of the inputs, material, density, price, quantity and results, and offers it
 * through a share chooser. The last two add a header with the saved name, contact and date to
 * app_adv_layout, then post a delayed task that creates an image or a PDF. The export branches
 * proceed only when flagN is true after requestStoragePermission().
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

import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class RccWeightShareListener implements View.OnClickListener {
    /**
     * Branches: 0 and 1 save favourite slots 1 and 2, 2 shares text, 3 shares an image, and any
     * other value shares a PDF.
     */
    public final int action;
    public final Engineer_rcc_weight rccWeightScreen;
    /**
     * Each branch dismisses this dialog. The favourite branches do so last; the share branches do
     * so first, so the dialog is gone before a chooser or toast appears.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Engineer_rcc_weight engineerRccWeight = this.rccWeightScreen;
                engineerRccWeight.playClickFeedback();
                // The value stored is the screen's activityNumberSelected; the two favourite
                // branches differ only in the key.
                SharedPreferences.Editor edit = engineerRccWeight.preferences.edit();
                edit.putInt("1_favourite_button_st", engineerRccWeight.activityNumberSelected);
                edit.apply();
                ((ImageView) engineerRccWeight.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            case 1:
                Engineer_rcc_weight engineerRccWeight2 = this.rccWeightScreen;
                engineerRccWeight2.playClickFeedback();
                SharedPreferences.Editor edit2 = engineerRccWeight2.preferences.edit();
                edit2.putInt("2_favourite_button_st", engineerRccWeight2.activityNumberSelected);
                edit2.apply();
                ((ImageView) engineerRccWeight2.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                Engineer_rcc_weight engineerRccWeight3 = this.rccWeightScreen;
                engineerRccWeight3.playClickFeedback();
                try {
                    // Only areaResultText is checked. An empty result gives the toast, while empty
                    // input fields still produce a report.
                    if (engineerRccWeight3.areaResultText.length() >= 1) {
                        // inputCount[0] gives how many input rows are shared, so metricTextViews,
                        // inputFields and spinnerArray must each have at least that many entries.
                        // With count 2 and rows "Length" 5 m and "Diameter" 12 mm, the text starts
                        // "\nLength = 5 m\nDiameter = 12 mm".
                        int count = engineerRccWeight3.inputCount[0];
                        String str = "";
                        for (int i = 0; i < count; i++) {
                            str = (((((str + "\n") + engineerRccWeight3.metricTextViews[i].getText().toString()) + " = ") + engineerRccWeight3.inputFields[i].getText().toString()) + " ") + engineerRccWeight3.spinnerArray[i].getSelectedItem().toString();
                        }
                        String str2 = ((str + "\nMaterial = " + engineerRccWeight3.materialSpinner.getSelectedItem().toString()) + "\nDensity = " + engineerRccWeight3.densityEdit.getText().toString()) + " " + engineerRccWeight3.densitySpinner.getSelectedItem().toString();
                        String str3 = (str2 + "\nPrice = " + engineerRccWeight3.priceEdit.getText().toString()) + " " + engineerRccWeight3.priceSpinner.getSelectedItem().toString();
                        // The quantity line is labelled with quantityEdit's hint text, not a fixed
                        // word.
                        String str4 = str3 + "\n" + engineerRccWeight3.quantityEdit.getHint().toString() + " = " + engineerRccWeight3.quantityEdit.getText().toString();
                        String str5 = (str4 + "\n\n" + engineerRccWeight3.areaText.getText().toString()) + " = " + engineerRccWeight3.areaResultText.getText().toString();
                        // The total length line is added only when perimeterText is shown on
                        // screen; a hidden view leaves it out.
                        String str6 = (str5 + " " + engineerRccWeight3.volumeUnitSpinner.getSelectedItem().toString()) + (engineerRccWeight3.perimeterText.isShown() ? ("\nTotal length = " + engineerRccWeight3.perimeterResultText.getText().toString()) + " " + engineerRccWeight3.areaUnitSpinner.getSelectedItem().toString() : "");
                        String str7 = (str6 + "\nWeight = " + engineerRccWeight3.weightResultText.getText().toString()) + " " + engineerRccWeight3.weightUnitSpinner.getSelectedItem().toString();
                        String str8 = str7 + "\nTotal cost = " + engineerRccWeight3.priceResultText.getText().toString();
                        String str9 = str8 + (" " + engineerRccWeight3.priceUnitText.getText().toString());
                        // Frames the report with dashed lines under the title "Steel weight
                        // estimate", then adds the app name and link.
                        String str10 = ((("--------------------\n\nSteel weight estimate\n\n" + str9) + "\n\n--------------------\n") + engineerRccWeight3.getResources().getString(R.string.appname)) + "\n" + engineerRccWeight3.getResources().getString(R.string.applink);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", engineerRccWeight3.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra("android.intent.extra.TEXT", str10);
                        engineerRccWeight3.startActivity(Intent.createChooser(intent, "choose one"));
                    } else {
                        Toast.makeText(engineerRccWeight3, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                this.dialog.dismiss();
                Engineer_rcc_weight engineerRccWeight4 = this.rccWeightScreen;
                // flagN is read right after requestStoragePermission(). When it is false, only the
                // permission toast appears.
                engineerRccWeight4.requestStoragePermission();
                if (engineerRccWeight4.flagN) {
                    Toast.makeText(engineerRccWeight4, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout3 = (LinearLayout) engineerRccWeight4.findViewById(R.id.app_adv_layout);
                    linearLayout3.setVisibility(View.VISIBLE);
                    // Clearing app_adv_layout before inflating keeps a single header per export.
                    linearLayout3.removeAllViews();
                    View inflate = engineerRccWeight4.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    linearLayout3.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // When dayMode is true, the three header texts are set to black.
                    if (engineerRccWeight4.dayMode) {
                        textView.setTextColor(engineerRccWeight4.getResources().getColor(R.color.black));
                        textView2.setTextColor(engineerRccWeight4.getResources().getColor(R.color.black));
                        textView3.setTextColor(engineerRccWeight4.getResources().getColor(R.color.black));
                    }
                    // Replaces the screen's preferences field, the same one the favourite branches
                    // write through, with the "userdata" preferences. An unset name or contact
                    // shows "Name :" or "CN :".
                    SharedPreferences sharedPreferences = engineerRccWeight4.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    engineerRccWeight4.preferences = sharedPreferences;
                    textView.setText(sharedPreferences.getString("share_name_top_st", "Name :"));
                    textView2.setText(engineerRccWeight4.preferences.getString("share_contact_top_st", "CN :"));
                    textView3.setText(engineerRccWeight4.formattedCurrentDate());
                    // ShareScreenshotTask with code 14 runs on the main looper 100 ms later, after
                    // this handler has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(engineerRccWeight4, linearLayout3, 14), 100);
                    return;
                }
                Toast.makeText(engineerRccWeight4, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            // Any action value other than 0 to 3 builds a PDF.
            default:
                this.dialog.dismiss();
                Engineer_rcc_weight engineerRccWeight5 = this.rccWeightScreen;
                engineerRccWeight5.requestStoragePermission();
                if (engineerRccWeight5.flagN) {
                    Toast.makeText(engineerRccWeight5, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout4 = (LinearLayout) engineerRccWeight5.findViewById(R.id.app_adv_layout);
                    // Both PDF parts receive 25 px padding on every side before the export task
                    // runs.
                    LinearLayout[] linearLayoutArr2 = {(LinearLayout) engineerRccWeight5.findViewById(R.id.pdf_part_0), (LinearLayout) engineerRccWeight5.findViewById(R.id.pdf_part_1)};
                    linearLayout4.setVisibility(View.VISIBLE);
                    linearLayout4.removeAllViews();
                    View inflate2 = engineerRccWeight5.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    linearLayout4.addView(inflate2);
                    ((ImageView) inflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView4 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                    if (engineerRccWeight5.dayMode) {
                        textView4.setTextColor(engineerRccWeight5.getResources().getColor(R.color.black));
                        textView5.setTextColor(engineerRccWeight5.getResources().getColor(R.color.black));
                        textView6.setTextColor(engineerRccWeight5.getResources().getColor(R.color.black));
                    }
                    SharedPreferences sharedPreferences2 = engineerRccWeight5.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    engineerRccWeight5.preferences = sharedPreferences2;
                    textView4.setText(sharedPreferences2.getString("share_name_top_st", "Name :"));
                    textView5.setText(engineerRccWeight5.preferences.getString("share_contact_top_st", "CN :"));
                    textView6.setText(engineerRccWeight5.formattedCurrentDate());
                    for (int i = 0; i < 2; i++) {
                        linearLayoutArr2[i].setPadding(25, 25, 25, 25);
                    }
                    // ExportTask takes both parts, the header holder and code 10, and runs after
                    // 100 ms on the UI thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(engineerRccWeight5, linearLayoutArr2, linearLayout4, 10), 100);
                    return;
                }
                Toast.makeText(engineerRccWeight5, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * The action code is the last constructor argument.
     */
    public RccWeightShareListener(Engineer_rcc_weight engineerRccWeight, Dialog dialog, int i) {
        this.action = i;
        this.rccWeightScreen = engineerRccWeight;
        this.dialog = dialog;
    }
}
