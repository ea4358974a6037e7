/*
 * Runs a two-page tip dialog on the itemwise billing screen. The first click, while shownState[0]
 * is 0, turns to a second page. It swaps the tip image, tints the arrow, hides two rows, replaces
 * the three texts, counts and saves the tip-3 view and scrolls to the end. Any later click closes
 * the dialog and counts and saves a tip-0 view. The counters are one-element arrays shared with
 * the caller and changed in place, so the caller sees each increment.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.R;
import app.util.ExportUtils;

public final class BillingTipListener implements View.OnClickListener {
    public final Fina_Billing_Itemwise itemwise;
    public final Dialog dialog;
    /**
     * Only whether shownState[0] is 0 matters. After the first click it is 1, so the second click
     * takes the closing branch.
     */
    public final int[] shownState;
    /**
     * The caller loads these counters and owns them. This listener increments them and writes them
     * back through editor.
     */
    public final int[] countTip0;
    public final int[] countTip3;
    public final SharedPreferences.Editor editor;
    public final ScrollView scrollView;
    public final ImageView tipImage;
    public final ImageView arrowImage;
    public final TextView firstText, secondText, thirdText;

    public BillingTipListener(Fina_Billing_Itemwise itemwise,
                              int[] shownState, Dialog dialog,
                              ImageView tipImage, ImageView arrowImage,
                              TextView firstText, TextView secondText, TextView thirdText,
                              int[] countTip3, SharedPreferences.Editor editor,
                              ScrollView scrollView, int[] countTip0) {
        this.itemwise = itemwise;
        this.dialog = dialog;
        this.shownState = shownState;
        this.countTip0 = countTip0;
        this.countTip3 = countTip3;
        this.editor = editor;
        this.scrollView = scrollView;
        this.tipImage = tipImage;
        this.arrowImage = arrowImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void onClick(View v) {
        final int DEFAULT = Fina_Billing_Itemwise.DEFAULT_STATE;
        final int COUNT = 0;
        final Fina_Billing_Itemwise c = this.itemwise;
        c.playFeedback();
        if (this.shownState[COUNT] == 0) {
            this.shownState[COUNT]++;
            // The rows are looked up in the dialog's own views, not the activity's.
            TableRow thirdLayout = this.dialog.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow firstLayout = this.dialog.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow secondLayout = this.dialog.findViewById(R.id.bottom_welcome_tbr_3);
            // Switch the tip image and the tinted arrow
            tipImage.setImageResource(R.drawable.tip_image_textture_5);
            arrowImage.setImageResource(R.drawable.pro_arrow_texture);
            // The arrow tint comes from the screen's themeTints[1].
            arrowImage.setImageTintList(c.themeTints[1]);
            // Hide secondary and tertiary layouts
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);

            // Retrieve and set the first text
            String firstText_33 = c.getResources().getString(R.string.tip_text_35);
            firstText.setText(firstText_33);

            // Retrieve and set the second text
            String firstText_32 = c.getResources().getString(R.string.tip_text_34);
            secondText.setText(firstText_32);

            // Retrieve and set the third text
            String firstText_3 = c.getResources().getString(R.string.tip_text_31);
            thirdText.setText(firstText_3);

            // Increment the tip counter and save it to preferences
            countTip3[COUNT] = countTip3[COUNT] + 1;
            editor.putInt("bottom_tip_3_count_st", countTip3[COUNT]);
            editor.apply();

            // Scroll to the bottom of the scroll view
            scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
        } else {
            // Dismiss the dialog
            this.dialog.dismiss();
            // Increment the tip counter and save it to preferences
            countTip0[COUNT]++;
            // Saved under its own key, separate from the tip-3 counter, with the same shared
            // editor.
            editor.putInt("bottom_tip_0_count_st", countTip0[COUNT]);
            editor.apply();
        }
    }
}
