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

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;
import com.google.android.gms.ads.MobileAds;

import app.base.m_2;

import app.listeners.BackPressCallback;
import app.listeners.CalcHelpers;
import helpers.ClickActionListener;
import helpers.DecimalHelpers;
import helpers.DialogHelpers;
import app.listeners.EmptyCallback;
import helpers.InputTouchListener;
import app.listeners.MassAdCallback;
import helpers.MassHolder;
import helpers.MassShareImageTask;
import app.listeners.UnitColorUtils;

import o4.a_2;

import parser.ExpressionEvaluator;

/**
 * Screen that evaluates the typed expression, shows the result in the input field and fills the
 * conversion cells. Purchase state, theme, feedback settings and the welcome tip count all come
 * from the "userdata" preferences.
 */
public class UCMass extends m_2 {

    public ScrollView scrollView;
    public TextView previewText;
    public EditText inputField;
    public RelativeLayout rootLayout;

    public Dialog dialog;

    public FrameLayout bannerContianer;
    public i_2 adView;

    public boolean dayNightMode = true;

    public Button keyButton1, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8,
            actionButton9, actionButton10, actionButton11, actionButton12, actionButton13;

    public TextView displayCell1, displayCell2, displayCell3, displayCell4, displayCell5, displayCell6, displayCell7, displayCell8, displayCell9, displayCell10,
            displayCell11, displayCell12, displayCell14, displayCell15, bottomLabel;

    public SharedPreferences prefs;

    public int activityNumber = 0;
    public int favouriteButton1 = 0;
    public int themeColor = 0;
    public float bannerHeight = 0.0F, bannerHeight2 = 0.0F;
    public boolean butsound = false, butvib = false;

    public TableLayout tableLayout;

    /**
     * Three slots that start out null. The welcome dialog reads indices 1 and 2.
     */
    public final ColorStateList[] colorsArray = new ColorStateList[3];
    /**
     * Both start true. Only index 0 is read here, and it decides which theme branch tints the
     * welcome button text.
     */
    public final boolean[] _cacheBooleans = {true, true};

    /**
     * Evaluates the input, caps decimals, shows the result, refreshes the conversions and hides
     * the keypad.
     */
    public void equal_button(View view) {
        playClickFeedback();

        // limit every number in the result to six decimal places, rounding up the sixth when the next digit is 5 or more
        String stringObtainded = inputField.getText().toString().replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");//replacing the displayed signs with / and *
        // The display signs must be replaced first, because the evaluator is given only / and *
        // for division and multiplication.
        ExpressionEvaluator e = new ExpressionEvaluator(stringObtainded);
        Double d = e.evaluate();
        String dexpr = String.valueOf(d);
        if (dexpr.contains(".")) {
            // Splits at each boundary between a run of digits and points and a run of anything
            // else. For example "1.2345678E-5" becomes "1.2345678", "E-" and "5", so the exponent
            // survives the rounding.
            String[] pieces = dexpr.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String dbRemove = "";
            StringBuilder dbRemoveSB = new StringBuilder("");
            for (int i = 0; i < pieces.length; i++) {
                // The pattern needs at least two characters, so a one-digit run such as the
                // exponent "5" is copied unchanged.
                if (pieces[i].matches("[0-9.]+.")) {
                    // point ends up as the index of the seventh decimal digit. For "2.3456789"
                    // that is 1 + 7 = 8, and substring(0, 8) keeps "2.345678". A run with no point
                    // gives -1 + 7 = 6, so short runs stay whole.
                    int point = pieces[i].indexOf(".");
                    point += 7;
                    if (pieces[i].length() <= point) {
                        dbRemoveSB.append(pieces[i]);
                        dbRemove = String.valueOf(dbRemoveSB);
                    } else {
                        int extra = DecimalHelpers.digitAt(pieces[i], point);
                        if (extra >= 5) {
                            // For "2.3456789" the digit at index 8 is 9. After the addition the
                            // cut gives "2.345679".
                            pieces[i] = DecimalHelpers.addToNumber(pieces[i], 1.01e-06).substring(0, point);
                        } else {
                            pieces[i] = pieces[i].substring(0, point);
                        }
                        dbRemoveSB.append(pieces[i]);
                        dbRemove = String.valueOf(dbRemoveSB);
                    }
                } else {
                    dbRemoveSB.append(pieces[i]);
                    dbRemove = String.valueOf(dbRemoveSB);
                }
            }

            String removeExtraZero = dbRemove;
            // The rebuilt string must still be a valid double, including the exponent part, or
            // parsing throws.
            d = Double.parseDouble(removeExtraZero);
        }
        // Formatting the parsed value drops trailing zeros, so "2.500000" is shown as "2.5".
        dexpr = String.valueOf(d);
        inputField.setText(dexpr);
        inputField.setSelection(inputField.length());

        // The branches cover every length: up to 16 characters use 20sp, 17 to 18 use 16sp, and 19
        // or more use 12sp.
        if (inputField.getText().length() <= 16) {
            inputField.setTextSize(20);
        } else if (inputField.getText().length() >= 17 && inputField.getText().length() <= 18) {
            inputField.setTextSize(16);
        } else if (inputField.getText().length() >= 19) {
            inputField.setTextSize(12);
        }

        updateConversions();
        tableLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_mass);
        // The system keyboard stays hidden here and on focus, so the on-screen keypad is the only
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootLayout = findViewById(R.id.mainlayout);

