/*
 * Immutable holder for a user's id, display name and sign-in provider, as built by
 * Authentication.getCurrentUser.
 */
package iscool.external.firebase;

public final class UserProfile
{
	public UserProfile(String id, String displayName, String provider) {
		_id = id;
		_displayName = displayName;
		_provider = provider;
	}

	public String getId() {
		return _id;
	}

	public String getDisplayName() {
		return _displayName;
	}

	public String getProvider() {
		return _provider;
	}

	private final String _id;
	private final String _displayName;
	private final String _provider;
}
