/*
 * Receives the token refresh and incoming message events that FirebaseService forwards to each
 * registered listener.
 */
package iscool.external.firebase;

import com.google.firebase.messaging.RemoteMessage;

public interface FirebaseListener
{
	void onTokenRefresh();

	void onMessageReceived(RemoteMessage message);
}
