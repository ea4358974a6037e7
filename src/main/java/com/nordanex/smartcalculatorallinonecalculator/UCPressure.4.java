package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;

import com.google.android.gms.ads.MobileAds;

import app.base.m_2;

import expression.ExpressionEvaluator;

import app.listeners.ActivityHelpers;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import listeners.InputTouchListener;
import app.listeners.PressureAdCallback;
import app.listeners.PressureAdLoader;
import app.listeners.ShareRunnable;
import app.listeners.UiHelper2;
import app.listeners.UnitColorUtils;

import o4.a_2;

/**
 * Screen that takes a typed expression, evaluates it, and fills the pressure unit fields from the
 * result. It has its own keypad, theme colours, optional ads and a welcome tip.
 */
public class UCPressure extends m_2 {
    public EditText inputField;
    public Button atmosphereButton, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13, actionButton14;
    public TextView atmosphereValue, label1, kilopascalValue, fourParaText, fiveParaText, barValue, kgfPerSqCmValue, eightParaText, label8, label9, elevationParaText, label11, cmHgValue, fourteenParaText, fifteenParaText, label15;
    public TextView paraPreview;
    public Dialog dialog;
    public TableLayout tableLayout;
    public ScrollView scrollView;
    public SharedPreferences prefs;
    public FrameLayout adFrame;
    public i_2 adView;
    public RelativeLayout mainLayout;
    /**
     * bannerHeightSaved is read from preferences and applied as top padding in pixels.
     */
    public float bannerHeight = 0, bannerHeightSaved = 0;
    public boolean buttonSoundEnabled = false;
    public boolean bannerShown = false;
    public boolean isLightTheme = true;
    public int selectedIndex = 0;
    public final ColorStateList[] colorStates = new ColorStateList[3];
    public final boolean[] colorFlags = new boolean[]{true, true};
    public int activityNumberSelected = 0, countB = 0;



