package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Hashtable;

/**
 * Stand-in for Tapjoy's SDK. Its server's side is kept here: awardCurrency is the server crediting
 * an offer, and closeOfferWall is the person closing the shown offer wall.
 */
public final class Tapjoy
{
	/** Succeeds for a non-empty key while the device is online. */
	public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener)
	{
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
			.getActiveNetworkInfo();
		_connected = sdkKey != null && !sdkKey.isEmpty() && network != null && network.isConnected();
		if (_connected)
		{
			listener.onConnectSuccess();
		}
		else
		{
			listener.onConnectFailure();
		}
	}

	public static boolean isConnected()
	{
		return _connected;
	}

	public static void onActivityStart(Activity activity) {}

	public static void onActivityStop(Activity activity) {}

	/**
	 * The placement name is ignored here, while the real Tapjoy SDK uses it to pick which
	 * placement to fetch.
	 */
	public static TJPlacement getPlacement(String placementName, TJPlacementListener listener)
	{
		return new TJPlacement(listener);
	}

	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener)
	{
		_earnedCurrencyListener = listener;
	}

	/** Tells the earned currency listener how much the balance rose since it last looked. */
	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener)
	{
		if (!_connected)
		{
			return;
		}

		if (_earnedCurrencyListener != null && _balance > _seenBalance)
		{
			int earned = _balance - _seenBalance;
			_seenBalance = _balance;
			_earnedCurrencyListener.onEarnedCurrency(CURRENCY, earned);
		}

		if (listener != null)
		{
			listener.onGetCurrencyBalanceResponse(CURRENCY, _balance);
		}
	}

	public static void awardCurrency(int amount)
	{
		_balance += amount;
	}

	public static void closeOfferWall()
	{
		TJPlacement placement = _shownPlacement;
		_shownPlacement = null;
		placement._listener.onContentDismiss(placement);
	}

	static TJPlacement _shownPlacement;
	private static boolean _connected = false;
	private static TJEarnedCurrencyListener _earnedCurrencyListener;
	private static int _balance = 0;
	private static int _seenBalance = 0;
	private static final String CURRENCY = "coins";
}
