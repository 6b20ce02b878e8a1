/*
 * Runs Google Play Games sign-in through a GoogleApiClient that carries the Games API and the
 * Google Sign-In API, and requests an ID token for the given server client id. signIn stores the
 * callback id, then either reports success at once or starts a connection. onConnected either
 * signs in silently or launches the sign-in screen, and results for the two request codes come
 * back through onActivityResult. The success, cancel and failure paths each clear _connecting and
 * trigger the stored callback. _connecting decides whether activity results are handled, and
 * _signInCancelled makes later connection failures report straight away instead of prompting a
 * resolution.
 */
package iscool.external.gaming;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Games.GamesOptions;
import com.google.android.gms.games.GamesActivityResultCodes;

import iscool.jni.CallbackHelper;

final class GamesApiClient 
	implements GoogleApiClient.ConnectionCallbacks,
				GoogleApiClient.OnConnectionFailedListener
{
	/**
	 * _serverClientId must be assigned before createApiClient runs, because createApiClient reads
	 * it for requestIdToken.
	 */
	public GamesApiClient(Activity activity, String serverClientId) 
	{
		_activity = activity;
		_serverClientId = serverClientId;

		_googleApiClient = createApiClient(activity);
	}

	/**
	 * Resetting _signInCancelled means a cancellation from an earlier attempt doesn't stop this
	 * attempt from resolving a connection failure.
	 */
	public void signIn(long callbackId)
	{
		_callbackHelper.configure(callbackId);
		_signInCancelled = false;

		// When already connected, success is reported with the token kept from before. When a
		// connection is already under way, only the callback id is replaced, so the pending flow
		// triggers the new one.
		if (_googleApiClient.isConnected())
		{
			signInSucceed();
		}
		else if (!_connecting)
		{
			connect();
		}
	}

	public void signOut()
	{
		if (!_googleApiClient.isConnected())
		{
			return;
		}

		_connecting = false;
		_idToken = null;

		// Sign-out takes the client as an argument, so it runs before disconnect.
		Auth.GoogleSignInApi.signOut(_googleApiClient);
		_googleApiClient.disconnect();
	}

	public boolean isSignedIn()
	{
		return _googleApiClient.isConnected();
	}

	public String getIdToken()
	{
		return _idToken;
	}

	/**
	 * A sign-in still in progress is reported as cancelled, so the waiting callback still fires
	 * when the activity stops.
	 */
	public void onStop()
	{
		disconnect();

		if (_connecting)
		{
			signInCancelled();
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != RC_SIGN_IN && requestCode != RC_RESOLVE_CONNECTION) 
		{
			// The request was not initiated by this client.
			return false;
		}

		// Results that arrive with no sign-in in progress, for example after onStop cancelled it,
		// are consumed and ignored. Returning true keeps the caller from passing them elsewhere.
		if (!_connecting) 
		{
			return true;
		}

		if (requestCode == RC_SIGN_IN) 
		{
			onSignIn(resultCode, data);
		} 
		else 
		{
			onResolve(resultCode, data);
		}

		return true;
	}

	private void onSignIn(int resultCode, Intent data) 
	{
		if (resultCode == Activity.RESULT_OK) 
		{
			onSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
		} 
		else if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) 
		{
			disconnect();
			connect();
		} 
		else if (resultCode == Activity.RESULT_CANCELED) 
		{
			signInCancelled();
		} 
		else 
		{
			logDebug("sign-in failed - response_code=" + resultCode);
			signInFailed();
		}
	}

	private void onResolve(int resultCode, Intent data) 
	{
		// Connection is retried only if the client isn't already connecting or connected, which
		// avoids a second connect call.
		if (resultCode == Activity.RESULT_OK) 
		{
			if (!_googleApiClient.isConnecting() && !_googleApiClient.isConnected()) 
			{
				connect();
			}
		} 
		else if (resultCode == Activity.RESULT_CANCELED) 
		{
			signInCancelled();
		} 
		else
		{
			logDebug("sign-in failed - response_code=" + resultCode);
			signInFailed();
		}
	}

	@Override
	public void onConnected(Bundle bundle) 
	{
		// With Games already connected, silent sign-in gets the account and token without any UI.
		// Otherwise the interactive sign-in screen opens, and its result returns under RC_SIGN_IN.
		if (_googleApiClient.hasConnectedApi(Games.API)) 
		{
			ResultCallback<GoogleSignInResult> callback = new ResultCallback<GoogleSignInResult>()
			{
				@Override
				public void onResult(GoogleSignInResult result)
				{
					onSignInResult(result);
				}
			};

			OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(_googleApiClient);
			pendingResult.setResultCallback(callback);
		}
		else
		{
			Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(_googleApiClient);
			_activity.startActivityForResult(signInIntent, RC_SIGN_IN);
		}
	}

	@Override
	public void onConnectionSuspended(int cause)
	{
		// The connection and the flag are dropped here without triggering the callback.
		disconnect();
		_connecting = false;
	}

	@Override
	public void onConnectionFailed(ConnectionResult result)
	{
		// After a cancellation no resolution screen is shown; the callback is simply triggered.
		if (_signInCancelled)
		{
			_connecting = false;
			_callbackHelper.trigger();
		}
		else
		{
			resolveConnectionResult(result);
		}
	}

	private void connect()
	{
		if (_googleApiClient.isConnected())
		{
			return;
		}

		// The flag is set before connecting so that onConnected and any activity result see a
		// sign-in in progress.
		_connecting = true;
		connectClient();
	}

	private void connectClient()
	{
		// In optional mode the connection can succeed without Games being authorized, which is why
		// onConnected checks hasConnectedApi.
		_googleApiClient.connect(GoogleApiClient.SIGN_IN_MODE_OPTIONAL);
	}

	private void disconnect()
	{
		if (_googleApiClient.isConnected())
		{
			_googleApiClient.disconnect();
		}
	}

	private void resolveConnectionResult(ConnectionResult result)
	{
		if (result.hasResolution())
		{
			try
			{
				result.startResolutionForResult(_activity, RC_RESOLVE_CONNECTION);
			}
			catch (IntentSender.SendIntentException e)
			{
				// If the resolution intent can't be sent, a plain connect is tried again.
				connect();
			}
		}
		else
		{
			logDebug(result.getErrorMessage());
			signInFailed();
		}
	}

	private void onSignInResult(GoogleSignInResult result)
	{
		if (result.isSuccess())
		{
			retrieveIdToken(result.getSignInAccount());
		}
		else
		{
			logDebug("sign-in failed - status_code=" + result.getStatus().getStatusCode());
			signInFailed();
		}
	}

	private void retrieveIdToken(GoogleSignInAccount account)
	{
		// A null token counts as a failure and leaves _idToken null.
		_idToken = account.getIdToken();
		if (_idToken != null)
		{
			signInSucceed();
		}
		else
		{
			logDebug("id_token retrieval failed");
			signInFailed();
		}
	}

	private void signInSucceed()
	{
		_connecting = false;
		_callbackHelper.trigger();
	}

	private void signInCancelled()
	{
		_connecting = false;
		// Setting this flag before disconnect lets a connection failure that follows be reported
		// through onConnectionFailed without prompting.
		_signInCancelled = true;

		disconnect();
		_callbackHelper.trigger();
	}

	private void signInFailed()
	{
		_connecting = false;

		disconnect();
		_callbackHelper.trigger();
	}

	private void logDebug(String message)
	{
		Log.d(TAG, TAG + ": " + message);
	}

	private GoogleApiClient createApiClient(Activity activity)
	{
		// The connecting popup is shown at the top of the screen. The default games sign-in
		// options are extended with these GamesOptions and an ID token request, and this object
		// serves as both the connection listener and the failure listener.
		final int POPUP_VIEW_GRAVITY = Gravity.TOP;

		GamesOptions gamesOptions = GamesOptions.builder()
			.setShowConnectingPopup(true, POPUP_VIEW_GRAVITY)
			.build();
		
		GoogleSignInOptions gamesSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
			.addExtension(gamesOptions)
			.requestIdToken(_serverClientId)
			.build();

		return new GoogleApiClient.Builder(activity, this, this)
			.addApi(Games.API).addScope(Games.SCOPE_GAMES)
			.addApi(Auth.GOOGLE_SIGN_IN_API, gamesSignInOptions)
			.build();
	}

	private Activity _activity;
	private GoogleApiClient _googleApiClient;

	private CallbackHelper _callbackHelper = new CallbackHelper();
	private String _serverClientId;
	private String _idToken;
	/**
	 * True from connect() until success, cancel, failure, suspension or sign-out clears it.
	 */
	private boolean _connecting = false;
	private boolean _signInCancelled = false;

	/**
	 * These request codes mark the activity results that belong to this client.
	 */
	private static final int RC_SIGN_IN = 9001;
	private static final int RC_RESOLVE_CONNECTION = 9002;
	private static final String TAG = "GamesApiClient";
}
