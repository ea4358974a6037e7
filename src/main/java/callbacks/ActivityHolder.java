package callbacks;

import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

/**
 * Failure listener of MainActivity's consent information request: holds the activity, records that
 * consent is not done and lets the activity go on, as MainConsentListener does on a form error.
 */
public final class ActivityHolder implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("consentdone_st", false);
        editor.apply();
        activity.initAds();
    }
}
