package com.solvaro.snc;

import android.content.Intent;

import iscool.external.facebook.FacebookService;
import iscool.external.gaming.GamingService;

import org.junit.Test;

import java.util.List;

/**
 * The start: launches the activity and plays the native engine for a few calls, printing what came
 * back through NativeCall. Run by the README's start command, not by the test suite.
 */
public class StartExample extends ActivityTest
{
	@Test
	public void run()
	{
		FacebookService.login(List.of("public_profile"), 1);
		answer(OK, new Intent().putExtra("access_token", "token").putExtra("user_id", "1000"));
		System.out.println("Facebook login -> " + calls + ", user " + FacebookService.getUserId());

		// Cleared so that the second print shows only the sign-in's call.
		calls.clear();
		GamingService.signIn(2);
		answer(CANCELED, null);
		System.out.println("Play Games sign-in, cancelled -> " + calls + ", signed in: " + GamingService.isSignedIn());
	}
}
