/*
 * Performs one UI step on a MainActivity, chosen by the mode fixed at construction. The section
 * modes each inflate a layout into addUnitLayout. Each stores that layout's views into the
 * activity's shared buttonLayouts and textViews arrays at its own index range, and recolors them
 * when isLightTheme is set. Mode 2 then walks the whole buttonLayouts array, so it relies on the
 * slots written by the other section modes. The remaining modes work only through fields and
 * methods already on the activity: scroll targets, the theme refresh, the banner check and
 * adContainer.
 */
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
    /**
     * Fixed for the life of the object, so a caller needs a separate instance for each step it
     * wants to post.
     */
    public final int mode;
    /**
     * Every branch reads and writes this activity's views. Android views may only be changed on
     * the main thread, so run must execute there.
     */
    public final MainActivity activity;

    public ScrollSectionRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes are plain int constants with no range check. A negative value or one above 28
        // falls through to default.
        switch (mode) {
            case 0:
                // Inflating with a null root and attachToRoot false returns the layout's root view
                // unattached, and addView then places it in addUnitLayout. The add has to happen
                // before the findViewById calls below, because activity.findViewById only searches
                // views already in the activity's hierarchy.
                View view_construction = activity.getLayoutInflater().inflate(R.layout.add_construction, null, false);
                activity.addUnitLayout.addView(view_construction);

                // This section owns slots 15 to 26 of buttonLayouts and 30 to 53 of textViews. The
                // other section modes write other ranges, so these indices must not overlap
                // theirs. An id missing from the layout leaves its slot null, and the theme loops
                // and mode 2 would then dereference that null.
                activity.buttonLayouts[15] = activity.findViewById(R.id.layout_15);
                activity.buttonLayouts[16] = activity.findViewById(R.id.layout_16);
                activity.buttonLayouts[17] = activity.findViewById(R.id.layout_17);
                activity.buttonLayouts[18] = activity.findViewById(R.id.layout_18);
                activity.buttonLayouts[19] = activity.findViewById(R.id.layout_19);
                activity.buttonLayouts[20] = activity.findViewById(R.id.layout_20);
                activity.buttonLayouts[21] = activity.findViewById(R.id.layout_21);
                activity.buttonLayouts[22] = activity.findViewById(R.id.layout_22);
                activity.buttonLayouts[23] = activity.findViewById(R.id.layout_23);
                activity.buttonLayouts[24] = activity.findViewById(R.id.layout_24);
                activity.buttonLayouts[25] = activity.findViewById(R.id.layout_25);
                activity.buttonLayouts[26] = activity.findViewById(R.id.layout_26);

                activity.textViews[30] = activity.findViewById(R.id.text_30);
                activity.textViews[31] = activity.findViewById(R.id.text_31);
                activity.textViews[32] = activity.findViewById(R.id.text_32);
                activity.textViews[33] = activity.findViewById(R.id.text_33);
                activity.textViews[34] = activity.findViewById(R.id.text_34);
                activity.textViews[35] = activity.findViewById(R.id.text_35);
                activity.textViews[36] = activity.findViewById(R.id.text_36);
                activity.textViews[37] = activity.findViewById(R.id.text_37);
                activity.textViews[38] = activity.findViewById(R.id.text_38);
                activity.textViews[39] = activity.findViewById(R.id.text_39);
                activity.textViews[40] = activity.findViewById(R.id.text_40);
                activity.textViews[41] = activity.findViewById(R.id.text_41);
                activity.textViews[42] = activity.findViewById(R.id.text_42);
                activity.textViews[43] = activity.findViewById(R.id.text_43);
                activity.textViews[44] = activity.findViewById(R.id.text_44);
                activity.textViews[45] = activity.findViewById(R.id.text_45);
                activity.textViews[46] = activity.findViewById(R.id.text_46);
                activity.textViews[47] = activity.findViewById(R.id.text_47);
                activity.textViews[48] = activity.findViewById(R.id.text_48);
                activity.textViews[49] = activity.findViewById(R.id.text_49);
                activity.textViews[50] = activity.findViewById(R.id.text_50);
                activity.textViews[51] = activity.findViewById(R.id.text_51);
                activity.textViews[52] = activity.findViewById(R.id.text_52);
                activity.textViews[53] = activity.findViewById(R.id.text_53);

                LinearLayout concreteListLayout = activity.findViewById(R.id.concrete_test_list_layout);

                // Recoloring runs only for the light theme. Otherwise nothing in this branch
                // changes the colors the inflated views got from their layout.
                if (activity.isLightTheme) {
                    // getColor turns the resource into a packed ARGB int. ColorStateList.valueOf
                    // wraps that single color for every state, which is the form
                    // setBackgroundTintList takes.
                    int foreground_theme_color_night = activity.getResources().getColor(R.color.black);
                    ColorStateList textThemeColor = ColorStateList.valueOf(activity.getResources().getColor(R.color.black));
                    ColorStateList backgroundColorType0Theme = ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_0));
                    ColorStateList backgroundColorType1Theme = ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_1));

                    // Layout
                    for (int i = 15; i < 27; i++) {
                        // The bound 27 is exclusive, so this loop tints slots 15 through 26,
                        // exactly the twelve layouts filled above.
                        activity.buttonLayouts[i].setBackgroundTintList(backgroundColorType1Theme);
                    }

                    // Text
                    for (int i = 29; i < 54; i++) {
                        activity.textViews[i].setTextColor(foreground_theme_color_night);
                    }

                }

                // setVisibility runs before startAnimation so the container is drawn while the
                // slide-up animation plays. The default branch ends the same way.
                activity.adContainer.setVisibility(LinearLayout.VISIBLE);
                activity.adContainer.startAnimation(activity.floatingButtonsSlideUpAnimation);
                break;
            case 1:
                // This branch keeps the same inflate, add and then find order as mode 0, using the
                // add_finance layout.
                View view_finance = activity.getLayoutInflater().inflate(R.layout.add_finance, null, false);
                activity.addUnitLayout.addView(view_finance);

                // Each field receives the container with the id on its line. Code that later reads
                // these fields gets whatever view is found here, so changing an id changes what
                // those fields hold.
                activity.sectionLayout9 = activity.findViewById(R.id.compare_list_layout);
                activity.emiListLayout = activity.findViewById(R.id.emi_list_layout);
                activity.dateLayout = activity.findViewById(R.id.compound_list_layout);
                activity.converterLayout = activity.findViewById(R.id.rd_list_layout);
                activity.bmiLayout = activity.findViewById(R.id.cagr_list_layout);
                activity.currencyLayout = activity.findViewById(R.id.sip_list_layout);
                activity.roiContainer = activity.findViewById(R.id.roi_list_layout);
                activity.percentLayout = activity.findViewById(R.id.simple_interest_list_layout);

                // These slots continue straight on from mode 0's ranges: 27 to 47 holds twenty-one
                // layouts and 54 to 95 holds forty-two text views.
                activity.buttonLayouts[27] = activity.findViewById(R.id.layout_27);
                activity.buttonLayouts[28] = activity.findViewById(R.id.layout_28);
                activity.buttonLayouts[29] = activity.findViewById(R.id.layout_29);
                activity.buttonLayouts[30] = activity.findViewById(R.id.layout_30);
                activity.buttonLayouts[31] = activity.findViewById(R.id.layout_31);
                activity.buttonLayouts[32] = activity.findViewById(R.id.layout_32);
                activity.buttonLayouts[33] = activity.findViewById(R.id.layout_33);
                activity.buttonLayouts[34] = activity.findViewById(R.id.layout_34);
                activity.buttonLayouts[35] = activity.findViewById(R.id.layout_35);
                activity.buttonLayouts[36] = activity.findViewById(R.id.layout_36);
                activity.buttonLayouts[37] = activity.findViewById(R.id.layout_37);
                activity.buttonLayouts[38] = activity.findViewById(R.id.layout_38);
                activity.buttonLayouts[39] = activity.findViewById(R.id.layout_39);
                activity.buttonLayouts[40] = activity.findViewById(R.id.layout_40);
                activity.buttonLayouts[41] = activity.findViewById(R.id.layout_41);
                activity.buttonLayouts[42] = activity.findViewById(R.id.layout_42);
                activity.buttonLayouts[43] = activity.findViewById(R.id.layout_43);
                activity.buttonLayouts[44] = activity.findViewById(R.id.layout_44);
                activity.buttonLayouts[45] = activity.findViewById(R.id.layout_45);
                activity.buttonLayouts[46] = activity.findViewById(R.id.layout_46);
                activity.buttonLayouts[47] = activity.findViewById(R.id.layout_47);

                activity.textViews[54] = activity.findViewById(R.id.text_54);
                activity.textViews[55] = activity.findViewById(R.id.text_55);
                activity.textViews[56] = activity.findViewById(R.id.text_56);
                activity.textViews[57] = activity.findViewById(R.id.text_57);
                activity.textViews[58] = activity.findViewById(R.id.text_58);
                activity.textViews[59] = activity.findViewById(R.id.text_59);
                activity.textViews[60] = activity.findViewById(R.id.text_60);
                activity.textViews[61] = activity.findViewById(R.id.text_61);
                activity.textViews[62] = activity.findViewById(R.id.text_62);
                activity.textViews[63] = activity.findViewById(R.id.text_63);
                activity.textViews[64] = activity.findViewById(R.id.text_64);
                activity.textViews[65] = activity.findViewById(R.id.text_65);
                activity.textViews[66] = activity.findViewById(R.id.text_66);
                activity.textViews[67] = activity.findViewById(R.id.text_67);
                activity.textViews[68] = activity.findViewById(R.id.text_68);
                activity.textViews[69] = activity.findViewById(R.id.text_69);
                activity.textViews[70] = activity.findViewById(R.id.text_70);
                activity.textViews[71] = activity.findViewById(R.id.text_71);
                activity.textViews[72] = activity.findViewById(R.id.text_72);
                activity.textViews[73] = activity.findViewById(R.id.text_73);
                activity.textViews[74] = activity.findViewById(R.id.text_74);
                activity.textViews[75] = activity.findViewById(R.id.text_75);
                activity.textViews[76] = activity.findViewById(R.id.text_76);
                activity.textViews[77] = activity.findViewById(R.id.text_77);
                activity.textViews[78] = activity.findViewById(R.id.text_78);
                activity.textViews[79] = activity.findViewById(R.id.text_79);
                activity.textViews[80] = activity.findViewById(R.id.text_80);
                activity.textViews[81] = activity.findViewById(R.id.text_81);
                activity.textViews[82] = activity.findViewById(R.id.text_82);
                activity.textViews[83] = activity.findViewById(R.id.text_83);
                activity.textViews[84] = activity.findViewById(R.id.text_84);
                activity.textViews[85] = activity.findViewById(R.id.text_85);
                activity.textViews[86] = activity.findViewById(R.id.text_86);
                activity.textViews[87] = activity.findViewById(R.id.text_87);
                activity.textViews[88] = activity.findViewById(R.id.text_88);
                activity.textViews[89] = activity.findViewById(R.id.text_89);
                activity.textViews[90] = activity.findViewById(R.id.text_90);
                activity.textViews[91] = activity.findViewById(R.id.text_91);
                activity.textViews[92] = activity.findViewById(R.id.text_92);
                activity.textViews[93] = activity.findViewById(R.id.text_93);
                activity.textViews[94] = activity.findViewById(R.id.text_94);
                activity.textViews[95] = activity.findViewById(R.id.text_95);

                // White theme colors
                if (activity.isLightTheme) {
                    int foreground_theme_color_night3 = activity.getResources().getColor(R.color.black);
                    ColorStateList textThemeColor3 = ColorStateList.valueOf(activity.getResources().getColor(R.color.black));
                    ColorStateList backgroundColorType1Theme2 = ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_1));

                    // The two titles are looked up only inside the light-theme branch, because
                    // nothing else here touches them.
                    TextView titleTextViewType1 = activity.findViewById(R.id.title_text_1);
                    TextView titleTextViewType2 = activity.findViewById(R.id.title_text_2);

                    // Calculator Title
                    titleTextViewType1.setTextColor(foreground_theme_color_night3);
                    titleTextViewType1.setBackgroundTintList(backgroundColorType1Theme2);
                    titleTextViewType2.setTextColor(foreground_theme_color_night3);
                    titleTextViewType2.setBackgroundTintList(backgroundColorType1Theme2);

                    // Layout
                    for (int i = 27; i < 48; i++) {
                        // The exclusive bounds 48 and 96 make these loops cover exactly slots 27
                        // to 47 and 54 to 95, the ones filled above.
                        activity.buttonLayouts[i].setBackgroundTintList(backgroundColorType1Theme2);
                    }

                    // Text
                    for (int i = 54; i < 96; i++) {
                        activity.textViews[i].setTextColor(foreground_theme_color_night3);
                    }

                }
                break;
            case 2:
                // Same inflate-before-find order as the other sections, this time with add_tools.
                View view_tools = activity.getLayoutInflater().inflate(R.layout.add_tools, null, false);
                activity.addUnitLayout.addView(view_tools);

                // Slots 48 to 50 and 96 to 101 continue the ranges. Index 50 is the highest
                // buttonLayouts slot that any mode in this class fills.
                activity.buttonLayouts[48] = activity.findViewById(R.id.layout_48);
                activity.buttonLayouts[49] = activity.findViewById(R.id.layout_49);
                activity.buttonLayouts[50] = activity.findViewById(R.id.layout_50);

                activity.textViews[96] = activity.findViewById(R.id.text_96);
                activity.textViews[97] = activity.findViewById(R.id.text_97);
                activity.textViews[98] = activity.findViewById(R.id.text_98);
                activity.textViews[99] = activity.findViewById(R.id.text_99);
                activity.textViews[100] = activity.findViewById(R.id.text_100);
                activity.textViews[101] = activity.findViewById(R.id.text_101);

                // White theme colors
                if (activity.isLightTheme) {
                    int foreground_theme_color_night4 = activity.getResources().getColor(R.color.black);
                    ColorStateList textThemeColor4 = ColorStateList.valueOf(activity.getResources().getColor(R.color.black));
                    ColorStateList backgroundColorType1Theme2 = ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_1));

                    TextView titleTextViewType1 = activity.findViewById(R.id.title_text_3);

                    // Calculator Title
                    titleTextViewType1.setTextColor(foreground_theme_color_night4);
                    titleTextViewType1.setBackgroundTintList(backgroundColorType1Theme2);

                    // Layout
                    for (int i = 48; i < 51; i++) {
                        // Exclusive bounds again: layouts 48 to 50 and text views 96 to 101.
                        activity.buttonLayouts[i].setBackgroundTintList(backgroundColorType1Theme2);
                    }

                    // Text
                    for (int i = 96; i < 102; i++) {
                        activity.textViews[i].setTextColor(foreground_theme_color_night4);
                    }

                }

                // Layout Click
                for (int i = 0; i < activity.buttonLayouts.length; i++) {
                    // This loop walks the entire buttonLayouts array, not just this section's
                    // slots, so every slot from 0 to length minus 1 must already hold a view. That
                    // means modes 0 and 1 must have run, and the slots below 15 must have been
                    // filled elsewhere. Calling setOnTouchListener on a null slot throws
                    // NullPointerException. Each slot gets its own MainActivityTouchListener built
                    // with mode 2.
                    activity.buttonLayouts[i].setOnTouchListener(new MainActivityTouchListener(activity, 2));
                }
                break;
            case 3:
                // The odd modes from 3 to 19 and every mode from 20 to 26 make this same call.
                // Those numbers are interchangeable as far as this class is concerned.
                activity.applyThemeToDirtySections();
                break;
            case 4:
                // ofInt with a single value animates scrollY from the scroll view's current
                // position to the section's top. The duration comes from the scrolling_speed_st
                // preference and defaults to 500 ms. getTop is measured from the section's parent
                // and stays 0 until the section is laid out, in which case the scroll goes to the
                // top. Example: with a top of 1200 and no saved preference, the view scrolls from
                // its current position to 1200 over 500 ms.
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.converterContainer.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 5:
                activity.applyThemeToDirtySections();
                break;
            case 6:
                // The even modes 4 to 18 differ only in which section's top they scroll to; this
                // one targets areaContainer.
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
                // The target here is the activity's container field. The same rule holds: a
                // section that has not been laid out yet gives a target of 0.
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
                // This is the last scroll mode. Because the stored value is a duration in
                // milliseconds, a larger scrolling_speed_st means a slower scroll.
                ObjectAnimator.ofInt(activity.buttonConstructionScrollView, "scrollY", new int[]{activity.constantsLayout.getTop()}).setDuration(activity.prefs.getInt("scrolling_speed_st", 500)).start();
                break;
            case 19:
                activity.applyThemeToDirtySections();
                break;
            case 20:
                // Modes 20 to 26 repeat the theme refresh used by the odd modes above.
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
                // isShown is true only if rootLayout and all its ancestors are visible. So
                // initAds runs only when the screen is really shown, and bannerVisible holds the
                // state seen here.
                activity.bannerVisible = activity.rootLayout.isShown();
                if (activity.bannerVisible) {
                    activity.initAds();
                }
                break;
            // Mode 28 changes nothing, so posting it has no effect on the activity.
            case 28:
                break;
            default:
                // Any unlisted mode only reveals adContainer with the slide-up animation. This is
                // the same ending as mode 0, but without adding a section.
                activity.adContainer.setVisibility(LinearLayout.VISIBLE);
                activity.adContainer.startAnimation(activity.floatingButtonsSlideUpAnimation);
                break;
        }
    }
}
