/*
 * Handles the buttons of a dialog opened by UCDisatnce, chosen by mode. Mode 0 and the default
 * branch save activityNumberSelected in favourite slot 2 or 1 and fill the star. Mode 1 builds a
 * text listing of the sixteen key labels with their cell values and sends it through a share
 * chooser. Modes 2 and 3 request storage permission. When isResultShown is set, they put a header
 * with the saved name, contact and today's date into app_adv_layout and post an image or pdf task
 * 100 ms later; otherwise they show a toast.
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
import com.nordanex.smartcalculatorallinonecalculator.UCDisatnce;

/** Dialog buttons of {@code UCDisatnce}: favourite slots, text, image and pdf sharing. */
public final class DistanceDialogClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        int m0 = UCDisatnce.zeroValue;
        distance.playClickFeedback();
        // Stores activityNumberSelected in slot 2 and fills the star icon. apply() writes in the
        // background.
        SharedPreferences.Editor r0 = distance.preferences.edit();
        r0.putInt("2_favourite_button_st", distance.activityNumberSelected);
        r0.apply();
        ((ImageView) distance.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        dialog.dismiss();
      } return;
      case 1: {
        // Mode 1 dismisses the dialog before building the text, so the dialog closes even when the
        // share step fails or finds nothing.
        dialog.dismiss();
        int m1 = UCDisatnce.zeroValue;
        distance.playClickFeedback();
        try {
          // The listing is sent only when cellText1 has at least one character and is not a single
          // character containing "0". So "" and "0" give the "Empty calculation" toast, while "05"
          // or "0.5" (length 3) are shared.
          if (distance.cellText1.length() >= 1 && !(distance.cellText1.length() == 1 && distance.cellText1.getText().toString().contains("0"))) {
            String s0 = "";
            // r1 and r2 are parallel arrays in which index i pairs the label of r2[i] with the
            // value in r1[i]. Both must keep sixteen entries in the same order.
            TextView[] r1 = {
              distance.cellText1,
              distance.cellText2,
              distance.cellText3,
              distance.cellText4,
              distance.cellText5,
              distance.cellText6,
              distance.cellText7,
              distance.cellText8,
              distance.cellText9,
              distance.cellText10,
              distance.cellText11,
              distance.cellText12,
              distance.cellText13,
              distance.cellText14,
              distance.cellText15,
              distance.cellText16
            };
            Button[] r2 = {
              distance.firstKey,
              distance.actionButtonG,
              distance.actionButtonH,
              distance.actionButtonI,
              distance.actionButtonJ,
              distance.actionButtonK,
              distance.actionButtonL,
              distance.actionButtonM,
              distance.actionButtonN,
              distance.actionButtonO,
              distance.actionButtonP,
              distance.actionButtonQ,
              distance.actionButtonR,
              distance.actionButtonS,
              distance.actionButtonT,
              distance.actionButtonU
            };
            // The bound of 15 gives sixteen lines, each of the form "label = value" plus a
            // newline. For example, a key text "A" and a cell "1" give "A = 1".
            for (int i = 0; i <= 15; i++) {
              s0 += r2[i].getText().toString() + " = " + r1[i].getText().toString() + "\n";
            }
            // The body is the heading, a blank line, the sixteen lines, two more newlines, and
            // then the app name and link string resources.
            String r4 = ("Distance unit conversion\n\n" + s0 + "\n\n" + distance.getResources().getString(R.string.appname) + "\n" + distance.getResources().getString(R.string.applink));
            // "android.intent.action.SEND" is the ACTION_SEND action, and createChooser makes the
            // user pick a target app each time.
            Intent i0 = new Intent("android.intent.action.SEND");
            i0.setType("text/plain");
            i0.putExtra("android.intent.extra.SUBJECT", distance.getResources().getString(R.string.appname) + "\n");
            i0.putExtra("android.intent.extra.TEXT", r4);
            distance.startActivity(Intent.createChooser(i0, "choose one"));
          } else {
            Toast.makeText(distance, "Empty calculation", Toast.LENGTH_SHORT).show();
          }
        } catch (Exception ignored) {
        }
      } return;
      case 2: {
        dialog.dismiss();
        int m2 = UCDisatnce.zeroValue;
        distance.requestStoragePermission();
        if (distance.isResultShown) {
          Toast.makeText(distance, "Generating image", Toast.LENGTH_SHORT).show();
          LinearLayout r0 = (LinearLayout) distance.findViewById(R.id.app_adv_layout);
          r0.setVisibility(View.VISIBLE);
          // removeAllViews drops any header from an earlier share, so repeated clicks do not stack
          // headers.
          r0.removeAllViews();
          View header = distance.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
          r0.addView(header);
          ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
          TextView t0 = (TextView) header.findViewById(R.id.share_add_text_v_0);
          TextView t1 = (TextView) header.findViewById(R.id.share_add_text_v_1);
          TextView t2 = (TextView) header.findViewById(R.id.share_add_text_v_2);
          // When adsEnabled is true, the three header texts are set to black; otherwise they keep
          // the layout colour.
          if (distance.adsEnabled) {
            t0.setTextColor(distance.getResources().getColor(R.color.black));
            t1.setTextColor(distance.getResources().getColor(R.color.black));
            t2.setTextColor(distance.getResources().getColor(R.color.black));
          }
          // preferences is replaced with the "userdata" file before the name and contact are read,
          // with "Name :" and "CN :" as fallbacks.
          distance.preferences = distance.getSharedPreferences("userdata", Context.MODE_PRIVATE);
          t0.setText(distance.preferences.getString("share_name_top_st", "Name :"));
          t1.setText(distance.preferences.getString("share_contact_top_st", "CN :"));
          t2.setText(distance.todayDateText());
          // The image task (code 2) runs at least 100 ms later on the main looper, after this
          // handler has returned with the header in place.
          new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(distance, r0, 2), 100);
        } else {
          Toast.makeText(distance, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
        }
      } return;
      case 3: {
        dialog.dismiss();
        int m3 = UCDisatnce.zeroValue;
        distance.requestStoragePermission();
        if (distance.isResultShown) {
          Toast.makeText(distance, "Generating pdf", Toast.LENGTH_SHORT).show();
          LinearLayout r0 = (LinearLayout) distance.findViewById(R.id.app_adv_layout);
          // pdf_part_0 and pdf_part_1 are the two exported sections. The loop below gives each one
          // 25 px padding on every side before MassSharePdfTask (code 6) receives them.
          LinearLayout[] r1 = {
            (LinearLayout) distance.findViewById(R.id.pdf_part_0),
            (LinearLayout) distance.findViewById(R.id.pdf_part_1)
          };
          r0.setVisibility(View.VISIBLE);
          r0.removeAllViews();
          View header = distance.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
          r0.addView(header);
          ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
          TextView t3 = (TextView) header.findViewById(R.id.share_add_text_v_0);
          TextView t4 = (TextView) header.findViewById(R.id.share_add_text_v_1);
          TextView t5 = (TextView) header.findViewById(R.id.share_add_text_v_2);
          if (distance.adsEnabled) {
            t3.setTextColor(distance.getResources().getColor(R.color.black));
            t4.setTextColor(distance.getResources().getColor(R.color.black));
            t5.setTextColor(distance.getResources().getColor(R.color.black));
          }
          distance.preferences = distance.getSharedPreferences("userdata", Context.MODE_PRIVATE);
          t3.setText(distance.preferences.getString("share_name_top_st", "Name :"));
          t4.setText(distance.preferences.getString("share_contact_top_st", "CN :"));
          t5.setText(distance.todayDateText());
          int i = 0;
          while (i < 2) {
            r1[i].setPadding(25, 25, 25, 25);
            i++;
          }
          new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(distance, r1, r0, 6), 100);
        } else {
          Toast.makeText(distance, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
        }
      } return;
      default: break;
    }
    // The default mode saves activityNumberSelected in favourite slot 1, the same way mode 0 fills slot
    // 2.
    int m4 = UCDisatnce.zeroValue;
    distance.playClickFeedback();
    SharedPreferences.Editor r0 = distance.preferences.edit();
    r0.putInt("1_favourite_button_st", distance.activityNumberSelected);
    r0.apply();
    ((ImageView) distance.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
    dialog.dismiss();
  }

  public DistanceDialogClickListener(UCDisatnce distance, Dialog dialog, int mode) {
    this.mode = mode;
    this.distance = distance;
    this.dialog = dialog;
  }

  public final int mode;

  public final UCDisatnce distance;

  public final Dialog dialog;
}
