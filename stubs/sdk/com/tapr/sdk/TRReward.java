package com.tapr.sdk;

/** Stand-in for a TapResearch reward: its amount. */
public final class TRReward
{
	TRReward(int rewardAmount)
	{
		_rewardAmount = rewardAmount;
	}

	public int getRewardAmount()
	{
		return _rewardAmount;
	}

	private final int _rewardAmount;
}
