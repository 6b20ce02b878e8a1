package com.google.firebase.firestore;

/**
 * Stand-in for a Firestore collection.
 */
public final class CollectionReference
{
	CollectionReference(FirebaseFirestore firestore, String path)
	{
		_firestore = firestore;
		_path = path;
	}

	public DocumentReference document(String documentPath)
	{
		return new DocumentReference(_firestore, _path + "/" + documentPath);
	}

	private final FirebaseFirestore _firestore;
	private final String _path;
}
