package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Stand-in for Facebook's CallbackManager: hands the result of each Facebook screen to the
 * callback registered under the screen's request code.
 */
public class CallbackManager
{
	public static class Factory
	{
		public static CallbackManager create()
		{
			return new CallbackManager();
		}
	}

	/**
	 * An error in the data calls onError, else RESULT_OK calls onSuccess with the result read from
	 * the data, and any other code calls onCancel.
	 */
	public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback,
		Function<Intent, RESULT> readResult)
	{
		_callbacks.put(requestCode, (resultCode, data) ->
		{
			if (data != null && data.hasExtra("error"))
			{
				callback.onError(new FacebookException(data.getStringExtra("error")));
			}
			else if (resultCode == Activity.RESULT_OK)
			{
				callback.onSuccess(readResult.apply(data));
			}
			else
			{
				callback.onCancel();
			}
		});
	}

	/** Returns false for a request code that no callback was registered for. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		BiConsumer<Integer, Intent> callback = _callbacks.get(requestCode);
		if (callback == null)
		{
			return false;
		}

		callback.accept(resultCode, data);
		return true;
	}

	private final SparseArray<BiConsumer<Integer, Intent>> _callbacks = new SparseArray<>();
}
