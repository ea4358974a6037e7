package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.BillingActionListener;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;

public class Fina_Billing_Itemwise extends BaseActivity {
    public SharedPreferences preferences;

    public boolean darkTheme = true;

    /**
     * Slots 1 and 2 are read by the favourites dialog for tinting. A slot left null passes null to
     * setBackgroundTintList.
     */
    public final ColorStateList[] custom_colors = new ColorStateList[3];

    public final boolean[] custom_theme_change = {true, true};

    public void open_fav_bottom_dialog(View c) {
        playFeedback();
        Dialog favouriteSetupBottomDialog = new Dialog(Fina_Billing_Itemwise.this);
        // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before setContentView,
        // or the platform throws.
        favouriteSetupBottomDialog.requestWindowFeature(1);
        favouriteSetupBottomDialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout favouriteSetupLinearLayout = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottomFavouriteSetupReset0 = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottomFavouriteSetupReset1 = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottomFavouriteSetupReset2 = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView thisTitle = favouriteSetupBottomDialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        View favouriteSetupView = favouriteSetupBottomDialog.findViewById(R.id.favourite_setup_view);

        // Index 2 tints the two option buttons, and index 1 tints the title and divider. This
        // method never reads index 0.
        bottomFavouriteSetupReset1.setBackgroundTintList(custom_colors[2]);
        bottomFavouriteSetupReset2.setBackgroundTintList(custom_colors[2]);
        thisTitle.setBackgroundTintList(custom_colors[1]);
        favouriteSetupView.setBackgroundTintList(custom_colors[1]);

        // In dark theme the option texts are forced black only when their flag is set. Otherwise
        // they keep the layout's colour. In light theme each flag chooses between the helper's
        // state list and plain black.
        if (darkTheme) {
            int colorBlack = getResources().getColor(R.color.black);
            bottomFavouriteSetupReset0.setTextColor(getResources().getColor(R.color.black));
            favouriteSetupLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList contentColorDark = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // custom_theme_change[0] governs the title. custom_theme_change[1] governs the two
            // option texts.
            if (custom_theme_change[0]) {
                thisTitle.setTextColor(contentColorDark);
            }
            if (custom_theme_change[1]) {
                bottomFavouriteSetupReset1.setTextColor(contentColorDark);
                bottomFavouriteSetupReset2.setTextColor(contentColorDark);
            }
        } else {
            int colorWhite = getResources().getColor(R.color.white);
            ColorStateList contentColorLight = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList customColorLight = ActivityHelpers.billingItemwiseColorStates(this,R.color.white);

            if (custom_theme_change[0]) {
                thisTitle.setTextColor(customColorLight);
            } else {
                thisTitle.setTextColor(contentColorLight);
            }
            if (custom_theme_change[1]) {
                bottomFavouriteSetupReset2.setTextColor(customColorLight);
                bottomFavouriteSetupReset1.setTextColor(customColorLight);
            } else {
                bottomFavouriteSetupReset2.setTextColor(contentColorLight);
                bottomFavouriteSetupReset1.setTextColor(contentColorLight);
            }
        }
        // The two reset options share one listener type and differ only by the code 0 or 1.
        bottomFavouriteSetupReset1.setOnClickListener(new BillingActionListener(this,favouriteSetupBottomDialog, 0));

        bottomFavouriteSetupReset2.setOnClickListener(new BillingActionListener(this,favouriteSetupBottomDialog, 1));

        LottieAnimationView lottieAnimationView = favouriteSetupBottomDialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations, one step each time the dialog opens
        int getRandomAnimPosition = preferences.getInt("favourite_setup_random_anim_st", 0);
        // The position is advanced before it is used. With nothing stored it reads 0 and becomes
        // 1, so the first open plays animation_lottie_2, and a stored 3 wraps to 0. Any value
        // above 3, such as 7, also falls back to 0, so the switch always gets 0 to 3.
        getRandomAnimPosition++;
        if (getRandomAnimPosition > 3) {
            getRandomAnimPosition = 0;
        }
        // This runs before the switch, so the value written back matches the animation shown on
        // this open.
        pt0.o(preferences, "favourite_setup_random_anim_st", getRandomAnimPosition);
        switch (getRandomAnimPosition) {
            case 0:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        CalcHelpers.setDialogBackground(0,CalcHelpers.showDialogWindow(favouriteSetupBottomDialog,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT),favouriteSetupBottomDialog).windowAnimations = R.style.DialogAnimation;

        // Bottom gravity with match-parent width makes the dialog sit as a bottom sheet.
        favouriteSetupBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void share_text_image_pdf(View v) {
        playFeedback();
        Dialog dialog = new Dialog(Fina_Billing_Itemwise.this);
        // This must come before setContentView, because window features cannot be requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout mainLayout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout textLayout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageLayout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfLayout = dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = dialog.findViewById(R.id.choose_text);
        TextView textShareText = dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = dialog.findViewById(R.id.pdf_share_image);

        // Only the dark theme overrides colours here. The light theme keeps the layout's own tints
        // and text colours.
        if (darkTheme) {
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            chooseText.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdfShareImage);
        }

        // Each option hands the dialog to its listener along with its own action code: 4 for text,
        // 5 for image, 6 for PDF.
        textLayout.setOnClickListener(new BillingActionListener(this,dialog, 4));
        imageLayout.setOnClickListener(new BillingActionListener(this,dialog, 5));
        pdfLayout.setOnClickListener(new BillingActionListener(this,dialog, 6));

        dialog.show();
        // Width is set after show(), so the full-width layout is applied to the window that is
        // actually displayed.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0,dialog.getWindow(),dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
