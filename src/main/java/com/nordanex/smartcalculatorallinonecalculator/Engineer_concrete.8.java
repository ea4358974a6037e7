package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.BaseActivity;

import app.listeners.ShareScreenshotTask;

import compat.PermissionHelper;

public class Engineer_concrete extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public float initialHeight;
    public RelativeLayout rootLayout;
    public SharedPreferences prefs;
    public TableLayout keyinputlayer;
    public TableRow resultlayer;
    public boolean buttonsound = false;
    public boolean buttonvibration = false;
    public boolean autoupdate = true;
    public String commaSeparator = "";
    public final EditText[] inputs = {null, null, null, null, null, null, null};
    public final EditText[] editTexts = {null, null, null, null, null, null, null, null, null};
    public final TextView[] textViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public boolean CanChangesize = false;
    public int sizeState = 1;
    public Double density = 0.0;
    public Double convToVal = 0.0;
    public Double index02val = 0.0;
    public Double index2val9 = 0.0;
    public Double index2prekeyval9 = 0.0;
    public Double index2val7 = 0.0;
    public Double index2prekeyval7 = 0.0;
    public int ActivityToLoad = 0;
    public final ColorStateList[] colorStateList = new ColorStateList[3];
    public final int[] buttonTints = new int[3];
    public final boolean[] buttonremebertag = {true, true};
    public boolean isInitialized = false;
    public int currentMode = 0;
    public int currentIndex = 0;
    public int animDuration = 50;
    public float animScale = 0.85f;

    public final void requestStoragePermission() {
        // Storage permission is only checked up to API 28. isInitialized stays false until the
        // user grants it.
        if (Build.VERSION.SDK_INT <= 28) {
            int permission = PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                isInitialized = false;
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                isInitialized = true;
            }
        } else {
            // From API 29 on, no storage permission is needed
            isInitialized = true;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        // The activity is finished after the page opens, so Back does not return here.
        finish();
    }

    public void set_image_size(View v) {
        playClickFeedback();
        if (!CanChangesize) {
            // The height is captured only on the first press, so every later size is scaled from
            // the original row height and never compounds. With 100 px the presses give 140, 200,
            // 80, then 100 px again.
            initialHeight = resultlayer.getHeight();
            CanChangesize = true;
        }
        float setHeight = initialHeight;

        android.widget.TableRow.LayoutParams params5 = new TableRow.LayoutParams();
        // Cycle through the result row heights: 1.4x, 2x, 0.8x, original
        if (sizeState == 1) {
            sizeState = 2;
            setHeight = initialHeight * 1.4f;
        } else if (sizeState == 2) {
            sizeState = 3;
            setHeight = initialHeight * 2f;
        } else if (sizeState == 3) {
            sizeState = 0;
            setHeight = initialHeight * 0.8f;
        } else if (sizeState == 0) {
            sizeState = 1;
            setHeight = initialHeight;
        }
        // Layout heights are whole pixels, so the scaled value is rounded.
        params5.height = Math.round(setHeight);
        // A fresh params object replaces the row's previous layout params, so nothing else set on
        // the old ones is kept.
        resultlayer.setLayoutParams(params5);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void keyupdownbutton_push(View v) {
        playClickFeedback();
        keyinputlayer.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View v) {
        playClickFeedback();
        keyinputlayer.setVisibility(View.GONE);
    }

    public void allClrearbutton_push(View view) {
        playClickFeedback();
        // Every element of inputs must already hold a view, or this throws. The same applies to
        // editTexts from index 3 and textViews 17 to 25.
        for (int i = 0; i < inputs.length; i++) {
            inputs[i].setText("");
        }
        // The first three editTexts are left untouched.
        for (int i = 3; i < editTexts.length; i++) {
            editTexts[i].setText("");
        }
        // Only indices 17 to 25 are cleared. The i < 26 check leaves the last three textViews as
        // they are.
        for (int i = 17; i < textViews.length; i++) {
            if (i < 26) {
                textViews[i].setText("");
            }
        }
    }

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

    public void dividebutton_push(View v) {
        insertText(getResources().getString(R.string.divideText));
    }

    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
    }

    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
    }

    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
    }

    public void seconddiscount_button(View v) {
        playClickFeedback();
    }

    public void back_button(View v) {
        playClickFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        Intent intent;
        // A stored purchase flag skips the interstitial and goes straight to MainActivity.
        boolean alreadypurchased_st = prefs.getBoolean("alreadypurchased_st", false);
        if (alreadypurchased_st) {
            intent = new Intent(this, MainActivity.class);
        } else if (showInterstitialAd()) {
            return;
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);
        finish();
    }


    public final void playClickFeedback() {

        if (buttonsound) {
            // A new player is created on every click. After 200 ms it is passed to
            // ShareScreenshotTask on the main thread.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop(); // Hentikan suara yang sedang diputar
                mediaPlayer.release(); // Lepaskan sumber daya MediaPlayer
                // Muat ulang MediaPlayer untuk siap diputar lagi dari awal
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            mediaPlayer.start(); // Mulai pemutaran ulang dari awal
            // The Handler is bound to the main looper, so the task runs on the UI thread whatever
            // thread calls this.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, mediaPlayer, 3), 200);
        }
        if (buttonvibration) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the feedback happen even when the system's touch
            // feedback setting is off.
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }


    }

    public final String convertNumbers(String sc) {
        if (autoupdate) {
            // Existing separators are removed first, so text that was already formatted is
            // regrouped from bare digits instead of getting separators twice.
            sc = sc.replace(commaSeparator, "");
            // Split the expression into runs of number characters and runs of other characters
            String[] a = sc.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            sc = "";
            int length = a.length;
            StringBuilder newExpression = new StringBuilder(sc);

            // Worked example with commaSeparator ",": "1,234+5.6" becomes "1234+5.6", which splits
            // into "1234", "+", "5.6". Only the number runs go through insertSeparators, and
            // operators are appended as they are.
            for (int i = 0; i < a.length; i++) {
                String number = "";
                if (a[i].matches("[0-9.]+")) {
                    number += insertSeparators(a[i]);
                } else if (a[i].matches("[0-9]+") && !a[i].contains(".")) {
                    number = insertSeparators(a[i]);
                } else {
                    number = a[i];
                }
                newExpression.append(number);
                sc = newExpression.toString();
            }
        }
        // When autoupdate is off, the input is returned unchanged.
        return sc;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked and only the first result counts. An empty result array,
        // as from a cancelled dialog, is treated as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            isInitialized = true;
        } else {
            isInitialized = false;
        }
    }
}
