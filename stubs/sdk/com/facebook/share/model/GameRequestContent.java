package com.facebook.share.model;

import android.os.Bundle;

/** Stand-in for Facebook's game request content: its parameters for the dialog. */
public final class GameRequestContent
{
	public static class Builder
	{
		public Builder setTitle(String title)
		{
			_parameters.putString("title", title);
			return this;
		}

		public Builder setMessage(String message)
		{
			_parameters.putString("message", message);
			return this;
		}

		public Builder setTo(String to)
		{
			_parameters.putString("to", to);
			return this;
		}

		public GameRequestContent build()
		{
			return new GameRequestContent(_parameters);
		}

		private final Bundle _parameters = new Bundle();
	}

	private GameRequestContent(Bundle parameters)
	{
		_parameters = parameters;
	}

	public Bundle getParameters()
	{
		return _parameters;
	}

	private final Bundle _parameters;
}
