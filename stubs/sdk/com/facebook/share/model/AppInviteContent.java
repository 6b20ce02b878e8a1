package com.facebook.share.model;

import android.os.Bundle;

/** Stand-in for Facebook's app invite content: its parameters for the dialog. */
public final class AppInviteContent
{
	public static class Builder
	{
		public Builder setApplinkUrl(String url)
		{
			_parameters.putString("app_link_url", url);
			return this;
		}

		public Builder setPreviewImageUrl(String url)
		{
			_parameters.putString("preview_image_url", url);
			return this;
		}

		public AppInviteContent build()
		{
			return new AppInviteContent(_parameters);
		}

		private final Bundle _parameters = new Bundle();
	}

	private AppInviteContent(Bundle parameters)
	{
		_parameters = parameters;
	}

	public Bundle getParameters()
	{
		return _parameters;
	}

	private final Bundle _parameters;
}
