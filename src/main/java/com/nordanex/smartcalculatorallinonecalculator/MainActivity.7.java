package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import listeners.DialogHelper;
import app.listeners.MainExitDialogClickListener;
import app.listeners.ScrollBottomTask;
import app.listeners.UiHelper2;
import app.listeners.SettingsRedirectListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Main screen that builds the rate-us and pro-version dialogs. The dialogs follow isLightTheme,
 * tintLists and themeFlags.
 */
public class MainActivity extends BaseActivity {
    public int lightTextColor;
    public SharedPreferences prefs;
    public boolean isLightTheme=true;               // true while the light theme is in use
    public final ColorStateList[] tintLists=new ColorStateList[3];
    /**
     * Both flags start true. Each one picks the text color of one dialog button.
     */
    public final boolean[] themeFlags=new boolean[]{true,true};
    public final boolean[] optionFlags=new boolean[]{false,false,false,false,false,false,false,false,false,false,false,false,
            false,false,false,false,false};
    /**
     * Builds a new rate-us dialog on each call and anchors it at the bottom of the screen. It then
     * picks the next animation in the cycle and schedules a scroll inside it.
     */
    public final void showRateUsDialog() {
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_rate_us);

        TextView b1 = dialog.findViewById(R.id.bottom_rate_text_button_0);
        TextView b2 = dialog.findViewById(R.id.bottom_rate_text_button_1);

        TextView title = dialog.findViewById(R.id.bottom_rate_title_text);
        TextView textInstructions = dialog.findViewById(R.id.bottom_rate_text_0);
        TextView textAchievements = dialog.findViewById(R.id.bottom_rate_text_1);
        TextView text3 = dialog.findViewById(R.id.bottom_rate_text_2);

        // Only entries 1 and 2 of tintLists are read here. Entry 2 tints b1 and the divider views,
        // and entry 1 tints b2 and the images.
        ColorStateList[] c=tintLists;
        b1.setBackgroundTintList(c[2]);
        b2.setBackgroundTintList(c[1]);

        View r1=dialog.findViewById(R.id.rate_us_view_0);
        View r2=dialog.findViewById(R.id.rate_us_view_1);
        View r3=dialog.findViewById(R.id.rate_us_view_2);
        View r4=dialog.findViewById(R.id.rate_us_view_3);

        r1.setBackgroundTintList(c[2]);
        r2.setBackgroundTintList(c[2]);
        r3.setBackgroundTintList(c[2]);
        r4.setBackgroundTintList(c[2]);

        ImageView i1=dialog.findViewById(R.id.bottom_rate_image_0);
        ImageView i2=dialog.findViewById(R.id.bottom_rate_image_1);
        ImageView i3=dialog.findViewById(R.id.bottom_rate_image_2);

        i1.setImageTintList(c[1]);
        i2.setImageTintList(c[1]);
        i3.setImageTintList(c[1]);

