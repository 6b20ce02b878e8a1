/*
 * Android service that forwards Firebase token refresh events to FirebaseService's listeners.
 */
package iscool.external.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;

public final class InstanceIDListenerService extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh()
    {
        FirebaseService.onTokenRefresh();
    }
}
