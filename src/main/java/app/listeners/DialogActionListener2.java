/*
 * Handles clicks on the buttons of a dialog shown by Engineer_pop_plaster, with the constructor's
 * action code choosing what a click does. Code 0, and every code outside 0 to 4, saves the current
 * calculator as a favourite, each in its own slot. Code 1 shares the result as plain text. Codes 2
 * and 3 build a header for the result area and hand it to delayed image or PDF export tasks. Code
 * 4 only closes the dialog. Every branch dismisses the dialog, and all work goes through fields
 * and views of the activity, which must already be set up.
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

import app.util.PdfExportTask;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class DialogActionListener2 implements View.OnClickListener {

    public final int action;

    public final Engineer_pop_plaster activity;

    public final Dialog dialog;

    public DialogActionListener2(Engineer_pop_plaster engineer_pop_plaster, Dialog dialog, int i) {
        this.action = i;
        this.activity = engineer_pop_plaster;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        int part = 0;
        Dialog dialog = this.dialog;
        Engineer_pop_plaster engineer_pop_plaster = this.activity;
        switch (i) {
            case 0:
                int favourite2Default = Engineer_pop_plaster.DEFAULT_VALUE;
                engineer_pop_plaster.playClickFeedback();
                // prefs must be non-null here or edit() throws NullPointerException. The share
                // branches below reassign it to the userdata preferences.
                SharedPreferences.Editor editorEdit = engineer_pop_plaster.prefs.edit();
                // The stored int is selectedActivityNumber under key 2_favourite_button_st.
                // apply() updates the in-memory value at once and writes to disk asynchronously.
                editorEdit.putInt("2_favourite_button_st", engineer_pop_plaster.selectedActivityNumber);
                editorEdit.apply();
                ((ImageView) engineer_pop_plaster.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 1:
                // The dialog closes before the result check, so an empty calculation or a
                // swallowed error leaves the user with no dialog and at most a toast.
                dialog.dismiss();
                TextView[] textViewArr = engineer_pop_plaster.resultViews;
                Spinner[] spinnerArr = engineer_pop_plaster.unitSpinners;
                EditText[] editTextArr = engineer_pop_plaster.inputFields;
                engineer_pop_plaster.playClickFeedback();
                try {
                    // Result view 12 holds the quantity, and any text in it counts as a finished
                    // calculation. The other two results are read without a check of their own.
                    if (textViewArr[12].length() >= 1) {
                        // Length and width both print the unit of spinner 0. Wastage gets a
                        // literal "%" instead of a spinner unit; dry volume, a factor, none.
                        String strConcat = "Length = " + editTextArr[0].getText().toString() + " " + spinnerArr[0].getSelectedItem().toString() + "\nWidth = " + editTextArr[1].getText().toString() + " " + spinnerArr[0].getSelectedItem().toString() + "\nThickness = " + editTextArr[2].getText().toString() + " " + spinnerArr[1].getSelectedItem().toString() + "\nCut out area = " + editTextArr[3].getText().toString() + " " + spinnerArr[2].getSelectedItem().toString() + "\nPOP work volume = " + editTextArr[4].getText().toString() + " " + spinnerArr[3].getSelectedItem().toString() + "\nPOP bag weight = " + editTextArr[5].getText().toString() + " " + spinnerArr[4].getSelectedItem().toString() + "\nPOP price = " + editTextArr[6].getText().toString() + "\nWastage = " + editTextArr[7].getText().toString() + "%" + "\nDry volume = " + editTextArr[8].getText().toString() + "\n--------------------" + "\nPOP quantity = " + textViewArr[12].getText().toString() + " " + spinnerArr[5].getSelectedItem().toString() + "\nPOP bags = " + textViewArr[13].getText().toString() + "\nPOP total cost = " + textViewArr[14].getText().toString();
                        // The final message is a divider and the heading POP work estimate, then a
                        // blank line and the nine input lines. After them come a divider, the
                        // three result lines, a blank line, another divider, and the app name and
                        // app link on separate lines.
                        String string = "--------------------\nPOP work estimate\n\n" + (strConcat + "\n\n--------------------\n" + engineer_pop_plaster.getResources().getString(R.string.appname) + "\n" + engineer_pop_plaster.getResources().getString(R.string.applink));
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", engineer_pop_plaster.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra("android.intent.extra.TEXT", string);
                        // Wrapping the intent in createChooser shows the picker titled choose one
                        // on every share, instead of reusing a default app.
                        engineer_pop_plaster.startActivity(Intent.createChooser(intent, "choose one"));
                    } else {
                        Toast.makeText(engineer_pop_plaster, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                    break;
                } catch (Exception unused) {
                    break;
                }
            case 2:
                dialog.dismiss();
                int imageShareDefault = Engineer_pop_plaster.DEFAULT_VALUE;
                // The permission flag is read right after the request. When it is false, the user
                // gets only the toast and no export is queued.
                engineer_pop_plaster.requestStoragePermission();
                if (engineer_pop_plaster.storagePermissionGranted) {
                    Toast.makeText(engineer_pop_plaster, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = (LinearLayout) engineer_pop_plaster.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // The header container is cleared before inflating, so repeated shares do not
                    // stack several headers.
                    linearLayout.removeAllViews();
                    View viewInflate = engineer_pop_plaster.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(viewInflate);
                    ((ImageView) viewInflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TableRow tableRow = (TableRow) engineer_pop_plaster.findViewById(R.id.share_tbr_hide);
                    // The share_tbr_hide row is hidden here and passed on to the export task
                    // together with the header container.
                    tableRow.setVisibility(View.GONE);
                    TextView textView = (TextView) viewInflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) viewInflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) viewInflate.findViewById(R.id.share_add_text_v_2);
                    // In dark theme the three header texts are forced to black. In light theme
                    // they keep the layout's colors.
                    if (engineer_pop_plaster.isDarkTheme) {
                        textView.setTextColor(engineer_pop_plaster.getResources().getColor(R.color.black));
                        textView2.setTextColor(engineer_pop_plaster.getResources().getColor(R.color.black));
                        textView3.setTextColor(engineer_pop_plaster.getResources().getColor(R.color.black));
                    }
                    // prefs is replaced with the userdata file, so later favourite writes from
                    // code 0 and the default go to that file too.
                    SharedPreferences sharedPreferences = engineer_pop_plaster.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    engineer_pop_plaster.prefs = sharedPreferences;
                    // Missing entries fall back to the labels Name : and CN :.
                    textView.setText(sharedPreferences.getString("share_name_top_st", "Name :"));
                    textView2.setText(engineer_pop_plaster.prefs.getString("share_contact_top_st", "CN :"));
                    textView3.setText(engineer_pop_plaster.getCurrentDateText());
                    // The export runs on the main thread no sooner than 100 ms later, after this
                    // click handler has returned, so the header and visibility changes above are
                    // in place first. 8 is the code passed to ExportTask.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(engineer_pop_plaster, linearLayout, tableRow, 8), 100L);
                    break;
                } else {
                    Toast.makeText(engineer_pop_plaster, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 3:
                dialog.dismiss();
                int pdfShareDefault = Engineer_pop_plaster.DEFAULT_VALUE;
                engineer_pop_plaster.requestStoragePermission();
                if (engineer_pop_plaster.storagePermissionGranted) {
                    Toast.makeText(engineer_pop_plaster, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = (LinearLayout) engineer_pop_plaster.findViewById(R.id.app_adv_layout);
                    // Only these two parts are padded and handed to the PDF task. The two-element
                    // array matches the loop bound of 2 below.
                    LinearLayout[] linearLayoutArr = {(LinearLayout) engineer_pop_plaster.findViewById(R.id.pdf_part_0), (LinearLayout) engineer_pop_plaster.findViewById(R.id.pdf_part_1)};
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    View viewInflate2 = engineer_pop_plaster.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout2.addView(viewInflate2);
                    ((ImageView) viewInflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TableRow tableRow2 = (TableRow) engineer_pop_plaster.findViewById(R.id.share_tbr_hide);
                    tableRow2.setVisibility(View.GONE);
                    TextView textView4 = (TextView) viewInflate2.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) viewInflate2.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) viewInflate2.findViewById(R.id.share_add_text_v_2);
                    if (engineer_pop_plaster.isDarkTheme) {
                        textView4.setTextColor(engineer_pop_plaster.getResources().getColor(R.color.black));
                        textView5.setTextColor(engineer_pop_plaster.getResources().getColor(R.color.black));
                        textView6.setTextColor(engineer_pop_plaster.getResources().getColor(R.color.black));
                    }
                    SharedPreferences sharedPreferences2 = engineer_pop_plaster.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    engineer_pop_plaster.prefs = sharedPreferences2;
                    textView4.setText(sharedPreferences2.getString("share_name_top_st", "Name :"));
                    textView5.setText(engineer_pop_plaster.prefs.getString("share_contact_top_st", "CN :"));
                    textView6.setText(engineer_pop_plaster.getCurrentDateText());
                    while (part < 2) {
                        // Padding is in pixels, 25 on each side, so its size on screen depends on
                        // display density.
                        linearLayoutArr[part].setPadding(25, 25, 25, 25);
                        part++;
                    }
                    // Same 100 ms delay as the image branch. PdfExportTask receives both parts,
                    // the header container, the hidden row and code 19.
                    new Handler(Looper.getMainLooper()).postDelayed(new PdfExportTask(engineer_pop_plaster, linearLayoutArr, linearLayout2, tableRow2, 19), 100L);
                    break;
                } else {
                    Toast.makeText(engineer_pop_plaster, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 4:
                int closeDefault = Engineer_pop_plaster.DEFAULT_VALUE;
                // Closes the dialog with click feedback and makes no other change.
                engineer_pop_plaster.playClickFeedback();
                dialog.dismiss();
                break;
            default:
                int favourite1Default = Engineer_pop_plaster.DEFAULT_VALUE;
                engineer_pop_plaster.playClickFeedback();
                SharedPreferences.Editor editorEdit2 = engineer_pop_plaster.prefs.edit();
                // Same as code 0 but writes key 1_favourite_button_st. Both slots set the same
                // star icon.
                editorEdit2.putInt("1_favourite_button_st", engineer_pop_plaster.selectedActivityNumber);
                editorEdit2.apply();
                ((ImageView) engineer_pop_plaster.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }
}
