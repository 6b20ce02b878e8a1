/*
 * Wraps the Tapjoy SDK: it connects with optional logging, requests and shows one offer-wall
 * placement, and reports SDK events to native callbacks chosen by setDelegates. A callback id of
 * zero means none, and call skips it.
 */
package iscool.external.tapjoy;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import iscool.jni.NativeCall;

import java.util.Hashtable;
import java.util.Map;

public class TapjoyInternalService implements
	TJConnectListener, TJPlacementListener, TJEarnedCurrencyListener
{
	public TapjoyInternalService(Activity activity, boolean debug)
	{
		_activity = activity;
		_debug = debug;
	}

	public void setDelegates(Map<String, Long> delegates)
	{
		// Each of the four keys must be present: a missing key gives null, and unboxing null into
		// a long field throws NullPointerException.
		_connectionCallback = delegates.get("connection");
		_dismissOfferWallCallback = delegates.get("dismiss_offer_wall");
		_currencyEarnedCallback = delegates.get("currency_earned");
		_contentCallback = delegates.get("content");
	}

	public void connect(String appKey)
	{
		Hashtable<String, String> connectFlags = new Hashtable<String, String>();
		
		if(_debug)
		{
			// Debug mode adds only the Tapjoy logging flag; otherwise the flag table stays empty.
			connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
		}

		Tapjoy.connect(_activity, appKey, connectFlags, this);
	}

	public void onStart(Activity activity)
	{  
		Tapjoy.onActivityStart(activity);
	}

	public void onStop(Activity activity)
	{  
		Tapjoy.onActivityStop(activity);
	}

	public boolean isOfferWallAvailable()
	{
		// Needs a live connection, a placement from requestContent and content that has finished
		// loading.
		return Tapjoy.isConnected() && _placement != null && _placement.isContentReady();
	}

	public void showOfferWall()
	{
		if (isOfferWallAvailable())
		{
			_placement.showContent();
			// Showing uses up the placement, so requestContent must run again before the wall is
			// available.
			_placement = null;
		}
	}

	public void requestContent(String placementName)
	{
		// Each request replaces the earlier placement, with this object as its listener.
		_placement = Tapjoy.getPlacement(placementName, this);
		_placement.requestContent();
	}

	public void requestBalance()
	{
		// No balance listener is passed, so nothing here receives the balance reply directly.
		Tapjoy.getCurrencyBalance(null);
	}
	
	private void call(long callback, Object...args)
	{
		if(callback != 0)
		{
			NativeCall.call(callback, args);
		}
	}

	@Override
	public void onConnectSuccess() {
		// The currency listener is registered before success is reported, so earnings after
		// connecting reach _currencyEarnedCallback.
		Tapjoy.setEarnedCurrencyListener(this);
		call(_connectionCallback, true);
	}

	@Override
	public void onConnectFailure()
	{
		call(_connectionCallback, false);
	}
	
	@Override
	public void onContentDismiss(TJPlacement placement) {
		call(_dismissOfferWallCallback);
	}

	@Override
	public void onEarnedCurrency(String currencyName, int amount) {
		// Only the amount is forwarded; the currency name is dropped.
		call(_currencyEarnedCallback, amount);
	}
	@Override
	public void onRequestFailure(TJPlacement placement, TJError error) {
		call(_contentCallback, false);
	}
	@Override
	public void onRequestSuccess(TJPlacement placement) {
		call(_contentCallback, true);
	}
	/**
	 * These placement events are not passed on.
	 */
	@Override
	public void onContentReady(TJPlacement placement) {
	}
	@Override
	public void onContentShow(TJPlacement placement) {
	}
	@Override
	public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
	}
	@Override
	public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
	}

	private long _connectionCallback = 0;
	private long _dismissOfferWallCallback = 0;
	private long _currencyEarnedCallback = 0;
	private long _contentCallback = 0;

	private final Activity _activity;
	private final boolean _debug;
	private TJPlacement _placement;
}
