package com.belsanex.cn.ganga.helper;

/**
 * The game's side of login; it is handed to the channel's user manager.
 */
public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object extra);

	void onLoginFailed(String message, Object extra);

	void onLogout(Object extra);
}
