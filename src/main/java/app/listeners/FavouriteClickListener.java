/*
 * Saves the FinaGstComplex screen's selected activity number as a favourite, marks the top bar
 * star and then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Click handler for the favourite picker dialog on the FinaGstComplex screen. The mode picks which
 * favourite slot receives activity.selectiedActivityNumber.
 */
public final class FavouriteClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; onClick tells only 0 apart from every other value.
     */
    public final int mode;
    public final com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex activity;
    public final Dialog dialog;

    public FavouriteClickListener(com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 0: store as first favourite, otherwise as second favourite
        switch (this.mode) {
            case 0: {

                int version = com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex.DEFAULT_STATE;
                activity.playClickFeedback();

                // apply() updates the in-memory preferences immediately and writes to disk in the
                // background, so the icon below changes without waiting for the write.
                SharedPreferences.Editor favouriteEdit = activity.userDataPreferences.edit();
                favouriteEdit.putInt("1_favourite_button_st", activity.selectiedActivityNumber);
                favouriteEdit.apply();

                // Both branches fill the same top_bar_button_2 icon, whichever slot was written.
                ImageView imThis = activity.findViewById(R.id.top_bar_button_2);
                imThis.setImageResource(R.drawable.star_fill);
                // The dialog is dismissed only after the preference and the icon have been
                // updated.
                dialog.dismiss();
                break;
            }
            default: {

                int version = com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex.DEFAULT_STATE;
                activity.playClickFeedback();

                SharedPreferences.Editor favouriteEdit = activity.userDataPreferences.edit();
                favouriteEdit.putInt("2_favourite_button_st", activity.selectiedActivityNumber);
                favouriteEdit.apply();

                ImageView imThis = activity.findViewById(R.id.top_bar_button_2);
                imThis.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
        }
    }
}
