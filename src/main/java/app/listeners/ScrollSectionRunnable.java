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
 * modes 3 to 19 and every mode from 20 to 26 call refreshViews. Even modes 4 to 18 scroll to a
 * section. Mode 27 hides the popup, mode 28 does nothing, and any other value starts the reveal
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
                this_.contentLayout.addView(view_construction);

                // Activity-level findViewById finds these views only after addView, so the lookups
                // must come after it. This section owns itemLayouts 15 to 26 and itemTexts 30 to
                // 53. Other sections fill other slots, so the ranges must stay apart.
                this_.itemLayouts[15] = this_.findViewById(R.id.layout_15);
                this_.itemLayouts[16] = this_.findViewById(R.id.layout_16);
                this_.itemLayouts[17] = this_.findViewById(R.id.layout_17);
                this_.itemLayouts[18] = this_.findViewById(R.id.layout_18);
                this_.itemLayouts[19] = this_.findViewById(R.id.layout_19);
                this_.itemLayouts[20] = this_.findViewById(R.id.layout_20);
                this_.itemLayouts[21] = this_.findViewById(R.id.layout_21);
                this_.itemLayouts[22] = this_.findViewById(R.id.layout_22);
                this_.itemLayouts[23] = this_.findViewById(R.id.layout_23);
                this_.itemLayouts[24] = this_.findViewById(R.id.layout_24);
                this_.itemLayouts[25] = this_.findViewById(R.id.layout_25);
                this_.itemLayouts[26] = this_.findViewById(R.id.layout_26);

                this_.itemTexts[30] = this_.findViewById(R.id.text_30);
                this_.itemTexts[31] = this_.findViewById(R.id.text_31);
                this_.itemTexts[32] = this_.findViewById(R.id.text_32);
                this_.itemTexts[33] = this_.findViewById(R.id.text_33);
                this_.itemTexts[34] = this_.findViewById(R.id.text_34);
                this_.itemTexts[35] = this_.findViewById(R.id.text_35);
                this_.itemTexts[36] = this_.findViewById(R.id.text_36);
                this_.itemTexts[37] = this_.findViewById(R.id.text_37);
                this_.itemTexts[38] = this_.findViewById(R.id.text_38);
                this_.itemTexts[39] = this_.findViewById(R.id.text_39);
                this_.itemTexts[40] = this_.findViewById(R.id.text_40);
                this_.itemTexts[41] = this_.findViewById(R.id.text_41);
                this_.itemTexts[42] = this_.findViewById(R.id.text_42);
                this_.itemTexts[43] = this_.findViewById(R.id.text_43);
                this_.itemTexts[44] = this_.findViewById(R.id.text_44);
                this_.itemTexts[45] = this_.findViewById(R.id.text_45);
                this_.itemTexts[46] = this_.findViewById(R.id.text_46);
                this_.itemTexts[47] = this_.findViewById(R.id.text_47);
                this_.itemTexts[48] = this_.findViewById(R.id.text_48);
                this_.itemTexts[49] = this_.findViewById(R.id.text_49);
                this_.itemTexts[50] = this_.findViewById(R.id.text_50);
                this_.itemTexts[51] = this_.findViewById(R.id.text_51);
                this_.itemTexts[52] = this_.findViewById(R.id.text_52);
                this_.itemTexts[53] = this_.findViewById(R.id.text_53);

                LinearLayout concreteListLayout = this_.findViewById(R.id.concrete_test_list_layout);

                // The layout loop covers exactly slots 15 to 26. The text loop starts at 29, one
                // slot below those filled here, so itemTexts[29] must already be set or
                // setTextColor throws.
                if (this_.whiteTheme) {
                    int foreground_theme_color_night = this_.getResources().getColor(R.color.black);
                    ColorStateList textThemeColor = ColorStateList.valueOf(this_.getResources().getColor(R.color.black));
                    ColorStateList backgroundColorType0Theme = ColorStateList.valueOf(this_.getResources().getColor(R.color.theme_white_0));
                    ColorStateList backgroundColorType1Theme = ColorStateList.valueOf(this_.getResources().getColor(R.color.theme_white_1));

                    // Layout
                    for (int i = 15; i < 27; i++) {
                        this_.itemLayouts[i].setBackgroundTintList(backgroundColorType1Theme);
                    }

                    // Text
                    for (int i = 29; i < 54; i++) {
                        this_.itemTexts[i].setTextColor(foreground_theme_color_night);
                    }

                }

                // The reveal starts only after the section is added and recoloured, so the
                // animation shows the finished views.
                this_.revealView.setVisibility(LinearLayout.VISIBLE);
                this_.revealView.startAnimation(this_.revealAnimation);
                break;
            case 1:
                MainActivity this_1 = activity;
                // Same null-parent inflate as mode 0. The add_finance views exist only after
                // addView, so every lookup below must follow it.
                View view_finance = this_1.getLayoutInflater().inflate(R.layout.add_finance, null, false);
                this_1.contentLayout.addView(view_finance);

                // The eight list layouts are kept in activity fields, so other activity code can
                // reach them after this runs.
                this_1.compareListLayout = this_1.findViewById(R.id.compare_list_layout);
                this_1.emiListLayout = this_1.findViewById(R.id.emi_list_layout);
                this_1.compoundListLayout = this_1.findViewById(R.id.compound_list_layout);
                this_1.rdListLayout = this_1.findViewById(R.id.rd_list_layout);
                this_1.cagrListLayout = this_1.findViewById(R.id.cagr_list_layout);
                this_1.sipListLayout = this_1.findViewById(R.id.sip_list_layout);
                this_1.roiListLayout = this_1.findViewById(R.id.roi_list_layout);
                this_1.simpleInterestListLayout = this_1.findViewById(R.id.simple_interest_list_layout);

                // This section owns itemLayouts 27 to 47 and itemTexts 54 to 95. Both meet the
                // construction ranges without overlapping them.
                this_1.itemLayouts[27] = this_1.findViewById(R.id.layout_27);
                this_1.itemLayouts[28] = this_1.findViewById(R.id.layout_28);
                this_1.itemLayouts[29] = this_1.findViewById(R.id.layout_29);
                this_1.itemLayouts[30] = this_1.findViewById(R.id.layout_30);
                this_1.itemLayouts[31] = this_1.findViewById(R.id.layout_31);
                this_1.itemLayouts[32] = this_1.findViewById(R.id.layout_32);
                this_1.itemLayouts[33] = this_1.findViewById(R.id.layout_33);
                this_1.itemLayouts[34] = this_1.findViewById(R.id.layout_34);
                this_1.itemLayouts[35] = this_1.findViewById(R.id.layout_35);
                this_1.itemLayouts[36] = this_1.findViewById(R.id.layout_36);
                this_1.itemLayouts[37] = this_1.findViewById(R.id.layout_37);
                this_1.itemLayouts[38] = this_1.findViewById(R.id.layout_38);
                this_1.itemLayouts[39] = this_1.findViewById(R.id.layout_39);
                this_1.itemLayouts[40] = this_1.findViewById(R.id.layout_40);
                this_1.itemLayouts[41] = this_1.findViewById(R.id.layout_41);
                this_1.itemLayouts[42] = this_1.findViewById(R.id.layout_42);
                this_1.itemLayouts[43] = this_1.findViewById(R.id.layout_43);
                this_1.itemLayouts[44] = this_1.findViewById(R.id.layout_44);
                this_1.itemLayouts[45] = this_1.findViewById(R.id.layout_45);
                this_1.itemLayouts[46] = this_1.findViewById(R.id.layout_46);
                this_1.itemLayouts[47] = this_1.findViewById(R.id.layout_47);

                this_1.itemTexts[54] = this_1.findViewById(R.id.text_54);
                this_1.itemTexts[55] = this_1.findViewById(R.id.text_55);
                this_1.itemTexts[56] = this_1.findViewById(R.id.text_56);
                this_1.itemTexts[57] = this_1.findViewById(R.id.text_57);
                this_1.itemTexts[58] = this_1.findViewById(R.id.text_58);
                this_1.itemTexts[59] = this_1.findViewById(R.id.text_59);
                this_1.itemTexts[60] = this_1.findViewById(R.id.text_60);
                this_1.itemTexts[61] = this_1.findViewById(R.id.text_61);
                this_1.itemTexts[62] = this_1.findViewById(R.id.text_62);
                this_1.itemTexts[63] = this_1.findViewById(R.id.text_63);
                this_1.itemTexts[64] = this_1.findViewById(R.id.text_64);
                this_1.itemTexts[65] = this_1.findViewById(R.id.text_65);
                this_1.itemTexts[66] = this_1.findViewById(R.id.text_66);
                this_1.itemTexts[67] = this_1.findViewById(R.id.text_67);
                this_1.itemTexts[68] = this_1.findViewById(R.id.text_68);
                this_1.itemTexts[69] = this_1.findViewById(R.id.text_69);
                this_1.itemTexts[70] = this_1.findViewById(R.id.text_70);
                this_1.itemTexts[71] = this_1.findViewById(R.id.text_71);
                this_1.itemTexts[72] = this_1.findViewById(R.id.text_72);
                this_1.itemTexts[73] = this_1.findViewById(R.id.text_73);
                this_1.itemTexts[74] = this_1.findViewById(R.id.text_74);
                this_1.itemTexts[75] = this_1.findViewById(R.id.text_75);
                this_1.itemTexts[76] = this_1.findViewById(R.id.text_76);
                this_1.itemTexts[77] = this_1.findViewById(R.id.text_77);
                this_1.itemTexts[78] = this_1.findViewById(R.id.text_78);
                this_1.itemTexts[79] = this_1.findViewById(R.id.text_79);
                this_1.itemTexts[80] = this_1.findViewById(R.id.text_80);
                this_1.itemTexts[81] = this_1.findViewById(R.id.text_81);
                this_1.itemTexts[82] = this_1.findViewById(R.id.text_82);
                this_1.itemTexts[83] = this_1.findViewById(R.id.text_83);
                this_1.itemTexts[84] = this_1.findViewById(R.id.text_84);
                this_1.itemTexts[85] = this_1.findViewById(R.id.text_85);
                this_1.itemTexts[86] = this_1.findViewById(R.id.text_86);
                this_1.itemTexts[87] = this_1.findViewById(R.id.text_87);
                this_1.itemTexts[88] = this_1.findViewById(R.id.text_88);
                this_1.itemTexts[89] = this_1.findViewById(R.id.text_89);
                this_1.itemTexts[90] = this_1.findViewById(R.id.text_90);
                this_1.itemTexts[91] = this_1.findViewById(R.id.text_91);
                this_1.itemTexts[92] = this_1.findViewById(R.id.text_92);
                this_1.itemTexts[93] = this_1.findViewById(R.id.text_93);
                this_1.itemTexts[94] = this_1.findViewById(R.id.text_94);
                this_1.itemTexts[95] = this_1.findViewById(R.id.text_95);

                // White theme colors
                if (this_1.whiteTheme) {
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
                        this_1.itemLayouts[i].setBackgroundTintList(backgroundColorType1Theme2);
                    }

                    // Text
                    for (int i = 54; i < 96; i++) {
                        this_1.itemTexts[i].setTextColor(foreground_theme_color_night3);
                    }

                }
                break;
            case 2:
                MainActivity this_2 = activity;
                View view_tools = this_2.getLayoutInflater().inflate(R.layout.add_tools, null, false);
                this_2.contentLayout.addView(view_tools);

                // This section owns itemLayouts 48 to 50 and itemTexts 96 to 101.
                this_2.itemLayouts[48] = this_2.findViewById(R.id.layout_48);
                this_2.itemLayouts[49] = this_2.findViewById(R.id.layout_49);
                this_2.itemLayouts[50] = this_2.findViewById(R.id.layout_50);

                this_2.itemTexts[96] = this_2.findViewById(R.id.text_96);
                this_2.itemTexts[97] = this_2.findViewById(R.id.text_97);
                this_2.itemTexts[98] = this_2.findViewById(R.id.text_98);
                this_2.itemTexts[99] = this_2.findViewById(R.id.text_99);
                this_2.itemTexts[100] = this_2.findViewById(R.id.text_100);
                this_2.itemTexts[101] = this_2.findViewById(R.id.text_101);

                // White theme colors
                if (this_2.whiteTheme) {
                    int foreground_theme_color_night4 = this_2.getResources().getColor(R.color.black);
                    ColorStateList textThemeColor4 = ColorStateList.valueOf(this_2.getResources().getColor(R.color.black));
                    ColorStateList backgroundColorType1Theme2 = ColorStateList.valueOf(this_2.getResources().getColor(R.color.theme_white_1));

                    TextView titleTextViewType1 = this_2.findViewById(R.id.title_text_3);

                    // Calculator Title
                    titleTextViewType1.setTextColor(foreground_theme_color_night4);
                    titleTextViewType1.setBackgroundTintList(backgroundColorType1Theme2);

                    // Layout
                    for (int i = 48; i < 51; i++) {
                        this_2.itemLayouts[i].setBackgroundTintList(backgroundColorType1Theme2);
                    }

                    // Text
                    for (int i = 96; i < 102; i++) {
                        this_2.itemTexts[i].setTextColor(foreground_theme_color_night4);
                    }

                }

                // Layout Click
                for (int i = 0; i < this_2.itemLayouts.length; i++) {
                    this_2.itemLayouts[i].setOnTouchListener(new androidx.appcompat.widget.m2_2(2, this));
                }
                break;
            case 3:
                activity.refreshViews();
                break;
            case 4:
                // Even modes map to sections as follows: 4 seventh, 6 eighth, 8 sixth, 10 fifth,
                // 12 fourth, 14 third, 16 second, 18 first. With one value, ofInt animates from
                // the current scrollY to the target. Duration comes from scrolling_speed_st and
                // defaults to 500 ms.
                ObjectAnimator.ofInt(activity.scrollView, "scrollY", new int[]{activity.seventhSection.getTop()}).setDuration(activity.preferences.getInt("scrolling_speed_st", 500)).start();
                break;
            case 5:
                activity.refreshViews();
                break;
            case 6:
                // getTop is read when the runnable runs. A section that has not yet been laid out
                // reports 0, and the scroll then goes to the top.
                ObjectAnimator.ofInt(activity.scrollView, "scrollY", new int[]{activity.eighthSection.getTop()}).setDuration(activity.preferences.getInt("scrolling_speed_st", 500)).start();
                break;
            case 7:
                activity.refreshViews();
                break;
            case 8:
                ObjectAnimator.ofInt(activity.scrollView, "scrollY", new int[]{activity.sixthSection.getTop()}).setDuration(activity.preferences.getInt("scrolling_speed_st", 500)).start();
                break;
            case 9:
                activity.refreshViews();
                break;
            case 10:
                ObjectAnimator.ofInt(activity.scrollView, "scrollY", new int[]{activity.fifthSection.getTop()}).setDuration(activity.preferences.getInt("scrolling_speed_st", 500)).start();
                break;
            case 11:
                activity.refreshViews();
                break;
            case 12:
                ObjectAnimator.ofInt(activity.scrollView, "scrollY", new int[]{activity.fourthSection.getTop()}).setDuration(activity.preferences.getInt("scrolling_speed_st", 500)).start();
                break;
            case 13:
                activity.refreshViews();
                break;
            case 14:
                ObjectAnimator.ofInt(activity.scrollView, "scrollY", new int[]{activity.thirdSection.getTop()}).setDuration(activity.preferences.getInt("scrolling_speed_st", 500)).start();
                break;
            case 15:
                activity.refreshViews();
                break;
            case 16:
                ObjectAnimator.ofInt(activity.scrollView, "scrollY", new int[]{activity.secondSection.getTop()}).setDuration(activity.preferences.getInt("scrolling_speed_st", 500)).start();
                break;
            case 17:
                activity.refreshViews();
                break;
            case 18:
                ObjectAnimator.ofInt(activity.scrollView, "scrollY", new int[]{activity.firstSection.getTop()}).setDuration(activity.preferences.getInt("scrolling_speed_st", 500)).start();
                break;
            case 19:
                activity.refreshViews();
                break;
            case 20:
                activity.refreshViews();
                break;
            case 21:
                activity.refreshViews();
                break;
            case 22:
                activity.refreshViews();
                break;
            case 23:
                activity.refreshViews();
                break;
            case 24:
                activity.refreshViews();
                break;
            case 25:
                activity.refreshViews();
                break;
            case 26:
                activity.refreshViews();
                break;
            case 27:
                MainActivity this_23 = activity;
                // isShown is true only if popupView and all its ancestors are visible. So
                // hidePopup runs only when the popup is really on screen, and popupShown holds the
                // state seen here.
                this_23.popupShown = this_23.popupView.isShown();
                if (this_23.popupShown) {
                    this_23.hidePopup();
                }
                break;
            case 28:
                // Mode 28 is a deliberate no-op.
                break;
            default:
                // Every mode above 28, and every negative mode, ends here and only replays the
                // reveal animation.
                activity.revealView.setVisibility(LinearLayout.VISIBLE);
                activity.revealView.startAnimation(activity.revealAnimation);
                break;
        }
    }
}
