package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics: keeps what it would send, the user id, the user properties and
 * each logged event with its parameters.
 */
public final class FirebaseAnalytics
{
	public static FirebaseAnalytics getInstance(Context context)
	{
		return _instance;
	}

	/** A null id clears it. */
	public void setUserId(String id)
	{
		userId = id;
	}

	/** A null value clears the property. */
	public void setUserProperty(String name, String value)
	{
		if (value == null)
		{
			userProperties.remove(name);
		}
		else
		{
			userProperties.put(name, value);
		}
	}

	public void logEvent(String name, Bundle parameters)
	{
		events.add(new Object[] { name, parameters });
	}

	public String userId;
	public final Map<String, String> userProperties = new HashMap<>();
	public final List<Object[]> events = new ArrayList<>();

	private static final FirebaseAnalytics _instance = new FirebaseAnalytics();
}
