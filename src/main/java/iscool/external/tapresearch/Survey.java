/*
 * Holds one TapResearch placement for a key. load asks the SDK for the placement, onPlacementReady
 * stores it, and show opens the survey wall only while a survey is available.
 */
package iscool.external.tapresearch;

import com.tapr.sdk.PlacementListener;
import com.tapr.sdk.TRPlacement;
import com.tapr.sdk.TapResearch;

public class Survey implements PlacementListener 
{
	public Survey(String placementKey)
	{
		_placementKey = placementKey;
	}

	public void load()
	{
		// A new placement is requested only when no survey is ready.
		if (!isAvailable())
		{
			TapResearch.getInstance().initPlacement(_placementKey, this);
		}
	}

	public boolean isAvailable()
	{
		return _placement != null && _placement.isSurveyWallAvailable();
	}

	public void show()
	{
		if (isAvailable())
		{
			_placement.showSurveyWall(null);
		}
	}

	@Override
	public void onPlacementReady(TRPlacement placement)
	{
		// A placement code of -1 means no usable placement.
		if (placement.getPlacementCode() == -1)
		{
			return;
		}

		_placement = placement;
	}

	private final String _placementKey;
	private TRPlacement _placement;
}
