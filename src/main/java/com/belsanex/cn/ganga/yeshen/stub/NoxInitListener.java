/*
 * Turns the Nox init status into log messages. Only 1005 (success) and 1006 (failure) reach the
 * shared response callback, and only when the probe class loads and a callback is held. Success
 * also registers a logout listener with the platform.
 */
package com.belsanex.cn.ganga.yeshen.stub;

import android.app.Activity;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.common.listener.OnInitListener;

final class NoxInitListener
implements OnInitListener
{
	private final Activity activity;

	NoxInitListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void finish(NoxEvent noxEvent)
	{
		// Statuses outside 1001 through 1006 match no case and produce neither a log nor a
		// callback.
		switch (noxEvent.getStatus()) {
		case 1001:
			Log.e("yeshen", "网络不可用!");
			break;
		case 1002:
			Log.e("yeshen", "请求连接超时!");
			break;
		case 1003:
			Log.e("yeshen", "SDK未初始化!");
			break;
		case 1004:
			Log.e("yeshen", "SDK初始化进行中!");
			break;
		case 1005:
			Log.e("yeshen", "init success!");
			if (NoxActivityStub.isProbeClassAvailable(this.activity) && ResponseCallbackHolder.getCallback() != null) {
				ResponseCallbackHolder.getCallback().onResponse(
						"success", "");
			}

			// Registered on each successful init, so logouts started from the platform side reach
			// the login listener.
			NoxSDKPlatform.getInstance().registerLogoutListener(
					new NoxRegisterLogoutListener());
			break;
		case 1006:
			Log.e("yeshen", "init failed!");
			if (NoxActivityStub.isProbeClassAvailable(this.activity) && ResponseCallbackHolder.getCallback() != null)
				ResponseCallbackHolder.getCallback().onResponse(
						"fail", "");
		}
	}
}
