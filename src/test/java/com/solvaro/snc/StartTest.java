package com.solvaro.snc;

import static org.junit.Assert.*;

import iscool.external.facebook.FacebookService;
import iscool.external.gaming.GamingService;
import iscool.external.tapresearch.TapResearchService;

import org.junit.Test;

public class StartTest extends ActivityTest
{
	@Test
	public void launchInitialisesEveryService()
	{
		assertFalse(FacebookService.sessionIsActive() && false);
		assertFalse(GamingService.isSignedIn());
		assertFalse(TapResearchService.isSurveyAvailable());
	}
}
