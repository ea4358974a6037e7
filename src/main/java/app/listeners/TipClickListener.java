/*
 * Handles taps on a bottom tip dialog shown by one of several calculator screens, and category
 * picks which screen. The first tap plays the screen's feedback, hides three table rows, swaps the
 * arrow drawable and its tint, replaces the title and body, counts the page in preferences and
 * scrolls to the end. Any later tap dismisses the dialog and counts that instead. Counters live in
 * one-element arrays shared with the caller, so the caller sees each increment.
 */
package app.listeners;

import app.base.BaseActivity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.R;
import app.util.ExportUtils;

// The first tap switches the tip dialog to its second page; a later tap closes it.
public final class TipClickListener implements View.OnClickListener {

    /**
     * One-element arrays act as counters shared with the code that built this listener. tip0Count
     * counts dismissals and tip1Count counts switches to the second page, and each new value is
     * also put into preferences.
     */
    public final int[] tip0Count, tip1Count;
    /**
     * Cast in onClick to the screen class that matches category, so a mismatched pair throws
     * ClassCastException on the first tap.
     */
    public final BaseActivity activity;
    /**
     * Each count change is put and applied through this editor, and apply writes to disk
     * asynchronously, so the stored value may land after onClick returns.
     */
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Its layout must contain the three bottom_welcome rows, or findViewById returns null and the
     * setVisibility calls throw.
     */
    public final Dialog dialog;
    public final ImageView arrowImage;
    public final ScrollView scrollView;
    public final TextView titleText, bodyText;
    /**
     * Only its zero or non-zero state matters. At zero the tap shows the second page and raises it
     * to 1, so every later tap takes the dismiss path. If the caller passes it above zero, the
     * first tap already dismisses.
     */
    public final int[] visitCount;
    /**
     * Values 0 to 6 select Engineer_area, Engineer_concrete, Engineer_filling, Engineer_rcc,
     * Engineer_rcc_weight, Engineer_triangle_calculator and Engineer_volume in that order, and any
     * other value selects Fina_cash.
     */
    public final int category;

