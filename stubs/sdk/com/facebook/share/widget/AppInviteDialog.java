package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.model.AppInviteContent;

/**
 * Stand-in for Facebook's app invite dialog: opens its screen for result with the content; it can
 * show only when an installed activity handles the invite.
 */
public final class AppInviteDialog
{
	public static final String ACTION = "com.facebook.APP_INVITE";
	public static final int REQUEST_CODE = 0xFB03;

	public static final class Result {}

	public AppInviteDialog(Activity activity)
	{
		_activity = activity;
	}

	public static boolean canShow()
	{
		return FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(new Intent(ACTION), 0) != null;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback)
	{
		callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Result());
	}

	public void show(AppInviteContent content)
	{
		_activity.startActivityForResult(new Intent(ACTION).putExtras(content.getParameters()), REQUEST_CODE);
	}

	private final Activity _activity;
}
