/*
 * Android messaging service that forwards each received Firebase message to FirebaseService, which
 * passes it to every registered listener.
 */
package iscool.external.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class RemoteMessageListenerService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        FirebaseService.onMessageReceived(message);
    }
}
