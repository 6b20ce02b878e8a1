/*
 * Shows the Facebook game request dialog and reports success, cancellation or error as a
 * DialogResult code to the callback passed to show. Results arrive through the CallbackManager
 * registered in the constructor.
 */
package iscool.external.facebook;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.GameRequestContent;

import java.util.List;

class GameRequestDialog implements FacebookCallback<com.facebook.share.widget.GameRequestDialog.Result>
{
	public GameRequestDialog(Activity owner, CallbackManager callbackManager)
	{
		_dialog = new com.facebook.share.widget.GameRequestDialog(owner);
		_dialog.registerCallback(callbackManager, this);
	}

	public void show(String title, String message, List<String> recipients, long callback)
	{
		// The handle is configured before showing so the later onSuccess, onCancel or onError
		// trigger targets this request.
		_helper.configure(callback);

		GameRequestContent content = new GameRequestContent.Builder()
										.setTitle(title)
										.setMessage(message)
										.setTo(TextUtils.join(",", recipients))
										.build();

		_dialog.show(content);
	}

	public void	onSuccess(com.facebook.share.widget.GameRequestDialog.Result result)
	{
		_helper.trigger(DialogResult.ok);
	}

	public void onCancel()
	{
		_helper.trigger(DialogResult.cancelled);
	}

	public void	onError(FacebookException ex)
	{
			_helper.trigger(DialogResult.error);
	}

	private final DialogHelper _helper = new DialogHelper();
	private final com.facebook.share.widget.GameRequestDialog _dialog;
}
