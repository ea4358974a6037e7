/*
 * Carries out the option picked in the stopwatch screen's share dialog. It can save the screen to
 * a favourite slot, share the time and laps as text, or prepare a header and post a delayed image
 * or PDF export. Each instance performs one action fixed by its selector. Each share path that
 * goes ahead calls pauseTimer on the screen before reading or preparing its views. The branches
 * read and change Tool_stopwatch fields directly (its prefs object, permission, lap and dark-mode
 * flags, timer texts and layout containers), and the posted exporters pick up the views in that
 * state.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;

public final class ShareOptionClickListener implements View.OnClickListener {
    /**
     * Branch key for onClick: 0 favourite slot one, 1 favourite slot two, 2 text share, 3 image
     * export, and any other value PDF export.
     */
    public final int selector;
    public final Tool_stopwatch activity;
    public final Dialog dialog;

    public ShareOptionClickListener(Tool_stopwatch activity, Dialog dialog, int selector) {
        this.selector = selector; this.activity = activity; this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i;
        String str;
        switch (selector) {
            case 0:
                int favouriteOneDefault = Tool_stopwatch.DEFAULT_INT;
                activity.playClickFeedback();
                // Slot one stores selectedActivityNumber under "1_favourite_button_st". apply
                // queues the write, and the top-bar star is filled at once.
                SharedPreferences.Editor edit = activity.prefs.edit();
                edit.putInt("1_favourite_button_st", activity.selectedActivityNumber);
                edit.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 1:
                int favouriteTwoDefault = Tool_stopwatch.DEFAULT_INT;
                activity.playClickFeedback();
                // Same as slot one, but under the "2_favourite_button_st" key.
                SharedPreferences.Editor edit2 = activity.prefs.edit();
                edit2.putInt("2_favourite_button_st", activity.selectedActivityNumber);
                edit2.apply();
                ((ImageView) activity.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                int textShareDefault = Tool_stopwatch.DEFAULT_INT;
                activity.playClickFeedback();
                // Exceptions from pausing, reading views or starting the chooser are caught and
                // dropped, so a failed text share does nothing further.
                try {
                    activity.pauseTimer();
                    // The three lap column titles are read from the screen and joined with "  |  "
                    // to head the lap list.
                    TextView textView = (TextView) activity.findViewById(R.id.lap_title_text_0);
                    TextView textView2 = (TextView) activity.findViewById(R.id.lap_title_text_1);
                    TextView textView3 = (TextView) activity.findViewById(R.id.lap_title_text_2);
                    StringBuilder sb = new StringBuilder();
                    sb.append("--------------------\n\n");
                    sb.append("Stopwatch time =  ").append(activity.timerText.getText().toString());
                    // With an empty lapLog only the stopwatch time is sent; otherwise the current
                    // lap time, the column titles and the whole lap log follow. For example, with
                    // no laps and a timer showing 00:01:05, the text is dashes, a blank line and
                    // "Stopwatch time =  00:01:05", followed by the footer.
                    if (activity.lapLog.length() == 0) {
                        str = sb.toString();
                    } else {
                        str = sb.toString() + "\n\nCurrent lap time =  " + activity.currentLapText.getText().toString() + "\n\n" + textView.getText().toString() + "  |  " + textView2.getText().toString() + "  |  " + textView3.getText().toString() + "  |  \n\n" + activity.lapLog;
                    }
                    // A footer of dashes, the app name and the app link closes every text share,
                    // with or without laps.
                    String str2 = str + "\n--------------------\n" + activity.getResources().getString(R.string.appname) + "\n" + activity.getResources().getString(R.string.applink);
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.appname) + "\n");
                    intent2.putExtra("android.intent.extra.TEXT", str2);
                    activity.startActivity(Intent.createChooser(intent2, "choose one"));
                } catch (Exception e) {
                }
                break;
            case 3:
                dialog.dismiss();
                int imageShareDefault = Tool_stopwatch.DEFAULT_INT;
                // storagePermissionGranted is checked straight after requestStoragePermission.
                // Only if it is already true does the export go ahead; otherwise a toast asks for
                // permission and pauseTimer is not called.
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    activity.pauseTimer();
                    Toast.makeText(activity, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Clearing app_adv_layout first keeps a single header even after repeated
                    // exports.
                    linearLayout.removeAllViews();
                    View inflate = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // When darkMode is true the three header lines get black text; otherwise they
                    // keep the layout's colour.
                    if (activity.darkMode) {
                        textView4.setTextColor(activity.getResources().getColor(R.color.black));
                        textView5.setTextColor(activity.getResources().getColor(R.color.black));
                        textView6.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                    // This also rebinds activity.prefs to "userdata", so
                    // later reads and writes through prefs, including the favourite keys, use that
                    // file.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    activity.prefs = sharedPreferences;
                    // Name and contact fall back to "Name :" and "CN :" if nothing was saved; the
                    // date line comes from currentDateString.
                    textView4.setText(sharedPreferences.getString("share_name_top_st", "Name :"));
                    textView5.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                    textView6.setText(activity.currentDateString());
                    // Posting 100 ms later on the main looper lets the inflated header be laid out
                    // before ScreenshotSaver runs. Only the header container is handed over.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(activity, linearLayout, 2), 100);
                    break;
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                dialog.dismiss();
                int pdfShareDefault = Tool_stopwatch.DEFAULT_INT;
                activity.requestStoragePermission();
                if (activity.storagePermissionGranted) {
                    activity.pauseTimer();
                    Toast.makeText(activity, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = (LinearLayout) activity.findViewById(R.id.app_adv_layout);
                    // hasLaps decides which page containers go to the PDF exporter: pdf_part_0 and
                    // pdf_part_1 with laps, or pdf_part_0 alone without. The exporter's selector
                    // is 0 or 1 to match.
                    if (activity.hasLaps) {
                        LinearLayout[] linearLayoutArr = {(LinearLayout) activity.findViewById(R.id.pdf_part_0), (LinearLayout) activity.findViewById(R.id.pdf_part_1)};
                        linearLayout2.setVisibility(View.VISIBLE);
                        linearLayout2.removeAllViews();
                        // The header is prepared exactly as in the image branch, into the same
                        // app_adv_layout container.
                        View inflate2 = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                        linearLayout2.addView(inflate2);
                        ((ImageView) inflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                        TextView textView7 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                        TextView textView8 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                        TextView textView9 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                        if (activity.darkMode) {
                            textView7.setTextColor(activity.getResources().getColor(R.color.black));
                            textView8.setTextColor(activity.getResources().getColor(R.color.black));
                            textView9.setTextColor(activity.getResources().getColor(R.color.black));
                        }
                        SharedPreferences sharedPreferences2 = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                        activity.prefs = sharedPreferences2;
                        textView7.setText(sharedPreferences2.getString("share_name_top_st", "Name :"));
                        textView8.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                        textView9.setText(activity.currentDateString());
                        // Each page container gets 25 px padding on every side before export; the
                        // loop bound of 2 matches the two-element array.
                        for (i = 0; i < 2; i++) {
                            linearLayoutArr[i].setPadding(25, 25, 25, 25);
                        }
                        // This is delayed by 100 ms like the other exports, so the header and
                        // padding changes are laid out before StopwatchPdfExporter reads the
                        // views.
                        new Handler(Looper.getMainLooper()).postDelayed(new StopwatchPdfExporter(activity, linearLayoutArr, linearLayout2, 0), 100);
                        break;
                    } else {
                        // Without laps only the first page container is exported, so only that
                        // container is padded.
                        LinearLayout[] linearLayoutArr2 = {(LinearLayout) activity.findViewById(R.id.pdf_part_0)};
                        linearLayout2.setVisibility(View.VISIBLE);
                        linearLayout2.removeAllViews();
                        View inflate3 = activity.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                        linearLayout2.addView(inflate3);
                        ((ImageView) inflate3.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                        TextView textView10 = (TextView) inflate3.findViewById(R.id.share_add_text_v_0);
                        TextView textView11 = (TextView) inflate3.findViewById(R.id.share_add_text_v_1);
                        TextView textView12 = (TextView) inflate3.findViewById(R.id.share_add_text_v_2);
                        if (activity.darkMode) {
                            textView10.setTextColor(activity.getResources().getColor(R.color.black));
                            textView11.setTextColor(activity.getResources().getColor(R.color.black));
                            textView12.setTextColor(activity.getResources().getColor(R.color.black));
                        }
                        SharedPreferences sharedPreferences3 = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                        activity.prefs = sharedPreferences3;
                        textView10.setText(sharedPreferences3.getString("share_name_top_st", "Name :"));
                        textView11.setText(activity.prefs.getString("share_contact_top_st", "CN :"));
                        textView12.setText(activity.currentDateString());
                        linearLayoutArr2[0].setPadding(25, 25, 25, 25);
                        new Handler(Looper.getMainLooper()).postDelayed(new StopwatchPdfExporter(activity, linearLayoutArr2, linearLayout2, 1), 100);
                        break;
                    }
                } else {
                    Toast.makeText(activity, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
