/*
 * Static hub for Firebase. init initializes the Firebase app, analytics, RemoteConfig and
 * Authentication for the given activity, and must run before the analytics methods, which use the
 * stored instance. Token refresh and message events from the two listener services fan out to
 * every registered listener; setCallbacks wraps a native handle in a FirebaseServiceCallbacks and
 * adds it, so each call adds another listener. Activity results are passed on to Authentication.
 */
package iscool.external.firebase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseService
{
	public static void init(Activity owner)
	{
		FirebaseApp.initializeApp(owner);
		_analytics = FirebaseAnalytics.getInstance(owner);
		RemoteConfig.init();
		Authentication.init(owner);
	}

	public static void setCallbacks(long onTokenRefresh)
	{
		_listeners.add(new FirebaseServiceCallbacks(onTokenRefresh));
	}

	public static String getLastReceivedToken()
	{
		return FirebaseInstanceId.getInstance().getToken();
	}

	public static void setUserId(String id)
	{
		_analytics.setUserId(id);
	}

	public static void clearUserId()
	{
		// Passing null clears the analytics user id; clearUserProperty below does the same for one
		// property.
		_analytics.setUserId(null);
	}

	public static void setUserProperty(String name, String value)
	{
		_analytics.setUserProperty(name, value);
	}

	public static void clearUserProperty(String name)
	{
		_analytics.setUserProperty(name, null);
	}

	public static void tag(String name, Bundle bundle)
	{
		_analytics.logEvent(name, bundle);
	}

	public static String getVersion()
	{
		return "Firebase ";
	}

	public static void addListener(FirebaseListener listener)
	{
		_listeners.add(listener);
	}

	/**
	 * Called from the service threads; a listener added during dispatch hears the next one.
	 */
	public static void onTokenRefresh()
	{
		for (FirebaseListener listener : _listeners)
		{
			listener.onTokenRefresh();
		}
	}

	public static void onMessageReceived(RemoteMessage message)
	{
		for (FirebaseListener listener : _listeners)
		{
			listener.onMessageReceived(message);
		}
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return Authentication.onActivityResult(requestCode, resultCode, data);
	}

	private FirebaseService() {}

	private static FirebaseAnalytics _analytics;
	/**
	 * Copy-on-write lets listeners be added from one thread while service threads iterate a
	 * snapshot.
	 */
	private static final List<FirebaseListener> _listeners = new CopyOnWriteArrayList<>();
}
