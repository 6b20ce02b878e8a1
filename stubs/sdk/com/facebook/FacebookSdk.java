package com.facebook;

import android.content.Context;

/**
 * Stand-in for Facebook's SDK entry: keeps the application context.
 */
public final class FacebookSdk
{
	/**
	 * Null until sdkInitialize here; the real SDK throws instead.
	 */
	public static void sdkInitialize(Context context)
	{
		_context = context.getApplicationContext();
	}

	public static Context getApplicationContext()
	{
		return _context;
	}

	private static Context _context;
}