        bannerContianer = findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The banner and the interstitial are set up only while "alreadypurchased_st" is false.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {

            MobileAds.a(UCMass.this, new EmptyCallback(21));//admob ads initialization for banner//
            adView = new i_2(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            e_2 adRequestBuilder = CalcHelpers.addContainerView(bannerContianer, adView);
            f_2 adRequest = new f_2(adRequestBuilder);
            //banner height gained//
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Pixel width is converted to dp. For example, 1080 px at density 2.75 gives 392.
            int adWidth = (int) (adWidthPixels / density);
            g_2 adSize = g_2.a( UCMass.this, adWidth);
            adView.setAdSize(adSize);
            bannerHeight = (float) adSize.b( this );
            // end of banner height gained//
            adView.setVisibility( View.INVISIBLE );
            adView.a(adRequest);
            adView.setAdListener(new MassAdCallback(this, 0));

//interstitial code begin

            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                e_2 adRequestBuilder2 = new e_2();
                f_2 adRequest2 = new f_2(adRequestBuilder2);
                a_2.a( this, getResources().getString(R.string.interstitialid), adRequest2, new MassHolder(this, 0));
            }

//Interstitial code end

        }


        dialog = new Dialog(UCMass.this);
        previewText = findViewById(R.id.quntity_text);
        scrollView = findViewById(R.id.srv_buttonconsist);//for theme usage

        tableLayout = findViewById(R.id.all_number_button);
        LinearLayout hodPan = findViewById(R.id.allbuttonlayout);

        inputField = findViewById(R.id.enterText);
        inputField.setShowSoftInputOnFocus(false);

        tableLayout = findViewById(R.id.all_number_button);
        keyButton1 = findViewById(R.id.b_one_para);
        actionButton0 = findViewById(R.id.b_two_para);
        actionButton1 = findViewById(R.id.b_three_para);
        actionButton2 = findViewById(R.id.b_four_para);
        actionButton3 = findViewById(R.id.b_five_para);
        actionButton4 = findViewById(R.id.b_six_para);
        actionButton5 = findViewById(R.id.b_seven_para);
        actionButton6 = findViewById(R.id.b_eight_para);
        actionButton7 = findViewById(R.id.b_nine_para);
        actionButton8 = findViewById(R.id.b_ten_para);
        actionButton9 = findViewById(R.id.b_elevation_para);
        actionButton10 = findViewById(R.id.b_tvelev_para);
        actionButton11 = findViewById(R.id.b_thirteen_para);
        actionButton12 = findViewById(R.id.b_forteen_para);
        actionButton13 = findViewById(R.id.b_fifteen_para);


