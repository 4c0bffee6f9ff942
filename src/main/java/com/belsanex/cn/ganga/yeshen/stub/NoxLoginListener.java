/*
 * Handles the result of a Nox login. On status 0 it wraps the user's uid and access token into an
 * SFOnlineUser and passes it, with the extra data, to NoxUserManager. Cancel and other failures go
 * straight to the manager's static login listener.
 */
package com.belsanex.cn.ganga.yeshen.stub;

import android.app.Activity;
import android.util.Log;

import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.login.listener.OnLoginListener;
import com.nox.client.entity.KSUserEntity;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class NoxLoginListener
implements OnLoginListener
{
	private final Activity activity;
	private final Object extra;
	private NoxUserManager manager;

	NoxLoginListener(NoxUserManager manager, Activity activity, Object extra)
	{
		this.manager = manager;
		this.activity = activity;
		this.extra = extra;
	}

	@Override
	public final void finish(NoxEvent noxEvent)
	{
		KSUserEntity user = (KSUserEntity) noxEvent.getObject();
		if (noxEvent.getStatus() == 0) {
			String uid = user.getUid();
			String token = user.getAccessToken();

			// uid is passed for both id arguments of createUser.
			SFOnlineUser loginUser = ISFOnlineUserHoloder.createUser(this.activity, uid, uid, token);

			this.manager.onLoginSuccess(loginUser, this.extra);
			Log.e("yeshen", "login  success");
		} else if (noxEvent.getStatus() == 1116) {
			NoxUserManager.loginListener.onLoginFailed("cancel", "");
			Log.e("yeshen", "login  cancel");
		} else {
			NoxUserManager.loginListener.onLoginFailed("fail", "");
			Log.e("yeshen", "login  fail status:" + noxEvent.getStatus());
		}
	}
}
