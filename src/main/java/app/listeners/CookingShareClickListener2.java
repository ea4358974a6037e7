/*
 * Handles a click on one option of a dialog opened from the UCCooking_1 screen, with the option
 * chosen by the index fixed at construction. Two branches store the screen's selected activity
 * number as a favourite and fill the star icon in the top bar. The text branch reads fourteen
 * label and value pairs from the screen and hands them to the system share chooser. The image and
 * pdf branches request storage permission, build a name, contact and date header in a container on
 * the screen, and then post ScreenshotSaver or MassSharePdfTask to run 100 ms later with that
 * container.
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
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;

public final class CookingShareClickListener2 implements View.OnClickListener {
    public final int index;
    public final UCCooking_1 cooking;
    public final Dialog dialog;


    /**
     * The dialog is kept so each branch can dismiss it. The cooking screen is used both for its
     * views and for its public fields, which several branches read and the share branches
     * reassign.
     */
    public CookingShareClickListener2(UCCooking_1 cooking, Dialog dialog, int index) {
        this.index = index;
        this.cooking = cooking;
        this.dialog = dialog;
    }

    // 0/other: save as favourite, 1: share as text, 2: share as image, 3: share as pdf
    @Override
    public final void onClick(View v) {
        // The favourite branches dismiss last, after the preference is written and the icon
        // changed. The share branches dismiss first, before any permission request or share intent
        // is started.
        switch (this.index) {
            case 0: {
                int defaultMode = UCCooking_1.DEFAULT_VALUE;
                cooking.playClickFeedback();
                SharedPreferences.Editor editor = cooking.userPrefs.edit();
                // Stores under 2_favourite_button_st, while the default branch uses
                // 1_favourite_button_st. Both store the same selectedActivityNumber and set the
                // same star, so only the key tells the two slots apart.
                editor.putInt("2_favourite_button_st", cooking.selectedActivityNumber);
                editor.apply();
                // The top bar button is looked up fresh on each click, and this branch only ever
                // sets the filled star image.
                ImageView button = cooking.findViewById(R.id.top_bar_button_2);
                button.setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.dialog.dismiss();
                int defaultMode = UCCooking_1.DEFAULT_VALUE;
                cooking.playClickFeedback();
                // Exceptions raised anywhere from the emptiness check to starting the chooser are
                // caught just below, so no Exception from building or sending the text escapes
                // onClick.
                try {
                    // Because && binds tighter than ||, the first value counts as empty when it
                    // has no characters, or when it has exactly one character and that character
                    // is 0. So "0" blocks sharing, while "05" or "10" does not.
                    if (cooking.textOnePara.length() < 1 || cooking.textOnePara.length() == 1 && cooking.textOnePara.getText().toString().contains("0")) {
                        Toast.makeText(cooking, "Empty calculation", Toast.LENGTH_SHORT).show();
                    } else {
                        String textToShare_mid = "";
                        // This array and the button array below are parallel: index i of one pairs
                        // with index i of the other, running from one to fourteen. Both must keep
                        // 14 entries for the loop that follows.
                        TextView[] units_text = new TextView[]{
                                cooking.textOnePara,
                                cooking.textTwoPara,
                                cooking.textThreePara,
                                cooking.textFourPara,
                                cooking.textFivePara,
                                cooking.textSixPara,
                                cooking.textSevenPara,
                                cooking.textEightPara,
                                cooking.textNinePara,
                                cooking.textTenPara,
                                cooking.textElevenPara,
                                cooking.textTwelvePara,
                                cooking.textThirteenPara,
                                cooking.textFourteenPara
                        };
                        Button[] cooking_custom_text_button = new Button[]{
                                cooking.oneParaButton,
                                cooking.twoParaButton,
                                cooking.threeParaButton,
                                cooking.fourParaButton,
                                cooking.fiveParaButton,
                                cooking.sixParaButton,
                                cooking.sevenParaButton,
                                cooking.eightParaButton,
                                cooking.nineParaButton,
                                cooking.tenParaButton,
                                cooking.elevenParaButton,
                                cooking.twelveParaButton,
                                cooking.thirteenParaButton,
                                cooking.fourteenParaButton
                        };


                        // Runs i from 0 through 13 inclusive, adding one line per pair as button
                        // text, " = ", value text, newline. A button reading L with value 2 adds
                        // the line "L = 2".
                        for (int i = 0; i <= 13; i++) {
                            textToShare_mid = textToShare_mid + cooking_custom_text_button[i].getText().toString() + " = " + units_text[i].getText().toString() + "\n";
                        }

                        // Wraps the fourteen lines with a fixed heading and, after two blank
                        // lines, the appname and applink string resources.
                        String textToShare_1 = "Cooking (Liquid) unit conversion\n\n" + textToShare_mid + "\n\n" + cooking.getResources().getString(R.string.appname) + "\n" + cooking.getResources().getString(R.string.applink);
                        Intent intent2 = new Intent(Intent.ACTION_SEND);
                        intent2.setType("text/plain");
                        intent2.putExtra(Intent.EXTRA_SUBJECT, cooking.getResources().getString(R.string.appname) + "\n");
                        intent2.putExtra(Intent.EXTRA_TEXT, textToShare_1);
                        // createChooser makes the system show an app picker titled "choose one"
                        // instead of going straight to a default share target.
                        cooking.startActivity(Intent.createChooser(intent2, "choose one"));
                    }
                } catch (Exception e) {
                }

                return;
            }
            case 2: {
                this.dialog.dismiss();
                int defaultMode = UCCooking_1.DEFAULT_VALUE;
                // The flag is read immediately after the request call returns, so the branch taken
                // depends on the value the screen holds at that moment.
                cooking.requestStoragePermission();
                if (cooking.storagePermissionGranted) {
                    Toast.makeText(cooking, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout bottom_layout2 = cooking.findViewById(R.id.app_adv_layout);
                    // Removing old children keeps a second share from stacking
                    // another header.
                    bottom_layout2.setVisibility(View.VISIBLE);
                    bottom_layout2.removeAllViews();
                    // Inflated with a null parent, so the header is attached by the addView on the
                    // next line rather than during inflation.
                    View child2 = cooking.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    bottom_layout2.addView(child2);
                    ((ImageView) child2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView name_text = child2.findViewById(R.id.share_add_text_v_0);
                    TextView contact_text = child2.findViewById(R.id.share_add_text_v_1);
                    TextView share_date = child2.findViewById(R.id.share_add_text_v_2);
                    // In day mode the three header texts are set to black; otherwise they keep the
                    // colors from the layout.
                    if (cooking.dayMode) {
                        name_text.setTextColor(cooking.getResources().getColor(R.color.black));
                        contact_text.setTextColor(cooking.getResources().getColor(R.color.black));
                        share_date.setTextColor(cooking.getResources().getColor(R.color.black));
                    }

                    // This replaces cooking.userPrefs with the private "userdata" file. "Name :" and
                    // "CN :" are shown when nothing has been saved.
                    cooking.userPrefs = cooking.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String test_mo = cooking.userPrefs.getString("share_name_top_st", "Name :");
                    name_text.setText(test_mo);
                    test_mo = cooking.userPrefs.getString("share_contact_top_st", "CN :");
                    contact_text.setText(test_mo);
                    test_mo = cooking.getFormattedDate();
                    share_date.setText(test_mo);
                    // Posting with a 100 ms delay on the main looper runs ScreenshotSaver after
                    // this click handler has returned, giving the new header a chance to be
                    // measured and drawn first. The task receives the screen, the container and
                    // 14.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(cooking, bottom_layout2, 14), 100L);
                } else {
                    Toast.makeText(cooking, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }

                return;
            }
            case 3: {
                this.dialog.dismiss();
                int defaultMode = UCCooking_1.DEFAULT_VALUE;
                cooking.requestStoragePermission();
                if (cooking.storagePermissionGranted) {
                    Toast.makeText(cooking, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout bottom_layout = cooking.findViewById(R.id.app_adv_layout);
                    // The two pdf_part layouts are collected in order, so the task receives part 0
                    // before part 1.
                    LinearLayout[] iar = new LinearLayout[]{
                            cooking.findViewById(R.id.pdf_part_0),
                            cooking.findViewById(R.id.pdf_part_1)
                    };
                    bottom_layout.setVisibility(View.VISIBLE);
                    bottom_layout.removeAllViews();
                    View child = cooking.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    bottom_layout.addView(child);
                    ((ImageView) child.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView name_text = child.findViewById(R.id.share_add_text_v_0);
                    TextView contact_text = child.findViewById(R.id.share_add_text_v_1);
                    TextView share_date = child.findViewById(R.id.share_add_text_v_2);
                    if (cooking.dayMode) {
                        name_text.setTextColor(cooking.getResources().getColor(R.color.black));
                        contact_text.setTextColor(cooking.getResources().getColor(R.color.black));
                        share_date.setTextColor(cooking.getResources().getColor(R.color.black));
                    }

                    // This is the same swap as in the image branch. After either share branch
                    // runs, later favourite clicks on this screen also write through the userdata
                    // file.
                    cooking.userPrefs = cooking.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String test_mo = cooking.userPrefs.getString("share_name_top_st", "Name :");
                    name_text.setText(test_mo);
                    test_mo = cooking.userPrefs.getString("share_contact_top_st", "CN :");
                    contact_text.setText(test_mo);
                    test_mo = cooking.getFormattedDate();
                    share_date.setText(test_mo);

                    // Both parts get 25 pixels of padding on every side before the task runs, and
                    // this branch does not reset it afterwards.
                    for (int i = 0; i < 2; ++i) {
                        iar[i].setPadding(25, 25, 25, 25);
                    }

                    // Posted the same way as the image branch, but with MassSharePdfTask, the two
                    // parts, the header container and 0.
                    new Handler(Looper.getMainLooper()).postDelayed(new MassSharePdfTask(cooking, iar, bottom_layout, 0), 100L);
                } else {
                    Toast.makeText(cooking, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }

                return;
            }
            // Reached for any index other than 0 to 3, negative values included, and saves into
            // the first favourite slot.
            default:
                int defaultMode = UCCooking_1.DEFAULT_VALUE;
                cooking.playClickFeedback();
                SharedPreferences.Editor editor = cooking.userPrefs.edit();
                editor.putInt("1_favourite_button_st", cooking.selectedActivityNumber);
                editor.apply();
                ImageView button = cooking.findViewById(R.id.top_bar_button_2);
                button.setImageResource(R.drawable.star_fill);
                this.dialog.dismiss();

        }
    }
}
