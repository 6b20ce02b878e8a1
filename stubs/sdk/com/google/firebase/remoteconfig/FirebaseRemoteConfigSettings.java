package com.google.firebase.remoteconfig;

/**
 * Stand-in for Remote Config's settings: whether developer mode is on.
 */
public final class FirebaseRemoteConfigSettings
{
	public static class Builder
	{
		public Builder setDeveloperModeEnabled(boolean enabled)
		{
			_developerModeEnabled = enabled;
			return this;
		}

		public FirebaseRemoteConfigSettings build()
		{
			return new FirebaseRemoteConfigSettings(_developerModeEnabled);
		}

		private boolean _developerModeEnabled;
	}

	private FirebaseRemoteConfigSettings(boolean developerModeEnabled)
	{
		_developerModeEnabled = developerModeEnabled;
	}

	public boolean isDeveloperModeEnabled()
	{
		return _developerModeEnabled;
	}

	private final boolean _developerModeEnabled;
}
