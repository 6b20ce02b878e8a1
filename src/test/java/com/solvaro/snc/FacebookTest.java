/*
 * Tests the Facebook login, game request and app invite flows. Each call starts a Facebook screen
 * for result, and answer plays its reply. The handle passed in receives 0 on success, 1 on cancel
 * and 2 on error.
 */
package com.solvaro.snc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import iscool.external.facebook.FacebookService;

import org.junit.Test;

import java.util.List;

public class FacebookTest extends ActivityTest
{
	@Test
	public void loginOpensTheSessionAndLogoutEndsIt()
	{
		FacebookService.login(List.of("public_profile", "email"), 7);
		// The reply's extras become the current access token and user id.
		Intent screen = answer(OK, new Intent().putExtra("access_token", "tok-1").putExtra("user_id", "42"));

		// The requested permissions reach the screen as a string list extra.
		assertEquals(List.of("public_profile", "email"), screen.getStringArrayListExtra("permissions"));
		assertEquals(List.of(List.of(7L, 0)), calls);
		assertTrue(FacebookService.sessionIsActive());
		assertEquals("tok-1", FacebookService.getAccessToken());
		assertEquals("42", FacebookService.getUserId());

		FacebookService.logout();
		assertFalse(FacebookService.sessionIsActive());
	}

	@Test
	public void loginReportsCancelAndError()
	{
		FacebookService.login(List.of("email"), 7);
		answer(CANCELED, null);
		FacebookService.login(List.of("email"), 8);
		// An "error" extra wins over RESULT_OK, so handle 8 gets 2.
		answer(OK, new Intent().putExtra("error", "denied"));

		assertEquals(List.of(List.of(7L, 1), List.of(8L, 2)), calls);
	}

	@Test
	public void gameRequestSendsTitleMessageAndRecipients()
	{
		FacebookService.sendGameRequest("Title", "Message", List.of("1", "2"), 7);
		Intent screen = answer(OK, new Intent());
		FacebookService.sendGameRequest("Title", "Message", List.of("1"), 8);
		answer(CANCELED, null);

		assertEquals("Title", screen.getStringExtra("title"));
		assertEquals("Message", screen.getStringExtra("message"));
		// Recipients are joined with commas: ["1", "2"] becomes "1,2".
		assertEquals("1,2", screen.getStringExtra("to"));
		assertEquals(List.of(List.of(7L, 0), List.of(8L, 1)), calls);
	}

	@Test
	public void appInviteFailsAtOnceWithoutAnAppToShowIt()
	{
		// No activity handles the invite action here, so it reports 2 at once and starts nothing.
		FacebookService.sendAppInvite("https://app.link", "https://app.link/preview.png", 7);

		assertEquals(List.of(List.of(7L, 2)), calls);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void appInviteOpensWithTheLinkAndPreview()
	{
		// Registers an activity with the com.facebook.APP_INVITE filter, so the invite can resolve
		// to it.
		ComponentName facebook = new ComponentName("com.facebook.katana", "AppInviteActivity");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(facebook);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(facebook, new IntentFilter("com.facebook.APP_INVITE"));

		FacebookService.sendAppInvite("https://app.link", "https://app.link/preview.png", 7);
		Intent screen = answer(OK, new Intent());

		assertEquals("https://app.link", screen.getStringExtra("app_link_url"));
		assertEquals("https://app.link/preview.png", screen.getStringExtra("preview_image_url"));
		assertEquals(List.of(List.of(7L, 0)), calls);
	}

	@Test
	public void resultsOfOtherScreensAreNotTaken()
	{
		// A request code with no registered callback gives false, which lets MainActivity offer
		// the result to Firebase next.
		assertFalse(FacebookService.onActivityResult(1234, OK, new Intent()));
	}
}
