/*
 * Handles the buttons of one dialog on the anti-termite estimate screen, with one listener
 * instance per button and index choosing the action. The actions are: save the screen as favourite
 * 1 or 2, share a plain-text summary, share an image, share a PDF, or just close. Every branch
 * plays click feedback and dismisses the dialog. The image and PDF branches first request storage
 * permission. They then put a header holding a saved name, contact and the current date above the
 * content, and post an export task to the main looper 100 ms later.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.background.tasks.BackgroundTask;
import app.util.PdfExportTask;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class AntiTermiteDialogListener implements View.OnClickListener {
    /**
     * Index 0 saves favourite slot 2, 1 shares text, 2 shares an image, 3 shares a PDF and 4 only
     * closes. Any other value saves favourite slot 1.
     */
    public final int index;
    public final Engineer_anti_termite activity;
    public final Dialog dialog;
    public AntiTermiteDialogListener(Engineer_anti_termite activity, Dialog dialog, int index) {
        this.index = index; this.activity = activity; this.dialog = dialog; }
    @Override
    public final void onClick(View v) {
        final int DEFAULT = Engineer_anti_termite.INITIAL_VALUE;
        final Engineer_anti_termite a = this.activity; final Dialog dlg = this.dialog;
        switch (this.index) {
            // Writes selectedActivity under "2_favourite_button_st" with apply, which does not
            // block. It then fills the star icon on the activity's top bar.
            case 0: { a.playClickFeedback(); SharedPreferences.Editor editor = a.sp.edit(); editor.putInt("2_favourite_button_st", a.selectedActivity); editor.apply(); ((ImageView)a.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill); dlg.dismiss(); return; }
            case 1: a.playClickFeedback(); dlg.dismiss(); {
                TextView[] v1 = a.allTextView; EditText[] ir = a.allEditText; Spinner[] sp = a.allSpinner;
                // The summary is built only when the quantity view v1[6] holds at least one
                // character. Length and width both take their unit from sp[0], so inputs 10 and 5
                // with item "m" give "Length = 10 m" and "Width = 5 m".
                try { if (v1[6].length() >= 1) { String s = ("Length = " + ir[0].getText().toString() + " " + sp[0].getSelectedItem().toString());
                    s += ("\nWidth = " + ir[1].getText().toString() + " " + sp[0].getSelectedItem().toString());
                    s += ("\nTotal area = " + ir[2].getText().toString() + " " + sp[1].getSelectedItem().toString());
                    s += ("\nAnti termite rate = " + ir[3].getText().toString() + " " + sp[2].getSelectedItem().toString());
                    s += ("\n--------------------"); s += ("\nAnti termite quantity = " + (v1[6].getText().toString()) + " " + sp[3].getSelectedItem().toString());
                    s += ("\nAnti termite cost = " + v1[7].getText().toString());
                    // Wraps the lines in a heading and a dashed frame, then adds the app name and
                    // link as a footer.
                    s = "--------------------\nAnti termite work estimate\n\n" + s + "\n\n--------------------\n" + a.getResources().getString(R.string.appname) + "\n" + a.getResources().getString(R.string.applink);
                    Intent share = new Intent(Intent.ACTION_SEND); share.setType("text/plain"); share.putExtra(Intent.EXTRA_SUBJECT, a.getResources().getString(R.string.appname) + "\n"); share.putExtra(Intent.EXTRA_TEXT, s);
                    // Any exception while reading the views or starting the chooser ends this
                    // branch with no share and no toast.
                    a.startActivity(Intent.createChooser(share, "choose one")); } else { Toast.makeText(a,"Empty calculation", Toast.LENGTH_SHORT).show(); } } catch (Exception e) {}
            } return;
            // The branch goes on only if isStoragePermissionGranted is already true when read,
            // right after the request call.
            case 2: a.playClickFeedback(); dlg.dismiss(); a.requestStoragePermission(); if (a.isStoragePermissionGranted) {
                // removeAllViews runs before the header is added, so repeated shares leave exactly
                // one header in app_adv_layout.
                Toast.makeText(a, "Generating image", Toast.LENGTH_SHORT).show(); final LinearLayout layout = a.findViewById(R.id.app_adv_layout); layout.setVisibility(View.VISIBLE); layout.removeAllViews(); final View addShare = a.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false); layout.addView(addShare);
                // The share_tbr_hide row is set to GONE before capture. The same row is passed to
                // BackgroundTask.
                final ImageView advImage = addShare.findViewById(R.id.app_adv_image_view); advImage.setVisibility(View.VISIBLE); final TableRow Tb =a.findViewById(R.id.share_tbr_hide); Tb.setVisibility(View.GONE);
                final TextView tv1 = addShare.findViewById(R.id.share_add_text_v_0); final TextView tv2 = addShare.findViewById(R.id.share_add_text_v_1); final TextView tv3 = addShare.findViewById(R.id.share_add_text_v_2);
                // When nightOrDay is true, the three header texts are forced to black.
                if (a.nightOrDay) { tv1.setTextColor(a.getResources().getColor(R.color.black)); tv2.setTextColor(a.getResources().getColor(R.color.black)); tv3.setTextColor(a.getResources().getColor(R.color.black)); }
                // Reassigns a.sp to the "userdata" file, so later favourite writes through a.sp
                // also go there.
                a.sp = a.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                // "Name :" and "CN :" are shown when no name or contact has been saved in
                // userdata.
                String n = a.sp.getString("share_name_top_st", "Name :"); String cn = a.sp.getString("share_contact_top_st","CN :");
                tv1.setText(n); tv2.setText(cn); String time = a.getFormattedDate(); tv3.setText(time); final Handler handlerS = new Handler(Looper.getMainLooper());
                // BackgroundTask with code 26 runs 100 ms later on the main looper, after the
                // header and visibility changes above have been made.
                handlerS.postDelayed(new BackgroundTask(a, layout, Tb, 26), 100); } else { Toast.makeText(a, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show(); }
            return;
            case 3: a.playClickFeedback(); dlg.dismiss(); a.requestStoragePermission();
                if (a.isStoragePermissionGranted) { Toast.makeText(a, "Generating pdf", Toast.LENGTH_SHORT).show();
                    // The PDF uses a single section, share_all_linear_layout, wrapped in a
                    // one-element array for PdfExportTask.
                    final LinearLayout layout = a.findViewById(R.id.app_adv_layout); final LinearLayout pdfPart0 = a.findViewById(R.id.share_all_linear_layout); final LinearLayout[] pdfParts = {pdfPart0};
                    layout.setVisibility(View.VISIBLE); layout.removeAllViews(); final View addShare = a.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false); layout.addView(addShare);
                    final ImageView advImage = addShare.findViewById(R.id.app_adv_image_view); advImage.setVisibility(View.VISIBLE);
                    final TableRow Tb = a.findViewById(R.id.share_tbr_hide); Tb.setVisibility(View.GONE);
                    final TextView tv1 = addShare.findViewById(R.id.share_add_text_v_0); final TextView tv2 = addShare.findViewById(R.id.share_add_text_v_1); final TextView tv3 = addShare.findViewById(R.id.share_add_text_v_2);
                    if (a.nightOrDay) { tv1.setTextColor(a.getResources().getColor(R.color.black)); tv2.setTextColor(a.getResources().getColor(R.color.black)); tv3.setTextColor(a.getResources().getColor(R.color.black)); }
                    a.sp = a.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String n = a.sp.getString("share_name_top_st", "Name :"); String cn = a.sp.getString("share_contact_top_st","CN :");
                    tv1.setText(n); tv2.setText(cn); String time = a.getFormattedDate(); tv3.setText(time);
                    // Only the PDF section gets 25 px padding on each side; the image branch
                    // leaves it unchanged.
                    pdfPart0.setPadding(25, 25, 25, 25);
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // PdfExportTask receives code 12, the section array, the header layout and the
                    // hidden row.
                    handler.postDelayed(new PdfExportTask(a, pdfParts, layout, Tb, 12), 100);
                }
                else { Toast.makeText(a, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show(); }
            return;
            case 4: a.playClickFeedback(); dlg.dismiss(); return;
            // Same as index 0, but the screen is stored under "1_favourite_button_st".
            default: { a.playClickFeedback(); SharedPreferences.Editor editor = a.sp.edit(); editor.putInt("1_favourite_button_st", a.selectedActivity); editor.apply(); ((ImageView)a.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill); dlg.dismiss(); return; }
        }
    }
}
