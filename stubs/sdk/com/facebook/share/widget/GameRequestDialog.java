package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

/**
 * Stand-in for Facebook's game request dialog: opens its screen for result with the content.
 */
public final class GameRequestDialog
{
	public static final String ACTION = "com.facebook.GAME_REQUEST";
	public static final int REQUEST_CODE = 0xFB02;

	/**
	 * Carries no request id or recipients, unlike the SDK's result.
	 */
	public static final class Result {}

	public GameRequestDialog(Activity activity)
	{
		_activity = activity;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback)
	{
		callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Result());
	}

	public void show(GameRequestContent content)
	{
		_activity.startActivityForResult(new Intent(ACTION).putExtras(content.getParameters()), REQUEST_CODE);
	}

	private final Activity _activity;
}
