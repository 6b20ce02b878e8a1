package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore: an in-memory store of documents, keyed by their path.
 */
public final class FirebaseFirestore
{
	public static FirebaseFirestore getInstance()
	{
		return _instance;
	}

	public CollectionReference collection(String collectionPath)
	{
		return new CollectionReference(this, collectionPath);
	}

	final Map<String, Map<String, Object>> _documents = new HashMap<>();
	private static final FirebaseFirestore _instance = new FirebaseFirestore();
}
