package com.facebook.appevents;

import android.content.Context;

/** Stand-in for Facebook's app events: activation sends nothing here. */
public final class AppEventsLogger
{
	/**
	 * Sends nothing here, unlike the SDK, which logs an app activation.
	 */
	public static void activateApp(Context context) {}
}
