/*
 * Handles the buttons of the asphalt screen's dialogs, with the int kind choosing one of six
 * actions: save the screen as the second or first favourite, share the estimate as plain text,
 * export it as an image, export it as a PDF, or just close the dialog. Each branch reads or
 * changes state on the owning Engineer_asphalt activity, such as its prefs, input fields, result
 * views, spinners, theme flag and storagePermitted flag. The image and PDF branches first build a
 * header and hide a row on the live layout. They then post a task to the main looper that receives
 * those views, so that setup has to come before the post.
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.R;
import app.background.tasks.BackgroundTask;
import app.util.PdfExportTask;

/** Click listener for the asphalt screen's dialog buttons. */
public final class AsphaltDialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the second favourite slot, 1 text share, 2 image export,
     * 3 PDF export, 4 plain close, and any other value the first favourite slot.
     */
    public final int kind;
    /**
     * Activity whose fields, views and preferences every branch reads or writes.
     */
    public final Engineer_asphalt owner;
    /**
     * Every branch dismisses this dialog. Cases 1 to 3 dismiss it before any early return, so it
     * closes even when the action stops.
     */
    public final Dialog dialog;

    public AsphaltDialogClickListener(Engineer_asphalt engineer_asphalt, Dialog dialog, int i) {
        this.kind = i;
        this.owner = engineer_asphalt;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Engineer_asphalt engineer_asphalt = this.owner;
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                int i = Engineer_asphalt.screenCode;
                // Click feedback comes first. The editor below works on whichever
                // SharedPreferences object the owner's prefs field holds at this moment.
                engineer_asphalt.playClickFeedback();
                SharedPreferences.Editor edit = engineer_asphalt.prefs.edit();
                // Stores the owner's selectedActivity under the second favourite key. apply writes
                // in the background, so the star icon updates without waiting for storage.
                edit.putInt("2_favourite_button_st", engineer_asphalt.selectedActivity);
                edit.apply();
                ((ImageView) engineer_asphalt.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            case 1:
                // Dismissed first, so the dialog closes even when the check below finds nothing to
                // share.
                dialog.dismiss();
                TextView[] textViewArr = engineer_asphalt.resultViews;
                EditText[] editTextArr = engineer_asphalt.inputFields;
                Spinner[] spinnerArr = engineer_asphalt.unitSpinners;
                engineer_asphalt.playClickFeedback();
                // Any exception from here on, for example a NullPointerException when a spinner
                // has no selected item, ends the branch with no message.
                try {
                    // Index 7 holds the asphalt quantity result. When it is empty the share is
                    // replaced by a toast.
                    if (textViewArr[7].length() < 1) {
                        Toast.makeText(engineer_asphalt, "Empty calculation", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Width reuses spinner 0, the length unit, while depth, volume, rate and
                    // quantity each read their own spinner. For example, length 10 and width 5
                    // with spinner 0 on m give the lines "Length = 10 m" and "Width = 5 m".
                    String summary = "Length = " + editTextArr[0].getText().toString() + " " + spinnerArr[0].getSelectedItem().toString()
                            + "\nWidth = " + editTextArr[1].getText().toString() + " " + spinnerArr[0].getSelectedItem().toString()
                            + "\nDepth = " + editTextArr[2].getText().toString() + " " + spinnerArr[1].getSelectedItem().toString()
                            + "\nTotal volume = " + editTextArr[3].getText().toString() + " " + spinnerArr[2].getSelectedItem().toString()
                            + "\nAsphalt rate = " + editTextArr[4].getText().toString() + " " + spinnerArr[3].getSelectedItem().toString()
                            + "\n--------------------"
                            + "\nAsphalt quantity = " + textViewArr[7].getText().toString() + " " + spinnerArr[4].getSelectedItem().toString()
                            + "\nAsphalt cost = " + textViewArr[8].getText().toString();
                    // Wraps the summary in a title and dashed separators, then appends the app
                    // name and link strings as a footer.
                    String k = "--------------------\nAsphalt work estimate\n\n" + summary + "\n\n--------------------\n"
                            + engineer_asphalt.getResources().getString(R.string.appname) + "\n"
                            + engineer_asphalt.getResources().getString(R.string.applink);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", engineer_asphalt.getResources().getString(R.string.appname) + "\n");
                    intent.putExtra("android.intent.extra.TEXT", k);
                    // The chooser lets the user pick the receiving app for the text/plain SEND
                    // intent.
                    engineer_asphalt.startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2:
                dialog.dismiss();
                int i2 = Engineer_asphalt.screenCode;
                // The flag is read right after the request. When it is false the branch stops with
                // a toast and no task is posted.
                engineer_asphalt.requestStoragePermission();
                if (!engineer_asphalt.storagePermitted) {
                    Toast.makeText(engineer_asphalt, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(engineer_asphalt, "Generating image", Toast.LENGTH_SHORT).show();
                LinearLayout linearLayout = (LinearLayout) engineer_asphalt.findViewById(R.id.app_adv_layout);
                linearLayout.setVisibility(View.VISIBLE);
                // Clears any header left by an earlier export before the fresh one is inflated, so
                // repeated exports never stack headers.
                linearLayout.removeAllViews();
                View inflate = engineer_asphalt.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                linearLayout.addView(inflate);
                ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                TableRow tableRow = (TableRow) engineer_asphalt.findViewById(R.id.share_tbr_hide);
                // The row is hidden from the capture and passed on to the task.
                tableRow.setVisibility(View.GONE);
                TextView textView = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                TextView textView3 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                // On the day theme the three header texts are set to black. Otherwise they keep
                // the layout's colours.
                if (engineer_asphalt.isDayTheme) {
                    textView.setTextColor(engineer_asphalt.getResources().getColor(R.color.black));
                    textView2.setTextColor(engineer_asphalt.getResources().getColor(R.color.black));
                    textView3.setTextColor(engineer_asphalt.getResources().getColor(R.color.black));
                }
                // The prefs field is replaced with the "userdata" file opened in private mode.
                // Missing name or contact entries fall back to the "Name :" and "CN :" labels.
                SharedPreferences sharedPreferences = engineer_asphalt.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                engineer_asphalt.prefs = sharedPreferences;
                textView.setText(sharedPreferences.getString("share_name_top_st", "Name :"));
                textView2.setText(engineer_asphalt.prefs.getString("share_contact_top_st", "CN :"));
                // The third header line shows the date string formatted by the owner.
                textView3.setText(engineer_asphalt.getFormattedDate());
                // The 100 ms delay lets this click handler return and the new header be laid out
                // before the task runs. The container and the hidden row are handed to the task
                // along with the activity.
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(engineer_asphalt, linearLayout, tableRow, 28), 100);
                return;
            case 3:
                dialog.dismiss();
                int i3 = Engineer_asphalt.screenCode;
                engineer_asphalt.requestStoragePermission();
                if (!engineer_asphalt.storagePermitted) {
                    Toast.makeText(engineer_asphalt, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(engineer_asphalt, "Generating pdf", Toast.LENGTH_SHORT).show();
                LinearLayout linearLayout2 = (LinearLayout) engineer_asphalt.findViewById(R.id.app_adv_layout);
                // Both PDF parts are looked up here so they can be padded and passed to the export
                // task together.
                LinearLayout[] linearLayoutArr = {(LinearLayout) engineer_asphalt.findViewById(R.id.pdf_part_0), (LinearLayout) engineer_asphalt.findViewById(R.id.pdf_part_1)};
                linearLayout2.setVisibility(View.VISIBLE);
                linearLayout2.removeAllViews();
                View inflate2 = engineer_asphalt.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                linearLayout2.addView(inflate2);
                ((ImageView) inflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                TableRow tableRow2 = (TableRow) engineer_asphalt.findViewById(R.id.share_tbr_hide);
                tableRow2.setVisibility(View.GONE);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                if (engineer_asphalt.isDayTheme) {
                    textView4.setTextColor(engineer_asphalt.getResources().getColor(R.color.black));
                    textView5.setTextColor(engineer_asphalt.getResources().getColor(R.color.black));
                    textView6.setTextColor(engineer_asphalt.getResources().getColor(R.color.black));
                }
                SharedPreferences sharedPreferences2 = engineer_asphalt.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                engineer_asphalt.prefs = sharedPreferences2;
                textView4.setText(sharedPreferences2.getString("share_name_top_st", "Name :"));
                textView5.setText(engineer_asphalt.prefs.getString("share_contact_top_st", "CN :"));
                textView6.setText(engineer_asphalt.getFormattedDate());
                // Pads both parts by 25 pixels on every side. The loop bound of 2 matches the
                // array length.
                for (int i4 = 0; i4 < 2; i4++) {
                    linearLayoutArr[i4].setPadding(25, 25, 25, 25);
                }
                // Posted like the image export, 100 ms later on the main looper, with the parts,
                // the header container and the hidden row.
                new Handler(Looper.getMainLooper()).postDelayed(new PdfExportTask(engineer_asphalt, linearLayoutArr, linearLayout2, tableRow2, 13), 100);
                return;
            case 4:
                int i5 = Engineer_asphalt.screenCode;
                // Closes the dialog after click feedback and changes nothing else.
                engineer_asphalt.playClickFeedback();
                dialog.dismiss();
                return;
            default:
                int i6 = Engineer_asphalt.screenCode;
                engineer_asphalt.playClickFeedback();
                SharedPreferences.Editor edit2 = engineer_asphalt.prefs.edit();
                // Same steps as case 0 but under the first favourite key, used for every kind
                // outside 0 to 4, negative values included.
                edit2.putInt("1_favourite_button_st", engineer_asphalt.selectedActivity);
                edit2.apply();
                ((ImageView) engineer_asphalt.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
        }
    }
}
