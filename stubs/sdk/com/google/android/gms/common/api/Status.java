package com.google.android.gms.common.api;

/** Stand-in for Play services' status: its code. */
public final class Status
{
	public Status(int statusCode)
	{
		_statusCode = statusCode;
	}

	public int getStatusCode()
	{
		return _statusCode;
	}

	private final int _statusCode;
}
