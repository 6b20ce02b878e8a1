package com.bribetra.sdk;

/** Stand-in for the consent SDK's listener of the consent prompt's outcome. */
public interface BribeTraUserConsentEventListener
{
	void onAccepted();

	void onDeclined();

	void onError(String message);
}
