package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/** Stand-in for Play services' failed connection: here it never has a resolution. */
public final class ConnectionResult
{
	public ConnectionResult(String errorMessage)
	{
		_errorMessage = errorMessage;
	}

	/**
	 * Never resolvable here, unlike Play services.
	 */
	public boolean hasResolution()
	{
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException
	{
		throw new IntentSender.SendIntentException("No resolution.");
	}

	public String getErrorMessage()
	{
		return _errorMessage;
	}

	private final String _errorMessage;
}
