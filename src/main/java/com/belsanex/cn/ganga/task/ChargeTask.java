/*
 * Runnable that logs a label, asks SdkProxy for the charger tied to the context and starts a
 * charge with the stored PayInfo; any exception is caught and logged with the same label, so run
 * never throws to whoever executes it.
 */
package com.belsanex.cn.ganga.task;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.strings.StringTable;

final class ChargeTask implements Runnable {
	private SdkProxy proxy;
	private final Context context;
	private final PayInfo info;

	ChargeTask(SdkProxy proxy, Context context, PayInfo info)
	{
		this.proxy = proxy;
		this.context = context;
		this.info = info;
	}

	@Override
	public final void run() {
		Log.w(this.proxy.tag, IUtils.bytesToString(StringTable.CHARGE_LABEL));
		try {
			SdkProxy.getCharger(this.proxy, this.context).charge(this.context, this.info);
		} catch (Exception e) {
			Log.w(this.proxy.tag, IUtils.bytesToString(StringTable.CHARGE_LABEL) + " e = " + e.toString());
		}
	}
}
