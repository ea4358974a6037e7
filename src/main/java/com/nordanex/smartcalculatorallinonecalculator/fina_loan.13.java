package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.MobileAds;

import app.base.m_2;

import app.listeners.BackPressHandler;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.FinaLoanAdCallback;
import app.listeners.FocusTouchListener;
import app.listeners.LoanAdListener;
import helpers.ScrollViewTask;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;

import o4.a_2;

/**
 * Loan and interest calculator screen. MODE chooses the variant, and this class handles selection
 * events from both spinners.
 */
public class fina_loan extends m_2 implements
        AdapterView.OnItemSelectedListener
{
    public LinearLayout emi_wid_layout;
    public TableLayout switcher;
    public LinearLayout app_adv_layout;
    public TableRow val_lay_t_r;
    public TableRow frquencytr;
    public TableRow month_year_detail_layout;
    public TableRow loan_detail_button_layout;
    public TextView roi_end_date_text_select;
    public TextView roi_end_date_text;
    public TextView val_frequency_text;
    public TextView loandetailtittel;
    public TextView detail_month;
    public TextView details_years;
    public TextView loan_detail_button_text_0;
    public TextView loan_detail_button_text_1;
    public TextView loan_detail_button_text_2;
    public TextView date_text;
    public FrameLayout contentframe;
    public i_2 adView;
    public RelativeLayout resultLayout;
    public Dialog adbreakmsg;
    public SharedPreferences prefs;
    public Spinner loan_tenure_spinner;
    public Spinner frequencyspin;
    public ScrollView srv_buttonconsist;
    public View scrollview;
    public PieChart pie_chart;
    public LineChart line_chart;
    public LinearLayout loan_detail_add_layout;
    public float adBannerHeight = 0.0F;
    public float bannerheight = 0.0F;
    public int currentIndex = 0;
    public String comma = "";
    public boolean buttonSound = false;
    public boolean buttonVibration = false;
    public int number_format_select_value = 2;
    public boolean comma_allowed = true;
    public boolean theme = true;
    public int tenureSpinnerPosition = 0;
    public int spinner_intevel = 4;
    /**
     * Array slots match layout ids by index: tbr_0..tbr_10, text_v_0..text_v_15 and
     * text_e_0..text_e_4.
     */
    public final TableRow[] TableRow = {null, null, null, null, null, null, null, null, null, null, null};
    public final TextView[] TextviewV = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null};
    public final EditText[] Edittext = {null, null, null, null, null};
    public int MODE = 0;
    public int date_format = 3;
    public final int[] chartcolor;
    public final int[] colors;
    public int activity_color_selected;
    public final ColorStateList[] Accented_color;
    public final boolean[] bottom_selection_variable;
    public int activitynumbershared;
    public int button2_value;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.fina_loan);
       // Together with setShowSoftInputOnFocus(false) below, this keeps the system keyboard from
       // appearing for the input fields.
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

           resultLayout=findViewById(R.id.mainlayout);

     contentframe=findViewById(R.id.bannerContianer);
     prefs=getSharedPreferences("userdata",MODE_PRIVATE);
       // Banner and interstitial ads are set up only when no purchase is stored.
       if (!prefs.getBoolean("alreadypurchased_st", false)) {


           // Ads are initialised before the banner view is created and its request is built.
           MobileAds.a(this, new EmptyCallback(29));
           adView = new i_2(this);
           adView.setAdUnitId(getString(R.string.banneradsid));
           // The banner request is built from the builder that comes back when the ad view is
           // added to the container.
           e_2 builder = CalcHelpers.addContainerView(contentframe, adView);

           f_2 adRequest = new f_2(builder);

           // adaptive banner width in dp
           DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
           // Converts the screen width from pixels to dp for the adaptive banner size. For
           // example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
           float adWidth = displayMetrics.widthPixels / displayMetrics.density;
           g_2 adSize = g_2.a(this, (int) adWidth);
           adView.setAdSize(adSize);

           adBannerHeight = adSize.b(this);

           // The banner starts invisible, and nothing in this method makes it visible again.
           adView.setVisibility(View.INVISIBLE);
           adView.a(adRequest);
           adView.setAdListener(new LoanAdListener(this, 0));

           //interstial ads
           boolean res = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);

           // The interstitial is requested only when no_adv_enabled_st is false.
           if (!res) {//load ads when the value is false only
               e_2 builder1 = new e_2();
               f_2 adRequest1 = new f_2(builder1);

               a_2.a(
                       this,
                       getResources().getString(R.string.interstitialid),//set the interstitial id
                       adRequest1,
                       new FinaLoanAdCallback(this, 0)
               );

           }
       }

       // This dialog is created whether or not a purchase is stored.
       adbreakmsg = new Dialog(fina_loan.this);


       app_adv_layout=findViewById(R.id.app_adv_layout);

       // colors and chartcolor must each hold at least three entries before these writes.
       colors[0] = getResources().getColor(R.color.akashi);
       colors[1] = getResources().getColor(R.color.red);
       colors[2] = getResources().getColor(R.color.bmi_color_1);

       chartcolor[0] = getResources().getColor(R.color.black);
       chartcolor[1] = getResources().getColor(R.color.theme_white_1);
       chartcolor[2] = getResources().getColor(R.color.white);

       scrollview=findViewById(R.id.result_scroll_view);

       comma=getResources().getString(R.string.comma);

       emi_wid_layout=findViewById(R.id.pdf_upper_part);

       val_lay_t_r=findViewById(R.id.roi_tbr);
       roi_end_date_text=findViewById(R.id.roi_end_date_text);
       roi_end_date_text_select=findViewById(R.id.roi_end_date_text_select);
       // This row starts hidden and is not made visible anywhere in this method.
       val_lay_t_r.setVisibility(View.GONE);

       frquencytr=findViewById(R.id.compund_tbr);
       val_frequency_text=findViewById(R.id.compund_v_text);
       frequencyspin=findViewById(R.id.compund_spinner);
       // Hidden by default. It is shown only for MODE>22, further down.
       frquencytr.setVisibility(View.GONE);


       loandetailtittel=findViewById(R.id.loan_detail_text);

       srv_buttonconsist=findViewById(R.id.srv_buttonconsist);
       pie_chart=findViewById(R.id.pie_chart);
       line_chart=findViewById(R.id.line_chart);
       line_chart.setVisibility(View.GONE);
       pie_chart.setVisibility(View.GONE);



       loan_detail_button_text_0=findViewById(R.id.loan_detail_button_text_0);
       loan_detail_button_text_1=findViewById(R.id.loan_detail_button_text_1);
       loan_detail_button_text_2=findViewById(R.id.loan_detail_button_text_2);


       loan_detail_button_layout=findViewById(R.id.loan_detail_button_layout);

       loan_detail_button_layout.setVisibility(View.GONE);

       loan_detail_add_layout=findViewById(R.id.loan_detail_add_layout);
        loan_detail_add_layout.setVisibility(View.GONE);

       loan_tenure_spinner=findViewById(R.id.loan_tenure_spinner);


       date_text=findViewById(R.id.date_text);// date label


       month_year_detail_layout=findViewById(R.id.month_year_detail_layout); // year and month layout initialise
       month_year_detail_layout.setVisibility(View.GONE);

       detail_month=findViewById(R.id.detail_month);// month
       details_years=findViewById(R.id.details_years);// year

      TableRow[0]=findViewById(R.id.tbr_0);
        TableRow[1]=findViewById(R.id.tbr_1);
        TableRow[2]=findViewById(R.id.tbr_2);
        TableRow[3]=findViewById(R.id.tbr_3);
        TableRow[4]=findViewById(R.id.tbr_4);
        TableRow[5]=findViewById(R.id.tbr_5);
        TableRow[6]=findViewById(R.id.tbr_6);
        TableRow[7]=findViewById(R.id.tbr_7);
        TableRow[8]=findViewById(R.id.tbr_8);
        TableRow[9]=findViewById(R.id.tbr_9);
        TableRow[10]=findViewById(R.id.tbr_10);



        TextviewV[0]=findViewById(R.id.text_v_0);
        TextviewV[1]=findViewById(R.id.text_v_1);
        TextviewV[2]=findViewById(R.id.text_v_2);
        TextviewV[3]=findViewById(R.id.text_v_3);
        TextviewV[4]=findViewById(R.id.text_v_4);
        TextviewV[5]=findViewById(R.id.text_v_5);
        TextviewV[6]=findViewById(R.id.text_v_6);
        TextviewV[7]=findViewById(R.id.text_v_7);
        TextviewV[8]=findViewById(R.id.text_v_8);
        TextviewV[9]=findViewById(R.id.text_v_9);
        TextviewV[10]=findViewById(R.id.text_v_10);
        TextviewV[11]=findViewById(R.id.text_v_11);
        TextviewV[12]=findViewById(R.id.text_v_12);
        TextviewV[13]=findViewById(R.id.text_v_13);
        TextviewV[14]=findViewById(R.id.text_v_14);
        TextviewV[15]=findViewById(R.id.text_v_15);




        Edittext[0]=findViewById(R.id.text_e_0);
        Edittext[1]=findViewById(R.id.text_e_1);
        Edittext[2]=findViewById(R.id.text_e_2);
        Edittext[3]=findViewById(R.id.text_e_3);
        Edittext[4]=findViewById(R.id.text_e_4);
        Edittext[0].requestFocus();

        switcher=findViewById(R.id.all_number_button);
        LinearLayout baseactivity=findViewById(R.id.allbuttonlayout);
        switcher.setVisibility(View.VISIBLE);

           // The default is false, so night mode applies when the key has never been stored.
           theme=prefs.getBoolean("dayornight_st", false);//if true that means the day mode is started otherwise night mode
 activity_color_selected=prefs.getInt("theme_color_store_st", 2);


           InitializesharedBoolean();


       // MODE picks the tenure list. Below 18, modes 8 and 9 use the rd list and the rest use the
       // loan list. From 18 up the interest list is used, and above 22 the compound frequency
       // spinner is also shown.
       MODE=prefs.getInt("which_loan_selected_st", 0);

       if(MODE<18)
       {
        if(MODE==8||MODE==9)
        {
            ArrayAdapter<CharSequence> spinneradapter= ArrayAdapter.createFromResource(this, R.array.rd_tenure_text
                   , R.layout.spinner_selected_text_font_size_18sp);// spinner 1
            ///set color based on light or day mode
            if(!theme)  spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            else spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            loan_tenure_spinner.setAdapter(spinneradapter);// spinner 1
        }
        else {
            ArrayAdapter<CharSequence> spinneradapter = ArrayAdapter.createFromResource(this, R.array.loan_tenure_text
                    , R.layout.spinner_selected_text_font_size_18sp);// spinner 1
            if (!theme)
                spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            else spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            loan_tenure_spinner.setAdapter(spinneradapter);//seting spinner 1
        }
       }
       else
       {
           ArrayAdapter<CharSequence> spinneradapter= ArrayAdapter.createFromResource(this, R.array.interest_tenure_text
                   , R.layout.spinner_selected_text_font_size_18sp);//// spinner 1
           if(!theme) spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
           else spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
           loan_tenure_spinner.setAdapter(spinneradapter);// spinner 1
       }
     loan_tenure_spinner.setOnItemSelectedListener(this);
        // spinner 2


        if(MODE>22)
        {
            // Only compound-interest modes show the frequency row and get a frequency listener.
            frquencytr.setVisibility(View.VISIBLE);
            ArrayAdapter<CharSequence> spinneradapter2=ArrayAdapter.createFromResource(this,R.array.compound_interest_frequency
                    , R.layout.spinner_selected_text_font_size_18sp);
            if(theme)    spinneradapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            else {
                spinneradapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }

            frequencyspin.setAdapter(spinneradapter2);

            frequencyspin.setOnItemSelectedListener(this);///set the on select listner to this
        }

