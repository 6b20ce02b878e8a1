/*
 * Launcher activity that starts each external service in onCreate and keeps them in step with its
 * lifecycle. Tapjoy hears start and stop, Play Games hears stop, and TapResearch hears resume and
 * pause. On stop and pause the services are told before the base class, and on start and resume
 * after it. An activity result is offered to Facebook, then Firebase, then Play Games, and reaches
 * the base class only when none of them takes it.
 */
package com.solvaro.snc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import iscool.external.adjust.AdjustService;
import iscool.external.facebook.FacebookService;
import iscool.external.firebase.FirebaseService;
import iscool.external.gaming.GamingService;
import iscool.external.hockeyapp.HockeyAppService;
import iscool.external.tapjoy.TapjoyService;
import iscool.external.tapresearch.TapResearchService;

/**
 * The launcher: sets every service going and forwards the lifecycle and activity results to them.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// HockeyApp goes first, so crash reporting is in place while the later services start.
		HockeyAppService.init(this, getString(R.string.hockeyapp_app_id), BuildConfig.DEBUG);
		FirebaseService.init(this);
		FacebookService.init(this);
		GamingService.init(this, getString(R.string.server_client_id));
		TapjoyService.init(this, BuildConfig.DEBUG);
		// Adjust and TapResearch take the Application and the name of a JSON settings file; a
		// missing file leaves Adjust off.
		AdjustService.init(getApplication(), "adjust.json");
		TapResearchService.init(getApplication(), "tapresearch.json", BuildConfig.DEBUG);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		TapjoyService.onStart(this);
	}

	@Override
	protected void onStop()
	{
		TapjoyService.onStop(this);
		GamingService.onStop();
		super.onStop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		TapResearchService.onResume();
	}

	@Override
	protected void onPause()
	{
		TapResearchService.onPause();
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The checks short-circuit, so the first service that returns true takes the result and
		// the later ones are not asked.
		if (!FacebookService.onActivityResult(requestCode, resultCode, data)
			&& !FirebaseService.onActivityResult(requestCode, resultCode, data)
			&& !GamingService.onActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
