package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.listeners.ShareScreenshotTask;

public class Engineer_rcc_weight extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public RelativeLayout bannerContainer;

    public float scaleFactor;

    public TableRow tableRow;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean commaAllowed = true;

    public String commaSymbol = "";

    public boolean baseHeightCaptured = false;
    
    public int activityNumberSelected;
    public Double cachedDouble;
    public int multiplier = 1;

    public boolean storagePermissionGranted;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    public void onebutton_push(View view) {
        appendDigit(getResources().getString(R.string.oneText));
    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(getResources().getString(R.string.devloperpage))));
        // The activity is closed after the page opens, so Back does not return here.
        finish();
    }

    public void plusbutton_push(View view) {
        appendDigit(getResources().getString(R.string.addText));
    }

    public void seconddiscount_button(View view) {
        playClickFeedback();
    }

    // Cycles the row height through 1.4x, 2x, 0.8x and the original height.
    public void set_image_size(View view) {
        playClickFeedback();
        // The row height is read only on the first press, so every step scales from the original
        // height rather than the last scaled one. For a 100 px row, presses give 140, 200, 80,
        // then 100 again.
        if (!baseHeightCaptured) {
            scaleFactor = tableRow.getHeight();
            baseHeightCaptured = true;
        }
        float f = scaleFactor;
        if (multiplier == 1) {
            f = (float) scaleFactor * 1.4f;
            multiplier = 2;

        } else if (multiplier == 2) {
            f = (float) scaleFactor * 2f;
            multiplier = 3;

        } else if (multiplier == 3) {
            f = (float) scaleFactor * 0.8f;
            multiplier = 0;

        } else if (multiplier == 0) {
            multiplier = 1;
            f = (float) scaleFactor;

        }
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
        // Layout heights are whole pixels, so the scaled value is rounded.
        layoutParams.height = Math.round(f);
        tableRow.setLayoutParams(layoutParams);
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void sevenbutton_push(View view) {
        appendDigit(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View view) {
        appendDigit(getResources().getString(R.string.sixText));
    }

    public final void requestStoragePermission() {
        // The storage write permission is only requested on API 28 and below; on newer versions it
        // is treated as granted without asking. The result arrives with request code 100.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            storagePermissionGranted = false;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        } else {
            storagePermissionGranted = true;
        }
    }

    public void threebutton_push(View view) {
        appendDigit(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View view) {
        appendDigit(getResources().getString(R.string.twoText));
    }

    public final String formatExpression(String inputString) {
        // When separators are disabled the input is returned exactly as given.
        if (commaAllowed) {
            String stringBuilder = "";
            StringBuilder builder = new StringBuilder("");
            // Split into alternating runs of number characters and other characters.
            for (String token : inputString.replace(commaSymbol, "").split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])")) {
                // Runs of digits and dots get separators and operators pass through unchanged, so
                // an expression like "12+3.5" keeps its order.
                if (token.matches("[0-9.]+")) {
                    builder.append(formatWithSeparators(token));
                } else if (token.matches("[0-9]+") && !token.contains(".")) {
                    builder.append(formatWithSeparators(token));
                } else {
                    builder.append(token);
                }
                stringBuilder = String.valueOf(builder);
            }
            return stringBuilder;
        } else {
            String myResult = inputString;
            return myResult;
        }

    }

    public void zerobutton_push(View view) {
        appendDigit(getResources().getString(R.string.zeroText));
    }

    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            mediaPlayer.start();
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, mediaPlayer, 15), 200L);
        }

        if (buttonVibrationEnabled) {
            // This vibrates even when system haptics are off, so the app's own vibration toggle is
            // the only switch.
            bannerContainer.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
