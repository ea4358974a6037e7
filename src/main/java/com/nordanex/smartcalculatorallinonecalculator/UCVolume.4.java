package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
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

import app.listeners.ActivityHelpers;
import app.listeners.BackPressHandler;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.ScreenshotTask;
import app.listeners.TouchListener;
import app.listeners.UiHelper;
import app.listeners.VolumeAdListener;
import app.listeners.VolumeAdLoader;

import app.math.ExpressionEvaluator;

import o4.a_2;

public class UCVolume extends m_2 {

public TextView one_para_text, second_para_text, three_para_text, four_para_text, five_para_text, six_para_text, seven_para_text, eight_para_text, nine_para_text, ten_para_text, elevation_para_text; public TextView tvelve_para_text, thirteen_para_text, forteen_para_text, fifteen_para_text, sixteen_para_text, sevnteen_para_text;
    public EditText display;
    public TableLayout all_number_button; public RelativeLayout mainlayout; public Dialog dialog; public TextView quntity_text; public ScrollView srv_buttonconsist; public SharedPreferences prefs;
    public final boolean[] ColorFlag = {
            true,
            true,
    };
    public final ColorStateList[] Buttoncolorstatelist = new ColorStateList[3];
    public Button b_one_para, b_two_para, b_three_para, b_four_para, b_five_para, b_six_para, b_seven_para, b_eight_para, b_nine_para, b_ten_para, b_elevation_para; public Button b_tvelev_para, b_thirteen_para, b_forteen_para, b_fifteen_para, b_sixteen_para, b_sevnteen_para; public float adBannerHeight = 0, banner_height = 0; public FrameLayout bannerContianer; public i_2 mAdView;
    public int current_page_selected = 0, favourite_button_1 = 0;
    public int theme_color = 0;
    public boolean buttonsound = false, buttonvibration = false, night_mode = true;

public void equal_button(View view) {
        playFeedback();
        String convertString = display.getText().toString();
    // The resource text is used as a regular expression pattern, not as a literal, in both
    // replacements.
    convertString = convertString.replaceAll(UCVolume.this.getResources().getString(R.string.divideText), "/");
    convertString = convertString.replaceAll(UCVolume.this.getResources().getString(R.string.multiplyText), "*");
    ExpressionEvaluator evaluator=new ExpressionEvaluator(convertString);

    Double eval=evaluator.evaluate();
    String ss = String.valueOf(eval);
    // "Infinity" and "NaN" hold no dot, so they skip the rounding and are shown as is.
    if (ss.contains(".")) {
    // Round every number in the result to six decimal places.
    String[] smardt = ss.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
    String fff = "";
    StringBuilder sbabashi = new StringBuilder("");

    for (int a = 0; a < smardt.length; a++) {

        int etd = 7;
        // The pattern needs at least two characters, so single-character pieces such as "-" or "E"
        // are passed through untouched.
        if (smardt[a].matches("[0-9.]+.")) {
            int joha = smardt[a].indexOf(".");
            // A cut point seven places past the dot keeps six decimals; a piece with no dot gets
            // -1 + 7 = 6, so only pieces longer than six characters are cut.
            int askdia = joha + etd;
            if (smardt[a].length() > askdia) {
                int kikodamhai = ActivityHelpers.digitAt(smardt[a], askdia);
                // For "2.123456789" the dot is at 1, the cut point is 8, and the digit there is 7,
                // so this branch runs; both branches then cut the piece to 8 characters,
                // "2.123457" style.
                if (kikodamhai >= 5) {
                    smardt[a] = ActivityHelpers.addToString(smardt[a], 0.000001 + 0.000000010);
                    smardt[a] = smardt[a].substring(0, askdia);
                }else{
                    smardt[a] = smardt[a].substring(0, askdia);
                }

            }
        }
        sbabashi.append(smardt[a]);
        fff = String.valueOf(sbabashi);
    }
    // The rejoined text must still parse as a double, which is why sign and exponent pieces are
    // kept in order.
    eval=Double.parseDouble(fff);
}
        String vlue = String.valueOf(eval);
        display.setText(vlue);
        display.setSelection(display.length());
        // Font size steps down with result length: up to 16 characters at 20, 17 to 18 at 16, and
        // 19 or more at 12.
        if (display.getText().length() <= 16) {
            display.setTextSize(20);
        } else if (display.getText().length() >= 17 && display.getText().length() <= 18) {
            display.setTextSize(16);
        } else if (display.getText().length() >= 19) {
            display.setTextSize(12);
        }
        // Conversions are refreshed from the new display text before the number pad is hidden.
        updateConversions();
        all_number_button.setVisibility(View.GONE);
}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_volume);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainlayout = findViewById(R.id.mainlayout);

        bannerContianer = findViewById(R.id.bannerContianer);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean alreadypurchased_st = prefs.getBoolean("alreadypurchased_st", false);

        if (!alreadypurchased_st) {
            MobileAds.a(this, new EmptyCallback(28));
            mAdView = new i_2(this);
            mAdView.setAdUnitId(getString(R.string.banneradsid));
            e_2 builder = CalcHelpers.addContainerView(bannerContianer, mAdView);

            // Create the advertisement banner.
            f_2 adRequest = new f_2(builder);
            // This local Display shadows the EditText field of the same name inside the ad block;
            // the field itself is assigned further down.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);

            float density = outMetrics.density;

            float widthPixels = outMetrics.widthPixels;
            // Banner width is given in dp, for example 1080 px at density 2.75 gives 392 after
            // truncation.
            float widthDp = widthPixels / density;
            int adWidth = (int) widthDp;

            g_2 adSize = g_2.a(
                    this, adWidth
            );

            mAdView.setAdSize(adSize);
            adBannerHeight = adSize.b(this);


            // The banner stays invisible until its listener reacts to the load result.
            mAdView.setVisibility(View.INVISIBLE);
            mAdView.a(adRequest);
            mAdView.setAdListener(new VolumeAdLoader(this, 0));

            boolean noAdPurchased = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);

            // The interstitial request is nested under the purchase check, so it needs both flags
            // false.
            if (!noAdPurchased) {
                e_2 adRequestBuilder1 = new e_2();
                f_2 adRequest1 = new f_2(adRequestBuilder1);
                a_2.a(this, getResources().getString(R.string.interstitialid), adRequest1, new VolumeAdListener(this, 0));
            }
        }

        dialog = new Dialog(UCVolume.this);

        quntity_text = findViewById(R.id.quntity_text);
        srv_buttonconsist = findViewById(R.id.srv_buttonconsist);
        all_number_button = findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);
        display = findViewById(R.id.enterText);
        // With the soft keyboard hidden for the window and not shown on focus, the display takes
        // input only from the on-screen buttons.
        display.setShowSoftInputOnFocus(false);

        all_number_button = findViewById(R.id.all_number_button);


        b_one_para = findViewById(R.id.b_one_para);
        b_two_para = findViewById(R.id.b_two_para);
        b_three_para = findViewById(R.id.b_three_para);
        b_four_para = findViewById(R.id.b_four_para);
        b_five_para = findViewById(R.id.b_five_para);
        b_six_para = findViewById(R.id.b_six_para);
        b_seven_para = findViewById(R.id.b_seven_para);
        b_eight_para = findViewById(R.id.b_eight_para);
        b_nine_para = findViewById(R.id.b_nine_para);
        b_ten_para = findViewById(R.id.b_ten_para);
        b_elevation_para = findViewById(R.id.b_elevation_para);
        b_tvelev_para = findViewById(R.id.b_tvelev_para);
        b_thirteen_para = findViewById(R.id.b_thirteen_para);
        b_forteen_para = findViewById(R.id.b_forteen_para);
        b_fifteen_para = findViewById(R.id.b_fifteen_para);
        b_sixteen_para = findViewById(R.id.b_sixteen_para);
        b_sevnteen_para = findViewById(R.id.b_sevnteen_para);

        one_para_text = findViewById(R.id.one_para_text);
        second_para_text = findViewById(R.id.second_para_text);
        three_para_text = findViewById(R.id.three_para_text);
        four_para_text = findViewById(R.id.four_para_text);
        five_para_text = findViewById(R.id.five_para_text);
        six_para_text = findViewById(R.id.six_para_text);
        seven_para_text = findViewById(R.id.seven_para_text);
        eight_para_text = findViewById(R.id.eight_para_text);
        nine_para_text = findViewById(R.id.nine_para_text);
        ten_para_text = findViewById(R.id.ten_para_text);
        elevation_para_text = findViewById(R.id.elevation_para_text);
        tvelve_para_text = findViewById(R.id.tvelve_para_text);
        thirteen_para_text = findViewById(R.id.thirteen_para_text);
        forteen_para_text = findViewById(R.id.forteen_para_text);
        fifteen_para_text = findViewById(R.id.fifteen_para_text);
        sixteen_para_text = findViewById(R.id.sixteen_para_text);
        sevnteen_para_text = findViewById(R.id.sevnteen_para_text);

        all_number_button.setVisibility(View.VISIBLE);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        current_page_selected = prefs.getInt("activity_number_selected_st", 0);
        // The defaults apply only when no favourite has been saved for that slot.
        favourite_button_1 = prefs.getInt("1_favourite_button_st", 233);
        int favourite_button_2 = prefs.getInt("2_favourite_button_st", 198);
        // The star is filled when the current page matches either favourite slot.
        if (favourite_button_1 == current_page_selected || favourite_button_2 == current_page_selected) {
            ImageView whiteStar = findViewById(R.id.top_bar_button_2);
            whiteStar.setImageResource(R.drawable.star_fill);
        }


        alreadypurchased_st = prefs.getBoolean("alreadypurchased_st", false);

        if (alreadypurchased_st) {
            banner_height = 0;
        } else if (!alreadypurchased_st) {
            banner_height = prefs.getFloat("banner_height_st", 0);
            // A stored height of zero leaves the layout untouched, so no space is reserved until a
            // height has been saved.
            if (banner_height != 0) {
                mainlayout.setPadding(0, Math.round(banner_height), 0, 0);
                final float scale = getResources().getDisplayMetrics().density;
                // The margin is 5 dp in pixels, for example 15 px at density 3.0.
                int heightf = (int) (5 * scale);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.15f;
                params.setMargins(heightf, 0, heightf, heightf); // Left, Top, Right, Bottom
                all_number_button.setLayoutParams(params);
            }
        }

        night_mode = prefs.getBoolean("dayornight_st", false);
        theme_color = prefs.getInt("theme_color_store_st", 2);

        // The tip dialog below reads Buttoncolorstatelist, whose entries start as null, so
        // anything that fills them must run before that point.
        applyTheme();

        buttonsound = prefs.getBoolean("buttonsound_st", true);
        buttonvibration = prefs.getBoolean("buttonvibration_st", false);
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        alreadypurchased_st = prefs.getBoolean("alreadypurchased_st", false);
        if (!alreadypurchased_st) {
            prefs.getInt("upgpro_st", 2);
        }


        display.setOnTouchListener(new TouchListener(this, 4));

        prefs = this.getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int bottom_tip_app_start_count = prefs.getInt("bottom_tip_0_count_st", 0);

        TextView bottom_welcome_text_0, bottom_welcome_text_1, bottom_welcome_text_2, bottom_welcome_text_3, bottom_welcome_tip_text, bottom_welcome_title_text, bottom_welcome_tip_text_top;
        TextView bottom_welcome_text_button_0 ;
        View welcome_view_0, welcome_view_1, welcome_view_2, welcome_view_3, welcome_view_4;
        ImageView bottom_welcome_image_0, bottom_welcome_image_1, bottom_welcome_image_2, bottom_welcome_image_3;
        ScrollView bottom_welcome_scroll_view;
        LinearLayout bottom_welcome_linear_layout;
        // The tip dialog is shown while the stored count is 0 or 1; once it passes 1 the dialog no
        // longer appears.
        if (bottom_tip_app_start_count <= 1) {
            {

                final Dialog bottom_tip_dialog = new Dialog(UCVolume.this);

                bottom_tip_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottom_tip_dialog.setContentView(R.layout.bottom_welcome);
                bottom_welcome_text_0 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_0);
                bottom_welcome_text_1 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_1);
                bottom_welcome_text_2 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_2);
                bottom_welcome_text_3 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_3);
                bottom_welcome_tip_text = bottom_tip_dialog.findViewById(R.id.bottom_welcome_tip_text);
                bottom_welcome_text_button_0 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_button_0);
                bottom_welcome_text_button_0.setText(this.getResources().getString(R.string.tip_text_31));
                bottom_welcome_title_text = bottom_tip_dialog.findViewById(R.id.bottom_welcome_title_text);
                bottom_welcome_tip_text_top = bottom_tip_dialog.findViewById(R.id.bottom_welcome_tip_text_top);
                bottom_welcome_tip_text_top.setVisibility(View.GONE);

                bottom_welcome_image_0 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_image_0);
                bottom_welcome_image_1 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_image_1);
                bottom_welcome_image_2 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_image_2);
                bottom_welcome_image_3 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_image_3);

                bottom_welcome_scroll_view = bottom_tip_dialog.findViewById(R.id.bottom_welcome_scroll_view);

                bottom_welcome_linear_layout = bottom_tip_dialog.findViewById(R.id.bottom_welcome_linear_layout);

                bottom_welcome_text_button_0.setBackgroundTintList(Buttoncolorstatelist[1]);

                welcome_view_0 = bottom_tip_dialog.findViewById(R.id.welcome_view_0);
                welcome_view_1 = bottom_tip_dialog.findViewById(R.id.welcome_view_1);
                welcome_view_2 = bottom_tip_dialog.findViewById(R.id.welcome_view_2);
                welcome_view_3 = bottom_tip_dialog.findViewById(R.id.welcome_view_3);
                welcome_view_4 = bottom_tip_dialog.findViewById(R.id.welcome_view_4);

                welcome_view_0.setBackgroundTintList(Buttoncolorstatelist[2]);
                welcome_view_1.setBackgroundTintList(Buttoncolorstatelist[2]);
                welcome_view_2.setBackgroundTintList(Buttoncolorstatelist[2]);
                welcome_view_3.setBackgroundTintList(Buttoncolorstatelist[2]);
                welcome_view_4.setBackgroundTintList(Buttoncolorstatelist[2]);

                ColorStateList btn_cl_st;
                int color_switcher;

                // In night mode the dialog uses white backgrounds with black text, otherwise dark
                // backgrounds with white text.
                if (night_mode) {
                    btn_cl_st = UiHelper.volumeColorState(UCVolume.this, R.color.black);
                    color_switcher = getResources().getColor(R.color.black);
                    bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                    bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                    CalcHelpers.applyViewTint(this.getResources(), R.color.theme_white_0, bottom_welcome_tip_text, color_switcher);

                    bottom_welcome_title_text.setTextColor(color_switcher);
                    bottom_welcome_tip_text.setTextColor(color_switcher);
                    bottom_welcome_text_0.setTextColor(color_switcher);
                    bottom_welcome_text_1.setTextColor(color_switcher);
                    bottom_welcome_text_2.setTextColor(color_switcher);
                    bottom_welcome_text_3.setTextColor(color_switcher);

                    // With ColorFlag at its initial values, the button text colour is set only in
                    // the night branch, since the day branch tests the negated flag.
                    if (ColorFlag[0]) {
                        bottom_welcome_text_button_0.setTextColor(btn_cl_st);
                    }
                } else {
                    btn_cl_st = UiHelper.volumeColorState(UCVolume.this, R.color.white);
                    ColorStateList.valueOf(getResources().getColor(R.color.black));
                    color_switcher = getResources().getColor(R.color.white);
                    bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                    bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                    CalcHelpers.applyViewTint(this.getResources(), R.color.theme_black_1, bottom_welcome_tip_text, color_switcher);

                    bottom_welcome_title_text.setTextColor(color_switcher);
                    bottom_welcome_tip_text.setTextColor(color_switcher);
                    bottom_welcome_text_0.setTextColor(color_switcher);
                    bottom_welcome_text_1.setTextColor(color_switcher);
                    bottom_welcome_text_2.setTextColor(color_switcher);
                    bottom_welcome_text_3.setTextColor(color_switcher);

                    if (!ColorFlag[0]) {
                        bottom_welcome_text_button_0.setTextColor(btn_cl_st);
                    }

                }
                bottom_welcome_tip_text.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_26));
                bottom_welcome_text_0.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_27));
                bottom_welcome_text_1.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_28));
                bottom_welcome_text_2.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_29));
                bottom_welcome_text_3.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_30));
                bottom_welcome_image_0.setImageResource(R.drawable.tip_image_textture_0);
                bottom_welcome_image_1.setImageResource(R.drawable.tip_image_textture_1);
                bottom_welcome_image_2.setImageResource(R.drawable.tip_image_textture_2);
                bottom_welcome_image_3.setImageResource(R.drawable.tip_image_textture_3);

                bottom_welcome_title_text.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_1));

                // The count is wrapped in a one-element array so the listener gets a mutable
                // holder, together with the editor for saving it.
                bottom_welcome_text_button_0.setOnClickListener(new BottomTipClickListener(this, bottom_tip_dialog, new int[]{bottom_tip_app_start_count}, editor, 23));

                // The dialog cannot be dismissed by back or outside touch; the button is the only
                // way out.
                bottom_tip_dialog.setCancelable(false);
                bottom_tip_dialog.show();
                // Width, background, animation and gravity are applied after show(), once the
                // dialog window exists, so it spans the screen width and sits at the bottom.
                bottom_tip_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CalcHelpers.setDialogBackground(0, bottom_tip_dialog.getWindow(), bottom_tip_dialog).windowAnimations = R.style.DialogAnimation;
                bottom_tip_dialog.getWindow().setGravity(Gravity.BOTTOM);

                (new Handler(Looper.getMainLooper())).postDelayed(new ScreenshotTask(this, 10, bottom_welcome_scroll_view), 1000);

            }
        }
        k().a(
                this,
                new BackPressHandler(this, 1)
        );

    }

}
