package com.belsanex.cn.ganga.yeshen.stub;

/**
 * Holds the game's init listener, which NoxInitListener tells the outcome of init.
 */
final class ResponseCallbackHolder {
	interface Callback {
		void onResponse(String result, String message);
	}

	/**
	 * Static, so one listener serves the whole process.
	 */
	private static Callback callback;

	private ResponseCallbackHolder() {
	}

	static Callback getCallback() {
		return callback;
	}
}
