/*
 * Tests the Adjust, Tapjoy and TapResearch services by reading the SDK classes' public fields and
 * the native calls they produce. Tapjoy's four delegates get handles 1 to 4, so each expected
 * entry shows which callback fired and with what value.
 */
package com.solvaro.snc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.tapjoy.Tapjoy;
import com.tapr.sdk.TRPlacement;
import com.tapr.sdk.TapResearch;

import iscool.external.adjust.AdjustService;
import iscool.external.tapjoy.TapjoyService;
import iscool.external.tapresearch.TapResearchService;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class AdsTest extends ActivityTest
{
	@Test
	public void adjustSessionsFollowTheActivityAndEventsCarryTheirValues()
	{
		// These values come from adjust.json, which was read during the launch.
		assertEquals(List.of("snc-adjust-token", "sandbox"), List.of(Adjust.config.appToken, Adjust.config.environment));
		assertTrue(Adjust.sessionOpen);
		// The user id is the adid created at the first resume during setup, so it is already
		// non-empty.
		assertEquals(Adjust.getAdid(), AdjustService.getUserId());
		assertFalse(AdjustService.getUserId().isEmpty());
		assertEquals("4.17.0", AdjustService.getVersion());

		// The parameter is added before both events, so both events are expected to carry it.
		AdjustService.addSessionCallbackParameter("player", "p1");
		AdjustService.trackEvent("abc123");
		AdjustService.trackRevenue("rev1", 0.99, "EUR", "order-7");
		// These are the two most recent events in tracking order: size - 2 is the plain event and
		// size - 1 is the revenue event.
		AdjustEvent event = Adjust.events.get(Adjust.events.size() - 2);
		AdjustEvent revenue = Adjust.events.get(Adjust.events.size() - 1);

		assertEquals(List.of("abc123", Map.of("player", "p1")), List.of(event.eventToken, event.callbackParameters));
		// trackRevenue puts its four arguments into token, revenue, currency and order id; 0.99 is
		// boxed to a Double to match the revenue field.
		assertEquals(List.of("rev1", 0.99, "EUR", "order-7", Map.of("player", "p1")),
			List.of(revenue.eventToken, revenue.revenue, revenue.currency, revenue.orderId, revenue.callbackParameters));

		// Pausing reaches Adjust.onPause through the lifecycle callbacks and closes the session.
		controller.pause();
		assertFalse(Adjust.sessionOpen);
	}

	@Test
	public void adjustWithoutItsSettingsStaysOff()
	{
		// Initialising again with a file that does not exist leaves Adjust without a config, so
		// the user id is the empty string rather than null.
		AdjustService.init(activity.getApplication(), "missing.json");

		assertEquals("", AdjustService.getUserId());
	}

	@Test
	public void tapjoyShowsTheOfferWallAndForwardsEarnedCurrency()
	{
		TapjoyService.setDelegates(Map.of("connection", 1L, "dismiss_offer_wall", 2L, "currency_earned", 3L, "content", 4L));
		// With the key "key" the connection succeeds, (1, true), and the content request succeeds,
		// (4, true).
		TapjoyService.connect("key");
		TapjoyService.requestContent("offerwall");
		assertTrue(TapjoyService.isOfferWallAvailable());

		// Showing the wall uses it up until content is requested again.
		TapjoyService.showOfferWall();
		assertFalse(TapjoyService.isOfferWallAvailable());
		Tapjoy.closeOfferWall();
		Tapjoy.awardCurrency(25);
		TapjoyService.requestBalance();

		// The expected order is connection, content, dismissal, then the 25 earned.
		assertEquals(List.of(List.of(1L, true), List.of(4L, true), List.of(2L), List.of(3L, 25)), calls);
	}

	@Test
	public void tapjoyReportsFailedConnectionAndContent()
	{
		TapjoyService.setDelegates(Map.of("connection", 1L, "dismiss_offer_wall", 2L, "currency_earned", 3L, "content", 4L));
		// An empty key makes the connection fail, (1, false), and the content request then fails
		// too, (4, false).
		TapjoyService.connect("");
		TapjoyService.requestContent("offerwall");

		assertEquals(List.of(List.of(1L, false), List.of(4L, false)), calls);
		assertFalse(TapjoyService.isOfferWallAvailable());
	}

	@Test
	public void tapResearchRewardsReachTheCallbackOnlyWhileResumed()
	{
		TapResearchService.configure(7);
		TapResearchService.loadSurvey();
		assertTrue(TapResearchService.isSurveyAvailable());
		TapResearchService.showSurvey();
		assertEquals(TRPlacement.SURVEY_WALL_ACTION, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());

		TapResearch.getInstance().completeSurvey(30);
		assertEquals(List.of(List.of(7L, 30)), calls);
		// A reward completed while paused is held back and delivered on resume, which makes the
		// second (7, 30).
		controller.pause();
		TapResearch.getInstance().completeSurvey(30);
		assertEquals(1, calls.size());
		controller.resume();
		assertEquals(List.of(List.of(7L, 30), List.of(7L, 30)), calls);
	}

	@Test
	public void tapResearchHasNoSurveyOffline()
	{
		// With no network, loadSurvey leaves no survey available.
		goOffline();
		TapResearchService.loadSurvey();

		assertFalse(TapResearchService.isSurveyAvailable());
	}
}
