package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task: a task made already complete, with a result or an exception;
 * listeners run at once.
 */
public class Task<T>
{
	public Task(T result, Exception exception)
	{
		_result = result;
		_exception = exception;
	}

	public boolean isSuccessful()
	{
		return _exception == null;
	}

	/**
	 * Null on failure here; a real Task throws instead.
	 */
	public T getResult()
	{
		return _result;
	}

	public Exception getException()
	{
		return _exception;
	}

	public Task<T> addOnCompleteListener(OnCompleteListener<T> listener)
	{
		listener.onComplete(this);
		return this;
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<T> listener)
	{
		if (isSuccessful())
		{
			listener.onSuccess(_result);
		}
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener)
	{
		if (!isSuccessful())
		{
			listener.onFailure(_exception);
		}
		return this;
	}

	private final T _result;
	private final Exception _exception;
}
