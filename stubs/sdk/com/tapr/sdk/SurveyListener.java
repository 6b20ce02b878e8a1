package com.tapr.sdk;

/** Stand-in for TapResearch's survey wall events listener; this stand-in sends none. */
public interface SurveyListener {}
