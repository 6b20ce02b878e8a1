package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's write options; merging is the only one asked for.
 */
public final class SetOptions
{
	public static SetOptions merge()
	{
		return _merge;
	}

	private static final SetOptions _merge = new SetOptions();
}
