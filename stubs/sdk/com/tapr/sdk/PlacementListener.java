package com.tapr.sdk;

/** Stand-in for TapResearch's PlacementListener. */
public interface PlacementListener
{
	void onPlacementReady(TRPlacement placement);
}
