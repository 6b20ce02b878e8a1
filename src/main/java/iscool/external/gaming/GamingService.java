/*
 * Static front for a single GamesApiClient created by init, with each method forwarding to it.
 * Only onActivityResult checks for a missing client; the other methods need init to have run.
 */
package iscool.external.gaming;

import android.app.Activity;
import android.content.Intent;

public final class GamingService
{
	public static void init(Activity activity, String serverClientId)
	{
		_client = new GamesApiClient(activity, serverClientId);
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Before init this returns false, so the caller handles the result itself.
		return _client != null && _client.onActivityResult(requestCode, resultCode, data);
	}

	public static void onStop()
	{
		_client.onStop();
	}

	public static void signIn(long callbackId)
	{
		_client.signIn(callbackId);
	}

	public static void signOut()
	{
		_client.signOut();
	}

	public static boolean isSignedIn()
	{
		return _client.isSignedIn();
	}

	public static String getIdToken()
	{
		return _client.getIdToken();
	}

	private GamingService()
	{ }

	private static GamesApiClient _client;
}
