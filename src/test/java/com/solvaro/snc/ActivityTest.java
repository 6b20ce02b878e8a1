/*
 * Base class for the activity tests. Before each test it empties the shared record of native
 * calls, then builds MainActivity through create, start and resume, so every service is
 * initialised. Subclasses use answer to reply to a screen started for result, and goOffline to
 * drop the network.
 */
package com.solvaro.snc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import iscool.jni.ShadowNativeCall;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Launches the start activity before each test; calls holds what reached the native engine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTest
{
	@Before
	public void launch()
	{
		// calls is static and shared by every test, so it is emptied first; calls made during the
		// launch below stay in it.
		calls.clear();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Plays the person on the screen that the activity last started for result. */
	protected Intent answer(int resultCode, Intent data)
	{
		// The started-for-result entry is taken off the record, so each answer needs a start of
		// its own.
		Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(screen, resultCode, data);
		return screen;
	}

	protected void goOffline()
	{
		// A null active network is what the services under test read as being offline.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * Each entry holds the native handle followed by the call's arguments, in call order.
	 */
	protected static final List<List<Object>> calls = ShadowNativeCall.calls;
	protected static final int OK = Activity.RESULT_OK;
	protected static final int CANCELED = Activity.RESULT_CANCELED;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
}
