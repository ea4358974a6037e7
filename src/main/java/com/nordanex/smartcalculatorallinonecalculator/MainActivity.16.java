package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ButtonTouchListener3;
import app.listeners.ActivityHelpers;
import app.listeners.UiHelper2;

import state.AppState;

public class MainActivity extends BaseActivity {

    public boolean autoRoundEnabled =true;
    public boolean isLightTheme = true;
    public final ColorStateList[] tintLists=new ColorStateList[3];
    public final int[] textColors=new int[3];
    /**
     * Only themeFlags[0] is read here. It chooses between black and white text, together with
     * isLightTheme.
     */
    public final boolean[] themeFlags = {true,true};
    public final LinearLayout[] buttonLayouts=new LinearLayout[51];
    public final TextView[] textViews=new TextView[102];
    public final TextView[] labelViews=new TextView[11];
    /**
     * There are 17 open/closed flags for the add-on panels. This class reads indices 7, 11 and 14.
     */
    public final boolean[] enabledFlags={false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};
    public boolean useAltTint=false;
    public boolean conversionOpen = false;

    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * Each of these is reassigned whenever its panel appears, so they refer to the most recent
     * inflated view.
     */
    public View rccView, rdView, overlayView;

    public LinearLayout converterLayout;
    public LinearLayout roiContainer;
    public LinearLayout constantsLayout;

