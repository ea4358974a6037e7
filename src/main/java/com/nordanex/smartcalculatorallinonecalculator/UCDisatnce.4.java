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

import app.base.BaseActivity;

import app.listeners.ActivityHelpers;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.ColorStyler;
import app.listeners.DialogUtils;
import app.listeners.DistanceAdListener;
import app.listeners.DistanceAdLoader;
import app.listeners.EmptyCallback;
import app.listeners.InputTouchListener;
import app.listeners.ShareRunnable;

import o4.a_2;

import math.ExpressionEvaluator;

public class UCDisatnce extends BaseActivity {

    public TextView paraText12, paraText13, paraText14, paraText15, paraText16;
    public Button paraButton1, paraButton2, paraButton3, paraButton4, paraButton5, paraButton6, paraButton7, paraButton8,
            paraButton9, paraButton10, paraButton11, paraButton12, paraButton13, paraButton14, paraButton15, paraButton16;
    public FrameLayout adContainer;
    public i_2 adView;
    public RelativeLayout backgroundLayout;
    public Dialog dialog;
    public SharedPreferences sharedPreferences;
    public ScrollView scrollView;
    public TableLayout cardLayout;
    public EditText mainText;
    public TextView quantityText;
    public TextView paraText1, paraText2, paraText3, paraText4, paraText5, paraText6, paraText7, paraText8, paraText9,
            paraText10, paraText11;
    public float bannerHeight = 0, bannerPadding = 0;
    public boolean soundEnabled = false, hapticEnabled = false, dayMode = true;
    public int selectedThemeIndex = 0;
    public final ColorStateList[] colorStateListArray = new ColorStateList[3];
    public final boolean[] booleanArray = new boolean[]{true, true};
    public int activityNumberSelected = 0;
    public int firstFavouriteButton = 0;

    public void equal_button(View view) {

        playClickFeedback();
        String engResponse = mainText.getText().toString().replaceAll(getResources().getString(R.string.divideText), "/");
        String a4 = engResponse.replaceAll(getResources().getString(R.string.multiplyText), "*");

        // The display symbols for divide and multiply are swapped for "/" and "*" first, so the
        // expression reaches ExpressionEvaluator only in operator form.
        Double ans = new ExpressionEvaluator(a4).evaluate();
        String orgValue = String.valueOf(ans);

        // Only a text form with a dot is rounded. "Infinity" and "NaN" have no dot, so they skip
        // this block unchanged.
        if (orgValue.contains(".")) {
            // Splits at each boundary between a run of digits and dots and any other character, so
            // "1.23456789E10" gives "1.23456789", "E" and "10". Signs and exponent letters are
            // kept as separate parts.
            String[] oSplit = orgValue.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

            String joined = "";
            StringBuilder b = new StringBuilder("");
            for (int i = 0; i < oSplit.length; i++) {

                // round each number part to six decimal places
                if (oSplit[i].matches("[0-9.]+.")) {
                    // cutIndex keeps six decimals. For "0.1234567" the dot is at 1, so cutIndex is
                    // 8 and the kept text is "0.123456". The digit at index 8 ('7') decides
                    // whether to round up first.
                    int cutIndex = oSplit[i].indexOf(".") + 7;
                    if (oSplit[i].length() > cutIndex) {
                        if (ActivityHelpers.digitAt(oSplit[i], cutIndex) >= 5) {

                            oSplit[i] = (oSplit[i] = ActivityHelpers.addToString(oSplit[i], 0.00000101)).substring(0, cutIndex);

                        } else {
                            oSplit[i] = oSplit[i].substring(0, cutIndex);
                        }
                    }
                }

                // Every part, rounded or not, is appended in its original order, so the exponent
                // and sign survive the rejoin.
                b.append(oSplit[i]);
                joined = String.valueOf(b);
            }
            ans = Double.parseDouble(joined);
        }
        mainText.setText(String.valueOf(ans));
        mainText.setSelection(mainText.length());
        // The text size shrinks as the result grows: up to 16 characters uses 20, 17 to 18 uses
        // 16, and 19 or more uses 12.
        if (mainText.getText().length() <= 16) {
            mainText.setTextSize(20);
        } else if (mainText.getText().length() >= 17 && mainText.getText().length() <= 18) {

            mainText.setTextSize(16);

        } else if (mainText.getText().length() >= 19) {

            mainText.setTextSize(12);
        }

        // convert() runs on the value already written back into mainText. The number keypad is
        // hidden only afterwards.
        convert();
        cardLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.uc_disatnce);

