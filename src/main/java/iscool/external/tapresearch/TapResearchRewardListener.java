/*
 * Forwards each TapResearch reward amount to a native callback. A callback of zero drops rewards.
 */
package iscool.external.tapresearch;

import com.tapr.sdk.RewardListener;
import com.tapr.sdk.TRReward;

import iscool.jni.NativeCall;

public class TapResearchRewardListener implements RewardListener
{
	public void setCallback(long callback)
	{ 
		_callback = callback;
	}

	@Override
	public void onDidReceiveReward(final TRReward reward)
	{
		if (_callback == 0)
		{
			return;
		}

		NativeCall.call(_callback, reward.getRewardAmount());
	}

	private long _callback = 0;
}
