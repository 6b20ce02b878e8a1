package com.facebook.login;

import com.facebook.AccessToken;

/** Stand-in for Facebook's login result. */
public final class LoginResult
{
	public LoginResult(AccessToken accessToken)
	{
		_accessToken = accessToken;
	}

	public AccessToken getAccessToken()
	{
		return _accessToken;
	}

	private final AccessToken _accessToken;
}
