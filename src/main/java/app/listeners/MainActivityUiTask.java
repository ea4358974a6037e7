/*
 * Runs one deferred UI step on a MainActivity, chosen by step. Steps 0, 2 and 4 copy the ad
 * container's current height onto the add_spacing_view spacer, and steps 1 and 3 reveal the ad
 * container with the activity's slide-up animation. Any other step builds the bottom_welcome
 * dialog, but only while rootLayout is on screen. It tints the views for the current theme, wires
 * a TipCarouselClickListener onto the button, shows the dialog at the bottom edge and posts a
 * ScrollBottomTask one second later. The task reads activity fields such as adContainer, tintLists
 * and themeFlags, so these must be set before it runs.
 */
package app.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class MainActivityUiTask implements Runnable {

    public final int          step;
    public final MainActivity activity;

    public MainActivityUiTask(MainActivity activity, int step) {
        this.step     = step;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (step) {
            case 0 -> {
                View viewAdd = activity.findViewById(R.id.add_spacing_view);
                // getHeight() is 0 until the container has been laid out, so the spacer matches
                // the banner only once it is measured; for example, a 150 px banner gives a 150 px
                // spacer.
                int adBannerHeight = activity.adContainer.getHeight();
                ViewGroup.LayoutParams viewLayoutParams = viewAdd.getLayoutParams();
                viewLayoutParams.height = adBannerHeight;
                // setLayoutParams is called even though the params object was edited in place,
                // because this call makes the view lay itself out again with the new height.
                viewAdd.setLayoutParams(viewLayoutParams);
            }
            case 1 -> {
                // The container is made visible before the animation starts, so the slide-up is
                // drawn.
                activity.adContainer.setVisibility(View.VISIBLE);
                activity.adContainer.startAnimation(activity.floatingButtonsSlideUpAnimation);
            }
            case 2 -> {
                View viewAdd = activity.findViewById(R.id.add_spacing_view);
                int adBannerHeight = activity.adContainer.getHeight();
                ViewGroup.LayoutParams viewLayoutParams = viewAdd.getLayoutParams();
                viewLayoutParams.height = adBannerHeight;
                viewAdd.setLayoutParams(viewLayoutParams);
            }
            case 3 -> {
                activity.adContainer.setVisibility(View.VISIBLE);
                activity.adContainer.startAnimation(activity.floatingButtonsSlideUpAnimation);
            }

            case 4 -> {
                View viewAdd = activity.findViewById(R.id.add_spacing_view);
                int adBannerHeight = activity.adContainer.getHeight();
                ViewGroup.LayoutParams viewLayoutParams = viewAdd.getLayoutParams();
                viewLayoutParams.height = adBannerHeight;
                viewAdd.setLayoutParams(viewLayoutParams);
            }

            default -> {
                // isShown() is false unless rootLayout and all its ancestors are visible and
                // attached to a window; in that case no dialog is built.
                if (activity.rootLayout.isShown()) {
                    Dialog dialog = new Dialog(activity);
                    // The no-title feature has to be requested before setContentView, because
                    // Android rejects it once content has been added.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.bottom_welcome);
                    TextView t0 = dialog.findViewById(R.id.bottom_welcome_text_0);
                    TextView t1 = dialog.findViewById(R.id.bottom_welcome_text_1);
                    TextView t2 = dialog.findViewById(R.id.bottom_welcome_text_2);
                    TextView t3 = dialog.findViewById(R.id.bottom_welcome_text_3);
                    TextView t4_top = dialog.findViewById(R.id.bottom_welcome_tip_text);
                    TextView b_v = dialog.findViewById(R.id.bottom_welcome_text_button_0);

                    TextView t4_top_v_t = dialog.findViewById(R.id.bottom_welcome_title_text);
                    TextView tip_top = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
                    tip_top.setVisibility(View.GONE);

                    ImageView n0 = dialog.findViewById(R.id.bottom_welcome_image_0);
                    ImageView n1 = dialog.findViewById(R.id.bottom_welcome_image_1);
                    ImageView n2 = dialog.findViewById(R.id.bottom_welcome_image_2);
                    ImageView n3 = dialog.findViewById(R.id.bottom_welcome_image_3);

                    ScrollView scrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
                    LottieAnimationView av = dialog.findViewById(R.id.bottom_welcome_lottie_anim);
                    LinearLayout p_v = dialog.findViewById(R.id.bottom_welcome_linear_layout);

                    // tintLists[1] colours the button background and the first image, and
                    // tintLists[2] colours the five welcome_view backgrounds.
                    ColorStateList bgColor   = activity.tintLists[1];
                    ColorStateList viewColor = activity.tintLists[2];

                    b_v.setBackgroundTintList(bgColor);
                    View[] views = {
                            dialog.findViewById(R.id.welcome_view_0),
                            dialog.findViewById(R.id.welcome_view_1),
                            dialog.findViewById(R.id.welcome_view_2),
                            dialog.findViewById(R.id.welcome_view_3),
                            dialog.findViewById(R.id.welcome_view_4),
                    };
                    // Each of the five ids has to resolve in bottom_welcome, since a null entry
                    // would throw here.
                    for (View view : views) {
                        view.setBackgroundTintList(viewColor);
                    }

                    // When isLightTheme is true, this branch applies black image tints,
                    // theme_white surfaces and lightTextColor; otherwise the other branch uses
                    // white tints, theme_black surfaces and darkTextColor.
                    boolean isDark = activity.isLightTheme;
                    if (isDark) {
                        ColorStateList c1 = UiHelper2.mainColorStateList(activity, R.color.black);
                        // n0 keeps the tintLists[1] accent in both themes, while n1 to n3 follow
                        // the theme colour.
                        n0.setImageTintList(bgColor);
                        n1.setImageTintList(c1);
                        n2.setImageTintList(c1);
                        n3.setImageTintList(c1);
                        p_v.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_1)));

                        t4_top_v_t.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_0)));
                        t4_top.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_0)));

                        t4_top.setTextColor(activity.lightTextColor);
                        t4_top_v_t.setTextColor(activity.lightTextColor);
                        t4_top.setTextColor(activity.lightTextColor);
                        t0.setTextColor(activity.lightTextColor);
                        t1.setTextColor(activity.lightTextColor);
                        t2.setTextColor(activity.lightTextColor);
                        t3.setTextColor(activity.lightTextColor);
                        // The button text is recoloured here only when themeFlags[0] is true, and
                        // in the other branch only when it is false.
                        if (activity.themeFlags[0]) {
                            b_v.setTextColor(c1);
                        }
                    }
                    else {
                        ColorStateList c2 = UiHelper2.mainColorStateList(activity, R.color.white);
                        ColorStateList.valueOf(activity.getResources().getColor(R.color.black));
                        n0.setImageTintList(bgColor);
                        n1.setImageTintList(c2);
                        n2.setImageTintList(c2);
                        n3.setImageTintList(c2);

                        p_v.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_black_0)));

                        t4_top_v_t.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_black_1)));
                        t4_top.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_black_1)));

                        t4_top.setTextColor(activity.darkTextColor);
                        t4_top_v_t.setTextColor(activity.darkTextColor);
                        t4_top.setTextColor(activity.darkTextColor);
                        t0.setTextColor(activity.darkTextColor);
                        t1.setTextColor(activity.darkTextColor);
                        t2.setTextColor(activity.darkTextColor);
                        t3.setTextColor(activity.darkTextColor);
                        if (!activity.themeFlags[0]) {
                            b_v.setTextColor(c2);
                        }
                    }

                    // adding listener
                    b_v.setOnClickListener(new TipCarouselClickListener(activity, t4_top, t0, t1, t2, t3, n0, n1, n2, n3, scrollView, t4_top_v_t, b_v, dialog));

                    dialog.show();
                    // MATCH_PARENT width and WRAP_CONTENT height make the dialog span the screen
                    // and fit its content, and the BOTTOM gravity set below pins it to the lower
                    // edge.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    WindowManager.LayoutParams params = CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog);
                    params.windowAnimations = R.style.DialogAnimation;
                    dialog.getWindow().setGravity(Gravity.BOTTOM);

                    // ScrollBottomTask with code 2 runs 1000 ms after show(), when the dialog
                    // content has had time to lay out.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScrollBottomTask(scrollView, 2), 1000);
                }
            }
        }
    }
}