    /**
     * Evaluates the typed expression, rounds any long decimals to six places, shows the result in
     * the input, then converts it.
     */
    public void equal_button(View v) {
    playFeedback();
    String getText = inputField.getText().toString();
    // replaceAll reads the resource text as a regular expression, not a literal. The operator
    // symbols are swapped for the characters the evaluator takes.
    getText = getText.replaceAll(getResources().getString(R.string.divideText), "/");
    getText = getText.replaceAll(getResources().getString(R.string.multiplyText), "*");

    ExpressionEvaluator expressionExecuter = new ExpressionEvaluator(getText);
    Double result = expressionExecuter.evaluate();//getting result on mathematical expression calculation

    String resultStr = String.valueOf(result);//casting result double to string

    if (resultStr.contains(".")) {//checking result whether it contains "." or not
    //if it contains .
    String[] splitv = resultStr.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])", 0);//splitting numeric values & character values
    StringBuilder convertedValue = new StringBuilder("");//final result
    for (int i = 0; i < splitv.length; i++)
    {//loop start if...
    // The pattern needs at least two characters, all digits or dots except the last, which can be
    // anything. So an exponent piece like "7" or a marker like "E-" passes through untouched, and
    // rounding applies only to the mantissa.
    if (splitv[i].matches("[0-9.]+."))
    {//if value under i is numeric then proceed.
        int symbol = 6;
        int point = splitv[i].indexOf("."); //get location of . in string
        int count = splitv[i].length() - point - 1; //count of characters after .

    if (count > symbol)
    {//if decimal count > 6
        // For "0.3333333333333333" the point is at index 1 and there are 16 decimals, so index 8
        // holds the seventh decimal, 3. That is below 5, so the piece is cut to "0.333333".
        int st = ActivityHelpers.digitAt(splitv[i], point + (symbol + 1));//value of decimal place after only 6 digit
        if(st>=5){
            // Only when the seventh decimal is 5 or more is the piece offset before being cut back
            // to six decimals.
            splitv[i]=ActivityHelpers.addToString(splitv[i], 0.00000101);//adding up value and
            splitv[i]= splitv[i].substring(0, (point + symbol + 1));//get only 6 digit after decimal
        }
        else
        splitv[i]= splitv[i].substring(0, (point + symbol + 1));//get only 6 digit after decimal
    }
    }
    convertedValue.append(splitv[i]);
    // Reassigned on every pass, so only after the last piece does resultStr hold the whole
    // rejoined text.
    resultStr = String.valueOf(convertedValue);
    }//loop end if...
    // Re-parsing lets Double print the rounded value in its own form. Text without a dot, such as
    // "NaN" or "Infinity", skips this block and is shown as is.
    result = Double.parseDouble(resultStr);
    }
    String finalresult = String.valueOf(result);
    inputField.setText(finalresult);//setting up final result in input field
    inputField.setSelection(inputField.length());//placing cursor on end of string length
        // Steps the font down as the result grows: up to 16 characters use 20, 17 to 18 use 16,
        // and 19 or more use 12.
        if (inputField.getText().length() <= 16)
        {
            inputField.setTextSize(20);
        } else if (inputField.getText().length() >= 17 && inputField.getText().length() <= 18)
        {
            inputField.setTextSize(16);
        } else if (inputField.getText().length() >= 19)
        {
            inputField.setTextSize(12);
        }
    convertFromInput();
    // The keypad is hidden once a result is shown.
    tableLayout.setVisibility(View.GONE);
    }

    @Override
        public final void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.uc_pressure);
                // The system keyboard stays hidden, and focus on the input will not open it
                // either, since the screen uses its own keypad.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Initialize views

                mainLayout= findViewById(R.id.mainlayout);
                ///////////////////////ad/////////////////////////////////////
            adFrame= findViewById(R.id.bannerContianer);
            prefs = getSharedPreferences("userdata", MODE_PRIVATE);

            // Banner and interstitial ads are set up only when no purchase is recorded.
            if(!prefs.getBoolean("alreadypurchased_st", false))
            {
                MobileAds.a(this, new EmptyCallback(23));
                adView = new i_2(this);
                adView.setAdUnitId(getString(R.string.banneradsid));

                e_2 adRequestBuilder = CalcHelpers.addContainerView(adFrame, adView);
                // Create an ad request.
                f_2 adRequest = new f_2(adRequestBuilder);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);

                float density  = outMetrics.density;

                float adWidthPixels = outMetrics.widthPixels;

                // Converts the screen width to dp, e.g. 1080 px at density 2.75 gives 392.
                int adWidth = (int) (adWidthPixels / density);
                g_2 adSize = g_2.a(this, adWidth);

                adView.setAdSize(adSize);
                bannerHeight = adSize.b(this);
                // The banner stays invisible while it loads.
                adView.setVisibility(View.INVISIBLE);
                // Start loading the ad in the background.
                adView.a(adRequest);

                adView.setAdListener(new PressureAdCallback(this, 0));
                // The interstitial also requires that "no_adv_enabled_st" is false.
                if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                    e_2 interstitialRequestBuilder = new e_2();
                    f_2 interstitialRequest = new f_2(interstitialRequestBuilder);
                    a_2.a(this, getResources().getString(R.string.interstitialid), interstitialRequest,
                            new PressureAdLoader(this, 0));
                }
            }
            dialog = new Dialog(this);
            //text display results
            paraPreview= (TextView) findViewById(R.id.quntity_text);
            scrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
            //text display all buttons
            tableLayout = (TableLayout) findViewById(R.id.all_number_button);
            LinearLayout allbuttonLayout = (LinearLayout) findViewById(R.id.allbuttonlayout);
            inputField=(EditText)findViewById(R.id.enterText);
            inputField.setShowSoftInputOnFocus(false);
            tableLayout=(TableLayout)findViewById(R.id.all_number_button);
            atmosphereButton = (Button) findViewById(R.id.b_one_para);
            actionButton0 = (Button) findViewById(R.id.b_two_para);
            actionButton1 = (Button) findViewById(R.id.b_three_para);
            actionButton2 = (Button) findViewById(R.id.b_four_para);
            actionButton3 = (Button) findViewById(R.id.b_five_para);
            actionButton4 = (Button) findViewById(R.id.b_six_para);
            actionButton5 = (Button) findViewById(R.id.b_seven_para);
            actionButton6 = (Button) findViewById(R.id.b_eight_para);
            actionButton7 = (Button) findViewById(R.id.b_nine_para);
            actionButton8 = (Button) findViewById(R.id.b_ten_para);
            actionButton9 = (Button) findViewById(R.id.b_elevation_para);
            actionButton10 = (Button) findViewById(R.id.b_tvelev_para);
            actionButton11 = (Button) findViewById(R.id.b_thirteen_para);
            actionButton12 = (Button) findViewById(R.id.b_forteen_para);
            actionButton13 = (Button) findViewById(R.id.b_fifteen_para);
            actionButton14 = (Button) findViewById(R.id.b_sixteen_para);
            atmosphereValue = (TextView) findViewById(R.id.one_para_text);
            label1 = (TextView) findViewById(R.id.second_para_text);
            kilopascalValue = (TextView) findViewById(R.id.three_para_text);
            fourParaText = (TextView) findViewById(R.id.four_para_text);
            fiveParaText = (TextView) findViewById(R.id.five_para_text);
            barValue = (TextView) findViewById(R.id.six_para_text);
            kgfPerSqCmValue = (TextView) findViewById(R.id.seven_para_text);
            eightParaText = (TextView) findViewById(R.id.eight_para_text);
            label8 = (TextView) findViewById(R.id.nine_para_text);
            label9 = (TextView) findViewById(R.id.ten_para_text);
            elevationParaText = (TextView) findViewById(R.id.elevation_para_text);
            label11 = (TextView) findViewById(R.id.tvelve_para_text);
            cmHgValue = (TextView) findViewById(R.id.thirteen_para_text);
            fourteenParaText = (TextView) findViewById(R.id.forteen_para_text);
            fifteenParaText = (TextView) findViewById(R.id.fifteen_para_text);
            label15 = (TextView) findViewById(R.id.sixteen_para_text);
            tableLayout.setVisibility(View.VISIBLE);

            prefs = getSharedPreferences("userdata", MODE_PRIVATE);
            activityNumberSelected = prefs.getInt("activity_number_selected_st", 0);
            countB = prefs.getInt("1_favourite_button_st", 233);
            int favouriteNumber = prefs.getInt("2_favourite_button_st", 198);
            // The star is filled when this screen's number matches either favourite slot. The
            // defaults 233 and 198 apply when no favourite is stored.
            if (countB == activityNumberSelected || favouriteNumber == activityNumberSelected) {
                        ImageView topBarTwo = findViewById(R.id.top_bar_button_2);
                        topBarTwo.setImageResource(R.drawable.star_fill);
            }
        // Buyers get no banner offset. Otherwise the stored banner height, if non-zero, becomes
        // top padding so the banner does not cover the layout.
        boolean purchasedAtStart = prefs.getBoolean("alreadypurchased_st", false);
        if(purchasedAtStart){
            bannerHeightSaved=0;
        }else if(!purchasedAtStart){
            bannerHeightSaved=prefs.getFloat("banner_height_st", 0);
            if(bannerHeightSaved!=0) {
                mainLayout.setPadding(0, Math.round(bannerHeightSaved), 0, 0);
                TableLayout.LayoutParams tbp = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, // width
                        TableLayout.LayoutParams.MATCH_PARENT // height
                );
                // With a banner offset, the keypad table gets weight 1.15 and 5dp margins on the
                // left, right and bottom, with none on top.
                tbp.weight = 1.15f;
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                tbp.setMargins(padding, 0, padding, padding); // left, top, right, bottom
                tableLayout.setLayoutParams(tbp);
            }
        }
            // Both theme values are loaded before applyThemeColors is called.
            isLightTheme =  prefs.getBoolean("dayornight_st", false);
            selectedIndex = prefs.getInt("theme_color_store_st", 2);
            applyThemeColors();
            //button click sound
            buttonSoundEnabled =  prefs.getBoolean("buttonsound_st", true);
            //button vibration
            bannerShown =  prefs.getBoolean("buttonvibration_st", false);
            //total app open count
            int total_app_open_count = prefs.getInt("totalappuse_st", 1);
            boolean reviewDone = prefs.getBoolean("reviewdone_st",false);
            boolean purchased = prefs.getBoolean("alreadypurchased_st", false);
            if (!purchased) {
                int upgradePopUpNotDone = prefs.getInt("upgpro_st", 2);
            }
            inputField.setOnTouchListener(new InputTouchListener(this, 4));
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The count sits in a one-element array so the click listener can change the value this
        // method reads.
        final int[] countBottomTip = {prefs.getInt("bottom_tip_0_count_st", 0)};
        // The tip is shown while the stored count is 0 or 1, and the listener gets the editor to
        // write it back.
        if (countBottomTip[0] <= 1) {
            // This local dialog and the scrollView below hide the fields of the same name. The
            // runnable gets the dialog's scroll view, not the screen's.
            final Dialog dialog = new Dialog(UCPressure.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView textView2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView textView3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView textView4 = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView buttonView = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            buttonView.setText(getResources().getString(R.string.tip_text_31));
            TextView textTitle = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView textView5 = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            textView5.setVisibility(View.GONE);
            ImageView imageView0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottomLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // colorStates starts as nulls, so these tints depend on what applyThemeColors left in
            // slots 1 and 2.
            buttonView.setBackgroundTintList(colorStates[1]);
            View[] views = new View[]{
                    dialog.findViewById(R.id.welcome_view_0),
                    dialog.findViewById(R.id.welcome_view_1),
                    dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3),
                    dialog.findViewById(R.id.welcome_view_4)
            };
            for (View view: views
            ) {
                view.setBackgroundTintList(colorStates[2]);
            }

            ColorStateList colorState;
            int intColor;
            if(isLightTheme) {
                colorState = UnitColorUtils.getPressureColorList(this, R.color.black);
                intColor = getResources().getColor(R.color.black);
                //white
                bottomLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, textView4, intColor);
                textTitle.setTextColor(intColor);
                textView4.setTextColor(intColor);
                textView0.setTextColor(intColor);
                textView1.setTextColor(intColor);
                textView2.setTextColor(intColor);
                textView3.setTextColor(intColor);
                // In the light theme the button text colour is set only when colorFlags[0] is
                // true. In the dark theme it is set only when it is false.
                if (colorFlags[0]) {
                    buttonView.setTextColor(colorState);
                }
            }else {
                colorState = UnitColorUtils.getPressureColorList(this, R.color.white);
                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
                intColor = getResources().getColor(R.color.white);
                //black
                bottomLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView4, intColor);
                textTitle.setTextColor(intColor);
                textView4.setTextColor(intColor);
                textView0.setTextColor(intColor);
                textView1.setTextColor(intColor);
                textView2.setTextColor(intColor);
                textView3.setTextColor(intColor);
                if(!colorFlags[0]){
                    buttonView.setTextColor(colorState);
                }
            }
            textView4.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_27));
            textView1.setText(getResources().getString(R.string.tip_text_28));
            textView2.setText(getResources().getString(R.string.tip_text_29));
            textView3.setText(getResources().getString(R.string.tip_text_30));
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            textTitle.setText(getResources().getString(R.string.tip_text_1));
            // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values.
            CalcHelpers.setDialogBackground(0, UiHelper2.showDialogWithListener(buttonView,
                    new BottomTipClickListener(this, dialog, countBottomTip, editor, 18), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Handler handler = new Handler(Looper.getMainLooper());
            // Runs on the main thread one second after the dialog is set up.
            handler.postDelayed(new ShareRunnable
                    (
                            this,
                            scrollView,
                            25
                    )
                    ,
                    1000
            );

        }


            k().a(this, new BackPressCallback(this,26));


    }
}
