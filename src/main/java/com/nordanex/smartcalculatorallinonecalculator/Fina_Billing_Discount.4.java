/*
 * Builds a discount and GST billing screen. onCreate inflates the layout and binds every input and
 * result view to a public field. It restores saved discount rates, tax rate and row visibility
 * from the "userdata" preferences, and gives each input a touch listener while the system keyboard
 * stays suppressed in favour of the in-layout keypad table. Users without the purchase flag get a
 * banner sized to the screen width and, unless a second flag is set, an interstitial request. The
 * layout is padded by a stored banner height, theme colours are applied, and a bottom tip dialog
 * appears while its stored counter is at most 1. Everything runs once, in onCreate, and the order
 * matters: the tip dialog reads tabTints and tabStates only after applyThemeColors has run.
 */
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

import app.base.m_2;
import app.base.ClickDispatcher;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.DiscountAdCallback;
import app.listeners.FinaBillingAdListener;
import app.listeners.FinaBillingFocusListener;
import app.listeners.NoOpCallback;
import app.listeners.ShareTask;

import o4.a_2;

/**
 * All views and settings are public fields. The helper objects built in onCreate (focus listeners,
 * ad callbacks, the click dispatcher, the share task) receive this activity, so they can reach
 * these fields directly.
 */
public class Fina_Billing_Discount extends m_2 {
    /**
     * The inputs and labels with suffixes 2 and 3 belong to the entryRow2 and entryRow3 blocks.
     * Fields without a suffix belong to entryRow and the GST section.
     */
    public EditText amountInput3;
    public EditText discountInput2;
    public EditText amountInput2;
    public EditText additionalDiscountInput;
    public EditText discountInput;
    public EditText amountInput;
    public EditText taxRateInput;
    public TextView discountPercentLabel3;
    public TextView listPriceLabel3;
    public TextView salePriceCaption3;
    public TextView discountAmountResult3;
    public TextView salePriceLabel3;
    public TextView discountLabel3;
    public TextView discountAmountLabel3;
    public TextView salePriceLabel2;
    public TextView discountLabel2;
    public TextView discountAmountLabel2;
    public TextView listPriceLabel2;
    public TextView salePriceCaption2;
    public TextView discountPercentLabel2;
    public TextView discountAmountResult2;
    public TextView listPriceLabel;
    public TextView salePriceCaption;
    public FrameLayout adContainer;
    public TextView discountPercentLabel;
    public i_2 adView;
    public TextView secondDiscountLabel;
    public RelativeLayout mainLayout;
    public TextView secondDiscountButton;
    public TextView remainAmountLabel;
    public TextView remainAmountResult;
    public TextView discountAmountResult;
    public TextView discountAmountLabel;
    public TextView discountLabel;
    public TextView igstRateLabel;
    public Dialog dialog;
    public TextView cgstRateLabel;
    public TextView sgstRateLabel;
    public TextView cgstResult;
    public TextView igstResult;
    public TextView sgstResult;
    public TextView finalAmountResult;
    public SharedPreferences preferences;
    public TextView gstAmountResult;
    public TextView netAmountLabel;
    public LinearLayout listPriceLayout;
    public TextView gstRateLabel;
    public LinearLayout salePriceLayout;
    public TextView gstAmountLabel;
    public LinearLayout discountLayout;
    public TextView finalAmountLabel;
    public TableLayout keyboardTable;
    public TextView igstLabel;
    public TableRow entryRow3;
    public TextView cgstLabel;
    public TableRow entryRow2;
    public TextView sgstLabel;
    public TableRow igstRow;
    public TableRow cgstRow;
    public TableRow sgstRow;
    public TableRow entryRow;
    public TableRow secondDiscountRow;
    public EditText discountInput3;
    /**
     * Set from the banner size chosen in onCreate. It stays 0 when the purchase flag is set,
     * because no banner is built then.
     */
    public float adHeight = 0.0F;
    /**
     * Read from "banner_height_st" only for non-purchasers. A value of 0 means no top padding and
     * the keypad table keeps its layout parameters.
     */
    public float bannerHeight = 0.0F;
    public String commaSeparator = "";
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * The initial value is overwritten in onCreate by "numberformat_st", whose default there is 1,
     * not 2.
     */
    public int formatMode = 2;
    public boolean commaAllowed = true;
    /**
     * Overwritten in onCreate from "dayornight_st", which defaults to false when the key is
     * missing.
     */
    public boolean dayMode = true;
    public String lastDiscountValue = "";
    public boolean secondDiscountVisible = false;
    public boolean igstVisible = false;
    public int themeColorIndex = 0;
    /**
     * Only indexes 1 and 2 are read here. Index 1 tints the tip dialog button and index 2 tints
     * its five divider views, so they must be filled before the dialog is built.
     */
    public final ColorStateList[] tabTints = new ColorStateList[3];
    /**
     * Only index 0 is read here. It decides whether the tip button text colour is applied: in day
     * mode when it is true, in night mode when it is false.
     */
    public final boolean[] tabStates = {true, true};
    /**
     * Compared with the two stored favourite slots to decide whether the top-bar star is drawn
     * filled.
     */
    public int selectedActivityNumber = 0;
    public int firstFavouriteNumber = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before any findViewById call; otherwise every lookup below returns null.
        setContentView(R.layout.fina_billing_discount);
        // Keeps the system keyboard closed when the window opens. The fields below also turn off
        // soft input on focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);

