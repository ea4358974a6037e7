package com.nordanex.smartcalculatorallinonecalculator;

import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import app.base.m_2;

import r5.l_2;

import z.d_2;

public class Engineer_brick_work extends m_2
        implements AdapterView.OnItemSelectedListener {

    public RelativeLayout bannerLayout;
    public boolean buttonSoundOn = false, buttonVibrationOn = false, autoSave = true;

    public boolean hasResult;
    // Request code for the storage permission request
    private static final int REQUEST_STORAGE_PERMISSION = 100;


    public final void requestStoragePermission() {
        // The request is made only on API 28 or lower when the permission is denied. In that case
        // hasResult stays false until an answer arrives. Otherwise hasResult is set true at once.
        if (Build.VERSION.SDK_INT <= 28
                && d_2.a(this,
                "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {

            hasResult = false;

            // Request the permission.
            d_2.d(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    REQUEST_STORAGE_PERMISSION);
        } else {
            hasResult = true;
        }
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
    }

    public final String convertNumbers(String num) {
        //converting numbers into traditional numbers
        if (!autoSave) return num;

        // Commas are stripped, then the text is split wherever a digit-or-dot run meets any other
        // character, so "1,234+5.6" becomes "1234", "+", "5.6". Each numeric run goes through
        // formatNumber and operators pass through unchanged.
        String[] strings = num.replace(",", "")
                .split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

        StringBuilder b = new StringBuilder("");
        for (String string : strings) {
            b.append((string.matches("[0-9.]+")) ? formatNumber(string) : (string.matches("[0-9]+") &&
                    !string.contains(".")) ? formatNumber(string) : string);
        }
        return String.valueOf(b);
    }

    public final void playClickFeedback() {
        if (buttonSoundOn) {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();

            // The player is handed on after 200 ms.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new l_2(this, mp,
                            27), 200);
        }
        if (buttonVibrationOn) {
            // FLAG_IGNORE_GLOBAL_SETTING vibrates even when system haptics are off. bannerLayout
            // must be non-null here.
            bannerLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
    }

}
