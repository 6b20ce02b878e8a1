package com.adjust.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an Adjust event: its token, revenue, currency, order id and callback parameters. */
public final class AdjustEvent
{
	public AdjustEvent(String eventToken)
	{
		this.eventToken = eventToken;
	}

	public void setRevenue(double revenue, String currency)
	{
		this.revenue = revenue;
		this.currency = currency;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public final String eventToken;
	public Double revenue;
	public String currency;
	public String orderId;
	public final Map<String, String> callbackParameters = new HashMap<>();
}