        // All keys in this activity live in the "userdata" file, opened with mode 0 (private).
        preferences =getSharedPreferences("userdata", 0);
        // Ads are set up only when "alreadypurchased_st" is false or missing.
        if (!preferences.getBoolean("alreadypurchased_st", false))
        {
            //advertising
            MobileAds.a(this, new NoOpCallback(22));

            adView = new i_2(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // The container and ad view are handed over together, and the returned builder
            // produces the request loaded below.
            e_2 builder =CalcHelpers.addContainerView(adContainer,adView);
            f_2 adRequest = new f_2(builder);

            // The ad width is in density-independent units. For example, 1080 px at density 2.625
            // gives 411.43, which the int cast truncates to 411.
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            int adWidth = (int) (widthPixels / density);
            g_2 adSize = g_2.a(this, adWidth);
            adView.setAdSize(adSize);
            // adHeight is taken from the computed size, so it always matches the size actually set
            // on adView.
            adHeight = adSize.b(this);

            // The view is made invisible before the request is sent. A DiscountAdCallback with
            // code 0 is then attached as its listener.
            adView.setVisibility(View.INVISIBLE);
            adView.a(adRequest);
            adView.setAdListener(new DiscountAdCallback(this,0));

            //interstitial
            SharedPreferences sharedd = getSharedPreferences("userdata", 0);
            // A separate flag, "no_adv_enabled_st", suppresses only the interstitial. The banner
            // above still loads.
            if (!sharedd.getBoolean("no_adv_enabled_st", false)) {
                e_2 adrequestbuilder = new e_2();
                f_2 adRequest2 = new f_2(adrequestbuilder);
                // The interstitial uses its own fresh request and a FinaBillingAdListener holding
                // this activity with code 0.
                a_2.a(this, getResources().getString(R.string.interstitialid), adRequest2, new FinaBillingAdListener(this, 0));


            }

        }


        // This field dialog is a different object from the tip dialog created later, which is a
        // local variable of the same name.
        dialog = new Dialog(this);
        commaSeparator = getResources().getString(R.string.comma);

        // Views of the third amount and discount block.
        discountPercentLabel3 = findViewById(R.id.disountper_text_3);
        entryRow3 = findViewById(R.id.tbr_entertexet_3);
        listPriceLabel3 = findViewById(R.id.listprice_text_3);
        salePriceCaption3 = findViewById(R.id.saleprice__text_3);
        discountAmountResult3 = findViewById(R.id.discountamountcalculate_text_3);
        salePriceLabel3 = findViewById(R.id.sale_price_text_3);
        discountLabel3 = findViewById(R.id.discount_text_3);
        discountAmountLabel3 = findViewById(R.id.discountamount_text_3);
        discountInput3 = findViewById(R.id.discountrateforcalcultion_3);
        amountInput3 = findViewById(R.id.enterText_3);
        discountLayout =findViewById(R.id.discount_linearlayout);



        // Views of the second block, the optional second-discount row and the remaining-amount
        // result.
        discountAmountResult2 = findViewById(R.id.discountamountcalculate_text_2);
        salePriceLabel2 = findViewById(R.id.sale_price_text_2);
        discountLabel2 = findViewById(R.id.discount_text_2);
        discountAmountLabel2 = findViewById(R.id.discountamount_text_2);
        entryRow2 = findViewById(R.id.tbr_entertexet_2);
        listPriceLabel2 = findViewById(R.id.listprice_text_2);
        salePriceCaption2 = findViewById(R.id.saleprice__text_2);
        discountPercentLabel2 = findViewById(R.id.disountper_text_2);
        amountInput2 = findViewById(R.id.enterText_2);
        discountInput2 = findViewById(R.id.discountrateforcalcultion_2);
        additionalDiscountInput = findViewById(R.id.second_discountrateforcalcultion);
        secondDiscountLabel = findViewById(R.id.second_discount_text);
        secondDiscountButton = findViewById(R.id.second_discount_button);
        secondDiscountRow = findViewById(R.id.second_discount_tbr);
        remainAmountLabel = findViewById(R.id.remainamount_text);
        remainAmountResult = findViewById(R.id.remainamountcalculate_text);
        discountLabel = findViewById(R.id.discount_text);
        discountInput = findViewById(R.id.discountrateforcalcultion);
        discountAmountLabel = findViewById(R.id.discountamount_text);
        discountAmountResult = findViewById(R.id.discountamountcalculate_text);
        entryRow = findViewById(R.id.tbr_entertexet);

//gst


        igstRateLabel = findViewById(R.id.igstrate_text);
        // GST rate labels, results and the three tax rows whose visibility follows igstVisible.
        cgstRateLabel = findViewById(R.id.cgstrate_text);
        sgstRateLabel = findViewById(R.id.sgstrate_text);
        cgstResult = findViewById(R.id.cgstcalculation_text);
        igstResult = findViewById(R.id.igstclalculation_text);
        sgstResult = findViewById(R.id.sgstcalculation_text);
        igstRow = findViewById(R.id.tbr_igst);
        cgstRow = findViewById(R.id.tbr_cgst);
        sgstRow = findViewById(R.id.tbr_sgst);
        amountInput = findViewById(R.id.enterText);
        gstAmountResult = findViewById(R.id.gstamountcalculate_text);
        finalAmountResult = findViewById(R.id.finalamountcalculate_text);
        netAmountLabel = findViewById(R.id.netamount_text);
        gstRateLabel = findViewById(R.id.gstrate_text);
        gstAmountLabel = findViewById(R.id.gstamount_text);
        finalAmountLabel = findViewById(R.id.finalamount_text);
        igstLabel = findViewById(R.id.igst_text);
        cgstLabel = findViewById(R.id.cgst_text);
        sgstLabel = findViewById(R.id.sgst_text);
        taxRateInput = findViewById(R.id.gstrateforcalcultion);




        listPriceLayout = findViewById(R.id.listprice_linearlayout);
        salePriceLayout= findViewById(R.id.saleprice_linearlayout);
        listPriceLabel = findViewById(R.id.listprice_text);
        salePriceCaption = findViewById(R.id.saleprice__text);
        discountPercentLabel = findViewById(R.id.disountper_text);
        // The in-layout keypad table. It is made visible below and may get new layout parameters
        // when a banner height is stored.
        keyboardTable = findViewById(R.id.all_number_button);

        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);


