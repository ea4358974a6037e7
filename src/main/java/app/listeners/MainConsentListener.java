package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import a7.c_2;
import a7.d_2;
import d3.h_2;
import r5.b0_2;
import r5.i_2;
import r5.k_2;
import r5.o;
import r5.p_2;
import r5.t_2;
import r5.u0_2;
import r5.z_2;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

/**
 * Runs the consent step for MainActivity. j shows the form only when consentInformation.a()
 * returns 2. Any other value stores consentdone_st as true and proceeds. c stores it as false and
 * proceeds.
 */
public final class MainConsentListener implements ActivityResultCallback<ActivityResult>, d_2, c_2 {

    public final MainActivity activity;

    public MainConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void j(k_2 consentForm) {
        if (activity.consentInformation.a() == 2) {
            ConsentDismissedListener dismissedListener = new ConsentDismissedListener(this);
            Handler mainHandler = b0_2.a;
            // The consent form may only be shown from the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // compareAndSet lets the form be shown at most once. A repeat call reports an error,
            // with the message chosen by consentForm.l, and ends at dismissedListener.a().
            if (!consentForm.h.compareAndSet(false, true)) {
                new u0_2(3, !consentForm.l ? "ConsentForm#show can only be invoked once."
                        : "Privacy options form is being loading. Please try again later.").a();
            } else {
                p_2 formView = consentForm.g;
                t_2 viewClient = formView.y;
                o clientTask = new o(viewClient, 0);
                formView.x.post(clientTask);
                i_2 lifecycleCallbacks = new i_2(consentForm, activity);
                consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                consentForm.k.set(lifecycleCallbacks);
                consentForm.b.a = activity;
                // Shows the form in a full-screen translucent dialog.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.g);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT for both sides, so the form fills the screen over a
                    // transparent background. 16777216 is 0x01000000, FLAG_HARDWARE_ACCELERATED.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setFlags(16777216, 16777216);
                    z_2.H(window, false);
                    consentForm.j.set(dismissedListener);
                    dialog.show();
                    consentForm.f = dialog;
                    consentForm.g.a("UMP_messagePresented", "");
                    // Returning here skips dismissedListener.a(), which runs only when the form
                    // was not shown.
                    return;
                }
                new u0_2(3, "Activity with null windows is passed in.").a();
            }
            dismissedListener.a();
        } else {
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean("consentdone_st", true);
            editor.apply();
            activity.proceedToApp();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result is not used.
    }

    @Override
    public void c(h_2 formError) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        // A form error still lets the app continue, but consent is recorded as not done.
        editor.putBoolean("consentdone_st", false);
        editor.apply();
        activity.proceedToApp();
    }
}
