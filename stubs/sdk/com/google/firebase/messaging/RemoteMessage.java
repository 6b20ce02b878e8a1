package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for Firebase's push message: holds the message's data.
 */
public final class RemoteMessage
{
	public RemoteMessage(Map<String, String> data)
	{
		_data = data;
	}

	public Map<String, String> getData()
	{
		return _data;
	}

	private final Map<String, String> _data;
}