        // The system keyboard stays hidden, together with setShowSoftInputOnFocus(false) below, so
        // input comes only from the on-screen buttons.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        sharedPreferences = getSharedPreferences("userdata", 0);
        backgroundLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);
        // Ad setup happens only while "alreadypurchased_st" is false.
        if (!sharedPreferences.getBoolean("alreadypurchased_st", false)) {

            MobileAds.a(this, new EmptyCallback(15));
            adView = new i_2(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            e_2 adRequestBuilder = CalcHelpers.addContainerView(adContainer, adView);
            f_2 bannerRequest = new f_2(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // The ad width is in dp. For example, 1080 px at density 2.75 gives 392.
            int adWidth = (int) (widthPixels / density);

            g_2 adSize = g_2.a(this, adWidth);
            adView.setAdSize(adSize);

            bannerHeight = adSize.b(this);
            // The banner starts invisible and is given its request before the listener is
            // attached.
            adView.setVisibility(View.INVISIBLE);
            adView.a(bannerRequest);

            adView.setAdListener(new DistanceAdListener(this, 0));

            // An interstitial is requested only when the purchase flag and "no_adv_enabled_st" are
            // both false.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                e_2 interstitialRequestBuilder = new e_2();
                f_2 interstitialRequest = new f_2(interstitialRequestBuilder);

                a_2.a(this, getResources().getString(R.string.interstitialid), interstitialRequest,
                        new DistanceAdLoader(this, 0));
            }
        }


        dialog = new Dialog(this);
        quantityText = findViewById(R.id.quntity_text);

        scrollView = findViewById(R.id.srv_buttonconsist);
        cardLayout = findViewById(R.id.all_number_button);
        LinearLayout allButtonLayout = findViewById(R.id.allbuttonlayout);


        mainText = findViewById(R.id.enterText);
        mainText.setShowSoftInputOnFocus(false);

        cardLayout = findViewById(R.id.all_number_button);


        paraButton1 = findViewById(R.id.b_one_para);
        paraButton2 = findViewById(R.id.b_two_para);
        paraButton3 = findViewById(R.id.b_three_para);
        paraButton4 = findViewById(R.id.b_four_para);
        paraButton5 = findViewById(R.id.b_five_para);
        paraButton6 = findViewById(R.id.b_six_para);
        paraButton7 = findViewById(R.id.b_seven_para);
        paraButton8 = findViewById(R.id.b_eight_para);
        paraButton9 = findViewById(R.id.b_nine_para);
        paraButton10 = findViewById(R.id.b_ten_para);

        paraButton11 = findViewById(R.id.b_elevation_para);
        paraButton12 = findViewById(R.id.b_tvelev_para);
        paraButton13 = findViewById(R.id.b_thirteen_para);
        paraButton14 = findViewById(R.id.b_forteen_para);
        paraButton15 = findViewById(R.id.b_fifteen_para);
        paraButton16 = findViewById(R.id.b_sixteen_para);


        paraText1 = findViewById(R.id.one_para_text);
        paraText2 = findViewById(R.id.second_para_text);
        paraText3 = findViewById(R.id.three_para_text);
        paraText4 = findViewById(R.id.four_para_text);
        paraText5 = findViewById(R.id.five_para_text);
        paraText6 = findViewById(R.id.six_para_text);
        paraText7 = findViewById(R.id.seven_para_text);
        paraText8 = findViewById(R.id.eight_para_text);
        paraText9 = findViewById(R.id.nine_para_text);
        paraText10 = findViewById(R.id.ten_para_text);

        paraText11 = findViewById(R.id.elevation_para_text);
        paraText12 = findViewById(R.id.tvelve_para_text);
        paraText13 = findViewById(R.id.thirteen_para_text);
        paraText14 = findViewById(R.id.forteen_para_text);
        paraText15 = findViewById(R.id.fifteen_para_text);
        paraText16 = findViewById(R.id.sixteen_para_text);

        // cardLayout is visible at start. equal_button hides it after a result.
        cardLayout.setVisibility(View.VISIBLE);

        sharedPreferences = getSharedPreferences("userdata", 0);
        activityNumberSelected = sharedPreferences.getInt("activity_number_selected_st", 0);
        // The defaults 233 and 198 differ from the default selected number 0. The star fills only
        // when a stored favourite slot equals this activity's stored number.
        firstFavouriteButton = sharedPreferences.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = sharedPreferences.getInt("2_favourite_button_st", 198);
        if (firstFavouriteButton == activityNumberSelected || secondFavouriteButton == activityNumberSelected) {
            ImageView imageView = findViewById(R.id.top_bar_button_2);
            imageView.setImageResource(R.drawable.star_fill);
        }

        boolean adsState = sharedPreferences.getBoolean("alreadypurchased_st", false);

        if (adsState) {
            bannerPadding = 0;
        } else if (!adsState) {
            // The top padding comes from the stored "banner_height_st", not from the bannerHeight
            // computed above. A stored 0 leaves the layout untouched.
            bannerPadding = sharedPreferences.getFloat("banner_height_st", 0f);
            if (bannerPadding != 0) {

                backgroundLayout.setPadding(0, Math.round(bannerPadding), 0, 0);
                // 5 dp is converted to pixels for the side and bottom margins of the keypad table.
                int spaceInBetween = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5,
                        getResources().getDisplayMetrics()
                );
                TableLayout.LayoutParams layoutParam = new TableLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );

                // The weight 1.15f sets the table's share of its parent's spare space against its
                // siblings.
                layoutParam.weight = 1.15f;
                layoutParam.setMargins(spaceInBetween, 0, spaceInBetween, spaceInBetween);
                cardLayout.setLayoutParams(layoutParam);

            }

        }

        dayMode = sharedPreferences.getBoolean("dayornight_st", false);
        selectedThemeIndex = sharedPreferences.getInt("theme_color_store_st", 2);
        // applyTheme runs before the tip sheet is built. The sheet reads colorStateListArray[1]
        // and [2].
        applyTheme();
        soundEnabled = sharedPreferences.getBoolean("buttonsound_st", true);
        hapticEnabled = sharedPreferences.getBoolean("buttonvibration_st", false);
        sharedPreferences.getInt("totalappuse_st", 1);
        sharedPreferences.getBoolean("reviewdone_st", false);
        boolean statePurchase = sharedPreferences.getBoolean("alreadypurchased_st", false);
        if (!statePurchase) {
            sharedPreferences.getInt("upgpro_st", 2);
        }

        mainText.setOnTouchListener(new InputTouchListener(this, 4));

        sharedPreferences = getSharedPreferences("userdata", 0);
        SharedPreferences.Editor sharedPreferenceEditor2 = sharedPreferences.edit();
        // The count sits in a one-element array, so the click listener receives and can change
        // this same value. The sheet appears only while the count is at most 1.
        int[] di = new int[]{sharedPreferences.getInt("bottom_tip_" + 0 + "_count_st", 0)};
        if (di[0] <= 1) {
            Dialog snackDialog2;
            snackDialog2 = new Dialog(this);
            snackDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            snackDialog2.setContentView(R.layout.bottom_welcome);


            TextView textView1, textView2;
            TextView textView3, textView4;
            TextView textView5, textViewTitle, textView7;
            TextView readAll;
            ImageView imageView1, imageView2, imageView3, imageView4;
            imageView1 = snackDialog2.findViewById(R.id.bottom_welcome_image_0);
            imageView2 = snackDialog2.findViewById(R.id.bottom_welcome_image_1);
            imageView3 = snackDialog2.findViewById(R.id.bottom_welcome_image_2);
            imageView4 = snackDialog2.findViewById(R.id.bottom_welcome_image_3);

            textView1 = snackDialog2.findViewById(R.id.bottom_welcome_text_0);
            textView2 = snackDialog2.findViewById(R.id.bottom_welcome_text_1);
            textView3 = snackDialog2.findViewById(R.id.bottom_welcome_text_2);
            textView4 = snackDialog2.findViewById(R.id.bottom_welcome_text_3);

            textView5 = snackDialog2.findViewById(R.id.bottom_welcome_tip_text);
            readAll = snackDialog2.findViewById(R.id.bottom_welcome_text_button_0);
            readAll.setText(getResources().getString(R.string.tip_text_31));

            textViewTitle = snackDialog2.findViewById(R.id.bottom_welcome_title_text);
            textView7 = snackDialog2.findViewById(R.id.bottom_welcome_tip_text_top);
            textView7.setVisibility(View.GONE);

            ScrollView scrollView1 = snackDialog2.findViewById(R.id.bottom_welcome_scroll_view);

            LinearLayout linearLayout = snackDialog2.findViewById(R.id.bottom_welcome_linear_layout);
            // The button and divider tints come from colorStateListArray, so they follow the theme
            // chosen before this point.
            readAll.setBackgroundTintList(colorStateListArray[1]);
            View v1, v2, v3, v4, v5;
            v1 = snackDialog2.findViewById(R.id.welcome_view_0);
            v2 = snackDialog2.findViewById(R.id.welcome_view_1);
            v3 = snackDialog2.findViewById(R.id.welcome_view_2);
            v4 = snackDialog2.findViewById(R.id.welcome_view_3);
            v5 = snackDialog2.findViewById(R.id.welcome_view_4);
            View[] views = new View[]{v1, v2, v3, v4, v5};

            for (View view : views) {
                view.setBackgroundTintList(colorStateListArray[2]);
            }

            if (dayMode) {
                ColorStateList textColorState = ColorStyler.distanceColorStateList(this, R.color.black);
                int textColor = getResources().getColor(R.color.black);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textViewTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, textView5, textColor);

                textViewTitle.setTextColor(textColor);

                textView5.setTextColor(textColor);

                textView1.setTextColor(textColor);
                textView2.setTextColor(textColor);
                textView3.setTextColor(textColor);
                textView4.setTextColor(textColor);

                // booleanArray starts as {true, true}. With those values only the day branch sets
                // readAll's text colour.
                if (booleanArray[0]) {
                    readAll.setTextColor(textColorState);
                }

            } else {
                ColorStateList textColorState = ColorStyler.distanceColorStateList(this, R.color.white);
                ColorStateList.valueOf(getResources()
                        .getColor(R.color.black));

                int textColor = getResources().getColor(R.color.white);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textViewTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView5, textColor);

                textViewTitle.setTextColor(textColor);

                textView5.setTextColor(textColor);

                textView1.setTextColor(textColor);
                textView2.setTextColor(textColor);
                textView3.setTextColor(textColor);
                textView4.setTextColor(textColor);

                if (!booleanArray[0]) {
                    readAll.setTextColor(textColorState);
                }
            }
            textView5.setText(getResources().getString(R.string.tip_text_26));

            textView1.setText(getResources().getString(R.string.tip_text_27));
            textView2.setText(getResources().getString(R.string.tip_text_28));
            textView3.setText(getResources().getString(R.string.tip_text_29));
            textView4.setText(getResources().getString(R.string.tip_text_30));

            imageView1.setImageResource(R.drawable.tip_image_textture_0);
            imageView2.setImageResource(R.drawable.tip_image_textture_1);
            imageView3.setImageResource(R.drawable.tip_image_textture_2);
            imageView4.setImageResource(R.drawable.tip_image_textture_3);

            textViewTitle.setText(getResources().getString(R.string.tip_text_1));

            Dialog snackDialog3 = snackDialog2;
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT. The returned window
            // attributes get the sheet's animation style before gravity is set.
            CalcHelpers.setDialogBackground(0,
                    DialogUtils.showDialogWithListener(readAll,
                            new BottomTipClickListener(this, snackDialog3, di, sharedPreferenceEditor2, 10),
                            snackDialog3, -1, -2),
                    snackDialog3).windowAnimations = R.style.DialogAnimation;
            snackDialog3.getWindow().setGravity(Gravity.BOTTOM);

            Handler handler2 = new Handler(Looper.getMainLooper());
            // The runnable is posted to the main looper one second later, after the sheet has had
            // time to lay out its scroll view.
            handler2.postDelayed(new ShareRunnable(this, scrollView1, 1), 1000);
        }

        getOnBackPressedDispatcher().a(this, new BackPressCallback(this, 18));


    }

}
