package app.listeners;

import app.callbacks.AdCallbackListener;

/**
 * Ad callback that does nothing; the int passed to the constructor is ignored.
 */
public final class EmptyCallback implements AdCallbackListener
{
	public EmptyCallback(int i)
	{
	}

	@Override
	public final void onCallback()
	{
	}
}
