package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Auth: holds the signed-in user and tells every auth state listener of each
 * sign-in and sign-out. signIn is what a sign-in screen does once the person has signed in.
 */
public final class FirebaseAuth
{
	public interface AuthStateListener
	{
		void onAuthStateChanged(FirebaseAuth firebaseAuth);
	}

	public static FirebaseAuth getInstance()
	{
		return _instance;
	}

	public FirebaseUser getCurrentUser()
	{
		return _user;
	}

	public void addAuthStateListener(AuthStateListener listener)
	{
		// Not called on registration here, unlike Firebase Auth, which calls it once.
		_listeners.add(listener);
	}

	public void signIn(FirebaseUser user)
	{
		_user = user;
		notifyListeners();
	}

	public void signOut()
	{
		_user = null;
		notifyListeners();
	}

	private void notifyListeners()
	{
		for (AuthStateListener listener : _listeners)
		{
			listener.onAuthStateChanged(this);
		}
	}

	private FirebaseUser _user;
	private final List<AuthStateListener> _listeners = new ArrayList<>();
	private static final FirebaseAuth _instance = new FirebaseAuth();
}
