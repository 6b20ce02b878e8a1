package iscool.jni;

/**
 * The entry into the native engine: calls the native callback identified by the handle.
 */
public final class NativeCall
{
	public static native void call(long callback, Object... arguments);

	/**
	 * The class is a static entry only and is never instantiated.
	 */
	private NativeCall() {}
}
