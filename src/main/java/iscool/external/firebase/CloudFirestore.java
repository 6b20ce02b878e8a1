/*
 * Reads and merges one Firestore document per signed-in user, stored under the user's uid in a
 * caller-named collection. Every result is reported asynchronously through four native handles
 * stored by setCallbacks, which must run first; each callback receives the collection name so one
 * handler can serve several collections. With no signed-in user, both methods report an error at
 * once without touching Firestore.
 */
package iscool.external.firebase;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import iscool.jni.NativeCall;

import java.util.Collections;
import java.util.HashMap;

public final class CloudFirestore
{
	public static void setCallbacks(long dataReady, long fetchError, long saved, long saveError)
	{
		_onDataReady = dataReady;
		_onFetchError  = fetchError;
		_onSaved = saved;
		_onSaveError = saveError;
	}

	public static void getUserData(final String collection)
	{
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
		FirebaseUser user = firebaseAuth.getCurrentUser();

		if(user == null)
		{
			NativeCall.call(_onFetchError, collection, "getUserData(): No user.");
			return;
		}

		FirebaseFirestore db = FirebaseFirestore.getInstance();

		db.collection(collection).document(user.getUid()).get()
				.addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
					@Override
					public void onComplete(Task<DocumentSnapshot> task) {
						if (task.isSuccessful()) {
							DocumentSnapshot document = task.getResult();
							// A missing document is not an error: the data-ready handle receives
							// an empty map instead.
							if (document.exists()) {
								NativeCall.call(_onDataReady, collection, document.getData());
							} else {
								NativeCall.call(_onDataReady, collection, Collections.emptyMap());
							}
						} else {
							// On failure the exception is logged and only its message crosses to
							// native code.
							Exception ex = task.getException();
							Log.e("IsCool", "Failed to fetch user data: ", ex);
							NativeCall.call(_onFetchError, collection, ex.getMessage());
						}
					}
				});
	}

	public static void updateUserData(final String collection, HashMap<String, Object> data)
	{
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
		FirebaseUser user = firebaseAuth.getCurrentUser();

		if(user == null)
		{
			NativeCall.call(_onSaveError, collection, "updateUserData(): No user.");
			return;
		}

		FirebaseFirestore db = FirebaseFirestore.getInstance();

		// SetOptions.merge keeps fields absent from data, e.g. stored {a: 1, b: 2} updated with
		// {b: 3} becomes {a: 1, b: 3}; without it the document would be replaced by data alone.
		db.collection(collection).document(user.getUid()).set(data, SetOptions.merge())
				.addOnSuccessListener(new OnSuccessListener<Void>() {
					@Override
					public void onSuccess(Void aVoid) {
						NativeCall.call(_onSaved, collection);
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						Log.e("IsCool", "Failed to save user data: ", e);
						NativeCall.call(_onSaveError, collection, e.getMessage());
					}
				});
	}

	private static long _onDataReady;
	private static long _onFetchError;
	private static long _onSaved;
	private static long _onSaveError;
}
