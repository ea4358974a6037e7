/*
 * Handles the buttons of one dialog on the brick work screen and picks the action from the
 * actionId fixed at construction. Id 0, and any id outside 0 to 4, saves the activity number as a
 * favourite and fills the star icon. Id 1 builds a plain-text estimate from the activity's input,
 * spinner and result arrays and hands it to a send chooser. Ids 2 and 3 build a header with name,
 * contact and date, then post BackgroundTask or PdfExportTask to the main looper after 100 ms. Id
 * 4 only plays feedback, and each branch dismisses the dialog.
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

import app.background.tasks.BackgroundTask;
import app.util.PdfExportTask;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * One instance is bound to one dialog button. The three final fields are set once in the
 * constructor and read again on each click.
 */
public final class BrickWorkDialogActionListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 4 have their own cases, and any other
     * value falls to the default case, which writes the key "1_favourite_button_st" instead of
     * "2_favourite_button_st".
     */
    public final int actionId;
    public final Engineer_brick_work brickWorkActivity;
    public final Dialog dialog;

    public BrickWorkDialogActionListener(Engineer_brick_work activity, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.brickWorkActivity = activity;
        this.dialog = dialog;
    }

    /*----------------[ Action handlers for dialog buttons ]----------------*/
    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Engineer_brick_work activity = this.brickWorkActivity;
        Dialog dialog = this.dialog;
        final int ZERO_VALUE = Engineer_brick_work.INITIAL_STATE;

        switch (actionId) {
            // Stores the activity number in the second favourite slot. apply() writes to disk
            // asynchronously, so the star icon is updated without waiting for the write to finish.
            case 0: {
                activity.playClickFeedback();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("2_favourite_button_st", activity.Activity_number);
                editor.apply();
                ImageView imageviewTemp = activity.findViewById(R.id.top_bar_button_2);
                imageviewTemp.setImageResource(R.drawable.star_fill);

                dialog.dismiss();
                break;
            }
            // Dismisses first and then builds the share text. Any exception thrown while reading
            // the arrays or starting the chooser is caught, and the click ends with nothing shown.
            case 1: {
                dialog.dismiss();

                TextView[] editTextTempA = activity.resultViews;
                Spinner[] spinnerTemp = activity.spinners;
                EditText[] editTextTempB = activity.inputFields;
                activity.playClickFeedback();

                try {
                    // Only result slot 20, the brick cost, is checked; if it has no characters,
                    // only a toast appears. The indexes used below need at least 25 result views,
                    // 16 input fields and 9 spinners.
                    if (editTextTempA[20].length() < 1) {
                        Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        int int01;
                        String copyShare = "";
                        // calcMode 1 or 2 adds a heading line. Any other mode leaves copyShare
                        // empty, so the body starts with a newline and the wall length line.
                        int01 = activity.calcMode;
                        if (int01 == 1) copyShare = "Single brick wall";

                        else if (int01 == 2) copyShare = "Double brick wall";

                        // Each line is a label, the raw field text and the unit shown in a
                        // spinner. For example, input "5" with a spinner showing "m" appends
                        // "\nWall length = 5 m". Length and height share spinner 0, so one unit
                        // choice applies to both.
                        copyShare = copyShare + "\nWall length = " + editTextTempB[0].getText().toString() + " " + spinnerTemp[0].getSelectedItem().toString();

                        copyShare = copyShare + "\nWall height = " + editTextTempB[1].getText().toString() + " " + spinnerTemp[0].getSelectedItem().toString();

                        copyShare = copyShare + "\nWall openings = " + editTextTempB[2].getText().toString() + " " + spinnerTemp[1].getSelectedItem().toString();

                        copyShare = copyShare + "\nWall volume = " + editTextTempB[3].getText().toString() + " " + spinnerTemp[2].getSelectedItem().toString();

                        // Brick length and width both take their unit from spinner 3, while
                        // thickness uses spinner 4.
                        copyShare = copyShare + "\nBrick length = " + editTextTempB[4].getText().toString() + " " + spinnerTemp[3].getSelectedItem().toString();

                        copyShare = copyShare + "\nBrick width = " + editTextTempB[5].getText().toString() + " " + spinnerTemp[3].getSelectedItem().toString();

                        copyShare = copyShare + "\nBrick thickness = " + editTextTempB[6].getText().toString() + " " + spinnerTemp[4].getSelectedItem().toString();

                        // The mortar ratio has no spinner: inputs 7 and 8 give a line such as "1
                        // cement 4 sand".
                        copyShare = copyShare + "\nMortar ratio = " + editTextTempB[7].getText().toString() + " cement " + editTextTempB[8].getText().toString() + " sand";

                        copyShare = copyShare + "\nMortar joint = " + editTextTempB[9].getText().toString() + " " + spinnerTemp[5].getSelectedItem().toString();

                        copyShare = copyShare + "\nSingle cement bag weight = " + editTextTempB[10].getText().toString() + " " + spinnerTemp[6].getSelectedItem().toString();

                        // The two price lines carry no unit or currency, only the field text.
                        copyShare = copyShare + "\nCement price per bag = " + editTextTempB[11].getText().toString();

                        copyShare = copyShare + "\nBrick price per unit= " + editTextTempB[12].getText().toString();

                        // The two wastage fields have "%" appended as plain text; dry volume is a factor.
                        copyShare = copyShare + "\nBrick wastage = " + editTextTempB[13].getText().toString() + "%";

                        copyShare = copyShare + "\nMortar wastage = " + editTextTempB[14].getText().toString() + "%";

                        copyShare = copyShare + "\nDry volume = " + editTextTempB[15].getText().toString();

                        // Separates the inputs above from the results below, which are read from
                        // resultViews 19 to 24.
                        copyShare += "\n--------------------";

                        copyShare = copyShare + "\nBrick quantity = " + editTextTempA[19].getText().toString();

                        copyShare = copyShare + "\nBrick cost = " + editTextTempA[20].getText().toString();

                        copyShare = copyShare + "\nCement quantity = " + editTextTempA[21].getText().toString() + " " + spinnerTemp[7].getSelectedItem().toString();

                        copyShare = copyShare + "\nCement cost = " + editTextTempA[22].getText().toString();

                        copyShare = copyShare + "\nCement bags = " + editTextTempA[23].getText().toString();

                        copyShare = copyShare + "\nSand quantity = " + editTextTempA[24].getText().toString() + " " + spinnerTemp[8].getSelectedItem().toString();

                        // The header and footer are added last and wrap the whole body. The app
                        // name and link come from string resources.
                        copyShare = "--------------------\nBrick work estimate\n\n" + copyShare
                                + "\n\n--------------------"
                                + "\n" + activity.getResources().getString(R.string.appname)
                                + "\n" + activity.getResources().getString(R.string.applink);
                        // The text goes out as an ACTION_SEND intent of type text/plain inside a
                        // system chooser titled "choose one", so the user picks the receiving app.
                        // The subject is the app name followed by a newline.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra(Intent.EXTRA_TEXT, copyShare);
                        activity.startActivity(Intent.createChooser(intent, "choose one"));
                    }
                } catch (Exception exception) {
                }
                break;
            }
            case 2: {
                dialog.dismiss();

                // hasResult is read once, right after requestStoragePermission. When it is false,
                // nothing is generated and a toast asks for storage permission.
                activity.requestStoragePermission();
                if (activity.hasResult) {
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout appAddLayout = activity.findViewById(R.id.app_adv_layout);
                    appAddLayout.setVisibility(View.VISIBLE);
                    // removeAllViews clears any header left by an earlier export before the new
                    // one is added, so repeated shares do not stack headers.
                    appAddLayout.removeAllViews();
                    // Inflated with no root, so layout attributes on the root element of the XML
                    // are not applied.
                    View appAdv = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    appAddLayout.addView(appAdv);
                    ImageView imageview = appAdv.findViewById(R.id.app_adv_image_view);
                    imageview.setVisibility(View.VISIBLE);
                    TableRow tableRowTemp = activity.findViewById(R.id.share_tbr_hide);
                    // share_tbr_hide is set to GONE before the delayed task runs, and the same row
                    // object is passed to BackgroundTask.
                    tableRowTemp.setVisibility(View.GONE);
                    TextView textView0 = appAdv.findViewById(R.id.share_add_text_v_0);
                    TextView textView1 = appAdv.findViewById(R.id.share_add_text_v_1);
                    TextView textView2 = appAdv.findViewById(R.id.share_add_text_v_2);
                    // In the light theme, the three header texts are forced to black. Otherwise
                    // they keep the colour set in the inflated layout.
                    if (activity.lightTheme) {
                        textView0.setTextColor(activity.getResources().getColor(R.color.black));
                        textView1.setTextColor(activity.getResources().getColor(R.color.black));
                        textView2.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // Reassigns the activity's prefs field to the "userdata" file, so later uses
                    // of activity.prefs, including the favourite branches, read that file. Missing
                    // name or contact keys fall back to "Name :" and "CN :".
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String dummyUserText = activity.prefs.getString("share_name_top_st", "Name :");
                    textView0.setText(dummyUserText);
                    dummyUserText = activity.prefs.getString("share_contact_top_st", "CN :");
                    textView1.setText(dummyUserText);
                    dummyUserText = activity.getFormattedDate();
                    textView2.setText(dummyUserText);

                    // Posting on the main looper with a 100 ms delay lets the main thread handle
                    // the view changes above before BackgroundTask runs. The value 29 is passed
                    // through unchanged.
                    new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(activity, appAddLayout, tableRowTemp, 29), 100);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                dialog.dismiss();

                activity.requestStoragePermission();
                if (activity.hasResult) {
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();

                    LinearLayout appAddLayout;
                    TableRow tableRow0;
                    // Three page sections, pdf_part_0 to pdf_part_2, are collected. All three must
                    // exist in the layout, because the padding loop below uses every element.
                    LinearLayout[] linearLayoutTemp = new LinearLayout[3];

                    appAddLayout = activity.findViewById(R.id.app_adv_layout);
                    linearLayoutTemp[0] = activity.findViewById(R.id.pdf_part_0);
                    linearLayoutTemp[1] = activity.findViewById(R.id.pdf_part_1);
                    linearLayoutTemp[2] = activity.findViewById(R.id.pdf_part_2);

                    appAddLayout.setVisibility(View.VISIBLE);
                    appAddLayout.removeAllViews();
                    View appAdv = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    appAddLayout.addView(appAdv);
                    ImageView imageview = appAdv.findViewById(R.id.app_adv_image_view);
                    imageview.setVisibility(View.VISIBLE);
                    tableRow0 = activity.findViewById(R.id.share_tbr_hide);
                    tableRow0.setVisibility(View.GONE);
                    TextView textView0 = appAdv.findViewById(R.id.share_add_text_v_0);
                    TextView textView1 = appAdv.findViewById(R.id.share_add_text_v_1);
                    TextView textView2 = appAdv.findViewById(R.id.share_add_text_v_2);
                    if (activity.lightTheme) {
                        textView0.setTextColor(activity.getResources().getColor(R.color.black));
                        textView1.setTextColor(activity.getResources().getColor(R.color.black));
                        textView2.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String dummyUserText = activity.prefs.getString("share_name_top_st", "Name :");
                    textView0.setText(dummyUserText);
                    dummyUserText = activity.prefs.getString("share_contact_top_st", "CN :");
                    textView1.setText(dummyUserText);
                    dummyUserText = activity.getFormattedDate();
                    textView2.setText(dummyUserText);

                    // setPadding takes pixels, so each section gets 25 px on all four sides before
                    // export.
                    for (int index = 0; index < 3; ++index) {
                        linearLayoutTemp[index].setPadding(25, 25, 25, 25);
                    }
                    // Uses the same 100 ms main-looper delay as the image branch. PdfExportTask
                    // receives the three sections, the header layout, the hidden row and 14.
                    new Handler(Looper.getMainLooper()).postDelayed(new PdfExportTask(activity, linearLayoutTemp, appAddLayout, tableRow0, 14), 100);
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Only plays the click feedback and closes the dialog, without saving anything.
            case 4: {
                activity.playClickFeedback();
                dialog.dismiss();
                break;
            }
            // Reached for any actionId other than 0 to 4. It matches case 0 except that the key is
            // "1_favourite_button_st", so the activity number goes to the first favourite slot.
            // Both branches fill the same star icon.
            default: {
                activity.playClickFeedback();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("1_favourite_button_st", activity.Activity_number);
                editor.apply();
                ImageView imageviewTemp = activity.findViewById(R.id.top_bar_button_2);
                imageviewTemp.setImageResource(R.drawable.star_fill);

                dialog.dismiss();
            }
        }
    }

}
