/*
 * Handles one button of a billing screen's dialogs; the action code fixed at construction picks
 * the button. Codes 0 and 1 save activity_number_selected as the first or second favourite and
 * fill the star icon. Code 2 only dismisses, 3 restarts the screen, and 4 shares the bill as plain
 * text. Codes 5 and 6 build a name, contact and date header, then post a delayed
 * LayoutImageShareTask or BillPdfExporter; any other code plays feedback and dismisses. Every
 * branch reads and writes the activity's public fields directly, so the activity must have filled
 * its views and arrays before a click arrives.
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

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * The only state is the three final fields, so every click on one instance takes the same branch.
 */
public final class BillingActionListener implements View.OnClickListener {

    public final Fina_Billing_Itemwise activity;
    /**
     * Codes 0 to 6 each have their own branch; any other value reaches the default branch.
     */
    public final int action;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {

        int buttonId = action;
        Fina_Billing_Itemwise billingActivity = activity;
        Dialog resultDialog = dialog;

        switch (buttonId) {

            // Text share. The dialog is dismissed before the text is built, so it closes even when
            // the calculation turns out empty.
            case 4: {
                resultDialog.dismiss();
                billingActivity.playFeedback();
                try {
                    String shareMessage = "";
                    // A non-zero calculationMode builds the unit-price text; 0 builds the
                    // shopping-list text with sub total, discount, tax and total.
                    int calculationMode = billingActivity.calculationMode;

                    if (calculationMode != 0) {
                        String itemLabelText = billingActivity.cheaper_text_0.getText().toString();
                        int itemTextLength = itemLabelText.length();

                        // An empty cheapest-item label means nothing was calculated. The break
                        // inside the try leaves the whole switch, so no chooser opens.
                        if (itemTextLength == 0) {
                            String errorMessage = "Empty calculation";
                            Toast errorToast = Toast.makeText(billingActivity, errorMessage, Toast.LENGTH_SHORT);
                            errorToast.show();
                            break;
                        }

                        int arrayLength = billingActivity.item_1.length;
                        int labelIndex = 0;

                        // Walks item_1 in steps of two and builds one line per pair in the
                        // header's column order: item_1 at i is the item, inputFields at i and i
                        // plus 1 are quantity and rate, and item_1 at i plus 1 is the item total.
                        // Example: item_1 of length 6 visits i 0, 2 and 4 and reads up to index 5;
                        // an odd length of 5 visits 0 and 2 and leaves the last label unread.
                        while (labelIndex < arrayLength - 1) {
                            TextView[] itemLabelsArray = billingActivity.item_1;
                            int textViewIndex = labelIndex;
                            TextView itemTextView = itemLabelsArray[labelIndex];
                            String itemText = itemTextView.getText().toString();

                            EditText[] inputFieldsArray = billingActivity.inputFields;
                            EditText itemInputText = inputFieldsArray[textViewIndex];
                            String priceText = itemInputText.getText().toString();

                            EditText[] priceInputFieldsArray = billingActivity.inputFields;
                            int priceInputIndex = textViewIndex + 1;
                            EditText priceInputText = priceInputFieldsArray[priceInputIndex];
                            String priceReadableText = priceInputText.getText().toString();

                            TextView[] totalLabelArray = billingActivity.item_1;
                            TextView totalLabelTextView = totalLabelArray[priceInputIndex];
                            String localShareTotalPrice = totalLabelTextView.getText().toString();

                            String localShareTotalPriceLine = "\n" + itemText + " : " + priceText + " : " + priceReadableText + " : " + localShareTotalPrice;

                            shareMessage = shareMessage + localShareTotalPriceLine;

                            // Stepping by two means no label is read twice. inputFields must be at
                            // least as long as the highest i plus 1 that is reached.
                            labelIndex = textViewIndex + 2;
                        }

                        TextView itemLabel = billingActivity.cheaper_text_0;
                        String unitPriceValue = itemLabel.getText().toString();
                        // Unit-price mode ends with the cheapest item, then the items in order,
                        // after a blank line.
                        String unitPriceLine = "\n\n" + unitPriceValue;

                        TextView amountLabel = billingActivity.cheaper_text_1;
                        String amountValue = amountLabel.getText().toString();
                        String amountLines = unitPriceLine + "\n" + amountValue;

                        String tableHeader = "Item : Qty : Rate : ItemTotal\n";
                        // The table is the column header, then the item lines (each starting with
                        // a newline), then the two result lines.
                        String shareTotal = tableHeader + shareMessage + amountLines;

                        String appName = billingActivity.getResources().getString(R.string.appname);
                        String appLink = billingActivity.getResources().getString(R.string.applink);
                        // Wraps the table between dashed separator lines and appends the app name
                        // and link from string resources; shareMessage is reused to hold the final
                        // text.
                        shareMessage = "--------------------\n\nUnit price calculation\n\n" + shareTotal
                                + "\n\n--------------------\n" + appName + "\n" + appLink;

                        // ACTION_SEND with text/plain lets any app that accepts text receive it.
                        // The chooser titled "choose one" opens each time instead of going to a
                        // remembered default.
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("text/plain");

                        String appNameValue = billingActivity.getResources().getString(R.string.appname);
                        shareIntent.putExtra("android.intent.extra.SUBJECT", appNameValue + "\n");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                        String popupTitle = "choose one";
                        Intent chooserIntent = Intent.createChooser(shareIntent, popupTitle);
                        billingActivity.startActivity(chooserIntent);
                        break;
                    } else {
                        // Shopping-list mode judges emptiness from the displayed total text rather
                        // than from the items.
                        String totalText = billingActivity.total_text.getText().toString();

                        // A total of 0 is empty only while the sub total is 0 too; a bill with
                        // items and a 100% discount is still shared.
                        if (totalText.length() != 1 || !totalText.contains("0")
                                || !billingActivity.sub_total_text.getText().toString().equals("0")) {
                            int length = totalText.length();
                            // Any two-character total that contains a 0 character also counts as
                            // empty and stops with the toast, whatever the sub total is.
                            if (length == 2) {
                                boolean containsResult = totalText.contains("0");

                                if (containsResult) {
                                    String errorMessage = "Empty calculation";
                                    Toast errorToast = Toast.makeText(billingActivity, errorMessage, Toast.LENGTH_SHORT);
                                    errorToast.show();
                                    break;
                                }
                            }

                            int arrayLength = billingActivity.item_1.length;
                            int labelIndex = 0;

                            // Uses the same pairing walk as the unit-price branch: one line per
                            // item from item_1 and inputFields at i and i plus 1.
                            while (labelIndex < arrayLength - 1) {
                                TextView[] itemLabelsArray = billingActivity.item_1;
                                int textViewIndex = labelIndex;
                                TextView itemTextView = itemLabelsArray[labelIndex];
                                String itemText = itemTextView.getText().toString();

                                EditText[] inputFieldsArray = billingActivity.inputFields;
                                EditText itemInputText = inputFieldsArray[textViewIndex];
                                String priceText = itemInputText.getText().toString();

                                EditText[] priceInputFieldsArray = billingActivity.inputFields;
                                int priceInputIndex = textViewIndex + 1;
                                EditText priceInputTextView = priceInputFieldsArray[priceInputIndex];
                                String priceReadableText = priceInputTextView.getText().toString();

                                TextView[] totalLabelArray = billingActivity.item_1;
                                TextView totalLabelTextView = totalLabelArray[priceInputIndex];
                                String localShareTotalPrice = totalLabelTextView.getText().toString();

                                String localShareTotalPriceLine = "\n" + itemText + " : " + priceText + " : " + priceReadableText + " : " + localShareTotalPrice;

                                shareMessage = shareMessage + localShareTotalPriceLine;

                                labelIndex = textViewIndex + 2;
                            }

                            TextView totalLabel = billingActivity.sub_total_text;
                            String totalLabelValue = totalLabel.getText().toString();
                            // The summary follows the item lines: sub total after a dashed line,
                            // then discount and tax, each as the entered percentage and the shown
                            // amount, then the total after a blank line. Example:
                            // discount_text_enter 10 and discount_text 20 give the line "Discount
                            // = 10% =20".
                            String subTotalPrice = "\n--------------------\nSub total = " + totalLabelValue;

                            String discountLine = "\nDiscount = " + billingActivity.discount_text_enter.getText().toString()
                                    + "% =" + billingActivity.discount_text.getText().toString();
                            String taxLine = "\nTax = " + billingActivity.tax_text_enter.getText().toString()
                                    + "% = " + billingActivity.tax_text.getText().toString();
                            String totalLine = "\n\nTotal = " + billingActivity.total_text.getText().toString();

                            String tableHeader = "Item : Qty : Rate : ItemTotal\n";
                            String shareTotal = tableHeader + shareMessage + subTotalPrice + discountLine + taxLine + totalLine;

                            String appName = billingActivity.getResources().getString(R.string.appname);
                            String appLink = billingActivity.getResources().getString(R.string.applink);
                            // The heading reads "Shopping list calculation"; the rest of the
                            // wrapping matches the unit-price branch.
                            shareMessage = "--------------------\n\nShopping list calculation\n\n" + shareTotal
                                    + "\n\n--------------------\n" + appName + "\n" + appLink;

                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.setType("text/plain");

                            String appNameValue = billingActivity.getResources().getString(R.string.appname);
                            shareIntent.putExtra("android.intent.extra.SUBJECT", appNameValue + "\n");
                            shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                            String popupTitle = "choose one";
                            Intent chooserIntent = Intent.createChooser(shareIntent, popupTitle);
                            billingActivity.startActivity(chooserIntent);
                            break;
                        }

                        // Reached only when the total text is exactly "0" and the sub total text
                        // is exactly "0".
                        String errorMessage = "Empty calculation";
                        Toast errorToast = Toast.makeText(billingActivity, errorMessage, Toast.LENGTH_SHORT);
                        errorToast.show();
                    }
                } catch (Exception shareException) {
                }
                break;
            }

            // Saves activity_number_selected as the first favourite under "1_favourite_button_st".
            // apply writes to disk in the background, so the star fills without waiting.
            case 0: {
                billingActivity.playFeedback();
                // This field may point to the "userdata" file if code 5 or 6 ran earlier, since
                // those branches reassign it.
                SharedPreferences preferences = billingActivity.preferences;
                SharedPreferences.Editor preferencesEditor = preferences.edit();
                preferencesEditor.putInt("1_favourite_button_st", billingActivity.activity_number_selected);
                preferencesEditor.apply();
                ImageView favouriteButton = billingActivity.findViewById(R.id.top_bar_button_2);
                favouriteButton.setImageResource(R.drawable.star_fill);
                resultDialog.dismiss();
                break;
            }
            // Same as code 0, but stores the second favourite under "2_favourite_button_st".
            case 1: {
                billingActivity.playFeedback();
                SharedPreferences preferences = billingActivity.preferences;
                SharedPreferences.Editor preferencesEditor = preferences.edit();
                preferencesEditor.putInt("2_favourite_button_st", billingActivity.activity_number_selected);
                preferencesEditor.apply();
                ImageView favouriteButton = billingActivity.findViewById(R.id.top_bar_button_2);
                favouriteButton.setImageResource(R.drawable.star_fill);
                resultDialog.dismiss();
                break;
            }
            // Dismisses only, without playFeedback.
            case 2: {
                resultDialog.dismiss();
                break;
            }
            // Restarts the screen by finishing it and starting its own launch intent again. The
            // zero transitions after both calls suppress the exit and enter animations.
            case 3: {
                resultDialog.dismiss();
                billingActivity.finish();
                billingActivity.overridePendingTransition(0, 0);
                Intent pageIntent = billingActivity.getIntent();
                billingActivity.startActivity(pageIntent);
                billingActivity.overridePendingTransition(0, 0);
                break;
            }
            case 5: {
                resultDialog.dismiss();
                // storagePermissionGranted is read as soon as the request returns, so the export
                // goes ahead only if the flag was already set by then.
                billingActivity.requestStoragePermission();
                if (billingActivity.storagePermissionGranted) {
                    String savingToast = "Generating image";
                    Toast generateToast = Toast.makeText(billingActivity, savingToast, Toast.LENGTH_SHORT);
                    generateToast.show();
                    LinearLayout adLayout = billingActivity.findViewById(R.id.app_adv_layout);
                    adLayout.setVisibility(View.VISIBLE);
                    // Clearing app_adv_layout before inflating keeps repeated exports from
                    // stacking several headers.
                    adLayout.removeAllViews();
                    LayoutInflater inflater = billingActivity.getLayoutInflater();
                    View dataLayoutView = inflater.inflate(R.layout.add_share_top_image_and_date, null, false);
                    adLayout.addView(dataLayoutView);
                    ImageView adImageViewView = dataLayoutView.findViewById(R.id.app_adv_image_view);
                    adImageViewView.setVisibility(View.VISIBLE);
                    TextView nameTextView = dataLayoutView.findViewById(R.id.share_add_text_v_0);
                    TextView contactTextView = dataLayoutView.findViewById(R.id.share_add_text_v_1);
                    TextView dateTextView = dataLayoutView.findViewById(R.id.share_add_text_v_2);
                    // When dayornight is true, the three header texts are forced to black.
                    if (billingActivity.dayornight) {
                        int textColor = billingActivity.getResources().getColor(R.color.black);
                        nameTextView.setTextColor(textColor);
                        contactTextView.setTextColor(textColor);
                        dateTextView.setTextColor(textColor);
                    }

                    // Replaces the activity's shared preferences field with the "userdata" file,
                    // which later favourite writes in codes 0 and 1 also use.
                    billingActivity.preferences = billingActivity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // The defaults "Name :" and "CN :" are shown when those keys are absent.
                    String userNameText = billingActivity.preferences.getString("share_name_top_st", "Name :");
                    nameTextView.setText(userNameText);
                    String userContactText = billingActivity.preferences.getString("share_contact_top_st", "CN :");
                    contactTextView.setText(userContactText);

                    String currentDate = billingActivity.date();
                    dateTextView.setText(currentDate);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // The 100 ms delay on the main looper gives the new header a layout pass
                    // before LayoutImageShareTask runs with code 5.
                    mainHandler.postDelayed(new LayoutImageShareTask(billingActivity, adLayout, 5), 100L);
                } else {
                    // Without the flag, no header is built and only this toast appears.
                    String errorMessage = "Storage permission is required to share a file";
                    Toast errorToast = Toast.makeText(billingActivity, errorMessage, Toast.LENGTH_SHORT);
                    errorToast.show();
                }
                break;
            }
            // PDF share. Unlike code 5, it shows no progress toast and uses the appAdvLayout field
            // instead of looking the view up.
            case 6: {
                resultDialog.dismiss();
                billingActivity.requestStoragePermission();
                if (billingActivity.storagePermissionGranted) {
                    LinearLayout pdfLayout = billingActivity.appAdvLayout;
                    pdfLayout.setVisibility(View.VISIBLE);
                    LinearLayout pdfLayout2 = billingActivity.appAdvLayout;
                    pdfLayout2.removeAllViews();
                    LayoutInflater inflater = billingActivity.getLayoutInflater();
                    View dataLayoutView = inflater.inflate(R.layout.add_share_top_image_and_date, null, false);
                    LinearLayout pdfLayout3 = billingActivity.appAdvLayout;
                    pdfLayout3.addView(dataLayoutView);
                    ImageView adImageViewView = dataLayoutView.findViewById(R.id.app_adv_image_view);
                    adImageViewView.setVisibility(View.VISIBLE);
                    TextView nameTextView = dataLayoutView.findViewById(R.id.share_add_text_v_0);
                    TextView contactTextView = dataLayoutView.findViewById(R.id.share_add_text_v_1);
                    TextView dateTextView = dataLayoutView.findViewById(R.id.share_add_text_v_2);
                    if (billingActivity.dayornight) {
                        int textColor = billingActivity.getResources().getColor(R.color.black);
                        nameTextView.setTextColor(textColor);
                        contactTextView.setTextColor(textColor);
                        dateTextView.setTextColor(textColor);
                    }

                    billingActivity.preferences = billingActivity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String userNameText = billingActivity.preferences.getString("share_name_top_st", "Name :");
                    nameTextView.setText(userNameText);
                    String userContactText = billingActivity.preferences.getString("share_contact_top_st", "CN :");
                    contactTextView.setText(userContactText);
                    String currentDate = billingActivity.date();
                    dateTextView.setText(currentDate);
                    int index = 0;

                    int lastPage = billingActivity.pageIndex;
                    // Pads and colours every page from 0 to pageIndex inclusive, so pageLayouts
                    // needs at least pageIndex plus 1 entries. Example: pageIndex 2 touches pages
                    // 0, 1 and 2.
                    while (index <= lastPage) {
                        LinearLayout[] pageLayoutsArray = billingActivity.pageLayouts;
                        LinearLayout pageIndexLayout = pageLayoutsArray[index];
                        int padding = 25;
                        // setPadding takes pixels, so 25 is not scaled to the screen density.
                        pageIndexLayout.setPadding(padding, padding, padding, padding);
                        // dayornight true gives white pages; false gives faintgrey.
                        if (billingActivity.dayornight) {
                            LinearLayout[] pageLayoutsArray2 = billingActivity.pageLayouts;
                            LinearLayout pageIndexLayout2 = pageLayoutsArray2[index];
                            pageIndexLayout2.setBackgroundResource(R.color.white);
                        } else {
                            LinearLayout[] pageLayoutsArr = billingActivity.pageLayouts;
                            LinearLayout pageIndexLayout3 = pageLayoutsArr[index];
                            pageIndexLayout3.setBackgroundResource(R.color.faintgrey);
                        }

                        ++index;
                    }

                    LinearLayout footerRow = billingActivity.shareall_fianl_linear_layout;
                    int padding = 25;
                    // The final row gets the same 25-pixel padding as the pages.
                    footerRow.setPadding(padding, padding, padding, padding);

                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    BillPdfExporter billingShareTask = new BillPdfExporter(billingActivity, 0);
                    // BillPdfExporter gets code 0 and runs 100 ms later, after the padding and
                    // backgrounds are applied.
                    mainHandler.postDelayed(billingShareTask, 100L);
                } else {
                    String errorMessage = "Storage permission is required to share a file";
                    Toast errorToast = Toast.makeText(billingActivity, errorMessage, Toast.LENGTH_SHORT);
                    errorToast.show();
                }
                break;
            }
            // Any code other than 0 to 6 plays feedback and dismisses.
            default: {
                billingActivity.playFeedback();
                resultDialog.dismiss();
                break;
            }
        }
    }

    /**
     * The parameter order is activity, dialog, action, which differs from the field order.
     */
    public BillingActionListener(Fina_Billing_Itemwise activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
}