        displayCell1 = findViewById(R.id.one_para_text);
        displayCell2 = findViewById(R.id.second_para_text);
        displayCell3 = findViewById(R.id.three_para_text);
        displayCell4 = findViewById(R.id.four_para_text);
        displayCell5 = findViewById(R.id.five_para_text);
        displayCell6 = findViewById(R.id.six_para_text);
        displayCell7 = findViewById(R.id.seven_para_text);
        displayCell8 = findViewById(R.id.eight_para_text);
        displayCell9 = findViewById(R.id.nine_para_text);
        displayCell10 = findViewById(R.id.ten_para_text);
        displayCell11 = findViewById(R.id.elevation_para_text);
        // The field names do not follow the id order: displayCell15 holds the twelfth cell,
        // displayCell14 the thirteenth, bottomLabel the fourteenth and displayCell12 the
        // fifteenth.
        displayCell15 = findViewById(R.id.tvelve_para_text);
        displayCell14 = findViewById(R.id.thirteen_para_text);
        bottomLabel = findViewById(R.id.forteen_para_text);
        displayCell12 = findViewById(R.id.fifteen_para_text);

        tableLayout.setVisibility(View.VISIBLE);

        //retaining the data after closing the activity and other
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        //favourite button: show a filled star when this activity is one of the two favourites
        activityNumber = prefs.getInt("activity_number_selected_st", 0);
        // With nothing stored, activityNumber is 0 and matches neither default favourite, so the
        // star keeps its layout image.
        favouriteButton1 = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = prefs.getInt("2_favourite_button_st", 198);
        if (favouriteButton1 == activityNumber || favouriteButton2 == activityNumber) {
            ImageView starShowhide = findViewById(R.id.top_bar_button_2);
            starShowhide.setImageResource(R.drawable.star_fill);
        }

