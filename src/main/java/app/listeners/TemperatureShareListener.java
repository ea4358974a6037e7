/*
 * Handles the buttons of a dialog on the temperature converter screen, with the branch chosen by
 * the action code given at construction. Code 0 and any unlisted code save the current screen
 * number as a favourite under two different preference keys and fill the star icon. Code 1 shares
 * the three converted values as plain text. Codes 2 and 3 build a header above the result and pass
 * it to delayed tasks that make an image or a PDF. Every branch closes the dialog, and the image
 * and PDF branches go on only if the screen's storage permission flag is set after requesting it.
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
import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;

public final class TemperatureShareListener implements View.OnClickListener {
    /**
     * Dismissed by every branch of onClick.
     */
    public final Dialog dialog;
    /**
     * Screen whose views, preferences, theme flag and permission flag onClick reads and updates.
     */
    public final UCTemperature temperature;
    public final int action;

    @Override
    public final void onClick(View view) {
        int result;
        int result2;
        int result3;
        int result4;
        Intent chooserIntent;
        ImageView imageView;
        TextView tv1, tv2, tv3;
        SharedPreferences.Editor editor;
        int count = this.action;
        Dialog dialog = this.dialog;
        UCTemperature temperature = this.temperature;
        switch (count) {
            // Saves activity_number_selected under 2_favourite_button_st and shows the filled
            // star. apply writes asynchronously, so the value may not be on disk yet when the
            // dialog closes.
            case 0:
                result = UCTemperature.FLAG_NONE;
                temperature.playClickFeedback();
                editor = temperature.prefs.edit();
                editor.putInt("2_favourite_button_st", temperature.activity_number_selected);
                editor.apply();
                ((ImageView) temperature.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 1: {
                dialog.dismiss();
                result2 = UCTemperature.FLAG_NONE;
                temperature.playClickFeedback();
                try {
                    // An empty first field, or a single character that is 0, counts as no
                    // calculation and only shows a toast.
                    if (temperature.oneParaText.length() < 1 || (temperature.oneParaText.length() == 1 && temperature.oneParaText.getText().toString().contains("0"))) {
                        Toast.makeText(temperature, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        TextView[] textViewArray1 = {temperature.oneParaText, temperature.secondParaText, temperature.threeParaText};
                        Button[] buttonArray = {temperature.oneParaButton, temperature.twoParaButton, temperature.threeParaButton};
                        String concatText = "";
                        // Each of the three unit buttons is paired with its value text, giving one
                        // "label = value" line per unit.
                        for (int i = 0; i <= 2; i++) {
                            concatText = concatText + buttonArray[i].getText().toString() + " = " + textViewArray1[i].getText().toString() + "\n";
                        }
                        // The message wraps those lines with a title and the app name and link
                        // from string resources.
                        String share_value = "Temperature unit conversion" + "\n\n" + concatText + "\n\n" + temperature.getResources().getString(R.string.appname) + "\n" + temperature.getResources().getString(R.string.applink);
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, temperature.getResources().getString(R.string.appname) + "\n");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, share_value);
                        // A chooser is shown, so the user picks the target app each time.
                        chooserIntent = Intent.createChooser(sendIntent, "choose one");
                        temperature.startActivity(chooserIntent);
                    }

                } catch (Exception ee) {
                }
                break;
            }
            case 2: {
                dialog.dismiss();
                result3 = UCTemperature.FLAG_NONE;
                // check_storage_permission is read right after requestStoragePermission, so the
                // image is only made on this click if the flag is already set when the request
                // returns.
                temperature.requestStoragePermission();
                if (temperature.check_storage_permission) {
                    Toast.makeText(temperature, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout shareAdv = temperature.findViewById(R.id.app_adv_layout);
                    shareAdv.setVisibility(View.VISIBLE);
                    // The layout is cleared before the new header is added, so repeated shares do
                    // not stack headers.
                    shareAdv.removeAllViews();
                    View shareHeaderView = temperature.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    shareAdv.addView(shareHeaderView);
                    // The purchase flag is read from prefs before prefs is reassigned to userdata
                    // below; when it is true the header image is hidden.
                    boolean isPurchaseDone = temperature.prefs.getBoolean("alreadypurchased_st", false);
                    imageView = shareHeaderView.findViewById(R.id.app_adv_image_view);
                    if (isPurchaseDone) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    tv2 = shareHeaderView.findViewById(R.id.share_add_text_v_0);
                    tv1 = shareHeaderView.findViewById(R.id.share_add_text_v_1);
                    tv3 = shareHeaderView.findViewById(R.id.share_add_text_v_2);
                    if (temperature.theme_on_off) {
                        tv2.setTextColor(temperature.getResources().getColor(R.color.black));
                        tv1.setTextColor(temperature.getResources().getColor(R.color.black));
                        tv3.setTextColor(temperature.getResources().getColor(R.color.black));
                    }
                    // prefs is replaced with the userdata file, which supplies the saved name and
                    // contact lines, with "Name :" and "CN :" as defaults.
                    temperature.prefs = temperature.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    tv2.setText(temperature.prefs.getString("share_name_top_st", "Name :"));
                    tv1.setText(temperature.prefs.getString("share_contact_top_st", "CN :"));
                    tv3.setText(temperature.getTodayDate());
                    final int mediaCat = 2;
                    // The capture runs after 100 ms on the main looper, giving the new header a
                    // layout pass first; mediaCat 2 is passed to ScreenshotTask.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(temperature, mediaCat, shareAdv), 100);
                    break;
                } else {
                    Toast.makeText(temperature, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 3: {
                dialog.dismiss();
                result4 = UCTemperature.FLAG_NONE;
                temperature.requestStoragePermission();
                if (!temperature.check_storage_permission) {
                    Toast.makeText(temperature, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    Toast.makeText(temperature, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout shareAdv = temperature.findViewById(R.id.app_adv_layout);
                    // The shared layout is wrapped in a one-element array, the form
                    // MassSharePdfTask takes.
                    final LinearLayout[] linLayA = {temperature.findViewById(R.id.share_all_linear_layout)};

                    shareAdv.setVisibility(View.VISIBLE);
                    shareAdv.removeAllViews();
                    View shareHeaderView = temperature.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    shareAdv.addView(shareHeaderView);
                    boolean isPurchaseDone = temperature.prefs.getBoolean("alreadypurchased_st", false);
                    imageView = shareHeaderView.findViewById(R.id.app_adv_image_view);
                    if (isPurchaseDone) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    tv2 = shareHeaderView.findViewById(R.id.share_add_text_v_0);
                    tv1 = shareHeaderView.findViewById(R.id.share_add_text_v_1);
                    tv3 = shareHeaderView.findViewById(R.id.share_add_text_v_2);
                    if (temperature.theme_on_off) {
                        tv2.setTextColor(temperature.getResources().getColor(R.color.black));
                        tv1.setTextColor(temperature.getResources().getColor(R.color.black));
                        tv3.setTextColor(temperature.getResources().getColor(R.color.black));
                    }
                    temperature.prefs = temperature.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    tv2.setText(temperature.prefs.getString("share_name_top_st", "Name :"));
                    tv1.setText(temperature.prefs.getString("share_contact_top_st", "CN :"));
                    tv3.setText(temperature.getTodayDate());
                    // Padding of 25 on each side is added around the shared layout before the PDF
                    // task captures it.
                    linLayA[0].setPadding(25, 25, 25, 25);
                    final int mediaCat = 16;
                    // Same 100 ms delay as the image path, with mediaCat 16.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(temperature, linLayA, shareAdv, mediaCat), 100);
                    break;
                }
            }
            // Reached for any action other than 0 to 3. It does what action 0 does, but saves to
            // 1_favourite_button_st.
            default:
                result4 = UCTemperature.FLAG_NONE;
                temperature.playClickFeedback();
                editor = temperature.prefs.edit();
                editor.putInt("1_favourite_button_st", temperature.activity_number_selected);
                editor.apply();
                ((ImageView) temperature.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
        }
    }

    /**
     * Only stores its arguments.
     */
    public TemperatureShareListener(
            UCTemperature temperature,
            Dialog dialog,
            int action) {
        this.action = action;
        this.temperature = temperature;
        this.dialog = dialog;
    }
}
