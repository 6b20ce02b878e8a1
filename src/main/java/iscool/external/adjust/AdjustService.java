/*
 * Wraps the Adjust SDK behind static calls. init reads a JSON asset from the app's assets, builds
 * an AdjustConfig from its "production" flag and "application_token" string, starts the SDK with
 * it, then registers an ActivityObserver for activity lifecycle callbacks. The other methods
 * forward events, revenue, session callback parameters and the device id requests straight to the
 * SDK.
 */
package iscool.external.adjust;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import iscool.json.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdjustService
{
	public static void init(Application application, String assetName)
	{
		initializeSdk(application, assetName);
		application.registerActivityLifecycleCallbacks(new ActivityObserver());
	}

	public static void trackEvent(String event)
	{
		Adjust.trackEvent(new AdjustEvent(event));
	}

	public static void trackRevenue(String event, double revenue, String currency, String orderId)
	{
		AdjustEvent adjustEvent = new AdjustEvent(event);
		adjustEvent.setRevenue(revenue, currency);
		adjustEvent.setOrderId(orderId);
		Adjust.trackEvent(adjustEvent);
	}

	public static String getUserId()
	{
		String adjustId = Adjust.getAdid();
		// A null id becomes an empty string, so callers never receive null from this method.
		return adjustId != null ? adjustId : "";
	}

	public static String getVersion()
	{
		try
		{
			// Probing for the signature class decides whether the reported version gets the
			// "-signature" suffix.
			Class.forName("com.adjust.sdk.sigv2.Crypt");
			return "4.17.0" + "-signature";
		}
		catch (ClassNotFoundException exception)
		{
			return "4.17.0";
		}
	}

	public static void addSessionCallbackParameter(String key, String value)
	{
		Adjust.addSessionCallbackParameter(key, value);
	}

	private static void initializeSdk(Application application, String assetName)
	{
		// If reading the asset fails, json stays null and readConfig then throws; that failure is
		// logged too, and Adjust.onCreate receives a null config. Neither error escapes init.
		JSONObject json = null;
		AdjustConfig config = null;
		try
		{
			json = JsonUtils.jsonFromStream(application.getAssets().open(assetName));
		}
		catch(Throwable t)
		{
			Log.e(TAG, "Failed to read Adjust's Json settings.", t);
		}

		try
		{
			config = readConfig(application, json);
		}
		catch(Throwable t)
		{
			Log.e(TAG, "Invalid Json configuration for Adjust.", t);
		}

		Adjust.onCreate(config);
	}

	private static AdjustConfig readConfig(Application application, JSONObject json) throws JSONException
	{
		// A missing key or a non-boolean "production" makes getBoolean or getString throw
		// JSONException, which initializeSdk catches; for example {"production": false, ...}
		// selects the sandbox environment.
		String env = json.getBoolean("production") ? AdjustConfig.ENVIRONMENT_PRODUCTION :
														AdjustConfig.ENVIRONMENT_SANDBOX;
		String appToken = json.getString("application_token");

		return new AdjustConfig(application, appToken, env);
	}

	private static final String TAG = "iscool.external.adjust." + AdjustService.class.getSimpleName();
}
