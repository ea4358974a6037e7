/*
 * Handles taps on the options of a dialog shown by UCCooking_3, with the integer passed to the
 * constructor choosing one action for the listener's whole lifetime. onClick sends codes 0 to 3 to
 * favourite slot 2, text sharing, image sharing and PDF sharing, and sends any other code to
 * favourite slot 1. Every handler reads and writes public fields of the host activity directly,
 * such as prefs, the seven result views and the storage permission flag, and every handler
 * dismisses the dialog. The image and PDF paths build a header in the activity's app_adv_layout,
 * then hand it to a task posted 100 ms later on the main looper.
 */
package app.listeners;


import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;

/**
 * A single click listener class that handles the options of the dialogs
 * shown in {@link UCCooking_3}. The option is selected by the type passed
 * to the constructor.
 */
public final class CookingDialogClickListener implements View.OnClickListener {

    // =====================================================================================
    // CONSTANTS & IDENTIFIERS
    // =====================================================================================

    // Saves the current screen as favourite button 2.
    private static final int TYPE_FAVORITE_SELECT = 0;

    // Shares the conversion results as plain text.
    private static final int TYPE_SHARE = 1;

    // Generates an image of the calculation to share.
    private static final int TYPE_SHARE_IMAGE = 2;

    // Generates PDF for selected cooking item.
    private static final int TYPE_PRINT_PDF = 3;

    // =====================================================================================
    // MEMBER FIELDS
    // =====================================================================================

    private final int type;
    /**
     * Host activity whose public fields and helpers every handler reads and changes. It must own
     * R.id.top_bar_button_2 and the share layouts, or findViewById returns null and the handler
     * fails.
     */
    private final UCCooking_3 activity;
    /**
     * Dialog that holds the clicked option. The share handlers dismiss it before any other work,
     * while the favourite handlers dismiss it last.
     */
    private final Dialog dialog;

