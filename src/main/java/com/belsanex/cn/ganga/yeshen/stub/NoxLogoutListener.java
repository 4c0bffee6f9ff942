/*
 * Completion callback for an app-requested logout; on status 0 it notifies the static login
 * listener held by NoxUserManager, otherwise it only logs the status.
 */
package com.belsanex.cn.ganga.yeshen.stub;

import android.util.Log;

import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.login.listener.OnLogoutListener;

final class NoxLogoutListener
implements OnLogoutListener
{
	@Override
	public final void finish(NoxEvent noxEvent)
	{
		if (noxEvent.getStatus() == 0) {
			NoxUserManager.loginListener.onLogout("onlogout");
			Log.e("yeshen", "onlogout success!");
		} else {
			Log.e("yeshen", "onlogout fail status:" + noxEvent.getStatus());
		}
	}
}
