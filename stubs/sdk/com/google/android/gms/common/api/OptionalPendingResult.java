package com.google.android.gms.common.api;

/** Stand-in for Play services' pending result: here already known, so the callback runs at once. */
public final class OptionalPendingResult<R>
{
	public OptionalPendingResult(R result)
	{
		_result = result;
	}

	public void setResultCallback(ResultCallback<R> callback)
	{
		callback.onResult(_result);
	}

	private final R _result;
}
