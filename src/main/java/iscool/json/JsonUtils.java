package iscool.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class JsonUtils
{
	/**
	 * Reads the whole stream as UTF-8 text and closes it; throws on unreadable or invalid input.
	 */
	public static JSONObject jsonFromStream(InputStream stream) throws IOException, JSONException
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];

			// read gives -1 at the end of the stream. A zero-byte stream gives empty text, which
			// JSONObject rejects with a JSONException.
			for (int count = stream.read(buffer); count != -1; count = stream.read(buffer))
			{
				bytes.write(buffer, 0, count);
			}

			return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
		}
		finally
		{
			// The stream is closed even when reading or parsing throws, so callers must not reuse
			// it.
			stream.close();
		}
	}

	private JsonUtils() {}
}
