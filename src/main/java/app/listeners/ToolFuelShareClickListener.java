/*
 * Handles clicks in a dialog over a Tool_fuel screen, with variant choosing the action. Every
 * branch works on the same dialog and activity. Variants 0 and 1 store activityNumber under the
 * slot 1 or slot 2 favourite key, set the top-bar star and close the dialog. Variant 2 builds a
 * plain-text summary of whichever calculation panel is showing and opens a share chooser. Variant
 * 3 and any other value request storage permission, fill a header with the saved name, contact and
 * date, and after 100 ms hand off to LayoutImageShareTask or ExportTask, with the toasts
 * "Generating image" and "Generating pdf".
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

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;

public final class ToolFuelShareClickListener implements View.OnClickListener {
    /**
     * Every branch dismisses this dialog. Variants 0 and 1 dismiss it last; the other variants
     * dismiss it first.
     */
    public final Dialog dialog;
    public final Tool_fuel toolFuel;
    /**
     * 0 and 1 choose a favourite slot, 2 chooses text sharing, 3 chooses the image path, and any
     * other value chooses the pdf path.
     */
    public final int variant;

    public ToolFuelShareClickListener(Tool_fuel tool_fuel, Dialog dialog2, int i) {
        this.variant = i;
        this.toolFuel = tool_fuel;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Dialog dialog2 = this.dialog;
        Tool_fuel toolFuel = this.toolFuel;
        switch (i) {
            case 0:
                int i2 = Tool_fuel.ZERO_VALUE;
                // Only cases 0, 1 and 2 call playButtonFeedback. The image and pdf paths do not.
                toolFuel.playButtonFeedback();
                SharedPreferences.Editor edit = toolFuel.preferences.edit();
                // Slot 1 stores activityNumber under its own key. Case 1 writes the same value under
                // the slot 2 key.
                edit.putInt("1_favourite_button_st", toolFuel.activityNumber);
                edit.apply();
                ((ImageView) toolFuel.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog2.dismiss();
                return;
            case 1:
                int i3 = Tool_fuel.ZERO_VALUE;
                toolFuel.playButtonFeedback();
                SharedPreferences.Editor edit2 = toolFuel.preferences.edit();
                // The slot 2 key holds the same activityNumber that case 0 writes to slot 1.
                edit2.putInt("2_favourite_button_st", toolFuel.activityNumber);
                edit2.apply();
                ((ImageView) toolFuel.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog2.dismiss();
                return;
            case 2:
                dialog2.dismiss();
                int i4 = Tool_fuel.ZERO_VALUE;
                toolFuel.playButtonFeedback();
                // share the visible calculation as plain text
                try {
                    // The panels are checked in the order consumption, cost, bottom, and only the
                    // first one shown is shared. When none is shown, the method returns with no
                    // toast.
                    if (toolFuel.consumptionLayout.isShown()) {
                        // A shown panel whose distance field is empty skips the text and falls
                        // through to the "Empty calculation" toast.
                        if (toolFuel.distanceInput.length() >= 1) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("");
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(toolFuel.distanceLabel.getText().toString());
                            sb3.append(" = ");
                            sb3.append(toolFuel.distanceInput.getText().toString());
                            // Each value is followed directly by its spinner's selected item as a
                            // unit, with no space between. A distance of 300 with "km" selected
                            // ends the first line as " = 300km".
                            sb3.append(toolFuel.distanceUnitSpinner.getSelectedItem().toString());
                            sb3.append("\nFuel amount = ");
                            sb3.append(toolFuel.amountInput2.getText().toString());
                            sb3.append(toolFuel.fuelAmountSpinner.getSelectedItem().toString());
                            sb3.append("\nFuel economy = ");
                            sb3.append(toolFuel.consumptionResult.getText().toString());
                            sb3.append(toolFuel.fuelEconomySpinner.getSelectedItem().toString());
                            sb2.append(sb3.toString());
                            String sb7 = sb2.toString();
                            StringBuilder sb8 = new StringBuilder();
                            // The body sits under a dashed title block and is followed by another
                            // dashed line, then the app name and app link strings, each on its own
                            // line.
                            sb8.append("--------------------\n\nFuel economy Calculation\n\n");
                            sb8.append(sb7);
                            sb8.append("\n\n--------------------\n");
                            sb8.append(toolFuel.getResources().getString(R.string.appname));
                            sb8.append("\n");
                            sb8.append(toolFuel.getResources().getString(R.string.applink));
                            String sb9 = sb8.toString();
                            // Builds an ACTION_SEND of type text/plain. The app name plus a
                            // newline is the subject and the framed text is the body, and a
                            // chooser titled "choose one" lets the user pick the target app.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            StringBuilder sb10 = new StringBuilder();
                            sb10.append(toolFuel.getResources().getString(R.string.appname));
                            sb10.append("\n");
                            intent.putExtra("android.intent.extra.SUBJECT", sb10.toString());
                            intent.putExtra("android.intent.extra.TEXT", sb9);
                            toolFuel.startActivity(Intent.createChooser(intent, "choose one"));
                            return;
                        }
                    } else if (toolFuel.costPanel.isShown()) {
                        // The cost panel is gated on distanceInput2. Its text takes units from
                        // distanceUnitSpinner2, economySpinner and fuelPriceSpinner, while the
                        // fuel expected and fuel cost lines are written with no unit.
                        if (toolFuel.distanceInput2.length() >= 1) {
                            StringBuilder sb11 = new StringBuilder();
                            sb11.append("");
                            StringBuilder sb12 = new StringBuilder();
                            sb12.append(toolFuel.distanceView2.getText().toString());
                            sb12.append(" = ");
                            sb12.append(toolFuel.distanceInput2.getText().toString());
                            sb12.append(toolFuel.distanceUnitSpinner2.getSelectedItem().toString());
                            sb12.append("\nFuel economy = ");
                            sb12.append(toolFuel.economyFullInput.getText().toString());
                            sb12.append(toolFuel.economySpinner.getSelectedItem().toString());
                            sb12.append("\nPrice = ");
                            sb12.append(toolFuel.priceInput.getText().toString());
                            sb12.append(toolFuel.fuelPriceSpinner.getSelectedItem().toString());
                            sb12.append("\nFuel expected = ");
                            sb12.append(toolFuel.fuelExpectedCalculatedView.getText().toString());
                            sb12.append("\nFuel cost = ");
                            sb12.append(toolFuel.costResult.getText().toString());
                            sb11.append(sb12.toString());
                            String sb17 = sb11.toString();
                            StringBuilder sb18 = new StringBuilder();
                            sb18.append("--------------------\n\nFuel expected Calculation\n\n");
                            sb18.append(sb17);
                            sb18.append("\n\n--------------------\n");
                            sb18.append(toolFuel.getResources().getString(R.string.appname));
                            sb18.append("\n");
                            sb18.append(toolFuel.getResources().getString(R.string.applink));
                            String sb19 = sb18.toString();
                            Intent intent2 = new Intent("android.intent.action.SEND");
                            intent2.setType("text/plain");
                            StringBuilder sb20 = new StringBuilder();
                            sb20.append(toolFuel.getResources().getString(R.string.appname));
                            sb20.append("\n");
                            intent2.putExtra("android.intent.extra.SUBJECT", sb20.toString());
                            intent2.putExtra("android.intent.extra.TEXT", sb19);
                            toolFuel.startActivity(Intent.createChooser(intent2, "choose one"));
                            return;
                        }
                    } else if (toolFuel.bottomLayout.isShown()) {
                        // The bottom panel labels its first line with economyLabel3 and reads
                        // distanceUnitSpinner2 and economySpinner, the same spinners the cost
                        // panel uses, so their selections appear in both texts.
                        if (toolFuel.distanceInput3.length() >= 1) {
                            StringBuilder sb21 = new StringBuilder();
                            sb21.append("");
                            StringBuilder sb22 = new StringBuilder();
                            sb22.append(toolFuel.economyLabel3.getText().toString());
                            sb22.append(" = ");
                            sb22.append(toolFuel.distanceInput3.getText().toString());
                            sb22.append(toolFuel.distanceUnitSpinner2.getSelectedItem().toString());
                            sb22.append("\nFuel amount = ");
                            sb22.append(toolFuel.amountInput.getText().toString());
                            sb22.append(toolFuel.economySpinner.getSelectedItem().toString());
                            sb22.append("\nDistance = ");
                            sb22.append(toolFuel.distanceCalculatedView3.getText().toString());
                            sb22.append(toolFuel.distanceSpinner3.getSelectedItem().toString());
                            sb21.append(sb22.toString());
                            String sb27 = sb21.toString();
                            StringBuilder sb28 = new StringBuilder();
                            sb28.append("--------------------\n\nDistance Calculation\n\n");
                            sb28.append(sb27);
                            sb28.append("\n\n--------------------\n");
                            sb28.append(toolFuel.getResources().getString(R.string.appname));
                            sb28.append("\n");
                            sb28.append(toolFuel.getResources().getString(R.string.applink));
                            String sb29 = sb28.toString();
                            Intent intent3 = new Intent("android.intent.action.SEND");
                            intent3.setType("text/plain");
                            StringBuilder sb30 = new StringBuilder();
                            sb30.append(toolFuel.getResources().getString(R.string.appname));
                            sb30.append("\n");
                            intent3.putExtra("android.intent.extra.SUBJECT", sb30.toString());
                            intent3.putExtra("android.intent.extra.TEXT", sb29);
                            toolFuel.startActivity(Intent.createChooser(intent3, "choose one"));
                            return;
                        }
                    } else {
                        return;
                    }
                    // Reached only when the shown panel's distance input is empty.
                    Toast.makeText(toolFuel, "Empty calculation", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                dialog2.dismiss();
                int i5 = Tool_fuel.ZERO_VALUE;
                // storagePermissionGranted is read straight after requestStoragePermission(). When it is false, only
                // the permission toast is shown.
                toolFuel.requestStoragePermission();
                if (toolFuel.storagePermissionGranted) {
                    Toast.makeText(toolFuel, "Generating image", Toast.LENGTH_SHORT).show();
                    // app_adv_layout is made visible and emptied before the header is added, so
                    // repeated clicks leave one header rather than a stack.
                    LinearLayout linearLayout = (LinearLayout) toolFuel.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.removeAllViews();
                    // The header is inflated with a null root, so its root layout params are not
                    // applied; addView then gives it the container's defaults.
                    View inflate = toolFuel.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // In day mode the three header texts are turned black; otherwise they keep the
                    // colours from the inflated layout.
                    if (toolFuel.dayMode) {
                        textView.setTextColor(toolFuel.getResources().getColor(R.color.black));
                        textView2.setTextColor(toolFuel.getResources().getColor(R.color.black));
                        textView3.setTextColor(toolFuel.getResources().getColor(R.color.black));
                    }
                    // This reopens "userdata" in private mode and replaces the activity's
                    // preferences field.
                    toolFuel.preferences = toolFuel.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // "Name :" and "CN :" are shown when no share name or contact has been saved
                    // under these keys.
                    textView.setText(toolFuel.preferences.getString("share_name_top_st", "Name :"));
                    textView2.setText(toolFuel.preferences.getString("share_contact_top_st", "CN :"));
                    textView3.setText(toolFuel.getFormattedDate());
                    // give the header time to lay out before capturing
                    new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(toolFuel, linearLayout, 29), 100);
                    return;
                }
                // Nothing is inflated or posted on this path, and the header container is left as
                // it was.
                Toast.makeText(toolFuel, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            default:
                // The pdf path repeats the header steps of case 3. It also pads
                // share_all_linear_layout and posts ExportTask instead of LayoutImageShareTask.
                dialog2.dismiss();
                int i6 = Tool_fuel.ZERO_VALUE;
                toolFuel.requestStoragePermission();
                if (toolFuel.storagePermissionGranted) {
                    Toast.makeText(toolFuel, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = (LinearLayout) toolFuel.findViewById(R.id.app_adv_layout);
                    // share_all_linear_layout is wrapped in a one-element array, and that array,
                    // not the view, is handed to ExportTask.
                    LinearLayout[] linearLayoutArr = new LinearLayout[1];
                    linearLayoutArr[0] = (LinearLayout) toolFuel.findViewById(R.id.share_all_linear_layout);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    View inflate2 = toolFuel.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout2.addView(inflate2);
                    ((ImageView) inflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView4 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                    if (toolFuel.dayMode) {
                        textView4.setTextColor(toolFuel.getResources().getColor(R.color.black));
                        textView5.setTextColor(toolFuel.getResources().getColor(R.color.black));
                        textView6.setTextColor(toolFuel.getResources().getColor(R.color.black));
                    }
                    toolFuel.preferences = toolFuel.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    textView4.setText(toolFuel.preferences.getString("share_name_top_st", "Name :"));
                    textView5.setText(toolFuel.preferences.getString("share_contact_top_st", "CN :"));
                    textView6.setText(toolFuel.getFormattedDate());
                    // Sets 25 px padding on every side of share_all_linear_layout before the
                    // delayed export. Nothing in this listener resets it afterwards.
                    linearLayoutArr[0].setPadding(25, 25, 25, 25);
                    // The same 100 ms delay as the image path. ExportTask gets the activity, the
                    // array and the header container with code 25.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(toolFuel, linearLayoutArr, linearLayout2, 25), 100);
                    return;
                }
                Toast.makeText(toolFuel, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
