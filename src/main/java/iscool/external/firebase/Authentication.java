/*
 * Drives FirebaseUI sign-in for one activity and reports outcomes to native callback handles. init
 * stores the activity and setCallbacks stores the handles, so both must run before signIn, signOut
 * or deleteUser. signIn launches the sign-in activity under RC_SIGN_IN; its result comes back
 * through onActivityResult, which calls the signed-in or error handle. signOut and deleteUser call
 * the signed-out handle only when their task succeeds; a failed task calls nothing. getCurrentUser
 * builds a UserProfile from the current Firebase user.
 */
package iscool.external.firebase;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import iscool.jni.NativeCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Authentication
{
	public static void init(Activity owner)
	{
		_activity = owner;
	}

	public static void setCallbacks(long signedInSuccess, long signedOut, long signedInFailure, long authChange)
	{
		_onSignedIn = signedInSuccess;
		_onSignedOut = signedOut;
		_onSigningError = signedInFailure;
		// Each call registers one more listener; every registered listener calls its own handle on
		// each auth state change.
		FirebaseAuth.getInstance().addAuthStateListener(new FirebaseAuth.AuthStateListener() {
			@Override
			public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
				NativeCall.call(authChange);
			}
		});
	}

	public static void signIn(int providers)
	{
		_activity.startActivityForResult(
				AuthUI.getInstance()
				.createSignInIntentBuilder()
				.setAvailableProviders(getSelectedProviders(providers))
				.build(),
				RC_SIGN_IN);
	}

	// Provider bit flags: 1 = Facebook, 2 = Google, 4 = Phone.
	private static List<AuthUI.IdpConfig> getSelectedProviders(int providers)
	{
		// Each set bit adds one provider, e.g. providers = 3 gives Facebook then Google and 0
		// gives an empty list; a builder that throws is logged and its provider left out.
		List<AuthUI.IdpConfig> selectedProviders = new ArrayList<>();
		if ((providers & 1) != 0)
		{
			try
			{
				selectedProviders.add(new AuthUI.IdpConfig.FacebookBuilder().build());
			}
			catch(RuntimeException ex)
			{
				Log.e("IsCool", "Firebase authentication Facebook builder:", ex);
			}
		}
		if ((providers & 2) != 0)
		{
			try
			{
				selectedProviders.add(new AuthUI.IdpConfig.GoogleBuilder().build());
			}
			catch(RuntimeException ex)
			{
				Log.e("IsCool", "Firebase authentication Google builder:", ex);
			}
		}
		if ((providers & 4) != 0)
		{
			try
			{
				selectedProviders.add(new AuthUI.IdpConfig.PhoneBuilder().build());
			}
			catch(RuntimeException ex)
			{
				Log.e("IsCool", "Firebase authentication Phone builder:", ex);
			}
		}
		return selectedProviders;
	}

	public static void signOut()
	{
		AuthUI.getInstance()
		.signOut(_activity)
		.addOnCompleteListener(new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				if(task.isSuccessful())
				{
					dispatchSignedOut();
				}
			}
		});
	}

	private static void dispatchSignedOut()
	{
		NativeCall.call(_onSignedOut);
	}

	public static void deleteUser()
	{
		AuthUI.getInstance()
		.delete(_activity)
		.addOnCompleteListener(new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				if(task.isSuccessful())
				{
					dispatchSignedOut();
				}
			}
		});
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Other request codes return false so the caller can offer the result to other handlers.
		if(requestCode != RC_SIGN_IN) {
			return false;
		}

		IdpResponse response = IdpResponse.fromResultIntent(data);

		if(resultCode == Activity.RESULT_OK)
		{
			NativeCall.call(_onSignedIn);
		}
		else
		{
			// The response is used only for logging; a null response still reports the failure to
			// the native handle.
			if(response == null)
				Log.e("IsCool", "Firebase authentication failed: Response is null.");
			else
				Log.e("IsCool", "Firebase authentication failed:", response.getError());

			NativeCall.call(_onSigningError);
		}

		return true;
	}

	public static UserProfile getCurrentUser() {
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
		FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();

		if (firebaseUser == null) return null;

		// Starts from the user's own provider id and takes the first provider-data entry with a
		// different id, using its display name, or its phone number when the name is null or
		// empty. For example, entries "firebase" then "google.com" under a "firebase" user yield
		// "google.com" and that account's name; if every entry matches, the top-level provider and
		// an empty name are kept.
		String provider = firebaseUser.getProviderId();
		String displayName = "";

		Iterator<? extends UserInfo> iter = firebaseUser.getProviderData().iterator();
		while (iter.hasNext()) {
			UserInfo profile = iter.next();
			if (provider.equals(profile.getProviderId())) continue;

			provider = profile.getProviderId();
			displayName = profile.getDisplayName();

			if (displayName == null || displayName.isEmpty()) displayName = profile.getPhoneNumber();
			break;
		}

		return new UserProfile(firebaseUser.getUid(), displayName, provider);
	}

	/**
	 * Request code that tags the sign-in activity so onActivityResult can recognise its result.
	 */
	private static final int RC_SIGN_IN = 21584;
	private static Activity _activity;
	private static long _onSignedIn;
	private static long _onSignedOut;
	private static long _onSigningError;
}
