/*
 * Carries out one choice from a share and favourite dialog on the Engineer_concrete calculator,
 * picked by option. Options 0 and 1 save the selected activity number into one of two favourite
 * slots in preferences and fill the star icon. Option 2 builds a plain-text report of the inputs
 * and results and opens a share chooser. Option 3 and any other value ask for storage permission
 * and put a header with name, contact and date into app_adv_layout. After 100 ms they hand off to
 * ShareScreenshotTask for an image or to ExportTask for a PDF.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class ShareOptionClickListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public final Engineer_concrete calculator;

    /**
     * 0 and 1 are the favourite slots, 2 is text, 3 is image, and any other value is PDF.
     */
    public final int option;

    @Override
    public final void onClick(View view) {

        switch (this.option) {

            case 0:

            final int defaultIndex = Engineer_concrete.defaultIndex;

            calculator.playClickFeedback();
            SharedPreferences.Editor editor = calculator.preferences.edit();
            // Slot 1 stores activityNumberSelected under its own key, and option 1 writes the same
            // value under the slot-2 key, so the two slots are kept apart.
            editor.putInt("1_favourite_button_st", calculator.activityNumberSelected);
            // apply() writes asynchronously, so the icon update below does not wait for storage.
            editor.apply();
            ((ImageView) calculator.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);

            // The dialog closes only after the slot is saved; the share options below dismiss it
            // first instead.
            dialog.dismiss();

            break;

            case 1:

            final int defaultIndex4 = Engineer_concrete.defaultIndex;

            calculator.playClickFeedback();
            editor = calculator.preferences.edit();
            editor.putInt("2_favourite_button_st", calculator.activityNumberSelected);
            editor.apply();
            ((ImageView) calculator.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);

            dialog.dismiss();

            break;

            case 2:

            // The dialog is dismissed before the empty check, so it closes even when nothing is
            // shared.
            dialog.dismiss();
            // unitSpinners and editTexts hold the fixed concrete settings and their units, and
            // resultViews holds the computed values.
            final Spinner[] unitSpinners = calculator.unitSpinners;
            final EditText[] editTexts = calculator.editTexts;
            final TextView[] resultViews = calculator.resultViews;

            String textString5 = "";

            calculator.playClickFeedback();
            try {

                // resultViews[17] is the work volume written below; when it is empty a toast is
                // shown and no share happens.
                if (resultViews[17].length() < 1) {
                    Toast.makeText(calculator, "Empty calculation", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Writes one line per input row, with the row count taken from maxRowsPerArea for
                // the current formulaIndex; a row with label "Length", text "5" and unit "m"
                // becomes "\nLength = 5 m".
                for (int y = 0; y < calculator.maxRowsPerArea[calculator.formulaIndex]; ++y) {
                    final Spinner[] extraSpinners = calculator.extraSpinners;
                    final TextView[] labelViews = calculator.labelViews;
                    final EditText[] inputFields = calculator.inputFields;

                    if (calculator.formulaIndex == 9) {
                        // For formula 9, row 6 is written with the field's hint as its name and
                        // with no unit appended.
                        if (y == 6) {
                            textString5 += "\n" + inputFields[y].getHint().toString() + " = " + inputFields[y].getText().toString();
                        } else {
                            textString5 += "\n" + labelViews[y].getText().toString() + " = " + inputFields[y].getText().toString() + " " + extraSpinners[y].getSelectedItem().toString();
                        }
                    } else {
                        textString5 += "\n" + labelViews[y].getText().toString() + " = " + inputFields[y].getText().toString() + " " + extraSpinners[y].getSelectedItem().toString();
                    }
                }

                // The fixed concrete settings come next; the mix ratio joins editTexts 0 to 2, so
                // the values 1, 2 and 4 give "1:2:4".
                textString5 += "\nConcrete grade = " + unitSpinners[0].getSelectedItem().toString();
                textString5 += "\nConcrete ratio = " + editTexts[0].getText().toString() + ":" + editTexts[1].getText().toString() + ":" + editTexts[2].getText().toString();
                textString5 += "\nDry volume = " + editTexts[3].getText().toString();
                textString5 += "\nWater / cement ratio = " + editTexts[4].getText().toString();
                textString5 += "\n" + editTexts[5].getHint().toString() + " = " + editTexts[5].getText().toString();
                textString5 += "\nCement bag weight = " + editTexts[6].getText().toString() + " " + unitSpinners[1].getSelectedItem().toString();
                textString5 += "\nCement bag price = " + editTexts[7].getText().toString();
                textString5 += "\nConcrete price = " + editTexts[8].getText().toString() + unitSpinners[2].getSelectedItem().toString();
                // Separates inputs from results. resultViews 17 to 22 take their units from
                // unitSpinners 3 to 8, while 23 to 25 are written without a unit.
                textString5 += "\n--------------------";

                textString5 += "\nWork volume = " + resultViews[17].getText().toString() + " " + unitSpinners[3].getSelectedItem().toString();
                textString5 += "\nConcrete = " + resultViews[18].getText().toString() + " " + unitSpinners[4].getSelectedItem().toString();
                textString5 += "\nCement = " + resultViews[19].getText().toString() + " " + unitSpinners[5].getSelectedItem().toString();
                textString5 += "\nSand = " + resultViews[20].getText().toString() + " " + unitSpinners[6].getSelectedItem().toString();
                textString5 += "\nAggregate= " + resultViews[21].getText().toString() + " " + unitSpinners[7].getSelectedItem().toString();
                textString5 += "\nWater = " + resultViews[22].getText().toString() + " " + unitSpinners[8].getSelectedItem().toString();
                textString5 += "\nCement bags = " + resultViews[23].getText().toString();
                textString5 += "\nCement cost = " + resultViews[24].getText().toString();
                textString5 += "\nConcrete cost = " + resultViews[25].getText().toString();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The subject is the app name; the body wraps the report between dashed lines and
                // ends with the app name and link.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, calculator.getResources().getString(R.string.appname) + "\n");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "--------------------\n\nConcrete estimation\n\n" + textString5 + "\n\n--------------------\n" + calculator.getResources().getString(R.string.appname) + "\n" + calculator.getResources().getString(R.string.applink));
                // createChooser makes the system show an app picker each time instead of using a
                // default share target.
                calculator.startActivity(Intent.createChooser(sendIntent, "choose one"));

            } catch (Exception e) {
                // Sharing is silently skipped if any field cannot be read
            }

            break;

            case 3:

            dialog.dismiss();
            final int defaultIndex5 = Engineer_concrete.defaultIndex;

            // isInitialized is read straight after the permission request; when it is false the
            // user is told and nothing is generated.
            calculator.requestStoragePermission();
            if (calculator.isInitialized) {
                Toast.makeText(calculator, "Generating image", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(calculator, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            }

            final LinearLayout appAdvLayout2 = calculator.findViewById(R.id.app_adv_layout);

            appAdvLayout2.setVisibility(View.VISIBLE);
            // Old children are removed first so that repeated shares do not stack several headers.
            appAdvLayout2.removeAllViews();

            // With a null parent the header root's layout attributes are not applied; addView then
            // gives it default LinearLayout parameters.
            View appAdvShareLayout2 = calculator.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
            appAdvLayout2.addView(appAdvShareLayout2);

            ImageView appAdvImageView2 = appAdvShareLayout2.findViewById(R.id.app_adv_image_view);
            appAdvImageView2.setVisibility(View.VISIBLE);

            final TextView shareAddTextS0TextView0 = appAdvShareLayout2.findViewById(R.id.share_add_text_v_0);
            final TextView shareAddTextS1TextView1 = appAdvShareLayout2.findViewById(R.id.share_add_text_v_1);
            final TextView shareAddTextS2TextView2 = appAdvShareLayout2.findViewById(R.id.share_add_text_v_2);

            // Header text is set to black in day mode; otherwise the colours from the layout stay.
            if (calculator.dayMode) {
                shareAddTextS0TextView0.setTextColor(calculator.getResources().getColor(R.color.black));
                shareAddTextS1TextView1.setTextColor(calculator.getResources().getColor(R.color.black));
                shareAddTextS2TextView2.setTextColor(calculator.getResources().getColor(R.color.black));
            }

            // Preferences are reloaded from the "userdata" file, and the calculator's field is
            // replaced for any later reads too.
            calculator.preferences = calculator.getSharedPreferences("userdata", Context.MODE_PRIVATE);

            // The saved name and contact lines fall back to "Name :" and "CN :" when nothing is
            // stored.
            shareAddTextS0TextView0.setText(calculator.preferences.getString("share_name_top_st", "Name :"));
            shareAddTextS1TextView1.setText(calculator.preferences.getString("share_contact_top_st", "CN :"));
            shareAddTextS2TextView2.setText(calculator.getDateString());

            Handler handler5 = new Handler(Looper.getMainLooper());
            // Posting after 100 ms, rather than calling at once, lets the header and visibility
            // changes be laid out before ShareScreenshotTask runs with this layout and tag 2.
            handler5.postDelayed(new ShareScreenshotTask(calculator, appAdvLayout2, 2), 100);

            break;

            default:

            dialog.dismiss();
            final int defaultIndex6 = Engineer_concrete.defaultIndex;

            calculator.requestStoragePermission();
            if (calculator.isInitialized) {
                Toast.makeText(calculator, "Generating pdf", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(calculator, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                return;
            }

            final LinearLayout appAdvLayout = calculator.findViewById(R.id.app_adv_layout);
            final LinearLayout pdfPart0Layout = calculator.findViewById(R.id.pdf_part_0);
            final LinearLayout pdfPart1Layout1 = calculator.findViewById(R.id.pdf_part_1);
            final LinearLayout pdfPart2Layout2 = calculator.findViewById(R.id.pdf_part_2);
            // The three pdf parts are handed to ExportTask together, in this order.
            final LinearLayout[] finalLayout = {pdfPart0Layout, pdfPart1Layout1, pdfPart2Layout2};

            appAdvLayout.setVisibility(View.VISIBLE);
            appAdvLayout.removeAllViews();

            View appAdvShareLayout = calculator.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
            appAdvLayout.addView(appAdvShareLayout);

            ImageView appAdvImageView = appAdvShareLayout.findViewById(R.id.app_adv_image_view);
            appAdvImageView.setVisibility(View.VISIBLE);

            final TextView shareAddTextS0TextView = appAdvShareLayout.findViewById(R.id.share_add_text_v_0);
            final TextView shareAddTextS1TextView = appAdvShareLayout.findViewById(R.id.share_add_text_v_1);
            final TextView shareAddTextS2TextView = appAdvShareLayout.findViewById(R.id.share_add_text_v_2);

            if (calculator.dayMode) {
                shareAddTextS0TextView.setTextColor(calculator.getResources().getColor(R.color.black));
                shareAddTextS1TextView.setTextColor(calculator.getResources().getColor(R.color.black));
                shareAddTextS2TextView.setTextColor(calculator.getResources().getColor(R.color.black));
            }

            calculator.preferences = calculator.getSharedPreferences("userdata", Context.MODE_PRIVATE);

            shareAddTextS0TextView.setText(calculator.preferences.getString("share_name_top_st", "Name :"));
            shareAddTextS1TextView.setText(calculator.preferences.getString("share_contact_top_st", "CN :"));
            shareAddTextS2TextView.setText(calculator.getDateString());

            for (int z = 0; z < 3; z++) {
                // Each part gets 25 px of padding on all sides before export; the value is in
                // pixels, so its visible size depends on screen density.
                finalLayout[z].setPadding(25, 25, 25, 25);
            }

            Handler handler = new Handler(Looper.getMainLooper());
            // This is the same 100 ms hand-off as the image option, here to ExportTask with the
            // parts, the header area and tag 2.
            handler.postDelayed(new ExportTask(calculator, finalLayout, appAdvLayout, 2), 100);

            break;

        }

    }

    public ShareOptionClickListener2(Engineer_concrete calculator, Dialog dialog, int option) {
        this.option = option;
        this.calculator = calculator;
        this.dialog = dialog;
    }
}
