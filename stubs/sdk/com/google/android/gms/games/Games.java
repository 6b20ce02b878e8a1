package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

/** Stand-in for Play Games' entry points: its API counts as connected only once signed in. */
public final class Games
{
	public static final Api<GamesOptions> API = new Api<>(true);
	public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

	public static final class GamesOptions
	{
		public static Builder builder()
		{
			return new Builder();
		}

		public static final class Builder
		{
			/**
			 * Ignored here; no connecting popup is shown.
			 */
			public Builder setShowConnectingPopup(boolean show, int gravity)
			{
				return this;
			}

			public GamesOptions build()
			{
				return new GamesOptions();
			}
		}
	}
}
