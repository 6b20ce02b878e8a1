/*
 * Only stores the given context, token and environment.
 */
package com.adjust.sdk;

import android.content.Context;

/** Stand-in for Adjust's configuration: the app token and the environment. */
public final class AdjustConfig
{
	public static final String ENVIRONMENT_SANDBOX = "sandbox";
	public static final String ENVIRONMENT_PRODUCTION = "production";

	public AdjustConfig(Context context, String appToken, String environment)
	{
		this.context = context;
		this.appToken = appToken;
		this.environment = environment;
	}

	public final Context context;
	public final String appToken;
	public final String environment;
}
