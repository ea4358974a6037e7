/*
 * Serves one button of a share or pin dialog on the counter screen; each instance is bound to a
 * single action code. Text sharing sends a fixed recommendation message with the app link and
 * takes no data from the counter. Image and PDF sharing request storage permission, fill a header
 * with the saved name, contact and date, then post an export task 100 ms later. Pin actions store
 * the screen's number under a favourite key and fill the star icon. All state belongs to the
 * Tool_counter instance, whose prefs field the share branches reassign.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;

/**
 * Share listener for Tool_counter screen.
 * Handles different onClick actions identified by 'action':
 *   0 = share as text
 *   1 = share as image
 *   2 = share as PDF
 *   3 = pin favourite 1
 *   other = pin favourite 2
 */
public final class ToolCounterShareListener implements View.OnClickListener {

    /**
     * Fixed at construction; any value other than 0 to 3 takes the default branch.
     */
    public final int action;
    public final Tool_counter counter;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Share as text
                dialog.dismiss();
                int ignored = Tool_counter.zeroConst;
                // Click feedback plays only on the text and pin paths, not on the image or PDF
                // paths.
                counter.playClickFeedback();
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The subject starts with a tab and a newline before the app name.
                    intent.putExtra(Intent.EXTRA_SUBJECT, "\t\n" + counter.getResources().getString(R.string.appname));
                    // The body is built only from string resources, so it is the same whatever the
                    // counter shows.
                    intent.putExtra(Intent.EXTRA_TEXT, "\n" + counter.getResources().getString(R.string.recommandingtext) + "\n\n" + counter.getResources().getString(R.string.applink) + "\n\n");
                    counter.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    // ignore
                }
                break;
            }
            case 1: {
                // Share as image
                dialog.dismiss();
                int ignored = Tool_counter.zeroConst;
                // permissionOK is read straight after the request, so the branch depends on the
                // value it holds at that moment.
                counter.requestStoragePermission();
                if (counter.permissionOK) {
                    Toast.makeText(counter, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout advLayout = (LinearLayout) counter.findViewById(R.id.app_adv_layout);
                    advLayout.setVisibility(View.VISIBLE);
                    // Clearing advLayout before adding the header keeps repeated shares from
                    // stacking several headers.
                    advLayout.removeAllViews();
                    View header = counter.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    advLayout.addView(header);
                    ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) header.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) header.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) header.findViewById(R.id.share_add_text_v_2);
                    // Header text is forced black only when demBool is true. Otherwise it keeps
                    // the colours it was inflated with.
                    if (counter.demBool) {
                        nameText.setTextColor(counter.getResources().getColor(R.color.black));
                        contactText.setTextColor(counter.getResources().getColor(R.color.black));
                        dateText.setTextColor(counter.getResources().getColor(R.color.black));
                    }
                    // "Name :" and "CN :" appear when the user never saved
                    // a name or contact.
                    counter.prefs = counter.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // counter.prefs now points at the "userdata" store, which the pin branches
                    // write to afterwards.
                    nameText.setText(counter.prefs.getString("share_name_top_st", "Name :"));
                    contactText.setText(counter.prefs.getString("share_contact_top_st", "CN :"));
                    dateText.setText(counter.getFormattedDate());
                    // LayoutImageShareTask runs on the main thread 100 ms later, after this
                    // handler returns, and captures advLayout.
                    new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(counter, advLayout, 26), 100L);
                } else {
                    Toast.makeText(counter, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                // Share as PDF
                dialog.dismiss();
                int ignored = Tool_counter.zeroConst;
                counter.requestStoragePermission();
                if (counter.permissionOK) {
                    Toast.makeText(counter, "Generating pdf", Toast.LENGTH_SHORT).show();
                    // A one-element array is built because ExportTask takes an array of layouts.
                    ConstraintLayout[] scrollLayouts = {(ConstraintLayout) counter.findViewById(R.id.stopwatch_lscrolllayout)};
                    LinearLayout advLayout = (LinearLayout) counter.findViewById(R.id.app_adv_layout);
                    advLayout.setVisibility(View.VISIBLE);
                    advLayout.removeAllViews();
                    View header = counter.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    advLayout.addView(header);
                    ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameText = (TextView) header.findViewById(R.id.share_add_text_v_0);
                    TextView contactText = (TextView) header.findViewById(R.id.share_add_text_v_1);
                    TextView dateText = (TextView) header.findViewById(R.id.share_add_text_v_2);
                    if (counter.demBool) {
                        nameText.setTextColor(counter.getResources().getColor(R.color.black));
                        contactText.setTextColor(counter.getResources().getColor(R.color.black));
                        dateText.setTextColor(counter.getResources().getColor(R.color.black));
                    }
                    counter.prefs = counter.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    nameText.setText(counter.prefs.getString("share_name_top_st", "Name :"));
                    contactText.setText(counter.prefs.getString("share_contact_top_st", "CN :"));
                    dateText.setText(counter.getFormattedDate());
                    // The 25 px padding on the stopwatch layout is applied before the delayed
                    // export runs.
                    scrollLayouts[0].setPadding(25, 25, 25, 25);
                    // ExportTask receives both the padded layout array and the header layout.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(counter, scrollLayouts, advLayout, 24), 100L);
                } else {
                    Toast.makeText(counter, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                // Pin to favourites button 1
                int ignored = Tool_counter.zeroConst;
                counter.playClickFeedback();
                SharedPreferences.Editor editor = counter.prefs.edit();
                // The stored value is the activity's own number, so this favourite slot then
                // refers to the current screen.
                editor.putInt("1_favourite_button_st", counter.activityNumberSelected);
                editor.apply();
                ((ImageView) counter.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
            default: {
                // Pin to favourites button 2
                int ignored = Tool_counter.zeroConst;
                counter.playClickFeedback();
                SharedPreferences.Editor editor = counter.prefs.edit();
                // Slot 2 is written through counter.prefs, the same store the share branches may
                // have reassigned.
                editor.putInt("2_favourite_button_st", counter.activityNumberSelected);
                editor.apply();
                ((ImageView) counter.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            }
        }
    }

    public ToolCounterShareListener(Tool_counter tool_counter, Dialog dialog, int i) {
        this.action = i;
        this.counter = tool_counter;
        this.dialog = dialog;
    }
}
