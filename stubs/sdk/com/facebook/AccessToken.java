package com.facebook;

/**
 * Stand-in for Facebook's access token; the current one is set by a successful login.
 */
public final class AccessToken
{
	public AccessToken(String token, String userId)
	{
		_token = token;
		_userId = userId;
	}

	public static AccessToken getCurrentAccessToken()
	{
		return _current;
	}

	public static void setCurrentAccessToken(AccessToken token)
	{
		_current = token;
	}

	public String getToken()
	{
		return _token;
	}

	public String getUserId()
	{
		return _userId;
	}

	private final String _token;
	private final String _userId;
	private static AccessToken _current;
}
