/*
 * Handles clicks on the options of a dialog shown over an Engineer_rcc screen, and an index fixed
 * at construction chooses the action. Indexes 0 and 1 save the screen's cursorPosition as a
 * favourite and fill the star icon. Index 2 builds a plain text report from the screen's input
 * fields, result views and spinners, then offers it through an ACTION_SEND chooser. Index 3 and
 * every other index fill a header with the saved name, contact and current date. They then post a
 * ShareScreenshotTask or an ExportTask to the main thread 100 ms later.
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
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class RccDialogClickListener implements View.OnClickListener
{
    /**
     * Dialog that holds the options; each branch dismisses it.
     */
    public final Dialog dialog;
    /**
     * Screen whose views, preferences and flags every branch reads; the share branches also
     * replace its prefs field.
     */
    public final Engineer_rcc engineer;
    public final int index;
    @Override
    public final void onClick(View view) {
        switch (index)
        {
            // 1 + "_favourite_button_st" is string concatenation and gives the key
            // "1_favourite_button_st". Index 1 writes "2_favourite_button_st" instead, with the
            // same cursorPosition value.
            case 0:
                //set view as favourite
                int column= Engineer_rcc.DEFAULT_FLAG;
                engineer.playClickFeedback();
                SharedPreferences.Editor editor=engineer.prefs.edit();
                editor.putInt(1+ "_favourite_button_st",
                        engineer.cursorPosition);
                editor.apply();
                // The star on top_bar_button_2 is filled right after the write, without reading
                // the value back.
                ImageView imageView=engineer.findViewById(R.id.top_bar_button_2);
                imageView.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
            case 1:
                //set view as favourite
                int column1= Engineer_rcc.DEFAULT_FLAG;
                engineer.playClickFeedback();
                SharedPreferences.Editor editor1=engineer.prefs.edit();
                editor1.putInt(2+ "_favourite_button_st",
                        engineer.cursorPosition);
                editor1.apply();
                ImageView imageView1=engineer.findViewById(R.id.top_bar_button_2);
                imageView1.setImageResource(R.drawable.star_fill);
                dialog.dismiss();

                break;
            // The dialog is dismissed before the report is built, so it closes even when nothing
            // is shared.
            case 2:
                //share
                dialog.dismiss();

                EditText[] etar1=engineer.inputFields2;
                EditText[] etar2=engineer.inputFields;

                TextView[] tcar1=engineer.resultViews;
                EditText[] etar3=engineer.extraInputs;
                engineer.playClickFeedback();

                try
                {
                    // The report needs a value in resultViews[14]. When that view is empty, the
                    // method returns with no message and no chooser.
                    if(tcar1[14].length()>=1)
                    {
                        String message="";
                        for(int i=0;i<etar1.length;i++)
                        {
                            // Only fields currently shown are listed, so inputs hidden for the
                            // current mode drop out of the report. Each line pairs the label in
                            // cellsColumnA at the same position with the unit from spinner 0.
                            if (etar1[i].isShown())
                            {
                                message=message+engineer.cellsColumnA[i].getText().toString()+" = "+etar1[i].getText().toString()+" "
                                        +engineer.spinners[0].getSelectedItem().toString()+"\n";
                            }
                        }
                        for(int i=0;i<etar2.length;i++)
                        {
                            if (etar2[i].isShown())
                            {


                                // Field 1 takes its unit text from cellsColumnB[10] rather than
                                // from spinner 1. Every other shown field uses spinner 1.
                                if(i==1) message=message+engineer.cellsColumnB[i].getText().toString()+" = "+etar2[i].getText().toString()+" "
                                        +engineer.cellsColumnB[i+9].getText().toString()+"\n";
                                else
                                {

                                    message=message+engineer.cellsColumnB[i].getText().toString()+" = "+etar2[i].getText().toString()+" "
                                            +engineer.spinners[1].getSelectedItem().toString()+"\n";
                                }
                            }
                        }
                        // The three ratio fields are joined by colons, so inputs 1, 2 and 4 read
                        // as 1:2:4.
                        message=message+
                                "\nConcrete ratio = "+etar3[0].getText().toString()+
                                ":"+etar3[1].getText().toString()+":"+etar3[2].getText().toString();

                        message=message+"\nDry volume = "+etar3[3].getText().toString();
                        message=message+"\nWater / cement ratio = "+etar3[4].getText().toString();

                        message=message+"\nConcrete price = "+etar3[5].getText().toString()+engineer.spinners[2].getSelectedItem().toString();
                        message=message+"\nSteel price = "+etar3[6].getText().toString()+engineer.spinners[3].getSelectedItem().toString();
                        // This line is labelled with the hint of extraInputs[7], not with fixed
                        // text.
                        message=message+"\n"+etar3[7].getHint().toString()+" = "+etar3[7].getText().toString();

                        // resultViews 14, 15 and 16 hold the steel values; the first of these is
                        // the one checked above.
                        message=message+"\nSteel volume = "+tcar1[14].getText().toString()+" "+
                                engineer.spinners[4].getSelectedItem().toString();
                        message=message+"\nSteel weight = "+tcar1[15].getText().toString()+" "+
                                engineer.spinners[5].getSelectedItem().toString();
                        message=message+"\nSteel cost = "+tcar1[16].getText().toString()+
                                "\n";

                        // Rows run from 3 up to one below displayModes[selectedPosition]. Each row
                        // pairs the label in resultViews[i] with the value in resultViews[i+14].
                        // With a bound of 6, rows 3, 4 and 5 read values 17, 18 and 19. A bound of
                        // 3 or less adds no rows.
                        for(int i=3;i<engineer.displayModes[engineer.selectedPosition];i++)
                        {
                            message=message+"\n"+tcar1[i].getText().toString()+" = "+tcar1[i+14].getText().toString()+" "+
                                    engineer.spinners[6].getSelectedItem().toString();
                        }

                        // Adds four fixed rows, each with the label cellsColumnD[i], the value
                        // cellsColumnD[i+6] and the unit from spinner i+7. For i = 0 that is
                        // cellsColumnD[0], cellsColumnD[6] and spinner 7.
                        for(int i=0;i<4;i++)
                        {

                            message=message+"\n"+engineer.cellsColumnD[i].getText().toString()+" = "+engineer.cellsColumnD[i+6].getText().toString()+" "+
                                    engineer.spinners[i+7].getSelectedItem().toString();

                        }
                        message=message+"\nConcrete cost = "+engineer.cellsColumnD[11].getText().toString();

                        // Wraps the report between dash lines under an "RCC estimation" heading,
                        // and ends it with the app name and app link strings.
                        String details= "--------------------\n\n"+"RCC estimation"+"\n\n"+
                                message
                                +"\n\n"+"--------------------\n"+engineer.getResources().getString(R.string.appname)+"\n"+engineer.getResources().getString(R.string.applink);
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT,
                                engineer.getResources().getString(R.string.appname)+"\n");
                        i.putExtra(Intent.EXTRA_TEXT, details);
                        // createChooser lets the user pick the receiving app each time.
                        engineer.startActivity(Intent.createChooser(i, "choose one"));
                    }
                    else
                    {
                        return;
                    }
                }
                catch (Exception e)
                {}

                break;
            // Calls requestStoragePermission and then reads the darkTheme flag at once, so the
            // branch taken depends on that flag's value right after the call. When the flag is
            // false, only a toast is shown.
            case 3:
                //share image
                dialog.dismiss();
                int flag3=engineer.DEFAULT_FLAG;
               engineer.requestStoragePermission();
                if(engineer.darkTheme)
                {
                    Toast.makeText(engineer,"Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout reduced_linear=engineer.findViewById(R.id.app_adv_layout);
                    reduced_linear.setVisibility(View.VISIBLE);
                    // Clearing the container first keeps repeated shares from stacking header
                    // views.
                    reduced_linear.removeAllViews();
                    // The header is inflated without a parent and added by hand, so it becomes the
                    // only child of the cleared container.
                    View view2 = engineer.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    reduced_linear.addView(view2);
                    ((ImageView) view2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView tv0=view2.findViewById(R.id.share_add_text_v_0);
                    TextView tv1=view2.findViewById(R.id.share_add_text_v_1);
                    TextView tv2=view2.findViewById(R.id.share_add_text_v_2);
                    // When darkTheme2 is set, the three header texts are drawn black.
                    if(engineer.darkTheme2){
                        tv0.setTextColor(engineer.getResources().getColor(R.color.black));
                        tv1.setTextColor(engineer.getResources().getColor(R.color.black));
                        tv2.setTextColor(engineer.getResources().getColor(R.color.black));
                    }
                    // Reassigns the screen's prefs field to the "userdata" file, which later reads
                    // on the screen then use. A missing name or contact falls back to "Name :" or
                    // "CN :".
                    engineer.prefs = engineer.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String nameshare=engineer.prefs.getString("share_name_top_st","Name :");
                    String contactshare=engineer.prefs.getString("share_contact_top_st","CN :");
                    String dateformatted=engineer.formatCurrentDate();
                    tv0.setText(nameshare);
                    tv1.setText(contactshare);
                    tv2.setText(dateformatted);
                    // postDelayed on the main looper runs the task at least 100 ms later, after
                    // this click handler has returned.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ShareScreenshotTask(engineer, reduced_linear,12),100);
                } else
                {
                    Toast.makeText(engineer,"Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            // Reached by index 4 and by every other index not matched above, including negative
            // ones.
            default:
                //share pdf
                dialog.dismiss();
                int flag4=engineer.DEFAULT_FLAG;
                engineer.requestStoragePermission();
                if(engineer.darkTheme)
                {
                    Toast.makeText(engineer,"Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout reduced_linear=engineer.findViewById(R.id.app_adv_layout);
                    LinearLayout l0=engineer.findViewById(R.id.pdf_part_0);
                    LinearLayout l1=engineer.findViewById(R.id.pdf_part_1);
                    LinearLayout l2=engineer.findViewById(R.id.pdf_part_2);
                    LinearLayout l3=engineer.findViewById(R.id.pdf_part_3);
                    LinearLayout l4=engineer.findViewById(R.id.pdf_part_4);
                    // The five pdf_part layouts are handed together, in order, to the export task.
                    LinearLayout[] mainlayout={l0,l1,l2,l3,l4};
                    reduced_linear.setVisibility(View.VISIBLE);
                    reduced_linear.removeAllViews();
                    View view2 = engineer.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    reduced_linear.addView(view2);
                    ((ImageView) view2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView tv0=view2.findViewById(R.id.share_add_text_v_0);
                    TextView tv1=view2.findViewById(R.id.share_add_text_v_1);
                    TextView tv2=view2.findViewById(R.id.share_add_text_v_2);
                    if(engineer.darkTheme2){
                        tv0.setTextColor(engineer.getResources().getColor(R.color.black));
                        tv1.setTextColor(engineer.getResources().getColor(R.color.black));
                        tv2.setTextColor(engineer.getResources().getColor(R.color.black));
                    }
                    engineer.prefs = engineer.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String nameshare=engineer.prefs.getString("share_name_top_st","Name :");
                    String contactshare=engineer.prefs.getString("share_contact_top_st","CN :");
                    String dateformatted=engineer.formatCurrentDate();
                    tv0.setText(nameshare);
                    tv1.setText(contactshare);
                    tv2.setText(dateformatted);

                    // Each part gets 25 px of padding on every side before export, and this method
                    // does not reset it.
                    for(int i=0;i<5;i++)
                    {
                        mainlayout[i].setPadding(25,25,25,25);

                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Runs the export at least 100 ms later on the main thread, with the five
                    // parts, the header container and the number 9.
                    handler.postDelayed(new ExportTask(engineer,mainlayout,reduced_linear,9),100);
                }
                else
                {
                    Toast.makeText(engineer,"Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    public RccDialogClickListener(Engineer_rcc e, Dialog d, int index) {
        this.index = index;
        engineer=e;
        this.dialog=d;
    }
}
