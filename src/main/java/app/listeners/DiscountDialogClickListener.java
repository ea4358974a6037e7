/*
 * Handles the buttons of a dialog opened by Fina_Billing_Discount, picking the action by mode and
 * dismissing the dialog in each branch. Modes 0 and 1 play feedback, store selectedActivityNumber
 * under favourite slot 1 or 2 and fill the top bar star. Mode 2 calls shareCalculation. Mode 3 and
 * every other mode request storage permission. When permissionGranted is set, they fill a header
 * inside app_adv_layout with the saved name, contact and current date, then post a
 * LayoutImageShareTask or ExportTask 100 ms later; otherwise they show a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;
import com.nordanex.smartcalculatorallinonecalculator.R;

/** Dialog buttons of {@code Fina_Billing_Discount}: favourite slots 1 and 2, text, image and pdf sharing. */
public final class DiscountDialogClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        int m0 = Fina_Billing_Discount.INITIAL_STATE;
        discount.playFeedback();
        // apply() returns before the disk write finishes, so the star icon is updated without
        // waiting for it.
        SharedPreferences.Editor r0 = discount.preferences.edit();
        r0.putInt("1_favourite_button_st", discount.selectedActivityNumber);
        r0.apply();
        ((ImageView) discount.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        dialog.dismiss();
      } return;
      case 1: {
        int m1 = Fina_Billing_Discount.INITIAL_STATE;
        discount.playFeedback();
        SharedPreferences.Editor r0 = discount.preferences.edit();
        r0.putInt("2_favourite_button_st", discount.selectedActivityNumber);
        r0.apply();
        ((ImageView) discount.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        dialog.dismiss();
      } return;
      case 2: {
        dismissDialog();
        int m2 = Fina_Billing_Discount.INITIAL_STATE;
        discount.shareCalculation();
      } return;
      case 3: {
        dismissDialog();
        int m3 = Fina_Billing_Discount.INITIAL_STATE;
        // The check reads permissionGranted as it stands when requestStoragePermission returns.
        discount.requestStoragePermission();
        if (discount.permissionGranted) {
          Toast.makeText(discount, "Generating image", Toast.LENGTH_SHORT).show();
          LinearLayout r0 = (LinearLayout) discount.findViewById(R.id.app_adv_layout);
          r0.setVisibility(View.VISIBLE);
          // removeAllViews clears any header left by an earlier share, so each click leaves
          // exactly one header in the layout.
          r0.removeAllViews();
          View header = discount.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
          r0.addView(header);
          ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
          TextView t0 = (TextView) header.findViewById(R.id.share_add_text_v_0);
          TextView t1 = (TextView) header.findViewById(R.id.share_add_text_v_1);
          TextView t2 = (TextView) header.findViewById(R.id.share_add_text_v_2);
          // In day mode the three header texts are set to black; otherwise they keep the colour
          // from the layout.
          if (discount.dayMode) {
            t0.setTextColor(discount.getResources().getColor(R.color.black));
            t1.setTextColor(discount.getResources().getColor(R.color.black));
            t2.setTextColor(discount.getResources().getColor(R.color.black));
          }
          // preferences is reassigned to the "userdata" file before reading. Name and contact come
          // from that file, with "Name :" and "CN :" used when a key is missing.
          discount.preferences = discount.getSharedPreferences("userdata", Context.MODE_PRIVATE);
          t0.setText(discount.preferences.getString("share_name_top_st", "Name :"));
          t1.setText(discount.preferences.getString("share_contact_top_st", "CN :"));
          t2.setText(discount.getCurrentDate());
          // The task (code 4) runs on the main looper at least 100 ms later, after this handler
          // has returned and the header has been added.
          new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(discount, r0, 4), 100);
        } else {
          Toast.makeText(discount, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
        }
      } return;
      default: break;
    }
    // The default branch covers mode 4 and any other value. It exports share_all_linear_layout,
    // wrapped in a one-element array for ExportTask.
    dismissDialog();
    int m4 = Fina_Billing_Discount.INITIAL_STATE;
    discount.requestStoragePermission();
    if (discount.permissionGranted) {
      Toast.makeText(discount, "Generating pdf", Toast.LENGTH_SHORT).show();
      LinearLayout r0 = (LinearLayout) discount.findViewById(R.id.app_adv_layout);
      LinearLayout[] r1 = {
        (LinearLayout) discount.findViewById(R.id.share_all_linear_layout)
      };
      r0.setVisibility(View.VISIBLE);
      r0.removeAllViews();
      View header = discount.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
      r0.addView(header);
      ((ImageView) header.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
      TextView t3 = (TextView) header.findViewById(R.id.share_add_text_v_0);
      TextView t4 = (TextView) header.findViewById(R.id.share_add_text_v_1);
      TextView t5 = (TextView) header.findViewById(R.id.share_add_text_v_2);
      if (discount.dayMode) {
        t3.setTextColor(discount.getResources().getColor(R.color.black));
        t4.setTextColor(discount.getResources().getColor(R.color.black));
        t5.setTextColor(discount.getResources().getColor(R.color.black));
      }
      discount.preferences = discount.getSharedPreferences("userdata", Context.MODE_PRIVATE);
      t3.setText(discount.preferences.getString("share_name_top_st", "Name :"));
      t4.setText(discount.preferences.getString("share_contact_top_st", "CN :"));
      t5.setText(discount.getCurrentDate());
      // The 25 px padding on every side is set on the exported layout before the task runs and is
      // not reset here.
      r1[0].setPadding(25, 25, 25, 25);
      new Handler(Looper.getMainLooper()).postDelayed(new ExportTask(discount, r1, r0, 17), 100);
    } else {
      Toast.makeText(discount, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
    }
  }

  public DiscountDialogClickListener(Fina_Billing_Discount discount, Dialog dialog, int mode) {
    this.mode = mode;
    this.discount = discount;
    this.dialog = dialog;
  }

  private final void dismissDialog() {
    dialog.dismiss();
  }

  public final int mode;

  public final Fina_Billing_Discount discount;

  public final Dialog dialog;
}
