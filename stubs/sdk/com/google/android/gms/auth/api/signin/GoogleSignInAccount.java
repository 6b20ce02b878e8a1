package com.google.android.gms.auth.api.signin;

/** Stand-in for a signed-in Google account: its id token. */
public final class GoogleSignInAccount
{
	GoogleSignInAccount(String idToken)
	{
		_idToken = idToken;
	}

	public String getIdToken()
	{
		return _idToken;
	}

	private final String _idToken;
}
