package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.base.BaseActivity;

import listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.MainExitDialogClickListener;
import app.listeners.ScrollBottomTask;
import app.listeners.ActivityHelpers;
import listeners.ThemeColorUtils;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public class MainActivity extends BaseActivity {
    public Animation showAnimation, hideAnimation;
    public View currentView;

    public boolean isLightTheme = true;
    public int lightTextColor, darkTextColor;

    // Only slots 1 and 2 are read in this class, and nothing here fills them, so they must be set
    // before either method runs.
    public final ColorStateList[] tintLists = new ColorStateList[3];
    // themeFlags[0] combines with isLightTheme to pick text color: black when the two agree, white
    // when they differ.
    public final boolean[] themeFlags = new boolean[]{true, true};
    public final TextView[] textViews = new TextView[102];
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];

    // One flag per panel; slot 4 records whether the trigonometry panel is showing. The array
    // holds 17 slots, so valid indices are 0 to 16.
    public final boolean[] enabledFlags =
            {false, false, false, false, false,
                    false, false, false, false, false,
                    false, false, false, false, false,
                    false, false};

    public boolean useAltTint = false;

    public LinearLayout container;
    public View overlayView;

    public final TextView[] labelViews = new TextView[11];


    public boolean conversionOpen = false;

    @SuppressLint("ClickableViewAccessibility")
    public void triangle_calculator_button(View view) {
        prepareAction();
            if (enabledFlags[4]) {
                // Code 11 fires 500 ms later, giving the hide animation time to play before that
                // action runs.
                ActivityHelpers.postDelayedShow(this, 11, new Handler(Looper.getMainLooper()), 500L);

                currentView.startAnimation(hideAnimation);
            } else if (!enabledFlags[4]) {
                // Inflated with no parent and attached on the next line. The activity-level
                // findViewById calls below can only reach the panel's views after this addView.
                currentView = getLayoutInflater().inflate(R.layout.add_trigonometry, null, false);
                container.addView(currentView);
                currentView.startAnimation(showAnimation);

                ImageView[] triangle_image_views = {
                        findViewById(R.id.trinagle_image_0),
                        findViewById(R.id.trinagle_image_1),
                        findViewById(R.id.trinagle_image_2),
                        findViewById(R.id.trinagle_image_3),
                        findViewById(R.id.trinagle_image_4),
                        findViewById(R.id.trinagle_image_5),
                        findViewById(R.id.trinagle_image_6),
                        findViewById(R.id.trinagle_image_7),
                        findViewById(R.id.trinagle_image_8),
                        findViewById(R.id.trinagle_image_9),
                        findViewById(R.id.trinagle_image_10),
                        findViewById(R.id.trinagle_image_11),
                        findViewById(R.id.trinagle_image_12),
                        findViewById(R.id.trinagle_image_13),
                        findViewById(R.id.trinagle_image_14),
                        findViewById(R.id.trinagle_image_15),
                        findViewById(R.id.trinagle_image_16),
                        findViewById(R.id.trinagle_image_17),
                        findViewById(R.id.trinagle_image_18),
                };
                TextView[] tri_title_text = {
                        findViewById(R.id.tri_title_text_0),
                        findViewById(R.id.tri_title_text_1),
                        findViewById(R.id.tri_title_text_2),
                        findViewById(R.id.tri_title_text_3),
                };

                // buttonLayouts[8] and the four title texts get tintLists[1] in both themes.
                buttonLayouts[8].setBackgroundTintList(tintLists[1]);

                for (int i = 0; i < 4; i++) {
                    tri_title_text[i].setBackgroundTintList(tintLists[1]);
                }

                // Example: light theme with themeFlags[0] true gives black, dark theme with true
                // gives white, and dark theme with false gives black again.
                if (isLightTheme) {
                    if (themeFlags[0]) {
                        ThemeColorUtils.setMainTextColor(this, R.color.black, textViews[16]);
                        ThemeColorUtils.setMainTextColor(this, R.color.black, textViews[17]);
                        for (int i = 0; i < 4; i++) {
                            tri_title_text[i].setTextColor(getResources().getColor(R.color.black));
                        }
                    } else {
                        ThemeColorUtils.setMainTextColor(this, R.color.white, textViews[16]);
                        ThemeColorUtils.setMainTextColor(this, R.color.white, textViews[17]);
                        for (int i = 0; i < 4; i++) {
                            tri_title_text[i].setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                } else {
                    if (themeFlags[0]) {
                        ThemeColorUtils.setMainTextColor(this, R.color.white, textViews[16]);
                        ThemeColorUtils.setMainTextColor(this, R.color.white, textViews[17]);
                        for (int i = 0; i < 4; i++) {
                            tri_title_text[i].setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        ThemeColorUtils.setMainTextColor(this, R.color.black, textViews[16]);
                        ThemeColorUtils.setMainTextColor(this, R.color.black, textViews[17]);
                        for (int i = 0; i < 4; i++) {
                            tri_title_text[i].setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                }

                // Built once and shared by both tint blocks below.
                ColorStateList mainTextColor = ThemeColorUtils.mainColorStateList(this, R.color.black);
                if (isLightTheme) {
                    LinearLayout main_trigonometry_linear_layout =
                            findViewById(R.id.add_trignometry_layout);
                    main_trigonometry_linear_layout.setBackgroundTintList(
                            ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                    // In light theme these eight images take the main color. The other eleven
                    // indices are handled by the useAltTint block, so together the two blocks
                    // cover all 19 images.
                    triangle_image_views[0].setImageTintList(mainTextColor);
                    triangle_image_views[5].setImageTintList(mainTextColor);
                    triangle_image_views[6].setImageTintList(mainTextColor);
                    triangle_image_views[8].setImageTintList(mainTextColor);
                    triangle_image_views[10].setImageTintList(mainTextColor);
                    triangle_image_views[12].setImageTintList(mainTextColor);
                    triangle_image_views[13].setImageTintList(mainTextColor);
                    triangle_image_views[16].setImageTintList(mainTextColor);
                }

                // With useAltTint set in dark theme, these eleven images get no tint here and keep
                // whatever the layout gives them.
                if (useAltTint) {
                    if (isLightTheme) {
                        triangle_image_views[1].setImageTintList(mainTextColor);
                        triangle_image_views[2].setImageTintList(mainTextColor);
                        triangle_image_views[3].setImageTintList(mainTextColor);
                        triangle_image_views[4].setImageTintList(mainTextColor);
                        triangle_image_views[7].setImageTintList(mainTextColor);
                        triangle_image_views[9].setImageTintList(mainTextColor);
                        triangle_image_views[11].setImageTintList(mainTextColor);
                        triangle_image_views[14].setImageTintList(mainTextColor);
                        triangle_image_views[15].setImageTintList(mainTextColor);
                        triangle_image_views[17].setImageTintList(mainTextColor);
                        triangle_image_views[18].setImageTintList(mainTextColor);
                    }

                } else {
                    if (!useAltTint) {
                        triangle_image_views[1].setImageTintList(tintLists[2]);
                        triangle_image_views[2].setImageTintList(tintLists[2]);
                        triangle_image_views[3].setImageTintList(tintLists[2]);
                        triangle_image_views[4].setImageTintList(tintLists[2]);
                        triangle_image_views[7].setImageTintList(tintLists[2]);
                        triangle_image_views[9].setImageTintList(tintLists[2]);
                        triangle_image_views[11].setImageTintList(tintLists[2]);
                        triangle_image_views[14].setImageTintList(tintLists[2]);
                        triangle_image_views[15].setImageTintList(tintLists[2]);
                        triangle_image_views[17].setImageTintList(tintLists[2]);
                        triangle_image_views[18].setImageTintList(tintLists[2]);
                    }
                }

                applyThemeToDirtySections();

                // Code 12 fires 50 ms after the show animation starts, while the panel is still
                // animating in.
                ActivityHelpers.postDelayedShow(this, 12, new Handler(Looper.getMainLooper()), 50L);

                // Set only after the panel is attached, so the next tap takes the hide path.
                enabledFlags[4] = true;

                LinearLayout[] triangle_layout_click_views = {
                        findViewById(R.id.triangle_layout_click_0),
                        findViewById(R.id.triangle_layout_click_1),
                        findViewById(R.id.triangle_layout_click_2),
                        findViewById(R.id.triangle_layout_click_3),
                        findViewById(R.id.triangle_layout_click_4),
                        findViewById(R.id.triangle_layout_click_5),
                        findViewById(R.id.triangle_layout_click_6),
                        findViewById(R.id.triangle_layout_click_7),
                        findViewById(R.id.triangle_layout_click_8),
                        findViewById(R.id.triangle_layout_click_9),
                        findViewById(R.id.triangle_layout_click_10),
                        findViewById(R.id.triangle_layout_click_11),
                        findViewById(R.id.triangle_layout_click_12),
                        findViewById(R.id.triangle_layout_click_13),
                        findViewById(R.id.triangle_layout_click_14),
                        findViewById(R.id.triangle_layout_click_15),
                        findViewById(R.id.triangle_layout_click_16),
                        findViewById(R.id.triangle_layout_click_17),
                        findViewById(R.id.triangle_layout_click_18),
                };
                // The bound 19 must match the length of triangle_layout_click_views. Every row
                // gets a ButtonTouchListener with code 7, but the background tint is applied only
                // in light theme.
                for (int i = 0; i < 19; i++) {
                    if (isLightTheme) {
                        ThemeColorUtils.setLayoutTint(this, R.color.theme_white_1, triangle_layout_click_views[i]);
                    }
                    triangle_layout_click_views[i].setOnTouchListener(
                            new ButtonTouchListener(this, 7));
                }
            }
    }

    // Builds and shows a bottom-anchored dialog from the bottom_welcome layout with its texts,
    // images and theme colors set, then scrolls its content after a delay.
    public final void showWelcomeDialog() {
        prepareAction();
        
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_welcome);
        
        TextView text_0 = dialog.findViewById(R.id.bottom_welcome_text_0);
        TextView text_1 = dialog.findViewById(R.id.bottom_welcome_text_1);
        TextView text_2 = dialog.findViewById(R.id.bottom_welcome_text_2);
        TextView text_3 = dialog.findViewById(R.id.bottom_welcome_text_3);
        text_0.setText(getResources().getString(R.string.invoice_working_text_6));
        text_1.setText(getResources().getString(R.string.invoice_working_text_3));
        text_2.setText(getResources().getString(R.string.invoice_working_text_4));
        text_3.setText(getResources().getString(R.string.invoice_working_text_5));

        TextView tip_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
        // The tip text and its layout are hidden, but the tip text is still colored below, so it
        // is already themed if it is ever made visible.
        tip_text.setVisibility(View.GONE);

        LinearLayout tip_layout = dialog.findViewById(R.id.tip_linear_layout);
        tip_layout.setVisibility(View.GONE);

        TextView button_text = dialog.findViewById(R.id.bottom_welcome_text_button_0);
        TextView title_text = dialog.findViewById(R.id.bottom_welcome_title_text);
        title_text.setText(getResources().getString(R.string.invoice_working_text_0));
        button_text.setText(getResources().getString(R.string.invoice_working_text_1));
        
        ImageView close_image_view = dialog.findViewById(R.id.bottom_welcome_image_0);
        ImageView image_view_1 = dialog.findViewById(R.id.bottom_welcome_image_1);
        ImageView image_view_2 = dialog.findViewById(R.id.bottom_welcome_image_2);
        ImageView image_view_3 = dialog.findViewById(R.id.bottom_welcome_image_3);

        close_image_view.setImageResource(R.drawable.pro_arrow_texture);
        image_view_1.setImageResource(R.drawable.pro_arrow_texture);
        image_view_2.setImageResource(R.drawable.pro_arrow_texture);
        image_view_3.setImageResource(R.drawable.pro_arrow_texture);

        ScrollView scrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);

        LottieAnimationView wave_view =
                dialog.findViewById(R.id.bottom_welcome_lottie_anim);
        wave_view.setAnimation(R.raw.animation_lottie_13);

        // The button takes tintLists[1] and the five separator views take tintLists[2], in both
        // themes.
        button_text.setBackgroundTintList(tintLists[1]);

        View[] view_0 = {
                dialog.findViewById(R.id.welcome_view_0),
                dialog.findViewById(R.id.welcome_view_1),
                dialog.findViewById(R.id.welcome_view_2),
                dialog.findViewById(R.id.welcome_view_3),
                dialog.findViewById(R.id.welcome_view_4),
        };

        for (View view : view_0) {
            view.setBackgroundTintList(tintLists[2]);
        }

        LinearLayout linearLayout =
                dialog.findViewById(R.id.bottom_welcome_linear_layout);

        if (isLightTheme) {
            ColorStateList mainTextColor = ThemeColorUtils.mainColorStateList(this, R.color.black);

            text_0.setTextColor(getResources().getColor(R.color.black));
            text_1.setTextColor(getResources().getColor(R.color.black));
            text_2.setTextColor(getResources().getColor(R.color.black));
            text_3.setTextColor(getResources().getColor(R.color.black));

            close_image_view.setImageTintList(tintLists[1]);
            image_view_1.setImageTintList(tintLists[1]);
            image_view_2.setImageTintList(tintLists[1]);
            image_view_3.setImageTintList(tintLists[1]);

            linearLayout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_1)));
            
            title_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));

            tip_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));

            tip_text.setTextColor(lightTextColor);
            title_text.setTextColor(lightTextColor);
            tip_text.setTextColor(lightTextColor);
            text_0.setTextColor(lightTextColor);
            text_1.setTextColor(lightTextColor);
            text_2.setTextColor(lightTextColor);
            text_3.setTextColor(lightTextColor);
            
            // The button text is recolored only when themeFlags[0] is true in light theme or false
            // in dark theme. Otherwise it keeps the color from the layout.
            if (themeFlags[0]) {
                button_text.setTextColor(mainTextColor);
            }
        } else {
            ColorStateList mainTextColor = ColorStateList.valueOf(
                    getResources().getColor(R.color.white));
            
            ColorStateList mainTextColor2 = ColorStateList.valueOf(
                    getResources().getColor(R.color.black));
            
            // In both themes the four arrow images use tintLists[1]. Only the backgrounds and text
            // colors differ between the branches.
            close_image_view.setImageTintList(tintLists[1]);
            image_view_1.setImageTintList(tintLists[1]);
            image_view_2.setImageTintList(tintLists[1]);
            image_view_3.setImageTintList(tintLists[1]);

            linearLayout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_black_0)));

            title_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_black_1)));

            tip_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_black_1)));

            tip_text.setTextColor(darkTextColor);
            title_text.setTextColor(darkTextColor);
            tip_text.setTextColor(darkTextColor);
            text_0.setTextColor(darkTextColor);
            text_1.setTextColor(darkTextColor);
            text_2.setTextColor(darkTextColor);
            text_3.setTextColor(darkTextColor);
            
            if (!themeFlags[0]) {
                button_text.setTextColor(mainTextColor2);
            }
        }

        // The listener receives this dialog instance together with code 0.
        button_text.setOnClickListener(new MainExitDialogClickListener(this, dialog, 0));

        dialog.show();

        Window window = dialog.getWindow();
        // Runs after show(), once the window is live. -1 is MATCH_PARENT and -2 is WRAP_CONTENT,
        // so the dialog spans the full width and is only as tall as its content.
        window.setLayout(-1, -2);

        // The helper returns the window attributes, and the animation style is written straight
        // onto them.
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);

        // Scroll the dialog content after a one-second delay
        int delayMillis = 1000;
        // Posted to the main looper because the task works on the dialog's ScrollView. The dialog
        // was shown above, so its layout can happen before the task runs.
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollBottomTask(scrollView, 0),
                delayMillis);
    }

}
