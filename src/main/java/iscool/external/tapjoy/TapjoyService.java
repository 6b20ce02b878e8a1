/*
 * Static front for a single TapjoyInternalService; init must run first, because every other method
 * dereferences _service without a null check. Lifecycle, connection, offer-wall and balance calls
 * all pass straight through.
 */
package iscool.external.tapjoy;

import android.app.Activity;

import java.util.Map;

public class TapjoyService
{
	public static void init(Activity activity, boolean debug)
	{
		_service = new TapjoyInternalService(activity, debug);
	}
	
	public static void setDelegates(Map<String, Long> delegates)
	{
		_service.setDelegates(delegates);
	}
	
	public static void connect(String appKey)
	{
		_service.connect(appKey);
	}
	
	public static void onStart(Activity activity)
	{  
		_service.onStart(activity);
	}

	public static void onStop(Activity activity)
	{  
		_service.onStop(activity);
	}
	
	public static boolean isOfferWallAvailable()
	{
		return _service.isOfferWallAvailable();
	}
	
	public static void showOfferWall()
	{
		_service.showOfferWall();
	}
	
	public static void requestContent(String placementName)
	{
		_service.requestContent(placementName);
	}

	public static void requestBalance()
	{
		_service.requestBalance();
	}
	
	private static TapjoyInternalService _service;
}
