package com.tapr.sdk;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TapResearch's SDK: placements come from its server while the device is online, and
 * completeSurvey is the person finishing a shown survey. Rewards wait until a reward listener is
 * set.
 */
public final class TapResearch
{
	/**
	 * The token is ignored here, while real TapResearch authenticates with it.
	 */
	public static void configure(String apiToken, Application application)
	{
		_instance = new TapResearch(application);
	}

	public static TapResearch getInstance()
	{
		return _instance;
	}

	private TapResearch(Application application)
	{
		_application = application;
	}

	public void setDebugMode(boolean debug) {}

	/** An unreachable server gives a placement whose code is -1. */
	public void initPlacement(String placementIdentifier, PlacementListener listener)
	{
		NetworkInfo network = ((ConnectivityManager) _application.getSystemService(Context.CONNECTIVITY_SERVICE))
			.getActiveNetworkInfo();
		boolean online = network != null && network.isConnected();
		listener.onPlacementReady(new TRPlacement(_application, online ? 1 : -1));
	}

	public void setRewardListener(RewardListener listener)
	{
		_rewardListener = listener;
		deliverRewards();
	}

	public void completeSurvey(int rewardAmount)
	{
		_rewards.add(new TRReward(rewardAmount));
		deliverRewards();
	}

	private void deliverRewards()
	{
		while (_rewardListener != null && !_rewards.isEmpty())
		{
			_rewardListener.onDidReceiveReward(_rewards.remove(0));
		}
	}

	private final Application _application;
	private RewardListener _rewardListener;
	private final List<TRReward> _rewards = new ArrayList<>();
	private static TapResearch _instance;
}
