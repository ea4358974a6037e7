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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.i0_2;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;
import com.google.android.gms.ads.MobileAds;

import app.listeners.ActivityHelpers;
import common.AdsInitListener;
import app.listeners.BillingAdLoadListener;
import app.listeners.BillingItemTouchListener;
import app.listeners.BillingTipListener;
import app.listeners.CalcHelpers;
import app.listeners.FocusTouchListener;
import app.listeners.ItemwiseDelayedTask;
import app.listeners.ScrollToBottomTask4;

import app.base.m_2;
import app.base.n0_2;

import o4.a_2;

/**
 * Screen for itemwise billing. A stored choice shows either the shopping-list layout or the
 * unit-price layout. Ads load only without the purchase flag, and at most one bottom tip dialog
 * opens per creation, picked from two stored tip counts.
 */
public class Fina_Billing_Itemwise extends m_2 {

    public SharedPreferences preferences;

    public TableLayout all_number_button;

    public TextView dis, tax;

    public TextView up_down_unit_price_text;

    public LinearLayout unit_price_linear_layout, shopping_list_linear_layout, shareall_fianl_linear_layout;
    public LinearLayout appAdvLayout, pdf_lower_part_layout;

    public FrameLayout bannerContainer;
    public i_2 adView;
    public RelativeLayout mainlayout;

    public Dialog welcome_dialog_type2;

    public EditText tax_text_enter, discount_text_enter;

    //cheaper text
    public TextView cheaper_text_0, cheaper_text_1;

    public TextView textview_1, textview_2, textview_3, textview_4;
    public TextView sub_total_text;
    public TextView discount_text, tax_text, total_text;
    public TextView percentage_1, percentage_2;

    public LinearLayout pdf_container;
    public TableRow itemwise_tbr;

    /**
     * Height reported by the adaptive banner size; stays 0 when the purchase flag is set.
     */
    public float banner_hight = 0.0F;
    /**
     * Banner height saved earlier under "banner_height_st", used as top padding in pixels; 0 means
     * no space is reserved.
     */
    public float old_banner_hight = 0.0F;

    //already purchased
    public boolean selected = false;
    public boolean clsound_enabled = false;
    public boolean haptic_enabled = false;
    public boolean dayornight = true;

    /**
     * Both entries must be non-null before the loop in onCreate, which walks every slot.
     */
    public EditText[] edit = {null, null};
    public TextView[] item_1 = {null, null};

    /**
     * Fourteen slots; onCreate fills only slot current_pdf_index, which starts at 0.
     */
    public final LinearLayout[] all_second_lower_layout = new LinearLayout[14];
    public int current_pdf_index = 0;

    //date format
    public int formate_date_change = 3;

    public int which_shopping_list_calculation = 0;

    //theme setup
    public int selected_theme = 0;

    /**
     * The tip dialogs tint the button and images with slot 1 and the divider views with slot 2.
     */
    public final ColorStateList[] theme_color_setup = new ColorStateList[3];
    /**
     * Slot 0 works in opposite directions: the day branch sets the clickable button colour only
     * when it is true, the night branch only when it is false.
     */
    public final boolean[] text_color_setup = {true, true};

    //button click listener
    public int activity_number_selected = 0;
    public int favourite_button = 0;

