package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.EditTextTouchListener;
import app.listeners.ViewUtils;

/**
 * Screen where land lots are entered as rows of three input fields. Each tap on the "Add Lot"
 * button reveals the next row, up to 14 rows beyond the first.
 */
public class Engineer_land_area_triangle extends BaseActivity implements AdapterView.OnItemSelectedListener {

    //add table layout
    public TableRow addLotRow;
    /**
     * Its tint and text colour change once the free rows are used up.
     */
    public TextView addLotText;
    /**
     * Checked on every tap, so changing it takes effect at the next tap.
     */
    public boolean alreadyPurchased = false;
    /**
     * Read when a row is added. Rows already on screen are not restyled by this method when it
     * changes.
     */
    public boolean lightTheme = true;
    /**
     * Holds 45 slots, 15 rows of 3 fields. Row n uses indices 3n to 3n+2 and is bound to views
     * land_e_text_(3n+1) to land_e_text_(3n+3). For example, row 4 uses indices 12–14 and views
     * land_e_text_13 to land_e_text_15. A slot stays null until its row is added.
     */
    public final EditText[] editTextArray = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * One slot per row, where index n is the row revealed when countTable1 becomes n. This method
     * only ever makes indices 1–14 visible.
     */
    public final TableRow[] obj_table = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Index in editTextArray of the last field of the newest row, always 3n+2 for row n. The
     * starting value 2 fits row 0.
     */
    public int fieldSelector = 2;
    /**
     * Number of extra rows added so far. The purchased and free paths share it, so a purchase made
     * after the two free rows makes the next tap reveal row 3.
     */
    public int countTable1 = 0;
    /**
     * Only index 2 is used here, as the button tint once the free rows are used up.
     */
    public final ColorStateList[] btnColors = new ColorStateList[3];
    /**
     * Only index 1 is used here. It picks the button text colour, with the meaning flipped between
     * light and dark theme.
     */
    public final boolean[] colorFlag = {true, true};

