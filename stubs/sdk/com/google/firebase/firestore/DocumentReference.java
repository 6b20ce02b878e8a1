package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firestore document: reads and merges it in the in-memory store; both fail when
 * the device has no network.
 */
public final class DocumentReference
{
	DocumentReference(FirebaseFirestore firestore, String path)
	{
		_firestore = firestore;
		_path = path;
	}

	public Task<DocumentSnapshot> get()
	{
		if (!FirebaseApp.isOnline())
		{
			return new Task<>(null, new IOException("Failed to get document because the client is offline."));
		}

		return new Task<>(new DocumentSnapshot(_firestore._documents.get(_path)), null);
	}

	/** Only the given fields are written over the stored document. */
	public Task<Void> set(Map<String, Object> data, SetOptions options)
	{
		// Fails offline here; Firestore keeps the write in its local cache.
		if (!FirebaseApp.isOnline())
		{
			return new Task<>(null, new IOException("Failed to set document because the client is offline."));
		}

		_firestore._documents.computeIfAbsent(_path, path -> new HashMap<>()).putAll(data);
		return new Task<>(null, null);
	}

	private final FirebaseFirestore _firestore;
	private final String _path;
}
