package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id: this install's messaging token, made once.
 */
public final class FirebaseInstanceId
{
	public static FirebaseInstanceId getInstance()
	{
		return _instance;
	}

	public String getToken()
	{
		return _token;
	}

	private final String _token = UUID.randomUUID().toString();
	private static final FirebaseInstanceId _instance = new FirebaseInstanceId();
}
