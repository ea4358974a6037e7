/*
 * A Runnable that, when run, turns a numeric action code and a target object into one follow-up
 * call, most often a static ad-loading or ad-showing method on a calculator activity. The target
 * is usually a listener object. The code picks both the cast applied to the target and the field
 * read from it, so the pair passed to the constructor must match. Most codes come in pairs with
 * the same effect, such as 19 and 20. Code 27 instead closes the splash screen and opens
 * MainActivity.
 */
package app.listeners;

import android.content.Intent;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.Splash_screen;
import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;

public final class DelayedAction implements Runnable {

    /**
     * Every value not listed, including negatives and anything above 28, falls to the default
     * branch, which treats the target as an AgeAdLoader.
     */
    public final int action;

    /**
     * The target is cast inside run() to the type the action expects. A mismatched object throws
     * ClassCastException when the runnable executes, not when it is constructed.
     */
    public final Object target;

    public DelayedAction(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        // Example: TipBillAdCallback posts new DelayedAction(19, this) after a failed banner load.
        // Case 19 casts the target back to TipBillAdCallback and calls Fina_tip_bill.loadBannerAd
        // on its tipBill.
        switch (i) {
            case 0:
                Fina_Billing_Discount.loadInterstitialAd(((FinaBillingAdListener) obj).discount);
                break;
            case 1:
                Fina_Billing_Discount.insertBannerAd(((DiscountAdCallback) obj).activity);
                break;
            case 2:
                Fina_Billing_Discount.insertBannerAd(((DiscountAdCallback) obj).activity);
                break;
            case 3:
                // Codes 3 and 6 both reach this call, though they are not adjacent.
                Fina_Billing_Itemwise.loadAdView(((ItemwiseDelayedTask) obj).itemwise);
                break;
            case 4:
                Fina_Billing_Itemwise.showInterstitialIfReady(((BillingAdLoadListener) obj).billing);
                break;
            case 5:
                Fina_Billing_Itemwise.showInterstitialIfReady(((BillingAdLoadListener) obj).billing);
                break;
            case 6:
                Fina_Billing_Itemwise.loadAdView(((ItemwiseDelayedTask) obj).itemwise);
                break;
            case 7:
                Fina_cash.loadInterstitialAd(((FinaCashAdListener) obj).calculator);
                break;
            case 8:
                Fina_cash.loadInterstitialAd(((FinaCashAdListener) obj).calculator);
                break;
            case 9:
                Fina_cash.loadBannerAd(((FinaCashAdCallback) obj).calculator);
                break;
            case 10:
                Fina_cash.loadBannerAd(((FinaCashAdCallback) obj).calculator);
                break;
            case 11:
                Fina_num_to_text.loadInterstitialAd(((NumToTextAdCallback) obj).numToText);
                break;
            case 12:
                Fina_num_to_text.loadInterstitialAd(((NumToTextAdCallback) obj).numToText);
                break;
            case 13:
                Fina_num_to_text.loadBannerAd(((NumToTextAdCallback2) obj).activity);
                break;
            case 14:
                Fina_num_to_text.loadBannerAd(((NumToTextAdCallback2) obj).activity);
                break;
            case 15:
                Fina_tax.loadInterstitialAd(((FinaTaxAdCallback) obj).holder);
                break;
            case 16:
                Fina_tax.loadInterstitialAd(((FinaTaxAdCallback) obj).holder);
                break;
            case 17:
                Fina_tax.loadBannerAd(((FinaTaxBannerTask) obj).tax);
                break;
            case 18:
                Fina_tax.loadBannerAd(((FinaTaxBannerTask) obj).tax);
                break;
            case 19:
                Fina_tip_bill.loadBannerAd(((TipBillAdCallback) obj).tipBill);
                break;
            case 20:
                Fina_tip_bill.loadBannerAd(((TipBillAdCallback) obj).tipBill);
                break;
            case 21:
                Fina_tip_bill.loadInterstitialAd(((FinaTipBillAdCallback) obj).owner);
                break;
            case 22:
                Fina_tip_bill.loadInterstitialAd(((FinaTipBillAdCallback) obj).owner);
                break;
            case 23:
                MainActivity.loadBannerAd(((MainAdEventCallback) obj).activity);
                break;
            case 24:
                MainActivity.loadBannerAd(((MainAdEventCallback) obj).activity);
                break;
            case 25:
                MainActivity.loadInterstitialAd(((MainAdLoader) obj).activity);
                break;
            case 26:
                MainActivity.loadInterstitialAd(((MainAdLoader) obj).activity);
                break;
            case 27:
                Splash_screen splash_screen = (Splash_screen) obj;
                // The billing client is read from the splash activity itself, so this case expects
                // the target to be a Splash_screen rather than a listener.
                com.android.billingclient.api.BillingClient billingClient = splash_screen.purchaseManager;
                // purchaseManager may be null, and endConnection() is called only when it is set.
                if (billingClient != null) {
                    billingClient.endConnection();
                }
                // MainActivity is started before finish(), so the splash screen leaves the back
                // stack and Back from MainActivity does not return to it.
                splash_screen.startActivity(new Intent(splash_screen, MainActivity.class));
                splash_screen.finish();
                break;
            case 28:
                Tool_age_calculator.loadInterstitial(((AgeAdLoader) obj).ageCalculator);
                break;
            default:
                Tool_age_calculator.loadInterstitial(((AgeAdLoader) obj).ageCalculator);
                break;
        }
    }
}
