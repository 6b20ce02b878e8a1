package com.google.android.gms.common.api;

/** Stand-in for a Play services scope. */
public final class Scope
{
	public Scope(String name)
	{
		_name = name;
	}

	private final String _name;
}
