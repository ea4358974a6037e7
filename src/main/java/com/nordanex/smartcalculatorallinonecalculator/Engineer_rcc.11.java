package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener
{
    public int selectedPosition=0;
    public final TextView[] resultViews=new TextView[39];
    public final EditText[] inputFields =new EditText[10];
    public final int[] unitModes = {2,0,2,0,2,1,3,2,2,0,0,0};
    public final String[] inputValues = {"","","","",""};

    public final String[] convertedValues = {"","","","","","","","","","","","",};
    public final String[] parameterValues ={"","","","","","","","","","","","",};
    public final Double[] sizeTableA;
    public final Double[] secondAreaValues;
    public final Double[] thirdAreaValues;
    public Double totalVolume;





    /**
     * Recomputes the four bar groups, the total volume, the total weight and the ratio, then
     * writes them into resultViews 14 to 20. selectedPosition must be at least 14, and
     * parameterValues, inputValues and the convertedValues read below must hold numbers.
     */
    public final void updateResults5() {
        // The stored strings are overwritten in place. A second call without reloading them scales
        // them again, so mode 2 turns 5 into 5000 and then 5000000.
        for (int i = 0; i < inputFields.length; i++)
        {
           // Index 1 is never scaled. The second block reads convertedValues[1] exactly as it is
           // stored.
           if (i!=1) {
               // A single length mode, unitModes[1], governs every field. Mode 0 and any mode
               // above 5 leave the strings unchanged; modes 1 to 5 divide by the factor, so mode 2
               // turns "5" into about 5000.
               switch (unitModes[1]) {
                   case 0:
                       convertedValues[i] = convertedValues[i];
                       break;
                   case 1:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.1);
                       break;
                   case 2:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.001);
                       break;
                   case 3:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.0393700787);
                       break;
                   case 4:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.0032808399);
                       break;
                   case 5:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.0010936133);
            }
           }
        }
        //for circular area ------------------------------
        String areaValueA;
        // The table index is selectedPosition minus 14. Position 14 reads element 0, and a
        // position below 14 throws ArrayIndexOutOfBoundsException.
        Double circular_area = ViewUtils.roundedProduct(parameterValues[7],sizeTableA[selectedPosition-14]);
        // inputValues[2] is parsed raw, not through convertedValues. A value that is not a number
        // throws NumberFormatException here.
        Double outerCoverArea = ViewUtils.subtractProduct(convertedValues[7],2.0,Double.parseDouble(inputValues[2]));

        Double calArea  = CalcHelpers.multiplyStringAsDouble(convertedValues[0],100.0);
        Double calArea2  = CalcHelpers.multiplyStringAsDouble(convertedValues[0],4.0);
        // This is 96 times convertedValues[0] plus the cover term. With a value of 12: 1200 - 48 =
        // 1152, plus outerCoverArea.
        double calArea3 = calArea+outerCoverArea-calArea2;
        // convertedValues[8] goes into cal_Area and is passed again to the add on the next line.
        double cal_Area = Double.parseDouble(convertedValues[8])+calArea3;
        Double add = CalcHelpers.addAsDouble(convertedValues[8],cal_Area);
        Double totalApp = CalcHelpers.multiplyBoxedDoubles(add,circular_area);

        // With convertedValues[0] = 12 the radius is 6 and radius*pi*radius is about 113.097.
        Double radius = CalcHelpers.divideToDouble(convertedValues[0],2.0);
        Double cylindriVol = CalcHelpers.multiplyBoxedDoubles(totalApp,(radius * 3.141592653 * radius));
        // The same 0.00785 factor closes each of the four groups. The unscaled cylindriVol values
        // are what feed totalVolume further down.
        Double areaValueAToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVol,0.00785);
        // 1-6: length units, 8-12: weight units, 13 and above: the bare area; 0 and 7 leave the view as it is
        switch (unitModes[6])
        {
            // Modes 1 to 6 show the length sum add, and modes 8 to 12 show the weighted
            // areaValueAToFinal. The blocks for views 18, 19 and 20 use the same mode-to-factor
            // mapping.
            case 1:
                areaValueA = formatNumber(String.valueOf(add));
                ((TextView) resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 2:
                areaValueA = ViewUtils.formatProduct(add,0.1,this);
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 3:
                areaValueA = ViewUtils.formatProduct(add,0.001,this);
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 4:
                areaValueA = ViewUtils.formatProduct(add,0.0393700787,this);
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 5:
                areaValueA = ViewUtils.formatProduct(add,0.0032808399,this);
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 6:
                areaValueA = ViewUtils.formatProduct(add,0.0010936133,this);
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 8:
                areaValueA = formatNumber(String.valueOf(areaValueAToFinal));
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 9:
                areaValueA = ViewUtils.formatProduct(areaValueAToFinal,0.001,this);
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 10:
                areaValueA = ViewUtils.formatProduct(areaValueAToFinal,0.000001,this);
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 11:
                areaValueA = ViewUtils.formatProduct(areaValueAToFinal,0.0352739619,this);
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            case 12:
                areaValueA = ViewUtils.formatProduct(areaValueAToFinal,0.00220462262,this);
                ((TextView)resultViews[17]).setText(formatNumbers(areaValueA));
                break;
            default:
                if (unitModes[6] >= 13) {
                    ((TextView)resultViews[17]).setText(formatNumbers(String.valueOf(circular_area)));
                }
        }

        //for circular area ends here ------------------------------



        String areaValueB;
        // The second group uses secondAreaValues and convertedValues[1] but keeps the cover and
        // convertedValues[8] terms of the first group. outerCoverAreaMD is computed the same way
        // as outerCoverArea.
        Double circular_areaMD = ViewUtils.roundedProduct(parameterValues[7],secondAreaValues[selectedPosition-14]);
        Double outerCoverAreaMD = ViewUtils.subtractProduct(convertedValues[7],2.0,Double.parseDouble(inputValues[2]));
        Double calAreaMD  = CalcHelpers.multiplyStringAsDouble(convertedValues[1],100.0);
        Double calAreaMD2  = CalcHelpers.multiplyStringAsDouble(convertedValues[1],4.0);
        double calArea3MD = calAreaMD+outerCoverAreaMD-calAreaMD2;
        double cal_AreaMD = Double.parseDouble(convertedValues[8])+calArea3MD;
        Double addMD = CalcHelpers.addAsDouble(convertedValues[8],cal_AreaMD);
        Double totalAppMD = CalcHelpers.multiplyBoxedDoubles(addMD,circular_areaMD);
        Double radiusMD = CalcHelpers.divideToDouble(convertedValues[1],2.0);
        Double cylindriVolMD = CalcHelpers.multiplyBoxedDoubles(totalAppMD,(radiusMD * 3.141592653 * radiusMD));
        Double areaValueBToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVolMD,0.00785);

        switch (unitModes[6])
        {
            case 1:
                areaValueB = formatNumber(String.valueOf(addMD));
                ((TextView) resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 2:
                areaValueB = ViewUtils.formatProduct(addMD,0.1,this);
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 3:
                areaValueB = ViewUtils.formatProduct(addMD,0.001,this);
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 4:
                areaValueB = ViewUtils.formatProduct(addMD,0.0393700787,this);
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 5:
                areaValueB = ViewUtils.formatProduct(addMD,0.0032808399,this);
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 6:
                areaValueB = ViewUtils.formatProduct(addMD,0.0010936133,this);
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 8:
                areaValueB = formatNumber(String.valueOf(areaValueBToFinal));
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 9:
                areaValueB = ViewUtils.formatProduct(areaValueBToFinal,0.001,this);
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 10:
                areaValueB = ViewUtils.formatProduct(areaValueBToFinal,0.000001,this);
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 11:
                areaValueB = ViewUtils.formatProduct(areaValueBToFinal,0.0352739619,this);
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            case 12:
                areaValueB = ViewUtils.formatProduct(areaValueBToFinal,0.00220462262,this);
                ((TextView)resultViews[18]).setText(formatNumbers(areaValueB));
                break;
            default:
                if (unitModes[6] >= 13) {
                    ((TextView)resultViews[18]).setText(formatNumbers(String.valueOf(circular_areaMD)));
                }
        }





        String areaValueC;
        // The third group has no cover deduction and no 100/4 terms. Its length comes from
        // convertedValues[3] and its radius from convertedValues[2].
        Double circular_areaMDMD = ViewUtils.roundedProduct(parameterValues[7],thirdAreaValues[selectedPosition-14]);
        double calAreaMDMD  = Double.parseDouble(convertedValues[3]);
        double cal_AreaMDMD = Double.parseDouble(convertedValues[8])+calAreaMDMD;
        Double addMDMD = CalcHelpers.addAsDouble(convertedValues[8],cal_AreaMDMD);
        Double totalAppMDMD = CalcHelpers.multiplyBoxedDoubles(addMDMD,circular_areaMDMD);
        Double radiusMDMD = CalcHelpers.divideToDouble(convertedValues[2],2.0);
        Double cylindriVolMDMD = CalcHelpers.multiplyBoxedDoubles(totalAppMDMD,(radiusMDMD * 3.141592653 * radiusMDMD));
        Double areaValueCToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVolMDMD,0.00785);

        switch (unitModes[6])
        {
            case 1:
                areaValueC = formatNumber(String.valueOf(addMDMD));
                ((TextView) resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 2:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.1,this);
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 3:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.001,this);
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 4:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.0393700787,this);
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 5:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.0032808399,this);
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 6:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.0010936133,this);
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 8:
                areaValueC = formatNumber(String.valueOf(areaValueCToFinal));
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 9:
                areaValueC = ViewUtils.formatProduct(areaValueCToFinal,0.001,this);
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 10:
                areaValueC = ViewUtils.formatProduct(areaValueCToFinal,0.000001,this);
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 11:
                areaValueC = ViewUtils.formatProduct(areaValueCToFinal,0.0352739619,this);
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            case 12:
                areaValueC = ViewUtils.formatProduct(areaValueCToFinal,0.00220462262,this);
                ((TextView)resultViews[19]).setText(formatNumbers(areaValueC));
                break;
            default:
                if (unitModes[6] >= 13) {
                    ((TextView)resultViews[19]).setText(formatNumbers(String.valueOf(circular_areaMDMD)));
                }
        }




        //for metal area ------------------------------
        String areaValueD;
        // depthThird uses raw inputValues[2], so "3000" gives 1000.
        Double depthThird = CalcHelpers.divideToDouble(inputValues[2],3.0);
        // This count is (depthThird / convertedValues[5] + 1) * 2. With 1000 and 100 that is (10 +
        // 1) * 2 = 22. A spacing of "0" makes the division Infinity rather than throwing.
        Double circular_areaMDMDMD = ViewUtils.roundedProduct(parameterValues[7],(depthThird/Double.parseDouble(convertedValues[5])+1.0)*2.0);
        Double outerCoverAreaMDMD = ViewUtils.subtractProduct(convertedValues[7],2.0,Double.parseDouble(inputValues[0]));
        Double outerCoverAreaMDMDE = ViewUtils.subtractProduct(convertedValues[7],2.0,Double.parseDouble(inputValues[1]));
        // The inner expression is E + 2M, so the sum passes E alongside it and E appears twice in
        // total.
        Double collomunArea = ExportUtils.sum(outerCoverAreaMDMDE,outerCoverAreaMDMDE+(outerCoverAreaMDMD+outerCoverAreaMDMD));

        Double calAreaMDMDD  = CalcHelpers.multiplyStringAsDouble(convertedValues[4],20.0);
        Double calAreaMDMD2  = CalcHelpers.multiplyStringAsDouble(convertedValues[4],6.0);
        // This is the same product as the line above. Both are passed to subtractSum along with
        // calAreaMDMDD + collomunArea.
        Double calAreaMDMD2D  = CalcHelpers.multiplyStringAsDouble(convertedValues[4],6.0);
        Double poleArea = ViewUtils.subtractSum(calAreaMDMD2D,calAreaMDMD2,calAreaMDMDD+collomunArea);

        // Both fourth-group counts multiply the same poleArea. Only the count and the resulting
        // weight differ.
        Double calArea3MDMDD = CalcHelpers.multiplyBoxedDoubles(poleArea,circular_areaMDMDMD);
        Double radiusMDMDD = CalcHelpers.divideToDouble(convertedValues[4],2.0);
        Double cylindriVolMDMDD = CalcHelpers.multiplyBoxedDoubles(calArea3MDMDD,(radiusMDMDD * 3.141592653 * radiusMDMDD));
        Double areaValueDToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVolMDMDD,0.00785);

        // The second count has no doubling: depthThird / convertedValues[6] - 1. With 1000 and 200
        // that is 4.
        Double circular_areaMDMDMDD = ViewUtils.roundedProduct(parameterValues[7],depthThird/Double.parseDouble(convertedValues[6])-1.0);

        Double calArea3MDMDE = CalcHelpers.multiplyBoxedDoubles(poleArea,circular_areaMDMDMDD);
        Double radiusMDMDE = CalcHelpers.divideToDouble(convertedValues[4],2.0);
        Double cylindriVolMDMDE = CalcHelpers.multiplyBoxedDoubles(calArea3MDMDE,(radiusMDMDE * 3.141592653 * radiusMDMDE));
        Double areaValueEToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVolMDMDE,0.00785);

        // volC is the sum of the two counts, not a volume. It is what view 20 shows for modes 13
        // and above.
        Double volC = ExportUtils.sum(circular_areaMDMDMDD,circular_areaMDMDMD);
        Double volA = ExportUtils.sum(cylindriVolMDMDE,cylindriVolMDMDD);
        // finalVolD combines both fourth-group weights and is the only fourth-group value in the
        // overall weight.
        Double finalVolD = ExportUtils.sum(areaValueEToFinal,areaValueDToFinal);

        switch (unitModes[6])
        {
            case 1:
                areaValueD = formatNumber(String.valueOf(poleArea));
                ((TextView) resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 2:
                areaValueD = ViewUtils.formatProduct(poleArea,0.1,this);
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 3:
                areaValueD = ViewUtils.formatProduct(poleArea,0.001,this);
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 4:
                areaValueD = ViewUtils.formatProduct(poleArea,0.0393700787,this);
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 5:
                areaValueD = ViewUtils.formatProduct(poleArea,0.0032808399,this);
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 6:
                areaValueD = ViewUtils.formatProduct(poleArea,0.0010936133,this);
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 8:
                areaValueD = formatNumber(String.valueOf(finalVolD));
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 9:
                areaValueD = ViewUtils.formatProduct(finalVolD,0.001,this);
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 10:
                areaValueD = ViewUtils.formatProduct(finalVolD,0.000001,this);
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 11:
                areaValueD = ViewUtils.formatProduct(finalVolD,0.0352739619,this);
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            case 12:
                areaValueD = ViewUtils.formatProduct(finalVolD,0.00220462262,this);
                ((TextView)resultViews[20]).setText(formatNumbers(areaValueD));
                break;
            default:
                if (unitModes[6] >= 13) {
                    ((TextView)resultViews[20]).setText(formatNumbers(String.valueOf(volC)));
                }
        }

        //for metal area ends here ------------------------------









        totalVolume = ExportUtils.sum(volA,cylindriVolMDMD+(cylindriVolMD+cylindriVol));


        // Starting at 0.0 means any unitModes[4] outside 0 to 6 shows zero instead of leaving the
        // old text.
        Double convertedVolume = 0.0;
        switch (unitModes[4]) {
            case 0:
                convertedVolume = totalVolume;
                break;
            case 1:
                convertedVolume = totalVolume*0.001;
                break;
            case 2:
                convertedVolume = totalVolume*0.000000001;
                break;
            case 3:
                convertedVolume = totalVolume * 0.0000610237441;
                break;
            case 4:
                convertedVolume = totalVolume *0.0000000353146667;
                break;
            case 5:
                convertedVolume = totalVolume * 0.00000000130795062;
                break;
            case 6:
                convertedVolume = totalVolume * 0.000000000353146667;
                break;
        }

        // totalWt comes back from setRccTextAndReturn, and that returned value, not
        // areaValueAToFinal itself, enters the weight total below.
        double totalWt = ViewUtils.setRccTextAndReturn(this,formatNumber(String.valueOf(convertedVolume)),resultViews[14],areaValueAToFinal);

        // The total weight is finalVolD + areaValueCToFinal + areaValueBToFinal + totalWt.
        Double TotalConcreteSteelWeight = ExportUtils.sum(finalVolD,areaValueCToFinal+(areaValueBToFinal+totalWt));


        // Only modes 0 to 4 write view 15. Any other value leaves its previous text in place.
        switch (unitModes[5]) {

            case 4:
                ((TextView)resultViews[15]).setText(formatNumbers(ViewUtils.formatProduct(TotalConcreteSteelWeight,0.00220462262,this)));
                break;
            case 3:
                ((TextView)resultViews[15]).setText(formatNumbers(ViewUtils.formatProduct(TotalConcreteSteelWeight,0.0352739619,this)));
                break;
            case 2:
                ((TextView)resultViews[15]).setText(formatNumbers(ViewUtils.formatProduct(TotalConcreteSteelWeight,0.000001,this)));
                break;
            case 1:
                ((TextView)resultViews[15]).setText(formatNumbers(ViewUtils.formatProduct(TotalConcreteSteelWeight,0.001,this)));
                break;
            case 0:
                ((TextView)resultViews[15]).setText(formatNumbers(formatNumber(String.valueOf(TotalConcreteSteelWeight))));
                break;
        }



        // The default of 0.0 means any unitModes[3] outside 0 to 2 makes the factor, and so the
        // view 16 product, zero. parameterValues[6] must parse as a number.
        Double finalConcreteProne = 0.0;
        switch (unitModes[3])
        {
            case 0:
                finalConcreteProne = Double.parseDouble(parameterValues[6])*0.001;
                break;
            case 1:
                finalConcreteProne = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                finalConcreteProne = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
        }

        // View 16 shows the total weight times the factor picked by unitModes[3].
        String ReinforcementPercentage = ViewUtils.formatProduct(TotalConcreteSteelWeight,finalConcreteProne,this);
        ((TextView)resultViews[16]).setText(formatNumbers(ReinforcementPercentage));


        // The product uses raw inputValues[0] and inputValues[1], not the unit-scaled
        // convertedValues.
        double  volumeBeamConcrete = (Double.parseDouble(inputValues[0]))*(Double.parseDouble(inputValues[1]));

        ViewUtils.setScaledValue(inputValues[2],volumeBeamConcrete,this);


    }
}