    /**
     * The type is fixed here, so a dialog with several options needs one listener per option, each
     * built with its own code.
     */
    public CookingDialogClickListener(UCCooking_3 activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    // =====================================================================================
    // EVENT HANDLING
    // =====================================================================================

    @Override
    public void onClick(View v) {
        // Codes outside 0 to 3, including negative ones, fall to the default branch, which saves
        // favourite slot 1.
        switch (type) {
            case TYPE_FAVORITE_SELECT:
                handleFavoriteSelect();
                break;
            case TYPE_SHARE:
                handleShare();
                break;
            case TYPE_SHARE_IMAGE:
                handleShareImage();
                break;
            case TYPE_PRINT_PDF:
                handlePrintPdf();
                break;
            default:
                handleCalcFavorite();
                break;
        }
    }

    // =====================================================================================
    // ACTION HANDLERS (Extracted Logic)
    // =====================================================================================

    // Save favorite item 2 and update star icon
    private void handleFavoriteSelect() {
        activity.playClickFeedback();
        // Stores the activity's selectedActivity value under the slot-2 key using apply. apply
        // updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("2_favourite_button_st", activity.selectedActivity);
        editor.apply();
        ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        dialog.dismiss();
    }

    // Share result summary via intent
    private void handleShare() {
        dialog.dismiss();
        activity.playClickFeedback();
        // Any exception thrown while reading the views or starting the chooser is caught and
        // dropped, so a failed share shows the user nothing.
        try {
            // The result counts as empty when the first text view has no characters, or holds a
            // single character that is '0'. For example, "0" shows the toast, while "05" or "0.5"
            // goes on to share.
            if (activity.textOnePara.length() < 1 || (activity.textOnePara.length() == 1
                    && activity.textOnePara.getText().toString().contains("0"))) {
                Toast.makeText(activity, "Empty calculation", Toast.LENGTH_SHORT).show();
            } else {
                String shareBody_1 = "";
                // This array pairs index by index with the button array below. Position i in each
                // array is one unit: its label is on the button and its value is in the text view.
                TextView[] ALL_ANSWER_TEXT = { activity.textOnePara, activity.textTwoPara, activity.textThreePara, activity.textFourPara, activity.textFivePara, activity.textSixPara, activity.textSevenPara };
                Button[] ALL_ANSWER_BUTTON = { activity.buttonOnePara, activity.buttonTwoPara, activity.buttonThreePara, activity.buttonFourPara, activity.buttonFivePara, activity.buttonSixPara, activity.buttonSevenPara };
                // The loop covers exactly seven pairs, so both arrays must keep seven entries.
                // Each line reads label, " = ", value; for example, a button "Gram" with text
                // "250" gives "Gram = 250".
                for (int i = 0; i <= 6; i++) {
                    shareBody_1 += ALL_ANSWER_BUTTON[i].getText().toString() + " = " + ALL_ANSWER_TEXT[i].getText().toString() + "\n";
                }
                String shareSubject = "Cooking (Weight) unit conversion";
                // The final body is the subject, a blank line, the seven lines, two more line
                // breaks, and then the app name and link from string resources.
                shareBody_1 = shareSubject + "\n\n" + shareBody_1 + "\n\n" + activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.appname) + "\n");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody_1);
                // Wrapping the intent in a chooser shows the app picker every time instead of
                // using a remembered default target.
                activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
            }
        } catch (Exception e) {
            // No action
        }
    }

    // Generate and share an image of the calculation
    private void handleShareImage() {
        dialog.dismiss();
        // The permission flag is read straight after the request call. Whatever value it holds at
        // that moment decides between building the image and showing the permission toast.
        activity.requestStoragePermission();
        if (activity.storagePermissionGranted) {
            Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
            LinearLayout layout_share_all_linear_all = activity.findViewById(R.id.app_adv_layout);
            layout_share_all_linear_all.setVisibility(View.VISIBLE);
            // Clearing the container first means a repeated tap replaces the header instead of
            // stacking a second copy.
            layout_share_all_linear_all.removeAllViews();
            @SuppressLint("InflateParams") View share_layout_add = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
            layout_share_all_linear_all.addView(share_layout_add);
            ((ImageView) share_layout_add.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
            final TextView share_add_text_v_0 = share_layout_add.findViewById(R.id.share_add_text_v_0);
            final TextView share_add_text_v_1 = share_layout_add.findViewById(R.id.share_add_text_v_1);
            final TextView share_add_text_v_2 = share_layout_add.findViewById(R.id.share_add_text_v_2);
            // Only the light theme recolours the three header lines. In other themes they keep the
            // colours set in the inflated layout.
            if (activity.isLightTheme) {
                share_add_text_v_0.setTextColor(activity.getResources().getColor(R.color.black));
                share_add_text_v_1.setTextColor(activity.getResources().getColor(R.color.black));
                share_add_text_v_2.setTextColor(activity.getResources().getColor(R.color.black));
            }
            // This replaces the activity's prefs field with the "userdata" file, so later reads
            // through activity.prefs use that file. The name and contact lines fall back to "Name
            // :" and "CN :" when unset.
            activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
            share_add_text_v_0.setText(activity.prefs.getString("share_name_top_st", "Name :"));
            share_add_text_v_1.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
            share_add_text_v_2.setText(activity.getFormattedDate());
            Handler handler = new Handler(Looper.getMainLooper());
            // The 100 ms delay gives the main thread time to lay out the newly added header before
            // ScreenshotSaver, built with code 20, runs on the container.
            handler.postDelayed(new ScreenshotSaver(activity, layout_share_all_linear_all, 20), 100);
        } else {
            Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
        }
    }

    // Generate and share PDF of calculation
    private void handlePrintPdf() {
        dialog.dismiss();
        activity.requestStoragePermission();
        if (activity.storagePermissionGranted) {
            Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
            LinearLayout layout_share_all_linear_all = activity.findViewById(R.id.app_adv_layout);
            // Wraps share_all_linear_layout in a one-element array, which MassSharePdfTask
            // receives together with the header container.
            final LinearLayout[] layout = {activity.findViewById(R.id.share_all_linear_layout)};
            layout_share_all_linear_all.setVisibility(View.VISIBLE);
            layout_share_all_linear_all.removeAllViews();
            @SuppressLint("InflateParams") View share_layout_add = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
            layout_share_all_linear_all.addView(share_layout_add);
            ((ImageView) share_layout_add.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
            final TextView share_add_text_v_0 = share_layout_add.findViewById(R.id.share_add_text_v_0);
            final TextView share_add_text_v_1 = share_layout_add.findViewById(R.id.share_add_text_v_1);
            final TextView share_add_text_v_2 = share_layout_add.findViewById(R.id.share_add_text_v_2);
            if (activity.isLightTheme) {
                share_add_text_v_0.setTextColor(activity.getResources().getColor(R.color.black));
                share_add_text_v_1.setTextColor(activity.getResources().getColor(R.color.black));
                share_add_text_v_2.setTextColor(activity.getResources().getColor(R.color.black));
            }
            activity.prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
            share_add_text_v_0.setText(activity.prefs.getString("share_name_top_st", "Name :"));
            share_add_text_v_1.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
            share_add_text_v_2.setText(activity.getFormattedDate());
            // Adds 25 pixels of padding on each side of the content view before the task runs.
            // setPadding takes raw pixels, not dp.
            layout[0].setPadding(25, 25, 25, 25);
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The task is posted 100 ms later with code 2, after the header has been added
                    // and styled.
                    handler.postDelayed(new MassSharePdfTask(activity, layout, layout_share_all_linear_all, 2), 100);
        } else {
            Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
        }
    }

    // Save favorite item 1 and update star icon
    private void handleCalcFavorite() {
        // Follows the same steps as handleFavoriteSelect but saves under the slot-1 key. The star
        // icon it sets is still the one on R.id.top_bar_button_2.
        activity.playClickFeedback();
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("1_favourite_button_st", activity.selectedActivity);
        editor.apply();
        ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        dialog.dismiss();
    }
}
