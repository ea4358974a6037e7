package com.nordanex.smartcalculatorallinonecalculator;
import android.widget.ImageView;

import app.base.BaseActivity;

/**
 * Activity that fills the tool icon table and shows two of its entries in the bottom bar.
 */
public class MainActivity extends BaseActivity {

    // Drawable ids of the tool icons, indexed by tool number.
    public final Integer[] intCache = new Integer[254];

    // Tool numbers whose icons are shown in the bottom bar.
    public int accentRed = 233;
    /**
     * Both bottom-bar tool numbers must stay within 0..253, the bounds of intCache, or the lookup
     * in setupBottomBarImages throws ArrayIndexOutOfBoundsException. With the defaults, 233 shows
     * unit_converter_texture_7 and 198 shows emi_icon.
     */
    public int accentGreen = 198;


    /**
     * Fills every slot from 0 to 253, then sets the two bottom-bar icons from accentRed and
     * accentGreen. The icons reflect those fields only at the moment of the call, so changing a
     * field later has no visible effect until this method runs again. findViewById must find both
     * image views in the current content view, or the setImageResource calls throw
     * NullPointerException.
     */
    public final void setupBottomBarImages() {
        // The tool number is the array index. Many tools share one icon, so moving or dropping an
        // entry shifts which icon every later tool number gets.
        intCache[0] = R.drawable.compass_texture;
        intCache[1] = R.drawable.protractor_tool_texture;
        intCache[2] = R.drawable.area_square_texture;
        intCache[3] = R.drawable.area_rectangle_texture;
        intCache[4] = R.drawable.area_circle_texture;
        intCache[5] = R.drawable.area_trinagle_1_texture;
        intCache[6] = R.drawable.area_trinagle_2_texture;
        intCache[7] = R.drawable.area_veration_1_texture;
        intCache[8] = R.drawable.area_veration_2_texture;
        intCache[9] = R.drawable.area_veration_3_texture;
        intCache[10] = R.drawable.area_veration_4_texture;
        intCache[11] = R.drawable.area_veration_5_texture;
        intCache[12] = R.drawable.area_veration_6_texture;
        intCache[13] = R.drawable.area_veration_7_texture;
        intCache[14] = R.drawable.area_veration_8_texture;
        intCache[15] = R.drawable.area_veration_9_texture;
        intCache[16] = R.drawable.area_veration_10_texture;
        intCache[17] = R.drawable.area_veration_11_texture;
        intCache[18] = R.drawable.area_veration_12_texture;
        intCache[19] = R.drawable.area_veration_13_texture;
        intCache[20] = R.drawable.area_veration_14_texture;
        intCache[21] = R.drawable.area_veration_15_texture;
        intCache[22] = R.drawable.area_veration_16_texture;
        intCache[23] = R.drawable.area_veration_17_texture;
        intCache[24] = R.drawable.area_veration_18_texture;
        intCache[25] = R.drawable.area_veration_19_texture;
        intCache[26] = R.drawable.area_veration_20_texture;
        intCache[27] = R.drawable.area_veration_21_texture;
        intCache[28] = R.drawable.area_veration_22_texture;
        intCache[29] = R.drawable.area_veration_23_texture;
        intCache[30] = R.drawable.area_veration_24_texture;
        intCache[31] = R.drawable.area_veration_25_texture;
        intCache[32] = R.drawable.area_veration_26_texture;
        intCache[33] = R.drawable.area_veration_27_texture;
        intCache[34] = R.drawable.area_veration_28_texture;
        intCache[35] = R.drawable.area_veration_29_texture;
        intCache[36] = R.drawable.area_veration_30_texture;
        intCache[37] = R.drawable.area_veration_31_texture;
        intCache[38] = R.drawable.volume_veration_0_texture;
        intCache[39] = R.drawable.volume_veration_1_texture;
        intCache[40] = R.drawable.volume_veration_2_texture;
        intCache[41] = R.drawable.volume_veration_3_texture;
        intCache[42] = R.drawable.volume_veration_4_texture;
        intCache[43] = R.drawable.volume_veration_5_texture;
        intCache[44] = R.drawable.volume_veration_6_texture;
        intCache[45] = R.drawable.volume_veration_7_texture;
        intCache[46] = R.drawable.volume_veration_8_texture;
        intCache[47] = R.drawable.volume_veration_9_texture;
        intCache[48] = R.drawable.volume_veration_10_texture;
        intCache[49] = R.drawable.volume_veration_11_texture;
        intCache[50] = R.drawable.volume_veration_12_texture;
        intCache[51] = R.drawable.volume_veration_13_texture;
        intCache[52] = R.drawable.volume_veration_14_texture;
        intCache[53] = R.drawable.volume_veration_15_texture;
        intCache[54] = R.drawable.volume_veration_16_texture;
        intCache[55] = R.drawable.volume_veration_17_texture;
        intCache[56] = R.drawable.volume_veration_18_texture;
        intCache[57] = R.drawable.volume_veration_19_texture;
        intCache[58] = R.drawable.volume_veration_20_texture;
        intCache[59] = R.drawable.volume_veration_21_texture;
        intCache[60] = R.drawable.volume_veration_22_texture;
        intCache[61] = R.drawable.volume_veration_23_texture;
        intCache[62] = R.drawable.volume_veration_24_texture;
        intCache[63] = R.drawable.volume_veration_25_texture;
        intCache[64] = R.drawable.volume_veration_26_texture;
        intCache[65] = R.drawable.volume_veration_27_texture;
        intCache[66] = R.drawable.volume_veration_28_texture;
        intCache[67] = R.drawable.volume_veration_29_texture;
        intCache[68] = R.drawable.volume_veration_30_texture;
        intCache[69] = R.drawable.volume_veration_31_texture;
        intCache[70] = R.drawable.volume_veration_32_texture;
        intCache[71] = R.drawable.volume_veration_33_texture;
        intCache[72] = R.drawable.volume_veration_34_texture;
        intCache[73] = R.drawable.volume_veration_35_texture;
        intCache[74] = R.drawable.volume_veration_36_texture;
        intCache[75] = R.drawable.volume_veration_37_texture;
        intCache[76] = R.drawable.volume_veration_38_texture;
        intCache[77] = R.drawable.volume_veration_39_texture;
        intCache[78] = R.drawable.volume_veration_40_texture;
        intCache[79] = R.drawable.volume_veration_41_texture;
        intCache[80] = R.drawable.tank_volume_veration_0_texture;
        intCache[81] = R.drawable.tank_volume_veration_1_texture;
        intCache[82] = R.drawable.tank_volume_veration_2_texture;
        intCache[83] = R.drawable.tank_volume_veration_3_texture;
        intCache[84] = R.drawable.tank_volume_veration_4_texture;
        intCache[85] = R.drawable.tank_volume_veration_5_texture;
        intCache[86] = R.drawable.tank_volume_veration_6_texture;
        intCache[87] = R.drawable.tank_volume_veration_7_texture;
        intCache[88] = R.drawable.tank_volume_veration_8_texture;
        intCache[89] = R.drawable.tank_volume_veration_9_texture;
        intCache[90] = R.drawable.tank_volume_veration_10_texture;
        intCache[91] = R.drawable.tank_volume_veration_11_texture;
        intCache[92] = R.drawable.tank_volume_veration_12_texture;
        intCache[93] = R.drawable.tank_volume_veration_13_texture;
        intCache[94] = R.drawable.tank_volume_veration_14_texture;
        intCache[95] = R.drawable.tank_volume_veration_15_texture;
        intCache[96] = R.drawable.tank_volume_veration_16_texture;
        intCache[97] = R.drawable.tank_volume_veration_17_texture;
        intCache[98] = R.drawable.tank_volume_veration_18_texture;
        intCache[99] = R.drawable.tank_volume_veration_19_texture;
        intCache[100] = R.drawable.tank_volume_veration_20_texture;
        intCache[101] = R.drawable.tank_volume_veration_21_texture;
        intCache[102] = R.drawable.tank_volume_veration_22_texture;
        intCache[103] = R.drawable.tank_volume_veration_23_texture;
        intCache[104] = R.drawable.tank_volume_veration_24_texture;
        intCache[105] = R.drawable.tank_volume_veration_25_texture;
        intCache[106] = R.drawable.tank_volume_veration_26_texture;
        intCache[107] = R.drawable.trinagle_texture_0;
        intCache[108] = R.drawable.trinagle_texture_1;
        intCache[109] = R.drawable.trinagle_texture_2;
        intCache[110] = R.drawable.trinagle_texture_3;
        intCache[111] = R.drawable.trinagle_texture_4;
        intCache[112] = R.drawable.trinagle_texture_5;
        intCache[113] = R.drawable.trinagle_texture_6;
        intCache[114] = R.drawable.trinagle_texture_7;
        intCache[115] = R.drawable.trinagle_texture_8;
        intCache[116] = R.drawable.trinagle_texture_9;
        intCache[117] = R.drawable.trinagle_texture_10;
        intCache[118] = R.drawable.trinagle_texture_11;
        intCache[119] = R.drawable.trinagle_texture_12;
        intCache[120] = R.drawable.trinagle_texture_13;
        intCache[121] = R.drawable.trinagle_texture_14;
        intCache[122] = R.drawable.trinagle_texture_15;
        intCache[123] = R.drawable.trinagle_texture_16;
        intCache[124] = R.drawable.trinagle_texture_17;
        intCache[125] = R.drawable.trinagle_texture_18;
        intCache[126] = R.drawable.excavator_texture;
        // Tool numbers 127 to 131 reuse the excavator icon. Each copy reads slot 126, so this line
        // must stay after the line that fills 126, otherwise null is copied.
        intCache[127] = intCache[126];
        intCache[128] = intCache[126];
        intCache[129] = intCache[126];
        intCache[130] = intCache[126];
        intCache[131] = intCache[126];
        intCache[132] = R.drawable.rcc_weight_texture;
        intCache[133] = R.drawable.rcc_texture_0;
        intCache[134] = R.drawable.rcc_texture_1;
        intCache[135] = R.drawable.rcc_texture_2;
        intCache[136] = R.drawable.rcc_texture_3;
        intCache[137] = R.drawable.rcc_texture_4;
        intCache[138] = R.drawable.rcc_texture_5;
        intCache[139] = R.drawable.rcc_texture_6;
        intCache[140] = R.drawable.rcc_texture_7;
        intCache[141] = R.drawable.rcc_texture_8;
        intCache[142] = R.drawable.rcc_texture_9;
        intCache[143] = R.drawable.rcc_texture_10;
        intCache[144] = R.drawable.rcc_texture_11;
        intCache[145] = R.drawable.rcc_texture_12;
        intCache[146] = R.drawable.rcc_texture_13;
        intCache[147] = R.drawable.rcc_texture_14;
        intCache[148] = R.drawable.rcc_texture_15;
        intCache[149] = R.drawable.rcc_texture_16;
        intCache[150] = R.drawable.rcc_texture_17;
        intCache[151] = R.drawable.rcc_texture_18;
        intCache[152] = R.drawable.rcc_texture_19;
        intCache[153] = R.drawable.rcc_texture_20;
        intCache[154] = R.drawable.rcc_texture_21;
        intCache[155] = R.drawable.rcc_texture_22;
        intCache[156] = R.drawable.rcc_texture_23;
        intCache[157] = R.drawable.rcc_texture_24;
        intCache[158] = R.drawable.rcc_texture_25;
        intCache[159] = R.drawable.rcc_texture_26;
        intCache[160] = R.drawable.boundary_wall;
        // Java evaluates a chained assignment from right to left, so 161 and 162 both get the
        // compression test icon. This is the only line that fills slot 161, so it must not be
        // dropped.
        intCache[162] = intCache[161] = R.drawable.concrete_copmression_test;
        intCache[163] = R.drawable.concrete_mixer_texture;
        // Tool numbers 164 to 172 copy slot 163 and must stay below the line that fills it.
        intCache[164] = intCache[163];
        intCache[165] = intCache[163];
        intCache[166] = intCache[163];
        intCache[167] = intCache[163];
        intCache[168] = intCache[163];
        intCache[169] = intCache[163];
        intCache[170] = intCache[163];
        intCache[171] = intCache[163];
        intCache[172] = intCache[163];
        intCache[173] = R.drawable.wall_brick_texture;
        intCache[174] = R.drawable.floor_tiles_texture;
        intCache[175] = R.drawable.wall_tiles_texture;
        intCache[176] = R.drawable.paint_texture;
        intCache[177] = R.drawable.plaster_texture;
        intCache[178] = R.drawable.asphalt_texture;
        intCache[179] = R.drawable.anti_termite_texture;
        intCache[180] = R.drawable.super_eleavtion_texture;
        intCache[181] = R.drawable.floor_brick_texture;
        intCache[182] = R.drawable.pop_plaster_texture;
        intCache[183] = R.drawable.land_area_icon_texture;
        intCache[184] = R.drawable.discount_icon;
        intCache[185] = R.drawable.tip_textutre;
        intCache[186] = R.drawable.cash_calculator_texture;
        intCache[187] = R.drawable.shopping_list_icon;
        intCache[188] = R.drawable.unit_price_icon;
        intCache[189] = R.drawable.simple_tax_icon;
        intCache[190] = R.drawable.combined_tax_icon;
        intCache[191] = R.drawable.tax_icon;
        intCache[192] = R.drawable.comapare_loan_icon;
        // Tool numbers 193 to 197 share the loan comparison icon in slot 192.
        intCache[193] = intCache[192];
        intCache[194] = intCache[192];
        intCache[195] = intCache[192];
        intCache[196] = intCache[192];
        intCache[197] = intCache[192];
        intCache[198] = R.drawable.emi_icon;
        // Tool numbers 199 to 201 share the EMI icon in slot 198. That slot is also the default
        // for accentGreen.
        intCache[199] = intCache[198];
        intCache[200] = intCache[198];
        intCache[201] = intCache[198];
        intCache[202] = R.drawable.loan_afford_icon;
        intCache[203] = R.drawable.simple_interest_icon;
        // Tool numbers 204 to 206 share the simple interest icon in slot 203.
        intCache[204] = intCache[203];
        intCache[205] = intCache[203];
        intCache[206] = intCache[203];
        intCache[207] = R.drawable.compound_interest_icon;
        // Tool numbers 208 to 210 share the compound interest icon in slot 207.
        intCache[208] = intCache[207];
        intCache[209] = intCache[207];
        intCache[210] = intCache[207];
        intCache[211] = R.drawable.doubling_timr_icon;
        intCache[212] = R.drawable.fixed_deposit_icon;
        intCache[213] = R.drawable.recurring_deposit_icon;
        // This is the only line that fills slot 214. Slots 214 and 215 both copy the recurring
        // deposit icon from slot 213.
        intCache[215] = intCache[214] = intCache[213];
        intCache[216] = R.drawable.cagr_icon;
        // Tool numbers 217 to 219 share the icon in slot 216.
        intCache[217] = intCache[216];
        intCache[218] = intCache[216];
        intCache[219] = intCache[216];
        intCache[220] = R.drawable.sip_icon;
        // This is the only line that fills slot 221. Slots 221 and 222 both copy the icon from
        // slot 220.
        intCache[222] = intCache[221] = intCache[220];
        intCache[223] = R.drawable.roi_icon;
        // Tool number 224 shares the icon in slot 223.
        intCache[224] = intCache[223];
        intCache[225] = R.drawable.fuel_pump_texture;
        intCache[226] = R.drawable.cocking_tool_menu_texture;
        intCache[227] = R.drawable.number_to_word_texture;
        intCache[228] = R.drawable.numbercount_texture;
        intCache[229] = R.drawable.bmi_calculator_texture;
        intCache[230] = R.drawable.age_calculator_texture;
        intCache[231] = R.drawable.stopwatch_texture;
        intCache[232] = R.drawable.spirit_level_icon_texture;
        // The unit converter drawables do not follow index order. For example, 233 maps to
        // texture_7 and 236 to texture_0, so sorting these lines by drawable name would change the
        // icon for each tool number.
        intCache[233] = R.drawable.unit_converter_texture_7;
        intCache[234] = R.drawable.unit_converter_texture_17;
        intCache[235] = R.drawable.unit_converter_texture_16;
        intCache[236] = R.drawable.unit_converter_texture_0;
        intCache[237] = R.drawable.unit_converter_texture_1;
        intCache[238] = R.drawable.unit_converter_texture_2;
        intCache[239] = R.drawable.unit_converter_texture_3;
        intCache[240] = R.drawable.unit_converter_texture_6;
        intCache[241] = R.drawable.unit_converter_texture_4;
        intCache[242] = R.drawable.unit_converter_texture_5;
        intCache[243] = R.drawable.unit_converter_texture_8;
        intCache[244] = R.drawable.unit_converter_texture_9;
        intCache[245] = R.drawable.unit_converter_texture_11;
        intCache[246] = R.drawable.unit_converter_texture_10;
        intCache[247] = R.drawable.unit_converter_texture_12;
        intCache[248] = R.drawable.unit_converter_texture_13;
        intCache[249] = R.drawable.unit_converter_texture_14;
        intCache[250] = R.drawable.unit_converter_texture_15;
        intCache[251] = R.drawable.unit_converter_texture_18;
        intCache[252] = R.drawable.unit_converter_texture_19;
        // This is the last slot, since the table has 254 entries. A new tool needs a larger array
        // as well as a new line here.
        intCache[253] = R.drawable.unit_converter_texture_20;
        ImageView bottomBarImage3 = (ImageView) findViewById(R.id.bottom_bar_imge_3);
        ImageView bottomBarImage4 = (ImageView) findViewById(R.id.bottom_bar_imge_4);
        // setImageResource takes an int, so the Integer is auto-unboxed here. A slot left unfilled
        // would be null and throw NullPointerException. The lookups must follow all the fills
        // above.
        bottomBarImage3.setImageResource(intCache[accentRed]);
        bottomBarImage4.setImageResource(intCache[accentGreen]);
    }
}
