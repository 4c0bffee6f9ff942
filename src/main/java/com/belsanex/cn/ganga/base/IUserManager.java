/*
 * Declares a channel's login, logout and the listener they report to; SFOnlineHelper passes each
 * call straight through SdkProxy.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

/**
 * A channel's login and logout.
 */
public interface IUserManager {
	void login(Activity activity, Object extraData);

	void logout(Activity activity, Object extraData);

	void setUserListener(Activity activity, SFOnlineLoginListener listener);
}
