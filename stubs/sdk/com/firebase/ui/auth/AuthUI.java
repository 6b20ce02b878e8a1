package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseUI's sign-in: builds the Intent of its sign-in screen with the chosen
 * providers, and signs out or deletes the current user.
 */
public final class AuthUI
{
	public static final String SIGN_IN_ACTION = "com.firebase.ui.auth.SIGN_IN";

	public static AuthUI getInstance()
	{
		return _instance;
	}

	public SignInIntentBuilder createSignInIntentBuilder()
	{
		return new SignInIntentBuilder();
	}

	/**
	 * Ignores the context and signs out of Firebase Auth only, returning a finished task;
	 * FirebaseUI also signs out of the providers.
	 */
	public Task<Void> signOut(Context context)
	{
		FirebaseAuth.getInstance().signOut();
		return new Task<>(null, null);
	}

	/** Fails when nobody is signed in. */
	public Task<Void> delete(Context context)
	{
		if (FirebaseAuth.getInstance().getCurrentUser() == null)
		{
			return new Task<>(null, new IllegalStateException("No user is signed in."));
		}

		// Signs out rather than deleting the account, unlike FirebaseUI.
		return signOut(context);
	}

	public static final class SignInIntentBuilder
	{
		public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers)
		{
			for (IdpConfig provider : providers)
			{
				_providers.add(provider._providerId);
			}
			return this;
		}

		public Intent build()
		{
			return new Intent(SIGN_IN_ACTION).putStringArrayListExtra("providers", _providers);
		}

		private final ArrayList<String> _providers = new ArrayList<>();
	}

	public static final class IdpConfig
	{
		private IdpConfig(String providerId)
		{
			_providerId = providerId;
		}

		public static final class FacebookBuilder
		{
			public IdpConfig build()
			{
				return new IdpConfig("facebook.com");
			}
		}

		public static final class GoogleBuilder
		{
			public IdpConfig build()
			{
				return new IdpConfig("google.com");
			}
		}

		public static final class PhoneBuilder
		{
			public IdpConfig build()
			{
				return new IdpConfig("phone");
			}
		}

		private final String _providerId;
	}

	private static final AuthUI _instance = new AuthUI();
}
