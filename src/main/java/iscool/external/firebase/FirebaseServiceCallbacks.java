/*
 * Listener that sends the current Firebase instance token to a native handle on each token refresh
 * and ignores incoming messages.
 */
package iscool.external.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import iscool.jni.NativeCall;

public class FirebaseServiceCallbacks implements FirebaseListener
{
	public FirebaseServiceCallbacks(Long onTokenRefresh)
	{
		this.onTokenRefresh = onTokenRefresh;
	}

	@Override
	public void onTokenRefresh()
	{
		// A null handle means no native call is made.
		if (onTokenRefresh != null)
		{
			NativeCall.call(onTokenRefresh, FirebaseInstanceId.getInstance().getToken());
		}
	}

	@Override
	public void onMessageReceived(RemoteMessage message)
	{

	}

	private final Long onTokenRefresh;
}
