/*
 * Checks that the launch starts the services. It also checks that a second launch hands HockeyApp
 * the files folder for crash dumps, uploads each .dmp file there, deletes the files and installs
 * HockeyApp's uncaught-exception handler.
 */
package com.solvaro.snc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adjust.sdk.Adjust;

import iscool.external.facebook.FacebookService;
import iscool.external.gaming.GamingService;
import iscool.external.hockeyapp.ShadowHockeyAppService;
import iscool.external.tapresearch.TapResearchService;

import net.hockeyapp.android.ExceptionHandler;
import net.hockeyapp.android.NativeCrashManager;
import net.hockeyapp.android.utils.AsyncTaskUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class StartTest extends ActivityTest
{
	@Test
	public void launchSetsEveryServiceGoing()
	{
		// The result is not checked; the call only has to run once the launch is done.
		FacebookService.sessionIsActive();
		assertFalse(GamingService.isSignedIn());
		assertFalse(TapResearchService.isSurveyAvailable());
		assertTrue(Adjust.sessionOpen);
	}

	@Test
	public void crashReportingSendsTheDumpsOfAnEarlierRun() throws Exception
	{
		File files = activity.getFilesDir();
		Files.write(new File(files, "a.dmp").toPath(), "A".getBytes());
		Files.write(new File(files, "b.dmp").toPath(), "B".getBytes());
		NativeCrashManager.uploads.clear();
		// Clearing the handler makes the check at 855 show that this launch installed it.
		Thread.setDefaultUncaughtExceptionHandler(null);
		// Async tasks run inline, so the uploads finish before the assertions.
		AsyncTaskUtils.setCustomExecutor(Runnable::run);

		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(files.getAbsolutePath(), ShadowHockeyAppService.breakpadPath);
		assertEquals(2, NativeCrashManager.uploads.size());
		for (String[] upload : NativeCrashManager.uploads)
		{
			assertEquals(activity.getString(R.string.hockeyapp_app_id), upload[0]);
			// Each upload holds the app id, the file name and the content: "a.dmp" gives "A".
			assertEquals(upload[1].substring(0, 1).toUpperCase(), upload[2]);
		}
		// No dump file is left after the upload.
		assertEquals(0, files.list((folder, name) -> name.endsWith(".dmp")).length);
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
	}
}
