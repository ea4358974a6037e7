package app.listeners;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

/**
 * Runs the consent step for MainActivity. A finished information request loads the form;
 * onConsentFormLoadSuccess shows it only when getConsentStatus() returns 2 (required). Any other
 * value stores consentdone_st as true and proceeds. onConsentFormLoadFailure stores it as false and
 * proceeds.
 */
public final class MainConsentListener implements ActivityResultCallback<ActivityResult>, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final MainActivity activity;

    public MainConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        activity.buildForm();
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        if (activity.consentInformation.getConsentStatus() == 2) {
            ConsentDismissedListener dismissedListener = new ConsentDismissedListener(this);
            // Shows the form over the activity; dismissedListener runs when it closes.
            consentForm.show(activity, dismissedListener);
        } else {
            recordConsent(true);
        }
    }

    /** Stores whether consent is done and lets the activity start its ads. */
    public void recordConsent(boolean done) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("consentdone_st", done);
        editor.apply();
        activity.initAds();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result is not used.
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // A form error still lets the app continue, but consent is recorded as not done.
        recordConsent(false);
    }
}
