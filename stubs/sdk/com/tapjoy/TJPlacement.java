/*
 * While connected, requests succeed synchronously; real Tapjoy fetches content asynchronously.
 */
package com.tapjoy;

/**
 * Stand-in for a Tapjoy placement: its content is ready once requested while connected.
 */
public final class TJPlacement
{
	TJPlacement(TJPlacementListener listener)
	{
		_listener = listener;
	}

	public void requestContent()
	{
		if (!Tapjoy.isConnected())
		{
			_listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected."));
			return;
		}

		_contentReady = true;
		_listener.onRequestSuccess(this);
		_listener.onContentReady(this);
	}

	public boolean isContentReady()
	{
		return _contentReady;
	}

	public void showContent()
	{
		_contentReady = false;
		Tapjoy._shownPlacement = this;
		_listener.onContentShow(this);
	}

	final TJPlacementListener _listener;
	private boolean _contentReady = false;
}
