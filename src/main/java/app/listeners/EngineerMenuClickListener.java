/*
 * Carries out the buttons of a menu dialog on the Engineer_plaster screen, with kind choosing the
 * action and the dialog passed in so the action can close it. The favourite actions write
 * activity_number_selected into the preferences held in a.ss and fill the star icon. Text sharing
 * builds a report from the activity's editTexts, spinners and textViews and offers it through a
 * chooser. Image and PDF sharing check storage permission, fill a header with the saved name,
 * contact and current date, then hand off to ExportTask or PdfExportTask after 100 ms.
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

import app.util.PdfExportTask;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.R;

// Discriminator 0=set-favorite slot 2, 1=share-text, 2=share-image, 3=share-pdf, 4=cancel, default=set-favorite slot 1.
public final class EngineerMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Engineer_plaster activity;
    public final Dialog dialog;

    public EngineerMenuClickListener(Engineer_plaster activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Engineer_plaster a = activity;
                Dialog d = dialog;
                a.button_sound_or_vibration_on();
                // Uses a.ss as it stands, so the activity must have set ss before this runs; the
                // share branches reassign it below.
                SharedPreferences.Editor editor = a.ss.edit();
                // Slot 2 key; the default branch writes the same value under the slot 1 key yet
                // fills the same top_bar_button_2 icon.
                editor.putInt("2_favourite_button_st", a.activity_number_selected);
                editor.apply();
                ((ImageView) a.findViewById(R.id.top_bar_button_2))
                        .setImageResource(R.drawable.star_fill);
                d.dismiss();
                break;
            }
            case 1: {
                Engineer_plaster a = activity;
                Dialog d = dialog;
                // The dialog closes before any check, so it is gone even when nothing ends up
                // being shared.
                d.dismiss();
                TextView[] rText = a.textViews;
                Spinner[] sPin = a.spinners;
                EditText[] eText = a.editTexts;
                a.button_sound_or_vibration_on();
                try {
                    // textViews[13] is the emptiness check: with no text the user only sees a
                    // toast. The lines below read textViews up to index 19, editTexts up to 10 and
                    // spinners up to 7; a shorter array throws, and the catch below drops it.
                    if (rText[13].getText().length() < 1) {
                        Toast.makeText(a, "Empty calculation", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Each line variable extends the previous string, so rsV ends up holding every
                    // input and result line in order; length and width both take their unit from
                    // spinners[0].
                    String head = "--------------------\nPlaster work estimate\n\n";
                    String lLine = "Length = "+eText[0].getText()+" "+sPin[0].getSelectedItem().toString();
                    String wLine = lLine+"\nWidth = "+eText[1].getText()+" "+sPin[0].getSelectedItem().toString();
                    String oLine = wLine+"\nOpening area = "+eText[2].getText()+" "+sPin[1].getSelectedItem().toString();
                    String tLine = oLine+"\nTotal area = "+eText[3].getText()+" "+sPin[2].getSelectedItem().toString();
                    String plineperc = tLine+"\nPlaster thickness = "+eText[4].getText()+" "+sPin[3].getSelectedItem().toString();
                    String ratperc = plineperc+"\nMortar ratio = "+eText[5].getText()+" cement "+eText[6].getText()+" sand";
                    String wastperc = ratperc+"\nWastage = "+eText[7].getText()+"%";
                    String dryvperc = wastperc+"\nDry volume = "+eText[8].getText();
                    String cwperc = dryvperc+"\nCement bag weight = "+eText[9].getText()+" "+sPin[4].getSelectedItem().toString();
                    String cperc = cwperc+"\nCement price = "+eText[10].getText()+" /bag";

                    // Separator between the inputs and the computed results read from textViews 15
                    // to 19.
                    String line = cperc+"\n--------------------";


                    String rplV = line+"\nPlaster volume = "+rText[15].getText()+" "+sPin[5].getSelectedItem().toString();
                    String rcV = rplV+"\nCement quantity = "+rText[16].getText()+" "+sPin[6].getSelectedItem().toString();
                    String rcP = rcV+"\nCement cost = "+rText[17].getText();
                    String rcB = rcP+"\nCement bags = "+rText[18].getText();
                    String rsV = rcB+"\nSand quantity = "+rText[19].getText()+" "+sPin[7].getSelectedItem().toString();

                    // Footer with the app name and link resources, placed after a blank line.
                    String url = "--------------------\n"+a.getResources().getString(R.string.appname)+"\n"+a.getResources().getString(R.string.applink);

                    String result = head+rsV+"\n\n"+url;
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, a.getResources().getString(R.string.appname)+"\n");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, result);
                    a.startActivity(Intent.createChooser(sendIntent, "choose one"));
                }
                catch(Exception ignored){}
                break;
            }
            case 2: {
                Engineer_plaster a = activity;
                Dialog d = dialog;
                d.dismiss();
                // storagePermissionGranted is read right after this call, so only a value set
                // before the call returns affects this click.
                a.checkStoragePermission();
                if (a.storagePermissionGranted) {
                    Toast.makeText(a, "Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout layout = a.findViewById(R.id.app_adv_layout);
                    layout.setVisibility(View.VISIBLE);
                    // Clearing first keeps repeated shares from stacking several headers in the
                    // layout.
                    layout.removeAllViews();

                    // Inflated with no parent and then added by hand to the cleared layout.
                    View adLayout = a.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    layout.addView(adLayout);

                    ImageView appImage = adLayout.findViewById(R.id.app_adv_image_view);
                    appImage.setVisibility(View.VISIBLE);

                    // This row is hidden for the capture and passed to the export task together
                    // with the header layout.
                    TableRow tbrHide = a.findViewById(R.id.share_tbr_hide);
                    tbrHide.setVisibility(View.GONE);

                    TextView vText0 = adLayout.findViewById(R.id.share_add_text_v_0);
                    TextView vText1 = adLayout.findViewById(R.id.share_add_text_v_1);
                    TextView vText2 = adLayout.findViewById(R.id.share_add_text_v_2);

                    // When dayornight_screen is true the three header texts are set to black;
                    // otherwise they keep the colours from the inflated layout.
                    if (a.dayornight_screen) {
                        vText0.setTextColor(a.getResources().getColor(R.color.black));
                        vText1.setTextColor(a.getResources().getColor(R.color.black));
                        vText2.setTextColor(a.getResources().getColor(R.color.black));
                    }

                    // Reloads the "userdata" preferences into a.ss, replacing whatever it held;
                    // later favourite clicks use this instance.
                    a.ss = a.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                    // Falls back to the labels "Name :" and "CN :" when nothing has been saved.
                    String name = a.ss.getString("share_name_top_st", "Name :");
                    vText0.setText(name);

                    String cn = a.ss.getString("share_contact_top_st", "CN :");
                    vText1.setText(cn);

                    String date = a.currentDateText();
                    vText2.setText(date);


                    Handler myHandel = new Handler(Looper.getMainLooper());
                    // Posting with a 100 ms delay lets this click return and the new header be
                    // laid out before ExportTask, with code 7, runs on the main thread.
                    myHandel.postDelayed(new ExportTask(a, layout, tbrHide, 7), 100);
                }
                else {
                    Toast.makeText(a, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                Engineer_plaster a = activity;
                Dialog d = dialog;
                d.dismiss();
                a.checkStoragePermission();
                if (a.storagePermissionGranted) {
                    Toast.makeText(a, "Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout layout = a.findViewById(R.id.app_adv_layout);
                    // The two sections handed to PdfExportTask along with the header layout.
                    LinearLayout[] layouts = {a.findViewById(R.id.pdf_part_0), a.findViewById(R.id.pdf_part_1)};

                    layout.setVisibility(View.VISIBLE);
                    layout.removeAllViews();

                    View adLayout = a.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    layout.addView(adLayout);

                    ImageView appImage = adLayout.findViewById(R.id.app_adv_image_view);
                    appImage.setVisibility(View.VISIBLE);

                    TableRow tbrHide = a.findViewById(R.id.share_tbr_hide);
                    tbrHide.setVisibility(View.GONE);

                    TextView vText0 = adLayout.findViewById(R.id.share_add_text_v_0);
                    TextView vText1 = adLayout.findViewById(R.id.share_add_text_v_1);
                    TextView vText2 = adLayout.findViewById(R.id.share_add_text_v_2);

                    if (a.dayornight_screen) {
                        vText0.setTextColor(a.getResources().getColor(R.color.black));
                        vText1.setTextColor(a.getResources().getColor(R.color.black));
                        vText2.setTextColor(a.getResources().getColor(R.color.black));
                    }

                    a.ss = a.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                    String name = a.ss.getString("share_name_top_st", "Name :");
                    vText0.setText(name);

                    String cn = a.ss.getString("share_contact_top_st", "CN :");
                    vText1.setText(cn);

                    String date = a.currentDateText();
                    vText2.setText(date);

                    // Sets 25 px padding on every side of both sections before export; nothing
                    // here restores the old padding.
                    for (int i = 0; i < 2; i++) {
                        layouts[i].setPadding(25, 25, 25, 25);
                    }

                    Handler myHandel = new Handler(Looper.getMainLooper());
                    // Same 100 ms deferral as the image path, here with task code 18.
                    myHandel.postDelayed(new PdfExportTask(a, layouts, layout, tbrHide, 18), 100);
                }
                else {
                    Toast.makeText(a, "Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                // Cancel only gives click feedback and closes the dialog.
                activity.button_sound_or_vibration_on();
                dialog.dismiss();
                break;
            }
            default: {
                Engineer_plaster a = activity;
                Dialog d = dialog;
                a.button_sound_or_vibration_on();
                SharedPreferences.Editor editor = a.ss.edit();
                editor.putInt("1_favourite_button_st", a.activity_number_selected);
                editor.apply();
                ((ImageView) a.findViewById(R.id.top_bar_button_2))
                        .setImageResource(R.drawable.star_fill);
                d.dismiss();
            }
        }
    }
}
