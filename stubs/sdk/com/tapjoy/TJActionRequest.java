package com.tapjoy;

/** Stand-in for Tapjoy's action request; this stand-in makes none. */
public interface TJActionRequest {}