        //banner height getting from sharedprefrence
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            bannerHeight2 = 0;
        } else if (!prefs.getBoolean("alreadypurchased_st", false)) {
            // A stored height of 0 means none was saved, and then the padding and table layout are
            // left as in the XML.
            bannerHeight2 = prefs.getFloat("banner_height_st", 0);
            if (bannerHeight2 != 0) {
                rootLayout.setPadding(0, Math.round(bannerHeight2), 0, 0);// padding above the main layout to leave room for the banner
                // tablerLayoutParams
                TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                float weightq = 1.15f;
                tableLayoutParams.weight = weightq;
                // The margins are 5 dp cast down to whole pixels. At density 3 that is 15 px each.
                int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                int top = 0;
                int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                int bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                tableLayoutParams.setMargins(left, top, right, bottom);
                tableLayout.setLayoutParams(tableLayoutParams);
            }
        }

        //getting data from shared prefrence day night mode
        dayNightMode = prefs.getBoolean("dayornight_st", false);
        themeColor = prefs.getInt("theme_color_store_st", 2);
        //applying theme after getting details regarding the theme
        applyTheme();
        //button sound vibration boolean values retriving
        butsound = prefs.getBoolean("buttonsound_st", true);
        butvib = prefs.getBoolean("buttonvibration_st", false);
        //other tracking values are read but not used here
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);

        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }

        //touch listener on the input field
        inputField.setOnTouchListener(new InputTouchListener( this, 4));

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The count is wrapped in a one-element array so the click listener given it below shares
        // the same slot.
        int[] kupTop = { prefs.getInt("bottom_tip_0_count_st", 0) };
        // the welcome tip is shown while it has been seen at most once
        if (kupTop[0] <= 1) {
            Dialog welcomeDialog = new Dialog(UCMass.this);
            welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            welcomeDialog.setContentView(R.layout.bottom_welcome);

            TextView bottomMainText0 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomMainText1 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomMainText2 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomMainText3 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bottomMainText4 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView tbottomButton0 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_text_button_0);
            tbottomButton0.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomButton0 = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bottomTip = (TextView) welcomeDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            bottomTip.setVisibility(View.GONE);
            ImageView imageView0 = (ImageView) welcomeDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = (ImageView) welcomeDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = (ImageView) welcomeDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = (ImageView) welcomeDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrlW = (ScrollView) welcomeDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout llBW = (LinearLayout) welcomeDialog.findViewById(R.id.bottom_welcome_linear_layout);

            int colorWhite = getResources().getColor(R.color.white);
            int colorBlack = getResources().getColor(R.color.black);

            ColorStateList accent = colorsArray[1];
            ColorStateList major = colorsArray[2];

            tbottomButton0.setBackgroundTintList(accent);

            View view0 = welcomeDialog.findViewById(R.id.welcome_view_0);
            View view1 = welcomeDialog.findViewById(R.id.welcome_view_1);
            View view2 = welcomeDialog.findViewById(R.id.welcome_view_2);
            View view3 = welcomeDialog.findViewById(R.id.welcome_view_3);
            View view4 = welcomeDialog.findViewById(R.id.welcome_view_4);

            view0.setBackgroundTintList(major);
            view1.setBackgroundTintList(major);
            view2.setBackgroundTintList(major);
            view3.setBackgroundTintList(major);
            view4.setBackgroundTintList(major);

            ColorStateList theme_welcome;

            if (dayNightMode) {
                theme_welcome = UnitColorUtils.getMassColorList(this, R.color.black);
                llBW.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomButton0.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomMainText4, colorBlack);
                bottomButton0.setTextColor(colorBlack);
                bottomMainText4.setTextColor(colorBlack);
                bottomMainText0.setTextColor(colorBlack);
                bottomMainText1.setTextColor(colorBlack);
                bottomMainText2.setTextColor(colorBlack);
                bottomMainText3.setTextColor(colorBlack);
                // The day branch tints the button text only when index 0 is true, and the night
                // branch only when it is false.
                if (_cacheBooleans[0]) {
                    tbottomButton0.setTextColor(theme_welcome);
                }
            } else {
                theme_welcome = UnitColorUtils.getMassColorList(this, R.color.white);
                ColorStateList textColorTheme = ColorStateList.valueOf(getResources().getColor(R.color.black));
                llBW.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomButton0.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomMainText4, colorWhite);
                bottomButton0.setTextColor(colorWhite);
                bottomMainText4.setTextColor(colorWhite);
                bottomMainText0.setTextColor(colorWhite);
                bottomMainText1.setTextColor(colorWhite);
                bottomMainText2.setTextColor(colorWhite);
                bottomMainText3.setTextColor(colorWhite);
                if (!_cacheBooleans[0]) {
                    tbottomButton0.setTextColor(theme_welcome);
                }
            }
            bottomMainText4.setText(getResources().getString(R.string.tip_text_26));
            bottomMainText0.setText(getResources().getString(R.string.tip_text_27));
            bottomMainText1.setText(getResources().getString(R.string.tip_text_28));
            bottomMainText2.setText(getResources().getString(R.string.tip_text_29));
            bottomMainText3.setText(getResources().getString(R.string.tip_text_30));
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            bottomButton0.setText(getResources().getString(R.string.tip_text_1));
            // The animation style is set on the window parameters returned by the helper chain,
            // which also attaches the click listener.
            CalcHelpers.setDialogBackground(0, DialogHelpers.showDialogWithListener(tbottomButton0, new ClickActionListener(this, welcomeDialog, kupTop, editor, 16), welcomeDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), welcomeDialog).windowAnimations = R.style.DialogAnimation;
            welcomeDialog.getWindow().setGravity(Gravity.BOTTOM);
            // Runs one second later on the main thread, with the dialog's scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this, scrlW, 19), 1000);
        }
        k().a(this, new BackPressCallback(this, 24));

    }

}
