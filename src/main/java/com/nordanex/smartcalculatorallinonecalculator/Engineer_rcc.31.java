package com.nordanex.smartcalculatorallinonecalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.BaseActivity;

/**
 * Activity that sets up the input screen for one of 27 calculation types, chosen by index in
 * selectedPosition. It implements AdapterView.OnItemSelectedListener, so it can receive item
 * selections from an AdapterView.
 */
public class Engineer_rcc extends BaseActivity
        implements AdapterView.OnItemSelectedListener {

    /**
     * Receives a different drawable for each type in updateInputsForType.
     */
    public ImageView areaImageView;

    public float adHeight = 0.0F;

    /**
     * Being final, this and the next two arrays are each assigned exactly once when the object is
     * constructed. decimalPlaces and digitCounts need one entry per type index, and
     * updateInputsForType reads each entry as a row count.
     */
    public final int[] decimalPlaces;
    public final int[] digitCounts;
    /**
     * Indexed by selectedPosition minus two, so element 0 belongs to type 2.
     */
    public final String[] barCountHints;

    public int defaultValue;

    /**
     * Index of the current calculation type. It starts at 0, the first case in
     * updateInputsForType, and must stay within decimalPlaces, digitCounts and the 0 to 26 range
     * the switch handles.
     */
    public int selectedPosition = 0;

    /**
     * Every view slot starts as null and must be filled before updateInputsForType runs. That
     * method dereferences slots without checking and throws NullPointerException on an empty one.
     * Here the highest slot it reads is cellsColumnA[3], and only slots 0 to 3 are written.
     */
    public final TextView[] cellsColumnA = {null, null, null, null, null, null, null};
    /**
     * updateInputsForType writes only cellsColumnB[0] to [9]; the other nine slots are not touched
     * by it.
     */
    public final TextView[] cellsColumnB = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * Only inputFields2[0] to [2] receive hints, and only for types 14 to 26.
     */
    public final EditText[] inputFields2 = {null, null, null, null};
    /**
     * All ten slots are needed: type 1 sets hints on inputFields[0] through [9].
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Only extraInputs[7], the last slot, is touched by updateInputsForType, and only for types 2
     * to 26.
     */
    public final EditText[] extraInputs = {null, null, null, null, null, null, null, null};

    /**
     * Four rows whose visibility is driven by decimalPlaces in updateInputsForType.
     */
    public final TableRow[] inputRows = {null, null, null, null};
    /**
     * Ten rows whose visibility is driven by digitCounts in updateInputsForType.
     */
    public final TableRow[] resultRows = {null, null, null, null, null, null, null, null, null, null};

    // Sets the image, labels and hints for the chosen calculation type
    // and hides the rows that type does not use.
    public final void updateInputsForType() {

        // The bound of 10 equals resultRows.length. inputRows is shorter, so each access has its
        // own length guard. decimalPlaces and digitCounts must have an entry for the current
        // selectedPosition, or the lookup throws ArrayIndexOutOfBoundsException before any label
        // is set.
        for (int index = 0; index < 10; index++) {

            // This loop only ever sets rows to GONE and never back to VISIBLE, so any row the new
            // type needs must already be visible when it runs. decimalPlaces[selectedPosition] is
            // used as the number of inputRows to leave alone. With a value of 2, inputRows[2] and
            // inputRows[3] are hidden and rows 0 and 1 are not touched. The length check stops
            // indexes 4 to 9 from running off the four-row array.
            if (index < inputRows.length && index >= decimalPlaces[selectedPosition]) {
                inputRows[index].setVisibility(View.GONE);
            }

            // Same rule for resultRows against digitCounts: a count of 6 hides rows 6 to 9, a
            // count of 10 or more hides none, and 0 or below hides all ten.
            if (index < resultRows.length && index >= digitCounts[selectedPosition]) {
                resultRows[index].setVisibility(View.GONE);
            }
        }


        // Each case writes only the cells and hints listed in it. Every other label and hint keeps
        // whatever an earlier type left there, so switching types never clears text. There is no
        // default branch: a position outside 0 to 26 still runs the visibility loop but leaves the
        // image and all labels unchanged.
        switch (selectedPosition) {
            case 0:
                // Types 0 and 1 set no hint on extraInputs[7], so it keeps the hint of the last
                // type shown. These two use footing_clear_cover for the clear cover hint.
                areaImageView.setImageResource(R.drawable.rcc_texture_0_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_s_1);
                inputFields[2].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[3].setText(R.string.rcc_s_2);
                inputFields[3].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[4].setText(R.string.rcc_ld);
                inputFields[4].setHint(R.string.rcc_development_length);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.footing_clear_cover);
                break;
            case 1:
                // Type 1 fills all ten inputFields: four diameters, four spacings, clear cover and
                // vertical overlap.
                areaImageView.setImageResource(R.drawable.rcc_texture_1_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_d_3);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_d_4);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_s_1);
                inputFields[4].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[5].setText(R.string.rcc_s_2);
                inputFields[5].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[6].setText(R.string.rcc_s_3);
                inputFields[6].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[7].setText(R.string.rcc_s_4);
                inputFields[7].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[8].setText(R.string.clear_cover);
                inputFields[8].setHint(R.string.footing_clear_cover);

                cellsColumnB[9].setText(R.string.vertical_overlap);
                inputFields[9].setHint(R.string.vertical_overlap_hint);
                break;
            case 2:
                // Types 2 to 13 all put the number_of_column hint on extraInputs[7]. Types 2 and 3
                // set the same labels and hints and differ only in the image.
                areaImageView.setImageResource(R.drawable.rcc_texture_2);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                // barCountHints is read with an offset of two, so type 2 reads element 0 and type
                // 13 reads element 11; the array needs at least twelve entries. Type 10 does not
                // read it, so element 8 is not used by this method. The entries are Strings, so
                // this calls the CharSequence overload of setHint rather than the resource-id one.
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_0);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.stirrups_spacing);
                inputFields[4].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                // extraInputs[7] is the only extra input given a hint, and the resource changes by
                // group: column for types 2 to 13, beam for 14 to 23, slab for 24 to 26.
                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 3:
                areaImageView.setImageResource(R.drawable.rcc_texture_3_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_0);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.stirrups_spacing);
                inputFields[4].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 4:
                // Types 4, 6 and 9 set the same labels and hints and differ only in the image.
                // Types 5, 7 and 8 likewise match each other, adding an r_3 row that moves stirrup
                // spacing, clear cover and overlap down one slot.
                areaImageView.setImageResource(R.drawable.rcc_texture_4_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 5:
                // The r_3 row in slot 5 is what separates this group from types 4, 6 and 9;
                // overlap ends up in slot 8.
                areaImageView.setImageResource(R.drawable.rcc_texture_5_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.rcc_r_3);
                inputFields[5].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[6].setText(R.string.stirrups_spacing);
                inputFields[6].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 6:
                areaImageView.setImageResource(R.drawable.rcc_texture_6);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 7:
                areaImageView.setImageResource(R.drawable.rcc_texture_7);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.rcc_r_3);
                inputFields[5].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[6].setText(R.string.stirrups_spacing);
                inputFields[6].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 8:
                areaImageView.setImageResource(R.drawable.rcc_texture_8);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.rcc_r_3);
                inputFields[5].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[6].setText(R.string.stirrups_spacing);
                inputFields[6].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 9:
                areaImageView.setImageResource(R.drawable.rcc_texture_9);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 10:
                // Type 10 labels cellsColumnA[0] and [1] instead of [2], and also sets a hint on
                // the TextView cellsColumnA[0]. cellsColumnA[2] keeps whatever text the previous
                // type gave it.
                areaImageView.setImageResource(R.drawable.rcc_texture_10);

                cellsColumnA[0].setText(R.string.rcc_diameter_x);
                cellsColumnA[0].setHint(R.string.rcc_diameter_x_hint);

                cellsColumnA[1].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_0);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_of_d_0);

                cellsColumnB[2].setText(R.string.rcc_r_0);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.stirrups_spacing);
                inputFields[3].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[4].setText(R.string.clear_cover);
                inputFields[4].setHint(R.string.column_clear_cover);

                cellsColumnB[5].setText(R.string.vertical_overlap);
                inputFields[5].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 11:
                // Types 11 to 13 put side_t in cellsColumnA[2] and move side_h to cellsColumnA[3].
                // Their cellsColumnB labels and inputFields hints match types 4, 6 and 9. Because
                // labels persist, cellsColumnA[3] still shows side_h after switching from one of
                // these to a type that does not write it.
                areaImageView.setImageResource(R.drawable.rcc_texture_11);

                cellsColumnA[2].setText(R.string.rcc_side_t);
                cellsColumnA[3].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 12:
                areaImageView.setImageResource(R.drawable.rcc_texture_12);

                cellsColumnA[2].setText(R.string.rcc_side_t);
                cellsColumnA[3].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 13:
                areaImageView.setImageResource(R.drawable.rcc_texture_13);

                cellsColumnA[2].setText(R.string.rcc_side_t);
                cellsColumnA[3].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;

            case 14:
                // Types 14 to 23 use the number_of_beam hint and put a length label on
                // cellsColumnA[2] with its hint on inputFields2[2]. They split stirrup spacing
                // into end and middle rows. Types 14 to 16 differ only in the image.
                areaImageView.setImageResource(R.drawable.rcc_texture_14_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_top_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_bottom_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_r_0);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.end_stirrups_spacing);
                inputFields[3].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[4].setText(R.string.middle_stirrups_spacing);
                inputFields[4].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 15:
                areaImageView.setImageResource(R.drawable.rcc_texture_15_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_top_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_bottom_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_r_0);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.end_stirrups_spacing);
                inputFields[3].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[4].setText(R.string.middle_stirrups_spacing);
                inputFields[4].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 16:
                areaImageView.setImageResource(R.drawable.rcc_texture_16_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_top_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_bottom_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_r_0);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.end_stirrups_spacing);
                inputFields[3].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[4].setText(R.string.middle_stirrups_spacing);
                inputFields[4].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 17:
                // Type 17 adds a third diameter, d_3, in slot 2, which moves r_0 and every later
                // row down one slot compared with types 14 to 16.
                areaImageView.setImageResource(R.drawable.rcc_texture_17_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_d_3);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_0);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.end_stirrups_spacing);
                inputFields[4].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.middle_stirrups_spacing);
                inputFields[5].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 18:
                // Types 18 and 19 differ only in the image. The cb diameter and its c_l length
                // take slots 2 and 3, so overlap ends up in slot 8.
                areaImageView.setImageResource(R.drawable.rcc_texture_18_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_cb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_c_l);
                inputFields[3].setHint(R.string.rcc_c_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 19:
                areaImageView.setImageResource(R.drawable.rcc_texture_19_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_cb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_c_l);
                inputFields[3].setHint(R.string.rcc_c_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 20:
                // Types 20 to 22 follow the same layout as 18 and 19 but with eb and e_l in slots
                // 2 and 3. Among themselves they differ only in the image.
                areaImageView.setImageResource(R.drawable.rcc_texture_20_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_eb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_e_l);
                inputFields[3].setHint(R.string.rcc_e_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 21:
                areaImageView.setImageResource(R.drawable.rcc_texture_21_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_eb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_e_l);
                inputFields[3].setHint(R.string.rcc_e_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 22:
                areaImageView.setImageResource(R.drawable.rcc_texture_22_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_eb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_e_l);
                inputFields[3].setHint(R.string.rcc_e_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 23:
                // Type 23 has two stirrup diameters, r_1 and r_2, in slots 2 and 3 where types 14
                // to 16 have a single r_0 in slot 2.
                areaImageView.setImageResource(R.drawable.rcc_texture_23_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_r_1);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_2);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.end_stirrups_spacing);
                inputFields[4].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.middle_stirrups_spacing);
                inputFields[5].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 24:
                // Types 24 to 26 differ only in the image. They fill cellsColumnA[0] to [2] with
                // two lengths and a slab thickness, with matching hints on inputFields2[0] to [2],
                // and use the number_of_slab hint.
                areaImageView.setImageResource(R.drawable.rcc_texture_24);

                cellsColumnA[0].setText(R.string.rcc_length_l_1);
                inputFields2[0].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[1].setText(R.string.rcc_length_l_2);
                inputFields2[1].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[2].setText(R.string.rcc_slab_t);
                inputFields2[2].setHint(R.string.rcc_slab_t_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_s_1);
                inputFields[2].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[3].setText(R.string.rcc_s_2);
                inputFields[3].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[4].setText(R.string.clear_cover);
                inputFields[4].setHint(R.string.column_clear_cover);

                cellsColumnB[5].setText(R.string.vertical_overlap);
                inputFields[5].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_slab);
                break;
            case 25:
                areaImageView.setImageResource(R.drawable.rcc_texture_25);

                cellsColumnA[0].setText(R.string.rcc_length_l_1);
                inputFields2[0].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[1].setText(R.string.rcc_length_l_2);
                inputFields2[1].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[2].setText(R.string.rcc_slab_t);
                inputFields2[2].setHint(R.string.rcc_slab_t_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_s_1);
                inputFields[2].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[3].setText(R.string.rcc_s_2);
                inputFields[3].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[4].setText(R.string.clear_cover);
                inputFields[4].setHint(R.string.column_clear_cover);

                cellsColumnB[5].setText(R.string.vertical_overlap);
                inputFields[5].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_slab);
                break;
            case 26:
                areaImageView.setImageResource(R.drawable.rcc_texture_26);

                cellsColumnA[0].setText(R.string.rcc_length_l_1);
                inputFields2[0].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[1].setText(R.string.rcc_length_l_2);
                inputFields2[1].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[2].setText(R.string.rcc_slab_t);
                inputFields2[2].setHint(R.string.rcc_slab_t_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_s_1);
                inputFields[2].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[3].setText(R.string.rcc_s_2);
                inputFields[3].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[4].setText(R.string.clear_cover);
                inputFields[4].setHint(R.string.column_clear_cover);

                cellsColumnB[5].setText(R.string.vertical_overlap);
                inputFields[5].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_slab);
                break;
        }

    }


}
