/*
 * Play Games sign-in tests. signIn reports to its handle once per attempt, with no arguments,
 * whether the attempt succeeds, is cancelled, is interrupted or happens offline. After one
 * screen-based sign-in, later attempts complete without showing the screen.
 */
package com.solvaro.snc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.games.GamesActivityResultCodes;

import iscool.external.gaming.GamingService;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class GamingTest extends ActivityTest
{
	@Before
	public void signOutOfGoogle()
	{
		// Each test starts signed out of Google, so an account left by an earlier test cannot make
		// sign-in silent.
		Auth.GoogleSignInApi.signOut(null);
	}

	/**
	 * The extra that names the account in the sign-in screen's reply.
	 */
	private static final Intent ANN = new Intent().putExtra("account", "ann@example.com");

	@Test
	public void signInOpensTheScreenOnceThenSignsInSilently()
	{
		GamingService.signIn(7);
		answer(OK, ANN);
		String token = GamingService.getIdToken();

		assertEquals(List.of(List.of(7L)), calls);
		assertTrue(GamingService.isSignedIn());
		// The id token here is the account, "/", then the server client id that was passed at
		// init.
		assertEquals("ann@example.com/" + activity.getString(R.string.server_client_id), token);

		GamingService.signIn(8);
		// Stopping and restarting the activity between attempts still leaves sign-in silent, with
		// no new screen.
		controller.pause().stop().start().resume();
		GamingService.signIn(9);

		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals(List.of(List.of(7L), List.of(8L), List.of(9L)), calls);
		assertEquals(token, GamingService.getIdToken());

		GamingService.signOut();
		assertFalse(GamingService.isSignedIn());
		assertNull(GamingService.getIdToken());
	}

	@Test
	public void cancelledInterruptedOrOfflineSignInsFireOnceEach()
	{
		GamingService.signIn(7);
		answer(CANCELED, null);
		GamingService.signIn(8);
		// The activity stops while the screen is open; an answer that arrives then still leaves
		// the user signed out, and handle 8 fires only once.
		controller.pause().stop();
		answer(OK, ANN);
		controller.start().resume();
		goOffline();
		GamingService.signIn(9);

		assertEquals(List.of(List.of(7L), List.of(8L), List.of(9L)), calls);
		assertFalse(GamingService.isSignedIn());
	}

	@Test
	public void reconnectRequiredShowsTheScreenAgain()
	{
		GamingService.signIn(7);
		// A reconnect-required result shows the screen again, and the second answer completes the
		// attempt with a single report to 7.
		answer(GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
		answer(OK, ANN);

		assertEquals(List.of(List.of(7L)), calls);
		assertTrue(GamingService.isSignedIn());
	}
}
