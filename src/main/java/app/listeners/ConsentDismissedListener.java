package app.listeners;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Called when the consent form closes, or at once when it could not be shown: without an error the
 * consent step counts as done, with one it is handled as a form error.
 */
public final class ConsentDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainConsentListener listener;

    public ConsentDismissedListener(MainConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (formError == null) {
            listener.recordConsent(true);
        } else {
            listener.onConsentFormLoadFailure(formError);
        }
    }
}
