/*
 * Integer result codes passed to dialog and login callbacks.
 */
package iscool.external.facebook;

final class DialogResult
{
	private DialogResult() {}

	public final static int ok = 0;
	public final static int cancelled = 1;
	public final static int error = 2;
}
