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
import c.FullScreenCallback;
import o4.AdLoadCallback;

/**
 * Routes full-screen ad events back to the calculator screen that showed the ad. Each screen has
 * two kinds, and both kinds of a pair do the same thing: 0/1 super elevation, 2/3 tank volume, 4/5
 * tiles, 6/7 triangle, 8/9 volume, 10/11 complex GST, 12/13 simple GST, 14/15 discount billing,
 * 16/17 itemwise billing, 18/19 cash, 20/21 number to text, 22/23 tax, 24/25 tip bill, 26/27 the
 * DialogRef owner, and 28 plus every other value the age calculator.
 */
public final class AdCallbackListener extends FullScreenCallback {

    // Selects which screen's callback holder "target" is and how it is handled.
    public final int kind;
    /**
     * Stored as the general AdLoadCallback type and cast in every handler to the Ref class that
     * matches kind. A target of any other class makes that cast throw ClassCastException the first
     * time an event arrives.
     */
    public final AdLoadCallback target;

    /**
     * Nothing here checks that kind and target agree. Callers must pair each kind with its Ref
     * type, for example 12 with GstSimpleRef and 28 with AgeCalculatorRef.
     */
    public AdCallbackListener(AdLoadCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
@Override
    public final void onShown() {

        // Every screen case does the same three things: drop the shown ad, clear the in-progress
        // flag and zero the screen's counter. Each screen then has no ad held, and its next load
        // starts again from zero.
        switch (kind) {
            case 13:
            { GstSimpleRef r = (GstSimpleRef) target; FinaGstSimple a = r.owner;
                                // Clearing the reference means a later show request cannot reuse
                                // an interstitial that has already been displayed.
                                a.interstitialAd = null;
                                a.interstitialLoading = false;
                                // The simple GST screen keeps its counter in
                                // interstitialShowCount. Most other screens use
                                // interstitialLoadAttempts, so a shared change must be made field
                                // by field.
                                a.interstitialShowCount = 0; Log.d("TAG", "The ad was shown."); }
            break;
case 12:
            { GstSimpleRef r = (GstSimpleRef) target; FinaGstSimple a = r.owner;
                                a.interstitialAd = null;
                                a.interstitialLoading = false;
                                a.interstitialShowCount = 0; Log.d("TAG", "The ad was shown."); }
            break;
case 15:
            { DiscountRef r = (DiscountRef) target; Fina_Billing_Discount a = r.discount;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }     break;
case 14:
            { DiscountRef r = (DiscountRef) target; Fina_Billing_Discount a = r.discount;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }        break;
case 19:
            { CashRef r = (CashRef) target; Fina_cash a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }      break;
case 18:
            { CashRef r = (CashRef) target; Fina_cash a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }      break;
case 17:
            { ItemwiseRef r = (ItemwiseRef) target; Fina_Billing_Itemwise a = r.billing;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }           break;
case 16:
            { ItemwiseRef r = (ItemwiseRef) target; Fina_Billing_Itemwise a = r.billing;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }      break;
case 21:
            { NumToTextRef r = (NumToTextRef) target; Fina_num_to_text a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }      break;
case 20:
            { NumToTextRef r = (NumToTextRef) target; Fina_num_to_text a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }    break;
case 27:
            // Kinds 26 and 27 change no state when the ad is shown, and only 26 logs. Their owner
            // reacts only when the ad is dismissed or fails to show.
            break;
case 26:
            { Log.d("TAG","The ad was shown.");
            }     break;
case 9:
            { VolumeRef r = (VolumeRef) target; Engineer_volume a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }         break;
case 8:
            { VolumeRef r = (VolumeRef) target; Engineer_volume a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }   break;
case 7:
            { TriangleRef r = (TriangleRef) target; Engineer_triangle_calculator a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }               break;
case 6:
            { TriangleRef r = (TriangleRef) target; Engineer_triangle_calculator a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }    break;
case 5:
            { TilesRef r = (TilesRef) target; Engineer_tiles a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }             break;
case 4:
            { TilesRef r = (TilesRef) target; Engineer_tiles a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }   break;
case 3:
            { TankVolumeRef r = (TankVolumeRef) target; Engineer_tank_volume a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }           break;case 2:
            { TankVolumeRef r = (TankVolumeRef) target; Engineer_tank_volume a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }break;case 11:
            { GstComplexRef r = (GstComplexRef) target; FinaGstComplex a = r.owner;
                                // The complex GST screen names its counter interstitialRetries. It
                                // is still reset to 0 here like the other screens' counters.
                                a.interstitialAd = null;
                                a.interstitialLoading = false;
                                a.interstitialRetries = 0; Log.d("TAG", "The ad was shown."); }break;case 10:
            { GstComplexRef r = (GstComplexRef) target; FinaGstComplex a = r.owner;
                                a.interstitialAd = null;
                                a.interstitialLoading = false;
                                a.interstitialRetries = 0; Log.d("TAG", "The ad was shown."); }break;case 23:
            { TaxRef r = (TaxRef) target; Fina_tax a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }               break;
case 22:
            { TaxRef r = (TaxRef) target; Fina_tax a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }          break;
case 25:
            { TipBillRef r = (TipBillRef) target; Fina_tip_bill a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }                  break;
case 24:
            { TipBillRef r = (TipBillRef) target; Fina_tip_bill a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }        break;
case 1:
            { SuperElevationRef r = (SuperElevationRef) target; Engineer_super_elevation a = r.owner;
                a.interstitialAd = null;
                // The super elevation screen clears interstitialLoaded rather than
                // interstitialLoading. After this it reports no ad as loaded.
                a.interstitialLoaded = false;
                a.interstitialLoadAttempts =0; Log.d("TAG", "The ad was shown."); }break;
case 0:
            { SuperElevationRef r = (SuperElevationRef) target; Engineer_super_elevation a = r.owner;
                a.interstitialAd = null;
                a.interstitialLoaded = false;
                a.interstitialLoadAttempts =0; Log.d("TAG", "The ad was shown."); }break;
case 28:
            { AgeCalculatorRef r = (AgeCalculatorRef) target; Tool_age_calculator a = r.calculator;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }break;
// Any kind not listed above is handled as the age calculator, including negative values and values
// above 28. For such a kind, target must therefore be an AgeCalculatorRef.
default:
            { AgeCalculatorRef r = (AgeCalculatorRef) target; Tool_age_calculator a = r.calculator;
                a.interstitialAd = null;
                a.interstitialLoading = false;
                a.interstitialLoadAttempts = 0; Log.d("TAG","The ad was shown.");
            }break;
        }
    }@Override
    public final void onDismissed() {

        Intent intent;
        // Dismissal ends the calculator screen. The user lands on MainActivity instead of
        // returning to the calculator that showed the ad. Kinds 26 and 27 are the exception and
        // stay where they are.
        switch (kind) {
            case 13:
                { GstSimpleRef r = (GstSimpleRef) target; intent = new Intent(r.owner, MainActivity.class);
                // startActivity runs before finish, so MainActivity is launched while the owning
                // activity is still alive.
                r.owner.startActivity(intent);
                // finish removes the calculator from the back stack, so pressing Back from
                // MainActivity does not reopen it.
                r.owner.finish();Log.d("TAG", "The ad was dismissed."); }
                break;
            case 12:
            { GstSimpleRef r = (GstSimpleRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish();Log.d("TAG", "The ad was dismissed."); }
                break;
            case 15:
            { DiscountRef r = (DiscountRef) target; intent = new Intent(r.discount, MainActivity.class);
                r.discount.startActivity(intent);
                r.discount.finish(); Log.d("TAG","The ad was dismissed.");
            }     break;
            case 14:
            { DiscountRef r = (DiscountRef) target; intent = new Intent(r.discount, MainActivity.class);
                r.discount.startActivity(intent);
                r.discount.finish(); Log.d("TAG","The ad was dismissed."); }        break;
            case 19:
            { CashRef r = (CashRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 18:
            { CashRef r = (CashRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 17:
            { ItemwiseRef r = (ItemwiseRef) target; intent = new Intent(r.billing, MainActivity.class);
                r.billing.startActivity(intent);
                r.billing.finish(); Log.d("TAG","The ad was dismissed."); }           break;
            case 16:
            { ItemwiseRef r = (ItemwiseRef) target; intent = new Intent(r.billing, MainActivity.class);
                r.billing.startActivity(intent);
                r.billing.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 21:
            { NumToTextRef r = (NumToTextRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 20:
            { NumToTextRef r = (NumToTextRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }    break;
            case 27:
            { DialogRef r = (DialogRef) target;
                // The dialog owner is not closed. It only calls reloadAds so that another ad is
                // ready for the next request.
                r.owner.reloadAds(); Log.d("TAG","The ad was dismissed.");
            }     break;
            case 26:
            { DialogRef r = (DialogRef) target;
                r.owner.reloadAds(); Log.d("TAG","The ad was dismissed.");
            }     break;
            case 9:
            { VolumeRef r = (VolumeRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }
                break;
            case 8:
            { VolumeRef r = (VolumeRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }break;

            case 7:
            { TriangleRef r = (TriangleRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish();}     break;
            case 6:
            { TriangleRef r = (TriangleRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }            break;
            case 5:
            { TilesRef r = (TilesRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }           break;
            case 4:
            { TilesRef r = (TilesRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }     break;
            case 3:
            { TankVolumeRef r = (TankVolumeRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }           break;
            case 2:
            { TankVolumeRef r = (TankVolumeRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }      break;
            case 11:
            { GstComplexRef r = (GstComplexRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish();Log.d("TAG", "The ad was dismissed."); }break;
            case 10:
            { GstComplexRef r = (GstComplexRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish();Log.d("TAG", "The ad was dismissed."); }break;
            case 23:
            { TaxRef r = (TaxRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }               break;
            case 22:
            { TaxRef r = (TaxRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }          break;
            case 25:
            { TipBillRef r = (TipBillRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }                  break;
            case 24:
            { TipBillRef r = (TipBillRef) target; intent = new Intent(r.owner, MainActivity.class);
                r.owner.startActivity(intent);
                r.owner.finish(); Log.d("TAG","The ad was dismissed."); }break;

            case 1:
                { SuperElevationRef r = (SuperElevationRef) target; intent = new Intent(r.owner, MainActivity.class);
                    r.owner.startActivity(intent);
                    r.owner.finish();Log.d("TAG", "The ad was dismissed.");  } break;
            case 0:
                { SuperElevationRef r = (SuperElevationRef) target; intent = new Intent(r.owner, MainActivity.class);
                    r.owner.startActivity(intent);
                    r.owner.finish();Log.d("TAG", "The ad was dismissed.");  }  break;
        case 28:
            { AgeCalculatorRef r = (AgeCalculatorRef) target; intent = new Intent(r.calculator, MainActivity.class);
                r.calculator.startActivity(intent);
                r.calculator.finish();Log.d("TAG", "The ad was dismissed.");  }  break;
        default:
            { AgeCalculatorRef r = (AgeCalculatorRef) target; intent = new Intent(r.calculator, MainActivity.class);
                r.calculator.startActivity(intent);
            r.calculator.finish();Log.d("TAG", "The ad was dismissed.");  }  break;
        }
    }

    @Override
    public final void onShowFailed() {

        // A failed show only closes the screen's waiting dialog. It leaves interstitialAd and the
        // loading flags unchanged and does not navigate, so the user stays on the current screen.
        switch (kind) {
            case 13:
                { GstSimpleRef r = (GstSimpleRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 12:
                { GstSimpleRef r = (GstSimpleRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 15:
                { DiscountRef r = (DiscountRef) target; if (r.discount.dialog.isShowing()) {r.discount.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 14:
                { DiscountRef r = (DiscountRef) target; if (r.discount.dialog.isShowing()) {r.discount.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            // The cash, number-to-text, volume, tiles, tank volume and complex GST screens keep
            // their dialog in adBreakDialog. The other screens use dialog, and super elevation
            // uses adDialog.
            case 19:
                { CashRef r = (CashRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 18:
                { CashRef r = (CashRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 17:
                { ItemwiseRef r = (ItemwiseRef) target; if (r.billing.dialog.isShowing()) {r.billing.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 16:
                { ItemwiseRef r = (ItemwiseRef) target; if (r.billing.dialog.isShowing()) {r.billing.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 21:
                { NumToTextRef r = (NumToTextRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 20:
                { NumToTextRef r = (NumToTextRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 27:
                { DialogRef r = (DialogRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 26:
                { DialogRef r = (DialogRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 9:
                { VolumeRef r = (VolumeRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 8:
                { VolumeRef r = (VolumeRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;

            case 7:
                { TriangleRef r = (TriangleRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 6:
                { TriangleRef r = (TriangleRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 5:
                { TilesRef r = (TilesRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 4:
                { TilesRef r = (TilesRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 3:
                { TankVolumeRef r = (TankVolumeRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 2:
                { TankVolumeRef r = (TankVolumeRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 11:
                { GstComplexRef r = (GstComplexRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 10:
                { GstComplexRef r = (GstComplexRef) target; if (r.owner.adBreakDialog.isShowing()) {r.owner.adBreakDialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 23:
                { TaxRef r = (TaxRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 22:
                { TaxRef r = (TaxRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 25:
                { TipBillRef r = (TipBillRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 24:
                { TipBillRef r = (TipBillRef) target; if (r.owner.dialog.isShowing()) {r.owner.dialog.dismiss();}Log.d("TAG", "The ad failed to show."); }
                break;
            case 1:{ SuperElevationRef r = (SuperElevationRef) target;
                // The super elevation screen's dialog is adDialog, and it gets the same isShowing
                // guard as the others.
                if (r.owner.adDialog.isShowing()) {
                    r.owner.adDialog.dismiss();
                }Log.d("TAG", "The ad failed to show."); } break;
            case 0:{ SuperElevationRef r = (SuperElevationRef) target;
                if (r.owner.adDialog.isShowing()) {
                    r.owner.adDialog.dismiss();
                }Log.d("TAG", "The ad failed to show."); } break;
            // In Java the position of default among the case labels does not matter. Kind 28 still
            // takes its own case below, and every unlisted kind comes here. Both branches do the
            // same thing for the age calculator.
            default: { AgeCalculatorRef r = (AgeCalculatorRef) target; if (r.calculator.dialog.isShowing()) {r.calculator.dialog.dismiss();}Log.d("TAG", "The ad failed to show.");}break;
            case 28: { AgeCalculatorRef r = (AgeCalculatorRef) target; if (r.calculator.dialog.isShowing()) {r.calculator.dialog.dismiss();}Log.d("TAG", "The ad failed to show.");}break;
        }
    }
}
