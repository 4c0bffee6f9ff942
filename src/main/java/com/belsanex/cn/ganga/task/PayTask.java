/*
 * Runnable paired with the charge task: it logs a label, fetches the charger from SdkProxy for the
 * context and calls pay rather than charge with the stored PayInfo, logging any exception instead
 * of throwing.
 */
package com.belsanex.cn.ganga.task;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.strings.StringTable;

final class PayTask implements Runnable {
	private SdkProxy proxy;
	private final Context context;
	private final PayInfo info;

	PayTask(SdkProxy proxy, Context context, PayInfo info)
	{
		this.proxy = proxy;
		this.context = context;
		this.info = info;
	}

	@Override
	public final void run() {
		Log.w(this.proxy.tag, IUtils.bytesToString(StringTable.PAY_LABEL));
		try {
			SdkProxy.getCharger(this.proxy, this.context).pay(this.context, this.info);
		} catch (Exception e) {
			Log.w(this.proxy.tag, IUtils.bytesToString(StringTable.PAY_LABEL) + " e = " + e.toString());
		}
	}
}
