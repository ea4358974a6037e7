/*
 * Carries out the option picked in the volume conversion screen's share dialog. It can save the
 * page to a favourite slot, share all seventeen unit results as text, or prepare a header and post
 * a delayed image or PDF export. Each instance handles one option fixed by its selector.
 * Everything it reads or changes lives on the UCVolume activity: its prefs object, its isToggled
 * and dayMode flags, its result text views, unit buttons and layout containers. The header's ad
 * image is hidden when the purchase flag is set, and the posted tasks work on the views in the
 * state left here.
 */
package app.listeners;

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
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;

public final class VolumeShareClickListener implements View.OnClickListener {
    /**
     * Branch key for onClick: 0 favourite slot two, 1 text share, 2 image export, 3 PDF export,
     * and any other value favourite slot one.
     */
    public final int selector;
    public final UCVolume volume;
    public final Dialog dialog;

    public VolumeShareClickListener(UCVolume volume, Dialog dialog, int selector) {
        this.selector = selector; this.volume = volume; this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int option = selector;
        // Loop counter for padding the two PDF page containers; only the PDF branch uses it.
        int paddingIndex = 0;
        Dialog dialog = this.dialog;
        UCVolume volume = this.volume;
        switch (option) {
            case 0:
                int favouriteTwoDefault = UCVolume.defaultValue;
                volume.playFeedback();
                // Stores current_page_selected under "2_favourite_button_st" in whatever file
                // prefs refers to. apply queues the write, and the star icon is filled at once.
                SharedPreferences.Editor edit = volume.prefs.edit();
                edit.putInt("2_favourite_button_st", volume.current_page_selected);
                edit.apply();
                ((ImageView) volume.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                int textShareDefault = UCVolume.defaultValue;
                volume.playFeedback();
                // Any exception while building or launching the share is caught and dropped.
                try {
                    boolean empty = false;
                    // The first result decides emptiness: no text, or a single character that is
                    // "0", shows "Empty calculation" and nothing is shared. For example "0" counts
                    // as empty, while "10" or "0.5" are shared.
                    if (volume.one_para_text.length() < 1) {
                        empty = true;
                    }
                    if (empty || (volume.one_para_text.length() == 1 && volume.one_para_text.getText().toString().contains("0"))) {
                        Toast.makeText(volume, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        String str = "";
                        // Button labels and result views are paired by index, so both arrays must
                        // keep the same order and 17 entries; the loop reads every index from 0 to
                        // 16.
                        TextView[] textViewArr = {
                                volume.one_para_text, volume.second_para_text, volume.three_para_text, volume.four_para_text, volume.five_para_text, volume.six_para_text, volume.seven_para_text, volume.eight_para_text, volume.nine_para_text, volume.ten_para_text, volume.elevation_para_text, volume.tvelve_para_text,
                                volume.thirteen_para_text, volume.forteen_para_text, volume.fifteen_para_text, volume.sixteen_para_text, volume.sevnteen_para_text
                        };
                        Button[] buttonArr = {
                                volume.b_one_para, volume.b_two_para, volume.b_three_para, volume.b_four_para, volume.b_five_para, volume.b_six_para, volume.b_seven_para, volume.b_eight_para, volume.b_nine_para,
                                volume.b_ten_para, volume.b_elevation_para, volume.b_tvelev_para, volume.b_thirteen_para, volume.b_forteen_para, volume.b_fifteen_para, volume.b_sixteen_para, volume.b_sevnteen_para
                        };
                        // Each pass adds one line: a button labelled X beside a result of 2.5
                        // gives "X = 2.5" followed by a newline.
                        for (i = 0; i <= 16; i++) {
                            str = str + buttonArr[i].getText().toString() + " = " + textViewArr[i].getText().toString() + "\n";
                        }
                        // The message is a heading line and a blank line, then the seventeen
                        // result lines, then the app name and link after a blank gap.
                        String str2 = "Volume unit conversion\n\n" + str + "\n\n" + volume.getResources().getString(R.string.appname) + "\n" + volume.getResources().getString(R.string.applink);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", volume.getResources().getString(R.string.appname) + "\n");
                        intent.putExtra("android.intent.extra.TEXT", str2);
                        volume.startActivity(Intent.createChooser(intent, "choose one"));
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                dialog.dismiss();
                int imageShareDefault = UCVolume.defaultValue;
                // isToggled is read straight after requestStoragePermission and serves as the
                // permission result; only when it is already true does the image export go ahead.
                volume.requestStoragePermission();
                if (volume.isToggled) {
                    Toast.makeText(volume, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout = (LinearLayout) volume.findViewById(R.id.app_adv_layout);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Clearing the container first keeps one header even after repeated exports.
                    linearLayout.removeAllViews();
                    View inflate = volume.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout.addView(inflate);
                    // Read from prefs before prefs is rebound to "userdata" below, so it reads
                    // whatever file prefs held at this point. A true value hides the ad image.
                    boolean is_purchased = volume.prefs.getBoolean("alreadypurchased_st", false);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.app_adv_image_view);
                    if (is_purchased) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    TextView textView = (TextView) inflate.findViewById(R.id.share_add_text_v_0);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.share_add_text_v_1);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.share_add_text_v_2);
                    // When dayMode is true the three header lines get black text; otherwise they
                    // keep the layout's colour.
                    if (volume.dayMode) {
                        textView.setTextColor(volume.getResources().getColor(R.color.black));
                        textView2.setTextColor(volume.getResources().getColor(R.color.black));
                        textView3.setTextColor(volume.getResources().getColor(R.color.black));
                    }
                    // prefs is rebound to "userdata" here, so later favourite writes and the
                    // purchase check in the next export both read that file.
                    SharedPreferences sharedPreferences = volume.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    volume.prefs = sharedPreferences;
                    // Name and contact fall back to "Name :" and "CN :" when nothing was saved;
                    // the date line is formatCurrentDate's result.
                    textView.setText(sharedPreferences.getString("share_name_top_st", "Name :"));
                    textView2.setText(volume.prefs.getString("share_contact_top_st", "CN :"));
                    textView3.setText(volume.formatCurrentDate());
                    // Posting 100 ms later on the main looper lets the new header be laid out
                    // before ScreenshotTask runs on the header container.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(volume, 11, linearLayout), 100);
                } else {
                    Toast.makeText(volume, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                dialog.dismiss();
                int pdfShareDefault = UCVolume.defaultValue;
                volume.requestStoragePermission();
                if (volume.isToggled) {
                    Toast.makeText(volume, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout linearLayout2 = (LinearLayout) volume.findViewById(R.id.app_adv_layout);
                    // The PDF branch always hands over both page containers, pdf_part_0 and
                    // pdf_part_1.
                    LinearLayout[] linearLayoutArr = {
                            (LinearLayout) volume.findViewById(R.id.pdf_part_0),
                            (LinearLayout) volume.findViewById(R.id.pdf_part_1)
                    };
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.removeAllViews();
                    View inflate2 = volume.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    linearLayout2.addView(inflate2);
                    // Same ordering as the image branch: the purchase flag is read through prefs
                    // before prefs is rebound to "userdata" further down.
                    boolean is_purchased2 = volume.prefs.getBoolean("alreadypurchased_st", false);
                    ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.app_adv_image_view);
                    if (is_purchased2) {
                        imageView2.setVisibility(View.GONE);
                    } else {
                        imageView2.setVisibility(View.VISIBLE);
                    }
                    TextView textView4 = (TextView) inflate2.findViewById(R.id.share_add_text_v_0);
                    TextView textView5 = (TextView) inflate2.findViewById(R.id.share_add_text_v_1);
                    TextView textView6 = (TextView) inflate2.findViewById(R.id.share_add_text_v_2);
                    if (volume.dayMode) {
                        textView4.setTextColor(volume.getResources().getColor(R.color.black));
                        textView5.setTextColor(volume.getResources().getColor(R.color.black));
                        textView6.setTextColor(volume.getResources().getColor(R.color.black));
                    }
                    SharedPreferences sharedPreferences2 = volume.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    volume.prefs = sharedPreferences2;
                    textView4.setText(sharedPreferences2.getString("share_name_top_st", "Name :"));
                    textView5.setText(volume.prefs.getString("share_contact_top_st", "CN :"));
                    textView6.setText(volume.formatCurrentDate());
                    // Pads each of the two page containers by 25 px on every side before the
                    // export is posted.
                    while (paddingIndex < 2) {
                        linearLayoutArr[paddingIndex].setPadding(25, 25, 25, 25);
                        paddingIndex++;
                    }
                    // Posted 100 ms later, like the image export, so the header and padding
                    // changes are laid out before MassSharePdfTask reads the views.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(volume, linearLayoutArr, linearLayout2, 19), 100);
                } else {
                    Toast.makeText(volume, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            // Any selector not listed above, such as 4, saves to favourite slot one under
            // "1_favourite_button_st".
            default:
                int favouriteOneDefault = UCVolume.defaultValue;
                volume.playFeedback();
                SharedPreferences.Editor edit2 = volume.prefs.edit();
                edit2.putInt("1_favourite_button_st", volume.current_page_selected);
                edit2.apply();
                ((ImageView) volume.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }
    }

}
