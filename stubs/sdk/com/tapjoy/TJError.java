package com.tapjoy;

/** Stand-in for Tapjoy's error: a code and a message. */
public final class TJError
{
	public TJError(int code, String message)
	{
		this.code = code;
		this.message = message;
	}

	public final int code;
	public final String message;
}
