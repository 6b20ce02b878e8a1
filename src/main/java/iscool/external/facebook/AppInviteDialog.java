/*
 * Shows the Facebook app invite dialog and reports its outcome as a DialogResult code to the
 * callback handle passed to show. The constructor ties this object to the shared CallbackManager,
 * so onSuccess, onCancel and onError fire once the activity result is routed there.
 */
package iscool.external.facebook;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog implements FacebookCallback<com.facebook.share.widget.AppInviteDialog.Result>
{
	public AppInviteDialog(Activity owner, CallbackManager callbackManager)
	{
		_dialog = new com.facebook.share.widget.AppInviteDialog(owner);
		_dialog.registerCallback(callbackManager, this);
	}

	public void show(String appLinkUrl, String previewImageUrl, long callback)
	{
		// Configured before the canShow check so the immediate error path also reaches the
		// caller's callback.
		_helper.configure(callback);

		if(!com.facebook.share.widget.AppInviteDialog.canShow())
		{
			_helper.trigger(DialogResult.error);
		}
		else
		{
			AppInviteContent content = new AppInviteContent.Builder()
										.setApplinkUrl(appLinkUrl)
										.setPreviewImageUrl(previewImageUrl)
										.build();

			_dialog.show(content);
		}
	}

	public void	onSuccess(com.facebook.share.widget.AppInviteDialog.Result result)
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
	private final com.facebook.share.widget.AppInviteDialog _dialog;
}
