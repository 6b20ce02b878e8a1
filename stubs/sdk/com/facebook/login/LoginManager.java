package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Facebook's login: opens the login screen for result; a successful result carries
 * the access token and user id, which become the current AccessToken.
 */
public final class LoginManager
{
	public static final String LOGIN_ACTION = "com.facebook.LOGIN";
	public static final int REQUEST_CODE = 0xFB01;

	public static LoginManager getInstance()
	{
		return _instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback)
	{
		callbackManager.registerCallback(REQUEST_CODE, callback, data ->
		{
			AccessToken token = new AccessToken(data.getStringExtra("access_token"), data.getStringExtra("user_id"));
			AccessToken.setCurrentAccessToken(token);
			return new LoginResult(token);
		});
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions)
	{
		activity.startActivityForResult(
			new Intent(LOGIN_ACTION).putStringArrayListExtra("permissions", new ArrayList<>(permissions)),
			REQUEST_CODE);
	}

	/**
	 * Only clears the access token here; the SDK's logOut also clears the current Profile.
	 */
	public void logOut()
	{
		AccessToken.setCurrentAccessToken(null);
	}

	private static final LoginManager _instance = new LoginManager();
}
