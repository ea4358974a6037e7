/*
 * Handles one button of the triangle land area screen's dialogs; the action code fixed at
 * construction picks the button. Code 0 and the default branch save lastSpinnerPosition as the
 * second or first favourite. Code 1 shares the triangles and total area as plain text, and code 4
 * plays feedback and dismisses. Codes 2 and 3 build a name, contact and date header and post a
 * delayed ShareScreenshotTask or ExportTask. All branches work directly on the activity's public
 * fields and views.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class LandAreaActionListener implements View.OnClickListener {

    public final Engineer_land_area_triangle activity;
    public final int action;
    public final Dialog dialog;


    @Override
    public final void onClick(View v) {

        int buttonClicked = action;
        Dialog dialogInstance = dialog;
        Engineer_land_area_triangle activityInstance = activity;

        switch (buttonClicked) {

            // Stores the second favourite under "2_favourite_button_st". The first favourite is
            // written by the default branch, not by code 1.
            case 0: {
                activityInstance.playClickFeedback();
                SharedPreferences preferences = activityInstance.preferences;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("2_favourite_button_st", activityInstance.lastSpinnerPosition);
                editor.apply();
                ImageView starIconView_0 = activityInstance.findViewById(R.id.top_bar_button_2);
                starIconView_0.setImageResource(R.drawable.star_fill);
                dialogInstance.dismiss();
                break;
            }
            // Image share. Continues only if isExportFormulaEnabled is set after the permission request;
            // otherwise it shows the storage permission toast.
            case 2: {
                dialogInstance.dismiss();
                // isExportFormulaEnabled is read as soon as the request returns, so only a value
                // already set by then lets the export proceed.
                activityInstance.requestStoragePermission();
                if (activityInstance.isExportFormulaEnabled) {
                    String toastMessage = "Generating image";
                    Toast toastInstance = Toast.makeText(activityInstance, toastMessage, Toast.LENGTH_SHORT);
                    toastInstance.show();
                    LinearLayout shareLayout = activityInstance.findViewById(R.id.app_adv_layout);
                    shareLayout.setVisibility(View.VISIBLE);
                    // Clearing app_adv_layout first keeps repeated exports from stacking headers.
                    shareLayout.removeAllViews();
                    LayoutInflater inflater = activityInstance.getLayoutInflater();
                    View dataLayoutView = inflater.inflate(R.layout.add_share_top_image_and_date, null, false);
                    shareLayout.addView(dataLayoutView);
                    ImageView adImageViewView = dataLayoutView.findViewById(R.id.app_adv_image_view);
                    adImageViewView.setVisibility(View.VISIBLE);
                    TextView nameTextView = dataLayoutView.findViewById(R.id.share_add_text_v_0);
                    TextView contactTextView = dataLayoutView.findViewById(R.id.share_add_text_v_1);
                    TextView dateTextView = dataLayoutView.findViewById(R.id.share_add_text_v_2);
                    // lightTheme true forces the three header texts to black.
                    if (activityInstance.lightTheme) {
                        int textColor = activityInstance.getResources().getColor(R.color.black);
                        nameTextView.setTextColor(textColor);
                        contactTextView.setTextColor(textColor);
                        dateTextView.setTextColor(textColor);
                    }

                    // Replaces the activity's preferences field with the "userdata" file, so later
                    // favourite writes from code 0 and the default branch go there too.
                    activityInstance.preferences = activityInstance.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // The defaults "Name :" and "CN :" apply when the keys are absent.
                    String userNameText = activityInstance.preferences.getString("share_name_top_st", "Name :");
                    nameTextView.setText(userNameText);
                    String userContactText = activityInstance.preferences.getString("share_contact_top_st", "CN :");
                    contactTextView.setText(userContactText);
                    String currentDate = activityInstance.getFormattedDate();
                    dateTextView.setText(currentDate);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // ShareScreenshotTask with code 6 runs 100 ms later on the main looper, after
                    // the new header has had a layout pass.
                    mainHandler.postDelayed(new ShareScreenshotTask(activityInstance, shareLayout, 6), 100L);
                } else {
                    String errorMessage = "Storage permission is required to share a file";
                    Toast toastInstance = Toast.makeText(activityInstance, errorMessage, Toast.LENGTH_SHORT);
                    toastInstance.show();
                }
                break;
            }
            // PDF share. Unlike the image branch, it also collects pdf_part_0 and pdf_part_1 and
            // hands both, with the header layout, to the export task.
            case 3: {
                dialogInstance.dismiss();
                activityInstance.requestStoragePermission();
                if (activityInstance.isExportFormulaEnabled) {
                    String toastMessage = "Generating pdf";
                    Toast toastInstance = Toast.makeText(activityInstance, toastMessage, Toast.LENGTH_SHORT);
                    toastInstance.show();
                    LinearLayout shareLayout = activityInstance.findViewById(R.id.app_adv_layout);
                    // Exactly two parts are collected, matching the fixed count of the padding
                    // loop below.
                    LinearLayout[] pdfParts = {(LinearLayout) activityInstance.findViewById(R.id.pdf_part_0),
                            (LinearLayout) activityInstance.findViewById(R.id.pdf_part_1)};
                    // The header is built the same way as in the image branch.
                    shareLayout.setVisibility(View.VISIBLE);
                    shareLayout.removeAllViews();
                    LayoutInflater inflater = activityInstance.getLayoutInflater();
                    View dataLayoutView = inflater.inflate(R.layout.add_share_top_image_and_date, null, false);
                    shareLayout.addView(dataLayoutView);
                    ImageView adImageViewView = dataLayoutView.findViewById(R.id.app_adv_image_view);
                    adImageViewView.setVisibility(View.VISIBLE);
                    TextView nameTextView = dataLayoutView.findViewById(R.id.share_add_text_v_0);
                    TextView contactTextView = dataLayoutView.findViewById(R.id.share_add_text_v_1);
                    TextView dateTextView = dataLayoutView.findViewById(R.id.share_add_text_v_2);
                    if (activityInstance.lightTheme) {
                        int textColor = activityInstance.getResources().getColor(R.color.black);
                        nameTextView.setTextColor(textColor);
                        contactTextView.setTextColor(textColor);
                        dateTextView.setTextColor(textColor);
                    }

                    activityInstance.preferences = activityInstance.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String userNameText = activityInstance.preferences.getString("share_name_top_st", "Name :");
                    nameTextView.setText(userNameText);
                    String userContactText = activityInstance.preferences.getString("share_contact_top_st", "CN :");
                    contactTextView.setText(userContactText);
                    String currentDate = activityInstance.getFormattedDate();
                    dateTextView.setText(currentDate);
                    // Both parts get 25 pixels of padding on every side; setPadding takes pixels,
                    // so the value is not scaled for density.
                    for (int partIndex = 0; partIndex < 2; partIndex++) {
                        pdfParts[partIndex].setPadding(25, 25, 25, 25);
                    }
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // ExportTask gets code 4 and runs 100 ms later, after the padding and
                    // header are laid out.
                    mainHandler.postDelayed(new ExportTask(activityInstance, pdfParts, shareLayout, 4), 100L);
                } else {
                    String errorMessage = "Storage permission is required to share a file";
                    Toast toastInstance = Toast.makeText(activityInstance, errorMessage, Toast.LENGTH_SHORT);
                    toastInstance.show();
                }
                break;
            }

            // Feedback and dismiss only.
            case 4: {
                activityInstance.playClickFeedback();
                dialogInstance.dismiss();
                break;
            }
            // Text share; the dialog closes even when the result is empty.
            case 1: {
                dialogInstance.dismiss();
                EditText[] inputFieldsArray = activityInstance.inputFields;
                activityInstance.playClickFeedback();
                try {
                    TextView totalAreaTextView = activityInstance.labelText2;
                    String totalAreaText = totalAreaTextView.getText().toString();
                    int areaTextLength = totalAreaText.length();
                    // An empty total area label means nothing was calculated, so the toast appears
                    // instead of a share.
                    if (areaTextLength >= 1) {
                        String shareMessage = "";
                        // The unit line appears only when spinnerSelections index 1 is non-zero;
                        // otherwise the text starts directly with the triangle lines.
                        if (activityInstance.spinnerSelections[1] != 0) {
                            String spinnerSelection = activityInstance.dimensionUnitSpinner.getSelectedItem().toString();
                            shareMessage = "Land measuring unit = " + spinnerSelection;
                        }
                        // countTable1 is the highest triangle index, not the count, so a value of
                        // 0 still shares one triangle.
                        int landTriangleCount = activityInstance.countTable1;
                        int loopVar = 0;
                        // Inclusive bound gives countTable1 + 1 triangles, and inputFields needs at
                        // least 3 * (countTable1 + 1) entries. Example: countTable1 1 reads fields 0 to
                        // 5 for triangles 1 and 2.
                        while (loopVar <= landTriangleCount) {
                            // Triangle k, counted from 0, reads fields 3k, 3k+1 and 3k+2. The
                            // casts to TextView always hold because EditText extends TextView.
                            int inputIndex = loopVar * 3;
                            TextView triangleSideATextView = (TextView) inputFieldsArray[inputIndex];
                            String triangleSideAText = triangleSideATextView.getText().toString();
                            TextView triangleSideBTextView = (TextView) inputFieldsArray[inputIndex + 1];
                            String triangleSideBText = triangleSideBTextView.getText().toString();
                            TextView triangleSideCTextView = (TextView) inputFieldsArray[inputIndex + 2];
                            String triangleSideCText = triangleSideCTextView.getText().toString();
                            // Example: sides 3, 4 and 5 for the first triangle give the line
                            // "Triangle 1 = 3 : 4 : 5".
                            String triangleLegend = " = " + triangleSideAText + " : " + triangleSideBText + " : " + triangleSideCText;
                            int triangleIndex = loopVar + 1;
                            String formattedTriangleIndex = String.valueOf(triangleIndex);
                            shareMessage = shareMessage + "\nTriangle " + formattedTriangleIndex + triangleLegend;
                            loopVar += 1;
                        }
                        String totalAreaShareText = activityInstance.labelText2.getText().toString();
                        String areaUnitText = activityInstance.areaUnitSpinner.getSelectedItem().toString();
                        // The unit text follows the number with no space. Example: total 12.5 and
                        // unit text acre give "Total land area = 12.5acre".
                        shareMessage = shareMessage + "\n\nTotal land area = " + totalAreaShareText + areaUnitText;

                        String appNameText = activityInstance.getResources().getString(R.string.appname);
                        String appLinkText = activityInstance.getResources().getString(R.string.applink);
                        // The heading ends with one newline, so the unit line follows it directly;
                        // without a unit line, the first triangle line follows after its own
                        // leading newline.
                        shareMessage = "--------------------\n\nLand area calculation\n" + shareMessage
                                + "\n\n--------------------\n" + appNameText + "\n" + appLinkText;
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");
                        String appTitleText = activityInstance.getResources().getString(R.string.appname);
                        // The subject is the app name with a trailing newline, and the chooser
                        // titled "choose one" opens each time.
                        shareIntent.putExtra("android.intent.extra.SUBJECT", appTitleText + "\n");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                        String sharePopupTitle = "choose one";
                        Intent sharePopupIntent = Intent.createChooser(shareIntent, sharePopupTitle);
                        activityInstance.startActivity(sharePopupIntent);
                    } else {
                        String emptyMessage = "Empty calculation";
                        Toast emptyToast = Toast.makeText(activityInstance, emptyMessage, Toast.LENGTH_SHORT);
                        emptyToast.show();
                    }
                } catch (Exception areaException) {
                }
                break;
            }
            // Any code outside 0 to 4 stores the first favourite under "1_favourite_button_st" and
            // fills the star on top_bar_button_2.
            default: {
                activityInstance.playClickFeedback();
                SharedPreferences.Editor editor = activityInstance.preferences.edit();
                editor.putInt("1_favourite_button_st", activityInstance.lastSpinnerPosition);
                editor.apply();
                ImageView starIconView = activityInstance.findViewById(R.id.top_bar_button_2);
                starIconView.setImageResource(R.drawable.star_fill);
                dialogInstance.dismiss();
                break;
            }
        }
    }

    /**
     * The parameter order is activity, dialog, action.
     */
    public LandAreaActionListener(Engineer_land_area_triangle activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
}
