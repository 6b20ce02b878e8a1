/*
 * Configures TapResearch from a JSON asset holding app_key and placement_key, then creates the
 * Survey. A read or parse failure logs and returns with _survey left null, which turns the survey
 * calls into no-ops. The shared reward listener is attached on resume and detached on pause;
 * configure sets its callback and works before init.
 */
package iscool.external.tapresearch;

import android.app.Application;
import android.util.Log;

import com.tapr.sdk.TapResearch;

import iscool.json.JsonUtils;

import org.json.JSONObject;

public class TapResearchService
{
	public static void init(Application application, String assetPath, boolean debug)
	{
		JSONObject json;
		try 
		{
			// Any failure to open or parse the asset, of any Throwable type, ends init here.
			json = JsonUtils.jsonFromStream(application.getAssets().open(assetPath));
		}
		catch (Throwable error) 
		{
			Log.e(TAG, "Failed to read TapResearch's Json settings.", error);
			return;
		}

		String appKey, placementKey;
		try
		{
			appKey       = json.getString("app_key");
			placementKey = json.getString("placement_key");
		}
		catch (Throwable error) 
		{
			Log.e(TAG, "Invalid Json configuration for TapResearch.", error);
			return;
		}

		TapResearch.configure(appKey, application);
		TapResearch.getInstance().setDebugMode(debug);

		// The survey is created last, so isInitialized is true only once the SDK is configured.
		_survey = new Survey(placementKey);
	}

	public static void configure(long callback)
	{
		_listener.setCallback(callback);
	}

	public static void onPause() 
	{
		if (isInitialized()) 
		{
			// Rewards that arrive while paused reach no listener.
			TapResearch.getInstance().setRewardListener(null);
		}
	}

	public static void onResume() 
	{
		if (isInitialized())
		{
			TapResearch.getInstance().setRewardListener(_listener);
		}
	}

	public static void loadSurvey()
	{
		if (isInitialized())
		{
			_survey.load();
		}
	}

	public static boolean isSurveyAvailable()
	{
		return isInitialized() && _survey.isAvailable();
	}

	public static void showSurvey()
	{
		if (isInitialized())
		{
			_survey.show();
		}
	}

	private static boolean isInitialized()
	{
		return _survey != null;
	}

	private static Survey _survey;
	private static final TapResearchRewardListener _listener = new TapResearchRewardListener();
	private static final String TAG = TapResearchService.class.getName();
}
