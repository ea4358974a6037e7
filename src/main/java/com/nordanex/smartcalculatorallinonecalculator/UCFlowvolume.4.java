package com.nordanex.smartcalculatorallinonecalculator;

import strings.TextJoiner;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.Toast;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;

import com.google.android.gms.ads.MobileAds;

import app.base.m_2;

import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.FlowvolumeAdCallback;
import app.listeners.FlowvolumeAdCallback2;
import app.listeners.NumberTextHelper;
import app.listeners.ShareRunnable;
import app.listeners.UiHelper2;
import app.listeners.UnitColorUtils;
import app.listeners.ViewTouchListener;

import o4.a_2;

import text.StringBuilderHelper;

import parser.ExpressionEvaluator;

/**
 * Flow (Volume) unit conversion screen: an expression field, a keypad, and 18 unit buttons each
 * paired with one result row.
 */
public class UCFlowvolume extends m_2 {
    
    public EditText expressionField;
    public SharedPreferences prefs;
    public int selected_activity_no = 0;
    public int favouriteButton1 = 0;
    
    public Button keypadButton1;
    public Button keyButtonOne;
    public Button keyButtonTwo;
    public Button keyButtonThree;
    public Button keyButtonFour;
    public Button keyButtonFive;
    public Button keyButtonSix;
    public Button keyButtonSeven;
    public Button keyButtonEight;
    public Button keyButtonNine;
    public Button keyButtonTen;
    public Button keyButtonEleven;
    public Button keyButtonTwelve;
    public Button keyButtonThirteen;
    public Button keyButtonFourteen;
    public Button keyButtonFifteen;
    public Button keyButtonSixteen;
    public Button keyButtonSeventeen;
    
    public TextView previewText; // Unit name
    public TextView displayRow1;
    public TextView displayRow2;
    public TextView displayRow3;
    public TextView displayRow4;
    public TextView displayRow5;
    public TextView displayRow6;
    public TextView displayRow7;
    public TextView displayRow8;
    public TextView displayRow9;
    public TextView displayRow10;
    public TextView displayRow11;
    public TextView displayRow12;
    public TextView displayRow13;
    public TextView displayRow14;
    public TextView displayRow15;
    public TextView displayRow16;
    public TextView displayRow17;
    public TextView displayRow18;
    
    public ScrollView scrollView;
    public TableLayout keyboardTable;
    
    public RelativeLayout mainLayout;
    
    public FrameLayout bannerContainer;
    
    public i_2 adView;
    public Dialog adBreakDialog;
    
    public float adHeight = 0.0F;
    public float bannerHeight = 0.0F;
    
    // CACHED PREFS
    public boolean buttonsound_on_off = false;
    public boolean buttonvibration_on_off = false;
    
    public boolean dayornight = true;
    
    public int theme_color_store = 0;
    /**
     * Three color lists filled when theme colors are applied. Index 1 tints the tip's close button
     * and index 2 tints its background views.
     */
    public final ColorStateList[] pallete = new ColorStateList[3];
    
    /**
     * Index 0 decides whether the tip's close button gets the themed text color. It is used when
     * true in day mode and when false in night mode.
     */
    public final boolean[] pallete_theme_extra = {true, true};
    
    public float scaleFactor = 0.85F;
    
