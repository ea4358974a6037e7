/*
 * Handles taps on options in a dialog opened from the pressure converter screen, picking one of
 * five branches by the action code fixed at construction. Two branches save the screen's
 * activityNumberSelected into a favourite slot in its SharedPreferences and show a filled star.
 * One branch sends the sixteen unit results as plain text through a share chooser. The other two
 * build a header with the user's saved name, contact and date, then post a delayed task that makes
 * an image or a PDF. All branches work through fields and helpers on UCPressure.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCPressure;

public final class PressureShareListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 saves favourite slot 2, 1 shares text, 2 shares an image, 3
     * shares a PDF, and any other value saves favourite slot 1.
     */
    public final int action;
    /**
     * Screen whose views, preferences and helpers every branch reads and writes.
     */
    public final UCPressure pressureScreen;
    /**
     * Dialog holding the clicked option. Each branch dismisses it: the favourite branches after
     * saving, the share branches before doing any work.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                UCPressure ucPressure = this.pressureScreen;
                ucPressure.playFeedback();
                // Writes through whichever prefs object the screen holds at this moment; the image
                // and PDF branches below set that field to the "userdata" preferences. apply()
                // saves without blocking the UI thread.
                SharedPreferences.Editor edit = ucPressure.prefs.edit();
                edit.putInt("2_favourite_button_st", ucPressure.activityNumberSelected);
                edit.apply();
                ((ImageView) ucPressure.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                UCPressure ucPressure2 = this.pressureScreen;
                ucPressure2.playFeedback();
                try {
                    // Shares only when the atmosphere field has text and is not exactly the single
                    // character "0". For example, "" and "0" give the toast, while "05" or "0.5"
                    // pass, because the "0" test applies only at length 1.
                    if (ucPressure2.atmosphereValue.length() >= 1 && (ucPressure2.atmosphereValue.length() != 1 || !ucPressure2.atmosphereValue.getText().toString().contains("0"))) {
                        // valueViews and unitButtons are parallel: entry i of each gives the value
                        // and label for one unit. Both must hold 16 entries for the loop below.
                        TextView[] valueViews = {ucPressure2.atmosphereValue, ucPressure2.label1, ucPressure2.kilopascalValue, ucPressure2.fourParaText, ucPressure2.fiveParaText, ucPressure2.barValue, ucPressure2.kgfPerSqCmValue, ucPressure2.eightParaText, ucPressure2.label8, ucPressure2.label9, ucPressure2.elevationParaText, ucPressure2.label11, ucPressure2.cmHgValue, ucPressure2.fourteenParaText, ucPressure2.fifteenParaText, ucPressure2.label15};
                        Button[] unitButtons = {ucPressure2.atmosphereButton, ucPressure2.actionButton0, ucPressure2.actionButton1, ucPressure2.actionButton2, ucPressure2.actionButton3, ucPressure2.actionButton4, ucPressure2.actionButton5, ucPressure2.actionButton6, ucPressure2.actionButton7, ucPressure2.actionButton8, ucPressure2.actionButton9, ucPressure2.actionButton10, ucPressure2.actionButton11, ucPressure2.actionButton12, ucPressure2.actionButton13, ucPressure2.actionButton14};
                        String str = "Pressure unit conversion\n\n";
                        // Adds one "label = value" line per unit in array order, so a unit button
                        // reading "Bar" with value "1.5" gives "Bar = 1.5\n".
                        for (int i = 0; i <= 15; i++) {
                            str = str + unitButtons[i].getText().toString() + " = " + valueViews[i].getText().toString() + "\n";
                        }
                        // Appends the app name and link from string resources after a blank gap.
                        String str2 = str + "\n\n" + ucPressure2.getResources().getString(R.string.appname) + "\n" + ucPressure2.getResources().getString(R.string.applink);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", ucPressure2.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra("android.intent.extra.TEXT", str2);
                        ucPressure2.startActivity(Intent.createChooser(intent, "choose one"));
                    } else {
                        Toast.makeText(ucPressure2, "Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2:
                this.dialog.dismiss();
                UCPressure ucPressure3 = this.pressureScreen;
                // modeChanged is read right after requestStoragePermission(). When it is false, only
                // the permission toast appears and no image is built.
                ucPressure3.requestStoragePermission();
                if (ucPressure3.modeChanged) {
                    Toast.makeText(ucPressure3, "Generating image", Toast.LENGTH_SHORT).show();
                    // app_adv_layout is cleared and reused as the header holder, so repeated taps
                    // replace the header instead of stacking copies.
                    LinearLayout linearLayout = (LinearLayout) ucPressure3.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.removeAllViews();
                    View inflate = ucPressure3.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    linearLayout.addView(inflate);
                    ((ImageView) inflate.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // In light theme the three header texts are set to black; otherwise the
                    // layout's own colour stays.
                    if (ucPressure3.isLightTheme) {
                        textView.setTextColor(ucPressure3.getResources().getColor(R.color.black));
                        textView2.setTextColor(ucPressure3.getResources().getColor(R.color.black));
                        textView3.setTextColor(ucPressure3.getResources().getColor(R.color.black));
                    }
                    // Reloads "userdata" into the screen's prefs field, then reads the saved name
                    // and contact, falling back to "Name :" and "CN :" when unset.
                    SharedPreferences prefs = ucPressure3.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    ucPressure3.prefs = prefs;
                    textView.setText(prefs.getString("share_name_top_st", "Name :"));
                    textView2.setText(ucPressure3.prefs.getString("share_contact_top_st", "CN :"));
                    textView3.setText(ucPressure3.formatCurrentDate());
                    // Posting with a 100 ms delay on the main looper runs MassShareImageTask (code
                    // 26) after this click handler has returned, with the header already added to
                    // linearLayout.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(ucPressure3, linearLayout, 26), 100L);
                } else {
                    Toast.makeText(ucPressure3, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                this.dialog.dismiss();
                UCPressure ucPressure4 = this.pressureScreen;
                ucPressure4.requestStoragePermission();
                if (ucPressure4.modeChanged) {
                    Toast.makeText(ucPressure4, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = (LinearLayout) ucPressure4.findViewById(R.id.app_adv_layout);
                    // The two PDF parts are looked up before the header is built. Each gets 25 px
                    // padding on every side before the export task runs.
                    LinearLayout[] linearLayoutArr = {(LinearLayout) ucPressure4.findViewById(R.id.pdf_part_0), (LinearLayout) ucPressure4.findViewById(R.id.pdf_part_1)};
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    View inflate2 = ucPressure4.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, (ViewGroup) null, false);
                    linearLayout2.addView(inflate2);
                    ((ImageView) inflate2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView textView4 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                    if (ucPressure4.isLightTheme) {
                        textView4.setTextColor(ucPressure4.getResources().getColor(R.color.black));
                        textView5.setTextColor(ucPressure4.getResources().getColor(R.color.black));
                        textView6.setTextColor(ucPressure4.getResources().getColor(R.color.black));
                    }
                    SharedPreferences prefs2 = ucPressure4.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    ucPressure4.prefs = prefs2;
                    textView4.setText(prefs2.getString("share_name_top_st", "Name :"));
                    textView5.setText(ucPressure4.prefs.getString("share_contact_top_st", "CN :"));
                    textView6.setText(ucPressure4.formatCurrentDate());
                    for (int i = 0; i < 2; i++) {
                        linearLayoutArr[i].setPadding(25, 25, 25, 25);
                    }
                    // MassSharePdfTask gets both parts, the header holder and code 14, and runs on
                    // the UI thread after 100 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(ucPressure4, linearLayoutArr, linearLayout2, 14), 100L);
                } else {
                    Toast.makeText(ucPressure4, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Any action value other than 0 to 3 lands here and saves into favourite slot 1,
                // with the same steps as action 0.
                UCPressure ucPressure5 = this.pressureScreen;
                ucPressure5.playFeedback();
                SharedPreferences.Editor edit2 = ucPressure5.prefs.edit();
                edit2.putInt("1_favourite_button_st", ucPressure5.activityNumberSelected);
                edit2.apply();
                ((ImageView) ucPressure5.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * The constructor's argument order differs from the field order: the action code comes last.
     */
    public PressureShareListener(UCPressure ucPressure, Dialog dialog, int i) {
        this.action = i;
        this.pressureScreen = ucPressure;
        this.dialog = dialog;
    }
}
