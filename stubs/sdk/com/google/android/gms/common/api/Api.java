package com.google.android.gms.common.api;

/** Stand-in for a Play services API; some count as connected only once an account is signed in. */
public final class Api<O>
{
	public Api(boolean requiresSignIn)
	{
		_requiresSignIn = requiresSignIn;
	}

	public boolean requiresSignIn()
	{
		return _requiresSignIn;
	}

	private final boolean _requiresSignIn;
}