// getting the shared preferance with the key name "userdata"
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        activitynumbershared=prefs.getInt("activity_number_selected_st",0);
        button2_value=prefs.getInt("1_favourite_button_st",233);// getting the first favourite value
        int button3_value=prefs.getInt("2_favourite_button_st",198);// via second favourite value
        // The star is filled when the current activity number matches either stored favourite.
        if(button2_value==activitynumbershared||button3_value==activitynumbershared)// if the first or second is selected the mark it star fill
        {
            ImageView fab2=findViewById(R.id.top_bar_button_2);
            fab2.setImageResource(R.drawable.star_fill);// setting the image to star fill
        }

        boolean purchased = prefs.getBoolean("alreadypurchased_st", false);

        // The top padding here comes from the stored banner_height_st, not from adBannerHeight
        // computed above. A stored value of 0 leaves the layout untouched.
        if (purchased) bannerheight = 0;        // if purchased → height = 0
        else if (!purchased) {// if not purchased than get the banner preferance height
            bannerheight = prefs.getFloat("banner_height_st", 0f);
            if (bannerheight != 0f)// if the banner is exist than set padding and margins
            {
                resultLayout.setPadding(0, Math.round(bannerheight), 0, 0);
                TableLayout.LayoutParams params2 = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, // Width
                        TableLayout.LayoutParams.MATCH_PARENT  // Height
                );
                // Applies only when a stored banner height exists. The button table gets weight
                // 1.15 and margins on all sides except the top.
                params2.weight = (float) 1.15;
                // Converts 5 dp to pixels and truncates. At density 2.75 that is 13.75, so the
                // margin is 13 px.
                int MARGIN= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,getResources().getDisplayMetrics());

                params2.setMargins(MARGIN, 0, MARGIN, MARGIN);// setting the margin for all sides but top


                switcher.setLayoutParams(params2);
            }
        }

        comma_allowed = prefs.getBoolean("commaallow_st", true);
        number_format_select_value = prefs.getInt("numberformat_st", 1);
        buttonSound = prefs.getBoolean("buttonsound_st", true);
        buttonVibration = prefs.getBoolean("buttonvibration_st", false);
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }


       date_format=prefs.getInt("date_format_selected_st", 3);// getting the what is the format

       MODE=prefs.getInt("which_loan_selected_st", 0);



