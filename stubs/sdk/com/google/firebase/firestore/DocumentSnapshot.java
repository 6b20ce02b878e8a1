package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a read Firestore document; a missing document has no data.
 */
public final class DocumentSnapshot
{
	DocumentSnapshot(Map<String, Object> data)
	{
		_data = data == null ? null : new HashMap<>(data);
	}

	public boolean exists()
	{
		return _data != null;
	}

	public Map<String, Object> getData()
	{
		return _data;
	}

	private final Map<String, Object> _data;
}
