package iscool.external.hockeyapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native engine's Breakpad set-up: records the dump folder it was given.
 */
@Implements(HockeyAppService.class)
public class ShadowHockeyAppService
{
	@Implementation
	protected static void setUpBreakpad(String breakpadPath)
	{
		ShadowHockeyAppService.breakpadPath = breakpadPath;
	}

	public static String breakpadPath;
}
