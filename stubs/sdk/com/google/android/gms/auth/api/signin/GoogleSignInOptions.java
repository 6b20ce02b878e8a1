package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in's options: the server client id an id token is requested for. */
public final class GoogleSignInOptions
{
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(null);

	public static final class Builder
	{
		public Builder(GoogleSignInOptions options)
		{
			_serverClientId = options._serverClientId;
		}

		/**
		 * Ignores the extension, which the Play services builder adds.
		 */
		public Builder addExtension(Object extension)
		{
			return this;
		}

		public Builder requestIdToken(String serverClientId)
		{
			_serverClientId = serverClientId;
			return this;
		}

		public GoogleSignInOptions build()
		{
			return new GoogleSignInOptions(_serverClientId);
		}

		private String _serverClientId;
	}

	private GoogleSignInOptions(String serverClientId)
	{
		_serverClientId = serverClientId;
	}

	public String getServerClientId()
	{
		return _serverClientId;
	}

	private final String _serverClientId;
}
