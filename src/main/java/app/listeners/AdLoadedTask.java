/*
 * Routes interstitial-ad lifecycle events from the Google Mobile Ads SDK back to the activity that
 * asked for the ad. One int, fixed at construction, chooses in each of the three callbacks which
 * load-callback type the stored holder is cast to and which activity field is reached through it.
 * The cases come in pairs with identical bodies (0 and 1, 2 and 3, up to 26 and 27), and 28 shares
 * the default. When the ad shows, the activity's ad reference is cleared and a flag and counter
 * are reset. When it fails to show, an open dialog is closed; when it is dismissed, the activity
 * starts MainActivity and finishes itself.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full screen callback shared by the engineering calculator screens.
 * The branch picks the screen the holder belongs to.
 */
public final class AdLoadedTask extends FullScreenContentCallback {
    /**
     * Selector read by all three callbacks. Values 0 to 27 map two-to-one onto fourteen holder
     * types. The value 28, and every value outside 0 to 28 (including negatives), lands on
     * RccWeightAdListener. For example, 9 selects BubbleLevelAdListener and its level field, and
     * 29 or -1 behave like 28.
     */
    public final int branch;

    /**
     * Kept as the common supertype InterstitialAdLoadCallback, and every case downcasts it. Its
     * runtime class must therefore match the branch: 20 needs an AdLoadCallback3, and 14 needs an
     * EngineerFillingAdCallback. A mismatch throws ClassCastException only when the SDK fires a
     * callback, not here.
     */
    public final InterstitialAdLoadCallback holder;

    /**
     * Accepts any int and any holder without checking them. A null holder passes the cast in each
     * case, then throws NullPointerException when its activity field is read during the first
     * callback.
     */
    public AdLoadedTask(InterstitialAdLoadCallback holder, int branch) {
        // Both fields are final, so one instance stays bound to one holder and one branch for its
        // whole life; switching screens means building a new callback.
        this.branch = branch;
        this.holder = holder;

    }

