/*
 * Forwards a callback handle and later an integer result code to its own CallbackHelper.
 */
package iscool.external.facebook;

import iscool.jni.CallbackHelper;

class DialogHelper
{
	public void configure(long callback)
	{
		_helper.configure(callback);
	}

	public void trigger(int arg)
	{
		_helper.trigger(arg);
	}

	private CallbackHelper _helper = new CallbackHelper();
}
