/*
 * Handles the buttons of a dialog on the tank volume screen, choosing the action from the variant
 * passed to the constructor. It can save the screen in favourite slot 1 or 2, share a text summary
 * of the inputs and results, or build a name, contact and date header and then post a task that
 * makes an image or a two-part PDF. The image and PDF paths depend on
 * holder.checkStoragePermission setting isReady, and they replace holder.preferences with the
 * "userdata" store.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Variant 0 saves slot 1, 1 saves slot 2, 2 shares text, 3 makes an image, and any other value
 * makes a PDF.
 */
public final class TankVolumeClickListener implements View.OnClickListener {

    public final Engineer_tank_volume holder;
    public final android.app.Dialog dialog;
    public final int variant;

    public TankVolumeClickListener(Engineer_tank_volume holder, android.app.Dialog dialog, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                holder.playClickFeedback();
                android.content.SharedPreferences.Editor editor = holder.preferences.edit();
                // activityId is stored under the slot's key, and the top-bar icon is set to a
                // filled star.
                editor.putInt("1_favourite_button_st", holder.activityId);
                editor.apply();
                ((android.widget.ImageView) holder.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
            return;
            case 1: {
                holder.playClickFeedback();
                android.content.SharedPreferences.Editor editor = holder.preferences.edit();
                // This branch matches variant 0 except for the key, "2_favourite_button_st".
                editor.putInt("2_favourite_button_st", holder.activityId);
                editor.apply();
                ((android.widget.ImageView) holder.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
            return;
            case 2: {
                String result = "";
                int labelIndex = 0;
                dialog.dismiss();
                // fieldInputs is read before feedback plays; the dismiss also comes first, so the
                // dialog closes even if building the share fails.
                EditText[] editTexts = holder.fieldInputs;
                holder.playClickFeedback();
                // Any exception while building or sending, such as a label index outside
                // metricValueTexts, is caught and dropped, and nothing is shared.
                try {
                    // Only an empty first result counts as empty here, so a result of "0" is still
                    // shared.
                    if (holder.firstResultView.length() >= 1) {
                        // labelIndex advances for every input, hidden ones included, so input i
                        // always uses label 0 when i is 0 and 2i-1 otherwise. With three inputs
                        // the labels are 0, 1 and 3, and metricValueTexts needs at least four
                        // entries.
                        for (int i = 0; i < editTexts.length; i++) {
                            if (editTexts[i].isShown()) {
                                // Each shown input adds a line of label, value and the unit chosen
                                // in metricUnitSpinner.
                                result = result + holder.metricValueTexts[labelIndex].getText().toString() + " = " + editTexts[i].getText().toString() + " " + holder.metricUnitSpinner.getSelectedItem().toString() + "\n";
                            }
                            // label index steps by 1 the first time, then by 2
                            if (labelIndex == 0) {
                                labelIndex++;
                            } else {
                                labelIndex += 2;
                            }
                        }
                        // The material, density, second-input, price and total-cost lines are
                        // always added, each with text taken from its own view or spinner.
                        result = result + "\nMaterial = " + holder.materialSpinner.getSelectedItem().toString() + "\n";
                        result = result + "Density = " + holder.baseQuantityInput.getText().toString() + " " + holder.densitySpinner.getSelectedItem().toString();
                        // The label for this line is the hint of secondInput, not a fixed string.
                        result = result + "\n" + holder.secondInput.getHint().toString() + " = " + holder.secondInput.getText().toString();
                        result = result + "\nPrice = " + holder.thirdInput.getText().toString() + " " + holder.priceSpinner.getSelectedItem().toString() + "\n";
                        // The volume line uses tankVolumeValueText as its label, firstResultView
                        // as the value and volumeUnitSpinner for the unit.
                        result = result + "\n" + holder.tankVolumeValueText.getText().toString() + " = " + holder.firstResultView.getText().toString() + " " + holder.volumeUnitSpinner.getSelectedItem().toString();
                        // The liquid volume line is added only while liquidVolumeValueText is
                        // shown.
                        if (holder.liquidVolumeValueText.isShown()) {
                            result = result + "\n" + holder.liquidVolumeValueText.getText().toString() + " = " + holder.secondResultView.getText().toString() + " " + holder.liquidVolumeUnitText.getText().toString();
                        }
                        // The weight value comes from firstValueLabel and its unit from
                        // weightUnitSpinner.
                        result = result + "\nWeight = " + holder.firstValueLabel.getText().toString() + " " + holder.weightUnitSpinner.getSelectedItem().toString();
                        result = result + "\nTotal cost = " + holder.areaResultView.getText().toString() + " " + holder.priceUnitText.getText().toString();
                        // The summary sits between dashed rules under a title, with the app name
                        // and link from resources at the end.
                        String result_final = "--------------------\n\nTank volume calculation\n\n" + result + "\n\n--------------------\n" + holder.getResources().getString(R.string.appname) + "\n" + holder.getResources().getString(R.string.applink);
                        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, holder.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, result_final);
                        holder.startActivity(android.content.Intent.createChooser(intent, "choose one"));
                    } else {
                        Toast.makeText(holder, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
            return;
            // Storage permission is checked and isReady is read straight after the call; when it
            // is false only a toast is shown.
            case 3: {
                dialog.dismiss();
                holder.checkStoragePermission();
                if (holder.isReady) {
                    Toast.makeText(holder, "Generating image", Toast.LENGTH_SHORT).show();
                    android.widget.LinearLayout advLayout = holder.findViewById(R.id.app_adv_layout);
                    advLayout.setVisibility(View.VISIBLE);
                    // The header container is emptied before inflating, so repeated taps keep a
                    // single header.
                    advLayout.removeAllViews();
                    View advView = holder.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    advLayout.addView(advView);
                    advView.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) advView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) advView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) advView.findViewById(R.id.share_add_text_v_2);
                    // In day mode the header texts are set to black; otherwise they keep their
                    // layout colours.
                    if (holder.dayMode) {
                        nameText.setTextColor(holder.getResources().getColor(R.color.black));
                        contactText.setTextColor(holder.getResources().getColor(R.color.black));
                        dateText.setTextColor(holder.getResources().getColor(R.color.black));
                    }
                    // holder.preferences is swapped for the "userdata" store, so later favourite
                    // writes through it go there too. "Name :" and "CN :" are the defaults.
                    nameText.setText((holder.preferences = holder.getSharedPreferences("userdata", Context.MODE_PRIVATE)).getString("share_name_top_st", "Name :"));
                    contactText.setText(holder.preferences.getString("share_contact_top_st", "CN :"));
                    dateText.setText(holder.formatCurrentDate());
                    // ShareScreenshotTask receives the header layout and code 20 and runs 100 ms
                    // later on the main looper.
                    new android.os.Handler(android.os.Looper.getMainLooper())
                            .postDelayed(new ShareScreenshotTask(holder, advLayout, 20), 100L);
                } else {
                    Toast.makeText(holder, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
            return;
            // Variant 3 and any value not listed above arrive here, negatives included.
            default: {
                dialog.dismiss();
                holder.checkStoragePermission();
                if (holder.isReady) {
                    Toast.makeText(holder, "Generating pdf", Toast.LENGTH_SHORT).show();
                    android.widget.LinearLayout advLayout = holder.findViewById(R.id.app_adv_layout);
                    // pdf_part_0 and pdf_part_1 are passed as two separate parts; the padding loop
                    // below assumes exactly two entries.
                    LinearLayout[] childLayouts = new LinearLayout[]{holder.findViewById(R.id.pdf_part_0), holder.findViewById(R.id.pdf_part_1)};
                    advLayout.setVisibility(View.VISIBLE);
                    advLayout.removeAllViews();
                    View advView = holder.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    advLayout.addView(advView);
                    advView.findViewById(R.id.app_adv_image_view).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) advView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) advView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) advView.findViewById(R.id.share_add_text_v_2);
                    if (holder.dayMode) {
                        nameText.setTextColor(holder.getResources().getColor(R.color.black));
                        contactText.setTextColor(holder.getResources().getColor(R.color.black));
                        dateText.setTextColor(holder.getResources().getColor(R.color.black));
                    }
                    nameText.setText((holder.preferences = holder.getSharedPreferences("userdata", Context.MODE_PRIVATE)).getString("share_name_top_st", "Name :"));
                    contactText.setText(holder.preferences.getString("share_contact_top_st", "CN :"));
                    dateText.setText(holder.formatCurrentDate());
                    for (int i = 0; i < 2; i++) {
                        // Padding of 25 pixels on every side is applied to both parts before the
                        // export task runs.
                        childLayouts[i].setPadding(25, 25, 25, 25);
                    }
                    // ExportTask is given code 12, both parts and the header layout, after 100 ms.
                    new android.os.Handler(android.os.Looper.getMainLooper())
                            .postDelayed(new ExportTask(holder, childLayouts, advLayout, 12), 100L);
                } else {
                    Toast.makeText(holder, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
    }

}
