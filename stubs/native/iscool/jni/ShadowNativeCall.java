package iscool.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native engine's side of NativeCall: records every call, handle then arguments,
 * in order.
 */
@Implements(NativeCall.class)
public class ShadowNativeCall
{
	@Implementation
	protected static void call(long callback, Object... arguments)
	{
		Object[] call = new Object[arguments.length + 1];
		call[0] = callback;
		System.arraycopy(arguments, 0, call, 1, arguments.length);
		calls.add(call);
	}

	public static final List<Object[]> calls = new ArrayList<>();
}
