/*
 * Handles clicks on the buttons of a dialog shown over MainActivity, and an index fixed at
 * construction chooses the action. Every index plays the tap cue and dismisses the dialog. Index 3
 * also finishes the activity. Index 4 saves a flag to the activity's preferences, opens the
 * applink string with ACTION_VIEW, and then finishes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class MainExitDialogClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final MainActivity activity;
    public final int index;
    public MainExitDialogClickListener(MainActivity a, Dialog d, int index) {
        this.index = index;
        activity=a;
        this.dialog=d;
    }
    @Override
    public final void onClick(View view) {
        switch (index)
        {
            case 0:
                activity.playTapCue();
                dialog.dismiss();
                break;
            case 1:
                activity.playTapCue();
                dialog.dismiss();
                break;
            case 2:
                activity.playTapCue();
                dialog.dismiss();
                break;
            case 3:
                activity.playTapCue();
                dialog.dismiss();
                activity.finish();
                break;
            case 4:
                // remember that the review was given, then open the store page
                activity.playTapCue();
                dialog.dismiss();
                // The field is set before it is written, so the value stored under "reviewdone_st"
                // is always true and the in-memory field matches it.
                activity.isResultShown = true;
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putBoolean("reviewdone_st", activity.isResultShown);
                editor.apply();
                // The cue plays a second time here, just before the link is opened.
                activity.playTapCue();
                activity.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.getResources().getString(R.string.applink))));
                // Finishing after startActivity closes MainActivity once the view for the link has
                // been started.
                activity.finish();
                break;
            // Indexes 0 to 2 and any unmatched index do the same thing: play the cue, then
            // dismiss.
            default:
                activity.playTapCue();
                dialog.dismiss();
                break;
        }
    }
}
