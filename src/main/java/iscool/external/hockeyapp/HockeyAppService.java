package iscool.external.hockeyapp;

import android.app.Activity;
import android.util.Log;

import net.hockeyapp.android.Constants;
import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.NativeCrashManager;
import net.hockeyapp.android.utils.HockeyLog;

/**
 * Sets up crash reporting; the order matters because the native handler must be registered before
 * earlier dump files are collected and sent.
 */
public class HockeyAppService
{
	public static void init(Activity activity, String appId, boolean debugMode)
	{
		if (debugMode)
		{
			HockeyLog.setLogLevel(Log.VERBOSE);
		}

		/* Attempt to retrieve Android metadata (name, version, version_code). */
		Constants.loadFromContext(activity);
		/* Register Breakpad to generate dump files upon crash. */
		setUpBreakpad(activity.getFilesDir().getAbsolutePath());
		/* Detect native crashes from the previous session and send the dump files. */
		NativeCrashManager.handleDumpFiles(activity, appId);
		/* Detect Java crashes from the previous session and send a stack hash. */
		CrashManager.register(activity, appId);
	}

	/**
	 * Implemented in native code; dump files are written under the given directory.
	 */
	private static native void setUpBreakpad(String breakpadPath);
}