    /**
     * Touch listeners are attached to EditTexts below, which lint would otherwise flag for
     * accessibility.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void add_lot_button(View view) {
        playClickFeedback();

        if (alreadyPurchased) {
            // Incremented before the switch so that case n reveals row n. Past 14 no case matches,
            // so the tap only raises the counter.
            countTable1++;
            // Hide the "Add Lot" row once all 14 extra lots are shown
            if (countTable1 >= 14) {
                // GONE also removes the row's layout space, unlike INVISIBLE.
                addLotRow.setVisibility(View.GONE);
            } else {
                // Set on every tap below 14, so the row is visible whatever state it was in
                // before.
                addLotRow.setVisibility(View.VISIBLE);
            }

            // Show the next lot row and set up its three input fields
            switch (countTable1) {
                case 1:
                    obj_table[1].setVisibility(View.VISIBLE);
                    // findViewById returns null when the id is not in the current layout, and the
                    // next lines would then throw. All three ids of each row must exist in the
                    // layout.
                    editTextArray[3] = findViewById(R.id.land_e_text_4);
                    editTextArray[4] = findViewById(R.id.land_e_text_5);
                    editTextArray[5] = findViewById(R.id.land_e_text_6);
                    // Stops the system soft keyboard from opening when the field gains focus.
                    editTextArray[3].setShowSoftInputOnFocus(false);
                    editTextArray[4].setShowSoftInputOnFocus(false);
                    editTextArray[5].setShowSoftInputOnFocus(false);


                    // Focus goes to the first field of the new row, while fieldSelector points at
                    // its last field (index 5 for row 1).
                    editTextArray[3].requestFocus();
                    fieldSelector = 5;

                    // Text, hint and underline tint follow lightTheme as it is at the moment the
                    // row is added.
                    for (int i = 3; i <= 5; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        // Each listener gets its field's own array index plus a per-row number.
                        // For the same row, that number differs from the one passed on the free
                        // path (15, 16).
                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 0));
                    }
                    break;
                case 2:

                    obj_table[2].setVisibility(View.VISIBLE);
                    editTextArray[6] = findViewById(R.id.land_e_text_7);
                    editTextArray[7] = findViewById(R.id.land_e_text_8);
                    editTextArray[8] = findViewById(R.id.land_e_text_9);
                    editTextArray[6].setShowSoftInputOnFocus(false);
                    editTextArray[7].setShowSoftInputOnFocus(false);
                    editTextArray[8].setShowSoftInputOnFocus(false);


                    editTextArray[6].requestFocus();
                    fieldSelector = 8;

                    for (int i = 6; i <= 8; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 1));
                    }
                    break;
                case 3:

                    obj_table[3].setVisibility(View.VISIBLE);
                    editTextArray[9] = findViewById(R.id.land_e_text_10);
                    editTextArray[10] = findViewById(R.id.land_e_text_11);
                    editTextArray[11] = findViewById(R.id.land_e_text_12);
                    editTextArray[9].setShowSoftInputOnFocus(false);
                    editTextArray[10].setShowSoftInputOnFocus(false);
                    editTextArray[11].setShowSoftInputOnFocus(false);


                    editTextArray[9].requestFocus();
                    fieldSelector = 11;

                    for (int i = 9; i <= 11; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 2));
                    }
                    break;
                case 4:
                    // Same steps as the rows above, for indices 12–14.
                    obj_table[4].setVisibility(View.VISIBLE);
                    editTextArray[12] = findViewById(R.id.land_e_text_13);
                    editTextArray[13] = findViewById(R.id.land_e_text_14);
                    editTextArray[14] = findViewById(R.id.land_e_text_15);
                    editTextArray[12].setShowSoftInputOnFocus(false);
                    editTextArray[13].setShowSoftInputOnFocus(false);
                    editTextArray[14].setShowSoftInputOnFocus(false);


                    editTextArray[12].requestFocus();
                    fieldSelector = 14;

                    for (int i = 12; i <= 14; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 3));
                    }
                    break;
                case 5:
                    // Row 5 passes 5 as the listener's third argument, as row 4 passes 4 and row 6
                    // passes 6.
                    obj_table[5].setVisibility(View.VISIBLE);
                    editTextArray[15] = findViewById(R.id.land_e_text_16);
                    editTextArray[16] = findViewById(R.id.land_e_text_17);
                    editTextArray[17] = findViewById(R.id.land_e_text_18);
                    editTextArray[15].setShowSoftInputOnFocus(false);
                    editTextArray[16].setShowSoftInputOnFocus(false);
                    editTextArray[17].setShowSoftInputOnFocus(false);

                    editTextArray[15].requestFocus();
                    fieldSelector = 17;
                    for (int i = 15; i <= 17; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 5));
                    }
                    break;
                case 6:
                    obj_table[6].setVisibility(View.VISIBLE);
                    editTextArray[18] = findViewById(R.id.land_e_text_19);
                    editTextArray[19] = findViewById(R.id.land_e_text_20);
                    editTextArray[20] = findViewById(R.id.land_e_text_21);
                    editTextArray[18].setShowSoftInputOnFocus(false);
                    editTextArray[19].setShowSoftInputOnFocus(false);
                    editTextArray[20].setShowSoftInputOnFocus(false);


                    editTextArray[18].requestFocus();
                    fieldSelector = 20;
                    for (int i = 18; i <= 20; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 6));
                    }
                    break;
                case 7:

                    obj_table[7].setVisibility(View.VISIBLE);
                    editTextArray[21] = findViewById(R.id.land_e_text_22);
                    editTextArray[22] = findViewById(R.id.land_e_text_23);
                    editTextArray[23] = findViewById(R.id.land_e_text_24);
                    editTextArray[21].setShowSoftInputOnFocus(false);
                    editTextArray[22].setShowSoftInputOnFocus(false);
                    editTextArray[23].setShowSoftInputOnFocus(false);


                    editTextArray[21].requestFocus();
                    fieldSelector = 23;
                    for (int i = 21; i <= 23; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 7));
                    }
                    break;
                case 8:

                    obj_table[8].setVisibility(View.VISIBLE);
                    editTextArray[24] = findViewById(R.id.land_e_text_25);
                    editTextArray[25] = findViewById(R.id.land_e_text_26);
                    editTextArray[26] = findViewById(R.id.land_e_text_27);
                    editTextArray[24].setShowSoftInputOnFocus(false);
                    editTextArray[25].setShowSoftInputOnFocus(false);
                    editTextArray[26].setShowSoftInputOnFocus(false);


                    editTextArray[24].requestFocus();
                    fieldSelector = 26;
                    for (int i = 24; i <= 26; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 8));
                    }
                    break;
                case 9:

                    obj_table[9].setVisibility(View.VISIBLE);
                    editTextArray[27] = findViewById(R.id.land_e_text_28);
                    editTextArray[28] = findViewById(R.id.land_e_text_29);
                    editTextArray[29] = findViewById(R.id.land_e_text_30);
                    editTextArray[27].setShowSoftInputOnFocus(false);
                    editTextArray[28].setShowSoftInputOnFocus(false);
                    editTextArray[29].setShowSoftInputOnFocus(false);


                    editTextArray[27].requestFocus();
                    fieldSelector = 29;
                    for (int i = 27; i <= 29; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 9));
                    }
                    break;
                case 10:

                    obj_table[10].setVisibility(View.VISIBLE);
                    editTextArray[30] = findViewById(R.id.land_e_text_31);
                    editTextArray[31] = findViewById(R.id.land_e_text_32);
                    editTextArray[32] = findViewById(R.id.land_e_text_33);
                    editTextArray[30].setShowSoftInputOnFocus(false);
                    editTextArray[31].setShowSoftInputOnFocus(false);
                    editTextArray[32].setShowSoftInputOnFocus(false);


                    editTextArray[30].requestFocus();
                    fieldSelector = 32;
                    for (int i = 30; i <= 32; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 10));
                    }
                    break;
                case 11:

                    obj_table[11].setVisibility(View.VISIBLE);
                    editTextArray[33] = findViewById(R.id.land_e_text_34);
                    editTextArray[34] = findViewById(R.id.land_e_text_35);
                    editTextArray[35] = findViewById(R.id.land_e_text_36);
                    editTextArray[33].setShowSoftInputOnFocus(false);
                    editTextArray[34].setShowSoftInputOnFocus(false);
                    editTextArray[35].setShowSoftInputOnFocus(false);


                    editTextArray[33].requestFocus();
                    fieldSelector = 35;
                    for (int i = 33; i <= 35; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 11));
                    }
                    break;
                case 12:

                    obj_table[12].setVisibility(View.VISIBLE);
                    editTextArray[36] = findViewById(R.id.land_e_text_37);
                    editTextArray[37] = findViewById(R.id.land_e_text_38);
                    editTextArray[38] = findViewById(R.id.land_e_text_39);
                    editTextArray[36].setShowSoftInputOnFocus(false);
                    editTextArray[37].setShowSoftInputOnFocus(false);
                    editTextArray[38].setShowSoftInputOnFocus(false);


                    editTextArray[36].requestFocus();
                    fieldSelector = 38;
                    for (int i = 36; i <= 38; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 12));
                    }
                    break;
                case 13:

                    obj_table[13].setVisibility(View.VISIBLE);
                    editTextArray[39] = findViewById(R.id.land_e_text_40);
                    editTextArray[40] = findViewById(R.id.land_e_text_41);
                    editTextArray[41] = findViewById(R.id.land_e_text_42);
                    editTextArray[39].setShowSoftInputOnFocus(false);
                    editTextArray[40].setShowSoftInputOnFocus(false);
                    editTextArray[41].setShowSoftInputOnFocus(false);


                    editTextArray[39].requestFocus();
                    fieldSelector = 41;
                    for (int i = 39; i <= 41; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 13));
                    }
                    break;
                // Last row: countTable1 is now 14, so the add row was already hidden above.
                case 14:

                    obj_table[14].setVisibility(View.VISIBLE);
                    editTextArray[42] = findViewById(R.id.land_e_text_43);
                    editTextArray[43] = findViewById(R.id.land_e_text_44);
                    editTextArray[44] = findViewById(R.id.land_e_text_45);
                    editTextArray[42].setShowSoftInputOnFocus(false);
                    editTextArray[43].setShowSoftInputOnFocus(false);
                    editTextArray[44].setShowSoftInputOnFocus(false);


                    // fieldSelector reaches 44, the highest index in editTextArray.
                    editTextArray[42].requestFocus();
                    fieldSelector = 44;
                    for (int i = 42; i <= 44; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 14));
                    }
                    break;
            }
        } else {
            // Handle scenario where not alreadyPurchased
            if (!alreadyPurchased) {
                // On the third free tap this reaches 3 and is pushed back to 2 below. On this path
                // the counter never ends a tap above 2.
                countTable1++;
                // Only the first two extra lots are available without a purchase
                switch (countTable1) {
                    case 1:
                        obj_table[1].setVisibility(View.VISIBLE);
                        // Same view lookup as case 1 of the purchased path. If the fields were
                        // already bound on an earlier tap, they are looked up again.
                        editTextArray[3] = findViewById(R.id.land_e_text_4);
                        editTextArray[4] = findViewById(R.id.land_e_text_5);
                        editTextArray[5] = findViewById(R.id.land_e_text_6);
                        editTextArray[3].setShowSoftInputOnFocus(false);
                        editTextArray[4].setShowSoftInputOnFocus(false);
                        editTextArray[5].setShowSoftInputOnFocus(false);
                        // On this path styling and touch listeners run in separate loops, with the
                        // focus change between them.
                        for (int i = 3; i <= 5; i++) {
                            if (lightTheme) {
                                ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                                ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                                editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                            } else {
                                ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                                ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                                editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                            }
                        }

                        // As on the purchased path, focus goes to the first field while
                        // fieldSelector holds the last index of the row.
                        editTextArray[3].requestFocus();
                        fieldSelector = 5;
                        for (int i = 3; i <= 5; i++) {
                            // 15 and 16 mark rows added without a purchase. The purchased path
                            // passes 0 and 1 for the same rows.
                            editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 15));
                        }
                        break;
                    case 2:
                        obj_table[2].setVisibility(View.VISIBLE);
                        editTextArray[6] = findViewById(R.id.land_e_text_7);
                        editTextArray[7] = findViewById(R.id.land_e_text_8);
                        editTextArray[8] = findViewById(R.id.land_e_text_9);
                        editTextArray[6].setShowSoftInputOnFocus(false);
                        editTextArray[7].setShowSoftInputOnFocus(false);
                        editTextArray[8].setShowSoftInputOnFocus(false);
                        for (int i = 6; i <= 8; i++) {
                            if (lightTheme) {
                                ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                                ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                                editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                            } else {
                                ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                                ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                                editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                            }
                        }

                        editTextArray[6].requestFocus();
                        fieldSelector = 8;
                        for (int i = 6; i <= 8; i++) {
                            editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 16));
                        }
                        break;
                }

                // Restyle the "Add Lot" button once the free lots are used up
                if (countTable1 == 2) {
                    // Runs only on the tap that reveals row 2. On later blocked taps the counter
                    // is 3 at this check, so the button is not restyled again.
                    if (lightTheme) {
                        addLotText.setBackgroundTintList(btnColors[2]);
                        // For the same colorFlag[1], light theme gives black text and dark theme
                        // gives white, and the reverse when the flag is false.
                        addLotText.setTextColor(colorFlag[1] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
                    } else {
                        addLotText.setBackgroundTintList(btnColors[2]);
                        addLotText.setTextColor(colorFlag[1] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
                    }
                }

                if (countTable1 >= 3) {
                    // Undoing the increment keeps the counter at 2. Repeated taps keep landing
                    // here, and a later purchase resumes at row 3.
                    countTable1--;
                    // No row is revealed on this tap; only the bottom sheet appears.
                    showProBottomSheet();
                }
            }
        }
    }
}