    /**
     * Runs once the user closes the ad, and every case does the same three steps against a
     * different activity. The activity first launches MainActivity with an explicit Intent and
     * then finishes itself. Starting before finishing means the launch comes from a still-live
     * activity. Finishing removes the calculator screen, so Back from MainActivity does not return
     * to it.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Declared once and reassigned in each case. It only ever targets MainActivity, with the
        // selected activity as the Context.
        Intent intent;
        // Every case ends in break, so no case falls through. Adding a branch means adding a
        // matching case to all three switches in this class, because each one decodes the same
        // value on its own.
        switch (this.branch) {
            case 0:
                // Branches 0 and 1 cast the holder to EngineerAdCallback and use its owner field
                // as both the Intent's Context and the activity that is finished.
                intent = new Intent(((EngineerAdCallback)this.holder).owner, MainActivity.class);
                ((EngineerAdCallback)this.holder).owner.startActivity(intent);

                ((EngineerAdCallback)this.holder).owner.finish();
                // Every callback here logs under the same literal tag "TAG", so the message text
                // is the only way to tell dismiss, fail and show apart in logcat.
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Same body as branch 0, so either value works for an EngineerAdCallback holder.
            case 1:
                intent = new Intent(((EngineerAdCallback)this.holder).owner, MainActivity.class);
                ((EngineerAdCallback)this.holder).owner.startActivity(intent);

                ((EngineerAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 2 and 3 go through EngineerAdCallback2 and its engineerArea field instead
            // of owner.
            case 2:
                intent = new Intent(((EngineerAdCallback2)this.holder).engineerArea, MainActivity.class);
                ((EngineerAdCallback2)this.holder).engineerArea.startActivity(intent);

                ((EngineerAdCallback2)this.holder).engineerArea.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 3:
                intent = new Intent(((EngineerAdCallback2)this.holder).engineerArea, MainActivity.class);
                ((EngineerAdCallback2)this.holder).engineerArea.startActivity(intent);

                ((EngineerAdCallback2)this.holder).engineerArea.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 4 and 5 go through EngineerAdCallback3 and its engineer field.
            case 4:
                intent = new Intent(((EngineerAdCallback3)this.holder).engineer, MainActivity.class);
                ((EngineerAdCallback3)this.holder).engineer.startActivity(intent);

                ((EngineerAdCallback3)this.holder).engineer.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 5:
                intent = new Intent(((EngineerAdCallback3)this.holder).engineer, MainActivity.class);
                ((EngineerAdCallback3)this.holder).engineer.startActivity(intent);

                ((EngineerAdCallback3)this.holder).engineer.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 6 and 7 use BrickWorkAdCallback, whose activity is held in a field named
            // activity.
            case 6:
                intent = new Intent(((BrickWorkAdCallback)this.holder).activity, MainActivity.class);
                ((BrickWorkAdCallback)this.holder).activity.startActivity(intent);

                ((BrickWorkAdCallback)this.holder).activity.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 7:
                intent = new Intent(((BrickWorkAdCallback)this.holder).activity, MainActivity.class);
                ((BrickWorkAdCallback)this.holder).activity.startActivity(intent);

                ((BrickWorkAdCallback)this.holder).activity.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 8 and 9 use BubbleLevelAdListener and its level field.
            case 8:
                intent = new Intent(((BubbleLevelAdListener)this.holder).level, MainActivity.class);
                ((BubbleLevelAdListener)this.holder).level.startActivity(intent);

                ((BubbleLevelAdListener)this.holder).level.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 9:
                intent = new Intent(((BubbleLevelAdListener)this.holder).level, MainActivity.class);
                ((BubbleLevelAdListener)this.holder).level.startActivity(intent);

                ((BubbleLevelAdListener)this.holder).level.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 10 and 11 use CommanAdCallback and its owner field.
            case 10:
                intent = new Intent(((CommanAdCallback)this.holder).owner, MainActivity.class);
                ((CommanAdCallback)this.holder).owner.startActivity(intent);

                ((CommanAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 11:
                intent = new Intent(((CommanAdCallback)this.holder).owner, MainActivity.class);
                ((CommanAdCallback)this.holder).owner.startActivity(intent);

                ((CommanAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 12 and 13 use EngineerConcreteAdCallback and its owner field.
            case 12:
                intent = new Intent(((EngineerConcreteAdCallback)this.holder).owner, MainActivity.class);
                ((EngineerConcreteAdCallback)this.holder).owner.startActivity(intent);

                ((EngineerConcreteAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 13:
                intent = new Intent(((EngineerConcreteAdCallback)this.holder).owner, MainActivity.class);
                ((EngineerConcreteAdCallback)this.holder).owner.startActivity(intent);

                ((EngineerConcreteAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 14 and 15 use EngineerFillingAdCallback and its owner field.
            case 14:
                intent = new Intent(((EngineerFillingAdCallback)this.holder).owner, MainActivity.class);
                ((EngineerFillingAdCallback)this.holder).owner.startActivity(intent);

                ((EngineerFillingAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 15:
                intent = new Intent(((EngineerFillingAdCallback)this.holder).owner, MainActivity.class);
                ((EngineerFillingAdCallback)this.holder).owner.startActivity(intent);

                ((EngineerFillingAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 16 and 17 use LandAreaAdCallback and its calculator field.
            case 16:
                intent = new Intent(((LandAreaAdCallback)this.holder).calculator, MainActivity.class);
                ((LandAreaAdCallback)this.holder).calculator.startActivity(intent);

                ((LandAreaAdCallback)this.holder).calculator.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 17:
                intent = new Intent(((LandAreaAdCallback)this.holder).calculator, MainActivity.class);
                ((LandAreaAdCallback)this.holder).calculator.startActivity(intent);

                ((LandAreaAdCallback)this.holder).calculator.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 18 and 19 use PaintAdLoader and its owner field.
            case 18:
                intent = new Intent(((PaintAdLoader)this.holder).owner, MainActivity.class);
                ((PaintAdLoader)this.holder).owner.startActivity(intent);

                ((PaintAdLoader)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 19:
                intent = new Intent(((PaintAdLoader)this.holder).owner, MainActivity.class);
                ((PaintAdLoader)this.holder).owner.startActivity(intent);

                ((PaintAdLoader)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 20 and 21 use AdLoadCallback3 and its pavement field.
            case 20:
                intent = new Intent(((AdLoadCallback3)this.holder).pavement, MainActivity.class);
                ((AdLoadCallback3)this.holder).pavement.startActivity(intent);

                ((AdLoadCallback3)this.holder).pavement.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 21:
                intent = new Intent(((AdLoadCallback3)this.holder).pavement, MainActivity.class);
                ((AdLoadCallback3)this.holder).pavement.startActivity(intent);

                ((AdLoadCallback3)this.holder).pavement.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 22 and 23 use PlasterAdCallback and its owner field.
            case 22:
                intent = new Intent(((PlasterAdCallback)this.holder).owner, MainActivity.class);
                ((PlasterAdCallback)this.holder).owner.startActivity(intent);
                ((PlasterAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 23:
                intent = new Intent(((PlasterAdCallback)this.holder).owner, MainActivity.class);
                ((PlasterAdCallback)this.holder).owner.startActivity(intent);
                ((PlasterAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 24 and 25 use PopPlasterAdCallback and its owner field.
            case 24:
                intent = new Intent(((PopPlasterAdCallback)this.holder).owner, MainActivity.class);
                ((PopPlasterAdCallback)this.holder).owner.startActivity(intent);
                ((PopPlasterAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 25:
                intent = new Intent(((PopPlasterAdCallback)this.holder).owner, MainActivity.class);
                ((PopPlasterAdCallback)this.holder).owner.startActivity(intent);
                ((PopPlasterAdCallback)this.holder).owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branches 26 and 27 use RccAdCallback2 and its rcc field.
            case 26:
                intent = new Intent(((RccAdCallback2)this.holder).rcc, MainActivity.class);
                ((RccAdCallback2)this.holder).rcc.startActivity(intent);
                ((RccAdCallback2)this.holder).rcc.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            case 27:
                intent = new Intent(((RccAdCallback2)this.holder).rcc, MainActivity.class);
                ((RccAdCallback2)this.holder).rcc.startActivity(intent);
                ((RccAdCallback2)this.holder).rcc.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Branch 28 uses RccWeightAdListener and its engineer field, with the same body as the
            // default.
            case 28:
                intent = new Intent(((RccWeightAdListener)this.holder).engineer, MainActivity.class);
                ((RccWeightAdListener)this.holder).engineer.startActivity(intent);
                ((RccWeightAdListener)this.holder).engineer.finish();
                Log.d("TAG", "The ad was dismissed.");
                break;
            // Catches every value not listed above, such as 29, 100 or -1, and treats the holder
            // as a RccWeightAdListener. Any other holder type fails the cast here.
            default:
                intent = new Intent(((RccWeightAdListener)this.holder).engineer, MainActivity.class);
                ((RccWeightAdListener)this.holder).engineer.startActivity(intent);
                ((RccWeightAdListener)this.holder).engineer.finish();
                Log.d("TAG", "The ad was dismissed.");

                break;
        }
    }

    /**
     * The SDK's AdError is not read. Every case only closes the activity's dialog if it is open,
     * then logs. No activity is started or finished, so the user stays on the calculator screen.
     * The ad reference, flag and counter are left as they were; only onAdShowedFullScreenContent
     * writes them.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Assigned only in cases 14 and 15. The other cases pass the same text as a literal, so
        // the logged message is identical in every branch.
        String tag;
        switch (this.branch) {
            case 0:
                // isShowing is checked first, so dismiss is only called on a dialog that is on
                // screen. The dialog field name depends on the activity type: adBreakDialog here
                // and for the Filling, LandArea, AdLoadCallback3, Plaster, PopPlaster,
                // RccAdCallback2 and RccWeightAdListener owners; dialog for others; breakDialog
                // for PaintAdLoader.
                if (((EngineerAdCallback)this.holder).owner.adBreakDialog.isShowing()) ((EngineerAdCallback)this.holder).owner.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 1:
                if (((EngineerAdCallback)this.holder).owner.adBreakDialog.isShowing()) ((EngineerAdCallback)this.holder).owner.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 2:
                // Branches 2 through 13 read a field named dialog rather than adBreakDialog.
                if (((EngineerAdCallback2)this.holder).engineerArea.dialog.isShowing()) ((EngineerAdCallback2)this.holder).engineerArea.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 3:
                if (((EngineerAdCallback2)this.holder).engineerArea.dialog.isShowing()) ((EngineerAdCallback2)this.holder).engineerArea.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 4:
                if (((EngineerAdCallback3)this.holder).engineer.dialog.isShowing()) ((EngineerAdCallback3)this.holder).engineer.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 5:
                if (((EngineerAdCallback3)this.holder).engineer.dialog.isShowing()) ((EngineerAdCallback3)this.holder).engineer.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 6:
                if (((BrickWorkAdCallback)this.holder).activity.dialog.isShowing()) ((BrickWorkAdCallback)this.holder).activity.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 7:
                if (((BrickWorkAdCallback)this.holder).activity.dialog.isShowing()) ((BrickWorkAdCallback)this.holder).activity.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 8:
                if (((BubbleLevelAdListener)this.holder).level.dialog.isShowing()) ((BubbleLevelAdListener)this.holder).level.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 9:
                if (((BubbleLevelAdListener)this.holder).level.dialog.isShowing()) ((BubbleLevelAdListener)this.holder).level.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 10:
                if (((CommanAdCallback)this.holder).owner.dialog.isShowing()) ((CommanAdCallback)this.holder).owner.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 11:
                if (((CommanAdCallback)this.holder).owner.dialog.isShowing()) ((CommanAdCallback)this.holder).owner.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 12:
                if (((EngineerConcreteAdCallback)this.holder).owner.dialog.isShowing()) ((EngineerConcreteAdCallback)this.holder).owner.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 13:
                if (((EngineerConcreteAdCallback)this.holder).owner.dialog.isShowing()) ((EngineerConcreteAdCallback)this.holder).owner.dialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 14:
                // Goes through the local tag variable, but the text matches the literal used by
                // the other cases.
                if (((EngineerFillingAdCallback)this.holder).owner.adBreakDialog.isShowing()) ((EngineerFillingAdCallback)this.holder).owner.adBreakDialog.dismiss();
                tag = "The ad failed to show.";
                Log.d("TAG", tag);
                break;
            case 15:
                if (((EngineerFillingAdCallback)this.holder).owner.adBreakDialog.isShowing()) ((EngineerFillingAdCallback)this.holder).owner.adBreakDialog.dismiss();
                tag = "The ad failed to show.";
                Log.d("TAG", tag);
                break;
            case 16:
                if (((LandAreaAdCallback)this.holder).calculator.adBreakDialog.isShowing()) ((LandAreaAdCallback)this.holder).calculator.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 17:
                if (((LandAreaAdCallback)this.holder).calculator.adBreakDialog.isShowing()) ((LandAreaAdCallback)this.holder).calculator.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 18:
                // PaintAdLoader's owner names its dialog breakDialog, the only branch pair that
                // does.
                if (((PaintAdLoader)this.holder).owner.breakDialog.isShowing()) ((PaintAdLoader)this.holder).owner.breakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 19:
                if (((PaintAdLoader)this.holder).owner.breakDialog.isShowing()) ((PaintAdLoader)this.holder).owner.breakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 20:
                if (((AdLoadCallback3)this.holder).pavement.adBreakDialog.isShowing()) ((AdLoadCallback3)this.holder).pavement.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 21:
                if (((AdLoadCallback3)this.holder).pavement.adBreakDialog.isShowing())  ((AdLoadCallback3)this.holder).pavement.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 22:
                if (((PlasterAdCallback)this.holder).owner.adBreakDialog.isShowing())  ((PlasterAdCallback)this.holder).owner.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 23:
                if (((PlasterAdCallback)this.holder).owner.adBreakDialog.isShowing())  ((PlasterAdCallback)this.holder).owner.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 24:
                if (((PopPlasterAdCallback)this.holder).owner.adBreakDialog.isShowing()) ((PopPlasterAdCallback)this.holder).owner.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 25:
                if (((PopPlasterAdCallback)this.holder).owner.adBreakDialog.isShowing())  ((PopPlasterAdCallback)this.holder).owner.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 26:
                if (((RccAdCallback2)this.holder).rcc.adBreakDialog.isShowing()) ((RccAdCallback2)this.holder).rcc.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 27:
                if (((RccAdCallback2)this.holder).rcc.adBreakDialog.isShowing())  ((RccAdCallback2)this.holder).rcc.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            case 28:
                if (((RccWeightAdListener)this.holder).engineer.adBreakDialog.isShowing()) ((RccWeightAdListener)this.holder).engineer.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
            // Same as 28. Any unlisted branch value reaches RccWeightAdListener's adBreakDialog.
            default:
                if (((RccWeightAdListener)this.holder).engineer.adBreakDialog.isShowing()) ((RccWeightAdListener)this.holder).engineer.adBreakDialog.dismiss();
                Log.d("TAG", "The ad failed to show.");
                break;
        }
    }

    /**
     * Runs when the ad appears, before the user can dismiss it. Every case sets the activity's
     * interstitialAd to null, writes false to one boolean and 0 to one int counter, then logs. The
     * boolean and counter names differ by activity type, so a new branch must name the exact
     * fields its owner declares. The value written is always false and 0, whatever the name.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        // Assigned only in cases 14, 15, 28 and the default. The other cases log the same literal
        // directly.
        String tag;
        switch (this.branch) {
            // EngineerAdCallback's owner resets interstitialDisabled and interstitialRetryCount.
            case 0:
                ((EngineerAdCallback)this.holder).owner.interstitialAd = null;
                ((EngineerAdCallback)this.holder).owner.interstitialDisabled = false;
                ((EngineerAdCallback)this.holder).owner.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 1:
                ((EngineerAdCallback)this.holder).owner.interstitialAd = null;
                ((EngineerAdCallback)this.holder).owner.interstitialDisabled = false;
                ((EngineerAdCallback)this.holder).owner.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // EngineerAdCallback2's engineerArea resets interstitialLoading and
            // interstitialRetryCount.
            case 2:
                ((EngineerAdCallback2)this.holder).engineerArea.interstitialAd = null;
                ((EngineerAdCallback2)this.holder).engineerArea.interstitialLoading = false;
                ((EngineerAdCallback2)this.holder).engineerArea.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 3:
                ((EngineerAdCallback2)this.holder).engineerArea.interstitialAd = null;
                ((EngineerAdCallback2)this.holder).engineerArea.interstitialLoading = false;
                ((EngineerAdCallback2)this.holder).engineerArea.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // EngineerAdCallback3's engineer resets interstitialBusy and interstitialCount.
            case 4:
                ((EngineerAdCallback3)this.holder).engineer.interstitialAd = null;
                ((EngineerAdCallback3)this.holder).engineer.interstitialBusy = false;
                ((EngineerAdCallback3)this.holder).engineer.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 5:
                ((EngineerAdCallback3)this.holder).engineer.interstitialAd = null;
                ((EngineerAdCallback3)this.holder).engineer.interstitialBusy = false;
                ((EngineerAdCallback3)this.holder).engineer.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // BrickWorkAdCallback's activity resets interstitialLoaded and interstitialAttempts.
            case 6:
                ((BrickWorkAdCallback)this.holder).activity.interstitialAd = null;
                ((BrickWorkAdCallback)this.holder).activity.interstitialLoaded = false;
                ((BrickWorkAdCallback)this.holder).activity.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 7:
                ((BrickWorkAdCallback)this.holder).activity.interstitialAd = null;
                ((BrickWorkAdCallback)this.holder).activity.interstitialLoaded = false;
                ((BrickWorkAdCallback)this.holder).activity.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // BubbleLevelAdListener's level resets interstitialLoading and interstitialRetryCount.
            case 8:
                ((BubbleLevelAdListener)this.holder).level.interstitialAd = null;
                ((BubbleLevelAdListener)this.holder).level.interstitialLoading = false;
                ((BubbleLevelAdListener)this.holder).level.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 9:
                ((BubbleLevelAdListener)this.holder).level.interstitialAd = null;
                ((BubbleLevelAdListener)this.holder).level.interstitialLoading = false;
                ((BubbleLevelAdListener)this.holder).level.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // CommanAdCallback's owner resets interstitialLoading and interstitialRetryCount.
            case 10:
                ((CommanAdCallback)this.holder).owner.interstitialAd = null;
                ((CommanAdCallback)this.holder).owner.interstitialLoading = false;
                ((CommanAdCallback)this.holder).owner.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 11:
                ((CommanAdCallback)this.holder).owner.interstitialAd = null;
                ((CommanAdCallback)this.holder).owner.interstitialLoading = false;
                ((CommanAdCallback)this.holder).owner.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // EngineerConcreteAdCallback's owner resets interstitialLoading and
            // interstitialLoadCount.
            case 12:
                ((EngineerConcreteAdCallback)this.holder).owner.interstitialAd = null;
                ((EngineerConcreteAdCallback)this.holder).owner.interstitialLoading = false;
                ((EngineerConcreteAdCallback)this.holder).owner.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 13:
                ((EngineerConcreteAdCallback)this.holder).owner.interstitialAd = null;
                ((EngineerConcreteAdCallback)this.holder).owner.interstitialLoading = false;
                ((EngineerConcreteAdCallback)this.holder).owner.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // EngineerFillingAdCallback's owner resets interstitialLoading and
            // interstitialLoadAttempts.
            case 14:
                ((EngineerFillingAdCallback)this.holder).owner.interstitialAd = null;
                ((EngineerFillingAdCallback)this.holder).owner.interstitialLoading = false;
                ((EngineerFillingAdCallback)this.holder).owner.interstitialLoadAttempts = 0;
                tag = "The ad was shown.";
                Log.d("TAG", tag);
                break;
            case 15:
                ((EngineerFillingAdCallback)this.holder).owner.interstitialAd = null;
                ((EngineerFillingAdCallback)this.holder).owner.interstitialLoading = false;
                ((EngineerFillingAdCallback)this.holder).owner.interstitialLoadAttempts = 0;
                tag = "The ad was shown.";
                Log.d("TAG", tag);
                break;
            // LandAreaAdCallback's calculator resets interstitialLoaded and interstitialAttempts.
            case 16:
                ((LandAreaAdCallback)this.holder).calculator.interstitialAd = null;
                ((LandAreaAdCallback)this.holder).calculator.interstitialLoaded = false;
                ((LandAreaAdCallback)this.holder).calculator.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 17:
                ((LandAreaAdCallback)this.holder).calculator.interstitialAd = null;
                ((LandAreaAdCallback)this.holder).calculator.interstitialLoaded = false;
                ((LandAreaAdCallback)this.holder).calculator.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // PaintAdLoader's owner resets interstitialShowing and interstitialCount.
            case 18:
                ((PaintAdLoader)this.holder).owner.interstitialAd = null;
                ((PaintAdLoader)this.holder).owner.interstitialShowing = false;
                ((PaintAdLoader)this.holder).owner.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 19:
                ((PaintAdLoader)this.holder).owner.interstitialAd = null;
                ((PaintAdLoader)this.holder).owner.interstitialShowing = false;
                ((PaintAdLoader)this.holder).owner.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // AdLoadCallback3's pavement resets interstitialLoading and interstitialRetryCount.
            case 20:
                ((AdLoadCallback3)this.holder).pavement.interstitialAd = null;
                ((AdLoadCallback3)this.holder).pavement.interstitialLoading = false;
                ((AdLoadCallback3)this.holder).pavement.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 21:
                ((AdLoadCallback3)this.holder).pavement.interstitialAd = null;
                ((AdLoadCallback3)this.holder).pavement.interstitialLoading = false;
                ((AdLoadCallback3)this.holder).pavement.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // PlasterAdCallback's owner resets interstitialLoading and interstitialAttempts.
            case 22:
                ((PlasterAdCallback)this.holder).owner.interstitialAd = null;
                ((PlasterAdCallback)this.holder).owner.interstitialLoading = false;
                ((PlasterAdCallback)this.holder).owner.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 23:
                ((PlasterAdCallback)this.holder).owner.interstitialAd = null;
                ((PlasterAdCallback)this.holder).owner.interstitialLoading = false;
                ((PlasterAdCallback)this.holder).owner.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // PopPlasterAdCallback's owner resets interstitialDisabled and interstitialRetryCount,
            // the same names as the EngineerAdCallback branches.
            case 24:
                ((PopPlasterAdCallback)this.holder).owner.interstitialAd = null;
                ((PopPlasterAdCallback)this.holder).owner.interstitialDisabled = false;
                ((PopPlasterAdCallback)this.holder).owner.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 25:
                ((PopPlasterAdCallback)this.holder).owner.interstitialAd = null;
                ((PopPlasterAdCallback)this.holder).owner.interstitialDisabled = false;
                ((PopPlasterAdCallback)this.holder).owner.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // RccAdCallback2's rcc resets interstitialLoading and interstitialAttempts.
            case 26:
                ((RccAdCallback2)this.holder).rcc.interstitialAd = null;
                ((RccAdCallback2)this.holder).rcc.interstitialLoading = false;
                ((RccAdCallback2)this.holder).rcc.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            case 27:
                ((RccAdCallback2)this.holder).rcc.interstitialAd = null;
                ((RccAdCallback2)this.holder).rcc.interstitialLoading = false;
                ((RccAdCallback2)this.holder).rcc.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                break;
            // RccWeightAdListener's engineer resets interstitialBlocked and interstitialCount.
            case 28:
                ((RccWeightAdListener)this.holder).engineer.interstitialAd = null;
                ((RccWeightAdListener)this.holder).engineer.interstitialBlocked = false;
                ((RccWeightAdListener)this.holder).engineer.interstitialCount = 0;
                tag = "The ad was shown.";
                Log.d("TAG", tag);
                break;
            // Any other branch value reaches the same RccWeightAdListener fields as 28, so a value
            // such as 40 still clears interstitialAd and sets interstitialCount to 0 on that
            // holder.
            default:
                ((RccWeightAdListener)this.holder).engineer.interstitialAd = null;
                ((RccWeightAdListener)this.holder).engineer.interstitialBlocked = false;
                ((RccWeightAdListener)this.holder).engineer.interstitialCount = 0;
                tag = "The ad was shown.";
                Log.d("TAG", tag);
                break;
        }
    }
}
