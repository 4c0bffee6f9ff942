/*
 * Runnable that asks SdkProxy for the exiter tied to the activity and runs its exit with the
 * stored listener, then logs a label.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.strings.StringTable;

final class ExitTask implements Runnable {
	private SdkProxy proxy;
	private final Activity activity;
	private final SFOnlineExitListener listener;

	ExitTask(SdkProxy proxy, Activity activity, SFOnlineExitListener listener)
	{
		this.proxy = proxy;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			SdkProxy.getExiter(this.proxy, this.activity).exit(this.activity, this.listener);

			// Logged only after exit returns normally; an exception skips this line and is logged
			// in the catch instead, so run never propagates errors.
			Log.w(this.proxy.tag, IUtils.bytesToString(StringTable.EXIT_LABEL));
		} catch (Exception e) {
			Log.w(this.proxy.tag, IUtils.bytesToString(StringTable.EXIT_LABEL) + " e=" + e.toString());
		}
	}
}
