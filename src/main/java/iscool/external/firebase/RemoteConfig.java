/*
 * Wraps Firebase Remote Config. init activates values fetched on an earlier run so they apply from
 * start-up. update fetches new values, activates them and calls the updated handle, or calls the
 * error handle if the fetch fails or throws. getConfig exposes the active values as a string map.
 * init must run before update or getConfig.
 */
package iscool.external.firebase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import iscool.jni.NativeCall;

import java.util.HashMap;
import java.util.Set;

public final class RemoteConfig
{
	public static void init()
	{
		_remoteConfig = FirebaseRemoteConfig.getInstance();
		_remoteConfig.activateFetched();
	}

	public static void setCallbacks(long updated, long error)
	{
		_onUpdated = updated;
		_onError = error;
	}

	public static void update(boolean developerMode)
	{
		if(developerMode)
		{
			enableDeveloperMode();
		}

		OnCompleteListener<Void> onCompleteListener = new OnCompleteListener<Void>()
		{
			@Override
			public void onComplete(Task<Void> task)
			{
				if(task.isSuccessful())
				{
					applyFetchedValues();
				}
				else
				{
					NativeCall.call(_onError, "Fetch task failed.");
				}
			}
		};

		try
		{
			// A cache expiration of 0 seconds makes every call request fresh values instead of
			// reusing cached ones.
			_remoteConfig.fetch(0l).addOnCompleteListener(onCompleteListener);
		}
		catch(Throwable t)
		{
			NativeCall.call(_onError, "Failed to fetch remote configuration.");
		}
	}

	public static HashMap<String, String> getConfig()
	{
		// A null prefix selects every key; keys whose string value is empty are dropped, e.g. {a:
		// "1", b: ""} gives {a: "1"}.
		Set<String> keys = _remoteConfig.getKeysByPrefix(null);
		HashMap<String, String> config = new HashMap<>();
		for(String key : keys)
		{
			String value = _remoteConfig.getString(key);
			if(!value.isEmpty())
				config.put(key, value);
		}

		return config;
	}

	private static void enableDeveloperMode()
	{
		FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();

		builder.setDeveloperModeEnabled(true);

		_remoteConfig.setConfigSettings(builder.build());
	}

	private static void applyFetchedValues()
	{
		_remoteConfig.activateFetched();
		NativeCall.call(_onUpdated);
	}

	private static long _onUpdated;
	private static long _onError;
	private static FirebaseRemoteConfig _remoteConfig;
}