    /**
     * Order matters here: views are looked up before use, the theme is applied before the tip
     * dialogs read the colour arrays, and the layout mode is chosen before the first entry is
     * stored in all_second_lower_layout.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the layout file
        setContentView(R.layout.fina_billing_itemwise);

        //prevent the keyboard to popup
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainlayout = findViewById(R.id.mainlayout);

        //banner ad
        bannerContainer = findViewById(R.id.bannerContianer);

        //init the preferences

        preferences = getSharedPreferences("userdata", MODE_PRIVATE);

        //ads only when not purchased

        if (!preferences.getBoolean("alreadypurchased_st", false)) {

            // The ad SDK starts only for users without the purchase flag.
            MobileAds.a(this, new AdsInitListener(23));

            // Create a new ad view.

            adView = new i_2(this);
            adView.setAdUnitId(getString(R.string.banneradsid));

            // Create an ad request.
            e_2 adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            f_2 adRequest = new f_2(adRequestBuilder);

            // Get the display width in dp
            final DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Convert the width to dp for the adaptive size, e.g. 1080 px / 2.75 density = 392 dp
            // (the cast truncates 392.7).
            final float widthPixels = displayMetrics.widthPixels;
            final float density = displayMetrics.density;
            final int adWidth = (int) (widthPixels / density);

            // Get adaptive ad size and set it to the AdView.
            g_2 adSize = g_2.a(this, adWidth);

            adView.setAdSize(adSize);
            // Kept for this screen; unlike old_banner_hight, it is not read from storage here.
            banner_hight = adSize.b(this);

            //keep the banner invisible
            adView.setVisibility(View.INVISIBLE);

            // Start loading the ad.
            adView.a(adRequest);

            // The listener is attached after the request has been issued.
            adView.setAdListener(new ItemwiseDelayedTask(this,1));


            //interstial adv
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                e_2 builder = new e_2();
                f_2 adRequest2 = new f_2(builder);

                //front interstitial ad
                String fullScreenAds=getResources().getString(R.string.interstitialid);
                a_2.a(this, fullScreenAds,adRequest2,new BillingAdLoadListener(this,0));

            }

        }


        welcome_dialog_type2 = new Dialog(this);


        up_down_unit_price_text = findViewById(R.id.up_down_unit_price_text);

        //cheaper text
        cheaper_text_0 = findViewById(R.id.cheaper_text_0);
        cheaper_text_1 = findViewById(R.id.cheaper_text_1);

        shopping_list_linear_layout = findViewById(R.id.shopping_list_linear_layout);
        unit_price_linear_layout = findViewById(R.id.unit_price_linear_layout);

        shareall_fianl_linear_layout = findViewById(R.id.shopping_list_cal_linear);

        Animation animUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        Animation animDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        //app adv layout
        appAdvLayout = (LinearLayout) findViewById(R.id.app_adv_layout);

        //share all linear layout

        LinearLayout share_all_linear_layout = findViewById(R.id.share_all_linear_layout);

        //pdf linear
        pdf_container = findViewById(R.id.add_new_pdf_linear);
        pdf_lower_part_layout = findViewById(R.id.pdf_lower_part_linear_store_0);

        itemwise_tbr = findViewById(R.id.itemwise_tbr);

        dis = findViewById(R.id.dis);
        tax = findViewById(R.id.tax);
        percentage_1 = findViewById(R.id.percentage_1);
        percentage_2 = findViewById(R.id.percentage_2);

        discount_text = findViewById(R.id.discount_text);
        tax_text = findViewById(R.id.tax_text);
        total_text = findViewById(R.id.total_text);

        discount_text_enter = findViewById(R.id.discount_text_enter);
        tax_text_enter = findViewById(R.id.tax_text_enter);

        sub_total_text = findViewById(R.id.sub_total_text);

        textview_1 = findViewById(R.id.textview_1);
        textview_2 = findViewById(R.id.textview_2);
        textview_3 = findViewById(R.id.textview_3);
        textview_4 = findViewById(R.id.textview_4);


        edit[0] = findViewById(R.id.edit_1_1);
        edit[1] = findViewById(R.id.edit_1_2);



        // Focus never raises the system keyboard, in line with the always-hidden soft-input mode
        // set above.
        discount_text_enter.setShowSoftInputOnFocus(false);
        tax_text_enter.setShowSoftInputOnFocus(false);

        // Each field gets its own listener, told apart by the number passed in (4 for discount, 5
        // for tax).
        discount_text_enter.setOnTouchListener(new BillingItemTouchListener(this,4));
        tax_text_enter.setOnTouchListener(new BillingItemTouchListener(this,5));



        //assign item stuff
        item_1[0] = findViewById(R.id.item_1_1);
        item_1[1] = findViewById(R.id.item_1_2);



        for(int x = 0; x< edit.length; x++)
        {
            final int position = x;
            edit[position].setShowSoftInputOnFocus(false);
            // The field index x goes to the listener so it knows which item field was touched.
            edit[position].setOnTouchListener(new FocusTouchListener(this,x,15));
        }

        //set the first to on focus
        edit[0].requestFocus();

        ScrollView item_list_view = findViewById(R.id.item_list_scrollview);


        all_number_button = findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);


        all_number_button.setVisibility(View.VISIBLE);




        //top bar button


        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        activity_number_selected = preferences.getInt("activity_number_selected_st",0);

        favourite_button = preferences.getInt("1_favourite_button_st",233);
        int favourite_button_second = preferences.getInt("2_favourite_button_st",198);

        // Matching either of the two favourite slots shows the filled star. The defaults apply
        // only when nothing has been stored yet.
        if (favourite_button == activity_number_selected || favourite_button_second == activity_number_selected)
        {
            //the activity is favourite
            ImageView img = findViewById(R.id.top_bar_button_2);
            img.setImageResource(R.drawable.star_fill);

        }


        // Purchased users never reserve banner space, whatever height is stored.
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            old_banner_hight = 0;
        }

        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            //get banner hight
            float old_banner_hight = preferences.getFloat("banner_height_st", 0);

            this.old_banner_hight = old_banner_hight;

            // Zero means no height was saved, so the root padding and button layout stay as the
            // XML defines them.
            if (old_banner_hight != 0) {
                // The saved height is rounded to whole pixels, e.g. 137.5 becomes 138.
                mainlayout.setPadding(0, Math.round(old_banner_hight),0,0);

                TableLayout.LayoutParams all_number_button_layout_params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                // Weight 1.15 sets this table's share of space against its siblings once the
                // banner padding takes part of the height.
                all_number_button_layout_params.weight=1.15f;

                int pixel = 5;
                // 5 dp becomes pixels for this screen, e.g. 15 px at density 3. It is used for the
                // side and bottom margins, with no top margin.
                pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, getResources().getDisplayMetrics());

                all_number_button_layout_params.setMargins(pixel,0,pixel,pixel);
                all_number_button.setLayoutParams(all_number_button_layout_params);

            }

        }

        // Both branches come down to the stored purchase flag, with false when it is missing.
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            selected = preferences.getBoolean("alreadypurchased_st", false);
        } else {
            selected = false;
        }

        dayornight = preferences.getBoolean("dayornight_st",false);

        selected_theme = preferences.getInt("theme_color_store_st",2);

        //set theme to the layout
        applyTheme();

        //get key board preferences
        clsound_enabled = preferences.getBoolean("buttonsound_st",true);

        //get the button vibration
        haptic_enabled = preferences.getBoolean("buttonvibration_st",false);

        preferences.getString("olddiscount_st","");
        preferences.getString("oldtaxrate_st","");

        preferences.getInt("totalappuse_st",1);

        preferences.getBoolean("reviewdone_st",false);

        //date formate chose
        formate_date_change = preferences.getInt("date_format_selected_st",3);

        if(!preferences.getBoolean("alreadypurchased_st",false))
        {
            preferences.getInt("upgpro_st",2);
        }

        which_shopping_list_calculation = preferences.getInt("which_shopping_list_choose_st",0);

        // Only 0 picks the shopping list. Any other stored value shows the unit-price layout and
        // runs its setup.
        if (which_shopping_list_calculation == 0)
        {
            shopping_list_linear_layout.setVisibility(View.VISIBLE);
            unit_price_linear_layout.setVisibility(View.GONE);

            TextView tool_bar_text = findViewById(R.id.title_non_text_0);
            tool_bar_text.setText(R.string.title_name_16);

        }else {
            shopping_list_linear_layout.setVisibility(View.GONE);
            unit_price_linear_layout.setVisibility(View.VISIBLE);

            setupUnitPrice();
            TextView tool_bar_text = findViewById(R.id.title_non_text_0);
            tool_bar_text.setText(R.string.title_name_17);
        }


        //set the first pdf to property
        all_second_lower_layout[current_pdf_index] = pdf_lower_part_layout;

        //shared preferences stuff
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // One editor is shared with the tip click listeners, so they write the counts through it.
        SharedPreferences.Editor editor = preferences.edit();

        // One-element arrays let the click listeners change a count in place, because they hold
        // the same array as this method.
        final int[] bottom_tip_0_count = {preferences.getInt("bottom_tip_0_count_st", 0)};
        final int[] go_to_pro_tip_dialog_stuff = {0};
        final int[] bottom_tip_3_count = {preferences.getInt("bottom_tip_3_count_st", 0)};



        // The first tip shows while its count is 0 or 1. The second tip is checked only when the
        // first no longer qualifies, and if both counts are above 1 no dialog opens.
        if(bottom_tip_0_count[0] <= 1)
        {
            //the welcome tip text
            Dialog welcome_dialog = new Dialog(this);
            welcome_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            welcome_dialog.setContentView(R.layout.bottom_welcome);

            TextView welcome_text_tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcome_text_tm_2 = welcome_dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcome_text_tm_3 = welcome_dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcome_text_tm_4 = welcome_dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tip_text_top = welcome_dialog.findViewById(R.id.bottom_welcome_tip_text);

            TextView button_text_tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_text_button_0);

            TextView button_header_textt = welcome_dialog.findViewById(R.id.bottom_welcome_title_text);


            TextView upper_text_tm_tip = welcome_dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The upper tip line is hidden in this tip; only the tip text below it is shown.
            upper_text_tm_tip.setVisibility(View.GONE);


            ImageView tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView tm_2 = welcome_dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView tm_3 = welcome_dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView tm_4 = welcome_dialog.findViewById(R.id.bottom_welcome_image_3);

            //dialog scroll view
            final ScrollView bottom_welcome_scroll_view=welcome_dialog.findViewById(R.id.bottom_welcome_scroll_view);


            //dialog linear layout
            LinearLayout bottom_welcome_linear_layout=welcome_dialog.findViewById(R.id.bottom_welcome_linear_layout);

            //colour set
            button_text_tm_1.setBackgroundTintList(theme_color_setup[1]);

            View view[] = {welcome_dialog.findViewById(R.id.welcome_view_0), welcome_dialog.findViewById(R.id.welcome_view_1), welcome_dialog.findViewById(R.id.welcome_view_2), welcome_dialog.findViewById(R.id.welcome_view_3), welcome_dialog.findViewById(R.id.welcome_view_4)};
            // All five divider views take the slot 2 tint, whatever the day or night setting.
            for (int x = 0; x < view.length; x++) {
                final int finalX = x;
                view[finalX].setBackgroundTintList(theme_color_setup[2]);
            }

            if(dayornight)
            {
                //white theme
                final ColorStateList clickableTextColor = ActivityHelpers.billingItemwiseColorStates(this, R.color.black);
                final int uncheckableTextColor = getResources().getColor(R.color.black);



                //set the image colour
                tm_1.setBackgroundTintList(theme_color_setup[1]);
                tm_2.setBackgroundTintList(theme_color_setup[1]);
                tm_3.setBackgroundTintList(theme_color_setup[1]);
                tm_4.setBackgroundTintList(theme_color_setup[1]);



                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                button_header_textt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                tip_text_top.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));


                tip_text_top.setTextColor(uncheckableTextColor);


                button_header_textt.setTextColor(uncheckableTextColor);
                tip_text_top.setTextColor(uncheckableTextColor);

                welcome_text_tm_1.setTextColor(uncheckableTextColor);
                welcome_text_tm_2.setTextColor(uncheckableTextColor);
                welcome_text_tm_3.setTextColor(uncheckableTextColor);
                welcome_text_tm_4.setTextColor(uncheckableTextColor);

                if (text_color_setup[0]) {
                    // Set the clickable text color for the TextView
                    button_text_tm_1.setTextColor(clickableTextColor);
                }

            }else{
                //black theme
                final ColorStateList clickableTextColor = ActivityHelpers.billingItemwiseColorStates(this, R.color.white);
                final ColorStateList uncheckableTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));

                final int uncheckableTextColor_1 = getResources().getColor(R.color.white);


                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                button_header_textt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_text_top, uncheckableTextColor_1);


                button_header_textt.setTextColor(uncheckableTextColor_1);
                tip_text_top.setTextColor(uncheckableTextColor_1);

                welcome_text_tm_1.setTextColor(uncheckableTextColor_1);
                welcome_text_tm_2.setTextColor(uncheckableTextColor_1);
                welcome_text_tm_3.setTextColor(uncheckableTextColor_1);
                welcome_text_tm_4.setTextColor(uncheckableTextColor_1);


                if (!text_color_setup[0]) {
                    // Set the clickable text color for the TextView
                    button_text_tm_1.setTextColor(clickableTextColor);
                }

            }

            tip_text_top.setText(getResources().getString(R.string.tip_text_26));
            welcome_text_tm_1.setText(getResources().getString(R.string.tip_text_27));
            welcome_text_tm_2.setText(getResources().getString(R.string.tip_text_28));
            welcome_text_tm_3.setText(getResources().getString(R.string.tip_text_29));
            welcome_text_tm_4.setText(getResources().getString(R.string.tip_text_30));


            tm_1.setImageResource(R.drawable.tip_image_textture_0);
            tm_2.setImageResource(R.drawable.tip_image_textture_1);
            tm_3.setImageResource(R.drawable.tip_image_textture_2);
            tm_4.setImageResource(R.drawable.tip_image_textture_3);



            //header text
            button_header_textt.setText(getResources().getString(R.string.tip_text_1));

            // The listener gets both count arrays, the editor and the views it swaps, so one
            // button can step through the tip's pages.
            button_text_tm_1.setOnClickListener(new BillingTipListener(this,go_to_pro_tip_dialog_stuff,welcome_dialog,tm_1,tm_2,welcome_text_tm_1,welcome_text_tm_2,button_text_tm_1,bottom_tip_3_count,editor,bottom_welcome_scroll_view,bottom_tip_0_count));




            // Width, background and gravity are set after show(), on the window that show() has
            // put in place. MATCH_PARENT with bottom gravity makes the dialog a full-width sheet
            // at the foot of the screen.
            welcome_dialog.show();
            welcome_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            CalcHelpers.setDialogBackground(0,welcome_dialog.getWindow(), welcome_dialog).windowAnimations = R.style.DialogAnimation;
            welcome_dialog.getWindow().setGravity(Gravity.BOTTOM);

            Handler handler = new Handler(Looper.getMainLooper());
            // The scroll is posted on the main looper 1000 ms later, so it runs after the dialog
            // has been laid out.
            handler.postDelayed(new ScrollToBottomTask4(bottom_welcome_scroll_view,0), 1000);




        }else if (bottom_tip_3_count[0] <= 1) {
            Dialog welcome_dialog = new Dialog(this);
            welcome_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            welcome_dialog.setContentView(R.layout.bottom_welcome);


            //all initial declaration
            TextView welcome_text_tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcome_text_tm_2 = welcome_dialog.findViewById(R.id.bottom_welcome_text_1);

            ImageView tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView tm_2 = welcome_dialog.findViewById(R.id.bottom_welcome_image_1);

            TableRow upper_tip_1 = welcome_dialog.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow upper_tip_2 = welcome_dialog.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow upper_tip_3 = welcome_dialog.findViewById(R.id.bottom_welcome_tbr_3);

            LinearLayout upper_text_tip_0 = welcome_dialog.findViewById(R.id.tip_linear_layout);
            // Hides the whole tip text block that the first tip keeps visible.
            upper_text_tip_0.setVisibility(View.GONE);


            TextView button_text_tm_1 = welcome_dialog.findViewById(R.id.bottom_welcome_text_button_0);
            button_text_tm_1.setText(getResources().getString(R.string.tip_text_31));


            TextView tip_text_top = welcome_dialog.findViewById(R.id.bottom_welcome_tip_text);
            tip_text_top.setText(getResources().getString(R.string.tip_text_26));

            welcome_text_tm_1.setText(getResources().getString(R.string.tip_text_35));
            welcome_text_tm_2.setText(getResources().getString(R.string.tip_text_34));


            //set photo
            tm_1.setImageResource(R.drawable.tip_image_textture_5);
            tm_2.setImageResource(R.drawable.pro_arrow_texture);

            // The arrow image takes the slot 1 tint, the same colour as the button background.
            tm_2.setImageTintList(theme_color_setup[1]);

            // Only the first tip row stays visible; rows 2 and 3 are hidden.
            upper_tip_2.setVisibility(View.GONE);
            upper_tip_3.setVisibility(View.GONE);



            welcome_text_tm_1.setText(getResources().getString(R.string.tip_text_35));
            welcome_text_tm_2.setText(getResources().getString(R.string.tip_text_34));

            button_text_tm_1.setText(getResources().getString(R.string.tip_text_31));

            TextView button_header_textt = welcome_dialog.findViewById(R.id.bottom_welcome_title_text);
            button_header_textt.setText(getResources().getString(R.string.tip_text_1));

            //dialog linear layout
            LinearLayout bottom_welcome_linear_layout=welcome_dialog.findViewById(R.id.bottom_welcome_linear_layout);

            //colour set
            button_text_tm_1.setBackgroundTintList(theme_color_setup[1]);

            View view[] = {welcome_dialog.findViewById(R.id.welcome_view_0), welcome_dialog.findViewById(R.id.welcome_view_1), welcome_dialog.findViewById(R.id.welcome_view_2), welcome_dialog.findViewById(R.id.welcome_view_3), welcome_dialog.findViewById(R.id.welcome_view_4)};
            for (int x = 0; x < view.length; x++) {
                final int finalX = x;
                view[finalX].setBackgroundTintList(theme_color_setup[2]);
            }

            if(dayornight)
            {
                //white theme
                final ColorStateList clickableTextColor = ActivityHelpers.billingItemwiseColorStates(this, R.color.black);
                final int uncheckableTextColor = getResources().getColor(R.color.black);




                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                button_header_textt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tip_text_top, uncheckableTextColor);


                button_header_textt.setTextColor(uncheckableTextColor);
                tip_text_top.setTextColor(uncheckableTextColor);

                welcome_text_tm_1.setTextColor(uncheckableTextColor);
                welcome_text_tm_2.setTextColor(uncheckableTextColor);


                if (text_color_setup[0]) {
                    // Set the clickable text color for the TextView
                    button_text_tm_1.setTextColor(clickableTextColor);
                }

            }else{
                //black theme
                final ColorStateList clickableTextColor = ActivityHelpers.billingItemwiseColorStates(this, R.color.white);
                final ColorStateList uncheckableTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));

                final int uncheckableTextColor_1 = getResources().getColor(R.color.white);


                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                button_header_textt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_text_top, uncheckableTextColor_1);


                button_header_textt.setTextColor(uncheckableTextColor_1);
                tip_text_top.setTextColor(uncheckableTextColor_1);

                welcome_text_tm_1.setTextColor(uncheckableTextColor_1);
                welcome_text_tm_2.setTextColor(uncheckableTextColor_1);

                if (!text_color_setup[0]) {
                    // Set the clickable text color for the TextView
                    button_text_tm_1.setTextColor(clickableTextColor);
                }

            }


            upper_tip_2.setVisibility(View.GONE);
            upper_tip_3.setVisibility(View.GONE);
            //dialog scroll view
            ScrollView scrollView = welcome_dialog.findViewById(R.id.bottom_welcome_scroll_view);

            //button click listener
            Window dialogWindow = CalcHelpers.bindClickAndShow(button_text_tm_1, new n0_2(this, welcome_dialog, bottom_tip_3_count, editor,24),welcome_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0,dialogWindow, welcome_dialog).windowAnimations = R.style.DialogAnimation;
            welcome_dialog.getWindow().setGravity(Gravity.BOTTOM);



            // Delay the scroll task using Handler
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollToBottomTask4(scrollView,1), 1000); // Delay for 1 second





        }


        k().a(this, new i0_2(this, true, 25));





    }


}
