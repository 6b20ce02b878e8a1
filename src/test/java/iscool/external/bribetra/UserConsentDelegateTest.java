/*
 * Checks that UserConsentDelegate turns only onError into a native call, on the handle under
 * "fail" with the message as its argument; accepting and declining call nothing.
 */
package iscool.external.bribetra;

import static org.junit.Assert.*;

import iscool.jni.ShadowNativeCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserConsentDelegateTest
{
	@Test
	public void onlyConsentErrorsReachTheFailHandle()
	{
		ShadowNativeCall.calls.clear();
		UserConsentDelegate delegate = new UserConsentDelegate(Map.of("fail", 7L));

		delegate.onAccepted();
		delegate.onDeclined();
		delegate.onError("message");

		assertEquals(List.of(List.of(7L, "message")), ShadowNativeCall.calls);
	}
}
