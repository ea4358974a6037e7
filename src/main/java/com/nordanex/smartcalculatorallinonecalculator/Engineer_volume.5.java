package com.nordanex.smartcalculatorallinonecalculator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.base.m_2;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

/**
 * Screen that turns one input value into volume, area, weight and cost figures, each in the unit
 * picked by its index field.
 */
public class Engineer_volume extends m_2 implements AdapterView.OnItemSelectedListener {


    public TextView calculatedAreaText,calculatedWeightText,altVolumeResultView,amountResultView;

    public boolean bannerLoaded = false;
    public int materialIndex = 0;
    public int densityIndex = 0;
    public int volumeUnitIndex = 0;
    public int weightUnitIndex = 0;
    public int priceUnitIndex = 0;
    public int areaUnitIndex = 0;

    public Double bottomTipCount;
    public Double resultValue2;
    public Double altVolumeValue;

    public Double altVolumeConverted;

    public EditText inputH,amountInput,densityInput;
    public Double densityValue;
    public Double massValue;

    // Density per material in g/cc, indexed by materialIndex
    public final Double[] densityTable;
    public final int[] resourceIds;

    /**
     * Runs every step in a fixed order: volume, area, density, mass, weight, cost. Mass and both
     * cost modes reuse bottomTipCount and densityValue set earlier in the same call.
     */
    public final void updateConversions() {
        //volume calculation//////////////////////////////////////////////////////////
        String rio;
        rio= ViewUtils.replaceInText(this.inputH,",","");
        // An empty field is reset to "1", but nothing is scaled on this call. The stored values
        // only change once the field holds text.
        if ((rio).length()==0) {
            this.inputH.setText("1");
        }
        if ((rio).length()!=0) {
            this.bottomTipCount=CalcHelpers.multiplyStringAsDouble(rio,this.bottomTipCount);
            this.altVolumeValue=CalcHelpers.multiplyStringAsDouble(rio,this.altVolumeValue);
        }

        // An index outside 0-9 matches no case and leaves resultValue2 holding its previous value.
        switch (this.volumeUnitIndex) {
            case 0:
                this.resultValue2 = this.bottomTipCount;
                break;
            case 1:
                this.resultValue2 = (double) (this.bottomTipCount * 0.001);
                break;
            case 2:
                this.resultValue2 = (double) (this.bottomTipCount * 1.0E-9);
                break;
            case 3:
                this.resultValue2 = (double) (this.bottomTipCount * 6.10237441E-5);
                break;
            case 4:
                this.resultValue2 = (double) (this.bottomTipCount * 3.53146667E-8);
                break;
            case 5:
                this.resultValue2 = (double) (this.bottomTipCount * 1.30795062E-9);
                break;
            case 6:
                this.resultValue2 = (double) (this.bottomTipCount * 0.000001);
                break;
            case 7:
                this.resultValue2 = (double) (this.bottomTipCount * 2.64172052E-7);
                break;
            case 8:
                this.resultValue2 = (double) (this.bottomTipCount * 2.19969248E-7);
                break;
            case 9:
                this.resultValue2 = (double) (this.bottomTipCount * 3.53146667E-10);
                break;
        }

        String toStringResult = formatResult(String.valueOf(this.resultValue2));
        this.calculatedAreaText.setText(groupDigits(toStringResult));

        //areaCalculation//////////////////////////////////////////////////////////////////////////
        switch (this.areaUnitIndex) {
            case 0:
                // Only indexes 0-6 are handled. Any other index keeps the previous
                // altVolumeConverted.
                this.altVolumeConverted = this.altVolumeValue;
                break;
            case 1:
                this.altVolumeConverted = (double) (this.altVolumeValue * 0.01);
                break;
            case 2:
                this.altVolumeConverted = (double) (this.altVolumeValue * 0.000001);
                break;
            case 3:
                this.altVolumeConverted = (double) (this.altVolumeValue * 0.0015500031);
                break;
            case 4:
                this.altVolumeConverted = (double) (this.altVolumeValue * 1.07639104E-5);
                break;
            case 5:
                this.altVolumeConverted = (double) (this.altVolumeValue * 1.19599005E-6);
                break;
            case 6:
                this.altVolumeConverted = (double) (this.altVolumeValue * 1.07639104E-7);
                break;
        }
        String toStringResult12 = formatResult(String.valueOf(altVolumeConverted));
        this.altVolumeResultView.setText(groupDigits(toStringResult12));

        //density conversion/////////////////////////////////////////////////////////////
        String dtv;
        dtv= ViewUtils.replaceInText(this.densityInput,",","");
        // Material 0 takes its density from densityInput, which must hold a parseable number here
        // or parseDouble throws. Other materials read densityTable, so slot 0 of the table is
        // never read.
        if (this.materialIndex == 0) {
            if (this.densityIndex == 0) {
                this.densityValue = Double.parseDouble(dtv);
            } else if (this.densityIndex == 1) {
                this.densityValue = (double) (Double.parseDouble(dtv) * 0.001);
            } else if (this.densityIndex == 2) {
                this.densityValue = (double) (Double.parseDouble(dtv) * 0.0160184633);
            }
        } else if (this.materialIndex > 0) {
            if (this.densityIndex == 0) {
                this.densityValue = densityTable[this.materialIndex];
            } else if (this.densityIndex == 1) {
                // The ×1000 and ×0.001 cancel, so this yields the table value unchanged. For
                // example, 2.5 becomes 2500 and then 2.5 again.
                this.densityValue = (double) (ViewUtils.multiply(this.densityTable[this.materialIndex], 1000.0) * 0.001);
            } else if (this.densityIndex == 2) {
                // 62.427961 × 0.0160184633 comes to about 1.0000, so this also returns roughly the
                // table value.
                this.densityValue = (double) (ViewUtils.multiply(this.densityTable[this.materialIndex], 62.427961) * 0.0160184633);
            }
        }
        //mass from density and volume
        this.massValue=CalcHelpers.multiplyBoxedDoubles(this.densityValue,(double) this.bottomTipCount);
        //weight Calculation/////////////////////////////////////////////////////////////////////////////
        double resultValue3;
        // Each case recomputes density × volume, the same product as massValue. Only the display
        // factor differs, and those factors are repeated in price cases 1-5.
        switch (this.weightUnitIndex) {
            case 0:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(groupDigits(formatResult(String.valueOf( resultValue3))));
                break;
            case 1:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(groupDigits(formatResult(String.valueOf( resultValue3 * 0.001))));
                break;
            case 2:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(groupDigits(formatResult(String.valueOf( resultValue3 * 0.000001))));
                break;
            case 3:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(groupDigits(formatResult(String.valueOf( resultValue3 * 0.000000001))));
                break;
            case 4:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(groupDigits(formatResult(String.valueOf( resultValue3 * 0.0000352739619))));
                break;
            case 5:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(groupDigits(formatResult(String.valueOf( resultValue3 * 0.00000220462262))));
                break;
        }
        //cost/////////////////////////////////////////////////////////////////////////////////////////
        final String amn = ViewUtils.replaceInText(this.amountInput,",","");

        // Starting at 0.0 means an unmatched priceUnitIndex shows a cost of 0.
        Double resAmount = 0.0;
        String toStringResult13;
        if (amn.length() != 0) {
            // Cases 0-5 price by mass, cases 6-13 price by volume
            switch (this.priceUnitIndex) {
                case 0:
                    resAmount=this.massValue * Double.parseDouble(amn);
                    break;
                case 1:
                    resAmount=this.massValue * Double.parseDouble(amn) * 0.001;
                    break;
                case 2:
                    resAmount=this.massValue * Double.parseDouble(amn) * 1.0E-6;
                    break;
                case 3:
                    resAmount=this.massValue * Double.parseDouble(amn) * 1.0E-9;
                    break;
                case 4:
                    resAmount=this.massValue * Double.parseDouble(amn) * 3.52739619E-5;
                    break;
                case 5:
                    resAmount=this.massValue * Double.parseDouble(amn) * 2.20462262E-6;
                    break;

                // Cases 6-13 reuse the factors of volume cases 6, 2, 3, 4, 5, 7, 8 and 9, in that
                // order. Keep the two lists in step if a unit changes.
                case 6:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 1.0E-6;
                    break;
                case 7:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 1.0E-9;
                    break;
                case 8:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 6.10237441E-5;
                    break;
                case 9:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 3.53146667E-8;
                    break;
                case 10:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 1.30795062E-9;
                    break;
                case 11:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 2.64172052E-7;
                    break;
                case 12:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 2.19969248E-7;
                    break;
                case 13:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 3.53146667E-10;
                    break;
            }
            toStringResult13 = formatResult(String.valueOf(resAmount));
            amountResultView.setText(groupDigits(toStringResult13));
        } else {
            // amn is empty in this branch, so the || short-circuits and parseDouble never sees an
            // empty string. Setting "0" means the next run parses 0 and shows a cost of 0.
            if ((amn.length() == 0) || (Double.parseDouble(amn) == 0.0)) {
                amountInput.setText("0");
                amountResultView.setText("");
            }
        }

    }



    public void clipboard_button(View view) {
        buttonFeedback();
        String str = "Empty calculation";
        if(!(calculatedAreaText.length()==0)) {
            // Commas are stripped so the clipboard gets a plain number. When the volume result is
            // empty, only the "Empty calculation" toast is shown and nothing is copied.
            String toStringResult = CalcHelpers.replaceViewText(this.calculatedAreaText,",","");
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", toStringResult));
            str = toStringResult + "\nCopied to clipboard";
        }

        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }




}
