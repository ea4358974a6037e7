package app.listeners;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Runs one action on a MainActivity, chosen by mode. Modes 0 to 2 add and theme a section. Odd
 * modes 3 to 19 and every mode from 20 to 26 call applyThemeToDirtySections. Even modes 4 to 18
 * scroll to a section. Mode 27 runs initAds again while the screen is shown, mode 28 does nothing, and any other value starts the reveal
 * animation.
 */
public final class ScrollSectionRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public ScrollSectionRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity this_ = activity;
                // Because the parent is null, the layout_ attributes on the root of
                // add_construction are ignored. contentLayout supplies default layout params when
                // the view is added.
                View view_construction = this_.getLayoutInflater().inflate(R.layout.add_construction, null, false);
                this_.addUnitLayout.addView(view_construction);

                // Activity-level findViewById finds these views only after addView, so the lookups
                // must come after it. This section owns itemLayouts 15 to 26 and itemTexts 30 to
                // 53. Other sections fill other slots, so the ranges must stay apart.
                this_.buttonLayouts[15] = this_.findViewById(R.id.layout_15);
                this_.buttonLayouts[16] = this_.findViewById(R.id.layout_16);
                this_.buttonLayouts[17] = this_.findViewById(R.id.layout_17);
                this_.buttonLayouts[18] = this_.findViewById(R.id.layout_18);
                this_.buttonLayouts[19] = this_.findViewById(R.id.layout_19);
                this_.buttonLayouts[20] = this_.findViewById(R.id.layout_20);
                this_.buttonLayouts[21] = this_.findViewById(R.id.layout_21);
                this_.buttonLayouts[22] = this_.findViewById(R.id.layout_22);
                this_.buttonLayouts[23] = this_.findViewById(R.id.layout_23);
                this_.buttonLayouts[24] = this_.findViewById(R.id.layout_24);
                this_.buttonLayouts[25] = this_.findViewById(R.id.layout_25);
                this_.buttonLayouts[26] = this_.findViewById(R.id.layout_26);

                this_.textViews[30] = this_.findViewById(R.id.text_30);
                this_.textViews[31] = this_.findViewById(R.id.text_31);
                this_.textViews[32] = this_.findViewById(R.id.text_32);
                this_.textViews[33] = this_.findViewById(R.id.text_33);
                this_.textViews[34] = this_.findViewById(R.id.text_34);
                this_.textViews[35] = this_.findViewById(R.id.text_35);
                this_.textViews[36] = this_.findViewById(R.id.text_36);
                this_.textViews[37] = this_.findViewById(R.id.text_37);
                this_.textViews[38] = this_.findViewById(R.id.text_38);
                this_.textViews[39] = this_.findViewById(R.id.text_39);
                this_.textViews[40] = this_.findViewById(R.id.text_40);
                this_.textViews[41] = this_.findViewById(R.id.text_41);
                this_.textViews[42] = this_.findViewById(R.id.text_42);
                this_.textViews[43] = this_.findViewById(R.id.text_43);
                this_.textViews[44] = this_.findViewById(R.id.text_44);
                this_.textViews[45] = this_.findViewById(R.id.text_45);
                this_.textViews[46] = this_.findViewById(R.id.text_46);
                this_.textViews[47] = this_.findViewById(R.id.text_47);
                this_.textViews[48] = this_.findViewById(R.id.text_48);
                this_.textViews[49] = this_.findViewById(R.id.text_49);
                this_.textViews[50] = this_.findViewById(R.id.text_50);
                this_.textViews[51] = this_.findViewById(R.id.text_51);
                this_.textViews[52] = this_.findViewById(R.id.text_52);
                this_.textViews[53] = this_.findViewById(R.id.text_53);

                LinearLayout concreteListLayout = this_.findViewById(R.id.concrete_test_list_layout);

                // The layout loop covers exactly slots 15 to 26. The text loop starts at 29, one
                // slot below those filled here, so itemTexts[29] must already be set or
                // setTextColor throws.
                if (this_.isLightTheme) {
                    int foreground_theme_color_night = this_.getResources().getColor(R.color.black);
                    ColorStateList textThemeColor = ColorStateList.valueOf(this_.getResources().getColor(R.color.black));
                    ColorStateList backgroundColorType0Theme = ColorStateList.valueOf(this_.getResources().getColor(R.color.theme_white_0));
                    ColorStateList backgroundColorType1Theme = ColorStateList.valueOf(this_.getResources().getColor(R.color.theme_white_1));

                    // Layout
                    for (int i = 15; i < 27; i++) {
                        this_.buttonLayouts[i].setBackgroundTintList(backgroundColorType1Theme);
                    }

                    // Text
                    for (int i = 29; i < 54; i++) {
                        this_.textViews[i].setTextColor(foreground_theme_color_night);
                    }

                }

                // The reveal starts only after the section is added and recoloured, so the
                // animation shows the finished views.
                this_.adContainer.setVisibility(LinearLayout.VISIBLE);
                this_.adContainer.startAnimation(this_.floatingButtonsSlideUpAnimation);
                break;
            case 1:
                MainActivity this_1 = activity;
                // Same null-parent inflate as mode 0. The add_finance views exist only after
                // addView, so every lookup below must follow it.
                View view_finance = this_1.getLayoutInflater().inflate(R.layout.add_finance, null, false);
                this_1.addUnitLayout.addView(view_finance);

                // The eight list layouts are kept in activity fields, so other activity code can
                // reach them after this runs.
                this_1.sectionLayout9 = this_1.findViewById(R.id.compare_list_layout);
                this_1.emiListLayout = this_1.findViewById(R.id.emi_list_layout);
                this_1.dateLayout = this_1.findViewById(R.id.compound_list_layout);
                this_1.converterLayout = this_1.findViewById(R.id.rd_list_layout);
                this_1.bmiLayout = this_1.findViewById(R.id.cagr_list_layout);
                this_1.currencyLayout = this_1.findViewById(R.id.sip_list_layout);
                this_1.roiContainer = this_1.findViewById(R.id.roi_list_layout);
                this_1.percentLayout = this_1.findViewById(R.id.simple_interest_list_layout);

                // This section owns itemLayouts 27 to 47 and itemTexts 54 to 95. Both meet the
                // construction ranges without overlapping them.
                this_1.buttonLayouts[27] = this_1.findViewById(R.id.layout_27);
                this_1.buttonLayouts[28] = this_1.findViewById(R.id.layout_28);
                this_1.buttonLayouts[29] = this_1.findViewById(R.id.layout_29);
                this_1.buttonLayouts[30] = this_1.findViewById(R.id.layout_30);
                this_1.buttonLayouts[31] = this_1.findViewById(R.id.layout_31);
                this_1.buttonLayouts[32] = this_1.findViewById(R.id.layout_32);
                this_1.buttonLayouts[33] = this_1.findViewById(R.id.layout_33);
                this_1.buttonLayouts[34] = this_1.findViewById(R.id.layout_34);
                this_1.buttonLayouts[35] = this_1.findViewById(R.id.layout_35);
                this_1.buttonLayouts[36] = this_1.findViewById(R.id.layout_36);
                this_1.buttonLayouts[37] = this_1.findViewById(R.id.layout_37);
                this_1.buttonLayouts[38] = this_1.findViewById(R.id.layout_38);
                this_1.buttonLayouts[39] = this_1.findViewById(R.id.layout_39);
                this_1.buttonLayouts[40] = this_1.findViewById(R.id.layout_40);
                this_1.buttonLayouts[41] = this_1.findViewById(R.id.layout_41);
                this_1.buttonLayouts[42] = this_1.findViewById(R.id.layout_42);
                this_1.buttonLayouts[43] = this_1.findViewById(R.id.layout_43);
                this_1.buttonLayouts[44] = this_1.findViewById(R.id.layout_44);
                this_1.buttonLayouts[45] = this_1.findViewById(R.id.layout_45);
                this_1.buttonLayouts[46] = this_1.findViewById(R.id.layout_46);
                this_1.buttonLayouts[47] = this_1.findViewById(R.id.layout_47);

                this_1.textViews[54] = this_1.findViewById(R.id.text_54);
                this_1.textViews[55] = this_1.findViewById(R.id.text_55);
                this_1.textViews[56] = this_1.findViewById(R.id.text_56);
                this_1.textViews[57] = this_1.findViewById(R.id.text_57);
                this_1.textViews[58] = this_1.findViewById(R.id.text_58);
                this_1.textViews[59] = this_1.findViewById(R.id.text_59);
                this_1.textViews[60] = this_1.findViewById(R.id.text_60);
                this_1.textViews[61] = this_1.findViewById(R.id.text_61);
                this_1.textViews[62] = this_1.findViewById(R.id.text_62);
                this_1.textViews[63] = this_1.findViewById(R.id.text_63);
                this_1.textViews[64] = this_1.findViewById(R.id.text_64);
                this_1.textViews[65] = this_1.findViewById(R.id.text_65);
                this_1.textViews[66] = this_1.findViewById(R.id.text_66);
                this_1.textViews[67] = this_1.findViewById(R.id.text_67);
                this_1.textViews[68] = this_1.findViewById(R.id.text_68);
                this_1.textViews[69] = this_1.findViewById(R.id.text_69);
                this_1.textViews[70] = this_1.findViewById(R.id.text_70);
                this_1.textViews[71] = this_1.findViewById(R.id.text_71);
                this_1.textViews[72] = this_1.findViewById(R.id.text_72);
                this_1.textViews[73] = this_1.findViewById(R.id.text_73);
                this_1.textViews[74] = this_1.findViewById(R.id.text_74);
                this_1.textViews[75] = this_1.findViewById(R.id.text_75);
                this_1.textViews[76] = this_1.findViewById(R.id.text_76);
                this_1.textViews[77] = this_1.findViewById(R.id.text_77);
                this_1.textViews[78] = this_1.findViewById(R.id.text_78);
                this_1.textViews[79] = this_1.findViewById(R.id.text_79);
                this_1.textViews[80] = this_1.findViewById(R.id.text_80);
                this_1.textViews[81] = this_1.findViewById(R.id.text_81);
                this_1.textViews[82] = this_1.findViewById(R.id.text_82);
                this_1.textViews[83] = this_1.findViewById(R.id.text_83);
                this_1.textViews[84] = this_1.findViewById(R.id.text_84);
                this_1.textViews[85] = this_1.findViewById(R.id.text_85);
                this_1.textViews[86] = this_1.findViewById(R.id.text_86);
                this_1.textViews[87] = this_1.findViewById(R.id.text_87);
                this_1.textViews[88] = this_1.findViewById(R.id.text_88);
                this_1.textViews[89] = this_1.findViewById(R.id.text_89);
                this_1.textViews[90] = this_1.findViewById(R.id.text_90);
                this_1.textViews[91] = this_1.findViewById(R.id.text_91);
                this_1.textViews[92] = this_1.findViewById(R.id.text_92);
                this_1.textViews[93] = this_1.findViewById(R.id.text_93);
                this_1.textViews[94] = this_1.findViewById(R.id.text_94);
                this_1.textViews[95] = this_1.findViewById(R.id.text_95);

                // White theme colors
                if (this_1.isLightTheme) {
                    int foreground_theme_color_night3 = this_1.getResources().getColor(R.color.black);
                    ColorStateList textThemeColor3 = ColorStateList.valueOf(this_1.getResources().getColor(R.color.black));
                    ColorStateList backgroundColorType1Theme2 = ColorStateList.valueOf(this_1.getResources().getColor(R.color.theme_white_1));

                    TextView titleTextViewType1 = this_1.findViewById(R.id.title_text_1);
                    TextView titleTextViewType2 = this_1.findViewById(R.id.title_text_2);

                    // Calculator Title
                    titleTextViewType1.setTextColor(foreground_theme_color_night3);
                    titleTextViewType1.setBackgroundTintList(backgroundColorType1Theme2);
                    titleTextViewType2.setTextColor(foreground_theme_color_night3);
                    titleTextViewType2.setBackgroundTintList(backgroundColorType1Theme2);

                    // Layout
                    for (int i = 27; i < 48; i++) {
                        this_1.buttonLayouts[i].setBackgroundTintList(backgroundColorType1Theme2);
                    }

                    // Text
                    for (int i = 54; i < 96; i++) {
                        this_1.textViews[i].setTextColor(foreground_theme_color_night3);
                    }

                }
                break;
            case 2:
                MainActivity this_2 = activity;
                View view_tools = this_2.getLayoutInflater().inflate(R.layout.add_tools, null, false);
                this_2.addUnitLayout.addView(view_tools);

                // This section owns itemLayouts 48 to 50 and itemTexts 96 to 101.
                this_2.buttonLayouts[48] = this_2.findViewById(R.id.layout_48);
                this_2.buttonLayouts[49] = this_2.findViewById(R.id.layout_49);
                this_2.buttonLayouts[50] = this_2.findViewById(R.id.layout_50);

                this_2.textViews[96] = this_2.findViewById(R.id.text_96);
                this_2.textViews[97] = this_2.findViewById(R.id.text_97);
                this_2.textViews[98] = this_2.findViewById(R.id.text_98);
                this_2.textViews[99] = this_2.findViewById(R.id.text_99);
                this_2.textViews[100] = this_2.findViewById(R.id.text_100);
                this_2.textViews[101] = this_2.findViewById(R.id.text_101);

                // White theme colors
                if (this_2.isLightTheme) {
                    int foreground_theme_color_night4 = this_2.getResources().getColor(R.color.black);
                    ColorStateList textThemeColor4 = ColorStateList.valueOf(this_2.getResources().getColor(R.color.black));
                    ColorStateList backgroundColorType1Theme2 = ColorStateList.valueOf(this_2.getResources().getColor(R.color.theme_white_1));

                    TextView titleTextViewType1 = this_2.findViewById(R.id.title_text_3);

                    // Calculator Title
                    titleTextViewType1.setTextColor(foreground_theme_color_night4);
                    titleTextViewType1.setBackgroundTintList(backgroundColorType1Theme2);

                    // Layout
                    for (int i = 48; i < 51; i++) {
                        this_2.buttonLayouts[i].setBackgroundTintList(backgroundColorType1Theme2);
                    }

                    // Text
                    for (int i = 96; i < 102; i++) {
                        this_2.textViews[i].setTextColor(foreground_theme_color_night4);
                    }

                }

                // Layout Click
                for (int i = 0; i < this_2.buttonLayouts.length; i++) {
                    this_2.buttonLayouts[i].setOnTouchListener(new MainActivityTouchListener(this_2, 2));
                }
                break;
            case 3:
                activity.applyThemeToDirtySections();
                break;
            case 4:
                // Even modes map to sections as follows: 4 seventh, 6 eighth, 8 sixth, 10 fifth,
                // 12 fourth, 14 third, 16 second, 18 first. With one value, ofInt animates from
                // the current scrollY to the target. Duration comes from scrolling_speed_st and
                // defaults to 500 ms.
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.converterContainer.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 5:
                activity.applyThemeToDirtySections();
                break;
            case 6:
                // getTop is read when the runnable runs. A section that has not yet been laid out
                // reports 0, and the scroll then goes to the top.
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.areaContainer.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 7:
                activity.applyThemeToDirtySections();
                break;
            case 8:
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.conversionLayout.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 9:
                activity.applyThemeToDirtySections();
                break;
            case 10:
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.fractionsLayout.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 11:
                activity.applyThemeToDirtySections();
                break;
            case 12:
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.container.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 13:
                activity.applyThemeToDirtySections();
                break;
            case 14:
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.fillingContainer.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 15:
                activity.applyThemeToDirtySections();
                break;
            case 16:
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.concreteLayout.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 17:
                activity.applyThemeToDirtySections();
                break;
            case 18:
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.constantsLayout.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 19:
                activity.applyThemeToDirtySections();
                break;
            case 20:
                activity.applyThemeToDirtySections();
                break;
            case 21:
                activity.applyThemeToDirtySections();
                break;
            case 22:
                activity.applyThemeToDirtySections();
                break;
            case 23:
                activity.applyThemeToDirtySections();
                break;
            case 24:
                activity.applyThemeToDirtySections();
                break;
            case 25:
                activity.applyThemeToDirtySections();
                break;
            case 26:
                activity.applyThemeToDirtySections();
                break;
            case 27:
                MainActivity this_23 = activity;
                // isShown is true only if rootLayout and all its ancestors are visible. So
                // initAds runs only when the screen is really shown, and bannerVisible holds the
                // state seen here.
                this_23.bannerVisible = this_23.rootLayout.isShown();
                if (this_23.bannerVisible) {
                    this_23.initAds();
                }
                break;
            case 28:
                // Mode 28 is a deliberate no-op.
                break;
            default:
                // Every mode above 28, and every negative mode, ends here and only replays the
                // reveal animation.
                activity.adContainer.setVisibility(LinearLayout.VISIBLE);
                activity.adContainer.startAnimation(activity.floatingButtonsSlideUpAnimation);
                break;
        }
    }
}