        // Every input turns off soft input on focus, so the caret can move between fields without
        // the system keyboard opening. amountInput takes focus first.
        amountInput.setShowSoftInputOnFocus(false);
        amountInput.requestFocus();
        discountInput.setShowSoftInputOnFocus(false);
        additionalDiscountInput.setShowSoftInputOnFocus(false);
        taxRateInput.setShowSoftInputOnFocus(false);
        amountInput2.setShowSoftInputOnFocus(false);
        discountInput2.setShowSoftInputOnFocus(false);
        amountInput3.setShowSoftInputOnFocus(false);
        discountInput3.setShowSoftInputOnFocus(false);

        keyboardTable.setVisibility(View.VISIBLE);
        amountInput.requestFocus();

        preferences = this.getSharedPreferences("userdata", 0);
        // The favourite slots fall back to 233 and 198 when their keys are missing. The star is
        // filled if the stored activity number equals either slot.
        this.selectedActivityNumber = preferences.getInt("activity_number_selected_st", 0);
        this.firstFavouriteNumber = preferences.getInt("1_favourite_button_st", 233);
        if (firstFavouriteNumber == selectedActivityNumber || preferences.getInt("2_favourite_button_st", 198) == selectedActivityNumber
        ) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        // Purchasers always get 0 padding. Others are padded only when a nonzero height was stored
        // earlier.
        boolean alreadysub = preferences.getBoolean("alreadypurchased_st", false);
        if (alreadysub) {
            bannerHeight = 0;
        } else if (!alreadysub) {
            bannerHeight = preferences.getFloat("banner_height_st", 0);
            if (bannerHeight != 0) {
                // The top padding is the stored height rounded to whole pixels. For example, 131.6
                // becomes 132.
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);

                TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT
                );
                tableLayoutParams.weight = 1.15f;
                // 5 dp is converted to pixels for the current density. At 2.625, 13.125 truncates
                // to 13 px, used for the left, right and bottom margins.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                tableLayoutParams.setMargins(padding, 0, padding, padding);
                keyboardTable.setLayoutParams(tableLayoutParams);
            }
        }


        // Formatting, day/night and theme values must be set before applyThemeColors runs, since
        // it is called right after with these fields in place.
        this.commaAllowed = preferences.getBoolean("commaallow_st", true);
        this.formatMode = preferences.getInt("numberformat_st",1);
        this.dayMode = preferences.getBoolean("dayornight_st", false);
        this.themeColorIndex = preferences.getInt("theme_color_store_st",   2);
        applyThemeColors();

        this.buttonSoundEnabled =preferences.getBoolean("buttonsound_st",   true);
        this.buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
        // The last discount, second discount and tax rate reappear in their inputs. A missing key
        // gives an empty field.
        this.lastDiscountValue =preferences.getString("olddiscount_st","");
        discountInput.setText(lastDiscountValue);
        String old2ndDis = preferences.getString("sceondolddiscount_st", "");
        additionalDiscountInput.setText(old2ndDis);
        String oldStr1 = preferences.getString("oldtaxrate_st", "");
        taxRateInput.setText(oldStr1);


        // When shown, the IGST, CGST and SGST rows appear and the final amount hint is cleared.
        // When hidden, the rows are GONE and the hint invites a tap.
        this.igstVisible = preferences.getBoolean("igst_visible_st",false);
        if (igstVisible) {
            finalAmountResult.setHint("");
            igstRow.setVisibility(View.VISIBLE);
            cgstRow.setVisibility(View.VISIBLE);
            sgstRow.setVisibility(View.VISIBLE);
        } else if (!igstVisible) {
            finalAmountResult.setHint("Click for IGST");
            igstRow.setVisibility(View.GONE);
            cgstRow.setVisibility(View.GONE);
            sgstRow.setVisibility(View.GONE);
        }

        this.secondDiscountVisible = preferences.getBoolean("seconddiscount_visible_st", false);
        // The button label shows the action it offers: "- 2ⁿᵈ" while the row is visible, "+ 2ⁿᵈ"
        // while it is hidden.
        if (secondDiscountVisible) {
            secondDiscountRow.setVisibility(View.VISIBLE);
            secondDiscountButton.setText("- 2ⁿᵈ");
        } else if (!secondDiscountVisible) {
            secondDiscountRow.setVisibility(View.GONE);
            secondDiscountButton.setText("+ 2ⁿᵈ");
        }

        preferences.getInt("totalappuse_st", 1);
        preferences.getBoolean("reviewdone_st", false);
        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            preferences.getInt("upgpro_st", 2);
        }
        // The list-price and discount blocks start hidden whatever the saved state.
        listPriceLayout.setVisibility(View.GONE);
        discountLayout.setVisibility(View.GONE);



        // Each input gets its own FinaBillingFocusListener holding this activity and a distinct
        // code: 2 for the tax rate, and 5 through 11 for the amount and discount inputs in field
        // order.
        taxRateInput.setOnTouchListener(new FinaBillingFocusListener(this,2));

        amountInput.setOnTouchListener(new FinaBillingFocusListener(this,5));

        discountInput.setOnTouchListener(new FinaBillingFocusListener(this,6));

        additionalDiscountInput.setOnTouchListener(new FinaBillingFocusListener(this,7));

        amountInput2.setOnTouchListener(new FinaBillingFocusListener(this,8));

        discountInput2.setOnTouchListener(new FinaBillingFocusListener(this,9));

        amountInput3.setOnTouchListener(new FinaBillingFocusListener(this,10));

        discountInput3.setOnTouchListener(new FinaBillingFocusListener(this,11));

        preferences = this.getSharedPreferences("userdata", 0);
        // This editor is passed to the tip dialog's ClickDispatcher along with the counter array.
        SharedPreferences.Editor editor = preferences.edit();




        // bottom tip dialog, shown while its counter is at most 1
        int[] tipShownCount = new int[1];
        // The count is held in a one-element array, so ClickDispatcher, given the same array,
        // works on the value read here. A missing key gives 0.
        tipShownCount[0] = preferences.getInt("bottom_tip_0_count_st", 0);
        // Shown when the count is 0 or 1, so at most two openings display the tip before a higher
        // stored count stops it.
        if (tipShownCount[0] <= 1) {
            // A new Dialog local to this block; it does not replace the dialog field.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            TextView bottomHeaderText = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomSubText = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomFooterText = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomExtraText = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bottomTipsText = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottomButton = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottomButton.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomTitleText = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bottomTipsTopText = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip line is hidden, and only the lower tip text is used.
            bottomTipsTopText.setVisibility(View.GONE);
            ImageView bottomImage1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottomImage2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bottomImage3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bottomImage4 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView bottomScrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottomLinearLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);

            // Uses tabTints entries, so applyThemeColors must already have run by this point.
            bottomButton.setBackgroundTintList(tabTints[1]);
            View[] views = {
                    dialog.findViewById(R.id.welcome_view_0),
                    dialog.findViewById(R.id.welcome_view_1),
                    dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3),
                    dialog.findViewById(R.id.welcome_view_4)
            };

            for (View views1 : views) {
                views1.setBackgroundTintList(tabTints[2]);
            }
            // Day mode uses black text on the theme_white backgrounds. Night mode uses white text
            // on the theme_black ones, with the same views coloured in both branches.
            if (dayMode) {
                ColorStateList colorStateList = ActivityHelpers.billingDiscountColorStates(Fina_Billing_Discount.this, R.color.black);
                int textColor = getResources().getColor(R.color.black);
                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomTitleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomTipsText, textColor);
                bottomTitleText.setTextColor(textColor);
                bottomTipsText.setTextColor(textColor);
                bottomHeaderText.setTextColor(textColor);
                bottomSubText.setTextColor(textColor);
                bottomFooterText.setTextColor(textColor);
                bottomExtraText.setTextColor(textColor);
                // In day mode the button gets the black colour-state list only when tabStates[0]
                // is true.
                if (tabStates[0]) {
                    bottomButton.setTextColor(colorStateList);
                }
            } else {
                ColorStateList colorStateList = ActivityHelpers.billingDiscountColorStates(Fina_Billing_Discount.this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor = getResources().getColor(R.color.white);
                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomTitleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomTipsText, textColor);
                bottomTitleText.setTextColor(textColor);
                bottomTipsText.setTextColor(textColor);
                bottomHeaderText.setTextColor(textColor);
                bottomSubText.setTextColor(textColor);
                bottomFooterText.setTextColor(textColor);
                bottomExtraText.setTextColor(textColor);
                // In night mode the condition is reversed: the white colour-state list is applied
                // only when tabStates[0] is false.
                if (!tabStates[0]) {
                    bottomButton.setTextColor(colorStateList);
                }
            }
            // The texts come from tip strings 26 to 30, and the title from tip string 1.
            bottomTipsText.setText(getResources().getString(R.string.tip_text_26));
            bottomHeaderText.setText(getResources().getString(R.string.tip_text_27));
            bottomSubText.setText(getResources().getString(R.string.tip_text_28));
            bottomFooterText.setText(getResources().getString(R.string.tip_text_29));
            bottomExtraText.setText(getResources().getString(R.string.tip_text_30));
            bottomImage1.setImageResource(R.drawable.tip_image_textture_0);
            bottomImage2.setImageResource(R.drawable.tip_image_textture_1);
            bottomImage3.setImageResource(R.drawable.tip_image_textture_2);
            bottomImage4.setImageResource(R.drawable.tip_image_textture_3);
            bottomTitleText.setText(getResources().getString(R.string.tip_text_1));
            // The button click goes to a ClickDispatcher with code 23, which holds the dialog,
            // counter array and editor. The layout params returned by the helpers then get the
            // slide animation style.
            CalcHelpers.setDialogBackground(0, CalcHelpers.showWithButton(bottomButton, new ClickDispatcher(Fina_Billing_Discount.this, dialog, tipShownCount, editor, 23), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Handler handler1 = new Handler(Looper.getMainLooper());
            Runnable onBackPressedRunnable1 = new ShareTask(Fina_Billing_Discount.this,bottomScrollView,3);
            // One second after onCreate, a ShareTask with code 3 runs on the main thread with the
            // dialog's scroll view.
            handler1.postDelayed(onBackPressedRunnable1, 1000);
        }

        // Runs last, after every view, listener and dialog above is in place. This activity is
        // passed both directly and inside i0_2 with true and 24.
        k().a(this, new i0_2(this, true,24));
    }

}
