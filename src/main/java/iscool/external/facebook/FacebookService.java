/*
 * Static entry point for the Facebook SDK. init must run first: it initializes the SDK, activates
 * app event logging and creates one CallbackManager shared by the login manager, game request
 * dialog and app invite dialog, each of which registers its result callback with it. The host
 * activity's results must be passed to onActivityResult so that manager can route them back. Until
 * init runs every field is null and the other methods throw NullPointerException.
 */
package iscool.external.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.List;

public class FacebookService
{
	public static void init(Activity owner)
	{
		FacebookSdk.sdkInitialize(owner);
		AppEventsLogger.activateApp(owner);

		_callbackManager = CallbackManager.Factory.create();
		_loginManager = new LoginManager(owner, _callbackManager);
		_gameRequestDialog = new GameRequestDialog(owner, _callbackManager);
		_appInviteDialog = new AppInviteDialog(owner, _callbackManager);
	}

	public static boolean sessionIsActive()
	{
		return _loginManager.sessionIsActive();
	}

	public static void login(List<String> permissions, long callback)
	{
		_loginManager.login(permissions, callback);
	}

	public static void logout()
	{
		_loginManager.logout();
	}

	public static String getAccessToken()
	{
		return _loginManager.getAccessToken();
	}

	public static String getUserId()
	{
		return _loginManager.getUserId();
	}

	public static void sendGameRequest(String title, String message, List<String> recipients, long callback)
	{
		_gameRequestDialog.show(title, message, recipients, callback);
	}

	public static void sendAppInvite(String appLinkUrl, String previewImageUrl, long callback)
	{
		_appInviteDialog.show(appLinkUrl, previewImageUrl, callback);
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Returns whether the shared manager recognised and handled this activity result.
		return _callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	private static CallbackManager _callbackManager;
	private static LoginManager _loginManager;
	private static GameRequestDialog _gameRequestDialog;
	private static AppInviteDialog _appInviteDialog;
}
