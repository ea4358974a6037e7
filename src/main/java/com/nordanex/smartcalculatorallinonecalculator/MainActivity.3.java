package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.MainExitDialogClickListener;
import app.listeners.ScrollBottomTask;
import app.listeners.ButtonTouchListener3;
import app.listeners.ScrollSectionRunnable;
import app.listeners.MainActivityUiTask;
import app.listeners.ActivityHelpers;
import app.listeners.UiHelper2;

import app.listeners.CalcHelpers;

/**
 * Main screen. Fields are public because the helper listeners and runnables are built with this
 * activity and work on its state.
 */
public class MainActivity extends BaseActivity {

    public float bannerHeight = 0.0f;

    public boolean alreadyPurchased = false;
    public int appOpenCount;

    public int darkTextColor;
    public int lightTextColor;

    public final Button[] buttons = new Button[61];
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public int formatMode = 2;

    public int decimalLimit = 6;
    public boolean commaAllowed = true;

    public boolean isLightTheme = true;
    public String historyText = "";
    public String oldAnswer = "";
    public boolean isResultShown = false;
    public int cursorPosition = 0;

    public int activeMode = 0;
    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final int[] textColors = new int[3];
    public final boolean[] themeFlags = {true, true};
    public final TextView[] textViews = new TextView[102];
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];

    public SharedPreferences prefs;
    public RelativeLayout rootLayout;

    public boolean useAltTint = false;

    public final TextView[] labelViews = new TextView[11];

    public boolean autoScroll = true;
    public int feetInchOpenCount = 0;
    public int animationDuration = 50;
    public float pressedScale = 0.85f;

    /**
     * Loads stored settings and applies them to the already inflated layout. rootLayout,
     * buttons[0..3], tintLists and textColors must be set before this runs. It may build and show
     * a dialog, so it runs on the main thread.
     */
    public final void loadUserData() {
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        pressedScale = prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration = prefs.getInt("scale_animation_speed_st", 50);

        boolean purchased = prefs.getBoolean("alreadypurchased_st", false);

        // Purchased users never get top padding, whatever banner height is stored.
        if (purchased) {
            bannerHeight = 0;
        } else if (!purchased) {
            bannerHeight = prefs.getFloat("banner_height_st", 0);
            if (bannerHeight != 0) {
                // The stored height is a float and is rounded to whole pixels, so 49.6 gives 50 px
                // of top padding. With 0 stored, the padding is left as it was.
                rootLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
            }
        }
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        formatMode = prefs.getInt("numberformat_st", 1);
        decimalLimit = prefs.getInt("decimallimit_st", 6);

        activeMode = prefs.getInt("theme_color_store_st", 2);

        // Runs after activeMode is loaded, so it sees the stored mode, not the field's initial 0.
        // tintLists and textColors are read only after this call.
        applyTheme();

        prefs.getInt("totalinteradsplay_st", 0);

        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);

        // cursorPosition holds the stored total-use count. It defaults to 1 when nothing is
        // stored.
        cursorPosition = prefs.getInt("totalappuse_st", 1);

        SharedPreferences.Editor editor = prefs.edit();

        boolean any_pop_up_show = prefs.getBoolean("any_pop_up_show_st", false);
        boolean thanks_pop_up_show = prefs.getBoolean("thanks_pop_up_show_main_activity_st", false);
        boolean already_purchased = prefs.getBoolean("alreadypurchased_st", false);

        // At most one pop-up per launch: welcome on first open, rate/pro dialog periodically afterwards
        if (!any_pop_up_show) {

            // Overwritten again further down, so after this method it always equals reviewdone_st.
            isResultShown = prefs.getBoolean("reviewdone_st", false);

            // appOpenCount is only loaded inside this branch. When any_pop_up_show_st is already
            // true, it keeps its field value (0 on a new instance), so the thank-you check below
            // then fails.
            appOpenCount = prefs.getInt("total_app_open_st", 0);

            int showPopFrequency = prefs.getInt("pop_up_freq_st", 3);

            // Resets the stored frequency from 15 opens on. showPopFrequency was already read, so
            // the reset only affects later launches.
            if (appOpenCount >= 15) {
                editor.putInt("pop_up_freq_st", 3);
                editor.apply();
            }

            // First open shows the welcome 100 ms later. Checking here means a later launch that
            // still has count 1 shows it again, unless the flag set next blocks it.
            if (appOpenCount == 1) {

                editor.putBoolean("any_pop_up_show_st", true);
                editor.apply();
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 5), 100);

            } else if (appOpenCount > 6 && !already_purchased &&
                    appOpenCount % showPopFrequency == 0) {

                // Reached only after 6 opens and without a purchase. With frequency 3, opens 9, 12
                // and 15 show it, and 7, 8, 10 and 11 do not. A stored frequency of 0 would throw
                // ArithmeticException here. Short-circuiting keeps the modulo from running for
                // counts up to 6 or for purchased users.
                prefs.getBoolean("rate_pro_pop_st", true);
                showProDialog();
                editor.putBoolean("rate_pro_pop_st", true);

                // Nothing in this method clears this flag. Once set, the whole pop-up block is
                // skipped on later launches.
                editor.putBoolean("any_pop_up_show_st", true);
                editor.apply();
            }
        }

        // One-time thank-you sheet after a purchase
        if (!thanks_pop_up_show && already_purchased && appOpenCount > 1) {

            // The flag is saved before the sheet is built, so the sheet counts as shown even if
            // building it throws.
            editor.putBoolean("thanks_pop_up_show_main_activity_st", true);
            editor.apply();

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            final TextView textView0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            final TextView textView1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            final TextView textView2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            final TextView textView3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            final TextView textViewBtn = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            final TextView mainTextView = dialog.findViewById(R.id.bottom_welcome_title_text);

            mainTextView.setText(getResources().getString(R.string.tip_text_38));
            textView0.setText(getResources().getString(R.string.tip_text_39));
            textView1.setText(getResources().getString(R.string.tip_text_40));
            textView2.setText(getResources().getString(R.string.tip_text_41));
            textView3.setText(getResources().getString(R.string.tip_text_42));
            textViewBtn.setText(getResources().getString(R.string.tip_text_43));
            textViewBtn.setBackgroundTintList(tintLists[1]);

            final ImageView imageView0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            final ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            final ImageView imageView2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            final ImageView imageView3 = dialog.findViewById(R.id.bottom_welcome_image_3);

            imageView0.setImageResource(R.drawable.pro_arrow_texture);
            imageView1.setImageResource(R.drawable.pro_arrow_texture);
            imageView2.setImageResource(R.drawable.pro_arrow_texture);
            imageView3.setImageResource(R.drawable.pro_arrow_texture);

            // The shared bottom_welcome layout has a tip section that this sheet hides.
            LinearLayout tipLinearLayout = dialog.findViewById(R.id.tip_linear_layout);
            tipLinearLayout.setVisibility(View.GONE);
            TextView bottomWelcomeTipText = dialog.findViewById(R.id.bottom_welcome_tip_text);
            bottomWelcomeTipText.setVisibility(View.GONE);

            final ScrollView scrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);

            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.bottom_welcome_lottie_anim);
            lottieAnimationView.setAnimation(R.raw.animation_lottie_12);

            LinearLayout linearLayoutMain = dialog.findViewById(R.id.bottom_welcome_linear_layout);

            View[] views = new View[5];
            views[0] = dialog.findViewById(R.id.welcome_view_0);
            views[1] = dialog.findViewById(R.id.welcome_view_1);
            views[2] = dialog.findViewById(R.id.welcome_view_2);
            views[3] = dialog.findViewById(R.id.welcome_view_3);
            views[4] = dialog.findViewById(R.id.welcome_view_4);

            for (View view : views) {
                view.setBackgroundTintList(tintLists[2]);
            }

            ColorStateList colorStateList;

            imageView0.setImageTintList(tintLists[1]);
            imageView1.setImageTintList(tintLists[1]);
            imageView2.setImageTintList(tintLists[1]);
            imageView3.setImageTintList(tintLists[1]);

            // In the light theme the button text is set only when themeFlags[0] is true. The dark
            // theme always sets it: black if themeFlags[1], otherwise white.
            if (isLightTheme) {

                colorStateList = UiHelper2.mainColorStateList(this, R.color.black);

                linearLayoutMain.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                mainTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                mainTextView.setTextColor(lightTextColor);

                textView0.setTextColor(lightTextColor);
                textView1.setTextColor(lightTextColor);
                textView2.setTextColor(lightTextColor);
                textView3.setTextColor(lightTextColor);

                if (themeFlags[0]) {
                    textViewBtn.setTextColor(colorStateList);
                }

            } else {
                colorStateList = UiHelper2.mainColorStateList(this, R.color.white);
                ColorStateList colorStateList1 = UiHelper2.mainColorStateList(this, R.color.black);

                linearLayoutMain.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                mainTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                mainTextView.setTextColor(darkTextColor);

                textView0.setTextColor(darkTextColor);
                textView1.setTextColor(darkTextColor);
                textView2.setTextColor(darkTextColor);
                textView3.setTextColor(darkTextColor);

                if (themeFlags[1]) {
                    textViewBtn.setTextColor(colorStateList1);
                } else {
                    textViewBtn.setTextColor(colorStateList);
                }
            }

            textViewBtn.setOnClickListener(new MainExitDialogClickListener(this, dialog, 2));

            dialog.show();
            // Done after show(), so the window is full width, sized to its content, and anchored
            // at the bottom.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // The value returned from setting the background takes the slide animation style.
            CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations =
                    R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Scrolls the sheet to its end after 1 s, once its content has been laid out.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollBottomTask(scrollView, 3), 1000);
        }

        isResultShown = prefs.getBoolean("reviewdone_st", false);
        // Both useAltTint and alreadyPurchased mirror the same purchase flag.
        useAltTint = prefs.getBoolean("alreadypurchased_st", false);

        alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);

        // Only the first four buttons are recolored for users who have not purchased. The array
        // must already hold them.
        if (!alreadyPurchased) {
            buttons[0].setTextColor(textColors[2]);
            buttons[1].setTextColor(textColors[2]);
            buttons[2].setTextColor(textColors[2]);
            buttons[3].setTextColor(textColors[2]);
        }

        if (!useAltTint) {
            prefs.getInt("upgpro_st", 2);
        }

        historyText = prefs.getString("historytostore_st", "");
        oldAnswer = prefs.getString("oldans_st", "");

        // Only indices 0 to 29 are filled. The remaining slots of the 102-entry array stay null
        // here.
        textViews[0] = findViewById(R.id.text_0);
        textViews[1] = findViewById(R.id.text_1);
        textViews[2] = findViewById(R.id.text_2);
        textViews[3] = findViewById(R.id.text_3);
        textViews[4] = findViewById(R.id.text_4);
        textViews[5] = findViewById(R.id.text_5);
        textViews[6] = findViewById(R.id.text_6);
        textViews[7] = findViewById(R.id.text_7);
        textViews[8] = findViewById(R.id.text_8);
        textViews[9] = findViewById(R.id.text_9);
        textViews[10] = findViewById(R.id.text_10);
        textViews[11] = findViewById(R.id.text_11);
        textViews[12] = findViewById(R.id.text_12);
        textViews[13] = findViewById(R.id.text_13);
        textViews[14] = findViewById(R.id.text_14);
        textViews[15] = findViewById(R.id.text_15);
        textViews[16] = findViewById(R.id.text_16);
        textViews[17] = findViewById(R.id.text_17);
        textViews[18] = findViewById(R.id.text_18);
        textViews[19] = findViewById(R.id.text_19);
        textViews[20] = findViewById(R.id.text_20);
        textViews[21] = findViewById(R.id.text_21);
        textViews[22] = findViewById(R.id.text_22);
        textViews[23] = findViewById(R.id.text_23);
        textViews[24] = findViewById(R.id.text_24);
        textViews[25] = findViewById(R.id.text_25);
        textViews[26] = findViewById(R.id.text_26);
        textViews[27] = findViewById(R.id.text_27);
        textViews[28] = findViewById(R.id.text_28);
        textViews[29] = findViewById(R.id.text_29);

        buttonLayouts[0] = findViewById(R.id.layout_0);
        buttonLayouts[1] = findViewById(R.id.layout_1);
        buttonLayouts[2] = findViewById(R.id.layout_2);
        buttonLayouts[3] = findViewById(R.id.layout_3);
        buttonLayouts[4] = findViewById(R.id.layout_4);
        buttonLayouts[5] = findViewById(R.id.layout_5);
        buttonLayouts[6] = findViewById(R.id.layout_6);
        buttonLayouts[7] = findViewById(R.id.layout_7);
        buttonLayouts[8] = findViewById(R.id.layout_8);
        buttonLayouts[9] = findViewById(R.id.layout_9);
        buttonLayouts[10] = findViewById(R.id.layout_10);
        buttonLayouts[11] = findViewById(R.id.layout_11);
        buttonLayouts[12] = findViewById(R.id.layout_12);
        buttonLayouts[13] = findViewById(R.id.layout_13);
        buttonLayouts[14] = findViewById(R.id.layout_14);

        LinearLayout linearLayout0 = findViewById(R.id.cal_layout_0);
        LinearLayout linearLayout1 = findViewById(R.id.cal_layout_1);
        LinearLayout linearLayout2 = findViewById(R.id.cal_layout_2);

        // The index tells the listener which of the three calculator cards was touched.
        linearLayout0.setOnTouchListener(new ButtonTouchListener3(this, 0));
        linearLayout1.setOnTouchListener(new ButtonTouchListener3(this, 1));
        linearLayout2.setOnTouchListener(new ButtonTouchListener3(this, 2));

        TextView textView0 = findViewById(R.id.cal_layout_text_0);
        TextView textView1 = findViewById(R.id.cal_layout_text_1);
        TextView textView2 = findViewById(R.id.cal_layout_text_2);
        TextView textView3 = findViewById(R.id.cal_layout_text_3);
        TextView textView4 = findViewById(R.id.cal_layout_text_4);
        TextView textView5 = findViewById(R.id.cal_layout_text_5);
        ImageView imageView2 = findViewById(R.id.cal_layout_image_view_2);

        // Only the light theme recolors these views. In the dark theme they keep their layout
        // colors.
        if (isLightTheme) {

            int textColor = getResources().getColor(R.color.black);
            ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
            ColorStateList bgTint = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));

            for (int i = 0; i < 15; i++) {
                buttonLayouts[i].setBackgroundTintList(bgTint);
            }

            for (int i = 0; i < 29; i++) {
                textViews[i].setTextColor(textColor);
            }

            TextView titleTextView = findViewById(R.id.title_text_0);
            titleTextView.setTextColor(textColor);
            titleTextView.setBackgroundTintList(bgTint);

            linearLayout0.setBackgroundTintList(bgTint);
            linearLayout1.setBackgroundTintList(bgTint);
            linearLayout2.setBackgroundTintList(bgTint);

            textView0.setTextColor(textColor);
            textView1.setTextColor(textColor);
            textView2.setTextColor(textColor);
            textView3.setTextColor(textColor);
            textView4.setTextColor(textColor);
            textView5.setTextColor(textColor);
        }

        feetInchOpenCount = prefs.getInt("total_feet_inch_cal_open_st", 0);

        // The feet-inch calculator stays free for the first uses or after purchase
        if (alreadyPurchased) {
            // Purchase always unlocks it. Otherwise opens 0 to 10 stay unlocked, and the 11th
            // stored open locks it.
            autoScroll = true;
        } else {
            autoScroll = feetInchOpenCount <= 10;
        }

        if (!autoScroll) {
            imageView2.setImageResource(R.drawable.feet_inch_calc_lock_texture);
        }

        ImageView bottomBarImage = findViewById(R.id.bottom_bar_imge_2);
        int whichCalIsFav = prefs.getInt("which_cal_is_fav_st", 0);

        // A stored value of 0 means simple and 1 means scientific. Any other value means
        // feet-inch, and that falls back to simple when feet-inch is locked.
        if (whichCalIsFav == 0) {
            bottomBarImage.setImageResource(R.drawable.simple_calc_texture);
        } else if (whichCalIsFav == 1) {
            bottomBarImage.setImageResource(R.drawable.scintific_calc_texture);
        } else {
            if (!autoScroll) {
                bottomBarImage.setImageResource(R.drawable.simple_calc_texture);
                pt0.o(prefs, "which_cal_is_fav_st", 0);
            } else {
                bottomBarImage.setImageResource(R.drawable.feet_inch_calc_texture);
            }
        }

        // The delays of 100, 200 and 300 ms make these steps run in this order, after the first
        // layout pass.
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollSectionRunnable(this, 0), 100);
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollSectionRunnable(this, 1), 200);

        ActivityHelpers.postDelayedShow(this, 2, new Handler(Looper.getMainLooper()), 300);
    }
}
