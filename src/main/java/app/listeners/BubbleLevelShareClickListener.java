/*
 * Carries out one option of the bubble level screen's share dialog. Depending on the selector
 * fixed at construction, a tap does one of three things: it shares a plain-text recommendation, it
 * prepares a name/contact/date header and posts a delayed image or PDF export, or it records the
 * screen as a favourite. All state it reads or changes lives on the Engineer_bubble_level
 * activity: its permission and day/night flags, its userdata preferences field and its views. The
 * posted export tasks then work on the views in the state left here.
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.util.PdfExportTask;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * An instance performs exactly one action, chosen by the selector given at construction, so a
 * dialog with several options needs one instance per option.
 */
public final class BubbleLevelShareClickListener implements View.OnClickListener {
    /**
     * Branch key for onClick: 0 text share, 1 image export, 2 PDF export, 3 cancel, 4 favourite
     * slot one, and any other value favourite slot two.
     */
    public final int selector;
    public final Engineer_bubble_level bubbleLevel;
    public final Dialog dialog;

    public BubbleLevelShareClickListener(Engineer_bubble_level bubbleLevel, Dialog dialog, int selector) {
        this.selector = selector; this.bubbleLevel = bubbleLevel; this.dialog = dialog;
    }

    /**
     * Every branch dismisses the dialog. The sharing branches do so before any other work; cancel
     * and the favourite branches do so after the click feedback.
     */
    @Override
    public final void onClick(View view) {
        int option = selector;
        Engineer_bubble_level bubbleLevel = this.bubbleLevel;
        Dialog dialog = this.dialog;
        switch (option) {
            case 0:
                dialog.dismiss();
                int textShareDefault = Engineer_bubble_level.DEFAULT_INDEX;
                bubbleLevel.playClickFeedback();
                // Any exception while reading the strings or starting the chooser is caught and
                // dropped, so a failed text share ends with nothing further happening.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The subject is the app name preceded by a tab and a newline. The body is the
                    // recommending text and then the app link, each followed by a blank line.
                    intent.putExtra("android.intent.extra.SUBJECT", "\t\n" + bubbleLevel.getResources().getString(R.string.appname));
                    String str = "\n" + bubbleLevel.getResources().getString(R.string.recommandingtext) + "\n\n";
                    intent.putExtra("android.intent.extra.TEXT", str + bubbleLevel.getResources().getString(R.string.applink) + "\n\n");
                    bubbleLevel.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;
            case 1:
                dialog.dismiss();
                int imageShareDefault = Engineer_bubble_level.DEFAULT_INDEX;
                // The permission flag is read right after the request call, so the export runs
                // only if request_storage_permission is already true at that moment; otherwise a
                // toast says permission is needed.
                bubbleLevel.requestStoragePermission();
                if (bubbleLevel.request_storage_permission) {
                    Toast.makeText(bubbleLevel, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = (LinearLayout) bubbleLevel.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // The container is cleared before the header is added, so repeated exports
                    // show one header rather than a stack of them.
                    linearLayout.removeAllViews();
                    View inflate = bubbleLevel.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    // Hiding share_tbr_hide keeps that row out of the views being exported; the
                    // row is handed to the export task together with the header container.
                    TableRow tableRow = (TableRow) bubbleLevel.findViewById(R.id.share_tbr_hide);
                    tableRow.setVisibility(View.GONE);
                    TextView textView = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // With dayornight_st true the three header lines are drawn in black; otherwise
                    // they keep the layout's colour.
                    if (bubbleLevel.dayornight_st) {
                        textView.setTextColor(bubbleLevel.getResources().getColor(R.color.black));
                        textView2.setTextColor(bubbleLevel.getResources().getColor(R.color.black));
                        textView3.setTextColor(bubbleLevel.getResources().getColor(R.color.black));
                    }
                    // The userdata field is replaced here with the "userdata" preferences file, so
                    // the favourite branches, which write through that field, use this file
                    // afterwards.
                    SharedPreferences sharedPreferences = bubbleLevel.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    bubbleLevel.userdata = sharedPreferences;
                    // Name and contact fall back to "Name :" and "CN :" when nothing was saved;
                    // the third line is whatever getFormattedDate returns.
                    textView.setText(sharedPreferences.getString("share_name_top_st", "Name :"));
                    textView2.setText(bubbleLevel.userdata.getString("share_contact_top_st", "CN :"));
                    textView3.setText(bubbleLevel.getFormattedDate());
                    // Posting 100 ms later on the main looper lets the new header and the hidden
                    // row go through layout before ExportTask reads the views.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(bubbleLevel, linearLayout, tableRow, 0), 100);
                } else {
                    Toast.makeText(bubbleLevel, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                dialog.dismiss();
                int pdfShareDefault = Engineer_bubble_level.DEFAULT_INDEX;
                bubbleLevel.requestStoragePermission();
                if (bubbleLevel.request_storage_permission) {
                    Toast.makeText(bubbleLevel, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = (LinearLayout) bubbleLevel.findViewById(R.id.share_all_linear_layout);
                    LinearLayout linearLayout3 = (LinearLayout) bubbleLevel.findViewById(R.id.app_adv_layout);
                    linearLayout3.setVisibility(View.VISIBLE);
                    linearLayout3.removeAllViews();
                    View inflate2 = bubbleLevel.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout3.addView(inflate2);
                    ((ImageView) inflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TableRow tableRow2 = (TableRow) bubbleLevel.findViewById(R.id.share_tbr_hide);
                    tableRow2.setVisibility(View.GONE);
                    TextView textView4 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                    if (bubbleLevel.dayornight_st) {
                        textView4.setTextColor(bubbleLevel.getResources().getColor(R.color.black));
                        textView5.setTextColor(bubbleLevel.getResources().getColor(R.color.black));
                        textView6.setTextColor(bubbleLevel.getResources().getColor(R.color.black));
                    }
                    SharedPreferences sharedPreferences2 = bubbleLevel.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    bubbleLevel.userdata = sharedPreferences2;
                    textView4.setText(sharedPreferences2.getString("share_name_top_st", "Name :"));
                    textView5.setText(bubbleLevel.userdata.getString("share_contact_top_st", "CN :"));
                    textView6.setText(bubbleLevel.getFormattedDate());
                    // The PDF task receives share_all_linear_layout as its main container, padded
                    // 25 px on every side just before posting, plus the header container and the
                    // hidden row.
                    linearLayout2.setPadding(25, 25, 25, 25);
                    new Handler(Looper.getMainLooper()).postDelayed(new PdfExportTask(bubbleLevel, linearLayout2, linearLayout3, tableRow2, 15), 100);
                } else {
                    Toast.makeText(bubbleLevel, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                int cancelDefault = Engineer_bubble_level.DEFAULT_INDEX;
                bubbleLevel.playClickFeedback();
                dialog.dismiss();
                break;
            case 4:
                int favouriteOneDefault = Engineer_bubble_level.DEFAULT_INDEX;
                bubbleLevel.playClickFeedback();
                // Slot one stores activity_number_selected_st under "1_favourite_button_st"
                // through whatever preferences object userdata holds. apply queues the write, and
                // the top-bar star is filled immediately without waiting for it.
                SharedPreferences.Editor edit = bubbleLevel.userdata.edit();
                edit.putInt("1_favourite_button_st", bubbleLevel.activity_number_selected_st);
                edit.apply();
                ((ImageView) bubbleLevel.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            // Every selector not matched above, such as 5 or a negative value, saves to favourite
            // slot two under "2_favourite_button_st".
            default:
                int favouriteTwoDefault = Engineer_bubble_level.DEFAULT_INDEX;
                bubbleLevel.playClickFeedback();
                SharedPreferences.Editor edit2 = bubbleLevel.userdata.edit();
                edit2.putInt("2_favourite_button_st", bubbleLevel.activity_number_selected_st);
                edit2.apply();
                ((ImageView) bubbleLevel.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }
}
