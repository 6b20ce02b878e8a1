package com.google.android.gms.common.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' client: connect succeeds at once when the device is online and
 * fails without resolution when it is not.
 */
public final class GoogleApiClient
{
	public static final int SIGN_IN_MODE_OPTIONAL = 2;

	public interface ConnectionCallbacks
	{
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener
	{
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder
	{
		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener)
		{
			_client = new GoogleApiClient(context, callbacks, failedListener);
		}

		public Builder addApi(Api<?> api)
		{
			return addApi(api, null);
		}

		public <O> Builder addApi(Api<O> api, O options)
		{
			_client._apis.put(api, options);
			return this;
		}

		/**
		 * Ignores the scope, which the Play services builder adds.
		 */
		public Builder addScope(Scope scope)
		{
			return this;
		}

		public GoogleApiClient build()
		{
			return _client;
		}

		private final GoogleApiClient _client;
	}

	private GoogleApiClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener)
	{
		_context = context;
		_callbacks = callbacks;
		_failedListener = failedListener;
	}

	public void connect(int signInMode)
	{
		// Ignores signInMode and finishes before returning, calling back at once; Play services
		// connects asynchronously and calls back later.
		NetworkInfo network = ((ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE))
			.getActiveNetworkInfo();
		if (network == null || !network.isConnected())
		{
			_failedListener.onConnectionFailed(new ConnectionResult("A network error occurred."));
			return;
		}

		_connected = true;
		_callbacks.onConnected(null);
	}

	public boolean isConnected()
	{
		return _connected;
	}

	public boolean isConnecting()
	{
		// Always false, since connect finishes before returning.
		return false;
	}

	public void disconnect()
	{
		_connected = false;
	}

	public boolean hasConnectedApi(Api<?> api)
	{
		return _connected && _apis.containsKey(api) && (!api.requiresSignIn() || Auth.GoogleSignInApi.isSignedIn());
	}

	@SuppressWarnings("unchecked")
	public <O> O getOptions(Api<O> api)
	{
		return (O) _apis.get(api);
	}

	private final Context _context;
	private final ConnectionCallbacks _callbacks;
	private final OnConnectionFailedListener _failedListener;
	private final Map<Api<?>, Object> _apis = new HashMap<>();
	private boolean _connected = false;
}
