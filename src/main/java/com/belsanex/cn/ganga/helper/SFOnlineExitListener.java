/*
 * Receives the exit outcome; SdkProxy's built-in exiter calls onNoExiterProvide.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
	void onNoExiterProvide();

	void onSDKExit(boolean isContinue);
}
