package net.hockeyapp.android;

import android.app.Activity;

import net.hockeyapp.android.utils.HockeyLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for HockeyApp's native crash manager, which the SDK does not ship: sends each Breakpad
 * dump file left in the files folder, with the app id, to the crash service, then removes it. The
 * service can't be reached here: uploads keeps what it would receive (app id, file name, content).
 */
public final class NativeCrashManager
{
	public static void handleDumpFiles(Activity activity, String identifier)
	{
		File[] dumps = activity.getFilesDir().listFiles((folder, name) -> name.endsWith(".dmp"));
		for (File dump : dumps == null ? new File[0] : dumps)
		{
			try
			{
				uploads.add(new String[] { identifier, dump.getName(), new String(Files.readAllBytes(dump.toPath())) });
				dump.delete();
			}
			catch (IOException e)
			{
				HockeyLog.error("Failed to send " + dump, e);
			}
		}
	}

	public static final List<String[]> uploads = new ArrayList<>();
}
