package com.tapjoy;

/** Stand-in for Tapjoy's TJEarnedCurrencyListener. */
public interface TJEarnedCurrencyListener
{
	void onEarnedCurrency(String currencyName, int amount);
}
