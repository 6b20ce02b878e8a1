package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for Firebase Remote Config: console holds the values published on the console; fetch
 * copies them when the device is online, and activateFetched makes the fetched values active.
 */
public final class FirebaseRemoteConfig
{
	public static FirebaseRemoteConfig getInstance()
	{
		return _instance;
	}

	/**
	 * Ignores the cache expiration and always fetches, unlike Remote Config, which reuses recent
	 * values.
	 */
	public Task<Void> fetch(long cacheExpirationSeconds)
	{
		if (!FirebaseApp.isOnline())
		{
			return new Task<>(null, new IOException("No network."));
		}

		_fetched = new HashMap<>(console);
		return new Task<>(null, null);
	}

	/** Returns false when nothing was fetched since the last activation. */
	public boolean activateFetched()
	{
		if (_fetched == null)
		{
			return false;
		}

		_active = _fetched;
		_fetched = null;
		return true;
	}

	/** A null prefix lists every active key. */
	public Set<String> getKeysByPrefix(String prefix)
	{
		Set<String> keys = new TreeSet<>();
		for (String key : _active.keySet())
		{
			if (prefix == null || key.startsWith(prefix))
			{
				keys.add(key);
			}
		}
		return keys;
	}

	/** A missing key gives "". */
	public String getString(String key)
	{
		String value = _active.get(key);
		return value != null ? value : "";
	}

	public void setConfigSettings(FirebaseRemoteConfigSettings settings)
	{
		configSettings = settings;
	}

	public final Map<String, String> console = new HashMap<>();
	public FirebaseRemoteConfigSettings configSettings;

	private Map<String, String> _fetched;
	private Map<String, String> _active = new HashMap<>();
	private static final FirebaseRemoteConfig _instance = new FirebaseRemoteConfig();
}