    /**
     * autoRoundEnabled also tracks the angle mode here. When it is true, AppState.radianMode is
     * false, so each press flips both together.
     */
    public void radordegreebutton_push(View v) {
        handleButtonClick();
        if(autoRoundEnabled){
            // disabled
            autoRoundEnabled=false;
            AppState.radianMode=true;
            updateAngleModeLabel();
        }
        else{
            // enabled
            autoRoundEnabled=true;
            AppState.radianMode=false;
        }
        updateAngleModeLabel();
    }
    @SuppressLint("ClickableViewAccessibility")
    public void rcc_button(View v){
        handleButtonClick();

        // enabledFlags[7] is true while the rcc panel is shown. Only the appear branch sets it.
        if(enabledFlags[7]){

            // disappear
            ActivityHelpers.postDelayedShow(this,17,new Handler(Looper.getMainLooper()),500L);
            rccView.startAnimation(hideAnimation);


        }
        else if(!enabledFlags[7]){

            // appear
            rccView= getLayoutInflater().inflate(R.layout.add_rcc, null,false);
            constantsLayout.addView(rccView);
            rccView.startAnimation(showAnimation);

            // These lookups run after rccView is added to constantsLayout, so findViewById can
            // reach the inflated children through the activity's view tree. Moving them above
            // addView would break that lookup.
            ImageView rcc_weight_image= findViewById(R.id.rcc_weight_image);
            ImageView[] rccImages={
             findViewById(R.id.rcc_image_0),
             findViewById(R.id.rcc_image_1),
             findViewById(R.id.rcc_image_2),
             findViewById(R.id.rcc_image_3),
             findViewById(R.id.rcc_image_4),
             findViewById(R.id.rcc_image_5),
             findViewById(R.id.rcc_image_6),
             findViewById(R.id.rcc_image_7),
             findViewById(R.id.rcc_image_8),
             findViewById(R.id.rcc_image_9),
             findViewById(R.id.rcc_image_10),
             findViewById(R.id.rcc_image_11),
             findViewById(R.id.rcc_image_12),
             findViewById(R.id.rcc_image_13),
             findViewById(R.id.rcc_image_14),
             findViewById(R.id.rcc_image_15),
             findViewById(R.id.rcc_image_16),
             findViewById(R.id.rcc_image_17),
             findViewById(R.id.rcc_image_18),
             findViewById(R.id.rcc_image_19),
             findViewById(R.id.rcc_image_20),
             findViewById(R.id.rcc_image_21),
             findViewById(R.id.rcc_image_22),
             findViewById(R.id.rcc_image_23),
             findViewById(R.id.rcc_image_24),
             findViewById(R.id.rcc_image_25),
             findViewById(R.id.rcc_image_26),
            };
            TextView[] rccTexts={
                    findViewById(R.id.rcc_text_0),
                    findViewById(R.id.rcc_text_1),
                    findViewById(R.id.rcc_text_2),
                    findViewById(R.id.rcc_text_3),
                    findViewById(R.id.rcc_text_4),
            };

            // Highlights the toggle button that belongs to this panel while it is open.
            buttonLayouts[13].setBackgroundTintList(tintLists[1]);

            for (TextView textView : rccTexts) textView.setBackgroundTintList(tintLists[1]);

            // Black text is used when isLightTheme equals themeFlags[0], and white otherwise. For
            // example, light theme with flag true gives black, and dark theme with flag false also
            // gives black.
            if(isLightTheme){
                if(themeFlags[0])
                {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[26]);
                    for (TextView rccText : rccTexts) rccText.setTextColor(getResources().getColor(R.color.black));
                }
                else
                {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[26]);
                    for (TextView rccText : rccTexts) rccText.setTextColor(getResources().getColor(R.color.white));
                }
            }
            else{
                if(themeFlags[0])
                {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[26]);
                    for (TextView rccText : rccTexts) rccText.setTextColor(getResources().getColor(R.color.white));

                }
                else{
                    UiHelper2.setMainTextColor(this,R.color.black,textViews[26]);
                    for (TextView rccText : rccTexts) rccText.setTextColor(getResources().getColor(R.color.black));
                }
            }

            ColorStateList tintList = UiHelper2.mainColorStateList(this, R.color.black);

            if(isLightTheme){
                ((LinearLayout) findViewById(R.id.add_rcc_layout)).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                rcc_weight_image.setImageTintList(tintList);
                rccImages[0].setImageTintList(tintList);
                rccImages[2].setImageTintList(tintList);
                rccImages[3].setImageTintList(tintList);
                rccImages[4].setImageTintList(tintList);
                rccImages[10].setImageTintList(tintList);
                rccImages[14].setImageTintList(tintList);
                rccImages[15].setImageTintList(tintList);
                rccImages[18].setImageTintList(tintList);
                rccImages[22].setImageTintList(tintList);
                rccImages[24].setImageTintList(tintList);
            }
            if(useAltTint){
                if(isLightTheme){
                    // With useAltTint in the light theme, this loop tints every index from 1 to 26
                    // except the ones tinted above, so all 27 images end up with tintList. The
                    // loop starts at 1 because index 0 was already tinted. In the dark theme
                    // nothing is tinted here.
                    for (int i = 1; i < rccImages.length; i++) {
                        if(i==2 || i==3 || i==4 || i==10 || i==14 || i==15 || i==18 || i==22 || i==24) continue;// already tinted above
                        rccImages[i].setImageTintList(tintList);
                    }
                }
            }
            else if(!useAltTint){
                rccImages[1].setImageTintList(tintLists[2]);
                rccImages[5].setImageTintList(tintLists[2]);
                rccImages[6].setImageTintList(tintLists[2]);
                rccImages[7].setImageTintList(tintLists[2]);
                rccImages[8].setImageTintList(tintLists[2]);
                rccImages[9].setImageTintList(tintLists[2]);
                rccImages[11].setImageTintList(tintLists[2]);
                rccImages[12].setImageTintList(tintLists[2]);
                rccImages[13].setImageTintList(tintLists[2]);
                rccImages[16].setImageTintList(tintLists[2]);
                rccImages[17].setImageTintList(tintLists[2]);
                rccImages[19].setImageTintList(tintLists[2]);
                rccImages[20].setImageTintList(tintLists[2]);
                rccImages[21].setImageTintList(tintLists[2]);
                rccImages[23].setImageTintList(tintLists[2]);
                rccImages[25].setImageTintList(tintLists[2]);
                rccImages[26].setImageTintList(tintLists[2]);
            }
            // This runs after every panel is themed, so any shared sections are refreshed once the
            // new views exist.
            applyThemeToDirtySections();

            // This is posted 50 ms after the panel is built and themed, with code 18.
            ActivityHelpers.postDelayedShow(this, 18, new Handler(Looper.getMainLooper()), 50L);

            // The flag is set only after theming, so the next press takes the hide branch.
            enabledFlags[7]=true;

            // This holds 28 entries: the 27 numbered click areas and the unnumbered
            // rcc_layout_click. All of them get the same listener code, 11.
            LinearLayout[] rccLayouts={
                    findViewById(R.id.rcc_layout_click_0),
                    findViewById(R.id.rcc_layout_click_1),
                    findViewById(R.id.rcc_layout_click_2),
                    findViewById(R.id.rcc_layout_click_3),
                    findViewById(R.id.rcc_layout_click_4),
                    findViewById(R.id.rcc_layout_click_5),
                    findViewById(R.id.rcc_layout_click_6),
                    findViewById(R.id.rcc_layout_click_7),
                    findViewById(R.id.rcc_layout_click_8),
                    findViewById(R.id.rcc_layout_click_9),
                    findViewById(R.id.rcc_layout_click_10),
                    findViewById(R.id.rcc_layout_click_11),
                    findViewById(R.id.rcc_layout_click_12),
                    findViewById(R.id.rcc_layout_click_13),
                    findViewById(R.id.rcc_layout_click_14),
                    findViewById(R.id.rcc_layout_click_15),
                    findViewById(R.id.rcc_layout_click_16),
                    findViewById(R.id.rcc_layout_click_17),
                    findViewById(R.id.rcc_layout_click_18),
                    findViewById(R.id.rcc_layout_click_19),
                    findViewById(R.id.rcc_layout_click_20),
                    findViewById(R.id.rcc_layout_click_21),
                    findViewById(R.id.rcc_layout_click_22),
                    findViewById(R.id.rcc_layout_click_23),
                    findViewById(R.id.rcc_layout_click_24),
                    findViewById(R.id.rcc_layout_click_25),
                    findViewById(R.id.rcc_layout_click_26),
                    findViewById(R.id.rcc_layout_click),};
            for (int i = 0; i < rccLayouts.length; i++) {
                if(isLightTheme)UiHelper2.setLayoutTint(this,R.color.theme_white_1,rccLayouts[i]);
                rccLayouts[i].setOnTouchListener(new ButtonTouchListener3(this,11));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void rd_layout_button(View view){
        handleButtonClick();
        // enabledFlags[11] tracks the rd panel in the same way that index 7 tracks rcc.
        if(enabledFlags[11]){
            // disappear
            ActivityHelpers.postDelayedShow(this,21,new Handler(Looper.getMainLooper()),500L);
            rdView.startAnimation(hideAnimation);
        }
        else if(!enabledFlags[11]){
            // appear
            rdView= getLayoutInflater().inflate(R.layout.add_finance_rd_list_layout, null,false);
            converterLayout.addView(rdView);
            rdView.startAnimation(showAnimation);

            Button[] rdButtons = {
                    findViewById(R.id.b_rd_0),
                    findViewById(R.id.b_rd_1),
                    findViewById(R.id.b_rd_2)
            };

            // buttonLayouts[43] and textViews[86] are this panel's toggle button and label.
            buttonLayouts[43].setBackgroundTintList(tintLists[1]);

            if(isLightTheme){

                if(themeFlags[0])(textViews[86]).setTextColor(getResources().getColor(R.color.black));
                else (textViews[86]).setTextColor(getResources().getColor(R.color.white));
            }
            else{

                if(themeFlags[0])(textViews[86]).setTextColor(getResources().getColor(R.color.white));
                else (textViews[86]).setTextColor(getResources().getColor(R.color.black));
            }

            if(isLightTheme){
                UiHelper2.setLayoutTint(this, R.color.theme_white_1,findViewById(R.id.add_rd_layout));

                for (Button button : rdButtons) button.setTextColor(getResources().getColor(R.color.black));
            }

            // This runs after the light-theme loop, so it overrides the black text on buttons 1
            // and 2. Swapping the two blocks would lose this colour.
            if(!useAltTint){
                rdButtons[1].setTextColor(textColors[2]);
                rdButtons[2].setTextColor(textColors[2]);
            }
            applyThemeToDirtySections();

            enabledFlags[11]=true;

            for (int i = 0; i < rdButtons.length; i++) {
                if(isLightTheme)rdButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                rdButtons[i].setOnTouchListener(new ButtonTouchListener3(this,15));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void roi_layout_button(View view){
        handleButtonClick();
        // enabledFlags[14] tracks the roi panel. It is shown in overlayView inside roiContainer.
        if(enabledFlags[14]){
            // disappear
            ActivityHelpers.postDelayedShow(this,24,new Handler(Looper.getMainLooper()),500L);
            overlayView.startAnimation(hideAnimation);
        }
        else if(!enabledFlags[14]){
            // appear
            overlayView= getLayoutInflater().inflate(R.layout.add_finance_roi_list_layout, null,false);
            roiContainer.addView(overlayView);
            overlayView.startAnimation(showAnimation);

            Button[] button = {
                    findViewById(R.id.b_roi_0),
                    findViewById(R.id.b_roi_1)};

            // buttonLayouts[46] and textViews[92] and [93] belong to the roi panel.
            buttonLayouts[46].setBackgroundTintList(tintLists[1]);

            if(isLightTheme){
                if(themeFlags[0])
                {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[92]);
                    (textViews[93]).setTextColor(getResources().getColor(R.color.black));
                }
                else{
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[92]);
                    (textViews[93]).setTextColor(getResources().getColor(R.color.white));
                }
            }
            else{
                if(themeFlags[0])
                {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[92]);
                    (textViews[93]).setTextColor(getResources().getColor(R.color.white));
                }
                else{
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[92]);
                    (textViews[93]).setTextColor(getResources().getColor(R.color.black));
                }
            }

            if(isLightTheme){
                UiHelper2.setLayoutTint(this,R.color.theme_white_1,findViewById(R.id.add_roi_layout));

                for (Button buttons: button) buttons.setTextColor(getResources().getColor(R.color.black));
            }

            // This comes after the light-theme loop on purpose, so button 1 keeps textColors[2]
            // instead of black.
            if(!useAltTint)button[1].setTextColor(textColors[2]);
            applyThemeToDirtySections();

            enabledFlags[14]=true;

            for (int i = 0; i < button.length; i++) {
                if(isLightTheme)button[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                button[i].setOnTouchListener(new ButtonTouchListener3(this,19));
            }
        }
    }
}
