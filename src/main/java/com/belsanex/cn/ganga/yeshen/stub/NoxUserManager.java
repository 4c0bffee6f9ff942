/*
 * Routes login and logout through the Nox SDK and relays the results to a single app login
 * listener. setUserListener stores that listener in a static field that the Nox listeners in this
 * package read directly, so results reach the app only after it has been called. login passes this
 * manager to NoxLoginListener, whose success path calls back into onLoginSuccess.
 */
package com.belsanex.cn.ganga.yeshen.stub;

import android.app.Activity;

import com.bignox.sdk.NoxSDKPlatform;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class NoxUserManager
implements IUserManager, SFOnlineLoginListener
{
	/**
	 * Static, so every manager instance shares one listener and the last setUserListener call
	 * wins.
	 */
	static SFOnlineLoginListener loginListener;

	@Override
	public final void login(Activity activity, Object extraData)
	{
		NoxSDKPlatform.getInstance().noxLogin(new NoxLoginListener(this, activity, extraData));
	}

	@Override
	public final void logout(Activity activity, Object extraData)
	{
		NoxSDKPlatform.getInstance().noxLogout(new NoxLogoutListener());
	}

	@Override
	public final void setUserListener(Activity activity, SFOnlineLoginListener listener)
	{
		loginListener = listener;
	}

	@Override
	public final void onLogout(Object extraData)
	{
		if (loginListener != null)
			loginListener.onLogout(extraData);
	}

	@Override
	public final void onLoginSuccess(SFOnlineUser loginUser, Object extraData)
	{
		if (loginListener != null)
			loginListener.onLoginSuccess(loginUser, extraData);
	}

	@Override
	public final void onLoginFailed(String msg, Object extraData)
	{
		if (loginListener != null)
			loginListener.onLoginFailed(msg, extraData);
	}

	public static SFOnlineLoginListener getLoginListener()
	{
		return loginListener;
	}
}
