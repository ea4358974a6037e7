package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Implements OnInitializationCompleteListener with no behaviour. The constructor argument is ignored.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {
    public NoOpCallback(int i) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
