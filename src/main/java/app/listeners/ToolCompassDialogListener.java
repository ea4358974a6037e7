/*
 * Handles a click in one of the compass screen's dialogs, with mode fixed at construction. Mode 0
 * shares a recommendation text with the app link. Modes 1 and 2 check storage permission and post
 * an image or pdf task 100 ms later on the main looper. Mode 3 only closes, and 4 and the default
 * store selectedActivity as favourite 1 or 2 and fill the star icon. Every branch dismisses the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_compass;

/**
 * Click listener for the dialogs of {@link Tool_compass}; {@code mode} selects what the click does
 * (recommend the app, share as image, share as pdf, plain close, or one of the two favourite slots).
 */
public final class ToolCompassDialogListener implements View.OnClickListener {

    public final Tool_compass compass;
    public final Dialog dialog;
    public final int mode;

    public ToolCompassDialogListener(Tool_compass compass, Dialog dialog, int mode) {
        this.mode = mode;
        this.compass = compass;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                compass.playClickFeedback();
                // Exceptions from building the intent or starting the chooser are caught and
                // ignored, so a failed share shows nothing.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    // Share app
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "\t\n" + compass.getResources().getString(R.string.appname));
                    // The text is the recommendation string and then the app link, each followed
                    // by a blank line; this branch needs no storage permission.
                    String exampleText = "\n" + compass.getResources().getString(R.string.recommandingtext) + "\n\n";
                    String shareText = exampleText + compass.getResources().getString(R.string.applink) + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    compass.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception ignored) {
                }
                break;

            case 1:
                dialog.dismiss();
                // storagePermissionGranted is read right after the request; the task is posted
                // only if it is true then, otherwise a toast is shown.
                compass.requestStoragePermission();
                if (compass.storagePermissionGranted) {
                    Toast.makeText(compass, "Generating image", Toast.LENGTH_SHORT).show();
                    Handler handler3 = new Handler(Looper.getMainLooper());
                    // ToolActionTask gets 7 and the screen; unlike the pdf branch, no layout is
                    // prepared here.
                    handler3.postDelayed(new ToolActionTask(7, compass), 100);
                } else {
                    Toast.makeText(compass, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();

                }
                break;

            case 2:
                dialog.dismiss();
                compass.requestStoragePermission();
                if (compass.storagePermissionGranted) {
                    Toast.makeText(compass, "Generating pdf", Toast.LENGTH_SHORT).show();
                    // A one-element array holds stopwatch_lscrolllayout, padded 25 px on each
                    // side, as the only page for the task.
                    ConstraintLayout[] layouts2 = new ConstraintLayout[1];
                    layouts2[0] = (ConstraintLayout) compass.findViewById(R.id.stopwatch_lscrolllayout);
                    // Preferences are reloaded from the private userdata file before the task is
                    // scheduled.
                    compass.preferences = compass.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    layouts2[0].setPadding(25, 25, 25, 25);
                    Handler handler4 = new Handler(Looper.getMainLooper());
                    // LayoutImageShareTask receives the screen, the page array and 24.
                    handler4.postDelayed(new LayoutImageShareTask(compass, layouts2, 24), 100);
                } else {
                    Toast.makeText(compass, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                compass.playClickFeedback();
                dialog.dismiss();
                break;

            // Slots are the reverse of DialogActionListener: here 4 writes slot 1, and the
            // default, reached by every value outside 0 to 4, writes slot 2.
            case 4:
                compass.playClickFeedback();
                SharedPreferences.Editor editor6 = compass.preferences.edit();
                editor6.putInt("1_favourite_button_st", compass.selectedActivity);
                editor6.apply();
                ImageView imageView2 = compass.findViewById(R.id.top_bar_button_2);
                imageView2.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;

            default:
                compass.playClickFeedback();
                SharedPreferences.Editor editor7 = compass.preferences.edit();
                editor7.putInt("2_favourite_button_st", compass.selectedActivity);
                editor7.apply();
                ImageView imageView3 = compass.findViewById(R.id.top_bar_button_2);
                imageView3.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }
}