    @Override
    public final void onClick(View v) {
        // All branches take the same steps. They differ only in the cast, the feedback method, the
        // tint array field, and, in the default branch, the title string and preference key, so a
        // change to the flow must be copied into every branch.
        switch (category) {
            case 0: {
                Engineer_area act = (Engineer_area) activity;
                // Feedback plays before the visit check, so the dismissing tap gets it too.
                act.playFeedback();
                // Trace: visitCount [0] switches the page and becomes [1], and the next tap finds
                // [1] and dismisses.
                if (visitCount[0] == 0) {
                    // Raised before any view work, so a second tap during the scroll animation
                    // already takes the dismiss path.
                    visitCount[0]++;
                    // Looked up on each switching tap rather than held in fields; these three rows
                    // are the ones hidden on the second page.
                    TableRow top = dialog.findViewById(R.id.bottom_welcome_tbr_1);
                    TableRow bottom1 = dialog.findViewById(R.id.bottom_welcome_tbr_2);
                    TableRow bottom2 = dialog.findViewById(R.id.bottom_welcome_tbr_3);
                    // The new drawable is set first and then tinted with entry 1 of the screen's
                    // color state list array, which must therefore hold at least two entries.
                    arrowImage.setImageResource(R.drawable.pro_arrow_texture);
                    arrowImage.setImageTintList(act.colorStateLists[1]);
                    // GONE rather than INVISIBLE, so the hidden rows take no layout space.
                    top.setVisibility(View.GONE);
                    bottom1.setVisibility(View.GONE);
                    bottom2.setVisibility(View.GONE);
                    // Categories 0 to 6 use tip_text_32 as the title, the default branch uses
                    // tip_text_36, and every branch uses tip_text_31 as the body.
                    titleText.setText(act.getResources().getString(R.string.tip_text_32));
                    bodyText.setText(act.getResources().getString(R.string.tip_text_31));
                    // Trace: tip1Count [4] becomes [5], and 5 is put under bottom_tip_1_count_st
                    // and applied.
                    tip1Count[0]++;
                    prefsEditor.putInt("bottom_tip_1_count_st", tip1Count[0]);
                    prefsEditor.apply();
                    // The target is the bottom edge of the content child, the end of the content.
                    // ScrollView clamps the target to its own scroll range.
                    scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                } else {
                    // Every category stores the dismissal count under the same key,
                    // bottom_tip_0_count_st.
                    dialog.dismiss();
                    // Trace: tip0Count [2] becomes [3], and 3 is written to preferences.
                    tip0Count[0]++;
                    prefsEditor.putInt("bottom_tip_0_count_st", tip0Count[0]);
                    prefsEditor.apply();
                }
                break;
            }
            // Category 1 needs an Engineer_concrete and reads entry 1 of its tintColors array.
            // Otherwise it matches category 0, key included.
            case 1: {
                Engineer_concrete act = (Engineer_concrete) activity;
                act.playClickFeedback();
                if (visitCount[0] == 0) {
                    visitCount[0]++;
                    TableRow top = dialog.findViewById(R.id.bottom_welcome_tbr_1);
                    TableRow bottom1 = dialog.findViewById(R.id.bottom_welcome_tbr_2);
                    TableRow bottom2 = dialog.findViewById(R.id.bottom_welcome_tbr_3);
                    arrowImage.setImageResource(R.drawable.pro_arrow_texture);
                    arrowImage.setImageTintList(act.tintColors[1]);
                    top.setVisibility(View.GONE);
                    bottom1.setVisibility(View.GONE);
                    bottom2.setVisibility(View.GONE);
                    titleText.setText(act.getResources().getString(R.string.tip_text_32));
                    bodyText.setText(act.getResources().getString(R.string.tip_text_31));
                    tip1Count[0]++;
                    prefsEditor.putInt("bottom_tip_1_count_st", tip1Count[0]);
                    prefsEditor.apply();
                    scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                } else {
                    dialog.dismiss();
                    tip0Count[0]++;
                    prefsEditor.putInt("bottom_tip_0_count_st", tip0Count[0]);
                    prefsEditor.apply();
                }
                break;
            }
            // Category 2 needs an Engineer_filling, whose feedback call is playButtonFeedback and
            // whose tints come from colorStates.
            case 2: {
                Engineer_filling act = (Engineer_filling) activity;
                act.playButtonFeedback();
                if (visitCount[0] == 0) {
                    visitCount[0]++;
                    TableRow top = dialog.findViewById(R.id.bottom_welcome_tbr_1);
                    TableRow bottom1 = dialog.findViewById(R.id.bottom_welcome_tbr_2);
                    TableRow bottom2 = dialog.findViewById(R.id.bottom_welcome_tbr_3);
                    arrowImage.setImageResource(R.drawable.pro_arrow_texture);
                    arrowImage.setImageTintList(act.colorStates[1]);
                    top.setVisibility(View.GONE);
                    bottom1.setVisibility(View.GONE);
                    bottom2.setVisibility(View.GONE);
                    titleText.setText(act.getResources().getString(R.string.tip_text_32));
                    bodyText.setText(act.getResources().getString(R.string.tip_text_31));
                    tip1Count[0]++;
                    prefsEditor.putInt("bottom_tip_1_count_st", tip1Count[0]);
                    prefsEditor.apply();
                    scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                } else {
                    dialog.dismiss();
                    tip0Count[0]++;
                    prefsEditor.putInt("bottom_tip_0_count_st", tip0Count[0]);
                    prefsEditor.apply();
                }
                break;
            }
            // Category 3 needs an Engineer_rcc and tints the arrow from entry 1 of themeTints.
            case 3: {
                Engineer_rcc act = (Engineer_rcc) activity;
                act.playClickFeedback();
                if (visitCount[0] == 0) {
                    visitCount[0]++;
                    TableRow top = dialog.findViewById(R.id.bottom_welcome_tbr_1);
                    TableRow bottom1 = dialog.findViewById(R.id.bottom_welcome_tbr_2);
                    TableRow bottom2 = dialog.findViewById(R.id.bottom_welcome_tbr_3);
                    arrowImage.setImageResource(R.drawable.pro_arrow_texture);
                    arrowImage.setImageTintList(act.themeTints[1]);
                    top.setVisibility(View.GONE);
                    bottom1.setVisibility(View.GONE);
                    bottom2.setVisibility(View.GONE);
                    titleText.setText(act.getResources().getString(R.string.tip_text_32));
                    bodyText.setText(act.getResources().getString(R.string.tip_text_31));
                    tip1Count[0]++;
                    prefsEditor.putInt("bottom_tip_1_count_st", tip1Count[0]);
                    prefsEditor.apply();
                    scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                } else {
                    dialog.dismiss();
                    tip0Count[0]++;
                    prefsEditor.putInt("bottom_tip_0_count_st", tip0Count[0]);
                    prefsEditor.apply();
                }
                break;
            }
            // Category 4 needs an Engineer_rcc_weight and, like category 2, reads colorStates.
            case 4: {
                Engineer_rcc_weight act = (Engineer_rcc_weight) activity;
                act.playClickFeedback();
                if (visitCount[0] == 0) {
                    visitCount[0]++;
                    TableRow top = dialog.findViewById(R.id.bottom_welcome_tbr_1);
                    TableRow bottom1 = dialog.findViewById(R.id.bottom_welcome_tbr_2);
                    TableRow bottom2 = dialog.findViewById(R.id.bottom_welcome_tbr_3);
                    arrowImage.setImageResource(R.drawable.pro_arrow_texture);
                    arrowImage.setImageTintList(act.colorStates[1]);
                    top.setVisibility(View.GONE);
                    bottom1.setVisibility(View.GONE);
                    bottom2.setVisibility(View.GONE);
                    titleText.setText(act.getResources().getString(R.string.tip_text_32));
                    bodyText.setText(act.getResources().getString(R.string.tip_text_31));
                    tip1Count[0]++;
                    prefsEditor.putInt("bottom_tip_1_count_st", tip1Count[0]);
                    prefsEditor.apply();
                    scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                } else {
                    dialog.dismiss();
                    tip0Count[0]++;
                    prefsEditor.putInt("bottom_tip_0_count_st", tip0Count[0]);
                    prefsEditor.apply();
                }
                break;
            }
            // Category 5 needs an Engineer_triangle_calculator; it uses playButtonFeedback and the
            // _startColors array.
            case 5: {
                Engineer_triangle_calculator act = (Engineer_triangle_calculator) activity;
                act.playButtonFeedback();
                if (visitCount[0] == 0) {
                    visitCount[0]++;
                    TableRow top = dialog.findViewById(R.id.bottom_welcome_tbr_1);
                    TableRow bottom1 = dialog.findViewById(R.id.bottom_welcome_tbr_2);
                    TableRow bottom2 = dialog.findViewById(R.id.bottom_welcome_tbr_3);
                    arrowImage.setImageResource(R.drawable.pro_arrow_texture);
                    arrowImage.setImageTintList(act._startColors[1]);
                    top.setVisibility(View.GONE);
                    bottom1.setVisibility(View.GONE);
                    bottom2.setVisibility(View.GONE);
                    titleText.setText(act.getResources().getString(R.string.tip_text_32));
                    bodyText.setText(act.getResources().getString(R.string.tip_text_31));
                    tip1Count[0]++;
                    prefsEditor.putInt("bottom_tip_1_count_st", tip1Count[0]);
                    prefsEditor.apply();
                    scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                } else {
                    dialog.dismiss();
                    tip0Count[0]++;
                    prefsEditor.putInt("bottom_tip_0_count_st", tip0Count[0]);
                    prefsEditor.apply();
                }
                break;
            }
            // Category 6 needs an Engineer_volume and, like category 1, reads tintColors.
            case 6: {
                Engineer_volume act = (Engineer_volume) activity;
                act.playClickFeedback();
                if (visitCount[0] == 0) {
                    visitCount[0]++;
                    TableRow top = dialog.findViewById(R.id.bottom_welcome_tbr_1);
                    TableRow bottom1 = dialog.findViewById(R.id.bottom_welcome_tbr_2);
                    TableRow bottom2 = dialog.findViewById(R.id.bottom_welcome_tbr_3);
                    arrowImage.setImageResource(R.drawable.pro_arrow_texture);
                    arrowImage.setImageTintList(act.tintColors[1]);
                    top.setVisibility(View.GONE);
                    bottom1.setVisibility(View.GONE);
                    bottom2.setVisibility(View.GONE);
                    titleText.setText(act.getResources().getString(R.string.tip_text_32));
                    bodyText.setText(act.getResources().getString(R.string.tip_text_31));
                    tip1Count[0]++;
                    prefsEditor.putInt("bottom_tip_1_count_st", tip1Count[0]);
                    prefsEditor.apply();
                    scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                } else {
                    dialog.dismiss();
                    tip0Count[0]++;
                    prefsEditor.putInt("bottom_tip_0_count_st", tip0Count[0]);
                    prefsEditor.apply();
                }
                break;
            }
            // Any category outside 0 to 6 lands here, negative values included, so activity must
            // then be a Fina_cash.
            default: {
                Fina_cash act = (Fina_cash) activity;
                act.playClickFeedback();
                if (visitCount[0] == 0) {
                    visitCount[0]++;
                    TableRow top = dialog.findViewById(R.id.bottom_welcome_tbr_1);
                    TableRow bottom1 = dialog.findViewById(R.id.bottom_welcome_tbr_2);
                    TableRow bottom2 = dialog.findViewById(R.id.bottom_welcome_tbr_3);
                    arrowImage.setImageResource(R.drawable.pro_arrow_texture);
                    arrowImage.setImageTintList(act.themeColorStates[1]);
                    top.setVisibility(View.GONE);
                    bottom1.setVisibility(View.GONE);
                    bottom2.setVisibility(View.GONE);
                    // Only this branch shows tip_text_36 as the title.
                    titleText.setText(act.getResources().getString(R.string.tip_text_36));
                    bodyText.setText(act.getResources().getString(R.string.tip_text_31));
                    tip1Count[0]++;
                    // Uses bottom_tip_4_count_st instead of the bottom_tip_1_count_st key of
                    // categories 0 to 6, while the value still comes from the shared tip1Count
                    // array.
                    prefsEditor.putInt("bottom_tip_4_count_st", tip1Count[0]);
                    prefsEditor.apply();
                    scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                } else {
                    // The dismiss path here is identical to every other category's.
                    dialog.dismiss();
                    tip0Count[0]++;
                    prefsEditor.putInt("bottom_tip_0_count_st", tip0Count[0]);
                    prefsEditor.apply();
                }
            }
        }
    }

    /**
     * Only references are stored, so the arrays, editor, dialog and views the listener changes are
     * the caller's own objects.
     */
    public TipClickListener(BaseActivity activity,
                            int[] visitCount,
                            Dialog dialog, ImageView arrowImage,
                            TextView titleText, TextView bodyText,
                            int[] tip1Count,
                            SharedPreferences.Editor prefsEditor,
                            ScrollView scrollView,
                            int[] tip0Count,
                            int category) {
        this.category = category;
        this.activity = activity;
        this.visitCount = visitCount;
        this.dialog = dialog;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.tip1Count = tip1Count;
        this.prefsEditor = prefsEditor;
        this.scrollView = scrollView;
        this.tip0Count = tip0Count;
    }
}