        boolean[] f=themeFlags;
        //=========================================COLORS
        if(isLightTheme){
            LinearLayout ll=dialog.findViewById(R.id.bottom_rate_linear_layout);
            textInstructions.setTextColor(this.lightTextColor);
            textAchievements.setTextColor(this.lightTextColor);
            text3.setTextColor(this.lightTextColor);
            //===============================CHANGE BACKGROUND COLORS
            ll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            title.setTextColor(this.lightTextColor);
            ColorStateList bn=ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In the light theme a false flag leaves the layout's own text color on that button.
            // Here f[0] governs b2 and f[1] governs b1.
            if(f[0]){
                b2.setTextColor(bn);
            }
            if(f[1]){
                b1.setTextColor(bn);
            }
        }else{
            int wbb = getResources().getColor(R.color.white);
            LinearLayout ll=dialog.findViewById(R.id.bottom_rate_linear_layout);

            textInstructions.setTextColor(wbb);
            textAchievements.setTextColor(wbb);
            text3.setTextColor(wbb);
            //===============================CHANGE BACKGROUND COLORS
            ll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            title.setTextColor(wbb);
            ColorStateList bn=ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList ww = UiHelper2.mainColorStateList(MainActivity.this,R.color.white);
            // In the dark theme both flag values set a color: white when the flag is true, black
            // when it is false.
            if(f[0]){
                b2.setTextColor(ww);
            }else{
                b2.setTextColor(bn);
            }
            if(f[1]){
                b1.setTextColor(ww);
            }else{
                b1.setTextColor(bn);
            }
        }
        b1.setOnClickListener(new MainExitDialogClickListener(this,dialog,3));
        b2.setOnClickListener(new MainExitDialogClickListener(this,dialog,4));
        //=====================================RANDOM ANIMATION
        LottieAnimationView lo=dialog.findViewById(R.id.bottom_rate_lottie_anim);
        // The counter steps through 0, 1, 2 and back to 0. It starts at the stored value plus one,
        // so with nothing stored the first dialog plays index 1 (animation_lottie_9). A stored 2
        // becomes 3, which wraps to 0.
        int index=prefs.getInt("rate_bottom_random_anim_st",0)+1;
        if(index>2){
            index=0;
        }
        pt0.o(prefs,"rate_bottom_random_anim_st",index);
        switch (index){
            case 0:
                lo.setAnimation(R.raw.animation_lottie_8);
                break;
            case 1:
                lo.setAnimation(R.raw.animation_lottie_9);
                break;
            case 2:
                lo.setAnimation(R.raw.animation_lottie_10);
                break;
        }

