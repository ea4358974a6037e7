package com.nordanex.smartcalculatorallinonecalculator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.listeners.BillingItemTouchListener2;
import app.listeners.ShareTask;

import compat.PermissionHelper;

/**
 * Item-wise billing screen. Rows of price and discount fields are filled from an on-screen keypad
 * and laid out across page layouts inside pdfContainer.
 */
public class Fina_Billing_Itemwise extends BaseActivity {

    /* =========================
       CONSTANTS
       ========================= */
    private static final int MAX_ITEMS = 120;

    /* =========================
       PREFERENCES & STATES
       ========================= */
    public SharedPreferences preferences;
    public boolean soundEnabled = false;
    public boolean hapticEnabled = false;
    public boolean darkTheme = true;

    /* =========================
       UI COMPONENTS
       ========================= */
    public RelativeLayout headerLayout;
    public TableLayout billTable;
    public LinearLayout pdfContainer;

    public EditText priceInput;
    public EditText discountPercentInput;
    public TextView discountValue;
    public TextView itemLabel;
    public int focusedIndex = 0;    // Index of the focused row field
    /**
     * Starts at 1, and addItemRow stops it at MAX_ITEMS.
     */
    public int itemCount = 1;       // Number of items added

    /**
     * Holds two fields per row, with price at even indexes and discount at odd ones. It is
     * replaced by a larger copy each time a row is added.
     */
    public EditText[] inputFields = new EditText[2]; // row input fields, two per row
    /**
     * Paired the same way as inputFields: the item number label, then the discount label.
     */
    public TextView[] itemLabels = new TextView[2];  // row labels, two per row

    /* =========================
       PDF GENERATION
       ========================= */
    public final LinearLayout[] pageLayouts = new LinearLayout[14];
    /**
     * The page layout that new rows go into. addItemRow advances it at each page threshold.
     */
    public int pageIndex = 0;
    public boolean storagePermissionGranted = false;

    /* =========================
       MODES
       ========================= */
    public int calculationMode = 0; // selects which result the clipboard button copies


    /* =========================
       STEP 1: KEYPAD INPUT
       ========================= */
    public final void insertText(String symbol) {

        playFeedback();

        int start = 0;
        EditText targetEdit = null;

        if (discountPercentInput.isFocused()) {

            String before = discountPercentInput.getText().toString();
            start = discountPercentInput.getSelectionStart();

            String left = before.substring(0, start);
            String right = before.substring(start);

            discountPercentInput.setText(left + symbol + right);
            targetEdit = discountPercentInput;

        } else if (priceInput.isFocused()) {

            String before = priceInput.getText().toString();
            start = priceInput.getSelectionStart();

            String left = before.substring(0, start);
            String right = before.substring(start);

            priceInput.setText(left + symbol + right);
            targetEdit = priceInput;

        } else {
            // Item rows
            for (int i = 0; i < inputFields.length; i++) {
                // If no row field has focus, focusedIndex keeps its last value and the symbol goes
                // into that field.
                if (inputFields[i].isFocused()) focusedIndex = i;
            }

            String before = inputFields[focusedIndex].getText().toString();
            start = inputFields[focusedIndex].getSelectionStart();

            String left = before.substring(0, start);
            String right = before.substring(start);

            inputFields[focusedIndex].setText(left + symbol + right);
            targetEdit = inputFields[focusedIndex];
        }

        // setText resets the cursor, so it is put back after the inserted symbol. For example,
        // "12" with the cursor at 1 plus "00" gives "1002" with the cursor at 3.
        targetEdit.setSelection(start + symbol.length());
        recalculate();
    }

    /* =========================
       STEP 2: DIGIT BUTTONS
       ========================= */
    public void zerobutton_push(View v) {
        insertText(getResources().getString(R.string.zeroText));
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
    }


