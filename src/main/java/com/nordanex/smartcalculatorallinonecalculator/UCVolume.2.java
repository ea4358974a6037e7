package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.UiHelper;
import helpers.VolumeTouchListener;

public class UCVolume extends BaseActivity {

  /**
   * Slots 1 and 2 hold the theme's two accent tints, filled from themeIndex. Slot 0 is the neutral
   * key tint, assigned only in day mode and only read in the day branch.
   */
  public final ColorStateList[] Pressed_ButtonColor_3 = new ColorStateList[3];
  /**
   * Holds color resource ids, not resolved colors. This method fills only slots 1 and 2.
   */
  public final int[] Not_Pressed_ButtonColor_3 = new int[3];
  public Button actionButton1;
  public Button actionButton2;
  public Button actionButton3;
  public Button actionButton4;
  public Button actionButton5;
  public Button actionButton6;
  public Button actionButton7;
  public Button actionButton8;
  public Button actionButton9;
  public Button actionButton10;
  public Button actionButton11;
  public Button actionButton12;
  public Button actionButton13;
  public Button actionButton14;
  public Button pt01Button;
  public Button pt02Button;
  public RelativeLayout rootLayout;
  public TableLayout tableLayout;
  public ScrollView scrollView;
  public TextView cubicMeterText;
  public TextView labelOne;
  public TextView labelTwo;
  public TextView cubicCentimeterText;
  public TextView cubicInchText;
  public TextView cubicFootText;
  public TextView cubicYardText;
  public TextView eightParaText;
  public TextView imperialGallonText;
  public TextView labelSeventeen;
  public TextView elevationParaText;
  public TextView fourteenParaText;
  /**
   * Read by every branch of applyTheme, so set it before calling that method.
   */
  public boolean dayMode = true;
  /**
   * Only 0 to 59 match a case. Any other value leaves accent slots 1 and 2 as they were, which is
   * null on a first call, and leaves colorFlags unchanged.
   */
  public int themeIndex = 0;
  // [0]: accent buttons need dark text, [1]: secondary accent needs dark text
  public final boolean[] colorFlags = {true, true};
  public TextView fifteenParaText;
  public TextView labelFive;
  public TextView labelSix;
  public TextView labelNine;
  public TextView labelTen;
  public SharedPreferences prefs;
  /**
   * Replaced in applyTheme by the stored value, which falls back to 50 when the key is absent.
   */
  public int animationDuration = 50;
  /**
   * Replaced in applyTheme by the stored value. That fallback is 0.9, not this initial 0.85.
   */
  public float scaleDownValue = 0.85f;

  /**
   * Applies the selected theme to this screen: accent tints, system bars, keypad, labels and touch
   * handlers. It calls findViewById and dereferences rootLayout, tableLayout, scrollView, the text
   * and action button fields and prefs, so it must run after the layout is set and those fields
   * are assigned, or it throws a NullPointerException. dayMode and themeIndex must also be set
   * first, because every step below branches on them. colorFlags are only ever cleared here and
   * never set back to true, so a second call with another theme keeps any flag an earlier call
   * cleared.
   */
  public final void applyTheme() {
    // Builds the pressed-state tint lists for the two accent slots. Cases must stay in step with
    // the id switch and the preload switch below, which use the same theme numbering.
    switch (themeIndex) {

      case 0:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_0_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_0_2);

        break;

      case 1:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_1_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_1_2);

        break;

