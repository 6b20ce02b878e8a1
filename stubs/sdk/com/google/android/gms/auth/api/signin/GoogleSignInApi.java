package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google sign-in: remembers the account signed in for this app. The sign-in screen
 * returns the picked account's name in its data, under "account"; an account's id token is issued
 * for the server client id that the options requested.
 */
public final class GoogleSignInApi
{
	public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.SIGN_IN";
	public static final int SIGN_IN_FAILED = 12500;

	public boolean isSignedIn()
	{
		return _account != null;
	}

	public Intent getSignInIntent(GoogleApiClient client)
	{
		_audience = client.getOptions(Auth.GOOGLE_SIGN_IN_API).getServerClientId();
		return new Intent(SIGN_IN_ACTION);
	}

	/** A picked account is signed in; data without one fails. */
	public GoogleSignInResult getSignInResultFromIntent(Intent data)
	{
		String account = data == null ? null : data.getStringExtra("account");
		if (account == null)
		{
			return new GoogleSignInResult(null, new Status(SIGN_IN_FAILED));
		}

		_account = account;
		return signedIn();
	}

	public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client)
	{
		_audience = client.getOptions(Auth.GOOGLE_SIGN_IN_API).getServerClientId();
		return new OptionalPendingResult<>(
			isSignedIn() ? signedIn() : new GoogleSignInResult(null, new Status(SIGN_IN_FAILED)));
	}

	/**
	 * Returns nothing here; the real call returns a PendingResult of the status.
	 */
	public void signOut(GoogleApiClient client)
	{
		_account = null;
	}

	private GoogleSignInResult signedIn()
	{
		String idToken = _audience == null ? null : _account + "/" + _audience;
		return new GoogleSignInResult(new GoogleSignInAccount(idToken), new Status(0));
	}

	private String _account;
	private String _audience;
}
