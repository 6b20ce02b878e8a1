package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Adjust's SDK; what its server would receive is kept here. The first session gives
 * this install its adid, kept in the app's preferences.
 */
public final class Adjust
{
	/** A null config leaves the SDK off. */
	public static void onCreate(AdjustConfig adjustConfig)
	{
		config = adjustConfig;
		sessionOpen = false;
	}

	public static void onResume()
	{
		if (config == null)
		{
			return;
		}

		sessionOpen = true;
		if (getAdid() == null)
		{
			// This stub makes up the adid locally on the first resume, whereas the real SDK
			// receives it from Adjust's servers.
			install().edit().putString("adid", UUID.randomUUID().toString()).apply();
		}
	}

	public static void onPause()
	{
		sessionOpen = false;
	}

	public static String getAdid()
	{
		return config == null ? null : install().getString("adid", null);
	}

	/** The event carries the session callback parameters added before it. */
	public static void trackEvent(AdjustEvent event)
	{
		if (config != null)
		{
			event.callbackParameters.putAll(_sessionCallbackParameters);
			events.add(event);
		}
	}

	public static void addSessionCallbackParameter(String key, String value)
	{
		_sessionCallbackParameters.put(key, value);
	}

	private static SharedPreferences install()
	{
		return config.context.getSharedPreferences("adjust", Context.MODE_PRIVATE);
	}

	public static AdjustConfig config;
	public static boolean sessionOpen = false;
	public static final List<AdjustEvent> events = new ArrayList<>();
	private static final Map<String, String> _sessionCallbackParameters = new HashMap<>();
}