        Window window = DialogHelper.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        DialogHelper.setDialogBackground(0,window,dialog).windowAnimations = R.style.DialogAnimation;
        // Gravity is set after the window helpers have run, so the dialog sits at the bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        //=========================== SCROLL BOTTOM RATE US DIALOG
        ScrollView scrollView=dialog.findViewById(R.id.bottom_rate_scroll_view);
        // The scroll task runs once on the main thread, one second after this call. The handler is
        // not kept, so it is never cancelled here.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new ScrollBottomTask(scrollView, 4);
        handler.postDelayed(runnable, 1000); // 1000ms delay
    }
    /**
     * Builds the pro-version dialog. It stamps a date three days ahead onto two texts, shows the
     * stored yearly price, and cycles its own animation counter.
     */
    public final void showProDialog(){
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_pro_version);

        TextView titleText=dialog.findViewById(R.id.bottom_pro_title_text);
        TextView p1 = dialog.findViewById(R.id.bottom_pro_plan_text);

        ColorStateList[] c=tintLists;
        titleText.setBackgroundTintList(c[2]);
        p1.setBackgroundTintList(c[1]);

        TextView b1 = dialog.findViewById(R.id.bottom_pro_text_button_0);
        TextView b2 = dialog.findViewById(R.id.bottom_pro_text_button_1);

        b1.setBackgroundTintList(c[2]);
        b2.setBackgroundTintList(c[1]);

        // IMAGE TINT
        ImageView[] array=new ImageView[]{dialog.findViewById(R.id.bottom_pro_image_0),dialog.findViewById(R.id.bottom_pro_image_1),dialog.findViewById(R.id.bottom_pro_image_2),
        dialog.findViewById(R.id.bottom_pro_image_3),dialog.findViewById(R.id.bottom_pro_image_4),dialog.findViewById(R.id.bottom_pro_image_5),
        dialog.findViewById(R.id.bottom_pro_image_6),dialog.findViewById(R.id.bottom_pro_image_7)};

        // Indexes 0 to 4 take tint 2 and indexes 5 to 7 take tint 1. The bound 8 must match the
        // array length.
        for(int i=0;i<8;i++){
            if(i<=4){
                array[i].setImageTintList(c[2]);
            }else{
                array[i].setImageTintList(c[1]);
            }
        }

        TextView text0 = dialog.findViewById(R.id.bottom_pro_text_0);
        TextView text1 = dialog.findViewById(R.id.bottom_pro_text_1);
        TextView text2 = dialog.findViewById(R.id.bottom_pro_text_2);
        TextView text3 = dialog.findViewById(R.id.bottom_pro_text_3);
        TextView text4 = dialog.findViewById(R.id.bottom_pro_text_4);
        TextView text5 = dialog.findViewById(R.id.bottom_pro_text_5);
        TextView text6 = dialog.findViewById(R.id.bottom_pro_text_6);
        TextView text7 = dialog.findViewById(R.id.bottom_pro_text_7);

        boolean[] f=themeFlags;
        if(isLightTheme){
            // The light theme tints the container through UiHelper2. The dark branch sets the tint
            // directly.
            UiHelper2.setLayoutTint(MainActivity.this, R.color.theme_white_1,(LinearLayout) dialog.findViewById(R.id.bottom_pro_linear_layout));
            text0.setTextColor(this.lightTextColor);
            text1.setTextColor(this.lightTextColor);
            text2.setTextColor(this.lightTextColor);
            text3.setTextColor(this.lightTextColor);
            text4.setTextColor(this.lightTextColor);
            text5.setTextColor(this.lightTextColor);
            text6.setTextColor(this.lightTextColor);
            text7.setTextColor(this.lightTextColor);

            ColorStateList black=ColorStateList.valueOf(getResources().getColor(R.color.black));
            // As in the rate dialog, f[0] drives b2 and the plan text, and f[1] drives b1 and the
            // title.
            if(f[0]){
                b2.setTextColor(black);
                p1.setTextColor(black);
            }
            if(f[1]){
                b1.setTextColor(black);
                titleText.setTextColor(black);
            }
        }else{
            int white = getResources().getColor(R.color.white);
            LinearLayout ll=dialog.findViewById(R.id.bottom_pro_linear_layout);
            ll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

            text0.setTextColor(white);
            text1.setTextColor(white);
            text2.setTextColor(white);
            text3.setTextColor(white);
            text4.setTextColor(white);
            text5.setTextColor(white);
            text6.setTextColor(white);
            text7.setTextColor(white);

            ColorStateList black=ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList ww = UiHelper2.mainColorStateList(MainActivity.this,R.color.white);
            if(f[0]){
                b2.setTextColor(ww);
                p1.setTextColor(ww);
            }else{
                b2.setTextColor(black);
                p1.setTextColor(black);
            }
            if(f[1]){
                b1.setTextColor(ww);
                titleText.setTextColor(ww);
            }else{
                b1.setTextColor(black);
                titleText.setTextColor(black);
            }
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into larger fields, so adding three days near the end of a month or
        // year rolls over into the next month or year.
        calendar.add(Calendar.DAY_OF_YEAR, 3);
        // This uses the default locale, so the month abbreviation follows the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(calendar.getTime());

        // This appends to the text the freshly inflated layout supplies. Each call builds a new
        // dialog, so the date is appended only once per dialog.
        String currentText = text6.getText().toString();
        text6.setText(currentText + " : " + formattedDate);

        SharedPreferences prefs2 = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // "Offline" is shown in place of the price when no subscription price has been stored.
        text7.setText("Starting "+formattedDate+" : "+prefs2.getString("subscription_price_st","Offline")+ " / Year");


        b1.setOnClickListener(new MainExitDialogClickListener(this,dialog,5));
        b2.setOnClickListener(new SettingsRedirectListener(this,dialog,prefs2,11));
        //=========================================RANDOM ANIMATION
        LottieAnimationView lo=dialog.findViewById(R.id.bottom_pro_lottie_anim);
        // This counter is read from the "userdata" preferences under its own key, not from the
        // prefs field. It cycles independently of the rate-us counter in the same 1, 2, 0 order.
        int index=prefs2.getInt("pro_bottom_random_anim_st",0)+1;
        if(index>2){
            index=0;
        }
        pt0.o(prefs2,"pro_bottom_random_anim_st",index);
        switch (index){
            case 0:
                lo.setAnimation(R.raw.animation_lottie_5);
                break;
            case 1:
                lo.setAnimation(R.raw.animation_lottie_6);
                break;
            case 2:
                lo.setAnimation(R.raw.animation_lottie_7);
                break;
        }
        Window window = DialogHelper.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        DialogHelper.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        //=======================================SCROLL PRO DIALOG TO BOTTOM
        ScrollView scrollView=dialog.findViewById(R.id.bottom_pro_scroll_view);
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new ScrollBottomTask(scrollView, 5);
        handler.postDelayed(runnable, 1000); // 1000ms delay
    }

}
