/*
 * Consent listener that reports only errors, passing the message to the native callback stored
 * under "fail"; accept and decline are ignored.
 */
package iscool.external.bribetra;

import com.bribetra.sdk.BribeTraUserConsentEventListener;

import iscool.jni.NativeCall;

import java.util.Map;

class UserConsentDelegate implements BribeTraUserConsentEventListener
{
	public UserConsentDelegate(Map<String, Long> callbacks) {
		// The map must hold a "fail" entry; a missing one unboxes null into the long field and
		// throws.
		_failCallback = callbacks.get("fail");
	}

	@Override
	public void onAccepted() {}

	@Override
	public void onDeclined() {}

	@Override
	public void onError(String message) {
		NativeCall.call(_failCallback, message);
	}

	private final long _failCallback;
}
