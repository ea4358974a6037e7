/*
 * Handles clicks on the options of a dialog shown over an Engineer_triangle_calculator screen, and
 * an index fixed at construction chooses the action. Index 0 and every unmatched index save the
 * screen's activiti value as a favourite and fill the star icon. Index 1 builds a plain text
 * summary from the labels, inputs and results of rows that are shown, then offers it through an
 * ACTION_SEND chooser. Indexes 2 and 3 fill a header with the saved name, contact and date. They
 * then post a ShareScreenshotTask or an ExportTask 100 ms later.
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
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class TriangleDialogClickListener  implements View.OnClickListener
{
    public final Dialog dialog;
    public final Engineer_triangle_calculator calculator;
    /**
     * Selects the branch in onClick: 0 for favourite, 1 for text, 2 for image, 3 for pdf, and any
     * other value for favourite under a different key.
     */
    public final int index;
    public TriangleDialogClickListener(Engineer_triangle_calculator c, Dialog d, int index) {
        this.index = index;
        calculator=c;
        this.dialog=d;
    }
    @Override
    public  final void onClick(View view) {
        switch (index)
        {
            case 0:
                //set view as favourite
                int flag1=Engineer_triangle_calculator.INITIAL_VALUE;
                calculator.playButtonFeedback();
                // apply updates the in-memory preferences at once and writes to storage in the
                // background, so the star is filled without waiting.
                SharedPreferences.Editor editor1=calculator.preferences.edit();
                editor1.putInt(2+ "_favourite_button_st",
                        calculator.activiti);
                editor1.apply();
                ImageView imageView1=calculator.findViewById(R.id.top_bar_button_2);
                imageView1.setImageResource(R.drawable.star_fill);
                dialog.dismiss();

                break;
            // The dialog is dismissed first, so it closes whether or not a summary is sent.
            case 1:
                //share
                dialog.dismiss();
                Spinner[] spa=calculator.spinners;
                EditText[] ar1=calculator.inputFields;
                TextView[] ar2=calculator.resultViews;
                calculator.playButtonFeedback();

                try
                {
                    // resultViews[8] must hold text. Otherwise an "Empty calculation" toast is
                    // shown and nothing is sent.
                    if(ar2[8].length()>=1)
                    {
                        String message="";
                        message=message+ "Length unit = "+spa[0].getSelectedItem().toString();
                        // The angle unit line is added only while allow is 11 or less.
                        if(calculator.allow <= 11)
                            message=message+"\nAngle unit = "+spa[1].getSelectedItem().toString();
                        // Each row pairs the label in resultViews[k] with the input in
                        // inputFields[k]. Row 0 is always listed. Rows 1 to 5 are listed only when
                        // middleLayout, bottomLayout, leftLayout, centerLayout or rightLayout, in
                        // that order, is shown.
                        message=message+"\n\n"+ar2[0].getText().toString()+" = "+ar1[0].getText().toString();
                        if(calculator.middleLayout.isShown()) {
                            message = message + "\n" + ar2[1].getText().toString() + " = " + ar1[1].getText().toString();
                        }
                        if(calculator.bottomLayout.isShown()) {
                            message=message+"\n"+ar2[2].getText().toString()+" = "+ar1[2].getText().toString();
                        }
                        if(calculator.leftLayout.isShown()) {
                            message = message+"\n\n"+ar2[3].getText().toString()+" = "+ar1[3].getText().toString();
                        }
                        if(calculator.centerLayout.isShown()) {
                            message=message+"\n"+ar2[4].getText().toString()+" = "+ar1[4].getText().toString();
                        }
                        if(calculator.rightLayout.isShown()) {
                            message=message+"\n"+ar2[5].getText().toString()+" = "+ar1[5].getText().toString();
                        }
                        // The area and perimeter rows read their values from resultViews 8 and 9,
                        // with units from spinners 2 and 3. They appear only when their rows are
                        // shown.
                        if(calculator.areaRow.isShown()) {
                            message=message+"\n\n"+ar2[6].getText().toString()+" = "+ar2[8].getText().toString()+" "
                                    +spa[2].getSelectedItem().toString();
                        }
                        if(calculator.perimeterRow.isShown()) {
                            message=message+"\n"+ar2[7].getText().toString()+" = "+ar2[9].getText().toString()+" "
                                    +spa[3].getSelectedItem().toString();
                        }
                        // The heading comes from detailsTriangleText, so the summary is titled
                        // with whatever that view currently shows.
                        String details= "--------------------\n\n"+calculator.detailsTriangleText.getText().toString()+"\n\n"+
                                message
                                +"\n\n"+"--------------------\n"+calculator.getResources().getString(R.string.appname)+"\n"+calculator.getResources().getString(R.string.applink);
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT,
                                calculator.getResources().getString(R.string.appname)+"\n");
                        i.putExtra(Intent.EXTRA_TEXT, details);
                        calculator.startActivity(Intent.createChooser(i, "choose one"));
                    }
                    else
                    {
                        Toast.makeText(calculator,"Empty calculation", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {}

                break;
            // Image share requests storage permission and then reads the permission field at once.
            // When that field is false, only a toast is shown.
            case 2:
                //share image
                dialog.dismiss();
                int flag3=Engineer_triangle_calculator.INITIAL_VALUE;
                calculator.requestStoragePermission();
                if(calculator.permission)
                {
                    Toast.makeText(calculator,"Generating image", Toast.LENGTH_SHORT).show();
                    LinearLayout reduced_linear=calculator.findViewById(R.id.app_adv_layout);
                    reduced_linear.setVisibility(View.VISIBLE);

                    // Clearing the container first keeps a second share from adding another
                    // header.
                    reduced_linear.removeAllViews();
                    View view2 = calculator.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    reduced_linear.addView(view2);
                    ((ImageView) view2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);

                    TextView tv0=view2.findViewById(R.id.share_add_text_v_0);
                    TextView tv1=view2.findViewById(R.id.share_add_text_v_1);
                    TextView tv2=view2.findViewById(R.id.share_add_text_v_2);
                    // When bannerVisible is set, the three header texts are drawn black.
                    if(calculator.bannerVisible){
                        tv0.setTextColor(calculator.getResources().getColor(R.color.black));
                        tv1.setTextColor(calculator.getResources().getColor(R.color.black));
                        tv2.setTextColor(calculator.getResources().getColor(R.color.black));
                    }
                    // Reassigns the screen's preferences field to the "userdata" file. A missing
                    // name or contact falls back to "Name :" or "CN :".
                    calculator.preferences = calculator.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String nameshare=calculator.preferences.getString("share_name_top_st","Name :");
                    String contactshare=calculator.preferences.getString("share_contact_top_st","CN :");
                    String dateformatted=calculator.formatDate();
                    tv0.setText(nameshare);
                    tv1.setText(contactshare);
                    tv2.setText(dateformatted);
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The task runs at least 100 ms later on the main thread, after this handler
                    // returns.
                    handler.postDelayed(new ShareScreenshotTask(calculator, reduced_linear, 23), 100);
                } else
                {
                    Toast.makeText(calculator,"Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            // Pdf share follows the same header steps as the image branch, but exports
            // share_all_linear_layout alone.
            case 3:
                //share pdf
                dialog.dismiss();
                int flag4=Engineer_triangle_calculator.INITIAL_VALUE;
                calculator.requestStoragePermission();
                if(calculator.permission)
                {
                    Toast.makeText(calculator,"Generating pdf", Toast.LENGTH_SHORT).show();
                    LinearLayout reduced_linear=calculator.findViewById(R.id.app_adv_layout);
                    LinearLayout l0=calculator.findViewById(R.id.share_all_linear_layout);

                    LinearLayout[] mainlayout={l0};
                    reduced_linear.setVisibility(View.VISIBLE);
                    reduced_linear.removeAllViews();
                    View view2 = calculator.getLayoutInflater().inflate(R.layout.add_share_top_image_and_date, null, false);
                    reduced_linear.addView(view2);
                    ((ImageView) view2.findViewById(R.id.app_adv_image_view)).setVisibility(View.VISIBLE);
                    TextView tv0=view2.findViewById(R.id.share_add_text_v_0);
                    TextView tv1=view2.findViewById(R.id.share_add_text_v_1);
                    TextView tv2=view2.findViewById(R.id.share_add_text_v_2);
                    if(calculator.bannerVisible){
                        tv0.setTextColor(calculator.getResources().getColor(R.color.black));
                        tv1.setTextColor(calculator.getResources().getColor(R.color.black));
                        tv2.setTextColor(calculator.getResources().getColor(R.color.black));
                    }
                    calculator.preferences = calculator.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    String nameshare=calculator.preferences.getString("share_name_top_st","Name :");
                    String contactshare=calculator.preferences.getString("share_contact_top_st","CN :");
                    String dateformatted=calculator.formatDate();
                    tv0.setText(nameshare);
                    tv1.setText(contactshare);
                    tv2.setText(dateformatted);

                    // The exported layout gets 25 px of padding on every side, and it stays in
                    // place after this method.
                    mainlayout[0].setPadding(25,25,25,25);


                    Handler handler = new Handler(Looper.getMainLooper());
                    // Runs the export at least 100 ms later, with the one-layout array, the header
                    // container and the number 14.
                    handler.postDelayed(new ExportTask(calculator,mainlayout,reduced_linear,14),100);
                }
                else
                {
                    Toast.makeText(calculator,"Storage permission is required to share a file", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 4 and any other unmatched index store the favourite under
            // "1_favourite_button_st". Index 0 uses "2_favourite_button_st". Both keys hold
            // calculator.activiti.
            default:
                //set view as favourite
                int flag=Engineer_triangle_calculator.INITIAL_VALUE;
                calculator.playButtonFeedback();
                SharedPreferences.Editor editor=calculator.preferences.edit();
                editor.putInt(1+ "_favourite_button_st",
                        calculator.activiti);
                editor.apply();
                // Both favourite branches fill the same top_bar_button_2 star, whichever key was
                // written.
                ImageView imageView=calculator.findViewById(R.id.top_bar_button_2);
                imageView.setImageResource(R.drawable.star_fill);
                dialog.dismiss();
                break;
        }

    }
}