// setting the view to the main string array
       set_tittel_and_array();

// restoring the tenure spinner selection
       if(MODE<18)
       {
           // Loan modes and interest modes store their tenure position under separate keys with
           // different defaults (0 and 1). The stored index must fit the array chosen above, or
           // setSelection gets an out-of-range position.
           tenureSpinnerPosition=prefs.getInt("loan_tenure_spinner_id_st",0);
       }
       else
       {
           tenureSpinnerPosition=prefs.getInt("interest_tenure_spinner_id_st",1);
       }
       loan_tenure_spinner.setSelection(tenureSpinnerPosition);

// setting the spinner interval
        if(MODE>22)
        {
            spinner_intevel=prefs.getInt("compound_interest_freq_spinner_id_st",4);// get that select spinner value
            frequencyspin.setSelection(spinner_intevel);// aand thn set the selectins
        }

        // Called after both spinners have their adapters and selections.
        result_visiblty_chage();
        // make editable is not selectable

        for(int i = 0; i< Edittext.length; i++)
        {
            Edittext[i].setShowSoftInputOnFocus(false);
        }
// set the focus to the first edittext field
        Edittext[0].requestFocus();
        for(int i=0;i< Edittext.length;i++)
        {
            // Each field gets its own listener, which receives its index in Edittext.
            Edittext[i].setOnTouchListener(new FocusTouchListener(this, i, 17));
        }
