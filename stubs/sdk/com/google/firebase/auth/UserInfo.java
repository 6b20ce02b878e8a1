package com.google.firebase.auth;

/**
 * Stand-in for a provider's profile of a Firebase user.
 */
public final class UserInfo
{
	/**
	 * Firebase Auth's UserInfo is an interface, with no constructor.
	 */
	public UserInfo(String providerId, String displayName, String phoneNumber)
	{
		_providerId = providerId;
		_displayName = displayName;
		_phoneNumber = phoneNumber;
	}

	public String getProviderId()
	{
		return _providerId;
	}

	public String getDisplayName()
	{
		return _displayName;
	}

	public String getPhoneNumber()
	{
		return _phoneNumber;
	}

	private final String _providerId;
	private final String _displayName;
	private final String _phoneNumber;
}
