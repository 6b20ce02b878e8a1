/*
 * Tests the Firebase service wrappers: analytics user id, user properties and events; token
 * refresh and push messages reaching native code and listeners; and remote config updates. The
 * checks read the public fields that the analytics and remote config instances expose.
 */
package com.solvaro.snc;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import iscool.external.firebase.FirebaseListener;
import iscool.external.firebase.FirebaseService;
import iscool.external.firebase.InstanceIDListenerService;
import iscool.external.firebase.RemoteConfig;
import iscool.external.firebase.RemoteMessageListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseTest extends ActivityTest
{
	@Test
	public void analyticsKeepsUserIdPropertiesAndEvents()
	{
		// This is the instance the service writes to, and its fields record what it received.
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
		Bundle score = new Bundle();
		score.putInt("score", 10);

		FirebaseService.setUserId("u1");
		FirebaseService.setUserProperty("level", "3");
		FirebaseService.tag("win", score);

		assertEquals("u1", analytics.userId);
		assertEquals("3", analytics.userProperties.get("level"));
		Object[] event = analytics.events.get(analytics.events.size() - 1);
		assertEquals("win", event[0]);
		assertEquals(10, ((Bundle) event[1]).getInt("score"));

		FirebaseService.clearUserId();
		FirebaseService.clearUserProperty("level");
		assertNull(analytics.userId);
		assertFalse(analytics.userProperties.containsKey("level"));
	}

	@Test
	public void tokenRefreshAndPushMessagesReachTheListeners()
	{
		List<RemoteMessage> received = new ArrayList<>();
		// Handle 7 receives each refreshed token.
		FirebaseService.setCallbacks(7);
		FirebaseService.addListener(new FirebaseListener()
		{
			public void onTokenRefresh() {}

			public void onMessageReceived(RemoteMessage message)
			{
				received.add(message);
			}
		});
		RemoteMessage message = new RemoteMessage(Map.of("gift", "coins"));

		// The services are built through Robolectric so that onCreate runs before the callback is
		// invoked.
		Robolectric.buildService(InstanceIDListenerService.class).create().get().onTokenRefresh();
		Robolectric.buildService(RemoteMessageListenerService.class).create().get().onMessageReceived(message);

		// contains checks that this one pair was recorded, not the whole record.
		assertTrue(calls.contains(List.of(7L, FirebaseService.getLastReceivedToken())));
		assertEquals(List.of(message), received);
	}

	@Test
	public void aListenerAddedDuringATokenRefreshHearsTheNextOne()
	{
		FirebaseService.addListener(new FirebaseListener()
		{
			private boolean _added = false;

			public void onTokenRefresh()
			{
				if (!_added)
				{
					_added = true;
					// setCallbacks adds a listener while the listeners are being notified; it must
					// not break that pass, and it is expected to hear the second refresh.
					FirebaseService.setCallbacks(8);
				}
			}

			public void onMessageReceived(RemoteMessage message) {}
		});
		InstanceIDListenerService service = Robolectric.buildService(InstanceIDListenerService.class).create().get();

		service.onTokenRefresh();
		service.onTokenRefresh();

		assertTrue(calls.contains(List.of(8L, FirebaseService.getLastReceivedToken())));
	}

	@Test
	public void remoteConfigUpdateActivatesTheNonEmptyValues()
	{
		// "b" has an empty value, so it is not activated.
		FirebaseRemoteConfig.getInstance().console.putAll(Map.of("a", "1", "b", ""));
		// Handle 7 reports success, and handle 8 reports failure with a message.
		RemoteConfig.setCallbacks(7, 8);

		RemoteConfig.update(false);

		assertEquals(List.of(List.of(7L)), calls);
		assertEquals(Map.of("a", "1"), RemoteConfig.getConfig());
	}

	@Test
	public void remoteConfigUpdateFailsOffline()
	{
		RemoteConfig.setCallbacks(7, 8);
		goOffline();

		RemoteConfig.update(true);

		// Developer mode is on even though the fetch failed.
		assertEquals(List.of(List.of(8L, "Fetch task failed.")), calls);
		assertTrue(FirebaseRemoteConfig.getInstance().configSettings.isDeveloperModeEnabled());
	}
}
