/*
 * Logout listener registered with the platform after a successful init. Status 0 forwards the
 * logout to the listener from NoxUserManager.getLoginListener; other statuses are only logged.
 */
package com.belsanex.cn.ganga.yeshen.stub;

import android.util.Log;

import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.login.listener.OnLogoutListener;

final class NoxRegisterLogoutListener
implements OnLogoutListener
{
	@Override
	public final void finish(NoxEvent noxEvent)
	{
		if (noxEvent.getStatus() == 0) {
			NoxUserManager.getLoginListener().onLogout("onlogout");
			Log.e("yeshen", "registeronlogout success!");
		} else {
			Log.e("yeshen", "onlogout fail status:" + noxEvent.getStatus());
		}
	}
}
