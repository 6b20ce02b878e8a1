package iscool.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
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
		// This only records the call; no native callback runs.
		List<Object> call = new ArrayList<>();
		call.add(callback);
		call.addAll(Arrays.asList(arguments));
		calls.add(call);
	}

	public static final List<List<Object>> calls = new ArrayList<>();
}
