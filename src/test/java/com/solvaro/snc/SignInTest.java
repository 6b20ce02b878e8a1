/*
 * Tests Firebase Authentication and Firestore through a FirebaseAuth whose signIn sets the current
 * user directly. Authentication's handles are: 1 for signed in, 2 for signed out, 3 for a failed
 * sign-in, and 4 for any change of user. Firestore's handles are: 1 for read data, 2 for a read
 * error, 3 for a completed write, and 4 for a write error.
 */
package com.solvaro.snc;

import static org.junit.Assert.*;

import android.content.Intent;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import iscool.external.firebase.Authentication;
import iscool.external.firebase.CloudFirestore;
import iscool.external.firebase.UserProfile;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInTest extends ActivityTest
{
	@Before
	public void signOut()
	{
		FirebaseAuth.getInstance().signOut();
		// Cleared after signOut, so callbacks it triggers do not reach the test.
		calls.clear();
	}

	private static FirebaseUser user(String uid, UserInfo provider)
	{
		// The "firebase" entry comes first, so naming by the first other provider skips it.
		return new FirebaseUser(uid, List.of(new UserInfo("firebase", null, null), provider));
	}

	@Test
	public void signInOpensTheChosenProvidersAndReportsEveryChange()
	{
		Authentication.setCallbacks(1, 2, 3, 4);
		// Bit 1 selects facebook.com and bit 4 selects phone, so 1 | 4 = 5 asks for both, in that
		// order.
		Authentication.signIn(1 | 4);
		// The user is signed in before the reply, so the reply finds a current user.
		FirebaseAuth.getInstance().signIn(user("uid", new UserInfo("facebook.com", "Ann", null)));
		Intent screen = answer(OK, new IdpResponse(null).toIntent());

		assertEquals(List.of("facebook.com", "phone"), screen.getStringArrayListExtra("providers"));
		// containsAll leaves the order of the change and sign-in reports open.
		assertTrue(calls.containsAll(List.of(List.of(4L), List.of(1L))));

		calls.clear();
		Authentication.signOut();
		assertTrue(calls.containsAll(List.of(List.of(4L), List.of(2L))));
		assertNull(Authentication.getCurrentUser());
	}

	@Test
	public void signInFailuresAndDeletingNobodyReportNoSignIn()
	{
		Authentication.setCallbacks(1, 2, 3, 4);
		Authentication.signIn(2);
		answer(CANCELED, null);
		Authentication.signIn(2);
		// A cancel that carries an error also gives 3; deleting with nobody signed in reports
		// nothing, so exactly two entries are expected.
		answer(CANCELED, new IdpResponse(new Exception("no network")).toIntent());
		Authentication.deleteUser();

		assertEquals(List.of(List.of(3L), List.of(3L)), calls);
	}

	@Test
	public void currentUserIsNamedByItsFirstOtherProvider()
	{
		FirebaseAuth.getInstance().signIn(user("uid", new UserInfo("facebook.com", "Ann", null)));
		UserProfile facebook = Authentication.getCurrentUser();
		// A phone user has no name, so the phone number serves as the display name.
		FirebaseAuth.getInstance().signIn(user("uid2", new UserInfo("phone", null, "+33600000000")));
		UserProfile phone = Authentication.getCurrentUser();

		assertEquals(List.of("uid", "Ann", "facebook.com"),
			List.of(facebook.getId(), facebook.getDisplayName(), facebook.getProvider()));
		assertEquals(List.of("uid2", "+33600000000", "phone"),
			List.of(phone.getId(), phone.getDisplayName(), phone.getProvider()));
	}

	@Test
	public void firestoreMergesAndReadsTheUsersDocument()
	{
		// A uid that has not been used before makes this user's documents start empty.
		FirebaseAuth.getInstance().signIn(user("uid-" + System.nanoTime(), new UserInfo("phone", null, "+1")));
		calls.clear();
		CloudFirestore.setCallbacks(1, 2, 3, 4);

		CloudFirestore.updateUserData("users", new HashMap<>(Map.of("coins", 5)));
		CloudFirestore.updateUserData("users", new HashMap<>(Map.of("level", 2)));
		CloudFirestore.getUserData("users");
		CloudFirestore.getUserData("fresh");

		// Each write reports (3, collection). The second write merges with the first, so the read
		// gives both fields, and a collection never written reads as an empty map.
		assertEquals(List.of(List.of(3L, "users"), List.of(3L, "users"),
			List.of(1L, "users", Map.of("coins", 5, "level", 2)), List.of(1L, "fresh", Map.of())), calls);
	}

	@Test
	public void firestoreReportsNoUserAndOfflineErrors()
	{
		CloudFirestore.setCallbacks(1, 2, 3, 4);
		CloudFirestore.getUserData("users");
		CloudFirestore.updateUserData("users", new HashMap<>());
		// With nobody signed in, the read goes to 2 and the write goes to 4, each with a "No
		// user." message.
		assertEquals(List.of(List.of(2L, "users", "getUserData(): No user."),
			List.of(4L, "users", "updateUserData(): No user.")), calls);

		FirebaseAuth.getInstance().signIn(user("uid", new UserInfo("phone", null, "+1")));
		calls.clear();
		goOffline();
		CloudFirestore.getUserData("users");
		CloudFirestore.updateUserData("users", new HashMap<>());
		// Offline, each operation fails with its own message.
		assertEquals(List.of(List.of(2L, "users", "Failed to get document because the client is offline."),
			List.of(4L, "users", "Failed to set document because the client is offline.")), calls);
	}
}
