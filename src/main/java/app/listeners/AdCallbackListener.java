/*
 * Turns the three full-screen events that the Google Mobile Ads SDK reports for an interstitial
 * into work on the calculator screen that owns the ad. Each instance is bound once, through its
 * two final fields, to a load callback and a kind number. Every event handler switches on kind,
 * casts target to that screen's callback class and reaches the screen through a field of that
 * callback. When the ad shows, most kinds clear the screen's ad reference, a boolean flag and a
 * counter. When the ad is dismissed, the screen opens MainActivity and finishes itself, except the
 * MainActivity kinds, which request a new ad instead. When the ad fails to show, the screen's
 * dialog is closed if it is open.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdError;

/**
 * Routes full-screen ad events back to the calculator screen that showed the ad. Each screen has
 * two kinds, and both kinds of a pair do the same thing: 0/1 super elevation, 2/3 tank volume, 4/5
 * tiles, 6/7 triangle, 8/9 volume, 10/11 complex GST, 12/13 simple GST, 14/15 discount billing,
 * 16/17 itemwise billing, 18/19 cash, 20/21 number to text, 22/23 tax, 24/25 tip bill, 26/27 the
 * MainActivity, and 28 plus every other value the age calculator.
 */
public final class AdCallbackListener extends FullScreenContentCallback {

    // Selects which screen's callback holder "target" is and how it is handled.
    public final int kind;
    /**
     * Stored as the general AdLoadCallback type and cast in every handler to the load-callback class that
     * matches kind. A target of any other class makes that cast throw ClassCastException the first
     * time an event arrives.
     */
    public final InterstitialAdLoadCallback target;

