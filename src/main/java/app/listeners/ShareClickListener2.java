/*
 * Handles the buttons of an age calculator's share and favourite dialog, choosing the behaviour by
 * the action code given at construction. Text sharing copies the values shown in the tool's result
 * TextViews into a plain-text message and opens the system share chooser. Image and PDF sharing
 * first request storage permission. They then fill the tool's app_adv_layout with a header showing
 * the saved name, contact and today's date, and post a LayoutImageShareTask or ExportTask 100 ms
 * later. The favourite actions store the tool's activityNumberSelected under one of two preference
 * keys and show a filled star.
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
import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;

public final class ShareClickListener2 implements View.OnClickListener {
    public final int action;
    public final Tool_age_calculator tool;
    public final Dialog dialog;

    public ShareClickListener2(Tool_age_calculator tool, Dialog dialog, int action) {
        this.action = action;
        this.tool = tool;
        this.dialog = dialog;
    }

    // 0: share as text, 1: share as image, 2: share as pdf, 3 and others: save as favourite
    @Override
    public final void onClick(View v) {
        Tool_age_calculator tool = this.tool;
        Dialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                // The dialog is dismissed before any other work, so it closes even when nothing is
                // shared or sharing throws.
                dialog.dismiss();
                TextView[] effectiveTextViews = tool.resultTextViews;
                tool.playButtonFeedback();
                try {
                    // An empty birthDayText is treated as an empty calculation and only shows a
                    // toast.
                    if (tool.birthDayText.length() >= 1) {
                        // resultTextViews must hold at least 14 views: indexes 2 to 4 give the
                        // age, 5 to 7 the time to the next birthday, and 8 to 13 the totals. For
                        // example, if index 2 shows 30, the message contains the line "Years = 30"
                        // under "Age".
                        String Age = "Age " +
                                "\nYears = " +
                                effectiveTextViews[2].getText().toString();
                        String Months = Age +
                                "\nMonths = " +
                                effectiveTextViews[3].getText().toString();
                        String Days = Months +
                                "\nDays = " +
                                effectiveTextViews[4].getText().toString();
                        String Next = Days +
                                "\n\nNext birthday ";
                        String NextYears = Next +
                                "\nYears = " +
                                effectiveTextViews[5].getText().toString();
                        String NextMonths = NextYears +
                                "\nMonths = " +
                                effectiveTextViews[6].getText().toString();
                        String NextDays = NextMonths +
                                "\nDays = " +
                                effectiveTextViews[7].getText().toString();
                        String Totals = NextDays +
                                "\n\nAge totals ";
                        String TotalsYears = Totals +
                                "\nYears = " +
                                effectiveTextViews[8].getText().toString();
                        String TotalsMonths = TotalsYears +
                                "\nMonths = " +
                                effectiveTextViews[9].getText().toString();
                        String TotalsDays = TotalsMonths +
                                "\nDays = " +
                                effectiveTextViews[10].getText().toString();
                        String TotalsHours = TotalsDays +
                                "\nHours = " +
                                effectiveTextViews[11].getText().toString();
                        String TotalsMinutes = TotalsHours +
                                "\nMinutes = " +
                                effectiveTextViews[12].getText().toString();
                        String TotalsSeconds = TotalsMinutes +
                                "\nSeconds = " +
                                effectiveTextViews[13].getText().toString();
                        // The message is framed by dashed rules and ends with the app name and
                        // link strings from resources.
                        String data = "--------------------\n\nAge calculation\n\n"
                                + TotalsSeconds +
                                "\n\n--------------------\n" +
                                tool.getResources().getString(R.string.appname) +
                                "\n" +
                                tool.getResources().getString(R.string.applink);
                        // An ACTION_SEND intent of type text/plain carries the app name as subject
                        // and the message as text; the chooser lets the user pick the receiving
                        // app.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, tool.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra(Intent.EXTRA_TEXT, data);
                        tool.startActivity(Intent.createChooser(intent, "choose one"));
                    } else
                        Toast.makeText(tool, "Empty calculation", Toast.LENGTH_SHORT).show();
                }
                // sharing failures are ignored
                catch (Exception e) {
                }
                break;
            case 1:
                dialog.dismiss();
                // hasStoragePermission is read right after requestStoragePermission returns; when
                // it is false, only a toast is shown and nothing is generated.
                tool.requestStoragePermission();
                if (tool.hasStoragePermission) {
                    Toast.makeText(tool, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = (LinearLayout) tool.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Clearing the layout first leaves exactly one header in it, even after
                    // earlier shares.
                    linearLayout.removeAllViews();
                    View inflate = tool.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView share0 = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView Date = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // In day mode the header text is set to black; otherwise it keeps the layout's
                    // own colors.
                    if (tool.dayMode) {
                        int color = tool.getResources().getColor(R.color.black);
                        share0.setTextColor(color);
                        textView2.setTextColor(color);
                        Date.setTextColor(color);
                    }
                    // Reopens the "userdata" preferences in private mode. The name and contact
                    // lines fall back to "Name :" and "CN :" when nothing is saved.
                    tool.prefs = tool.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    share0.setText(tool.prefs.getString("share_name_top_st", "Name :"));
                    textView2.setText(tool.prefs.getString("share_contact_top_st", "CN :"));
                    // The LayoutImageShareTask is posted to the main looper 100 ms later, after
                    // this click handler returns, so the new header can be laid out before the
                    // task runs on it.
                    Date.setText(tool.getTodayText());
                    (new Handler(Looper.getMainLooper())).postDelayed(new LayoutImageShareTask(tool, linearLayout, 19), 100L);
                } else
                    Toast.makeText(tool, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // The PDF path builds the same header as the image path, then also pads the two
                // content parts.
                dialog.dismiss();
                tool.requestStoragePermission();
                if (tool.hasStoragePermission) {
                    Toast.makeText(tool, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = (LinearLayout) tool.findViewById(R.id.app_adv_layout);
                    // Both pdf_part views are passed to ExportTask together with the header
                    // layout.
                    LinearLayout[] linearLayouts = new LinearLayout[]{(LinearLayout) tool.findViewById(R.id.pdf_part_0),
                            (LinearLayout) tool.findViewById(R.id.pdf_part_1),};
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.removeAllViews();
                    View inflate = tool.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView share0 = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView share1 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView share2 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    if (tool.dayMode) {
                        int intValue = tool.getResources().getColor(R.color.black);
                        share0.setTextColor(intValue);
                        share1.setTextColor(intValue);
                        share2.setTextColor(intValue);
                    }
                    tool.prefs = tool.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    share0.setText(tool.prefs.getString("share_name_top_st", "Name :"));
                    share1.setText(tool.prefs.getString("share_contact_top_st", "CN :"));
                    share2.setText(tool.getTodayText());
                    // Each part gets 25 px padding on every side; the loop bound of 2 matches the
                    // array length.
                    for (int i = 0; i < 2; i++)
                        linearLayouts[i].setPadding(25, 25, 25, 25);
                    (new Handler(Looper.getMainLooper())).postDelayed(new ExportTask(tool, linearLayouts, linearLayout, 22), 100L);
                } else Toast.makeText(tool, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // Unlike the share actions, the favourite actions dismiss the dialog last, after
                // the preference is written and the star icon is set.
                tool.playButtonFeedback();
                // Slot 1 and slot 2 use different keys in the same preferences. tool.prefs
                // must already be set here, because this branch does not reload it.
                SharedPreferences.Editor edit = tool.prefs.edit();
                edit.putInt("1_favourite_button_st", tool.activityNumberSelected);
                // apply() writes the preference asynchronously, so the click is not held up by
                // disk I/O.
                edit.apply();
                ((ImageView) tool.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            // Any action code other than 0 to 3 saves into the second favourite slot.
            default:
                tool.playButtonFeedback();
                SharedPreferences.Editor editor = tool.prefs.edit();
                editor.putInt("2_favourite_button_st", tool.activityNumberSelected);
                editor.apply();
                ((ImageView) tool.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }
}