    public void clipboard_button(View v) {
        playClickFeedback();
        String copypastetext = "";
        // Nothing is copied when the first row is empty or is just "0".
        if (displayRow1.getText().length() < 1 || (displayRow1.getText().length() == 1 && NumberTextHelper.textEquals(displayRow1, "0"))) {
            Toast.makeText(UCFlowvolume.this, "Empty calculation", Toast.LENGTH_SHORT).show();
        } else {
            final TextView[] values = {displayRow1, displayRow2, displayRow3, displayRow4, displayRow5, displayRow6, displayRow7, displayRow8, displayRow9, displayRow10, displayRow11, displayRow12, displayRow13, displayRow14, displayRow15, displayRow16, displayRow17, displayRow18};
            
            final Button[] texts = {keypadButton1, keyButtonOne, keyButtonTwo, keyButtonThree, keyButtonFour, keyButtonFive, keyButtonSix, keyButtonSeven, keyButtonEight, keyButtonNine, keyButtonTen, keyButtonEleven, keyButtonTwelve, keyButtonThirteen, keyButtonFourteen, keyButtonFifteen, keyButtonSixteen, keyButtonSeventeen};
            
            copypastetext = "";
            
            // Bound 17 is inclusive, giving 18 pairs, so both arrays must stay exactly 18 long and
            // in matching order. Each row becomes "button text = row text" on its own line.
            for (int kl = 0; kl <= 17; ++kl) {
                StringBuilder t = StringBuilderHelper.newBuilder(copypastetext);
                UiHelper2.appendButtonText(texts[kl], t, " = ");
                copypastetext = UiHelper2.appendViewText(values[kl], t, "\n");
            }
            
            // The header and the two resource strings wrap the pairs. An empty buffer here still
            // yields the header and footer.
            copypastetext = TextJoiner.builderOf("Flow (Volume) unit conversion\n\n", copypastetext, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", copypastetext);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(UCFlowvolume.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }
    
    public void equal_button(View v) {
        playClickFeedback();
        String str = expressionField.getText().toString();
        // replaceAll reads the divide and multiply resource strings as regular expressions, so any
        // regex metacharacters in them take effect as patterns.
        String val1 = str.replaceAll(getResources().getString(R.string.divideText), "/");
        String val2 = val1.replaceAll(getResources().getString(R.string.multiplyText), "*");
        String finalResult;
        
        ExpressionEvaluator evaluator = new ExpressionEvaluator(val2);
        Double result = evaluator.evaluate();
        
        finalResult = String.valueOf(result);
        
        // Rounding runs only when the text has a point. "NaN" and "Infinity" have none and are
        // written back unchanged.
        if (finalResult.contains(".")) {
            // split into numeric and non-numeric runs and round each number to 6 decimals
            String[] parts = finalResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String rounded = "";
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].matches("[0-9.]+.")) {
                    // Keeps six digits after the point. For "2.50000012" the point is at 1, so
                    // cutIndex is 8, the digit there is 1 and the text is cut to "2.500000".
                    int cutIndex = parts[i].indexOf(".") + 7;
                    if (parts[i].length() > cutIndex) {
                        // A seventh decimal of 5 or more takes the round-up branch before cutting
                        // to the same width, so the last kept digit carries.
                        if (NumberTextHelper.digitAt(parts[i], cutIndex) >= 5) {
                            parts[i] = NumberTextHelper.addToNumber(parts[i], 1.01e-06).substring(0, cutIndex);
                        } else {
                            parts[i] = parts[i].substring(0, cutIndex);
                        }
                    }
                }
                builder.append(parts[i]);
                rounded = String.valueOf(builder);
            }
            // The rebuilt text must parse as a double. Non-numeric runs such as "E" or "-" are
            // copied back unchanged.
            result = Double.parseDouble(rounded);
        }
        
        finalResult = String.valueOf(result);
        
        expressionField.setText(finalResult);
        expressionField.setSelection(expressionField.getText().length());
        
        // Font steps down as the result grows: up to 16 characters at 20, 17 or 18 at 16, 19 or
        // more at 12.
        if (expressionField.getText().length() <= 16) {
            expressionField.setTextSize(20);
        } else if (expressionField.getText().length() >= 17 && expressionField.getText().length() <= 18) {
            expressionField.setTextSize(16);
        } else if (expressionField.getText().length() >= 19) {
            expressionField.setTextSize(12);
        }
        
        // Runs after the field holds the rounded text. The keypad is then hidden so the result
        // rows are in view.
        convertInput();
        
        keyboardTable.setVisibility(View.GONE);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.uc_flowvolume);
        
        // Stops the system keyboard from opening when the screen starts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        mainLayout = findViewById(R.id.mainlayout);
        
        bannerContainer = findViewById(R.id.bannerContianer);
        
