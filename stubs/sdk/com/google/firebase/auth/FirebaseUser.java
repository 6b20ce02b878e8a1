package com.google.firebase.auth;

import java.util.List;

/**
 * Stand-in for a Firebase user: its uid and the profiles of the providers linked to it.
 */
public final class FirebaseUser
{
	public FirebaseUser(String uid, List<UserInfo> providerData)
	{
		_uid = uid;
		_providerData = providerData;
	}

	public String getUid()
	{
		return _uid;
	}

	public String getProviderId()
	{
		return "firebase";
	}

	public List<? extends UserInfo> getProviderData()
	{
		return _providerData;
	}

	private final String _uid;
	private final List<UserInfo> _providerData;
}
