package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

/**
 * Stand-in for FirebaseUI's sign-in response, carried in the sign-in screen's result data: null
 * error on success.
 */
public final class IdpResponse implements Serializable
{
	public IdpResponse(Exception error)
	{
		_error = error;
	}

	/** Null when the screen returned no data. */
	public static IdpResponse fromResultIntent(Intent data)
	{
		return data == null ? null : (IdpResponse) data.getSerializableExtra(EXTRA);
	}

	public Intent toIntent()
	{
		return new Intent().putExtra(EXTRA, this);
	}

	public Exception getError()
	{
		return _error;
	}

	private final Exception _error;
	private static final String EXTRA = "idp_response";
}