      case 2:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_2_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_2_2);

        break;

      case 3:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_3_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_3_2);

        break;

      case 4:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_4_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_4_2);

        break;

      case 5:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_5_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_5_2);

        break;

      case 6:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_6_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_6_2);

        break;

      case 7:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_7_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_7_2);

        break;

      case 8:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_8_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_8_2);

        break;

      case 9:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_9_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_9_2);

        break;

      case 10:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_10_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_10_2);

        break;

      case 11:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_11_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_11_2);

        break;

      case 12:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_12_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_12_2);

        break;

      case 13:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_13_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_13_2);

        break;

      case 14:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_14_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_14_2);

        break;

      case 15:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_15_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_15_2);

        break;

      case 16:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_16_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_16_2);

        break;

      case 17:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_17_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_17_2);

        break;

      case 18:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_18_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_18_2);

        break;

      case 19:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_19_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_19_2);

        break;

      case 20:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_20_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_20_2);

        break;

      case 21:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_21_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_21_2);

        break;

      case 22:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_22_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_22_2);

        break;

      case 23:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_23_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_23_2);

        break;

      case 24:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_24_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_24_2);

        break;


      case 25:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_25_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_25_2);

        break;

      case 26:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_26_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_26_2);

        break;

      case 27:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_27_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_27_2);

        break;

      case 28:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_28_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_28_2);

        break;

      case 29:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_29_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_29_2);

        break;

      case 30:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_30_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_30_2);

        break;

      case 31:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_31_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_31_2);

        break;

      case 32:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_32_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_32_2);

        break;

      case 33:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_33_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_33_2);

        break;

      case 34:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_34_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_34_2);

        break;

      case 35:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_35_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_35_2);

        break;

      case 36:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_36_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_36_2);

        break;

      case 37:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_37_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_37_2);

        break;

      case 38:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_38_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_38_2);

        break;

      case 39:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_39_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_39_2);

        break;

      case 40:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_40_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_40_2);

        break;

      case 41:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_41_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_41_2);

        break;

      case 42:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_42_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_42_2);

        break;

      case 43:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_43_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_43_2);

        break;

      case 44:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_44_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_44_2);

        break;

      case 45:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_45_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_45_2);

        break;

      case 46:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_46_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_46_2);

        break;

      case 47:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_47_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_47_2);

        break;

      case 48:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_48_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_48_2);

        break;

      case 49:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_49_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_49_2);


        break;

      case 50:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_50_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_50_2);

        break;

      case 51:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_51_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_51_2);

        break;


      case 52:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_52_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_52_2);

        break;

      case 53:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_53_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_53_2);

        break;

      case 54:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_54_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_54_2);

        break;

      case 55:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_55_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_55_2);

        break;


      case 56:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_56_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_56_2);

        break;

      case 57:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_57_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_57_2);


        break;

      case 58:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_58_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_58_2);

        break;

      case 59:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_59_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_59_2);

        break;

    }

    // Records raw resource ids for the accent slots and clears colorFlags per theme and mode. A
    // theme with no if block keeps both flags true in both modes. For example, theme 12 in day
    // mode clears flag 0 only, and in night mode clears flag 1 only.
    switch (themeIndex) {

      case 0:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_0_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_0_2;

        break;

      case 1:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_1_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_1_2;

        break;

      case 2:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_2_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_2_2;

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 3:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_3_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_3_2;

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 4:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_4_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_4_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 5:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_5_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_5_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 6:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_6_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_6_2;

        break;

      case 7:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_7_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_7_2;

        break;

      case 8:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_8_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_8_2;

        break;

      case 9:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_9_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_9_2;

        break;

      case 10:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_10_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_10_2;

        break;

      case 11:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_11_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_11_2;

        break;

      case 12:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_12_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_12_2;

        if (dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 13:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_13_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_13_2;

        if (dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 14:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_14_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_14_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 15:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_15_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_15_2;

        if (dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 16:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_16_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_16_2;


        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 17:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_17_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_17_2;


        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 18:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_18_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_18_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 19:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_19_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_19_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 20:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_20_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_20_2;


        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 21:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_21_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_21_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 22:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_22_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_22_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 23:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_23_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_23_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 24:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_24_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_24_2;


        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;


      case 25:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_25_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_25_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 26:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_26_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_26_2;

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 27:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_27_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_27_2;

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 28:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_28_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_28_2;

        break;

      case 29:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_29_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_29_2;

        break;

      case 30:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_30_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_30_2;

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 31:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_31_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_31_2;

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 32:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_32_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_32_2;

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 33:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_33_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_33_2;

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 34:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_34_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_34_2;

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 35:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_35_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_35_2;

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 36:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_36_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_36_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 37:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_37_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_37_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 38:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_38_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_38_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 39:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_39_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_39_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 40:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_40_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_40_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 41:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_41_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_41_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 42:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_42_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_42_2;

        break;

      case 43:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_43_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_43_2;

        break;

      case 44:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_44_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_44_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 45:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_45_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_45_2;

        if (!dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 46:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_46_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_46_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 47:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_47_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_47_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 48:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_48_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_48_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 49:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_49_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_49_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 50:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_50_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_50_2;

        break;

      case 51:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_51_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_51_2;

        break;

      case 52:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_52_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_52_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 53:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_53_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_53_2;

        if (!dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 54:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_54_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_54_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 55:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_55_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_55_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;


      case 56:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_56_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_56_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 57:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_57_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_57_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 58:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_58_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_58_2;

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 59:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_59_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_59_2;

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

    }

    // Clears the same flags as the switch above for each theme. Clearing is idempotent, so running
    // both gives the same result as running one. A flag cleared in either switch still ends false,
    // so restoring a theme's flag to true means editing both switches.
    switch (themeIndex) {

      case 0:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_0_1, R.color.theme_color_0_2);

        break;

      case 1:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);

        break;

      case 2:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 3:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 4:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 5:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 6:

        getResources().getColor(R.color.theme_color_6_1);
        getResources().getColor(R.color.theme_color_6_2);

        break;

      case 7:

        getResources().getColor(R.color.theme_color_7_1);
        getResources().getColor(R.color.theme_color_7_2);

        break;

      case 8:

        getResources().getColor(R.color.theme_color_8_1);
        getResources().getColor(R.color.theme_color_8_2);

        break;

      case 9:

        getResources().getColor(R.color.theme_color_9_1);
        getResources().getColor(R.color.theme_color_9_2);

        break;

      case 10:

        getResources().getColor(R.color.theme_color_10_1);
        getResources().getColor(R.color.theme_color_10_2);

        break;

      case 11:

        getResources().getColor(R.color.theme_color_11_1);
        getResources().getColor(R.color.theme_color_11_2);

        break;

      case 12:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);

        if (dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 13:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);

        if (dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;


      case 14:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 15:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);

        if (dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 16:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);


        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 17:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);


        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 18:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 19:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;


      case 20:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 21:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 22:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 23:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 24:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;


      case 25:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 26:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 27:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 28:

        getResources().getColor(R.color.theme_color_28_1);
        getResources().getColor(R.color.theme_color_28_2);

        break;

      case 29:

        getResources().getColor(R.color.theme_color_29_1);
        getResources().getColor(R.color.theme_color_29_2);

        break;

      case 30:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 31:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 32:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 33:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 34:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 35:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 36:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 37:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 38:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 39:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 40:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 41:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 42:

        getResources().getColor(R.color.theme_color_42_1);
        getResources().getColor(R.color.theme_color_42_2);

        break;

      case 43:

        getResources().getColor(R.color.theme_color_43_1);
        getResources().getColor(R.color.theme_color_43_2);

        break;

      case 44:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 45:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);

        if (!dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 46:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 47:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 48:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 49:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 50:

        getResources().getColor(R.color.theme_color_50_1);
        getResources().getColor(R.color.theme_color_50_2);

        break;

      case 51:

        getResources().getColor(R.color.theme_color_51_1);
        getResources().getColor(R.color.theme_color_51_2);

        break;

      case 52:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 53:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);

        if (!dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 54:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 55:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;


      case 56:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 57:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 58:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 59:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

    }

    // Resolved black, used as the text color on accent keys, the title and neutral keys.
    int greColor = getResources().getColor(R.color.black);
    // Black tint list, applied as the keyboard image's icon tint when flag 1 calls for dark
    // content.
    ColorStateList gen = UiHelper.volumeColorState(this, R.color.black);
    ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

    // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26 (O), so the whole bar setup is
    // gated there. The status bar flag alone would work from API 23.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      Window window = getWindow();
      View decorView = window.getDecorView();

      getResources().getColor(R.color.theme_black_0);
      int barColor;

      // Dark system bar icons in day mode, light ones otherwise
      if (dayMode) {

        // OR-ing into the current visibility keeps any other system UI flags already set on the
        // decor view.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        {
          decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        barColor = getResources().getColor(R.color.theme_white_0);

      } else {

        // Both light flags are cleared explicitly, so a light-bar state set earlier does not carry
        // into night mode.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        // Night mode bars use theme_black_1, not the theme_black_0 resolved above.
        barColor = getResources().getColor(R.color.theme_black_1);

      }

      pt0.r(window, Integer.MIN_VALUE, barColor, barColor);

    }

    // Nineteen keypad keys, indices 0 to 18. The loops below index them with fixed bounds of 19.
    // If the layout lacks any of these ids, findViewById returns null and those loops throw.
    Button[] buttons = new Button[]{findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11), findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15), findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18)};
    // Three top bar images, matched by the fixed bound of 3 in the loops below.
    ImageView[] imageViews = new ImageView[]{findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
    ImageView[] keyboardImg = new ImageView[]{findViewById(R.id.keyboard_image_0)};

    TableRow enterTextTableRow = findViewById(R.id.enter_text_table_row);
    EditText enterText = findViewById(R.id.enterText);
    TextView quntityText = findViewById(R.id.quntity_text);
    TextView titleTextView = findViewById(R.id.title_non_text_0);

    // The title takes accent slot 1 in both modes, so it is tinted before the day and night split.
    titleTextView.setBackgroundTintList(Pressed_ButtonColor_3[1]);

    if (dayMode) {

      // The neutral tint exists only in day mode. The night branch never touches neutral keys, so
      // they keep their layout styling.
      Pressed_ButtonColor_3[0] = UiHelper.volumeColorState(this, R.color.theme_white_1);

      // Keys 7, 8, 12, 13, 17 and 18 take accent slot 1, key 3 takes accent slot 2, and every
      // other key gets the neutral tint with black text.
      for (int j = 0; j < 19; j++) {

        if (j == 7 || j == 8 || j == 12 || j == 13 || j == 17 || j == 18 || j == 19) {

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[1]);

          // In day mode, a true flag 0 means black text on the slot 1 keys and on the title. For
          // example, theme 2 in day mode keeps flag 0, so these turn black. Theme 14 in day mode
          // clears it, so they keep their layout text color.
          if (colorFlags[0]) {

            buttons[j].setTextColor(greColor);
            titleTextView.setTextColor(greColor);
          }

        } else if (j == 3) {

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[2]);

          // Flag 1 governs text on key 3, which sits on accent slot 2.
          if (colorFlags[1]) {
            buttons[j].setTextColor(greColor);

          }

        } else {

          buttons[j].setTextColor(greColor);

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[0]);
        }
      }

      // The keyboard image shares accent slot 2 with key 3, so flag 1 also decides whether its
      // icon is tinted black.
      keyboardImg[0].setBackgroundTintList(Pressed_ButtonColor_3[2]);

      if (colorFlags[1]) {
        keyboardImg[0].setImageTintList(gen);
      }

      // The containers use theme_white_0. The input field uses theme_white_1, the same resource as
      // the neutral keys, so both read as one surface.
      rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
      tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
      scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
      enterText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
      enterText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
      enterText.setTextColor(greColor);
      CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quntityText, greColor);

      // Top bar icons get black glyphs on the container background color in day mode only.
      for (int j = 0; j < 3; j++) {

        imageViews[j].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        imageViews[j].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
      }

    } else {

      // The night branch styles only the accent keys, key 3 and the keyboard image. Neutral keys,
      // containers, the input field and top bar icons keep their layout colors.
      for (int j = 0; j < 19; j++) {

        if (j == 7 || j == 8 || j == 12 || j == 13 || j == 17 || j == 18 || j == 19) {

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[1]);

          // The test is inverted from the day branch: in night mode a false flag means black text.
          // For example, theme 16 in night mode clears both flags, so the slot 1 keys, the title,
          // key 3 and the keyboard icon all turn black. Theme 0 in night mode keeps both flags
          // true, so none of them change.
          if (!colorFlags[0]) {

            buttons[j].setTextColor(greColor);
            titleTextView.setTextColor(greColor);
          }

        } else if (j == 3) {

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[2]);

          // Same inverted rule for key 3 on accent slot 2.
          if (!colorFlags[1]) {
            buttons[j].setTextColor(greColor);

          }
        }
      }

      keyboardImg[0].setBackgroundTintList(Pressed_ButtonColor_3[2]);

      // The inverted rule also applies to the keyboard image icon tint.
      if (!colorFlags[1]) {
        keyboardImg[0].setImageTintList(gen);
      }
    }

    // Result labels and action buttons are recolored only in day mode. In night mode they keep the
    // colors defined in the layout.
    if (dayMode) {

      cubicMeterText.setTextColor(getResources().getColor(R.color.black));
      labelNine.setTextColor(getResources().getColor(R.color.black));


      labelTen.setTextColor(getResources().getColor(R.color.black));
      cubicCentimeterText.setTextColor(getResources().getColor(R.color.black));
      cubicInchText.setTextColor(getResources().getColor(R.color.black));

      cubicFootText.setTextColor(getResources().getColor(R.color.black));
      cubicYardText.setTextColor(getResources().getColor(R.color.black));
      eightParaText.setTextColor(getResources().getColor(R.color.black));
      imperialGallonText.setTextColor(getResources().getColor(R.color.black));
      labelSeventeen.setTextColor(getResources().getColor(R.color.black));
      elevationParaText.setTextColor(getResources().getColor(R.color.black));

      labelOne.setTextColor(getResources().getColor(R.color.black));
      labelTwo.setTextColor(getResources().getColor(R.color.black));
      fourteenParaText.setTextColor(getResources().getColor(R.color.black));
      fifteenParaText.setTextColor(getResources().getColor(R.color.black));
      labelFive.setTextColor(getResources().getColor(R.color.black));
      labelSix.setTextColor(getResources().getColor(R.color.black));

      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton1);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton2);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton3);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton4);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton5);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton6);

      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton7);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton8);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton9);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton10);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton11);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton12);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton13);

      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton14);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, pt01Button);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, pt02Button);
    }

    // Runs after all the text colors above are set, so any color it sets on these views takes
    // precedence.
    applySelectedPara();

    // Both values are read before the touch listeners below are attached. The fallbacks apply only
    // when the keys are absent from prefs.
    scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
    animationDuration = prefs.getInt("scale_animation_speed_st", 50);

    // Every keypad key gets a listener with argument 0. The bound of 19 must match the buttons
    // array length.
    for (int i = 0; i < 19; i++) {

      buttons[i].setOnTouchListener(new VolumeTouchListener(this, 0));
    }

    // The keyboard image gets argument 1, the top bar images argument 2 and the para buttons
    // argument 3, one value per view group.
    keyboardImg[0].setOnTouchListener(new VolumeTouchListener(this, 1));

    for (int k = 0; k < 3; k++) {

      imageViews[k].setOnTouchListener(new VolumeTouchListener(this, 2));
    }

    // Seventeen para buttons. The loop bound of 17 below must match this array, and a missing id
    // yields null and a NullPointerException when the listener is attached.
    Button[] buttons1 = new Button[]{findViewById(R.id.b_one_para), findViewById(R.id.b_two_para), findViewById(R.id.b_three_para), findViewById(R.id.b_four_para), findViewById(R.id.b_five_para), findViewById(R.id.b_six_para), findViewById(R.id.b_seven_para), findViewById(R.id.b_eight_para), findViewById(R.id.b_nine_para), findViewById(R.id.b_ten_para), findViewById(R.id.b_elevation_para), findViewById(R.id.b_tvelev_para), findViewById(R.id.b_thirteen_para), findViewById(R.id.b_forteen_para), findViewById(R.id.b_fifteen_para), findViewById(R.id.b_sixteen_para), findViewById(R.id.b_sevnteen_para)};

    for (int k = 0; k < 17; k++) {

      buttons1[k].setOnTouchListener(new VolumeTouchListener(this, 3));
    }
  }

}
