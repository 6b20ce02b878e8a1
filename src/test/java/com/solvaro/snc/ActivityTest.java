package com.solvaro.snc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import iscool.jni.ShadowNativeCall;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launches the start activity before each test; the native engine's calls are read as lists.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTest
{
	@Before
	public void launch()
	{
		ShadowNativeCall.calls.clear();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	protected static List<List<Object>> calls()
	{
		List<List<Object>> calls = new ArrayList<>();
		for (Object[] call : ShadowNativeCall.calls)
		{
			calls.add(Arrays.asList(call));
		}
		return calls;
	}

	protected static List<Object> call(Object... handleAndArguments)
	{
		return Arrays.asList(handleAndArguments);
	}

	/** Plays the person on the screen that the activity last started for result. */
	protected void answer(int resultCode, Intent data)
	{
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
	}

	protected void setNetwork(boolean online)
	{
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!online)
		{
			shadowOf(connectivity).setActiveNetworkInfo(null);
		}
	}

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
}
