package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/** Stand-in for Google sign-in's result: the account on success. */
public final class GoogleSignInResult
{
	GoogleSignInResult(GoogleSignInAccount account, Status status)
	{
		_account = account;
		_status = status;
	}

	/**
	 * Judged by the account, not by the status.
	 */
	public boolean isSuccess()
	{
		return _account != null;
	}

	public GoogleSignInAccount getSignInAccount()
	{
		return _account;
	}

	public Status getStatus()
	{
		return _status;
	}

	private final GoogleSignInAccount _account;
	private final Status _status;
}
