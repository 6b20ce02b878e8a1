/*
 * Drives Facebook login through the SDK's singleton login manager and reports the outcome as a
 * DialogResult code to the callback passed to login. Session state is read from the SDK's current
 * access token.
 */
package iscool.external.facebook;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.List;

class LoginManager implements FacebookCallback<LoginResult>
{
	public LoginManager(Activity owner, CallbackManager callbackManager)
	{
		_activity = owner;

		com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, this);
	}

	public boolean sessionIsActive()
	{
		return AccessToken.getCurrentAccessToken() != null;
	}

	/**
	 * Precondition: sessionIsActive must be true, since with no current token this dereferences
	 * null and throws; getUserId below has the same rule.
	 */
	public String getAccessToken()
	{
		return AccessToken.getCurrentAccessToken().getToken();
	}

	public String getUserId()
	{
		return AccessToken.getCurrentAccessToken().getUserId();
	}

	public void login(List<String> permissions, long callback)
	{
		_helper.configure(callback);
		// The result reaches onSuccess, onCancel or onError only after
		// FacebookService.onActivityResult hands the activity result to the shared
		// CallbackManager.
		com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(_activity, permissions);
	}

	public void logout()
	{
		com.facebook.login.LoginManager.getInstance().logOut();
	}

	public void	onSuccess(LoginResult result)
	{
		_helper.trigger(DialogResult.ok);
	}

	public void onCancel()
	{
		_helper.trigger(DialogResult.cancelled);
	}

	public void	onError(FacebookException ex)
	{
		_helper.trigger(DialogResult.error);
	}

	private final DialogHelper _helper = new DialogHelper();
	private final Activity _activity;
}
