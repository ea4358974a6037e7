/*
 * Handles the buttons of a dialog on the fuel economy converter screen, choosing the action from
 * the variant passed to the constructor. It can save the screen as a favourite in one of two
 * preference slots, share the eight unit conversions as plain text, or build a header with name,
 * contact and date and then post a task that makes an image or a PDF. The image and PDF paths
 * depend on holder.requestStoragePermission setting storagePermissionGranted, and they replace
 * holder.preferences with the "userdata" store.
 */
package app.listeners;


import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;

/**
 * Variant 0 saves favourite slot 2, 1 shares text, 2 makes an image, 3 makes a PDF, and any other
 * value, negatives included, saves favourite slot 1.
 */
public final class FuelEconomyClickListener implements View.OnClickListener {

    public final UCFueleconomy holder;
    public final android.app.Dialog dialog;
    public final int variant;

    public FuelEconomyClickListener(UCFueleconomy holder, android.app.Dialog dialog, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                holder.playButtonFeedback();
                android.content.SharedPreferences.Editor editor = holder.preferences.edit();
                // Slot 2 stores activityNumberSelected, and the star icon in the top bar is set to
                // filled to match.
                editor.putInt("2_favourite_button_st", holder.activityNumberSelected);
                editor.apply();
                View button = holder.findViewById(R.id.top_bar_button_2);
                ((android.widget.ImageView) button).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
            }
            return;
            // The dialog is dismissed first, so it closes whether the share succeeds or not.
            case 1: {
                dialog.dismiss();
                holder.playButtonFeedback();
                // Any exception thrown while building or sending the share is caught and dropped,
                // so the user then gets neither the chooser nor a toast.
                try {
                    // A result is treated as empty when resultOne has no text, or when it is one
                    // character long and that character is "0". For example "0" shows the toast,
                    // while "5" or "0.5" goes on to sharing.
                    if (holder.resultOne.length() >= 1) {
                        if (holder.resultOne.length() == 1) {
                            String str = holder.resultOne.getText().toString();
                            if (str.contains("0")) {
                                Toast.makeText(holder, "Empty calculation", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        String result = "";
                        // The two arrays are paired by position, so each button label goes with
                        // the result below it; both must hold eight entries in the same order,
                        // since the loop reads indices 0 to 7.
                        TextView[] resultViews = new TextView[]{holder.resultOne, holder.resultTwo, holder.resultThree, holder.resultFour, holder.resultFive, holder.resultSix, holder.resultSeven, holder.resultEight};
                        Button[] pairButtons = new Button[]{holder.oneParaButton, holder.twoParaButton, holder.threeParaButton, holder.fourParaButton, holder.fiveParaButton, holder.sixParaButton, holder.sevenParaButton, holder.eightParaButton};
                        for (int i = 0; i <= 7; i++) {
                            // Each pass adds one line such as "label = value" followed by a
                            // newline.
                            result = result + pairButtons[i].getText().toString() + " = " + resultViews[i].getText().toString() + "\n";
                        }
                        // The text gets a title above the eight lines and the app name and link
                        // from resources below them.
                        result = "Fuel economy unit conversion\n\n" + result + "\n\n" + holder.getResources().getString(R.string.appname) + "\n" + holder.getResources().getString(R.string.applink);
                        android.content.Intent shareIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, holder.getResources().getString(R.string.appname) + "\n");
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, result);
                        holder.startActivity(android.content.Intent.createChooser(shareIntent, "choose one"));
                    } else {
                        Toast.makeText(holder, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
            return;
            // Storage permission is requested and the flag is read straight after the call, so
            // this branch sees the flag's value at that moment.
            case 2: {
                dialog.dismiss();
                holder.requestStoragePermission();
                if (holder.storagePermissionGranted) {
                    Toast.makeText(holder, "Generating image", Toast.LENGTH_SHORT).show();
                    android.widget.LinearLayout advLayout = holder.findViewById(R.id.app_adv_layout);
                    advLayout.setVisibility(View.VISIBLE);
                    // The header layout is cleared before the header is inflated, so tapping again
                    // replaces the header instead of adding a second one.
                    advLayout.removeAllViews();
                    View advView = holder.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    advLayout.addView(advView);
                    View adImage = advView.findViewById(R.id.app_adv_image_view);
                    adImage.setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) advView.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) advView.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) advView.findViewById(R.id.share_add_text_v_2);
                    // In day mode the three header texts are drawn in black; otherwise they keep
                    // their layout colours.
                    if (holder.dayMode) {
                        nameText.setTextColor(holder.getResources().getColor(R.color.black));
                        contactText.setTextColor(holder.getResources().getColor(R.color.black));
                        dateText.setTextColor(holder.getResources().getColor(R.color.black));
                    }
                    // holder.preferences is replaced by the "userdata" store, so later favourite
                    // writes through holder.preferences go there too. "Name :" and "CN :" are
                    // shown when nothing has been saved.
                    nameText.setText((holder.preferences = holder.getSharedPreferences("userdata", Context.MODE_PRIVATE)).getString("share_name_top_st", "Name :"));
                    contactText.setText(holder.preferences.getString("share_contact_top_st", "CN :"));
                    dateText.setText(holder.formatDate());
                    // MassShareImageTask receives the header layout and code 17 and runs 100 ms
                    // later on the main looper.
                    new android.os.Handler(android.os.Looper.getMainLooper())
                            .postDelayed(new MassShareImageTask(holder, advLayout, 17), 100L);
                } else {
                    Toast.makeText(holder, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
            return;
            // This does the same header setup as the image path, but builds a PDF from
            // share_all_linear_layout.
            case 3: {
                dialog.dismiss();
                holder.requestStoragePermission();
                if (holder.storagePermissionGranted) {
                    Toast.makeText(holder, "Generating pdf", Toast.LENGTH_SHORT).show();
                    android.widget.LinearLayout advLayout = holder.findViewById(R.id.app_adv_layout);
                    // The PDF source is a one-element array holding share_all_linear_layout, which
                    // is the form MassSharePdfTask accepts.
                    LinearLayout[] pdfLayouts = new LinearLayout[]{holder.findViewById(R.id.share_all_linear_layout)};
                    advLayout.setVisibility(View.VISIBLE);
                    advLayout.removeAllViews();
                    View advView = holder.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    advLayout.addView(advView);
                    View adImage = advView.findViewById(R.id.app_adv_image_view);
                    adImage.setVisibility(View.VISIBLE);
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
                    dateText.setText(holder.formatDate());
                    // Padding of 25 pixels on each side is set before the task is posted, so it is
                    // in place when the task runs.
                    pdfLayouts[0].setPadding(25, 25, 25, 25);
                    new android.os.Handler(android.os.Looper.getMainLooper())
                            .postDelayed(new MassSharePdfTask(holder, pdfLayouts, advLayout, 11), 100L);
                } else {
                    Toast.makeText(holder, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
            }
            return;
            // Like variant 0, but the key is "1_favourite_button_st"; the same top-bar icon is set
            // to filled.
            default:
                holder.playButtonFeedback();
                android.content.SharedPreferences.Editor editor = holder.preferences.edit();
                editor.putInt("1_favourite_button_st", holder.activityNumberSelected);
                editor.apply();
                View button = holder.findViewById(R.id.top_bar_button_2);
                ((android.widget.ImageView) button).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
        }
    }

}