        // Mode 0 is private, so the "userdata" file is readable only by this app.
        prefs = getSharedPreferences("userdata", 0);
        // checking if already purchased : if yes , remove all ads
        Boolean alrdy_purch = prefs.getBoolean("alreadypurchased_st", false);
        // Ads are only set up when the purchase flag is false.
        if (!alrdy_purch) {
            
            // prepare banner ad start
            
            MobileAds.a(UCFlowvolume.this, new EmptyCallback(17));
            
            adView = new i_2(UCFlowvolume.this);
            
            adView.setAdUnitId(UCFlowvolume.this.getString(R.string.banneradsid));
            
            e_2 adRequestBuilder = CalcHelpers.attachAdView(bannerContainer, adView);
            
            // start banner ad request
            f_2 adRequest = new f_2(adRequestBuilder);
            
            // ad calculation based on display area size
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            
            // Banner width in dp, for example 1080 px at density 3.0 gives 360.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            g_2 adSize = g_2.a(UCFlowvolume.this, adWidth);
            
            adView.setAdSize(adSize);
            
            // Done setting size
            adHeight = adSize.b(UCFlowvolume.this);
            
            // hide the banner
            adView.setVisibility(View.INVISIBLE);
            
            // setting ad request and listener
            adView.a(adRequest);
            adView.setAdListener(new FlowvolumeAdCallback2(this, 0));
            
            // banner declerations complete
            
            // checking if ads disabled : Enable Ads-Break
            Boolean noadvenabled = getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false);
            // The interstitial request is made only when the no-ads flag is also false.
            if (!noadvenabled) {
                // enabling ad breaks --------------------------------------------
                e_2 adr_interstitial = new e_2();
                f_2 adRequest2 = new f_2(adr_interstitial);
                
                a_2.a(UCFlowvolume.this, getResources().getString(R.string.interstitialid), adRequest2, new FlowvolumeAdCallback(UCFlowvolume.this, 0));
                
            }
        }
        
        // ad declaration finish
        adBreakDialog = new Dialog(UCFlowvolume.this);
        
        previewText = findViewById(R.id.quntity_text);
        scrollView = findViewById(R.id.srv_buttonconsist);
        keyboardTable = findViewById(R.id.all_number_button);
        
        LinearLayout btvw = findViewById(R.id.allbuttonlayout);
        
        expressionField = findViewById(R.id.enterText);
        // With the window set to keep the soft keyboard hidden, input comes from the on-screen
        // keypad only.
        expressionField.setShowSoftInputOnFocus(false);
        
        keyboardTable = findViewById(R.id.all_number_button);
        
        keypadButton1 = findViewById(R.id.b_one_para);
        keyButtonOne = findViewById(R.id.b_two_para);
        keyButtonTwo = findViewById(R.id.b_three_para);
        keyButtonThree = findViewById(R.id.b_four_para);
        keyButtonFour = findViewById(R.id.b_five_para);
        keyButtonFive = findViewById(R.id.b_six_para);
        keyButtonSix = findViewById(R.id.b_seven_para);
        keyButtonSeven = findViewById(R.id.b_eight_para);
        keyButtonEight = findViewById(R.id.b_nine_para);
        keyButtonNine = findViewById(R.id.b_ten_para);
        keyButtonTen = findViewById(R.id.b_elevation_para);
        keyButtonEleven = findViewById(R.id.b_tvelev_para);
        
        keyButtonTwelve = findViewById(R.id.b_thirteen_para);
        keyButtonThirteen = findViewById(R.id.b_forteen_para);
        keyButtonFourteen = findViewById(R.id.b_fifteen_para);
        keyButtonFifteen = findViewById(R.id.b_sixteen_para);
        keyButtonSixteen = findViewById(R.id.b_sevnteen_para);
        keyButtonSeventeen = findViewById(R.id.b_eighteen_para);
        
        displayRow1 = findViewById(R.id.one_para_text);
        displayRow2 = findViewById(R.id.second_para_text);
        displayRow3 = findViewById(R.id.three_para_text);
        displayRow4 = findViewById(R.id.four_para_text);
        displayRow5 = findViewById(R.id.five_para_text);
        displayRow6 = findViewById(R.id.six_para_text);
        displayRow7 = findViewById(R.id.seven_para_text);
        displayRow8 = findViewById(R.id.eight_para_text);
        displayRow9 = findViewById(R.id.nine_para_text);
        displayRow10 = findViewById(R.id.ten_para_text);
        displayRow11 = findViewById(R.id.elevation_para_text);
        displayRow12 = findViewById(R.id.tvelve_para_text);
        
        displayRow13 = findViewById(R.id.thirteen_para_text);
        displayRow14 = findViewById(R.id.forteen_para_text);
        displayRow15 = findViewById(R.id.fifteen_para_text);
        displayRow16 = findViewById(R.id.sixteen_para_text);
        displayRow17 = findViewById(R.id.sevnteen_para_text);
        displayRow18 = findViewById(R.id.eighteen_para_text);
        
        // Make sure it's visible
        keyboardTable.setVisibility(View.VISIBLE);  // Switch to calculator view
        
        prefs = getSharedPreferences("userdata", 0);
        
        this.selected_activity_no = prefs.getInt("activity_number_selected_st", 0);
        // Defaults 233 and 198 apply when no favourite is stored. The star is filled when the
        // current activity number matches either one.
        this.favouriteButton1 = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = prefs.getInt("2_favourite_button_st", 198);
        
        // checking favourite mark and & setting the value
        if (favouriteButton1 == selected_activity_no || favouriteButton2 == selected_activity_no) {
            ImageView vbar = findViewById(R.id.top_bar_button_2);
            vbar.setImageResource(R.drawable.star_fill);
        }
        
        // check if already purcahsed
        Boolean alreadypurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (alreadypurchased) {
            bannerHeight = 0f;
        } else {
            // getting the banner height
            if (alreadypurchased == false) {
                bannerHeight = prefs.getFloat("banner_height_st", 0f);
                // A stored height of 0 leaves the default layout. Otherwise the top padding
                // reserves the banner's height and the keypad table gets new weight and margins.
                if (bannerHeight != 0f) {
                    mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                    
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    
                    params.weight = 1.15f;
                    
                    // Five dp in pixels, for example 15 px at density 3.0. It is used for the
                    // left, right and bottom margins.
                    int px = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5,                            // value in dp
                            getResources().getDisplayMetrics()
                    );
                    
                    params.setMargins(px, 0, px, px); // left, top, right, bottom
                    
                    keyboardTable.setLayoutParams(params);
                }
            }
        }
        
        // night mode setup
        dayornight = prefs.getBoolean("dayornight_st", false);
        
        // getting theme from user
        theme_color_store = prefs.getInt("theme_color_store_st", 2);
        // Must run before the tip dialog below, which reads pallete[1] and pallete[2].
        applyThemeColors();
        
        buttonsound_on_off = prefs.getBoolean("buttonsound_st", true);
        
        buttonvibration_on_off = prefs.getBoolean("buttonvibration_st", false);
        int AppUseCount = prefs.getInt("totalappuse_st", 1);
        
        Boolean alreadyreviewdone = prefs.getBoolean("reviewdone_st", false);
        
        // checking for upgrade to pro eligibility
        Boolean alreadypurchased_pro = prefs.getBoolean("alreadypurchased_st", false);
        if (!alreadypurchased_pro) {
            
            int upgrade_pro_1 = prefs.getInt("upgpro_st", 2);
            
        }
        
        expressionField.setOnTouchListener(new ViewTouchListener(this, 4));
        
        // Bottom Tip Declaration
        prefs = getSharedPreferences("userdata", 0);
        // The tip shows while the stored count is 0 or 1. The count sits in a one-element array so
        // the click listener can change it after this method returns.
        int[] bwc_count = {prefs.getInt("bottom_tip_0_count_st", 0)}; // counter for bottom tip
        SharedPreferences.Editor editor = prefs.edit();
        
        if (bwc_count[0] <= 1) { // show bottom tip
            Dialog bottom_welcome_dialog_29 = new Dialog(UCFlowvolume.this);
            bottom_welcome_dialog_29.requestWindowFeature(Window.FEATURE_NO_TITLE);
            
            bottom_welcome_dialog_29.setContentView(R.layout.bottom_welcome);
            
            TextView heading = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_title_text);
            
            TextView welcome_text_0 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_0);
            TextView welcome_text_1 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_1);
            TextView welcome_text_2 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_2);
            TextView welcome_text_3 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_3);
            
            TextView toptext = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_tip_text);
            
            TextView close_button = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_button_0);
            close_button.setText(getResources().getString(R.string.tip_text_31));
            
            TextView toptext2 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_tip_text_top);
            toptext2.setVisibility(View.GONE);
            
            ImageView img1 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_image_0);
            ImageView img2 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_image_1);
            ImageView img3 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_image_2);
            ImageView img4 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_image_3);
            
            ScrollView scrollView = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_scroll_view);
            
            LinearLayout alllayout = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_linear_layout);
            
            close_button.setBackgroundTintList(pallete[1]);//new button bg
            
            View[] buttonBgViews = {
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_0),
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_1),
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_2),
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_3),
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_4)
            };
            for (View view : buttonBgViews) view.setBackgroundTintList(pallete[2]);
            
            // day night mode
            ColorStateList color_bg_layout;
            ColorStateList ff;
            int textColor;
            
            // True means day mode: black text on the white theme colors. The else branch uses
            // white text on the black theme colors.
            if (this.dayornight) {
                ff = UnitColorUtils.getFlowvolumeColorList(this, R.color.black);
                textColor = getResources().getColor(R.color.black);
                
                alllayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                heading.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, toptext, textColor);
                
                heading.setTextColor(textColor);
                toptext.setTextColor(textColor);
                
                welcome_text_0.setTextColor(textColor);
                welcome_text_1.setTextColor(textColor);
                welcome_text_2.setTextColor(textColor);
                welcome_text_3.setTextColor(textColor);
                
                if (this.pallete_theme_extra[0]) {
                    close_button.setTextColor(ff);
                }
                
            } else {
                ff = UnitColorUtils.getFlowvolumeColorList(this, R.color.white);
                
                color_bg_layout = ColorStateList.valueOf(getResources().getColor(R.color.black));
                
                textColor = getResources().getColor(R.color.white);
                
                alllayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                heading.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, toptext, textColor);
                heading.setTextColor(textColor);
                toptext.setTextColor(textColor);
                welcome_text_0.setTextColor(textColor);
                welcome_text_1.setTextColor(textColor);
                welcome_text_2.setTextColor(textColor);
                welcome_text_3.setTextColor(textColor);
                
                if (!this.pallete_theme_extra[0]) {
                    close_button.setTextColor(ff);
                }
            }
            
            // each individual texts
            toptext.setText(getResources().getString(R.string.tip_text_26));
            welcome_text_0.setText(getResources().getString(R.string.tip_text_27));
            welcome_text_1.setText(getResources().getString(R.string.tip_text_28));
            welcome_text_2.setText(getResources().getString(R.string.tip_text_29));
            welcome_text_3.setText(getResources().getString(R.string.tip_text_30));
            
            // image assignment for welcome bottom tip
            img1.setImageResource(R.drawable.tip_image_textture_0);
            img2.setImageResource(R.drawable.tip_image_textture_1);
            img3.setImageResource(R.drawable.tip_image_textture_2);
            img4.setImageResource(R.drawable.tip_image_textture_3);
            
            heading.setText(getResources().getString(R.string.tip_text_1));
            
            // show the dialog and set listener
            CalcHelpers.setDialogBackground(0, UiHelper2.showDialogWithListener(close_button, new BottomTipClickListener(this, bottom_welcome_dialog_29, bwc_count, editor, 12), bottom_welcome_dialog_29, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), bottom_welcome_dialog_29).windowAnimations = R.style.DialogAnimation;
            Window window2 = bottom_welcome_dialog_29.getWindow();
            // Pinned to the bottom of the screen as a bottom sheet style tip.
            window2.setGravity(Gravity.BOTTOM);
            
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted on the main looper one second after the dialog is set up, with the dialog's
            // own scroll view.
            handler.postDelayed(new ShareRunnable(UCFlowvolume.this, scrollView, 7), 1000);
        }
        
        k().a(this, new BackPressCallback(this, 20));
    }
    
}
