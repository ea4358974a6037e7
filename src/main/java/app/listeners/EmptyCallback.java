/*
 * Mobile Ads initialization listener that ignores its int argument and does nothing on completion.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyCallback implements OnInitializationCompleteListener
{
	public EmptyCallback(int i)
	{
	}

	@Override
	public final void onInitializationComplete(InitializationStatus initializationStatus)
	{
	}
}
