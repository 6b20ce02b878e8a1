package com.google.android.gms.common.api;

/** Stand-in for a Play services scope; nothing here reads its name. */
public final class Scope
{
	public Scope(String name) {}
}
