package iscool.jni;

/**
 * Holds at most one pending native callback; trigger calls it once, then forgets it.
 */
public final class CallbackHelper
{
	/**
	 * Replaces the pending callback, if any.
	 */
	public void configure(long callback)
	{
		_callback = callback;
		_pending = true;
	}

	/**
	 * Does nothing when no callback is pending.
	 */
	public void trigger(Object... arguments)
	{
		if (!_pending)
		{
			return;
		}

		// This is cleared before the call so that a callback which configures a new one from
		// within keeps it pending afterwards.
		_pending = false;
		NativeCall.call(_callback, arguments);
	}

	private long _callback;
	private boolean _pending = false;
}
