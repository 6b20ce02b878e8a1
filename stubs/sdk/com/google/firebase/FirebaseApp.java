package com.google.firebase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for Firebase's app: keeps the application context, through which the other Firebase
 * stand-ins see whether the device can reach Firebase's servers.
 */
public final class FirebaseApp
{
	public static void initializeApp(Context context)
	{
		_context = context.getApplicationContext();
	}

	public static boolean isOnline()
	{
		NetworkInfo network = ((ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE))
			.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	private static Context _context;
}