    public void doublezerobutton_push(View v) {
        insertText(getResources().getString(R.string.doublezerotext));
    }

    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
    }


    /* =========================
       STEP 3: BACKSPACE
       ========================= */
    public void backspacebutton_push(View v) {

        playFeedback();

        int position;
        int length;

        // --- Discount field ---
        if (discountPercentInput.isFocused()) {
            position = discountPercentInput.getSelectionStart();
            length = discountPercentInput.getText().length();

            // Nothing is removed when the cursor is at the start or the field is empty, but
            // recalculate still runs.
            if (position != 0 && length != 0) {
                SpannableStringBuilder selection =
                        (SpannableStringBuilder) discountPercentInput.getText();
                selection.replace(position - 1, position, "");
                discountPercentInput.setText(selection);
            }

            // The cursor always goes to the end of the text, not to where the character was
            // removed.
            discountPercentInput.setSelection(discountPercentInput.length());

        }

        // --- Price field ---
        else if (priceInput.isFocused()) {
            position = priceInput.getSelectionStart();
            length = priceInput.getText().length();

            if (position != 0 && length != 0) {
                SpannableStringBuilder selection =
                        (SpannableStringBuilder) priceInput.getText();
                selection.replace(position - 1, position, "");
                priceInput.setText(selection);
            }

            priceInput.setSelection(priceInput.length());

        }

        // --- Dynamic item rows ---
        else {
            for (int i = 0; i < inputFields.length; i++) {
                if (inputFields[i].isFocused()) {
                    focusedIndex = i;
                }
            }

            position = inputFields[focusedIndex].getSelectionStart();
            length = inputFields[focusedIndex].getText().length();

            if (position != 0 && length != 0) {
                SpannableStringBuilder selection =
                        (SpannableStringBuilder) inputFields[focusedIndex].getText();
                selection.replace(position - 1, position, "");
                inputFields[focusedIndex].setText(selection);
            }

            inputFields[focusedIndex].setSelection(
                    inputFields[focusedIndex].length()
            );
        }

        recalculate();
    }

    /* =========================
       STEP 4: ADD NEW ITEM
       ========================= */

    public void add_new_item_button(View v) {

        playFeedback();

        // Do nothing if one of the header fields is focused
        if (discountPercentInput.isFocused() || priceInput.isFocused())
            return;

        // Fill empty fields of the last row with "0" before adding a new row
        if ((focusedIndex != inputFields.length - 1)
                || (focusedIndex != inputFields.length - 2)) {
            if (inputFields[inputFields.length - 1].length() == 0) {
                inputFields[inputFields.length - 1].setText("0");
                itemLabels[itemLabels.length - 1].setText("0");
            }
            if (inputFields[inputFields.length - 2].length() == 0) {
                inputFields[inputFields.length - 2].setText("0");
                itemLabels[itemLabels.length - 1].setText("0");
            }
        }

        addItemRow();
    }

    public final void addItemRow() {

        // itemCount starts at 1 and goes up before the row exists, so the last accepted call
        // raises it from 119 to 120. Any later call only shows the toast.
        if (itemCount > MAX_ITEMS - 1) {
            Toast.makeText(this, "Max " + MAX_ITEMS + " items supported", Toast.LENGTH_SHORT).show();
            return;
        }
        itemCount++;

        // Ensure the last row has values
        if (inputFields[inputFields.length - 1].length() == 0
                || inputFields[inputFields.length - 2].length() == 0) {
            if (inputFields[inputFields.length - 1].length() == 0) {
                inputFields[inputFields.length - 1].setText("0");
            }
            if (inputFields[inputFields.length - 2].length() == 0) {
                inputFields[inputFields.length - 2].setText("0");
            }
            // Find the focused row field
            for (int i = 0; i < inputFields.length; i++) {
                if (inputFields[i].isFocused()) focusedIndex = i;
            }
            // This only recalculates when a zero was filled in, so the totals include those zeros
            // before the new row is added.
            recalculate();
        }

        // Inflate new row
        View view = getLayoutInflater().inflate(R.layout.add_newrow_fina_billing, null);

        // Price field
        EditText priceField = view.findViewById(R.id.edit_2_1);
        // Keeps the system keyboard from opening, since input comes from the keypad button
        // handlers.
        priceField.setShowSoftInputOnFocus(false);

        // inputFields keeps two entries per row, price then discount, so a row's price sits at an
        // even index 2k and its discount at 2k + 1. The price must be appended before the discount
        // field below to keep that order.
        EditText[] tempField = new EditText[inputFields.length + 1];
        System.arraycopy(inputFields, 0, tempField, 0, inputFields.length);
        tempField[tempField.length - 1] = priceField;
        inputFields = tempField;

        // Passes 0 for the price column and 1 for the discount column below.
        priceField.setOnTouchListener(new BillingItemTouchListener2(this, priceField, 0));

        // Discount field
        EditText discountField = view.findViewById(R.id.edit_2_2);
        discountField.setShowSoftInputOnFocus(false);
        EditText[] tempField2 = new EditText[inputFields.length + 1];
        System.arraycopy(inputFields, 0, tempField2, 0, inputFields.length);
        tempField2[tempField2.length - 1] = discountField;
        inputFields = tempField2;
        discountField.setOnTouchListener(new BillingItemTouchListener2(this, discountField, 1));

        // Item label
        TextView itemLabel = view.findViewById(R.id.item_2_1);
        // itemLabels follows the same pairing: the item number label first, then the discount
        // label.
        TextView[] tempILabel = new TextView[itemLabels.length + 1];
        System.arraycopy(itemLabels, 0, tempILabel, 0, itemLabels.length);
        tempILabel[tempILabel.length - 1] = itemLabel;
        itemLabels = tempILabel;
        // The first row added by this method shows 2, since itemCount starts at 1.
        itemLabel.setText(String.valueOf(itemCount));

        TextView discountLabel = view.findViewById(R.id.item_2_2);
        TextView[] tempDLabel = new TextView[itemLabels.length + 1];
        System.arraycopy(itemLabels, 0, tempDLabel, 0, itemLabels.length);
        tempDLabel[tempDLabel.length - 1] = discountLabel;
        itemLabels = tempDLabel;

        // Add row to current page
        pageLayouts[pageIndex].addView(view);

        // Create new PDF page if needed
        if (itemCount == 8 ||
                itemCount == 20 ||
                itemCount == 32 ||
                itemCount == 44 ||
                itemCount == 56 ||
                itemCount == 68 ||
                itemCount == 80 ||
                itemCount == 92 ||
                itemCount == 104 ||
                itemCount == 116) {

            // This runs after the row is already on the current page, so the item that reaches a
            // threshold closes its page. With itemCount starting at 1, items up to 8 land on the
            // first page, items 9 to 20 (12 rows) on the next, and each later page also takes 12
            // rows.
            View pageView = getLayoutInflater()
                    .inflate(R.layout.add_loan_pdf_lower_linear_layout, null);
            pdfContainer.addView(pageView);

            // At most ten thresholds fire, so pageIndex never goes above 10 and stays inside the
            // 14-slot array.
            pageLayouts[++pageIndex] =
                    pageView.findViewById(R.id.pdf_lower_pdf_linear);
        }

        TableRow tableRow = view.findViewById(R.id.add_itemwise_tbr);

        // Row and text colours depending on theme
        if (darkTheme) {
            // In dark theme the new row gets a light background with black text.
            tableRow.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            itemLabel.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            priceField.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            discountField.setBackgroundColor(getResources().getColor(R.color.theme_white_1));
            discountLabel.setBackgroundColor(getResources().getColor(R.color.theme_white_1));

            // The arrays have already grown, so the last two slots are the new row's discount and
            // price fields.
            inputFields[inputFields.length - 1].setTextColor(getResources().getColor(R.color.black));
            inputFields[inputFields.length - 2].setTextColor(getResources().getColor(R.color.black));

            inputFields[inputFields.length - 1].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputFields[inputFields.length - 2].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            itemLabels[itemLabels.length - 1].setTextColor(getResources().getColor(R.color.black));
            itemLabels[itemLabels.length - 2].setTextColor(getResources().getColor(R.color.black));
        }

        // Move focus to new price row
        inputFields[inputFields.length - 2].requestFocus();

    }

    /* =========================
       STEP 5: EQUAL BUTTON
       ========================= */
    public void equal_button(View v) {
        // The result is computed before the item table is hidden.
        calculateResult();
        billTable.setVisibility(View.GONE);
    }

    /* =========================
       STEP 6: NAVIGATION BUTTON
       ========================= */
    public void previous_text_button(View v) {

        playFeedback();

        if (discountPercentInput.isFocused() || priceInput.isFocused()) return;

        // Find current focused row field
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) focusedIndex = i;
        }

        // Index 0 is the first row's price field, so there is nothing before it.
        if (focusedIndex == 0) return;

        focusedIndex--;

        inputFields[focusedIndex].requestFocus();
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
    }

    public void next_text_button(View v) {

        playFeedback();

        if (discountPercentInput.isFocused()
                || priceInput.isFocused()) {
            return;
        }

        int maxIndex = inputFields.length - 1;

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedIndex = i;
            }
        }

        // The last field is always a discount field. On it, Next adds a row instead of moving, and
        // addItemRow then focuses the new row's price field.
        if (focusedIndex == maxIndex) {
            addItemRow();
            return;
        }

        focusedIndex++;

        inputFields[focusedIndex].requestFocus();
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
    }

    public void keyupdownbutton_push(View v) {

        playFeedback();

        billTable.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View v) {

        playFeedback();

        billTable.setVisibility(View.GONE);
    }

    public void upward_text_button(View x) {

        playFeedback();

        if ((discountPercentInput.isFocused()) || (priceInput.isFocused())) return;

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) focusedIndex = i;
        }

        // Rows are two fields wide, so the first row (indexes 0 and 1) has nothing above it.
        if (focusedIndex < 2) return;

        // This moves to the same column one row up. For example, index 5 (third row, discount)
        // goes to 3.
        focusedIndex -= 2;

        inputFields[focusedIndex].requestFocus();
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
    }

    public void downward_text_button(View x) {

        playFeedback();

        if ((discountPercentInput.isFocused()) || (priceInput.isFocused())) return;

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) focusedIndex = i;
        }

        // On either field of the last row, Down adds a new row rather than moving.
        if ((focusedIndex == (inputFields.length - 1))
                || (focusedIndex == (inputFields.length - 2))) {
            addItemRow();
            return;
        }

        focusedIndex += 2;

        inputFields[focusedIndex].requestFocus();
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
    }

    /* =========================
       STEP 7: BACK BUTTON
       ========================= */
    public void back_button(View v) {

        playFeedback();

        // Users with the stored purchase flag skip the ad and return directly.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean alreadyPurchased =
                preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // showInterstitialAd reports whether an ad was shown. This method opens MainActivity
            // itself only when it was not.
            boolean displayed = showInterstitialAd();
            if (!displayed) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    /* =========================
       STEP 8: OPEN DEVELOPER PAGE
       ========================= */
    public void opendevloperpagebutton_push(View v) {

        playFeedback();

        // Opens the developer page in another app and closes this screen.
        Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(openLink);
        finish();
    }


    /* =========================
       STEP 9: CLIPBOARD
       ========================= */
    public void clipboard_button(View v) {

        playFeedback();

        String text;
        Toast toast;

        // Mode 0: copy the discount value
        if (calculationMode == 0) {
            // An empty result only shows a toast and leaves the clipboard unchanged.
            if (discountValue.length() < 1) {
                text = "Empty calculation";
                toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                ClipboardManager clipboard =
                        (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("text", discountValue.getText().toString());
                clipboard.setPrimaryClip(clip);
                text = discountValue.getText().toString() + "\nCopied to clipboard";
                toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.show();
            }
        }

        // Other modes: copy the item label
        else {
            // Every mode other than 0 copies itemLabel, the single field, not an entry of
            // itemLabels.
            if (itemLabel.length() < 1) {
                text = "Empty calculation";
                toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                ClipboardManager clipboard =
                        (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("text", itemLabel.getText().toString());
                clipboard.setPrimaryClip(clip);
                text = itemLabel.getText().toString() + "\nCopied to clipboard";
                toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /* =========================
       PDF & PERMISSIONS
       ========================= */
    public final void requestStoragePermission() {

        // The runtime WRITE_EXTERNAL_STORAGE request is made only up to API 28. Newer versions are
        // treated as granted.
        if (Build.VERSION.SDK_INT <= 28) {
            // -1 matches PackageManager.PERMISSION_DENIED.
            if (PermissionHelper.checkPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {

                storagePermissionGranted = false;

                // request with permission dialog
                PermissionHelper.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        100);

            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true; // no runtime storage permission requested above API 28
        }
    }


    /**
     * Sound and vibration are controlled separately, and with both flags off this does nothing.
     * FLAG_IGNORE_GLOBAL_SETTING gives the haptic feedback even when the system setting is off.
     */
    public final void playFeedback() {

        if (soundEnabled) {
            MediaPlayer player = MediaPlayer.create(
                    this,
                    R.raw.button_click_sound
            );

            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            player.start();

            // The player is handed to ShareTask 200 ms after it starts.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ShareTask(this, player, 6),
                    200
            );
        }

        if (hapticEnabled) {
            headerLayout.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            );
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked, and only the first result counts. An empty result, as
        // from an interrupted request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            storagePermissionGranted = true;

        } else {

            storagePermissionGranted = false;

        }
    }
}