    /**
     * Nothing here checks that kind and target agree. Callers must pair each kind with its load-callback
     * class, for example 12 with GstSimpleAdCallback and 28 with AgeAdLoader.
     */
    public AdCallbackListener(InterstitialAdLoadCallback target, int kind) {
        // Both values are stored exactly as given. kind is never range-checked, so any int is
        // accepted, and it is resolved to a screen only when the first event arrives.
        this.kind = kind;
        this.target = target;
    }
/**
 * Called by the SDK when the ad appears on screen. For every kind except 26 and 27 it writes three
 * fields on the screen: the ad reference to null, a boolean flag to false and an int counter to 0.
 * The field names differ by screen, so each pair of cases has to match the fields of its own
 * screen class.
 */
@Override
    public final void onAdShowedFullScreenContent() {

        // Cases are listed out of numeric order. A Java switch matches by value, so the order of
        // the labels does not change which block runs.
        switch (kind) {
            case 13:
            { GstSimpleAdCallback r = (GstSimpleAdCallback) target; FinaGstSimple a = r.simple;
                                // For kind 12, target is cast to GstSimpleAdCallback and its
                                // simple field gives the FinaGstSimple screen. These three writes
                                // leave interstitialAd null, isIntAdLoading false and
                                // intAdLoadCount 0.
                                a.interstitialAd = null;
                                a.isIntAdLoading = false;
                                // Every case logs at debug level under the tag TAG with the same
                                // text, so the log line alone does not show which screen raised
                                // the event.
                                a.intAdLoadCount = 0; Log.d("TAG", "The ad was shown."); }
            // Each block ends in break. Without it, control would fall into the next label's block
            // and cast target to another callback class, which throws ClassCastException.
            break;
case 12:
            { GstSimpleAdCallback r = (GstSimpleAdCallback) target; FinaGstSimple a = r.simple;
                                a.interstitialAd = null;
                                a.isIntAdLoading = false;
                                a.intAdLoadCount = 0; Log.d("TAG", "The ad was shown."); }
            break;
case 15:
            { FinaBillingAdListener r = (FinaBillingAdListener) target; Fina_Billing_Discount a = r.discount;
                // The discount billing screen is reached through the discount field, and its flag
                // and counter are isInterstitialLoaded and interstitialRetryCount.
                a.interstitialAd = null;
                a.isInterstitialLoaded = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }     break;
case 14:
            { FinaBillingAdListener r = (FinaBillingAdListener) target; Fina_Billing_Discount a = r.discount;
                a.interstitialAd = null;
                a.isInterstitialLoaded = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }        break;
case 19:
            { FinaCashAdListener r = (FinaCashAdListener) target; Fina_cash a = r.calculator;
                // The cash screen keeps the same three-field pattern but resets interstitial_error
                // as its flag and interstitialCount as its counter.
                a.interstitialAd = null;
                a.interstitial_error = false;
                a.interstitialCount = 0; Log.d("TAG","The ad was shown.");
            }      break;
case 18:
            { FinaCashAdListener r = (FinaCashAdListener) target; Fina_cash a = r.calculator;
                a.interstitialAd = null;
                a.interstitial_error = false;
                a.interstitialCount = 0; Log.d("TAG","The ad was shown.");
            }      break;
case 17:
            { BillingAdLoadListener r = (BillingAdLoadListener) target; Fina_Billing_Itemwise a = r.billing;
                // The itemwise billing screen is reached through the billing field and resets
                // interstitialBlocked and interstitialShowCount.
                a.interstitialAd = null;
                a.interstitialBlocked = false;
                a.interstitialShowCount = 0; Log.d("TAG","The ad was shown.");
            }           break;
case 16:
            { BillingAdLoadListener r = (BillingAdLoadListener) target; Fina_Billing_Itemwise a = r.billing;
                a.interstitialAd = null;
                a.interstitialBlocked = false;
                a.interstitialShowCount = 0; Log.d("TAG","The ad was shown.");
            }      break;
case 21:
            { NumToTextAdCallback r = (NumToTextAdCallback) target; Fina_num_to_text a = r.numToText;
                // The number-to-text screen is reached through numToText and resets
                // interstitialLoading and interstitialRetryCount.
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }      break;
case 20:
            { NumToTextAdCallback r = (NumToTextAdCallback) target; Fina_num_to_text a = r.numToText;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }    break;
// The show event is handled with no action at all for kind 27, and with only a log line for kind
// 26. No MainActivity ad fields are written in this method.
case 27:
            break;
case 26:
            { Log.d("TAG","The ad was shown.");
            }     break;
case 9:
            { VolumeAdListener2 r = (VolumeAdListener2) target; Engineer_volume a = r.engineer;
                // The volume screen is reached through the engineer field of VolumeAdListener2.
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }         break;
case 8:
            { VolumeAdListener2 r = (VolumeAdListener2) target; Engineer_volume a = r.engineer;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }   break;
case 7:
            { TriangleAdCallback r = (TriangleAdCallback) target; Engineer_triangle_calculator a = r.calculator;
                // The triangle screen clears isInterstitialAdLoaded as its flag.
                a.interstitialAd = null;
                a.isInterstitialAdLoaded = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }               break;
case 6:
            { TriangleAdCallback r = (TriangleAdCallback) target; Engineer_triangle_calculator a = r.calculator;
                a.interstitialAd = null;
                a.isInterstitialAdLoaded = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }    break;
case 5:
            { EngineerTilesAdCallback r = (EngineerTilesAdCallback) target; Engineer_tiles a = r.owner;
                // The tiles screen is reached through the owner field of EngineerTilesAdCallback
                // and resets interstitialBlocked.
                a.interstitialAd = null;
                a.interstitialBlocked = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }             break;
case 4:
            { EngineerTilesAdCallback r = (EngineerTilesAdCallback) target; Engineer_tiles a = r.owner;
                a.interstitialAd = null;
                a.interstitialBlocked = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }   break;
case 3:
            { AdLoadCallback4 r = (AdLoadCallback4) target; Engineer_tank_volume a = r.activity;
                // The tank volume screen is reached through the activity field of AdLoadCallback4,
                // and its counter is interstitialAttempts.
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialAttempts = 0; Log.d("TAG","The ad was shown.");
            }           break;case 2:
            { AdLoadCallback4 r = (AdLoadCallback4) target; Engineer_tank_volume a = r.activity;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialAttempts = 0; Log.d("TAG","The ad was shown.");
            }break;case 11:
            { GstComplexAdListener r = (GstComplexAdListener) target; FinaGstComplex a = r.calculator;
                                // FinaGstComplex uses its own field spellings, mInterstitialAd,
                                // adRrquestSend and adRRvailableTime. Renaming any of them there
                                // must be matched here in both kinds 10 and 11.
                                a.mInterstitialAd = null;
                                a.adRrquestSend = false;
                                a.adRRvailableTime = 0; Log.d("TAG", "The ad was shown."); }break;case 10:
            { GstComplexAdListener r = (GstComplexAdListener) target; FinaGstComplex a = r.calculator;
                                a.mInterstitialAd = null;
                                a.adRrquestSend = false;
                                a.adRRvailableTime = 0; Log.d("TAG", "The ad was shown."); }break;case 23:
            { FinaTaxAdCallback r = (FinaTaxAdCallback) target; Fina_tax a = r.holder;
                // The tax screen is reached through the holder field and resets
                // interstitialLoadAttempts.
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }               break;
case 22:
            { FinaTaxAdCallback r = (FinaTaxAdCallback) target; Fina_tax a = r.holder;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }          break;
case 25:
            { FinaTipBillAdCallback r = (FinaTipBillAdCallback) target; Fina_tip_bill a = r.owner;
                // The tip bill screen resets interstitialRequested and interstitialLoadCount.
                a.interstitialAd = null;
                a.interstitialRequested = false;
                a.interstitialLoadCount = 0; Log.d("TAG","The ad was shown.");
            }                  break;
case 24:
            { FinaTipBillAdCallback r = (FinaTipBillAdCallback) target; Fina_tip_bill a = r.owner;
                a.interstitialAd = null;
                a.interstitialRequested = false;
                a.interstitialLoadCount = 0; Log.d("TAG","The ad was shown.");
            }        break;
case 1:
            { SuperElevationAdCallback r = (SuperElevationAdCallback) target; Engineer_super_elevation a = r.engineer;
                // The super elevation screen resets mInterstitialAd, interstitialAdLoaded and
                // adiLoadedCount.
                a.mInterstitialAd = null;
                a.interstitialAdLoaded = false;
                a.adiLoadedCount =0; Log.d("TAG", "The ad was shown."); }break;
case 0:
            { SuperElevationAdCallback r = (SuperElevationAdCallback) target; Engineer_super_elevation a = r.engineer;
                a.mInterstitialAd = null;
                a.interstitialAdLoaded = false;
                a.adiLoadedCount =0; Log.d("TAG", "The ad was shown."); }break;
// Kind 28 and default run identical code, so kind 28 and any unlisted value give the same result
// for the age calculator screen.
case 28:
            { AgeAdLoader r = (AgeAdLoader) target; Tool_age_calculator a = r.ageCalculator;
                a.interstitialAd = null;
                a.interstitialLoaded = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }break;
// Any kind not listed above is handled as the age calculator, including negative values and values
// above 28. For such a kind, target must therefore be an AgeAdLoader.
default:
            { AgeAdLoader r = (AgeAdLoader) target; Tool_age_calculator a = r.ageCalculator;
                a.interstitialAd = null;
                a.interstitialLoaded = false;
                a.interstitialRetryCount = 0; Log.d("TAG","The ad was shown.");
            }break;
        }
    }@Override
    public final void onAdDismissedFullScreenContent() {

        // Runs when the user closes the ad. intent is declared once for the whole switch and
        // assigned only in the cases that leave the screen. Kinds 26 and 27 neither assign nor
        // read it, which compiles because the variable is not used after the switch.
        Intent intent;
        switch (kind) {
            case 13:
                { GstSimpleAdCallback r = (GstSimpleAdCallback) target; intent = new Intent(r.simple, MainActivity.class);
                // The Intent carries no flags or extras, so MainActivity is started without any
                // data about which calculator was open.
                r.simple.startActivity(intent);
                r.simple.finish();Log.d("TAG", "The ad was dismissed."); }
                break;
            case 12:
            { GstSimpleAdCallback r = (GstSimpleAdCallback) target; intent = new Intent(r.simple, MainActivity.class);
                r.simple.startActivity(intent);
                r.simple.finish();Log.d("TAG", "The ad was dismissed."); }
                break;
            case 15:
            { FinaBillingAdListener r = (FinaBillingAdListener) target; intent = new Intent(r.discount, MainActivity.class);
                r.discount.startActivity(intent);
                r.discount.finish(); Log.d("TAG","The ad was dismissed.");
            }     break;
            case 14:
            { FinaBillingAdListener r = (FinaBillingAdListener) target; intent = new Intent(r.discount, MainActivity.class);
                r.discount.startActivity(intent);
                r.discount.finish(); Log.d("TAG","The ad was dismissed."); }        break;
            case 19:
            { FinaCashAdListener r = (FinaCashAdListener) target; intent = new Intent(r.calculator, MainActivity.class);
                r.calculator.startActivity(intent);
                r.calculator.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 18:
            { FinaCashAdListener r = (FinaCashAdListener) target; intent = new Intent(r.calculator, MainActivity.class);
                r.calculator.startActivity(intent);
                r.calculator.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 17:
            { BillingAdLoadListener r = (BillingAdLoadListener) target; intent = new Intent(r.billing, MainActivity.class);
                r.billing.startActivity(intent);
                r.billing.finish(); Log.d("TAG","The ad was dismissed."); }           break;
            case 16:
            { BillingAdLoadListener r = (BillingAdLoadListener) target; intent = new Intent(r.billing, MainActivity.class);
                r.billing.startActivity(intent);
                r.billing.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 21:
            { NumToTextAdCallback r = (NumToTextAdCallback) target; intent = new Intent(r.numToText, MainActivity.class);
                r.numToText.startActivity(intent);
                r.numToText.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 20:
            { NumToTextAdCallback r = (NumToTextAdCallback) target; intent = new Intent(r.numToText, MainActivity.class);
                r.numToText.startActivity(intent);
                r.numToText.finish(); Log.d("TAG","The ad was dismissed."); }    break;
            case 27:
            { MainAdLoader r = (MainAdLoader) target;
                // The dialog owner is not closed. It only calls loadInterstitialAd so that another ad is
                // ready for the next request.
                MainActivity.loadInterstitialAd(r.activity); Log.d("TAG","The ad was dismissed.");
            }     break;
            case 26:
            { MainAdLoader r = (MainAdLoader) target;
                // As in kind 27, the static MainActivity.loadInterstitialAd receives the loader's
                // activity, and nothing is started or finished.
                MainActivity.loadInterstitialAd(r.activity); Log.d("TAG","The ad was dismissed.");
            }     break;
            case 9:
            { VolumeAdListener2 r = (VolumeAdListener2) target; intent = new Intent(r.engineer, MainActivity.class);
                r.engineer.startActivity(intent);
                r.engineer.finish(); Log.d("TAG","The ad was dismissed."); }
                break;
            case 8:
            { VolumeAdListener2 r = (VolumeAdListener2) target; intent = new Intent(r.engineer, MainActivity.class);
                r.engineer.startActivity(intent);
                r.engineer.finish(); Log.d("TAG","The ad was dismissed."); }break;

            // Kind 7 opens MainActivity and finishes the triangle screen like kind 6, but it
            // writes no log line.
            case 7:
            { TriangleAdCallback r = (TriangleAdCallback) target; intent = new Intent(r.calculator, MainActivity.class);
                r.calculator.startActivity(intent);
                r.calculator.finish();}     break;
            case 6:
            { TriangleAdCallback r = (TriangleAdCallback) target; intent = new Intent(r.calculator, MainActivity.class);
                r.calculator.startActivity(intent);
                r.calculator.finish(); Log.d("TAG","The ad was dismissed."); }            break;
            case 5:
            { EngineerTilesAdCallback r = (EngineerTilesAdCallback) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }           break;
            case 4:
            { EngineerTilesAdCallback r = (EngineerTilesAdCallback) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }     break;
            case 3:
            { AdLoadCallback4 r = (AdLoadCallback4) target; intent = new Intent(r.activity, MainActivity.class);
                r.activity.startActivity(intent);
                r.activity.finish(); Log.d("TAG","The ad was dismissed."); }           break;
            case 2:
            { AdLoadCallback4 r = (AdLoadCallback4) target; intent = new Intent(r.activity, MainActivity.class);
                r.activity.startActivity(intent);
                r.activity.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 11:
            { GstComplexAdListener r = (GstComplexAdListener) target; intent = new Intent(r.calculator, MainActivity.class);
                r.calculator.startActivity(intent);
                r.calculator.finish();Log.d("TAG", "The ad was dismissed."); }break;
            case 10:
            { GstComplexAdListener r = (GstComplexAdListener) target; intent = new Intent(r.calculator, MainActivity.class);
                r.calculator.startActivity(intent);
                r.calculator.finish();Log.d("TAG", "The ad was dismissed."); }break;
            case 23:
            { FinaTaxAdCallback r = (FinaTaxAdCallback) target; intent = new Intent(r.holder, MainActivity.class);
                r.holder.startActivity(intent);
                r.holder.finish(); Log.d("TAG","The ad was dismissed."); }               break;
            case 22:
            { FinaTaxAdCallback r = (FinaTaxAdCallback) target; intent = new Intent(r.holder, MainActivity.class);
                r.holder.startActivity(intent);
                r.holder.finish(); Log.d("TAG","The ad was dismissed."); }          break;
            case 25:
            { FinaTipBillAdCallback r = (FinaTipBillAdCallback) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }                  break;
            case 24:
            { FinaTipBillAdCallback r = (FinaTipBillAdCallback) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }break;

            // Kinds 0 and 1 leave the super elevation screen through the engineer field of
            // SuperElevationAdCallback, in the same start-then-finish order.
            case 1:
                { SuperElevationAdCallback r = (SuperElevationAdCallback) target; intent = new Intent(r.engineer, MainActivity.class);
                    r.engineer.startActivity(intent);
                    r.engineer.finish();Log.d("TAG", "The ad was dismissed.");  } break;
            case 0:
                { SuperElevationAdCallback r = (SuperElevationAdCallback) target; intent = new Intent(r.engineer, MainActivity.class);
                    r.engineer.startActivity(intent);
                    r.engineer.finish();Log.d("TAG", "The ad was dismissed.");  }  break;
        // Kind 28 and default share one body that finishes the Tool_age_calculator screen reached
        // through ageCalculator.
        case 28:
            { AgeAdLoader r = (AgeAdLoader) target; intent = new Intent(r.ageCalculator, MainActivity.class);
                r.ageCalculator.startActivity(intent);
                r.ageCalculator.finish();Log.d("TAG", "The ad was dismissed.");  }  break;
        default:
            { AgeAdLoader r = (AgeAdLoader) target; intent = new Intent(r.ageCalculator, MainActivity.class);
                r.ageCalculator.startActivity(intent);
            r.ageCalculator.finish();Log.d("TAG", "The ad was dismissed.");  }  break;
        }
    }

    /**
     * Runs when the SDK could not display the ad. adError is not read, and only a fixed message is
     * logged. Neither the screen's ad reference nor its flag and counter are changed, so they keep
     * their values from before the attempt, and the screen stays open.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

        // Each screen keeps its dialog under its own field name. Kinds 6, 7, 12 to 15 and 24 to 27
        // use dialog. Kinds 18 and 19 use adbreakDialog. Kinds 10 and 11 use bottomDialog2, and
        // kinds 0 and 1 use ad_pause_Dialog. Kinds 2 to 5, 8, 9, 16, 17, 20 to 23, 28 and default
        // use adBreakDialog.
        switch (kind) {
            // The dialog field is read with no null check, so it must already exist when this
            // event arrives. If it is null, isShowing throws NullPointerException.
            case 13:
                { GstSimpleAdCallback r = (GstSimpleAdCallback) target; if (r.simple.dialog.isShowing()) {r.simple.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 12:
                { GstSimpleAdCallback r = (GstSimpleAdCallback) target; if (r.simple.dialog.isShowing()) {r.simple.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 15:
                { FinaBillingAdListener r = (FinaBillingAdListener) target; if (r.discount.dialog.isShowing()) {r.discount.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 14:
                { FinaBillingAdListener r = (FinaBillingAdListener) target; if (r.discount.dialog.isShowing()) {r.discount.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 19:
                { FinaCashAdListener r = (FinaCashAdListener) target; if (r.calculator.adbreakDialog.isShowing()) {r.calculator.adbreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 18:
                { FinaCashAdListener r = (FinaCashAdListener) target; if (r.calculator.adbreakDialog.isShowing()) {r.calculator.adbreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 17:
                { BillingAdLoadListener r = (BillingAdLoadListener) target; if (r.billing.adBreakDialog.isShowing()) {r.billing.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 16:
                { BillingAdLoadListener r = (BillingAdLoadListener) target; if (r.billing.adBreakDialog.isShowing()) {r.billing.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 21:
                { NumToTextAdCallback r = (NumToTextAdCallback) target; if (r.numToText.adBreakDialog.isShowing()) {r.numToText.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 20:
                { NumToTextAdCallback r = (NumToTextAdCallback) target; if (r.numToText.adBreakDialog.isShowing()) {r.numToText.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            // Kinds 26 and 27 close the dialog held by the MainAdLoader's activity, the only path
            // in this method that acts on MainActivity.
            case 27:
                { MainAdLoader r = (MainAdLoader) target; if (r.activity.dialog.isShowing()) {r.activity.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 26:
                { MainAdLoader r = (MainAdLoader) target; if (r.activity.dialog.isShowing()) {r.activity.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 9:
                { VolumeAdListener2 r = (VolumeAdListener2) target; if (r.engineer.adBreakDialog.isShowing()) {r.engineer.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 8:
                { VolumeAdListener2 r = (VolumeAdListener2) target; if (r.engineer.adBreakDialog.isShowing()) {r.engineer.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;

            case 7:
                { TriangleAdCallback r = (TriangleAdCallback) target; if (r.calculator.dialog.isShowing()) {r.calculator.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 6:
                { TriangleAdCallback r = (TriangleAdCallback) target; if (r.calculator.dialog.isShowing()) {r.calculator.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 5:
                { EngineerTilesAdCallback r = (EngineerTilesAdCallback) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 4:
                { EngineerTilesAdCallback r = (EngineerTilesAdCallback) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 3:
                { AdLoadCallback4 r = (AdLoadCallback4) target; if (r.activity.adBreakDialog.isShowing()) {r.activity.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 2:
                { AdLoadCallback4 r = (AdLoadCallback4) target; if (r.activity.adBreakDialog.isShowing()) {r.activity.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 11:
                { GstComplexAdListener r = (GstComplexAdListener) target; if (r.calculator.bottomDialog2.isShowing()) {r.calculator.bottomDialog2.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 10:
                { GstComplexAdListener r = (GstComplexAdListener) target; if (r.calculator.bottomDialog2.isShowing()) {r.calculator.bottomDialog2.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 23:
                { FinaTaxAdCallback r = (FinaTaxAdCallback) target; if (r.holder.adBreakDialog.isShowing()) {r.holder.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 22:
                { FinaTaxAdCallback r = (FinaTaxAdCallback) target; if (r.holder.adBreakDialog.isShowing()) {r.holder.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 25:
                { FinaTipBillAdCallback r = (FinaTipBillAdCallback) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 24:
                { FinaTipBillAdCallback r = (FinaTipBillAdCallback) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 1:{ SuperElevationAdCallback r = (SuperElevationAdCallback) target;
                // Because of the isShowing check, dismiss is called only on a dialog that is
                // currently displayed, and a dialog that is already closed is left alone.
                if (r.engineer.ad_pause_Dialog.isShowing()) {
                    r.engineer.ad_pause_Dialog.dismiss();
                }Log.d("TAG", "The ad failed to show."); } break;
            case 0:{ SuperElevationAdCallback r = (SuperElevationAdCallback) target;
                if (r.engineer.ad_pause_Dialog.isShowing()) {
                    r.engineer.ad_pause_Dialog.dismiss();
                }Log.d("TAG", "The ad failed to show."); } break;
            // Here default is written before case 28, while it comes last in the other two
            // methods. A switch still tests every case label first, so kind 28 runs its own block
            // and default catches only unlisted values. Both bodies are identical, so the result
            // is the same.
            default: { AgeAdLoader r = (AgeAdLoader) target; if (r.ageCalculator.adBreakDialog.isShowing()) {r.ageCalculator.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show.");}break;
            case 28: { AgeAdLoader r = (AgeAdLoader) target; if (r.ageCalculator.adBreakDialog.isShowing()) {r.ageCalculator.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show.");}break;
        }
    }
}
