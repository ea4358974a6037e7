/*
 * Saves the protractor's selected tool number as a favourite when a dialog button is clicked.
 * Index 0 writes it under "1_favourite_button_st" and any other index under
 * "2_favourite_button_st", both in the screen's userdata preferences. Each click also plays the
 * button sound, fills the top bar star icon and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_protractor;

public final class ProtractorFavouriteListener implements View.OnClickListener {
    public final int index;
    public final Tool_protractor protractor;
    public final Dialog dialog;

    public ProtractorFavouriteListener(Tool_protractor protractor, Dialog dialog, int i) {
        index = i;
        this.protractor = protractor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                final int INITIAL_ZERO = Tool_protractor.timetowait_infeetsecond;
                protractor.playButtonSound();
                // Stores activitynumberselected as it is at click time, so a later change on the
                // screen does not alter the saved favourite.
                SharedPreferences.Editor e = protractor.userdata.edit();
                e.putInt("1_favourite_button_st", protractor.activitynumberselected);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the dismiss below does not wait on storage.
                e.apply();
                ((ImageView) protractor.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            default:
                final int INITIAL_ZERO1 = Tool_protractor.timetowait_infeetsecond;
                protractor.playButtonSound();
                SharedPreferences.Editor e2 = protractor.userdata.edit();
                e2.putInt("2_favourite_button_st", protractor.activitynumberselected);
                e2.apply();
                ((ImageView) protractor.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
        }


    }
}