// bottom tip dialog, shown while its counter is at most 1
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A one-element array lets BottomTipClickListener read and change the same counter value
        // that was read here, together with the editor.
        int[] k = new int[1];
        k[0] = prefs.getInt("bottom_tip_0_count_st", 0);

        if (k[0] <= 1) {
            Dialog dialog = new Dialog(fina_loan.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);


            TextView one = dialog.findViewById(R.id.bottom_welcome_text_0);//description 0
            TextView two = dialog.findViewById(R.id.bottom_welcome_text_1);//description 1
            TextView three = dialog.findViewById(R.id.bottom_welcome_text_2);//description 2
            TextView four = dialog.findViewById(R.id.bottom_welcome_text_3);//description 3
            TextView c =dialog. findViewById(R.id.bottom_welcome_tip_text);
            TextView d = dialog.findViewById(R.id.bottom_welcome_text_button_0);

            d.setText(getResources().getString(R.string.tip_text_31));//set a text
            TextView textView =dialog. findViewById(R.id.bottom_welcome_title_text);
            (dialog.findViewById(R.id.bottom_welcome_tip_text_top)).setVisibility(View.GONE);// hiding top text view

            ImageView frame_1 =dialog. findViewById(R.id.bottom_welcome_image_0);
            ImageView frame_2 =dialog. findViewById(R.id.bottom_welcome_image_1);
            ImageView frame_3 =dialog. findViewById(R.id.bottom_welcome_image_2);
            ImageView frame_4 =dialog. findViewById(R.id.bottom_welcome_image_3);

            ScrollView nestedscrollview=dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout BottomWholeView =dialog. findViewById(R.id.bottom_welcome_linear_layout);

            // Accented_color needs at least three entries, because indices 1 and 2 are read here.
            d.setBackgroundTintList(Accented_color[1]);

            View[] vf=new View[5];
            vf[0]=dialog.findViewById(R.id.welcome_view_0);
            vf[1]=dialog.findViewById(R.id.welcome_view_1);
            vf[2]=dialog.findViewById(R.id.welcome_view_2);
            vf[3]=dialog.findViewById(R.id.welcome_view_3);
            vf[4]=dialog.findViewById(R.id.welcome_view_4);

            // All five welcome views must exist in the bottom_welcome layout, or this loop throws
            // on a null view.
            for(View V:vf)V.setBackgroundTintList(Accented_color[2]);


            if (theme)
            {
                ColorStateList Color_select_to_show = UiHelper.getLoanColorState(this, R.color.black);

                int color = getResources().getColor(R.color.black);

                int dash = getResources().getColor(R.color.black);
                BottomWholeView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, c, dash);

                textView.setTextColor(color);
                c.setTextColor(dash);
                one.setTextColor(color);
                two.setTextColor(color);
                three.setTextColor(color);// discription 3
                four.setTextColor(color);// discription 4
                // Day mode applies the select colour when bottom_selection_variable[0] is true,
                // and night mode when it is false. The two branches test opposite values of the
                // same flag.
                if(bottom_selection_variable[0]) d.setTextColor(Color_select_to_show);// setting the color
            } else {
                ColorStateList Color_select_to_show = UiHelper.getLoanColorState(this, R.color.white);
                ColorStateList Color_select_to_hide = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int color = getResources().getColor(R.color.white);

                int dash = getResources().getColor(R.color.white);
                BottomWholeView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, c, dash);

                textView.setTextColor(color);
                c.setTextColor(dash);
                one.setTextColor(color);
                two.setTextColor(color);
                three.setTextColor(color);// discription 3
                four.setTextColor(color);// discription 4
                if(!bottom_selection_variable[0]) {

                    d.setTextColor(Color_select_to_show);// setting the color
                }
            }
            c.setText(getResources().getString(R.string.tip_text_26));
            one.setText(getResources().getString(R.string.tip_text_27));
            two.setText(getResources().getString(R.string.tip_text_28));
            three.setText(getResources().getString(R.string.tip_text_29));
            four.setText(getResources().getString(R.string.tip_text_30));

            frame_1.setImageResource(R.drawable.tip_image_textture_0);
            frame_2.setImageResource(R.drawable.tip_image_textture_1);
            frame_3.setImageResource(R.drawable.tip_image_textture_2);
            frame_4.setImageResource(R.drawable.tip_image_textture_3);

            textView.setText(getResources().getString(R.string.tip_text_1));
            // Sets the button listener, shows the dialog at full width and wrap-content height,
            // sets its background and then applies the slide animation.
            CalcHelpers.setDialogBackground(0, UiHelper2.showDialogWithListener(d, new BottomTipClickListener(this, dialog, k, editor, 24), dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            // Gravity is set after the dialog is shown and anchors it to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Runs one second later on the main thread, once the dialog's scroll view has been
            // laid out.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollViewTask(this, 13, nestedscrollview), 1000L);

        }
        // Back-press handling is registered last, after all views and dialogs are set up.
        k().a(this, new BackPressHandler(this,2));
   }
}
