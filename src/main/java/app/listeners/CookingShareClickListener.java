/*
 * Handles taps on one dialog's options for the cooking temperature conversion screen, with the
 * branch fixed by the action number given at construction. Action 0 and any unlisted number save
 * the screen's actNumber as a favourite, each under its own preference key, and fill the top-bar
 * star. Action 1 shares the three conversion rows as plain text. Actions 2 and 3 put a header with
 * name, contact and date above the results, then pass the layout to a delayed image task or PDF
 * task. Every branch works on fields of the shared screen object and dismisses the dialog: the
 * favourite branches do so last, the others first.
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
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;

public final class CookingShareClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final UCCooking_2 screen;
    /**
     * Picks the branch in onClick: 0, 1, 2, 3, or any other value for the second favourite slot.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int i;
        switch (action) {
            case 0: {
                int i2 = UCCooking_2.DEFAULT_MODE;
                screen.playClickFeedback();
                // Stores the screen's actNumber under the "2_favourite_button_st" key, while the
                // default branch uses "1_favourite_button_st", so the two favourite actions fill
                // separate slots; apply updates the in-memory preferences at once and writes to
                // disk in the background.
                SharedPreferences.Editor editor = screen.sp.edit();
                editor.putInt("2_favourite_button_st", screen.actNumber);
                editor.apply();
                ((ImageView) screen.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                int i3 = UCCooking_2.DEFAULT_MODE;
                screen.playClickFeedback();
                try {
                    // Treats no text, or a single character that is "0", as nothing to share: "0"
                    // shows the toast, while "05" or "10" goes on to build the message.
                    if (screen.paraText1.length() < 1 || (screen.paraText1.length() == 1 && screen.paraText1.getText().toString().contains("0"))) {
                        Toast.makeText(screen, "Empty calculation", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String str = "";
                    // The three buttons and the three output views are paired by index, so row i
                    // reads label = value; a button showing X and an output showing 212 give the
                    // line "X = 212".
                    TextView[] outputs = new TextView[]{screen.paraText1, screen.paraText2, screen.paraText3};
                    Button[] inputs = new Button[]{screen.oneParaButton, screen.twoParaButton, screen.threeParaButton};
                    for (i = 0; i <= 2; i++) {
                        str = str + inputs[i].getText().toString() + " = " + outputs[i].getText().toString() + "\n";
                    }
                    // The message puts a fixed title first, then the rows, then the app name and
                    // link from string resources.
                    String shareText = "Cooking (Temperature) unit conversion\n\n"
                            + str + "\n\n"
                            + screen.getResources().getString(R.string.appname) + "\n"
                            + screen.getResources().getString(R.string.applink);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", screen.getResources().getString(R.string.appname) + "\n");
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                    // The chooser lets the user pick the receiving app, and it is started from the
                    // screen because the listener has no context of its own.
                    screen.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    return;
                } catch (Exception ignored) {
                }
                return;
            }
            case 2: {
                dialog.dismiss();
                int i4 = UCCooking_2.DEFAULT_MODE;
                // The granted flag is read right after the request call, so the capture goes ahead
                // only when the screen's flag is already true; otherwise the toast below asks for
                // permission.
                screen.requestStoragePermission();
                if (screen.isStoragePermissionGranted) {
                    Toast.makeText(screen, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout layout = (LinearLayout) screen.findViewById(R.id.app_adv_layout);
                    layout.setVisibility(View.VISIBLE);
                    // Clearing the container first stops repeated taps from stacking several
                    // headers in it.
                    layout.removeAllViews();
                    View headerView = screen.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    layout.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameView = (TextView) headerView.findViewById(R.id.share_add_text_v_0);
                    TextView phoneView = (TextView) headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateView = (TextView) headerView.findViewById(R.id.share_add_text_v_2);
                    // With day_night_st set, the three header texts are forced to black.
                    if (screen.day_night_st) {
                        nameView.setTextColor(screen.getResources().getColor(R.color.black));
                        phoneView.setTextColor(screen.getResources().getColor(R.color.black));
                        dateView.setTextColor(screen.getResources().getColor(R.color.black));
                    }
                    // Reads the "userdata" preferences again and stores them back into screen.sp,
                    // so later code that uses that field sees this file.
                    screen.sp = screen.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    // Falls back to the "Name :" and "CN :" labels when no name or contact has
                    // been saved.
                    nameView.setText(screen.sp.getString("share_name_top_st", "Name :"));
                    phoneView.setText(screen.sp.getString("share_contact_top_st", "CN :"));
                    dateView.setText(screen.formatCurrentDate());
                    // The capture runs 100 ms later on the main thread, which gives the newly
                    // added header a chance to be laid out first; ScreenshotSaver gets the screen,
                    // the filled container and the code 17.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(screen, layout, 17), 100L);
                } else {
                    Toast.makeText(screen, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                dialog.dismiss();
                int i5 = UCCooking_2.DEFAULT_MODE;
                screen.requestStoragePermission();
                if (screen.isStoragePermissionGranted) {
                    Toast.makeText(screen, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout container = (LinearLayout) screen.findViewById(R.id.app_adv_layout);
                    LinearLayout[] contentLayouts = new LinearLayout[]{
                            (LinearLayout) screen.findViewById(R.id.share_all_linear_layout)
                    };
                    container.setVisibility(View.VISIBLE);
                    container.removeAllViews();
                    View headerView = screen.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    container.addView(headerView);
                    ((ImageView) headerView.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView nameView = (TextView) headerView.findViewById(R.id.share_add_text_v_0);
                    TextView phoneView = (TextView) headerView.findViewById(R.id.share_add_text_v_1);
                    TextView dateView = (TextView) headerView.findViewById(R.id.share_add_text_v_2);
                    if (screen.day_night_st) {
                        nameView.setTextColor(screen.getResources().getColor(R.color.black));
                        phoneView.setTextColor(screen.getResources().getColor(R.color.black));
                        dateView.setTextColor(screen.getResources().getColor(R.color.black));
                    }
                    screen.sp = screen.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    nameView.setText(screen.sp.getString("share_name_top_st", "Name :"));
                    phoneView.setText(screen.sp.getString("share_contact_top_st", "CN :"));
                    dateView.setText(screen.formatCurrentDate());
                    // Pads the single content layout by 25 px on each side before the PDF task
                    // reads it, and this listener does not reset the padding afterwards.
                    contentLayouts[0].setPadding(25, 25, 25, 25);
                    // Uses the same 100 ms main-thread delay as the image branch; the task gets a
                    // one-element array of content layouts, the header container and the code 1.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(screen, contentLayouts, container, 1), 100L);
                } else {
                    Toast.makeText(screen, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                int i6 = UCCooking_2.DEFAULT_MODE;
                screen.playClickFeedback();
                SharedPreferences.Editor editor2 = screen.sp.edit();
                // Same steps as action 0, but the number is stored under the
                // "1_favourite_button_st" key.
                editor2.putInt("1_favourite_button_st", screen.actNumber);
                editor2.apply();
                ((ImageView) screen.findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Keeps the screen, the dialog and the action; onClick reads all three on every tap.
     */
    public CookingShareClickListener(UCCooking_2 unitConversion, Dialog dialog, int i) {
        this.action = i;
        this.screen = unitConversion;
        this.dialog = dialog;
    }
}
