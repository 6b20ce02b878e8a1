package com.tapr.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for a TapResearch placement: a usable one has a survey wall, which opens as a screen.
 */
public final class TRPlacement
{
	public static final String SURVEY_WALL_ACTION = "com.tapr.SURVEY_WALL";

	TRPlacement(Context context, int placementCode)
	{
		_context = context;
		_placementCode = placementCode;
	}

	public int getPlacementCode()
	{
		return _placementCode;
	}

	public boolean isSurveyWallAvailable()
	{
		return _placementCode != -1;
	}

	public void showSurveyWall(SurveyListener listener)
	{
		_context.startActivity(new Intent(SURVEY_WALL_ACTION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	private final Context _context;
	private final int _placementCode;
}
