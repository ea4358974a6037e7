package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Empty implementation of OnInitializationCompleteListener. The constructor argument is ignored, so every instance behaves the
 * same.
 */
public final class NoOpAdCallback implements OnInitializationCompleteListener {
    public NoOpAdCallback(int i){ }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {    }
}
